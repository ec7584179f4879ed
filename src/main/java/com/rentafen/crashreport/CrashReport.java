package com.rentafen.crashreport;

import android.content.Context;
import android.text.TextUtils;

import com.rentafen.crashreport.collector.Breadcrumb;
import com.rentafen.crashreport.collector.BreadcrumbType;
import com.rentafen.crashreport.nativecrash.NativeCrashThrowable;

import java.util.List;
import java.util.Map;

/**
 * CrashReport is a Java error and exception reporter. It automatically captures
 * Java crashes and exceptions thrown within your Java tasks.
 *
 * <p>
 * To get started, initialize the crashReport client from inside your
 * Application's onCreate method:
 *
 * <pre>
 * <code>
 * {@literal @}Override
 * public void onCreate() {
 *   super.onCreate();
 *   CrashReport.start(getApplicationContext(), "YOUR-API-KEY");
 * }
 * </code>
 * </pre>
 * </p>
 *
 * <p>
 * The API provides functionality to log breadcrumbs and associate a user with a
 * crash for a more detailed diagnosis of each Java crash.
 * </p>
 */
public final class CrashReport {

  private CrashReport() {
  }

  private static final Object lock = new Object();
  /**
   * Written only under lock by start. Readers copy it to a local first, so the null check and the
   * call use the same reference. Before start, every public method is a no-op or returns null.
   */
  private static Client client;

  /**
   * Initialize the crashReport for logging Java uncaught crashes. Uncaught crashes
   * will be reported to crashReport.
   *
   *
   * @param androidContext a reference to the current Android context
   * @param apiKey         crashReport API key
   * @return instance of the crashReport.
   */
  public static Client start(Context androidContext, String apiKey) {
    Configuration config = new Configuration(apiKey);
    return start(androidContext, config);
  }

  /**
   * Initialize the crashReport for logging Java uncaught exceptions. Uncaught exceptions
   * will be reported to crashReport.
   *
   *
   * @param androidContext a reference to the current Android context
   * @param config         crashReport client configuration
   * @return instance of the crashReport.
   */
  public static Client start(Context androidContext, Configuration config) {
    // Only the first start builds a Client. Later calls log a warning and return the existing
    // client, so their config is ignored.
    synchronized(lock) {
      if (client == null) {
        client = new Client(androidContext, config);
      } else {
        logClientInitWarning();
      }
    }
    return client;
  }

  private static void logClientInitWarning() {
    if (client != null) {
      client.logger.w("Multiple CrashReport.start calls detected. Ignoring.");
    }
  }

  public static void reportCustomData(String key, String value) {
    // TextUtils.isEmpty treats null and "" alike, so either one drops the pair silently.
    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
      return;
    }
    Client cr = client;
    if (cr != null) {
      cr.reportCustomData(key, value);
    }
  }

  public static void reportDeviceInfo(String json) {
    if (TextUtils.isEmpty(json)) {
      return;
    }
    Client cr = client;
    if (cr != null) {
      cr.reportDeviceInfo(json);
    }
  }

  public static void notify(Throwable exc) {
    Client cr = client;
    if (cr != null) {
      cr.notifyHandledException(exc);
    }
  }

  public static void notifyUnhandledNativeException(NativeCrashThrowable throwable, Metadata metadata,String nativeTid) {
    Client cr = client;
    if (cr != null) {
      cr.notifyUnhandledException(throwable,metadata,nativeTid);
    }
  }

  public static void setUser(String name) {
    Client cr = client;
    if (cr != null) {
      cr.setUser(name);
    }
  }
  /**
   * Returns null before start, so callers must check for it.
   */
  public static User getUser() {
    Client cr = client;
    if (cr != null) {
      return cr.getUser();
    }
    return null;
  }

  public static void leaveBreadcrumb(String message) {
    Client cr = client;
    if (cr != null) {
      cr.leaveBreadcrumb(message);
    }
  }
  public static void leaveBreadcrumb(String message, Map<String, Object> metadata, BreadcrumbType type) {
    Client cr = client;
    if (cr != null) {
      cr.leaveBreadcrumb(message, metadata, type);
    }
  }

  /**
   * Returns null before start, not an empty list.
   */
  public static List<Breadcrumb> getBreadcrumbs() {
    Client cr = client;
    if (cr != null) {
      return cr.getBreadcrumbs();
    }
    return null;
  }
}
