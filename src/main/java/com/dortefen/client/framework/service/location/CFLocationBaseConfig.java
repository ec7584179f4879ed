package com.dortefen.client.framework.service.location;

import com.dortefen.client.framework.docker.ServiceConfig;
import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位服务配置：每次定位成功后通知的监听
 */
public class CFLocationBaseConfig extends ServiceConfig {
    private final List<OnLocationRespListener> listeners = new ArrayList<>();

    public interface OnLocationRespListener {
        void onResponse(CFWubaLocationBaseModel cfWubaLocationBaseModel);
    }

    public CFLocationBaseConfig addLocationRespListener(OnLocationRespListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    public List<OnLocationRespListener> getLocationRespListeners() {
        return listeners;
    }
}
