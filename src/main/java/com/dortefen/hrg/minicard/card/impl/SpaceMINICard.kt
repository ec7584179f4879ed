/*
 * Provides a spacer card whose view is a bare LifecycleView. It overrides nothing except the type
 * and the view, so all other behaviour comes from MINICard.
 */
package com.dortefen.hrg.minicard.card.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dortefen.hrg.minicard.beans.SpaceMINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.view.lifecycle.LifecycleView

class SpaceMINICard : MINICard<SpaceMINICardTemplate, View>() {

    override var cardType: String = "space"

    override fun onCreateCardView(context: Context, parent: ViewGroup?): View {
        return LifecycleView(context)
    }
}
