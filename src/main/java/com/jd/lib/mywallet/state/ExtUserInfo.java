package com.jd.lib.mywallet.state;

/**
 * The value, message, link and red dot of one wallet entry, from getWalletHomeInfo.
 */
public class ExtUserInfo {
    public String value;
    public String message;
    public String mUrl;
    public boolean redDot;

    public String getValue() {
        return value;
    }
}
