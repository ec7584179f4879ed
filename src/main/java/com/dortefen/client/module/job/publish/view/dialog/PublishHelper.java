package com.dortefen.client.module.job.publish.view.dialog;

import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.PublishAuthorityVO;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;
import com.dortefen.client.module.job.publish.common.JobPublishPopWinUtils;

/**
 * 发布入口的状态：从新用户活动进入发布时置为 true，发布页以此带上新用户关怀标记（intent 的 new_user_operate_act_flag）
 */
public class PublishHelper {

    public static boolean iSNewUserActivity = false;

    private static final String PUBLISH_ACTIVITY = "com.dortefen.bangjob.job.activity.JobPublishActivity";

    private final BaseActivity activity;

    private final PublishAuthorityVO authorityVO;

    public PublishHelper(BaseActivity activity, PublishAuthorityVO authorityVO) {
        this.activity = activity;
        this.authorityVO = authorityVO;
    }

    /**
     * 全职发布：ptcode 为 0 进入发布页，-100/-105 弹认证提示，其余不处理
     */
    public void publish() {
        if (activity == null || authorityVO == null) {
            return;
        }
        if (authorityVO.ptcode == 0) {
            Intent intent = new Intent();
            intent.setClassName(activity, PUBLISH_ACTIVITY);
            intent.putExtra("new_user_operate_act_flag", iSNewUserActivity);
            intent.putExtra("tjfrom", authorityVO.tjfrom);
            activity.startActivity(intent);
        } else if (TextUtils.isEmpty(authorityVO.ptresultmsg)) {
            // 无提示文案时不弹框
        } else if (authorityVO.ptcode == JobCheckPublishHelper.PUBLISH_VERIFY_CODE) {
            JobPublishPopWinUtils.recommendVerify(activity.pageInfo(), authorityVO.ptresultmsg, true, activity);
        } else if (authorityVO.ptcode == JobCheckPublishHelper.PUBLISH_COMPANY_DENIED_CODE) {
            JobPublishPopWinUtils.recommendVerify(activity.pageInfo(), authorityVO.ptresultmsg, false, activity);
        }
        iSNewUserActivity = false;
    }
}
