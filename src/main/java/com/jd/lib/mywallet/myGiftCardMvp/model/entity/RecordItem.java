/*
 * One usage record of a gift card, with the amount spent, the balance left, the time and the order
 * ID.
 */
package com.jd.lib.mywallet.myGiftCardMvp.model.entity;

import java.io.Serializable;

public class RecordItem implements Serializable {
    public String amount;//使用金额
    public String balance;//余额
    public String createdate;//使用时间
    public String giftCardId;
    public String orderId;//订单ID
    public String pin;
    public String yn;
}
