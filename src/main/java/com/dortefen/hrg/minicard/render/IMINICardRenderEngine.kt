/*
 * Declares the render engine contract for one scene: the render overloads build a MINICard for a
 * named card inside a container, with or without a data wrapper, taking a useCache flag that
 * defaults to true. The renderOffScreenCache overloads take the same inputs without that flag. The
 * engine also exposes its recycle pool and config cache pool, and a release call.
 */
package com.dortefen.hrg.minicard.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.beans.MINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.configs.MINICardConfigCachePool
import com.dortefen.hrg.minicard.utils.MINICardRecyclePool

/**
 *  渲染引擎接口
 */
interface IMINICardRenderEngine {

    val sceneId: String

    
    /**
     * The return type is nullable, so callers must handle the case where no card is produced.
     */
    fun render(
        context: Context,
        container: ViewGroup,
        cardName: String,
        template: MINICardDataWrapper,
        useCache: Boolean = true
    ): MINICard<out MINICardTemplate, out View>?

    
    fun render(
        context: Context,
        container: ViewGroup,
        cardName: String,
        useCache: Boolean = true
    ): MINICard<out MINICardTemplate, out View>?

    
    fun renderOffScreenCache(
        context: Context,
        container: ViewGroup,
        cardName: String
    ): MINICard<out MINICardTemplate, out View>?

    
    fun renderOffScreenCache(
        context: Context,
        container: ViewGroup,
        cardName: String,
        template: MINICardDataWrapper
    ): MINICard<out MINICardTemplate, out View>?

    
    fun getRecyclePool(): MINICardRecyclePool

    
    fun getConfigPool(): MINICardConfigCachePool

    
    fun release()
}
