/*
 * Declares the job detail operations on a job: taking it off shelf or putting it back up, reading
 * its review and close status, loading business positions, consumption tasks and certification
 * checks. Methods returning rx.Observable give their result when subscribed. The void lookups
 * report through a listener instead.
 */
package com.dortefen.client.framework.protoconfig.module.jobdetail.service;

import android.app.Activity;
import android.content.Context;

import com.dortefen.client.framework.protoconfig.module.bangjob.vo.BusinessInfoVO;
import com.dortefen.client.framework.protoconfig.module.jobdetail.listener.ConsumeListener;
import com.dortefen.client.framework.protoconfig.module.jobdetail.listener.SearchResultListener;
import com.dortefen.client.framework.protoconfig.module.jobdetail.vo.JobStatusVO;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import org.json.JSONObject;

import rx.Observable;

public interface JobDetailService {
    //下架职位
    Observable<Wrapper02> offShelfNoCheck(Activity context, String jobId, String comments);
    /**
     * Overload of the single-argument getJobPassed below, with an added showType.
     */
    Observable<JobStatusVO> getJobPassed(String jobId, int showType);
    /**
     * The job is found by numeric id here, while most other methods take it as a String; the
     * result arrives through the listener.
     */
    void getJobManagerListVoById(long jobId, SearchResultListener listener);

    /**
     * No return value; the outcome goes only to the given ConsumeListener.
     */
    void requestComsumeTask(Activity activity, int tradeLine, String jobId, int iresume, ConsumeListener listener);
    /**
     * Takes assist-publish and previous-publish ids where offShelfNoCheck takes free-text
     * comments.
     */
    Observable<Wrapper02> offShelf(Activity context, String jobId, String assistPublishPoint, String oldPubId);

    Observable<BusinessInfoVO> getBusinessPosition(String businessid, int type);

    void getJobPositionRefreshState(long businessId, long jobId, Activity activity);

    /**
     * Answers synchronously, unlike the Observable-based calls.
     */
    boolean checkAuthenStatus(int tradeLine, int curIdentity, Context context);

    Observable<Wrapper02> reportJobPackageClick();

    Observable<JobStatusVO> getJobPassed(String jobId);

    Observable<JSONObject> getPositionCloseStatus(String isjc);

    Observable<Boolean> upShelf(Activity activity, String isjc, int src, String assistPublishPoint);
}
