package com.dortefen.client.framework.miit;

/**
 * oaid证书的最新版本及下载信息
 */
public class OaidCertBean {
    private String certVersion;
    private String certDownloadUrl;
    private String certMD5;

    public String getCertVersion() {
        return certVersion;
    }

    public String getCertDownloadUrl() {
        return certDownloadUrl;
    }

    public String getCertMD5() {
        return certMD5;
    }
}
