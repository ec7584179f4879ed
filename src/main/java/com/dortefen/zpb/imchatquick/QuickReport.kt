/*
 * Holds string keys for the page types and user-action events of the quick-handle card, the
 * greeting pages, an IM tag and the top bar, with blacklist keys in the nested Block object.
 */
package com.dortefen.zpb.imchatquick

object QuickReport {
    const val page_type = "b_im_quick"
    const val page_greeting = "zp_b_chat_greeting_detail"
    const val page_greeting_custom = "zp_b_chat_greeting_custom"

    //快速处理卡片
    const val quick_handle_card_view = "quick_handle_card_view"//展现

    const val quick_handle_card_reply_click = "quick_handle_card_reply_click"//回复

    const val quick_handle_card_jump_resume_click = "quick_handle_card_jump_resume_click"//查看简历

    const val quick_handle_card_jump_chat_click = "quick_handle_card_jump_chat_click"//查看详情

    const val quick_handle_card_un_fit_click = "quick_handle_card_un_fit_click" //不合适

    const val quick_handle_card_filter_click = "quick_handle_card_filter_click" //筛选

    const val quick_handle_card_next_click = "quick_handle_card_next_click" //下一个

    const val chat_b_detail_greeting_random_click = "chat_b_detail_greeting_random_click" //点击随机回复
    const val chat_b_detail_selectgreeting_click = "chat_b_detail_selectgreeting_click"
    const val chat_b_detail_customgreeting_click = "chat_b_detail_customgreeting_click"
    const val chat_b_detail_greeting_jobcard_click = "chat_b_detail_greeting_jobcard_click"

    const val chat_b_greeting_detail_show = "chat_b_greeting_detail_show"
    const val chat_b_greeting_custom_show = "chat_b_greeting_custom_show"
    const val chat_b_greeting_custom_save_click = "chat_b_greeting_custom_save_click"


    /**
     * The notes here mark exposure and click of the IM food-safety tag, and exposure of the IM top
     * ripple bar.
     */
    const val zp_b_gzt_chat_baoxiantag_expo = "zp_b_gzt_chat_baoxiantag_expo"//[B]IM食安标签-曝光
    const val zp_b_gzt_chat_baoxiantag_click = "zp_b_gzt_chat_baoxiantag_click"//[B]IM食安标签-点击
    const val zp_b_gzt_chat_click = "zp_b_gzt_chat_click"
    const val zp_b_gzt_chat_expo = "zp_b_gzt_chat_expo"//[B]IM顶部水纹条-展现
    /**
     * Block declares its own page_type, so inside Block the bare name means the blacklist page,
     * and outer code must write Block.page_type to reach it.
     */
    object Block{
        const val page_type = "zp_b_black_list"
        const val blacklist_show = "blacklist_show" //[B]黑名单-展现
        const val blacklist_remove_click = "blacklist_remove_click" //[B]黑名单-移除
    }
}
