package com.dortefen.client.module.job.detail.service;

import android.app.Activity;
import android.content.Context;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.BusinessInfoVO;
import com.dortefen.client.framework.protoconfig.module.jobdetail.listener.ConsumeListener;
import com.dortefen.client.framework.protoconfig.module.jobdetail.listener.SearchResultListener;
import com.dortefen.client.framework.protoconfig.module.jobdetail.service.JobDetailService;
import com.dortefen.client.framework.protoconfig.module.jobdetail.vo.JobStatusVO;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.module.job.detail.helper.JobShelfOffHelper;
import com.dortefen.client.module.job.detail.helper.JobShelfUpHelper;
import com.dortefen.client.module.job.detail.helper.WubaShelfConsumeHelper;
import com.dortefen.client.module.job.detail.task.GetJobItemDataTask;
import com.dortefen.client.module.job.detail.task.GetJobPassTask;
import com.dortefen.client.module.job.detail.task.JobPackageClickTask;
import com.dortefen.client.module.job.detail.task.JobPositionCloseStateTask;

import org.json.JSONObject;

import rx.Observable;

/**
 * 职位详情组件的实现：上下架交给 JobShelfUpHelper / JobShelfOffHelper，其余请求交给各自的 task
 */
public class JobDetailServiceImpl implements JobDetailService {

    @Override
    public Observable<Wrapper02> offShelfNoCheck(Activity context, String jobId, String comments) {
        // 没有调用方，也没有带下架原因的 task
        throw new UnsupportedOperationException("off-shelf with comments is not in the build");
    }

    @Override
    public Observable<JobStatusVO> getJobPassed(String jobId, int showType) {
        return new GetJobPassTask(jobId, showType).exeForObservable();
    }

    @Override
    public void getJobManagerListVoById(long jobId, SearchResultListener listener) {
        new GetJobItemDataTask(jobId).exeForObservable().subscribe(new SimpleSubscriber<JobJobManagerListVo>() {
            @Override
            public void onNext(JobJobManagerListVo vo) {
                listener.onResult(vo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onResult(null);
            }
        });
    }

    @Override
    public void requestComsumeTask(Activity activity, int tradeLine, String jobId, int iresume, ConsumeListener listener) {
        WubaShelfConsumeHelper.INSTANCE.requestComsumeTask(activity, jobId, tradeLine, iresume, listener);
    }

    @Override
    public Observable<Wrapper02> offShelf(Activity context, String jobId, String assistPublishPoint, String oldPubId) {
        return new JobShelfOffHelper(context, jobId, assistPublishPoint, oldPubId).offShelf(true);
    }

    @Override
    public Observable<BusinessInfoVO> getBusinessPosition(String businessid, int type) {
        // 没有调用方
        throw new UnsupportedOperationException("business position is not in the build");
    }

    @Override
    public void getJobPositionRefreshState(long businessId, long jobId, Activity activity) {
        // 没有调用方，刷新状态的 task 不在树中
        throw new UnsupportedOperationException("refresh state task is not in the build");
    }

    @Override
    public boolean checkAuthenStatus(int tradeLine, int curIdentity, Context context) {
        // 没有调用方
        throw new UnsupportedOperationException("authentication status check is not in the build");
    }

    @Override
    public Observable<Wrapper02> reportJobPackageClick() {
        return new JobPackageClickTask().exeForObservable();
    }

    @Override
    public Observable<JobStatusVO> getJobPassed(String jobId) {
        return new GetJobPassTask(jobId).exeForObservable();
    }

    @Override
    public Observable<JSONObject> getPositionCloseStatus(String isjc) {
        return new JobPositionCloseStateTask(isjc).exeForObservable();
    }

    @Override
    public Observable<Boolean> upShelf(Activity activity, String isjc, int src, String assistPublishPoint) {
        return new JobShelfUpHelper(activity, isjc, src, assistPublishPoint).upShelf();
    }
}
