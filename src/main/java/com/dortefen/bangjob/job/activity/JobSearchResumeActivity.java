/*
 * The resume-search entry screen. It shows the user's free resume points, the remaining promotion
 * count or balance, a city picker and a set of hot category buttons. onCreate inflates the layout,
 * fills the placeholders with 0, loads the city from shared preferences and fires three proxy
 * requests whose answers arrive in onResponse. A typed search, or a hot button, stores the keyword
 * in the shared user job cache and then opens JobResumeFilterActivity with the chosen city,
 * finishing this screen. The head-bar back button and the back key both go through onBackClick.
 * When the screen was opened with BACK_TO_TOP, going back first reopens JobMainInterfaceActivity.
 */
package com.dortefen.bangjob.job.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.activity.SelectCityActivity;
import com.dortefen.bangjob.job.component.TableButtonGroup;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.bangjob.job.model.vo.JobHotResumeVo;
import com.dortefen.bangjob.job.model.vo.JobResumeRemainVo;
import com.dortefen.bangjob.job.proxy.JobResumeSearchProxy;

import java.util.ArrayList;
import java.util.List;

public class JobSearchResumeActivity extends BaseActivity implements View.OnClickListener,
        IMHeadBar.IOnBackClickListener {

    /**
     * Only the presence of this extra is checked, not its value. It is also put on the intent sent
     * to the filter screen.
     */
    public static final String BACK_TO_TOP = "back_to_top";
    public static final String IS_FROM_SEARCHRESUME = "is_from_searchresume";
    public static final String RESUME_SEARCH_CITYVO = "resume_search_cityvo";
    @SuppressWarnings("unused")
    private Context mContext;
    private String resumeKeyWord = null;
    /**
     * Filled from shared preferences by setLoacateCity, replaced when a city is picked, and passed
     * to the filter screen under RESUME_SEARCH_CITYVO.
     */
    private JobFilterJobVo mCityVo = new JobFilterJobVo();
    /**
     * Set to 1 when the launching intent has BACK_TO_TOP. onBackClick uses it to decide whether to
     * reopen the main screen.
     */
    private int backType = 0;

    private JobResumeSearchProxy mRemSearchProxy;

    private IMHeadBar mHeadbar;
    private IMTextView job_tv_present_resume_point;
    private IMTextView job_tv_remain_promote_account;
    private IMTextView job_bt_resum_search_locate_city;
    private IMEditText job_et_resum_search;
    private IMButton job_bt_resum_search;

    private TableButtonGroup job_ll_hot_resume;
    private IMLinearLayout job_bt_resum_search_view;

    /**
     * These three hold string resources with a "$" placeholder. handleRemains writes the filled-in
     * text back into the same fields.
     */
    private String job_present_resume_point;
    private String job_remain_promote_account;
    private String job_remain_promote_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ReportHelper.report("2ce47e6bea021a5d040edd67c4d42784");
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.job_searchresume_activity);
        if (getIntent().hasExtra(BACK_TO_TOP)) {
            backType = 1;
        }
        Logger.trace("bjob_jlss_jianlssy_show", "");
        initializeView();
        initializeData();
        setListener();
    }

    @Override
    public void onPause() {
        ReportHelper.report("dcc29bc94fa3817c9100343f2a97ecd5");
        super.onPause();
        // Clears the busy state that the search button sets, since the screen finishes while
        // moving on.
        setOnBusy(false);
    }

    private void initializeData() {
        ReportHelper.report("dadbfce14cff98e259865bb1cc1d2279");
        mRemSearchProxy = new JobResumeSearchProxy(getProxyCallbackHandler(), this);

        // The three requests run independently. onResponse only acts on the remains and hot-list
        // actions.
        mRemSearchProxy.getLocation();
        mRemSearchProxy.getRemainData();
        mRemSearchProxy.getHotPositionList();
    }

    private void initializeView() {
        ReportHelper.report("ab280a4d12112e4d1616bb84021018d1");
        job_present_resume_point = this.getResources().getString(R.string.zp_present_resume_point);
        job_remain_promote_account = this.getResources().getString(R.string.zp_remain_promote_account);
        job_remain_promote_money = this.getResources().getString(R.string.zp_remain_promote_money);

        mHeadbar = (IMHeadBar) this.findViewById(R.id.job_search_talernt_headbar);
        job_tv_present_resume_point = (IMTextView) this.findViewById(R.id.job_tv_present_resume_point);
        job_tv_remain_promote_account = (IMTextView) this.findViewById(R.id.job_tv_remain_promote_account);
        job_bt_resum_search_locate_city = (IMTextView) this.findViewById(R.id.job_bt_resum_search_locate_city);
        job_et_resum_search = (IMEditText) this.findViewById(R.id.job_et_resum_search_first);
        job_bt_resum_search = (IMButton) this.findViewById(R.id.job_bt_resum_search);
        job_ll_hot_resume = (TableButtonGroup) this.findViewById(R.id.job_ll_hot_resume);
        job_bt_resum_search_view = (IMLinearLayout) this.findViewById(R.id.job_bt_resum_search_view);

        // Shows 0 in each placeholder until the remains response arrives. The text is rendered as
        // HTML.
        job_tv_present_resume_point.setText(Html.fromHtml(StringUtils.replace(job_present_resume_point, "$", "0")));
        job_tv_remain_promote_account.setText(Html.fromHtml(StringUtils.replace(job_remain_promote_account, "$", "0")));

        setLoacateCity();
    }

    /**
     * 设置定位城市
     */
    private void setLoacateCity() {
        ReportHelper.report("523914e8284b5b9738c092dfe4cf465b");
        String locate = SharedPreferencesUtil.getInstance(this).getString(
                "locate_city");
        String cityId = SharedPreferencesUtil.getInstance(this).getString(
                "locate_city_id");

        // A stored city that is blank or empty is replaced by 北京 with id "1". Both values are
        // saved, so later reads find them.
        if ((StringUtils.isBlank(locate) || StringUtils.isEmpty(locate))) {
            locate = "北京";
            cityId = "1";
            SharedPreferencesUtil.getInstance(this).setString("locate_city", locate);
            SharedPreferencesUtil.getInstance(this).setString("locate_city_id", "1");
        }

        mCityVo.setmId(cityId);
        mCityVo.setmName(locate);
        job_bt_resum_search_locate_city.setText(locate);
    }

    private void setListener() {
        ReportHelper.report("2e28553e16dc6c4a9a3ce8c08110bd2e");
        job_bt_resum_search_view.setOnClickListener(this);
        job_bt_resum_search.setOnClickListener(this);
        job_bt_resum_search_locate_city.setOnClickListener(this);
        mHeadbar.setOnBackClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ReportHelper.report("943e12873f1097566cc71bbedf802573");
        switch (v.getId()) {
            case R.id.job_bt_resum_search_view:
                //点击其他控件时隐藏输入键盘
                this.hideIMSoftKeyboard();
                break;
            case R.id.job_bt_resum_search_locate_city:
                Intent in = new Intent(JobSearchResumeActivity.this, SelectCityActivity.class);
                // Request code 1 is the one onActivityResult checks for the picked city.
                startActivityForResult(in, 1);

                break;
            case R.id.job_bt_resum_search:
                Logger.trace("bjob_jlss_sousjlan_click", "");
                // The busy state stays on until onPause, which runs once this screen finishes in
                // enterResumeFilterActivity.
                setOnBusy(true);
                //点击其他控件时隐藏输入键盘
                this.hideIMSoftKeyboard();

                User user = User.getInstance();
                // The trimmed keyword may be empty. It goes to the user's job cache, together with
                // the job-search flag, rather than into the intent.
                resumeKeyWord = job_et_resum_search.getText().toString().trim();
                user.getJobCache().setResumeSearchKey(resumeKeyWord);
                user.getJobCache().setJobSearch(true);

                enterResumeFilterActivity();
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResponse(ProxyEntity entity) {
        ReportHelper.report("2c1a22801b068efdb67800c58ff16969");
        int errorCode = entity.getErrorCode();
        // Any error shows the data's text as an alert, whatever the action was.
        if (errorCode != 0) {
            Crouton.makeText(this, entity.getData().toString(), Style.ALERT).show();
        } else {
            String action = entity.getAction();
            Object mCallbackEntity = entity.getData();
            // The action string tells which proxy request this answer belongs to.
            if (action.equals("JobResumeSearchProxy.action_job_get_remains")) {
                handleRemains((JobResumeRemainVo) mCallbackEntity);
            }
            if (action.equals("JobResumeSearchProxy.action_get_hot_positionlist")) {
                ArrayList<JobHotResumeVo> mHotResumeVOs = (ArrayList<JobHotResumeVo>) mCallbackEntity;
                addDynamicView(mHotResumeVOs);
            }
        }
    }

    /**
     * 设置对应文本的点数/条数， 金额
     *
     * @param resumeRemainVo
     */
    private void handleRemains(JobResumeRemainVo resumeRemainVo) {
        ReportHelper.report("c2100ff82b0f4dbf87ef0c107ed61b00");
        // Fills "$" with the free resume count, so a count of 5 puts 5 into the text.
        job_present_resume_point = StringUtils.replace(job_present_resume_point, "$", "" + resumeRemainVo.getFreeresume());
        job_tv_present_resume_point.setText(Html.fromHtml(job_present_resume_point));
        //简历邀请条数大于0时显示条数，否则显示置顶金额
        if (Float.parseFloat(resumeRemainVo.getResumeremain()) > 0) {
            // The remaining value is parsed as a float. For example, "3" shows the count template
            // with 3, while "0" falls through to the money template. A balance of exactly "0.0" is
            // shown as "0", and any other balance is shown as given.
            job_remain_promote_account = StringUtils.replace(job_remain_promote_account, "$", resumeRemainVo.getResumeremain());
            job_tv_remain_promote_account.setText(Html.fromHtml(job_remain_promote_account));
        } else {
            String money = "0";
            if (!resumeRemainVo.getBalanceremain().equals("0.0")) {
                money = resumeRemainVo.getBalanceremain();
            }
            job_remain_promote_money = StringUtils.replace(job_remain_promote_money, "$", money);
            job_tv_remain_promote_account.setText(Html.fromHtml(job_remain_promote_money));
        }
    }

    @SuppressLint("NewApi")
    private void addDynamicView(List<?> list) {
        ReportHelper.report("3c110e0c1e50c22d0ade1c6fa3c88eeb");
        // Hands the hot list to the button group, then sets the click handler shared by every
        // button.
        job_ll_hot_resume.setDataList(list);
        job_ll_hot_resume.setOnItemClickListener(itemOnClickListener);
    }

    /**
     * Does the same as the search button, but uses the category name as the keyword and shows no
     * busy state.
     */
    private TableButtonGroup.ItemOnClickListener itemOnClickListener = new TableButtonGroup.ItemOnClickListener() {
        @Override
        public void itemOnClick(JobHotResumeVo vo) {
            ReportHelper.report("bbdabf827058bbd0324932d3b95b7207");
            User user = User.getInstance();
            Logger.trace("bjob_jlss_remjl_click", "", "type", vo.getCatename());
            resumeKeyWord = vo.getCatename().trim();
            user.getJobCache().setResumeSearchKey(resumeKeyWord);
            user.getJobCache().setJobSearch(true);
            enterResumeFilterActivity();
        }
    };

    private void enterResumeFilterActivity() {
        ReportHelper.report("dc0a948208ca16735e67d4c4233cb0b4");
        Intent intent = new Intent(JobSearchResumeActivity.this, JobResumeFilterActivity.class);
        intent.putExtra(RESUME_SEARCH_CITYVO, mCityVo);
        intent.putExtra(IS_FROM_SEARCHRESUME, true);
        // Puts BACK_TO_TOP with value 1 so that the next screen finds the extra.
        intent.putExtra(BACK_TO_TOP, 1);
        startActivity(intent);
        // Finishes this screen after starting the filter screen, then applies the slide
        // transition.
        finish();
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ReportHelper.report("2f89524047430bc9831aae689fd5a322");
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the city picker is used. A missing "city_out" City leaves the
        // current choice unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            City city = (City) data.getSerializableExtra("city_out");
            if (city != null) {
                mCityVo = new JobFilterJobVo();
                mCityVo.setmId(city.getId());
                mCityVo.setmName(city.getName());
                // Names longer than three characters are shortened to their first two plus "..",
                // so a five-character name shows as its first two characters followed by "..".
                // Names of three characters or fewer are shown in full.
                if (mCityVo.getmName().length() > 3) {
                    job_bt_resum_search_locate_city.setText(mCityVo.getmName().substring(0, 2) + "..");
                } else {
                    job_bt_resum_search_locate_city.setText(mCityVo.getmName());
                }
            }
        }
    }
    @Override
    public void onBackClick(View view) {
        ReportHelper.report("128273086784afc7b2b5a4c42f9a7ef1");
        if (backType > 0) {
            Intent intent = new Intent();
            intent.setClass(JobSearchResumeActivity.this, JobMainInterfaceActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
            // JobMainInterfaceActivity instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ReportHelper.report("a927a3a3c16da6da9cbfe99623aa9f52");
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The back key goes through onBackClick, which already finishes the screen. Returning
            // false skips the superclass handling of this key.
            onBackClick(null);
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

}
