/*
 * Shows a paged vertical list of jobs fetched through GetAIRefreshJobListTask. onCreate builds the
 * views, then sets up the adapter with a header that holds an empty-state layout, plus a load-more
 * helper whose callback is getJobAIRefreshList. It then creates the task and requests the first
 * page. The task's page index is shared between the initial call and every load-more call, and it
 * moves forward only after a full page arrives.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.GetAIRefreshJobListTask;
import com.dortefen.bangjob.job.adapter.JobAIRefreshListAdapter;
import com.dortefen.bangjob.job.model.JobAIRefreshListVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.loadrecyclerview.RecyclerLoadMoreHelper;

public class JobAIRefreshListActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {
    private IMHeadBar mHeadBar;
    private RecyclerView mRecyclerView;
    private RecyclerLoadMoreHelper mLoadMoreHelper;
    private GetAIRefreshJobListTask mTask;
    private JobAIRefreshListAdapter mAdapter;
    private RelativeLayout mLayoutNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_ai_refresh_list);
        initView();
        initData();
        initListener();
        // The task is created before the first fetch because getJobAIRefreshList reads mTask, and
        // the load-more helper set up in initData calls that same method later.
        mTask = new GetAIRefreshJobListTask();
        getJobAIRefreshList();
    }

    private void initView() {
        mHeadBar = findViewById(R.id.job_ai_refresh_list_head_bar);
        mHeadBar.setOnBackClickListener(this);
        mRecyclerView = findViewById(R.id.job_ai_refresh_list_recycler);
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new JobAIRefreshListAdapter(pageInfo(), mContext);
        // The header is inflated without a parent, and only its no-data layout is kept, so onNext
        // can show it later.
        View headerView = getLayoutInflater().inflate(R.layout.header_job_ai_refresh_list, null);
        mLayoutNoData = headerView.findViewById(R.id.layout_none_data);
        mAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mAdapter);

        // The helper receives getJobAIRefreshList as its load-more callback, so later pages reuse
        // the same task and whatever page index it holds.
        mLoadMoreHelper = new RecyclerLoadMoreHelper<>(mRecyclerView, mAdapter,
                this::getJobAIRefreshList);
        mLoadMoreHelper.moreViewHolder.setTextNoneMore("没有更多职位了");
    }

    private void initListener() {

    }

    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }

    private void getJobAIRefreshList() {
        addSubscription(
                submitForObservableWithBusy(mTask)
                        .subscribe(new SimpleSubscriber<JobAIRefreshListVo>() {

                            @Override
                            public void onNext(JobAIRefreshListVo jobAIRefreshListVo) {
                                if (jobAIRefreshListVo != null && jobAIRefreshListVo.list != null) {
                                    // The index advances only after a full page, so the first call
                                    // sees the first index. With a page size of 20, a first reply
                                    // of 20 items moves the index on, and the next reply is not
                                    // treated as the first page.
                                    boolean isFirstPage = mTask.getPageIndex() == mTask.firstPageIndex;
                                    // A page shorter than the page size ends paging; for example,
                                    // 12 items with a page size of 20 gives false, and the index
                                    // stays where it is.
                                    boolean hasMore = jobAIRefreshListVo.list != null && jobAIRefreshListVo.list.size() >= mTask.getPageSize();
                                    mLoadMoreHelper.onSucceed(jobAIRefreshListVo.list, isFirstPage, hasMore);

                                    if (hasMore) {
                                        mTask.nextPageIndex();
                                    }
                                    // The no-data layout inside the header is made visible when
                                    // the adapter holds no list rows after this page has been
                                    // applied.
                                    if (mAdapter.getRealItemCount() <= 0 && mLayoutNoData != null) {
                                        mLayoutNoData.setVisibility(View.VISIBLE);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Errors leave the page index unchanged, so a later load-more call
                                // asks for the same page again.
                                super.onError(throwable);
                                showErrormsg(throwable);
                            }
                        })
        );

    }
}
