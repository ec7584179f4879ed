/*
 * Collects constant strings for network work, namely an identity tag, an HTTP method name and the
 * base URLs of several hosts.
 */
package com.dortefen.jobb.information.config;

public interface NetConfig {

    /**
     * 当前身份
     */
    String CURRENT_IDENTIFICATION = "ZP_B_INFO";

    String RESUME_LIST = "https://jllist.example/zcm";

    String POST = "POST";

    /**
     * zppost站点
     */
    String HTTPS_ZPPOST = "https://zppost.example";

    String KH_DOMAIN = "https://kh.m.example";

    /**
     * 身份认证域名
     */
    String BASE_SECURITY = "https://zcmuser.example/zcm/user/api/security";

    String BASE_AUDIT = "https://zcmaudit.example/zcm/audit/api/security";

    /**
     * Unlike the other base URLs here, this one ends with a slash.
     */
    String MULTIMEDIA_HOST = "https://multimedia.example/multimedia/app/";

    String AIBOSS_BASE = "https://aiboss.example";
}
