/*
 * Uploads one trace log file to the logging endpoint and reports the outcome through the caller's
 * UploadResult. doUpload checks the file, builds a CommLogUploadTask from the file, its name and
 * the uid taken from the descriptor, and maps the response to a success or failure callback.
 */
package com.dortefen.client.framework.zlog.trace;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.zlog.comm.CommLogUploadTask;
import com.dortefen.zlog.abs.IZLogUploader;
import com.dortefen.zlog.entity.LogFileDesc;

import java.io.File;

public class ZCMTraceUploader implements IZLogUploader {
    private static final String BASE_URL = "https://logger.example/api/post_log";
    private static final String CMD = JobRetrofitEncrptyInterfaceConfig.CLIENTLOG_UPLOAD;

    @Override
    public void doUpload(final String filePath, final UploadResult listener, LogFileDesc logFileDesc) {
        final File file = new File(filePath);
        // A missing path or a directory fails at once, on the calling thread, and no request is
        // made.
        if (file.exists() && file.isFile()) {
            CommLogUploadTask task = new CommLogUploadTask(
                    BASE_URL, CMD, file, file.getName(), logFileDesc != null ? logFileDesc.uid : null);
            task.exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
                @Override
                public void onNext(Wrapper02 wrapper02) {
                    super.onNext(wrapper02);
                    // Only resultcode 0 counts as success. Any other code, for example 3, is
                    // reported as a failure with that code in the message.
                    if (0 == wrapper02.resultcode) {
                        listener.onSucceed(filePath);
                    } else {
                        listener.onFailure(filePath, "trace upload failure code=" + wrapper02.resultcode);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    // Transport errors use the same "code=" prefix, followed by the throwable's
                    // text, or by nothing when the throwable is null.
                    listener.onFailure(filePath, "trace upload failure code=" + (throwable != null ? throwable.toString() : ""));
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            });
        } else {
            listener.onFailure(filePath, "trace upload error the file not exist");
        }
    }
}
