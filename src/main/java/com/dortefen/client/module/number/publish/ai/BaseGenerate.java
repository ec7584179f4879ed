/*
 * Base for the generate steps. Subclasses send a request in roll() and report each reply through
 * success, continueGenerate or fail. These forward to the IGenerateCallback from
 * setGenerateCallBack. With no callback set they do nothing, so set the callback before roll().
 */
package com.dortefen.client.module.number.publish.ai;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.ai.vo.RollFailException;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;

/**
 * @Description: 生成基类
 */
public abstract class BaseGenerate<T, E> implements IGenerate<T> {

    protected BaseActivity mContext;
    protected IGenerateCallback mGenerateCallBack;

    public BaseGenerate(BaseActivity context) {
        mContext = context;
    }

    public void setGenerateCallBack(IGenerateCallback callback) {
        mGenerateCallBack = callback;
    }

    protected void success(E result) {
        if (null != mGenerateCallBack) {
            mGenerateCallBack.generateSuccess(result);
        }
    }

    /**
     * Wraps a business error in a RollFailException carrying bizCode. A null or empty bizMsg is
     * replaced by the fixed default, so fail(-1, "") still gives code -1 and a readable message.
     */
    protected void fail(int bizCode, String bizMsg) {
        String msg = bizMsg;
        if (TextUtils.isEmpty(bizMsg)) {
            msg = "加载超时，请返回重试～";
        }
        fail(new RollFailException(msg, bizCode));
    }

    protected void fail(Throwable e) {
        if (null != mGenerateCallBack) {
            mGenerateCallBack.generateFail(e);
        }
    }

    protected void continueGenerate(E result) {
        if (null != mGenerateCallBack) {
            mGenerateCallBack.continueGenerate(result);
        }
    }
}
