/*
 * A camera-overlay view that draws a dashed, rounded capture frame and lets the user drag it,
 * resize it from one corner handle, or close it. Frame placement comes from percentage specs for
 * portrait and landscape, passed to initParams. onSizeChanged records the parent's size and then
 * initFrameOnSizeChanged turns those percentages into pixels. So initParams must run before
 * layout, or initFrameOnSizeChanged must be called again after it. onTouchEvent, moveRect,
 * resizeRect and onDraw share the rect, the edit flags and the last touch point, and the current
 * orientation decides which corners hold the close and resize handles.
 */
package com.dortefen.jobb.audit.airoom.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.hrg.surveycamera.listener.OnCloseFrameListener;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.audit.airoom.task.ZpbAuditSurveyCamParamsVo;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.surveycamera.R;

public class ZpbAuditSurveyFrameView extends View {

    public static final String TAG = "SurveyFrameView";

    // 边框样式
    private final int rectFillColor = Color.TRANSPARENT;
    /**
     * Not final because initFrameOnSizeChanged and the tap that enters edit mode switch between a
     * 1dp white border and a thicker translucent one.
     */
    private int rectStrokeColor;
    private int rectStrokeWidth;

    // 文字样式
    private final int textColor;
    private final int textSize;
    private Paint textPaint;
    private final int textPaddingTop;

    // 拍照传过来的两种oritation的参数
    ZpbAuditSurveyCamParamsVo.FrameParams verticalFrame;
    /**
     * Percentage specs for each orientation; when the matching one is null, changeToPortraitFrame
     * or changeToLandScapeFrame leaves rect where it was.
     */
    ZpbAuditSurveyCamParamsVo.FrameParams horizontalFrame;

    private final float cornerRadius = ScreenUtils.dp2px(15);

    // 控制按钮大小
    private static final float OPERABLE_BUTTON_SIZE = ScreenUtils.dp2px(22);
    /**
     * The handle bitmaps stay at 22dp, but this value is also the hit radius of both handles and
     * the minimum frame size while resizing. It drops to 0 when the frame is not operable.
     */
    private float operableButtonSize = OPERABLE_BUTTON_SIZE;

    private Paint rectPaint;
    private final RectF rect = new RectF(); // 矩形区域
    /**
     * At most one of these is set by a given ACTION_DOWN, and both are cleared on ACTION_UP or
     * ACTION_CANCEL.
     */
    private boolean isDragging = false;
    private boolean isResizing = false;
    private float lastTouchX;
    private float lastTouchY;

    // 控制按钮
    private Bitmap resizeButtonBitmap;
    private Bitmap closeButtonBitmap;
    private Paint buttonPaint;

    private String frameTips;
    private int screenWidth; // 父容器的宽度
    private int screenHeight; // 父容器的高度
    /**
     * isOperable shows the handles and lets touches move the frame. enableEditOperable lets a tap
     * inside the frame turn editing on and a tap outside turn it off.
     */
    private boolean isOperable;
    private boolean enableEditOperable;
    /**
     * Changed only by changeToPortraitFrame and changeToLandScapeFrame, so drawing and hit-testing
     * follow the last frame layout applied.
     */
    private int mCurrentScreenOrientation = Configuration.ORIENTATION_PORTRAIT;
    private boolean mLandscapeMirrored = false; // 横屏是否为反向

    private OnCloseFrameListener onCloseFrameListener;

    /**
     * This is the only constructor, so the view needs an AttributeSet, as when it is inflated from
     * XML. isOperable starts true here, but initParams overwrites it.
     */
    public ZpbAuditSurveyFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectStrokeColor = getContext().getResources().getColor(R.color.c_ffffff_40);
        rectStrokeWidth = ScreenUtils.dp2px(2);
        textColor = getContext().getResources().getColor(R.color.c_white);
        textSize = ScreenUtils.dp2px(16);
        textPaddingTop = ScreenUtils.dp2px(12);
        isOperable = true;
        enableEditOperable = false;

        mCurrentScreenOrientation = Configuration.ORIENTATION_PORTRAIT;
        mLandscapeMirrored = false;
        init();
    }

    private void init() {

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true); // 抗锯齿

        // Both handle bitmaps are scaled once to the 22dp size. Later changes to
        // operableButtonSize affect hit-testing and sizing but not how big the handles are drawn.
        Bitmap bitmapBtn = BitmapFactory.decodeResource(getResources(), R.drawable.survey_cam_frame_btn_size);
        resizeButtonBitmap = Bitmap.createScaledBitmap(bitmapBtn, (int) operableButtonSize,
                (int) operableButtonSize, true);
        bitmapBtn = BitmapFactory.decodeResource(getResources(), R.drawable.survey_cam_frame_btn_close);
        closeButtonBitmap = Bitmap.createScaledBitmap(bitmapBtn, (int) operableButtonSize,
                (int) operableButtonSize, true);
        buttonPaint = new Paint();

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(true);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is bounded by the parent's size, not this view's own w and h. If there is no
        // parent, the earlier values stay; at first they are 0, so the frame layout methods return
        // without setting rect.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            screenWidth = parent.getWidth();
            screenHeight = parent.getHeight();
        }
        initFrameOnSizeChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw order puts the handles on top of the border and the tip text last.
        drawSolid(canvas);
        drawStroke(canvas);
        drawButton(canvas);
        drawText(canvas);
    }

    private void drawSolid(Canvas canvas) {
        // 绘制透明矩形填充
        rectPaint.setColor(rectFillColor);
        rectPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, rectPaint);
    }

    private void drawStroke(Canvas canvas) {
        // 绘制矩形边框
        rectPaint.setColor(rectStrokeColor);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(rectStrokeWidth);
        // 设置虚线样式
        PathEffect dashPathEffect = new DashPathEffect(new float[]{ScreenUtils.dp2px(20), ScreenUtils.dp2px(10)}, 0); // 20dp 实线, 10dp 空隙
        rectPaint.setPathEffect(dashPathEffect);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, rectPaint);
    }

    private void drawButton(Canvas canvas) {
        // 绘制控制按钮
        if (isOperable) {
            // 绘制关闭按钮
            if (mCurrentScreenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                // Each handle bitmap is offset by half its size so it is centred on a corner.
                // Portrait puts close at top-left and resize at bottom-right; landscape puts close
                // at top-right and resize at bottom-left.
                canvas.drawBitmap(closeButtonBitmap, rect.left - operableButtonSize / 2,
                        rect.top - operableButtonSize / 2, buttonPaint);
                // 绘制缩放按钮
                canvas.drawBitmap(resizeButtonBitmap, rect.right - operableButtonSize / 2,
                        rect.bottom - operableButtonSize / 2, buttonPaint);
            } else {
                canvas.drawBitmap(closeButtonBitmap, rect.right - operableButtonSize / 2,
                        rect.top - operableButtonSize / 2, buttonPaint);
                // 绘制缩放按钮
                canvas.drawBitmap(resizeButtonBitmap, rect.left - operableButtonSize / 2,
                        rect.bottom - operableButtonSize / 2, buttonPaint);
            }
        }
    }

    private void drawText(Canvas canvas) {
        if (frameTips == null || frameTips.isEmpty()) {
            return;
        }
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textX;
        float textY;
        // In portrait the tip is centred horizontally, with its baseline 30dp above the bottom
        // edge. In landscape the canvas is rotated about the text anchor so the text runs along
        // the frame's vertical edge, and save/restore keeps that rotation from reaching later
        // draws.
        if (mCurrentScreenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // 计算文字位置
            textX = rect.centerX();
            textY = rect.bottom - ScreenUtils.dp2px(30);
            canvas.drawText(frameTips, textX, textY, textPaint);
        } else {
            // 保存画布
            canvas.save();
            // 计算文字位置
            if(mLandscapeMirrored){
                // fontMetrics.top is negative, so subtracting it moves the anchor inside the left
                // edge by the text's ascent plus 12dp before the -90° rotation.
                textX = rect.left - fontMetrics.top + textPaddingTop;
                textY = rect.centerY();
                // 旋转画布，绕文字位置逆时针旋转90度
                canvas.rotate(-90, textX, textY);
            }else {
                // Here the anchor moves inside the right edge by the ascent plus 12dp, and the
                // rotation is +90°.
                textX = rect.right + fontMetrics.top - textPaddingTop;
                textY = rect.centerY();
                // 旋转画布，绕文字位置顺时针旋转90度
                canvas.rotate(90, textX, textY);
            }
            canvas.drawText(frameTips, textX, textY, textPaint);
            // 恢复画布状态
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        // While not editable every event returns false, so the rest of the gesture is not
        // delivered here. A qualifying tap only switches edit mode on, and dragging starts with
        // the next touch.
        if (!isOperable) {
            if (enableEditOperable) {
                if (isInsideRect(touchX, touchY) && event.getAction() == MotionEvent.ACTION_DOWN) {
                    isOperable = true;
                    operableButtonSize = OPERABLE_BUTTON_SIZE;
                    rectStrokeColor = getContext().getResources().getColor(R.color.c_white);
                    rectStrokeWidth = ScreenUtils.dp2px(1);
                    invalidate();
                }
            }
            return false;
        }

        switch (event.getAction()) {
            // Hit order is close, then resize, then body. The handle tests use circles that reach
            // beyond the rect, so a touch near those corners picks a handle over a drag.
            case MotionEvent.ACTION_DOWN:
                // 如果是关闭按钮
                if (isInsideCloseButton(touchX, touchY)) {
                    if (onCloseFrameListener != null) {
                        onCloseFrameListener.close();
                    }
                    return true;
                } else if (isInsideResizeButton(touchX, touchY)) {
                    isResizing = true;
                    lastTouchX = touchX;
                    lastTouchY = touchY;
                } else if (isInsideRect(touchX, touchY)) {
                    isDragging = true;
                    lastTouchX = touchX;
                    lastTouchY = touchY;
                } else if (isOperable) {
                    // A tap outside the frame leaves edit mode only when enableEditOperable is
                    // set. Either way the event is consumed below.
                    if (enableEditOperable) {
                        // 点击矩形框外区域退出编辑状态
                        isOperable = false;
                        invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (isResizing) {
                    Logger.d(TAG, "touchX" + touchX);
                    // Deltas are measured from the previous event, and lastTouch follows the
                    // finger even when the rect was clamped. So after pushing against an edge, the
                    // rect moves back as soon as the finger reverses.
                    float deltaX = touchX - lastTouchX;
                    float deltaY = touchY - lastTouchY;
                    resizeRect(deltaX, deltaY);
                    lastTouchX = touchX;
                    lastTouchY = touchY;
                    invalidate();
                } else if (isDragging) {
                    float deltaX = touchX - lastTouchX;
                    float deltaY = touchY - lastTouchY;
                    moveRect(deltaX, deltaY);
                    lastTouchX = touchX;
                    lastTouchY = touchY;
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                isResizing = false;
                break;
            default:
                break;
        }
        // Every event is consumed while editable, including a down outside the frame.
        return true;
    }

    /**
     * All four edges shift by the same delta, and each clamp shifts both opposite edges, so the
     * size is kept. For example, with screenWidth 1080, left 900, right 1050 and deltaX +60,
     * newRight 1110 is 30 over, which gives left 930 and right 1080.
     */
    private void moveRect(float deltaX, float deltaY) {
        float newLeft = rect.left + deltaX;
        float newTop = rect.top + deltaY;
        float newRight = rect.right + deltaX;
        float newBottom = rect.bottom + deltaY;

        // 左边界
        if (newLeft < 0) {
            newRight += (0 - newLeft);
            newLeft = 0;
        }

        // 上边界
        if (newTop < 0) {
            newBottom += (0 - newTop);
            newTop = 0;
        }

        // 右边界
        if (newRight + 0 > screenWidth) {
            newLeft -= (newRight + 0 - screenWidth);
            newRight -= (newRight + 0 - screenWidth);
        }

        // 下边界
        if (newBottom + 0 > screenHeight) {
            newTop -= (newBottom + 0 - screenHeight);
            newBottom -= (newBottom + 0 - screenHeight);
        }
        rect.set(newLeft, newTop, newRight, newBottom);
    }

    /**
     * The top edge is never moved. Portrait drags the right edge, to match the bottom-right
     * handle. Landscape drags the left edge, to match the bottom-left handle, and keeps it at
     * least one handle size left of right. For example, left 100, right 400, size 66 and dX +300
     * give min(400, 334) = 334. Edges are then clamped to the parent.
     */
    private void resizeRect(float dX, float dY) {
        float newRight;
        float newBottom;
        float newTop;
        float newLeft;
        newBottom = rect.bottom;
        newTop = rect.top;
        newRight = rect.right;
        newLeft = rect.left;

        if (mCurrentScreenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            newRight += dX;
        } else {
            newLeft = Math.min(newLeft + dX, newRight - operableButtonSize);
        }
        newBottom += dY;


        // 防止缩放超出屏幕
        if (newRight > screenWidth) {
            newRight = screenWidth; // 右侧限制
        }

        if (newBottom > screenHeight) {
            newBottom = screenHeight; // 底部限制
        }

        if (newLeft < 0) {
            newLeft = 0; // 左侧限制
        }
        if (newTop < 0) {
            newTop = 0; // 顶部限制
        }
        if (newRight + 0 > screenWidth) {
            newRight = screenWidth - 0;
        }
        if (newBottom + 0 > screenHeight) {
            newBottom = screenHeight - 0;
        }

        // 确保缩放后的矩形不会过小
        newRight = Math.max(newRight, newLeft + operableButtonSize);
        // With the line above, this sets the minimum size by pushing right and bottom out. For
        // example, left 100, right 130 and size 66 give right 166.
        newBottom = Math.max(newBottom, newTop + operableButtonSize);

        rect.set(newLeft, newTop, newRight, newBottom);
    }

    private boolean isInsideRect(float touchX, float touchY) {
        return rect.contains(touchX, touchY);
    }

    /**
     * The radius is the full handle size, twice the drawn half-width. With 66px handles, a touch
     * 50px from the corner counts, even though it is outside the bitmap.
     */
    private boolean isInsideResizeButton(float touchX, float touchY) {
        if (mCurrentScreenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            return Math.hypot(touchX - rect.right, touchY - rect.bottom) <= operableButtonSize;
        } else {
            return Math.hypot(touchX - rect.left, touchY - rect.bottom) <= operableButtonSize;
        }
    }

    private boolean isInsideCloseButton(float touchX, float touchY) {
        if (mCurrentScreenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            return Math.hypot(touchX - rect.left, touchY - rect.top) <= operableButtonSize;
        } else {
            return Math.hypot(touchX - rect.right, touchY - rect.top) <= operableButtonSize;
        }
    }

    public float getRectLeft() {
        return rect.left;
    }

    public float getRectTop() {
        return rect.top;
    }

    /**
     * Width and height are derived from the edges. getRect returns a copy, so callers cannot
     * change the internal frame.
     */
    public float getRectWidth() {
        return rect.right - rect.left;
    }

    public float getRectHeight() {
        return rect.bottom - rect.top;
    }

    public RectF getRect() {
        return new RectF(rect);
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Only stores the values; nothing is recomputed or redrawn until initFrameOnSizeChanged runs,
     * which onSizeChanged does.
     */
    public void initParams(boolean isOperable,
                            boolean enableEditOperable,
                            String frameTips,
                            ZpbAuditSurveyCamParamsVo.FrameParams verticalFrame,
                            ZpbAuditSurveyCamParamsVo.FrameParams horizontalFrame) {
        this.isOperable = isOperable;
        this.enableEditOperable = enableEditOperable;
        this.frameTips = frameTips;
        this.verticalFrame = verticalFrame;
        this.horizontalFrame = horizontalFrame;
    }

    /**
     * Sets the handle size and border style for the current mode, then rebuilds rect from the
     * percentages for the current orientation. Any drag or resize the user made is lost.
     */
    public void initFrameOnSizeChanged() {
        if (isOperable) {
            operableButtonSize = OPERABLE_BUTTON_SIZE;
            rectStrokeColor = getContext().getResources().getColor(R.color.c_white);
            rectStrokeWidth = ScreenUtils.dp2px(1);
        } else {
            operableButtonSize = 0;
            rectStrokeColor = getContext().getResources().getColor(R.color.c_ffffff_40);
            rectStrokeWidth = ScreenUtils.dp2px(4);
        }
        if (mCurrentScreenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeToLandScapeFrame(mLandscapeMirrored);
        } else {
            changeToPortraitFrame();
        }
    }

    /**
     * Returns early, leaving rect, orientation and the mirror flag unchanged, when the parent size
     * is unknown or there are no landscape params.
     */
    public void changeToLandScapeFrame(boolean mLandscapeMirrored) {
        if (screenWidth == 0 || screenHeight == 0) {
            return;
        }
        if (horizontalFrame == null) {
            return;
        }
        float startXPercent = horizontalFrame.getStartXPercent(); // 0-100%
        float widthPercent = horizontalFrame.getWidthPercent();   // 0-100%
        float startYPercent = horizontalFrame.getStartYPercent(); // 0-100%
        float heightPercent = horizontalFrame.getHeightPercent(); // 0-100%
        // Reflects the frame horizontally: startX 10 and width 30 give 60, so the span 10–40%
        // becomes 60–90%.
        if (mLandscapeMirrored) {
            // 横屏反向时，起点要调整为：（100 - 起点宽度 - 当前宽度）
            startXPercent = 100 - startXPercent - widthPercent;
        }

        // Percentages scale the parent size. For example, screenWidth 1000, startX 60 and width 30
        // give left 600 and right 900.
        float left = screenWidth * (startXPercent / 100);
        float top = screenHeight * (startYPercent / 100);
        float right = left + screenWidth * (widthPercent / 100);
        float bottom = top + screenHeight * (heightPercent / 100);
        rect.set(left, top, right, bottom);
        this.mLandscapeMirrored = mLandscapeMirrored;
        mCurrentScreenOrientation = Configuration.ORIENTATION_LANDSCAPE;
        invalidate();
    }

    /**
     * Reapplies landscape using the stored mirror flag.
     */
    public void changeToLandScapeFrame() {
        changeToLandScapeFrame(mLandscapeMirrored);
    }

    public void changeToPortraitFrame() {
        if (screenWidth == 0 || screenHeight == 0) {
            return;
        }
        if (verticalFrame == null) {
            return;
        }
        float startXPercent = verticalFrame.getStartXPercent(); // 0-100%
        float widthPercent = verticalFrame.getWidthPercent();   // 0-100%
        float startYPercent = verticalFrame.getStartYPercent(); // 0-100%
        float heightPercent = verticalFrame.getHeightPercent(); // 0-100%
        // 计算实际像素值
        float left = screenWidth * (startXPercent / 100);
        float top = screenHeight * (startYPercent / 100);
        float right = left + screenWidth * (widthPercent / 100);
        float bottom = top + screenHeight * (heightPercent / 100);
        rect.set(left, top, right, bottom);
        // Portrait has no mirrored form, so the flag is reset. A later parameterless landscape
        // call then starts unmirrored.
        mLandscapeMirrored = false;
        mCurrentScreenOrientation = Configuration.ORIENTATION_PORTRAIT;
        invalidate();
    }

    /**
     * The listener is called on a down on the close handle; the view does not hide itself.
     */
    public void setCloseListener(OnCloseFrameListener onCloseFrameListener) {
        this.onCloseFrameListener = onCloseFrameListener;
    }


}
