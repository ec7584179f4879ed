/*
 * An RxJava Subscriber that ignores values and completion and only logs errors, with the stack
 * trace rendered to text by getStackTrace; subclasses override whichever callbacks they need.
 */
package com.dortefen.client.core.xmpermission;

import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import rx.Subscriber;

public class SimpleSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
        Log.e("SimpleSubscriber", "[onError]" + getStackTrace(e));
    }

    @Override
    public void onNext(T t) {}

    /**
     * Prints the trace into a StringWriter through a PrintWriter and closes both in finally; sw
     * stays null only if its constructor threw, in which case the result is an empty string.
     */
    private static String getStackTrace(Throwable throwable) {
        StringWriter sw = null;
        PrintWriter pw = null;

        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            pw.flush();
            sw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (sw != null) {
                try {
                    sw.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (pw != null) {
                pw.close();
            }
        }
        return sw == null ? "" : sw.toString();
    }
}
