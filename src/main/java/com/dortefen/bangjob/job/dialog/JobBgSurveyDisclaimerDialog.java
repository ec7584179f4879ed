/*
 * Shows a disclaimer dialog with a single OK button that records in shared preferences that the
 * current user has confirmed, then closes the dialog; the layout is set in onCreate before the
 * button is looked up and wired.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobBgSurveyDisclaimerDialog extends RxDialog implements View.OnClickListener {

    private IMButton mBtnDisclaimerOk;

    public JobBgSurveyDisclaimerDialog(Context context) {
        super(context, R.style.dialog_goku);
    }

    private void initListener() {
        mBtnDisclaimerOk.setOnClickListener(this);
    }

    private void initView() {
        mBtnDisclaimerOk = (IMButton) findViewById(R.id.btn_disclaimer_ok);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.btn_disclaimer_ok:
                CFTracer.trace("bjob_bs_home_disclaim_click");
                // The key ends with the user id, so the confirmation is stored per account and a
                // different user on the same device starts unconfirmed.
                SpManager.getInstance().getSP().setBoolean("bs_disclaimer_user_confirm_" + User.getInstance().getUid(), true);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because findViewById only finds the button once this layout
        // is set.
        setContentView(R.layout.dialog_bg_survey_disclaimer);
        initView();
        initListener();
    }


}
