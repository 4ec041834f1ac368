/*
 * One batch of usage records; the constructor makes consumeList start empty, not null.
 */
package com.jd.lib.mywallet.myGiftCardMvp.model.entity;

import java.util.ArrayList;

public class RecordEntity {
    public ArrayList<RecordItem> consumeList;
    public String total;
    public String code;

    public RecordEntity() {
        consumeList = new ArrayList<RecordItem>();
    }
}
