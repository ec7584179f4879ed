/*
 * Default ISpecialProxy whose methods are both empty, so initUserVipInfo never calls its callback;
 * subclasses override them and can keep the callback in initUserVipInfoCallback.
 */
package com.dortefen.bangjob.common.login.special;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.mipush.PushMessage;
import com.dortefen.client.framework.base.BaseProxy;

/**
 * 因为版本差异需要进行流程定制的本地服务
 */
public class SpecialProxy extends BaseProxy implements ISpecialProxy {

	protected SpecialProxyCallback initUserVipInfoCallback;

	public SpecialProxy(Handler proxyCallbackHandler, Context context) {
		super(proxyCallbackHandler);
		mContext = context;
	}

	@Override
	public void initUserVipInfo(SpecialProxyCallback callback) {

	}

	@Override
	public void httpLoginSuccess(PushMessage pushMessage) {

	}

}
