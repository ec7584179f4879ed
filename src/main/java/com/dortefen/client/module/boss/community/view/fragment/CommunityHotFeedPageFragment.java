/*
 * Shows a vertical list of recent daily featured-feed pages, fetched one page at a time through a
 * single GetFeedPageTask whose page index holds the paging state. onCreateView builds the list,
 * loading overlay and footer, then calls initData for the first fetch. Scrolling to the footer
 * calls loadMore, and tapping the failed or empty layout calls onSwipeRefresh, which resets the
 * index to 0 and clears the adapter before fetching again. getFeedList advances the page index
 * only when a full page comes back. Each row shows a day label from getDate and a banner image,
 * and opens that day's feeds when tapped.
 */
package com.dortefen.client.module.boss.community.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.base.loadrecyclerview.ListMoreView;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.helper.ImagesHelper;
import com.dortefen.client.module.boss.community.helper.RecyclerViewHelper;
import com.dortefen.client.module.boss.community.task.GetFeedPageTask;
import com.dortefen.client.module.boss.community.view.activity.CommunityHotFeedFragmentActivity;
import com.dortefen.client.module.boss.community.view.widgets.IMLinearLayoutManager;
import com.dortefen.client.module.boss.community.vo.FeedPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

public class CommunityHotFeedPageFragment extends RxFragment {

    public static final String KEY_FEED_FROM = "feed_from";

    private LoadingHelper loadingHelper;
    private RecyclerView mListView;

    private HeaderAndFooterRecyclerAdapter<FeedPage> mFeedAdapter;
    private GetFeedPageTask feedsTask;
    private ListMoreView mListMoreView;
    private RecyclerViewHelper mViewHelper;
    public static final String KEY_FEED_DAY = "day";
    public static final String KEY_FEED_CATEID = "cateid";

    public static void start(Context context) {
        Intent intent = new Intent(context, CommunityHotFeedFragmentActivity.class);
        intent.putExtra("fragment_class", CommunityHotFeedPageFragment.class.getName());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One task instance is kept for the fragment's life because its page index carries paging
        // state between getFeedList calls; onCreate runs before onCreateView, so the task exists
        // before the first fetch.
        feedsTask = new GetFeedPageTask();
        ZCMTrace.trace("zcm_circle_past_chosen_show");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.community_hot_feed_page, container, false);
        View back = contentView.findViewById(R.id.head_bar_left_button);
        // The back button is routed to this fragment's onClick, which finishes the host activity.
        back.setOnClickListener(this);

        mListView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        ViewGroup noDataView = (ViewGroup) contentView.findViewById(R.id.layout_loading);

        mViewHelper = new RecyclerViewHelper();
        mViewHelper.initView(getIMActivity(), mListView, null);
        // Any failed or empty-data layout the helper inflates becomes a retry target that restarts
        // from the first page through onSwipeRefresh.
        loadingHelper = new LoadingHelper(getActivity(), noDataView, new LoadingHelper.DefaultInflateListener(){
            @Override
            public void onFailedOrNoneDataLayoutInflate(LoadingHelper loadingHelper, View inflatedView, int viewId) {
                inflatedView.setOnClickListener(v -> {
                    WmdaAgent.onViewClick(v);
                    onSwipeRefresh();
                });
            }
        });
        loadingHelper.setNoneDataLayoutId(R.layout.discovery_list_nodata_item);

        mListView.setLayoutManager(new IMLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mListMoreView = new ListMoreView(mListView);
        // The footer starts hidden, and onSwipeRefresh hides it again on every reset.
        mListMoreView.getLoadMoreView().setVisibility(View.GONE);
        mListMoreView.setTextNoneMore("只能查看最近5天的精选动态");
        mListMoreView.setBackgroundRes(android.R.color.white);

        mFeedAdapter = new HeaderAndFooterRecyclerAdapter<FeedPage>(getActivity()) {

            @Override
            public BaseViewHolder<FeedPage> doCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.community_item_hot_feed, parent, false);
                return new FeedPageViewHolder(view);
            }

        };

        mListView.setAdapter(mFeedAdapter);
        // The footer must be added before addScrollListener reads getFootersCount, or the helper
        // would be handed a footer count taken before the footer exists.
        mFeedAdapter.addFootView(mListMoreView.getLoadMoreView());
        // When the scroll helper reaches the footer, the footer is put in loading state 3 before
        // the next page is requested.
        mViewHelper.addScrollListener(mListMoreView, mFeedAdapter.getFootersCount(), mFeedAdapter, () -> {
            mListMoreView.onLoadingStateChanged(3);
            loadMore();
        });

        setListener();
        // initData runs last because getFeedList's callbacks use the adapter, footer, view helper
        // and loadingHelper set up above.
        initData();

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the rows when the screen comes back, skipped while the adapter reports no items.
        if (mFeedAdapter != null && mFeedAdapter.getItemCount() > 0) {
            mFeedAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        // The busy indicator is shown only for the first load; both callbacks in getFeedList clear
        // it.
        setOnBusy(true);
        getFeedList();
    }

    private void loadMore() {
        getFeedList();
    }

    private void getFeedList() {
        Subscription feedListSubscription = submitForObservable(feedsTask).subscribe(new SimpleSubscriber<List<FeedPage>>() {
            @Override
            public void onNext(List<FeedPage> feedPageData) {
                setOnBusy(false);
                // isFirstPage is computed before nextPageIndex can run, so it describes the page
                // that was just loaded, not the next one.
                boolean isFirstPage = feedsTask.getPageIndex() == 0;
                // A page counts as full when it has at least the task's page size; with a page
                // size of 20, 20 items set hasMore and advance the index, while 12 items leave the
                // index where it is.
                boolean hasMore = feedPageData.size() >= feedsTask.getPageSize();

                mViewHelper.updateViewWithData(isFirstPage, hasMore, feedPageData);
                if (hasMore) {
                    feedsTask.nextPageIndex();
                }
                loadingHelper.onSucceed();
                mFeedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable) {
                setOnBusy(false);
                // On failure the footer moves to state 4; rows already shown are kept and only the
                // overlay is dismissed, while an empty list gets the failed layout, which is
                // clickable for retry, and an error message.
                mListMoreView.onLoadingStateChanged(4);
                if(mFeedAdapter.getRealItemCount() > 0){
                    loadingHelper.onSucceed();
                }else{
                    loadingHelper.onFailed();
                    showErrormsg(throwable);
                }

                // The base subscriber's onError runs only after the screen has been updated.
                super.onError(throwable);
            }
        });
        // The subscription is registered with the RxFragment base rather than kept in a field.
        addSubscription(feedListSubscription);

    }

    private void onSwipeRefresh() {
        // The reset order matters: the index goes back to 0 and the old rows are cleared before
        // the fetch, so the response is treated as the first page and stale rows don't stay on
        // screen.
        loadingHelper.onLoading();

        mListMoreView.onLoadingStateChanged(3);
        mListMoreView.getLoadMoreView().setVisibility(View.GONE);

        feedsTask.setPageIndex(0);
        mFeedAdapter.getData().clear();
        mFeedAdapter.notifyDataSetChanged();
        getFeedList();
    }


    private void setListener() {

    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.head_bar_left_button) {
            getActivity().finish();

        }
    }

    /**
     * Turns a yyyyMMdd day string into a month-and-day label; null or unparseable input returns an
     * empty string instead of throwing.
     */
    String getDate(String str){
        if (str == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        }

        return DateUtil.getFormatTime(date.getTime(),"M月d日");
    }

    /**
     * Holds one row's title and two image views, looked up once when the holder is created.
     */
    class FeedPageViewHolder extends BaseViewHolder<FeedPage> {
        TextView txt_title;
        SimpleDraweeView simpleDraweeView;
        SimpleDraweeView fView;
        public FeedPageViewHolder(View itemView) {
            super(itemView);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.img);
            fView = (SimpleDraweeView) itemView.findViewById(R.id.img_filter);

            // The title uses the DIN-Bold font loaded from the app's assets.
            Typeface typeFace = Typeface.createFromAsset(itemView.getContext().getAssets(), "font/DIN-Bold.otf");
            txt_title.setTypeface(typeFace);

        }

        @Override
        public void onBind(FeedPage feedPage, int position) {
            // The click listener is set again on each bind so it captures this row's feedPage and
            // position; the trace reports a 1-based position, and the feeds screen gets the row's
            // day, the literal "1" and its cateid.
            itemView.setOnClickListener(v->{
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace("zcm_circle_past_chosen_click",String.valueOf(position +1)); //点击
                CommunityFeedsByPageFragment.start(getActivity(),feedPage.day,"1",feedPage.cateid);
            });

            txt_title.setText(getDate(feedPage.day));
            // Both image views get a 2.0 corner radius, but only simpleDraweeView is given an
            // image, the banner URL.
            ImagesHelper.setRoundCorner(fView, 2.0F);
            ImagesHelper.setRoundCorner(simpleDraweeView, 2.0F);
            ImagesHelper.setImageURI(simpleDraweeView, feedPage.bannerurl);
        }

    }
}
