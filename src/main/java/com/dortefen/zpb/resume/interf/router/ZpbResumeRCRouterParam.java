/*
 * Router parameter key names: the guide-publish group carries tag ids, the entry source and an
 * info id, and the main tab group carries the selected info id.
 */
package com.dortefen.zpb.resume.interf.router;

/**
 * 内部rc参数命名定义文件
 */
public interface ZpbResumeRCRouterParam {

    /**
     * 引导发布状态
     */
    interface B_GUIDE_PUBLISH_TAG {

        /**
         * 标签id
         */
        String ZP_B_TAG_ID = "publishTagIds";

        /**
         * 引导发布入口标志 对应rc字段:publishSource
         */
        String ZP_B_PUBLISH_SOURCE = "publishSource";

        /**
         * 引导发布入口id，对应rc字段为 infoId
         */
        String ZP_B_INFO_ID = "infoId";
    }

    /**
     * Parameter names for the main tab route.
     */
    interface B_MAIN_TAB {

        /**
         * 招聘页面里面的招聘id
         */
        String PAGE_TALENT_SELECT_INFO_ID = "selectInfoId";
    }
}
