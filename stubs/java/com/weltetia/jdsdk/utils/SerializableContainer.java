package com.weltetia.jdsdk.utils;

import java.io.Serializable;

/**
 * Stand-in for the app's bundle container: carries a URLParamMap as one Serializable.
 */
public class SerializableContainer implements Serializable {

    private URLParamMap map;

    public void setMap(URLParamMap map) {
        this.map = map;
    }

    public URLParamMap getMap() {
        return map;
    }
}
