/*
 * Collects job optimization suggestions for the current user through a chain of POSTs to
 * GET_OPTIMIZE_URL and reports them as one JobOptimizeVo. A VIP user runs types 1, 2 and 3 in
 * order; others run only type 0. Each response stores its result array in the matching slot of the
 * shared mOptimizeVo, and mCallbackHandler picks the next step from the message's what. The chain
 * ends with GET_OPTIMIZE_DATA_RESULT, or with GET_OPTIMIZE_DATA_ERROR as soon as a request fails
 * or its JSON cannot be parsed.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.http.HttpClient;
import com.dortefen.bangjob.common.utils.http.HttpResponse;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.JobInterfaceConfig;
import com.dortefen.bangjob.job.model.vo.JobOptimizeVo;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobManagementFragmentProxy extends BaseProxy {
    public static final String GET_OPTIMIZE_DATA_RESULT = "GET_OPTIMIZE_DATA_RESULT";
    public static final String GET_OPTIMIZE_DATA_ERROR = "GET_OPTIMIZE_DATA_ERROR";

    public static final int ZP_USER = 0;
    public static final int ZP_USER_VIP = 1;
    public static final int NOT_ZP_USER = -1;

    /** 一键优化*/
    public static final int TYPE_OPTIMIZE_NORMAL_REFRESH = 0;
    public static final int TYPE_OPTIMIZE_REFRESH = 1;
    public static final int TYPE_OPTIMIZE_BOUTIQUE = 2;
    public static final int TYPE_OPTIMIZE_EXTEND_BOUTIQUE = 3;
    /**
     * Filled step by step; the caller reads it from the result entity's data.
     */
    public JobOptimizeVo mOptimizeVo = new JobOptimizeVo();

    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that constructs the proxy, and each next request starts on that thread. Its what is the type
     * just finished: 1 leads to 2, 2 leads to 3, and 0 or 3 finish. Example VIP run: 1, then 2,
     * then 3, then finish, for three requests in all.
     */
    private Handler mCallbackHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case TYPE_OPTIMIZE_NORMAL_REFRESH:
                    getOptimizeDataFinish();
                    break;
                case TYPE_OPTIMIZE_REFRESH:
                    loadData(TYPE_OPTIMIZE_BOUTIQUE);
                    break;
                case TYPE_OPTIMIZE_BOUTIQUE:
                    loadData(TYPE_OPTIMIZE_EXTEND_BOUTIQUE);
                    break;
                case TYPE_OPTIMIZE_EXTEND_BOUTIQUE:
                    getOptimizeDataFinish();
                    break;
                default:
                    break;
            }
        }
    };

    public JobManagementFragmentProxy(Handler callback) {
        super(callback);
    }
    public JobManagementFragmentProxy(Handler callback, Context cxt) {
        super(callback, cxt);
    }

    /**
     * 获取优化数据
     */
    public void getOptimizeData(){
        User.getInstance();
        // A fresh object for each run keeps results from a previous run out of this one.
        mOptimizeVo = new JobOptimizeVo();
        if (JobUserInfoHelper.isVip()){
            getOptimizeRefreshData();
        }else{
            getOptimizeNormalRefreshData();
        }
    }

    /**
     * Sends the shared mOptimizeVo. It is recreated at the start of each run, so a step that
     * stored nothing leaves its slot empty.
     */
    private void getOptimizeDataFinish(){
        Logger.d(getTag(), "getOptimizeDataFinish");
        ProxyEntity entity = new ProxyEntity();
        entity.setAction(GET_OPTIMIZE_DATA_RESULT);
        entity.setData(mOptimizeVo);
        callback(entity);
    }

    /**
     * Carries no data and no error code; the partly filled mOptimizeVo is not sent.
     */
    private void getOptimizeDataError(){
        ProxyEntity entity = new ProxyEntity();
        entity.setAction(GET_OPTIMIZE_DATA_ERROR);
        callback(entity);
    }

    /**
     * 获取藏最新
     */
    private void getOptimizeRefreshData(){
        loadData(TYPE_OPTIMIZE_REFRESH);
    }

    /**
     * 获取普通最新
     */
    private void getOptimizeNormalRefreshData(){
        loadData(TYPE_OPTIMIZE_NORMAL_REFRESH);
    }


    /**
     * Posts uid and type. With respCode "0" it stores respData.result; any other respCode stores
     * nothing but still moves the chain on.
     */
    private void loadData(final int type){
        HttpClient httpClient = new HttpClient();
        User user = User.getInstance();
        RequestParams params = new RequestParams();
        params.put("uid", user.getUid());
        params.put("type", type);
        httpClient.post(JobInterfaceConfig.GET_OPTIMIZE_URL, params, new HttpResponse(){

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    Logger.d(JobManagementFragmentProxy.this.getTag(),"type:", type,jsonObject);
                    if(jsonObject.getString("respCode").equals("0")){
                        // respData is read as text and parsed again, then its result array is
                        // taken.
                        JSONArray jsonArr = new JSONObject(jsonObject.getString("respData"))
                                .getJSONArray("result");
                        setOptimizeData(type,jsonArr);

                    }
                    // Reached only when parsing succeeds. A JSONException or a network failure
                    // stops the chain, and an error entity is sent instead.
                    Message msg = mCallbackHandler.obtainMessage(type);
                    mCallbackHandler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getOptimizeDataError();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                getOptimizeDataError();
            }
        });
    }

    /**
     * 设置优化数据
     */
    private void setOptimizeData(int type, JSONArray jsonArr) {
        // Types 0 and 1 share the refresh slot, so VIP and normal runs fill the same field;
        // unknown types are ignored.
        switch (type){
            case TYPE_OPTIMIZE_NORMAL_REFRESH:
            case TYPE_OPTIMIZE_REFRESH:
                mOptimizeVo.setRefreshJobArr(jsonArr);
                break;
            case TYPE_OPTIMIZE_BOUTIQUE:
                mOptimizeVo.setSetBoutiqueArr(jsonArr);
                break;
            case TYPE_OPTIMIZE_EXTEND_BOUTIQUE:
                mOptimizeVo.setExtendBoutiqueArr(jsonArr);
                break;
            default:
                break;
        }
    }

}
