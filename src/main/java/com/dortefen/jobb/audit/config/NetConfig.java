/*
 * Holds base addresses for several services; HTTPS_AUDIT is DOMAIN_AUDIT plus a path, joined at
 * compile time, so it follows any domain change.
 */
package com.dortefen.jobb.audit.config;

public interface NetConfig {

    String DOMAIN_AUDIT = "https://audit-api.example";
    String HTTPS_AUDIT = DOMAIN_AUDIT + "/zcm/audit/api/security";

    String HTTPS_ZPPOST = "https://post-api.example";
    String BASE_SECURITY = "https://user-api.example/zcm/user/api/security";
    String DOMAIN_ZPAUTHCENTER = "https://authcenter-api.example";

    String CURRENT_IDENTIFICATION = "ZP_B_AUDIT";
    String POST = "POST";
}
