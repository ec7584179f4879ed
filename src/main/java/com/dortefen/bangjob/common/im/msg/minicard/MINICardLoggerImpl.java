/*
 * Adapts the card library's logger interface to the app Logger, passing debug, info, verbose and
 * error calls straight through. Exceptions are logged as error text built from a filtered stack
 * trace.
 */
package com.dortefen.bangjob.common.im.msg.minicard;

import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.hrg.minicard.utils.XMINICardLogger;

public class MINICardLoggerImpl implements XMINICardLogger {

    @Override
    public void d(String tag, String message) {
        Logger.d(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        Logger.e(tag, message);
    }

    @Override
    public void exception(Throwable ex) {
        // A null throwable still produces an error entry, with a null message, under the same tag.
        if (ex != null) {
            e("MINICardLoggerImpl", getStackTrace(ex.getStackTrace()));
        } else {
            e("MINICardLoggerImpl", (String) null);
        }
    }

    /**
     * Joins the frames that pass the filter, each as ":#>>" plus the frame and a newline, between
     * "--Stack-->" and "<--". A null or empty array gives an empty string without the markers. A
     * frame containing any listed substring, such as "java.lang.Thread.run(Thread.java)", is
     * dropped, so framework and stack-capture frames do not crowd out app frames.
     */
    private static String getStackTrace(StackTraceElement[] stackElements) {
        if (stackElements == null || stackElements.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("--Stack-->");
        for (StackTraceElement stackElement : stackElements) {
            String stack = stackElement.toString();
            if (!TextUtils.isEmpty(stack)
                    && !stack.contains("getCallStack")
                    && !stack.contains("eStack")
                    && !stack.contains("Thread.getStackTrace")
                    && !stack.contains("VMStack.getThreadStackTrace")
                    && !stack.contains("com.android.")
                    && !stack.contains("android.app.")
                    && !stack.contains("android.os.")
                    && !stack.contains("android.view.")
                    && !stack.contains("java.lang.")
                    && !stack.contains("butterknife.internal.")) {
                sb.append(":#>>");
                sb.append(stack);
                sb.append("\n");
            }
        }
        sb.append("<--");
        return sb.toString();
    }

    @Override
    public void i(String tag, String message) {
        Logger.i(tag, message);
    }

    @Override
    public void v(String tag, String message) {
        Logger.v(tag, message);
    }
}
