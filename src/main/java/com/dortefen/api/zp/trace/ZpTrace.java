/*
 * Builds one trace event in a fluent chain. build wraps a page, an action id and a tag id in
 * ZpTraceData, and the with and append methods fill fields on it. trace or traceFire then hands
 * the data to the ITraceSupport service found through ServiceProvider. Each ZpTrace reports at
 * most once, because the data is marked used after the first send.
 */
package com.dortefen.api.zp.trace;

import android.text.TextUtils;

import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ZpTrace {
  private final ZpTraceData data;
  /**
   * Keys collected by appendEx1Json; they are turned into data.ex1 only at send time.
   */
  private JSONObject ex1Json;

  private ZpTrace(ZpTraceData traceData) {
    this.data = traceData;
  }

  /**
   * 业务方调用该 API，一般是页面任何一个生命周期
   * @param page 数据转换 page
   * @param actionId actionId
   * @param tagId tagId
   * @return ZpTrace，用于连续调用
   */
  public static ZpTrace build(ITracePage page, String actionId, String tagId) {
    return new ZpTrace(new ZpTraceData(page, actionId, tagId));
  }

  /**
   * 启动上报任务
   */
  public static void startReportService() {
    ITraceSupport support = ServiceProvider.getService(ITraceSupport.class);
    support.startReportService();
  }

  public void trace() {
    _trace(false);
  }

  public void traceFire() {
    _trace(true);
  }

  private void _trace(boolean fire) {
    // Later trace or traceFire calls on the same instance return here without sending.
    if (data._isUsed) {
      return;
    }

    try {
      // An explicit withEx1 value wins: the collected JSON replaces ex1 only when ex1 is null or
      // empty.
      if (ex1Json != null && TextUtils.isEmpty(data.ex1)) {
        data.ex1 = ex1Json.toString();
        ex1Json = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    ITraceSupport support = ServiceProvider.getService(ITraceSupport.class);
    support.trace(fire, data.getPage(), data);
    // The data is marked used only after the service call returns, so an exception from the
    // service leaves the data sendable again.
    data._isUsed = true;
  }

  /**
   * 上报字段 ex1，需要上报其他参数时可调用
   * @param ex1 ex1参数
   * @return ZpTrace
   */
  public ZpTrace withEx1(String ex1) {
    data.ex1 = ex1;
    return this;
  }

  /**
   * 扩展字段上报，自行构建对应的json
   * @param key key
   * @param value value
   * @return ZpTrace
   */
  public ZpTrace appendEx1Json(String key, Object value) {
    if (TextUtils.isEmpty(key)) {
      return this;
    }
    try {
      if (ex1Json == null) {
        ex1Json = new JSONObject();
      }
      // JSONObject.put with a null value removes the key, and a repeated key keeps the last value.
      // A JSONException, such as one for NaN, is only printed.
      ex1Json.put(key, value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return this;
  }

  /**
   * 扩展字段map上报
   * @param map 从map转换为浅层的json
   * @return ZpTrace
   */
  public ZpTrace appendEx1Json(Map<String, Object> map) {
    // Each entry goes through the single-key method, so entries with empty keys are skipped.
    if (map != null && !map.isEmpty()) {
      for (Map.Entry<String, Object> entry : map.entrySet()) {
        appendEx1Json(entry.getKey(), entry.getValue());
      }
    }
    return this;
  }

  /**
   * 上报字段 ex2，需要上报其他参数时可调用
   * @param ex2 ex2参数
   * @return ZpTrace
   */
  public ZpTrace withEx2(String ex2) {
    data.ex2 = ex2;
    return this;
  }

  public ZpTrace withEx3(String ex3) {
    data.ex3 = ex3;
    return this;
  }

  public ZpTrace withEx4(String ex4) {
    data.ex4 = ex4;
    return this;
  }

  public ZpTrace withEx5(String ex5) {
    data.ex5 = ex5;
    return this;
  }

  public ZpTrace withEx6(String ex6) {
    data.ex6 = ex6;
    return this;
  }

  public ZpTrace withEx7(String ex7) {
    data.ex7 = ex7;
    return this;
  }

  public ZpTrace withEx8(String ex8) {
    data.ex8 = ex8;
    return this;
  }

  /**
   * 合并扩展字段 map
   * @param map map
   * @return ZpTrace
   */
  public ZpTrace withExtMap(Map<String, Object> map) {
    if (map == null) {
      return this;
    }
    if (data.extMap == null) {
      // The first map is copied, so later changes to the caller's map do not reach the data. Later
      // maps are merged, and their keys overwrite earlier ones.
      data.extMap = new HashMap<>(map);
    } else {
      data.extMap.putAll(map);
    }
    return this;
  }

  /**
   * 向map中增加键值对
   * @param k k
   * @param v v
   * @return ZPTrace，用于链式调用
   */
  public ZpTrace addExMapKV(String k, Object v) {
    if (TextUtils.isEmpty(k)) {
      return this;
    }
    if (data.extMap == null) {
      data.extMap = new HashMap<>();
    }
    data.extMap.put(k, v);
    return this;
  }

  /**
   * 业务自定义tag
   * @param businessTag businessTag
   * @return ZpTrace
   */
  public ZpTrace withBusinessTag(String businessTag) {
    data.businessTag = businessTag;
    return this;
  }

}
