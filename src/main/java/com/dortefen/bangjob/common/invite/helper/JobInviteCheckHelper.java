/*
 * Runs the pre-invitation check for an invite action and routes the server's answer to the
 * caller's listener or to a dialog. The task's observable is subscribed once, and onNext branches
 * on the response code. Code 1 lets the listener go on with the invitation, codes 3 and 5 ask the
 * user to pick something first, and every other code reports an error and may then show a dialog.
 * When the listener exists, failures also post a "zcm_invitation_fail_result" event on RxBus. If
 * the activity is an RxActivity, the subscription is handed to its addSubscription.
 */
package com.dortefen.bangjob.common.invite.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.dortefen.bangjob.common.invite.callback.InviteCheckNextListener;
import com.dortefen.bangjob.common.invite.modle.JobInviteResumeResourceVo;
import com.dortefen.bangjob.common.invite.task.InviteBeforeCheckTask;
import com.dortefen.bangjob.job.helper.AdRecommendHelper;
import com.dortefen.bangjob.job.jobaction.action.InviteDialogHelper;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckCodeVo;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;

import rx.Subscription;

public class JobInviteCheckHelper {

    public static final int SELECT_MATCH_INVITE_CODE = 30202;

    /**
     * 发送邀请前的检查
     */
    public static void inviteBeforeCheck(Activity activity, InviteBeforeCheckTask checkTask, InviteCheckNextListener inviteCheckNextListener) {
        // A null activity or task returns at once, with no trace event and no listener callback.
        if (null == activity || null == checkTask) {
            return;
        }

        // RxActivity provides its own pageInfo(), and any other activity goes through
        // PageInfo.get. The source type is sent as a string, and the trace fires before the
        // request starts.
        ZCMTrace.traceFire(activity instanceof RxActivity ? ((RxActivity) activity).pageInfo() : PageInfo.get(activity),
                "zcm_solicitation_initiated", String.valueOf(checkTask.getSourceType()));

        Subscription subscription = checkTask.exeForObservable()
                .subscribe(new SimpleSubscriber<JobInviteBeforeCheckCodeVo>() {
                    @Override
                    public void onNext(JobInviteBeforeCheckCodeVo beforeCheckCodeVo) {

                        // An empty response gives the listener inviteCheckOnError and posts the
                        // failure event. If the listener itself is null, nothing is reported and
                        // the method just returns.
                        if (null == beforeCheckCodeVo || null == beforeCheckCodeVo.data || null == inviteCheckNextListener) {
                            if (null != inviteCheckNextListener) {
                                inviteCheckNextListener.inviteCheckOnError();

                                SimpleEvent simpleEvent = new SimpleEvent("zcm_invitation_fail_result", null);
                                RxBus.getInstance().postEvent(simpleEvent);
                            }
                            return;
                        }
                        // Fills a blank sourcetype from the task, so a task with source type 7
                        // leaves data.sourcetype as "7" for the dialogs that only receive data.
                        if (TextUtils.isEmpty(beforeCheckCodeVo.data.sourcetype)) {
                            beforeCheckCodeVo.data.sourcetype = String.valueOf(checkTask.getSourceType());
                        }
                        final JobInviteBeforeCheckVo data = beforeCheckCodeVo.data;
                        // Copies the outer code into data because the helper calls and listener
                        // callbacks below get only data.
                        data.code = beforeCheckCodeVo.code;
                        InviteDialogHelper helper = new InviteDialogHelper(activity);
                        // Code 1 means the check passed. The listener gets the job id, cities,
                        // signature, timestamp and consumption values it needs to send the invite.
                        if (1 == data.code) {
                            inviteCheckNextListener.inviteCheckOnNext(data.applyjobid,
                                    data.disprootcities,
                                    data.sign4invite,
                                    data.timestamp4invite,
                                    data.consumetype,
                                    data.consumenum,
                                    data.autoDeduct);
                        } else if (3 == data.code) {
                            // Code 3 asks the user to choose a consumption type, and the listener
                            // goes to the helper so the flow can continue after the choice.
                            helper.selectConsumeType(data, inviteCheckNextListener);
                        } else if (5 == data.code) {//选择职位
                            inviteCheckNextListener.inviteSelectJobOnNext(data);
                        } else {
                            // Every code not handled above first reports an error to the listener.
                            // So an unknown code, say 12, only calls inviteCheckOnError, and code
                            // 10 calls inviteCheckOnError before inviteSuccess.
                            inviteCheckNextListener.inviteCheckOnError();
                            if (2 == data.code) {
                                // Code 2 overwrites intername with the task's source type before
                                // the dialog is built.
                                data.intername = checkTask.getSourceType();
                                helper.inviteNotResourceDialog(data);
                            } else if (4 == data.code) {
                                helper.recommendPublishDialog(data);
                            } else if (6 == data.code) {
                                helper.recommendCommonAlert(data.tiptype, data.title, data.content, data.leftbtntext, data.rightbtntext,
                                        data.lefturl, data.righturl, data.reporttype);
                            } else if (7 == data.code) {
                                helper.recommendReviewDialog(data.title, data.leftbtntext, data.rightbtntext, data.jobid);
                            } else if (9 == data.code) {
                                helper.initPromoteDialog(data);
                            } else if (10 == data.code) {
                                inviteCheckNextListener.inviteSuccess(data);
                            } else if (11 == data.code) {
                                helper.recommendManagementDialog(data);
                            } else if (16 == data.code) {
                                notResUnAuthUserHandler(activity, data);
                            } else if(13 == data.code){
                                // Code 13 with autoDeduct equal to 1 and a recResource present
                                // goes on at once, using infoId instead of applyjobid and the
                                // sign, timestamp and consumption values from recResource.
                                // Otherwise the user confirms a resource in a dialog.
                                if (1 == data.autoDeduct && null != data.recResource) {
                                    JobInviteResumeResourceVo resourceVo = data.recResource;
                                    inviteCheckNextListener.inviteCheckOnNext(data.infoId, resourceVo.rootCities, resourceVo.inviteSign, resourceVo.timeStamp,
                                            resourceVo.consumeType, resourceVo.consumeNum, data.autoDeduct);
                                } else {
                                    helper.selectConfirmResourceDialog(data, inviteCheckNextListener);
                                }
                            }
                            // This is reached only for codes other than 1, 3 and 5.
                            super.onNext(beforeCheckCodeVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows its message first. The listener callback and the
                        // failure event follow only when a listener exists.
                        ErrorResultHelper.showErrorMsg(e);
                        if (null != inviteCheckNextListener) {
                            inviteCheckNextListener.inviteCheckOnError();
                            SimpleEvent simpleEvent = new SimpleEvent("zcm_invitation_fail_result", null);
                            RxBus.getInstance().postEvent(simpleEvent);
                        }
                        super.onError(e);
                    }
                });
        if(activity instanceof RxActivity){
            ((RxActivity)activity).addSubscription(subscription);
        }

    }

    /**
     * 未认证用户处理 code==16
     */
    private static void notResUnAuthUserHandler(Activity activity, JobInviteBeforeCheckVo data) {
        // Code 16 hands scene type, info id and series id to AdRecommendHelper.requestAndNavigate.
        AdRecommendHelper.requestAndNavigate(activity, data.sceneType, data.infoId, data.seriesId);
    }

}
