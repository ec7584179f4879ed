/*
 * Result callback for ISpecialProxy steps; getIntData throws on null or non-numeric data, while
 * getStringData turns null into "ERROR".
 */
package com.dortefen.bangjob.common.login.special;

/**
 * 因为版本差异需要进行流程定制的本地服务回调
 */
public abstract class SpecialProxyCallback {
	public abstract void onSuccess(Object data);

	public abstract void onFailure(Object data);

	protected int getIntData(Object data) {
		return Integer.parseInt(data.toString());
	}

	protected String getStringData(Object data) {
		return data == null ? "ERROR" : data.toString();
	}
}
