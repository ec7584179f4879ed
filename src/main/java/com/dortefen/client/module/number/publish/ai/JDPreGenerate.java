/*
 * Requests a job-description session for a job name and category, optionally with a retry count
 * and the form data from the previous attempt. start() sends one request and reports through
 * BasePreGenerate. A reply with bizCode 0 goes to preSuccess as a JdPreGenerateVo, the type
 * JDGenerate.setPreData reads its session id from. Any other code fails with the server's message
 * and code.
 */
package com.dortefen.client.module.number.publish.ai;

import com.dortefen.client.module.number.publish.ai.vo.JdPreGenerateVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZPPreGenerageTask;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.hrg.utils.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 职位描述预生成
 */
public class JDPreGenerate extends BasePreGenerate {
    private static final String TAG = "JDPreGenerate";
    private String mCateId;
    private String mJobName;
    // AI Job重新生成的次数
    private int mReFetchTimes = 0;
    // 当前表单数据
    private Map<String, Object> currentSubmitMap = null;

    public JDPreGenerate(BaseActivity context, String jobName, String cateId) {
        super(context);
        this.mJobName = jobName;
        this.mCateId = cateId;
    }

    /**
     * Constructor for a repeat request; preGenerate() adds both the count and the map to the
     * request.
     */
    public JDPreGenerate(BaseActivity context, String jobName, String cateId, int reFetchTimes, Map<String, Object> currentSubmitMap) {
        super(context);
        this.mJobName = jobName;
        this.mCateId = cateId;
        this.mReFetchTimes = reFetchTimes;
        this.currentSubmitMap = currentSubmitMap;
    }

    @Override
    public void start() {
        preGenerate();
    }

    public void preGenerate() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("jobName", mJobName);
        paramsMap.put("cateId", mCateId);
        paramsMap.put("pbsdkversion", ReqCmd.PBSDK_VERSION); // 透传标识上游服务
        paramsMap.put("mReFetchTimes", mReFetchTimes);

        // 上次生成的数据
        if (null != currentSubmitMap) {
            paramsMap.put("submitParam", currentSubmitMap);
        }

        // The parameter map is built first but dropped if no config exists for this key; then
        // nothing is sent and no callback fires.
        ReqCmd pub = PublishUrlManager.getPublishUrl(39);
        if (pub == null){
            return;
        }
        Disposable dis = new ZPPreGenerageTask(pub.reqUrl, paramsMap)
                .method(pub.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iBaseResponse -> {

                            // A null response or null data fires no callback.
                            if (null != iBaseResponse && null != iBaseResponse.getData()) {
                                JdPreGenerateVo vo = iBaseResponse.getData();
                                if (null != vo && vo.bizCode == 0) { // sessionId获取成功
                                    this.success(vo);
                                } else {
                                    // Example: bizCode 3 with an empty bizMsg reaches preFail as a
                                    // RollFailException with code 3 and the default message.
                                    this.fail(vo.bizMsg, vo.bizCode);
                                }
                            }
                        }, throwable -> {
                            //Handle error
                            if (null != throwable) {
                                Logger.d(TAG, throwable.getMessage());
                                // Errors from the request stream go to preFail unwrapped.
                                this.fail(throwable);
                            }
                        }
                );

        // The subscription is registered with the hosting activity when there is one.
        if (this.mContext != null) {
            this.mContext.addDisposable(dis);
        }
    }

}
