package com.weltetia.jdsdk.network.toolbox;

/**
 * Stand-in for the app's network error: why a request failed.
 */
public class HttpError {

    private final String message;

    public HttpError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "HttpError: " + message;
    }
}
