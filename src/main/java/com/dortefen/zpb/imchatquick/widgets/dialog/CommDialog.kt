/*
 * Shows a TextView with the given text, or hides it when the text is null or empty; a null
 * receiver does nothing.
 */
package com.dortefen.zpb.imchatquick.widgets.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView

fun TextView?.setTextVisiable(text: String?) {
    if (this == null) return
    if (TextUtils.isEmpty(text)) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
        this.text = text
    }
}
