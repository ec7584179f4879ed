/*
 * Works out and caches, per log ID, the paths of the trace file and its temporary counterpart. A
 * config with a null or empty ID shares the "logid" slot. Paths sit under an override directory
 * when setExternalStorageLogDir has set one, else under the public external storage directory plus
 * ROOT_DIR. The static methods are synchronized on the class, so caches and override change
 * together, and setting the override clears both caches so later paths follow it. Only paths are
 * built; no directory or file is created here.
 */
package com.dortefen.client.core.trace;

import android.os.Environment;

import com.dortefen.bangjob.common.logger.configs.ILogConfig;
import com.dortefen.client.core.logger.core.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LogFileConfig {

    /**
     * Relative to the public external storage directory, used only when no override directory is
     * set.
     */
    private static final String ROOT_DIR = "58bangjob" + File.separator + "log";
    private static final String TRACE_FILE_NAME = "trace.log";
    private static final String TEMP_TRACE_FILE_NAME = "trace_temp.log";

    private static String externalStorageLogDir;
    private static Map<String, String> traceFIleMap;
    private static Map<String, String> tempTraceFIleMap;

    public static synchronized String getTraceFilePath(ILogConfig config) {
    	String logid = "logid";
    	if(config != null && config.getLogID() != null && !config.getLogID().isEmpty()){
    		logid = config.getLogID();
    	}
    	if(traceFIleMap == null){
    		traceFIleMap = new HashMap<String, String>();
    	}
    	// Each ID's path is computed once and reused until the cache is cleared, e.g. ID "abc"
    	// without override gives the public storage directory followed by
    	// 58bangjob/log/abc/trace.log.
    	if(!traceFIleMap.containsKey(logid)){
            String logDir = ROOT_DIR + File.separator + logid;
            File file = logDir(logid, logDir);
            traceFIleMap.put(logid, file.getPath() + File.separator + TRACE_FILE_NAME);
    	}
    	Logger.d("newlogger", "traceFile ====> " + traceFIleMap.get(logid));
        return traceFIleMap.get(logid);
    }

    /**
     * Moves the log root to the given directory, for every path asked for afterwards.
     */
    public static synchronized void setExternalStorageLogDir(String dir) {
        externalStorageLogDir = dir;
        // Dropping the caches makes the next lookups rebuild their paths under the new root.
        traceFIleMap = null;
        tempTraceFIleMap = null;
    }

    /**
     * The logDir argument is used only in the fallback; with an override the directory is
     * override/logid, without ROOT_DIR.
     */
    private static File logDir(String logid, String logDir) {
        if (externalStorageLogDir != null && !externalStorageLogDir.isEmpty()) {
            return new File(externalStorageLogDir, logid);
        }
        return Environment.getExternalStoragePublicDirectory(logDir);
    }

    /**
     * Same lookup as getTraceFilePath with its own cache, so both files land in the same
     * directory.
     */
    public static synchronized String getTempTraceFilePath(ILogConfig config) {
    	String logid = "logid";
    	if(config != null && config.getLogID() != null && !config.getLogID().isEmpty()){
    		logid = config.getLogID();
    	}
    	if(tempTraceFIleMap == null){
    		tempTraceFIleMap = new HashMap<String, String>();
    	}
    	if(!tempTraceFIleMap.containsKey(logid)){
            String logDir = ROOT_DIR + File.separator + logid;
            File file = logDir(logid, logDir);
            tempTraceFIleMap.put(logid, file.getPath() + File.separator + TEMP_TRACE_FILE_NAME);
    	}
    	Logger.d("newlogger", "tempTraceFile ====> " + tempTraceFIleMap.get(logid));
        return tempTraceFIleMap.get(logid);
    }

}
