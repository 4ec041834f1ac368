package com.jd.lib.mywallet.myGiftCardMvp.model.entity;

/**
 * 轮播图实体
 */
public class Banner {
    /**
     * Carousel image address, shown by the empty layout's banner.
     */
    public String bannerPic;//轮播图片
    /**
     * Opened through the navigator when this carousel item is clicked.
     */
    public String jumpUrl;//跳转链接
}
