/*
 * Holds process-wide static registries of services, components and module applications, built from
 * a GlobalConfig when init runs on the main thread. init creates services first, then components,
 * then the module global manager, then module applications, so each module's onDockerCreate runs
 * after the service and component maps are filled. Services can also be created lazily by
 * getService, or added by registerService, and every service must extend BaseService. destory
 * tears the maps down and nulls them, after which getService rebuilds an empty service map but
 * getComponent returns null. The Application reference, default H5 engine and public flags are
 * stored separately and are not touched by init or destory.
 */
package com.dortefen.client.framework.docker;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.dortefen.bangbang.uicomponents.UIModelInitialiser;
import com.dortefen.client.core.logger.BangLog;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.jump.webviews.IWebJSEngineBuilder;
import com.dortefen.client.framework.utils.ZCMCrashReport;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Used only through static members; the private constructor throws, so no instance exists in
 * normal use.
 */
@SuppressWarnings("RedundantCast")
public final class Docker {
    private static final String TAG = "Docker";
    /**
     * Stays null unless the config supplies at least one module application class, because the set
     * is created inside the loop; destory checks for null before using it.
     */
    private static HashSet<ModuleApplication> moduleApplicationSet;

    /**
     * 缓存已经创建的service
     */
    private static Map<Class<? extends DockerService>, DockerService> serviceMap = new HashMap<>();
    /**
     * 缓存已经创建的组件
     */
    private static Map<Class<? extends DockerComponent>, DockerComponent> componentMap = new HashMap<>();
    /**
     * Set by init, or created by setGlobalContext when still null; destory sets it back to null,
     * so getters that read it must handle null.
     */
    private static GlobalConfig globalConfig;
    /**
     * Created once by initModuleGlobalManager and reused until destory nulls it.
     */
    private static ModuleGlobalManager moduleGlobalManager;

    /**
     * Only init and initForTest set this, and destory never resets it, so after destory both init
     * methods just log a warning and return.
     */
    private static boolean hasInit = false;

    public static boolean isUploadOfflineData = false;
    public static boolean traceSdkSwitch = false;
    public static boolean filterImSwitch = true;
    public static boolean h5OfflineDisabled = false;

    /**
     * Throwing here also blocks creation through reflection, so the class cannot be instantiated.
     */
    private Docker() {
        throw new IllegalStateException("docker 类不准实例化");
    }

    /**
     * 初始化docker
     *
     * @param config : 全局配置
     */
    public static void init(GlobalConfig config) {
        checkIsMainThread();
        // A repeated call returns before globalConfig is replaced, so the first config stays in
        // effect.
        if (hasInit) {
            Logger.tw(TAG, "请勿重复初始化docker");
            return;
        }
        globalConfig = config;
        // Order matters: services and components must exist before module applications run
        // onDockerCreate, which may look them up.
        initServiceList();
        initComponentList();
        initModuleGlobalManager();
        initModuleApplication();
        initUIModel();
        // Called only after every init step has read the service, component and module application
        // data from the config.
        globalConfig.clean();
        hasInit = true;
    }

    /**
     * Returns the live map itself, so changes made by callers affect getComponent; it is null
     * after destory.
     */
    public static Map<Class<? extends DockerComponent>, DockerComponent> getComponentMap() {
        return componentMap;
    }

    /**
     * 初始化docker
     *
     * @param config : 全局配置
     */
    public static void initForTest(GlobalConfig config) {
        // Runs the same steps in the same order as init, including the main-thread check and the
        // repeat guard.
        checkIsMainThread();
        if (hasInit) {
            Logger.tw(TAG, "请勿重复初始化docker");
            return;
        }
        globalConfig = config;
        initServiceList();
        initComponentList();
        initModuleGlobalManager();
        initModuleApplication();
        initUIModel();
        globalConfig.clean();
        hasInit = true;
    }

    /**
     * Set only by attach and independent of GlobalConfig; getApplication and getGlobalContext both
     * return this field.
     */
    private static Application application = null;

    public static void attach(Application ctx) {
        application = ctx;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Sends errors reported by the UI component library to ZCMCrashReport together with their
     * message.
     */
    private static void initUIModel() {
        UIModelInitialiser.setReport(new UIModelInitialiser.Report() {
            @Override
            public void onReport(Throwable throwable, String msg) {
                ZCMCrashReport.report(throwable, msg);
            }
        });
    }

    /**
     * Each class is built through its no-arg constructor and added to the set before
     * onDockerCreate runs. Instantiation failures are printed and skipped, but any exception
     * thrown by onDockerCreate is not caught and leaves init before hasInit is set.
     */
    private static void initModuleApplication() {
        HashSet<Class<? extends ModuleApplication>> moduleApplicationClzSet = globalConfig.getModuleApplicationClzSet();
        if (moduleApplicationClzSet == null) {
            return;
        }
        for (Class<? extends ModuleApplication> moduleClazz : moduleApplicationClzSet) {
            if (moduleApplicationSet == null) {
                moduleApplicationSet = new HashSet<>();
            }
            try {
                ModuleApplication module = moduleClazz.newInstance();
                moduleApplicationSet.add(module);
                module.onDockerCreate();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化service列表
     */
    private static void initServiceList() {
        // Each configured service is created, checked to be a BaseService, given its
        // ServiceConfig, then cached. Any failure, including the BaseService check, is caught and
        // logged with the no-arg constructor hint, and that service is simply left out of the map.
        Map<Class<? extends DockerService>, ServiceConfig> sMap = globalConfig.getServiceMap();
        if (sMap == null) {
            return;
        }
        for (Map.Entry<Class<? extends DockerService>, ServiceConfig> entry : sMap
                .entrySet()) {
            Class<? extends DockerService> key = entry.getKey();
            ServiceConfig serviceConfig = entry.getValue();
            try {
                DockerService dockerService = key.newInstance();
                checkIsBaseService(dockerService);
                ((BaseService) dockerService).init(serviceConfig);

                // Put only after init succeeds, so a service whose init throws is never cached.
                serviceMap.put(key, dockerService);
            } catch (Exception e) {
                Logger.te(TAG, String.format("请检查%s是否具有无参数构造器", key.getSimpleName()));
            }
        }
    }

    /**
     * Works like initServiceList, but there is no BaseService check; each component's init
     * receives its ComponentConfig directly.
     */
    private static void initComponentList() {
        Map<Class<? extends DockerComponent>, ComponentConfig> cMap = globalConfig.getComponentMap();
        if (cMap == null) {
            return;
        }

        for (Map.Entry<Class<? extends DockerComponent>, ComponentConfig> entry : cMap
                .entrySet()) {
            Class<? extends DockerComponent> key = entry.getKey();
            ComponentConfig componentConfig = entry.getValue();
            try {
                DockerComponent dockerComponent = key.newInstance();
                dockerComponent.init(componentConfig);
                componentMap.put(key, dockerComponent);
            } catch (Exception e) {
                Logger.te(TAG, String.format("请检查%s是否具有无参数构造器", key.getSimpleName()));
            }
        }
    }

    /**
     * 检测是否是主线程
     */
    private static void checkIsMainThread() {
        // A background thread with no Looper returns null from myLooper, which also differs from
        // the main looper and throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("docker 初始化需要在主线程中执行");
        }
    }

    /**
     * 检测是否是本地服务
     *
     * @param dockerService service
     */
    private static void checkIsBaseService(DockerService dockerService) {
        if (!(dockerService instanceof BaseService)) {
            throw new IllegalStateException("自定义DockerService必须继承BaseService！");
        }
    }

    /**
     * Teardown runs in order: config, services, components, module applications, module global
     * manager. It assumes init has run, because globalConfig, serviceMap, componentMap and
     * moduleGlobalManager are used without null checks.
     */
    public static void destory() {
        globalConfig.destory();
        globalConfig = null;

        for (DockerService dockerService : serviceMap.values()) {
            ((BaseService) dockerService).destory();
        }
        serviceMap.clear();
        // Once this is null, the next getService call creates a new empty map.
        serviceMap = null;

        for (DockerComponent dockerComponent : componentMap.values()) {
            dockerComponent.destory();
        }
        componentMap.clear();
        componentMap = null;

        if (moduleApplicationSet != null) {
            for (ModuleApplication moduleApplication : moduleApplicationSet) {
                moduleApplication.onDockerDestory();
            }
            moduleApplicationSet.clear();
            moduleApplicationSet = null;
        }

        moduleGlobalManager.destory();
        moduleGlobalManager = null;
    }

    /**
     * 获取全局config
     *
     * @return 全局config
     */
    public static GlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    /**
     * 获取全局的application context
     *
     * @return 全局的application context
     */
    public static Application getGlobalContext() {
        return application;
    }

    /**
     * 当前登录的用户，未登录时为null
     */
    public static com.dortefen.client.framework.user.User getUser() {
        return com.dortefen.client.framework.user.UserComponent.INSTANCE.getUser();
    }

    public static void setGlobalContext(Application context) {
        // A new config is created only when none exists; if one is already set, the context
        // argument is ignored.
        if (globalConfig == null)
            globalConfig = new GlobalConfig().setContext(context);
    }

    /**
     * is debug mode or not
     *
     * @return true : debug mode    false  : publish mode
     */
    public static boolean isDebug() {
        // Returns false before any config exists, for example before init or after destory.
        if (globalConfig == null)
            return false;
        return globalConfig.isDebug();
    }

    /**
     * 获取想要的service
     *
     * @param key : 接口
     * @param <T> : 接口类型
     * @return 对应的类型
     */
    public static <T extends DockerService> T getService(Class<T> key) {
        // Recreates the map after destory so the lookup below cannot throw on null.
        if (serviceMap == null) {
            serviceMap = new HashMap<>();
        }

        DockerService dockerService = serviceMap.get(key);

        // Lazy path: for example, getService(A.class) with A not cached and a service map present
        // in the config creates A, even when that map has no entry for A, in which case init
        // receives null. The instance is cached and its config entry is cleared, so the next call
        // hits the cache.
        if (dockerService == null && globalConfig != null) {
            Map<Class<? extends DockerService>, ServiceConfig> sMap = globalConfig.getServiceMap();
            if (sMap != null) {
                ServiceConfig serviceConfig = sMap.get(key);
                try {
                    DockerService newService = key.newInstance();
                    checkIsBaseService(newService);
                    ((BaseService) newService).init(serviceConfig);
                    serviceMap.put(key, newService);
                    dockerService = newService;
                    globalConfig.clearServiceConfig(key);
                    return (T) dockerService;
                } catch (Exception e) {
                    Logger.te(TAG, String.format("请检查%s是否具有无参数构造器", key.getSimpleName()));
                }
            }
        }

        // Logged for every null result, whether creation failed or no config was available.
        if (dockerService == null) {
            Logger.tw(TAG, String.format("请检查%s是否具有无参数构造器", key.getSimpleName()));
        }

        return (T) dockerService;
    }

    /**
     * 是否有service
     *
     * @param key : 接口
     * @return true : 有service, false : 没有
     */
    public static boolean hasService(Class key) {
        // Goes through getService, so checking for a service can create and cache it as a side
        // effect.
        DockerService dockerService = getService(key);
        return dockerService != null;
    }

    /**
     * 注册service
     *
     * @param clz : 服务的接口
     */
    public static void registerService(Class<? extends DockerService> clz, ServiceConfig serviceConfig) {
        // When getService can already build the class from the global config, hasService returns
        // true here and the serviceConfig argument is never used. The argument only applies when
        // that lazy path could not create the service.
        if (hasService(clz)) return;
        try {
            DockerService dockerService = clz.newInstance();
            checkIsBaseService(dockerService);
            ((BaseService) dockerService).init(serviceConfig);
            serviceMap.put(clz, dockerService);
            globalConfig.clearServiceConfig(clz);
        } catch (Exception e) {
            Logger.te(TAG, String.format("请检查%s是否具有无参数构造器", clz.getSimpleName()));
        }
    }


    /**
     * 获取返回的Component
     *
     * @param clz : Component
     * @param <T> : 值
     * @return 得到的Component
     */
    public static <T extends DockerComponent> T getComponent(Class<T> clz) {
        // Unlike services, components are never created lazily; only those built during init are
        // returned, and the result is null after destory.
        if (componentMap == null) {
            return null;
        }
        DockerComponent dockerComponent = componentMap.get(clz);
        if (dockerComponent == null)
            Logger.tw(TAG, String.format("请检查%s是否具有无参数构造器", clz.getSimpleName()));
        return (T) dockerComponent;
    }


    /**
     * 获取全局的方法访问器
     */
    public static GlobalVisitor getGlobalVisitor() {
        // Null-safe: returns null when there is no config, so callers must check the result.
        return globalConfig == null ? null : globalConfig.getGlobalVisitor();
    }

    /**
     * 获取默认H5引擎，为空时需要设置
     * {@link #setDefMainEngine(IWebJSEngineBuilder)}
     */
    public static IWebJSEngineBuilder getDefMainEngine() {
        // Null until setDefMainEngine is called; init and destory never set it.
        return sDefMainEngine;
    }

    /**
     * 设置默认H5引擎，Docker只做存取
     */
    public static void setDefMainEngine(IWebJSEngineBuilder defMainEngine) {
        sDefMainEngine = defMainEngine;
    }

    private static IWebJSEngineBuilder sDefMainEngine;


    /***
     * 初始化一些公共方法
     */
    public static void initUtils(Context context) {
        // Independent of init: the debug flag comes from AndroidUtil for the given context, not
        // from GlobalConfig.isDebug.
        BangLog.init(context, AndroidUtil.isDebugModel(context));
    }

    /**
     * Public and idempotent while a manager exists; after destory nulls it, a new call builds and
     * initialises a fresh manager.
     */
    public static void initModuleGlobalManager() {
        if (moduleGlobalManager == null) {
            moduleGlobalManager = new ModuleGlobalManager();
            moduleGlobalManager.init();
        }
    }

    /**
     * Null before initModuleGlobalManager has run and after destory.
     */
    public static ModuleGlobalManager getModuleGlobalManager() {
        return moduleGlobalManager;
    }

    /**
     * 注册模块的服务回调
     */
    public void regiserModuleService(Class iservice, Class serviceApi) {
        // Uses moduleGlobalManager without a null check, so initModuleGlobalManager must have run
        // first.
        moduleGlobalManager.regiserModuleService(iservice, serviceApi);
    }

    /**
     * 注册模块的H5引擎
     */
    public void registerModuleJsEngineBuilder(IWebJSEngineBuilder builder) {
        // Same precondition as regiserModuleService: the module global manager must already exist.
        moduleGlobalManager.registerModuleJsEngineBuilder(builder);

    }


    /**
     * 获取模块的API
     *
     * @param serviceApi 回调的方法接口
     * @param <T> 接口
     * @return 接口对应的对象
     */
    public <T> T getModuleApi(Class<T> serviceApi) {
        // The returned object comes from the module global manager's registry; the same non-null
        // manager precondition applies.
        return moduleGlobalManager.getModuleApi(serviceApi);
    }



}
