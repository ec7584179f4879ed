/*
 * String constants for values used inside the publish page: sources such as the new-user guide,
 * effect position and batch publish view, plus a key for the new-user activity flag.
 */
package com.dortefen.client.framework.protoconfig.module.jobpublish.constant;

/**
 * @description 关于发布页中的一些App内部约定值，以及跟跳转相关的参数key值
 */
public interface PublishParamKey {


    String FROM_NEW_USER_GUIDE = "new_user_guide"; // 发布指引 职位参数

    String NEW_USER_OPERATE_ACT_FLAG = "new_user_operate_act_flag";// 新手运营引导活动标识

    String FROM_NEW_USER_PUBLISH_GUIDE = "new_publish_guide"; // 从发布并 指引 发布职位

    String FROM_EFFECT_POSITION = "effect_position";


    String FROM_BATCH_PUBLISH_VIEW = "batchPublish";


}
