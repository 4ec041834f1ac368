package com.weltetia.common.entity;

/**
 * Stand-in for the payment SDK's payment code parameters (sent as JSON).
 */
public class JDPayCodeParam {
    public String jdId;
    public String mode;
    public String token;
    public String source;
    public String extraInfo;
}
