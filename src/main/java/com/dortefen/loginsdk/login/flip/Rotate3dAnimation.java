/*
 * Custom Animation that rotates a view around the Y axis with an android.graphics.Camera while
 * moving it along Z, which gives a card-flip look. Angle and depth are interpolated on each frame,
 * and the matrix is shifted so the turn happens about (centerX, centerY).
 */
package com.dortefen.loginsdk.login.flip;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {

    /**
     * 起始和结束的角度
     */
    private final float fromDegrees;
    private final float toDegrees;

    private final float centerX;
    private final float centerY;

    /**
     * 三维起始坐标点
     */
    private final float depth;

    /**
     * 动画方向
     */
    private final boolean reverse;

    private Camera camera;

    /**
     * @param fromDegrees 起始的角度
     * @param toDegrees 结束的角度
     * @param centerX 中心点x
     * @param centerY 中心点y
     * @param depth 三维深度Z坐标点
     * @param reverse 动画方向,是否是向内
     */
    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth,
            boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The camera is created here, so applyTransformation depends on initialize having run
        // first.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // The angle is linear; for example, 0 to -90 at time 0.5 gives -45.
        final float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;// 角度插值

        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        camera.save();// 保存camera的当前状态

        // With reverse, z runs from 0 up to depth; otherwise from depth down to 0. With depth 310
        // at time 0.25, z is 77.5 if reverse and 232.5 if not.
        if (reverse) {
            camera.translate(0, 0, depth * interpolatedTime);
        } else {
            camera.translate(0, 0, depth * (1 - interpolatedTime));
        }

        camera.rotateY(degrees);// 渐变
        camera.getMatrix(matrix);
        camera.restore();// 恢复Camera状态

        // 以下同Animation/RotateAnimation
        matrix.preTranslate(-centerX, -centerY);
        // Together with the preTranslate, this moves the rotation centre to (centerX, centerY)
        // instead of the view's top-left corner.
        matrix.postTranslate(centerX, centerY);
    }

}
