/*
 * Binds a plain text card. Text and visibility are set before the base class binds, and the font
 * style is applied on top of the common style.
 */
package com.dortefen.hrg.minicard.card.impl

import android.text.TextUtils
import android.view.View
import com.dortefen.hrg.minicard.beans.TextMINICardTemplate
import com.dortefen.hrg.minicard.view.widget.MINICardTextView

/**
 *  普通文本组件
 */
class NormalTextMINICard : BaseTextMINICard<TextMINICardTemplate>() {

    override var cardType: String = "text"

    override fun onBindData(rootView: MINICardTextView, data: TextMINICardTemplate, deep: Int) {
        // Null or empty text hides the view; otherwise only the exact value "gone" hides it.
        if (TextUtils.isEmpty(data.text)){
            rootView.visibility = View.GONE
        }else{
            rootView.visibility = if (data.visibility != "gone"){ View.VISIBLE } else{ View.GONE }
            rootView.text = data.text
        }
        super.onBindData(rootView, data, deep)
    }

    override fun onBindCommonStyle(rootView: MINICardTextView, data: TextMINICardTemplate) {
        super.onBindCommonStyle(rootView, data)
        bindFontStyle(rootView, data)
    }



}
