package com.dortefen.client.module.job.publish.view.dialog;

/**
 * 发布入口的状态：从新用户活动进入发布时置为 true，发布页以此带上新用户关怀标记（intent 的 new_user_operate_act_flag）
 */
public class PublishHelper {

    public static boolean iSNewUserActivity = false;
}
