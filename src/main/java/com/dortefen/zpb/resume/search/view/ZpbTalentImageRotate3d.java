/*
 * An ImageView that animates a 3D turn about the X, Y or Z axis using a Camera matrix. Each rotate
 * or revert call builds a Rotate3d animation with linear timing, mDuration (300 ms by default) and
 * fill-after, so the last pose stays drawn. The tracked angle for the axis is updated as soon as
 * the animation starts, and a new animation replaces any running one. Animation start, end, repeat
 * and every frame are forwarded to RotateListener.
 */
package com.dortefen.zpb.resume.search.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

public class ZpbTalentImageRotate3d extends ImageView implements Animation.AnimationListener {
    /**
     * Target angle of the latest animation on each axis; only the To, By and revert methods write
     * these.
     */
    private float currentRotateX;
    private float currentRotateY;
    private float currentRotateZ;
    private RotateListener mRotateListener;

    public ZpbTalentImageRotate3d(Context context) {
        super(context);
    }

    public ZpbTalentImageRotate3d(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZpbTalentImageRotate3d(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.mRotateListener = rotateListener;
    }

    /**
     * Always animates from 0, not from the tracked angle, so an already turned image snaps to 0
     * first.
     */
    public void rotateXTo(float endX) {
        applyRotation(0f, endX, RotateOrientation.X);
        currentRotateX = endX;
    }

    public void rotateYTo(float endY) {
        applyRotation(0f, endY, RotateOrientation.Y);
        currentRotateY = endY;
    }

    public void rotateZTo(float endZ) {
        applyRotation(0f, endZ, RotateOrientation.Z);
        currentRotateZ = endZ;
    }

    /**
     * Example: a tracked angle of 90 with an offset of 90 animates from 90 to 180 and stores 180.
     */
    public void rotateXBy(float offsetX) {
        float newRotateX = currentRotateX + offsetX;
        applyRotation(currentRotateX, newRotateX, RotateOrientation.X);
        currentRotateX = newRotateX;
    }

    public void rotateYBy(float offsetY) {
        float newRotateY = currentRotateY + offsetY;
        applyRotation(currentRotateY, newRotateY, RotateOrientation.Y);
        currentRotateY = newRotateY;
    }

    public void rotateZBy(float offsetZ) {
        float newRotateZ = currentRotateZ + offsetZ;
        applyRotation(currentRotateZ, newRotateZ, RotateOrientation.Z);
        currentRotateZ = newRotateZ;
    }

    private boolean isRotatedX() {
        return (currentRotateX != 0);
    }

    private boolean isRotatedY() {
        return (currentRotateY != 0);
    }

    private boolean isRotatedZ() {
        return (currentRotateZ != 0);
    }

    /**
     * Does nothing, with no listener callbacks, when the axis is already at 0.
     */
    public void revertRotateX() {
        if (isRotatedX()) {
            applyRotation(currentRotateX, 0f, RotateOrientation.X);
            currentRotateX = 0f;
        }
    }

    public void revertRotateY() {
        if (isRotatedY()) {
            applyRotation(currentRotateY, 0f, RotateOrientation.Y);
            currentRotateY = 0f;
        }
    }

    public void revertRotateZ() {
        if (isRotatedZ()) {
            applyRotation(currentRotateZ, 0f, RotateOrientation.Z);
            currentRotateZ = 0f;
        }
    }

    /**
     * Leaves the tracked angles unchanged, so later By or revert calls do not see a direct call.
     */
    public void applyRotation(float fromDegrees, float toDegrees, RotateOrientation orientation) {
        Rotate3d rotate = new Rotate3d(fromDegrees, toDegrees, orientation);
        rotate.setDuration(mDuration);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());//动画匀速
        rotate.setAnimationListener(this);
        startAnimation(rotate);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (mRotateListener != null) {
            mRotateListener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (mRotateListener != null) {
            mRotateListener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (mRotateListener != null) {
            mRotateListener.onAnimationRepeat(animation);
        }
    }

    private final int DURATION_DEFAULT = 300;
    private int mDuration = DURATION_DEFAULT;

    /**
     * Applies only to animations started after the call.
     */
    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    public interface RotateListener {
        void onAnimationStart(Animation animation);

        void onAnimationEnd(Animation animation);

        void onAnimationRepeat(Animation animation);

        void applyTransformation(float interpolatedTime, Transformation t);
    }

    public enum RotateOrientation {
        X, Y, Z
    }

    /**
     * 3D翻转组件
     */
    private class Rotate3d extends Animation {
        private final float mFromDegrees;
        private final float mToDegrees;
        private RotateOrientation mOrientation;
        private Camera mCamera;

        public Rotate3d(float fromDegrees, float toDegrees, RotateOrientation orientation) {
            mFromDegrees = fromDegrees;
            mToDegrees = toDegrees;
            mOrientation = orientation;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // Created here so each run of the animation starts from an unrotated camera.
            mCamera = new Camera();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            if (mRotateListener != null) {
                // The listener gets every frame, including frames skipped below.
                mRotateListener.applyTransformation(interpolatedTime, t);
            }

            // The pivot comes from the enclosing image view's size, not the size passed to
            // initialize.
            final float centerX = getWidth() / 2.0f;
            final float centerY = getHeight() / 2.0f;
            // Linear blend of the two endpoints; from 0 to 180 at interpolatedTime 0.5 gives 90.
            final float degrees = mFromDegrees
                    + ((mToDegrees - mFromDegrees) * interpolatedTime);

            // Until the view has a size, the frame is left untransformed.
            if (centerX == 0.0f && centerY == 0.0f) {
                return;
            }

            final Camera camera = mCamera;
            final Matrix matrix = t.getMatrix();

            // save and restore stop each frame's rotation from adding to the previous one.
            camera.save();
            if (mOrientation == RotateOrientation.X) {
                // Rotate the 3D camera around the x-axis
                camera.rotateX(degrees);
            } else if (mOrientation == RotateOrientation.Y) {
                camera.rotateY(degrees);
            } else if (mOrientation == RotateOrientation.Z) {
                camera.rotateZ(degrees);
            }
            camera.getMatrix(matrix);
            camera.restore();

            // Move back to the original position
            matrix.preTranslate(-centerX, -centerY);
            // Together with the preTranslate above, this moves the center to the origin before the
            // rotation and back after it, so the image turns about its middle; for a 48 by 48 view
            // that point is 24, 24.
            matrix.postTranslate(centerX, centerY);
        }
    }
}
