/*
 * Maps a candidate's mark status to the label text and colour shown in chat. A colour comes first
 * from a code-to-colour table loaded from config, then from fixed resource colours. Text comes
 * first from the IM mark-group cache, then from fixed strings.
 */
package com.dortefen.zpb.resume.helper.mark

import com.dortefen.hrg.interfacelayer.R
import com.dortefen.hrg.utils.ColorTools
import com.dortefen.zpb.resume.helper.MarkTip
import com.dortefen.zpb.resume.support.ResumeApiFactory

import kotlin.jvm.JvmStatic

import org.json.JSONObject

/** 聊天着色辅助工具类 */
object IMChatMarkStatusHelper {
    private val colorMapping = hashMapOf<Int, String>()
    /**
     * Resolved once, on first use, through the app context, which must be available by then.
     */
    private val defColorLazy by lazy { toColorInt(R.color.jobb_font_d3_color) }

    private fun toColorInt(id: Int): Int {
        return ResumeApiFactory.getResumeApi().getAppContext().resources.getColor(id)
    }

    private fun toColorInt(color: String): Int {
        return ColorTools.parseColor(color, defColor)
    }

    val defColor: Int get() = defColorLazy

    /** 从配置中更新颜色配置 */
    @JvmStatic
    fun updateColorMappingByCfg(cfg: JSONObject?) {
        if (cfg == null) return

        //markColorMap 可能在顶层，也可能在 data 下
        val jsonArray = if (cfg.has("markColorMap")) {
            cfg.optJSONArray("markColorMap")
        } else {
            cfg.optJSONObject("data")?.optJSONArray("markColorMap")
        } ?: return

        val indexCount = jsonArray.length()
        // A new array replaces the whole table, so codes left out of it lose their colour.
        colorMapping.clear()
        for (index in 0 until indexCount) {
            val cfg = jsonArray.getJSONObject(index) ?: continue
            // -100 marks a missing or non-numeric code; such entries are skipped.
            val code = cfg.optInt("code", -100).takeIf { it != -100 } ?: continue
            // A missing color is stored as "", which mappingMarkColor treats as unset, so it falls
            // back to a resource colour.
            colorMapping[code] = cfg.optString("color")
        }
    }

    /** 候选人是否标记为不合适 */
    @JvmStatic
    fun isUnfit(markStatus: Int?): Boolean {
        return markStatus == MarkTip.Unfit.code
    }

    /** im页面标签展示对应的文案 */
    @JvmStatic
    fun getChatMarkStatusText(markStatus: Int): String {
        // While the IM cache is empty this gives the fixed text, for example "不合适" for Unfit, and
        // starts a fetch; after that, server group names win.
        return GetMarkGroupListTask.getCacheBySync(true)?.groupList?.firstOrNull { it?.groupId == markStatus }?.groupName
            ?: when (markStatus) {
                MarkTip.Undecided.code -> "待定"
                MarkTip.Unfit.code -> "不合适"
                MarkTip.NotConnected.code -> "未接通"
                MarkTip.Interview.code -> "可面试"
                else -> ""
            }
    }

    /** 通过标签获取聊天着色 */
    @JvmStatic
    fun mappingMarkColor(markStatus: Int?): Int {
        if (markStatus == null) return defColor
        val markColor = colorMapping[markStatus]
        if (!markColor.isNullOrEmpty()) {
            return toColorInt(markColor)
        }
        // Reached when config has no colour for the code, for example an Interview code with no
        // entry gives jobb_hint_1_color.
        val resId = when (markStatus) {
            MarkTip.Unfit.code -> R.color.jobb_hint_color
            MarkTip.Interview.code -> R.color.jobb_hint_1_color
            else -> R.color.jobb_font_d3_color
        }
        return toColorInt(resId)
    }
}
