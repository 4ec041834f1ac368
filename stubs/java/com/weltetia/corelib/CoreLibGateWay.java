package com.weltetia.corelib;

import com.weltetia.corelib.utils.Log;

/**
 * Stand-in for the app's core library entry: keeps only the debug switch.
 */
public class CoreLibGateWay {

    public static void init(boolean debug) {
        Log.D = debug;
    }
}
