/*
 * Holds a group number, a user id and an auth token; AuthStorage creates it with group 1 and the
 * values from UserHelper.
 */
package com.dortefen.client.framework.user;

public class AuthInfo {
    public int group;
    public String uid;
    public String auth;

    public AuthInfo(int group, String uid, String ppu) {
        this.group = group;
        this.uid = uid;
        this.auth = ppu;
    }

    @Override
    public String toString() {
        return "AuthInfo{" +
                "group=" + group +
                ", uid='" + uid + '\'' +
                ", auth='" + auth + '\'' +
                '}';
    }
}
