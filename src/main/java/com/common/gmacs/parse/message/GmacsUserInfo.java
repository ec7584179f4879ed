package com.common.gmacs.parse.message;

/**
 * 随消息携带的用户资料
 */
public class GmacsUserInfo {
    public String userId;
    public int userSource;
    public String userName;
    public String avatar;
}
