package com.dortefen.zlog.entity;

import android.os.Looper;
import android.os.Process;

import com.dortefen.zlog.workers.ZLogBaseWorker;

/**
 * 一条待记录的日志，对象复用：obtain 取出，写入后 recycle 归还
 */
public class ZLogMessage {

    private static final int MAX_POOL_SIZE = 50;
    private static final Object sPoolSync = new Object();
    private static ZLogMessage sPool;
    private static int sPoolSize = 0;

    private ZLogMessage next;

    private Class<? extends ZLogBaseWorker> workerToken;
    private int priority;
    private int level;
    private String className;
    private String methodName;
    private String tag;
    private IMessage message;
    private long time;
    private long pId;
    private long threadId;
    private long uiThreadId;

    private ZLogMessage() {
    }

    public static ZLogMessage obtain() {
        synchronized (sPoolSync) {
            if (sPool != null) {
                ZLogMessage m = sPool;
                sPool = m.next;
                m.next = null;
                sPoolSize--;
                return m;
            }
        }
        return new ZLogMessage();
    }

    public static ZLogMessage copyFrom(ZLogMessage src) {
        ZLogMessage m = obtain();
        m.workerToken = src.workerToken;
        m.priority = src.priority;
        m.level = src.level;
        m.className = src.className;
        m.methodName = src.methodName;
        m.tag = src.tag;
        m.message = src.message;
        m.time = src.time;
        m.pId = src.pId;
        m.threadId = src.threadId;
        m.uiThreadId = src.uiThreadId;
        return m;
    }

    /**
     * 记下时间、进程与线程
     */
    public ZLogMessage build() {
        time = System.currentTimeMillis();
        pId = Process.myPid();
        threadId = Thread.currentThread().getId();
        Looper main = Looper.getMainLooper();
        uiThreadId = main != null ? main.getThread().getId() : -1;
        return this;
    }

    public void recycle() {
        workerToken = null;
        priority = 0;
        level = 0;
        className = null;
        methodName = null;
        tag = null;
        message = null;
        time = 0;
        pId = 0;
        threadId = 0;
        uiThreadId = 0;
        synchronized (sPoolSync) {
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool;
                sPool = this;
                sPoolSize++;
            }
        }
    }

    public ZLogMessage setWorkerToken(Class<? extends ZLogBaseWorker> workerToken) {
        this.workerToken = workerToken;
        return this;
    }

    public ZLogMessage setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public ZLogMessage setLevel(int level) {
        this.level = level;
        return this;
    }

    public ZLogMessage setClassName(String className) {
        this.className = className;
        return this;
    }

    public ZLogMessage setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public ZLogMessage setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ZLogMessage setMessage(IMessage message) {
        this.message = message;
        return this;
    }

    public Class<? extends ZLogBaseWorker> getWorkerToken() {
        return workerToken;
    }

    public int getPriority() {
        return priority;
    }

    public int getLevel() {
        return level;
    }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getTag() {
        return tag;
    }

    public IMessage getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public long getpId() {
        return pId;
    }

    public long getThreadId() {
        return threadId;
    }

    public long getUiThreadId() {
        return uiThreadId;
    }
}
