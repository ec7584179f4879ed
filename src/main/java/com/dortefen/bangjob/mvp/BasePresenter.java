package com.dortefen.bangjob.mvp;

import android.os.Handler;
import android.os.Looper;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.mvp.task.ModelTask;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * presenter 基类：init 绑定视图后调 onCreate；submitModelTask 在后台执行任务，完成后在主线程调用本类中
 * 参数为该任务类的 onEventMainThread，视图已销毁或 presenter 已销毁时不再回调。
 */
public abstract class BasePresenter<V extends IMvpView> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected final String mTag = getClass().getSimpleName();
    protected V mView;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mDestroyed;

    public void init(V view) {
        mView = view;
        mDestroyed = false;
        onCreate();
    }

    protected void onCreate() {
    }

    public void destroy() {
        if (!mDestroyed) {
            mDestroyed = true;
            onDestory();
        }
    }

    protected void onDestory() {
    }

    protected String getString(int resId) {
        return App.getApp().getString(resId);
    }

    protected void submitModelTask(final ModelTask<?> task) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                task.execute();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(task);
                    }
                });
            }
        });
    }

    private void deliver(ModelTask<?> task) {
        if (mDestroyed || mView == null || mView.isDestroyed()) {
            return;
        }
        Method method;
        try {
            method = getClass().getMethod("onEventMainThread", task.getClass());
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            method.invoke(this, task);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
