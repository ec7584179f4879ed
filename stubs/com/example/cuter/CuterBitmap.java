// Stand-in for an outside image-cropper view (com.example.cuter.CuterBitmap), no registry serves
// it: shows the picture fitted to the view under a fixed crop frame in the centre, lets the
// picture be dragged (setMovePic), and cuts out the part under the frame at the picture's own size.
package com.example.cuter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class CuterBitmap extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap source;
    private int bgColor = Color.TRANSPARENT;
    private int borderColor = Color.GRAY;
    private int borderSize = 2;
    private int borderW;
    private int borderH;
    private int roundColor = Color.BLACK;
    private int roundSize;
    private boolean zoom;
    private boolean movePic = true;
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;

    public CuterBitmap(Context context) {
        super(context);
    }

    public void setSource(String uri) {
        String path = uri != null && uri.startsWith("file://") ? uri.substring(7) : uri;
        source = path == null ? null : BitmapFactory.decodeFile(path);
        offsetX = offsetY = 0;
        invalidate();
    }

    public void setBgColor(int color) { bgColor = color; invalidate(); }
    public void setBorderColor(int color) { borderColor = color; invalidate(); }
    public void setBorderSize(int size) { borderSize = size; invalidate(); }
    public void setBorderWH(int w, int h) { borderW = w; borderH = h; invalidate(); }
    public void setRoundColor(int color) { roundColor = color; invalidate(); }
    public void setRoundSize(int size) { roundSize = size; invalidate(); }
    public void setZoom(boolean zoom) { this.zoom = zoom; }
    public void setMovePic(boolean movePic) { this.movePic = movePic; }

    /** Scale from picture pixels to view pixels: the picture fits the view. */
    private float scale() {
        if (source == null || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        return Math.min(getWidth() * 1f / source.getWidth(), getHeight() * 1f / source.getHeight());
    }

    private RectF pictureRect() {
        float s = scale();
        float w = source.getWidth() * s;
        float h = source.getHeight() * s;
        float left = (getWidth() - w) / 2 + offsetX;
        float top = (getHeight() - h) / 2 + offsetY;
        return new RectF(left, top, left + w, top + h);
    }

    private RectF frameRect() {
        float w = Math.min(borderW > 0 ? borderW : getWidth(), getWidth());
        float h = Math.min(borderH > 0 ? borderH : getHeight(), getHeight());
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        if (source == null) {
            return;
        }
        canvas.drawBitmap(source, null, pictureRect(), paint);
        RectF frame = frameRect();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(roundColor);
        paint.setAlpha(0x88);
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderSize);
        canvas.drawRoundRect(frame, roundSize, roundSize, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!movePic || source == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetX += event.getX() - lastX;
                offsetY += event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** The part of the picture under the frame, in picture pixels; null without a picture. */
    public Bitmap getBitmap() {
        if (source == null) {
            return null;
        }
        float s = scale();
        RectF pic = pictureRect();
        RectF frame = frameRect();
        int left = clamp((frame.left - pic.left) / s, source.getWidth());
        int top = clamp((frame.top - pic.top) / s, source.getHeight());
        int right = clamp((frame.right - pic.left) / s, source.getWidth());
        int bottom = clamp((frame.bottom - pic.top) / s, source.getHeight());
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }

    private static int clamp(float v, int max) {
        return (int) Math.max(0, Math.min(max, v));
    }
}
