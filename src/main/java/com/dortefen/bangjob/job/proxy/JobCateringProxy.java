/*
 * Fetches catering hiring information for the current user through the API held by RetrofitProxy
 * and reports it as a ProxyEntity through callback. Each public method builds a fresh entity with
 * its action name and error code 0, then enqueues an asynchronous call keyed by the user id. The
 * attached OkHttpResponse carries an IJobHttpCallback that fills in either data or an error.
 * Successful HTTP responses go through jsonResultOption and transport failures through setResult,
 * both with that same callback. Only the callback completes and sends the entity. The two methods
 * differ only in how they read the success body.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.job.model.vo.JobCateringInfoVO;
import com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultVO;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.user.UserHelper;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public class JobCateringProxy extends RetrofitProxy {

    public JobCateringProxy(Handler handler, Context context) {
        super(handler, context);
    }

    public void loadData() {
    }

    /**
     * 获取招聘权限信息
     */
    public void getCateringInfo() {
        // The entity is final so the anonymous callback can capture it. Each call gets its own
        // instance, so requests do not share it.
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction("getCateringInfo");
        entity.setErrorCode(0);

        // The call is queued and the method returns at once. The outcome arrives later through the
        // response object created here.
        mZpbbApi.getCateringInfo(UserHelper.getUidLong()).enqueue(new OkHttpResponse("getCateringInfo") {

            // Held as a field of the response object so that onResponseSuccess and onFailure can
            // pass the same callback.
            com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback callback = new IJobHttpCallback() {

                @Override
                public void onResult(JobHttpResultVO result) {
                    // Only SUCCESS is parsed. The branches below turn every other outcome into
                    // error code 800001.
                    if (result.resultType == JobHttpResultType.SUCCESS) {
                        try {

                            // The cast throws if the result is not a JSONObject, and a null result
                            // throws at the first opt call. Both are caught below.
                            JSONObject bodyJson = ((JSONObject) result.result) ;
                            String expiredate = bodyJson.optString("expiredate");
                            int status = bodyJson.optInt("status");
                            String setName = bodyJson.optString("package");
                            int invitenum = bodyJson.optInt("invitenum");
                            int publishnum = bodyJson.optInt("publishnum");
                            // optDouble gives NaN for a missing key, while the optInt reads give 0
                            // and the optString reads give an empty string. So absent fields never
                            // throw.
                            double progressRate = bodyJson.optDouble("progressRate");
                            String packageVersion = bodyJson.optString("packageVersion");
                            int diffDay = bodyJson.optInt("diffDay");
                            int refreshnum = bodyJson.optInt("refreshnum");
                            String servicetel = bodyJson.optString("servicetel");
                            int authState = bodyJson.optInt("authstate");

                            // Every field read above is copied onto the value object. On success
                            // it becomes the entity's data, and the error code stays 0.
                            JobCateringInfoVO mJobCateringInfoVO = new JobCateringInfoVO();
                            mJobCateringInfoVO.setExpirydate(expiredate);
                            mJobCateringInfoVO.setStatus(status);
                            mJobCateringInfoVO.setSetName(setName);
                            mJobCateringInfoVO.setInvitenum(invitenum);
                            mJobCateringInfoVO.setPublishnum(publishnum);
                            mJobCateringInfoVO.setPackageVersion(packageVersion);
                            mJobCateringInfoVO.setDiffDay(diffDay);
                            mJobCateringInfoVO.setProgressRate(progressRate);
                            mJobCateringInfoVO.setAuthstate(authState);
                            mJobCateringInfoVO.setServicetel(servicetel);
                            mJobCateringInfoVO.setRefreshnum(refreshnum);

                            entity.setData(mJobCateringInfoVO);
                        } catch (Exception e) {
                            entity.setErrorCode(800001);
                            entity.setData(ResultCode.getError(800001));
                        }
                    } else if (result.resultType == JobHttpResultType.OTHER_SERVER_ERROR) {
                        entity.setErrorCode(800001);
                        entity.setData(result.resultMessage);
                    } else {
                        entity.setErrorCode(800001);
                        entity.setData(ResultCode.getError(800001));
                    }

                    // This runs on every branch, so each onResult call sends exactly one report.
                    callback(entity);
                }
            };

            @Override
            public void onResponseSuccess(String tag, JSONObject responseData) throws Exception {
                // Hands the response JSON and the callback to jsonResultOption from the base
                // class. The empty string is passed as given.
                jsonResultOption(responseData, "", callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure becomes an HTTP_ERROR result with code -1 and the ResultCode
                // message for 800003, sent with the same callback.
                setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
            }
        });
    }

    /**
     * 获取是否有有效述聘信息
     */
    public void getValidPosition() {
        // Same flow as getCateringInfo, but the success body yields a single integer.
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction("getValidPosition");
        entity.setErrorCode(0);

        mZpbbApi.getValidPosition(UserHelper.getUidLong()).enqueue(new OkHttpResponse("getValidPosition") {

            com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback callback = new IJobHttpCallback() {

                @Override
                public void onResult(JobHttpResultVO result) {
                    if (result.resultType == JobHttpResultType.SUCCESS) {
                        try {
                            // havejob is read with optInt, so a missing key gives 0. The integer
                            // is stored as the data unchanged.
                            int haveJob = ((JSONObject) result.result).optInt("havejob");
                            entity.setData(haveJob);
                        } catch (Exception e) {
                            entity.setErrorCode(800001);
                            entity.setData(ResultCode.getError(800001));
                        }
                    } else if (result.resultType == JobHttpResultType.OTHER_SERVER_ERROR) {
                        entity.setErrorCode(800001);
                        entity.setData(result.resultMessage);
                    } else {
                        entity.setErrorCode(800001);
                        entity.setData(ResultCode.getError(800001));
                    }

                    callback(entity);
                }
            };

            @Override
            public void onResponseSuccess(String tag, JSONObject responseData) throws Exception {
                jsonResultOption(responseData, "", callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
            }
        });

    }
}
