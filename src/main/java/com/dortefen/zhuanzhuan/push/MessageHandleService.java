/*
 * Runs queued push callbacks on the IntentService worker thread. Callers put a MessageJob, which
 * pairs a receiver with a push Intent, on a static queue through addJob. Each intent the service
 * handles takes one job from that queue. The start intent itself is only checked for null; the
 * payload comes from the job's own intent, whose push_type and push_action extras pick the
 * ZZPushReceiver callback to run. So a job runs only when an intent arrives, one job per intent,
 * in the order the jobs were added.
 */
package com.dortefen.zhuanzhuan.push;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.dortefen.zhuanzhuan.push.core.PushConstants;
import com.dortefen.zhuanzhuan.push.core.PushLog;
import com.dortefen.zhuanzhuan.push.core.ZZPushEvent;
import com.dortefen.zhuanzhuan.push.core.ZZPushMessage;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MessageHandleService extends IntentService {
    public static final String TAG = MessageHandleService.class.getSimpleName();
    /**
     * Static and concurrent, so jobs can be added from any thread while onHandleIntent polls them
     * on the worker thread, in FIFO order.
     */
    private static ConcurrentLinkedQueue<MessageJob> jobs = new ConcurrentLinkedQueue<MessageJob>();

    public MessageHandleService() {
        super("MessageHandleService");
    }

    public static void
    addJob(MessageJob job) {
        // Null jobs are dropped; ConcurrentLinkedQueue does not accept null elements.
        if(job != null){
            jobs.add(job);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Takes the oldest job; if the queue is empty, the intent is ignored.
            MessageJob job = jobs.poll();
            if (job != null) {
                ZZPushReceiver receiver = job.getReceiver();
                Intent jobIntent = job.getIntent();
                if (receiver != null && jobIntent != null) {
                    // 0 carries a message, 1 a command result and 2 a token; a missing extra gives
                    // -1, which falls to the default branch and does nothing.
                    int type = jobIntent.getIntExtra("push_type", -1);
                    PushLog.d(TAG, "type = " + type);
                    switch (type) {
                        case 0:
                            // The variable is reused for the sub-action: 3 is a pass-through
                            // message, 4 a notification click and 5 a notification arrival; any
                            // other value is only logged.
                            type = jobIntent.getIntExtra("push_action", -1);
                            PushLog.d(TAG, "child type = " + type);
                            // The same push_value extra holds a ZZPushMessage here, a ZZPushEvent
                            // for type 1 and a String token for type 2.
                            ZZPushMessage pushMessage = jobIntent.getParcelableExtra("push_value");
                            switch (type) {
                                case 3:
                                    receiver.onReceivePassThroughMessage(this, pushMessage);
                                    break;
                                case 4:
                                    receiver.onNotificationMessageClicked(this, pushMessage);
                                    break;
                                case 5:
                                    receiver.onNotificationMessageArrived(this, pushMessage);
                                    break;
                                default:
                                    PushLog.e(PushConstants.TAG, "child type is " + type);
                                    break;
                            }
                            break;
                        case 1:
                            ZZPushEvent pushEvent = jobIntent.getParcelableExtra("push_value");
                            receiver.onCommandResult(this, pushEvent);
                            break;
                        case 2:
                            String token = jobIntent.getStringExtra("push_value");
                            // The channel is -1 when push_ext_channel is absent; the full extras
                            // bundle is also passed to onToken.
                            int channel = jobIntent.getIntExtra("push_ext_channel",-1);
                            receiver.onToken(channel,this, token, jobIntent.getExtras());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Pairs the receiver to notify with the intent whose extras describe the push.
     */
    public static class MessageJob {
        private ZZPushReceiver receiver;

        public MessageJob(ZZPushReceiver receiver, @NonNull Intent intent) {
            this.receiver = receiver;
            this.intent = intent;
        }

        public ZZPushReceiver getReceiver() {
            return receiver;
        }

        private Intent intent;

        public Intent getIntent() {
            return intent;
        }
    }
}
