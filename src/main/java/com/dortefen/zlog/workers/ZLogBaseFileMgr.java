/*
 * Keeps the list of log file records behind a file manager and persists it as JSON in config.cfg
 * under the cache folder. onInit must run first: it stores the worker and folders and loads the
 * list, after which getCurAvailableLogFileInfo returns the open record's name prefix, creating a
 * record if none exists. Records with end set to -1 are open; switchNewLogInfo closes the open one
 * and appends a new one, and getAndDeleteOldLogRecordData pulls the closed ones out. Each add or
 * removal of records rewrites the whole config file.
 */
package com.dortefen.zlog.workers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.dortefen.zlog.ZLog;
import com.dortefen.zlog.ZLogDebug;
import com.dortefen.zlog.abs.IZLogAppEnv;
import com.dortefen.zlog.abs.IZLogFileMgr;
import com.dortefen.zlog.entity.LogFileDesc;
import com.dortefen.zlog.utils.DateUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * 基础logMgr
 */
public abstract class ZLogBaseFileMgr implements IZLogFileMgr {

    private static final String TAG = "ZLogBaseFileMgr";
    protected ZLogBaseWorker mWorker;
    protected File mWorkRootDir;
    protected File mWorkCacheDir;
    protected LogConfigData mConfigData;

    protected void onInit(ZLogBaseWorker worker, File workRootDir, File workCacheDir) {
        mWorker = worker;
        mWorkRootDir = workRootDir;
        mWorkCacheDir = workCacheDir;
        mConfigData = new LogConfigData(new File(mWorkCacheDir, "config.cfg"));
    }

    /**
     * Null when no app environment is registered, so records may carry no uid.
     */
    protected String getUid() {
        IZLogAppEnv appEnv = ZLog.getAppEnv();
        return appEnv != null ? appEnv.getUid() : null;
    }

    /**
     * A random UUID has 32 hex digits once the dashes are removed; the first 16 become the name,
     * so it never contains an underscore, which the later splitting of file names on "_" relies
     * on.
     */
    protected static String generateUniqueFileName() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    protected boolean needUploadLog() {
        return true;
    }

    /**
     * Reuses the open record if there is one; otherwise a new one is created and persisted, so the
     * result always has a name prefix.
     */
    protected ZLogFileInfo getCurAvailableLogFileInfo() {
        LogFileDesc mLastLogInfo = mConfigData.getLast();
        if (mLastLogInfo == null) {
            mLastLogInfo = mConfigData.switchNewLogInfo();
        }
        return new ZLogFileInfo(mWorkCacheDir.getAbsolutePath(), mWorkRootDir.getAbsolutePath(), mLastLogInfo.namePrefix);
    }

    public class LogConfigData {
        /**
         * Read directly by subclasses; records stay in the order they were added.
         */
        public List<LogFileDesc> mInfoList = new ArrayList<>();

        private File mConfigFile;

        LogConfigData(File configFile) {
            mConfigFile = configFile;

            List<LogFileDesc> infos = loadLogRecordFromConfig(mConfigFile);
            if (infos != null && !infos.isEmpty()) {
                mInfoList.addAll(infos);
            }
        }

        public synchronized void add(LogFileDesc info) {
            mInfoList.add(info);
            update();
        }

        private synchronized void update() {
            saveLogRecordConfig(mInfoList, mConfigFile);
        }

        /**
         * Returns the first record with end -1, scanning in insertion order. A missing uid is
         * filled from the app environment on the record itself, but only reaches disk on the next
         * save.
         */
        public LogFileDesc getLast() {
            LogFileDesc last = null;
            for (LogFileDesc info : mInfoList) {
                if (info.end == -1) {
                    last = info;
                    break;
                }
            }

            if (last != null && TextUtils.isEmpty(last.uid)) {
                IZLogAppEnv appEnv = ZLog.getAppEnv();
                if (appEnv != null) {
                    last.uid = appEnv.getUid();
                }
            }

            return last;
        }

        public LogFileDesc switchNewLogInfo() {
            ZLogDebug.d(TAG, "switchNewLogInfo");
            // The old record's end and the new record's start share one timestamp, so consecutive
            // records cover adjacent time ranges.
            long curTime = DateUtils.getCurTime();
            LogFileDesc last = getLast();
            if (last != null) {
                last.end = curTime;
                ZLogDebug.d(TAG, "switchNewLogInfo old==>" + last.namePrefix);
            }

            LogFileDesc info = new LogFileDesc();
            info.start = curTime;
            info.namePrefix = generateUniqueFileName();
            info.uid = getUid();
            ZLogDebug.d(TAG, "switchNewLogInfo new==>" + info.namePrefix);

            // add also saves, so the closed old record and the new one reach disk in one write.
            this.add(info);
            return info;
        }

        /**
         * Moves every closed record (end not -1) into the returned list and drops it from the
         * config; the file is rewritten only when something was removed, and an empty list is
         * returned otherwise.
         */
        public List<LogFileDesc> getAndDeleteOldLogRecordData() {
            List<LogFileDesc> infos = new ArrayList<>();
            Iterator<LogFileDesc> iterator = mInfoList.iterator();
            while (iterator.hasNext()) {
                LogFileDesc next = iterator.next();
                if (next.end != -1) {
                    infos.add(next);
                    iterator.remove();
                }
            }

            if (!infos.isEmpty()) {
                update();
            }
            return infos;
        }

        // 拷贝后返回
        public List<LogFileDesc> getAllLogRecordList() {
            return new ArrayList<>(mInfoList);
        }

        // 从本地载入日志配置
        private List<LogFileDesc> loadLogRecordFromConfig(File configFile) {
            // Stays null when the file is missing or not valid JSON, which leaves the list empty.
            List<LogFileDesc> infoList = null;

            if (configFile != null && configFile.exists()) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(configFile));
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<LogFileDesc>>() {
                    }.getType();
                    infoList = gson.fromJson(reader, type);
                } catch (FileNotFoundException | JsonParseException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return infoList;
        }

        // 保存日志配置到本地
        private boolean saveLogRecordConfig(List<LogFileDesc> records, File configFile) {
            // Overwrites the whole file with the given list; returns false on an I/O error.
            boolean result = false;
            FileWriter writer = null;
            try {
                writer = new FileWriter(configFile);
                Gson gson = new Gson();
                gson.toJson(records, writer);
                writer.flush();
                writer.close();
                result = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }
    }

}
