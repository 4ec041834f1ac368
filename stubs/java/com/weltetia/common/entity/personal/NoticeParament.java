package com.weltetia.common.entity.personal;

/**
 * Stand-in for the app's top notice parameters: text, link and red-dot version.
 */
public class NoticeParament {
    public long reddotversion;
    public String message;
    public String url;
}
