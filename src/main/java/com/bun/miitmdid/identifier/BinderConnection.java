/*
 * ServiceConnection whose connect and disconnect callbacks are native. BinderTask is a Runnable
 * that carries one IBinder for native code to process.
 */
package com.bun.miitmdid.identifier;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class BinderConnection implements ServiceConnection {
    static {
        System.loadLibrary("msaoaidsec");
    }

    /**
     * Static with capacity 1, so every connection shares one slot: offer fails and put blocks
     * while a binder is already queued.
     */
    public static final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    @Override
    public native void onServiceConnected(ComponentName name, IBinder binder);

    @Override
    public native void onServiceDisconnected(ComponentName name);

    public class BinderTask implements Runnable {
        public final IBinder binder;

        static {
            System.loadLibrary("msaoaidsec");
        }

        public BinderTask(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public native void run();
    }
}
