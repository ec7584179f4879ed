/*
 * Test screen that drives a JumpEditText typewriter with numbers typed into input fields. Start
 * types the test string once, append uses an RxJava timer to append it again and again, and stop
 * cancels the timer. Each of the three buttons first disposes any running timer and re-initialises
 * the widget with the range field. Fields are parsed each time they are read, and the button
 * handlers catch and log a NumberFormatException from bad input.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.widgets.JumpEditText;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TypeWriterActivity extends BaseActivity {

    private static final String TAG = "TypeWriterActivity";

    private Disposable disposable;

    private JumpEditText<Integer> content;
    private EditText testStrEt;
    private EditText intervalEt;
    private EditText rangeEt;
    private EditText takeCountEt;
    private View startType;
    private View appendType;
    private View stopType;

    /**
     * Runs only from stopTypewrite, so the widget is first configured on the first button press.
     * The jump range comes from the range field and the point duration is fixed at 70.
     */
    private void configTypeWriter() {
        content.init(JumpEditText.JumpTextViewParams.build()
                .setJumpRange(getRange())
                .setNeedDuration(true)
                .setPointDuration(70));

    }

    /**
     * Parsed on each call, with milliseconds as the unit. Empty or non-numeric text throws
     * NumberFormatException.
     */
    private long getInterval() {
        return Long.parseLong(intervalEt.getText().toString());
    }

    private float getRange() {
        return Float.parseFloat(rangeEt.getText().toString());
    }

    private long getTakeCount() {
        return Long.parseLong(takeCountEt.getText().toString());
    }

    private String getTestStr() {
        return testStrEt.getText().toString();
    }

    private void initView() {
        content = findViewById(R.id.module_content);
        content.setOnTypewriterListener(new JumpEditText.OnTypewriterListener<Integer>() {
            @Override
            public void onFinish(Integer integer, String content) {
                LogProxy.d(TAG, "setOnTypewriterListener finished!!!" + TypeWriterActivity.this.content.getText() + ", loadStatus = " + integer);
            }
        });
        testStrEt = findViewById(R.id.input_test_str);
        intervalEt = findViewById(R.id.input_interval);
        takeCountEt = findViewById(R.id.input_count);
        rangeEt = findViewById(R.id.input_range);
        startType = findViewById(R.id.start_type);
        startType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // A parse failure here can come from configTypeWriter inside stopTypewrite, in
                // which case the timer is already disposed but no typing starts.
                try {
                    startTypewrite();
                } catch (NumberFormatException e) {
                    LogProxy.w(TAG, "invalid input: " + e.getMessage());
                }

            }
        });
        appendType = findViewById(R.id.start_append);
        appendType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                try {
                    startAppendType();
                } catch (NumberFormatException e) {
                    LogProxy.w(TAG, "invalid input: " + e.getMessage());
                }
            }
        });
        stopType = findViewById(R.id.stop_typewriter);
        stopType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The widget is halted before stopTypewrite disposes the timer and re-initialises
                // it.
                content.stop();
                try {
                    stopTypewrite();
                } catch (NumberFormatException e) {
                    LogProxy.w(TAG, "invalid input: " + e.getMessage());
                }
            }
        });
    }

    /**
     * startWith emits 1 at once, then interval emits 0, 1, 2, and so on every interval
     * milliseconds, and take keeps takeCount of them. With count 3 and interval 100, the values
     * are 1, then 0, 1, 2 at 100, 200 and 300 ms, so there are four appends and only the last
     * carries flag 1. With count 2, the leading 1 is flagged as well.
     */
    private void startAppendType() {
        stopTypewrite();
        disposable = Flowable.interval(getInterval(), TimeUnit.MILLISECONDS)
                .take(getTakeCount())//循环次数
                .startWith((long) 1)//初始值
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        LogProxy.d(TAG, "文本生成！！");
                        // The take count is read again on every tick, so editing the field during
                        // a run changes which value counts as the last.
                        int isFinish = (getTakeCount() - 1) == aLong ? 1 : 0;
                        content.appendTypewriter(getTestStr(), isFinish);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e("Flowable.interval throwable!!! " + (throwable == null ? "" : throwable.getMessage()));
                    }
                });
    }

    /**
     * Stopping first keeps a running append timer from writing over the new text. The whole string
     * is then typed with status 0.
     */
    private void startTypewrite() {
        stopTypewrite();
        content.startTypewriter(getTestStr(), 0);
    }


    /**
     * Disposes only a live timer, then always re-initialises the widget.
     */
    private void stopTypewrite() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            LogProxy.w(TAG, "文本生成被取消了");
        }

        configTypeWriter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_number_publish_typewriter_activity);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops timer ticks from appending to the widget after the screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
