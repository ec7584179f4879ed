package com.dortefen.client.framework.service.location;

import com.dortefen.client.framework.docker.BaseService;
import com.dortefen.client.framework.service.location.model.CFGJLocationInfo;
import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位服务：保存最近一次定位结果，并把结果分发给请求方与配置中的监听
 */
public class CFLocationBaseService extends BaseService<CFLocationBaseConfig> {
    public static final int ERROR_NO_LOCATION = -1;

    private CFLocationBaseConfig mConfig;
    private CFWubaLocationBaseModel m58LocationModel;
    private CFGJLocationInfo mGJLocationInfo;
    private final List<OnLocationResponse> pending = new ArrayList<>();

    public interface OnLocationResponse {
        void onSuccess(CFWubaLocationBaseModel locationBaseModel, CFGJLocationInfo locationInfo);

        void onFailure(int errCode);
    }

    @Override
    protected void init(CFLocationBaseConfig config) {
        mConfig = config;
    }

    @Override
    protected void destory() {
        pending.clear();
        mConfig = null;
    }

    /**
     * 已有定位结果时立即回调；否则等待{@link #onLocationResult}
     */
    public void getLocation(OnLocationResponse response) {
        if (response == null) {
            return;
        }
        CFWubaLocationBaseModel model;
        CFGJLocationInfo info;
        synchronized (pending) {
            if (m58LocationModel == null) {
                pending.add(response);
                return;
            }
            model = m58LocationModel;
            info = mGJLocationInfo;
        }
        response.onSuccess(model, info);
    }

    /**
     * 定位结果到达，model为null表示定位失败
     */
    public void onLocationResult(CFWubaLocationBaseModel model, CFGJLocationInfo info) {
        List<OnLocationResponse> waiting;
        synchronized (pending) {
            if (model != null) {
                m58LocationModel = model;
                mGJLocationInfo = info;
            }
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        if (model == null) {
            for (OnLocationResponse r : waiting) {
                r.onFailure(ERROR_NO_LOCATION);
            }
            return;
        }
        if (mConfig != null) {
            for (CFLocationBaseConfig.OnLocationRespListener l : mConfig.getLocationRespListeners()) {
                l.onResponse(model);
            }
        }
        for (OnLocationResponse r : waiting) {
            r.onSuccess(model, info);
        }
    }

    /**
     * 放弃所有等待中的定位回调
     */
    public void clearCallBack() {
        synchronized (pending) {
            pending.clear();
        }
    }

    /**
     * 优先取58定位结果，没有时取赶集定位结果，都没有时为0
     */
    public double getNecessaryLatitude() {
        if (m58LocationModel != null) {
            return m58LocationModel.getLatitude();
        }
        return mGJLocationInfo == null ? 0 : mGJLocationInfo.latitude;
    }

    public double getNecessaryLongtitude() {
        if (m58LocationModel != null) {
            return m58LocationModel.getLongtitude();
        }
        return mGJLocationInfo == null ? 0 : mGJLocationInfo.longitude;
    }

    public CFWubaLocationBaseModel get58LocationModel() {
        return m58LocationModel;
    }

    public CFGJLocationInfo getGJLocationInfo() {
        return mGJLocationInfo;
    }

    public double getLatitude() {
        return m58LocationModel == null ? 0 : m58LocationModel.getLatitude();
    }

    public double getLongtitude() {
        return m58LocationModel == null ? 0 : m58LocationModel.getLongtitude();
    }

    public String getLatitudeStr() {
        return m58LocationModel == null ? "" : String.valueOf(m58LocationModel.getLatitude());
    }

    public String getLongtitudeStr() {
        return m58LocationModel == null ? "" : String.valueOf(m58LocationModel.getLongtitude());
    }

    /**
     * 是否有可用的58定位结果（带城市）
     */
    public boolean hasWuBaAccurateRecord() {
        return m58LocationModel != null && m58LocationModel.getCityIDInt() != 0;
    }

    /**
     * 最近一次定位结果，未定位时其中的model为null
     */
    public LocationRecord getLastRecord() {
        return new LocationRecord(m58LocationModel);
    }

    public static class LocationRecord {
        private final CFWubaLocationBaseModel m58LocationModel;

        LocationRecord(CFWubaLocationBaseModel model) {
            m58LocationModel = model;
        }

        public CFWubaLocationBaseModel get58LocationModel() {
            return m58LocationModel;
        }
    }
}
