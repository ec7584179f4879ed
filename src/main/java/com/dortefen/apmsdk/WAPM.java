package com.dortefen.apmsdk;

import android.text.TextUtils;

import com.github.moduth.blockcanary.BlockCanary;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;

/**
 * APM 入口: 保存配置, 按配置开启卡顿检测。上报地址可用 setting "wapm.collector.url"
 * (如 http://127.0.0.1:8730) 或 setCollectorUrl 改到另一台收集服务, 路径不变。
 */
public final class WAPM {
    public static final String COLLECTOR_URL_SETTING = "wapm.collector.url";
    /** The collector on this machine, used when the setting is not given. */
    public static final String DEFAULT_COLLECTOR_URL = "http://127.0.0.1:8730";

    static WAPMConfig mConfig;

    private WAPM() {
    }

    public static void init(WAPMConfig config) {
        mConfig = config;
        String collector = System.getProperty(COLLECTOR_URL_SETTING, DEFAULT_COLLECTOR_URL);
        if (!TextUtils.isEmpty(collector)) {
            setCollectorUrl(collector);
        }
        if (config.isOpenBlockCanary()) {
            BlockCanary.install(config.getApplication(), new AppBlockContext(config.isNeedDisplayBlockInfo())).start();
        }
    }

    /**
     * url 的路径, 放到 setting 所指 (默认本机) 的收集服务上。
     */
    public static String collectorUrl(String url) {
        URI base = URI.create(System.getProperty(COLLECTOR_URL_SETTING, DEFAULT_COLLECTOR_URL));
        return base.getScheme() + "://" + base.getRawAuthority() + URI.create(url).getRawPath();
    }

    /**
     * 把 WAPMConfig 中每个上报地址的协议、主机和端口换成 collectorUrl 的。
     */
    public static void setCollectorUrl(String collectorUrl) {
        URI base = URI.create(collectorUrl);
        for (Field field : WAPMConfig.class.getDeclaredFields()) {
            if (field.getType() != String.class || !Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                String url = (String) field.get(null);
                if (url != null && url.startsWith("http")) {
                    URI old = URI.create(url);
                    field.set(null, base.getScheme() + "://" + base.getRawAuthority() + old.getRawPath());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
