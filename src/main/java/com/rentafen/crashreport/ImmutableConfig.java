package com.rentafen.crashreport;

import com.rentafen.crashreport.network.DeliveryHeadersKt;
import com.rentafen.crashreport.network.DeliveryParams;
import com.rentafen.crashreport.network.EndpointConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The configuration as read at start; it does not change afterwards.
 */
public class ImmutableConfig {
    private final String apiKey;
    private final String appVersion;
    private final Boolean releaseStage;
    private final String channel;
    private final int maxBreadcrumbs;
    private final boolean autoDetectErrors;
    private final Logger logger;
    private final String notifyEndpoint;
    private final String sessionEndpoint;
    private final String errorEndpoint;
    private final List<OnErrorCallback> onErrorCallbacks;
    private final List<OnBreadcrumbCallback> onBreadcrumbCallbacks;

    ImmutableConfig(Configuration config) {
        EndpointConfiguration defaults = new EndpointConfiguration();
        apiKey = config.getApiKey();
        appVersion = config.getAppVersion();
        releaseStage = config.getReleaseStage();
        channel = config.getChannel();
        maxBreadcrumbs = config.getMaxBreadcrumbs();
        autoDetectErrors = config.getAutoDetectErrors();
        logger = config.getLogger() != null ? config.getLogger() : new DebugLogger();
        notifyEndpoint = config.getNotifyEndpoint() != null ? config.getNotifyEndpoint() : defaults.getNotify();
        sessionEndpoint = config.getSessionEndpoint() != null ? config.getSessionEndpoint() : defaults.getSession();
        errorEndpoint = config.getErrorEndpoint() != null ? config.getErrorEndpoint() : defaults.getError();
        onErrorCallbacks = Collections.unmodifiableList(new ArrayList<>(config.onErrorCallbacks));
        onBreadcrumbCallbacks = Collections.unmodifiableList(new ArrayList<>(config.onBreadcrumbCallbacks));
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Boolean getReleaseStage() {
        return releaseStage;
    }

    public String getChannel() {
        return channel;
    }

    public int getMaxBreadcrumbs() {
        return maxBreadcrumbs;
    }

    public boolean getAutoDetectErrors() {
        return autoDetectErrors;
    }

    public Logger getLogger() {
        return logger;
    }

    List<OnErrorCallback> getOnErrorCallbacks() {
        return onErrorCallbacks;
    }

    List<OnBreadcrumbCallback> getOnBreadcrumbCallbacks() {
        return onBreadcrumbCallbacks;
    }

    private Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>(DeliveryHeadersKt.errorApiHeaders());
        headers.put(DeliveryHeadersKt.HEADER_API_KEY, apiKey);
        return headers;
    }

    public DeliveryParams getNotifyDeliveryParams() {
        return new DeliveryParams(notifyEndpoint, headers());
    }

    public DeliveryParams getSessionDeliveryParams() {
        return new DeliveryParams(sessionEndpoint, headers());
    }

    public DeliveryParams getCustomErrorApiDeliveryParams() {
        return new DeliveryParams(errorEndpoint, headers());
    }

    public DeliveryParams getDeviceReportApiDeliveryParams(String url) {
        return new DeliveryParams(url, headers());
    }
}
