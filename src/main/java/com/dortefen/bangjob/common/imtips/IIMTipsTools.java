package com.dortefen.bangjob.common.imtips;

import android.content.Context;
import android.view.View;

public interface IIMTipsTools {
	
	/**
	 * set the another layout that cover the source layout which are going to show tips view
	 * @param view
	 */
	void setAnotherLayout(View view);
	
	/**
	 * set the another layout that cover the source layout and set the root view of the tips layout
	 * @param view
	 * @param rootView
	 */
	void setAnotherLayout(View view, View rootView);
	
	/**
	 * set the another layout View id that cover the source layout and set the root view of the tips layout
	 * @param res
	 * @param rootView
	 */
	void setAnotherLayout(int res, View rootView);
	
	/**
	 * show or hide tips
	 * @param b
	 */
	void showTips(boolean b);
	
	/**
	 * set Tips view type, then show or hide tips
	 * @param b
	 * @param type
	 */
	void showTips(boolean b, IIMTipsType type);
	
	/**
	 * set Tips view type
	 * @param type
	 */
	void setTipsType(IIMTipsType type);
	
	/**
	 * set the Tips rootView
	 * @param rootView
	 */
	void setRootView(View rootView);
	
	/**
	 * set the tips text
	 * @param tipsString
	 */
	void setText(String tipsString);
	
	/**
	 * set the tips text
	 * @param resId
	 */
	void setText(int resId);
	
	void setContext(Context context);
	
}
