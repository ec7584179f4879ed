package com.dortefen.client.framework.docker;

import com.dortefen.client.framework.jump.webviews.IWebJSEngineBuilder;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 模块间服务与H5引擎的注册表
 */
public class ModuleGlobalManager {
    private final Map<Class, Class> serviceClzMap = new HashMap<>();
    private final Map<Class, Object> serviceMap = new HashMap<>();
    private final Set<IWebJSEngineBuilder> jsEngineBuilders = new LinkedHashSet<>();

    public void init() {
    }

    public void destory() {
        serviceClzMap.clear();
        serviceMap.clear();
        jsEngineBuilders.clear();
    }

    /**
     * @param iservice   服务接口
     * @param serviceApi 服务实现类
     */
    public synchronized void regiserModuleService(Class iservice, Class serviceApi) {
        serviceClzMap.put(iservice, serviceApi);
        serviceMap.remove(iservice);
    }

    public synchronized void registerModuleJsEngineBuilder(IWebJSEngineBuilder builder) {
        if (builder != null) {
            jsEngineBuilders.add(builder);
        }
    }

    public Set<IWebJSEngineBuilder> getModuleJsEngineBuilders() {
        return jsEngineBuilders;
    }

    /**
     * 获取模块的API，未注册时返回null
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getModuleApi(Class<T> serviceApi) {
        Object api = serviceMap.get(serviceApi);
        if (api != null) {
            return (T) api;
        }
        Class impl = serviceClzMap.get(serviceApi);
        if (impl == null) {
            return null;
        }
        try {
            api = impl.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        serviceMap.put(serviceApi, api);
        return (T) api;
    }
}
