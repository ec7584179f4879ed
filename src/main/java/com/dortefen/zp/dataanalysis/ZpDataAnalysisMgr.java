package com.dortefen.zp.dataanalysis;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.dortefen.zp.dataanalysis.data.AppStartDurationData;
import com.dortefen.zp.dataanalysis.data.IData;
import com.dortefen.zp.dataanalysis.data.PageRenderDurationData;
import com.dortefen.zp.dataanalysis.utils.CommUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 启动与页面渲染耗时统计：按页面生命周期计时，每得到一条数据交给 DataListener
 * 冷启动从 init 算起；温启动从进程内无页面时新建页面算起；热启动从回到前台算起；都到第一个 onResume 为止
 */
public final class ZpDataAnalysisMgr {

  public interface DataListener {
    void onData(IData data);
  }

  private static final ZpDataAnalysisMgr INSTANCE = new ZpDataAnalysisMgr();

  private final Map<Activity, Long> createTimes = new WeakHashMap<>();
  private DataListener dataListener;
  private boolean inited;
  private int startedCount;
  private int aliveCount;
  private int pendingStartType;
  private long pendingStartTime;

  private ZpDataAnalysisMgr() {
  }

  public static ZpDataAnalysisMgr getInstance() {
    return INSTANCE;
  }

  public void setDataListener(DataListener listener) {
    this.dataListener = listener;
  }

  /**
   * 只在主进程生效，重复调用无效
   */
  public synchronized void init(Application application) {
    if (inited || application == null || !CommUtils.isMainProcess(application)) {
      return;
    }
    inited = true;
    pendingStartType = AppStartDurationData.COLD;
    pendingStartTime = SystemClock.uptimeMillis();
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onCreated(activity);
      }

      @Override
      public void onActivityStarted(Activity activity) {
        onStarted();
      }

      @Override
      public void onActivityResumed(Activity activity) {
        onResumed(activity);
      }

      @Override
      public void onActivityPaused(Activity activity) {
      }

      @Override
      public void onActivityStopped(Activity activity) {
        synchronized (ZpDataAnalysisMgr.this) {
          startedCount = Math.max(0, startedCount - 1);
        }
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        synchronized (ZpDataAnalysisMgr.this) {
          aliveCount = Math.max(0, aliveCount - 1);
          createTimes.remove(activity);
        }
      }
    });
  }

  private synchronized void onCreated(Activity activity) {
    long now = SystemClock.uptimeMillis();
    createTimes.put(activity, now);
    if (aliveCount == 0 && pendingStartType == 0) {
      pendingStartType = AppStartDurationData.WARM;
      pendingStartTime = now;
    }
    aliveCount++;
  }

  private synchronized void onStarted() {
    if (startedCount == 0 && pendingStartType == 0) {
      pendingStartType = AppStartDurationData.HOT;
      pendingStartTime = SystemClock.uptimeMillis();
    }
    startedCount++;
  }

  private void onResumed(Activity activity) {
    long now = SystemClock.uptimeMillis();
    String page = CommUtils.getClassName(activity);
    IData render = null;
    IData start = null;
    synchronized (this) {
      Long created = createTimes.remove(activity);
      if (created != null) {
        render = new PageRenderDurationData(page, now - created);
      }
      if (pendingStartType != 0) {
        start = new AppStartDurationData(pendingStartType, now - pendingStartTime, page);
        pendingStartType = 0;
      }
    }
    dispatch(render);
    dispatch(start);
  }

  private void dispatch(IData data) {
    DataListener listener = dataListener;
    if (data != null && listener != null) {
      listener.onData(data);
    }
  }
}
