/*
 * Finds a process name for a pid by scanning the running app processes that ActivityManager
 * reports, reached through the App application context. It returns the first matching entry's
 * processName, or an empty string when no entry has that pid.
 */
package com.dortefen.bangjob.common.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import com.dortefen.bangjob.App;

import java.util.Iterator;
import java.util.List;

public final class ProcessUtils {

  private ProcessUtils() {
    // Hide constructor
  }


  public static String getProcessName(int pid) {
    String pName = "";

    ActivityManager activityManager = (ActivityManager) App.getApp().getApplicationContext()
        .getSystemService(Context.ACTIVITY_SERVICE);

    List<RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();

    RunningAppProcessInfo processInfo;
    for (Iterator<RunningAppProcessInfo> it = processes.iterator(); it.hasNext(); ) {
      processInfo = it.next();
      if (processInfo.pid == pid) {
        pName = processInfo.processName;
        break;
      }

    }

    return pName;
  }

}
