/*
 * Provides an EditText that, on each text change, removes spaces and newlines and truncates the
 * text to maxSize. When it truncates, it calls the over listener and the optional log callback.
 * Over events travel through an Rx Observable whose OnSubscribe installs that listener. They are
 * throttled and shown on the main thread as a toast of maxWarn, which uses the view's context as
 * an Activity. The constructors run init, which sets this up, and destory ends it.
 */
package com.dortefen.client.framework.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.framework.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 去除空格和换行并限制最大长度的EditText，超长时提示
 */
public class RegularEditText extends IMEditText {

    private OnOverListener onOverListener;

    /**
     * A negative value means no limit, and -1 is also used when the XML attribute is absent.
     */
    private int maxSize = -1;

    /**
     * init overwrites this with the styled attribute, which is null if the XML does not set one.
     */
    private String maxWarn = "";

    /**
     * Holds the throttled toast subscription so that destory can release it.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private LogInterface logInterface = null;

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
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RegularEditText);
        maxSize = a.getInt(R.styleable.RegularEditText_max_size, -1);
        maxWarn = a.getString(R.styleable.RegularEditText_max_warning);
        // The TypedArray must be recycled after its values are read.
        a.recycle();

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                       if (s != null) {
                    String originValue = s.toString();
                    // For example, "a b\nc" becomes "abc".
                    String resultValue = originValue.replace(" ", "").replace("\n", "");
                    // maxSize < 0 表示不限制长度
                    if (maxSize >= 0 && resultValue.length() > maxSize) {
                        if (onOverListener != null) {
                            onOverListener.over();
                        }
                        if (logInterface != null) {
                            logInterface.onLog();
                        }
                        // For example, with maxSize 5, "abcdefg" becomes "abcde", and the
                        // listeners fire once for this change.
                        resultValue = resultValue.substring(0, maxSize);
                    }
                    // setText runs this watcher again, and on that pass the text is already clean,
                    // so this equality check ends the recursion.
                    if (!originValue.equals(resultValue)) {
                        setText(resultValue);
                        // Moves the cursor to the end, because setText would otherwise leave it at
                        // the start.
                        setSelection(resultValue.length());

                    }
                }
                }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Subscribing runs OnOverOnSubscribe, which installs onOverListener. throttleFirst passes
        // the first over event and drops the rest within two seconds, so typing repeatedly past
        // the limit shows only one toast.
        Subscription s = Observable.create(new OnOverOnSubscribe()).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                IMCustomToast.makeText((Activity) getContext(), maxWarn, 2).show();

            }
        });
        mCompositeSubscription.add(s);
    }


    /**
     * After this, over() finds the subscriber unsubscribed and emits nothing, but stripping and
     * truncation still happen.
     */
    public void destory() {
        mCompositeSubscription.unsubscribe();
    }

    public void setLogInterface(LogInterface logInterface) {
        this.logInterface = logInterface;
    }

    /**
     * Null or empty values are ignored. Other values still go through the watcher, so they are
     * stripped and truncated.
     */
    public void addValue(String value) {
        if(!TextUtils.isEmpty(value)){
            setText(value);
        }
    }


    private interface OnOverListener {
        void over();
    }

    /**
     * Each subscription replaces onOverListener, so only the latest subscriber receives over
     * events.
     */
    public class OnOverOnSubscribe implements Observable.OnSubscribe<Void> {

        @Override
        public void call(final Subscriber<? super Void> subscriber) {
            onOverListener = new OnOverListener() {
                @Override
                public void over() {
                    if (!subscriber.isUnsubscribed()) {
                        // The stream carries Void, so null is the only value it can emit.
                        subscriber.onNext(null);
                    }
                }
            };
        }
    }

    public interface LogInterface {
         void onLog();
    }
}
