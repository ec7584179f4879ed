/*
 * Runs the job-description generate request for a session obtained earlier. setPreData stores the
 * session id, and each roll() sends one request. On the main thread the reply is routed by bizCode
 * to success, continueGenerate or fail. No polling state is kept: bizCode 1 hands the in-progress
 * result to continueGenerate, and another request goes out only on a further roll().
 */
package com.dortefen.client.module.number.publish.ai;

import com.dortefen.client.module.number.publish.ai.vo.JdGenerateVo;
import com.dortefen.client.module.number.publish.ai.vo.JdPreGenerateVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZPGenerageTask;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.hrg.utils.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 职位描述生成流程
 */
public class JDGenerate extends BaseGenerate<JdPreGenerateVo, JdGenerateVo> {
    private static final String TAG = "JDGenerate";
    /**
     * Stays null until setPreData gets a non-null value, and is sent as it is, so setPreData
     * should come before roll().
     */
    private String mSessionId;

    public JDGenerate(BaseActivity context) {
        super(context);
    }

    @Override
    public void roll() {
        jdGenerate();
    }

    @Override
    public void setPreData(JdPreGenerateVo preGenerateVo) {
        if (null != preGenerateVo) {
            // setPreData(null) leaves the earlier session id in place.
            mSessionId = preGenerateVo.sessionId;
        }
    }

    public void jdGenerate() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionId", mSessionId);
        paramsMap.put("pbsdkversion", ReqCmd.PBSDK_VERSION); // 透传标识上游服务


        // Looks up the request URL and method by key. When no config exists, the method returns
        // without sending anything or calling back.
        ReqCmd pub = PublishUrlManager.getPublishUrl(40);
        if (pub == null){
            return;
        }
        Disposable dis = new ZPGenerageTask(pub.reqUrl, paramsMap)
                .method(pub.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iBaseResponse -> {

                            // Only a non-null response with non-null data reaches a callback;
                            // otherwise no callback fires.
                            if (null != iBaseResponse) {
                                if (null != iBaseResponse.getData()) {
                                    JdGenerateVo vo = iBaseResponse.getData();
                                    if (null != vo) {
                                        if (vo.bizCode == 0) { // Job-详情生成成功
                                            this.success(vo);
                                        } else if (vo.bizCode == 1) { // Job-详情生成中
                                            // 继续轮询
                                            this.continueGenerate(vo);
                                        } else {
                                            // Any bizCode other than 0 or 1, such as 2, fails with
                                            // that code; an empty bizMsg gets the default text.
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

        // The subscription is registered with the hosting activity; without an activity it is not
        // registered anywhere.
        if (this.mContext != null) {
            this.mContext.addDisposable(dis);
        }
    }
}
