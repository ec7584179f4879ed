/*
 * Shows its drawable cropped to a circle, with an optional circular border. onDraw draws the image
 * into an offscreen layer, then draws a cached mask bitmap holding a filled circle using DST_IN,
 * which keeps image pixels only where the mask is opaque, and then restores the layer.
 * getMaskBitmap rebuilds the mask only when the canvas size changes. The border is stroked
 * afterwards on the normal canvas, so it is not cropped. Border width and color come from XML
 * attributes only through the two-argument constructor.
 */
package com.dortefen.loginsdk.fragment.personal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dortefen.loginsdk.R;

/**
 * 用PorterDuffXfermode和DST_IN来实现裁切效果，也就是使用DST和SRC的交集效果。这个方法在Canvas和View中都可以进行裁切，而且不会出现锯齿。
 * 虽然在使用Canvas进行裁切的时候 结果和使用clipPath一样，均是裁切canvas的绘制内容，
 * 而使用PorterDuffXfermode实现裁切时，会使得DST（画布’bitmap），裁掉一部分，即SRC与DST交集的部分之外的内容被裁切。
 * 当然，DST避免不了要被SRC覆盖了。 这两种方式都能防止图片被拉伸，但是使用PorterDuffXfermode的限制在于裁切的内容只能是一张bitmap，
 * 而Matrix和clipPath的裁切可以是其他组件的效果。
 */
public class CircleImageView extends ImageView {

    private static final int     DEFAULT_BORDER_WIDTH                 = 0;
    private static final int     DEFAULT_BORDER_COLOR                 = Color.TRANSPARENT;

    private int                  mBorderWidth                         = DEFAULT_BORDER_WIDTH;
    private int                  mBorderColor                         = DEFAULT_BORDER_COLOR;

    /**
     * Cached circle mask, reused across draws while mLastWidth and mLastHeight match the canvas
     * size.
     */
    Bitmap                       mMaskBitmap                          = null;
    private Canvas               mMaskCanvas;
    private Paint                mCirclePaint;
    private Paint                mMaskPaint;
    private Xfermode             mXfermode;

    private Paint                mBorderPaint;

    int                          mLastWidth, mLastHeight;

    public CircleImageView(Context context) {
        super(context);
        initView();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        initAttributes(null);
    }

    /**
     * With null attrs the defaults apply: border width 0 and a transparent color, so the border
     * draws nothing visible. The paints are created here in every case, and onDraw depends on
     * them.
     */
    private void initAttributes(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.CircleImageView);

            // 1.初始化颜色
            mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, DEFAULT_BORDER_WIDTH);
            mBorderColor = a.getColor(R.styleable.CircleImageView_border_color, DEFAULT_BORDER_COLOR);
            
            a.recycle();
        }

        // 3.初始化画笔
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setStyle(Paint.Style.STROKE);

        mMaskCanvas = new Canvas();

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Under DST_IN only the alpha of the mask counts, so any opaque color works for the
        // circle.
        mCirclePaint.setColor(Color.RED);

        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Drawable drawable =  this.getDrawable();
        if (drawable == null) {
            super.onDraw(canvas);
            return;// 如果没有图片，则直接显示背景色（用于占位图）
        }

        // The offscreen layer confines DST_IN to the image just drawn. Without it, the mask would
        // also clear whatever lies beneath the view on the canvas.
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(),
                null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                        | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        super.onDraw(canvas);
        mMaskPaint.setXfermode(mXfermode);
        Bitmap maskBitmap = getMaskBitmap(canvas.getWidth(), canvas.getHeight());
        canvas.drawBitmap(maskBitmap, 0, 0, mMaskPaint);

        // The xfermode is cleared after use, and restoring to sc composites the circular image
        // back onto the view's canvas.
        mMaskPaint.setXfermode(null);
        canvas.restoreToCount(sc);

        // 绘制边框
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, (getWidth() / 2) - (mBorderWidth / 2), mBorderPaint);
    }

    private Bitmap getMaskBitmap(int width, int height) {

        if (width != mLastWidth || mLastHeight != height || mMaskBitmap == null) {
           Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
           mMaskCanvas.setBitmap(bm);
           float r;
           // The radius is half the shorter side. A 200 by 100 canvas gives r = 50 centered at
           // (100, 50); integer division drops the half pixel of an odd size.
           if (width > height) {
               r = height / 2;
           } else {
               r = width / 2;
           }

           mMaskCanvas.drawCircle(width / 2, height / 2, r, mCirclePaint);
           mMaskBitmap = bm;
           mLastWidth = width;
           mLastHeight = height;
       }

        return mMaskBitmap;
    }

    /**
     * Returns the bitmap of a BitmapDrawable, or recurses into the current child of a
     * DrawableContainer. Any other drawable, or null, yields null.
     */
    private Bitmap getDrawableBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                bitmap = bitmapDrawable.getBitmap();
            } else if (drawable instanceof DrawableContainer) {
                bitmap = getDrawableBitmap(drawable.getCurrent());
            }
        }
        return bitmap;
    }
}
