package com.dortefen.zp.dataanalysis.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class ProcessUtils {
  private ProcessUtils() {
  }

  /**
   * 当前进程名与包名相同即为主进程
   */
  public static boolean isMainProcess(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
    if (processes == null) {
      return false;
    }
    int pid = android.os.Process.myPid();
    for (ActivityManager.RunningAppProcessInfo info : processes) {
      if (info.pid == pid) {
        return context.getPackageName().equals(info.processName);
      }
    }
    return false;
  }
}
