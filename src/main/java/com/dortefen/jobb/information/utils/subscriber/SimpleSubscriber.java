/*
 * Base RxJava Subscriber whose onCompleted and onNext do nothing and whose onError logs a warning
 * with the full stack trace, so subclasses override only the callbacks they need.
 */
package com.dortefen.jobb.information.utils.subscriber;

import com.dortefen.hrg.utils.log.Logger;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import rx.Subscriber;

/**
 * 简单的Subscriber。
 */
public class SimpleSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.w("SimpleSubscriber", "[onError]" + getStackTrace(e));
    }

    @Override
    public void onNext(T t) {

    }

    //error日志打印
    protected static String getStackTrace(Throwable t) {
        StringWriter sw = null;
        PrintWriter pw = null;

        // The trace is printed into an in-memory StringWriter. Closing a StringWriter has no
        // effect, so toString still returns the captured text after the finally block, and the
        // result is an empty string only if the writer was never created.
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            pw.flush();
            sw.flush();
        } catch (Exception ex) {

            ex.printStackTrace();
        } finally {

            if (sw != null) {
                try {
                    sw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (pw != null) {
                pw.close();
            }
        }
        return sw == null ? "" : sw.toString();
    }
}
