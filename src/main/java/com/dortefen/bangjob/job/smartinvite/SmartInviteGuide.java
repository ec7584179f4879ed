package com.dortefen.bangjob.job.smartinvite;

import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.bangjob.job.model.vo.JobInvalidPostionVO;
import com.dortefen.bangjob.job.smartinvite.task.GetSmartInviteJudgementTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;

/**
 * 智能邀约入口：先做预判，通过后打开智能邀约说明页，不通过时提示原因
 */
public class SmartInviteGuide {

    public static void startSmartInvitation(final RxActivity activity, final String type) {
        if (activity == null) {
            return;
        }
        activity.setOnBusy(true);
        activity.addSubscription(new GetSmartInviteJudgementTask().exeForObservable().subscribe(new SimpleSubscriber<JobInvalidPostionVO>() {
            @Override
            public void onNext(JobInvalidPostionVO vo) {
                activity.setOnBusy(false);
                DynamicUpdateRouter.startJobSmartInvitationInfoActivity(activity, type);
            }

            @Override
            public void onError(Throwable e) {
                activity.setOnBusy(false);
                activity.showErrormsg(e);
            }
        }));
    }
}
