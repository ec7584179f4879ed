package com.dortefen.hrg.utils.log;

public interface ILog {
	/**
	 * 是否输出日志
	 */
	boolean loggable();

	/**
	 * 日志输出 函数
	 * @param tag TAG标记
	 * @param msg 内容
	 */
	void v(String tag, String msg);

	void d(String tag, String msg);

	void i(String tag, String msg);

	void w(String tag, String msg);

	/**
	 * Only e takes a Throwable. The n-suffixed variants below have no error form.
	 */
	void e(String tag, String msg, Throwable tr);

	/**
	 * 日志输出 函数
	 * @param tag TAG标记
	 * @param msg 内容
	 */
	void vn(String tag, String msg);

	void dn(String tag, String msg);

	void in(String tag, String msg);

	void wn(String tag, String msg);

}
