package com.weltetia.jdsdk.config;

/**
 * Stand-in for the app's host table: each host name is a setting (system property
 * "host.NAME"), and the in-process API server answers whatever host is named.
 */
public class HostConfig {

    private static final HostConfig INSTANCE = new HostConfig();

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    public String getHost(String name) {
        return System.getProperty("host." + name, "localhost");
    }
}
