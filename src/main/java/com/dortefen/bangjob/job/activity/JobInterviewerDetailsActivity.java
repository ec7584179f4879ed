/*
 * Shows a job candidate's detail page in a WebView and offers actions that depend on the interview
 * state held in mData.isdate. onCreate reads the candidate and title from the intent, then
 * initView builds the header and bottom buttons from isdate and loads mData.url. The date button
 * opens an invitation screen whose OK result moves the state to 1. In state 1 the header's right
 * button sends a not-interview request; a successful response moves the state to 2, shows an alert
 * and broadcasts a notification. On back, the possibly changed candidate is returned to the caller
 * as the result.
 */
package com.dortefen.bangjob.job.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMProgressWebView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.model.vo.JobInterviewerInfoVo;
import com.dortefen.bangjob.job.model.vo.JobInterviewerVo;
import com.dortefen.bangjob.job.proxy.JobInterviewProxy;

import java.util.HashMap;

public class JobInterviewerDetailsActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener, IMHeadBar.IOnRightBtnClickListener, View.OnClickListener {

    /**
     * Intent extra key for the job title string.
     */
    public final static String GET_TITLE = "GET_TITLE";

    /**
     * Intent extra key for the serialized JobInterviewerVo; the same key is reused when handing
     * the candidate to the free-phone screen.
     */
    public final static String GET_VO = "GET_VO";

    /**
     * Request code that onActivityResult matches to recognise the invitation screen's result.
     */
    private static final int INTERVIEW_ACTIVITY_CODE = 0x0000;

    private IMHeadBar mHeadBar;

    private IMProgressWebView mWebView;

    private IMImageView mImage;

    private IMTextView mTextup;

    /**
     * Page address copied from mData.url and kept so a tap on the error layout can retry the same
     * page.
     */
    private String url = "";

    private IMLinearLayout mErrorLayout;

    /**
     * Set by onReceivedError and cleared before a retry; onPageFinished reads it because the
     * finish callback also fires after a failed load.
     */
    private boolean isWebViewError = false;

    private String jobname = "";

    private IMRelativeLayout mButtonBar;

    private IMTextView mDateButt;

    private IMTextView mPhoneButt;

    /**
     * The candidate shown. Its isdate drives the UI: 0 shows the date button, 1 shows the phone
     * button plus an active right header button, 2 shows the phone button, 3 shows neither.
     */
    private JobInterviewerVo mData;

    private JobInterviewProxy mJobInterviewerProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.job_interviewer_detail_activity);

        // The proxy gets the base class's callback handler, so its responses arrive in onResponse.
        mJobInterviewerProxy = new JobInterviewProxy(getProxyCallbackHandler(), this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // mData must be set before initView, because initButtonBar reads it; without GET_VO, mData
        // stays null, url stays empty and the button bar is skipped.
        if (intent.hasExtra(GET_VO)) {
            mData = (JobInterviewerVo) bundle.getSerializable(GET_VO);
            url = mData.url;
            // The trace value is "0" only for state 0; states 1, 2, 3 and any other value log "1".
            if (mData.isdate == 0) {
                Logger.trace("bjob_kzfb_hxrdetail_show", "", "value", "0");
            } else {
                Logger.trace("bjob_kzfb_hxrdetail_show", "", "value", "1");
            }
        }

        initView();

        // The title is set after initView because mHeadBar is only found there.
        mHeadBar.setTitle("候选人详情页");

        if (intent.hasExtra(GET_TITLE)) {

            jobname = bundle.getString(GET_TITLE);

        }

    }

    private void initView() {
        mHeadBar = (IMHeadBar) findViewById(R.id.job_interviewer_detail_head_bar);
        mHeadBar.setOnBackClickListener(this);

        mWebView = (IMProgressWebView) findViewById(R.id.job_interviewer_detail_webview);
        mImage = (IMImageView) findViewById(R.id.job_interviewer_detail_close_icon);
        mTextup = (IMTextView) findViewById(R.id.job_interviewer_detail_close_text);
        initButtonBar();
        mErrorLayout = (IMLinearLayout) findViewById(R.id.job_interviewer_detail_error_layout);
        mErrorLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is cleared before reloading, so the next onPageFinished shows the page
                // unless a new error arrives.
                isWebViewError = false;
                loadUrl(url);
            }
        });
        mImage.setVisibility(View.GONE);
        mTextup.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        // 展示简历
        showDetail();

    }

    /**
     * 处理底部按钮组
     */
    private void initButtonBar() {
        // With no candidate the whole block is skipped, and mButtonBar, mDateButt and mPhoneButt
        // stay null.
        if (mData != null && mData instanceof JobInterviewerVo) {
            if (mData != null) {
                // Only state 1 registers the right-button listener. The listener is never removed,
                // so after a move to state 2 it stays attached, and onRightBtnClick's own isdate
                // check makes the tap do nothing.
                if (mData.isdate == 1) {
                    mHeadBar.setRightButtonText("面试者未到");
                    mHeadBar.setOnRightBtnClickListener(this);
                } else if (mData.isdate == 2) {
                    mHeadBar.setRightButtonText("爽约处理中");
                } else if (mData.isdate == 3) {
                    mHeadBar.setRightButtonText("邀约失败");
                } else {
                    // State 0 and any value outside 1 to 3 clear the header label.
                    mHeadBar.setRightButtonText("");
                }
            }

            mButtonBar = (IMRelativeLayout) findViewById(R.id.job_interviewer_detail_button_bar);
            mDateButt = (IMTextView) findViewById(R.id.job_interviewer_detail_date_butt);
            mPhoneButt = (IMTextView) findViewById(R.id.job_interviewer_detail_phone_butt);

            // For a value outside 0 to 3, both buttons keep whatever visibility they already had.
            if (mData.isdate == 0) {
                mDateButt.setVisibility(View.VISIBLE);
                mPhoneButt.setVisibility(View.GONE);
            } else if (mData.isdate == 1) {
                mPhoneButt.setVisibility(View.VISIBLE);
                mDateButt.setVisibility(View.GONE);
            } else if (mData.isdate == 2) {
                mPhoneButt.setVisibility(View.VISIBLE);
                mDateButt.setVisibility(View.GONE);
            } else if (mData.isdate == 3) {
                mPhoneButt.setVisibility(View.GONE);
                mDateButt.setVisibility(View.GONE);
            }
            // Listeners are attached whatever the visibility. This runs again each time
            // initButtonBar is called after a state change.
            mDateButt.setOnClickListener(this);
            mPhoneButt.setOnClickListener(this);
        }
    }

    /**
     * 填充简历信息
     */
    private void showDetail() {

        // 显示Progress表示正在加载简历
        setOnBusy(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link in the same view keeps navigation inside
                // this WebView instead of handing it to another app.
                view.loadUrl(url);

                return true;
            }

            // hide loading after finish loading a url
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("loadingFinished", "Finished loading URL: " + url);
                setOnBusy(false);
                // onPageFinished can follow onReceivedError for the same load; the flag keeps the
                // error layout up instead of showing the broken page.
                if (isWebViewError) {
                    mWebView.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                } else {
                    mWebView.setVisibility(View.VISIBLE);
                    mErrorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("loadingError", "Error: " + description);

                // The busy indicator started in showDetail is cleared here as well, since a failed
                // load must not leave it spinning.
                setOnBusy(false);
                mWebView.setVisibility(View.GONE);
                mErrorLayout.setVisibility(View.VISIBLE);
                isWebViewError = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        // This passes the field url from the intent; the callbacks' own url parameters only shadow
        // it inside those methods.
        loadUrl(url);
    }

    public void loadUrl(String url) {

        Logger.d(getTag(), "loadUrl:" + url);

        // An empty address only raises an alert; the load below still runs.
        if (StringUtils.isNullOrEmpty(url)) {
            Crouton.makeText(this, "简历url为空！", Style.ALERT).show();
        }

        if (mWebView != null) {
            // The page is loaded and then reloaded, and the error layout is hidden at once; the
            // WebView callbacks show it again if this attempt fails.
            mWebView.loadUrl(url);
            mWebView.reload();
            mErrorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.job_interviewer_detail_date_butt:
                Logger.trace("bjob_kzfb_hxrdetail_datebtn_click", "");

                // 调转
                if (mData != null) {
                    Intent intent = new Intent(this, JobInterviewSendInvitationActivity.class);

                    // Job name, job id and did travel as separate extras rather than as the whole
                    // candidate object.
                    intent.putExtra("GET_TITLE", mData.jname);
                    intent.putExtra("GET_JOBID", mData.jid);
                    intent.putExtra("GET_DID", mData.did);
                    // The result returns through onActivityResult under INTERVIEW_ACTIVITY_CODE.
                    startActivityForResult(intent, INTERVIEW_ACTIVITY_CODE);
                }

                break;
            case R.id.job_interviewer_detail_phone_butt:
                if (mData != null) {
                    Intent intent = new Intent(this, JobInterviewerFreePhoneActivity.class);

                    Bundle bundle = new Bundle();
                    // The free-phone screen gets the whole candidate, and it is started without
                    // asking for a result.
                    bundle.putSerializable("GET_VO", mData);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case INTERVIEW_ACTIVITY_CODE:
                // Only RESULT_OK is handled; a cancelled invitation leaves the state as it was.
                if (resultCode == RESULT_OK) {
                    JobInterviewerInfoVo invitationVO = (JobInterviewerInfoVo) data.getSerializableExtra("invitationvo");
                    interviewerResult(invitationVO);
                }
                break;
            default:
                break;
        }
    }

    private void interviewerResult(JobInterviewerInfoVo invitationVO) {
        if (mData != null) {
            // A successful invitation moves the candidate to state 1 and rebuilds the bar. A
            // candidate in state 0 that showed the date button now shows the phone button and the
            // active right header button.
            mData.isdate = 1;
            if (invitationVO != null) {
                // The stored phone is replaced only when the returned object is present; a null
                // result still changes the state.
                mData.entphone = invitationVO.phone;
            }
            initButtonBar();
        }

    }

    @Override
    protected void onResponse(ProxyEntity response) {
        setOnBusy(false);
        // A nonzero error code shows the response data as an alert text, and nothing else happens.
        if (response.getErrorCode() != 0) {
            Crouton.makeText(this, response.getData().toString(), Style.ALERT).show();
        } else {
            // Only the not-interview action is acted on; other successful actions are ignored.
            if (response.getAction().equals("action_not_interview_action")) {
                initializeAlert(getResources().getString(R.string.job_notinterview_title),
                        getResources().getString(R.string.job_notinterview_content), getResources().getString(R.string.job_notinterview_ok),
                        getResources().getString(R.string.ok), null, mData);
                // The alert is built before the state changes; its positive button dials
                // mData.cphone.
                notInterviewResult();
            }
        }
    }

    private void notInterviewResult() {
        if (mData != null) {
            // State 2 replaces the active right button with a plain label and keeps the phone
            // button.
            mData.isdate = 2;
            initButtonBar();
            // The notification carries the candidate's did, so listeners for this key can tell
            // which candidate changed.
            HashMap<String, Object> mInterviewerMap = new HashMap<String, Object>();
            mInterviewerMap.put("did", mData.did);
            NotifyEntity nentity = new NotifyEntity();
            nentity.setKey("notify_not_interview_success");
            nentity.setObject(mInterviewerMap);
            NewNotify.getInstance().sendNotify("notify_not_interview_success", nentity);
        }

    }

    @Override
    public void onBackClick(View v) {
        if (mData != null) {
            Intent in = getIntent();
            // The candidate goes back under "invitationvo", so the caller receives the updated
            // isdate along with any new phone.
            in.putExtra("invitationvo", mData);
            setResult(RESULT_OK, in);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key is routed through onBackClick so the result is set; returning
            // true consumes the event.
            onBackClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRightBtnClick(View v) {


        if (mData == null) {
            return;
        }
        // Only state 1 sends the request; the busy indicator started here is cleared in
        // onResponse.
        if (mData.isdate == 1) {
            //点击面试者未到
            Logger.trace("bjob_kzfb_hxrdetail_notreach_click", "");
            mJobInterviewerProxy.notInterview(mData.did);
            setOnBusy(true);
        } else if (mData.isdate == 2) {
            //显示爽约处理中
        } else if (mData.isdate == 3) { //显示邀约失败
            //邀约失败
        }


    }

    /**
     * Builds a non-editable alert with a centred message. The positive button logs a trace and
     * dials the candidate's phone from mData.
     */
    private void initializeAlert(String title, String msg, String postTitle, String negativeTitle, View contentVeiw, final JobInterviewerVo vo) {

        IMAlert.Builder builder = new IMAlert.Builder(this);

        builder.setEditable(false);

        builder.setTitle(title);

        builder.setMessage(msg);

        builder.setMessageGravity(Gravity.CENTER);

        builder.setContentView(contentVeiw);

        builder.setPositiveButton(postTitle, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int id) {
                Logger.trace("bjob_kzfb_hxrdetail_notreach_phone_click", "");
                if (mData != null) {
                    AndroidUtil.call(mData.cphone, JobInterviewerDetailsActivity.this);
                }
            }
        });

        // The negative button is added only when its text is not blank; otherwise it is hidden.
        if (StringUtils.isNotBlank(negativeTitle) && StringUtils.isNotEmpty(negativeTitle))
            builder.setNegativeButton(negativeTitle, new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View view, int id) {
                    Logger.trace("bjob_kzfb_hxrdetail_notreach_ok_click", "");
                }
            });
        else {
            builder.setIsShowNegativeButton(View.GONE);
        }

        IMAlert imAlert = builder.create();

        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Back dismisses the dialog only on the first key-down, and repeats are ignored;
                // returning false leaves the key for the dialog's own handling too.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    dialogInterface.dismiss();
                }
                return false;
            }
        });

        imAlert.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The base class's proxy is released if one is set.
        if (mProxy != null) {
            mProxy.destroy();
        }
    }
}
