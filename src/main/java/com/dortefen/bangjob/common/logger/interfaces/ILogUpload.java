/*
 * Package-private contract for anything that uploads collected logs.
 */
package com.dortefen.bangjob.common.logger.interfaces;

interface ILogUpload {

	/**
	 * 上传日志
	 */
	public void upload();
}
