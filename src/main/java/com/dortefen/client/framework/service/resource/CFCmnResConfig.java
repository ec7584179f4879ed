package com.dortefen.client.framework.service.resource;

import com.dortefen.client.framework.docker.ServiceConfig;

/**
 * 公共资源配置：认证图标（顺序：营业执照、法人身份、邮箱、实名人脸、芝麻）
 */
public class CFCmnResConfig extends ServiceConfig {
    private int[] enableCertifyIcons = new int[5];
    private int[] disableCertifyIcons = new int[5];

    public int[] getEnableCertifyIcons() {
        return enableCertifyIcons;
    }

    public CFCmnResConfig setEnableCertifyIcons(int... icons) {
        this.enableCertifyIcons = icons;
        return this;
    }

    public int[] getDisableCertifyIcons() {
        return disableCertifyIcons;
    }

    public CFCmnResConfig setDisableCertifyIcons(int... icons) {
        this.disableCertifyIcons = icons;
        return this;
    }
}
