/*
 * Declares the fixed set of tracking pages as constants, each built from a page id string, a
 * display label and the ids of the tasks that belong to that page. Task ids live as string
 * constants in the nested Task interface and are referenced by value, so the same task can sit in
 * several pages. The last five pages pass an extra true argument to the Page constructor.
 */
package com.dortefen.client.framework.util.realexp;

import com.dortefen.hrg.realexp.Page;

/**
 * 可见可悬埋点的页面定义类，每个页面包含这个页面相关的所有任务集合（由任务id组成）
 */
public interface PageDefine {

    /**
     * The id is the first constructor argument, not the field name, and the two can differ:
     * main_msg uses "main_im", and mainMsgIntentInterestedMe uses "msg_interest".
     */
    Page main_job = new Page("main_job", "附近求职者",
            new String[]{Task.resume_list, Task.business_strategy, Task.resume_workbench, Task.recommendGuide});

    /**
     * The constant named task_talent_search_middle_list holds "talent_search_middle_list" without
     * the prefix; pages carry the string value, not the constant's name.
     */
    Page talent_search_middle_page = new Page("talent_search_middle_page", "搜索中间页",
            new String[]{Task.task_talent_search_middle_list , Task.task_search_resume_point_list});

    Page chat_detail_page = new Page("chat_detail_page", "消息详情",
            new String[]{Task.chat_detail_page_list});

    /**
     * business_strategy is shared: it appears here, in main_job, and in the deliver, recommend and
     * interested-me message pages.
     */
    Page talent_search_result_page = new Page("talent_search_result_page", "搜索列表页",
            new String[]{Task.task_talent_search_result_list, Task.business_strategy});

    Page task_center_list_page = new Page("task_center_list_page", "任务中心",
            new String[]{Task.task_center_list});

    Page job_detail_wb = new Page("job_detail_wb", "58职位详情",
            new String[]{Task.wb_position_detail});

    Page job_detail_gj = new Page("job_detail_gj", "gj职位详情",
            new String[]{Task.gj_position_detail});

    /**
     * Three task ids make up this page, so one Page can group several list or section tasks.
     */
    Page job_overview = new Page("job_overview", "职位概览",
            new String[]{Task.job_overview_resume_list, Task.job_overview_en_trace, Task.job_overview_position_summary});

    Page job_manager = new Page("job_manager", "职位管理",
            new String[]{Task.job_navigation});

    // 消息tab
    Page main_msg = new Page("main_im", "消息tab",
            new String[]{Task.im_list_load}, true);

    // 消息页-向我投递
    Page mainMsgIntentDeliver = new Page("main_msg_intent_deliver", "向我投递",
            new String[]{Task.deliver_download_list, Task.business_strategy}, true);

    // 消息页-人才推荐
    Page mainMsgIntentRecommend = new Page("main_msg_intent_recommend", "人才推荐",
            new String[]{Task.recommend_resume_list, Task.business_strategy}, true);

    // 消息页-对我感兴趣
    Page mainMsgIntentInterestedMe = new Page("msg_interest", "对我感兴趣",
            new String[]{Task.business_strategy, Task.resume_list, Task.visitor_interests}, true);

    // 消息页-神奇面试间
    Page mainMsgAIInter = new Page("main_msg_ai_inter", "神奇面试间",
            new String[]{Task.ai_inter_list}, true);

    /**
     * Interface members are implicitly public static final, so each task id is a compile-time
     * constant string usable in the array initializers above.
     */
    interface Task {

        // 首页
        String resume_list = "resume_list";
        String business_strategy = "business_strategy";
        String resume_workbench = "resume_workbench";
        String recommendGuide = "recommendGuide";

        // 首页-搜索
        String task_talent_search_middle_list = "talent_search_middle_list";
        String task_search_resume_point_list = "task_search_resume_point_list";

        // 消息详情页
        String chat_detail_page_list = "chat_detail_page_list";

        // 搜索结果页
        String task_talent_search_result_list  = "task_talent_search_result_list";

        // 任务中心
        String task_center_list = "task_center_list";

        // 58职位详情
        String wb_position_detail = "wb_position_detail";

        // gj职位详情
        String gj_position_detail = "gj_position_detail";

        // 职位概览
        String job_overview_resume_list  = "job_overview_resume_list";
        String job_overview_en_trace  = "job_overview_en_trace";
        String job_overview_position_summary  = "job_overview_position_summary";


        // 职位管理
        String job_navigation = "job_navigation";

        // 附近职位列表
        String nearby_position_list = "nearby_position_list";

        // 消息tab
        String im_list_load = "im_list_load";

        // 消息-向我投递
        String deliver_download_list = "deliver_download_list";

        // 消息-人才推荐
        String recommend_resume_list = "recommend_resume_list";

        // 消息-对我感兴趣
        String visitor_interests = "visitor_interests";

        // 消息-神奇面试间
        String ai_inter_list = "ai_inter_list";
    }
}
