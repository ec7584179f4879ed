/*
 * Copies card styles and templates bundled in the app assets into local files on a background
 * coroutine, then serves template and style lookups from those files. initialize runs the style
 * copy first and then the template copy in the same coroutine. getTemplate reads the externally
 * supplied template file first and falls back to the built-in copy, while putTemplate and
 * removeTemplate write and delete those files. Styles are stored as one JSON array per key and
 * resolved by name through getStyleInternal and getStyleByContent. Copying built-in styles is
 * gated by a version number kept in LocalKV.
 */
package com.dortefen.hrg.minicard.configs

import android.content.Context
import android.content.res.AssetManager
import android.text.TextUtils
import com.google.gson.Gson
import com.dortefen.hrg.minicard.XMINICard
import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.beans.BuiltinRes
import com.dortefen.hrg.minicard.beans.MINICardStyle
import com.dortefen.hrg.minicard.utils.FileUtils
import com.dortefen.hrg.minicard.utils.LocalKV
import com.dortefen.hrg.minicard.utils.MINICardFileHelper
import com.dortefen.hrg.minicard.utils.XMINICardLog
import com.dortefen.hrg.minicard.utils.newCoroutineScope
import com.dortefen.hrg.minicard.utils.toMINICardDataWrapper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

object XMINICardConfigManager {

    /**
     * One shared Gson instance, used by parseStyles to map each style object onto MINICardStyle.
     */
    private val gson: Gson = Gson()

    internal fun initialize(context: Context) {
        newCoroutineScope("XMINICard_configs_thread")
            .launch {
                // Each copy has its own try block, so an exception while copying styles still lets
                // the templates be copied.
                try {
                    copyBuiltinStylesIfNeed(context)
                } catch (t: Throwable) {
                    XMINICardLog.exception(t)
                }

                try {
                    copyBuiltinTemplatesIfNeed(context)
                } catch (t: Throwable) {
                    XMINICardLog.exception(t)
                }
            }
    }

    /**
     * 内置模板配置
     */
    internal fun copyBuiltinTemplatesIfNeed(context: Context) {
        // A null configured list and an empty one both end here without copying anything.
        val templates = XMINICard.config.builtinTemplateNames ?: return
        XMINICardLog.d("内置模板列表：$templates")
        if (templates.isEmpty()) {
            return
        }
        copyBuiltinTemplatesIfNeed(context, templates)
    }

    /**
     * Each BuiltinRes gives the asset path to read (path) and the local file name to write (name).
     * Templates are rewritten on every call, with no version check as styles have.
     */
    private fun copyBuiltinTemplatesIfNeed(context: Context, templates: List<BuiltinRes>) {
        if (templates.isEmpty()) {
            return
        }

        val assets: AssetManager? = context.assets

        assets?.apply {
            for (fileName in templates) {
                var ins: InputStream? = null
                // An asset that cannot be opened is logged, and the loop moves on to the next
                // entry.
                try {
                    ins = open(fileName.path)
                } catch (e: Exception) {
                    XMINICardLog.e("内置模板无法找到：$fileName")
                    XMINICardLog.exception(e)
                }
                if (ins == null) {
                    continue
                }
                val content = FileUtils.readString(ins)
                // Empty content is skipped, so an existing local copy is never overwritten with an
                // empty file.
                if (content.isNullOrEmpty()) {
                    XMINICardLog.d("内置模板内容为空：$fileName")
                    continue
                }
                val file = MINICardFileHelper.getBuiltinTemplateFile(context, fileName.name)
                // getTemplate reads this file, looked up by the same name, as its fallback source.
                FileUtils.writeString(FileOutputStream(file), content)
                XMINICardLog.d("内置模板保存完成：$fileName")
            }

            return
        }
    }

    internal fun copyBuiltinStylesIfNeed(context: Context) {
        val fileName = XMINICard.config.builtinStyleName
        XMINICardLog.d("加载内置样式文件：$fileName")
        if (fileName.isNullOrEmpty()) {
            return
        }

        val assets: AssetManager? = context.assets
        var ins: InputStream? = null

        if (assets != null) {
            // Here a failed open is not caught locally, so it propagates to the catch in
            // initialize.
            ins = assets.open(fileName)
        }
        if (ins == null) {
            XMINICardLog.e("加载内置样式文件：$fileName, 文件不存在！")
            return
        }
        val content = FileUtils.readString(ins)
        if (content.isNullOrEmpty()) {
            XMINICardLog.e("加载内置样式文件：$fileName, 文件内容为空！")
            return
        }

        // The asset is expected to hold an object with a "version" string and a "styles" object of
        // key-to-array entries. Invalid JSON throws to initialize.
        val json = JSONObject(content)
        val version = json.optString("version")

        val localVersion = LocalKV.getBuiltinStyleVersion()
        // A missing or non-numeric version on either side counts as 0.
        var localVersionLong = (localVersion?.toLongOrNull() ?: 0)
        var versionLong = version.toLongOrNull() ?: 0

        XMINICardLog.d("加载内置样式文件：$fileName, 当前内置文件版本号：$versionLong, 本地缓存版本号：$localVersionLong")

        // Styles are copied when the asset version is newer or nothing has been stored yet. For
        // example, asset "3" with stored "2" copies, asset "2" with stored "2" returns, and asset
        // "5" with no stored value copies.
        if (versionLong > localVersionLong || localVersionLong == (0).toLong()) {
            XMINICardLog.d("升级内置样式：$version, 本地缓存版本号：$localVersionLong")
        } else {
            XMINICardLog.d("当前内置文件版本号：$version, 本地缓存版本号：$localVersion， 已经是最新版本，不升级！")
            return
        }

        // optString yields an empty string when the key is absent, which the check below catches.
        val strStyles = json.optString("styles")
        if (strStyles.isEmpty()) {
            XMINICardLog.e("加载内置样式文件：$fileName, styles不存在，格式不正确！")
            return
        }

        val styles = JSONObject(strStyles)

        // Each key is written to its own style file, and keys whose value is not an array are
        // skipped.
        for (key in styles.keys()) {
            val styleJson: JSONArray? = styles.optJSONArray(key)
            if (styleJson != null) {
                val styleFile: File = MINICardFileHelper.getBuiltinStyleFile(context, key)
                XMINICardLog.v("加载内置样式文件：$fileName, 保存本地样式$key")
                FileUtils.writeString(FileOutputStream(styleFile), styleJson.toString())
            }
        }
        // The version is saved only after every file has been written. If a write throws, the old
        // version stays and the copy is retried on the next initialize.
        LocalKV.setBuiltinStyleVersion(version)
    }

    /**
     * 配置mini卡片模板文件
     *
     * @param context 上下文
     * @param cardName 卡片名
     * @param data 模板数据
     */
    fun putTemplate(context: Context, cardName: String, data: String) {
        try {
            val templateFile = MINICardFileHelper.getTemplateFile(context, cardName)
            FileUtils.writeString(FileOutputStream(templateFile), data)
        } catch (e: Exception) {
            XMINICardLog.exception(e)
        }
    }

    /**
     * 获取mini卡片模板文件数据
     *
     * @param context 上下文
     * @param cardName 卡片名
     * @return json模板数据
     */
    fun getTemplate(context: Context, cardName: String): MINICardDataWrapper? {
        XMINICardLog.d("加载外置模板：$cardName")
        // The externally supplied template takes precedence. The built-in copy is read only when
        // this returns null.
        var dataWrapper = getTemplateInternal(
            MINICardFileHelper.getTemplateFile(context, cardName), cardName)
        if (dataWrapper == null) {
            XMINICardLog.d("加载外置模板失败：$cardName")
            // 本地没有保存模板，则查找内置模板
            XMINICardLog.d("加载内置模板：$cardName")
            dataWrapper = getTemplateInternal(
                MINICardFileHelper.getBuiltinTemplateFile(context, cardName), cardName)
            XMINICardLog.d("加载内置模板失败：$cardName")
        }

        // The result is rebuilt from originData of whichever wrapper was loaded, and it is null
        // when both sources fail.
        val template = dataWrapper?.originData
        if (template == null) {
            XMINICardLog.d("模板加载失败：$cardName")
            return null
        } else {
            XMINICardLog.d("缓存模板：$cardName, 模板内容：\n ${template}")
            return template.toMINICardDataWrapper()
        }
    }

    private fun getTemplateInternal(templateFile: File, cardType: String): MINICardDataWrapper? {
        // A missing file returns null, which getTemplate treats as the signal to try the built-in
        // copy.
        if (!templateFile.exists()) {
            XMINICardLog.e(
                "加载模板失败：${cardType}，文件不存在：${templateFile.absolutePath}！")
            return null
        }

        val strTemplate: String? = FileUtils.readString(FileInputStream(templateFile))

        if (strTemplate.isNullOrEmpty()) {
            XMINICardLog.e("加载模板失败：$cardType，文件数据为空，路径：${templateFile.absolutePath}")
            return null
        }

        // Parse errors are caught here, so invalid JSON gives null instead of an exception.
        val template = try {
            JSONObject(strTemplate)
        } catch (e: Exception) {
            XMINICardLog.e("模板数据解析不合法：$cardType")
            XMINICardLog.exception(e)
            null
        }
        return template?.toMINICardDataWrapper()
    }

    /**
     * The input must be a JSON array. An empty string gives null, and malformed JSON throws to the
     * catch in getStyleByContent.
     */
    private fun parseStyles(styles: String): List<MINICardStyle>? {
        if (styles.isEmpty()) {
            return null
        }
        val stylesArray = mutableListOf<MINICardStyle>()
        val stylesArr = JSONArray(styles)
        for (i in 0 until stylesArr.length()) {
            val style = stylesArr.optJSONObject(i)
            // Each element is turned back into text and mapped by Gson, and null results are left
            // out of the list.
            val iStyle = gson.fromJson(style.toString(), MINICardStyle::class.java)
            if (iStyle != null) {
                stylesArray.add(iStyle)
            }
        }
        return stylesArray
    }

    fun getStyleByContent(
        styleContent: String,
        cardType: String,
        styleName: String,
    ): MINICardStyle? {
        // Any failure while parsing is logged and treated as having no styles.
        val styles = try {
            parseStyles(styleContent)
        } catch (t: Throwable) {
            XMINICardLog.e("解析样式失败：cardType = $cardType")
            XMINICardLog.exception(t)
            t.printStackTrace()
            null
        }

        if (styles.isNullOrEmpty()) {
            XMINICardLog.d("样式数据为空：cardType = $cardType")
            return null
        }

        var style: MINICardStyle? = null
        var styleIndex = 0

        // A linear scan returns the first style whose name equals styleName, and null when none
        // matches.
        while (styleIndex < styles.size) {
            if (TextUtils.equals(
                    styles[styleIndex].name,
                    styleName)
            ) {
                style = styles[styleIndex]
                break
            }
            styleIndex++
        }

        return style
    }

    fun getStyleInternal(
        styleFile: File,
        cardType: String,
        styleName: String,
    ): MINICardStyle? {
        // A missing or empty style file returns null without any parsing.
        if (!styleFile.exists()) {
            XMINICardLog
                .e("样式文件不存在：cardType = $cardType, styleFile = ${styleFile.absolutePath}")
            return null
        }
        val data = FileUtils.readString(FileInputStream(styleFile))
        if (data.isNullOrEmpty()) {
            return null
        }

        return getStyleByContent(data, cardType, styleName)
    }

    /**
     * 整个删除template
     */
    fun removeTemplate(context: Context, cardName: String) {
        // Both the external and the built-in copy are deleted, so getTemplate finds neither. The
        // built-in one is written again on the next initialize if it is still configured.
        val templateFile = MINICardFileHelper.getTemplateFile(context, cardName)
        if (templateFile.exists()) {
            templateFile.delete()
        }

        val builtinTemplateFile = MINICardFileHelper.getBuiltinTemplateFile(context, cardName)
        if (builtinTemplateFile.exists()) {
            builtinTemplateFile.delete()
        }
    }
}
