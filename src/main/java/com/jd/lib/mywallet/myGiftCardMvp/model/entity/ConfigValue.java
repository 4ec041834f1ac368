/*
 * Holds a config result as either one string value or a list of values.
 */
package com.jd.lib.mywallet.myGiftCardMvp.model.entity;

import java.util.List;

public class ConfigValue {
    public String value;
    public List<String> values;
}
