/*
 * Animates a row of five filled circles whose centres start at the view's middle and step 100 px
 * to the right. Each circle grows from radius 0 to 60 × (index + 1) px over 2 s, restarting
 * forever. One ValueAnimator started in init fills the radii array and invalidates; onDraw paints
 * each circle in its own colour, onSizeChanged places the centres, and detaching from and
 * reattaching to the window pause and resume the loop.
 */
package com.dortefen.jobb.information.interview.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ZPAIInterviewIMWaveView extends View{
    private Paint paint;
    private float[] radii;
    private float[] xPositions;
    private float[] yPositions;
    private ValueAnimator animator;
    private boolean resumeOnAttach;
    private int circleCount = 5;

    public ZPAIInterviewIMWaveView(Context context) {
        super(context);
        init();
    }

    public ZPAIInterviewIMWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZPAIInterviewIMWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    // 初始化函数
    private void init() {
        paint = new Paint();
        paint.setColor(Color.BLUE); // 设置圆圈颜色
        paint.setStyle(Paint.Style.FILL); // 设置为填充模式

        // 初始化数组
        radii = new float[circleCount]; // 每个圆圈的半径
        xPositions = new float[circleCount]; // 每个圆圈的X坐标
        yPositions = new float[circleCount]; // 每个圆圈的Y坐标

        // 初始化圆圈的位置
        for (int i = 0; i < circleCount; i++) {
            radii[i] = 0; // 初始半径为0
            // getWidth() and getHeight() are 0 during construction, so the centres start at (i ×
            // 100, 0) until onSizeChanged supplies the real size.
            xPositions[i] = getWidth() / 2 + i * 100; // 每个圆圈之间的间隔为100
            yPositions[i] = getHeight() / 2; // 取视图高度的一半
        }

        // 初始化动画
        animator = ValueAnimator.ofFloat(0, 300); // 半径从0到300
        animator.setDuration(2000); // 动画持续时间
        animator.setRepeatCount(ValueAnimator.INFINITE); // 设置无限重复
        animator.setRepeatMode(ValueAnimator.RESTART); // 重复模式为重新开始
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                for (int i = 0; i < circleCount; i++) {
                    // At an animated value of 150 the radii are 30, 60, 90, 120 and 150 px.
                    radii[i] = value * (i + 1) / circleCount; // 使各圆圈的半径不同
                }
                invalidate(); // 触发重绘
            }
        });
        animator.start(); // 启动动画
    }

    // 视图尺寸确定后更新圆圈的位置
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < circleCount; i++) {
            // Uses integer division: a 1080 × 600 view gives centres at x 540, 640, 740, 840 and
            // 940, with y 300.
            xPositions[i] = w / 2 + i * 100; // 每个圆圈之间的间隔为100
            yPositions[i] = h / 2; // 取视图高度的一半
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Read before pausing, because pauseAnimation cancels the animator and isRunning would
        // then be false.
        resumeOnAttach = animator.isRunning();
        pauseAnimation();
        super.onDetachedFromWindow();
    }

    // 覆盖onDraw方法进行自定义绘制
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制所有圆圈
        for (int i = 0; i < circleCount; i++) {
            // Index 0 is rgb(0, 100, 255) and index 4 is rgb(200, 220, 175); this replaces the
            // colour set in init.
            paint.setColor(Color.rgb(i * 50, i * 30 + 100, 255 - i * 20)); // 不同颜色的圆圈
            canvas.drawCircle(xPositions[i], yPositions[i], radii[i], paint);
        }
    }

    // 启动动画
    public void startAnimation() {
        // After a cancel, this starts again from radius 0, not from where the loop stopped.
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    // 取消动画
    public void pauseAnimation() {
        if (animator.isRunning()) {
            animator.cancel();
        }
    }
}
