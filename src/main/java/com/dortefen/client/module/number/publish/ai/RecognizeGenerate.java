/*
 * Polls the recognition result for a session. setPreData keeps the session id from a
 * JdPreGenerateVo, and each roll() sends it in one request whose reply is handled on the main
 * thread. bizCode 0 reports success with the RecognizeVo, bizCode 1 passes the in-progress
 * RecognizeVo to continueGenerate, and any other code fails with the server's code and message. No
 * state but the session id is kept between rolls, so each poll sends the same parameters.
 */
package com.dortefen.client.module.number.publish.ai;

import com.dortefen.client.module.number.publish.ai.vo.JdPreGenerateVo;
import com.dortefen.client.module.number.publish.ai.vo.RecognizeVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZPRecognizeTask;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.hrg.utils.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RecognizeGenerate extends BaseGenerate<JdPreGenerateVo, RecognizeVo> {
    private static final String TAG = "RecognizeGenerate";
    /**
     * Null until setPreData receives a non-null value; setPreData(null) keeps the previous id.
     */
    private String mSessionId;


    public RecognizeGenerate(BaseActivity context) {
        super(context);
    }

    @Override
    public void roll() {
        generate();
    }

    @Override
    public void setPreData(JdPreGenerateVo preGenerateVo) {
        if (null != preGenerateVo) {
            mSessionId = preGenerateVo.sessionId;
        }
    }

    public void generate() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionId", mSessionId);
        paramsMap.put("pbsdkversion", ReqCmd.PBSDK_VERSION); // 透传标识上游服务
        // With no config for this key, roll() returns without sending anything or calling back.
        ReqCmd pub = PublishUrlManager.getPublishUrl(42);
        if (pub == null){
            return;
        }

        Disposable dis = new ZPRecognizeTask(pub.reqUrl, paramsMap)
                .method(pub.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iBaseResponse -> {

                            // A null response or null data fires no callback.
                            if (null != iBaseResponse) {
                                if (null != iBaseResponse.getData()) {
                                    RecognizeVo vo = iBaseResponse.getData();
                                    if (null != vo) {
                                        if (vo.bizCode == 0) { // 识别成功
                                            this.success(vo);
                                        } else if (vo.bizCode == 1) { // 识别中
                                            // 继续轮询
                                            this.continueGenerate(vo);
                                        } else {
                                            // Any other bizCode fails with that code; an empty
                                            // bizMsg gets the default text from BaseGenerate.
                                            this.fail(vo.bizCode, vo.bizMsg);
                                        }
                                    } else {
                                        this.fail(-1, "");
                                    }
                                }
                            }
                        }, throwable -> {
                            //Handle error
                            if (null != throwable) {
                                Logger.d(TAG, throwable.getMessage());
                                // Errors from the request stream reach the callback unwrapped,
                                // with no bizCode.
                                this.fail(throwable);
                            }
                        }
                );

        if (this.mContext != null) {
            // The subscription is registered with the hosting activity when there is one.
            this.mContext.addDisposable(dis);
        }
    }
}
