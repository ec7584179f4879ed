package com.dortefen.wchat.api;

/**
 * 联系人api
 */
public interface ContactApi {
    /** 用户信息，json含user_id、source、name、avatar、online */
    void getUserInfo(String userId, int userSource, Define.JsonCb cb);

    /** 对方是否在本方的黑名单中 */
    void isBlacked(String userId, int userSource, Define.BooleanCb cb);

    void setBlacked(String userId, int userSource, boolean blacked, Define.ErrorCb cb);
}
