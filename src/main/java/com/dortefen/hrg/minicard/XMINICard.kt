/*
 * Holds the card SDK's process-wide state in one object: a registry from card type string to card
 * class, the current init config, and per-scene config cache pools. initialize must run first,
 * because it stores the application context and config, sets up logging, registers the built-in
 * card types, warms up expression handling and starts the config manager. getConfigCachePool
 * builds a pool per scene on first use from the configured data source with a matching scene id.
 * When no source matches, it falls back to one shared pool backed by DefaultProvider.
 * releaseGlobal drops the per-scene pools and the data binding cache.
 */
package com.dortefen.hrg.minicard

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.dortefen.hrg.minicard.beans.InitializeConfigs
import com.dortefen.hrg.minicard.beans.MINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.card.impl.FlowMINICard
import com.dortefen.hrg.minicard.card.impl.FrameMINICard
import com.dortefen.hrg.minicard.card.impl.GridRecyclerMINICard
import com.dortefen.hrg.minicard.card.impl.GroupMINICard
import com.dortefen.hrg.minicard.card.impl.ImageMINCard
import com.dortefen.hrg.minicard.card.impl.IncludeMINICard
import com.dortefen.hrg.minicard.card.impl.LottieMINICard
import com.dortefen.hrg.minicard.card.impl.NormalTextMINICard
import com.dortefen.hrg.minicard.card.impl.RichTextMINICard
import com.dortefen.hrg.minicard.card.impl.SpaceMINICard
import com.dortefen.hrg.minicard.card.value.DataBindingCache
import com.dortefen.hrg.minicard.card.value.expression.XMINICardExpressionDelegate
import com.dortefen.hrg.minicard.configs.DefaultProvider
import com.dortefen.hrg.minicard.configs.MINICardConfigCachePool
import com.dortefen.hrg.minicard.configs.XMINICardConfigManager
import com.dortefen.hrg.minicard.env.MINICardEnvProperties
import com.dortefen.hrg.minicard.render.IMINICardRenderEngine
import com.dortefen.hrg.minicard.render.MINICardRenderEngine
import com.dortefen.hrg.minicard.utils.MINICardRecyclePool
import com.dortefen.hrg.minicard.utils.SafeConcurrentHashMap
import com.dortefen.hrg.minicard.utils.XMINICardLog
import com.dortefen.hrg.minicard.utils.XMINICardScope

/**
 * 小卡SDK对外接口与配置
 *
 */
object XMINICard : XMINICardScope {

    /**
     * A plain HashMap, so register overwrites an existing type: registering a custom class under a
     * built-in name before initialize is undone when initialize re-registers the built-ins.
     */
    private val cardRegistryInternal = HashMap<String, Class<out MINICard<out MINICardTemplate, out View>>>()
    /**
     * Replaced as a whole by initialize; until then it is a default instance.
     */
    internal var config: InitializeConfigs = InitializeConfigs()
        private set

    val globalEnv: MINICardEnvProperties = MINICardEnvProperties.getGlobal()
    /**
     * Filled on demand by getConfigCachePool and emptied by releaseGlobal.
     */
    private val configCachePool = SafeConcurrentHashMap<String, MINICardConfigCachePool>()
    /**
     * Kept outside configCachePool, so releaseGlobal leaves it in place; it serves every scene
     * with no matching data source.
     */
    private val GLOBAL_CONFIG_CACHE_POOL: MINICardConfigCachePool =
        MINICardConfigCachePool(DefaultProvider()) // 默认 Provider 兜底

    /**
     * A read-only view of the same map, so later register calls show up through it.
     */
    internal val cardRegistry: Map<String, Class<out MINICard<out MINICardTemplate, out View>>>
        get() = cardRegistryInternal

    /**
     * The setter writes into the current config, so a value set before initialize is overwritten
     * by the new config's flag.
     */
    var isDebug: Boolean
        get() = config.isDebug
        set(value) {
            config.isDebug = value
            XMINICardLog.isDebug = config.isDebug
        }

    @JvmStatic
    fun initialize(context: Context, config: InitializeConfigs) {
        // The file-level appContext holds the application context rather than the context passed
        // in.
        appContext = context.applicationContext
        this.config = config
        XMINICardLog.isDebug = config.isDebug
        // The logger is replaced only when the config supplies one; otherwise the current logger
        // stays.
        config.logger?.let {
            XMINICardLog.logger = it
        }
        XMINICardLog.d("--- XMINICard SDK初始化，SDK版本：7.0.6 ---")

        register("group", GroupMINICard::class.java)
        register("text", NormalTextMINICard::class.java)
        register("space", SpaceMINICard::class.java)
        register("image", ImageMINCard::class.java)
        register("grid", GridRecyclerMINICard::class.java)
        register("richText", RichTextMINICard::class.java)
        register("flow", FlowMINICard::class.java)
        register("include", IncludeMINICard::class.java)
        register("lottie", LottieMINICard::class.java)
        register("stack", FrameMINICard::class.java)

        // 预初始化表达式处理类
        XMINICardExpressionDelegate.helloXExpression()
        XMINICardConfigManager.initialize(context)
    }

    @JvmStatic
    fun createMINICardRenderEngine(recyclePool: MINICardRecyclePool, sceneId: String): IMINICardRenderEngine {
        return MINICardRenderEngine(recyclePool, sceneId)
    }

    @JvmStatic
    fun createMINICardRenderEngine(sceneId: String): IMINICardRenderEngine {
        return MINICardRenderEngine(sceneId = sceneId)
    }

    /**
     * The first data source whose scene id equals sceneId wins; TextUtils.equals also treats two
     * nulls as equal. With no match, it logs an error and returns null.
     */
    private fun createMINICardConfigCachePool(sceneId: String): MINICardConfigCachePool? {
        for (provider in config.configDataSourceList) {
            if (TextUtils.equals(sceneId, provider.getSceneId())) {
                return MINICardConfigCachePool(provider)
            }
        }
        XMINICardLog.e("未定义的 sceneId = $sceneId, 请检查是否注册了该场景下的数据源！")
        return null
    }

    @JvmStatic
    fun getConfigCachePool(sceneId: String): MINICardConfigCachePool {
        // Example: the first call for a scene with a matching source creates, caches and returns
        // its pool. An unknown scene is never cached, so each call rescans, logs again and gets
        // GLOBAL_CONFIG_CACHE_POOL.
        var configCachePool: MINICardConfigCachePool? = this.configCachePool[sceneId]
        if (configCachePool == null) {
            configCachePool = createMINICardConfigCachePool(sceneId)
            if (configCachePool != null) {
                this.configCachePool[sceneId] = configCachePool
                return configCachePool
            }
        }
        return configCachePool ?: GLOBAL_CONFIG_CACHE_POOL
    }

    @JvmStatic
    fun register(cardType: String, cardCls: Class<out MINICard<out MINICardTemplate, out View>>) {
        cardRegistryInternal[cardType] = cardCls
    }

    /**
     * 在 [lock] 上同步执行 [block]，并按配置统计耗时
     */
    @JvmName("runWithCollectTimeLocked")
    fun <T> runWithCollectTime(
        lock: Any,
        engine: IMINICardRenderEngine?,
        stageName: (Long) -> String,
        mapPerformanceData: ((Long) -> Map<String, String>)? = null,
        block: () -> T
    ): T = synchronized(lock) {
        // Holds lock for the whole block and hands timing to the runWithCollectTime form called on
        // lock; JvmName gives this wrapper its own JVM name.
        lock.runWithCollectTime(engine, stageName, mapPerformanceData, block)
    }

    @JvmStatic
    fun releaseGlobal() {
        // The next getConfigCachePool call rebuilds pools from the data sources; the registry and
        // config are untouched.
        configCachePool.clear()
        DataBindingCache.release()
    }
}
