/*
 * Asks the server whether the current user's authentication succeeded and whether an auth guide
 * should be shown. loadAuthGuideData enqueues the call. A successful response goes through
 * jsonResultOption, and a failure goes through setResult with an HTTP error. Both hand the result
 * to the same IJobHttpCallback, which posts an "action_auth_guide" entity carrying a
 * JobAuthIsSuccessVO.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.rx.proxy.RxProxy;
import com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.bangjob.job.model.vo.JobAuthIsSuccessVO;
import com.dortefen.client.framework.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.user.UserHelper;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

@Deprecated
public class JobWorkBenchProxy extends RxProxy {


    private static final String TAG = "JobWorkBenchProxy";

    public JobWorkBenchProxy(Handler handler, Context context) {
        super(handler, context);
    }

    @Override
    public void destroy() {
        // mContext is cleared before the base teardown runs.
        mContext = null;
        super.destroy();
    }

    public void loadAuthGuideData() {
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction("action_auth_guide");

        RetrofitApiFactory.createApi(com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi.class)
                .getUserAuthIsSuccessCall(UserHelper.getUidLong())
                .enqueue(new OkHttpResponse("getUserAuthIsSuccess") {

                    // An entity is posted only for result code 0; any other code, or an exception
                    // while reading the result, posts nothing. isSuccess defaults to false when
                    // absent.
                    IJobHttpCallback callback = (vo -> {
                        if (vo.resultCode == 0) {
                            try {
                                JSONObject result = (JSONObject) vo.result;
                                JobAuthIsSuccessVO jobAuthIsSuccessVO = new JobAuthIsSuccessVO();
                                jobAuthIsSuccessVO.isAuth = result.optBoolean("isSuccess", false);
                                jobAuthIsSuccessVO.needAuthGuide = result.optBoolean("needAuthGuide");
                                entity.setData(jobAuthIsSuccessVO);
                                JobWorkBenchProxy.this.callback(entity);
                            } catch (Exception e) {

                            }
                        }
                    });

                    @Override
                    public void onResponseSuccess(String method, JSONObject response) throws Exception {
                        // The JSON reply is handed to the proxy's shared result handling with the
                        // same callback.
                        JobWorkBenchProxy.this.jsonResultOption(response, "", callback);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        // A network failure is reported as result code -1 with the framework's
                        // error text for 800003.
                        JobWorkBenchProxy.this.setResult(JobHttpResultType.HTTP_ERROR, -1, ResultCode.getError(800003), "", null, callback);
                    }
                });
    }
}
