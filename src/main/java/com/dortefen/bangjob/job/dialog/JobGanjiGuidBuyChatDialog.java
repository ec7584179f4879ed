package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;

/**
 * 赶集职位购买沟通引导弹窗：内容与按钮都来自服务端下发的 JobInviteBeforeCheckVo
 */
public class JobGanjiGuidBuyChatDialog extends JobGuideBuyChatDialog {

    public JobGanjiGuidBuyChatDialog(Activity context, int themeResId, JobInviteBeforeCheckVo vo) {
        super(context, themeResId, vo);
    }

    public static void show(Activity activity, JobInviteBeforeCheckVo jobInviteBeforeCheckVo) {
        if (jobInviteBeforeCheckVo == null || TextUtils.isEmpty(jobInviteBeforeCheckVo.title)) {
            return;
        }
        JobGanjiGuidBuyChatDialog dialog = new JobGanjiGuidBuyChatDialog(activity, R.style.dialog_goku, jobInviteBeforeCheckVo);
        dialog.setCancelable(false);
        dialog.show();
    }
}
