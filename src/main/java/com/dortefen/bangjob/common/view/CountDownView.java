/*
 * Shows a countdown as six digit views, paired for hours, minutes and seconds, with two
 * separators; every constructor inflates them through init. setTimeFormat must run before
 * startCountDown, since the format string it stores decides which pairs setTimeView writes and how
 * often the timer ticks. startCountDown paints a first value and builds an Android CountDownTimer
 * whose ticks pass the whole seconds left to setTimeView. It starts that timer one second later,
 * and onDetachedFromWindow cancels it.
 */
package com.dortefen.bangjob.common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public class CountDownView extends IMLinearLayout  {

    /**
     * Digit views in display order: indexes 0-1 are hours, 2-3 minutes and 4-5 seconds, with the
     * tens digit first in each pair.
     */
    private IMTextView[] mTimeOne;

    /**
     * Index 0 sits between hours and minutes, index 1 between minutes and seconds.
     */
    private IMTextView[] msegView;

    public static final String FORMAT_HOUR_MINUTE_SECOND = "hh:mm:ss";

    public static final String FORMAT_MINUTE_SECOND = "mm:ss";

    public static final String FORMAT_HOUR_MINUTE = "hh:mm";

    String format;

    CountDownTimer mDownTimer;


    public CountDownView(Context context) {
        super(context);
        init();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_count_down, this);
        mTimeOne = new IMTextView[6];
        msegView = new IMTextView[2];
        mTimeOne[0] = (IMTextView) findViewById(R.id.time_hour_first);
        mTimeOne[1] = (IMTextView) findViewById(R.id.time_hour_second);
        mTimeOne[2] = (IMTextView) findViewById(R.id.time_minute_first);
        mTimeOne[3] = (IMTextView) findViewById(R.id.time_minute_second);
        mTimeOne[4] = (IMTextView) findViewById(R.id.time_second_first);
        mTimeOne[5] = (IMTextView) findViewById(R.id.time_second_second);
        msegView[0] = (IMTextView) findViewById(R.id.hour_minute_seg);
        msegView[1] = (IMTextView) findViewById(R.id.minute_second_seg);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

    }

    /**
     * Only the hour-minute format changes the layout, hiding the seconds separator and both
     * seconds digits. The other two formats change no visibility, and a string matching no
     * constant is stored but hides nothing.
     */
    public void setTimeFormat(String format) {
        this.format = format;
        switch (format) {
            case FORMAT_MINUTE_SECOND:

                break;
            case FORMAT_HOUR_MINUTE_SECOND:

                break;
            case FORMAT_HOUR_MINUTE:
                msegView[1].setVisibility(GONE);
                mTimeOne[4].setVisibility(GONE);
                mTimeOne[5].setVisibility(GONE);
                break;
        }
    }

    /**
     * The first frame shows the given seconds plus 60, so 125 shows 00:03:05 until the first tick.
     * Zero stops after that frame, with no timer built.
     */
    public void startCountDown(long second) {   //最大99小时，单位秒
        setTimeView(second + 60);

        if (second == 0) {
            return;
        }
        // Above 99 hours the exception is caught and logged on the spot and the display is reset
        // to zeros. The method then goes on to build and start the timer.
        if ((int) (second / 60 / 60) > 99) {
            try {
                throw new IllegalStateException("设置的秒数过大");
            } catch (Exception e) {
                e.printStackTrace();
                setTimeView(0);
            }
        }

        int internal;

        // The tick interval follows the smallest unit shown: 1000 ms with seconds, 60000 ms with
        // minutes only, and 3600000 ms otherwise, so hh:mm ticks once a minute.
        if (format.contains("ss")) {
            internal = 1000;
        } else if (format.contains("mm")) {
            internal = 1000 * 60;
        } else {
            internal = 1000 * 60 * 60;
        }
        mDownTimer = new CountDownTimer(second * 1000, internal) {
            @Override
            public void onTick(long millisUntilFinished) {
                setTimeView(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                setTimeView(0);
            }
        };

        // The timer starts one second after this call, not at once.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mDownTimer.start();
            }
        }, 1000);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Null until startCountDown has built a timer.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }

    /**
     * Splits a count of seconds into hour, minute and second and writes each shown pair as tens
     * and units digits. For example, 3725 gives hour 1, minute 2, second 5, shown as 0 1, 0 2, 0
     * 5. Pairs the format omits keep their old text.
     */
    private void setTimeView(long allsec) {
        int second = (int) (allsec % 60);
        int minute = (int) (allsec / 60 % 60);
        int hour = (int) (allsec / 60 / 60);

        if (format.contains("hh")) {
            if (hour != 0) {
                mTimeOne[0].setText(String.valueOf(hour / 10));
                mTimeOne[1].setText(String.valueOf(hour % 10));
            } else {
                mTimeOne[0].setText("0");
                mTimeOne[1].setText("0");
            }
        }

        if (format.contains("mm")) {
            if (minute != 0) {
                mTimeOne[2].setText(String.valueOf(minute / 10));
                mTimeOne[3].setText(String.valueOf(minute % 10));
            } else {
                mTimeOne[2].setText("0");
                mTimeOne[3].setText("0");
            }
        }

        if (format.contains("ss")) {
            if (second != 0) {
                mTimeOne[4].setText(String.valueOf(second / 10));
                mTimeOne[5].setText(String.valueOf(second % 10));
            } else {
                mTimeOne[4].setText("0");
                mTimeOne[5].setText("0");
            }
        }
    }

}
