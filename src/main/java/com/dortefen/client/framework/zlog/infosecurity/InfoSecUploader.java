/*
 * Uploads one info-security log file on behalf of the ZLog uploader interface. doUpload first
 * checks that the path names an existing regular file, then builds a CommLogUploadTask for the
 * fixed endpoint and command and subscribes to its observable. The subscriber turns the server
 * reply or error into calls on the caller's UploadResult, keyed by the same filePath the caller
 * passed in.
 */
package com.dortefen.client.framework.zlog.infosecurity;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.zlog.comm.CommLogUploadTask;
import com.dortefen.zlog.abs.IZLogUploader;
import com.dortefen.zlog.entity.LogFileDesc;

import java.io.File;

public class InfoSecUploader implements IZLogUploader {
    private static final String BASE_URL = "https://logger.example/api/post_log";

    private static final String CMD = JobRetrofitEncrptyInterfaceConfig.CLIENTLOG_UPLOAD_SEC;

    @Override
    public void doUpload(final String filePath, final UploadResult result, final LogFileDesc logFileDesc) {
        final File file = new File(filePath);
        if (!file.exists()) {
            result.onFailure(filePath, "infoSec file not exist");
            return;
        }
        // A directory passes exists() but cannot be sent, so it is reported with the same
        // missing-file message.
        if (!file.isFile()){
            result.onFailure(filePath, "infoSec file not exist");
            return;
        }
        // A null descriptor is allowed; the task then gets a null uid.
        String uid = null == logFileDesc ? null : logFileDesc.uid;
        CommLogUploadTask task = new CommLogUploadTask(
                BASE_URL, CMD, file, file.getName(), uid);
        task.exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper02) {
                super.onNext(wrapper02);
                // Only resultcode 0 counts as success; any other code, e.g. 3, is reported as
                // "infoSec upload error code=3".
                if (wrapper02.resultcode == 0) {
                    result.onSucceed(filePath);
                } else {
                    result.onFailure(filePath, "infoSec upload error code=" + wrapper02.resultcode);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A null throwable still produces a failure, with nothing after the message
                // prefix.
                String error = "infoSec upload error msg==>" + ((e != null) ? e.toString() : "");
                result.onFailure(filePath, error);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }
}
