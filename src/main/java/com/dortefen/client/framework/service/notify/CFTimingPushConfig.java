package com.dortefen.client.framework.service.notify;

import com.dortefen.client.framework.docker.ServiceConfig;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地通知服务配置：按类型保存通知配置，以及各唤醒key对应的埋点
 */
public class CFTimingPushConfig extends ServiceConfig {

    public enum NotifyConfigKey {
        DEFAULT(0);

        private final int value;

        NotifyConfigKey(int value) {
            this.value = value;
        }

        /**
         * 存入 CFAwakeModel 的整数值
         */
        public int getValue() {
            return value;
        }
    }

    private final Map<NotifyConfigKey, CFNotificationTaskConfig> taskConfigs = new EnumMap<>(NotifyConfigKey.class);
    private final Map<String, String> traceParams = new HashMap<>();

    public CFTimingPushConfig addNotifyDefault(CFNotificationTaskConfig config) {
        return addTaskConfig(NotifyConfigKey.DEFAULT, config);
    }

    public CFTimingPushConfig addTaskConfig(NotifyConfigKey key, CFNotificationTaskConfig config) {
        taskConfigs.put(key, config);
        return this;
    }

    public CFNotificationTaskConfig getTaskConfig(NotifyConfigKey key) {
        return taskConfigs.get(key);
    }

    public CFTimingPushConfig addTraceParam(String key, String traceName) {
        traceParams.put(key, traceName);
        return this;
    }

    public String getTraceParam(String key) {
        return traceParams.get(key);
    }
}
