/*
 * Shows a confirmation screen after a batch invite, filling its text from three intent extras: a
 * count, a message and a title. onCreate reads the extras into fields before init, which picks one
 * of three layouts for the message and button: a supplied message, a plain text when the count is
 * zero, or an HTML line with the count highlighted. The bottom button, the head bar's right button
 * and the back key all just finish the activity.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobBatchInviteScuessActivity extends BaseActivity implements View.OnClickListener, IMHeadBar.IOnRightBtnClickListener {
    private Button mInviteBtn;
    private IMTextView mInviteInfo;
    private IMHeadBar mHeadBar;
    private IMTextView mInviteInfoFirst, mInviteInfoTitle;
    /**
     * Remaining count from the "needdata" extra; it stays 0 when the extra is absent, which
     * selects the zero-count text in init.
     */
    private int leftnum = 0;
    private String content;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_batch_invite_scuess_activity);
        Intent intent = super.getIntent();
        leftnum = intent.getIntExtra("needdata", 0);
        content = intent.getStringExtra("content");
        title = intent.getStringExtra("title");
        ZCMTrace.trace(pageInfo(), "bjob_jlmy_yqcgy_show","0");
        // init must run after the extras are read, since it branches on content, leftnum and
        // title.
        init();
    }

    private void init() {
        mHeadBar = (IMHeadBar) findViewById(R.id.job_batch_invite_scuess_headbar);
        mHeadBar.setOnRightBtnClickListener(this);
        mInviteBtn = (Button) findViewById(R.id.job_batch_invite_info_scuess_button);
        mInviteInfo = (IMTextView) findViewById(R.id.job_batch_invite_info_scuess_bottom_second);
        mInviteInfoFirst = (IMTextView) findViewById(R.id.job_batch_invite_info_scuess_bottom_first);
        mInviteInfoTitle = (IMTextView) findViewById(R.id.job_batch_invite_scuess_info);
        mInviteBtn.setOnClickListener(this);
        // A non-empty content extra wins over the count. The first info line is hidden with
        // INVISIBLE, so it keeps its space, and the button keeps its layout text.
        if (!TextUtils.isEmpty(content)) {
            mInviteInfoFirst.setVisibility(View.INVISIBLE);
            mInviteInfo.setText(content);
        } else {
            if (leftnum == 0) {
                mInviteBtn.setText(getString(R.string.job_prefer_searchmore));
                mInviteInfo.setText(getString(R.string.job_invite_success_second));
            } else {
                mInviteBtn.setText(getString(R.string.job_invite_success_button));
                // For a leftnum of 5 the message becomes the front string, a green 5, then the
                // back string.
                initView();
            }
        }
        // An empty or missing title leaves the layout's default title in place.
        if (!TextUtils.isEmpty(title)) {
            mInviteInfoTitle.setText(title);
        }


    }

    private void initView() {
        String before = getString(R.string.job_invitee_success_info_front);
        // The count is wrapped in a font tag so that Html.fromHtml renders it in green between the
        // two resource strings.
        String middle = "<font color='#09D57E'>" + Integer.toString(leftnum) + "</font>";
        String behind = getString(R.string.job_invitee_success_info_behind);
        String str = before + middle + behind;
        mInviteInfo.setText(Html.fromHtml(str));
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.job_batch_invite_info_scuess_button) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRightBtnClick(View v) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen directly instead of passing the event on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
