/*
 * Wraps the fetched config and text items, dropping at construction any item whose title and
 * content are both empty. updateTraceInfo stamps each item with trace keys and the ad place.
 * isInValid and getFirstAct let callers reject empty results and pick the item to show.
 */
package com.dortefen.bangjob.job.helper

class BeehiveForTextResult(
    var config: BeehiveConfig? = null,
    var activities: MutableList<BeehiveOpDataForText>? = null
) {

    // 去掉标题和内容都为空的条目
    init {
        // Filtering runs only here, so a list assigned later is kept as is; a list filtered down
        // to nothing stays empty, making isInValid true.
        if (!activities.isNullOrEmpty()) {
            activities = activities!!.filter {
                !it.title.isNullOrEmpty() || !it.content.isNullOrEmpty()
            }.run {
                this.toMutableList()
            }
        }
    }

    // 标记是否显示Close按钮
    val showCloseBtn: Boolean by lazy { config?.showCloseBtn ?: false }

    // 打点数据
    fun updateTraceInfo(position: String): BeehiveForTextResult {
        var showKey = ""
        var clickKey = ""
        var closeKey = ""
        // Any other position leaves all three keys as empty strings.
        if (position == BeehiveForTextOperateHelper.p_zcm_chat_tab_interest_banner) {
            showKey = "visitor_list_dynamic_text_operation_show"
            clickKey = "visitor_list_dynamic_text_operation_click"
            closeKey = "visitor_list_dynamic_text_operation_close_click"
        }
        activities?.forEach {
            it.traceKeyShow = showKey
            it.traceKeyClick = clickKey
            it.traceKeyCloseClick = closeKey
            it.traceAdPlace = config?.adPlaceDiv ?: ""
        }
        return this
    }


    fun isInValid(): Boolean {
        return activities.isNullOrEmpty()
    }

    fun getFirstAct(): BeehiveOpDataForText? {
        return activities?.firstOrNull()
    }
}
