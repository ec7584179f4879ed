/*
 * Shows a dialog-style screen for an incoming call, filled from the vo held by the
 * PhoneStatusObserver singleton. The user can open the caller's resume or dismiss, optionally
 * turning off these reminders. onCreate registers this activity as currentActivity and builds a
 * summary line. onClick acts on the tapped button, finishes, and clears both the registration and
 * the vo.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.model.PhoneStatusObserver;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.vo.JobCache;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 帮帮直聘电话监听提示页面
 *
 */
public class JobDialogActivity extends Activity implements
        View.OnClickListener {

    /**
     * Found in onCreate; it stays null if setup threw before the lookup.
     */
    private CheckBox offCheckbox = null;

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);

        if (PhoneStatusObserver.getInstance() != null) {
            try {
                if (v.getId() == R.id.job_dialog_moreBtn) {
                    JobResumeDetailActivity.startActivity(this, "132", 5, PhoneStatusObserver.getInstance().getVo());
                }
                if (PhoneStatusObserver.getInstance() != null
                        && offCheckbox != null && offCheckbox.isChecked()) {
                    User instance = User.getInstance();
                    SharedPreferencesUtil.getInstance(this).setBoolean(
                            instance.getUid() + "job_remind", false);
                    JobCache.getInstance().setJobRemind(false);
                }
            } catch (Exception e) {
                Log.e("ZPDialogActivity", "启动帮帮异常：" + e.getMessage());
            }
            finish();
            // Cleared so the observer no longer holds this activity or the shown caller.
            if (PhoneStatusObserver.getInstance().currentActivity != null) {
                PhoneStatusObserver.getInstance().currentActivity = null;
            }

            if (PhoneStatusObserver.getInstance().getVo() != null) {
                PhoneStatusObserver.getInstance().setVo(null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Logger.trace("bjob_call_coming_dialog_show");
            PhoneStatusObserver.getInstance().currentActivity = this;
            setContentView(R.layout.job_dialog_zp_phone);
            ((TextView) findViewById(R.id.job_dialog_nameTextView))
                    .setText(PhoneStatusObserver.getInstance().getVo().name);
            TextView infoTextView = (TextView) findViewById(R.id.job_dialog_infoTextView);
            // Empty fields are skipped with their slash, and an age of 0 or less is omitted. For
            // example, sex "M", age 30, district "D" and experience "3y" give "M/30岁/D/3y经验". "经验"
            // is appended unless the text already contains it.
            String info = "";
            if (!PhoneStatusObserver.getInstance().getVo().sex.equals("")) {
                info += PhoneStatusObserver.getInstance().getVo().sex;
                info += "/";
            }
            if (PhoneStatusObserver.getInstance().getVo().age > 0) {
                info += PhoneStatusObserver.getInstance().getVo().age;
                info += "岁/";
            }
            if (!PhoneStatusObserver.getInstance().getVo().district.equals("")) {
                info += PhoneStatusObserver.getInstance().getVo().district;
                info += "/";
            }
            if (!PhoneStatusObserver.getInstance().getVo().experience.equals("")) {
                info += PhoneStatusObserver.getInstance().getVo().experience;
                if (info.indexOf("经验") < 0) {
                    info += "经验";
                }
            }
            infoTextView.setText(info);
            Button moreButton = (Button) findViewById(R.id.job_dialog_moreBtn);
            Button exitButton = (Button) findViewById(R.id.job_dialog_exitBtn);
            moreButton.setOnClickListener(this);
            exitButton.setOnClickListener(this);
            offCheckbox = (CheckBox) findViewById(R.id.job_dialog_offCheckbox);
        } catch (Exception e) {
            Log.e("ZPDialogActivity", "初始化电话监听页面异常：" + e.getMessage());
        }
    }

}
