/*
 * Wraps startActivityForResult in an RxJava 1 Observable that emits the returned Intent once and
 * then completes. Each launch gets a request code derived from the target's class name, or its
 * action when no component is set, plus an index. The same pair always maps back to the same code.
 * Subscribing registers a callback under that code, and onActivityResult delivers to it and
 * removes it; unsubscribing removes it as well. The activity is launched before the Observable is
 * returned, so the caller must subscribe before the result comes back: a result with no registered
 * callback is dropped.
 */
package com.dortefen.jobb.audit.base;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortefen.hrg.utils.log.Logger;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.functions.Func1;

public class RxActivity extends BaseActivity {

    /**
     * The map is keyed by request code, so only one subscriber can wait per code; a later
     * subscription for the same code replaces the earlier callback.
     */
    private final HashMap<Integer, ActivityResultCallBack> activityResultCallBacks = new HashMap<>();

    /**
     * Maps the tag "name$index" to the request code handed out for it the first time, so repeated
     * launches reuse that code.
     */
    private final HashMap<String, Integer> requestCodeMap = new HashMap<>();

    /**
     * The next unused request code, which grows by one for each tag it has not seen before.
     */
    private int recodeRequestCode = 1001;

    public Observable<Intent> startActivityForObservable(Intent intent) {
        return startActivityForObservable(intent, 0);
    }

    /**
     * The index keeps launches of the same target apart: index 0 and index 1 for one class yield
     * two tags and two request codes.
     */
    public Observable<Intent> startActivityForObservable(Intent intent, int index) {
        int requestCode = startActivityForObservableBefore(intent, index);
        startActivityForResult(intent, requestCode);
        return getAndAddStartActivityObservable(requestCode);
    }

    public Observable<Intent> startActivityForObservable(Intent intent, Bundle options) {
        return startActivityForObservable(intent, options, 0);
    }

    public Observable<Intent> startActivityForObservable(Intent intent, Bundle options, int index) {
        int requestCode = startActivityForObservableBefore(intent, index);
        startActivityForResult(intent, requestCode, options);
        return getAndAddStartActivityObservable(requestCode);
    }

    /**
     * 想要添加动画效果，需要调用此方法
     *
     * @param intent
     * @param animation 是否添加动画效果
     * @return 结果回调
     */
    public Observable<Intent> startActivityForObservable(Intent intent, boolean animation) {
        return startActivityForObservable(intent, animation, 0);
    }

    public Observable<Intent> startActivityForObservable(Intent intent, boolean animation, int index) {
        int requestCode = startActivityForObservableBefore(intent, index);
        startActivityForResult(intent, requestCode, animation);
        return getAndAddStartActivityObservable(requestCode);
    }

    private int startActivityForObservableBefore(Intent intent, int index) {
        String claName = null;
        ComponentName componentName;
        String actionName;
        try {
            componentName = intent.getComponent();
            // An Intent without a component returns null here, and the resulting
            // NullPointerException is caught so claName stays null and the action is tried next.
            claName = componentName.getClassName();
        } catch (NullPointerException e) {
            //ignore
        }
        Logger.d(RxActivity.class.getSimpleName(), "[startActivityForObservable] claName : " + claName);
        if (TextUtils.isEmpty(claName)) {
            actionName = intent.getAction();
            claName = actionName;
            Logger.d(RxActivity.class.getSimpleName(), "[startActivityForObservable] Action : " + actionName);
        }
        if (TextUtils.isEmpty(claName)) {
            // An Intent with neither a class name nor an action cannot be given a stable tag, so
            // the launch is refused before anything starts.
            throw new IllegalStateException("cannot start activity");
        }
        return getAndAddRequestCode(claName + "$" + index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not passed on, so a cancelled launch still emits, usually with null data;
        // intentIsNull can filter that out.
        if (this.activityResultCallBacks.containsKey(Integer.valueOf(requestCode))) {
            this.activityResultCallBacks.get(Integer.valueOf(requestCode)).doBack(data);
            // Removing the callback after delivery makes each registered callback fire at most
            // once.
            this.activityResultCallBacks.remove(Integer.valueOf(requestCode));
        }
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean animatior) {
        // The animated path uses the slide-in and slide-out transitions. The other path adds
        // FLAG_ACTIVITY_REORDER_TO_FRONT to a non-null intent and passes -1 for both transition
        // ids.
        if (animatior && intent != null) {
            super.startActivityForResult(intent, requestCode);
            overridePendingTransition(com.dortefen.jobb.audit.R.anim.zpb_audit_slide_in_from_right,
                    com.dortefen.jobb.audit.R.anim.zpb_audit_slide_out_to_left);
        } else {
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            super.startActivityForResult(intent, requestCode);
            overridePendingTransition(-1, -1);
        }
    }

    private static class ActivityResultCallBack {
        private final Subscriber<? super Intent> subscriber;

        public ActivityResultCallBack(Subscriber<? super Intent> cSubscriber) {
            this.subscriber = cSubscriber;
        }

        public void doBack(Intent data) {
            // Delivery is skipped once the subscriber has unsubscribed; otherwise it gets exactly
            // one onNext followed by onCompleted.
            if ((subscriber != null) && (!subscriber.isUnsubscribed())) {
                subscriber.onNext(data);
                subscriber.onCompleted();
            }
        }
    }

    private final Observable<Intent> getAndAddStartActivityObservable(int requestCode) {
        // Nothing is registered until subscription; each subscription runs call() and puts its own
        // callback into the map.
        return Observable.create(new RxActivity.ActivityResultOnSubscribe(requestCode));
    }


    private class ActivityResultOnSubscribe
            implements Observable.OnSubscribe<Intent> {
        private int requestCode = 0;

        public ActivityResultOnSubscribe(int code) {
            this.requestCode = code;
        }

        @Override
        public void call(final Subscriber<? super Intent> cSubscriber) {
            Logger.d(RxActivity.class.getSimpleName(), "[addCallBack] requestCode = " + requestCode);
            RxActivity.ActivityResultCallBack callBack = new RxActivity.ActivityResultCallBack(cSubscriber);
            activityResultCallBacks.put(Integer.valueOf(requestCode), callBack);
            // MainThreadSubscription runs onUnsubscribe on the Android main thread, so removing
            // the callback here happens on the same thread as onActivityResult.
            cSubscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    Logger.d(RxActivity.class.getSimpleName(), "[removeCallBack] requestCode = " + requestCode);
                    activityResultCallBacks.remove(Integer.valueOf(requestCode));
                }
            });
        }
    }

    private final int getAndAddRequestCode(String tag) {
        // For example, the first tag gets 1001 and a second new tag gets 1002, while a repeated
        // "A$0" gets 1001 again; the counter moves only on a miss.
        Integer requestCode = recodeRequestCode;
        Integer tmpCode = requestCodeMap.get(tag);
        if (tmpCode == null) {
            requestCodeMap.put(tag, requestCode);
            recodeRequestCode++;
        } else {
            requestCode = tmpCode;
        }
        return requestCode.intValue();
    }

    /**
     * Returns true for a non-null Intent, which makes it usable as an Observable.filter predicate
     * that drops null results.
     */
    protected final Func1 intentIsNull = new Func1<Intent, Boolean>() {
        @Override
        public Boolean call(Intent call) {
            return Boolean.valueOf(call != null);
        }
    };
}
