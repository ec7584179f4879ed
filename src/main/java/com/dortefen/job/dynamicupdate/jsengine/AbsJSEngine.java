package com.dortefen.job.dynamicupdate.jsengine;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 脚本引擎的统一入口：按名称创建引擎，脚本调用原生时经 NativeCallback 回传 JSON 协议文本
 */
public abstract class AbsJSEngine {

    public static final String ENGINE_V8 = "v8";

    private static final String V8_ENGINE_CLASS = "com.dortefen.job.dynamicupdate.jsengine.v8.V8JSEngine";

    /**
     * 脚本调用原生时的回调，参数为 JSON 协议文本
     */
    public interface NativeCallback {
        void onCallNative(String jsonResult);
    }

    private final ExecutorService engineThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "DUJSEngine");
        t.setDaemon(true);
        return t;
    });

    private volatile boolean destroyed;

    /**
     * 目前只有 v8 一种引擎；未知名称抛出 IllegalArgumentException
     */
    public static AbsJSEngine factory(String engineName) throws Exception {
        if (ENGINE_V8.equalsIgnoreCase(engineName)) {
            return (AbsJSEngine) Class.forName(V8_ENGINE_CLASS).getDeclaredConstructor().newInstance();
        }
        throw new IllegalArgumentException("unknown js engine: " + engineName);
    }

    public abstract void initEngine(Context context, NativeCallback callback);

    public abstract void executeScript(String jsCode);

    /**
     * 在引擎线程上执行
     */
    public void execute(Runnable runnable) {
        if (destroyed) {
            return;
        }
        engineThread.execute(runnable);
    }

    public boolean isDestroy() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        engineThread.shutdownNow();
        onDestroy();
    }

    protected abstract void onDestroy();
}
