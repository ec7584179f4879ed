/*
 * Sends stored trace rows to the uploader in batches, using a status on each row: 0 while waiting
 * and 1 while in flight. init runs initDB, which on an IO thread puts rows left at 1 back to 0.
 * doUpload, also reached through check, takes the oldest waiting rows up to the count from
 * TraceReportPolicy, marks them 1, groups them by uid and passes each group to reportData.
 * reportData writes a group to a temp file and uploads it. On success it deletes the file and the
 * rows; on failure it deletes the file, returns the rows to 0 and lowers the report ratio. Export
 * is not supported.
 */
package com.dortefen.client.framework.zlog.trace;

import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.CloseUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.ZCMCrashReport;
import com.dortefen.client.framework.zlog.trace.tracedb.TraceInfo;
import com.dortefen.client.framework.zlog.trace.tracedb.TraceInfoDBHelper;
import com.dortefen.zlog.abs.IZLogUploader;
import com.dortefen.zlog.entity.LogFileDesc;
import com.dortefen.zlog.errors.ZLogError;
import com.dortefen.zlog.utils.FileUtils;
import com.dortefen.zlog.workers.ZLogBaseDataDBMgr;

import java.io.File;
import java.io.PrintWriter;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ZCMTraceDataDBMgr extends ZLogBaseDataDBMgr<ZCMTraceDBWriter> {
    /**
     * Wall-clock milliseconds of this instance's last successful upload; 0 means there has been
     * none yet. It is used to report the gap between successes.
     */
    private long lastUploadSucceedTime = 0L;

    public ZCMTraceDataDBMgr(ZCMTraceDBWriter dbWriter) {
        super(dbWriter);
    }

    @Override
    public void init() {
        initDB();
    }

    /**
     * Checks always take the fire path, so batches of fewer than 10 rows are sent as well.
     */
    @Override
    public void check() {
        doUpload(true);
    }

    /**
     * 初始化DB处理
     */
    private void initDB() {
        // 应用启动后，将 上传状态的数据 重置到 待上传状态
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Boolean, Object>() {
                    @Override
                    public Object call(Boolean aBoolean) {
                        // 1：上传中
                        List<TraceInfo> traceInfoList = TraceInfoDBHelper.INSTANCE.getAllWithStatus(1);
                        // 将 上传状态的数据 重置到 待上传状态（0）
                        TraceInfoDBHelper.INSTANCE.updateStatus(traceInfoList, 0);
                        // The result is discarded; the map stage only serves to run the database
                        // work on the io scheduler.
                        return null;
                    }
                })
                .subscribe(new SimpleSubscriber<Object>());
    }

    @Override
    protected void doExport(boolean fireUpload) {
        // Every call throws, so export must not be routed to this manager.
        throw new UnsupportedOperationException("the ZCMTrace not support the export data!!!");
    }

    @Override
    protected void doUpload(boolean fireUpload) {
        // When the config requires login, nothing is read or marked while logged out, so the rows
        // stay at 0.
        if (getContext().getConfig().uploadNeedLogin()) {
            if (!getContext().isUserLogin()) {
                Logger.d(TAG, "doUpload not login!!!");
                return;
            }
        }

        // 统计 未上传 的日志总数
        long unUploadTotalCount = TraceInfoDBHelper.INSTANCE.countWithStatus(0);
        if (unUploadTotalCount <= 0L) {
            Logger.d(TAG, "none data update!!!");
            return;
        }

        // 取出上传策略条数
        final int maxCountLimit = TraceReportPolicy.INSTANCE.fetchCurReportCount(unUploadTotalCount);

        // 分页取出 最旧未上传 的日志
        List<TraceInfo> msgList = TraceInfoDBHelper.INSTANCE.getOldUploadAbleList(maxCountLimit);
        // A null or empty page of rows ends the pass without touching any status.
        if (msgList == null || msgList.isEmpty()) {
            Logger.d(TAG, "upload msg list is empty!!!");
            return;
        }

        // Example: with 7 waiting rows and fireUpload false, the method returns here and the rows
        // stay at 0; with fireUpload true the same 7 rows are sent.
        if (msgList.size() < 10) {
            // 日志数量未达到上传条件，仅上传策略激活策略下触发
            if (!fireUpload) {
                Logger.d(TAG, "not upload!!! msg list size=" + msgList.size());
                return;
            }
            Logger.d(TAG, "fire upload list size=" + msgList.size());
        }

        // 将已取出的日志更新为 上传中 状态，避免被再次统计（防止重复上传）
        TraceInfoDBHelper.INSTANCE.updateStatus(msgList, 1);

        //按uid分组
        Map<String, List<TraceInfo>> uidGroupMsgMap = groupDataWithUid(msgList);
        // The HashMap decides the order of the groups. A group whose uid is still empty after
        // falling back to the current uid is skipped, and its rows stay at 1 until initDB runs on
        // the next start.
        for (Map.Entry<String, List<TraceInfo>> entry : uidGroupMsgMap.entrySet()) {
            String uid = entry.getKey();
            List<TraceInfo> list = entry.getValue();
            if (TextUtils.isEmpty(uid) || list == null || list.isEmpty()) {
                continue;
            }
            // Each uid group gets its own temp file and its own success or failure outcome.
            reportData(uid, list);
        }
    }

    /**
     * Synchronized on this manager, so concurrent calls build and subscribe one at a time. With no
     * scheduler set, the file write and the start of the upload run on the calling thread.
     */
    private synchronized void reportData(final String uid, final List<TraceInfo> msgList) {
        final int msgSize = msgList.size();
        Logger.d(TAG, "report upload msg;;uid=" + uid + ";;list size=" + msgSize);
        // A one-slot array lets the map stage hand the file to the subscriber callbacks, because
        // anonymous classes capture only final locals. It stays null if writing failed.
        final File[] targetFile = new File[1];
        //将日志写入文件 用于上传
        Observable.just(msgList)
                .map(new Func1<List<TraceInfo>, File>() {
                    @Override
                    public File call(List<TraceInfo> list) {
                        // A file that is not on disk raises InvalidParameterException, which
                        // reaches onError, so the rows go back to 0.
                        final File file = write2tempFile(list);
                        if (!FileUtils.isFileExists(file)) {
                            throw new InvalidParameterException("trace file not exists!!!");
                        }
                        targetFile[0] = file;
                        return file;
                    }
                })
                .flatMap(new Func1<File, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final File file) {
                        return Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(final Subscriber<? super Boolean> subscriber) {
                                LogFileDesc desc = new LogFileDesc(file);
                                desc.uid = uid;
                                // The uploader's callback becomes either the stream's single true
                                // value or its error, which picks succeedAfter or failureAfter.
                                getContext().getUploader().doUpload(file.getAbsolutePath(), new IZLogUploader.UploadResult() {
                                    @Override
                                    public void onSucceed(String s) {
                                        subscriber.onNext(true);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onFailure(String reason, String msg) {
                                        subscriber.onError(new ZLogError("upload file error::>>" + msg));
                                        subscriber.onCompleted();
                                    }
                                }, desc);
                            }
                        });
                    }
                })
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // 处理上报成功后的数据
                        succeedAfter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, including a missing file, is sent to the crash report
                        // before the row statuses are restored.
                        super.onError(e);
                        String reason = e != null ? e.toString() : "null";
                        ZCMCrashReport.report(new ZLogError("reportData==>" + reason), null);
                        failureAfter(reason);
                    }

                    private void failureAfter(String reason) {
                        // 上传失败，删除临时文件，并将对应数据设置为 待上传
                        File file = targetFile[0];
                        if (file != null) {
                            FileUtils.remove(file.getAbsolutePath());
                        }
                        TraceInfoDBHelper.INSTANCE.updateStatus(msgList, 0);
                        // 在有日志上传失败时，降低上报频率
                        if (getContext().isNetAvailable()) {
                            // 仅在有网的情况下，才降低上报频率
                            TraceReportPolicy.INSTANCE.usingLowerRatio();
                        }

                        Logger.e(TAG, "reportData failure =>" + reason);
                    }

                    private void succeedAfter() {
                        // 上传成功，删除临时文件，并删除对应数据库数据
                        File file = targetFile[0];
                        if (file != null) {
                            FileUtils.remove(file.getAbsolutePath());
                        }
                        // Rows are deleted only after a successful upload; until then they remain
                        // in the database at status 1.
                        TraceInfoDBHelper.INSTANCE.remove(msgList);
                        //上传成功之后再次查询待上传状态的数据数量
                        long unUploadTotalCount = TraceInfoDBHelper.INSTANCE.countWithStatus(0);
                        // Example: successes at 10000 ms and then 13500 ms report an interval of
                        // 3500 on the second; the first success of this instance reports -1.
                        long interval = -1L;
                        if (lastUploadSucceedTime > 0L) {
                            interval = System.currentTimeMillis() - lastUploadSucceedTime;
                        }
                        lastUploadSucceedTime = System.currentTimeMillis();
                        Logger.d(TAG, "reportData succeed;;unUploadCount:" + unUploadTotalCount + ";;curUploadSize:" + msgSize);
                        //未上传的日志数量超过指定数 则打一条 fire log
                        if (unUploadTotalCount > 300L) {
                            // Reports a backlog above 300 with the remaining count, the gap since
                            // the previous success, this batch size and the uid as extra fields.
                            ZCMTrace.traceFireDev("dev_zcm_trace_un_report_count", String.valueOf(unUploadTotalCount), String.valueOf(interval), String.valueOf(msgSize), uid);
                        }
                    }
                });
    }

    /**
     * Rows without a uid are filed under the current uid from the context; within a group, rows
     * keep their order from the input list.
     */
    private Map<String, List<TraceInfo>> groupDataWithUid(List<TraceInfo> msgList) {
        Map<String, List<TraceInfo>> uidGroupMsgMap = new HashMap<>();
        for (TraceInfo traceInfo : msgList) {
            String uid = "";
            if (TextUtils.isEmpty(traceInfo.getUid())) {
                // 如果没有uid则默认当前uid
                uid = getContext().getUid();
            } else {
                uid = traceInfo.getUid();
            }
            List<TraceInfo> itemGroupList = uidGroupMsgMap.get(uid);
            if (itemGroupList == null) {
                itemGroupList = new ArrayList<TraceInfo>();
                itemGroupList.add(traceInfo);
                uidGroupMsgMap.put(uid, itemGroupList);
            } else {
                itemGroupList.add(traceInfo);
            }
        }
        return uidGroupMsgMap;
    }

    /**
     * Returns null when the context has no work temp dir; otherwise it returns a not-yet-created
     * file named trace_ followed by a unique name.
     */
    private File getTempTraceFile() {
        final File cacheDir = getContext().getWorkTempDir();
        if (cacheDir == null) {
            return null;
        }
        return new File(cacheDir, "trace_" + FileUtils.generateUniqueFileName());
    }

    /**
     * Writes each row's content as its own line. Any exception is reported, the partial file is
     * deleted and null is returned; the finally block closes the writer on every path.
     */
    private File write2tempFile(List<TraceInfo> msgList) {
        final File tempFile = getTempTraceFile();
        if (tempFile == null) {
            return null;
        }

        PrintWriter writer = null;
        try {
            writer = new PrintWriter(tempFile);
            for (TraceInfo msg : msgList) {
                writer.println(msg.getContent());
            }
            writer.flush();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
            ZCMCrashReport.report(new ZLogError("write2tempFile==>" + e.toString()), null);
            FileUtils.remove(tempFile.getAbsolutePath());
            return null;
        } finally {
            CloseUtils.closeQuietly(writer);
        }
        return tempFile;
    }
}
