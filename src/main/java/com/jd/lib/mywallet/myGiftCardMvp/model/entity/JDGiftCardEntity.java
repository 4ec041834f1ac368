/*
 * Response for the gift card page, holding buy, bind and empty-state labels and links, counts, an
 * expired-card flag, the card list and banners.
 */
package com.jd.lib.mywallet.myGiftCardMvp.model.entity;

import java.util.ArrayList;

public class JDGiftCardEntity {
    public String bindFaceValue;
    public String bindNewCardUrl;//绑新卡页面url
    public String buyFaceValue;//购卡按钮文案
    public String buyNewCardUrl;//购卡按钮跳转链接
    public String disableNum;//已失效卡数量
    /**
     * MyGiftCardActivity sends this as the event value when the unusable-card entry is tapped.
     */
    public String totalTwoNum;
    public String emptyFaceValue;//无礼品卡文案
    public boolean disableToUse;
    public boolean existExpiredCard;//是否存在过期卡
    public ArrayList<JDGiftCard> myGiftCardList;//我的礼品卡集合
    public ArrayList<Banner> bannerList;//轮播图
}
