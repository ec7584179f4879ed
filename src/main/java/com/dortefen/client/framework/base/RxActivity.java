/*
 * Adds RxJava lifecycle handling to BaseActivity: RxJava 1 subscriptions and RxJava 2 disposables
 * are gathered in composites that are created on first use and released together in onDestroy.
 * Retrofit tasks become Observables, and the busy variants switch the loading indicator on at call
 * time and off after termination. startActivityForObservable maps each target page plus flag code
 * to a stable request code and launches it for a result. The Observable it returns registers a
 * callback under that code when subscribed, and onActivityResult hands the returned Intent to that
 * callback, which emits it once and completes.
 */
package com.dortefen.client.framework.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding.internal.MainThreadSubscription;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.docker.DockerComponent;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * 处理异步任务的activity 做1. 异步任务的注册与销毁 2.activityResult的处理 3. activitytrace上报
 */
public class RxActivity extends BaseActivity {
    /**
     * Shared action that hides the busy indicator; the submit helpers attach it with
     * doAfterTerminate, so it runs after either completion or error.
     */
    protected Action0 closeLoadingAction = new Action0() {
        @Override
        public void call() {
            setOnBusy(false);
        }
    };

    /**
     * The same show-busy call in two shapes, so it fits operators that want an Action0 or an
     * Action1; the Action1 ignores its argument.
     */
    protected Action0 showLoadingAction0 = new Action0() {
        @Override
        public void call() {
            setOnBusy(true);
        }
    };

    protected Action1 showLoadingAction1 = new Action1() {
        @Override
        public void call(Object o) {
            setOnBusy(true);
        }
    };

    /**
     * RxJava 1 subscriptions tied to this activity; created on first add and set back to null in
     * onDestroy, so a later add creates a new composite.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * RxJava 2 counterpart, filled only by the Disposable overload of addSubscription.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Creates the composite on first call so callers can add to it directly; the same instance is
     * returned until onDestroy clears it.
     */
    public CompositeSubscription getCompositeSubscription() {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        return this.mCompositeSubscription;
    }

    public void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    public void addSubscription(Disposable d) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(d);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses register their bus events in this hook, which runs only after super.onCreate
        // has finished.
        onInitAllRxBusEvent();
    }

    protected void onInitAllRxBusEvent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mCompositeSubscription != null) {
            this.mCompositeSubscription.unsubscribe();
            this.mCompositeSubscription = null;
        }
        if (this.mCompositeDisposable != null) {
            this.mCompositeDisposable.dispose();
            this.mCompositeDisposable = null;
        }
        // 保证不出现内存泄漏
        activityResultCallBacks.clear();
    }


    /**
     * Each tap first reports the view to WmdaAgent, then hands the caller a one-item Observable
     * holding null to build and subscribe its pipeline on. This replaces any click listener the
     * view already had.
     */
    protected void viewClicksSafely(View view, final Action1<Observable<Void>> subcribeAction) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                subcribeAction.call(rx.Observable.just(null));
            }
        });
    }

    protected <T> Observable<T> submitForObservable(RetrofitTask<T> task) {
        return task.exeForObservable();
    }

    /**
     * The indicator shows at call time, not at subscription, and is hidden by closeLoadingAction
     * once the Observable completes or errors.
     */
    protected <T> Observable<T> submitForObservableWithBusyMessage(RetrofitTask<T> task, String busyMsg) {
        setOnBusyWithString(true, busyMsg);
        return submitForObservable(task).doAfterTerminate(closeLoadingAction);
    }

    public <T> Observable<T> submitForObservableWithBusy(RetrofitTask<T> task) {
        setOnBusy(true);
        return submitForObservable(task).doAfterTerminate(closeLoadingAction);
    }

    //显示普通的提示文本
    public void showMsg(String msg) {
        IMCustomToast.showAlert(this, msg);
    }

    /**
     * @param msgType 1:成功提示|2：失败提示|3：中性提示|其他默认consult提示
     */
    public void showMsg(String msg, int msgType) {
        // Mapping: 1 shows success, 2 failure, 3 an alert (the same as the one-argument showMsg),
        // and any other value, such as 0, falls to the plain toast.
        switch (msgType) {
            case 1:
                IMCustomToast.showSuccess(this, msg);
                break;
            case 2:
                IMCustomToast.showFail(this, msg);
                break;
            case 3:
                IMCustomToast.showAlert(this, msg);
                break;
            default:
                IMCustomToast.show(this, msg);
        }
    }


    public void showSuccessTip(String msg) {
        IMCustomToast.showSuccess(this, msg);
    }

    public void showFailTip(String msg) {
        IMCustomToast.showFail(this, msg);
    }


    //显示错误信息，有网络和服务器接口错误提示
    public void showErrormsg() {
        ErrorResultHelper.showErrorMsg();
    }

    public void showErrormsg(Throwable t) {
        ErrorResultHelper.showErrorMsg(t);
    }
    // --------------activityResult 的处理 开始-------------------------

    /**
     * 存储 requestCode 与 ActivityResultCallBack
     */
    private final HashMap<Integer, ActivityResultCallBack> activityResultCallBacks = new HashMap<>();
    /**
     * 存储 唯一性标识 与 自增requestCode
     */
    private final HashMap<String, Integer> requestCodeMap = new HashMap<>();
    /**
     * 自增requestCode
     */
    private int recodeRequestCode = 1001;

    /**
     * Uses flag code 0, so repeated launches of the same target share one request code.
     */
    public Observable<Intent> startActivityForObservable(Intent intent) {
        return startActivityForObservable(intent, 0);
    }

    /**
     * @param flagCode 同一页面多个复杂场景任务Pipeline的唯一业务Code
     */
    public Observable<Intent> startActivityForObservable(Intent intent, int flagCode) {
        // The request code is resolved first, which may throw before anything launches. The
        // callback exists only once the returned Observable is subscribed, and a result that
        // arrives with no callback registered is ignored by onActivityResult.
        int requestCode = startActivityForObservableBefore(intent, flagCode);
        startActivityForResult(intent, requestCode);
        return getAndAddStartActivityObservable(requestCode);
    }

    public Observable<Intent> startActivityForObservable(Intent intent, Bundle options) {
        return startActivityForObservable(intent, options, 0);
    }

    /**
     * @param flagCode 同一页面多个复杂场景任务Pipeline的唯一业务Code
     */
    public Observable<Intent> startActivityForObservable(Intent intent, Bundle options, int flagCode) {
        int requestCode = startActivityForObservableBefore(intent, flagCode);
        startActivityForResult(intent, requestCode, options);
        return getAndAddStartActivityObservable(requestCode);
    }

    public Observable<Intent> startActivityForObservable(Intent intent, boolean isNoAnim) {
        return startActivityForObservable(intent, isNoAnim, 0);
    }

    /**
     * @param flagCode 同一页面多个复杂场景任务Pipeline的唯一业务Code
     */
    public Observable<Intent> startActivityForObservable(Intent intent, boolean isNoAnim, int flagCode) {
        int requestCode = startActivityForObservableBefore(intent, flagCode);
        startActivityForResult(intent, requestCode, isNoAnim);
        return getAndAddStartActivityObservable(requestCode);
    }

    /**
     * 入参检查及获取
     */
    private int startActivityForObservableBefore(Intent intent, int flagCode) {
        // The explicit component's class name is preferred; when the intent has no component, the
        // NullPointerException from getComponent() is swallowed and the action string is tried
        // next.
        String key = null;
        try {
            key = intent.getComponent().getClassName();
        } catch (NullPointerException e) {

        }
        Logger.td("RxActivity", "[startActivityForObservable] claName : " + key);
        if (TextUtils.isEmpty(key)) {
            key = intent.getAction();
            Logger.td("RxActivity", "[startActivityForObservable] Action : " + key);
        }
        // With neither class name nor action, the launch is refused before startActivityForResult.
        // Otherwise the flag code is appended, e.g. class name a.b.DetailActivity with flagCode 2
        // gives key "a.b.DetailActivity$2", so one page opened from two pipelines gets two request
        // codes.
        if (TextUtils.isEmpty(key)) { // 非法页
            throw new IllegalStateException("cannot start activity");
        }
        // 同一页面多个复杂场景任务Pipeline的唯一业务Code
        key += "$" + flagCode;
        // 区别于一般 requestCode
        return getAndAddRequestCode(key);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so a cancelled launch still emits its data Intent, which may
        // be null. The entry is removed after delivery, so each registration fires at most once.
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultCallBacks.containsKey(requestCode)) {
            activityResultCallBacks.get(requestCode).doBack(data);
            activityResultCallBacks.remove(requestCode);
        }
    }


    /**
     * Holds the subscriber of one pending launch; doBack emits the Intent and completes, and does
     * nothing if that subscriber has already unsubscribed.
     */
    private class ActivityResultCallBack {

        private Subscriber<? super Intent> subscriber;

        public ActivityResultCallBack(Subscriber<? super Intent> subscriber) {
            this.subscriber = subscriber;
        }

        public void doBack(Intent data) {
            if (subscriber != null && !subscriber.isUnsubscribed()) {
                subscriber.onNext(data);
                subscriber.onCompleted();
            }
        }
    }

    /**
     * Returns true for a non-null Intent, so as a filter predicate it drops results that came back
     * without data.
     */
    protected final Func1 intentIsNull = new Func1<Intent, Boolean>() {
        @Override
        public Boolean call(Intent intent) {
            return intent != null;
        }
    };

    /**
     * Observable.create defers registration: each subscribe puts a new callback under the same
     * request code, replacing any earlier one in the map.
     */
    private final Observable<Intent> getAndAddStartActivityObservable(final int requestCode) {
        return Observable.create(new ActivityResultOnSubscribe(requestCode));
    }

    private class ActivityResultOnSubscribe implements Observable.OnSubscribe<Intent> {
        private int requestCode = 0;

        public ActivityResultOnSubscribe(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void call(final Subscriber<? super Intent> subscriber) {
            Logger.td("RxActivity", "[addCallBack] requestCode = " + requestCode);
            ActivityResultCallBack activityResultCallBack = new ActivityResultCallBack(subscriber);
            activityResultCallBacks.put(requestCode, activityResultCallBack);
            // Unsubscribing, including the automatic unsubscribe after onCompleted, removes the
            // callback; MainThreadSubscription runs this removal on the main thread.
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    Logger.td("RxActivity", "[removeCallBack] requestCode = " + requestCode);
                    activityResultCallBacks.remove(requestCode);
                }
            });
        }
    }

    /**
     * Returns the code already stored for the key, or assigns the counter's current value and
     * advances it. Example: the first key gets 1001, a second distinct key 1002, and asking again
     * for the first key returns 1001 without moving the counter.
     */
    private final int getAndAddRequestCode(String key) {
        Integer tmp = requestCodeMap.get(key);
        Integer requestCode = recodeRequestCode;
        if (tmp == null) {
            requestCodeMap.put(key, requestCode);
            recodeRequestCode++;
        } else {
            requestCode = tmp;
        }
        return requestCode;
    }

    protected <T extends DockerComponent> T getComponent(Class<T> serviceClazz) {
        return Docker.getComponent(serviceClazz);
    }

    /**
     * Ignores the emitted item and records a trace for this page's pageInfo with the key and type;
     * type stays null with the one-argument constructor. It fits side-effect operators such as
     * doOnNext.
     */
    public class LogAction implements Action1 {
        private String key;
        private String type = null;

        public LogAction(String k) {
            key = k;
        }

        public LogAction(String k, String t) {
            key = k;
            type = t;
        }

        @Override
        public void call(Object o) {
            Logger.td("trace", "k = " + key);
            ZCMTrace.trace(pageInfo(), key, type);
        }

    }
    // --------------activityResult 的处理 结束-------------------------
}
