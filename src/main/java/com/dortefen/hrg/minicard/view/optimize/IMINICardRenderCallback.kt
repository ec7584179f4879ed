/*
 * Declares a single-method callback, run once data binding on a card finishes, receiving that card
 * and its bound data.
 */
package com.dortefen.hrg.minicard.view.optimize

import android.view.View
import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.beans.MINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard

fun interface IMINICardRenderCallback{

    /**
     * 渲染完成回调
     */
    fun onRenderCompleted(card: MINICard<out MINICardTemplate, out View>, data: MINICardDataWrapper)
}
