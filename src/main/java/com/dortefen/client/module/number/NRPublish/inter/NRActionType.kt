package com.dortefen.client.module.number.NRPublish.inter

// 统计常量
object NRActionType {
    /**
     * 页面加载成功
     */
    const val ZP_B_PUBLISH_HOMEPAGE_SHOW = "zp_b_publish_homepage_show"

    /**
     * 推荐类目卡片加载成功
     */
    const val ZP_B_PUBLISH_HOMEPAGE_RECOMMEND_SHOW = "zp_b_publish_homepage_recommend_show"

    /**
     * 点击返回按钮
     */
    const val ZP_B_PUBLISH_BACK_CLICK = "zp_b_publish_back_click"

    /**
     * 点击「全部」按钮
     */
    const val ZP_B_PUBLISH_HOMEPAGE_CATEGORY_CLICK = "zp_b_publish_homepage_category_click"

    /**
     * 点击入口卡片
     */
    const val ZP_B_PUBLISH_HOMEPAGE_ENTER_CLICK = "zp_b_publish_homepage_enter_click"

    /**
     * 免费专区卡片加载成功
     */
    const val ZP_B_PUBLISH_HOMEPAGE_FREE_SHOW = "zp_b_publish_homepage_free_show"

    /**
     * 点击免费专区广告
     */
    const val ZP_B_PUBLISH_HOMEPAGE_ADV_CLICK = "zp_b_publish_homepage_adv_click"

    /**
     * 广告二次确认弹窗加载成功
     */
    const val ZP_B_PUBLISH_HOMEPAGE_ADVPOP_SHOW = "zp_b_publish_homepage_advpop_show"

    /**
     * 确认支持视频面试弹窗加载成功
     */
    const val ZP_B_PUBLISH_HOMEPAGE_CONFIRMWIDOW_SHOW = "zp_b_publish_homepage_confirmwidow_show"

    /**
     * 点击确认弹窗按钮
     */
    const val ZP_B_PUBLISH_HOMEPAGE_CONFIRMWIDOW_CLICK = "zp_b_publish_homepage_confirmwidow_click"

    /**
     * 输入工作地址与经营地址一致时提醒弹窗加载成功
     */
    const val ZP_B_PUBLISH_ADDRESS_ERROR_SHOW = "zp_b_publish_address_error_show"

    /**
     * 点击'确认'按钮
     */
    const val ZP_B_PUBLISH_ADDRESS_ERROR_CLICK = "zp_b_publish_address_error_click"

    /**
     * 点击'取消'按钮
     */
    const val ZP_B_PUBLISH_ADDRESS_ERROR_CANCEL_CLICK = "zp_b_publish_address_error_cancel_click"


    /**
     * 工作地址页面加载成功
     */
    const val ZP_B_PUBLISH_ADDRESS_SHOW = "zp_b_publish_address_show"

    /**
     * 点击地址条目
     */
    const val ZP_B_PUBLISH_ADDRESSTYPE_CLICK = "zp_b_publish_addresstype_click"

    /**
     * 点击查看示例图
     */
    const val ZP_B_PUBLISH_ADDRESS_CLICK = "zp_b_publish_address_click"

    /**
     * 点击'下一步'按钮
     */
    const val ZP_B_PUBLISH_ADDRESS_NEXT_CLICK = "zp_b_publish_address_next_click"

    /**
     * 类目页面加载成功
     */
    const val ZP_B_PUBLISH_CATEGORY_CONFIRM_PAGE_SHOW = "zp_b_publish_category_confirm_page_show"

    /**
     * 点击'其他工种'按钮
     */
    const val ZP_B_PUBLISH_CATEGORY_CONFIRM_PAGE_CLICK = "zp_b_publish_category_confirm_page_click"

    /**
     * 切换工种类目完成页面
     */
    const val ZP_B_PUBLISH_CATEGORY_CONFIRM_PAGE_NEXT_CLICK =
        "zp_b_publish_category_confirm_page_next_click"


    /**
     * 点击搜索结果列表工种条目
     */
    const val ZP_B_PUBLISH_CATEGORY_SEARCH_RESULT_CLICK = "zp_b_publish_category_search_result_click"

    /**
     * 重新编辑工种页面加载成功
     */
    const val ZP_B_PUBLISH_CATEGORY_EDIT_SHOW = "zp_b_publish_category_edit_show"

    /**
     * 点击第一级类目
     */
    const val ZP_B_PUBLISH_CATEGORY_CATE_CLICK = "zp_b_publish_category_cate_click"

    /**
     * 点击切换工种弹窗
     */
    const val ZP_B_PUBLISH_CATEGORY_CONFIRM_ALERT_CLICK = "zp_b_publish_category_confirm_alert_click"

    /**
     * 搜索无结果页加载成功
     */
    const val ZP_B_PUBLISH_CATEGORY_SEARCH_NORESULT_SHOW = "zp_b_publish_category_search_noresult_show"

    /**
     * 页面加载成功
     */
    const val ZP_B_PUBLISH_NEWCATEGORY_WIDGET_SHOW = "zp_b_publish_newCategory_widget_show"

    /**
     * 推荐类目卡片加载成功
     */
    const val ZP_B_PUBLISH_NEWCATEGORY_RECOMMEND_SHOW = "zp_b_publish_newCategory_recommend_show"

    /**
     * 点击一级类目
     */
    const val ZP_B_PUBLISH_NEWCATEGORY_CATE_CLICK = "zp_b_publish_newCategory_cate_click"

    /**
     * 搜索无结果反馈按钮
     */
    const val ZP_B_PUBLISH_NEWCATEGORY_SEARCH_NORESULT_FEEDBACK_CLICK =
        "zp_b_publish_newcategory_search_noresult_feedback_click"

    /**
     * 点击搜索列表条目
     */
    const val ZP_B_PUBLISH_NEWCATEGORY_SEARCH_RESULT_CLICK =
        "zp_b_publish_newcategory_search_result_click"

    /**
     * 搜索联想列表加载成功
     */
    const val ZP_B_PUBLISH_NEWCATEGORY_SEARCH_RESULT_SHOW =
        "zp_b_publish_newcategory_search_result_show"

    /**
     * 工作要求页面加载成功
     */
    const val ZP_B_PUBLISH_JOBREQUIREMENT_SHOW = "zp_b_publish_jobrequirement_show"

    /**
     * 全日班点击事件
     */
    const val ZP_B_PUBLISH_JOBREQUIREMENT_TIME_CLICK = "zp_b_publish_jobrequirement_time_click"

    /**
     * 班次点击事件
     */
    const val ZP_B_PUBLISH_JOBREQUIREMENT_TIME_CONFIRM_CLICK =
        "zp_b_publish_jobrequirement_time_confirm_click"

    /**
     * 添加点击事件
     */
    const val ZP_B_PUBLISH_JOBREQUIREMENT_TIME_ADDTIME_CLICK =
        "zp_b_publish_jobrequirement_time_addtime_click"

    /**
     * 休息日点击事件
     */
    const val ZP_B_PUBLISH_JOBREQUIREMENT_TIME_SHIFT_CLICK =
        "zp_b_publish_jobrequirement_time_shift_click"

    /**
     * 招聘人数点击事件
     */
    const val ZP_B_PUBLISH_JOBREQUIREMENT_CLICK = "zp_b_publish_jobrequirement_click"

    /**
     * 年龄点击事件
     */
    const val ZP_B_PUBLISH_JOBREQUIREMENT_AGE_CLICK = "zp_b_publish_jobrequirement_age_click"

    /**
     * 确认筛选年龄事件
     */
    const val ZP_B_PUBLISH_JOBREQUIREMENT_AGE_CONFIRM_CLICK =
        "zp_b_publish_jobrequirement_age_confirm_click"

    /**
     * 点击招聘费用说明按钮
     */
    const val ZP_B_PUBLISH_JOBREQUIREMENT_FEE_LINK_CLICK =
        "zp_b_publish_jobrequirement_fee_link_click"

    /**
     * 招聘费用说明页面加载成功
     */
    const val ZP_B_PUBLISH_JOBREQUIREMENT_FEE_LINK_SHOW = "zp_b_publish_jobrequirement_fee_link_show"

    /**
     * 点击'下一步'按钮
     */
    const val ZP_B_PUBLISH_JOBREQUIREMENT_NEXT_CLICK = "zp_b_publish_jobrequirement_next_click"

    /**
     * 页面加载成功
     */
    const val ZP_B_PUBLISH_JOBTAG_SHOW = "zp_b_publish_jobtag_show"

    /**
     * 点击添加标签
     */
    const val ZP_B_PUBLISH_JOBTAG_CLICK = "zp_b_publish_jobtag_click"

    /**
     * 点击下一步按钮
     */
    const val ZP_B_PUBLISH_JOBTAG_NEXT_CLICK = "zp_b_publish_jobtag_next_click"


    /**
     * 页面加载成功
     */
    const val ZP_B_PUBLISH_JOBINFO_SHOW = "zp_b_publish_jobinfo_show"

    /**
     * AI模板弹窗加载成功
     */
    const val ZP_B_PUBLISH_JOBINFO_TEMPLATE_DIALOG_SHOW = "zp_b_publish_jobinfo_template_dialog_show"

    /**
     * 点击使用模板按钮
     */
    const val ZP_B_PUBLISH_JOBINFO_TEMPLATE_DIALOG_USE_CLICK =
        "zp_b_publish_jobinfo_template_dialog_use_click"

    /**
     * 点击保存模板按钮
     */
    const val ZP_B_PUBLISH_JOBINFO_TEMPLATE_DIALOG_SAVE_CLICK =
        "zp_b_publish_jobinfo_template_dialog_save_click"

    /**
     * 放弃AI编辑弹窗加载成功
     */
    const val ZP_B_PUBLISH_JOBINFO_AI_DIALOG_SHOW = "zp_b_publish_jobinfo_template_dialog_show"

    /**
     * 点击放弃AI模板弹窗取消按钮
     */
    const val ZP_B_PUBLISH_JOBINFO_AI_DIALOG_CANCEL_CLICK =
        "zp_b_publish_jobinfo_ai_dialog_cancel_click"

    /**
     * 点击放弃AI模板弹窗确认按钮
     */
    const val ZP_B_PUBLISH_JOBINFO_AI_DIALOG_CONFIRM_CLICK =
        "zp_b_publish_jobinfo_ai_dialog_confirm_click"

    /**
     * 点击模板重编辑按钮
     */
    const val ZP_B_PUBLISH_JOBINFO_REGENERATE_CLICK = "zp_b_publish_jobinfo_regenerate_click"

    /**
     * 点击AI生成职位介绍
     */
    const val ZP_B_PUBLISH_JOBINFO_EDIT_CLICK = "zp_b_publish_jobinfo_edit_click"

    /**
     * 点击下一步按钮
     */
    const val ZP_B_PUBLISH_JOBINFO_NEXT_CLICK = "zp_b_publish_jobinfo_next_click"


    /**
     * 页面加载成功
     */
    const val ZP_B_PUBLISH_CONTACT_SHOW = "zp_b_publish_contact_show"

    /**
     * 电话'确认'按钮
     */
    const val ZP_B_PUBLISH_CONTACT_MOBILE_DIALOG_CONFIRM_CLICK =
        "zp_b_publish_contact_mobile_dialog_confirm_click"

    /**
     * 意向电话模式不推荐弹窗加载成功
     */
    const val ZP_B_PUBLISH_CONTACT_MOBILE_DIALOG_SHOW = "zp_b_publish_contact_mobile_dialog_show"

    /**
     * 点击发布按钮
     */
    const val ZP_B_PUBLISH_PUBLISH_CLICK = "zp_b_publish_publish_click"

    /**
     * '下一步'按钮点击
     */
    const val ZP_B_PUBLISH_CONTACT_NEXT_CLICK = "zp_b_publish_contact_next_click"


    /**
     * 页面加载成功
     */
    const val ZP_B_PUBLISH_DYNAMICS_SHOW = "zp_b_publish_dynamics_show"

    /**
     * 提薪曝光弹窗加载成功
     */
    const val ZP_B_PUBLISH_DYNAMICS_SALARY_UP_SHOW = "zp_b_publish_dynamics_salary_up_show"

    /**
     * 点击「提薪推荐」布局
     */
    const val ZP_B_PUBLISH_DYNAMICS_SALARY_UP_CLICK = "zp_b_publish_dynamics_salary_up_click"

    /**
     * 点击「原因」按钮
     */
    const val ZP_B_PUBLISH_DYNAMICS_CLICK = "zp_b_publish_dynamics_click"

    /**
     * 点击「下一步」按钮
     */
    const val ZP_B_PUBLISH_DYNAMICS_NEXT_CLICK = "zp_b_publish_dynamics_next_click"

    /**
     * 停留时长
     */
    const val ZP_B_PUBLISH_PAGE_DURATION = "zp_b_publish_page_duration"

    /**
     * 总时长
     */
    const val ZP_B_PUBLISH_ALL_DURATION = "zp_b_publish_all_duration"


    /**
     * 发布失败
     */
    const val ZP_B_PUBLISH_DYNAMICS_FAILEDREASON = "zp_b_publish_dynamics_failedreason"


    /**
     * 职位描述页AI改写标题曝光
     */
    const val ZP_B_PUBLISH_JOB_DESC_TITLE_AI_REWRITE_SHOW= "zp_b_publish_job_desc_title_ai_rewrite_show"


    /**
     * 职位描述页AI改写标题点击
     */
    const val ZP_B_PUBLISH_JOB_DESC_TITLE_AI_REWRITE_CLICK = "zp_b_publish_job_desc_title_ai_rewrite_click"

    /**
     * 职位描述页AI改写内容曝光
     */
    const val ZP_B_PUBLISH_JOB_DESC_CONTENT_AI_REWRITE_SHOW= "zp_b_publish_job_desc_content_ai_rewrite_show"


    /**
     * 职位描述页AI改写内容点击
     */
    const val ZP_B_PUBLISH_JOB_DESC_CONTENT_AI_REWRITE_CLICK= "zp_b_publish_job_desc_content_ai_rewrite_click"

}
