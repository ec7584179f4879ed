/*
 * Loads yesterday's browse and delivery counts for the current user and reports them through the
 * proxy callback. getYestodayData enqueues the call, then unwraps respCode, respData and result in
 * turn. It sends a ProxyEntity with action GET_YESTODAY_DATA_RESULT that carries a
 * BrowseAndReceiveObject.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.rx.retrofit.OkHttpResponse;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 职位优化的代理类，用于连接Ui线程与网络线程之间的数据传递
 */
public class JobCustomizationOptimizeActivityProxy extends RetrofitProxy {

    public JobCustomizationOptimizeActivityProxy(Handler proxyCallbackHandler) {
        super(proxyCallbackHandler);
    }

    public JobCustomizationOptimizeActivityProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
        mContext = context;
    }

    public void getYestodayData() {
        final ProxyEntity entity = new ProxyEntity();
        Call<ResponseBody> call = mBangbangApi.getYestodayData(user.getUid());
        call.enqueue(new OkHttpResponse("getYestodayData") {
            @Override
            public void onResponseSuccess(String result, final JSONObject jsonObject) throws Exception {
                // Both respCode and resultcode are compared with the string "0". On any other
                // value nothing is sent, so the caller gets no callback at all for a failed
                // lookup.
                if ("0".equals(jsonObject.getString("respCode"))) {
                    // respData and result are read with getString and parsed again, so the code
                    // expects each to be JSON nested inside the outer reply.
                    JSONObject respData = new JSONObject(jsonObject.getString("respData"));
                    if ("0".equals(respData.getString("resultcode"))) {
                        JSONObject result1 = new JSONObject(respData.getString("result"));
                        entity.setAction("GET_YESTODAY_DATA_RESULT");
                        BrowseAndReceiveObject brObj = new BrowseAndReceiveObject();
                        // getInt throws when browsnums or delivernums is missing, and this happens
                        // before callback, so no entity is sent in that case.
                        brObj.browseNum = result1.getInt("browsnums");
                        brObj.receiveNum = result1.getInt("delivernums");
                        entity.setData(brObj);
                        JobCustomizationOptimizeActivityProxy.this.callback(entity);
                    }
                }
            }
        });
    }

    /**
     * This is an inner, non-static class, so each instance keeps a reference to the proxy. The
     * proxy sets its private fields directly instead of going through the setters.
     */
    public class BrowseAndReceiveObject {
        private int browseNum;
        private int receiveNum;

        public BrowseAndReceiveObject() {
            super();
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public int getBrowseNum() {
            return this.browseNum;
        }

        public void setReceiveNum(int receiveNum) {
            this.receiveNum = receiveNum;
        }

        public int getReceiveNum() {
            return this.receiveNum;
        }
    }

}
