package com.weltetia.common.unification.router;

/**
 * Stand-in for the app router's result callback.
 */
public interface OnCallBackListener {
    void onComplete();

    void onError(int code, String message);
}
