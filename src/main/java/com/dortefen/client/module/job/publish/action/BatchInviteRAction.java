/*
 * Sends one job's batch resume invitation through the global visitor's inviteResumeAlone, starting
 * from exec. On success it clears the busy state, reports two task actions, tells the view through
 * the callback and posts bus refresh events. On error it only clears the busy state. The job id
 * arrives as a string and must parse to a non-zero long before any request is made.
 */
package com.dortefen.client.module.job.publish.action;

import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.mvp.RxAction;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.callback.InviteResumeNextListener;

import java.util.List;

import org.json.JSONObject;

public class BatchInviteRAction  extends RxAction {
    public static final String ACTION_BATCH_INVITE_SUCCESS = "action_batch_invite_success";

    List<String> ruids;
    List<String> rids;
    List<String> sids;
    List<String> sources;

    List<JobInviteOrderVo> mJobInviteOrderVos;
    String jobid;

    int iscontinue = 0;
    int isrecharge = 0;

    List<String> seriesIds;

    public BatchInviteRAction(RxActivity activity, String jobid, List<String> ruids, List<String> rids, List<String> sids, List<String> sources, List<JobInviteOrderVo> vo, int isrecharge, List<String> seriesIds) {
        super(activity);
        this.ruids = ruids;
        this.rids = rids;
        this.sids = sids;
        this.sources = sources;
        this.mJobInviteOrderVos = vo;
        this.jobid = jobid;
        this.isrecharge = isrecharge;
        this.seriesIds =seriesIds;
    }


    /**
     * This overload leaves isrecharge at its default of 0; otherwise it stores the same fields as
     * the other constructor.
     */
    public BatchInviteRAction(RxActivity activity, String jobid, List<String> ruids, List<String> rids, List<String> sids, List<String> sources, List<JobInviteOrderVo> vo,List<String> seriesIds) {
        super(activity);
        this.ruids = ruids;
        this.rids = rids;
        this.sids = sids;
        this.sources = sources;
        this.mJobInviteOrderVos = vo;
        this.jobid = jobid;
        this.seriesIds =seriesIds;
    }

    @Override
    public void exec() {
        getPublishBatchResumeTask();
    }

    /**
     * A null or non-numeric jobid makes parseLong throw, and the exception is swallowed, so
     * jobid2Long stays 0. The check below then returns before inviteResumeAlone is called, and
     * neither callback runs.
     */
    private void getPublishBatchResumeTask(){
        long jobid2Long = 0;
        try {
            jobid2Long = Long.parseLong(jobid);
        }catch (Exception e){

        }

        if(0 == jobid2Long){ //岗位id无效时不发起邀请
            return;
        }

        // Only ruids, rids and seriesIds from the stored lists go into the request, together with
        // the fixed value 4.
        Docker.getGlobalVisitor().inviteResumeAlone((RxActivity) this.activity, jobid2Long, ruids, rids, new InviteResumeNextListener() {
            @Override
            public void inviteResumeOnNext(JSONObject data) {
                // The busy flag is cleared first so the view is idle again before the success
                // callback and the bus events reach it.
                setOnBusy(false);
                //上报任务行为
                Docker.getGlobalVisitor().commit2TaskManager("1002");
                Docker.getGlobalVisitor().commit2TaskManager("1020");
                mActionViewCallBack.onCallBack(ACTION_BATCH_INVITE_SUCCESS, null);

                ((RxActivity) activity).getProxyCallbackHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getInstance().postEmptyEvent("job_update_talk_list");
                    }
                }, 3000);

                RxBus.getInstance().postEmptyEvent("refresh_invite_list_and_card_data");
            }

            @Override
            public void inviteResumeOnError() {
                // A failed invite only resets the busy state; the view callback gets no error
                // action.
                setOnBusy(false);
            }
        }, 4,seriesIds);
    }

}
