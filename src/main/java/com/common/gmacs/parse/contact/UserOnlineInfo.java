package com.common.gmacs.parse.contact;

/**
 * 用户在线信息
 */
public class UserOnlineInfo {
    public String userId;
    public int userSource;
    public boolean isOnline;

    public boolean isOnline() {
        return isOnline;
    }

    @Override
    public String toString() {
        return "UserOnlineInfo{" + userId + ":" + userSource + ", online=" + isOnline + '}';
    }
}
