/*
 * An upload trigger: it is named, given a listener, then registered.
 */
package com.dortefen.bangjob.common.logger.trigger;

public interface ITrigger {

	/**
	 * 注册监听器
	 */
	public void register();
	
	/**
	 * 获取触发的名字
	 * @return
	 */
	public String getName();
	
	public void setTriggerListener(ITriggerListener listener);
}
