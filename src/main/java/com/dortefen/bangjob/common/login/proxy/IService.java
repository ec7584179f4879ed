/*
 * Declares the start and stop callbacks a service implements.
 */
package com.dortefen.bangjob.common.login.proxy;

public interface IService {

	/**
	 * 为Service提供一个标准回调方法
	 */
	void startService();
	void stopService();

}
