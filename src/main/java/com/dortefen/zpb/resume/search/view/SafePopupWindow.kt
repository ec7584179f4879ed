/*
 * PopupWindow subclass whose two overridden show methods first detach contentView from any parent
 * it still has, then call the platform show. Exceptions from either step are caught and logged,
 * not thrown, so a failed show leaves the popup hidden without stopping the caller. The
 * constructors only forward to PopupWindow.
 */
package com.dortefen.zpb.resume.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dortefen.hrg.utils.log.Logger

//监听PopupWindow 在windows crash的时候不崩溃
class SafePopupWindow : PopupWindow {

    private val TAG = "SafePopupWindow"

    constructor() : super()
    constructor(width: Int, height: Int) : super(width, height)
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(contentView: View?) : super(contentView)
    constructor(contentView: View?, width: Int, height: Int) : super(contentView, width, height)
    constructor(contentView: View?, width: Int, height: Int, focusable: Boolean) : super(contentView, width, height, focusable)

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        try {
            // A view can have only one parent, so a content view still attached elsewhere is
            // removed first to let the popup attach it again.
            this.contentView?.let {
                if (it.parent != null && it.parent is ViewGroup) {
                    (it.parent as ViewGroup).removeView(this.contentView)
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "showAsDropDown: ${e.message}")
        }
        // Kept in its own try so that a failure while detaching still lets the show go ahead.
        try {
            super.showAsDropDown(anchor, xoff, yoff, gravity)
        } catch (e: Exception) {
            Logger.d(TAG, "showAsDropDown: ${e.message}")
        }
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        try {
            // Same detaching step as in showAsDropDown, for the same reason.
            this.contentView?.let {
                if (it.parent != null && it.parent is ViewGroup) {
                    (it.parent as ViewGroup).removeView(this.contentView)
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "showAsDropDown: ${e.message}")
        }
        // Errors from the platform show are logged and dropped here too.
        try {
            super.showAtLocation(parent, gravity, x, y)
        } catch (e: Exception) {
            Logger.d(TAG, "showAsDropDown: ${e.message}")
        }
    }
}
