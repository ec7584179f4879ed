/*
 * Keeps card templates and styles in memory caches, in per-card files and in per-scene version
 * numbers, and refreshes them from the configs provider. initialize starts two background fetches,
 * one for templates and one for styles. Each fetch writes the returned entries to files, saves the
 * new version in LocalKV and reports through onConfigsLoaded or onStyleConfigsLoaded on the Main
 * dispatcher. getTemplate and getStyle serve reads: they try memory first, then the files through
 * XMINICardConfigManager. Any hit from a file is cached for later calls.
 */
package com.dortefen.hrg.minicard.configs

import android.content.Context

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.beans.MINICardStyle
import com.dortefen.hrg.minicard.beans.Result
import com.dortefen.hrg.minicard.beans.StyleConfigs
import com.dortefen.hrg.minicard.beans.TemplateConfigs
import com.dortefen.hrg.minicard.utils.FileUtils
import com.dortefen.hrg.minicard.utils.LocalKV
import com.dortefen.hrg.minicard.utils.MINICardFileHelper
import com.dortefen.hrg.minicard.utils.MINICardLRUCache
import com.dortefen.hrg.minicard.utils.XMINICardLog
import com.dortefen.hrg.minicard.utils.newCoroutineScope
import com.dortefen.hrg.minicard.utils.toJSONObject
import com.dortefen.hrg.minicard.utils.toMINICardDataWrapper

import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

class MINICardConfigCachePool(private val configsProvider: IConfigsProvider) {
    /**
     * Keyed by cardType and styleName joined with a NUL character; see getStyle.
     */
    private val styleCache = MINICardLRUCache<String, MINICardStyle?>(50)
    /**
     * Keyed by card name and holds raw template JSON rather than wrappers, so each hit builds a
     * new wrapper.
     */
    private val templateCache = MINICardLRUCache<String, JSONObject?>(10)
    private val coroutineScope = newCoroutineScope("XMINICard_configs_thread")

    /**
     * Read from LocalKV on every access, so the fetch after storeTemplates sends the version that
     * call just saved.
     */
    val templateVersion: String
        get() = LocalKV.getTemplateVersion(configsProvider.getSceneId())


    val styleVersion: String
        get() = LocalKV.getStyleVersion(configsProvider.getSceneId())

    /**
     * Both loads run on their own coroutines, so the style result may arrive before the template
     * result.
     */
    fun initialize(context: Context) {
        loadAllTemplates(context)
        loadStyles(context)
    }

    /**
     * Read when a result arrives rather than when initialize runs, so a listener set after
     * initialize still hears results that come in later.
     */
    var onConfigsLoaded: ((Boolean, TemplateConfigs?) -> Unit)? = null

    var onStyleConfigsLoaded: ((Boolean, StyleConfigs?) -> Unit)? = null

    /**
     * A null template is ignored, so it never replaces an entry already cached under that name.
     */
    fun putTemplateCache(cardName: String, template: JSONObject?) {
        if (template != null) {
            templateCache.put(cardName, template)
        }
    }

    /**
     * Entries with an empty name or empty data are kept out of memory here; storeTemplates skips
     * the same entries when it writes files.
     */
    fun putTemplateDiskCache(context: Context, templateConfig: TemplateConfigs?) {
        if (templateConfig != null) {
            templateConfig.templates?.forEach {
                val cardName = it?.cardName
                val data = it?.data
                if (!cardName.isNullOrEmpty() && !data.isNullOrEmpty()) {
                    templateCache.put(cardName, data.toJSONObject())
                }
            }
            storeTemplates(context, templateConfig)
        }
    }

    fun loadTemplateAsync(
        context: Context,
        cardName: String,
        onConfigsLoaded: (String, Boolean, TemplateConfigs?) -> Unit
    ): Job? {
        // Runs on the pool's own scope, which is named XMINICard_configs_thread.
        return loadTemplateAsync(context, coroutineScope, cardName, onConfigsLoaded)
    }

    fun loadTemplateAsync(
        context: Context,
        coroutineScope: CoroutineScope,
        cardName: String,
        onConfigsLoaded: (String, Boolean, TemplateConfigs?) -> Unit
    ): Job? {
        // Without an application context, the callback fires at once on the caller's thread with
        // false, and no job is started.
        if (context.applicationContext == null) {
            onConfigsLoaded.invoke(cardName, false, null)
            return null
        }
        return coroutineScope.launch(Dispatchers.IO) {
            // loadTemplate runs on IO, and the result is dispatched again on the same scope so the
            // caller's callback runs on Main.
            loadTemplate(context, cardName) { name, status, configs ->
                coroutineScope.launch(Dispatchers.Main) {
                    onConfigsLoaded.invoke(name, status, configs)
                }
            }
        }
    }

    /**
     * Only memory is cleared; files and stored versions remain, so later lookups reload from disk.
     */
    fun clearMemoryCache() {
        templateCache.clear()
        styleCache.clear()
        XMINICardLog.d("清理模板配置缓存！")
    }

    private fun loadAllTemplates(context: Context) {
        // getTemplate returns null for an empty name unless an entry sits under the empty key, so
        // this call normally reaches the provider.
        loadTemplateAsync(context, "") { _, status, configs ->
            onConfigsLoaded?.invoke(status, configs)
        }
    }

    private fun loadTemplate(
        context: Context,
        cardName: String,
        callback: (String, Boolean, TemplateConfigs?) -> Unit
    ) {
        // On a local hit the callback reports true with null configs, so a caller cannot treat
        // null configs as a failure.
        getTemplate(context, cardName)?.let {
            callback.invoke(cardName, true, null)
            return
        }
        // The provider's callback thread is not set here, and storeTemplates does its file writes
        // on whatever thread that is.
        configsProvider.getTemplateConfigs(
            cardName,
            templateVersion,
            object : IConfigsProvider.ICallback<TemplateConfigs> {
                override fun onCompleted(result: Result<TemplateConfigs>) {
                    if (result.data == null) {
                        callback.invoke(cardName, false, null)
                        XMINICardLog.d("模板数据为空，code = ${result.code}")
                        return
                    }
                    // 存储服务端模板
                    val res = storeTemplates(context, result.data)
                    XMINICardLog.d("模板${cardName}加载完成：${res}")
                    // res is false only when the response has no template list; skipped entries
                    // still give true.
                    callback.invoke(cardName, res, result.data)
                }
            })
    }


    private fun loadStyles(context: Context) {
        // The provider is copied into a local value that the coroutine and callback capture.
        val configsProvider = this.configsProvider
        coroutineScope.launch(Dispatchers.IO) {
            XMINICardLog.d("开始加载服务端样式文件~~~~")
            // styleVersion is read on the IO thread when the coroutine starts, not when loadStyles
            // is called.
            configsProvider.getStyleConfigs(styleVersion,
                object : IConfigsProvider.ICallback<StyleConfigs> {
                    override fun onCompleted(result: Result<StyleConfigs>) {
                        if (result.data == null) {
                            XMINICardLog.d("样式数据为空，code = ${result.code}")
                            coroutineScope.launch(Dispatchers.Main) {
                                onStyleConfigsLoaded?.invoke(false, null)
                            }
                            return
                        }
                        XMINICardLog.d("保存服务端样式文件~~~~")
                        // 存储服务端样式配置
                        val status = storeStyles(context, result.data)
                        // 回调样式加载状态
                        coroutineScope.launch(Dispatchers.Main) {
                            onStyleConfigsLoaded?.invoke(status, result.data)
                        }
                    }
                })
        }
    }


    /**
     * Each valid entry goes to its own file, and the version is saved only after the loop. If a
     * write throws, the exception propagates and the old version stays in place. A list of three
     * entries that all lack cardName writes no files but still saves the new version and returns
     * true.
     */
    private fun storeTemplates(context: Context, templateConfig: TemplateConfigs?): Boolean {
        val templates: List<TemplateConfigs.CardDataBean?>? = templateConfig?.templates
        if (templateConfig?.templates == null) {
            XMINICardLog.e("服务端返回模板数据为空，不保存！")
            return false
        }
        val len = templates!!.size
        val localVersion = LocalKV.getTemplateVersion(
            configsProvider.getSceneId()
        )
        XMINICardLog.d("当前模板配置的版本号：" + templateConfig!!.version + ", 本地缓存的模板配置版本号：" + localVersion)
        for (i in 0 until len) {
            val component = templates[i]
            val cardName = component?.cardName
            if (cardName.isNullOrEmpty()) {
                XMINICardLog.d("模板配置格式不合法：缺少cardName字段！（$component）")
                continue
            }
            val cardData = component?.data
            if (cardData.isNullOrEmpty()) {
                XMINICardLog.d("模板配置格式不合法：缺少data字段！（$component）")
                continue
            }
            val templateFile = MINICardFileHelper.getTemplateFile(context, cardName)
            FileUtils.writeString(FileOutputStream(templateFile), cardData)
            XMINICardLog.d("模板保存成功：" + cardName + " , 路径：" + templateFile!!.absolutePath)
        }
        LocalKV.setTemplateVersion(
            configsProvider.getSceneId(),
            templateConfig.version
        )
        return true
    }

    /**
     * styles must be JSON text that maps each cardType to an array. The JSONObject constructor
     * throws on malformed text, and nothing here catches it. For {"a":[...],"b":{}}, only a's file
     * is written because b is not an array.
     */
    private fun storeStyles(context: Context, styleConfigs: StyleConfigs?): Boolean {
        if (styleConfigs?.styles == null) {
            XMINICardLog.d("服务端样式文件为空！")
            return false
        }
        val localVersion = LocalKV.getStyleVersion(configsProvider.getSceneId())
        val styles: String = styleConfigs.styles
        val fullStyleObj = JSONObject(styles)
        val cardTypeArr = fullStyleObj.keys()
        while (cardTypeArr.hasNext()) {
            val cardType = cardTypeArr.next()
            if (cardType.isNullOrEmpty()) {
                continue
            }
            val styleObj = fullStyleObj.optJSONArray(cardType)
            if (styleObj == null) {
                continue
            }
            val styleFile = MINICardFileHelper.getStyleFile(
                context, cardType
            )
            XMINICardLog.d("保存样式：cardType = $cardType , 内容：\n $styleObj")
            FileUtils.writeString(
                FileOutputStream(styleFile), styleObj.toString()
            )
            XMINICardLog.d(
                "保存样式：cardType = $cardType , 路径：" + styleFile!!.absolutePath + " 完成"
            )
        }
        // 更新样式版本号
        XMINICardLog.d(
            "拉取服务端配置, 更新完成：当前样式配置版本号：" + styleConfigs.version + ", 本地缓存样式版本号：" + localVersion
        )
        LocalKV.setStyleVersion(
            configsProvider.getSceneId(),
            styleConfigs.version
        )
        return true
    }


    /**
     * The memory cache is keyed by cardType and styleName together. Callers receive a clone, never
     * the cached instance.
     */
    internal fun getStyle(
        context: Context,
        cardType: String,
        styleName: String
    ): MINICardStyle? {
        // An empty styleName returns null before any cache or file lookup.
        if (styleName.isEmpty()) {
            return null
        }
        // The NUL separator keeps "ab"+"c" and "a"+"bc" under different keys.
        val styleKey = "$cardType\u0000$styleName"
        styleCache.get(styleKey)?.let {
            XMINICardLog.d("[STYLE] 命中缓存 --- cardType = $cardType , styleName = $styleName")
            // A clone is returned, so a caller that changes it does not change the cached style.
            return it.clone()
        }
        XMINICardLog.d("[STYLE] 未命中缓存 --- cardType = $cardType , styleName = $styleName")
        // 加载服务端样式文件
        val styleFile = MINICardFileHelper.getStyleFile(context, cardType)
        XMINICardLog.d("加载服务端样式数据：styleName = $styleName")
        // The server-downloaded style file is tried first, and the app's built-in file only if
        // this gives no style.
        var style = styleFile?.let {
            XMINICardConfigManager.getStyleInternal(
                it,
                cardType,
                styleName
            )
        }
        // 如果获取服务端样式失败，从app内置样式文件中获取
        if (style == null) {
            XMINICardLog.d("加载服务端样式数据：styleName = $styleName 失败，尝试从内置样式文件中加载！")
            val builtinStyleFile = MINICardFileHelper.getBuiltinStyleFile(context, cardType)
            style = builtinStyleFile?.let {
                XMINICardConfigManager.getStyleInternal(
                    it,
                    cardType,
                    styleName
                )
            }
        }
        if (style == null) {
            XMINICardLog.d("样式数据为空：cardType = $cardType， styleName: $styleName")
            return null
        }
        // cardType is set before caching, so the cached style and every clone of it carry it.
        style.miniCardType = cardType
        styleCache.put(styleKey, style)
        return style.clone()
    }


    internal fun getTemplate(context: Context, cardName: String): MINICardDataWrapper? {
        // The cache is checked before the empty-name test, so an entry stored under the empty key
        // can still be returned.
        val innerTemplate = templateCache.get(cardName)
        if (innerTemplate != null) {
            return innerTemplate.toMINICardDataWrapper()
        }
        if (cardName.isEmpty()) {
            return null
        }
        // On a miss, the template is read from disk through the manager, and its originData JSON
        // is cached.
        val outerTemplate = XMINICardConfigManager.getTemplate(context, cardName)
        val originData = outerTemplate?.originData
        if (outerTemplate == null || originData == null) {
            return null
        }
        templateCache.put(cardName, originData)
        // The first call returns the manager's wrapper; later hits return a wrapper newly built
        // from the cached JSON.
        return outerTemplate
    }
}
