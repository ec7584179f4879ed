/*
 * Shows a paged, pull-to-refresh list of recommended resumes that can be narrowed by four filter
 * dropdowns (recommendation mode, job, sex, age), and reloads page 1 through
 * GetRecommendResumeListTask whenever a filter changes. Tapping a row opens the resume detail
 * screen, with the whole list passed over through JobDataUtil. A row's download button either
 * places a call for an already downloaded resume or loads a hidden web view whose page runs a
 * download script. RxBus success and failure events hide that web view again, and a success event
 * patches the matching row. After each first page, location permission is requested once, and a
 * tip row stays at the list head while the permission is missing.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.filtercomponent.IIMExFilterSelectListener;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterListView;
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.call.SecrectCallManager;
import com.dortefen.bangjob.common.im.msg.sysmsg.ResumeHelper;
import com.dortefen.bangjob.common.rx.task.job.GetRecommendResumeListTask;
import com.dortefen.bangjob.job.adapter.JobResumeFilterAdapter;
import com.dortefen.bangjob.job.model.vo.JobRecommendResumeModel;
import com.dortefen.bangjob.job.model.vo.JobSearchFilterVo;
import com.dortefen.bangjob.job.utils.JobDataUtil;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.Permission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.webviews.IWebViewClient;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.recommendlog.RecLog;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.wand.proguard.keep.KeepMethod;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import rx.Subscription;

/**
 * The activity registers itself as listener for the head bar, the pull-to-refresh list, row clicks
 * and filter tab clicks, so those callbacks all land in the methods below.
 */
@Route(path = "/bangjob/job_resume_commend_list")
@KeepMethod
public class JobResumeRecommendActivity
        extends RxActivity
        implements IMHeadBar.IOnRightBtnClickListener , IMHeadBar.IOnBackClickListener , PullToRefreshBase.OnRefreshListener2<IMListView> ,
                   AdapterView.OnItemClickListener, IMExFilterComponent.OnButtonClickListener{

    private IMHeadBar imHeadBar;
    private PullToRefreshListView refreshListView;

    private View noDataLayout;
    private View errorLayout;

    private ArrayList<JobResumeListItemVo> mArrayList;
    private JobResumeFilterAdapter mAdapter;
    /**
     * These four ids are sent to the list task; each starts at "-1", the same id the "all jobs"
     * entry uses, and onFilterChange replaces it with the id of the picked entity.
     */
    private String sexType = "-1";
    private String jobType = "-1";
    private String recommendType = "-1";
    private String ageType = "-1";
    /**
     * Holds the display names of the four current filter choices; the adapter gets it in initView,
     * and both click handlers copy its names into the recommendation click log.
     */
    private JobSearchFilterVo filterVo;
    /**
     * Page last requested: initData sets it to 1 on refresh, or adds one for the next page, and
     * takes the step back if loading more fails.
     */
    private int currentPageNumber = 0;
    /**
     * Index into mArrayList of the last tapped row, that is, the list position minus one.
     */
    private int clickPosition = -1;
    /**
     * Also read by the web view's onPageFinished, which runs the download script only while this
     * is set.
     */
    private JobResumeListItemVo clickToDownloadResumeVo;//点击下载的简历
    private RichWebView resumeDownloadWebView;

    private IMExFilterComponent resumefilter;
    /**
     * titleArr and mViewArray are parallel: title i labels dropdown view i, and onFilterChange
     * finds the tab to retitle with mViewArray.indexOf.
     */
    private ArrayList<String> titleArr;
    private ArrayList<View> mViewArray;

    private IMFilterListView<BaseFilterEntity> recommendTypeList;// 推荐方式
    private IMFilterListView<BaseFilterEntity> jobTypeList;// 职位列表
    private IMFilterListView<BaseFilterEntity> sexTypeList;// 性别列表
    private IMFilterListView<BaseFilterEntity> ageTypeList;

    private ArrayList<BaseFilterEntity> recommendTypeListData;
    private ArrayList<BaseFilterEntity> jobTypeListData;
    private ArrayList<BaseFilterEntity> sexTypeListData;
    private ArrayList<BaseFilterEntity> ageTypeListData;

    /**
     * True until the first permission callback, so the system permission request is made at most
     * once per activity instance.
     */
    boolean isShowGuidePermissionDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_recommend_list_layout);
        // Order matters: initView creates mArrayList, filterVo and the list view, initFilter then
        // writes the default names into filterVo, and initData needs refreshListView.
        initView();
        initFilter();
        initData(true);
    }

    private void initView() {
        // Both must exist before the adapter is built below, since it is handed these same
        // objects.
        mArrayList = new ArrayList<>();
        filterVo = new JobSearchFilterVo();
        imHeadBar = (IMHeadBar) findViewById(R.id.head_bar);
        imHeadBar.showSignInImageView(true);
        imHeadBar.setSignImageViewEdit(true);
        imHeadBar.setSignInImageView("res://com.dortefen.bangjob/2131232225");
        imHeadBar.setSignInViewOnClickListener(this);
        imHeadBar.setOnBackClickListener(this);

        initDownloadResumeWebView();

        refreshListView = (PullToRefreshListView) findViewById(R.id.listview);
        resumefilter = (IMExFilterComponent) findViewById(R.id.resumefilter);
        resumefilter.setOnTabClickListener(this);

        noDataLayout = findViewById(R.id.resume_recommend_no_data_layout);
        errorLayout = findViewById(R.id.resume_recommend_error_layout);
        noDataLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        // Both placeholders route to this activity's onClick, where tapping either reloads page 1.
        noDataLayout.setOnClickListener(this);
        errorLayout.setOnClickListener(this);

        mAdapter = new JobResumeFilterAdapter(this, mArrayList, clickListener);
        mAdapter.setCurrentActivityType(1);
        mAdapter.setFilterVo(filterVo);
        refreshListView.setAdapter(mAdapter);
        refreshListView.setOnItemClickListener(this);
        // BOTH enables pull down, which reloads page 1, and pull up, which loads the next page;
        // initData sets this mode again on each refresh.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(this);
    }

    private void initDownloadResumeWebView() {
        resumeDownloadWebView = (RichWebView) findViewById(R.id.resume_download_webview);
        resumeDownloadWebView.init(this);
        // Made transparent so that, when shown over the screen, only the page's own content covers
        // the list.
        resumeDownloadWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        Drawable background = resumeDownloadWebView.getBackground();
        if (background != null) {
            background.setAlpha(0);
        }
        WebView webView = resumeDownloadWebView.getOrignalWebView();
        if (webView != null) {
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        resumeDownloadWebView.setWebViewClientListener(new IWebViewClient() {
            // Tracks an error for the current page load only: reset in onPageStarted, set in
            // onReceivedError, read in onPageFinished.
            boolean isError = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isError = false;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // On an error the web view is hidden with an error message; with no resume
                // selected it is just hidden; otherwise the page's download function is called
                // with the resume id, and its outcome comes back as the RxBus events below.
                if (isError) {
                    showErrormsg();
                    resumeDownloadWebView.setVisibility(View.GONE);
                } else if (clickToDownloadResumeVo == null) {
                    resumeDownloadWebView.setVisibility(View.GONE);
                } else {
                    resumeDownloadWebView.loadUrl("javascript:download('" + clickToDownloadResumeVo.resumeID + "')");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load every URL itself.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isError = true;
            }

            @Override
            public void onPageFinishedResult(boolean isSuccess) {
                 /* NO OP */
            }
        });

        // On download success the web view is hidden and the first row with the same resumeID gets
        // the phone, protectphone and downloaded flag, so its button places a call on the next tap
        // instead of downloading again.
        Subscription subscription = RxBus.getInstance().toObservableOnMain("bjob:resumeDownSuccess")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        resumeDownloadWebView.setVisibility(View.GONE);
                        if (event instanceof SimpleEvent) {
                            SimpleEvent simpleEvent = (SimpleEvent) event;
                            Object obj = simpleEvent.getAttachObj();
                            if (obj != null && obj instanceof JobResumeListItemVo) {
                                JobResumeListItemVo downloadResumeVo = (JobResumeListItemVo) obj;
                                // Events with no resume id, or arriving while no list exists,
                                // change nothing beyond hiding the web view.
                                if (TextUtils.isEmpty(downloadResumeVo.resumeID)) {
                                    return;
                                }

                                if (mArrayList == null) {
                                    return;
                                }

                                for (JobResumeListItemVo cell : mArrayList) {
                                    if (cell == null) {
                                        continue;
                                    }
                                    if (downloadResumeVo.resumeID.equals(cell.resumeID)) {
                                        cell.resumeID = downloadResumeVo.resumeID;
                                        cell.phone = downloadResumeVo.phone;
                                        cell.protectphone = downloadResumeVo.protectphone;
                                        cell.isDownloadedResume = true;
                                        if (mAdapter != null) {
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                });
        addSubscription(subscription);

        // On download failure the web view is only hidden; the row keeps its undownloaded state.
        Subscription failSubscription = RxBus.getInstance().toObservableOnMain("bjob:resumeDownFail")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        resumeDownloadWebView.setVisibility(View.GONE);
                    }
                });
        addSubscription(failSubscription);
    }

    private void initFilter() {
        titleArr = new ArrayList<String>();
        mViewArray = new ArrayList<View>();

        // Recommendation, sex and age options come from ResumeHelper; job options are filled from
        // each first page's server data.
        recommendTypeListData = ResumeHelper.getRecommendFilterData();
        recommendTypeList = new IMFilterListView<BaseFilterEntity>(this, recommendTypeListData);
        recommendTypeList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object value) {
                onFilterChange(recommendTypeList, value);
            }
        });

        // The job list starts with only the "all jobs" entry, id "-1"; updatJobTypeData rebuilds
        // it from each first page's server data.
        jobTypeListData = new ArrayList<BaseFilterEntity>();
        jobTypeListData.add(new BaseFilterEntity("-1", "全部职位"));
        jobTypeList = new IMFilterListView<BaseFilterEntity>(this, jobTypeListData);
        jobTypeList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object value) {
                onFilterChange(jobTypeList, value);
            }
        });

        sexTypeListData = ResumeHelper.getSexFilterData();
        sexTypeList = new IMFilterListView<BaseFilterEntity>(JobResumeRecommendActivity.this, sexTypeListData);
        sexTypeList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object value) {
                onFilterChange(sexTypeList, value);
            }
        });

        ageTypeListData = ResumeHelper.getAgeFilterData();
        ageTypeList = new IMFilterListView<BaseFilterEntity>(JobResumeRecommendActivity.this, ageTypeListData);
        ageTypeList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object value) {
                onFilterChange(ageTypeList, value);
            }
        });

        // Titles and views are added in the same order, because setValue pairs them by index, and
        // these default names match the default "-1" selections.
        titleArr.add("综合推荐");// 推荐方式
        titleArr.add("全部职位");
        titleArr.add("性别不限");
        titleArr.add("年龄不限");
        filterVo.sortName = "综合推荐";
        filterVo.cateName = "全部职位";
        filterVo.genderName = "性别不限";
        filterVo.ageName = "年龄不限";
        mViewArray.add(recommendTypeList);
        mViewArray.add(jobTypeList);
        mViewArray.add(sexTypeList);
        mViewArray.add(ageTypeList);
        resumefilter.setValue(titleArr, mViewArray);
    }

    public void onFilterChange(IMFilterListView filterListView, Object obj) {
        // Closes the open dropdown and forgets its tab index, so onConfigurationChanged will not
        // reopen it.
        resumefilter.onPressBack();
        lastShowenFilterIndex = -1;

        if (obj != null && filterListView != null && obj instanceof BaseFilterEntity) {
            BaseFilterEntity vo = (BaseFilterEntity) obj;

            int position = mViewArray.indexOf(filterListView);
            String title = vo.getmName();
            // Names longer than four characters are cut to their first three plus "...", so a
            // six-character name shows as three characters and an ellipsis.
            if (title.length() > 4) { // 字符串长度大于4,设置"..."
                title = title.substring(0, 3) + "...";
            }
            resumefilter.setTitle(title, position);

            if (filterListView == recommendTypeList) {
                recommendType = vo.getmId();
                filterVo.sortName = vo.getmName();
            } else if (filterListView == jobTypeList) {
                jobType = vo.getmId();
                filterVo.cateName = vo.getmName();
            } else if (filterListView == sexTypeList) {
                sexType = vo.getmId();
                filterVo.genderName = vo.getmName();
            } else if (filterListView == ageTypeList) {
                // The age tab is then given the full name, replacing any shortened title set
                // above.
                resumefilter.setTitle(vo.getmName(), position);
                ageType = vo.getmId();
                filterVo.ageName = vo.getmName();
            }
            // Any choice reloads page 1 with all four current ids.
            initData(true);
        }
    }

    /**
     * toRefresh true starts again from page 1; false requests the page after the last one. For
     * example, after two load-mores the page is 3, and a pull down brings it back to 1.
     */
    private void initData(final boolean toRefresh) {
        if (toRefresh) {
            currentPageNumber = 1;
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            currentPageNumber++;
        }
        Subscription mSubscribe = submitForObservableWithBusy(new GetRecommendResumeListTask(sexType, jobType, recommendType,
                ageType, currentPageNumber)).subscribe(new SimpleSubscriber<JobRecommendResumeModel>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                showErrormsg(e);
                // On page 1 the error layout replaces the list, and tapping it retries; on later
                // pages the already loaded rows stay visible.
                if (currentPageNumber == 1) {
                    refreshListView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    refreshListView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }
                noDataLayout.setVisibility(View.GONE);
                refreshListView.onRefreshComplete();
                // A failed load-more steps the page back, so the next pull up asks for the same
                // page again: page 2 becomes 3, fails, and returns to 2.
                if (!toRefresh) {
                    currentPageNumber--;
                }
            }

            @Override
            public void onNext(JobRecommendResumeModel jobRecommendResumeModel) {
                super.onNext(jobRecommendResumeModel);
                // Page 1 replaces all rows and refreshes the job filter options; later pages
                // append to the existing rows.
                if (currentPageNumber == 1) {
                    updatJobTypeData(jobRecommendResumeModel.getJobList());
                    mArrayList.clear();
                }

                mArrayList.addAll(jobRecommendResumeModel.getList());
                mAdapter.notifyDataSetChanged();
                refreshListView.onRefreshComplete();
                // Only an empty list after merging shows the no-data layout; the page-show trace
                // fires only when rows exist.
                if (mArrayList.size() == 0) {
                    refreshListView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    refreshListView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    trace(false);
                }

                // Checked only after page 1, so the tip row is placed at the head of the freshly
                // loaded rows.
                if (currentPageNumber == 1) {
                    checkLocationPermission();
                }
            }
        });
        addSubscription(mSubscribe);
    }

    private void updatJobTypeData(Map<String, String> jobList) {
        // A null or empty map leaves the current options unchanged; otherwise the list is rebuilt
        // with "all jobs" (id "-1") first, then one entry per map pair in the map's iteration
        // order.
        if (jobList != null && jobList.keySet().size() > 0) {
            ArrayList<BaseFilterEntity> dataList = new ArrayList<BaseFilterEntity>();
            dataList.add(new BaseFilterEntity("-1", "全部职位"));
            Set<Map.Entry<String, String>> entrySet = jobList.entrySet();
            for (Map.Entry<String, String> me : entrySet) {
                dataList.add(new BaseFilterEntity(me.getKey(), me.getValue()));
            }
            jobTypeList.updateData(dataList);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<IMListView> imListViewPullToRefreshBase) {
        initData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<IMListView> imListViewPullToRefreshBase) {
        initData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        // Positions below 1 are ignored and the rest are shifted by one, so list position 3 reads
        // mArrayList index 2.
        if (position < 1) {
            return;
        }
        clickPosition = position - 1;
        JobResumeListItemVo cell = mArrayList.get(clickPosition);
        if (cell != null) {
            // The row is marked read and the adapter notified after the activity is started, so
            // the row shows as read on return.
            cell.isRead = true;
            Intent intent = new Intent(mContext, JobResumeDetailActivity.class);
            intent.putExtra("fromReport", "139");
            intent.putExtra("from", 1);
            intent.putExtra("fromExt", 0);
            intent.putExtra("position", clickPosition);
            // The detail screen gets the whole list through the JobDataUtil singleton and the row
            // index through the "position" extra.
            JobDataUtil.getInstance().data = mArrayList;
            JobDataUtil.getInstance().action = "resumeview_filter_invite_data";
            startActivityForResult(intent, 0);
            mAdapter.notifyDataSetChanged();
            trace(true);

            java.util.Map<String, String> selectParam = new java.util.HashMap<>();
            selectParam.put("sorttype", StringUtils.getSafeStringFromEmpty(filterVo.sortName,"-"));
            selectParam.put("sex", StringUtils.getSafeStringFromEmpty(filterVo.genderName,"-"));
            selectParam.put("cate", StringUtils.getSafeStringFromEmpty(filterVo.cateName,"-"));
            selectParam.put("age", StringUtils.getSafeStringFromEmpty(filterVo.ageName,"-"));
            JSONObject selectparamobj = new JSONObject(selectParam);
            java.util.Map<String, String> selectlogparam = new java.util.HashMap<String, String>();
            // Logs the raw list position with click behavior 100, together with the current filter
            // names as a JSON string in which empty names become "-".
            selectlogparam.put("pos", String.valueOf(position));
            selectlogparam.put("selectparam", selectparamobj.toString());
            selectlogparam.put("clickbehavior", String.valueOf(100));
            com.dortefen.client.framework.recommendlog.RecLog.traceClickLog(cell.recommendData, cell.infoRecommendData ,selectlogparam);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            // 下载简历按钮的点击事件
            try {
                // The button's tag holds the row's index into mArrayList as text; a tag that does
                // not parse or an index out of range ends in the catch below.
                int position = Integer.valueOf(v.getTag().toString());
                clickToDownloadResumeVo = mArrayList.get(position);
                if (clickToDownloadResumeVo == null)
                    return;

                // A downloaded resume places a call with the stored phone, passing true only when
                // protectphone is 1.
                if (clickToDownloadResumeVo.isDownloadedResume) {// 下载过简历，直接打电话
                    SecrectCallManager.getInstance(JobResumeRecommendActivity.this, 8)
                            .exeCall(clickToDownloadResumeVo.phone, clickToDownloadResumeVo.resumeID, clickToDownloadResumeVo.protectphone == 1);
                } else {// 未下载简历，进行下载
                    // Otherwise the web view is shown and loads the resume page; its
                    // onPageFinished then calls the page's download script for this resume.
                    resumeDownloadWebView.setVisibility(View.VISIBLE);
                    resumeDownloadWebView.loadUrl("https://hr.example/zcm/resumemask?id=" + clickToDownloadResumeVo.resumeID);
                    traceClickToDownload();

                    java.util.Map<String, String> selectParam = new java.util.HashMap<>();
                    selectParam.put("sorttype", StringUtils.getSafeStringFromEmpty(filterVo.sortName,"-"));
                    selectParam.put("sex", StringUtils.getSafeStringFromEmpty(filterVo.genderName,"-"));
                    selectParam.put("cate", StringUtils.getSafeStringFromEmpty(filterVo.cateName,"-"));
                    selectParam.put("age", StringUtils.getSafeStringFromEmpty(filterVo.ageName,"-"));
                    JSONObject selectparamobj = new JSONObject(selectParam);
                    java.util.Map<String, String> selectlogparam = new java.util.HashMap<String, String>();
                    // Adds one to the index so the logged position matches the list position used
                    // in onItemClick; the click behavior here is 807.
                    selectlogparam.put("pos", String.valueOf(position + 1));
                    selectlogparam.put("selectparam", selectparamobj.toString());
                    selectlogparam.put("clickbehavior", String.valueOf(807));
                    com.dortefen.client.framework.recommendlog.RecLog.traceClickLog(clickToDownloadResumeVo.recommendData, clickToDownloadResumeVo.infoRecommendData ,selectlogparam);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onRightBtnClick(View v) {
        // The head bar's right button opens resume search and records the click.
        ResumeHelper.startResumeSearchActivity(mContext);
        ZCMTrace.trace(pageInfo(), "job_recresume_right_click");
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        switch (view.getId()) {
            // Both the error and the no-data layout retry by reloading page 1.
            case R.id.resume_recommend_error_layout:
                initData(true);
                break;
            case R.id.resume_recommend_no_data_layout:
                initData(true);
                break;
        }
    }

    /**
     * Picks the trace key by recommendType: "1" and "2" each get their own suffixed key, and any
     * other value, including the default "-1", uses the plain key; isclick chooses item click over
     * page show.
     */
    private void trace(boolean isclick) {
        String key = null;
        if ("1".equals(recommendType)) {
            key = isclick ? "job_recresume_item_click1" : "job_recresume_page_show1";
        } else if ("2".equals(recommendType)) {
            key = isclick ? "job_recresume_item_click2" : "job_recresume_page_show2";
        } else {
            key = isclick ? "job_recresume_item_click" : "job_recresume_page_show";
        }
        ZCMTrace.trace(key);
    }

    /**
     * Sends a different download-click key for recommendType "1", for "2", and for any other
     * value.
     */
    private void traceClickToDownload() {
        if ("1".equals(recommendType)) {
            ZCMTrace.trace(pageInfo(), "job_recresume_down_click");
        } else if ("2".equals(recommendType)) {
            ZCMTrace.trace(pageInfo(), "job_recresume_down_click1");
        } else {
            ZCMTrace.trace(pageInfo(), "job_recresume_down_click2");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is taken out of its parent before it is destroyed.
        if (resumeDownloadWebView != null) {
            ViewGroup parent = (ViewGroup) resumeDownloadWebView.getParent();
            if (parent != null) {
                parent.removeView(resumeDownloadWebView);
            }
            resumeDownloadWebView.destroy();
        }
    }

    private void checkLocationPermission() {
        // The first call asks for location permission; granting or denying both clear the flag,
        // and later calls only add the tip row while the permission is still missing.
        if (isShowGuidePermissionDialog) {
            ZCMPermissions.with(this).permission(Permission.Group.LOCATION).request(new OnPermission() {
                @Override
                public void hasPermission() {
                    isShowGuidePermissionDialog = false;
                }

                @Override
                public void noPermission(List<PermissionState> permissions) {
                    isShowGuidePermissionDialog = false;
                    ZCMTrace.trace(pageInfo(), "dev_zcm_permission_dialog_show_location", "resumerecommend");
                    PermissionAllowDialog.enqueueApply(JobResumeRecommendActivity.this,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WmdaAgent.onViewClick(view);
                                    // The dialog callback treats a non-null view as cancel and a
                                    // null view as a request to open the settings; either way the
                                    // tip row is added.
                                    if (view != null) {
                                        ZCMTrace.trace(pageInfo(), "dev_zcm_permission_dialog_cancel_location", "resumerecommend");
                                    } else {
                                        ZCMTrace.trace(pageInfo(), "dev_zcm_permission_dialog_gosetting_location", "resumerecommend");
                                        ZCMPermissions.gotoPermissionSettings(JobResumeRecommendActivity.this);
                                    }
                                    addPermisssionListView();
                                }
                            }, "开启定位权限，享受最精准的附近求职者推荐及定位服务~");
                }
            });
        } else if (!ZCMPermissions.isHasPermission(this, Permission.Group.LOCATION)) {
            addPermisssionListView();
        }

    }

    /**
     * Inserts one placeholder item of layout type 1 at index 0 unless one is already there; an
     * empty list gets no tip row.
     */
    private void addPermisssionListView() {
        if (mAdapter != null && mArrayList != null && mArrayList.size() > 0) {
            // layout type 1: location permission tip at the top of the list
            if (mArrayList.get(0).getLayoutType() != 1) {
                JobResumeListItemVo cell = new JobResumeListItemVo();
                cell.setLayoutType(1);
                mArrayList.add(0, cell);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once location permission is granted, for example after returning from settings, the tip
        // row at index 0 is removed.
        if (ZCMPermissions.isHasPermission(this, Permission.Group.LOCATION) && mAdapter != null && mArrayList != null
                && mArrayList.size() > 0) {
            if (mArrayList.get(0).getLayoutType() == 1) {
                mArrayList.remove(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Index of the last opened filter tab, or -1 when none: set by onClick(int) and cleared by
     * onFilterChange.
     */
    private int lastShowenFilterIndex = -1;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.td("JobResumeRecommendActivity", "index:" + lastShowenFilterIndex + "isShow:" + resumefilter.isPopWindowShow());

        // If a dropdown is still showing after the configuration change, it is reopened for the
        // same tab.
        if (lastShowenFilterIndex >= 0 && resumefilter.isPopWindowShow()) {
            resumefilter.ReopenWithDelayTime(lastShowenFilterIndex);
        }
    }

    @Override
    public void onClick(int index) {
        // Called when a filter tab is tapped; the index is kept for onConfigurationChanged.
        lastShowenFilterIndex = index;
    }
}
