/*
 * Shows text in the edit field as if it were being typed: an RxJava interval reveals one more
 * character of the target text per tick until a share set by jumpRange is reached, then shows the
 * rest at once. The field text holds the full target, realText holds the prefix on screen and
 * count holds the number of characters shown. startTypewriter resets them, while appendTypewriter
 * extends text and resumes from realText. When typing ends, the listener gets the caller's data
 * and the field's text. Call init before starting so that custom settings take effect.
 */
package com.dortefen.client.module.number.publish.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class JumpEditText<T> extends ScrollEditText {

    private String text;
    /**
     * Starts empty so that an append before any start resumes from the first character.
     */
    private String realText = "";
    private boolean withAnimation = true;//是否以动画形式显示打字效果
    private int count = 0;
    private int counts = 0;
    private boolean isRun = false;// 是否是正在打字的状态
    private long pointDuration = 50;//控制打字速度，值越大，打字速度越慢
    private float jumpRange = 1;//控制打字空间范围,范围取值区间为（0-1]
    private Disposable mDisposable;
    private OnTypewriterListener<T> onTypewriterListener;
    private T data;

    public JumpEditText(Context context) {
        this(context, null);
    }


    public JumpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JumpEditText(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }


    /**
     * Only positive pointDuration and jumpRange values replace the current ones. needDuration is
     * always copied, and a null params object changes nothing.
     */
    public void init(JumpTextViewParams params) {
        if (params != null) {
            if (params.pointDuration > 0) {
                this.pointDuration = params.pointDuration;
            }
            if (params.jumpRange > 0) {
                this.jumpRange = params.jumpRange;
            }
            this.withAnimation = params.needDuration;
        }
    }


    /**
     * An empty string stops any running timer, clears the field and reports finish at once with an
     * empty text.
     */
    public void startTypewriter(final String str, T data) {
        this.data = data;
        if (str == null || str.length() == 0) {
            stop();
            this.text = "";
            count = 0;
            realText = "";
            setText("");
            this.callbackTypeFinished();
            return;
        }
        startView(str, false);
    }

    public void stop() {
        stopInterval();
        isRun = false;
    }

    /**
     * 获取控件是否正在动画状态
     *
     * @return
     */
    public boolean isRunning() {
        return isRun;
    }

    /**
     * 仿照聊天消息的流程，从上一次动画结束的位置开始轮播
     *
     * @param str
     * @param data
     */
    public void appendTypewriter(String str, T data) {
        this.data = data;
        // An empty append only reports finish, leaving the text and any running animation alone.
        if (TextUtils.isEmpty(str)) {
            this.callbackTypeFinished();
            return;
        }
        startView(str, true);
    }

    private void startView(final String str, boolean append) {
        if (withAnimation) {
            if (text == null) {
                text = "";
            }
            isRun = true;
            if (append) {
                text = text + str;
                // Resumes after the characters already on screen: with "Hello" shown and " world"
                // appended, text becomes "Hello world" and the first tick shows six characters.
                count = realText.length();
            } else {
                text = str;
                count = 0;
                realText = "";
            }
            // Disposing the earlier timer keeps two intervals from writing into the field at once.
            stopInterval();
            // The first tick fires without delay and then every pointDuration ms; results arrive
            // on the main thread, where setText must run.
            mDisposable = Flowable.interval(0, pointDuration, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long data) {
                            // Example: 10 characters with jumpRange 0.7 give a limit of 7, so
                            // ticks 1 to 7 show 1 to 7 characters, and tick 8 shows all 10, stops
                            // the timer and reports finish. With jumpRange 1, the tick after the
                            // last character does the finishing.
                            counts = ++count;
                            //执行次数不超过字符串长度的jumpRange倍时逐字显示，否则直接显示全部
                            if (counts <= text.length() * jumpRange) {
                                realText = text.substring(0, counts);
                            } else {
                                realText = text;
                                counts = text.length();
                                stopInterval();
                                isRun = false;
                            }
                            setText(realText);
                            setSelection(getText().length());
                            if (!isRun) {
                                callbackTypeFinished();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        } else {
            // Without animation the text is set at once, and the listener is not called on this
            // path.
            stopInterval();
            if (text == null) {
                text = "";
            }
            if (append) {
                text = text + str;
            } else {
                text = str;
            }
            counts = text.length();
            setText(text);

        }


    }

    private void stopInterval() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private void callbackTypeFinished() {
        if (onTypewriterListener != null) {
            onTypewriterListener.onFinish(data, getText().toString());
        }
    }

    /**
     * 动画结束，回调产生动画数据T对应的文本数据
     *
     * @param <T>
     */
    public interface OnTypewriterListener<T> {
        void onFinish(T data, String text);
    }

    public void setOnTypewriterListener(OnTypewriterListener<T> onTypewriterListener) {
        this.onTypewriterListener = onTypewriterListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach disposes the timer so it no longer updates the view.
        stop();
    }

    /**
     * Settings passed to init. Here jumpRange defaults to 0.7, while a view never given params
     * uses the field default of 1.
     */
    public static class JumpTextViewParams {
        private long pointDuration = 50;//控制打字速度，值越大，打字速度越慢
        private boolean needDuration = true;//是否缓慢显示打字效果
        private float jumpRange = 0.7f;//控制打字空间范围,范围取值区间为（0-1]

        private JumpTextViewParams() {
        }


        public JumpTextViewParams setPointDuration(long pointDuration) {
            this.pointDuration = pointDuration;
            return this;
        }

        public JumpTextViewParams setJumpRange(float jumpRange) {
            this.jumpRange = jumpRange;
            return this;
        }

        /**
         * 文案是否需要缓慢打字效果
         *
         * @param needDuration
         * @return
         */
        public JumpTextViewParams setNeedDuration(boolean needDuration) {
            this.needDuration = needDuration;
            return this;
        }

        /**
         * The constructor is private, so this is the way to get an instance.
         */
        public static JumpTextViewParams build() {
            return new JumpTextViewParams();
        }
    }


}
