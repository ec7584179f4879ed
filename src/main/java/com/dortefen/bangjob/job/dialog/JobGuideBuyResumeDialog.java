/*
 * Shows a prompt from a JobInviteBeforeCheckVo with a title, content, and either a single buy
 * button or a left/right button pair, chosen by tiptype. onCreate binds the views, attaches
 * listeners and fills in the text, then computes the isVip value that later click traces reuse.
 * Each button runs its action and then dismisses. The single button opens buyurl in a web view,
 * while the pair jump to lefturl or righturl through ZPRouter.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobGuideBuyResumeDialog extends RxDialog implements View.OnClickListener{

    private IMTextView titleTv;
    private IMTextView contentTv;
    private Button btnOne;
    private Button btnLeft;
    private Button btnRight;
    private IMImageView closeIcon;
    private Activity activity;
    /**
     * Holds the user type for traces, or "-1" when none is known. It is set in onCreate, so the
     * click handlers always see it filled.
     */
    private String isVip;
    private JobInviteBeforeCheckVo jobInviteBeforeCheckVo;

    public JobGuideBuyResumeDialog(Activity context,int themeResId, JobInviteBeforeCheckVo vo) {
        super(context, themeResId);
        activity = context;
        jobInviteBeforeCheckVo = vo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_buy_resume_alert);
        // Views must be found before listeners attach and before data fills them.
        initView();
        initListener();
        initViewData();
        initReportLogData();

        // This show trace carries the VO's reporttype and sourcetype, and is skipped when there is
        // no VO.
        if (jobInviteBeforeCheckVo != null){
            ZCMTrace.trace(pageInfo(), "zcm_common_invite_show", jobInviteBeforeCheckVo.reporttype, jobInviteBeforeCheckVo.sourcetype);
        }
    }

    private void initReportLogData() {
        isVip = "-1";
        JobUserInfo instance = JobUserInfo.getInstance();
        // Falls back to "-1" when there is no user info instance or its type is empty.
        if( instance != null && !StringUtils.isEmpty(instance.getUserType()) ){
            isVip = instance.getUserType();
        }
        ZCMTrace.trace(pageInfo(), "zcm_onlinechat_buyalert_show", isVip);
    }

    private void initView() {
        titleTv = (IMTextView) findViewById(R.id.job_guide_title);
        contentTv = (IMTextView) findViewById(R.id.job_guide_content);
        closeIcon = (IMImageView) findViewById(R.id.job_guide_close);
        btnOne  = (Button) findViewById(R.id.btn_one);
        btnLeft = (Button) findViewById(R.id.btn_left);
        btnRight = (Button) findViewById(R.id.btn_right);
    }

    private void initListener() {
        closeIcon.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    private void initViewData() {
        if (jobInviteBeforeCheckVo == null){
            return;
        }
        if (StringUtils.isEmpty(jobInviteBeforeCheckVo.title)){
            titleTv.setVisibility(View.GONE);
        }else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.title));
        }
        if (StringUtils.isEmpty(jobInviteBeforeCheckVo.content)){
            contentTv.setVisibility(View.GONE);
        }else {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.content));
        }

        // tiptype 7 selects the two-button layout, with each side shown only when its text is
        // non-empty. For example, an empty leftbtntext with rightbtntext set shows only the right
        // button. Any other tiptype hides both and shows btnOne only when bottombtn is non-empty.
        if (jobInviteBeforeCheckVo.tiptype == 7) {
            btnOne.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(jobInviteBeforeCheckVo.leftbtntext)){
                btnLeft.setText(jobInviteBeforeCheckVo.leftbtntext);
                btnLeft.setVisibility(View.VISIBLE);
            } else {
                btnLeft.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(jobInviteBeforeCheckVo.rightbtntext)){
                btnRight.setText(jobInviteBeforeCheckVo.rightbtntext);
                btnRight.setVisibility(View.VISIBLE);
            } else {
                btnRight.setVisibility(View.GONE);
            }
        } else {
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(jobInviteBeforeCheckVo.bottombtn)) {
                btnOne.setVisibility(View.VISIBLE);
                btnOne.setText(jobInviteBeforeCheckVo.bottombtn);
            } else {
                btnOne.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        switch (view.getId()) {
            case R.id.btn_left:
                // The action runs before dismiss and navigates with the activity as context, not
                // the dialog.
                startLeftEvent();
                dismiss();
                break;

            case R.id.btn_one:
                startWebView();
                dismiss();
                break;

            case R.id.btn_right:
                startRightEvent();
                dismiss();
                break;

            case R.id.job_guide_close:
                dismiss();
                break;

            default:
                dismiss();

        }
    }

    private void startRightEvent() {
        if (jobInviteBeforeCheckVo == null){
            return;
        }
        ZCMTrace.trace(pageInfo(), "zcm_common_invite_right_click", jobInviteBeforeCheckVo.reporttype, jobInviteBeforeCheckVo.sourcetype);
        // The click is traced even when righturl is empty; in that case no navigation happens.
        if (!TextUtils.isEmpty(jobInviteBeforeCheckVo.righturl)) {
            ZPRouter.jump(activity, jobInviteBeforeCheckVo.righturl);
        }
    }

    private void startLeftEvent() {
        if (jobInviteBeforeCheckVo == null){
            return;
        }
        ZCMTrace.trace(pageInfo(), "zcm_common_invite_left_click", jobInviteBeforeCheckVo.reporttype, jobInviteBeforeCheckVo.sourcetype);
        // Mirrors startRightEvent with the left trace event and lefturl.
        if (!TextUtils.isEmpty(jobInviteBeforeCheckVo.lefturl)) {
            ZPRouter.jump(activity, jobInviteBeforeCheckVo.lefturl);
        }
    }

    private void startWebView() {
        // Traced before the checks, so a tap is recorded even when there is no buyurl to open.
        ZCMTrace.trace(pageInfo(), "zcm_onlinechat_buyalert_tobuy_click", isVip);
        if (jobInviteBeforeCheckVo == null || StringUtils.isEmpty(jobInviteBeforeCheckVo.buyurl) ){
            return;
        }
        CommonWebViewActivity.startActivity(activity, jobInviteBeforeCheckVo.buyurl);
    }

    public static void show(Activity activity, JobInviteBeforeCheckVo jobInviteBeforeCheckVo) {
        // Unlike the chat dialog, a missing title does not block this one; only a null VO does. It
        // is non-cancelable, so back presses and outside taps leave it open.
        if (jobInviteBeforeCheckVo == null){
            return;
        }
        JobGuideBuyResumeDialog dialog = new JobGuideBuyResumeDialog(activity, R.style.dialog_goku, jobInviteBeforeCheckVo);
        dialog.setCancelable(false);
        dialog.show();
    }
}
