/*
 * Intercepts every touch and hover event it sees. Both intercept methods still run the parent's
 * logic and then return true, so the layout's own handlers take the events and its children get no
 * touch or hover input of their own.
 */
package com.dortefen.bangjob.common.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dortefen.bangbang.uicomponents.IMRelativeLayout;

/**
 * another custom relative layout.
 */
public class CustomSettingAdapterLinearlayout extends IMRelativeLayout{

	public CustomSettingAdapterLinearlayout(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}
	
	public CustomSettingAdapterLinearlayout(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomSettingAdapterLinearlayout(Context context) {
		super(context);
	}
	
	 @Override
	 public boolean onInterceptHoverEvent(MotionEvent event) {
	        super.onInterceptHoverEvent(event);
	        return true;
	    }

	    @Override
	    public boolean onInterceptTouchEvent(MotionEvent ev) {
	        super.onInterceptTouchEvent(ev);
	        return true;
	    }
}
