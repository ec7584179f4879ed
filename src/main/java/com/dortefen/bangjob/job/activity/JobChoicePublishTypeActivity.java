/*
 * Lets the user choose between a normal job post and a kz post, forwards to the matching screen,
 * then closes. It reads a PublishAuthorityVO from the choice_data extra. The object's orderNumber
 * sets the kz button's label and decides whether a kz click opens the selector or the payment
 * page. Its jobsList decides whether a normal click calls popJijianPublishActivity with those jobs
 * or opens the plain publish form. A click on either button or on the background always finishes
 * the activity.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;
import com.dortefen.bangjob.job.model.vo.PublishAuthorityVO;
import com.dortefen.bangjob.job.utils.JobPublishPopWinUtils;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.Event;
import com.dortefen.cf.view.annotation.ViewInject;

import java.util.ArrayList;

@ContentView(R.layout.activity_choice_publish_type)
public class JobChoicePublishTypeActivity extends BaseActivity {

    public static final String CHOICE_DATA = "choice_data";

    private PublishAuthorityVO data;

    @ViewInject(R.id.choice_publish_group)
    private IMLinearLayout mainGroup;
    @ViewInject(R.id.publish_type_normal_btn)
    private IMLinearLayout normalButton;
    @ViewInject(R.id.publish_type_kz_btn)
    private IMLinearLayout kzButton;
    @ViewInject(R.id.publish_type_kz_btn_text)
    private IMTextView kzTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so it applies to this closing transition.
        overridePendingTransition(-1, -1);
    }

    private void initData() {
        Intent intent = getIntent();
        // The literal "choice_data" here is the same key as CHOICE_DATA.
        if (intent != null && intent.hasExtra("choice_data")) {
            data = (PublishAuthorityVO) intent.getSerializableExtra(CHOICE_DATA);
        }
        // A missing extra and an orderNumber of 0 both show the no-order tip; an orderNumber of 2
        // shows the have-order tip.
        if (data != null && data.orderNumber > 0) {
            kzTextView.setText(this.getString(R.string.choice_kz_publish_have_tip));
        } else {
            kzTextView.setText(this.getString(R.string.choice_kz_publish_no_tip));
        }

    }

    @Event(value = {R.id.publish_type_kz_btn})
    private void kaButtonClick(View v) {
        // Without data nothing opens and no trace is logged, but the activity still finishes.
        if (data != null) {
            Logger.trace("bjob_kzfb_choice_kz");

            if (data.orderNumber > 0) {
                JobPublishPopWinUtils.popKZSelectorActivity(this, data);
            } else {
                JobPublishPopWinUtils.popKZPayWebActivity(this, data);
            }
        }
        this.finish();
    }

    @Event(value = {R.id.publish_type_normal_btn})
    private void normalButtonClick(View v) {
        if (data != null) {
            Logger.trace("bjob_kzfb_choice_pt");
            ArrayList<JobMiniRelJobListVo> list = data.jobsList;
            // A null or empty jobsList falls back to the normal publish form.
            if (list != null && list.size() > 0) {
                JobPublishPopWinUtils.popJijianPublishActivity(this, list);
            } else {
                JobPublishPopWinUtils.popNormalPublishActivity(this);
            }
        }
        this.finish();
    }

    @Event(value = {R.id.choice_publish_group})
    private void mainClick(View v) {
        Logger.trace("bjob_kzfb_choice_bg_click");
        this.finish();
    }

}
