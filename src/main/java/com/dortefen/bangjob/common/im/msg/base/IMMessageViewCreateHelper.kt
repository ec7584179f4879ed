/*
 * Wraps a chat message's content in a left or right bubble layout, chosen by isRight, and returns
 * the bubble root paired with the content. One overload inflates the content from a layout
 * resource, the other adds an existing view; both return null on null input or on any exception
 * thrown while building.
 */
package com.dortefen.bangjob.common.im.msg.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dortefen.bangjob.R

object IMMessageViewCreateHelper {
    @JvmStatic
    fun <T : View?> create(parent: ViewGroup?, contentLayoutRes: Int?, isRight: Boolean): Pair<View?, T>? {
        if (parent == null || contentLayoutRes == null) {
            return null
        }

        try {
            val rootView =
                LayoutInflater.from(parent.context).inflate(if (isRight) R.layout.layout_im_message_base_right else R.layout.layout_im_message_base_left, parent, false) as ViewGroup?
                    ?: return null

            val content = rootView.findViewById<ViewGroup>(R.id.im_message_content)
            // Because attachToRoot is true, inflate returns the im_message_content container
            // rather than the inflated layout's own root, and that container is what gets cast to
            // T.
            val contentView: View = LayoutInflater.from(parent.context).inflate(contentLayoutRes, content, true)
            return Pair(rootView, contentView as T)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun <T : View> create(parent: ViewGroup?, contentView: T?, isRight: Boolean): Pair<View?, T>? {
        if (parent == null || contentView == null) {
            return null
        }

        try {
            val rootView =
                LayoutInflater.from(parent.context).inflate(if (isRight) R.layout.layout_im_message_base_right else R.layout.layout_im_message_base_left, parent, false) as ViewGroup?
                    ?: return null

            val content = rootView.findViewById<FrameLayout>(R.id.im_message_content)
            // addView throws if contentView already has a parent; the catch below turns that into
            // a null result.
            content.addView(contentView)
            return Pair<View?, T>(rootView, contentView)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun <T : View?> findViewById(rootView: View?, id: Int): T? {
        // Yields null when rootView is null; otherwise whatever findViewById returns for id, cast
        // to T.
        rootView?.apply {
            return findViewById<T>(id)
        }
        return null
    }
}
