package com.dortefen.hrg.sam;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.hrg.sam.constant.SAMConstant;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyTrace;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;

import java.util.List;
import java.util.Map;

/**
 * 页面白屏与异常监测入口：保存配置与上报通道，跟踪当前页面
 */
public class ScreenAnomalyMonitorSDK {

    private static final String TAG = "ScreenAnomalyMonitorSDK";

    private static final IScreenAnomalyTrace EMPTY_TRACE = new IScreenAnomalyTrace() {
        @Override
        public void trace(String page, ScreenViewResult viewResult, long costTime, List<ScreenAnomalyActionBean> actionBean, Map<String, Object> context, Map<String, Object> extraData) {
        }

        @Override
        public void pvTrace(String page, Map<String, Object> extraData) {
        }

        @Override
        public void errorLog(String message) {
        }
    };

    private static final ScreenAnomalyConfig config = new ScreenAnomalyConfig();
    private static final ConfigBuilder configBuilder = new ConfigBuilder();
    private static final SAMActivityMonitorLifecycleCallback lifecycleCallback = new SAMActivityMonitorLifecycleCallback();
    private static volatile IScreenAnomalyTrace trace = EMPTY_TRACE;
    private static Application application;

    private static long lastMemoryCheckTime;
    private static boolean lastMemoryAllow = true;

    private ScreenAnomalyMonitorSDK() {
    }

    public static synchronized void init(Application app, IScreenAnomalyTrace screenAnomalyTrace) {
        if (screenAnomalyTrace != null) {
            trace = screenAnomalyTrace;
        }
        if (app != null && application != app) {
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(lifecycleCallback);
            }
            application = app;
            app.registerActivityLifecycleCallbacks(lifecycleCallback);
        }
    }

    public static ScreenAnomalyConfig getConfig() {
        return config;
    }

    public static ConfigBuilder configBuilder() {
        return configBuilder;
    }

    public static IScreenAnomalyTrace getTrace() {
        return trace;
    }

    /**
     * 当前显示的页面，未实现 IViewScreenAnomalyMonitor 时返回 null
     */
    public static IViewScreenAnomalyMonitor getTopMonitor() {
        Activity activity = lifecycleCallback.getTopActivity();
        return activity instanceof IViewScreenAnomalyMonitor ? (IViewScreenAnomalyMonitor) activity : null;
    }

    /**
     * 可用内存低于 availableMemorySize(MB)，或开启低内存开关且系统处于低内存时不扫描；
     * 结果在 memoryStateCheckInterval 内复用
     */
    public static synchronized boolean memoryAllow() {
        if (!config.considerMemoryThreshold || application == null) {
            return true;
        }
        long now = SystemClock.elapsedRealtime();
        if (lastMemoryCheckTime != 0 && now - lastMemoryCheckTime < config.memoryStateCheckInterval) {
            return lastMemoryAllow;
        }
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        lastMemoryAllow = !(config.lowMemorySwitch && info.lowMemory)
                && info.availMem / (1024 * 1024) >= config.availableMemorySize;
        lastMemoryCheckTime = now;
        log("memoryAllow: availMem=" + info.availMem + ", allow=" + lastMemoryAllow);
        return lastMemoryAllow;
    }

    public static void log(String message) {
        if (config.debugSwitch) {
            LogProxy.d(TAG, message);
        }
    }

    public static void errorLog(String message) {
        LogProxy.e(TAG, message);
        trace.errorLog(message);
    }

    /**
     * 用下发的键值（均为字符串）更新配置，无法解析的值保持原配置
     */
    public static class ConfigBuilder {

        public ConfigBuilder setDebug(boolean debug) {
            config.debugSwitch = debug;
            return this;
        }

        public synchronized ConfigBuilder updateConfig(Map<String, String> values) {
            if (values == null) {
                return this;
            }
            config.mainSwitch = bool(values, SAMConstant.MAIN_SWITCH, config.mainSwitch);
            config.generateBitmapNew = bool(values, SAMConstant.GENERATE_BITMAP_NEW, config.generateBitmapNew);
            config.isCacheImage = bool(values, SAMConstant.IS_CACHE_IMAGE, config.isCacheImage);
            config.debugSwitch = bool(values, SAMConstant.DEBUG_SWITCH, config.debugSwitch);
            config.viewScanSwitch = bool(values, SAMConstant.VIEW_SCAN_SWITCH, config.viewScanSwitch);
            config.lowMemorySwitch = bool(values, SAMConstant.LOW_MEMORY_SWITCH, config.lowMemorySwitch);
            config.considerMemoryThreshold = bool(values, SAMConstant.CONSIDER_MEMORY_THRESHOLD, config.considerMemoryThreshold);
            config.timerSwitch = bool(values, SAMConstant.PAGE_TIME_Switch, config.timerSwitch);

            config.pageCheckedTime = integer(values, SAMConstant.PAGE_TIME_CHECK, config.pageCheckedTime);
            config.viewScanRatio = integer(values, SAMConstant.VIEW_SCAN_RATIO, config.viewScanRatio);
            config.availableMemorySize = integer(values, SAMConstant.AVAILABLE_MEMORY_SIZE_MB, config.availableMemorySize);
            config.checkBrightness = integer(values, SAMConstant.CHECK_BRIGHTNESS_VALUE, config.checkBrightness);
            config.whitePixelThreshold = integer(values, SAMConstant.WHITE_PIXEL_THRESHOLD, config.whitePixelThreshold);
            config.whitePixelBlockThreshold = integer(values, SAMConstant.WHITE_PIXEL_BLOCK_THRESHOLD, config.whitePixelBlockThreshold);
            config.pageCheckMinTime = integer(values, SAMConstant.PAGE_CHECK_MIN_TIME, config.pageCheckMinTime);
            config.pageMaxErrorCount = integer(values, SAMConstant.PAGE_MAX_ERROR_COUNT, config.pageMaxErrorCount);
            // 下发单位为分钟
            int intervalMinutes = integer(values, SAMConstant.MEMORY_STATE_CHECK_INTERVAL_MIN, -1);
            if (intervalMinutes >= 0) {
                config.memoryStateCheckInterval = intervalMinutes * 60 * 1000L;
            }

            config.setUrlNoCheck(values.get(SAMConstant.URL_WHITE_LIST));
            config.setPageNoCheck(values.get(SAMConstant.PAGE_NO_CHECK));
            config.setPageAlwaysScan(values.get(SAMConstant.PAGE_ALWAYS_SCAN));
            config.setPageCheckedForTime(values.get(SAMConstant.PAGE_CHECK_FOR_TIME));
            if (values.containsKey(SAMConstant.PAGES_CONFIG_INFO)) {
                config.setPagesConfigInfo(values.get(SAMConstant.PAGES_CONFIG_INFO));
            }
            log("updateConfig: " + values);
            return this;
        }

        private static boolean bool(Map<String, String> values, String key, boolean defValue) {
            String value = values.get(key);
            if (value == null || value.isEmpty()) {
                return defValue;
            }
            return "true".equalsIgnoreCase(value) || "1".equals(value);
        }

        private static int integer(Map<String, String> values, String key, int defValue) {
            String value = values.get(key);
            if (value == null) {
                return defValue;
            }
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
    }
}
