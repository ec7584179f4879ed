package com.dortefen.hrg.minicard.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dortefen.hrg.minicard.XMINICard
import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.beans.MINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.configs.MINICardConfigCachePool
import com.dortefen.hrg.minicard.utils.MINICardRecyclePool
import com.dortefen.hrg.minicard.utils.XMINICardLog
import com.dortefen.hrg.minicard.utils.XMINICardScope
import com.dortefen.hrg.minicard.utils.get
import com.dortefen.hrg.minicard.utils.set
import com.google.gson.Gson
import org.json.JSONObject
import java.lang.reflect.ParameterizedType

/**
 * 渲染引擎：把 JSON 模板（cardType 决定卡片类型，children 为子模板）解析为卡片树，
 * 按 cardName 复用空闲卡片
 */
internal class MINICardRenderEngine(
    private val recyclePool: MINICardRecyclePool = MINICardRecyclePool(DEFAULT_POOL_CAPACITY),
    override val sceneId: String
) : IMINICardRenderEngine, XMINICardScope {

    override fun render(
        context: Context,
        container: ViewGroup,
        cardName: String,
        template: MINICardDataWrapper,
        useCache: Boolean
    ): MINICard<out MINICardTemplate, out View>? {
        if (useCache && cardName.isNotEmpty()) {
            recyclePool[cardName]?.let {
                @Suppress("UNCHECKED_CAST")
                return it as MINICard<out MINICardTemplate, out View>
            }
        }
        val card = createCardTree(context, container, cardName, template) ?: return null
        if (useCache && cardName.isNotEmpty()) {
            recyclePool[cardName] = card
        }
        return card
    }

    override fun render(
        context: Context,
        container: ViewGroup,
        cardName: String,
        useCache: Boolean
    ): MINICard<out MINICardTemplate, out View>? {
        if (useCache && cardName.isNotEmpty()) {
            recyclePool[cardName]?.let {
                @Suppress("UNCHECKED_CAST")
                return it as MINICard<out MINICardTemplate, out View>
            }
        }
        val template = loadTemplate(context, cardName) ?: return null
        return render(context, container, cardName, template, useCache)
    }

    override fun renderOffScreenCache(
        context: Context,
        container: ViewGroup,
        cardName: String
    ): MINICard<out MINICardTemplate, out View>? {
        val template = loadTemplate(context, cardName) ?: return null
        return renderOffScreenCache(context, container, cardName, template)
    }

    /**
     * 预先渲染一张卡片放入重用池，之后同名的 render 可直接取用
     */
    override fun renderOffScreenCache(
        context: Context,
        container: ViewGroup,
        cardName: String,
        template: MINICardDataWrapper
    ): MINICard<out MINICardTemplate, out View>? {
        val card = createCardTree(context, container, cardName, template) ?: return null
        if (cardName.isNotEmpty()) {
            recyclePool[cardName] = card
        }
        return card
    }

    override fun getRecyclePool(): MINICardRecyclePool = recyclePool

    override fun getConfigPool(): MINICardConfigCachePool = XMINICard.getConfigCachePool(sceneId)

    override fun release() {
        recyclePool.clear()
    }

    private fun loadTemplate(context: Context, cardName: String): MINICardDataWrapper? {
        val template = getConfigPool().getTemplate(context, cardName)
        if (template == null) {
            XMINICardLog.e("[RENDER] 模板不存在：$cardName (sceneId = $sceneId)")
        }
        return template
    }

    private fun createCardTree(
        context: Context,
        container: ViewGroup,
        cardName: String,
        template: MINICardDataWrapper
    ): MINICard<out MINICardTemplate, out View>? {
        val node = template.originData ?: return null
        return XMINICard.runWithCollectTime(
            lock = this,
            engine = this,
            stageName = { cost -> "[RENDER] 模板[$cardName]创建耗时：${cost}毫秒" },
            mapPerformanceData = { cost -> mapOf("render" to cost.toString(), "cardName" to cardName) }
        ) {
            createCard(context, container, node, null)
        }
    }

    private fun createCard(
        context: Context,
        container: ViewGroup?,
        node: JSONObject,
        parent: MINICard<*, *>?
    ): MINICard<out MINICardTemplate, out View>? {
        val cardType = node.optString(KEY_CARD_TYPE)
        val cardCls = XMINICard.cardRegistry[cardType]
        if (cardCls == null) {
            XMINICardLog.e("[RENDER] 未注册的卡片类型：$cardType")
            return null
        }
        val templateCls = findTemplateClass(cardCls)
        val card = try {
            @Suppress("UNCHECKED_CAST")
            val created = cardCls.getDeclaredConstructor().apply { isAccessible = true }
                .newInstance() as MINICard<MINICardTemplate, View>
            created.setRenderedEngine(this)
            created.render(context, container, gson.fromJson(node.toString(), templateCls))
            created
        } catch (e: Exception) {
            XMINICardLog.exception(e)
            return null
        }
        if (parent != null) {
            card.parent = parent
            parent.addChild(card)
        }

        val children = node.optJSONArray(KEY_CHILDREN) ?: return card
        val group = card.rootView as? ViewGroup
        for (i in 0 until children.length()) {
            val childNode = children.optJSONObject(i) ?: continue
            val child = createCard(context, group, childNode, card) ?: continue
            val childView = child.rootView ?: continue
            group?.addView(childView)
        }
        return card
    }

    /**
     * 卡片类声明的模板类型，即其父类泛型中第一个 MINICardTemplate 子类
     */
    private fun findTemplateClass(cardCls: Class<*>): Class<out MINICardTemplate> {
        var type = cardCls.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                val arg = type.actualTypeArguments.firstOrNull()
                if (arg is Class<*> && MINICardTemplate::class.java.isAssignableFrom(arg)) {
                    @Suppress("UNCHECKED_CAST")
                    return arg as Class<out MINICardTemplate>
                }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as? Class<*>)?.genericSuperclass
            }
        }
        return MINICardTemplate::class.java
    }

    companion object {
        private const val DEFAULT_POOL_CAPACITY = 5
        private const val KEY_CARD_TYPE = "cardType"
        private const val KEY_CHILDREN = "children"
        private val gson = Gson()
    }
}
