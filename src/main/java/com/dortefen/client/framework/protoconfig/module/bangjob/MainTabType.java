/*
 * Defines main-page tab keys as String constants inside an annotation type; with SOURCE retention
 * the annotation itself is dropped at compile time, while the constants stay usable as MainTabType
 * fields.
 */
package com.dortefen.client.framework.protoconfig.module.bangjob;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 主页Tab类型
 **/
@Retention(RetentionPolicy.SOURCE)
public @interface MainTabType {


    String MESSAGE = "message";//消息列表
    String MANAGEMENT = "management";//管理列表

    /**
     * 管理列表下的子tab
     */
    String MANAGEMENT_RESUME = "management_resume";//管理下简历tab
    String MANAGEMENT_JOB = "management_job";//管理下职位tab
    /**
     * The value is spelled tanlent, matching the start of TANLENT_TALENT below.
     */
    String TALENT = "tanlent";// 人才中心
    String TANLENT_TALENT = "tanlent_talent";// 人才中心 普通用户
    String SETTING = "setting";// 更多
    String PUBLISH = "publish";// 发布
    String IM_DETAIL = "im_detail";//单聊
    String SHARE_POSITION_SET = "share_position_set";//分享职位设置

}
