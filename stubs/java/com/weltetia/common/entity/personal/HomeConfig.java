package com.weltetia.common.entity.personal;

import java.util.List;

/**
 * Stand-in for the app's personal-centre config entry (a JSON bean): one floor or entry of a home
 * page, with its child entries.
 */
public class HomeConfig {
    public String functionId;
    public String type;
    public String next;
    public String mUrl;
    public String action;
    public String eventId;
    public String pageId;
    public String lableName;
    public String lableImage;
    public String content;
    /** JSON object text, phone brand to label. */
    public String title;
    public boolean redDotFlag;
    public long reddotversion;
    public List<HomeConfig> showItem;
    public List<HomeConfig> chindItem;

    public boolean isRedDotFlag() {
        return redDotFlag;
    }
}
