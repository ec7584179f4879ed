package com.common.gmacs.parse.contact;

/**
 * 联系人
 */
public class Contact extends UserInfo {
    /** 是否在本方的黑名单中 */
    public boolean isBlacked;

    public Contact(String id, int source) {
        super(id, source);
    }
}
