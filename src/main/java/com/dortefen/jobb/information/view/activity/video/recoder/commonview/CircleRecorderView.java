/*
 * Draws the record button: a centered inner shape that morphs between a circle and a small rounded
 * square, surrounded by a ring. A tap starts a 300 ms animation. The recording or paused state
 * flips only when that animation ends, and the state-change listener is notified at that point.
 * While recording, the ring shows a progress arc set through setProgressNum. An optional touch
 * interceptor sees every event before the built-in tap handling.
 */
package com.dortefen.jobb.information.view.activity.video.recoder.commonview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.jobb.information.R;

public class CircleRecorderView extends View {

    public static final int STATE_RECORDING = 0;
    public static final int STATE_PAUSE = 1;

    private static final int CIRCLE_STROKE_COLOR = 0x88F85B58;
    private static final int CIRCLE_COLOR = 0xFFF85B58;

    /**
     * Length of the morph animation in milliseconds; taps during it are ignored.
     */
    private static final int DURATION = 300;

    private float barWidth;

    private int progressColor;

    private int bgColor;

    private float startAngle;

    private float sweepAngle;

    private RectF mRectF;

    private RectF mRectF2;

    private Paint mProgressPaint;

    private Paint mBgPaint;

    private Paint mCirclePaint;

    private Paint mDefaultStrokePaint;

    /**
     * The view starts paused, and this value changes only in onAnimationEnd, never at the moment a
     * tap starts the animation.
     */
    private int mRecordState = STATE_PAUSE;

    private int mSubCircleRadius;

    private int mSubCornerRadius;

    private Context mContext;

    private ValueAnimator mValueAnimator;

    /**
     * Divisor used by setProgressNum; both constructors overwrite this initial value through
     * initAttribute.
     */
    private float maxNum = 100;

    /**
     * Progress arc in degrees, computed by setProgressNum and drawn only while recording.
     */
    private float progressSweepAngle;

    /**
     * Current animator fraction from 0 to 1, which onDraw turns into the morph progress.
     */
    private float mAnimScale = 0;

    private boolean isAnimation = false;
    // 动画是否反向
    private boolean isReverse = true;

    public interface OnRecordStateChangedListener {

        void onStateChanged(int state);
    }

    private OnRecordStateChangedListener mListener;

    public interface OnTouchInterceptor {

        boolean onTouch(View v, MotionEvent event);
    }

    /**
     * Public and consulted before the built-in toggle; returning true from it consumes the event.
     */
    public OnTouchInterceptor mTouchInterceptor;

    public CircleRecorderView(Context context) {
        super(context);
        initAttribute(context, null);
        instantiate(context);
    }

    public CircleRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before instantiate(), which copies these attribute values into the paints. The
        // code-only constructor gets the attribute defaults, e.g. maxNum 40.
        initAttribute(context, attrs);
        instantiate(context);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        TypedArray array =
                context.obtainStyledAttributes(attrs, R.styleable.zpb_information_video_CircleBarView);
        progressColor =
                array.getColor(R.styleable.zpb_information_video_CircleBarView_video_progress_color,
                        0xFFFF0000);
        bgColor = array.getColor(R.styleable.zpb_information_video_CircleBarView_video_bg_color, 0xFFFFFFFF);
        startAngle = array.getFloat(R.styleable.zpb_information_video_CircleBarView_video_start_angle, 270);
        sweepAngle = array.getFloat(R.styleable.zpb_information_video_CircleBarView_video_sweep_angle, 360);
        barWidth = array.getDimension(R.styleable.zpb_information_video_CircleBarView_video_bar_width,
                ScreenUtils.dp2px(5.0f));
        maxNum = array.getFloat(R.styleable.zpb_information_video_CircleBarView_video_max, 40);
        array.recycle();
    }

    /**
     * Time of the last ACTION_DOWN, used to detect a hold longer than three seconds.
     */
    private long downTime = 0;

    @SuppressLint("ClickableViewAccessibility")
    private void instantiate(Context context) {
        mContext = context;
        mSubCircleRadius = ScreenUtils.dp2px(15.0f);
        mSubCornerRadius = ScreenUtils.dp2px(4.0f);
        mRectF = new RectF();
        mRectF2 = new RectF();

        mProgressPaint = new Paint();
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(progressColor);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeWidth(barWidth);

        mDefaultStrokePaint = new Paint();
        mDefaultStrokePaint.setStyle(Paint.Style.STROKE);
        mDefaultStrokePaint.setColor(CIRCLE_STROKE_COLOR);
        mDefaultStrokePaint.setAntiAlias(true);
        mDefaultStrokePaint.setStrokeWidth(barWidth);

        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setColor(bgColor);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStrokeWidth(barWidth);

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(CIRCLE_COLOR);

        // A single animator drives both the morph drawing and the state flip; pause() and record()
        // refuse to start it while it is already running.
        mValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        mValueAnimator.setDuration(DURATION);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimScale = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mValueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                isAnimation = true;
                // Fixes the direction at the start: from paused, the shape shrinks as mAnimScale
                // rises; from recording, it grows back. Because mAnimScale stays at 1 after the
                // end, the final shape persists.
                isReverse = isPause();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimation = false;
                // The toggle happens only here, after the animation, so isRecord() reports the old
                // state during the transition.
                if (isRecord()) {
                    mRecordState = STATE_PAUSE;
                } else {
                    mRecordState = STATE_RECORDING;
                }
                if (mListener != null) {
                    mListener.onStateChanged(mRecordState);
                }
            }
        });

        setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mTouchInterceptor != null && mTouchInterceptor.onTouch(v, event)) {
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();
                        // A tap only starts the transition; the state change follows when the
                        // animation ends.
                        if (isRecord()) {
                            pause();
                        } else {
                            record();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // 按住超过3s后松手，正在录制则暂停
                        if ((System.currentTimeMillis() - downTime > 3000)) {
                            if (isRecord()) {
                                pause();
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Always consumes the event, so an OnClickListener set on this view is never
                // reached.
                return true;
            }
        });

    }

    public void pause() {
        // Does nothing unless the view is recording and no transition is running, so repeated taps
        // within DURATION have no effect.
        if (isRecord() && !mValueAnimator.isRunning()) {
            mValueAnimator.start();
        }
    }

    public void record() {

        if (isPause() && !mValueAnimator.isRunning()) {
            mValueAnimator.start();
        }
    }

    public boolean isRecord() {
        return mRecordState == STATE_RECORDING;
    }

    public boolean isPause() {
        return mRecordState == STATE_PAUSE;
    }

    public boolean isAnimation() {
        return isAnimation;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        int min = Math.min(width, height);
        // The ring fits a square whose side is the smaller dimension, inset by half the stroke so
        // the stroke stays inside the view.
        mRectF.set(barWidth / 2.0f, barWidth / 2.0f, min - barWidth / 2f, min - barWidth / 2f);
        float progress = isReverse ? mAnimScale : (1 - mAnimScale);
        int subCircleRadius = Math.min(width, height);
        subCircleRadius = (int) ((subCircleRadius - barWidth) / 2);
        subCircleRadius = (int) (subCircleRadius - barWidth);
        // The corner radius is computed before the radius is shrunk, so both interpolate from the
        // same base. For example, with a 200 px view and a 10 px bar, the base is (200 - 10) / 2 -
        // 10 = 85. At progress 0 the radius and corner are both 85, which draws a circle. At
        // progress 1 they become mSubCircleRadius and mSubCornerRadius, which draws a small
        // rounded square.
        int subCornerRadius =
                (int) (subCircleRadius - (subCircleRadius - mSubCornerRadius) * Math.min(1.0f, progress));
        subCircleRadius =
                subCircleRadius - (int) ((subCircleRadius - mSubCircleRadius) * Math.min(1.0f, progress));

        // draw circle
        mRectF2.set(centerX - subCircleRadius, centerY - subCircleRadius, centerX + subCircleRadius,
                centerY + subCircleRadius);
        canvas.drawRoundRect(mRectF2, subCornerRadius, subCornerRadius, mCirclePaint);
        // While recording, a full background ring is drawn with the progress arc over it; while
        // paused, only the translucent full ring is drawn.
        if (isRecord()) {
            canvas.drawArc(mRectF, startAngle, sweepAngle, false, mBgPaint);
            canvas.drawArc(mRectF, startAngle, progressSweepAngle, false, mProgressPaint);
        } else {
            canvas.drawArc(mRectF, startAngle, sweepAngle, false, mDefaultStrokePaint);
        }
    }

    public void setProgressNum(float progressNum) {
        // For example, a 360 degree sweep with maxNum 40 and progressNum 10 gives 90 degrees.
        // postInvalidate allows calls from threads other than the UI thread.
        progressSweepAngle = sweepAngle * progressNum / maxNum;
        postInvalidate();
    }

    /**
     * The current arc is not recomputed here; the new maximum takes effect at the next
     * setProgressNum.
     */
    public void setMaxNum(float maxNum) {

        this.maxNum = maxNum;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // If the animator is running, cancel also fires onAnimationEnd, so detaching
        // mid-transition still flips the state and notifies the listener.
        mValueAnimator.cancel();
    }

    public void setOnRecordStateChanged(OnRecordStateChangedListener l) {
        mListener = l;
    }

    public void setOnTouchInterceptor(OnTouchInterceptor l) {
        mTouchInterceptor = l;
    }
}
