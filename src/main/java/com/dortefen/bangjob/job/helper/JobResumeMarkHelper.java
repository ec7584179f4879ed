/*
 * Marks a resume from a list with a feedback state and broadcasts each change on the RxBus.
 * showBottomMenu fetches the current state and caches it in mResumeFeedbackStateVo. It then builds
 * the bottom menu and, when the server sends reasons, a reason dialog. Picking a new state in the
 * menu, picking a reason, or dismissing the reason dialog each leads to updateResumeFeedback. That
 * method records a trace event, sends the new state, and posts the result under the same topic
 * that the static init re-posts to. The listeners do nothing until showBottomMenu has filled the
 * cached state.
 */
package com.dortefen.bangjob.job.helper;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.job.model.vo.ResumeFeedbackStateVo;
import com.dortefen.bangjob.job.task.GetResumeFeedbackTask;
import com.dortefen.bangjob.job.task.UpdateResumeFeedbackTask;
import com.dortefen.bangjob.job.widgets.ResumeFlagBottomMenuDialog;
import com.dortefen.bangjob.job.widgets.ResumeFlagMismatchReasonDialog;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.zlog.page.PageInfo;

import rx.Subscription;

@Deprecated
public class JobResumeMarkHelper {

    /**
     * These values are passed as the constructor's type and choose the trace event names in every
     * switch on mType; any other value skips tracing but the flow still runs.
     */
    public static final int SOURCE_TYPE_INTENT_APPLY = 0;//求职意向
    public static final int SOURCE_TYPE_MANGE_APPLY = 1;//投递简历
    public static final int SOURCE_TYPE_MANGE_DOWN = 2;//下载简历

    /**
     * Each call adds one more lifetime subscriber to the topic, and each subscriber re-posts every
     * matching event once.
     */
    public static void init() {
        RxBus.getInstance().toObservable("resumeDetailMarkStateChange")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        if (event instanceof SimpleEvent) {
                            SimpleEvent _event = (SimpleEvent) event;
                            // The payload must be a Gson JsonObject holding "bizId" and
                            // "feedbacktype"; a missing key makes get return null, the getAs call
                            // throws, and the catch logs it and drops the event.
                            if (_event.getAttachObj() instanceof JsonObject) {
                                try {
                                    JsonObject bodyObj = (JsonObject) _event.getAttachObj();
                                    long bizId = bodyObj.get("bizId").getAsLong();
                                    int feedbackType = bodyObj.get("feedbacktype").getAsInt();
                                    ResumeFeedbackStateVo vo = new ResumeFeedbackStateVo();
                                    vo.feedbackType = feedbackType;
                                    vo.bizId = bizId;
                                    // The re-posted object carries only feedbackType and bizId,
                                    // with resumeId left unset, unlike the object posted by
                                    // updateResumeFeedback.
                                    Event bubbleEvent = new SimpleEvent<ResumeFeedbackStateVo>("job_resume_operate_feedback_update_state", vo);
                                    RxBus.getInstance().postEvent(bubbleEvent);
                                } catch (Exception e) {
                                    Logger.d("JobResumeMarkHelper", "init error:" + e.getMessage());
                                }
                            }
                        }
                    }
                });
    }

    private PageInfo pageInfo;
    /**
     * Stays null until a fetch succeeds; the menu listener and updateResumeFeedback return early
     * while it is null.
     */
    private ResumeFeedbackStateVo mResumeFeedbackStateVo;
    private Activity mActivity;
    private ResumeFlagBottomMenuDialog mResumeFlagDialog;
    private ResumeFlagMismatchReasonDialog mResumeMismatchDialog;
    private JobResumeListItemVo mResumeListItemVo;
    /**
     * Tells a dismissal after a reason pick apart from a plain dismissal, and is reset to true
     * after each dismissal.
     */
    boolean isTouchOutside = true;
    /**
     * Used only in the trace for the delivered-resume list, and is null if setmFilterType is never
     * called.
     */
    private String mFilterType;
    private int mType;

    /**
     * Nothing is fetched here; pageInfo is resolved once from the activity and reused by every
     * trace call.
     */
    public JobResumeMarkHelper(Activity activity, JobResumeListItemVo itemVo, int type) {
        mActivity = activity;
        pageInfo = PageInfo.get(mActivity);
        mResumeListItemVo = itemVo;
        mType = type;
    }

    public void setmFilterType(String mFilterType) {
        this.mFilterType = mFilterType;
    }

    public void showBottomMenu() {
        if (mResumeListItemVo == null) {
            return;
        }
        // The busy indicator is cleared in both onNext and onError, so it never stays on after the
        // fetch ends.
        setOnBusy(true);
        Subscription getResumeFeedbackSub = new GetResumeFeedbackTask(mResumeListItemVo.resumeID, mResumeListItemVo.getBizIdOrId())
                .exeForObservable()
                .subscribe(new SimpleSubscriber<ResumeFeedbackStateVo>() {
                    @Override
                    public void onNext(ResumeFeedbackStateVo resumeFeedbackStateVo) {
                        super.onNext(resumeFeedbackStateVo);
                        setOnBusy(false);
                        if (resumeFeedbackStateVo != null) {
                            mResumeFeedbackStateVo = resumeFeedbackStateVo;
                            // The ids are overwritten from the list item, so later updates and bus
                            // events use the list's identifiers rather than the server's.
                            mResumeFeedbackStateVo.resumeId = mResumeListItemVo.resumeID;
                            mResumeFeedbackStateVo.bizId = mResumeListItemVo.getBizIdOrId();
                            updateBottomFeedbackLayout(mResumeFeedbackStateVo);
                            updateMenuView(mResumeFeedbackStateVo.feedbackType);
                            if (mResumeFlagDialog != null) {
                                mResumeFlagDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setOnBusy(false);
                    }
                });
        // The subscription is tied to the activity only when it is an RxActivity; otherwise it is
        // not tracked anywhere.
        if (mActivity instanceof RxActivity) {
            ((RxActivity) mActivity).addSubscription(getResumeFeedbackSub);
        }
    }

    private void updateBottomFeedbackLayout(ResumeFeedbackStateVo mResumeFeedbackStateVo) {
        // The menu dialog is built once and reused on later calls.
        if (mResumeFlagDialog == null) {
            mResumeFlagDialog = new ResumeFlagBottomMenuDialog(mActivity);
            mResumeFlagDialog.setOnMenuItemListener(mOnMenuItemListener);
        }

        // The reason dialog is built only the first time a non-empty reason list arrives, and
        // later lists do not replace its data. While it is null, picking state 3 submits directly
        // with reason -1.
        if (mResumeMismatchDialog == null && (mResumeFeedbackStateVo.reasonList != null && mResumeFeedbackStateVo.reasonList.size() > 0)) {
            mResumeMismatchDialog = new ResumeFlagMismatchReasonDialog(mActivity);
            mResumeMismatchDialog.addData(mResumeFeedbackStateVo.reasonList);
            mResumeMismatchDialog.setOnItemListener(mOnReasonItemListener);
        }
    }

    private ResumeFlagBottomMenuDialog.OnMenuItemListener mOnMenuItemListener = new ResumeFlagBottomMenuDialog.OnMenuItemListener() {
        @Override
        public void onItemClick(int state) {
            if (mResumeFeedbackStateVo == null) {
                return;
            }
            // Picking the state that is already set does nothing.
            if (mResumeFeedbackStateVo.feedbackType != state) {
                // 3: 不合适，先弹出原因选择框
                if (state == 3 && mResumeMismatchDialog != null) {
                    // The matching "show" trace is sent before the reason dialog opens.
                    switch (mType) {
                        case SOURCE_TYPE_INTENT_APPLY:
                            ZCMTrace.trace(pageInfo, "zcm_intention_unfit_show", mResumeFeedbackStateVo.resumeId, String.valueOf(mResumeFeedbackStateVo.bizId));
                            break;
                        case SOURCE_TYPE_MANGE_APPLY:
                            ZCMTrace.trace(pageInfo, "zcm_gl_toudi_list_unfit_show", mResumeFeedbackStateVo.resumeId, String.valueOf(mResumeFeedbackStateVo.bizId));
                            break;
                        case SOURCE_TYPE_MANGE_DOWN:
                            ZCMTrace.trace(pageInfo, "zcm_gl_download_list_unfit_show", mResumeFeedbackStateVo.resumeId, String.valueOf(mResumeFeedbackStateVo.bizId));
                            break;
                    }
                    mResumeMismatchDialog.show();
                } else {
                    updateResumeFeedback(state, -1);
                }
            }
        }
    };

    private ResumeFlagMismatchReasonDialog.OnItemListener mOnReasonItemListener = new ResumeFlagMismatchReasonDialog.OnItemListener() {
        @Override
        public void onItemClick(int reason) {
            // Clearing the flag before submitting makes the next onDismissCancle skip its own
            // submission, so a single pick sends only one request.
            isTouchOutside = false;
            switch (mType) {
                case SOURCE_TYPE_INTENT_APPLY:
                    ZCMTrace.trace(pageInfo, "zcm_intention_unfit_click", mResumeFeedbackStateVo.resumeId, String.valueOf(mResumeFeedbackStateVo.bizId), String.valueOf(reason));
                    break;
                case SOURCE_TYPE_MANGE_APPLY:
                    ZCMTrace.trace(pageInfo, "zcm_gl_toudi_list_unfit_click", mResumeFeedbackStateVo.resumeId, String.valueOf(mResumeFeedbackStateVo.bizId), String.valueOf(reason));
                    break;
                case SOURCE_TYPE_MANGE_DOWN:
                    ZCMTrace.trace(pageInfo, "zcm_gl_download_list_unfit_click", mResumeFeedbackStateVo.resumeId, String.valueOf(mResumeFeedbackStateVo.bizId), String.valueOf(reason));
                    break;
            }
            updateResumeFeedback(3, reason);
        }

        @Override
        public void onDismissCancle() {
            // If no reason was picked, closing the dialog still submits state 3 with reason -1.
            // For example, picking reason 2 sends (3, 2) and clears the flag, and the dismissal
            // that follows only resets it.
            if (isTouchOutside) {
                updateResumeFeedback(3, -1);
            }
            isTouchOutside = true;
        }
    };

    private void updateMenuView(int stateId) {
        if (mResumeFlagDialog != null) {
            mResumeFlagDialog.updateState(stateId);
        }
    }

    private void updateResumeFeedback(final int state, final int reason) {
        // Requests whose state equals the cached state are dropped, so clicking a state twice or
        // dismissing after it is already set sends nothing.
        if (mResumeListItemVo == null || mResumeFeedbackStateVo == null
                || mResumeFeedbackStateVo.feedbackType == state) {
            return;
        }
        //埋点 反馈完成
        int isunreaded = 0;
        if (mResumeListItemVo != null) {
            // unDeal is turned into 1 or 0 for the trace. The null check repeats the guard above
            // and cannot fail at this point.
            isunreaded = mResumeListItemVo.unDeal ? 1 : 0;
        }
        switch (mType) {
            case SOURCE_TYPE_INTENT_APPLY:
                ZCMTrace.trace(pageInfo, "zcm_intention_post_feedback_done", mResumeFeedbackStateVo.resumeId, String.valueOf(mResumeFeedbackStateVo.bizId), String.valueOf(isunreaded));
                break;
            case SOURCE_TYPE_MANGE_APPLY:
                ZCMTrace.trace(pageInfo, "zcm_gl_toudi_list_feedback_done", mResumeFeedbackStateVo.resumeId, String.valueOf(mResumeFeedbackStateVo.bizId), mFilterType, String.valueOf(isunreaded));
                break;
            case SOURCE_TYPE_MANGE_DOWN:
                ZCMTrace.trace(pageInfo, "zcm_gl_download_list_feedback_done", mResumeFeedbackStateVo.resumeId, String.valueOf(mResumeFeedbackStateVo.bizId));
                break;
        }
        Subscription updateResumeFeedbackSub = new UpdateResumeFeedbackTask(state, mResumeFeedbackStateVo.hasDeliverOrDownload, mResumeListItemVo.resumeID, reason, mResumeListItemVo.getBizIdOrId())
                .exeForObservable()

                .subscribe(new SimpleSubscriber<ResumeFeedbackStateVo>() {
                    @Override
                    public void onNext(ResumeFeedbackStateVo resumeFeedbackStateVo) {
                        super.onNext(resumeFeedbackStateVo);
                        setOnBusy(false);
                        if (resumeFeedbackStateVo != null) {
                            // Only feedbackType is copied from the response; the cached object
                            // keeps its reasonList and hasDeliverOrDownload, and its ids are taken
                            // again from the list item.
                            mResumeFeedbackStateVo.resumeId = mResumeListItemVo.resumeID;
                            mResumeFeedbackStateVo.bizId = mResumeListItemVo.getBizIdOrId();
                            mResumeFeedbackStateVo.feedbackType = resumeFeedbackStateVo.feedbackType;
                            updateBottomFeedbackLayout(mResumeFeedbackStateVo);
                            updateMenuView(mResumeFeedbackStateVo.feedbackType);

                            // The whole cached object is posted, so subscribers receive resumeId,
                            // bizId and the new feedbackType together.
                            Event event = new SimpleEvent<ResumeFeedbackStateVo>("job_resume_operate_feedback_update_state", mResumeFeedbackStateVo);
                            RxBus.getInstance().postEvent(event);

                            // The toast appears only for state 3 with a real reason, so a
                            // submission from a plain dismissal (reason -1) shows nothing.
                            if (state == 3 && reason != -1) {
                                IMCustomToast.showSuccess(mActivity, "提交成功，感谢您的反馈");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setOnBusy(false);
                    }
                });
        if (mActivity instanceof RxActivity) {
            ((RxActivity) mActivity).addSubscription(updateResumeFeedbackSub);
        }
    }

    public void setOnBusy(boolean isShow) {
        // For an activity that is not an RxActivity this does nothing, so no busy indicator is
        // shown.
        if (mActivity instanceof RxActivity) {
            ((RxActivity) mActivity).setOnBusy(isShow);
        }
    }
}
