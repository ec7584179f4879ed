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

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 职位优化中页面代理
 *
 */
public class JobOptimizingActivityProxy extends RetrofitProxy {
    public static final int OPTIMIZE_OPTIONS_RESULT = 0;
    public static final int OPTIMIZE_OPTIONS_ERROR = 1;
    public static final int OPTIMIZE_OPTIONS_TIMEOUT = 2;
    private Handler mTimeHandler;
    private boolean mIsTimeout;
    private Call<ResponseBody> call;

    public JobOptimizingActivityProxy(Handler proxyCallbackHandler) {
        super(proxyCallbackHandler);
    }

    public JobOptimizingActivityProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
        this.mContext = context;
    }

    public void optimizeOptions() {
        mIsTimeout = false;
        startTime();
        User.getInstance();
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        if (jobUserInfo != null && jobUserInfo.isVip()) {
            startOptimizeRefresh();
        } else {
            startOptimizeNormalRefresh();
        }
    }

    private void optimizeFinish(int optimizeOptions) {
        if (!mIsTimeout) {
            stopTime();
            Logger.td(getTag(), "optimizeFinish");
            ProxyEntity entity = new ProxyEntity();
            entity.setAction(String.valueOf(optimizeOptions));
            this.callback(entity);
        }
    }

    private void startTime() {
        mTimeHandler = new Handler();
        mTimeHandler.postDelayed(mTimeRunnable, 15000);
    }

    private void stopTime() {
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(mTimeRunnable);
            mTimeHandler = null;
        }
    }

    private Runnable mTimeRunnable = new Runnable() {

        @Override
        public void run() {
            Logger.td(getTag(), "优化超时!");
            optimizeFinish(OPTIMIZE_OPTIONS_TIMEOUT);
            mIsTimeout = true;
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
    };

    private void startOptimizeRefresh() {
        startOptimize(1,
                JobOptimizeVo.getInstance().getRefreshJobIds());
    }

    private void startOptimizeNormalRefresh() {
        startOptimize(0,
                JobOptimizeVo.getInstance().getRefreshJobIds());

    }

    // msg.what is the optimize type that was requested
    @SuppressLint("HandlerLeak")
    private Handler mCallbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean succ = (boolean) msg.obj;
            switch (msg.what) {
                case 0:
                    JobOptimizeVo.getInstance().optimizeRefreshJobOK = succ;
                    if (succ) {
                        optimizeFinish(OPTIMIZE_OPTIONS_RESULT);
                    } else {
                        optimizeFinish(OPTIMIZE_OPTIONS_ERROR);
                    }
                    break;
                case 1:
                    JobOptimizeVo.getInstance().optimizeRefreshJobOK = succ;
                    // 置精
                    startOptimize(2,
                            JobOptimizeVo.getInstance().getSetBoutiqueIds());
                    break;
                case 2:
                    JobOptimizeVo.getInstance().optimizeSetBoutiqueOK = succ;
                    // 下一条
                    startOptimize(3,
                            JobOptimizeVo.getInstance().getExtendBoutiqueIds());
                    break;
                case 3:
                    JobOptimizeVo.getInstance().optimizeExtendBoutiqueOK = succ;
                    // 刷新、置精、延长精品任意一个返回成功则成功
                    if (JobOptimizeVo.getInstance().optimizeRefreshJobOK
                            || JobOptimizeVo.getInstance().optimizeSetBoutiqueOK
                            || JobOptimizeVo.getInstance().optimizeExtendBoutiqueOK) {
                        optimizeFinish(OPTIMIZE_OPTIONS_RESULT);
                    } else {
                        optimizeFinish(OPTIMIZE_OPTIONS_ERROR);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void startOptimize(final int type, String setBoutiqueIds) {
        call = mBangbangApi.startOptimize(user.getUid(), type, setBoutiqueIds);
        call.enqueue(new OkHttpResponse("startOptimize") {
            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
                boolean succ = "0".equals(jsonObject.getString("respCode"));
                Message msg = mCallbackHandler.obtainMessage(type, Boolean.valueOf(succ));
                mCallbackHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Message msg = mCallbackHandler.obtainMessage(type, Boolean.valueOf(false));
                mCallbackHandler.sendMessage(msg);
            }
        });
    }
}
