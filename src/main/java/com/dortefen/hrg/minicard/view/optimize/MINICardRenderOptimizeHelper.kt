/*
 * Keeps one rendered card per helper, binds data to it in two stages, and tracks one pending
 * real-time template load. A render returns the stored card when the requested name matches the
 * last rendered one; otherwise it asks the engine and stores the result. renderWithDefault shows a
 * default card while the template loads, then renders the loaded one through render, but only if
 * its callback is still the latest. bindData runs stage 1 on a worker thread, which then posts
 * stage 2 to the UI thread, and renderCallback fires at the end. release cancels pending work and
 * drops the callbacks.
 */
package com.dortefen.hrg.minicard.view.optimize

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.dortefen.hrg.minicard.XMINICard
import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.beans.MINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.render.IMINICardRenderEngine
import com.dortefen.hrg.minicard.utils.CancelableTask
import com.dortefen.hrg.minicard.utils.MINICardThreadPool
import com.dortefen.hrg.minicard.utils.XMINICardLog
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference

/**
 * 优化模板渲染与数据绑定操作
 */
class MINICardRenderOptimizeHelper(val renderEngine: IMINICardRenderEngine) {

    /**
     * Written by the render calls and read again inside the worker and UI tasks, hence Volatile;
     * only this class can set it.
     */
    @Volatile
    var card: MINICard<out MINICardTemplate, out View>? = null
        private set

    /**
     * 数据渲染回调
     */
    var renderCallback: IMINICardRenderCallback? = null

    /**
     * 实时加载模板回调
     */
    private var realtimeLoadCallbackRef: WeakReference<IMINICardRealtimeLoadCallback>? = null

    /**
     * 实时加载的job
     */
    private var realtimeLoadJob: Job? = null

    /**
     * Name of the last successful render; a failed render leaves it unchanged, and it pairs with
     * card for the cache check.
     */
    @Volatile
    private var lastCardName: String? = null

    @Volatile
    private var uiCancelableTask: CancelableTask? = null

    @Volatile
    private var workerCancelableTask: CancelableTask? = null

    //region render

    /**
     * 渲染模板
     */
    fun render(
        cardName: String, parent: ViewGroup, useCache: Boolean = true
    ): MINICard<out MINICardTemplate, out View>? {
        // Calling render("a") twice makes one engine call; the second returns the stored card and
        // ignores useCache.
        if (TextUtils.equals(lastCardName, cardName) && card != null) {
            return card
        }
        // card is overwritten before the null check, so a failed render clears the stored card
        // while lastCardName keeps the old name, and the next call with that name renders again.
        card = renderEngine.render(parent.context, parent, cardName, useCache)
        if (card == null) return null
        lastCardName = cardName
        return card
    }

    /**
     * 渲染模板
     */
    fun render(
        cardName: String,
        template: MINICardDataWrapper,
        parent: ViewGroup,
        useCache: Boolean = true
    ): MINICard<out MINICardTemplate, out View>? {
        // The match looks only at the name, so the same name with a different template returns the
        // stored card unchanged.
        if (TextUtils.equals(lastCardName, cardName) && card != null) {
            return card
        }
        card = renderEngine.render(parent.context, parent, cardName, template, useCache)
        if (card == null) return null
        lastCardName = cardName
        return card
    }

    /**
     * 渲染模板，如果模板不存在则使用默认渲染，后续加载完成后回调
     * @param loadedCallback 实时加载模板回调
     */
    fun renderWithDefault(
        cardName: String,
        defaultCardName: String,
        parent: ViewGroup,
        loadedCallback: IMINICardRealtimeLoadCallback,
    ): MINICard<out MINICardTemplate, out View>? {
        //记录本次请求的回调，加载完成时用于校验
        // Recorded before the render below, so a card found at once also ends an earlier call's
        // pending load.
        realtimeLoadCallbackRef = WeakReference(loadedCallback)

        // A miss here leaves card null, so bindData does nothing until the real-time load renders
        // the requested card.
        val card = render(cardName, parent)
        if (card != null) return card

        //先渲染默认页面
        val defaultCard = renderEngine.render(parent.context, parent, defaultCardName)

        //异步加载模板
        realtimeLoadJob = renderEngine.getConfigPool().loadTemplateAsync(
            parent.context,
            cardName
        ) { realtimeLoadedCardName, success, _ ->

            //只有当前container里渲染的callback和真正调用的callback相同时才回调出去
            if (realtimeLoadCallbackRef?.get() != loadedCallback) {
                // A later renderWithDefault replaces the reference, and release clears it, so
                // older loads end here, before they can replace the stored card.
                XMINICardLog.d("MINICardRenderOptimizeHelper#当前CALLBACK和上次请求时传入的CALLBACK不一致，所以丢弃！")
                return@loadTemplateAsync
            }

            // Going through render updates card and lastCardName; a failed load can still yield
            // null here, which is passed on.
            val card = this.render(realtimeLoadedCardName, parent)

            XMINICardLog.d("MINICardRenderOptimizeHelper#实时加载成功：${cardName} !!!!!")
            // The result code follows the loader's success flag, not whether card is null.
            loadedCallback.onCardLoaded(
                realtimeLoadedCardName,
                card,
                if (success) IMINICardRealtimeLoadCallback.RESULT_OK else IMINICardRealtimeLoadCallback.RESULT_LOAD_FAILED,
            )
        }

        return defaultCard
    }
    //endregion

    /**
     * 数据映射拆分为两个部分
     * 异步线程：表达式求值
     * 主线程：数据绑定
     */
    fun bindData(data: MINICardDataWrapper, deep: Int = 0) {
        // Cancelling first lets a newer call take over from an earlier binding that has not
        // finished.
        workerCancelableTask?.cancel(); uiCancelableTask?.cancel()
        // With no card, nothing is posted and the tasks just cancelled are not replaced.
        card ?: return; // 如果没有渲染好就不做数据映射
        workerCancelableTask = MINICardThreadPool.postAsync(
            "MINICardRenderOptimizeHelper#bindData#${data}",
            Runnable {
                XMINICard.runWithCollectTime(
                    lock = this,
                    engine = renderEngine,
                    stageName = { cost ->
                        "[RENDER] 异步渲染模板[${Thread.currentThread().name}]-模板[$lastCardName]表达式解析耗时：${cost}毫秒"
                    },
                    mapPerformanceData = { cost ->
                        mapOf(
                            "optimizeRenderDataMapping" to cost.toString(), "cardName" to lastCardName.orEmpty()
                        )
                    }
                ) {
                    // card is read inside the task, so a card replaced by a render in the meantime
                    // receives the data.
                    card?.setDataTraversal(data, 1, deep)
                    // Posting stage 2 from here means it starts only after stage 1 has finished
                    // for the same data and deep.
                    onDataMappingEnd(data, deep)
                }
            },
        )
    }

    /**
     * Stores the UI task so a later bindData or release can cancel it.
     */
    private fun onDataMappingEnd(data: MINICardDataWrapper, deep: Int) {
        uiCancelableTask = MINICardThreadPool.postOnUI(
            "MINICardRenderOptimizeHelper#bindData#${data}",
            Runnable {
                XMINICard.runWithCollectTime(
                    lock = this,
                    engine = renderEngine,
                    stageName = { cost ->
                        "[RENDER] 主线程渲染模板[${Thread.currentThread().name}]-模板[$lastCardName]数据绑定耗时：${cost}毫秒"
                    },
                    mapPerformanceData = { cost ->
                        mapOf(
                            "optimizeRenderDataBind" to cost.toString(), "cardName" to lastCardName.orEmpty()
                        )
                    }
                ) {
                    card?.setDataTraversal(data, 2, deep)
                    // renderCallback fires only when a card is present, after stage 2 on the UI
                    // thread.
                    card?.let { card ->
                        renderCallback?.onRenderCompleted(card, data)
                    }
                }
            },
        )
    }

    //region release
    fun release() {
        // card and lastCardName are kept, so a render with the same name still returns the stored
        // card after release.
        workerCancelableTask?.cancel()
        uiCancelableTask?.cancel()
        realtimeLoadJob?.cancel()
        realtimeLoadJob = null
        // A load still in flight then fails the callback check in renderWithDefault and drops its
        // result.
        realtimeLoadCallbackRef = null
        renderCallback = null
    }
    //endregion
}
