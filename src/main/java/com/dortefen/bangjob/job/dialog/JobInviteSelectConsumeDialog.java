/*
 * Shows a non-cancelable dialog where the user confirms how an interview invitation will be paid
 * for. It is built from a JobInviteBeforeCheckVo whose fundinfo list may hold zero, one or two
 * consumption options. onCreate fills the texts and copies the consume fields of whichever option
 * has selected "1" into the dialog's own fields. With exactly two options, both option views are
 * wired so that a tap moves the selection between them. Confirm passes the copied fields, the
 * apply job id and autoDeduct to the InviteCheckNextListener, and cancel calls its error callback;
 * both then dismiss. Each shown step and button click logs a trace tagged with the user type.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.invite.callback.InviteCheckNextListener;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.bangjob.job.model.vo.JobInviteSelectConsumeVo;
import com.dortefen.bangjob.job.widgets.JobSelectConsumeView;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

//面试邀约选择消耗弹窗
public class JobInviteSelectConsumeDialog extends RxDialog implements View.OnClickListener {

    private InviteCheckNextListener inviteCheckNextListener;
    private Activity activity;
    private JobInviteBeforeCheckVo jobInviteBeforeCheckVo;

    private IMTextView titleTv;
    private IMTextView accountDesc;//账户余额
    private IMTextView content;
    private LinearLayout bottomContainer;//二选一
    private IMTextView tipTv;//二选一时显示tip
    private JobSelectConsumeView selectFirstView;
    private JobSelectConsumeView selectSecondView;
    private LinearLayout selectBottomBtnView;
    private IMTextView cancelTv;
    private IMTextView confirmTv;
    //临时保存二选一中选中数据
    private String consumetype;
    private String consumenum;
    private String disprootcities;
    private String sign4invite;
    private String timestamp4invite;
    //上报数据
    private String isVip;


    public JobInviteSelectConsumeDialog(Activity activity, int theme, JobInviteBeforeCheckVo jobInviteBeforeCheckVo, InviteCheckNextListener inviteCheckNextListener) {
        super(activity, theme);
        this.activity = activity;
        this.jobInviteBeforeCheckVo = jobInviteBeforeCheckVo;
        this.inviteCheckNextListener = inviteCheckNextListener;
    }

    /**
     * Order matters: views must be bound before anything touches them. initData and setMiddleView
     * run after initViewData, so the selected option's title replaces any title set from the vo
     * itself.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_select_consume_alert);
        initView();
        initListener();
        initViewData();
        initData();
        setMiddleView();

        initReportLogData();
    }

    /**
     * The first/second click cases read these. Those views only get this dialog as click listener
     * in the two-entry case, where both are assigned in the same loop.
     */
    private JobInviteSelectConsumeVo firstSelectConsumeVo;//二选一数据第一条
    private JobInviteSelectConsumeVo secondSelectConsumeVo;//二选一数据第二条

    /**
     * isVip falls back to "-1" when there is no user info or the user type is empty. The same
     * value tags every later trace.
     */
    private void initReportLogData() {
        isVip = "-1";
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        if (jobUserInfo != null && !StringUtils.isEmpty(jobUserInfo.getUserType())) {
            isVip = jobUserInfo.getUserType();
        }

        ZCMTrace.trace(pageInfo(), "zcm_onlinechat_consumealert_show", isVip);
    }


    private void initView() {
        titleTv = findViewById(R.id.job_select_consume_title);
        accountDesc = findViewById(R.id.job_select_consume_accountdesc);
        content = findViewById(R.id.job_select_consume_content);
        bottomContainer = findViewById(R.id.job_select_consume_bottom_container);
        tipTv = findViewById(R.id.job_select_consume_tip);
        selectFirstView = findViewById(R.id.job_select_consume_first);
        selectSecondView = findViewById(R.id.job_select_consume_second);
        selectBottomBtnView = findViewById(R.id.job_select_bottom_btn_container);
        cancelTv = findViewById(R.id.job_select_consume_cancel);
        confirmTv = findViewById(R.id.job_select_consume_confirm);
    }

    private void initListener() {
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    /**
     * A null vo leaves every view as the layout defines it and shows no option data.
     */
    private void initViewData() {
        if (jobInviteBeforeCheckVo == null) {
            return;
        }

        if (StringUtils.isEmpty(jobInviteBeforeCheckVo.title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.title));
        }

        if (StringUtils.isEmpty(jobInviteBeforeCheckVo.content)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(Html.fromHtml(jobInviteBeforeCheckVo.content));
        }

        // The button row is shown when either text is set; a button without its text keeps the
        // layout's word. If both are empty, neither button appears.
        if (!TextUtils.isEmpty(jobInviteBeforeCheckVo.cancelbtn) || !TextUtils.isEmpty(jobInviteBeforeCheckVo.confirm)) {
            selectBottomBtnView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(jobInviteBeforeCheckVo.cancelbtn)) {
                cancelTv.setText(jobInviteBeforeCheckVo.cancelbtn);
            }
            if (!TextUtils.isEmpty(jobInviteBeforeCheckVo.confirm)) {
                confirmTv.setText(jobInviteBeforeCheckVo.confirm);
            }
        } else {
            selectBottomBtnView.setVisibility(View.GONE);
        }

        // No options means no balance line and no choice area; the consume fields then stay null.
        if (jobInviteBeforeCheckVo.fundinfo == null || jobInviteBeforeCheckVo.fundinfo.isEmpty()) {
            accountDesc.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
        } else {
            //1、有一个，选中项的accountdesc
            if (1 == jobInviteBeforeCheckVo.fundinfo.size()) {
                accountDesc.setVisibility(View.VISIBLE);
                accountDesc.setText(jobInviteBeforeCheckVo.fundinfo.get(0).accountdesc);

                // A lone option's own title, when set, replaces the vo title shown above.
                if (StringUtils.isEmpty(jobInviteBeforeCheckVo.fundinfo.get(0).title)) {
                    titleTv.setVisibility(View.GONE);
                } else {
                    titleTv.setVisibility(View.VISIBLE);
                    titleTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.fundinfo.get(0).title));
                }
            } else {
                accountDesc.setVisibility(View.GONE);
            }

            //2、有两个，二选一
            if (2 == jobInviteBeforeCheckVo.fundinfo.size()) {
                bottomContainer.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(jobInviteBeforeCheckVo.selecttip)) {
                    tipTv.setVisibility(View.GONE);
                } else {
                    tipTv.setText(jobInviteBeforeCheckVo.selecttip);
                    tipTv.setVisibility(View.VISIBLE);
                }
            } else {
                // Any count but two hides the choice area, so with three or more options neither
                // the balance nor the choices are shown.
                bottomContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 当 fundinfo 只有一项时，记录该项的消耗信息
     */
    public void initData() {
        if (jobInviteBeforeCheckVo != null) {
            if (jobInviteBeforeCheckVo.fundinfo != null && !jobInviteBeforeCheckVo.fundinfo.isEmpty()) {
                if (1 == jobInviteBeforeCheckVo.fundinfo.size()) {
                    // setMiddleType only records the entry if its selected is "1"; a lone entry
                    // with any other value leaves the consume fields null.
                    setMiddleType(jobInviteBeforeCheckVo.fundinfo.get(0));
                }
            }
        }
    }


    //设置二选一数据和布局
    public void setMiddleView() {
        if (jobInviteBeforeCheckVo != null) {
            if (jobInviteBeforeCheckVo.fundinfo != null && !jobInviteBeforeCheckVo.fundinfo.isEmpty()) {
                if (2 == jobInviteBeforeCheckVo.fundinfo.size()) {
                    // Both entries pass through setMiddleType, so the last one with selected "1"
                    // wins. For example, if both are "1", the second one's consumetype and title
                    // end up recorded. If neither is "1", nothing is recorded until the user taps
                    // one.
                    for (int i = 0; i < jobInviteBeforeCheckVo.fundinfo.size(); i++) {
                        JobInviteSelectConsumeVo jobInviteSelectConsumeVo = jobInviteBeforeCheckVo.fundinfo.get(i);
                        setMiddleListener(jobInviteSelectConsumeVo, i);
                        if (i == 0) {
                            firstSelectConsumeVo = jobInviteSelectConsumeVo;
                            setMiddleType(jobInviteSelectConsumeVo);
                            selectFirstView.setInviteViewShow(jobInviteSelectConsumeVo);
                        } else if (1 == i) {
                            secondSelectConsumeVo = jobInviteSelectConsumeVo;
                            setMiddleType(jobInviteSelectConsumeVo);
                            selectSecondView.setInviteViewShow(jobInviteSelectConsumeVo);
                        }
                    }
                }
            }
        }
    }

    //设置临时中间选中信息
    public void setMiddleType(JobInviteSelectConsumeVo jobInviteSelectConsumeVo) {
        if (jobInviteSelectConsumeVo == null) {
            return;
        }
        //选中中间的type
        if ("1".equals(jobInviteSelectConsumeVo.selected)) {
            consumetype = jobInviteSelectConsumeVo.consumetype;
            consumenum = jobInviteSelectConsumeVo.consumenum;
            disprootcities = jobInviteSelectConsumeVo.disprootcities;
            sign4invite = jobInviteSelectConsumeVo.sign4invite;
            timestamp4invite = jobInviteSelectConsumeVo.timestamp4invite;

            if (StringUtils.isEmpty(jobInviteSelectConsumeVo.title)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(Html.fromHtml(jobInviteSelectConsumeVo.title));
            }
        }
    }

    //设置中间的点击事件
    public void setMiddleListener(JobInviteSelectConsumeVo jobInviteSelectConsumeVo, int index) {
        if (jobInviteSelectConsumeVo == null) {
            return;
        }
        //当选项不可选时，点击无效。
        if ("0".equals(jobInviteSelectConsumeVo.choosable)) {
            if (index == 0) {
                selectFirstView.setOnClickListener(null);
            } else if (1 == index) {
                selectSecondView.setOnClickListener(null);
            }
        } else {
            if (index == 0) {
                //点击第一个 选中第一个实际消耗,取消第二个
                selectFirstView.setOnClickListener(this);
            } else if (1 == index) {
                //点击第二个 选中第二个实际消耗，取消第一个
                selectSecondView.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);

        // Cancel and confirm are always wired; the two option ids only arrive when
        // setMiddleListener attached this listener.
        switch (v.getId()) {
            case R.id.job_select_consume_cancel:
                ZCMTrace.trace(pageInfo(), "zcm_onlinechat_consumealert_cancel_click", isVip);

                if (inviteCheckNextListener != null) {
                    inviteCheckNextListener.inviteCheckOnError();
                }
                this.dismiss();
                break;
            case R.id.job_select_consume_confirm:
                ZCMTrace.trace(pageInfo(), "zcm_onlinechat_consumealert_confirm_click", isVip, consumetype);

                // If the listener has already been cleared by dismiss, or the vo is null, confirm
                // just closes the dialog.
                if (inviteCheckNextListener != null && jobInviteBeforeCheckVo != null) {
                    inviteCheckNextListener.inviteSelectConsumeOnNext(jobInviteBeforeCheckVo.applyjobid, disprootcities,
                            sign4invite, timestamp4invite, consumetype, consumenum, jobInviteBeforeCheckVo.autoDeduct);
                }
                this.dismiss();
                break;
            case R.id.job_select_consume_first:
                // The flags are flipped on the same vo objects held in fundinfo, both views are
                // redrawn, and the tapped option is recorded. For example, tapping the first while
                // the second was selected makes consumetype become the first option's consumetype.
                firstSelectConsumeVo.selected = "1";
                secondSelectConsumeVo.selected = "0";
                selectFirstView.setInviteViewShow(firstSelectConsumeVo);
                selectSecondView.setInviteViewShow(secondSelectConsumeVo);
                setMiddleType(firstSelectConsumeVo);
                break;
            case R.id.job_select_consume_second:
                firstSelectConsumeVo.selected = "0";
                secondSelectConsumeVo.selected = "1";
                selectFirstView.setInviteViewShow(firstSelectConsumeVo);
                selectSecondView.setInviteViewShow(secondSelectConsumeVo);
                setMiddleType(secondSelectConsumeVo);
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Clearing the listener makes the null checks in onClick skip any callback after the
        // dialog has closed.
        this.inviteCheckNextListener = null;
    }

    /**
     * A null vo shows nothing and invokes no callback at all.
     */
    public static void show(Activity activity, JobInviteBeforeCheckVo jobInviteBeforeCheckVo, InviteCheckNextListener inviteCheckNextListener) {
        if (jobInviteBeforeCheckVo == null) {
            return;
        }
        JobInviteSelectConsumeDialog jobInviteSelectConsumeDialog = new JobInviteSelectConsumeDialog(activity, R.style.dialog_goku, jobInviteBeforeCheckVo, inviteCheckNextListener);
        // Back and outside taps cannot close it, so the user leaves only through cancel or
        // confirm, each of which reports to the listener.
        jobInviteSelectConsumeDialog.setCancelable(false);
        jobInviteSelectConsumeDialog.show();
    }
}
