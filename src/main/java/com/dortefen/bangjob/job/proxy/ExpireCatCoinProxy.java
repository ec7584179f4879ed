/*
 * Fetches the number of cat coins about to expire for the current user and hands the result to the
 * proxy callback as a ProxyEntity tagged GET_EXPIRE_CATCOIN_ACTION. A successful raw response goes
 * to jsonResultOption together with an IJobHttpCallback, which receives a classified
 * JobHttpResultVO. On success it builds a JobExpireCatMoneyVo; otherwise it fills an error entity.
 * Every error path, whether a parse, server or network error, uses code 800001 and records the
 * "bjob_fa_failed" trace event. The response handler and the inner callback write into the same
 * entity before it is sent up.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.vo.JobExpireCatMoneyVo;
import com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultVO;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 获取过期猫豆接口请求
 */

public class ExpireCatCoinProxy extends RetrofitProxy {

    public static final String GET_EXPIRE_CATCOIN_ACTION = "GET_EXPIRE_CATCOIN_ACTION";

    public ExpireCatCoinProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
    }

    /**
     * 加载数据
     */
    public void loadData() {
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(GET_EXPIRE_CATCOIN_ACTION);
        // Starting at 0 matters because the success path never sets the code itself, and the later
        // check treats any nonzero code as failure.
        entity.setErrorCode(0);

        // The uid is sent as a string.
        Call<ResponseBody> call = mZpbbApi.getExpirecatcoin(String.valueOf(user.getUid()));
        call.enqueue(new OkHttpResponse("ExpireCat") {

            IJobHttpCallback callback = new IJobHttpCallback() {
                @Override
                public void onResult(JobHttpResultVO resultVO) {
                    if (resultVO.resultType == JobHttpResultType.SUCCESS) {
                        try {

                            //数据在JobHttpUtils的result字段中，需强制转型
                            Log.d("ben", "onResult: " + resultVO.result);
                            // A failed cast or any other exception in this block is caught below
                            // and turned into the generic 800001 error.
                            JSONObject jsonRespData = (JSONObject) resultVO.result;
                            //然后构建我们自己的类
                            JobExpireCatMoneyVo resultData = new JobExpireCatMoneyVo();
                            // Missing fields default to 0 for expirenum and to empty strings for
                            // the two text fields.
                            resultData.expirenum = jsonRespData.optInt("expirenum", 0);
                            resultData.expiremsg = jsonRespData.optString("expiremsg");
                            resultData.dateExpiretime = jsonRespData.optString("dateExpiretime");
                            //返回数据
                            entity.setData(resultData);

                        } catch (Exception e) {
                            entity.setErrorCode(800001);
                            entity.setData(ResultCode.getError(800001));
                        }
                    } else if (resultVO.resultType == JobHttpResultType.OTHER_SERVER_ERROR) {
                        //服务器返回的错误，把服务器的提示信息交给上层
                        entity.setErrorCode(800001);
                        // Unlike the other error paths, the data here is the server's own message
                        // rather than the generic text.
                        entity.setData(resultVO.resultMessage);
                    } else {
                        //非服务器的错误，网络错误什么的，直接ErrorCode 强制是
                        //800001，这样的话，上面的Activity，可以直接去取entity.getData()里面去获取就可以
                        entity.setErrorCode(800001);
                        entity.setData(ResultCode.getError(800001));
                    }
                    // Only failures are traced, because success arrives here with the code still
                    // at 0.
                    if (entity.getErrorCode() != 0)
                        Logger.trace("bjob_fa_failed");
                    //把结果回调给上层
                    ExpireCatCoinProxy.this.callback(entity);
                }
            };

            @Override
            public void onResponseSuccess(String json, JSONObject jsonObject) throws Exception {
                Log.d("ben", "onResponseSuccess: " + json);
                jsonResultOption(jsonObject, "", callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are reported to callers the same way as the non-server errors above.
                Log.d("ben", "onFailure: " + t);
                entity.setErrorCode(800001);
                entity.setData(ResultCode.getError(800001));
                // Traced here directly because this path does not pass through the inner
                // callback's check.
                Logger.trace("bjob_fa_failed");
                ExpireCatCoinProxy.this.callback(entity);
            }
        });

    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
