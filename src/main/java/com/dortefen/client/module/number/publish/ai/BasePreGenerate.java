/*
 * Base for the pre-generate steps. Subclasses fire one request from start() and report it through
 * success or fail. These reach the IPreGenerateCallback only when one has been set.
 */
package com.dortefen.client.module.number.publish.ai;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.ai.vo.IPreSuccessBean;
import com.dortefen.client.module.number.publish.ai.vo.RollFailException;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;

/**
 * @Description: 预生成基类
 */
public abstract class BasePreGenerate implements IPreGenerate {

    protected BaseActivity mContext;
    protected IPreGenerateCallback mCallback;

    public BasePreGenerate(BaseActivity context) {
        mContext = context;
    }

    public void setPreGenerateCallback(IPreGenerateCallback callback) {
        mCallback = callback;
    }

    protected void success(IPreSuccessBean preSuccessVo) {
        if (null != mCallback) {
            mCallback.preSuccess(preSuccessVo);
        }
    }

    /**
     * Takes the message first and the code second, the reverse of BaseGenerate.fail(int, String).
     * An empty message becomes the fixed default before it is wrapped in a RollFailException.
     */
    protected void fail(String msg, int code) {
        String msgStr = msg;
        if (TextUtils.isEmpty(msg)) {
            msgStr = "加载超时，请返回重试～";
        }
        fail(new RollFailException(msgStr, code));
    }

    protected void fail(Throwable throwable) {
        if (null != mCallback) {
            mCallback.preFail(throwable);
        }
    }
}
