/*
 * Manages daily log files named by a random prefix and the day: getLogFileInfo decides whether the
 * writer needs a new file, either on request or when the open record is from an earlier day or
 * belongs to another uid. Closed records are packed with their .xlog files and a JSON info.txt
 * into a zip under zlogupload/, which both upload and export return, while getNeedUploadLogFiles
 * lists zips already there. checkLogFile reports the size of the latest earlier day's logs,
 * deletes .mmap2 cache files that no record names, and removes .xlog files older than the
 * configured hours.
 */
package com.dortefen.zlog.workers.log;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.zlog.ZLogDebug;
import com.dortefen.zlog.abs.IZLogDebug;
import com.dortefen.zlog.abs.IZLogFileMgr;
import com.dortefen.zlog.entity.LogFileDesc;
import com.dortefen.zlog.utils.DateUtils;
import com.dortefen.zlog.utils.FileUtils;
import com.dortefen.zlog.utils.ZipUtils;
import com.dortefen.zlog.workers.ZLogBaseFileMgr;
import com.dortefen.zlog.workers.ZLogBaseWorker;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 增加了配置文件的使用，
 * 记录了日志文件的创建时间、文件名称前缀
 */
public class DefCommLogFileMgr extends ZLogBaseFileMgr {

    private static final String TAG = "FileMgr";

    @Override
    protected void onInit(ZLogBaseWorker worker, File workRootDir, File workCacheDir) {
        super.onInit(worker, workRootDir, workCacheDir);
    }

    @Override
    public IZLogFileMgr.ZLogFileInfo getLogFileInfo(boolean forceSwitch) {
        if (forceSwitch) {//强制切日志
            switchNewLogInfo();
        } else {
            if (isNeedSwitchLogFile()) {//判断日志是否需要切换
                switchNewLogInfo();
            }
        }

        return getCurAvailableLogFileInfo();
    }

    @Override
    public List<LogFileDesc> getCurUploadLogFiles() {
        // Always returns one entry, built from the new zip, which is null when no closed record
        // had a file or the zip failed.
        List<LogFileDesc> results = new ArrayList<>();
        File file = zipLastLogFiles();
        results.add(new LogFileDesc(file));
        return results;
    }

    @Override
    public List<LogFileDesc> getNeedUploadLogFiles() {
        // Each zip left in the upload folder by earlier calls becomes one entry.
        File[] files = getUnUploadLogZipFiles();
        List<LogFileDesc> results = new ArrayList<>();
        for (File file : files) {
            results.add(new LogFileDesc(file));
        }
        return results;
    }

    @Override
    public List<LogFileDesc> exportLogFiles() {
        return getCurUploadLogFiles();
    }

    private int getLogSaveIndateHours() {
        return mWorker.getConfig().getLogSaveIndateHours();
    }

    @Override
    public void checkLogFile() {
        countAndNotifyLastDayLogFilesSize();
        cleanXLogMMAPFile();

        removeOverdueXLogFiles();
    }

    private File getUploadDir() {
        File file = new File(mWorkRootDir, "zlogupload/");
        FileUtils.mkDirsIfNot(file);
        return file;
    }

    // 清除不在记录中的mmap文件
    private void cleanXLogMMAPFile() {
        // Every record, open or closed, keeps its mmap2 file; e.g. records abc and def keep
        // abc.mmap2 and def.mmap2, and a leftover xyz.mmap2 is deleted.
        final Set<String> recordFileNames = new HashSet<>();
        for (LogFileDesc fileInfo : mConfigData.mInfoList) {
            recordFileNames.add(fileInfo.namePrefix + ".mmap2");
        }

        File[] deleteFiles = mWorkCacheDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                String fileName = pathname.getName();

                ZLogDebug.d(TAG, "cleanXLogMMAPFile scan file name-->" + fileName);

                return fileName.endsWith(".mmap2") && !recordFileNames.contains(fileName);
            }
        });

        FileUtils.remove(deleteFiles);
    }

    // 清理过期文件
    private void removeOverdueXLogFiles() {
        // Only direct children of the root are scanned, so the zlogupload folder is skipped by the
        // isFile check. A name such as prefix_day.xlog splits into two parts; the day text goes to
        // DateUtils.countDateHours and the file is deleted when the result exceeds the retention
        // hours. Names with no underscore or more than one, or a day that yields null, are kept.
        File[] deleteFiles = mWorkRootDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname != null && pathname.exists() && pathname.isFile()) {
                    String name = pathname.getName();
                    if (!TextUtils.isEmpty(name)) {
                        String[] split = name.split("_");
                        if (split.length == 2) {
                            name = split[1].replace(".xlog", "");
                            Integer day = DateUtils.countDateHours(name);
                            return day != null && day > getLogSaveIndateHours();
                        }
                    }
                }
                return false;
            }
        });

        FileUtils.remove(deleteFiles);
    }

    //待上传的log的zip文件
    private File[] getUnUploadLogZipFiles() {
        return getUploadDir().listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname != null && pathname.exists() && pathname.getName().endsWith(".zip");
            }
        });
    }

    /**
     * Returns false only when the open record started today and its uid matches the current one,
     * both empty counting as a match; e.g. yesterday's record, or uid a against b, gives true, as
     * does having no open record.
     */
    private boolean isNeedSwitchLogFile() {
        LogFileDesc last = mConfigData.getLast();
        if (last != null && DateUtils.isToday(last.start)) {
            String uid = getUid();
            if (TextUtils.isEmpty(last.uid) && TextUtils.isEmpty(uid)) {
                ZLogDebug.d(TAG, "the uid is empty,not need switch");
                return false;
            }
            if (TextUtils.equals(last.uid, uid)) {
                ZLogDebug.d(TAG, "the uid is equals,not need switch");
                return false;
            }
        }
        return true;
    }

    private File getXlogFile(LogFileDesc info) {
        return new File(mWorkRootDir, getXLogFileName(info));
    }

    //将mConfigData中除当前xlog之外的所有log文件转换成zip文件，进行打包存储
    private File zipLastLogFiles() {
        // Closed records leave the config here, before the zip is attempted.
        List<LogFileDesc> infoList = mConfigData.getAndDeleteOldLogRecordData();
        if (infoList == null || infoList.isEmpty()) {
            return null;
        }

        // Named random16_currenttime.zip inside the upload folder.
        File zipLogFile = new File(getUploadDir(), generateUniqueFileName() + "_" + DateUtils.getCurTime() + ".zip");

        Set<ZipUtils.Entry> entries = new HashSet<>();

        Iterator<LogFileDesc> iterator = infoList.iterator();

        //遍历所有的xlog文件，给zipUtils生成对应的文件实体
        while (iterator.hasNext()) {
            LogFileDesc info = iterator.next();

            File xlogFile = getXlogFile(info);

            if (xlogFile.exists()) {
                entries.add(new ZipUtils.FileEntry(getXLogFileName(info), xlogFile));
            } else {
                // Records whose .xlog is gone are dropped from the zip and its info list; they
                // have already left the config, so they are kept nowhere.
                iterator.remove();
            }
        }

        if (infoList.isEmpty()) {
            return null;
        }

        //将log文件的信息，放入到zip文件中
        Type type = new TypeToken<List<LogFileDesc>>() {
        }.getType();
        //获取所有上传的log文件的信息给ZipUtils
        String zipInfo = new Gson().toJson(infoList, type);

        // info.txt lists, as JSON, the records whose files are in the zip.
        entries.add(new ZipUtils.BytesEntry("info.txt", zipInfo.getBytes()));

        if (ZipUtils.zipFiles(zipLogFile.getAbsolutePath(), entries)) {
            //压缩文件成功之后删除本地日志文件

            for (LogFileDesc info : infoList) {
                File xlogFile = getXlogFile(info);
                if (xlogFile.exists()) {
                    // After a successful zip the .xlog files are removed, leaving the zip as the
                    // only copy.
                    xlogFile.delete();
                }
            }
        } else {
            // The zip failed, so the closed records go back into the config for the next try.
            for (LogFileDesc info : infoList) {
                mConfigData.add(info);
            }
            return null;
        }
        return zipLogFile;
    }

    // 统计今天之前最近一天的日志大小并通知
    private void countAndNotifyLastDayLogFilesSize() {
        List<LogFileDesc> logInfoList = mConfigData.getAllLogRecordList();
        if (logInfoList == null || logInfoList.size() <= 1) {
            return;
        }

        // 总记录数量大于一的时候，找出上一次的日志文件大小
        Map<Long, List<String>> dayLogFiles = new HashMap<>();
        // lastDay ends as the latest day value below today among the records, and -1 means none
        // was found; e.g. day values 5, 7 and 9 with today 9 give lastDay 7, whose files alone are
        // summed.
        long lastDay = -1;
        long today = DateUtils.getToday();
        for (LogFileDesc fileInfo : logInfoList) {
            Long day = DateUtils.formatDay(fileInfo.start);
            List<String> files = dayLogFiles.get(day);
            if (files == null) {
                files = new ArrayList<>();
            }

            files.add(getXlogFile(fileInfo).getAbsolutePath());
            dayLogFiles.put(day, files);
            if (day < today && lastDay < day) {
                lastDay = day;
            }
        }
        if (lastDay > 0) {
            List<String> logFiles = dayLogFiles.get(lastDay);
            double total = 0.0f;
            for (String filepath : logFiles) {
                total += FileUtils.getFileSizeKB(new File(filepath));
            }

            // The day goes into arg1 cast to int and the summed size in KB into arg2.
            IZLogDebug.ZLogEvent event = new IZLogDebug.ZLogEvent(100);
            event.arg1 = (int) lastDay;
            event.arg2 = total;
            ZLogDebug.onEvent(event);
        }
    }

    private LogFileDesc switchNewLogInfo() {
        return mConfigData.switchNewLogInfo();
    }

    private String getXLogFileName(LogFileDesc info) {
        if (TextUtils.isEmpty(info.fileName)) {
            // Built once and cached on the record, e.g. prefix abc becomes abc_<day>.xlog, the
            // format removeOverdueXLogFiles splits on the underscore.
            info.fileName = info.namePrefix + "_" + DateUtils.formatDayStr(info.start) + ".xlog";
        }
        return info.fileName;
    }

}
