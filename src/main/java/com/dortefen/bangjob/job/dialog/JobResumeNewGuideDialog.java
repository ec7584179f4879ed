package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.DialogResumeNewScreenGuideAlertBinding;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 新用户第一次进简历详情时的蒙层引导，点下一步关闭
 */
public class JobResumeNewGuideDialog extends RxDialog {

    public JobResumeNewGuideDialog(Activity context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogResumeNewScreenGuideAlertBinding binding = DialogResumeNewScreenGuideAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.jobResumeNextBtn.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            dismiss();
        });
    }

    public static void show(Activity activity) {
        JobResumeNewGuideDialog dialog = new JobResumeNewGuideDialog(activity, R.style.dialog_goku);
        dialog.setCancelable(false);
        dialog.show();
    }
}
