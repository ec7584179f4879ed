/*
 * Shows a popup list of job posts with a fixed "全部职位" (all jobs) entry on top, paged loading
 * through GetImSearchJobListTask, and a callback for the tapped entry. initView inflates the
 * layout and calls initMsgView, which builds the adapter, divider, footer and the listeners that
 * call loadMoreData. initData resets the list to the all-jobs entry and loads page 1, while
 * loadMoreData appends the next page. Loads start only in footer states 1 or 4; state 3 is set
 * before each request and 5 once no page remains. Chat mode loads on refreshData and clears on
 * dismiss, while other modes load once in the constructor and keep the list.
 */
package com.dortefen.bangjob.job.mainmsg.talklistpage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.popup.AbsPopupWindow;
import com.dortefen.bangbang.uicomponents.v2.divider.ColorItemDecoration;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.userinfo.GetImSearchJobListTask;
import com.dortefen.bangjob.common.im.vo.JobSearchPostInfo;
import com.dortefen.bangjob.common.im.vo.JobSearchPostInfoResult;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.base.loadrecyclerview.ListMoreView;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatJobPopupWindow extends AbsPopupWindow {

    /**
     * Marks the synthetic all-jobs entry that initData puts first in the list.
     */
    public static final String ALL_INFO_ID = "-1";
    public static final int TYPE_CHAT = 0;
    public static final int TYPE_SEARCH = 1;

    private View parent;
    private View clickView;
    private ListMoreView mListMoreView;
    private RecyclerView recyclerView;

    private HeaderAndFooterRecyclerAdapter<JobSearchPostInfo> msgAdapter;

    private int showType = TYPE_CHAT;
    /**
     * Pages are 1-based. loadMoreData increments this before a request and rolls it back if the
     * request fails.
     */
    private int pageIndex = 1;

    private PageInfo pageInfo;
    private JobSearchPostInfo postInfo;
    private SelectListener selectListener;

    /**
     * In non-chat mode initData runs here and uses mListMoreView and msgAdapter, so initMsgView
     * must already have run by this point.
     */
    public ChatJobPopupWindow(Context context, PageInfo pageInfo, int showType) {
        super(context);
        this.pageInfo = pageInfo;
        this.showType = showType;
        if (showType != TYPE_CHAT) {
            initData();
        }
    }

    public void setPostInfo(JobSearchPostInfo postInfo) {
        this.postInfo = postInfo;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public View initView() {
        parent = LayoutInflater.from(mContext).inflate(R.layout.job_filter_job, null);
        clickView = parent.findViewById(R.id.clickView);
        // Tapping the area outside the list closes the popup.
        clickView.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });
        recyclerView = parent.findViewById(R.id.job_recycler_view);
        initMsgView(mContext);
        return parent;
    }

    @Override
    public void refreshData() {
        // Chat mode reloads only in footer state 1 or 4. It skips states 3 and 5, which are set
        // while a request runs and after the last page.
        if (showType == TYPE_CHAT && (mListMoreView.getState() == 1 || mListMoreView.getState() == 4)) {
            initData();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only chat mode clears on dismiss, so its next refreshData starts from page 1. Other
        // modes keep the loaded list.
        if (showType == TYPE_CHAT) {
            reset();
        }
    }

    private void reset() {
        if (msgAdapter != null) {
            // Clears the adapter's list in place. pageIndex resets only when the adapter exists.
            msgAdapter.getData().clear();
            msgAdapter.notifyDataSetChanged();
            pageIndex = 1;
        }
        // State 1 lets the next refreshData pass its gate and reload.
        mListMoreView.onLoadingStateChanged(1);
    }

    private void initMsgView(Context context) {
        msgAdapter = new HeaderAndFooterRecyclerAdapter<JobSearchPostInfo>(pageInfo, context) {
            @Override
            public BaseViewHolder<JobSearchPostInfo> doCreateViewHolder(ViewGroup viewGroup, int i) {
                View view = mInflater.inflate(R.layout.layout_chat_filter_job_item, viewGroup, false);
                return new ItemViewHolder(view);
            }
        };

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        ColorItemDecoration middleLineItemDecoration = new ColorItemDecoration(context);
        middleLineItemDecoration.setColor(context.getResources().getColor(R.color.jobb_line_color));
        recyclerView.addItemDecoration(middleLineItemDecoration);
        recyclerView.setAdapter(msgAdapter);
        // The helper's load-more view is attached as the adapter footer, so it follows the last
        // job row.
        mListMoreView = new ListMoreView(recyclerView);
        mListMoreView.setTextNoneMore("没有更多职位");
        mListMoreView.setTextNormal("加载更多职位");
        mListMoreView.setTextLoading("加载更多职位");
        msgAdapter.addFootView(mListMoreView.getLoadMoreView());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The list counts as at the bottom when the footer is visible. For example, with
                // 10 jobs, no headers and 1 footer, the count is 11 and the threshold is 10, the
                // footer's position.
                boolean isBottom = layoutManager.findLastVisibleItemPosition() >= msgAdapter.getItemCount() - msgAdapter.getHeadersCount() - msgAdapter.getFootersCount();
                // Loads only after scrolling stops, so one fling triggers at most one request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (mListMoreView.getState() == 1 || mListMoreView.getState() == 4) && isBottom) {
                    loadMoreData();
                }
            }
        });
        // Tapping the footer loads the next page or retries after an error, under the same state
        // gate as scrolling.
        mListMoreView.getLoadMoreView().setOnClickListener(view -> {
            if (mListMoreView.getState() == 4 || mListMoreView.getState() == 1) {
                loadMoreData();
            }
        });
    }

    private class ItemViewHolder extends BaseViewHolder<JobSearchPostInfo> {

        private TextView content;
        private TextView jobPosition;
        private View arrow;

        public ItemViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_cotent);
            jobPosition = itemView.findViewById(R.id.tv_job_position);
            arrow = itemView.findViewById(R.id.arrow);
        }


        @Override
        public void onBind(final JobSearchPostInfo info, int position) {
            super.onBind(info, position);
            // Hides the arrow for the synthetic entry, found by comparing infoId's reference with
            // the ALL_INFO_ID constant.
            if (ALL_INFO_ID == info.infoId) {
                arrow.setVisibility(View.GONE);
            } else {
                arrow.setVisibility(View.VISIBLE);
            }
            String infoName = info.infoName;
            // Names of 12 or more characters show their first 12 followed by "...", so a name of
            // exactly 12 also gets the ellipsis.
            if (!TextUtils.isEmpty(infoName) && infoName.length() >= 12) {
                infoName = infoName.substring(0, 12) + "...";
            }
            content.setText(infoName);
            if (!TextUtils.isEmpty(info.infoAddress)) {
                // Prefixes the address with a full-width bar. An empty address clears the text so
                // a recycled row does not keep an earlier address.
                jobPosition.setText(String.format("｜%s", info.infoAddress));
            } else {
                jobPosition.setText(null);
            }
            itemView.setOnClickListener(view -> {
                // Dismiss comes before the callback. In chat mode that clears the adapter, but
                // info is already captured by the lambda and still reaches the listener.
                dismiss();
                ZCMTrace.trace(pageInfo, "zcm_msg_list_all_job_window_btn_click");
                if (selectListener != null) {
                    selectListener.onSelected(info);
                }
            });
        }
    }

    private void initData() {

        // Starts from a fresh list that holds only the all-jobs entry, so any earlier pages are
        // discarded.
        final List<JobSearchPostInfo> list = new ArrayList<>();
        JobSearchPostInfo info = new JobSearchPostInfo();
        info.infoId = ALL_INFO_ID;//这是控制全部职位的ItemId
        info.infoName = "全部职位";
        list.add(info);
        // State 3 before the request makes the scroll, footer and refreshData gates ignore further
        // loads until this one ends.
        mListMoreView.onLoadingStateChanged(3);
        msgAdapter.setData(list);
        msgAdapter.notifyDataSetChanged();
        pageIndex = 1;
        final GetImSearchJobListTask task = new GetImSearchJobListTask(TYPE_SEARCH);
        task.setPageIndex(pageIndex);
        task.exeForObservable().subscribe(new SimpleSubscriber<JobSearchPostInfoResult>() {
            @Override
            public void onNext(JobSearchPostInfoResult result) {
                super.onNext(result);
                // Results arriving after the host activity is gone or destroyed are dropped
                // without touching the views.
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                if (result != null && result.infoList != null) {
                    msgAdapter.getData().addAll(result.infoList);
                    msgAdapter.notifyDataSetChanged();
                    // A full page means more may follow. If the page size were 20, 20 items give
                    // state 1 and 12 items give state 5.
                    boolean hasMore = result.infoList.size() >= task.getPageSize();
                    if (hasMore) {
                        mListMoreView.onLoadingStateChanged(1);
                    } else {
                        mListMoreView.onLoadingStateChanged(5);
                    }
                } else {
                    // A null result or list is treated as the end of the data.
                    mListMoreView.onLoadingStateChanged(5);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                // State 4 allows a retry by footer tap, scroll or refreshData, with pageIndex
                // still 1.
                mListMoreView.onLoadingStateChanged(4);
            }
        });
    }

    private void loadMoreData() {
        // Advanced before the request so the task asks for the following page.
        pageIndex++;
        mListMoreView.onLoadingStateChanged(3);
        final GetImSearchJobListTask task = new GetImSearchJobListTask(TYPE_SEARCH);
        task.setPageIndex(pageIndex);
        task.exeForObservable().subscribe(new SimpleSubscriber<JobSearchPostInfoResult>() {
            @Override
            public void onNext(JobSearchPostInfoResult result) {
                super.onNext(result);
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                if (result != null && result.infoList != null) {
                    msgAdapter.getData().addAll(result.infoList);
                    msgAdapter.notifyDataSetChanged();
                    // Same full-page rule as initData. The early return keeps state 1, and every
                    // other path falls through to state 5.
                    boolean hasMore = result.infoList.size() >= task.getPageSize();
                    LogProxy.d("TAG", String.format("hasNext:%s, info:%s, pagesize:%s, pageindex:%s", hasMore, result.infoList, task.getPageSize(), task.getPageIndex()));
                    if (hasMore) {
                        mListMoreView.onLoadingStateChanged(1);
                        return;
                    }
                }
                mListMoreView.onLoadingStateChanged(5);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mActivity == null || mActivity.isDestroyed()) {
                    return;
                }
                // Rolls back the increment so a retry asks for the same page again.
                pageIndex--;
                mListMoreView.onLoadingStateChanged(4);
            }
        });
    }

    /**
     * Receives the tapped entry, which can be the all-jobs entry with infoId ALL_INFO_ID.
     */
    public interface SelectListener {

        void onSelected(JobSearchPostInfo info);
    }
}
