/*
 * Embeds another named card inside a LifecycleLinearLayout. onCreateCardView builds a
 * MINICardRenderOptimizeHelper from the render engine. Each onBindData clears the container,
 * renders the named card through that helper, and binds the template's parsed data source to it.
 * The container is hidden when rendering yields no card or there is no data source. Gesture
 * delegates set on this card are passed on to the helper's card.
 */
package com.dortefen.hrg.minicard.card.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.beans.IncludeMINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.card.gesture.IGestureHandler
import com.dortefen.hrg.minicard.card.value.expression.XMINICardExpressionDelegate
import com.dortefen.hrg.minicard.view.lifecycle.LifecycleLinearLayout
import com.dortefen.hrg.minicard.view.optimize.MINICardRenderOptimizeHelper

internal class IncludeMINICard : MINICard<IncludeMINICardTemplate, ViewGroup>() {

    private var optimizeHelper: MINICardRenderOptimizeHelper? = null

    override var cardType: String = "include"

    override fun onCreateCardView(context: Context, parent: ViewGroup?): ViewGroup {
        // Without a render engine the helper stays null, and onBindData returns before touching
        // the container.
        renderEngine?.let {
            optimizeHelper = MINICardRenderOptimizeHelper(it)
        }
        return LifecycleLinearLayout(context)
    }

    override fun onBindData(
        rootView: ViewGroup,
        data: IncludeMINICardTemplate,
        deep: Int
    ) {
        super.onBindData(rootView, data, deep)

        val cardName = data.includeCardName ?: return
        val helper = optimizeHelper ?: return

        // Old children are removed on every bind, so each bind renders the included card afresh
        // rather than reusing it.
        rootView.removeAllViews()
        val card = helper.render(cardName, rootView) ?: run {
            rootView.visibility = View.GONE
            return
        }
        rootView.visibility = View.VISIBLE
        // A plain placeholder View is added when the rendered card has no root view.
        rootView.addView(card.rootView ?: View(rootView.context))

        val srcDataWrapper = data.dataSourceParsed
        if (srcDataWrapper == null) {
            rootView.visibility = View.GONE
            return
        } else {
            rootView.visibility = View.VISIBLE
        }

        val mapping = data.dataBindMapping
        if (mapping != null) {
            mappingDataBind(srcDataWrapper, mapping)
        }

        // Chains the included data to this card's data and copies this card's "extend" value into
        // it before binding, so the included card sees both.
        srcDataWrapper.parent = this.data
        srcDataWrapper.setValueAt("extend", this.data?.getValueAt("extend"))
        helper.bindData(srcDataWrapper)
        gestureHandler?.let {
            card.setGestureDelegate(it)
        }
    }

    /**
     * Fills in only keys that are missing from the data. Each mapping value is evaluated as an
     * expression against that same data, and the result is stored under its key. A null result
     * leaves the key unset. Keys run in the map's insertion order, so a later expression can see a
     * value stored by an earlier one.
     */
    private fun mappingDataBind(data: MINICardDataWrapper, dataBindMapping: LinkedHashMap<String, String>) {
        dataBindMapping.keys.forEach { key ->
            if (data.getValueAt(key) == null) {
                val value = dataBindMapping[key]
                val result = XMINICardExpressionDelegate.invoke(value, data) ?: return@forEach
                data.setValueAt(key, result)
            }
        }
    }

    /**
     * Also forwards the delegate to the helper's card, so gestures on content that is already
     * included reach the same handler.
     */
    override fun setGestureDelegate(delegate: IGestureHandler) {
        super.setGestureDelegate(delegate)
        optimizeHelper?.let {
            it.card?.setGestureDelegate(delegate)
        }
    }
}
