/*
 * Runs a single resume invitation for one resume list item. A pre-check task decides whether to
 * invite at once, to let the user pick a job in MatchJobListActivity, or to hand an already
 * finished invite to JobInviteSuccessHelper. A direct invite runs AloneResumeInviteTask, and its
 * success goes to an optional OnGuideInviteListener, to a chat for downloaded resumes, or to a
 * recommendation fetch that ends on the batch-invite or invite-success screen. The fields position
 * and vo, set by the constructor or by setParams, are read at every step, and the host's busy
 * state is switched on before each network call.
 */
package com.dortefen.bangjob.job.jobaction.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.invite.callback.InviteCheckNextListener;
import com.dortefen.bangjob.common.invite.helper.JobInviteCheckHelper;
import com.dortefen.bangjob.common.invite.helper.JobResumeInviteHelper;
import com.dortefen.bangjob.common.invite.task.AloneResumeInviteTask;
import com.dortefen.bangjob.common.invite.task.InviteBeforeCheckTask;
import com.dortefen.bangjob.common.invite.task.InviteRecommendResumeTask;
import com.dortefen.bangjob.common.rx.bus.event.PositionEvent;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.activity.JobBatchInviteActivity;
import com.dortefen.bangjob.job.activity.JobBatchInviteScuessActivity;
import com.dortefen.bangjob.job.activity.MatchJobListActivity;
import com.dortefen.bangjob.job.business.JobInviteSuccessHelper;
import com.dortefen.bangjob.job.model.vo.InviteRecommendResumeVo;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.bangjob.job.model.vo.JobPushResumeVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.mvp.RxAction;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.jobresume.callback.InviteResumeNextListener;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.zlog.page.PageInfo;

import org.json.JSONObject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InviteResumeNextAction extends RxAction {
    private  CompositeSubscription mCompositeSubscription;
    private int position;
    JobResumeListItemVo vo;
    /**
     * Compared with reportfrom in logTrace; it is never reassigned here.
     */
    private int from = 2;
    /**
     * Parsed from the invite response and then filled with the recommendation data;
     * handlePushResume does nothing while it is null.
     */
    private JobPushResumeVo mPushResnmeVo;
    /**
     * Only forwarded as an extra to JobBatchInviteActivity.
     */
    private int topFrom;
    /**
     * Static and not final, so one value is shared by every instance; it defaults to 0.
     */
    public static int REPORT_FROM_ALL;
    /**
     * When set, it takes over success handling completely, so no chat, recommendation or success
     * screen follows.
     */
    private OnGuideInviteListener inviteListener;

    public void setTopFrom(int from) {
        topFrom = from;
    }

    /**
     * -1 means unset, and getSourceType then falls back to 103.
     */
    private int mSourceType = -1;

    public void setOnInviteListener(OnGuideInviteListener listener) {
        inviteListener = listener;
    }

    public void setSourceType(int sourceType){
        mSourceType = sourceType;
    }

    /**
     * onInviteError is called only when the invite task fails, not when the pre-check fails.
     */
    public interface OnGuideInviteListener{
        void onInviteSuccess(JSONObject json);
        void onInviteError();
    }

    /**
     * The composite is created here so that addSubscription can collect subscriptions until
     * onActionDestory runs.
     */
    public InviteResumeNextAction(Activity activity, int position, JobResumeListItemVo vo, int sourceType) {
        super(activity);
        mCompositeSubscription = new CompositeSubscription();
        this.position = position;
        this.vo = vo;
        mSourceType = sourceType;
    }

    @Override
    public void setParams(Activity baseActivity, Handler mhandler, Object... args) {
        super.setParams(baseActivity, mhandler, args);

        Logger.td("InviteResumeNextAction","setParams() called with: baseActivity = [" + baseActivity + "], mhandler = [" + mhandler + "], args = [" + args + "]");
        // Replaces the constructor's values; args must hold an Integer and then a
        // JobResumeListItemVo, or the casts or the array access throw.
        position = (int) args[0];
        vo = (JobResumeListItemVo) args[1];
    }

    @Override
    public void exec() {
        postInviteFromResumeList(vo);
    }

    @Override
    public void onActionDestory() {
        super.onActionDestory();
        // An empty composite is left as it is; once it is nulled, later addSubscription calls
        // unsubscribe what they are given at once.
        if((mCompositeSubscription !=null) && (mCompositeSubscription.hasSubscriptions())){
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    private void postInviteFromResumeList(JobResumeListItemVo vo) {
        // Without a ruserId the invite cannot be addressed, so it returns quietly without any busy
        // state or callback.
        if (vo == null || TextUtils.isEmpty(vo.ruserId)) {
            return;
        }

        inviteBeforeCheck();
    }

    private void inviteBeforeCheck() {

        if (vo == null) {
            return;
        }

        final int sourceType = getSourceType();

        final InviteBeforeCheckTask task = new InviteBeforeCheckTask(vo.ruserId, vo.applyjobid, vo.resumeID, vo.seriesId,sourceType);
        // The check, consume, select-job and error callbacks clear this flag; inviteSuccess does
        // not touch it.
        setOnBusy(true);
        JobInviteCheckHelper.inviteBeforeCheck(activity, task, new InviteCheckNextListener() {
            @Override
            public void inviteCheckOnNext(Long jobid, String hashid, String uuid, String pxValue, String abtest,  String sessionInfo, int seriesId) {
                setOnBusy(false);
                exeGetMatchJobList(jobid, hashid, uuid, pxValue, abtest, sessionInfo, seriesId);
            }

            @Override
            public void inviteSelectConsumeOnNext(Long jobid, String hashid, String uuid, String pxValue, String abtest, String sessionInfo, int seriesId) {
                setOnBusy(false);
                exeGetMatchJobList(jobid, hashid, uuid, pxValue, abtest, sessionInfo, seriesId);
            }

            @Override
            public void inviteCheckOnError() {
                setOnBusy(false);
            }

            @Override
            public void inviteSelectJobOnNext(JobInviteBeforeCheckVo vo) {
                setOnBusy(false);
                // The parameter vo hides the field, so the list item is passed explicitly as
                // InviteResumeNextAction.this.vo next to the pre-check result.
                MatchJobListActivity.startMatchJobListActivity(activity, vo, InviteResumeNextAction.this.vo, position, sourceType);
            }

            @Override
            public void inviteSuccess(JobInviteBeforeCheckVo vo) {
                JobInviteSuccessHelper.inviteSuccess(activity, vo, false);

            }
        });
    }

    private int getSourceType() {

        // Zero counts as set; only negative values give 103.
        if(mSourceType > -1){
            return mSourceType;
        }
        return 103;
    }

    private void exeGetMatchJobList(Long jobid, String hashid, String uuid, String pxValue,String abtest, String sessionInfo, int seriesId) {

        if (vo == null) {
            return;
        }

        setOnBusy(true);
        AloneResumeInviteTask task;
        // A job id from the pre-check wins, and null falls back to the item's applyjobid. Both the
        // item's seriesId and the pre-check's seriesId are sent, and the job name argument is left
        // empty.
        task = new AloneResumeInviteTask(vo.ruserId, jobid != null ? jobid : vo.applyjobid,
                "", vo.resumeID,
                hashid,uuid,pxValue,
                getSourceType(),
                abtest,sessionInfo,vo.closeRecResume,vo.seriesId,seriesId);

        JobResumeInviteHelper.inviteResume(activity, task, new InviteResumeNextListener() {
            @Override
            public void inviteResumeOnNext(JSONObject object) {

                // Stored first so that openChat and the batch-invite intent can read it; optString
                // yields an empty string when the key is absent.
                vo.sessionInfo = object.optString("sessionInfo");

                setOnBusy(false);

                if(inviteListener !=null){
                    inviteListener.onInviteSuccess(object);
                }else {
                    // A downloaded resume skips recommendations: the list row is refreshed through
                    // the bus and the chat opens directly.
                    if (vo.isDownloadResume) {

                        PositionEvent<JobResumeListItemVo> event = new PositionEvent<>("resume_detial_update", position, vo);
                        RxBus.getInstance().postEvent(event);

                        //下载简历直接进入会话页面
                        openChat();
                    } else {
                        // mPushResnmeVo is assigned before getRecommendResumeData, which
                        // dereferences it in onNext.
                        mPushResnmeVo = JobPushResumeVo.parse(object);
                        getRecommendResumeData();
                    }
                }
            }

            @Override
            public void inviteResumeOnError() {
                // Without a listener, a failure only clears the busy state.
                setOnBusy(false);
                if(inviteListener !=null){
                    inviteListener.onInviteError();
                }
            }
        });
    }

    private void getRecommendResumeData() {
        if (vo == null
                || activity == null) {
            return;
        }

        // Queries by the item's resumeID and applyjobid, not by the job id the pre-check picked.
        InviteRecommendResumeTask task = new InviteRecommendResumeTask(vo.resumeID, vo.applyjobid, "zcm_singleinvite");


        // Both branches end in handlePushResume and handlePushResumeSuccess, so a failed
        // recommendation request still leads to a success screen. onNext waits for the font
        // download to finish, whatever its result.
        Subscription subscription = task.exeForObservable().subscribe(new SimpleSubscriber<InviteRecommendResumeVo>() {
            @Override
            public void onNext(InviteRecommendResumeVo inviteRecommendResumeVo) {
                setOnBusy(false);
                mPushResnmeVo.otherdatas = inviteRecommendResumeVo.otherdatas;
                mPushResnmeVo.exposureLog = inviteRecommendResumeVo.exposureLog;

                Docker.getGlobalVisitor().getFontManager()
                        .downloadFont(inviteRecommendResumeVo.fontData, new IFontManager.IFontDownloadCallback() {
                            @Override
                            public void onFontDownloadCompleted(boolean result) {
                                handlePushResume();
                                InviteResumeNextAction.handlePushResumeSuccess();
                            }
                        });

            }

            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                handlePushResume();
                InviteResumeNextAction.handlePushResumeSuccess();
            }
        });


        // The subscription is tied to the host activity rather than to this action's composite;
        // other hosts keep no reference to it.
        if (activity instanceof RxActivity) {
            ((RxActivity) activity).addSubscription(subscription);
        }
    }

    private void openChat() {
        if (vo == null) {
            return;
        }
        if (vo.source != -1 && vo.source != 0) {
            int source = vo.source;
        } else {
            IMSDKMgr.getCurrentSource();
        }
        // An empty string is passed when the item has no session info.
        IMChatHelper.openChatWithSession(activity,
                TextUtils.isEmpty(vo.sessionInfo)?"":vo.sessionInfo);
    }

    private void handlePushResume() {
        if (vo == null) {
            return;
        }

        if (mPushResnmeVo == null) {
            return;
        }

        // Uses REPORT_FROM_ALL as reportfrom, so this trace always passes the check in logTrace.
        logTrace(activity, from, "bjob_dgyy_success_tip",REPORT_FROM_ALL);
        logTrace(activity, from, "resumeinvite_invitesuccess", 1);
        // The updated item goes back to the caller through onActionCallBack under the key
        // action_set_vo_update.
        vo.isInvited = true;

        Intent intent = new Intent();
        intent.putExtra("vo", vo);
        onActionCallBack("action_set_vo_update", intent);

        if (mPushResnmeVo.otherdatas != null && !StringUtils.isEmpty(mPushResnmeVo.leftnum)) {
            // Integer.parseInt throws on a non-numeric leftnum; the cached count is updated only
            // when otherdatas is present.
            JobCache.getInstance().mInvitenum = Integer.parseInt(mPushResnmeVo.leftnum);
        }
        // For example, three recommended resumes with leftnum "5" open the batch-invite screen,
        // while leftnum "0" or an empty list opens the success screen with needdata 0.
        if ((mPushResnmeVo.otherdatas != null)
                && (mPushResnmeVo.otherdatas.size() > 0)
                && !StringUtils.isEmpty(mPushResnmeVo.leftnum)
                && (Integer.parseInt(mPushResnmeVo.leftnum) > 0)) {
            Intent mIntent = new Intent(activity, JobBatchInviteActivity.class);
            mIntent.putExtra("needdata", mPushResnmeVo);
            mIntent.putExtra("resumeItemVo", vo);
            mIntent.putExtra("topFrom", topFrom);
            mIntent.putExtra("sessionInfo",vo.sessionInfo);
            activity.startActivity(mIntent);
        } else {
            Intent mIntent = new Intent(activity, JobBatchInviteScuessActivity.class);
            // needdata is the remaining count as an int here, but the whole JobPushResumeVo in the
            // batch branch.
            if (!StringUtils.isEmpty(mPushResnmeVo.leftnum)) {
                mIntent.putExtra("needdata", Integer.parseInt(mPushResnmeVo.leftnum));
            } else {
                mIntent.putExtra("needdata", 0);
            }
            mIntent.putExtra("content", mPushResnmeVo.content);
            mIntent.putExtra("title", mPushResnmeVo.title);
            activity.startActivity(mIntent);
        }

        // Shown after the next screen has been started, whichever branch was taken.
        JobInviteSuccessHelper.showInviteSuccess(activity, mPushResnmeVo.jobGuideInviteRankVo);

        // Uses the same event name as the downloaded-resume path, so list rows refresh the same
        // way.
        PositionEvent<JobResumeListItemVo> event = new PositionEvent<>("resume_detial_update", position, vo);
        RxBus.getInstance().postEvent(event);
    }

    /**
     * Static, so code with no action instance can signal a finished invite. It posts
     * invite_success and commits two task ids to TaskManager.
     */
    public static void handlePushResumeSuccess() {
        //通知投递简历成功
        EmptyEvent refreshEvent = new EmptyEvent("invite_success");
        RxBus.getInstance().postEvent(refreshEvent);

        TaskManager.commitTask("1002");
        TaskManager.commitTask("1020");
    }

    @Override
    protected void setOnBusy(final boolean onBusy) {
        // Hosts that are not an RxActivity show no busy state.
        if (activity instanceof RxActivity){
            ((RxActivity) activity).setOnBusy(onBusy);
        }
    }

    public static void logTrace(Activity activity, int from, String action, int reportfrom) {
        // With from at 2 and REPORT_FROM_ALL at its default 0, a call with reportfrom 0 is traced
        // and a call with reportfrom 1 is not.
        if (reportfrom == REPORT_FROM_ALL || from == reportfrom) {
            ZCMTrace.trace(PageInfo.get(activity), action);
        }
    }

    @Override
    public void addSubscription(Subscription subscription) {
        // After onActionDestory has nulled the composite, new subscriptions are cancelled right
        // away instead of being kept.
        if (mCompositeSubscription != null){
            mCompositeSubscription.add(subscription);
        } else {
            subscription.unsubscribe();
        }

    }
}
