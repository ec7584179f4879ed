package com.dortefen.client.framework.protoconfig.module.jobpublish.service;

import android.app.Activity;
import android.content.Context;

import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobPublishVO;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobTagRespVo;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * @Description: 职位发布组件
 */
public interface JobPublishService {

    /**
     * invoke BJobPublish Activity
     * @param context
     */
    public void openJobPublish(Activity context);


    /**
     * Check the company and push the company accordingly
     * @param context
     * @param compositeSubscription
     */
    public void checkPublishStragegy(Context context, CompositeSubscription compositeSubscription);


    /**
     * Open the job release information page by the job Id
     * @param context
     * @param jobId
     */
    public void openJobModifyActById(Activity context, String jobId);

    /**
     * Open the job release information page by the object
     * @param context
     * @param jobVo
     */
    public void openJobModifyAct(Activity context, JobJobManagerListVo jobVo, boolean needUpdate, int requestCode);
    /**
     * Get job tag information based on the name of the job
     *
     * The name of the job subscript -l
     *
     * @param jobName
     */
    public Observable<List<JobTagRespVo>> getCateByEntName(String jobName);


    /**
     * Obtain the detailed information of the job position after highlighting
     */
    public Observable<JobPublishVO> requestCategotyInfoFromServer(String jobId, int requestType, String cateCode);

    /**
     * 把按类别取得的职位信息（respData）解析为发布数据，jobName 为所选职位名
     */
    public JobPublishVO parseJobPublishVOFromCategotyResp(JSONObject respData, String jobName);

    /**
     * Obtain the recommended company during the publication phase
     */
    public Observable<List<String>> getRecommendCompanyNameByPhone();

    /**
     * delete position
     */
    public Observable<Void> deletePosition(String jobId);

    /**
     * Get the details of the last published job
     *
     * @return
     */
    public Observable<JobPublishVO> getLastPublishData();

    /**
     * Obtain the details of the last job release, and use the passed jobId first, and use the last jobId if the jobId is 0
     */
    public Observable<JobPublishVO> getLastPublishData(String jobId);

    /**
     * Call the company Intro page
     */
    public void openCompanyIntro(Activity context, String companyId, int from);

    /**
     * Call the company summary page
     */
    public void openCompanySummary(Activity context, String companyId);

}
