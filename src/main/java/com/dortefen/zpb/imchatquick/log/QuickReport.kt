/*
 * Holds the string constants used as event and page identifiers for the quick-handling cards, the
 * chat list, common questions, the block list and the greeting pages. Nothing here runs logic or
 * holds state. Each entry is a const val, so its value is copied into calling code at compile
 * time, and changing one means rebuilding the callers. Where a name and its value differ, code
 * receives the value.
 */
package com.dortefen.zpb.imchatquick.log

/**
 * Reached as QuickReport.name without an instance, and the order of members does not matter.
 */
object QuickReport {
    const val zp_b_chat_list_xdtanchuang_quhuifu_button_click="zp_b_chat_list_xdtanchuang_quhuifu_button_click"
    /**
     * This is the outer page_type. QuickReport.Block.page_type is a separate constant, so the
     * qualifier decides which value a caller gets.
     */
    const val page_type="b_im_quick"
    /**
     * This is a plain string like page_type, so nothing ties a page identifier to the event names
     * it is used with.
     */
    const val page_quick_handle_card="quick_handle_card"


    const val zp_b_chat_quickhandling_expo="zp_b_chat_quickhandling_expo"

    /**
     * 卡片点击筛选
     */
    const val quick_handle_card_filter_click="quick_handle_card_filter_click"
    /**
     *  卡片浏览
     */

    const val quick_handle_card_view="quick_handle_card_view"
    /**
     *--卡片点击下一个
     */

    const val quick_handle_card_next_click ="quick_handle_card_daiding_click"
    /**
     * --去回复点击
     */

    const val quick_handle_card_reply_click ="quick_handle_card_reply_click"
    /**
     * --处理完毕展示
     */

    const val quick_handle_card_finish_expo ="quick_handle_card_finish_expo"
    /**
     * 跳看简历
     */

    const val quick_handle_card_jump_resume_click="quick_handle_card_chakanjianli_click"
    /**
     * 跳聊天点击
     */

    const val quick_handle_card_jump_chat_click="quick_handle_card_jump_chat_click"


    /**
     * 简历卡片
     */
    const val page_type_chat_list="zp_b_chat_list"
    /**
     * A show and click pair for the resume card, declared next to page_type_chat_list.
     */
    const val quick_resume_card_show ="quick_resume_card_show"
    const val quick_resume_card_click ="quick_resume_card_click"


    /**
     * 底部列表
     */

    const val b_chat_list_jindutiao_expo="b_chat_list_jindutiao_expo"
    /**
     * Like the expo entry above, this lacks the zp_b_ prefix that many other constants here carry.
     */
    const val b_chat_list_daihuifu_click="b_chat_list_daihuifu_click"
    const val b_chat_list_jindutiao_click="b_chat_list_jindutiao_click"

    /**
     * The name and the value differ in their last word. The value is the string callers receive.
     */
    const val zp_b_chat_quickhandling_intochat_clik="zp_b_chat_quickhandling_intochat_click"
    const val zp_b_chat_quickhandling_intochat_expo="zp_b_chat_quickhandling_intochat_expo"

    /**
     *  点击不合适
     */
    const val quick_handle_card_un_fit_click="quick_handle_card_un_fit_click"
    /**
     * 点击约面试
     */
    const val  quick_handle_card_interview_click="quick_handle_card_kemianshi_click"



   /**
    * The page identifier declared with the two comm_ask events below.
    */
   const val page_type_comm_ask="zpb_b_comm_ask"
    const val zp_b_im_comm_ask_edit_click="zp_b_im_comm_ask_edit_click"
    const val zp_b_im_comm_ask_sort_click="zp_b_im_comm_ask_sort_click"


    /**
     * 聊天列表tags标签
     */
    const val zp_b_gzt_chat_tagquery_click="zp_b_gzt_chat_tagquery_click"
    const val zp_b_gzt_chat_tagquery_expo="zp_b_gzt_chat_tagquery_expo"
    const val zp_b_gzt_chat_click="zp_b_gzt_chat_click"
    const val zp_b_gzt_chat_expo="zp_b_gzt_chat_expo"
    /**
     * 聊天列表手动退出
     */

    const val zp_b_chat_quickhandling_tuichu_click="zp_b_chat_quickhandling_tuichu_click"



    /**
     * 带保险提示文字
     */
    const val  zp_b_gzt_chat_baoxiantag_expo="zp_b_gzt_chat_baoxiantag_expo"
    const val zp_b_gzt_chat_baoxiantag_click="zp_b_gzt_chat_baoxiantag_click"

    /**
     * 奖励弹窗
     */
    const val zp_b_gzt_chat_jianglitanchuang_expo="zp_b_gzt_chat_jianglitanchuang_expo"
    const val zp_b_gzt_chat_jianglitanchuang_click="zp_b_gzt_chat_jianglitanchuang_click"

    /**
     * A nested object, so its page_type and its two events are reached as QuickReport.Block.name.
     * Inside Block, an unqualified page_type means this one.
     */
    object Block{
        const val page_type="zp_b_black_list"
        const val blacklist_show="blacklist_show"
        const val blacklist_remove_click="blacklist_remove_click"
    }

    /** 默认打招呼-首页入口-聊天列表  */
    const val page_greeting="zp_b_chat_greeting_detail"
    /**
     * The greeting events are declared after page_greeting, and the custom save event comes after
     * page_greeting_custom.
     */
    const val chat_b_detail_greeting_random_click="chat_b_detail_greeting_random_click"
    const val chat_b_detail_selectgreeting_click="chat_b_detail_selectgreeting_click"
    const val chat_b_detail_greeting_jobcard_click="chat_b_detail_greeting_jobcard_click"

    const val chat_b_greeting_detail_show="chat_b_greeting_detail_show"
    /**自定义打招呼页曝光 */
    const val chat_b_greeting_custom_show="chat_b_greeting_custom_show"
    /** 默认打招呼-自定义 */
    const val chat_b_detail_customgreeting_click="chat_b_detail_customgreeting_click"
    /**自定义打招呼页面 */
    const val page_greeting_custom="zp_b_chat_greeting_custom"
    const val chat_b_greeting_custom_save_click="chat_b_greeting_custom_save_click"


}
