/*
 * Holds push result codes, where zero means success.
 */
package com.dortefen.zhuanzhuan.push.core;

public interface PushErrorCode {
	/**
	 * 正常
	 */
	int SUCCESS = 0;
}
