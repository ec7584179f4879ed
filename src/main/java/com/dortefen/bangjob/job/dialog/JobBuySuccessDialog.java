package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangjob.job.model.vo.JobGuideBuyChatPayVo;

/**
 * 购买成功提示：显示下单结果中的标题和内容
 */
public class JobBuySuccessDialog {

    public static void show(Activity activity, JobGuideBuyChatPayVo.OrderResult result) {
        if (activity == null || activity.isFinishing() || result == null) {
            return;
        }
        new IMAlert.Builder(activity)
                .setEditable(false)
                .setTitle(TextUtils.isEmpty(result.title) ? "购买成功" : result.title)
                .setMessage(result.content == null ? "" : result.content)
                .setPositiveButton(TextUtils.isEmpty(result.buttonText) ? "知道了" : result.buttonText, null)
                .create()
                .show();
    }
}
