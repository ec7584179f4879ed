/*
 * Describes the file manager a log worker uses: getLogFileInfo hands the writer the cache folder,
 * log folder and name prefix of the file to write, optionally forcing a new file, while the list
 * methods gather closed log files for upload or export, and checkLogFile runs cleanup.
 */
package com.dortefen.zlog.abs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dortefen.zlog.entity.LogFileDesc;

import java.util.List;

public interface IZLogFileMgr {

    /**
     * 获取用于写日志文件信息
     */
    @NonNull
    ZLogFileInfo getLogFileInfo(boolean forceSwitch);

    /**
     * @return 获取当前已经关闭的文件，用于上传，如果没有不需要的上传文件，返回null
     */
    @Nullable
    List<LogFileDesc> getCurUploadLogFiles();

    /**
     * @return 获取未上传的文件
     */
    @Nullable
    List<LogFileDesc> getNeedUploadLogFiles();

    /**
     * @return 返回导出的日志
     */
    @Nullable
    List<LogFileDesc> exportLogFiles();

    /**
     * 检查log文件，做一些清理操作
     */
    void checkLogFile();


    class ZLogFileInfo {
        // 日志缓存文件夹：xlog的mmap缓存文件夹
        public String cacheDir;
        // 日志实际存放文件夹
        public String logDir;
        // 日志文件名称（不带扩展）
        public String logNamePrefix;

        /**
         * Plain holder; the fields are public and can be changed after construction.
         */
        public ZLogFileInfo(String cacheDir, String logDir, String logNamePrefix) {
            this.cacheDir = cacheDir;
            this.logDir = logDir;
            this.logNamePrefix = logNamePrefix;
        }
    }

}
