/*
 * Shows a countdown as three two-digit fields for hours, minutes and seconds with two separators,
 * which can blink on every tick. setTimeFormat must be called before startCountDown, since the
 * stored format picks the fields written and the tick interval. startCountDown takes milliseconds,
 * cancels any running timer, paints the first value and starts a new CountDownTimer one second
 * later. Each tick passes the whole seconds left to setTimeView, which also handles zero and an
 * overflow sentinel. The timer is cancelled when the view leaves the window.
 */
package com.dortefen.bangjob.common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public class CountUniteView extends IMLinearLayout  {

    private IMTextView[] mTimeOne;

    private IMTextView[] msegView;

    /**
     * Sentinel second count: given exactly this value, setTimeView paints 99 in every field, as
     * startCountDown does for inputs above 99 hours.
     */
    public long CANSHOW_MAX_TIME = 362439;

    public static final String FORMAT_HOUR_MINUTE_SECOND = "hh:mm:ss";

    public static final String FORMAT_MINUTE_SECOND = "mm:ss";

    public static final String FORMAT_HOUR_MINUTE = "hh:mm";

    String format;

    CountDownTimer mDownTimer;

    /**
     * When true, each setTimeView call with an ordinary value toggles the separators that are not
     * GONE.
     */
    private boolean isflash;


    public CountUniteView(Context context) {
        super(context);
        init();
    }

    public CountUniteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountUniteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_count_down_unit, this);
        mTimeOne = new IMTextView[3];
        msegView = new IMTextView[2];
        mTimeOne[0] = (IMTextView) findViewById(R.id.time_hour_first);
        mTimeOne[1] = (IMTextView) findViewById(R.id.time_minute_first);
        mTimeOne[2] = (IMTextView) findViewById(R.id.time_second_first);
        msegView[0] = (IMTextView) findViewById(R.id.hour_minute_seg);
        msegView[1] = (IMTextView) findViewById(R.id.minute_second_seg);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

    }

    public void setFlash(boolean flash){
        isflash = flash;
    }

    /**
     * mm:ss hides the hours field and its separator, hh:mm hides the seconds field and its
     * separator, and hh:mm:ss hides nothing. Views hidden here are GONE, which setSegVisibility
     * leaves alone.
     */
    public void setTimeFormat(String format) {
        this.format = format;
        switch (format) {
            case FORMAT_MINUTE_SECOND:
                msegView[0].setVisibility(GONE);
                mTimeOne[0].setVisibility(GONE);
                break;
            case FORMAT_HOUR_MINUTE_SECOND:

                break;
            case FORMAT_HOUR_MINUTE:
                msegView[1].setVisibility(GONE);
                mTimeOne[2].setVisibility(GONE);
                break;
        }
    }

    public void startCountDown(long mm) {   //最大99小时/ mm 单位毫秒
        // Cancelling first means an earlier timer can no longer tick into this view after a new
        // call.
        if (mDownTimer != null) {
            mDownTimer.cancel();
            mDownTimer = null;
        }
        // Zero or negative input shows 00 in every field and starts no timer.
        if (mm <= 0) {
            setTimeView(0);
            return;
        } else if ((int) (mm / 1000 / 60 / 60) > 99) {
            try {
                throw new IllegalStateException("设置的秒数过大");
            } catch (Exception e) {
                e.printStackTrace();
                setTimeView(CANSHOW_MAX_TIME);
            }
        } else {
            // Fractions of a second are dropped, so 90500 ms shows 00:01:30 at once.
            setTimeView(mm / 1000);

            int internal;

            // Same interval rule: 1000 ms when seconds show, 60000 ms for minutes only, otherwise
            // one hour.
            if (format.contains("ss")) {
                internal = 1000;
            } else if (format.contains("mm")) {
                internal = 1000 * 60;
            } else {
                internal = 1000 * 60 * 60;
            }
            mDownTimer = new CountDownTimer(mm, internal) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setTimeView(millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    setTimeView(0);
                }
            };

            // The delayed start first checks that this timer is still the current one. If
            // startCountDown runs again within that second, the superseded timer never starts.
            final CountDownTimer timer = mDownTimer;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (timer == mDownTimer) {
                        timer.start();
                    }
                }
            }, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }

    private void setTimeView(long allsec) {
        // Both fixed displays force the shown separators visible, so a blinking display never ends with
        // them hidden.
        if (allsec == 0) {
            mTimeOne[0].setText("00");
            mTimeOne[1].setText("00");
            mTimeOne[2].setText("00");
            setSegVisibility(VISIBLE);
        } else if (allsec == CANSHOW_MAX_TIME) {
            mTimeOne[0].setText("99");
            mTimeOne[1].setText("99");
            mTimeOne[2].setText("99");
            setSegVisibility(VISIBLE);
        } else {
            int second = (int) (allsec % 60);
            int minute = (int) (allsec / 60 % 60);
            int hour = (int) (allsec / 60 / 60);
            // Blinking works like this: if either separator is visible, both become INVISIBLE,
            // else both become VISIBLE, so they alternate each tick. INVISIBLE keeps their width,
            // so the digits don't shift.
            if (isflash){
                if (msegView[0].getVisibility() == View.VISIBLE || msegView[1].getVisibility() == View.VISIBLE){
                    setSegVisibility(View.INVISIBLE);
                }else{
                    setSegVisibility(VISIBLE);
                }
            }

            if (format.contains("hh")) {
                // %02d pads to two digits, so 5 shows as 05.
                mTimeOne[0].setText(String.format("%02d",hour));
            }

            if (format.contains("mm")) {
                mTimeOne[1].setText(String.format("%02d",minute));
            }

            if (format.contains("ss")) {
                mTimeOne[2].setText(String.format("%02d",second));
            }
        }
    }

    /**
     * Skips separators that setTimeFormat set GONE, so neither blinking nor the fixed displays
     * bring back a hidden one.
     */
    private void setSegVisibility(int visibility) {
        for (IMTextView seg : msegView) {
            if (seg.getVisibility() != GONE) {
                seg.setVisibility(visibility);
            }
        }
    }

}
