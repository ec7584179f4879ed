package com.rentafen.crashreport;

import android.content.Context;
import android.os.SystemClock;

import com.rentafen.crashreport.collector.AppWithState;
import com.rentafen.crashreport.collector.Breadcrumb;
import com.rentafen.crashreport.collector.BreadcrumbType;
import com.rentafen.crashreport.collector.DeviceWithState;
import com.rentafen.crashreport.collector.SeverityReason;
import com.rentafen.crashreport.network.DefaultDelivery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * Captures errors and breadcrumbs and sends reports; built once by CrashReport.start.
 */
public class Client {
    final ImmutableConfig immutableConfig;
    final Logger logger;
    private final Context appContext;
    private final Connectivity connectivity;
    private final Metadata metadata = new Metadata();
    private final ConcurrentLinkedDeque<Breadcrumb> breadcrumbs = new ConcurrentLinkedDeque<>();
    private final Notifier notifier = new Notifier();
    private final long startRealtime = SystemClock.elapsedRealtime();
    private volatile User user;

    Client(Context androidContext, Configuration configuration) {
        Context context = androidContext.getApplicationContext();
        appContext = context != null ? context : androidContext;
        immutableConfig = new ImmutableConfig(configuration);
        logger = immutableConfig.getLogger();
        connectivity = new Connectivity(appContext);
        AESUtil.setKey(immutableConfig.getApiKey());
        if (immutableConfig.getAutoDetectErrors()) {
            new ExceptionHandler(this, logger).openUncaughtHandler();
        }
        sendSession();
    }

    void reportCustomData(String key, String value) {
        metadata.addMetadata("custom", key, value);
    }

    void reportDeviceInfo(String json) {
        metadata.addMetadata("device", "info", json);
    }

    void setUser(String name) {
        user = new User(name);
    }

    User getUser() {
        return user;
    }

    void leaveBreadcrumb(String message) {
        leaveBreadcrumb(message, Collections.<String, Object>emptyMap(), BreadcrumbType.MANUAL);
    }

    /**
     * Any OnBreadcrumbCallback returning false drops the breadcrumb; the oldest ones go once
     * maxBreadcrumbs is passed.
     */
    void leaveBreadcrumb(String message, Map<String, Object> metadata, BreadcrumbType type) {
        Breadcrumb breadcrumb = new Breadcrumb(message, type, metadata, new Date());
        for (OnBreadcrumbCallback callback : immutableConfig.getOnBreadcrumbCallbacks()) {
            try {
                if (!callback.onBreadcrumb(breadcrumb)) {
                    return;
                }
            } catch (Throwable t) {
                logger.w("OnBreadcrumbCallback threw an exception", t);
            }
        }
        breadcrumbs.add(breadcrumb);
        while (breadcrumbs.size() > immutableConfig.getMaxBreadcrumbs()) {
            breadcrumbs.pollFirst();
        }
    }

    List<Breadcrumb> getBreadcrumbs() {
        return new ArrayList<>(breadcrumbs);
    }

    void notifyHandledException(Throwable exc) {
        notify(exc, SeverityReason.newInstance(SeverityReason.REASON_HANDLED_EXCEPTION), new Metadata());
    }

    void notifyUnhandledException(Throwable exc, Metadata metadata, String severityReasonType) {
        notify(exc, SeverityReason.newInstance(severityReasonType), metadata);
    }

    /**
     * An unhandled error is sent on the calling thread, since the process ends after it; others
     * are sent in the background. Any OnErrorCallback returning false stops the report.
     */
    private void notify(Throwable exc, SeverityReason reason, Metadata eventMetadata) {
        if (exc == null) {
            return;
        }
        Metadata merged = metadata.copy();
        if (eventMetadata != null) {
            merged.merge(eventMetadata);
        }
        Event event = new Event(exc, reason, merged, user, getBreadcrumbs(), logger);
        for (OnErrorCallback callback : immutableConfig.getOnErrorCallbacks()) {
            try {
                if (!callback.onError(event)) {
                    return;
                }
            } catch (Throwable t) {
                logger.w("OnErrorCallback threw an exception", t);
            }
        }
        final EventPayload payload = new EventPayload(immutableConfig.getApiKey(), event, notifier);
        if (event.isUnhandled()) {
            deliver(payload);
        } else {
            try {
                Async.run(new Runnable() {
                    @Override
                    public void run() {
                        deliver(payload);
                    }
                });
            } catch (Exception e) {
                logger.w("Exceeded max queue count, dropping event");
            }
        }
        leaveBreadcrumb(exc.getClass().getName(), Collections.<String, Object>emptyMap(), BreadcrumbType.ERROR);
    }

    private void deliver(EventPayload payload) {
        new DefaultDelivery(connectivity, logger).deliver(payload, immutableConfig.getNotifyDeliveryParams());
    }

    private void sendSession() {
        final Session session = new Session(immutableConfig, logger);
        session.setApp(new AppWithState(immutableConfig.getApiKey(), immutableConfig.getAppVersion(),
                immutableConfig.getChannel(), SystemClock.elapsedRealtime() - startRealtime));
        session.setDevice(new DeviceWithState(Runtime.getRuntime().freeMemory(), System.currentTimeMillis()));
        try {
            Async.run(new Runnable() {
                @Override
                public void run() {
                    new DefaultDelivery(connectivity, logger).deliver(session, immutableConfig.getSessionDeliveryParams());
                }
            });
        } catch (Exception e) {
            logger.w("Exceeded max queue count, dropping session");
        }
    }
}
