/*
 * Shows a paged, vertical list of past featured feed days, each row with a formatted date and a
 * banner image, and opens that day's feed when a row is tapped. onCreate builds the views and then
 * starts the first fetch through one GetFeedPageTask, whose page index is the state shared by the
 * first load, scroll-driven paging and retry. Each response goes to
 * RecyclerViewHelper.updateViewWithData together with first-page and has-more flags, while
 * LoadingHelper switches between the loading, content, failed and empty layouts.
 */
package com.dortefen.client.module.boss.community.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.base.loadrecyclerview.ListMoreView;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.helper.ImagesHelper;
import com.dortefen.client.module.boss.community.helper.RecyclerViewHelper;
import com.dortefen.client.module.boss.community.task.GetFeedPageTask;
import com.dortefen.client.module.boss.community.view.widgets.IMLinearLayoutManager;
import com.dortefen.client.module.boss.community.vo.FeedPage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommunityHotFeedHistoryActivity extends RxActivity {
    public static final String KEY_FEED_DAY = "day";
    public static final String KEY_FEED_CATEID = "cateid";
    public static final String KEY_FEED_FROM = "feed_from";

    private IMHeadBar mHeadBar;

    private ListMoreView mListMoreView;

    private RecyclerView mListView;

    private RecyclerViewHelper mViewHelper;

    private HeaderAndFooterRecyclerAdapter<FeedPage> mFeedAdapter;

    private GetFeedPageTask feedsTask;

    private LoadingHelper loadingHelper;

    /**
     * Launches this screen without putting any extras on the intent.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, CommunityHotFeedHistoryActivity.class);
        activity.startActivity(i);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The task must exist before getFeedList runs, since every load and retry reads and
        // advances its page index.
        feedsTask = new GetFeedPageTask();
        // The busy state stays on until the first response, and both onNext and onError turn it
        // off.
        setOnBusy(true);
        getFeedList();
        ZCMTrace.trace(pageInfo(), "zcm_circle_past_chosen_show");
    }

    public void initView() {
        setContentView(R.layout.community_hot_feed_page);
        mHeadBar = findViewById(R.id.business_card_headBar);
        mHeadBar.enableDefaultBackEvent(this);
        mListView = findViewById(R.id.recycler_view);
        ViewGroup layout_loading = findViewById(R.id.layout_loading);
        mViewHelper = new RecyclerViewHelper();
        mViewHelper.initView(this, mListView, null);
        loadingHelper = new LoadingHelper(this, layout_loading, new LoadingHelper.DefaultInflateListener() {
            @Override public void onFailedOrNoneDataLayoutInflate(LoadingHelper helper, View layout, int state) {
                // Tapping the failed or empty layout reloads from the first page through
                // onSwipeRefresh.
                layout.setOnClickListener(view -> onSwipeRefresh());
            }
        });
        loadingHelper.setNoneDataLayoutId(R.layout.discovery_list_nodata_item);
        mListView.setLayoutManager(new IMLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mListMoreView = new ListMoreView(mListView);
        //hide自带
        mListMoreView.getLoadMoreView().setVisibility(View.GONE);
        mListMoreView.setTextNoneMore("只能查看最近5天的精选动态");
        mListMoreView.setBackgroundRes(android.R.color.white);
        mFeedAdapter = new HeaderAndFooterRecyclerAdapter<FeedPage>(pageInfo(), this) {
            @Override public BaseViewHolder<FeedPage> doCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.community_item_hot_feed, parent, false);
                return new FeedPageViewHolder(view);
            }
        };
        mListView.setAdapter(mFeedAdapter);
        // The footer must be added before the scroll listener is registered, because
        // getFootersCount() is read once here and passed as a plain int.
        mFeedAdapter.addFootView(mListMoreView.getLoadMoreView());
        // When the helper fires this callback, the footer switches to its loading state and the
        // page at the task's current index is requested.
        mViewHelper.addScrollListener(mListMoreView, mFeedAdapter.getFootersCount(), mFeedAdapter, () -> {
            mListMoreView.onLoadingStateChanged(3);
            getFeedList();
        });
    }

    @Override public void onResume() {
        super.onResume();
        // Rebinds all rows on return so they show any state that changed while the screen was
        // away.
        if (mFeedAdapter != null && mFeedAdapter.getItemCount() > 0) {
            mFeedAdapter.notifyDataSetChanged();
        }
    }

    private void getFeedList() {
        feedsTask.exec(getCompositeSubscription(), new SimpleSubscriber<List<FeedPage>>() {
            @Override public void onNext(List<FeedPage> feedPages) {
                setOnBusy(false);
                // isFirstPage is read before nextPageIndex(), so it describes the page just
                // received; a full page counts as having more, e.g. with a page size of 20, 20
                // items advance the index and 12 items leave it unchanged.
                boolean isFirstPage = feedsTask.getPageIndex() == 0;
                boolean hasMore = feedPages.size() >= feedsTask.getPageSize();
                mViewHelper.updateViewWithData(isFirstPage, hasMore, feedPages);
                if (hasMore) {
                    feedsTask.nextPageIndex();
                }
                loadingHelper.onSucceed();
                mFeedAdapter.notifyDataSetChanged();
            }

            @Override public void onError(Throwable e) {
                setOnBusy(false);
                mListMoreView.onLoadingStateChanged(4);
                // An error on a later page keeps the loaded rows on screen; the failed layout and
                // error message appear only when there are no real rows.
                if (mFeedAdapter.getRealItemCount() > 0) {
                    loadingHelper.onSucceed();
                } else {
                    loadingHelper.onFailed();
                    showErrormsg(e);
                }
                super.onError(e);
            }
        });
    }

    private void onSwipeRefresh() {
        loadingHelper.onLoading();
        mListMoreView.onLoadingStateChanged(3);
        mListMoreView.getLoadMoreView().setVisibility(View.GONE);
        // Index and data are reset before fetching, so the response is reported as the first page
        // and the old rows are already gone.
        feedsTask.setPageIndex(0);
        mFeedAdapter.getData().clear();
        mFeedAdapter.notifyDataSetChanged();
        getFeedList();
    }

    /**
     * Converts a yyyyMMdd string into a month-and-day label through DateUtil; null yields an empty
     * string, and text that fails to parse, such as "abc", is returned unchanged.
     */
    String getDate(String day) {
        if (day == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date parse = null;
        try {
            parse = format.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (parse == null) {
            return day;
        }
        return DateUtil.getFormatTime(parse.getTime(), "M月d日");
    }

    /**
     * Binds one day row: the title comes from getDate, both image views get rounded corners, and a
     * click records the row position and opens that day's feed.
     */
    private class FeedPageViewHolder extends BaseViewHolder<FeedPage> {
        TextView txt_title;
        SimpleDraweeView simpleDraweeView;
        SimpleDraweeView filterView;

        public FeedPageViewHolder(View itemView) {
            super(itemView);
            txt_title = (TextView) findViewById(R.id.txt_title);
            simpleDraweeView = (SimpleDraweeView) findViewById(R.id.img);
            filterView = (SimpleDraweeView) findViewById(R.id.img_filter);
        }

        @Override public void onBind(FeedPage data, int position) {
            itemView.setOnClickListener(v -> {
                // position+1 makes the traced position 1-based, so the first row reports 1.
                ZCMTrace.trace(pageInfo(),"zcm_circle_past_chosen_click",String.valueOf(position+1));
                CommunityHotFeedActivity.start(CommunityHotFeedHistoryActivity.this, data.day, "1", data.cateid);
            });
            txt_title.setText(getDate(data.day));
            // Only the banner view receives an image URI; the overlay view only gets its corners
            // rounded here.
            ImagesHelper.setRoundCorner(filterView, 2);
            ImagesHelper.setRoundCorner(simpleDraweeView, 2);
            ImagesHelper.setImageURI(simpleDraweeView, data.bannerurl);
        }
    }
}
