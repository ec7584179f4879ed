/*
 * Lays out every visible child inside a box given as percentages of this layout's size, centering
 * the child in that box. It can also let the user drag the first child and snap it to the left or
 * right side. setPosition and the touch listener write the same percent fields, which onMeasure
 * and onLayout read, so changes appear only after a layout pass.
 */
package com.dortefen.android.wrtckit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.android.wrtckit.util.WRTCEnvi;

public class PercentFrameLayout extends ViewGroup {

  /** This keeps the position on screen. */
  private float xPercent = 0f;
  /**
   * The percent fields default to a box at 0,0 covering 100 by 100, so children are centered in
   * the whole layout.
   */
  private float yPercent = 0f;
  private float widthPercent = 100f;
  private float heightPercent = 100f;

  public PercentFrameLayout(final Context context) {
    super(context);
  }

  public PercentFrameLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public PercentFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Only stores the values; the new box is used at the next layout pass, which this method does
   * not request.
   */
  public void setPosition(
      final float xPercent, final float yPercent, final float widthPercent, final float heightPercent) {
    this.xPercent = xPercent;
    this.yPercent = yPercent;
    this.widthPercent = widthPercent;
    this.heightPercent = heightPercent;
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    final int width = getDefaultSize(Integer.MAX_VALUE, widthMeasureSpec);
    final int height = getDefaultSize(Integer.MAX_VALUE, heightMeasureSpec);
    setMeasuredDimension(
        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

    // Children may be at most the box size: a width of 1000 px at widthPercent 25 gives AT_MOST
    // 250.
    final int childWidthMeasureSpec =
        MeasureSpec.makeMeasureSpec(
            (int) (width * widthPercent / 100f), MeasureSpec.AT_MOST);
    final int childHeightMeasureSpec =
        MeasureSpec.makeMeasureSpec(
            (int) (height * heightPercent / 100f), MeasureSpec.AT_MOST);
    for (int i = 0; i < getChildCount(); ++i) {
      final View child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
      }
    }
  }

  @Override
  protected void onLayout(
      final boolean changed, final int left, final int top, final int right, final int bottom) {
    final float width = right - left;
    final float expectedWidth = width * widthPercent / 100f;
    final float height = bottom - top;
    final float expectedHeight = height * heightPercent / 100f;

    final float expectedX = width * xPercent / 100f;
    final float expectedY = height * yPercent / 100f;

    for (int i = 0; i < getChildCount(); ++i) {
      final View child = getChildAt(i);
      if (child.getVisibility() != GONE) {

        final int childWidth = child.getMeasuredWidth();
        final int childHeight = child.getMeasuredHeight();

        // Example: width 1000, xPercent 72, widthPercent 25 and child width 200 give childLeft =
        // 720 + (250 - 200) / 2 = 745.
        final int childLeft = (int) (expectedX + (expectedWidth - childWidth) / 2f);
        final int childTop = (int) (expectedY + (expectedHeight - childHeight) / 2f);

        child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
      }
    }
  }

  private boolean draggable;

  public void setDraggable(boolean draggable) {
    this.draggable = draggable;
  }

  /**
   * The down position in the touched child's coordinates; moves are measured from it.
   */
  float lastX, lastY;

  /**
   * TouchGap 实际上就是 移动的距离平方,超过这个值才算移动
   */
  private boolean hasDragged;
  private int mTouchGap = WRTCEnvi.dp2px(3f);

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    if (getChildAt(0) == null) {
      return;
    }
    // Only the first child gets the drag listener; a layout without children has nothing to drag.
    getChildAt(0).setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {

        if (!draggable) {
          return false;
        }
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            lastX = event.getX();
            lastY = event.getY();
            break;
          case MotionEvent.ACTION_MOVE:
            // A move is ignored when either recorded coordinate is exactly 0.
            if (lastX == 0f || lastY == 0f) {
              return false;
            }
            final float dx = event.getX() - lastX;
            final float dy = event.getY() - lastY;
            // The finger's pixel offset becomes a percent offset: dx 50 on a 1000 px wide layout
            // adds 5 to xPercent.
            xPercent += dx / getWidth() * 100f;
            yPercent += dy / getHeight() * 100f;
            PercentFrameLayout.this.requestLayout();
            // hasDragged is set once a single move's squared distance exceeds mTouchGap, and it
            // decides whether the release snaps.
            if (dx * dx + dy * dy > mTouchGap) {
              hasDragged = true;
            }
            return false;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            if (hasDragged) {
              // On release after a drag, the box snaps to x 3 or x 72 depending on which half it
              // is in, and y is clamped to 3..72. For example, x 60 and y 90 become 72 and 72.
              if (xPercent > 50f) {
                xPercent = 72f;
              } else {
                xPercent = 3f;
              }

              if (yPercent > 72) {
                yPercent = 72f;
              }

              if (yPercent < 3) {
                yPercent = 3f;
              }
              PercentFrameLayout.this.requestLayout();
              hasDragged = false;
              // Consuming the release after a drag keeps the child from treating it as a click; a
              // release without a drag returns false.
              return true;
            }
            break;
        }
        return false;
      }
    });
  }

  @Override
  public boolean shouldDelayChildPressedState() {
    return false;
  }
}
