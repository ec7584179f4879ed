/*
 * Holds the client type, the upload endpoints and interval, and lazily computed paths of the trace
 * file and its temp file inside the app's log directory.
 */
package com.dortefen.bangjob.common.trace.logger;

import android.content.Context;

import java.io.File;

public class TraceLoggerConfig {

    public static final String CLIENT_TYPE = "jobandroid";

    private final static String ROOT_DIR = "58bangjob" + File.separator + "log";

    private final static String TEMP_TRACE_FILE_NAME = "trace_logger_temp.log";

    public static final String LOG_BAT_UPLOAD_URL = "https://logs.example/logreport/batup";

    public static final String LOG_UPLOAD_URL = "https://logs.example/logreport/up?s=1";

    /**
     * 1000 × 60 × 20 = 1,200,000 ms, or 20 minutes; it is not final, and TraceLoggerImpl picks up
     * a changed value on its next trace call.
     */
    public static int LOG_UPLOAD_INTERVAL = 1000 * 60 * 20;
    private static String mTempTraceFilePath;

    public TraceLoggerConfig() {
    }

    private static String mTraceFilePath;
    private final static String TRACE_FILE_NAME = "trace_logger.log";

    /**
     * The path is cached on first use, so later calls ignore their context argument.
     */
    public static String getTraceFilePath(Context context) {
        if (null == mTraceFilePath) {
            File sdDir = getLogDir(context);
            mTraceFilePath = sdDir.getPath() + File.separator + TRACE_FILE_NAME;
        }
        return mTraceFilePath;
    }

    private static File getLogDir(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the same
        // relative directory under internal storage is used instead.
        File dir = context.getExternalFilesDir(ROOT_DIR);
        if (null == dir) {
            dir = new File(context.getFilesDir(), ROOT_DIR);
        }
        return dir;
    }

    public static String getTempTraceFilePath(Context context) {
        if (null == mTempTraceFilePath) {
            File sdDir = getLogDir(context);
            mTempTraceFilePath = sdDir.getPath() + File.separator + TEMP_TRACE_FILE_NAME;
        }
        return mTempTraceFilePath;
    }
}
