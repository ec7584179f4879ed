package com.dortefen.wchat.api;

/**
 * 配置api
 */
public interface ConfigApi {
    /** IM服务地址，下次登录时生效 */
    void setServerAddress(String host, int port);

    String getServerHost();

    int getServerPort();
}
