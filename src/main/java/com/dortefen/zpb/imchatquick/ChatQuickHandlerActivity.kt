package com.dortefen.zpb.imchatquick

import android.text.TextUtils
import android.view.View
import android.widget.TextView

private fun TextView.getVText() = text

private fun TextView.setVText(value: CharSequence?) {
    // Hides the view when the text is null or empty.
    visibility = if (!TextUtils.isEmpty(value)) View.VISIBLE else View.GONE
    text = value
}
