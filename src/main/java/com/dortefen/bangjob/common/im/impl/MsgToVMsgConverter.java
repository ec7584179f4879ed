/*
 * Converts a gmacs parse-library message into this package's Message.
 */
package com.dortefen.bangjob.common.im.impl;

public interface MsgToVMsgConverter {
	/**
	 * 转化错误时需要返回null,不能抛出异常
	 */
	Message convert(com.common.gmacs.parse.message.Message source);
}
