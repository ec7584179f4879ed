/*
 * Draws the top half of a ring as a gauge: a coloured arc covers a share of 180 degrees, the value
 * is printed in the middle, and fixed 0%–100% labels sit around the edge. setPercentage stores the
 * value and asks for a redraw. onDraw reads getPercentage for the number and mSweepAnglePer for
 * the arc length. BarAnimation, when run, moves mSweepAnglePer from 0 up to getPercentage.
 * onMeasure fixes the size and fills mColorWheelRectangle, which every drawing step uses, so it
 * must run before onDraw.
 */
package com.dortefen.bangjob.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.log.Logger;

/**
 * 半圆形进度条，带百分比和刻度文字
 */
public class CircleBarView extends View {
    /**
     * Bounds of the full circle that both arcs are cut from; only its top half lies inside the
     * measured height.
     */
    private RectF mColorWheelRectangle = new RectF();

    private Paint mColorWheelPaint;
    private Paint mDefaultWheelPaint;

    /**
     * Set to 15dp in px by init and shared by both arc paints; onMeasure also uses it to inset the
     * circle.
     */
    private float circleStrokeWidth;//圆的宽度

    private Paint textPaint;

    private Paint textDesPaint;

    private Paint ProgressTextPaint;



    public CircleBarView(Context context) {
        super(context);
        init(null, 0);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CircleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private float getPercentage;
    /**
     * Percentage from 0 to 100 that sets the arc length. It is kept apart from getPercentage so
     * BarAnimation can grow the arc while the centre text already shows the final number.
     */
    private float mSweepAnglePer;
    private BarAnimation anim;
    private void init(AttributeSet attrs, int defStyle) {
        circleStrokeWidth = dip2px(getContext(), 15);
        mColorWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColorWheelPaint.setColor(getResources().getColor(R.color.blue));
        mColorWheelPaint.setStyle(Paint.Style.STROKE);
        mColorWheelPaint.setStrokeWidth(circleStrokeWidth);

        mDefaultWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDefaultWheelPaint.setColor(getResources().getColor(R.color.mange_upgrade_competitive_default_view));
        mDefaultWheelPaint .setStyle(Paint.Style.STROKE);
        mDefaultWheelPaint.setStrokeWidth(circleStrokeWidth);


        textPaint=new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        textPaint.setColor(getResources().getColor(R.color.black));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(sp2px(getContext(),30));

        textDesPaint=new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        textDesPaint.setColor(getResources().getColor(R.color.black));
        textDesPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textDesPaint.setTextAlign(Paint.Align.LEFT);
        textDesPaint.setTextSize(sp2px(getContext(),15));

        ProgressTextPaint=new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        ProgressTextPaint.setColor(getResources().getColor(R.color.mange_optimize_preview_circle_view));
        ProgressTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        ProgressTextPaint.setTextAlign(Paint.Align.LEFT);
        ProgressTextPaint.setTextSize(sp2px(getContext(),10));

        getPercentage=0f;
        anim = new BarAnimation();
        anim.setDuration(1000);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size ignores the measure specs. At density 2 the width is 510+40=550px and the
        // height is 255+40=295px. The circle rect runs from 30+40=70 to 510-20=490 on both axes,
        // with centre y 280, so the lower half of the circle falls outside the view.
        setMeasuredDimension(dip2px(getContext(),255)+dip2px(getContext(),20), (dip2px(getContext(),255)/2)+dip2px(getContext(),20));
        mColorWheelRectangle.set(circleStrokeWidth + dip2px(getContext(),20), circleStrokeWidth + dip2px(getContext(),20), dip2px(getContext(),255) - dip2px(getContext(),10), dip2px(getContext(),255) - dip2px(getContext(),10));
    }

    /**
     * Start angle -180 is 9 o'clock and the base arc sweeps clockwise to 3 o'clock. The progress
     * arc sweeps mSweepAnglePer*180/100 degrees, so 50 gives 90 degrees and ends at 12 o'clock.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // 画底部圆弧
        canvas.drawArc(mColorWheelRectangle, -180, 180, false, mDefaultWheelPaint);
        // 画进度圆弧
        canvas.drawArc(mColorWheelRectangle, -180, mSweepAnglePer * 180 / 100, false,  mColorWheelPaint);
        Rect r = new Rect();
        String textstr=""+getRemoveZeroString(String.valueOf(getPercentage));
        textPaint.getTextBounds(textstr, 0,textstr.length(), r);
        // The second getTextBounds overwrites r, so r.height() below is the height of "%", not of
        // the number.
        textDesPaint.getTextBounds("%", 0,"%".length(), r);
        float length=textPaint.measureText(textstr);
        // The number is centred on the circle centre, and the smaller "%" starts at the number's
        // right edge. Both share a baseline at the centre plus half the "%" height, minus 25px.
        canvas.drawText(textstr, mColorWheelRectangle.centerX() - length/2, mColorWheelRectangle.centerY() + r.height() / 2-25, textPaint);
        canvas.drawText("%", mColorWheelRectangle.centerX() + textPaint.measureText(textstr)/2, mColorWheelRectangle.centerY() + r.height() / 2-25, textDesPaint);

        canvas.save();
        // Each tick label is rotated about its own draw origin so the text follows the arc: -90
        // for 0% at the left end, -45 and +45 for 25% and 75%, none for 50% at the top, and +90
        // for 100% at the right end. Each save/restore pair keeps a rotation from carrying over to
        // the next label.
        canvas.rotate(-90,CircleBarView.this.dip2px(getContext(),20),mColorWheelRectangle.centerY() + r.height() / 2);
        canvas.drawText("0%", CircleBarView.this.dip2px(getContext(),20), mColorWheelRectangle.centerY() + r.height() / 2, ProgressTextPaint);
        canvas.restore();

        canvas.save();
        canvas.rotate(-45,mColorWheelRectangle.centerX() / 2-CircleBarView.this.dip2px(getContext(),25),mColorWheelRectangle.centerY() / 2);
        canvas.drawText( "25%", mColorWheelRectangle.centerX() / 2-CircleBarView.this.dip2px(getContext(),25), mColorWheelRectangle.centerY() / 2, ProgressTextPaint);
        canvas.restore();


        canvas.save();
        canvas.drawText("50%", mColorWheelRectangle.centerX() - ProgressTextPaint.measureText("50%")/2, CircleBarView.this.dip2px(getContext(),20), ProgressTextPaint);
        canvas.restore();


        canvas.save();
        canvas.rotate(45,mColorWheelRectangle.centerX() / 2*3+CircleBarView.this.dip2px(getContext(),15),mColorWheelRectangle.centerY() /2-CircleBarView.this.dip2px(getContext(),10));
        canvas.drawText("75%", mColorWheelRectangle.centerX() / 2*3+CircleBarView.this.dip2px(getContext(),15), mColorWheelRectangle.centerY() / 2-CircleBarView.this.dip2px(getContext(),10), ProgressTextPaint);
        canvas.restore();

        canvas.save();
        canvas.rotate(90,mColorWheelRectangle.centerX() *2-CircleBarView.this.dip2px(getContext(),20),mColorWheelRectangle.centerY() + r.height() / 2-ProgressTextPaint.measureText("100%"));
        canvas.drawText("100%", mColorWheelRectangle.centerX() *2-CircleBarView.this.dip2px(getContext(),20), mColorWheelRectangle.centerY() + r.height() / 2-ProgressTextPaint.measureText("100%"), ProgressTextPaint);
        canvas.restore();



    }


    public class BarAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // Scales the arc linearly with time, e.g. getPercentage 80 at time 0.25 gives 20. At
            // the end it is set to exactly getPercentage so the arc finishes on the stored value.
            if (interpolatedTime < 1.0f) {
                mSweepAnglePer = getPercentage * interpolatedTime;
            }else{
                mSweepAnglePer = getPercentage;
            }
            Logger.e("aaa","mSweepAnglePer传进来的百分比："+mSweepAnglePer);
            CircleBarView.this.postInvalidate();
        }

    }
    /**
     * 设置百分比数
     *
     * @param percentage
     */
    public void setPercentage(float percentage) {

        // Values above 100 are clamped to 100; lower values, negatives included, are stored as
        // given. The arc is set to the full value at once, so here the bar jumps rather than
        // grows.
        if(percentage>100){
            percentage=100;
        }
        getPercentage=percentage;
        mSweepAnglePer=getPercentage;
        CircleBarView.this.postInvalidate();
        Logger.e("aaa","传进来的百分比："+percentage);
    }

    /**
     * 将dip值转换为px值
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 15dp at density 1.5
        // gives 22.5+0.5, which is 23.
        return (int) (dipValue * scale + 0.5f);
    }
    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, so the text sizes follow it.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Strips trailing zeros after a decimal point and then a bare trailing point: "50.0" becomes
     * "50." and then "50", and "12.50" becomes "12.5". Strings with no point after index 0, such
     * as "100", are returned unchanged.
     */
    public static String getRemoveZeroString(String num) {
        if (num.indexOf(".") > 0) {
//正则表达
            num = num.replaceAll("0+?$", "");
//如最后一位是.则去掉
            num = num.replaceAll("[.]$", "");
        }

        return num;
    }


}
