/*
 * Thread subclass that keeps a reference to the NamedThreadFactory that made it. Its run override
 * is native.
 */
package com.bun.miitmdid.identifier;

public class NamedThread extends Thread {

    static {
        System.loadLibrary("msaoaidsec");
    }

    public final ExecutorManager.NamedThreadFactory factory;

    public NamedThread(ExecutorManager.NamedThreadFactory factory, Runnable target, String name) {
        super(target, name);
        this.factory = factory;
    }

    @Override
    public native void run();
}
