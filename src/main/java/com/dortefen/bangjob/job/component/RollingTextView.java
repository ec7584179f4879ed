package com.dortefen.bangjob.job.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * 滚动textview <br>
 * <br>
 * 使用方式： <br>
 * <br>
 * 如果传入参数可以转成整数，数字会从零开始滚动到传入实际值，<br>
 * 其他形式的字符串会立即显示。<br>
 * <br>
 * 代码形式使用：<br>
 * <ul><li><strong>public void setRollingText(String rollString, long
 * milliseconds)</strong>滚动到设定的值.
 * <li><strong>public void setRollingNum(int rollNum, long milliseconds)
 * </strong>滚动到设定的值.
 * </ul>
 *
 */
public class RollingTextView extends TextView {

    private final String tag = "RollingTextView";
    private ValueAnimator mAnimator;

    public RollingTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RollingTextView(final Context context) {
        super(context);
    }

    /**
     * 滚动到设定的值
     *
     * @param milliseconds
     *            时间
     * @param rollNum
     *            滚动到的值
     */
    public void setRollingNum(final int rollNum, final long milliseconds) {

        startRolling(rollNum, milliseconds);
    }
    /**
     * <p>滚动到设定的值
     *
     * <p>milliseconds
     *            时间
     * <p>param rollString
     *            如果转换成数字会滚动到该数字<br/>如果不能转换成数字会立即显示出来
     */
    public void setRollingText(final String rollString, final long milliseconds) {
        // parseInt rejects decimals, spaces and values outside int range, so "12.5" or " 7" are
        // shown at once without rolling.
        try{
            final int rollNum = Integer.parseInt(rollString);
            startRolling(rollNum, milliseconds);
        } catch (NumberFormatException e) {
            Log.w(tag, "text is not a num.");
            setText(rollString);
        }

    }


    /** 开始滚动 */
    private void startRolling(final int rollNum, final long milliseconds) {
        // Counts linearly from 0 to rollNum, so a negative value counts down. An animator from an
        // earlier call is cancelled so it cannot overwrite the text.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(0, rollNum);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(milliseconds);
        mAnimator
                .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Every intermediate int is shown, e.g. 0, 1, 2 … up to rollNum.
                        setText(String.valueOf(animation.getAnimatedValue()));
                    }
                });
        mAnimator.start();
    }
}
