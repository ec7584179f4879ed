/*
 * Declares recording a keyed trace entry with up to two extra name/value pairs, and forcing an
 * immediate upload.
 */
package com.dortefen.bangjob.common.trace;

public interface ITrace {

	/**
	 * 写入日志，写入本地文件
	 * 
	 * @param key
	 *            采集类型
	 */
	public void trace(final String key, String value,
			String extendParam1, String extendValue1,
			String extendParam2, String extendValue2);

	/**
	 * 立即上传所有日志
	 */
	public void uploadTraceImmediately();
}
