package com.dortefen.client.module.job.detail.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import com.dortefen.bangbang.uicomponents.IMExpandableTextView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMNoDataView;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.module.job.detail.JobDetailFunctionManager;
import com.dortefen.client.module.job.detail.databinding.CmJobdetailPositionDetailActivityBinding;
import com.dortefen.client.module.job.detail.task.GetWuBaPostionDetailTask;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailBottomPanel;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailCertificationView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailCompanyPicView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailDescribeView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailLocationView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailPubliserView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailTopDesView;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailWelfareView;
import com.dortefen.client.module.job.detail.vo.WubaPositonRespVo;

/**
 * description: 职位详情（预览）
 */
public class JobPositionDetailActivity extends BaseJobStatusActivity<CmJobdetailPositionDetailActivityBinding>
        implements JobDetailBottomPanel.BottomClickListener,
        IMHeadBar.IOnBackClickListener {

    /**
     * Request code the overview page waits on to reload itself.
     */
    public static final int REQUEST_CODE = 12000;

    JobDetailTopDesView jobDetailTopDes;
    JobDetailBottomPanel jobDetailBtmPannel;
    JobDetailLocationView jobDetailLocationView;
    JobDetailDescribeView jobDetailDesView;
    IMExpandableTextView jobDetailPositionDesView;
    JobDetailCertificationView jobDetailCertificationView;
    JobDetailCompanyPicView jobDetailCompanyPicView;
    JobDetailPubliserView jobDetailPubliserView;
    IMHeadBar mHeadBar;
    JobDetailWelfareView mWelfareView;
    ScrollView mPositionDetailRoot;
    IMNoDataView noDataRoot;

    private WubaPositonRespVo mItemVo; // 详情数据
    private JobJobManagerListVo mListVo;
    private String jobId;
    private double mJobLat;
    private double mJobLon;
    private boolean updateJobState = false;

    /**
     * The extras "jobId" and "get_vo" are the keys getIntentData reads back.
     */
    public static void openJobDetail(Activity activity, String jobId, JobJobManagerListVo vo) {
        Intent intent = new Intent(activity, JobPositionDetailActivity.class);
        intent.putExtra("jobId", jobId);
        intent.putExtra("get_vo", vo);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        ZCMTrace.trace(pageInfo(), "zcm_position_wuba_show");
        getIntentData();
        initHeadBar();
        jobDetailLocationView.setOnClickListener(this::openLocationMap);
        getPositionDataByJobID(jobId);
    }

    private void bindViews() {
        jobDetailTopDes = binding.jobDetailTopDes;
        jobDetailBtmPannel = binding.jobDetailBtmPannel;
        jobDetailLocationView = binding.jobDetailCompanyLocation;
        jobDetailDesView = binding.jobDetailDesView;
        jobDetailPositionDesView = binding.jobDetailExpandDesView;
        jobDetailCertificationView = binding.jobDetailCertificationView;
        jobDetailCompanyPicView = binding.jobDetailCompanyPicView;
        jobDetailPubliserView = binding.jobDetailPublisherView;
        mHeadBar = binding.jobOverviewHeadBar;
        mWelfareView = binding.jobDetailWelfareView;
        mPositionDetailRoot = binding.slvPositionDetail;
        noDataRoot = binding.jobNoDataRoot;
    }

    private void getIntentData() {
        jobId = getIntent().getStringExtra("jobId");
        mListVo = (JobJobManagerListVo) getIntent().getSerializableExtra("get_vo");
    }

    private void initHeadBar() {
        mHeadBar.enableDefaultBackEvent(this);
        mHeadBar.setOnBackClickListener(this);
    }

    @Override
    public void onBackClick(View v) {
        finish();
        ZCMTrace.trace(pageInfo(), "zcm_position_wuba_close");
    }

    @Override
    public void finish() {
        super.finish();
        if (updateJobState) setResult(RESULT_OK);
    }

    /**
     * 根据jobId查询详情数据，重新刷新页面
     */
    private void getPositionDataByJobID(String jobId) {
        if (TextUtils.isEmpty(jobId)) return;
        this.addSubscription(submitForObservableWithBusy(new GetWuBaPostionDetailTask(jobId))
                .subscribe(new SimpleSubscriber<WubaPositonRespVo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                        showDetailErrorView();
                    }

                    @Override
                    public void onNext(WubaPositonRespVo vo) {
                        super.onNext(vo);
                        mItemVo = vo;
                        setView(vo);
                    }
                }));
    }

    private void setView(WubaPositonRespVo vo) {
        if (vo == null || vo.getJobdata() == null) {
            showDetailErrorView();
            return;
        }
        mPositionDetailRoot.setVisibility(View.VISIBLE);
        noDataRoot.setVisibility(View.GONE);
        WubaPositonRespVo.JobdataBean job = vo.getJobdata();
        jobDetailTopDes.setDesTitle(job.getJobname());
        jobDetailTopDes.setDesPrice(job.getSalary());
        jobDetailTopDes.setDeliverCount(String.valueOf(job.getDiliver()));
        jobDetailTopDes.setBrowseCount(String.valueOf(job.getScan()));
        jobDetailTopDes.setUpdateTime(job.getUpdatetime());
        jobDetailDesView.setDesData(job.getJobperson(), job.getEducation(), job.getExperience());
        if (!TextUtils.isEmpty(job.getPositiondesc())) {
            jobDetailPositionDesView.setVisibility(View.VISIBLE);
            jobDetailPositionDesView.setText(job.getPositiondesc().replaceAll("<br\\s*/>", "\n"));
        } else {
            jobDetailPositionDesView.setVisibility(View.GONE);
        }
        mWelfareView.setWelfareData(job.getWelfare());
        jobDetailLocationView.setLocation(job.getJobaddress());
        mJobLat = parseCoordinate(job.getLatitude());
        mJobLon = parseCoordinate(job.getLongitude());

        WubaPositonRespVo.CompanydataBean company = vo.getCompanydata();
        if (company != null) {
            jobDetailCertificationView.setCompanyName(company.getCompanyname());
            if ("1".equals(company.getAuthstate())) {
                jobDetailCertificationView.setAuthenData(company.getAuth());
            } else {
                jobDetailCertificationView.certificationWarningShow();
            }
            jobDetailCompanyPicView.setPicUrls(company.getUrls());
            jobDetailPubliserView.setPublisherData(company.getIcon(), company.getContact(),
                    company.getIdentity(), company.getCompanyname());
        }

        if (mListVo != null) {
            jobDetailBtmPannel.setDataVo(this, job.isdel == 1, job.getJobwubastate(), mListVo);
            if (!TextUtils.isEmpty(vo.getBsGrayBtnText())) {
                jobDetailBtmPannel.setRightText(vo.getBsGrayBtnText());
            }
            jobDetailBtmPannel.setBottomClickListener(this);
            jobDetailBtmPannel.setVisibility(View.VISIBLE);
        } else {
            jobDetailBtmPannel.setVisibility(View.GONE);
        }
    }

    private static double parseCoordinate(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 显示错误信息，点击重新加载
     */
    private void showDetailErrorView() {
        mPositionDetailRoot.setVisibility(View.GONE);
        noDataRoot.setVisibility(View.VISIBLE);
        noDataRoot.setTipsClickListener(view -> getPositionDataByJobID(jobId));
    }

    void openLocationMap(View view) {
        if (mJobLon > 0 && mJobLat > 0) {
            JobDetailFunctionManager.openLocationMap(this, mJobLat, mJobLon, jobDetailLocationView.getLocation());
        }
    }

    @Override
    public void onEditClick() {
        ZCMTrace.trace(pageInfo(), "zcmpositionopt_edit_click", "2");
    }

    @Override
    public void onRecoverClick() {
        ZCMTrace.trace(pageInfo(), "zcmpositionopt_recover_click", "2");
    }

    @Override
    public void onSpreadClick() {
        ZCMTrace.trace(pageInfo(), "zcmpositionopt_buss_click", "2",
                mItemVo != null && mItemVo.getBsGraySrouce() != null ? mItemVo.getBsGraySrouce() : "");
    }

    /**
     * 根据状态改变，处理UI
     */
    @Override
    void onJobStatusChange(int state) {
        switch (state) {
            case 9:
            case 12:
                updateJobState = true;
                if (mListVo != null) {
                    mListVo.setJobState(1);
                    RxBus.getInstance().postEvent(new SimpleEvent<>("job_list_refresh", mListVo));
                }
                getPositionDataByJobID(jobId);
                break;
            case 10:
            case 11:
                finish();
                break;
        }
    }
}
