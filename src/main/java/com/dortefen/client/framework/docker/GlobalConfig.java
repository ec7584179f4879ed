package com.dortefen.client.framework.docker;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Docker的全局配置：上下文、调试模式、访问器、服务、组件与模块Application
 */
public class GlobalConfig {
    private Application context;
    private boolean debug;
    private GlobalVisitor globalVisitor;
    private Map<Class<? extends DockerService>, ServiceConfig> serviceMap;
    private Map<Class<? extends DockerComponent>, ComponentConfig> componentMap;
    private HashSet<Class<? extends ModuleApplication>> moduleApplicationClzSet;

    public GlobalConfig setContext(Application context) {
        this.context = context;
        return this;
    }

    public Application getContext() {
        return context;
    }

    public GlobalConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public GlobalConfig setGlobalVisitor(GlobalVisitor globalVisitor) {
        this.globalVisitor = globalVisitor;
        return this;
    }

    public GlobalVisitor getGlobalVisitor() {
        return globalVisitor;
    }

    public GlobalConfig registerService(Class<? extends DockerService> clz) {
        return registerService(clz, null);
    }

    public GlobalConfig registerService(Class<? extends DockerService> clz, ServiceConfig config) {
        if (serviceMap == null) {
            serviceMap = new HashMap<>();
        }
        serviceMap.put(clz, config);
        return this;
    }

    public GlobalConfig registerComponent(Class<? extends DockerComponent> clz, ComponentConfig config) {
        if (componentMap == null) {
            componentMap = new HashMap<>();
        }
        componentMap.put(clz, config);
        return this;
    }

    public GlobalConfig registerModuleApplication(Class<? extends ModuleApplication> clz) {
        if (moduleApplicationClzSet == null) {
            moduleApplicationClzSet = new HashSet<>();
        }
        moduleApplicationClzSet.add(clz);
        return this;
    }

    public Map<Class<? extends DockerService>, ServiceConfig> getServiceMap() {
        return serviceMap;
    }

    public Map<Class<? extends DockerComponent>, ComponentConfig> getComponentMap() {
        return componentMap;
    }

    public HashSet<Class<? extends ModuleApplication>> getModuleApplicationClzSet() {
        return moduleApplicationClzSet;
    }

    public void clearServiceConfig(Class<? extends DockerService> clz) {
        if (serviceMap != null) {
            serviceMap.remove(clz);
        }
    }

    /**
     * init结束后释放已使用的配置，上下文、调试标记与访问器保留
     */
    public void clean() {
        componentMap = null;
        moduleApplicationClzSet = null;
    }

    public void destory() {
        clean();
        serviceMap = null;
        globalVisitor = null;
    }
}
