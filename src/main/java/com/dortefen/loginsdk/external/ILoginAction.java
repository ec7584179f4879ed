package com.dortefen.loginsdk.external;

/**
 * 宿主接收登录SDK的行为日志
 */
public interface ILoginAction {
    void writeActionLog(String actionTag, String desc, String... extra);
}
