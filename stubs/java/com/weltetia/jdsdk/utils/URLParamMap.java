package com.weltetia.jdsdk.utils;

import java.util.HashMap;

/**
 * Stand-in for the app's URL parameter map: the parameters by name.
 */
public class URLParamMap extends HashMap<String, String> {
}
