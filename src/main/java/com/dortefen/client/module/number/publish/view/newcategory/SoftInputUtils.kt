package com.dortefen.client.module.number.publish.view.newcategory

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * 按Activity当前焦点弹出、收起软键盘
 */
class SoftInputUtils {

    fun showSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
