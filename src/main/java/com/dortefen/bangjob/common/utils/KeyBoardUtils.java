/*
 * Hides the soft keyboard by setting the activity window's soft-input mode to always hidden; a
 * null activity is ignored.
 */
package com.dortefen.bangjob.common.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Desc: 键盘处理的common
 */
public class KeyBoardUtils {

	/**
	 * 隐藏系统键盘
	 * @param activity
	 */
	public static void cancelSoft(Activity activity) {
		if(activity != null){
			activity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}
}
