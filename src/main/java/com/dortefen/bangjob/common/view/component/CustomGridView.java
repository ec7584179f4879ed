/*
 * A grid view that can report touches landing on no item. With no listener set, the grid handles
 * touches on its own. With a listener set, such a touch still passes through the normal handling,
 * but the listener's result becomes the return value.
 */
package com.dortefen.bangjob.common.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dortefen.bangbang.uicomponents.IMGridView;

public class CustomGridView extends IMGridView{
    private OnTouchInvalidPositionListener mTouchInvalidPosListener;

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context) {
        super(context);
    }
    
    public void setOnTouchInvalidPositionListener(
            OnTouchInvalidPositionListener listener) {
       this.mTouchInvalidPosListener = listener;
    }
    
    public interface OnTouchInvalidPositionListener{

        /**
         * Receives the touch's masked action, such as ACTION_DOWN; the return value is what
         * onTouchEvent reports for that touch.
         */
        boolean onTouchInvalidPosition(int motionEvent);

       
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean retValue = true;
        if (mTouchInvalidPosListener == null) {
            retValue = super.onTouchEvent(event);
        } else {
            if (!isEnabled()) {
                // A disabled grid still consumes touches when it is clickable or long-clickable,
                // the same rule the platform View applies.
                return isClickable() || isLongClickable();
            }
            final int motionPosition = pointToPosition((int) event.getX(),
                    (int) event.getY());
            if (motionPosition == INVALID_POSITION) {
                super.onTouchEvent(event);
                retValue = mTouchInvalidPosListener
                        .onTouchInvalidPosition(event.getActionMasked());
            } else {
                retValue = super.onTouchEvent(event);
            }
        }
        return retValue;
    }
    
}
