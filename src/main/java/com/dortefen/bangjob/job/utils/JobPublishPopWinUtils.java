/*
 * Decides from a publish-authority response whether to open the normal job-publishing screen
 * directly, show the server's error as a toast, or show a dialog listing the allowed publish
 * kinds. It also shows the post-limit alert that can send the user to authentication.
 * popPublishWin reads three string flags and picks one of three outcomes, reaching
 * popNormalPublishActivity or showMsg from there. recommendVerify splits its message and passes
 * both parts to recommendVerifyDialog, which uses the leading number to choose trace events for
 * the alert and its button.
 */
package com.dortefen.bangjob.job.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.common.view.dialog.PublishListDialog;
import com.dortefen.bangjob.job.activity.JobAuthenticationActivity;
import com.dortefen.bangjob.job.activity.JobPublishActivity;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.PublishAuthorityVO;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;

public class JobPublishPopWinUtils {
    public static void popPublishWin(Object data, BaseActivity context){
        // Any payload that is not a PublishAuthorityVO, including null, returns silently, so
        // callers can pass an untyped response object straight through.
        if (context == null || data == null || !(data instanceof PublishAuthorityVO)){return;}
        PublishAuthorityVO authorityVO = (PublishAuthorityVO) data;
        // Each flag counts as set only for the exact lowercase string "true"; null, "True" or "1"
        // all read as false.
        boolean canPublishNormal = "true".equals(authorityVO.canPublishJob);
        boolean canPublishQuick = "true".equals(authorityVO.canpublishquick);
        boolean canPublishJz = "true".equals(authorityVO.canPulishJz);
        // When only the normal kind is allowed, the user gets no choice and the publish screen
        // opens. When none is allowed, the error message is shown. Every other mix, for example
        // quick only or normal plus Jz, goes to the list dialog, which receives the whole VO.
        if (!canPublishJz && !canPublishQuick && canPublishNormal){
            popNormalPublishActivity(context);
        }else if (!canPublishNormal && !canPublishQuick && !canPublishJz){
            showMsg(context,authorityVO.errorMsg);
        }else {
            PublishListDialog dialog = new PublishListDialog(context,authorityVO);
            dialog.show();
        }
    }

    public static void popNormalPublishActivity(BaseActivity context){
        if(context != null){
            Intent pIntent = new Intent(context, JobPublishActivity.class);
            context.startActivity(pIntent);
        }
    }

    private static void showMsg(BaseActivity context,String msg) {
        // A null or empty message becomes an empty toast rather than a failure.
        IMCustomToast.makeText(context, StringUtils.isNullOrEmpty(msg)?"":msg, 2).show();
    }

    /**
     * 职位数量超过限制，提示
     *
     */
    public static void recommendVerify(String msg, boolean flag, final Context mContext) {

        if (mContext != null) {
            // The text before the first "&" is the number used to pick trace events, and the text
            // after it is the alert title. For example, "5&limit reached" gives n "5" and the
            // title "limit reached". Without "&", n is "0".
            if(msg.contains("&")){
                String[] message = msg.split("&");
                recommendVerifyDialog(message[0], message[1], flag, mContext);
            }else {
                recommendVerifyDialog("0", msg, flag, mContext);
            }
        }
    }

    public static void recommendVerifyDialog(final String n, String msg, boolean flag, final Context mContext) {
        // n must parse as an int. Only 5, 8 and 10 record a show event; any other number,
        // including the 0 from recommendVerify, shows the alert without tracing.
        final int num = Integer.parseInt(n);
        if (num == 5) {
            ZCMTrace.trace("pub_limit_5_alert_show");
        } else if (num == 8) {
            ZCMTrace.trace("pub_limit_8_alert_show");
        } else if (num == 10) {
            ZCMTrace.trace("pub_limit_10_alert_show");
        }

        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setTitle(msg);
        builder.setEditable(false);
        // With flag set, the alert offers an authenticate button and a cancel button; otherwise it
        // offers only a confirm button, and both of those listeners are empty.
        if (flag) {
            builder.setPositiveButton("去认证", new IMAlert.IOnClickListener() {

                @Override
                public void onClick(View v, int which) {
                    // The click reuses the num captured above, so the show event and the click
                    // event of one alert carry the same limit number.
                    if (num == 5) {
                        ZCMTrace.trace("pub_limit_5_authbtn_click");
                    } else if (num == 8) {
                        ZCMTrace.trace("pub_limit_8_authbtn_click");
                    } else if (num == 10) {
                        ZCMTrace.trace("pub_limit_10_authbtn_click");
                    }
                    mContext.startActivity(new Intent(mContext, JobAuthenticationActivity.class));
                }
            });
            builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {

                @Override
                public void onClick(View v, int which) {

                }
            });
        } else {
            builder.setNegativeButton("确定", new IMAlert.IOnClickListener() {

                @Override
                public void onClick(View v, int which) {

                }
            });
        }

        IMAlert imAlert = builder.create();
        imAlert.show();
    }
}
