/*
 * An EditText that removes spaces and line breaks from input and cuts it to a maximum length,
 * taken from styled attributes or set in code. A TextWatcher rewrites the text whenever it differs
 * from the cleaned version; going over the limit notifies an internal listener and an optional
 * LogInterface. init installs the internal listener when it subscribes to an Observable built from
 * OnOverOnSubscribe, which turns each over-limit event into an emission that shows the warning
 * toast. Calling destory ends that subscription.
 */
package com.dortefen.bangjob.job.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RegularEditText extends IMEditText {
    /**
     * -1, the default when the attribute is absent, means no limit; 0 clears any non-empty input.
     */
    private int maxSize = -1;
    private String maxWarn = "";
    private OnOverListener onOverListener;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private RegularEditText.LogInterface logInterface = null;

    public RegularEditText(Context context) {
        super(context);
        init(context, null);
    }

    public RegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RegularEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public String getMaxWarn() {
        return maxWarn;
    }

    public void setMaxWarn(String maxWarn) {
        this.maxWarn = maxWarn;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RegularEditText);
        // Indices 0 and 1 are the positions of the limit and warning attributes within
        // R.styleable.RegularEditText.
        maxSize = a.getInt(0, -1);
        maxWarn = a.getString(1);
        a.recycle();

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    String temp = s.toString();
                    // Example with maxSize 5: typing "ab cd\nef" gives restore "abcdef" (6
                    // characters), which is over the limit and is cut to "abcde".
                    String restore = temp.replace(" ", "").replace("\n", "");
                    String tem = restore;
                    if (maxSize >= 0 && restore.length() > maxSize) {
                        if(onOverListener!=null){
                            onOverListener.over();
                        }
                        if(logInterface!=null){
                            logInterface.onLog();
                        }
                        tem  = restore.substring(0,maxSize);
                    }
                    // setText runs this callback again, but the second pass finds the text already
                    // clean and makes no change, so the rewrite happens once; the cursor then
                    // moves to the end.
                    if(!temp.equals(tem)){
                        setText(tem);
                        setSelection(tem.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Over-limit events are throttled so the warning toast shows at most once every two seconds
        Subscription sub = Observable.create(new RegularEditText.OnOverOnSubscribe())
                .throttleFirst(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The cast needs an Activity context. maxWarn is read when the toast is
                        // shown, so setMaxWarn affects later toasts.
                        IMCustomToast.makeText((Activity) getContext(), maxWarn, IMCustomToast.TYPE_FAIL).show();
                    }
                });
        mCompositeSubscription.add(sub);
    }

    public class OnOverOnSubscribe implements Observable.OnSubscribe<Void> {
        @Override
        public void call(final Subscriber<? super Void> subscriber) {
            // This runs synchronously when init subscribes, so onOverListener is set before any
            // text change; another subscription would replace it.
            onOverListener = new OnOverListener() {
                @Override
                public void over() {
                    // After destory the subscriber is unsubscribed, so over-limit events no longer
                    // produce toasts.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(null);
                    }
                }
            };
        }
    }

    private interface OnOverListener {
        void over();
    }

    public void destory(){
        mCompositeSubscription.unsubscribe();
    }


    public interface LogInterface {
        void onLog();
    }

    public void setLogInterface(RegularEditText.LogInterface logInterface) {
        this.logInterface = logInterface;
    }
}
