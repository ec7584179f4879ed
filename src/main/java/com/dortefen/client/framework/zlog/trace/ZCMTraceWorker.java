/*
 * Routes trace messages either to the base worker or, for type 1, to a background runner that
 * batches and uploads them right away. The runner is created lazily and started through
 * ThreadUtils when the first type 1 message arrives. It then polls a concurrent queue, sleeping
 * two seconds whenever the queue is empty. Each batch is serialized, encrypted and posted as one
 * request. A failed batch is turned back into type 0 messages and resubmitted through ZCMTrace.
 */
package com.dortefen.client.framework.zlog.trace;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.zlog.comm.CommLogUploadTask;
import com.dortefen.zlog.ZLogDebug;
import com.dortefen.zlog.abs.IZLogUploader;
import com.dortefen.zlog.entity.ZLogMessage;
import com.dortefen.zlog.utils.Task;
import com.dortefen.zlog.utils.ThreadUtils;
import com.dortefen.zlog.workers.ZLogBaseWorker;
import com.dortefen.zlog.workers.ZLogWorkerBaseConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ZCMTraceWorker extends ZLogBaseWorker {

    private FireTraceRunner mRunner;

    public ZCMTraceWorker(ZLogWorkerBaseConfig config, IZLogUploader uploader, ZCMTraceDataDBMgr dbMgr) {
        super(config, uploader, dbMgr);
    }

    /**
     * Synchronized so that concurrent first calls create and start only one runner.
     */
    private synchronized FireTraceRunner getRunner() {
        if (null == mRunner) {
            mRunner = new FireTraceRunner();
            ThreadUtils.runTask(mRunner);
        }
        return mRunner;
    }

    @Override
    public boolean addMessage(ZLogMessage zLogMessage) {
        // A null message, or one whose payload is not a TraceMsg, goes to the base worker
        // unchanged.
        if (null != zLogMessage && zLogMessage.getMessage() instanceof TraceMsg) {
            int type = ((TraceMsg) zLogMessage.getMessage()).getType();
            // type 1 is uploaded immediately by the fire runner
            if (1 == type) {
                return getRunner().addMsg(zLogMessage);
            }
        }
        return super.addMessage(zLogMessage);
    }

    private class FireTraceRunner extends Task {

        private static final int MAX_SIZE = 10;
        private static final long CHECK_IDEL_SLEEP_DURATION = 2 * 1000;//两秒检查一次
        /**
         * addMessage callers fill this queue from their own threads, and only the runner thread
         * drains it. The concurrent queue lets both sides work without a lock.
         */
        private ConcurrentLinkedQueue<ZLogMessage> queue = new ConcurrentLinkedQueue<>();

        private final String BASE_URL = "https://logger.example/api/post_log";
        private final String CMD = JobRetrofitEncrptyInterfaceConfig.CLIENTLOG_UPLOAD_STR;

        boolean addMsg(ZLogMessage msg) {
            return queue.offer(msg);
        }

        @Override
        protected void execute() {
            // The loop has no exit condition. An interruption during the sleep is printed and
            // polling continues.
            while (true) {
                if (queue.isEmpty()) {
                    try {
                        Thread.sleep(CHECK_IDEL_SLEEP_DURATION);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    Iterator<ZLogMessage> iterator = queue.iterator();
                    List<TraceMsg> list = new ArrayList<>();
                    // The size check runs before each add, so a batch holds up to eleven messages.
                    // For example, with 15 queued, 11 are taken and 4 wait for the next pass.
                    while (iterator.hasNext() && list.size() <= MAX_SIZE) {
                        ZLogMessage msg = iterator.next();
                        if(msg == null){
                            iterator.remove();
                            continue;
                        }
                        // Trace payloads are kept for the batch and entries without one are
                        // dropped. In both cases the wrapper is recycled and removed from the
                        // queue, so it is not read twice.
                        if (msg.getMessage() != null && msg.getMessage() instanceof TraceMsg) {
                            list.add((TraceMsg) msg.getMessage());
                            msg.recycle();
                            iterator.remove();
                        } else {
                            msg.recycle();
                            iterator.remove();
                        }
                    }
                    uploadFireTrace(list);
                }
            }
        }

        private synchronized void uploadFireTrace(final List<TraceMsg> list) {
            if (list.isEmpty()) {
                return;
            }
            // The whole batch is serialized as one JSON array and encrypted into a single string
            // body, so one request carries every message in the list.
            final String data = TraceMsg.SecureTools.encrypt(TraceMsg.JsonBuilder.buildArray(list));
            CommLogUploadTask task = new CommLogUploadTask(BASE_URL, CMD, data);
            task.exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
                @Override
                public void onNext(Wrapper02 wrapper02) {
                    super.onNext(wrapper02);
                    // A nonzero resultcode, like an error, sends the entire batch to
                    // doDealFailure. Success needs no further action.
                    if (0 != wrapper02.resultcode) {
                        ZLogDebug.e(TAG, "upload fire trace failure!!! code=" + wrapper02.resultcode);
                        doDealFailure(list);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    ZLogDebug.e(TAG, "upload fire trace failure!!! error=" + (throwable != null ? throwable.toString() : ""));
                    doDealFailure(list);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            });
        }

        /**
         * 重新变成普通
         */
        private synchronized void doDealFailure(List<TraceMsg> list) {
            for (TraceMsg msg : list) {
                // Type 0 means that if ZCMTrace.traceMsg hands the message back to addMessage, it
                // goes to the base worker instead of this runner, so a failed message is not
                // retried here in a loop.
                msg._set_type(0);
                ZCMTrace.traceMsg(msg);
            }
        }
    }

}
