/*
 * A guest-mode resume search screen with a city picker, a keyword box, a group of hot keywords and
 * a group of recent searches. Once the layout has been inflated, initData reads the host intent,
 * then finds the views, starts the two proxies and binds the clicks, in that order. Proxy replies
 * reach onResponse, which fills the hot-keyword group. A search click saves the trimmed keyword
 * into UserManager's search config and opens the filter activity with the current city. A city
 * chosen in SelectCityActivity comes back through onActivityResult, which replaces cityVo, and
 * every onResume reloads the recent searches.
 */
package com.dortefen.bangjob.job.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.login.activity.VisitorJobResumeFilterActivity;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.view.activity.SelectCityActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.bangjob.proguard.TipToast;
import com.dortefen.bangjob.proguard.TipType;
import com.dortefen.bangjob.proguard.TalentTabFragment;
import com.dortefen.bangjob.proguard.UserManager;
import com.dortefen.bangjob.proguard.ErrorMessages;
import com.dortefen.bangjob.proguard.VisitorProxy;
import com.dortefen.bangjob.proguard.StringUtil;
import com.dortefen.bangjob.proguard.Logger;
import com.dortefen.bangjob.proguard.ProxyBaseActivity;
import com.dortefen.bangjob.proguard.ActivityChildView;
import com.dortefen.bangjob.proguard.ProxyHandlerFactory;
import com.dortefen.bangjob.proguard.TableItemClickListener;
import com.dortefen.bangjob.proguard.SearchEditFocusChangeListener;
import com.dortefen.bangjob.proguard.RecentSearchItemClickListener;
import com.dortefen.bangjob.proguard.HotPositionItemClickListener;
import com.dortefen.bangjob.proguard.SearchKeywordItem;
import com.dortefen.bangjob.proguard.ResumeSearchProxy;
import com.dortefen.bangjob.proguard.SearchHistoryManager;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.List;

public class VisitorJobTalentSearchView extends IMLinearLayout implements View.OnClickListener, ActivityChildView {

    private ResumeSearchProxy searchPresenter;

    private IMTextView cityText;
    private IMEditText searchEdit; // 输入框
    private IMButton searchButton; // 搜索按钮
    private TableButtonGroup hotGroup;
    private TableButtonGroup recentGroup;
    private IMTextView recentLabel; // 最近搜索标签
    private IMLinearLayout searchLayout;
    private ProxyBaseActivity activityHost;
    private String keyword = null; // 搜索关键字
    /**
     * Holds the city id and name passed to the filter page; initCity fills it from
     * TalentTabFragment, and a city pick replaces it.
     */
    private JobFilterJobVo cityVo = new JobFilterJobVo();
    private VisitorProxy jobPresenter;

    private int requestCode = 0;

    private Intent mIntent = null;

    public VisitorJobTalentSearchView(Context context) {
        super(context);
        // The context must be a ProxyBaseActivity, or this cast throws ClassCastException; the
        // same holds in every constructor.
        activityHost = (ProxyBaseActivity) context;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public VisitorJobTalentSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activityHost = (ProxyBaseActivity) context;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public VisitorJobTalentSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activityHost = (ProxyBaseActivity) context;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mIntent = activityHost.getIntent();
        // Only whether the extra is present matters; its value is not read.
        if (mIntent.hasExtra("back_to_top")) {
            requestCode = 1;
        }

        Logger.traceWithExtra("bjob_jlss_jianlssy_show", "");

        initViews();
        initPresenters();
        bindClicks();
    }

    @Override
    public void onCreate(Bundle bundle) {
    }

    @Override
    public void onStart() {
        // Clears the busy state that a search click sets.
        activityHost.setOnBusy(false);
    }

    @Override
    public void onResume() {
        // Reloads the history each time the host resumes, for example after returning from the
        // filter page.
        refreshRecent();
    }

    @Override
    public void onPause() {
    }

    private void initPresenters() {
        // Each proxy gets its own handler from ProxyHandlerFactory for this view, so both sets of
        // replies arrive in onResponse.
        searchPresenter = new ResumeSearchProxy(ProxyHandlerFactory.create(this), activityHost);
        searchPresenter.init();

        jobPresenter = new VisitorProxy(ProxyHandlerFactory.create(this), activityHost);
        jobPresenter.getHotPositionList();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        cityText = (IMTextView) findViewById(R.id.job_bt_resum_search_locate_city);
        searchEdit = (IMEditText) findViewById(R.id.job_et_resum_search_first);
        searchEdit.setOnFocusChangeListener(new SearchEditFocusChangeListener(this));
        searchButton = (IMButton) findViewById(R.id.job_bt_resum_search);
        hotGroup = (TableButtonGroup) findViewById(R.id.job_ll_hot_resume);
        searchLayout = (IMLinearLayout) findViewById(R.id.job_bt_resum_search_view);

        recentGroup = (TableButtonGroup) findViewById(R.id.job_ll_recent_search_content);
        // recentListener is a field initialiser, set during construction, so it is already
        // non-null when inflation finishes.
        recentGroup.setOnItemClickListener(recentListener);
        recentLabel = (IMTextView) findViewById(R.id.job_tv_recent_search_lable);
        this.initCity();
        this.refreshRecent();
    }

    /**
     * 刷新最近搜索
     */
    private void refreshRecent() {
        String temp = SearchHistoryManager.getInstance()
                .getRecentSearch();

        // INVISIBLE, not GONE, so the label and group keep their layout space while hidden.
        if (TextUtils.isEmpty(temp)) {
            recentGroup.setVisibility(View.INVISIBLE);
            recentLabel.setVisibility(View.INVISIBLE);
        } else {

            // Split on commas: "java,cook" gives two keywords. ",,," gives an empty array, because
            // trailing empty strings are dropped, which takes the hidden branch below.
            String[] keyStrs = temp.split(",");

            if (keyStrs == null || keyStrs.length == 0) {

                recentGroup.setVisibility(View.INVISIBLE);
                recentLabel.setVisibility(View.INVISIBLE);
            } else {
                recentGroup.setVisibility(View.VISIBLE);
                recentLabel.setVisibility(View.VISIBLE);
                List<SearchKeywordItem> matchers = new ArrayList<SearchKeywordItem>();
                for (int i = 0; i < keyStrs.length; i++) {
                    SearchKeywordItem matcher = new SearchKeywordItem();
                    matcher.setKeyword(keyStrs[i]);
                    matchers.add(matcher);
                }
                // Pads to three items with empty keywords: ["java"] becomes ["java", "", ""], and
                // ["java", "cook"] gains one blank. Three or more items are left as they are.
                if (matchers.size() == 1) {
                    SearchKeywordItem temp1 = new SearchKeywordItem();
                    temp1.setKeyword("");
                    matchers.add(temp1);

                    SearchKeywordItem temp2 = new SearchKeywordItem();
                    temp2.setKeyword("");
                    matchers.add(temp2);
                } else if (matchers.size() == 2) {
                    SearchKeywordItem temp1 = new SearchKeywordItem();
                    temp1.setKeyword("");
                    matchers.add(temp1);
                }
                recentGroup.setDataList(matchers);
            }
        }
    }

    /**
     * 初始化城市信息
     */
    private void initCity() {
        String cityName = TalentTabFragment.cityName;
        String cityId = TalentTabFragment.cityId;

        // An empty or all-whitespace name, such as "  ", falls back to the default city name with
        // id "1".
        if (StringUtil.isEmpty((CharSequence) cityName)
                || StringUtil.isBlank((CharSequence) cityName)) {
            cityName = "北京";
            cityId = "1";
        }
        cityVo.setmId(cityId);
        cityVo.setmName(cityName);
        cityText.setText(cityName);
    }

    private void bindClicks() {
        searchLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        cityText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.job_bt_resum_search_view:
                // Tapping the layout background only hides the soft keyboard.
                activityHost.hideIMSoftKeyboard();
                break;
            case R.id.job_bt_resum_search_locate_city:
                // 打开城市选择
                Intent cityIntent = new Intent(
                        activityHost, SelectCityActivity.class);
                cityIntent.putExtra("visitor", true);
                // The result is handled in onActivityResult under the same request code.
                activityHost.startActivityForResult(cityIntent, JobMainInterfaceActivity.REQUEST_CODE_CITY);
                break;
            case R.id.job_bt_resum_search:
                // 点击搜索
                Logger.trace("bjob_fjqzz_sjl_searchbutton_click");
                activityHost.setOnBusy(true);
                activityHost.hideIMSoftKeyboard();
                // The keyword is trimmed, so "  cook " becomes "cook"; an empty keyword is still
                // stored and the filter page still opens.
                keyword = searchEdit.getText().toString().trim();
                UserManager manager = UserManager.getInstance();
                manager.getSearchConfig().setKeyword(keyword);
                // Marks the search config as changed along with the new keyword.
                manager.getSearchConfig().setChanged(true);
                openFilterPage();
                break;

        }
    }

    /**
     * 最近搜索点击事件
     */
    private TableItemClickListener recentListener = new RecentSearchItemClickListener(this);

    @Override
    @SuppressLint("NewApi")
    public void onResponse(ProxyEntity entity) {
        int errorCode = entity.getErrorCode();

        // Any nonzero error code shows the fail toast, whatever the action.
        if (errorCode != 0) {
            TipToast.makeText(activityHost, ErrorMessages.get(800002),
                    TipType.FAIL).show();
        } else {
            // action
            String action = entity.getAction();
            // data
            Object data = entity.getData();
            // Only the hot-position list is handled; its data is cast to a raw ArrayList and
            // passed to showHotList.
            if (action.equals("VisitorProxy.action_get_hot_positionlist")) {
                // 热门搜索获取成功.
                ArrayList entitys = (ArrayList) data;
                showHotList(entitys);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back-key handling to the host activity.
        return false;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * 点击热门关键字触发方法
     */
    private TableItemClickListener hotListener = new HotPositionItemClickListener(this);

    @SuppressLint("NewApi")
    private void showHotList(List<?> entities) {
        // The click listener is attached after the hot-keyword data is set.
        hotGroup.setDataList(entities);
        hotGroup.setOnItemClickListener(hotListener);
    }


    /**
     * 打开过滤页面
     */
    private void openFilterPage() {
        Intent intent = new Intent(activityHost,
                VisitorJobResumeFilterActivity.class);
        // The filter page gets the current city, either the default or the last pick, plus a flag
        // marking that it came from resume search.
        intent.putExtra("resume_search_cityvo", cityVo);
        intent.putExtra("is_from_searchresume", true);
        activityHost.startActivity(intent);
        // Slides the new page in from the right while this one slides out to the left.
        activityHost.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("onActivityResult", "searchView");
        // Only results for the city request are handled, and only with RESULT_OK and a non-null
        // "city_out" City.
        if (requestCode == JobMainInterfaceActivity.REQUEST_CODE_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                City cityData = (City) data.getSerializableExtra("city_out");
                if (cityData != null) {
                    cityVo = new JobFilterJobVo();
                    cityVo.setmId(cityData.getId());
                    cityVo.setmName(cityData.getName());
                    // Names longer than three characters are cut to their first two plus "..": a
                    // four-character name shows as its first two characters and "..", while a
                    // three-character name shows in full.
                    if (cityVo.getmName().length() > 3) {
                        cityText.setText(cityVo.getmName().substring(0, 2) + "..");
                    } else {
                        cityText.setText(cityVo.getmName());
                    }
                }
            }
        }
    }
}
