package com.dortefen.bangjob.job.business;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.job.model.vo.JobGuideInviteRankVo;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.framework.base.CommonWebViewActivity;

/**
 * 邀约成功后的统一处理：提示、通知刷新，以及邀约红包引导
 */
public class JobInviteSuccessHelper {

    /**
     * 邀约成功：showToast 时提示邀约成功（有返回文案时用返回文案），并通知列表刷新
     */
    public static void inviteSuccess(Context context, JobInviteBeforeCheckVo vo, boolean showToast) {
        if (showToast && context != null) {
            String text = vo != null && !TextUtils.isEmpty(vo.content) ? vo.content : "邀约成功";
            IMCustomToast.showSuccess(context, text);
        }
        RxBus.getInstance().postEvent(new EmptyEvent("invite_success"));
    }

    /**
     * 邀约红包引导：有内容时弹框，有跳转地址时按钮打开活动页
     */
    public static void showInviteSuccess(final Context context, final JobGuideInviteRankVo rankVo) {
        if (context == null || rankVo == null || TextUtils.isEmpty(rankVo.content)) {
            return;
        }
        IMAlert.Builder builder = new IMAlert.Builder(context)
                .setEditable(false)
                .setTitle(rankVo.title == null ? "" : rankVo.title)
                .setMessage(rankVo.content);
        if (!TextUtils.isEmpty(rankVo.url)) {
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton(TextUtils.isEmpty(rankVo.btnText) ? "去看看" : rankVo.btnText,
                    (view, which) -> CommonWebViewActivity.startActivity(context, rankVo.title, rankVo.url));
        } else {
            builder.setPositiveButton(TextUtils.isEmpty(rankVo.btnText) ? "知道了" : rankVo.btnText, null);
        }
        builder.create().show();
    }
}
