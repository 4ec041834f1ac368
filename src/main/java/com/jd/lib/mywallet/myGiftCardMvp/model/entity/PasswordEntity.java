/*
 * Holds a password reply, with its code, password, success flag and message.
 */
package com.jd.lib.mywallet.myGiftCardMvp.model.entity;

public class PasswordEntity {
    public String code;
    public String pwd;
    public boolean succ;
    public String msg;
}
