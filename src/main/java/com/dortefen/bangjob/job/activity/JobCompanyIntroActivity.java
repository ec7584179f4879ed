/*
 * Edit screen for a company introduction. It loads the current text from the "names" intent extra,
 * shows a live character count, and lets the user cycle through sample introductions. The head
 * bar's right button and the complete button return the edited text. The back button and the
 * hardware back key return the original text unchanged. Every exit puts the text under "value" in
 * the launching intent and finishes with result code 6.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.proxy.JobCompanyDetailProxy;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.User;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobCompanyIntroActivity extends BaseActivity implements
        IMHeadBar.IOnBackClickListener, android.view.View.OnClickListener{
    private IMHeadBar mHeadBar;
    private IMEditText mEditText;
    private IMButton mCompleteBtn;
    private IMTextView wordsNumber, switchButton, switchText;

    /**
     * Created when the activity object is constructed, before onCreate runs.
     */
    private JobCompanyDetailProxy mJobCompanyDetailProxy = new JobCompanyDetailProxy(getProxyCallbackHandler(), this);
    /**
     * The text received at launch, returned as it is when the user backs out.
     */
    private String mExtraIntro;


    /**
     * Position of the sample shown in switchText; it starts at 0 to match the first sample set in
     * initViewData.
     */
    private int index = 0;
    private String[] descriptList = new String[]{"福满楼家常菜馆位于示例市示例区示例村公交车站向西600米，目前有员工20人，是一家正宗东北家常菜馆，以东北特色杀猪菜为招牌，深受附近顾客喜爱。",
            "乐丰源超市于2012年开业，主营干果、坚果、小零食业务，目前有5家店面，员工100人。乐丰源本着坚持品质、薄利经营、做大流量、比较优势等经营理念，深受京城广大顾客的喜爱。",
            "雅颜坊是一家大型SPA国际直营专业美容连锁机构，2004年成立，现已发展了200多家直营连锁护理中心。现雅颜坊面向全国招聘，工资待遇可观，现大量储备经理，美容师，前台！如果你有梦想，雅颜坊会给你展示自己的平台！",
            "宏达无缝钢管厂，常年经营成钢、冶钢、鞍钢等长生产的优质无缝钢管，规格齐全，保质保量，钢管厂常年招聘普工、搬运工，有意向者欢迎加入。",
            "悦颜形象沙龙提供发型设计、美睫美甲等服务，位于示例区示例路示例购物中心三楼F3-000，目前有员工20人，致力于为爱美人士提供最专业的美的服务。"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        User.getInstance();
        setContentView(R.layout.job_company_descript);

        mHeadBar = (IMHeadBar) findViewById(R.id.job_company_descript_header);
        mEditText = (IMEditText) findViewById(R.id.job_company_descript_text);
        wordsNumber = (IMTextView) findViewById(R.id.words_number);
        mCompleteBtn = (IMButton) findViewById(R.id.job_company_descript_button);
        switchButton = (IMTextView) findViewById(R.id.job_company_switch_button);
        switchText = (IMTextView) findViewById(R.id.job_company_switch_text);

        // The saved text is filled in before the watcher is attached, so it never reaches the
        // watcher; initViewData therefore sets the count itself.
        initViewData();
        initViewListener();
        ZCMTrace.trace(pageInfo(), "bjob_qyzl_gsjj_show");

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initViewListener() {

        switchButton.setOnClickListener(this);
        mEditText.addTextChangedListener(new editViewWordsNumberStatistics());
        mCompleteBtn.setOnClickListener(this);
        mHeadBar.setOnBackClickListener(this);

        mHeadBar.setOnRightBtnClickListener(new IMHeadBar.IOnRightBtnClickListener() {
            @Override
            public void onRightBtnClick(View v) {
                ZCMTrace.trace(pageInfo(), "bjob_qyzl_gsjjwc_click");
                User.getInstance();
                // Reuses the launching intent as the result, so any extras it carried are returned
                // along with value.
                getIntent().putExtra("value", mEditText.getText().toString());
                setResult(6, getIntent());
                finish();
            }
        });
    }

    private void initViewData() {

        if (descriptList != null && descriptList.length > 0) {
            switchText.setText(descriptList[0]);
        }
        mExtraIntro = getIntent().getStringExtra("names");
        mEditText.setText(mExtraIntro);
        // The "names" extra must be present, because its length is read to put the cursor at the
        // end of the text.
        mEditText.setSelection(mExtraIntro.length());

        mHeadBar.setTitle("公司介绍");
        mHeadBar.setRightButtonText("完成");

        setWordsNumberText(mEditText.getText().toString());
    }

    /**
     * Refreshes the count after each edit; the other two callbacks do nothing.
     */
    private class editViewWordsNumberStatistics implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String inputWordsNumber = s.toString();
            setWordsNumberText(inputWordsNumber);
        }
    }

    private void setWordsNumberText(String inputWordsNumber) {
        // The count is String.length, which counts UTF-16 units, so each Chinese character counts
        // once and a character outside the Basic Multilingual Plane counts twice. For example, abc
        // shows 3 in colour, while an empty field shows 0 with no colour.
        String t1 = "已输入" + inputWordsNumber.length() + "个字";
        String t2 = "已输入<font color='#ff704f'>" + inputWordsNumber.length()
                + "</font>个字";
        if (inputWordsNumber.length() == 0) {
            wordsNumber.setText(Html.fromHtml(t1));
        } else {
            wordsNumber.setText(Html.fromHtml(t2));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onBackClick(View view) {
        ZCMTrace.trace(pageInfo(), "bjob_qyzl_gsjjfh_click");
        // Returns the text from launch, so any edits are dropped.
        getIntent().putExtra("value", mExtraIntro);
        setResult(6, getIntent());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean superRet = false;
        // The back key takes the same path as the head bar's back button; every other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick(null);
        } else {
            superRet = super.onKeyDown(keyCode, event);
        }

        return superRet;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Only the complete and switch buttons use this listener; any other id matches no case.
        switch (v.getId()) {
            case R.id.job_company_descript_button:
                ZCMTrace.trace(pageInfo(), "bjob_qyzl_gsjjwc_click");
                User.getInstance();
                getIntent().putExtra("value", mEditText.getText().toString());
                setResult(6, getIntent());
                finish();

                break;
            case R.id.job_company_switch_button:
                ZCMTrace.trace(pageInfo(), "bjob_qyzl_gsjjhyg_click");
                switchDescript();
                break;
        }
    }

    private void switchDescript(){
        if (descriptList != null && descriptList.length > 0) {
            // Advances and wraps to the first sample after the last; with 5 samples, repeated taps
            // give indexes 1, 2, 3, 4, 0.
            index = index + 1;
            if (index > descriptList.length - 1) {
                index = 0;
            }
            switchText.setText(descriptList[index]);
        }
    }

}
