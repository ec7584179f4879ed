/*
 * Records a crash as a trace entry and then hands the exception on to the handler that was the
 * default when this class was loaded. The entry joins app and device details with the stack trace
 * flattened onto one line.
 */
package com.dortefen.bangjob.common.trace;

import android.content.Context;
import android.util.Log;

import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;

import java.io.PrintWriter;
import java.io.StringWriter;

public class UncaughtExceptionHandlerImpl implements
        Thread.UncaughtExceptionHandler {
    private static final String TAG = "UncaughtExceptionHandlerImpl";
	private static final String TRACE_KEY = "crash" ;
	private static Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler(); 
	private Context mContext;
	
	UncaughtExceptionHandlerImpl(Context context) {
		this.mContext = context;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // 构造StringWriter 对象
            StringWriter stringWriter = new StringWriter();
            // 构造printWriter是为了获取stackTraceString
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // A null message is appended as the text null.
            printWriter.append(ex.getMessage());
            ex.printStackTrace(printWriter);
            Log.getStackTraceString(ex);
            String msg = stringWriter.toString();
            String stackTrace = formatCrashMsg(msg);
            printWriter.close();
            Logger.trace(TRACE_KEY, stackTrace);
        } catch (Exception e) {
            Logger.e(TAG, "处理未知异常错误", e);
        }

		// 交给系统处理
		mDefaultUncaughtExceptionHandler.uncaughtException(thread, ex);
	}

	private String formatCrashMsg(String crash) {
		StringBuilder sb = new StringBuilder();
		// Each field is written as &name=value, with the stack last.
		sb.append("&versionname=" + AndroidUtil.getVersionName(mContext));
		sb.append("&versioncode=" + AndroidUtil.getVersionCode(mContext));
		sb.append("&systemversion=" + AndroidUtil.getSystemVersion(mContext));
		sb.append("&model=" + AndroidUtil.getModel());
		
		// Newlines are replaced first so they become ##; the \s pass then turns remaining
		// whitespace into -, so "boom\n\tat X.y(Z.java:5)" becomes "boom##-at-X.y(Z.java:5)" and
		// \r\n becomes -##.
		crash = crash.replaceAll("\\n", "##");
		crash = crash.replaceAll("\\s", "-");
		sb.append("&stack=" + crash);
		return sb.toString();
	}
}
