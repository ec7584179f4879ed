package com.dortefen.bangjob.job.business;

import com.dortefen.bangjob.business.BusinessProductHelper;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.BusinessInfoVO;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.module.job.detail.task.BusinessPositionTask;

/**
 * 职位推广：按职位和场景（BusinessPositionTask.SCENE_*）拉取可用的商业产品，交给 BusinessProductHelper 选择并打开
 */
public class JobSpreadHelper {
    private static final JobSpreadHelper INSTANCE = new JobSpreadHelper();

    public static JobSpreadHelper getInstance() {
        return INSTANCE;
    }

    public void spreadJobWithJobID(JobJobManagerListVo itemVo, int scene, RxActivity activity) {
        if (itemVo == null || activity == null) {
            return;
        }
        final String jobId = itemVo.getJobId();
        activity.addSubscription(activity.submitForObservableWithBusy(new BusinessPositionTask(jobId, itemVo.getCurrentState(), scene))
                .subscribe(new SimpleSubscriber<BusinessInfoVO>() {
                    @Override
                    public void onNext(BusinessInfoVO businessInfoVO) {
                        super.onNext(businessInfoVO);
                        BusinessProductHelper.popBSSelectWindow(activity, businessInfoVO, jobId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorResultHelper.showErrorMsg(e);
                    }
                }));
    }
}
