/*
 * Assembles one tracking report as a Gson JSON object and hands its text to the SDK's global track
 * listener. The constructor fills params from SurveyCamSDK.sdkConfig, and setTrack fills the event
 * fields. The withParams methods add string entries to params, and start nests params under result
 * and sends it.
 */
package com.dortefen.hrg.surveycamera.track;

import com.google.gson.JsonObject;
import com.dortefen.hrg.surveycamera.SurveyCamSDK;
import com.dortefen.hrg.surveycamera.listener.OnTrackEventListener;
import com.dortefen.hrg.surveycamera.LogUtil2;

import java.util.Map;

public class SurveyTrackBuilder {
    public static final String TAG = "SurveyTrackBuilder";

    public final JsonObject result;
    public final JsonObject params;

    /**
     * Reads SurveyCamSDK.sdkConfig at construction, so that config must be set before any event is
     * built.
     */
    public SurveyTrackBuilder() {
        this.result = new JsonObject();
        this.params = new JsonObject();

        params.addProperty("scene", SurveyCamSDK.sdkConfig.scene);
        params.addProperty("businessParty", SurveyCamSDK.sdkConfig.businessParty);
        params.addProperty("platForm", SurveyCamSDK.sdkConfig.platForm);
    }

    public SurveyTrackBuilder setTrack(SurveyTrack track) {
        result.addProperty("actionType", track.actionType);
        result.addProperty("reportId", track.reportId);
        result.addProperty("pageType", track.pageType);
        return this;
    }

    public void start() {
        // The report is always logged, but the listener only receives it when one is registered.
        result.add("params", params);

        LogUtil2.log(TAG, result.toString());
        OnTrackEventListener trackEventListener = SurveyCamSDK.getGlobalTrackEventListener();
        if (trackEventListener != null) {
            trackEventListener.onTracking(result.toString());
        }
    }

    public SurveyTrackBuilder withParams(String paramsKey, String pramsValue) {
        params.addProperty(paramsKey, pramsValue);
        return this;
    }

    /**
     * Stores the int as a string, e.g. 3 becomes "state":"3".
     */
    public SurveyTrackBuilder withParams1(int state) {
        params.addProperty("state", String.valueOf(state));
        return this;
    }

    /**
     * The params argument shadows the field, but withParams writes to the field. Null values are
     * skipped, other values are turned into strings with toString, and a repeated key overwrites
     * the earlier entry.
     */
    public SurveyTrackBuilder withParamsMap(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return this;
        }
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value == null) {
                continue;
            }
            withParams(key, value.toString());
        }
        return this;
    }
}
