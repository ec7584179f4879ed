/*
 * Base activity that ties RxJava work to the activity lifecycle: subscriptions collected in one
 * CompositeSubscription are cancelled in onDestroy. Network tasks can be wrapped so a busy
 * indicator shows while they run, and one variant covers the screen with an error image that
 * retries the request when tapped. startActivityForResult is turned into an Observable<Intent>.
 * Each target class or action, plus a number, maps to a stable request code starting at 1001.
 * Subscribing registers a callback under that code, and onActivityResult delivers the returned
 * Intent once and then drops the callback. Toast helpers show messages only while the activity is
 * not finishing.
 */
package com.dortefen.bangjob.common.rx.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jakewharton.rxbinding.internal.MainThreadSubscription;
import com.jakewharton.rxbinding.view.RxView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class RxActivity extends BaseActivity {

    private CompositeSubscription mCompositeSubscription;

    /**
     * Created lazily, so the composite exists from the first call until onDestroy nulls it.
     */
    public CompositeSubscription getCompositeSubscription() {
        if (mCompositeSubscription == null)
            mCompositeSubscription = new CompositeSubscription();
        return mCompositeSubscription;
    }

    /**
     * Subscriptions added here are unsubscribed together in onDestroy.
     */
    public void addSubscription(Subscription s) {
        if (mCompositeSubscription == null)
            mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(s);
    }

    /**
     * 给控件添加点击事件，每次点击时把一个新的 Observable 交给 subcribeAction
     */
    protected void viewClicksSafely(View view, final Action1<Observable<Void>> subcribeAction) {
        // Each click is first reported to WmdaAgent, then a new single-item Observable emitting
        // null is handed over, so the action builds a fresh chain for every click instead of
        // sharing one stream.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                subcribeAction.call(Observable.just(null));
            }
        });
    }

    /**
     * Used with doAfterTerminate, so it runs after completion or error but not when the stream is
     * only unsubscribed.
     */
    protected Action0 closeLoadingAction = new Action0() {
        @Override
        public void call() {
            setOnBusy(false);
        }
    };

    protected Action0 showLoadingAction0 = new Action0() {
        @Override
        public void call() {
            setOnBusy(true);
        }
    };

    /**
     * Raw Action1 that ignores its item, so it fits doOnNext or doOnSubscribe-style hooks on a
     * stream of any type.
     */
    protected Action1 showLoadingAction1 = new Action1() {
        @Override
        public void call(Object o) {
            setOnBusy(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so subclasses register their event subscriptions once per
        // creation, with the base setup already done.
        onInitAllRxBusEvent();
    }

    protected void onInitAllRxBusEvent() {

    }


    /**
     * Returns the task's Observable unchanged; what it emits and when it runs are up to
     * RetrofitTask.
     */
    protected <T> Observable<T> submitForObservable(final RetrofitTask<T> task) {
        return task.exeForObservable();
    }

    /**
     * 网络请求失败时添加错误页面，点击错误页面后重新请求
     */
    protected <T> Observable<T> submitForObservableWithErrorView(final RetrofitTask<T> task) {
        // On error, the busy indicator is hidden and an ErrorView is laid over the content, and
        // the stream switches to clicks on that view. A tap removes every ErrorView and resubmits
        // through this same method, so a failed retry adds a new overlay. After a retry succeeds,
        // its items reach downstream but no onCompleted follows, because the clicks source stays
        // open until unsubscribed.
        return submitForObservableWithBusy(task).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {

            @Override
            public Observable<? extends T> call(Throwable throwable) {
                // doAfterTerminate in the busy wrapper runs only after this handler has taken the
                // error, so the indicator is closed here before the overlay appears.
                setOnBusy(false);
                ErrorView errorView = addErrorViewAction();
                return RxView.clicks(errorView).doOnNext(removeErrorViewAction).flatMap(new Func1<Void, Observable<T>>() {
                    @Override
                    public Observable<T> call(Void aVoid) {
                        return submitForObservableWithErrorView(task);
                    }
                });
            }
        });
    }

    /**
     * The indicator is shown when this method is called, not on subscription. It is cleared only
     * when the task completes or errors.
     */
    protected <T> Observable<T> submitForObservableWithBusyMessage(final RetrofitTask<T> task, String msg) {
        setOnBusyWithString(true, msg);
        return submitForObservable(task).doAfterTerminate(closeLoadingAction);
    }

    protected <T> Observable<T> submitForObservableWithBusy(final RetrofitTask<T> task) {
        setOnBusy(true);
        return submitForObservable(task).doAfterTerminate(closeLoadingAction);
    }

    /**
     * Skipped while the activity is finishing. Any exception from building or showing the toast is
     * swallowed, so a message never crashes the caller.
     */
    public void showMsg(String msg) {
        try {
            if (!isFinishing()) {
                IMCustomToast.makeText(this, msg, IMCustomToast.TYPE_ALERT).show();
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    public void showMsg(String msg, int type) {
        try {
            if (!isFinishing()) {
                IMCustomToast.makeText(this, msg, type).show();
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    public void showSuccessTips(String msg) {
        try {
            if (!isFinishing()) {
                IMCustomToast.makeText(this, msg, 1).show();
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    public void showErrormsg() {
        showMsg(ResultCode.getError(800002));
    }

    /**
     * An ErrorResult with a non-empty message shows that message. Any other throwable, or an empty
     * message, falls back to the text ResultCode returns for 800002.
     */
    public void showErrormsg(Throwable e) {
        if (e instanceof ErrorResult) {
            ErrorResult er = (ErrorResult) e;
            if (!TextUtils.isEmpty(er.getMsg())) {
                showMsg(er.getMsg());
            } else {
                showErrormsg();
            }
        } else {
            showErrormsg();
        }
    }


    @Override
    protected void onDestroy() {
        // Unsubscribing ends every collected stream, including pending result observables. Setting
        // the field to null makes a later addSubscription start a new composite. The request-code
        // map is kept.
        super.onDestroy();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
        activityResultCallBacks.clear();
    }

    /**
     * One callback per request code; a newer subscription for the same code replaces the older
     * entry.
     */
    private final HashMap<Integer, ActivityResultCallBack> activityResultCallBacks = new HashMap<Integer, ActivityResultCallBack>();
    /**
     * Keys have the form "<class name or action>$<num>", so repeated launches of one target reuse
     * one code.
     */
    private final HashMap<String, Integer> requestCodeMap = new HashMap<String, Integer>();

    /**
     * Next unused request code; it grows only when a new key is first seen.
     */
    private int recodeRequestCode = 1001;

    /**
     * Ignores the emitted item and sends a trace event with key k and whichever values the chosen
     * constructor set; unset values are passed as null.
     */
    public class LogAction implements Action1 {

        private String k, v, extendParam1, extendValue1, extendParam2, extendValue2;

        public LogAction(String k) {
            this.k = k;
        }

        public LogAction(String k, String v) {
            this.k = k;
            this.v = v;
        }

        public LogAction(String k, String v, String extendParam1, String extendValue1) {
            this.k = k;
            this.v = v;
            this.extendParam1 = extendParam1;
            this.extendValue1 = extendValue1;
        }

        public LogAction(String k, String v, String extendParam1, String extendValue1, String extendParam2, String extendValue2) {
            this.k = k;
            this.v = v;
            this.extendParam1 = extendParam1;
            this.extendValue1 = extendValue1;
            this.extendParam2 = extendParam2;
            this.extendValue2 = extendValue2;
        }

        @Override
        public void call(Object o) {
            Logger.d("trace", "k = " + k);
            Logger.trace(k, v, extendParam1, extendValue1, extendParam2, extendValue2);
        }
    }


    /**
     * Wraps one subscriber and delivers a single result to it.
     */
    private class ActivityResultCallBack {
        private Subscriber<? super Intent> subscriber;

        public ActivityResultCallBack(Subscriber<? super Intent> subscriber) {
            this.subscriber = subscriber;
        }

        public void doBack(Intent intent) {
            // Delivery is skipped if the subscriber already unsubscribed. Otherwise the Intent,
            // which may be null, is emitted and the stream completes, and completion in turn
            // unsubscribes.
            if (subscriber != null && !subscriber.isUnsubscribed()) {
                subscriber.onNext(intent);
                subscriber.onCompleted();
            }
        }
    }

    public Observable<Intent> startActivityForObservable(Intent intent) {
        return startActivityForObservable(intent, 0);
    }

    /**
     * The request code is fixed and the activity started right away, but the callback is
     * registered only when the returned Observable is subscribed. Subscribe before the result
     * comes back, or onActivityResult finds no callback and the result is lost. Use num to keep
     * separate codes for several launches of the same target.
     */
    public Observable<Intent> startActivityForObservable(Intent intent, int num) {
        int requestCode = startActivityForObservableBefore(intent, num);
        startActivityForResult(intent, requestCode);
        return getAndAddStartActivityObservable(requestCode);
    }

    @TargetApi(16)
    public Observable<Intent> startActivityForObservable(Intent intent, Bundle options) {
        return startActivityForObservable(intent, options, 0);
    }

    @TargetApi(16)
    public Observable<Intent> startActivityForObservable(Intent intent, Bundle options, int num) {
        int requestCode = startActivityForObservableBefore(intent, num);
        startActivityForResult(intent, requestCode, options);
        return getAndAddStartActivityObservable(requestCode);
    }

    public Observable<Intent> startActivityForObservable(Intent intent, boolean hasAnim) {
        return startActivityForObservable(intent, hasAnim, 0);
    }

    public Observable<Intent> startActivityForObservable(Intent intent, boolean hasAnim, int num) {
        int requestCode = startActivityForObservableBefore(intent, num);
        startActivityForResult(intent, requestCode, hasAnim);
        return getAndAddStartActivityObservable(requestCode);
    }

    /**
     * Example: an explicit intent for com.x.FooActivity with num 0 gives the key
     * "com.x.FooActivity$0". The first time it gets 1001, and later calls with that key get 1001
     * again. A new key such as "com.x.FooActivity$1" gets 1002.
     */
    private int startActivityForObservableBefore(Intent intent, int num) {
        String claName = null;
        try {
            // getComponent() is null for implicit intents; the resulting NullPointerException is
            // caught so the action can be used instead.
            claName = intent.getComponent().getClassName();
        } catch (NullPointerException e) {
        }
        Logger.d("RxActivity", "[startActivityForObservable] claName : " + claName);
        if (TextUtils.isEmpty(claName)) {
            claName = intent.getAction();
            Logger.d("RxActivity", "[startActivityForObservable] Action : " + claName);
        }
        if (TextUtils.isEmpty(claName)) {
            // Thrown before anything is launched when the intent has neither a component class nor
            // an action.
            throw new IllegalStateException("cannot start activity");
        }
        claName = claName + "$" + num;
        return getAndAddRequestCode(claName);
    }

    /**
     * The result code is not passed on; only the data Intent is delivered, so a cancelled result
     * usually arrives as null. The entry is removed after delivery, so each launch is answered
     * once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultCallBacks.containsKey(requestCode)) {
            ActivityResultCallBack callBack = activityResultCallBacks.get(requestCode);
            callBack.doBack(data);
            activityResultCallBacks.remove(requestCode);
        }
    }

    private final Observable<Intent> getAndAddStartActivityObservable(int requestCode) {
        // Cold Observable: every subscription runs ActivityResultOnSubscribe and registers its own
        // callback under the same code.
        return Observable.create(new ActivityResultOnSubscribe(requestCode));
    }

    private class ActivityResultOnSubscribe implements Observable.OnSubscribe<Intent> {
        private int requestCode = 0;

        public ActivityResultOnSubscribe(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void call(final Subscriber<? super Intent> subscriber) {
            Logger.d("RxActivity", "[addCallBack] requestCode = " + requestCode);
            ActivityResultCallBack callBack = new ActivityResultCallBack(subscriber);
            // put replaces any callback already stored for this code, so only the latest
            // subscriber receives the result.
            activityResultCallBacks.put(requestCode, callBack);
            // Removes the callback on unsubscription, whether the caller cancels or delivery
            // completes. MainThreadSubscription runs the removal on the main thread, where
            // onActivityResult reads the map.
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    Logger.d("RxActivity", "[removeCallBack] requestCode = " + requestCode);
                    activityResultCallBacks.remove(requestCode);
                }
            });
        }
    }

    /**
     * Returns the stored code for a known key, or assigns the current counter value to a new key
     * and advances the counter.
     */
    private final int getAndAddRequestCode(String clzName) {
        Integer code = requestCodeMap.get(clzName);
        if (code == null) {
            code = recodeRequestCode;
            requestCodeMap.put(clzName, code);
            recodeRequestCode++;
        }
        return code;
    }

    /**
     * Returns true for a non-null Intent, so as a filter it keeps real results and drops the null
     * data of results such as cancellations.
     */
    protected final Func1 intentIsNull = new Func1<Intent, Boolean>() {
        @Override
        public Boolean call(Intent intent) {
            if (intent != null) {
                return true;
            }
            return false;
        }
    };

    /**
     * Cached after the first successful lookup and reused by the error-view add and remove steps.
     */
    private FrameLayout userRootLayout = null;

    private void checkUserRootLayout() throws IllegalStateException {
        if (userRootLayout == null) {
            try {
                // Takes the first child of the first child of the decor view as a FrameLayout. Any
                // failure, such as a different view tree or a failed cast, is swallowed here and
                // reported by the check below.
                userRootLayout = (FrameLayout) ((ViewGroup) ((ViewGroup) getWindow().getDecorView()).getChildAt(0)).getChildAt(0);
            } catch (Exception e) {

            }
        }
        if (userRootLayout == null) {
            throw new IllegalStateException("cannot get the UserRootLayout");
        }
    }

    private Action1 addErrorViewAction = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            checkUserRootLayout();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = DensityUtil.dip2px(RxActivity.this, 45f);
            userRootLayout.addView(new ErrorView(RxActivity.this), params);
        }
    };

    private Action1 removeErrorViewAction = new Action1() {
        @Override
        public void call(Object o) {
            checkUserRootLayout();
            int childCount = userRootLayout.getChildCount();
            // Iterates from the last index down, so removing a child doesn't shift the positions
            // still to be visited. Every ErrorView present is removed.
            for (int i = childCount - 1; i >= 0; i--) {
                View childView = userRootLayout.getChildAt(i);
                if (childView instanceof ErrorView) {
                    userRootLayout.removeView(childView);
                }
            }
        }
    };

    /**
     * The 45dp top margin leaves the top strip of the screen uncovered. Added as the last child,
     * so the overlay draws above the existing content.
     */
    private ErrorView addErrorViewAction() {
        checkUserRootLayout();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = DensityUtil.dip2px(RxActivity.this, 45f);
        ErrorView errorView = new ErrorView(this);
        userRootLayout.addView(errorView, params);
        return errorView;
    }

    /**
     * Its own type lets the remove step find overlays with instanceof among all children.
     */
    private class ErrorView extends ImageView {

        public ErrorView(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            setBackgroundResource(R.drawable.job_error);
        }
    }

}
