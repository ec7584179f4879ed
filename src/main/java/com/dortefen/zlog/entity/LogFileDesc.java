package com.dortefen.zlog.entity;

import java.io.File;

/**
 * 日志文件记录：所属用户、起止时间、文件名前缀；end 为 -1 表示正在写入
 */
public class LogFileDesc {
    public String uid;
    public long start;
    public long end = -1;
    public String namePrefix;
    public String fileName;
    // 待上传/导出的文件，不写入配置
    public transient File logFile;

    public LogFileDesc() {
    }

    public LogFileDesc(File logFile) {
        this.logFile = logFile;
    }
}
