/*
 * Collects a name and ID card number, checks them locally and with the server, and opens the check
 * service page to start a new background survey query. On creation it stores a read flag for the
 * current user. Unless a per-user confirmation flag is already stored, it shows a disclaimer
 * dialog that back and outside touches cannot dismiss. The pay button runs payCheck, which
 * validates the name, the ID card and the disclaimer checkbox in that order. skipJobBgSurvey then
 * asks BGCheckIdCardTask about the card before navigating with no order id. The head bar's right
 * button opens the record list, and the disclaimer text opens the full disclaimer page.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMCheckBox;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.dialog.JobBgSurveyDisclaimerDialog;
import com.dortefen.bangjob.job.proxy.BGCheckIdCardTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.IdCardUtils;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 入职保首页
 */
@Route(path = "/jobbgsurvey/main_activity")
public class JobStaffBgSurveyActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, IMHeadBar.IOnRightBtnClickListener {

    private IMHeadBar mHeadBar;
    private IMImageView mBtnNameClear;
    private IMImageView mBtnCardClear;
    private IMEditText mNameEditText;
    private IMEditText mCardEditText;
    private IMButton mBtnPay;
    private IMTextView mHeaderSubTitle;
    private IMTextView mInfoConfirmWarnText;
    private IMCheckBox mDisclaimerCheckBox;
    private IMTextView mDisclaimerConfirmText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_bg_survey);
        initView();
        initListener();
        initData();
    }

    private void initData() {
        CFTracer.trace("bjob_bs_home_show");
        // The key ends with the uid, so each account on the device has its own read flag.
        SpManager.getInstance().getSP().setBoolean("bg_service_is_read" + User.getInstance().getUid(), true);
        // Runs after the views exist, because initView has already completed in onCreate.
        showDisclaimerDialog();
    }

    private void initListener() {
        mHeadBar.setOnBackClickListener(this);
        mHeadBar.setOnRightBtnClickListener(this);
        mNameEditText.addTextChangedListener(nameTextWatcher);
        mCardEditText.addTextChangedListener(cardTextWatcher);
        // The clear buttons, pay button and disclaimer text all use the onClick dispatcher below,
        // which switches on the view id.
        mBtnNameClear.setOnClickListener(this);
        mBtnCardClear.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
        mDisclaimerCheckBox.setOnCheckedChangeListener(disclaimerCheckBoxListener);
        mDisclaimerConfirmText.setOnClickListener(this);
    }

    private void initView() {
        mHeadBar = findViewById(R.id.layout_headbar);
        mHeadBar.setTitle(mContext.getString(R.string.job_bg_check_title));
        mHeadBar.setRightButtonText(mContext.getString(R.string.job_staff_bg_survey_right_button));
        mHeaderSubTitle = findViewById(R.id.text_bg_header_sub);
        // The subtitle resource is parsed as HTML so its markup is rendered rather than shown as
        // text.
        mHeaderSubTitle.setText(Html.fromHtml(mContext.getString(R.string.job_staff_bg_survey_header_sub_title)));
        mNameEditText = findViewById(R.id.edit_text_name);
        mCardEditText = findViewById(R.id.edit_text_card);
        mBtnNameClear = findViewById(R.id.btn_name_clear);
        mBtnCardClear = findViewById(R.id.btn_card_clear);
        mBtnPay = findViewById(R.id.btn_pay_check);
        mInfoConfirmWarnText = findViewById(R.id.text_info_confirm_warn);
        mDisclaimerCheckBox = findViewById(R.id.check_box_disclaimer);
        mDisclaimerConfirmText = findViewById(R.id.text_disclaimer_confirm);
    }

    /**
     * 参数校验
     */
    private void payCheck() {
        String userName = mNameEditText.getText().toString();
        String userCard = mCardEditText.getText().toString();
        // Checks stop at the first failure, each with its own message. The trimmed name must pass
        // StringUtils.isChinese or StringUtils.isEnglish, the trimmed card must pass
        // IdCardUtils.simpleVerifyCode, and the disclaimer box must be ticked.
        if (TextUtils.isEmpty(userName) || (!StringUtils.isChinese(userName.trim()) &&
                !StringUtils.isEnglish(userName.trim()))) {
            showWarmToast("姓名格式错误");
        } else if (TextUtils.isEmpty(userCard) || !IdCardUtils.simpleVerifyCode(userCard.trim())) {
            showWarmToast(getString(R.string.job_gb_check_id_card_tips));
        } else if (!mDisclaimerCheckBox.isChecked()) {
            // This message uses IMCustomToast for 2000 ms instead of the centered layout toast
            // from showWarmToast.
            IMCustomToast.makeText(mContext, "请阅读服务声明，确认内容后进行勾选", 2000).show();
        } else {
            //隐藏软键盘
            AndroidUtil.hideSoftKeyboard(mContext);
            skipJobBgSurvey(userName, userCard);
        }
    }

    /**
     * 监听姓名输入框
     */
    private TextWatcher nameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button shows only while the field has text; clearing the field through
            // onClick triggers this callback and hides the button again.
            if (s.length() != 0) {
                mBtnNameClear.setVisibility(View.VISIBLE);
            } else {
                mBtnNameClear.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 监听身份证输入框
     */
    private TextWatcher cardTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule as the name field: the card clear button is visible only for non-empty
            // input.
            if (s.length() != 0) {
                mBtnCardClear.setVisibility(View.VISIBLE);
            } else {
                mBtnCardClear.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Reports the click to WmdaAgent before dispatching on the view id.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.btn_name_clear:
                mNameEditText.setText("");
                break;
            case R.id.btn_card_clear:
                mCardEditText.setText("");
                break;
            case R.id.btn_pay_check:
                CFTracer.trace("bjob_bs_home_query_click");
                payCheck();
                break;
            // Opens JobSurveyDisclaimerActivity by its route path to show the full disclaimer
            // text.
            case R.id.text_disclaimer_confirm:
                ARouter.getInstance().build("/jobbgsurvey/disclaimer_activity").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * checkbox点击事件
     */
    private CompoundButton.OnCheckedChangeListener disclaimerCheckBoxListener = (compoundButton, b) -> {

    };

    private void showDisclaimerDialog() {
        //没有确认过，就显示弹窗
        boolean isConfirm = SpManager.getInstance().getSP().getBoolean("bs_disclaimer_user_confirm_" + User.getInstance().getUid(), false);
        if (!isConfirm) {
            CFTracer.trace("bjob_bs_home_disclaim_show");
            JobBgSurveyDisclaimerDialog disclaimerDialog = new JobBgSurveyDisclaimerDialog(mContext);
            // Together these keep the dialog open on outside touches and the back key, so it can
            // only be closed through its own controls.
            disclaimerDialog.setCanceledOnTouchOutside(false);
            disclaimerDialog.setCancelable(false);
            disclaimerDialog.show();
        }
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    /**
     * 弹出校验出错的提示
     *
     * @param warn 错误信息
     */
    private void showWarmToast(String warn) {
        // Builds a short toast centered on screen from a custom layout whose text view carries the
        // warning.
        Toast toast = new Toast(mContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.survey_service_check_warm_toast_layout, null);
        TextView msg = view.findViewById(R.id.text_message);
        msg.setText(warn);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * 校验身份证后跳转查询服务页
     */
    private void skipJobBgSurvey(final String name, final String card) {
        // Sends the card to BGCheckIdCardTask with the busy state shown. A true answer opens the
        // check service page; false shows the same ID card tip as local validation.
        addSubscription(submitForObservableWithBusy(new BGCheckIdCardTask(card))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            ARouter.getInstance().build("/jobbgsurvey/check_service_activity")
                                    .withString("user_name_key", name)
                                    .withString("user_id_key", card)
                                    .withString("order_id_key", null).navigation();
                        } else {
                            showWarmToast(getString(R.string.job_gb_check_id_card_tips));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                    }
                }));
    }

    /**
     * 查询历史记录
     */
    @Override
    public void onRightBtnClick(View view) {
        // Records a trace event, then opens JobBgSurveyRecordListActivity by its route path.
        CFTracer.trace("bjob_bs_home_list_click");
        ARouter.getInstance().build("/jobbgsurvey/record_list_activity").navigation();
    }
}
