package com.dortefen.certify;

/**
 * 认证项：营业执照、法人认证、实名认证、芝麻认证
 */
public enum CertifyItem {
    LICENSE,
    LegalAuth,
    REALNAME,
    ZHIMA;

    /**
     * 传给认证SDK的认证类型，与 {@link #value(String)} 互为往返
     */
    public String getId() {
        return name();
    }

    /**
     * 按名称取认证项（不区分大小写），未知或为空时返回null
     */
    public static CertifyItem value(String name) {
        if (name == null) {
            return null;
        }
        for (CertifyItem item : values()) {
            if (item.name().equalsIgnoreCase(name.trim())) {
                return item;
            }
        }
        return null;
    }
}
