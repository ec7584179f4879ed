/*
 * Gates entry into the AI voice interview room through one process-wide instance. A call is
 * dropped on a fast repeat click, when the network is reported unavailable (with a toast), or
 * while an earlier pre-entry request is still pending. Otherwise it runs AiVoiceRoomBeforeTask
 * with the given job id and ticket string, and launches AiInterVoiceRoomActivity only when the
 * response carries data. The isExecuting flag is cleared on success, on error, or when a
 * lifecycle-owning context is destroyed, and that last case also disposes the pending
 * subscription.
 */
package com.dortefen.jobb.information.interview.view.helper;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.information.interview.bean.AiVoiceBeforeBean;
import com.dortefen.jobb.information.interview.task.AiVoiceRoomBeforeTask;
import com.dortefen.jobb.information.interview.view.activity.AiInterVoiceRoomActivity;
import com.dortefen.jobb.information.interview.view.manager.AiRoomNetWorkManagerState;
import com.dortefen.jobb.information.utils.AndroidUtil;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

public class AiInterVoiceHelper {

    public final static String TAG = "AiInterVoiceHelper";
    /**
     * Holds the subscription from the most recent call only, so the destroy observer disposes
     * whichever request was started last, whichever context started it.
     */
    private Disposable currentDisposable;
    /**
     * Single in-flight guard shared by every caller, because the helper has one instance for the
     * whole process.
     */
    private final AtomicBoolean isExecuting = new AtomicBoolean(false);

    private AiInterVoiceHelper() {

    }

    /**
     * Holder idiom: the instance is built when Holder is first initialised, on the first
     * getInstance call, and the JVM's class initialisation makes that creation happen once.
     */
    private static class Holder {
        private static final AiInterVoiceHelper INSTANCE = new AiInterVoiceHelper();
    }

    public static AiInterVoiceHelper getInstance() {
        return Holder.INSTANCE;
    }

    public void enterAiterVoice(final Context context, final String jobId, final String ticket) {
        if (AndroidUtil.isFastClick()) {
            return;
        }
        if (!AiRoomNetWorkManagerState.getInstance(context).getNetWorkAvailable()) {
            ZPToast.showToast("抱歉，当前网络已断开，请重新连接后再进入使用");
            return;
        }
        //防止重复请求
        if (isExecuting.get()) {
            Logger.d(TAG, "Task is already executing. Please wait.");
            return;
        }
        // Marked before subscribing so that a second entry attempt made while the request runs is
        // rejected by the check above.
        isExecuting.set(true);
        currentDisposable =  new AiVoiceRoomBeforeTask(jobId, ticket).exec().subscribe(new Consumer<IBaseResponse<AiVoiceBeforeBean>>() {
            @Override
            public void accept(IBaseResponse<AiVoiceBeforeBean> response) throws Exception {
                AiVoiceBeforeBean responseData = response.getData();
                // A response without data opens nothing and is only logged; the flag is still
                // cleared below so the user can try again.
                if (responseData != null) {
                    AiInterVoiceRoomActivity.launchAiRoomActivity(context, responseData, jobId);
                } else {
                    Logger.d(TAG, "responseData is null !!!");
                }
                isExecuting.set(false);
            }
        },  new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Shows the default network error tip using the throwable's message, then releases
                // the guard so a retry is possible.
                ErrorResultHelper.netErrorDefaultTip(throwable, throwable.getMessage());
                Logger.d(TAG, throwable.getMessage());
                isExecuting.set(false);
            }
        });
        // 监听生命周期，在 DESTROYED 时取消
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleObserver() {
                // A new observer is added on every call that passes the guards, so a context used
                // for several entries holds several observers.
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    if (currentDisposable != null && !currentDisposable.isDisposed()) {
                        currentDisposable.dispose();
                    }
                    // Cleared even if the request already finished, so a destroyed screen can
                    // never leave later entries blocked.
                    isExecuting.set(false);
                }

            });
        }
    }
}
