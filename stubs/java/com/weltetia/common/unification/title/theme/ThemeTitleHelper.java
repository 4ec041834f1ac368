package com.weltetia.common.unification.title.theme;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's title themes: keeps the listeners by target; no theme ever changes here.
 */
public class ThemeTitleHelper {

    private static final Map<IThemeChangeListener, String> LISTENERS = new HashMap<>();

    public static void setThemeTitleChangeListener(String target, IThemeChangeListener listener) {
        LISTENERS.put(listener, target);
    }

    public static void removeThemeTitleChangeListener(IThemeChangeListener listener) {
        LISTENERS.remove(listener);
    }
}
