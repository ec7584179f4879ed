/*
 * Sets a nullable TextView's text and shows it, or hides it for null or empty text; a null
 * receiver does nothing.
 */
@file:JvmName("PublishCommonDialogNewKt")

package com.dortefen.client.module.number.publish.view.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView

fun TextView?.setTextVisiable(text:String?){
    if (this==null){
        return
    }
    if (TextUtils.isEmpty(text)){
        this.visibility=View.GONE
    }else{
        this.visibility=View.VISIBLE
        this.text=text
    }
}
