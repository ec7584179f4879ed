/*
 * Fetches a session config for a job name and category. start() sends one request and, on the main
 * thread, passes the returned JdPreConfigVo to preSuccess only when it carries a non-empty
 * sessionId. That sessionId is the field JDPollDGenerate.setPreData reads from a JdPreConfigVo.
 */
package com.dortefen.client.module.number.publish.ai;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.ai.vo.JdPreConfigVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZPPreConfigTask;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.hrg.utils.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class JDPreConfig extends BasePreGenerate {
    private static final String TAG = "JDPreConfig";
    private String mJobName;
    private String mCateId;

    public JDPreConfig(BaseActivity context, String jobName, String cateId) {
        super(context);
        this.mJobName = jobName;
        this.mCateId = cateId;
    }

    @Override
    public void start() {
        preGenerate();
    }

    public void preGenerate() {
        // With no config for this key, start() returns without sending anything or calling back.
        ReqCmd pub = PublishUrlManager.getPublishUrl(49);
        if (pub == null){
            return;
        }
        // jobName and cateId are written into the ReqCmd's own parameter map, and only when that
        // map is not null.
        Map<String, Object> param = pub.reqParam;
        if (param != null) {
            param.put("jobName", mJobName);
            param.put("cateId", mCateId);
        }
        Disposable dis = new ZPPreConfigTask(pub.reqUrl, param)
                .method(pub.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iBaseResponse -> {

                            // A null response or null data fires no callback.
                            if (null != iBaseResponse && null != iBaseResponse.getData()) {
                                JdPreConfigVo vo = iBaseResponse.getData();
                                // A null vo and an empty sessionId both fail with code 5 and the
                                // fixed message.
                                if (null != vo && !TextUtils.isEmpty(vo.sessionId)) {
                                    this.success(vo);
                                } else {
                                    this.fail("sessionId不能为空！！！", 5);
                                }
                            }
                        }, throwable -> {
                            //Handle error
                            if (null != throwable) {
                                Logger.d(TAG, throwable.getMessage());
                                // Errors from the request stream go to preFail unwrapped, with no
                                // code.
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
