/*
 * Lets an image be dragged across the screen by touch while keeping it inside the display. init
 * reads the display size and installs a touch listener. From ACTION_DOWN the listener adds up the
 * finger's path, and once that path is long enough and a short delay has passed it calls moveView.
 * moveView clamps the new frame and applies it with layout. setHeaderHeight and setBottomHeight
 * supply the vertical offsets that moveView subtracts, and setMovable(false) lets touches pass
 * through unhandled.
 */
package com.dortefen.bangjob.common.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MovableImageView extends ImageView {
    public static final String TAG = "MovableImageView";

    /**
     * Raw screen coordinates of the touch-down point; lastPoint holds the previous event's
     * position so each move adds only its own step.
     */
    private PointF startPoint = new PointF(0, 0);  
    private PointF lastPoint = new PointF(0, 0);
    
    /**
     * Pixels of accumulated path before a gesture counts as a drag; LONG_CLICK_DELAY is the number
     * of milliseconds after touch-down before the view follows the finger.
     */
    private static final int MIN_MOVE_SPACE = 10;
    private static final int LONG_CLICK_DELAY = 100;
    
    private int mDisplayWidth;
    private int mDisplayHeight;
    
    private int mHeaderHeight;
    private int mBottomHeight;
    
    /**
     * pathLength, startTime and moving describe the current gesture and are reset on every
     * ACTION_DOWN.
     */
    private float pathLength = 0;
    private long startTime = 0;
    boolean moving = false;
    
    boolean movable = true;

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public MovableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    public MovableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public MovableImageView(Context context) {
        super(context);
        init();
    }
    
    public void setHeaderHeight(int headerHeight){
    	mHeaderHeight = headerHeight;
    }
    
    public void setBottomHeight(int bottomHeight){
    	mBottomHeight = bottomHeight;
    }
    
    private void init() {
        // Screen size in pixels, read once at construction; moveView uses it as the right and
        // lower bounds.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mDisplayWidth = dm.widthPixels;
        mDisplayHeight = dm.heightPixels;

        setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event to the view's own handling, so it still gets
                // ordinary clicks.
                if (!movable) {
                    return false;
                }

                switch (event.getAction()) {
                
                case MotionEvent.ACTION_DOWN: {
                   
                    startPoint.set(event.getRawX(), event.getRawY());
                    lastPoint.set(startPoint);
                    pathLength = 0;
                    startTime = System.currentTimeMillis();
                    moving = false;
                    break;
                }
                
                case MotionEvent.ACTION_MOVE: {
                    // This adds the step length since the previous event, so a finger resting in
                    // place adds nothing towards MIN_MOVE_SPACE.
                    pathLength = pathLength + spacing(new PointF(event.getRawX(), event.getRawY()), lastPoint);
                    lastPoint.set(event.getRawX(), event.getRawY());
                    // For example, two moves of 6 px each give a pathLength of 12, which exceeds
                    // 10, so the gesture becomes a drag.
                    moving = pathLength > MIN_MOVE_SPACE ;

                    // Both conditions must hold, so a fast flick within the first 100 ms never
                    // moves the view.
                    if (System.currentTimeMillis() - startTime >= LONG_CLICK_DELAY && moving) {
                        moveView((int) event.getRawX(), (int)event.getRawY());
                        
                        return true;
                    } 
                    
                    break;
                }
                
                case MotionEvent.ACTION_UP: {
                    
                    // Consuming an up that comes at least 100 ms after touch-down keeps it from
                    // the view's own touch handling, so a drag does not end in a click; shorter
                    // taps fall through.
                    if ((System.currentTimeMillis() - startTime) >= LONG_CLICK_DELAY) {
                        return true;
                    }
                    break;
                }
                
                default:
                    break;
                }

                // True while dragging, so moves that don't reposition the view are still consumed
                // once the path threshold is crossed.
                return moving;
            }
           
        });
    }
    
    /**
     * Straight-line distance between the two points, from the root of the sum of squared
     * differences.
     */
    private float spacing(PointF point1, PointF point2) {  

        float x = point1.x - point2.x;  
        float y = point1.y - point2.y;  
        return (float)Math.sqrt(x * x + y * y);  
    }  

    private void moveView(int rawX, int rawY) {
    	// Centres the view horizontally on the finger and puts its bottom edge at the finger's raw
    	// Y less the header height; e.g. width 100 and rawX 30 give left -20, which is then
    	// clamped to 0 and right 100.
    	int btnLeft = rawX - getWidth()/2;
    	int btnTop = rawY - getHeight() - mHeaderHeight;
        int btnRight = btnLeft + getWidth();
        int btnBottom = btnTop + getHeight();
        
        if (btnLeft <= 0){
            btnLeft = 0;
            btnRight = getWidth();
        }
        else if (btnRight >= mDisplayWidth){
            btnLeft = mDisplayWidth - getWidth();
            btnRight = mDisplayWidth;
        }
        
        // The top may sit up to 25 px above the parent's top edge but no higher.
        if (btnTop <= -25){
            btnTop = -25;
            btnBottom = btnTop + getHeight();
        }
        else if (btnBottom >= mDisplayHeight - mBottomHeight - mHeaderHeight){
            btnTop = mDisplayHeight - getHeight() - mBottomHeight - mHeaderHeight;
            btnBottom = mDisplayHeight - mBottomHeight - mHeaderHeight;
        }
        
        // Positions the view directly with the clamped frame, keeping its width and height.
        this.layout(btnLeft, btnTop, btnRight, btnBottom);  
    }
    
    private void moveViewWithFinger(View view, float rawX, float rawY) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams(); 
        
        if (rawX > mDisplayWidth - getWidth() / 2){
            layoutParams.rightMargin = 0;
        }
        else {
            layoutParams.leftMargin = (int)rawX - getWidth() / 2 > 0 ? (int)rawX - getWidth() / 2 : 0;
        }
        
        if (rawY > mDisplayHeight - getHeight() / 2){
            layoutParams.bottomMargin = 0;
        }
        else {
            layoutParams.topMargin = (int)rawY - getHeight() / 2 > 0 ? (int)rawY - getHeight() /2 : 0;
        }
        
        view.setLayoutParams(layoutParams);
    }
}
