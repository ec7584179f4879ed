package com.dortefen.bangjob.common.utils.log;

import android.util.Log;

import com.dortefen.bangjob.common.trace.Trace;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

/**
 * 日志相关
 */
public class Logger {

    // 加入是否开启日志打印的标志位
    private static boolean DEBUG = true;

    /**
     * Sets d ebug.
     *
     * @param d the d
     */
    public static void setDebug(boolean d) {
        DEBUG = d;
    }

    /**
     * D int.
     *
     * @param tag the tag
     * @param msg the msg
     * @return the int
     */
    public static int d(String tag, Object... msg) {
        // When logging is off this returns -1 at once, without building the message or calling
        // debugPostLog; otherwise it returns what Log.d returns.
        if (!DEBUG)
            return -1;
        String message = getMsg(msg);
        debugPostLog(tag, message);
        return Log.d(tag, message);
    }

    /**
     * W int.
     *
     * @param tag the tag
     * @param msg the msg
     * @return the int
     */
    public static int w(String tag, Object... msg) {
        // Same gate as d(): with DEBUG false nothing is formatted or written.
        if (!DEBUG)
            return -1;
        String message = getMsg(msg);
        debugPostLog(tag, message);
        return Log.w(tag, message);
    }

    /**
     * E int.
     *
     * @param tag the tag
     * @param msg the msg
     * @return the int
     */
    public static int e(String tag, Object... msg) {
        // Same gate as d(): with DEBUG false nothing is formatted or written.
        if (!DEBUG)
            return -1;
        String message = getMsg(msg);
        debugPostLog(tag, message);
        return Log.e(tag, message);
    }

    /**
     * Debug post log.
     *
     * @param tag the tag
     * @param msg the msg
     */
    public static void debugPostLog(String tag, String msg) {
    }

    /**
     * 根据Object 对象进行打印
     *
     * @param obj the obj
     * @return the msg
     */
    private static String getMsg(Object[] obj) {
        // Every argument is followed by one space, so the result always ends with a space; an
        // empty msg array gives "". Example: d(tag, "a", 1, null) gives "a 1 null ".
        StringBuffer info = new StringBuffer();
        for (int i = 0; i < obj.length; i++) {
            Object o = obj[i];
            if (o == null) {
                info.append("null");
            } else if (o instanceof Throwable) {
                // A Throwable argument is expanded to its message and full stack trace, not just
                // its toString().
                info.append(getStackTraceString((Throwable) o));
            } else {
                info.append(o.toString());
            }
            info.append(" ");
        }
        return info.toString();
    }

    /**
     * 处理打印堆栈信息
     *
     * @param tr the tr
     * @return the stack trace string
     */
    public static String getStackTraceString(Throwable tr) {
        String ret = "";
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // If getMessage() is null, Writer.append writes the text "null".
            pw.append(tr.getMessage());
            tr.printStackTrace(pw);
            Log.getStackTraceString(tr);
            // printStackTrace already prints the "Caused by" chain, so each cause's trace is
            // written again here after the top-level trace.
            for (Throwable t = tr.getCause(); t != null; t = t.getCause()) {
                t.printStackTrace(pw);
            }
            ret = sw.toString();
            pw.close();
        } catch (Exception e) {
            // Any failure while formatting yields an empty string instead of propagating.
            ret = "";
        }
        return ret;
    }

    /**
     * Trace.
     *
     * @param afdCode the afd code
     */
    public static void trace(String afdCode) {
        // The trace overloads ignore DEBUG: the event always goes to Trace and is always echoed
        // with Log.d under the tag "TRACE".
        Trace.trace(afdCode, null, null, null, null, null);
        Log.d("TRACE", "k=" + afdCode);
    }

    /**
     * 常规打点 key-value 类型
     *
     * @param paramName  为k值 必选
     * @param paramValue v值 可选
     */
    public static void trace(String paramName, String paramValue) {
        Trace.trace(paramName, paramValue, null, null,
                null, null);
        Log.d("TRACE", "k=" + paramName + " v=" + paramValue);
    }

    /**
     * @param paramName       为k值
     * @param paramValue      v值
     * @param extendParamName exp1
     * @param extendParamValue exv1
     */
    public static void trace(String paramName, String paramValue,
                             String extendParamName, String extendParamValue) {
        Trace.trace(paramName, paramValue, extendParamName,
                extendParamValue, null, null);
        Log.d("TRACE", "k=" + paramName + " v=" + paramValue + " exp1=" + extendParamName + " exv1=" + extendParamValue);
    }

    /**
     * @param paramName        为k值 必选
     * @param paramValue       v值 可选
     * @param extendParamName1 exp1 可选
     * @param extendParamValue1 exv1 可选
     * @param extendParamName2 exp2 可选
     * @param extendParamValue2 exv2 可选
     */
    public static void trace(String paramName, String paramValue,
                             String extendParamName1, String extendParamValue1, String extendParamName2, String extendParamValue2) {
        Trace.trace(paramName, paramValue, extendParamName1,
                extendParamValue1, extendParamName2, extendParamValue2);
        Log.d("TRACE", "k=" + paramName + ";v=" + paramValue + ";exp1=" + extendParamName1 + ";exv1=" + extendParamValue1 + ";exp2=" + extendParamName2 + "exv2=" + extendParamValue2);
    }

    /**
     * This overload passes the map straight to Trace and writes nothing to Log.
     */
    public static void trace(String key, String value, Map<String, String> dataMap) {
        Trace.trace(key, value, dataMap);
    }

}
