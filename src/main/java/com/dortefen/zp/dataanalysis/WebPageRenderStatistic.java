package com.dortefen.zp.dataanalysis;

import android.app.Activity;
import android.os.SystemClock;

import com.dortefen.zp.dataanalysis.utils.CommUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 网页容器渲染耗时统计：记录容器创建、容器初始化完成、页面加载完成的时刻，页面通过 H5 取回
 */
public final class WebPageRenderStatistic {

  private static final WebPageRenderStatistic INSTANCE = new WebPageRenderStatistic();

  private final Map<Activity, Map<String, Long>> records = new WeakHashMap<>();

  private WebPageRenderStatistic() {
  }

  public static WebPageRenderStatistic getInstance() {
    return INSTANCE;
  }

  public synchronized void onWebPageCreate(Activity activity) {
    Map<String, Long> times = new HashMap<>();
    times.put("create", SystemClock.elapsedRealtime());
    records.put(activity, times);
  }

  public synchronized void onVesselInitSuccess(Activity activity) {
    mark(activity, "vesselInit");
  }

  public synchronized void onWebPageFinished(Activity activity) {
    mark(activity, "pageFinished");
  }

  /**
   * 取出该页面的耗时（相对容器创建的毫秒数）并清除；没有记录时返回 null
   */
  public synchronized Map<String, String> getWebVesselInitDataAndRemove(Activity activity) {
    Map<String, Long> times = records.remove(activity);
    if (times == null || !times.containsKey("create")) {
      return null;
    }
    long create = times.get("create");
    Map<String, String> data = new HashMap<>();
    data.put("page", CommUtils.getClassName(activity));
    for (Map.Entry<String, Long> entry : times.entrySet()) {
      if (!"create".equals(entry.getKey())) {
        data.put(entry.getKey() + "Cost", String.valueOf(entry.getValue() - create));
      }
    }
    return data;
  }

  private void mark(Activity activity, String key) {
    Map<String, Long> times = records.get(activity);
    if (times != null && !times.containsKey(key)) {
      times.put(key, SystemClock.elapsedRealtime());
    }
  }
}
