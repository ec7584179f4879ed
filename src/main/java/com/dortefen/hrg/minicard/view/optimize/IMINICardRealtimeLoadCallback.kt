package com.dortefen.hrg.minicard.view.optimize

import android.view.View
import com.dortefen.hrg.minicard.beans.MINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard

/**
 * 模板实时加载回调
 */
interface IMINICardRealtimeLoadCallback {

    /**
     * Results passed to onCardLoaded. The card argument can be null even with RESULT_OK, because
     * rendering the loaded template can still fail.
     */
    companion object {
        /**
         * 模板加载成功
         */
        const val RESULT_OK = 0

        /**
         * 模板加载失败
         */
        const val RESULT_LOAD_FAILED = -1
    }

    /**
     * 模板加载完成
     * @param cardName 模板名称
     * @param card 渲染成功的Card对象
     * @param result RESULT_OK 加载成功, RESULT_LOAD_FAILED 加载失败
     */
    fun onCardLoaded(cardName: String, card: MINICard<out MINICardTemplate, out View>?, result: Int)
}
