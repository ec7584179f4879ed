/*
 * Asks the server whether an invite guide should be shown, and turns the answer into either a
 * listener callback or a dialog. The request runs through InviteGuideShowAlertTask, whose result
 * arrives on the main thread. A null result or any error reaches inviteGuideOnError, code 0
 * reaches inviteGuideOnNext, and codes 1 or 2 open JobInviteGuideDialog with the same listener.
 * The subscription is handed to the activity through addSubscription.
 */
package com.dortefen.bangjob.common.invite.helper;

import com.dortefen.bangjob.common.invite.callback.InviteGuideNextListener;
import com.dortefen.bangjob.common.invite.task.InviteGuideShowAlertTask;
import com.dortefen.bangjob.job.dialog.JobInviteGuideDialog;
import com.dortefen.bangjob.job.model.vo.JobGuideInviteVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;

import rx.Subscription;

public class JobInviteGuideHelper {

    public static void  isShowInviteGuide(RxActivity activity ,InviteGuideNextListener inviteGuideNextListener){

        // With a null activity nothing is requested and the listener is never called.
        if(activity !=null) {
            InviteGuideShowAlertTask inviteGuideShowAlertTask = new InviteGuideShowAlertTask();
            Subscription s = inviteGuideShowAlertTask
                    .exeForObservable()
                    .subscribe(new SimpleSubscriber<JobGuideInviteVo>() {
                        @Override
                        public void onNext(JobGuideInviteVo jobGuideInviteVo) {
                            // Null arrives when the server's result body was empty, so it is
                            // handled the same way as a failure.
                            if (jobGuideInviteVo == null) {
                                if (inviteGuideNextListener != null) {
                                    inviteGuideNextListener.inviteGuideOnError();
                                }
                            } else {
                                int code = jobGuideInviteVo.code;
                                if (0 == code) {
                                    if (inviteGuideNextListener != null) {
                                        inviteGuideNextListener.inviteGuideOnNext();
                                    }
                                } else {
                                    // A nonzero code other than 1 or 2 neither opens the dialog
                                    // nor calls the listener here.
                                    if (2 == code || 1 == code) {
                                        JobInviteGuideDialog.show(activity, jobGuideInviteVo, inviteGuideNextListener);
                                    }
                                    super.onNext(jobGuideInviteVo);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A nonzero resultcode reaches this method as the ErrorResult thrown
                            // in the task's map step, so the activity shows the server's message
                            // before the listener hears of the error.
                            activity.showErrormsg(e);
                            if (inviteGuideNextListener != null) {
                                inviteGuideNextListener.inviteGuideOnError();
                            }
                            super.onError(e);
                        }
                    });

            activity.addSubscription(s);
        }
    }



}
