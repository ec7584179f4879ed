/*
 * Contract for a log worker that owns a writer, a file manager, an uploader and a config, all
 * exposed through its getters; init sets it up, addMessage queues messages for writing,
 * flushLogBuffer pushes buffered data out, and upload and checkLogFile deal with finished files.
 */
package com.dortefen.zlog.workers;

import android.support.annotation.Nullable;

import com.dortefen.zlog.abs.IZLogFileMgr;
import com.dortefen.zlog.abs.IZLogUploader;
import com.dortefen.zlog.abs.IZLogWriter;
import com.dortefen.zlog.entity.ZLogMessage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * worker：处理日志记录、存储、 upload或者export日志的逻辑
 * 详细步骤：记录日志：日志的写入（包含数据的正确性）、日志存储（实时存储出错处理）
 * 上传日志：（一是对异常场景的文件数据恢复，二是每天定时任务的功能，可选）
 */
public interface IZLogWorker {

    /**
     * 初始化Worker
     */
    void init();

    /**
     * 添加日志信息到存放消息的消息乱缓存中
     *
     * @param message 带写入的消息
     * @return true：添加成功
     */
    boolean addMessage(ZLogMessage message);

    /**
     * 上传日志（退到后台、用户手动触发，需要将现有缓存到mmap文件的内容存储到本地，然后上传）
     */
    void upload(int forceSwitch, @Nullable IZLogUploadCallback callback);

    /**
     * 检查log文件，做一些清理操作
     */
    void checkLogFile();

    /**
     * 日志刷新buffer
     */
    void flushLogBuffer();

    /**
     * Retained only in source, so this annotation marks int parameters for tooling and is gone at
     * runtime.
     */
    @SuppressWarnings("unused")
    @Retention(RetentionPolicy.SOURCE)
    @interface UploadType {
        //上传到服务器
        int TYPE_UPLOAD = 0;
        //保存本地
        int TYPE_EXPORT = 1;
    }

    IZLogWriter getWriter();

    IZLogFileMgr getFileMgr();

    IZLogUploader getUploader();

    ZLogWorkerBaseConfig getConfig();
}
