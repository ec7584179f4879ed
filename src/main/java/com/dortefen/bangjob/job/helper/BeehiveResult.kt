/*
 * Wraps one placement response: a config and a list of image entries. The constructor drops
 * entries that have no picture. updateTraceInfo then stamps each remaining entry with trace keys
 * chosen by position and the config's ad place. Callers read the first entry, the close-button
 * flag and validity.
 */
package com.dortefen.bangjob.job.helper

class BeehiveResult(
    var config: BeehiveConfig? = null,
    var activities: List<BeehiveOpData>? = null
) {

    /**
     * Runs only on the constructor-supplied list; entries without a pic are removed, and a list
     * that ends up empty makes isInValid true.
     */
    init {
        if (!activities.isNullOrEmpty()) {
            activities = activities?.filter { !it.pic.isNullOrEmpty() }
        }
    }

    fun updateTraceInfo(position: String): BeehiveResult {

        var showKey = ""
        var clickKey = ""
        var closeKey = ""

        // Each known position maps to a show, click and close key triple; any other position
        // leaves all three empty, so tracing gets empty keys.
        when (position) {
            BeehiveOperateHelper.p_banner_nearby -> {
                showKey = "bjob_topbanner_show"
                clickKey = "bjob_topbanner_click"
                closeKey = "bjob_topbanner_close_click"
            }

            BeehiveOperateHelper.p_zcm_find_talent_tab_bottom -> {
                showKey = "bjob_yytc_bottomad_show"
                clickKey = "bjob_yytc_bottomad_click"
                closeKey = "bjob_yytc_bottomad_close_click"
            }

            BeehiveOperateHelper.p_zcm_im_list_banner -> {
                showKey = "zcm_msg_zcm_msg_chat_topbanner_show"
                clickKey = "zcm_msg_zcm_msg_chat_topbanner_click"
                closeKey = "zcm_msg_zcm_msg_chat_topbanner_close_click"
            }

            BeehiveOperateHelper.p_zcm_im_list_bottom -> {
                showKey = "zcm_msg_zcm_msg_chat_bottomad_show"
                clickKey = "zcm_msg_zcm_msg_chat_bottomad_click"
                closeKey = "zcm_msg_zcm_msg_chat_bottomad_close_click"
            }

            BeehiveOperateHelper.p_zcm_chat_tab_intention_banner -> {
                showKey = "zcm_msg_intention_interest_topbanner_show"
                clickKey = "zcm_msg_intention_interest_topbanner_click"
                closeKey = "zcm_msg_intention_interest_topbanner_close_click"
            }

            BeehiveOperateHelper.p_zcm_chat_tab_resume_banner -> {
                showKey = "zcm_msg_intention_resume_topbanner_show"
                clickKey = "zcm_msg_intention_resume_topbanner_click"
                closeKey = "zcm_msg_intention_resume_topbanner_close_click"
            }

            else -> {

            }
        }

        activities?.forEach {
            it.traceKeyShow = showKey
            it.traceKeyClick = clickKey
            it.traceKeyCloseClick = closeKey
            // Every entry shares the config's ad place, or an empty string when config or
            // adPlaceDiv is null.
            it.traceAdPlace = this.config?.adPlaceDiv ?: ""
        }
        // Returns the same instance, so it can serve directly as the map result in
        // getBeehiveWithCfg.
        return this
    }

    /**
     * Null when the list is null or empty; otherwise the first entry that survived the picture
     * filter.
     */
    fun getFirstAct(): BeehiveOpData? {
        return if (!activities.isNullOrEmpty()) activities!![0] else null
    }

    /**
     * Read once on first access, so later changes to config do not change this value; a null
     * config means no close button.
     */
    val showCloseBtn: Boolean by lazy { this.config?.showCloseBtn ?: false }

    fun isInValid(): Boolean = activities.isNullOrEmpty()
}
