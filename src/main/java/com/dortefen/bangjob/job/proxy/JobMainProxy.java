/*
 * Loads job optimization data into the JobOptimizeVo singleton under a 15-second timeout and
 * reports the outcome through callback. getOptimizeData resets state, starts the timer and picks a
 * path: non-VIP users make one request of type 0, while VIP users run types 1, 2 and 3 in
 * sequence, each started from mCallbackHandler when the previous one returns. The finished
 * ProxyEntity has action "0" for success, "1" for failure or "2" for timeout, matching loadState
 * 1, 2 or 3.
 */
package com.dortefen.bangjob.job.proxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.job.model.vo.JobOptimizeVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class JobMainProxy extends RetrofitProxy {

    private Handler mTimeHandler;
    /**
     * Set to false at the start of each load and to true once the timer fires. The handler and
     * getOptimizeDataFinish read it to drop results that arrive after a timeout.
     */
    private Boolean mIsTimeout;

    public JobMainProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
    }

    /**
     * getOptimizeDataFinish(2) runs while mIsTimeout is still false, so the timeout is reported
     * and the timer cleared. Setting the flag afterwards makes later replies skip their report.
     */
    private Runnable mTimeRunnable= new Runnable() {
        @Override
        public void run() {
            Logger.td(getTag(), "获取优化数据超时!");
            JobOptimizeVo.getInstance().loadState = 3;
            getOptimizeDataFinish(2);
            mIsTimeout = true;
        }
    };

    public void getOptimizeData() {
        mIsTimeout = false;

        startTime();
        JobOptimizeVo.getInstance().initVo();
        User.getInstance();
        JobUserInfo userInfo = JobUserInfo.getInstance();
        if(userInfo != null && userInfo.isVip()) {
            getOptimizeRefreshData();
        }else{
            getOptimizeNormalRefreshData();
        }
    }

    /**
     * result becomes the entity action as text, so 0 becomes "0". Once a timeout is flagged,
     * nothing more is sent from here.
     */
    private void getOptimizeDataFinish(int result) {
        if (!mIsTimeout){
            stopTime();

            Logger.td(getTag(), "getOptimizeDataFinish");
            //finish请求
            ProxyEntity entity = new ProxyEntity();
            entity.setAction(String.valueOf(result));
            callback(entity);
        }
    }

    /**
     * Any earlier timer is cancelled before a fresh one is posted 15000 ms ahead, so repeated
     * loads never leave two timeouts pending.
     */
    private void startTime() {
        stopTime();
        mTimeHandler = new Handler();
        mTimeHandler.postDelayed(mTimeRunnable, 15*1000);
    }

    private void stopTime() {
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(mTimeRunnable);
            mTimeHandler = null;
        }
    }

    private void getOptimizeRefreshData() {
        loadData(1);
    }

    private void getOptimizeNormalRefreshData() {
        loadData(0);
    }

    /**
     * The reply goes back to mCallbackHandler as a Message whose what is the request type and
     * whose obj is the success flag. Success needs both respCode and resultcode to equal "0", and
     * the result array is stored before the message is sent.
     */
    private void loadData(final int type) {
        Call<ResponseBody> call = mBangbangApi.optimizeLoadData(user.getUid(), type);
        call.enqueue(new OkHttpResponse("loadData") {
            @Override
            public void onResponseSuccess(String result, final JSONObject jsonObject) throws Exception {
                Boolean succ = false;
                if("0".equals(jsonObject.getString("respCode"))) {
                    JSONObject respData = new JSONObject(jsonObject.getString("respData"));
                    if("0".equals(respData.getString("resultcode"))) {
                        JSONArray jsonArr = respData.getJSONArray("result");
                        setOptimizeData(type, jsonArr);
                        succ = true;
                    }
                }

                Message msg = mCallbackHandler.obtainMessage(type, succ);
                mCallbackHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.td(JobMainProxy.this.getTag(), "获取优化数据错误！");
                Message msg = mCallbackHandler.obtainMessage(type, false);
                mCallbackHandler.sendMessage(msg);
            }

        });

    }

    /**
     * This Handler is created with the no-argument constructor, so its messages run on the looper
     * of the thread that built this proxy.
     */
    @SuppressLint("HandlerLeak")
    private Handler mCallbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Boolean succ = (Boolean)msg.obj;
            switch (msg.what) {
                // Type 0 is the single non-VIP request, and its result decides the outcome
                // directly.
                case 0:
                    if (mIsTimeout) {
                        break;
                    }
                    if (succ) {
                        Logger.td(getTag(), "获取优化数据成功!");
                        JobOptimizeVo.getInstance().loadState = 1;
                        getOptimizeDataFinish(0);
                    } else {
                        Logger.td(getTag(), "获取优化数据失败!");
                        JobOptimizeVo.getInstance().loadState = 2;
                        getOptimizeDataFinish(1);
                    }
                    break;
                // Types 1 and 2 record their flag and start the next request whether they
                // succeeded or not, and even after a timeout.
                case 1:
                    JobOptimizeVo.getInstance().loadRefreshJobOK = succ;
                    loadData(2);
                    break;
                case 2:
                    JobOptimizeVo.getInstance().loadSetBoutiqueOK = succ;
                    loadData(3);
                    break;
                case 3:
                    JobOptimizeVo.getInstance().loadExtendBoutiqueOK = succ;
                    if (mIsTimeout) {
                        break;
                    }
                    // Success from any one of the three VIP requests counts as overall success.
                    // For example, refresh failing, set boutique succeeding and extend failing
                    // still gives loadState 1 and action "0".
                    if (JobOptimizeVo.getInstance().loadRefreshJobOK ||
                            JobOptimizeVo.getInstance().loadSetBoutiqueOK ||
                            JobOptimizeVo.getInstance().loadExtendBoutiqueOK) {
                        Logger.td(getTag(), "获取优化数据成功!");
                        JobOptimizeVo.getInstance().loadState = 1;
                        getOptimizeDataFinish(0);
                    } else {
                        Logger.td(getTag(), "获取优化数据失败!");
                        JobOptimizeVo.getInstance().loadState = 2;
                        getOptimizeDataFinish(1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Types 0 and 1 both fill the refresh-job array, so the non-VIP request and the first VIP step
     * share that storage.
     */
    private void setOptimizeData(int type, JSONArray arr) {
        switch (type) {
            case 0:
            case 1:
                JobOptimizeVo.getInstance().setRefreshJobArr(arr);
                break;
            case 2:
                JobOptimizeVo.getInstance().setSetBoutiqueArr(arr);
                break;
            case 3:
                JobOptimizeVo.getInstance().setExtendBoutiqueArr(arr);
                break;
            default:
                break;
        }
    }

}
