/*
 * Polls the job-description endpoint with a running state and index. Each roll() sends jobName,
 * cateId, the session id from setPreData, mState and mIndex. An in-progress reply (bizCode 1)
 * records the reply's index, switches mState to STATUS_PROCESS and calls continueGenerate, so the
 * next roll() resumes from there. bizCode 0 ends with success, and other codes fail. The same
 * instance has to be reused across polls because the state and index live in its fields.
 */
package com.dortefen.client.module.number.publish.ai;

import com.dortefen.client.module.number.publish.ai.vo.JdDescPollVo;
import com.dortefen.client.module.number.publish.ai.vo.JdPreConfigVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZPDescPollTask;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.hrg.utils.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class JDPollDGenerate extends BaseGenerate<JdPreConfigVo, JdDescPollVo> {
    private static final String TAG = "JDPollDGenerate";

    /**
     * Sent as "state": STATUS_START on the first request, and STATUS_PROCESS on each one after an
     * in-progress reply.
     */
    public static int STATUS_START = 0;
    public static int STATUS_PROCESS = 1;
    private int mState = STATUS_START;
    private String mSessionId;
    private String mCateId;
    private String mJobName;
    /**
     * Starts at 0 and is replaced by jdDescInfo.index from each in-progress reply that carries
     * one. A reply without jdDescInfo keeps the previous index.
     */
    private int mIndex;

    public JDPollDGenerate(BaseActivity context, String jobName, String cateId) {
        super(context);
        this.mJobName = jobName;
        this.mCateId = cateId;
    }

    @Override
    public void roll() {
        jdGenerate();
    }

    @Override
    public void setPreData(JdPreConfigVo preGenerateVo) {
        // setPreData(null) leaves the earlier session id in place.
        if (null != preGenerateVo) {
            mSessionId = preGenerateVo.sessionId;
        }
    }

    public void jdGenerate() {
        // With no config for this key, roll() returns without sending anything or calling back.
        ReqCmd pub = PublishUrlManager.getPublishUrl(50);
        if (pub == null){
            return;
        }
        // The fields are written into the parameter map held by the ReqCmd. If that map is null,
        // none of them are added.
        Map<String, Object> param = pub.reqParam;
        if (param != null) {
            param.put("jobName", mJobName);
            param.put("cateId", mCateId);
            param.put("sessionId", mSessionId);
            param.put("state", mState);
            param.put("index", mIndex);
        }
        Disposable dis = new ZPDescPollTask(pub.reqUrl, param)
                .method(pub.reqMethod)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iBaseResponse -> {

                            // A null response or null data fires no callback.
                            if (null != iBaseResponse) {
                                if (null != iBaseResponse.getData()) {
                                    JdDescPollVo vo = iBaseResponse.getData();
                                    if (null != vo) {
                                        // Stamps the reply with the state this request was sent
                                        // with, before mState may change below. Example: the first
                                        // poll sends state 0 and index 0. A bizCode 1 reply with
                                        // jdDescInfo.index 3 keeps vo.state 0, then sets mIndex to
                                        // 3 and mState to 1, so the next roll() sends state 1 and
                                        // index 3.
                                        vo.state = mState;
                                        if (vo.bizCode == 0) { // Job-详情生成成功
                                            this.success(vo);
                                        } else if (vo.bizCode == 1) { // Job-详情生成中
                                            // 继续轮询
                                            if (vo.jdDescInfo != null) mIndex = vo.jdDescInfo.index;
                                            // mIndex and mState are both updated before this call,
                                            // so a roll() made inside the callback continues.
                                            mState = STATUS_PROCESS;
                                            this.continueGenerate(vo);
                                        } else {
                                            // Other bizCodes fail with that code and leave mState
                                            // and mIndex unchanged.
                                            this.fail(vo.bizCode, vo.bizMsg);
                                        }
                                    } else {
                                        this.fail(new Throwable("服务错误，请稍后重试～"));
                                    }
                                }
                            }
                        }, throwable -> {
                            //Handle error
                            if (null != throwable) {
                                Logger.d(TAG, throwable.getMessage());
                                // Errors from the request stream reach the callback unwrapped.
                                this.fail(throwable);
                            }
                        }
                );

        if (this.mContext != null) {
            this.mContext.addDisposable(dis);
        }
    }
}
