package com.weltetia.common.entity;

/**
 * Stand-in for the payment SDK's quick pass parameters (sent as JSON).
 */
public class JDQuickPassParam {
    public String source;
    public String mode;
    public String sessionKey;
    public String pin;
}
