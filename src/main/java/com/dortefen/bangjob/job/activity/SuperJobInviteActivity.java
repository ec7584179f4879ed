/*
 * Hosts a candidate list fragment under two controls: a header drop-down that picks one job, and a
 * three-tab filter bar for sex, experience and education. onCreate finds the views, builds the
 * filter tabs, adds the list fragment with its first query, starts a request for filter options
 * and hands the fragment a banner built from the two static fields. Every job or filter pick
 * writes the matching current* id and name fields, resets currentPage to 1 and calls
 * refreshListDataEvent, which sends all those fields to the fragment. The job drop-down is filled
 * through updateJobList, the IJobInviteInterface callback.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangbang.uicomponents.filtercomponent.IIMExFilterSelectListener;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterListView;
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.adapter.JobInviteJobListAdapter;
import com.dortefen.bangjob.job.fragment.JobInviteListFragment;
import com.dortefen.bangjob.job.interfaces.IJobInviteInterface;
import com.dortefen.bangjob.job.model.vo.JobInviteFilterVo;
import com.dortefen.bangjob.job.model.vo.JobInviteJobListVO;
import com.dortefen.bangjob.job.model.vo.NewOperationVo;
import com.dortefen.bangjob.job.task.SuperJobInviteListOptionTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class SuperJobInviteActivity extends RxActivity implements View.OnClickListener, IJobInviteInterface {
    private FrameLayout fragemtnListContainer;
    private IMImageView headerBackIcon;
    private IMLinearLayout headerTitleLayout;
    private IMLinearLayout jobFilterLayout;
    private IMListView jobFilterList;
    private IMImageView headerTitleIcon;
    private IMTextView headerTitle;
    private IMRelativeLayout filterContainer;
    private IMExFilterComponent inviteFilter;
    private IMFilterListView jobSortList;    //筛选标签列表：排序
    private IMFilterListView jobSexList;//筛选标签列表：性别
    private IMFilterListView jobExperienceList; // 筛选标签列表：经验不限
    private IMFilterListView jobEducationList; // 筛选标签列表：学历不限
    private IMView transpaarent;
    private JobInviteListFragment listFragment;
    private List<JobInviteJobListVO> jobListData;
    /**
     * Filter tab views in the order they were added (sex, experience, education); onFilterChange
     * uses a view's position here as the tab index passed to inviteFilter.setTitle.
     */
    private ArrayList<View> mViewArray;
    /**
     * Parallel with optionNameArr and mViewArray: entry i of each describes the same tab.
     */
    private ArrayList<String> titleArr;//下拉提示文字组
    private ArrayList<String> optionNameArr;//用于显示
    /**
     * Starts as JobInviteFilterVo.defalutVo(); its lists are given to the filter views, and
     * getFilterData clears and refills them from the server response.
     */
    private JobInviteFilterVo filtervo;

    /**
     * Reset to -1 each time a filter or the job drop-down closes a panel.
     */
    private int lastShowenFilterIndex = -1;
    private JobInviteJobListAdapter mJobInviteJobListAdapter;

    /**
     * Starting query: page 1, ids sent unchanged with the first request from selectFragment.
     */
    private int currentPage = 1;
    private String currentSort = "0";
    private String currentSex = "-1";
    private String currentExperience = "-1";
    private String currentEducation = "0";
    /**
     * An empty id selects the "全部职位" (all jobs) entry that updateJobList puts at position 0.
     */
    private String currentJobId = "";
    private String currentSortName = "";
    private String currentSexName = "";
    private String currentExperienceName = "";
    private String currentEducationName = "";
    private String currentJobName = "";

    //列表顶部banner
    private NewOperationVo.Result.BannerNearby superBannerVo;
    /**
     * Read only by loadSuperJobBanner; both must be non-empty for a banner to be built.
     */
    public static String SUPER_JOB_BANNER_PIC = "";
    public static String SUPER_JOB_BANNER_URL = "";
    public final static String SUPER_CHAT_PAGE = "superChat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        // Builds the filter tabs, then creates and attaches listFragment with the first query, so
        // listFragment already exists when the banner is passed to it below.
        initFilter();
        // Starts the async request for filter options; its result refills the sex, experience and
        // education views created in initFilter.
        lazyLoad();

        loadSuperJobBanner();

        ZCMTrace.trace(pageInfo(), "zcm_nearby_super_chat_job_page");
    }

    private void initView() {
        // The layout must be set before the findViewById calls below can resolve.
        setContentView(R.layout.activity_super_job_invite_layout);
        headerTitleLayout = (IMLinearLayout) findViewById(R.id.header_title_layout);
        headerTitle = (IMTextView) findViewById(R.id.header_title);
        headerTitleIcon = (IMImageView) findViewById(R.id.header_title_icon);
        headerBackIcon = (IMImageView) findViewById(R.id.header_back_icon);
        jobFilterLayout = (IMLinearLayout) findViewById(R.id.job_filter_layout);
        jobFilterList = (IMListView) findViewById(R.id.job_filter_list);
        transpaarent = (IMView) findViewById(R.id.transpaarent);
        filterContainer = findViewById(R.id.job_filter_container);
        inviteFilter = (IMExFilterComponent) findViewById(R.id.invite_filter);
        fragemtnListContainer = findViewById(R.id.invite_fragment_list_container);

    }

    private void initListener() {
        // updateJobList clears and refills this list, so it must exist before that callback
        // arrives.
        jobListData = new ArrayList<>();
        headerBackIcon.setOnClickListener(this);
        headerTitleLayout.setOnClickListener(this);
    }

    private void lazyLoad() {
        getFilterData();
    }

    private void loadSuperJobBanner() {
        NewOperationVo.Result.BannerNearby bannerNearby = new NewOperationVo.Result.BannerNearby();
        // If either value is empty, superBannerVo stays as it was (null at first), and that value
        // is still passed to the fragment.
        if (!TextUtils.isEmpty(SUPER_JOB_BANNER_PIC) && !TextUtils.isEmpty(SUPER_JOB_BANNER_URL)) {
            bannerNearby.pic = SUPER_JOB_BANNER_PIC;
            bannerNearby.url = SUPER_JOB_BANNER_URL;
            bannerNearby.actionid = "SuperChat";

            superBannerVo = bannerNearby;
        }
        if (listFragment != null) {
            listFragment.setBannerVo(superBannerVo);
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.header_back_icon:
                onBackClick();
                break;
            case R.id.header_title_layout:
                // Closes any open filter panel so that it and the job drop-down are never open
                // together.
                inviteFilter.onPressBack();
                lastShowenFilterIndex = -1;
                // The arrow is visible only when updateJobList got more than one job, so the
                // drop-down toggles only in that case.
                if (headerTitleIcon.getVisibility() == View.VISIBLE) {
                    jobFilterLayout.setVisibility(jobFilterLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    if (jobFilterLayout.getVisibility() == View.VISIBLE) {
                        // Rotated 180 degrees while the list is open; the item click and a second
                        // tap set it back to 0.
                        headerTitleIcon.setRotation(180f);
                    } else {
                        headerTitleIcon.setRotation(0);
                    }
                }
                break;
        }
    }

    private void onBackClick() {
        finish();
    }

    @Override
    public void updateJobList(List<JobInviteJobListVO> list) {
        // Rebuilt on each call with the all-jobs entry (empty id) at position 0, ahead of the
        // server jobs.
        jobListData.clear();
        JobInviteJobListVO vo = new JobInviteJobListVO();
        vo.setJobId("");
        vo.setJobName("全部职位");
        jobListData.add(vo);

        // Zero jobs resets the selection to all jobs and hides the drop-down. One job only shows
        // its name, leaving currentJobId unchanged. Two or more enable the drop-down.
        if (list.size() == 0) {
            headerTitle.setText("全部职位");
            currentJobId = "";
            currentJobName = "全部职位";
            headerTitleIcon.setVisibility(View.GONE);
            jobFilterLayout.setVisibility(View.GONE);
        } else if (list.size() == 1) {
            headerTitle.setText(list.get(0).getJobName());
            headerTitleIcon.setVisibility(View.GONE);
            jobFilterLayout.setVisibility(View.GONE);
        } else {
            headerTitleIcon.setVisibility(View.VISIBLE);
            jobFilterLayout.setVisibility(View.GONE);
            jobListData.addAll(list);
            mJobInviteJobListAdapter = new JobInviteJobListAdapter(this, jobListData);
            jobFilterList.setAdapter(mJobInviteJobListAdapter);


            boolean isSelected = false;
            // Restores an earlier pick if that job is still in the new list. Only the server jobs
            // are searched, so an empty currentJobId finds no match and falls back to all jobs
            // below.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getJobId().equals(currentJobId)) {
                    mJobInviteJobListAdapter.setIsSelectedJobId(currentJobId);
                    headerTitle.setText(list.get(i).getJobName());
                    isSelected = true;
                    break;
                }
            }

            if (!isSelected) {
                headerTitle.setText("全部职位");
                currentJobId = "";
                currentJobName = "全部职位";
            }

            // 职位多于7个时，列表高度限制为7项
            if (jobListData.size() > 7) {
                View view = mJobInviteJobListAdapter.getView(0, null, jobFilterList);
                view.measure(0, 0);
                int height = view.getMeasuredHeight() + jobFilterList.getDividerHeight();
                int totalHeight = height * 7;
                jobFilterList.getLayoutParams().height = totalHeight;
            }

            // Replaced on each update. Position indexes jobListData, so position 0 selects all
            // jobs with an empty id.
            jobFilterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    WmdaAgent.onItemClick(parent, view, position, id);
                    headerTitle.setText(jobListData.get(position).getJobName());
                    headerTitleIcon.setRotation(0);
                    jobFilterLayout.setVisibility(View.GONE);
                    currentJobId = jobListData.get(position).getJobId();
                    currentJobName = jobListData.get(position).getJobName();
                    mJobInviteJobListAdapter.setIsSelectedJobId(currentJobId);

                    // A new job starts the query again from the first page.
                    currentPage = 1;
                    ZCMTrace.trace(pageInfo(), "click_jobid", currentJobId, SUPER_CHAT_PAGE);
                    refreshListDataEvent();
                }
            });
        }
    }

    @Override
    public void updateExpireatcoin() {

    }

    /**
     * Does nothing until selectFragment has created the fragment. Display names are set before the
     * data request, as in selectFragment.
     */
    public void refreshListDataEvent() {
        if (listFragment != null) {
            listFragment.setInviteFilterData(currentSortName, currentSexName, currentExperienceName, currentEducationName, currentJobName);
            listFragment.getInviteData(currentSort, currentSex, currentExperience, currentEducation, currentJobId, currentPage);
        }
    }

    /**
     * The add order sets the tab indexes: sex 0, experience 1, education 2. The initial names for
     * sex and experience come from string resources; the education name is a literal.
     */
    private void initFilter() {
        titleArr = new ArrayList<>();
        optionNameArr = new ArrayList<>();
        mViewArray = new ArrayList<>();
        filtervo = JobInviteFilterVo.defalutVo();
        //性别筛选
        titleArr.add("性别");
        optionNameArr.add("性别");
        currentSexName = getResources().getString(R.string.filter_sex);
        initSexFilterList();

        //经验
        titleArr.add("经验");
        optionNameArr.add("经验");
        currentExperienceName = getResources().getString(R.string.filter_experience);
        initExperienceFilterList();

        //学历
        titleArr.add("学历");
        optionNameArr.add("学历");
        currentEducationName = "学历不限";
        initEducationFilterList();

        //传入三个值进行初始化
        inviteFilter.setValue(optionNameArr, titleArr, mViewArray);
        selectFragment();
    }

    /**
     * 切换fragment
     */
    private void selectFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        fragemtnListContainer.setVisibility(View.VISIBLE);
        filterContainer.setVisibility(View.VISIBLE);

        if (listFragment == null) {
            listFragment = new JobInviteListFragment();
            listFragment.setInviteFilterData(currentSortName, currentSexName, currentExperienceName, currentEducationName, currentJobName);
            listFragment.getInviteData(currentSort, currentSex, currentExperience, currentEducation, currentJobId, currentPage);
            fManager.beginTransaction()
                    .replace(R.id.invite_fragment_list_container, listFragment, "fragment_invite_list")
                    .commitAllowingStateLoss();
        }
        listFragment.onStateChange("fragment_invite_list");
    }

    public void getFilterData() {
        // Runs SuperJobInviteListOptionTask and registers the subscription with the activity
        // through addSubscription.
        addSubscription(submitForObservable(new SuperJobInviteListOptionTask()).subscribe(new SimpleSubscriber<JobInviteFilterVo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                headerTitleIcon.setVisibility(View.GONE);
                jobFilterLayout.setVisibility(View.GONE);
            }

            @Override
            public void onNext(JobInviteFilterVo vo) {
                super.onNext(vo);
                // Each category is copied into filtervo and pushed to its view only when the
                // response has entries for it; an empty category is not pushed to its view.
                filtervo.clear();
                if (vo.fliterExperiencrArr.size() > 0) {
                    filtervo.fliterExperiencrArr.addAll(vo.fliterExperiencrArr);
                    jobExperienceList.updateData(filtervo.fliterExperiencrArr);
                }
                if (vo.fliterSexArr.size() > 0) {
                    filtervo.fliterSexArr.addAll(vo.fliterSexArr);
                    jobSexList.updateData(filtervo.fliterSexArr);
                }
                if (vo.fliterEducationArr.size() > 0) {
                    filtervo.fliterEducationArr.addAll(vo.fliterEducationArr);
                    jobEducationList.updateData(filtervo.fliterEducationArr);
                }
            }
        }));
    }


    /**
     * Builds a sort panel over filtervo.fliterSortArr whose picks go to onFilterChange, and
     * appends it to mViewArray, which gives it the next tab index.
     */
    private void initSortFilterList() {
        jobSortList = new IMFilterListView<>(this, filtervo.fliterSortArr);
        jobSortList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object o) {
                onFilterChange(jobSortList, o);
            }
        });
        mViewArray.add(jobSortList);
    }

    /**
     * Each builder creates a panel over one filtervo list and passes itself to onFilterChange,
     * which tells the filters apart by view identity.
     */
    private void initSexFilterList() {
        jobSexList = new IMFilterListView<>(this, filtervo.fliterSexArr);
        jobSexList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object o) {
                onFilterChange(jobSexList, o);
            }
        });
        mViewArray.add(jobSexList);
    }

    private void initExperienceFilterList() {
        jobExperienceList = new IMFilterListView<>(this, filtervo.fliterExperiencrArr);
        jobExperienceList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object o) {
                onFilterChange(jobExperienceList, o);
            }
        });
        mViewArray.add(jobExperienceList);
    }


    private void initEducationFilterList() {
        jobEducationList = new IMFilterListView<>(this, filtervo.fliterEducationArr);
        jobEducationList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object o) {
                onFilterChange(jobEducationList, o);
            }
        });
        mViewArray.add(jobEducationList);
    }


    /**
     * Closes the open panel, then records the picked entry's id and name for the panel that fired,
     * retitles that tab, logs a trace event and reloads from page 1.
     */
    public void onFilterChange(IMFilterListView listView, Object object) {
        inviteFilter.onPressBack();
        lastShowenFilterIndex = -1;
        if (object != null && (object instanceof BaseFilterEntity || listView == null)) {
            // The tab index is the view's position in mViewArray, or -1 if the view was never
            // added.
            int index = mViewArray.indexOf(listView);
            BaseFilterEntity entity = (BaseFilterEntity) object;

            if (listView.equals(jobSortList)) {
                String titleStr = entity.getmName();
                // The third argument is the tab's default label, passed along with the picked
                // name.
                inviteFilter.setTitle(titleStr, index, "推荐排序");
                currentSort = entity.getmId();
                currentSortName = entity.getmName();
                ZCMTrace.trace(pageInfo(), "filter_recommend", currentSort, SUPER_CHAT_PAGE);
            } else if (listView.equals(jobSexList)) {
                inviteFilter.setTitle(entity.getmName(), index, "性别不限");
                currentSex = entity.getmId();
                currentSexName = entity.getmName();
                ZCMTrace.trace(pageInfo(), "filter_sex", currentSex, SUPER_CHAT_PAGE);
            } else if (listView.equals(jobExperienceList)) {
                inviteFilter.setTitle(entity.getmName(), index, "经验不限");
                currentExperience = entity.getmId();
                currentExperienceName = entity.getmName();
                ZCMTrace.trace(pageInfo(), "filter_experience", currentExperience, SUPER_CHAT_PAGE);
            } else if (listView.equals(jobEducationList)) {
                inviteFilter.setTitle(entity.getmName(), index, "学历不限");
                currentEducation = entity.getmId();
                currentEducationName = entity.getmName();
                ZCMTrace.trace(pageInfo(), "filter_education", currentEducation, SUPER_CHAT_PAGE);
                // Education picks log two trace events with the same id.
                ZCMTrace.trace(pageInfo(), "zcm_resume_nearby_education_filter_item_click", currentEducation, SUPER_CHAT_PAGE);
            }
            currentPage = 1;
            refreshListDataEvent();
        }
    }

}
