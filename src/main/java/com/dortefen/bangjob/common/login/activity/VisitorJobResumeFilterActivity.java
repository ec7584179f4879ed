/*
 * Lists job-seeker resumes for a visitor who is not logged in, with a keyword search, a city
 * picker and three drop-down filters for district, experience and age. Each search or filter
 * change writes into one shared JobFilterJobVo, which loadResumes hands to ResumeFilterProxy to
 * fetch page 1. Proxy replies return through onResponse and are dispatched by their action string,
 * so the resume list, the district load and the publish selector are each handled separately.
 * Picking a city goes through SelectCityActivity and comes back in onActivityResult. Opening a
 * resume is not allowed for a visitor: tapping an item only offers the login dialog.
 */
package com.dortefen.bangjob.common.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.view.activity.SelectCityActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.component.JobLayerTextView;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.bangjob.job.model.vo.JobResumeListItemVo;
import com.dortefen.bangjob.proguard.CommonDialog;
import com.dortefen.bangjob.proguard.AlertDialogBuilder;
import com.dortefen.bangjob.proguard.HeadBarBackListener;
import com.dortefen.bangjob.proguard.TipToast;
import com.dortefen.bangjob.proguard.TipType;
import com.dortefen.bangjob.proguard.FilterSelector;
import com.dortefen.bangjob.proguard.ResumeSearchActionListener;
import com.dortefen.bangjob.proguard.ResumeAdapterCallback;
import com.dortefen.bangjob.proguard.DistrictSelectListener;
import com.dortefen.bangjob.proguard.ExperienceSelectListener;
import com.dortefen.bangjob.proguard.AgeSelectListener;
import com.dortefen.bangjob.proguard.LoginConfirmListener;
import com.dortefen.bangjob.proguard.LoginCancelListener;
import com.dortefen.bangjob.proguard.LoginDialogKeyListener;
import com.dortefen.bangjob.proguard.ResumeRefreshListener;
import com.dortefen.bangjob.proguard.UserManager;
import com.dortefen.bangjob.proguard.ResumeFilterProxy;
import com.dortefen.bangjob.proguard.StringUtil;
import com.dortefen.bangjob.proguard.Logger;
import com.dortefen.bangjob.proguard.ProxyBaseActivity;
import com.dortefen.bangjob.proguard.ResumeListAdapter;
import com.dortefen.bangjob.proguard.JobPublishSelector;
import com.dortefen.bangjob.proguard.JobSearchRecorder;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VisitorJobResumeFilterActivity extends ProxyBaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, HeadBarBackListener {

    private IMButton headBarLeftButton;
    private IMButton resumeSearchButton;
    private IMEditText searchEdit;
    private IMExFilterComponent filterComponent;
    private PullToRefreshListView resumeListView;
    private ResumeListAdapter resumeAdapter;
    private ResumeFilterProxy resumeProxy;
    private IMLinearLayout emptyTipLayout;
    private JobLayerTextView invitationTip;
    private ArrayList<String> filterTitles;
    private ArrayList<View> filterViews;
    /**
     * Backing list shared with resumeAdapter; it is cleared and filled in place, so the adapter
     * only needs to be notified.
     */
    private ArrayList<JobResumeListItemVo> resumeItems = new ArrayList<JobResumeListItemVo>();
    private String keyword = null;
    private FilterSelector districtFilter;
    private FilterSelector expFilter;
    private FilterSelector ageFilter;
    private JobFilterJobVo cityFilter;
    /**
     * Accumulates every filter choice across requests: district, experience and age stay set until
     * replaced, and only the keyword and page are rewritten by loadResumes.
     */
    private JobFilterJobVo searchFilter = new JobFilterJobVo();
    private Context context;
    private IMButton cityButton;
    /**
     * One-based list position used when a resume detail returns with result code 2; values below 1
     * disable that update.
     */
    private int clickedPosition = -1;
    /**
     * Set to 1 when the Intent has a "back_to_top" extra, which makes leaving the screen reopen
     * the main screen.
     */
    private int fromMain = 0;

    public VisitorJobResumeFilterActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.job_activity_resume_filter);
        if (getIntent().hasExtra("back_to_top"))
            fromMain = 1;
        Logger.traceWithParam("bjob_jlmy_jianllby_show", "");
        // initData must run before initViews: initFilters reads the option lists from the proxy
        // created there, and updateKeywordView and updateCityText read the keyword and city that
        // it sets.
        initData();
        initViews();
        bindClickListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        setOnBusy(false);
    }

    /**
     * Shows the busy state before the first request; it is cleared when the reply reaches
     * onResponse.
     */
    private void initData() {
        setOnBusy(true);
        UserManager userManager = UserManager.getInstance();
        resumeProxy = new ResumeFilterProxy(this.getProxyCallbackHandler(),
                VisitorJobResumeFilterActivity.this);
        keyword = userManager.getResumeSearchConfig().getKeyword();
        // Coming from the resume search, the city passed in becomes the district filter, so the
        // first page is already limited to that city.
        if (getIntent().getBooleanExtra("is_from_searchresume", false)) {
            cityFilter = (JobFilterJobVo) getIntent().getSerializableExtra(
                    "resume_search_cityvo");
            applyDistrict(cityFilter);
        }
        loadResumes(1, keyword);
        resumeProxy.initExperienceList();
        resumeProxy.initAgeList();
        // District options can only be requested once a city id is known.
        if (cityFilter != null)
            resumeProxy.loadDistricts(cityFilter.getmId());
    }

    private void initViews() {
        headBarLeftButton = (IMButton) findViewById(R.id.head_bar_left_button);
        resumeSearchButton = (IMButton) findViewById(R.id.job_headbar_bt_resumesearch);
        cityButton = (IMButton) findViewById(R.id.job_bt_resumefilter_city);
        searchEdit = (IMEditText) findViewById(R.id.job_et_resum_search);
        searchEdit.setOnEditorActionListener(new ResumeSearchActionListener(this));
        resumeListView = (PullToRefreshListView) findViewById(R.id.job_lv_resumeprof);
        emptyTipLayout = (IMLinearLayout) findViewById(R.id.job_ll_resume_list_zero_tip);
        resumeAdapter = new ResumeListAdapter(this, resumeItems, new ResumeAdapterCallback(this));
        resumeListView.setAdapter(resumeAdapter);
        resumeListView.setOnItemClickListener(this);
        resumeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        resumeListView
                .setOnRefreshListener(new ResumeRefreshListener(this, null));
        invitationTip = (JobLayerTextView) findViewById(R.id.job_layer_view);

        initFilters();
        updateKeywordView();
        updateCityText();
    }

    /**
     * Runs on every resume so the remaining invitation count stays current; a count of zero or
     * less hides the tip.
     */
    private void refreshInvitationTip() {
        int rest = UserManager.getInstance().getResumeSearchConfig().remainInviteCount;
        if (rest <= 0) {
            invitationTip.setVisibility(View.GONE);
        } else {
            invitationTip.setVisibility(View.VISIBLE);
            invitationTip.setText("您今天还可邀约"
                    + rest + "位求职者");
        }
    }

    /**
     * Titles and selector views are added in the same order (district, experience, age), so an
     * index found in filterViews also picks the matching title in filterTitles.
     */
    private void initFilters() {
        filterComponent = (IMExFilterComponent) findViewById(R.id.job_fc_resumefilter);
        filterTitles = new ArrayList<String>();
        filterViews = new ArrayList<View>();

        filterTitles.add(getResources().getString(R.string.job_job_district));
        filterTitles.add(getResources().getString(R.string.job_job_exp));
        filterTitles.add(getResources().getString(R.string.job_job_age));

        districtFilter = new FilterSelector<JobFilterJobVo>(this,
                resumeProxy.getDistrictList());

        districtFilter.setOnSelectListener(new DistrictSelectListener(this));
        filterViews.add(districtFilter);

        expFilter = new FilterSelector<JobFilterJobVo>(this,
                resumeProxy.getExperienceList());
        expFilter.setOnSelectListener(new ExperienceSelectListener(this));
        filterViews.add(expFilter);

        ageFilter = new FilterSelector<JobFilterJobVo>(this,
                resumeProxy.getAgeList());
        ageFilter.setOnSelectListener(new AgeSelectListener(this));
        filterViews.add(ageFilter);

        filterComponent.setFilters(filterTitles, filterViews);
    }

    /**
     * Always closes the filter panel first, even when the selection is then ignored because it is
     * null, not a JobFilterJobVo, or has no view.
     */
    private void applyFilterSelection(View view, Object selectedObject) {
        filterComponent.closeFilter();

        if (selectedObject == null)
            return;

        if (!(selectedObject instanceof com.dortefen.bangjob.job.model.vo.JobFilterJobVo)) {
            return;
        }

        if( view == null )
            return;

        int index = filterViews.indexOf(view);
        JobFilterJobVo selectedFilterVo = (JobFilterJobVo) selectedObject;
        // Choosing the entry with this literal name restores the column's original title instead
        // of showing the option's name.
        if (selectedFilterVo.getmName().equals("不限")) {
            String filterTitle = filterTitles.get(index);
            filterComponent.setTitle(filterTitle, index);
        } else {
            filterComponent.setTitle(selectedFilterVo.getmName(), index);
        }
        // The single-entry map lets applyFilterMap route the choice by its type field into
        // searchFilter before page 1 is reloaded.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(filterTitles.get(index), selectedFilterVo);

        applyFilterMap(map);
        loadResumes(1, keyword);
        setOnBusy(true);
    }

    private void updateCityText() {
        if (cityFilter == null)
            return;
        // Names longer than three characters are cut to two plus "..", so a five-character name
        // shows as its first two characters followed by two dots; a three-character name is shown
        // whole.
        if (cityFilter.getmName().length() > 3) {
            cityButton.setText(cityFilter.getmName().substring(0, 2) + "..");
        } else {
            cityButton.setText(cityFilter.getmName());
        }
    }

    /**
     * With no stored keyword, the default prompt goes into the hint; otherwise the keyword is
     * filled in with the cursor at its end.
     */
    private void updateKeywordView() {
        if (StringUtil.isEmpty((CharSequence) keyword)) {
            searchEdit.setHint(getResources().getString(R.string.zp_et_searh_word));
        } else {
            searchEdit.setText(keyword);
            searchEdit.setSelection(keyword.length());
        }
    }

    private void bindClickListeners() {
        headBarLeftButton.setOnClickListener(this);
        resumeSearchButton.setOnClickListener(this);
        cityButton.setOnClickListener(this);
    }

    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        Logger.log(getTag(), new Object[]{"onResponse : " + proxyEntity.getAction()});
        setOnBusy(false);
        // Replies that arrive after the activity is destroyed are dropped, after the busy state
        // has been cleared.
        if (isDestroyed)
            return;

        String action = proxyEntity.getAction();
        int errorCode = proxyEntity.getErrorCode();

        if (action.equals("action_get_applyresumelist_data")) {
            handleResumeList(proxyEntity, errorCode);
        } else if (action.equals("action_get_resume_all_districts")) {
            handleDistrictResult(proxyEntity, errorCode);
        } else if (action.equals("show_job_publish_selector_action")) {
            setOnBusy(false);
            switch( errorCode ) {
                case 0:
                    JobPublishSelector.show(proxyEntity.getData(), this);
                    break;
                default:
                    TipToast.makeText(this, proxyEntity.getData().toString() , TipType.FAIL).show();
                    break;
            }
        }
    }

    private void handleResumeList(ProxyEntity proxyEntity, int errorCode) {
        if (errorCode == 0) {

            // Page 1 replaces the list and later pages are appended, so a new search never mixes
            // with old results.
            if (resumeProxy.getPage() == 1) {
                resumeItems.clear();
            }
            resumeItems.addAll((ArrayList<JobResumeListItemVo>) proxyEntity
                    .getData());

            // An empty result swaps the list for the zero-result tip; a failed request leaves the
            // current list and shows a generic error.
            if (resumeItems.size() == 0) {
                emptyTipLayout.setVisibility(View.VISIBLE);
                resumeListView.setVisibility(View.GONE);
            } else {
                emptyTipLayout.setVisibility(View.GONE);
                resumeListView.setVisibility(View.VISIBLE);

                resumeAdapter.notifyDataSetChanged();
                resumeListView.j();
            }
        } else {
            TipToast.makeText(this, getResources()
                            .getString(R.string.fail_common_error), TipType.FAIL).show();
        }
    }

    private void handleDistrictResult(ProxyEntity proxyEntity, int errorCode) {
        // Only a failure needs handling here; its message is taken from the reply data.
        if (errorCode != 0) {
            TipToast.makeText(this,
                    proxyEntity.getData().toString(), TipType.FAIL).show();
        }
    }

    @Override
    public void onClick(View view) {
        final UserManager userManager = UserManager.getInstance();
        switch (view.getId()) {
            case R.id.head_bar_left_button:
                onBackClick(null);
                break;
            case R.id.job_headbar_bt_resumesearch:
                hideIMSoftKeyboard();
                // An empty or blank entry falls back to the hint text, and when that hint is the
                // default prompt the search runs with an empty keyword.
                keyword = searchEdit.getText().toString().trim();
                if( StringUtil.isEmpty((CharSequence) keyword) && StringUtil.isBlank((CharSequence) keyword)) {
                    keyword = searchEdit.getHint().toString().trim();
                    if( keyword.equals(getResources().getText(R.string.zp_et_searh_word)))
                        keyword = "";
                }
                // The keyword is saved to the shared search config and marked as changed before
                // page 1 is requested.
                userManager.getResumeSearchConfig().setKeyword(keyword);
                userManager.getResumeSearchConfig().setKeywordChanged(true);
                loadResumes(1, keyword);
                setOnBusy(true);
                break;
            case R.id.job_bt_resumefilter_city:
                Intent intent = new Intent(this, SelectCityActivity.class);
                intent.putExtra("visitor", true);
                // Request code 1 marks the city-picker result in onActivityResult.
                startActivityForResult(intent, 1);
                if (filterComponent != null)
                    filterComponent.closeFilter();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the district id only when it is numeric, non-empty and positive; otherwise it uses the
     * entry's own id. For example, "12" is kept, while "0" or an empty id falls back to mId. This
     * is how a bare city is filtered by its city id.
     */
    private void applyDistrict(JobFilterJobVo obj) {
        if (StringUtil.isNumber(obj.getDistrictid())
                && StringUtil.isNotEmpty((CharSequence) obj.getDistrictid())
                && Integer.valueOf(obj.getDistrictid()) > 0) {
            searchFilter.setDistrictid(obj.getDistrictid());
        } else
            searchFilter.setDistrictid(obj.getmId());
    }

    private void applyFilterMap(Map<String, Object> selectedResult) {
        JobFilterJobVo selectedFilterVo = null;
        for (Map.Entry<String, Object> entry : selectedResult.entrySet()) {
            selectedFilterVo = (JobFilterJobVo) entry.getValue();
            // The type field picks the target: 5 is district, 1 is experience and 3 is age, and
            // the last two parse the option id as an integer; any other type leaves searchFilter
            // unchanged.
            switch (selectedFilterVo.type) {
                case 5:
                    applyDistrict(selectedFilterVo);
                    break;
                case 1:
                    searchFilter.setExper(Integer.valueOf(selectedFilterVo
                            .getmId()));
                    break;
                case 3:
                    searchFilter.setAge(Integer.valueOf(selectedFilterVo.getmId()));
                    break;
            }
        }
    }

    /**
     * A visitor cannot open a resume, so any item tap only offers the login dialog.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
            long id) {
        showLoginDialog();

    }

    /**
     * Sets the keyword and page on the shared filter before handing it to the proxy, and records
     * the keyword in the search history.
     */
    private void loadResumes(int p, String keyword) {
        searchFilter.setKeyword(keyword);
        searchFilter.setP(p);
        resumeProxy.setFilter(searchFilter);
        resumeProxy.loadResumeList();
        JobSearchRecorder.getInstance().saveKeyword(keyword);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The picked city becomes a fresh filter with only an id and a name, so
                // applyDistrict filters by the city id. Its districts are requested, and the
                // district title is reset because any earlier district choice belonged to another
                // city.
                City city = (City) data.getSerializableExtra("city_out");
                if (city != null) {
                    setOnBusy(true);
                    cityFilter = new JobFilterJobVo();
                    cityFilter.setmId(city.getId());
                    cityFilter.setmName(city.getName());
                    updateCityText();
                    resumeProxy.loadDistricts(cityFilter.getmId());
                    applyDistrict(cityFilter);

                    if (districtFilter != null && filterViews != null
                            && filterViews.size() > 0) {
                        int index = filterViews.indexOf(districtFilter);
                        if (index >= 0 && filterComponent != null) {
                            if (filterTitles != null && filterTitles.size() > 0)
                                filterComponent.setTitle(filterTitles.get(index),
                                        index);
                        }
                    }
                    loadResumes(1, keyword);
                }
            }
        } else if (resultCode == 2) {
            JobResumeListItemVo resumeVo = (JobResumeListItemVo) data
                    .getSerializableExtra("JobResumeDetailActivity.invite_resume");
            if (clickedPosition < 1 || this.resumeItems == null
                    || this.resumeItems.size() == 0
                    || clickedPosition - 1 >= this.resumeItems.size())
                return;

            this.resumeItems.get(clickedPosition - 1).isBangPushed = resumeVo.isBangPushed;
            this.resumeItems.get(clickedPosition - 1).phone = resumeVo.phone;
            this.resumeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshInvitationTip();
        setOnBusy(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log(getTag(), new Object[]{"onNewIntent"});
    }

    /**
     * Coming from the main screen, the main activity is reopened with CLEAR_TOP before this one
     * finishes; otherwise it just finishes.
     */
    @Override
    public void onBackClick(View view) {
        if (fromMain > 0) {
            Intent intent = new Intent();
            intent.setClass(this, JobMainInterfaceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key first closes an open filter panel; only when closeFilter returns false
            // does it leave the screen.
            if (!filterComponent.closeFilter())
                onBackClick(null);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showLoginDialog() {
        Logger.trace("bjob_fjqzz_yddl_show");
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.setMessage("您需要登录，才能使用该功能哦！");

        // The dialog cannot be cancelled by touch, so only its two buttons and the key listener
        // decide how it closes.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("立即登录", new LoginConfirmListener(this));
        dialogBuilder.setNegativeButton("取消", new LoginCancelListener(this));
        final CommonDialog dialog = dialogBuilder.create();

        dialog.setOnKeyListener(new LoginDialogKeyListener(this));
        dialog.show();
    }

}
