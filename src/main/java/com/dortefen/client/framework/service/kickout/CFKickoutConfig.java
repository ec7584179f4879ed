package com.dortefen.client.framework.service.kickout;

import com.dortefen.client.framework.docker.ServiceConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * 踢下线配置：这些页面（按类的简单名）不弹踢下线提示
 */
public class CFKickoutConfig extends ServiceConfig {
    private final Set<String> ignoreClasses = new HashSet<>();

    public CFKickoutConfig setIgnoreClass(String... simpleNames) {
        for (String name : simpleNames) {
            if (name != null) {
                ignoreClasses.add(name);
            }
        }
        return this;
    }

    public boolean isIgnore(String simpleName) {
        return ignoreClasses.contains(simpleName);
    }
}
