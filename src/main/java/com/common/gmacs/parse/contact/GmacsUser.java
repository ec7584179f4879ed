package com.common.gmacs.parse.contact;

import com.dortefen.wchat.api.Client;

/**
 * 当前登录的用户
 */
public class GmacsUser {
    private static final GmacsUser INSTANCE = new GmacsUser();

    public static GmacsUser getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return Client.getAccountApi().getUserId();
    }

    public int getSource() {
        return Client.getAccountApi().getUserSource();
    }

    public String getDeviceId() {
        return Client.getAccountApi().getDeviceId();
    }
}
