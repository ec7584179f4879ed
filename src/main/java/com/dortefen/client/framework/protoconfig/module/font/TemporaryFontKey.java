package com.dortefen.client.framework.protoconfig.module.font;

import java.util.UUID;

/**
 * 本次进程内的临时字体key，请求列表数据时带给服务端
 */
public class TemporaryFontKey {
    private static final TemporaryFontKey INSTANCE = new TemporaryFontKey();

    private final String temporaryFontKey = UUID.randomUUID().toString().replace("-", "");

    public static TemporaryFontKey instance() {
        return INSTANCE;
    }

    public String getTemporaryFontKey() {
        return temporaryFontKey;
    }
}
