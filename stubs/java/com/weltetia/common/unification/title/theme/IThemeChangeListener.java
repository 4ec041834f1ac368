package com.weltetia.common.unification.title.theme;

/**
 * Stand-in for the app's title theme callback.
 */
public interface IThemeChangeListener {
    void onThemeChange(boolean isDarkSkin, String target);
}
