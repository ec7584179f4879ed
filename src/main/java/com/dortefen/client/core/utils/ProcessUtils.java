/*
 * Finds a process name by pid by scanning ActivityManager's list of running app processes. It
 * returns an empty string when context is null or no entry matches.
 */
package com.dortefen.client.core.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class ProcessUtils {
	private ProcessUtils() {
	}

	/**
	 * @param context
	 * @param pid 进程id
	 * @return 对应pid的进程名，找不到时返回空串
	 */
	public static String getProcessName(Context context, int pid) {
		String processName = "";
		if (context != null) {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (info.pid == pid) {
					processName = info.processName;
					break;
				}
			}
		}

		return processName;
	}
}
