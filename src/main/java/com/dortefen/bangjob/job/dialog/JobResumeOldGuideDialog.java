/*
 * Shows a two-step old-resume guide: the first image appears on create, the first "next" press
 * swaps in the second image and sets isNext, and the second press dismisses. The dialog is
 * non-cancelable, so the button is the only way out.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobResumeOldGuideDialog extends RxDialog implements View.OnClickListener {

    private Activity activity;
    private IMImageView iconImg;
    private IMView nextBtn;
    /**
     * Starts false; it becomes true once the second image is shown, so the next press closes the
     * dialog.
     */
    private boolean isNext;

    public JobResumeOldGuideDialog(Activity context, int theme) {
        super(context, theme);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_resume_old_screen_guide_alert);
        initView();
        initData();
    }

    private void initView() {
        iconImg = findViewById(R.id.job_old_resume_icon);
        nextBtn = findViewById(R.id.job_old_resume_next_btn);
        nextBtn.setOnClickListener(this);
    }

    private void initData() {
        iconImg.setImageDrawable(activity.getResources().getDrawable(R.drawable.job_resume_old_guide_one));
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.job_old_resume_next_btn:
                if (isNext){
                    dismiss();
                }else{
                    iconImg.setImageDrawable(activity.getResources().getDrawable(R.drawable.job_resume_old_guide_two));
                    isNext =true;
                }
                break;
        }
    }



    /**
     * setCancelable(false) makes the user step through both images before the dialog closes.
     */
    public static void show(Activity activity) {
        JobResumeOldGuideDialog jobMapAlertDialog = new JobResumeOldGuideDialog(activity, R.style.dialog_goku);
        jobMapAlertDialog.setCancelable(false);
        jobMapAlertDialog.show();
    }

}
