package com.jd.lib.mywallet.myGiftCardMvp.model.entity;

import java.io.Serializable;

/**
 * One card row; Serializable so it can be passed whole to other screens.
 */
public class JDGiftCard implements Serializable {
    public String balance;//余额
    public String cardBrand;//卡品牌
    public String cardNo;//卡号
    public String endTime;//结束时间
    public String expireFlag;//过期状态
    public String expiredText;//过期文案
    public String faceValue;//面值
    public String fromTime;//开始时间
    public String name;//卡名字
    public String promotionTitle;//提示文案
    public String scope;//卡使用范围
    public String type;//卡类型
    public String used;//使用情况

    /**
     * 是否为列表尾部项
     */
    public boolean isFooter = false;

    /**
     * Footer rows use this constructor with isFooter set to true and no card data.
     */
    public JDGiftCard() {
    }
}
