package com.dortefen.client.module.job.publish.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.bangjob.job.activity.JobCompanySummaryActivity;
import com.dortefen.bangjob.job.publish.NumberPublishHelper;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobPublishService;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobPublishVO;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobTagRespVo;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;
import com.dortefen.client.module.job.publish.task.ComRecommendByPhoneTask;
import com.dortefen.client.module.job.publish.task.JobDeletePositionTask;
import com.dortefen.client.module.job.publish.task.JobGetCateByEntnameTask;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishEditActivity;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * 职位发布组件的实现：发布先做发布校验，修改进入数字化发布的编辑页，请求交给各自的 task
 */
public class JobPublishServiceImpl implements JobPublishService {

    @Override
    public void openJobPublish(Activity context) {
        new JobCheckPublishHelper(context).jobPublishLoadData();
    }

    @Override
    public void checkPublishStragegy(Context context, CompositeSubscription compositeSubscription) {
        // 发布策略页（JobPublishStrategyHelper 所需的页面和 task）还不在树中
        throw new UnsupportedOperationException("publish strategy pages are not in the build");
    }

    @Override
    public void openJobModifyActById(Activity context, String jobId) {
        Bundle bundle = new Bundle();
        bundle.putString(NumberPublishEditActivity.PARAM_INFO_ID, jobId);
        NumberPublishHelper.startModify(context, bundle);
    }

    @Override
    public void openJobModifyAct(Activity context, JobJobManagerListVo jobVo, boolean needUpdate, int requestCode) {
        openJobModifyActById(context, jobVo.getJobId());
    }

    @Override
    public Observable<List<JobTagRespVo>> getCateByEntName(String jobName) {
        return new JobGetCateByEntnameTask(jobName).exeForObservable();
    }

    @Override
    public Observable<JobPublishVO> requestCategotyInfoFromServer(String jobId, int requestType, String cateCode) {
        // 按 jobId/requestType 取类别信息的 task 还不在树中
        throw new UnsupportedOperationException("category info task is not in the build");
    }

    @Override
    public JobPublishVO parseJobPublishVOFromCategotyResp(JSONObject respData, String jobName) {
        JobPublishVO data = new JobPublishVO();
        data.jobName = jobName;
        if (respData == null) {
            return data;
        }
        data.templateType = respData.optInt("type");
        data.salaryId = respData.optString("salaryid", "\u9762\u8bae-\u9762\u8bae");
        data.salaryStr = respData.optString("salaryname", "\u9762\u8bae");
        data.jobContent = respData.optString("info", "");
        data.jobTypeStr = respData.optString("tcatename", "");
        return data;
    }

    @Override
    public Observable<List<String>> getRecommendCompanyNameByPhone() {
        return new ComRecommendByPhoneTask().exeForObservable();
    }

    @Override
    public Observable<Void> deletePosition(String jobId) {
        return new JobDeletePositionTask(jobId).exeForObservable();
    }

    @Override
    public Observable<JobPublishVO> getLastPublishData() {
        return getLastPublishData("0");
    }

    @Override
    public Observable<JobPublishVO> getLastPublishData(String jobId) {
        // JobGetLastedInfoTask 依赖的发布数据解析（ParserHelper）还不在树中
        throw new UnsupportedOperationException("last publish parser is not in the build");
    }

    @Override
    public void openCompanyIntro(Activity context, String companyId, int from) {
        DynamicUpdateRouter.startJobCompanyHomeActivity(context);
    }

    @Override
    public void openCompanySummary(Activity context, String companyId) {
        Intent intent = new Intent(context, JobCompanySummaryActivity.class);
        intent.putExtra("names", companyId);
        context.startActivity(intent);
    }
}
