/*
 * Holds the trace logging constants and builds the two log file paths under a public external
 * storage directory. Each path is computed on its first request and cached in a static field, so
 * later calls return the same string. The trace file and the temp file sit in the same directory,
 * which lets the upload service move one onto the other with a plain rename.
 */
package com.dortefen.bangjob.common.trace;

import android.content.Context;
import android.os.Environment;

import com.dortefen.client.hotfix.Hack;

import java.io.File;

public class TraceConfig {



	public static final String CLIENT_TYPE = "jobandroid";

	public static final String LOG_UPLOAD_URL = "https://log.example/logreport/up?s=1";

	public static final String LOG_BAT_UPLOAD_URL = "https://log.example/logreport/batup";

	/**
	 * The default 20 * 60 * 1000 is 1,200,000 ms, or 20 minutes; it is not final because the
	 * upload service overwrites it from the server reply.
	 */
	public static int LOG_UPLOAD_INTERVAL = 20 * 60 * 1000; // 单位：毫秒

	private static String mTraceFilePath;

	private static final String TEMP_TRACE_FILE_NAME = "trace_temp.log";

	private static String mTempTraceFilePath;


	private static final String ROOT_DIR = "58bangjob" + File.separator + "log";
	
	private static final String TRACE_FILE_NAME = "trace" + ".log";

	public TraceConfig() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public static String getTraceFilePath(Context context) {
		if (mTraceFilePath == null) {
			File rootDir = Environment.getExternalStoragePublicDirectory(ROOT_DIR);
			mTraceFilePath = rootDir.getPath() + File.separator+ TRACE_FILE_NAME;
		}
		return mTraceFilePath;
	}

	public static String getTempTraceFilePath(Context context) {
		if (mTempTraceFilePath == null) {
			File rootDir = Environment.getExternalStoragePublicDirectory(ROOT_DIR);
			mTempTraceFilePath = rootDir.getPath() + File.separator+ TEMP_TRACE_FILE_NAME;
		}
		return mTempTraceFilePath;
	}
}
