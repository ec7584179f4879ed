/*
 * Shows the user's exchange records as a paged pull-up list fetched with GetExchangeRecordList.
 * When page 1 comes back empty, the list's empty view shows a grid of recommended products
 * instead. mPageNo is the state the whole flow shares: each request captures it when sent, a reply
 * that returns records advances it, and the empty-tip click and onNewIntent reset it to 1 before
 * reloading. After every reply that is not discarded, checkListViewMode turns pull-up paging on
 * only while records exist. Tapping a recommended product logs a trace and opens its detail page
 * in a web view.
 */
package com.dortefen.bangjob.job.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangbang.uicomponents.v2.custom.IMGridView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.GetExchangeRecordList;
import com.dortefen.bangjob.job.activity.JobPersonalScoreActivity;
import com.dortefen.bangjob.job.adapter.ExchangeRecordListAdapter;
import com.dortefen.bangjob.job.adapter.RecommendProductListAdapter;
import com.dortefen.bangjob.job.model.vo.ExchangeFragmentData;
import com.dortefen.bangjob.job.model.vo.ExchangeRecordData;
import com.dortefen.bangjob.job.model.vo.RecommendProductData;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/**
 * @description 兑换记录fragment
 */
public class JobExchangeFragment extends RxFragment implements JobPersonalScoreActivity.IOnNewIntent {

    /**
     * Pull-to-refresh list, used only for its pull-up gesture, which loads the next page.
     */
    private PullToRefreshListView mExchangeList;
    private ExchangeRecordListAdapter mExchangeAdapter;
    private LayoutInflater mInflater;
    /**
     * Backing list shared with the adapter: a page-1 reply replaces it and passes it in through
     * setNewData, while later pages are appended to it in place.
     */
    private ArrayList<ExchangeRecordData> mExchangeData = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances only after a page returns at least one
     * record, so an empty page leaves it unchanged and the next pull asks for the same page again.
     */
    private int mPageNo = 1;
    /**
     * Empty view the list shows while its adapter has no items; it contains the recommendation
     * title and grid.
     */
    private View mEmptyView;
    private RecommendProductListAdapter mRecommendAdapter;
    /**
     * Replaced only when a reply carries products; onError also checks it to decide whether to
     * hide the recommendation area.
     */
    private ArrayList<RecommendProductData> mRecommendData = new ArrayList<>();
    private View mEmptyTip;
    private View mRecommendTitle;
    private IMGridView mRecommendGridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(getActivity());
        View view = mInflater.inflate(R.layout.fragment_exchange_record, container, false);

        mExchangeList = (PullToRefreshListView) view.findViewById(R.id.record_list);
        mExchangeAdapter = new ExchangeRecordListAdapter(getActivity(), mExchangeData);
        mExchangeList.setAdapter(mExchangeAdapter);
        // Paging starts enabled, but checkListViewMode switches it to DISABLED whenever the list
        // is empty.
        mExchangeList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // A transparent selector removes the pressed-row highlight.
        mExchangeList.getRefreshableView().setSelector(new ColorDrawable(0));
        mExchangeList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<IMListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<IMListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
                getMoreRecords();
            }
        });

        mEmptyView = view.findViewById(R.id.exchange_record_empty_view);
        mEmptyTip = view.findViewById(R.id.empty_tip);
        mEmptyTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // A retry starts again from page 1, so its reply replaces the list instead of
                // appending to it.
                mPageNo = 1;
                getMoreRecords();
            }
        });
        mExchangeList.getRefreshableView().setEmptyView(mEmptyView);
        mRecommendTitle = view.findViewById(R.id.recommend_title);
        mRecommendAdapter = new RecommendProductListAdapter(getActivity(), mRecommendData);
        // The grid sits inside the empty view, so it can only appear while there are no records.
        mRecommendGridView = (IMGridView) mEmptyView.findViewById(R.id.product_list);
        mRecommendGridView.setFocusable(false);
        mRecommendGridView.setAdapter(mRecommendAdapter);
        mRecommendGridView.setSelector(new ColorDrawable(0));
        mRecommendGridView.setOnItemClickListener(onProductItemClickListener);


        // The first load requests page 1.
        getMoreRecords();
        return view;
    }

    private void getMoreRecords() {
        addSubscription(submitForObservableWithBusy(new GetExchangeRecordList(mPageNo)).subscribe(new ExchangeRecordSubscriber()));
    }

    @Override
    public void onNewIntent() {
        mPageNo = 1;
        getMoreRecords();
    }

    private class ExchangeRecordSubscriber extends SimpleSubscriber<ExchangeFragmentData> {
        /**
         * Captured when the subscriber is built in getMoreRecords, so it records the page the
         * request asked for.
         */
        private final int mRequestPage = mPageNo;

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Stops the refresh indicator even when the request failed.
            mExchangeList.onRefreshComplete();
            // If products were already shown, a failure leaves the recommendation area as it was.
            if (mRecommendData == null || mRecommendData.size() <= 0) {
                onlyShowEmptyTip();
            }

            checkListViewMode();
        }

        @Override
        public void onNext(ExchangeFragmentData data) {
            super.onNext(data);
            // Runs before the stale check, so a discarded reply still ends the pull-up indicator.
            mExchangeList.onRefreshComplete();
            // A reply to a page sent before a reload to page 1 no longer matches and is dropped.
            if (mRequestPage != mPageNo) {
                return;
            }

            if (data != null) {
                ArrayList<ExchangeRecordData> records = data.getRecords();
                ArrayList<RecommendProductData> products = data.getProducts();
                if (records != null && records.size() > 0) {
                    // Example: page 1 returns 10 records, so the list holds 10 and mPageNo becomes
                    // 2; page 2 returns 5, so the list holds 15 and mPageNo becomes 3.
                    if (mPageNo == 1) {
                        mExchangeData = records;
                        mExchangeAdapter.setNewData(mExchangeData);
                    } else {
                        if (mExchangeData != null) {
                            mExchangeData.addAll(records);
                            mExchangeAdapter.notifyDataSetChanged();
                        }
                    }
                    mPageNo++;
                } else {
                    // An empty page 1 clears the list so the empty view appears; an empty later
                    // page keeps the records already loaded.
                    if (mPageNo == 1) {
                        mExchangeData = new ArrayList<>();
                        mExchangeAdapter.setNewData(mExchangeData);
                    }
                    if (products != null && products.size() > 0) {
                        showRecommendArea();
                        mRecommendData = products;
                        mRecommendAdapter.setData(mRecommendData);
                    } else {
                        onlyShowEmptyTip();
                    }
                }

            } else {
                // A null reply hides the recommendations but leaves any loaded records in place.
                onlyShowEmptyTip();
            }

            // Stale replies return early and never reach this call.
            checkListViewMode();
        }
    }

    /**
     * Hides only the recommendation title and grid; the empty tip itself stays as it is.
     */
    private void onlyShowEmptyTip() {
        mRecommendTitle.setVisibility(View.GONE);
        mRecommendGridView.setVisibility(View.GONE);
    }

    private void showRecommendArea() {
        mRecommendTitle.setVisibility(View.VISIBLE);
        mRecommendGridView.setVisibility(View.VISIBLE);
    }

    /**
     * With no records, pulling is disabled, so the only ways to reload are the empty tip and
     * onNewIntent.
     */
    private void checkListViewMode() {
        if (mExchangeData != null && mExchangeData.size() > 0) {
            mExchangeList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
            mExchangeList.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    /**
     * Logs a trace event with the product id, then opens a web view titled with the product name,
     * using a detail address that ends in that id.
     */
    private AdapterView.OnItemClickListener onProductItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            WmdaAgent.onItemClick(parent,view,position,id);
            Adapter adapter = parent.getAdapter();
            if (adapter != null) {
                Object item = adapter.getItem(position);
                // Items of any other type are ignored.
                if (item instanceof RecommendProductData) {
                    RecommendProductData recommendProductData = (RecommendProductData) item;

                    ZCMTrace.trace(pageInfo(), "zcm_wdjf_tjspandj", recommendProductData.getId());

                    CommonWebViewActivity.startActivity(getActivity(), recommendProductData.getName(),
                            "https://shop.example/zcm/v4/mall/index#/detail?id=" + recommendProductData.getId(),
                            true);
                }
            }
        }
    };
}
