/*
 * Shows a paged list of featured feed items for the day and category passed in the launch intent,
 * under a collapsing header whose title bar changes style as it collapses. onCreate reads the
 * extras and builds the views in initView, then creates one GetFeedByPageTask and starts the first
 * load. getFeedList serves the first page, later pages requested by the scroll helper, and retries
 * from onSwipeRefresh, all sharing the task's page index. initView has to run before the task and
 * the first load, because the subscriber callbacks use the adapter, more-view and loading helper
 * it creates.
 */
package com.dortefen.client.module.boss.community.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.base.loadrecyclerview.ListMoreView;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.helper.RecyclerViewHelper;
import com.dortefen.client.module.boss.community.task.GetFeedByPageTask;
import com.dortefen.client.module.boss.community.utils.DynamicEventHelper;
import com.dortefen.client.module.boss.community.view.adapter.FeedViewHolder;
import com.dortefen.client.module.boss.community.view.widgets.BounceScrollView;
import com.dortefen.client.module.boss.community.view.widgets.IMLinearLayoutManager;
import com.dortefen.client.module.boss.community.vo.Feed;
import com.dortefen.client.module.boss.community.vo.FeedByPageResponse;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * 每日精选动态
 */
public class CommunityHotFeedActivity extends RxActivity {

    /**
     * Pull threshold in pixels used by onScroll; at density 3 this is 120px, so an
     * overScrolledDistance of -130 opens the discovery screen while -100 does not.
     */
    private final int SCROLL_DISTANCE = DensityUtil.dip2px(Docker.getGlobalContext(), 40);
    /**
     * Taken from the application context once per instance; applied as toolbar top padding only
     * when the header image is found to start at the screen top.
     */
    private final int STATUS_HEIGHT = DensityUtil.getStatusBarHeight(Docker.getApplication());
    private int HEADER_HEIGHT = DensityUtil.dip2px(Docker.getGlobalContext(), 120);
    private TextView txtTitle, txtSubtitle, txtCenterTitle;
    private SimpleDraweeView imgThumb;
    private RecyclerView recyclerView;
    private View toolbar;
    private View headerBar, mTitleBarLayout;
    private View mPublishImg;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout toolbarLayout;

    private RecyclerViewHelper mViewHelper;
    private HeaderAndFooterRecyclerAdapter<Feed> mFeedAdapter;
    private ListMoreView mListMoreView;
    /**
     * Recomputed on every onResume from the header image's on-screen position, then read by
     * updateToolbarLayoutParams.
     */
    private boolean FITS_SYSTEM_WINDOWS;
    private LoadingHelper loadingHelper;
    /**
     * Holds the page index and page size; created once in onCreate and reused for every page and
     * every refresh, so resetting or advancing its index decides what the next request fetches.
     */
    private GetFeedByPageTask feedsTask;

    /**
     * States tracked by the app bar offset listener so that each restyle happens once, on entering
     * a state, not on every offset callback.
     */
    public enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    /**
     * Starts as null, so the first offset callback always applies one of the three styles.
     */
    private CollapsingToolbarLayoutState state;

    /**
     * 日期
     */
    private String feedDay;

    /**
     * 分类 id
     */
    private String cateid;

    /**
     * Packs the three values as string extras under the keys that onCreate reads back.
     */
    public static void start(Context context, String day, String feed_from, String cateid) {
        Bundle bundle = new Bundle();
        bundle.putString("day", day);
        bundle.putString("feed_from", feed_from);
        bundle.putString("cateid", cateid);
        Intent intent = new Intent(context, CommunityHotFeedActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras feed_from stays "0" and feedDay and cateid stay null; with extras a
        // missing key falls back to "", "0" or "1" respectively.
        String feed_from = "0";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            feedDay = bundle.getString("day", "");
            feed_from = bundle.getString("feed_from", "0");
            cateid = bundle.getString("cateid", "1");
        }
        initView();
        DynamicEventHelper.addDelDynamicObserve(getCompositeSubscription(), mFeedAdapter);
        feedsTask = new GetFeedByPageTask(feedDay, feed_from, cateid);
        // Shows the loading layout before the first request; onNext or onError in getFeedList
        // replaces it with content or the failure layout.
        loadingHelper.onLoading();
        getFeedList();
        ZCMTrace.trace(pageInfo(), "zcm_circle_chosen_page_show");
    }

    public void initView() {
        setContentView(R.layout.community_feed_by_page);
        final Button back = (Button) findViewById(R.id.head_bar_left_button);
        back.setOnClickListener(this);

        final IMTextView btn_social = (IMTextView) findViewById(R.id.btn_social);
        btn_social.setOnClickListener(this);

        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtSubtitle = (TextView) findViewById(R.id.txt_subtitle);
        txtCenterTitle = (TextView) findViewById(R.id.txt_center_title);
        imgThumb = (SimpleDraweeView) findViewById(R.id.img_thumb);
        imgThumb.setImageResource(R.drawable.community_bg_feed_page_header);
        toolbar = findViewById(R.id.toolbar);
        toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        headerBar = findViewById(R.id.header_bar);
        mTitleBarLayout = findViewById(R.id.layout_title_status_bar);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);

        final View statusBarView = findViewById(R.id.layout_status_bar);
        final View toolbar = findViewById(R.id.toolbar);

        // The status bar placeholder gets the status bar height, and the toolbar gets that height
        // plus 48dp so its row sits below the status bar; at density 3 with a 72px bar the toolbar
        // is 72 + 144 = 216px.
        int mStatusBarHeight = DensityUtil.getStatusBarHeight(this);
        statusBarView.getLayoutParams().height = mStatusBarHeight;
        toolbar.getLayoutParams().height = mStatusBarHeight + DensityUtil.dip2px(this, 48);

        // An offset of 0 means fully expanded, an absolute offset at or beyond the total scroll
        // range means collapsed, and anything between is intermediate; for example with a range of
        // 300, -150 is intermediate and -300 is collapsed. Only the collapsed style uses a white
        // bar, black text and back icon and the centre title, and the other two restore the
        // transparent, white-on-image look.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                        mTitleBarLayout.setBackgroundResource(R.color.transparent);
                        txtCenterTitle.setText("");
                        btn_social.setTextColor(getResources().getColor(R.color.white));
                        back.setCompoundDrawablesWithIntrinsicBounds(R.drawable.community_ic_back, 0, 0, 0);
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                        mTitleBarLayout.setBackgroundResource(R.color.white);
                        txtCenterTitle.setText("每日精选");
                        btn_social.setTextColor(getResources().getColor(R.color.black));
                        back.setCompoundDrawablesWithIntrinsicBounds(R.drawable.back_ic_bg_black, 0, 0, 0);
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                        }

                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                        mTitleBarLayout.setBackgroundResource(R.color.transparent);
                        txtCenterTitle.setText("");
                        btn_social.setTextColor(getResources().getColor(R.color.white));
                        back.setCompoundDrawablesWithIntrinsicBounds(R.drawable.community_ic_back, 0, 0, 0);

                    }
                }
            }
        });

        mPublishImg = findViewById(R.id.img_publish);
        mPublishImg.setOnClickListener(this);

        final BounceScrollView springView = (BounceScrollView) findViewById(R.id.springview);
        // Over-scrolling the bouncing container upward past SCROLL_DISTANCE is a second route to
        // the discovery screen, besides tapping the list footer.
        springView.setOnOverScrollListener(new BounceScrollView.OnOverScrollListener() {
            @Override
            public void onOverScrolling(boolean topOrBottom, int overScrolledDistance) {

            }

            @Override
            public void onScroll(int overScrolledDistance) {
                Logger.dn(String.format("overScrolledDistance:%s", overScrolledDistance));
                // Only a negative distance can pass this test, since the negation must exceed a
                // positive threshold.
                if (-overScrolledDistance > SCROLL_DISTANCE) {
                    CommunityDiscoveryActivity.start(mContext);
                }
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mViewHelper = new RecyclerViewHelper();
        mViewHelper.initView(this, recyclerView, null);
        loadingHelper = new LoadingHelper(this, (ViewGroup) findViewById(R.id.layout_loading),
                new LoadingHelper.DefaultInflateListener() {
                    @Override
                    public void onFailedOrNoneDataLayoutInflate(LoadingHelper helper, View layout, int layoutId) {
                        // A tap on the failure or empty layout reloads from the first page.
                        layout.setOnClickListener(v -> onSwipeRefresh());
                    }
                });
        loadingHelper.setNoneDataLayoutId(R.layout.discovery_list_nodata_item);
        recyclerView.setLayoutManager(new IMLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The footer's load-more view stays hidden until the scroll helper changes its state; its
        // end-of-list text carries an arrow, and tapping it opens the discovery screen.
        mListMoreView = new ListMoreView(recyclerView);
        mListMoreView.setBackgroundRes(R.color.community_bg_divider);
        mListMoreView.getLoadMoreView().setVisibility(View.GONE);
        mListMoreView.setTextNoneMore("查看更多精彩动态");
        mListMoreView.getLoadingView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.community_arrow, 0);
        mListMoreView.getLoadingView().setCompoundDrawablePadding(DensityUtil.dip2px(this, 4));
        mListMoreView.getLoadingView().setOnClickListener(view -> {
            CommunityDiscoveryActivity.start(CommunityHotFeedActivity.this);
            ZCMTrace.trace(pageInfo(), "zcm_circle_chosen_more_click");
        });
        // Each row gets a FeedViewHolder that shares the activity's composite subscription and is
        // tagged with the "jx" source; every bind of a normal item also sends a show trace.
        mFeedAdapter = new HeaderAndFooterRecyclerAdapter<Feed>(pageInfo(), this) {
            @Override
            public BaseViewHolder<Feed> doCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = mInflater.inflate(R.layout.community_item_dynamic, parent, false);
                FeedViewHolder holder = new FeedViewHolder(itemView, CommunityHotFeedActivity.this.mContext, pageInfo());
                holder.setCompositeSubscription(CommunityHotFeedActivity.this.getCompositeSubscription());
                holder.setFromType("jx");
                return holder;
            }

            @Override
            protected void onBindNormalViewHolder(BaseViewHolder holder, int position, int realItemViewType) {
                super.onBindNormalViewHolder(holder, position, realItemViewType);
                ZCMTrace.trace(pageInfo(), "zcm_circle_chosen_info_show");
            }
        };
        recyclerView.setAdapter(mFeedAdapter);
        // The footer is added after the adapter is set, and its count is passed on so the scroll
        // helper can allow for it when judging the list end.
        mFeedAdapter.addFootView(mListMoreView.getLoadMoreView());

        // When the helper asks for more, the footer is set to state 3 and the next page is fetched
        // with the task's current index.
        mViewHelper.addScrollListener(mListMoreView, mFeedAdapter.getFootersCount(), mFeedAdapter,
                () -> {
                    mListMoreView.onLoadingStateChanged(3);
                    getFeedList();
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fits check must run first because the padding update only reads the flag it sets.
        updateSitsSystemWindows();
        updateToolbarLayoutParams();
    }

    private void updateSitsSystemWindows() {
        Rect bounds = new Rect();
        imgThumb.getGlobalVisibleRect(bounds);
        // A top of 0 in global coordinates means the header image is drawn under the status bar,
        // so the toolbar needs the status bar height as padding.
        FITS_SYSTEM_WINDOWS = bounds.top == 0;
    }

    private void updateToolbarLayoutParams() {
        // 头图顶到屏幕顶部时，为 toolbar 留出状态栏高度
        if (FITS_SYSTEM_WINDOWS) {
            toolbar.setPadding(0, STATUS_HEIGHT, 0, 0);
        }
    }

    private void getFeedList() {
        // The subscription is registered with the activity so it is tracked with its other
        // subscriptions.
        addSubscription(submitForObservable(feedsTask)
                .subscribe(new SimpleSubscriber<FeedByPageResponse>() {
                    @Override
                    public void onNext(FeedByPageResponse data) {
                        txtTitle.setText(data.pagetitle);
                        txtSubtitle.setText(data.pagedesc);
                        List<Feed> feeds = data.list;
                        // Page index 0 marks the first page or a refresh, and that flag is passed
                        // to the helper together with the page's items.
                        boolean isRefresh = feedsTask.getPageIndex() == 0;
                        // A full page is taken to mean more may follow; with a page size of 20, 20
                        // items give hasMore and the index advances, while 12 items leave the
                        // index unchanged.
                        boolean hasMore = feeds.size() >= feedsTask.getPageSize();
                        mViewHelper.updateViewWithData(isRefresh, hasMore, feeds);
                        if (hasMore) {
                            feedsTask.nextPageIndex();
                        }
                        // The loading layout is cleared on every successful page, including empty
                        // ones, after the helper has updated the list.
                        loadingHelper.onSucceed();
                        mFeedAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The footer goes to state 4 on every error; if items are already shown
                        // they stay visible, and only an empty list switches to the failure layout
                        // and an error message.
                        mListMoreView.onLoadingStateChanged(4);
                        if (mFeedAdapter.getRealItemCount() > 0) {
                            loadingHelper.onSucceed();
                        } else {
                            loadingHelper.onFailed();
                            showErrormsg(e);
                        }
                        super.onError(e);
                    }
                }));
    }

    /**
     * Resets the task to page 0 before fetching so onNext treats the result as a refresh, and
     * clears the adapter so no stale rows show while loading.
     */
    private void onSwipeRefresh() {
        loadingHelper.onLoading();
        mListMoreView.onLoadingStateChanged(3);
        // The footer is hidden again until the helper shows it for the new first page.
        mListMoreView.getLoadMoreView().setVisibility(View.GONE);
        feedsTask.setPageIndex(0);
        mFeedAdapter.getData().clear();
        mFeedAdapter.notifyDataSetChanged();
        getFeedList();
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the analytics agent and the base class before the view id picks
        // one of three actions; ids other than these three do nothing here.
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.head_bar_left_button) {
            finish();
        } else if (id == R.id.btn_social) {
            CommunityHotFeedHistoryActivity.start(this);
            ZCMTrace.trace(pageInfo(), "zcm_circle_chosen_past_click");
        } else if (id == R.id.img_publish) {
            CommunityDynamicPublishActivity.start(this);
        }
    }
}
