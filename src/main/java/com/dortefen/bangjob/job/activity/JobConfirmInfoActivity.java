/*
 * Shows a confirmation screen. onCreate inflates the layout, finds the name, number, address, tel
 * and vrf text views and the confirm button, makes the activity the button's click listener, and
 * then calls doLogic. Clicks are logged through WmdaAgent.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobConfirmInfoActivity extends RxActivity {

    private IMTextView tvNameContent;
    private IMTextView tvNumContent;
    private IMTextView tvAddressContent;
    private IMTextView tvTelContent;
    private IMTextView tvVrfContent;
    private Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewById();
        setListener();
        doLogic();
    }

    private void initViewById() {
        // The layout is set inside this method, ahead of the findViewById calls that depend on it.
        setContentView(R.layout.activity_job_confirm_info);
        tvNameContent = findViewById(R.id.tv_name_content);
        tvNumContent = findViewById(R.id.tv_num_content);
        tvAddressContent = findViewById(R.id.tv_address_content);
        tvTelContent = findViewById(R.id.tv_tel_content);
        tvVrfContent = findViewById(R.id.tv_vrf_content);
        btnConfirm = findViewById(R.id.btn_confirm);
    }

    private void setListener() {
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()){
            // A confirm click is only logged by WmdaAgent above; this case runs no other
            // statements.
            case R.id.btn_confirm:
                break;
        }
    }

    /**
     * Has no statements, so nothing runs after the listener is set up.
     */
    private void doLogic() {

    }


}
