/*
 * Sends an invitation for a single resume and dispatches the reply by its code, in the same way as
 * the pre-invitation check. The reply comes as a raw JSONObject. Its top-level "code" is copied
 * into the nested "data" object, which is then parsed into a JobInviteBeforeCheckVo for the dialog
 * helpers. Code 1 passes the raw data object to the listener. Other codes report an error and may
 * show a dialog. An empty reply or a failed request posts "zcm_invitation_fail_result" on RxBus
 * before the listener is told, even when there is no listener. If the result cannot be read, the
 * method returns with no callback.
 */
package com.dortefen.bangjob.common.invite.helper;

import android.app.Activity;

import com.dortefen.bangjob.common.invite.task.AloneResumeInviteTask;
import com.dortefen.bangjob.job.business.JobInviteSuccessHelper;
import com.dortefen.bangjob.job.jobaction.action.InviteDialogHelper;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.module.jobresume.callback.InviteResumeNextListener;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;

import org.json.JSONObject;

import rx.Subscription;

public class JobResumeInviteHelper {

    public static void inviteResume(Activity activity, AloneResumeInviteTask inviteTask, InviteResumeNextListener inviteListener) {
        if (null == activity || null == inviteTask) {
            return;
        }

        Subscription subscription = inviteTask.exeForObservable()
                .subscribe(new SimpleSubscriber<Wrapper02>() {
                    @Override
                    public void onNext(Wrapper02 wrapper02) {
                        // The failure event is posted first and whatever the listener state, then
                        // the listener gets inviteResumeOnError if it exists.
                        if (null == wrapper02 || wrapper02.result == null) {

                            SimpleEvent simpleEvent = new SimpleEvent("zcm_invitation_fail_result", null);
                            RxBus.getInstance().postEvent(simpleEvent);

                            if (null != inviteListener) {
                                inviteListener.inviteResumeOnError();
                            }
                            return;
                        }
                        JSONObject jsonObject;
                        int code;
                        try {
                            // If the result is not a JSONObject, the cast throws, the catch below
                            // swallows it, and nothing is reported.
                            JSONObject result = (JSONObject) wrapper02.result;
                            // A missing code becomes -1, which falls into the error branch and
                            // only calls inviteResumeOnError.
                            code = result.optInt("code", -1);
                            jsonObject = result.optJSONObject("data");
                            if (jsonObject != null) {
                                // Putting the code into "data" means the object given to
                                // inviteResumeOnNext carries it. For example,
                                // {"code":1,"data":{"x":2}} yields {"x":2,"code":1}.
                                jsonObject.put("code", code);
                            }
                        } catch (Exception ex) {
                            return;
                        }
                        // A reply without a "data" object ends silently, with no event and no
                        // listener call.
                        if (null == jsonObject) {
                            return;
                        }
                        JobInviteBeforeCheckVo data = JsonUtils.getDataFromJson(jsonObject.toString(), JobInviteBeforeCheckVo.class);
                        if (null == data || null == inviteListener || null == jsonObject) {
                            return;
                        }
                        data.code = code;
                        final InviteDialogHelper helper = new InviteDialogHelper(activity);
                        if (1 == code) {
                            // On success the listener receives the raw data JSON, not the parsed
                            // object.
                            inviteListener.inviteResumeOnNext(jsonObject);
                        } else {
                            // For every other code the listener hears about an error first,
                            // including code 10, which then also calls inviteSucceed.
                            inviteListener.inviteResumeOnError();
                            if (2 == code) {
                                data.intername = inviteTask.sourceType;
                                helper.inviteNotResourceDialog(data);
                            } else if (4 == code) {
                                helper.recommendPublishDialog(data);
                            } else if (6 == code) {
                                helper.recommendCommonAlert(data.tiptype, data.title, data.content, data.leftbtntext, data.rightbtntext,
                                        data.lefturl, data.righturl, data.reporttype);
                            } else if (7 == code) {
                                helper.recommendReviewDialog(data.title, data.leftbtntext, data.rightbtntext, data.jobid);
                            } else if (8 == code) {
                                // Code 8 reuses the common alert with tip type 1 and passes
                                // content as both the title and the body.
                                helper.recommendCommonAlert(1, data.content, data.content, data.leftbtntext, data.rightbtntext,
                                        data.lefturl, data.righturl, data.reporttype);
                            } else if (9 == code) {
                                helper.initPromoteDialog(data);
                            } else if (11 == code) {
                                helper.recommendManagementDialog(data);
                            } else if (10 == code) {
                                inviteListener.inviteSucceed();
                                // The true flag goes to JobInviteSuccessHelper together with the
                                // parsed data.
                                JobInviteSuccessHelper.inviteSuccess(activity, data, true);
                            }
                            super.onNext(wrapper02);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorResultHelper.showErrorMsg(e);

                        // A request failure shows its message, posts the failure event whatever
                        // the listener state, and then notifies the listener.
                        SimpleEvent simpleEvent = new SimpleEvent("zcm_invitation_fail_result", null);
                        RxBus.getInstance().postEvent(simpleEvent);

                        if (null != inviteListener) {
                            inviteListener.inviteResumeOnError();
                        }
                        super.onError(e);
                    }
                });
        if(activity instanceof RxActivity){
            ((RxActivity)activity).addSubscription(subscription);
        }
    }
}
