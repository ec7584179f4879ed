package com.dortefen.bangjob.job.compatetiveanalysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangjob.databinding.ActivityCompetitiveAnalysisBinding;
import com.dortefen.bangjob.job.compatetiveanalysis.adapter.JobCompetitiveAnalysisAdapter;
import com.dortefen.bangjob.job.compatetiveanalysis.task.GetCompetitiveListInfoTask;
import com.dortefen.bangjob.job.compatetiveanalysis.vo.AnalysisCompetitiveJobsVo;
import com.dortefen.bangjob.job.compatetiveanalysis.vo.CompetitiveListItemVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.ViewBindActivity;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;

/**
 * 职位竞争力分析页：按页列出在招职位的浏览、投递及优化建议
 */
@Route(path = "/jobup/job_compatitive_analysis_activity")
public class JobCompetitiveAnalysisActivity extends ViewBindActivity<ActivityCompetitiveAnalysisBinding>
        implements IMHeadBar.IOnBackClickListener, JobCompetitiveAnalysisAdapter.JobItemClickListener {

    private static final int REQUEST_CODE_PUBLISH_RETURN_FAIL = 1001;
    private static final int PAGE_SIZE = 30;

    private JobCompetitiveAnalysisAdapter mAdapter;
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.jobAnalysisHeadBar.setOnBackClickListener(this);
        mAdapter = new JobCompetitiveAnalysisAdapter(pageInfo(), this);
        mAdapter.setJobItemClickListener(this);
        binding.listContentView.setAdapter(mAdapter);
        binding.listContentView.setMode(PullToRefreshBase.Mode.BOTH);
        binding.listContentView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<IMListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<IMListView> refreshView) {
                loadPage(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
                loadPage(mPage + 1);
            }
        });
        setOnBusy(true);
        loadPage(1);
    }

    private void loadPage(final int page) {
        addSubscription(submitForObservable(new GetCompetitiveListInfoTask(page))
                .subscribe(new SimpleSubscriber<AnalysisCompetitiveJobsVo>() {
                    @Override
                    public void onNext(AnalysisCompetitiveJobsVo jobsVo) {
                        setOnBusy(false);
                        binding.listContentView.onRefreshComplete();
                        if (jobsVo == null) {
                            jobsVo = new AnalysisCompetitiveJobsVo();
                        }
                        mPage = page;
                        mAdapter.refresh(jobsVo, null, page == 1);
                        if (jobsVo.getList() == null || jobsVo.getList().size() < PAGE_SIZE) {
                            mAdapter.addNoMoreTips();
                            binding.listContentView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            binding.listContentView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setOnBusy(false);
                        binding.listContentView.onRefreshComplete();
                        showErrormsg(e);
                    }
                }));
    }

    @Override
    public void onItemClick(CompetitiveListItemVo itemVo) {
        JobJobManagerListVo vo = new JobJobManagerListVo();
        vo.setJobId(String.valueOf(itemVo.getJobid()));
        vo.setTitle(itemVo.getTitle());
        vo.setJobClass(itemVo.getJobclass());
        vo.setJobState(itemVo.getJobstate());
        vo.setInfoState(itemVo.getInfostate());
        vo.setShelvesstate(itemVo.getShelvesstate());
        ARouter.getInstance().build("/jobdetail/overview_activity")
                .withSerializable("get_vo", vo)
                .withString("modify_source", "SourceModifyCompetitiveAnalysisList")
                .navigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PUBLISH_RETURN_FAIL) {
            loadPage(1);
        }
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }
}
