package com.dortefen.hrg.minicard.card.impl

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dortefen.hrg.minicard.beans.FrameMINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard

/**
 * 层叠布局组件，子卡片按 gravityInParent 定位
 */
internal class FrameMINICard : MINICard<FrameMINICardTemplate, FrameLayout>() {

    override var cardType: String = "stack"

    override fun onCreateCardView(context: Context, parent: ViewGroup?): FrameLayout {
        return FrameLayout(context)
    }
}
