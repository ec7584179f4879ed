/*
 * Shows the outcome of a publish-permission check and the prompt for the publishing limit.
 * popPublishWin reads three string flags from a PublishAuthorityVO. If none is "true", it shows a
 * toast with the error message; otherwise it hands the object to PublishHelper. recommendVerify
 * splits a "count&text" string and passes both parts to recommendVerifyDialog. That method logs a
 * show event for counts 5, 8 or 10 and builds an alert whose buttons depend on canAuth.
 */
package com.dortefen.client.module.job.publish.common;

import android.content.Context;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.PublishAuthorityVO;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.publish.view.dialog.PublishHelper;

public class JobPublishPopWinUtils {

    public static void popPublishWin(Object data, BaseActivity activity){
        // Any other data type, or a null activity, is ignored with no feedback.
        if (activity != null && data != null && data instanceof PublishAuthorityVO) {
            PublishAuthorityVO publishVo = (PublishAuthorityVO) data;
            // The flags are strings, and only the exact lowercase "true" counts. Comparing from
            // the literal means a null flag reads as false instead of throwing.
            boolean canPublish = "true".equals(publishVo.canPublishJob);
            boolean canQuickPublish = "true".equals(publishVo.canpublishquick);
            boolean canPublishJz = "true".equals(publishVo.canPulishJz);
            // Any single allowed publish type is enough to go on to PublishHelper.
            if (!canPublish && !canQuickPublish && !canPublishJz) { // 给出提示框
                showMsg(activity, publishVo.errorMsg);
                return;
            }
            PublishHelper publishHelper = new PublishHelper(activity, publishVo);
            publishHelper.publish();
        }
    }

    private static void showMsg(BaseActivity activity, String msg) {
        // A null or empty message is replaced by "", so the toast always gets non-null text.
        if (StringUtils.isNullOrEmpty(msg)){
            msg = "";
        }
        IMCustomToast.makeText(activity, msg, 2).show();
    }

    public static void recommendVerify(final PageInfo pageInfo,String info, boolean canAuth, Context context) {
        if (context == null){
            return;
        }

        // Only the first two split parts are used. "5&text" gives count "5", and "5&a&b" gives
        // text "a". Text without '&' gets count "0", which matches no tracked event.
        if (info.contains("&")){       //格式为 次数&提示文案

            String[] tmpArray = info.split("&");
            recommendVerifyDialog(pageInfo,tmpArray[0],tmpArray[1],canAuth,context);

        }else {

            recommendVerifyDialog(pageInfo,"0",info,canAuth,context);
        }
    }

    public static void recommendVerifyDialog(final PageInfo pageInfo,final String num, String info, final boolean canAuth, Context context){
        // num must be decimal integer text, since parseInt throws otherwise. Counts other than 5,
        // 8 and 10 show the dialog without logging.
        if (Integer.parseInt(num) == 5){
            ZCMTrace.trace(pageInfo, "pub_limit_5_alert_show");
        }else if (Integer.parseInt(num) == 8){
            ZCMTrace.trace(pageInfo, "pub_limit_8_alert_show");
        }else if (Integer.parseInt(num) == 10){
            ZCMTrace.trace(pageInfo, "pub_limit_10_alert_show");
        }
        IMAlert.Builder builder = new IMAlert.Builder(context);
        builder.setTitle(info);
        builder.setEditable(false);
        // With canAuth, the dialog offers a button that goes to authentication plus a cancel
        // button. Without it, there is only a single confirm button.
        if (canAuth) {
            builder.setPositiveButton("去认证", new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View which, int whichButton) {
                    // Logs the click against the same count that logged the show event, so the two
                    // events pair up per limit level.
                    if (Integer.parseInt(num) == 5){
                        ZCMTrace.trace(pageInfo, "pub_limit_5_authbtn_click");
                    }else if (Integer.parseInt(num) == 8){
                        ZCMTrace.trace(pageInfo, "pub_limit_8_authbtn_click");
                    }else if (Integer.parseInt(num) == 10){
                        ZCMTrace.trace(pageInfo, "pub_limit_10_authbtn_click");
                    }
                    RouterPacketHelper.openAuthList(0).jump(which.getContext());
                }
            });
            builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View which, int whichButton) {
                }
            });

        }else {
            builder.setNegativeButton("确定", new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View which, int whichButton) {
                }
            });
        }
        // The builder is configured in full before create, so the title and buttons are fixed once
        // the dialog is shown.
        builder.create().show();
    }
}
