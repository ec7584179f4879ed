/*
 * Sends report messages on a dedicated background thread, one per process through a lazily built
 * singleton. send() queues a ReportMessage on a Handler tied to this thread's looper, with an
 * optional one-second delay. handleMessage() then runs on that thread: it checks the payload type
 * for the message code, turns it into JSON, picks the URL from ReportUrls and posts it through
 * ReportSender. Failed posts are queued again while the message allows retries. release() drops
 * everything still waiting in the queue.
 */
package com.zenvelor.report;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.zenvelor.report.message.ErrorReport;
import com.zenvelor.report.message.EditorReport;
import com.zenvelor.report.message.RecorderReport;
import com.zenvelor.report.message.ReportMessage;
import com.zenvelor.report.message.TranscodeReport;
import com.zenvelor.report.net.ReportSender;
import com.zenvelor.report.net.ReportUrls;
import com.dortefen.bangjob.permission.LogProxy;

/**
 * 上报执行者
 */

public class ReportActuator extends HandlerThread implements Handler.Callback {

    /**
     * Created in the constructor once the thread has started, so every message posted through it
     * is handled on the "post_upload" thread.
     */
    private Handler handler = null;

    /**
     * volatile so that a thread skipping the lock in getInstance sees a fully constructed
     * instance.
     */
    private static volatile ReportActuator instance;

    public static ReportActuator getInstance() {
        // Double-checked locking: the outer check avoids taking the lock once the instance exists,
        // and the inner check stops two racing threads from each starting their own thread.
        if (instance == null) {
            synchronized (ReportActuator.class) {
                if (instance == null) {
                    instance = new ReportActuator();
                }
            }
        }
        return instance;
    }

    private ReportActuator() {
        super("post_upload");
        // start() has to come before getLooper(), which waits until the new thread has prepared
        // its looper; without it the Handler would have no looper to bind to.
        start();
        handler = new Handler(getLooper(), this);
    }

    /**
     * needDelay 为真时延迟1s发送
     *
     * @param what
     * @param message
     */
    public void send(int what, ReportMessage message) {
        // The code goes into what and the report into obj; handleMessage reads both back. The
        // message must be non-null because needDelay() is called on it.
        Message msg = handler.obtainMessage(what, message);
        handler.sendMessageDelayed(msg, message.needDelay() ? 1000L : 0L);
    }

    @Override
    public boolean handleMessage(Message message) {
        Object obj = message.obj;
        String url = "";
        String json = "";

        // If what is outside 1 to 6, no case matches, url and json stay empty, and this default
        // object is the one checked for retries.
        ReportMessage reportMessage = new ReportMessage();
        // Codes map as 1 RecorderReport to recorderUrl, 2 ErrorReport to errorUrl, 3 EditorReport
        // to editorRawUrl, 4 ErrorReport to editorCompositeUrl, 5 TranscodeReport to transcodeUrl,
        // 6 ErrorReport to editorErrorUrl; a payload of the wrong type is logged and dropped
        // without sending or retrying.
        switch (message.what) {
            case 1:
                if (!(obj instanceof RecorderReport)) {
                    LogProxy.e("ReportActuator", "RECORDER :\u4f20\u5165\u7684\u6570\u636e\u7ed3\u6784\u4e0d\u7b26");
                    return false;
                }
                reportMessage = (RecorderReport) obj;
                json = reportMessage.toJson();
                url = ReportUrls.recorderUrl();
                LogProxy.d("ReportActuator", "RECORDER handleMessage: " + json);
                break;
            case 2:
                if (!(obj instanceof ErrorReport)) {
                    LogProxy.e("ReportActuator", "ERROR:\u4f20\u5165\u7684\u6570\u636e\u7ed3\u6784\u4e0d\u7b26");
                    return false;
                }
                reportMessage = (ErrorReport) obj;
                json = reportMessage.toJson();
                url = ReportUrls.errorUrl();
                LogProxy.d("ReportActuator", "EDITOR handleMessage--" + message.what + ":" + json);
                break;
            case 3:
                if (!(obj instanceof EditorReport)) {
                    LogProxy.e("ReportActuator", "EDITOR:\u4f20\u5165\u7684\u6570\u636e\u7ed3\u6784\u4e0d\u7b26");
                    return false;
                }
                reportMessage = (EditorReport) obj;
                json = reportMessage.toJson();
                url = ReportUrls.editorRawUrl();
                LogProxy.d("ReportActuator", "EDITOR handleMessage: " + json);
                break;
            case 4:
                if (!(obj instanceof ErrorReport)) {
                    LogProxy.e("ReportActuator", "ERROR:\u4f20\u5165\u7684\u6570\u636e\u7ed3\u6784\u4e0d\u7b26");
                    return false;
                }
                reportMessage = (ErrorReport) obj;
                json = reportMessage.toJson();
                url = ReportUrls.editorCompositeUrl();
                LogProxy.d("ReportActuator", "EDITOR handleMessage--" + message.what + ":" + json);
                break;
            case 5:
                if (!(obj instanceof TranscodeReport)) {
                    LogProxy.e("ReportActuator", "TRANSCODE:\u4f20\u5165\u7684\u6570\u636e\u7ed3\u6784\u4e0d\u7b26");
                    return false;
                }
                reportMessage = (TranscodeReport) obj;
                json = reportMessage.toJson();
                url = ReportUrls.transcodeUrl();
                LogProxy.d("ReportActuator", "TRANSCODE handleMessage: " + json);
                break;
            case 6:
                if (!(obj instanceof ErrorReport)) {
                    LogProxy.e("ReportActuator", "ERROR:\u4f20\u5165\u7684\u6570\u636e\u7ed3\u6784\u4e0d\u7b26");
                    return false;
                }
                reportMessage = (ErrorReport) obj;
                json = reportMessage.toJson();
                url = ReportUrls.editorErrorUrl();
                LogProxy.d("ReportActuator", "EDITOR handleMessage--" + message.what + ":" + json);
                break;
        }

        LogProxy.d("ReportActuator", " reportUrl:" + url);
        // The send runs on this handler thread, so queued reports are handled one at a time and a
        // slow request holds back the ones behind it.
        ReportSender.SendResult result = ReportSender.send(url, json);

        if (!result.success) {
            // A retry posts the same object again under the same code, with the delay chosen again
            // by needDelay(); the failure is logged whether or not a retry was queued.
            if (reportMessage.canRetry()) {
                reportMessage.increaseRetry();
                send(message.what, reportMessage);
            }
            LogProxy.e("ReportActuator", "response failed: " + result.errorMsg);
        } else {
            LogProxy.d("ReportActuator", message.what + "-\u4e0a\u62a5\u6210\u529f");
        }
        // Returning false lets the Handler also call its own handleMessage, which does nothing on
        // the plain Handler built here.
        return false;
    }

    /**
     * Only the queue is cleared, including delayed retries; the thread and the singleton stay
     * alive, so later send() calls still work.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }
}
