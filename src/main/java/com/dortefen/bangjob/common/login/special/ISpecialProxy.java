package com.dortefen.bangjob.common.login.special;

import com.dortefen.bangjob.common.mipush.PushMessage;

/**
 * 因为版本差异需要进行流程定制的接口
 */
public interface ISpecialProxy {
	/**
	 * 获取个人信息
	 * 
	 * @param callback
	 */
	void initUserVipInfo(SpecialProxyCallback callback);
	
	/**
	 * 登录成功后的处理
	 * 
	 * @param pushMessage
	 */
	void httpLoginSuccess(PushMessage pushMessage);
}
