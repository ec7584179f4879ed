/*
 * Proxy that runs resume-push requests (matching-job lookup, a single direct push and a batch
 * push) and reports each result to its handler as a `ProxyEntity`. Each success posts an empty
 * RxBus event under `LOAD_ONLINE_DATA_NOTIFY`, sends error code 0 with the result, and commits
 * task ids "1002" and "1020" (the match lookup and single push through `handlePushResumeSuccess`,
 * the batch push inline). Each failure sends error code -1 with the `ErrorResult` message, or an
 * empty string for other throwables. Single pushes and match lookups share `mPushResnmeVo`, so the
 * latest reply wins.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.invite.modle.DirectPushResumeReqVo;
import com.dortefen.bangjob.common.invite.task.BatchPushResumeTask;
import com.dortefen.bangjob.common.invite.task.DirectPushResumeTask;
import com.dortefen.bangjob.common.invite.task.GetMatchJobListTask;
import com.dortefen.bangjob.common.rx.proxy.RxProxy;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.model.vo.JobGetPhoneVo;
import com.dortefen.bangjob.job.model.vo.JobPushResumeVo;
import com.dortefen.bangjob.job.model.vo.JobRequestInviteResultVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.ProxyEntity;

public class JobTalentSelectionProxy extends RxProxy {
    /**
     * Created only by the two-argument constructor, so it stays null when the one-argument
     * constructor is used; `destroy` allows for that.
     */
    private JobWorkBenchProxy jobWorkBenchProxy;
    /**
     * Written just before `handlePushResumeSuccess` reads it. Overlapping match and push replies
     * overwrite each other, and the callback sends whichever reply came last.
     */
    private JobPushResumeVo mPushResnmeVo;
    private JobGetPhoneVo mGetPhoneVo;
    private static final String LOAD_ONLINE_DATA_NOTIFY = "load_online_data_notify";

    public JobTalentSelectionProxy(Handler proxyCallbackHandler) {
        super(proxyCallbackHandler);
    }

    public JobTalentSelectionProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
        this.jobWorkBenchProxy = new JobWorkBenchProxy(proxyCallbackHandler, context);
    }

    @Override
    public void destroy() {
        if (this.jobWorkBenchProxy != null) {
            this.jobWorkBenchProxy.destroy();
        }
        // The child proxy is torn down before this proxy's own base cleanup.
        super.destroy();
    }

    private void sendLoadCloudDataNotify() {
        RxBus.getInstance().postEmptyEvent(LOAD_ONLINE_DATA_NOTIFY);
    }

    /**
     * The request is built from `rid`, `sid` and the app's version code; `ids` is not passed to
     * the task.
     */
    public void getMatchJoblist(String rid, String ids, String sid) {
        GetMatchJobListTask task = new GetMatchJobListTask(rid, sid, String.valueOf(AndroidUtil.getVersionCode(App.getApp())));
        task.exeForObservable().subscribe(new SimpleSubscriber<JobPushResumeVo>() {
            @Override
            public void onNext(JobPushResumeVo vo) {
                super.onNext(vo);
                // The refresh event is posted before the result is stored and reported, so event
                // listeners run ahead of the handler callback.
                sendLoadCloudDataNotify();
                mPushResnmeVo = vo;
                handlePushResumeSuccess("JobTalentSelectionProxy.action_get_matchjoblist_data");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handleRequestFailure("JobTalentSelectionProxy.action_get_matchjoblist_data", e);
            }
        });
    }

    /**
     * Builds the request with chained setters. The job id is a long and the version code is sent
     * as a decimal string, for example version code 123 goes as "123".
     */
    public void pushResume(String resumeId, String userId, long jobid, String sidKey) {
        DirectPushResumeReqVo vo = new DirectPushResumeReqVo();
        vo.setRid(resumeId).setRuid(userId).setInfoid(jobid).setSid(sidKey).setMversion(String.valueOf(AndroidUtil.getVersionCode(App.getApp())));
        DirectPushResumeTask task = new DirectPushResumeTask(vo);
        task.exeForObservable().subscribe(new SimpleSubscriber<JobPushResumeVo>() {
            @Override
            public void onNext(JobPushResumeVo vo) {
                super.onNext(vo);
                sendLoadCloudDataNotify();
                mPushResnmeVo = vo;
                handlePushResumeSuccess("JobTalentSelectionProxy.action_push_resume_data");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A non-`ErrorResult` failure, such as a network exception, reports an empty
                // message.
                String msg = "";
                if (e instanceof ErrorResult) {
                    msg = ((ErrorResult) e).getMsg();
                }
                handlePushResumeFailure(msg);
            }
        });
    }

    /**
     * Relies on `mPushResnmeVo` having been set just before; it always reports error code 0 and
     * then commits the same two task ids for both actions that use it.
     */
    private void handlePushResumeSuccess(String action) {
        ProxyEntity pEntity = new ProxyEntity();
        pEntity.setAction(action);
        pEntity.setData(mPushResnmeVo);
        pEntity.setErrorCode(0);
        callback(pEntity);
        TaskManager.commitTask("1002");
        TaskManager.commitTask("1020");
    }

    private void handlePushResumeFailure(String msg) {
        ProxyEntity pEntity = new ProxyEntity();
        // Reports a failure under the push-resume action.
        pEntity.setAction("JobTalentSelectionProxy.action_push_resume_data");
        pEntity.setData(msg);
        pEntity.setErrorCode(-1);
        callback(pEntity);
    }

    /**
     * Shared by the match-job and batch-push failures; unlike `handlePushResumeFailure` it takes
     * the action from the caller.
     */
    private void handleRequestFailure(String action, Throwable e) {
        ProxyEntity pEntity = new ProxyEntity();
        pEntity.setAction(action);
        pEntity.setData(e instanceof ErrorResult ? ((ErrorResult) e).getMsg() : "");
        pEntity.setErrorCode(-1);
        callback(pEntity);
    }

    /**
     * Null or empty `infoIds` returns at once, so no request is sent and the handler gets no
     * callback.
     */
    public void batchPushResume(String infoIds, String ruids, String sessionId) {
        String ruid = "";
        try {
            if (StringUtils.isNullOrEmpty(infoIds)) {
                return;
            }
            // Splits and re-joins on commas, dropping leading empty items and the trailing ones
            // that `split` already removes. For example, ",a,,b," becomes ["", "a", "", "b"] and
            // is rebuilt as "a,,b".
            String[] infoArray = infoIds.split(",");
            int i = 0;
            while (i < infoArray.length) {
                if (!StringUtils.isNullOrEmpty(ruid)) {
                    ruid = ruid + "," + infoArray[i];
                } else {
                    ruid = infoArray[i];
                }
                i++;
            }
        } catch (Exception e) {
        }

        // The rebuilt id list goes first, followed by `ruids` and `sessionId` unchanged.
        BatchPushResumeTask task = new BatchPushResumeTask(ruid, ruids, sessionId);
        task.exeForObservable().subscribe(new SimpleSubscriber<JobRequestInviteResultVo>() {
            @Override
            public void onNext(JobRequestInviteResultVo resultVo) {
                super.onNext(resultVo);
                sendLoadCloudDataNotify();
                ProxyEntity pEntity = new ProxyEntity();
                pEntity.setAction("JobTalentSelectionProxy.action_batch_push_resume");
                pEntity.setData(resultVo);
                pEntity.setErrorCode(0);
                callback(pEntity);
                TaskManager.commitTask("1002");
                TaskManager.commitTask("1020");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handleRequestFailure("JobTalentSelectionProxy.action_batch_push_resume", e);
            }
        });
    }
}
