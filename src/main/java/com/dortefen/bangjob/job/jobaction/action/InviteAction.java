/*
 * Sends an invite for one resume in two network steps. A pre-check runs first; it may send the
 * user to pick a job and then rerun itself. The invite order is then submitted. On success the
 * result goes to an OnInviteResult listener if one is set; otherwise the action shows toasts
 * itself, posts bus events, records the first-invite flag and opens the chat. exec starts the
 * chain, and setParams can point the same action at a new order. Each network step turns the busy
 * state on, and pathSource chooses between the interest-me handling and the resume-list handling.
 */
package com.dortefen.bangjob.job.jobaction.action;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.invite.callback.InviteCheckNextListener;
import com.dortefen.bangjob.common.invite.helper.JobInviteCheckHelper;
import com.dortefen.bangjob.common.invite.helper.JobResumeInviteHelper;
import com.dortefen.bangjob.common.invite.task.AloneResumeInviteTask;
import com.dortefen.bangjob.common.invite.task.InviteBeforeCheckTask;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.common.view.component.IMNotToast;
import com.dortefen.bangjob.job.activity.MatchJobListActivity;
import com.dortefen.bangjob.job.business.JobInviteSuccessHelper;
import com.dortefen.bangjob.job.fragment.JobResumeDetailFragment;
import com.dortefen.bangjob.job.model.vo.JobInterestMeVo;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.bangjob.job.model.vo.JobRequestInviteResultVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.mvp.RxAction;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.callback.InviteResumeNextListener;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.utils.WeakCache;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;

import org.json.JSONObject;

public class InviteAction extends RxAction {

    /**
     * Read only as the "from" trace parameter when an invite succeeds.
     */
    String from = "";
    int invitePositon = -1;//简历列表位置
    /**
     * The order being invited. If it is null or its sourceType is empty, both network steps return
     * at once and no callback or listener is called.
     */
    JobInviteOrderVo jobInviteOrderVo;
    InviteDialogHelper mInviteDialogHelper;

    public InviteAction(Activity activity, Handler handler, JobInviteOrderVo jobInviteOrderVo, String from, int invitePositon) {
        super(activity, handler);
        this.jobInviteOrderVo = jobInviteOrderVo;
        this.from = from;
        this.invitePositon = invitePositon;
        // The dialog helper is tied to the activity passed in here; setParams builds it again for
        // a new activity.
        mInviteDialogHelper = new InviteDialogHelper(activity);
    }

    public void setPathSource(int pathSource) {
        this.pathSource = pathSource;
    }

    /**
     * Only the value 1 selects the interest-me branch in sendInviteEvent and normalInviteResult;
     * any other value takes the resume-list branch.
     */
    private int pathSource = 0;//0是简历列表，1是感兴趣我的

    /**
     * When set, this listener takes the place of the built-in handling after submission: success
     * toasts, bus events, the first-invite flag and opening the chat are all skipped.
     */
    private OnInviteResult mOnInviteResult;

    private boolean isSkipGuide = false;

    public void setOnInviteResult(OnInviteResult onInviteResult) {
        mOnInviteResult = onInviteResult;
    }

    public void isSkipGuide(boolean skipGuide) {
        isSkipGuide = skipGuide;
    }

    public InviteAction(Activity activity, Handler handler, JobInviteOrderVo jobInviteOrderVo, String from) {
        this(activity, handler, jobInviteOrderVo, from, -1);
    }

    @Override
    public void setParams(Activity activity, Handler handler, Object... objs) {
        // objs[0] must be a JobInviteOrderVo; an empty array or another type throws. isDestory is
        // reset so the reused action runs again.
        super.setParams(activity, handler, objs);
        this.jobInviteOrderVo = (JobInviteOrderVo) objs[0];
        this.isDestory = false;
        mInviteDialogHelper = new InviteDialogHelper(activity);
    }

    @Override
    public void exec() {
        inviteBeforeCheck();
    }

    /**
     * 发送邀约之前需要校验 第一次邀约需要引导（岗位选择、价格消耗）
     */
    private void inviteBeforeCheck() {
        if (jobInviteOrderVo == null || TextUtils.isEmpty(jobInviteOrderVo.sourceType)) {
            return;
        }
        // Read before the async call so that both the check and a later job selection use the same
        // value.
        final int sourceType = getSourceType();
        // Most callbacks below clear the busy state before they hand off to the next step or
        // report failure.
        setOnBusy(true);
        InviteBeforeCheckTask task = new InviteBeforeCheckTask(jobInviteOrderVo.getUserId(),
                jobInviteOrderVo.getAppJobId(), jobInviteOrderVo.getOperationId(), jobInviteOrderVo.getResumeId(), jobInviteOrderVo.getSeriesId(), sourceType);
        JobInviteCheckHelper.inviteBeforeCheck(activity, task, new InviteCheckNextListener() {
            @Override
            public void inviteCheckOnNext(Long applyJobID, String category, String invID, String endDate, String price, String userPhone, int jobIdAppValidateStatus) {
                setOnBusy(false);
                pushInviteOrderToServer(applyJobID, category, invID, endDate, price, userPhone, jobIdAppValidateStatus);
            }

            @Override
            public void inviteSelectConsumeOnNext(Long applyJobID, String category, String invID, String endDate, String price, String userPhone, int jobIdAppValidateStatus) {
                setOnBusy(false);
                pushInviteOrderToServer(applyJobID, category, invID, endDate, price, userPhone, jobIdAppValidateStatus);
            }

            @Override
            public void inviteCheckOnError() {
                setOnBusy(false);
                if (mOnInviteResult != null) {
                    mOnInviteResult.inviteFailed();
                }
            }

            @Override
            public void inviteSelectJobOnNext(JobInviteBeforeCheckVo vo) {
                setOnBusy(false);
                // 选择岗位
                JobResumeListItemVo beanModel = new JobResumeListItemVo();
                beanModel.ruserId = jobInviteOrderVo.getUserId();
                beanModel.applyjobid = jobInviteOrderVo.getAppJobId();
                beanModel.resumeID = jobInviteOrderVo.getResumeId();
                beanModel.seriesId = jobInviteOrderVo.getSeriesId();
                // The callback is stored statically on the picker activity. The chosen job id is
                // written into the order and the whole check runs again, so the user can loop
                // through selection until the check passes.
                MatchJobListActivity.setMatchJobListCallback(new MatchJobListActivity.MatchJobListCallback() {
                    @Override
                    public void onJobItemSelected(long jobid) {
                        jobInviteOrderVo.setAppJobId(jobid);
                        inviteBeforeCheck();
                    }
                });

                MatchJobListActivity.startMatchJobListActivity(activity, vo, beanModel, 0, sourceType);
            }

            @Override
            public void inviteSuccess(JobInviteBeforeCheckVo vo) {
                if (mOnInviteResult != null) {
                    mOnInviteResult.inviteSucceed(new JobRequestInviteResultVo());
                }

                JobInviteSuccessHelper.inviteSuccess(activity, vo, true);
            }
        });
    }

    /**
     * Posts the invite_success event and commits tasks "1002" and "1020". It runs only on the
     * built-in success path, and it is public and static so other code can call it too.
     */
    public static void handlePushResumeSuccess() {
        RxBus.getInstance().postEvent(new EmptyEvent("invite_success"));
        TaskManager.commitTask("1002");
        TaskManager.commitTask("1020");
    }

    /**
     * 发送邀约请求
     *
     * @param appJobId  岗位id 用在选择岗位与选择消耗的时候
     * @param category  客服类型 用在选择消耗的时候
     * @param invId     那种的消耗order_id 用在选择消耗的时候
     * @param endDate   消耗截止时间 用在选择消耗的时候
     * @param remain    剩余消耗 用在选择消耗的时候
     * @param userPhone 伪手机号 用在选择消耗的时候
     */
    private void pushInviteOrderToServer(Long appJobId, String category, String invId, String endDate, String remain, String userPhone, int jobIdAppValidateStatus) {
        if (jobInviteOrderVo == null
                || TextUtils.isEmpty(jobInviteOrderVo.sourceType)) {
            return;
        }
        final int sourceType = getSourceType();
        setOnBusy(true);
        // If the check supplied no job id, the order's own job id is used.
        AloneResumeInviteTask task = new AloneResumeInviteTask(jobInviteOrderVo.getUserId(),
                appJobId != null ? appJobId : jobInviteOrderVo.getAppJobId(),
                jobInviteOrderVo.getOperationId(),
                jobInviteOrderVo.getResumeId(), category
                , invId, endDate, sourceType,
                remain, userPhone, jobInviteOrderVo.isHeartbeatAction, jobInviteOrderVo.closeRecResume, jobInviteOrderVo.getSeriesId(), jobIdAppValidateStatus);
        JobResumeInviteHelper.inviteResume(activity, task, new InviteResumeNextListener() {
            @Override
            public void inviteResumeOnNext(JSONObject jsonObject) {
                setOnBusy(false);
                JobRequestInviteResultVo bean = JobRequestInviteResultVo.parse(jsonObject);
                // Posted before the null check, so subscribers also get an event when parsing
                // fails, with the JSON of a null bean.
                RxBus.getInstance().postEvent(new SimpleEvent<>("zcm_invitation_success_result", JsonUtils.toJson(bean)));
                // A parsed bean goes only to the listener if one is set. Otherwise this action
                // shows the ranking guide and runs isInviteSuccess.
                if (bean != null) {
                    if (mOnInviteResult != null) {
                        mOnInviteResult.inviteSucceed(bean);
                    } else {
                        JobInviteSuccessHelper.showInviteSuccess(activity, bean.getJobGuideInviteRankVo());
                        isInviteSuccess(bean);
                    }
                } else {
                    if (mOnInviteResult != null) {
                        mOnInviteResult.inviteFailed();
                    } else {
                        IMCustomToast.makeText(activity,
                                "操作异常请稍后重试", IMCustomToast.TYPE_FAIL).show();
                    }
                }
            }

            @Override
            public void inviteResumeOnError() {
                setOnBusy(false);
                if (mOnInviteResult != null) {
                    mOnInviteResult.inviteFailed();
                }
            }

            @Override
            public void inviteSucceed() {
                if (mOnInviteResult != null) {
                    mOnInviteResult.inviteSucceed(new JobRequestInviteResultVo());
                }
            }
        });
    }

    /**
     * 获取简历操作来源
     */
    private int getSourceType() {
        // Returns -1 when the order is missing or its sourceType is empty or not a number. For
        // example, "3" becomes 3, while "x" throws NumberFormatException, which is swallowed, and
        // -1 is returned.
        int sourceType = -1;
        try {
            if (jobInviteOrderVo != null && !TextUtils.isEmpty(jobInviteOrderVo.sourceType)) {
                sourceType = Integer.parseInt(jobInviteOrderVo.sourceType);
            }
        } catch (Exception e) {
        }
        return sourceType;
    }

    /**
     * 邀约成功的处理
     */
    private void isInviteSuccess(JobRequestInviteResultVo bean) {
        // The order matters: list items are marked and removal events posted first, then the
        // trace, then the toasts and chat, and the global success broadcast comes last.
        sendInviteEvent(bean);
        ZCMTrace.trace(PageInfo.get(activity), "zcm_invite_success", "", "from", from);
        normalInviteResult(bean);
        handlePushResumeSuccess();
    }

    /**
     * 常规成功提示
     */
    private void normalInviteResult(JobRequestInviteResultVo bean) {
        ZCMTrace.trace(PageInfo.get(activity), "bjob_invite_catmoney_success_show");
        // When both the order and the result carry an operation id, a red-package notification is
        // shown and the invite list is refreshed. Otherwise the plain success toast is shown.
        if (jobInviteOrderVo != null && !TextUtils.isEmpty(jobInviteOrderVo.getOperationId()) && !TextUtils.isEmpty(bean.getOperationsid())) {
            RxBus.getInstance().postEmptyEvent("refresh_invite_list_and_card_data");
            IMNotToast.makeText(App.getApp(), activity.getResources().getString(R.string.invite_red_package), activity.getResources().getString(R.string.invite_red_package_msg), 4353)
                    .setToastClickListener(new IMNotToast.OnToastClickListener() {
                        @Override
                        public void onClick(View view, int id) {
                            // Opens the web page only when the URL is non-empty and starts with
                            // http or https.
                            if (!(TextUtils.isEmpty(bean.getOperationsurl()) || !StringUtils.isHttpOrHttpsUrl(bean.getOperationsurl()))) {
                                CommonWebViewActivity.startActivity(activity, "活动有礼", bean.getOperationsurl());
                            }
                        }
                    }).show();
        } else {
            // The flag is written only once; after that isFirstInvite stays false.
            if (isFirstInvite()) {
                setHasInvite();
            }
            // For example, title "A" and content "B" give "A，B"; content alone gives "，B"; if both
            // are empty, no toast is shown.
            String inviteResumeSuccess  = "";
            if (StringUtils.isNotEmpty(bean.title)) {
                inviteResumeSuccess = bean.title;
            }
            if (StringUtils.isNotEmpty(bean.content)) {
                inviteResumeSuccess += "，" + bean.content;
            }
            if (!StringUtils.isEmpty(inviteResumeSuccess)) {
                IMCustomToast.makeText(activity, inviteResumeSuccess, IMCustomToast.TYPE_SUCCESS).show();
            }
        }

        if (pathSource == 1) {
            openChatFromInvite(activity, bean);
        } else {
            // Resume-list path: the fragment opens the chat and shows the heartbeat image only
            // when showHeartbeatImg equals "1".
            JobResumeDetailFragment.openChatFromInvite(activity, bean.mSessionInfo, TextUtils.equals("1", bean.showHeartbeatImg), bean.jobHeartbeatDesc);
        }

        // Asks the host to clear the resume view after every built-in success, whichever branch
        // ran above.
        onActionCallBack("clear_resume_view", null);
    }


    private static void openChatFromInvite(Context context, JobRequestInviteResultVo bean) {
        // Does nothing for a null bean. Otherwise it opens the session from the result with
        // from-type 4.
        if (bean != null) {
            IMChatHelper.openChat(context, new FriendInfo.Builder().
                    buildSessionInfo(bean.mSessionInfo).
                    buildFromType(4).create());
        }
    }

    public static boolean isFirstInvite() {
        // Treats a missing key or a stored 0 as "not yet invited"; setHasInvite stores 1.
        return SpManager.getSP().getInt(JobSharedKey.IS_FIRST_INVITE_TIMES, 0) == 0 ? true : false;
    }

    public static void setHasInvite() {
        SpManager.getSP().setInt(JobSharedKey.IS_FIRST_INVITE_TIMES, 1);
    }

    /**
     * 从感兴趣我的列表页邀约成功
     */
    private void sendInviteEvent(JobRequestInviteResultVo bean) {
        Logger.d("sendInviteEvent:" + bean);
        // Interest-me path: the result bean and any cached list item are marked invited. The
        // cached item is looked up by the order's key and may already be gone from WeakCache, in
        // which case that update is skipped.
        if (pathSource == 1) {
            bean.isinvited = 1;
            bean.setRuserid(jobInviteOrderVo.getUserId());
            if (!TextUtils.isEmpty(jobInviteOrderVo.key)) {
                JobInterestMeVo interestMeVo = (JobInterestMeVo) WeakCache.get(jobInviteOrderVo.key);
                if (interestMeVo != null) {
                    interestMeVo.isinvited = 1;
                    if (interestMeVo.getJobInviteOrderVo() != null) {
                        interestMeVo.getJobInviteOrderVo().setIsdate(1);
                        // This removal event is keyed by the resume creation time. clearDataEvent
                        // posts a second one keyed by user id, so this path sends two removal
                        // notifications.
                        RxBus.getInstance().postEvent(new SimpleEvent("invite_scuess_delete_data_notify", jobInviteOrderVo.getResumeCreateTime() + ""));
                    }
                }
            }
            RxBus.getInstance().postEvent(new SimpleEvent("interestme", bean));
        }
        clearDataEvent();
    }

    /**
     * 删除列表数据
     */
    private void clearDataEvent() {
        // Runs on every built-in success path, whatever the pathSource.
        if (jobInviteOrderVo != null) {
            RxBus.getInstance().postEvent(new SimpleEvent("invite_scuess_delete_data_notify", jobInviteOrderVo.getUserId()));
        }
    }


    /**
     * Listener for callers that handle the outcome themselves. inviteSucceed may receive an empty
     * result object when the server step gave no payload.
     */
    public interface OnInviteResult {
        void inviteSucceed(JobRequestInviteResultVo resultVo);

        void inviteFailed();
    }
}
