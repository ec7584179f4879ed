package com.rentafen.crashreport;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings for CrashReport.start; read once into an ImmutableConfig when the client is built.
 */
public class Configuration {
    private final String apiKey;
    private String appVersion;
    private Boolean releaseStage;
    private String channel;
    private int maxBreadcrumbs = 32;
    private boolean autoDetectErrors = true;
    private Logger logger;
    private String notifyEndpoint;
    private String sessionEndpoint;
    private String errorEndpoint;
    final List<OnErrorCallback> onErrorCallbacks = new ArrayList<>();
    final List<OnBreadcrumbCallback> onBreadcrumbCallbacks = new ArrayList<>();

    public Configuration(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public Boolean getReleaseStage() {
        return releaseStage;
    }

    public void setReleaseStage(Boolean releaseStage) {
        this.releaseStage = releaseStage;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getMaxBreadcrumbs() {
        return maxBreadcrumbs;
    }

    public void setMaxBreadcrumbs(int maxBreadcrumbs) {
        this.maxBreadcrumbs = maxBreadcrumbs;
    }

    public boolean getAutoDetectErrors() {
        return autoDetectErrors;
    }

    /**
     * When true (the default) the client installs itself as the uncaught exception handler.
     */
    public void setAutoDetectErrors(boolean autoDetectErrors) {
        this.autoDetectErrors = autoDetectErrors;
    }

    public Logger getLogger() {
        return logger;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * Addresses for crash reports, launch reports and custom error reports; a null keeps the
     * default.
     */
    public void setEndpoints(String notify, String session, String error) {
        this.notifyEndpoint = notify;
        this.sessionEndpoint = session;
        this.errorEndpoint = error;
    }

    String getNotifyEndpoint() {
        return notifyEndpoint;
    }

    String getSessionEndpoint() {
        return sessionEndpoint;
    }

    String getErrorEndpoint() {
        return errorEndpoint;
    }

    public void addOnError(OnErrorCallback callback) {
        if (callback != null) {
            onErrorCallbacks.add(callback);
        }
    }

    public void addOnBreadcrumb(OnBreadcrumbCallback callback) {
        if (callback != null) {
            onBreadcrumbCallbacks.add(callback);
        }
    }
}
