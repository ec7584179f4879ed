/*
 * Shows the confirmation screen after a KZ job publish. It reads the order number and an optional
 * success message from the launching intent, and the company member count from JobUserInfoHelper.
 * If that count is below MIN_COMPANYER, both buttons show and the company button opens the company
 * detail page. Otherwise the manager link is hidden and the company button is relabelled to lead
 * to job management. Every click, the head bar's right button and the back key close the screen.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.model.vo.JobCache;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.ViewInject;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.MessageFormat;

@ContentView(R.layout.activity_job_kz_publish_success)
public class JobKZPublishSuccessActivity extends BaseActivity implements IMHeadBar.IOnRightBtnClickListener, View.OnClickListener {

    /**
     * Intent extra keys a caller uses to pass the optional success message and the order number
     * shown on this screen.
     */
    public static final String SUCCESS_TEXT = "success_text";
    public static final String ORDER_NUMBER = "order_number";
    /**
     * Button layouts that initializeView picks from and onClick reads to decide where the company
     * button leads.
     */
    public static final int STATE_TWO_BUTTON = 0;
    public static final int STATE_ONE_BUTTON = 1;
    @ViewInject(R.id.job_kz_success_headbar)
    private IMHeadBar mHeadbar;
    @ViewInject(R.id.job_kz_success_text)
    private IMTextView mSuccessTextView;
    @ViewInject(R.id.job_kz_success_textview_up)
    private IMTextView orderNumberTextView;
    @ViewInject(R.id.job_kz_success_company_button)
    private IMButton companyButton;
    @ViewInject(R.id.job_kz_success_manager_button)
    private TextView managerButton;

    /**
     * Parsed from the user info's company member count; it stays 0 when no user info is available,
     * which keeps the two-button layout.
     */
    private int companyerNum = 0;
    private int orderNumber = 0;
    private final int MIN_COMPANYER = 100;
    private int state = STATE_TWO_BUTTON;
    private String publish_success_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeView();
        setListener();
        // Underlines the manager link so it reads as a text link rather than a button.
        managerButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initializeView() {
        if (JobUserInfoHelper.getInstance().getJobUserInfo() != null)
            companyerNum = Integer.parseInt(JobUserInfoHelper.getInstance().getJobUserInfo().getCompanyper());
        if (getIntent() != null) {
            Intent intent = getIntent();
            orderNumber = intent.getIntExtra(ORDER_NUMBER, 0);
            publish_success_text = intent.getStringExtra(SUCCESS_TEXT);
        }
        // The string resource is a MessageFormat pattern with HTML markup; the order number fills
        // its placeholder, and the result is shown through Html.fromHtml so the markup renders,
        // with 0 when no extra was passed.
        orderNumberTextView.setText(Html.fromHtml(MessageFormat.format(getString(R.string.job_success_kz_order_number), orderNumber)));
        // The layout's default text stays unless the caller supplied a non-empty message.
        if (!StringUtils.isNullOrEmpty(publish_success_text))
            mSuccessTextView.setText(publish_success_text);
        // Example: a count of 99 keeps the manager link visible and STATE_TWO_BUTTON; a count of
        // 100 or more hides the link (INVISIBLE keeps its space) and switches to STATE_ONE_BUTTON.
        if (companyerNum < MIN_COMPANYER) {
            managerButton.setVisibility(View.VISIBLE);
        } else {
            managerButton.setVisibility(View.INVISIBLE);
            companyButton.setText("管理我发布的职位");
            state = STATE_ONE_BUTTON;
        }
        // Posted on every creation of this screen so bus subscribers listening for
        // "publish_guide_notify" learn a publish just finished.
        RxBus.getInstance().postEmptyEvent("publish_guide_notify");
    }

    private void setListener() {
        companyButton.setOnClickListener(this);
        managerButton.setOnClickListener(this);
        mHeadbar.setOnRightBtnClickListener(this);
        mHeadbar.enableDefaultBackEvent(this);
    }

    @Override
    public void onRightBtnClick(View rightBtn) {
        finish();
    }

    /**
     * CLEAR_TOP reuses the main activity if it is already in the back stack, removing screens
     * above it. The skip path is written to the shared JobCache before the launch, so it is
     * already set when the main activity starts.
     */
    private void goToManagePage() {
        Intent intent = new Intent(this, JobMainInterfaceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        JobCache.getInstance().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_MANAGEMENT_JOB;
        startActivity(intent);
    }

    private void startCompanyDetailActivity() {
        Intent intent = new Intent(this, JobCompanyDetailActivity.class);
        intent.putExtra("activityName", JobPublishSuccessActivity.activityName);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.job_kz_success_company_button:
                // The same button does different things depending on the layout chosen in
                // initializeView.
                if (state == STATE_TWO_BUTTON) {
                    startCompanyDetailActivity();
                } else if (state == STATE_ONE_BUTTON) {
                    goToManagePage();
                }
                break;
            case R.id.job_kz_success_manager_button:
                goToManagePage();
                break;
            default:
                break;
        }
        // Runs for every click, including unmatched ids, so this screen never stays under the page
        // it opened.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the head bar's right button and just finishes. It returns false
        // instead of passing the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onRightBtnClick(null);
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
