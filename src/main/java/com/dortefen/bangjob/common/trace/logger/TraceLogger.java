/*
 * Static entry point that holds a single ITrace instance. init must be called first; until then
 * trace and uploadTraceImmediately only log an error and drop the call.
 */
package com.dortefen.bangjob.common.trace.logger;

import android.content.Context;

import com.dortefen.bangjob.common.trace.ITrace;
import com.dortefen.bangjob.common.utils.log.Logger;

/**
 * 访问日志处理工具类
 */
public class TraceLogger {

    private static ITrace mTracer;

    public static void init(Context context) {
        if (null != context) {
            // Repeated init calls keep the first tracer, along with the context it was created
            // with.
            if (mTracer == null) {
                mTracer = new TraceLoggerImpl(context);
            }
            Logger.d("Trace","日志上报模块初始化完成，崩溃处理已注册");
        }
    }

    public static void trace(String k, String v, String extendParam1, String extendValue1,
                             String extendParam2, String extendValue2) {
        if (null != mTracer) {
            mTracer.trace(k, v, extendParam1, extendValue1, extendParam2, extendValue2);
        } else {
            Logger.e("Trace","日志上报模块没有初始化，请在项目入口调用Trace.init");
        }
    }

    public static void uploadTraceImmediately() {
        if (null != mTracer) {
            mTracer.uploadTraceImmediately();
        } else {
            Logger.e("Trace","日志上报模块没有初始化，请在项目入口调用Trace.init");
        }
    }

}
