/*
 * Starts a recognition session for free-text job details. start() sends jobDetail, jobName, cateId
 * and, when present, the previous form data in one request. bizCode 0 hands the JdPreGenerateVo to
 * preSuccess; that is the type RecognizeGenerate.setPreData takes the session id from. Any other
 * bizCode fails through BasePreGenerate with the server's message and code.
 */
package com.dortefen.client.module.number.publish.ai;

import com.dortefen.client.module.number.publish.ai.vo.JdPreGenerateVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZPPreRecognizeTask;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.hrg.utils.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 预识别
 */
public class PreRecognizeGenerate extends BasePreGenerate {

    private static String TAG = "PreRecognizeGenerate";
    /**
     * Previous form data, added as "submitParam" only when not null.
     */
    private Map<String, Object> currentSubmitMap = null;
    private String jobDetail;
    private String jobName;
    private String cateId;

    public PreRecognizeGenerate( BaseActivity context, String jobDetail, String jobName, String cateId, Map<String, Object> currentSubmitMap) {
        super(context);
        this.jobDetail = jobDetail;
        this.jobName = jobName;
        this.cateId = cateId;
        this.currentSubmitMap = currentSubmitMap;
    }

    @Override
    public void start() {
        preGenerate();    }

    private void preGenerate() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("jobDetail",jobDetail);
        paramsMap.put("jobName",jobName);
        paramsMap.put("cateId",cateId);
        paramsMap.put("pbsdkversion", ReqCmd.PBSDK_VERSION); // 透传标识上游服务

        // 上次生成的数据
        if (null != currentSubmitMap) {
            paramsMap.put("submitParam", currentSubmitMap);
        }
        // The parameters are built before the lookup; with no config for this key nothing is sent
        // and no callback fires.
        ReqCmd pub = PublishUrlManager.getPublishUrl(41);
        if (pub == null){
            return;
        }
        Disposable dis = new ZPPreRecognizeTask(pub.reqUrl, paramsMap)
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
                            // A non-zero bizCode with an empty bizMsg is reported with the fixed
                            // default message and that code.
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
