/*
 * Shows a paged list of feeds for one day and category under a collapsing header. All pages come
 * from one GetFeedByPageTask, which holds the page index. onCreate builds the task from the
 * arguments. onCreateView wires the views, adapter and a scroll callback that calls loadMore, then
 * initData starts the first request. Each response sets the header text, passes the list to
 * RecyclerViewHelper with first-page and has-more flags, and advances the index only after a full
 * page. Refresh resets the index and clears the list before fetching again.
 */
package com.dortefen.client.module.boss.community.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.base.loadrecyclerview.ListMoreView;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.helper.RecyclerViewHelper;
import com.dortefen.client.module.boss.community.task.GetFeedByPageTask;
import com.dortefen.client.module.boss.community.utils.DynamicEventHelper;
import com.dortefen.client.module.boss.community.view.activity.CommunityDiscoveryActivity;
import com.dortefen.client.module.boss.community.view.activity.CommunityDynamicPublishActivity;
import com.dortefen.client.module.boss.community.view.activity.CommunityHotFeedFragmentActivity;
import com.dortefen.client.module.boss.community.view.adapter.FeedViewHolder;
import com.dortefen.client.module.boss.community.view.widgets.BounceScrollView;
import com.dortefen.client.module.boss.community.view.widgets.IMLinearLayoutManager;
import com.dortefen.client.module.boss.community.vo.Feed;
import com.dortefen.client.module.boss.community.vo.FeedByPageResponse;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import rx.Subscription;

public class CommunityFeedsByPageFragment extends RxFragment{

    /**
     * Pull threshold in pixels from dip2px(40). onScroll opens discovery only when -scrollY
     * exceeds it, so a pull of exactly this value does not trigger.
     */
    private final int SCROLL_DISTANCE  = DensityUtil.dip2px(Docker.getGlobalContext(), 40);
    private GetFeedByPageTask feedsTask;
    private RecyclerView mListView;
    private AppBarLayout appBarLayout;
    /**
     * The centered title appears once the app bar has collapsed by at least this many pixels.
     */
    private int HEADER_HEIGHT = DensityUtil.dip2px(Docker.getGlobalContext(), 140);
    private SimpleDraweeView imgThumb;
    private ListMoreView mListMoreView;
    private HeaderAndFooterRecyclerAdapter<Feed> mFeedAdapter;
    private TextView txtTitle;
    private TextView txtSubtitle;

    private RecyclerViewHelper mViewHelper;
    private TextView txtCenterTitle;
    private View toolbar;
    private View headerBar;
    /**
     * Set in onResume: true when the header image's global visible top is 0.
     */
    private boolean FITS_SYSTEM_WINDOWS;
    /**
     * Stays 0 until updateToolbarLayoutParams finds the status_bar_height dimen.
     */
    private int STATUS_HEIGHT;
    private CollapsingToolbarLayout toolbarLayout;
    private View mPublishImg;
    private LoadingHelper loadingHelper;
    private String feedDay;
    private String cateid;

    public static void start(Context context,String day,String feed_from,String cateid){
        Bundle bundle = new Bundle();
        bundle.putString("day",day);
        bundle.putString("feed_from",feed_from);
        bundle.putString("cateid",cateid);
        Intent intent = new Intent(context, CommunityHotFeedFragmentActivity.class);
        intent.putExtra("fragment_class", CommunityFeedsByPageFragment.class.getName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments feed_from is "0" and feedDay and cateid stay null. With arguments, a
        // missing or null day gives "" and a missing or null cateid gives "1".
        String feed_from = "0";
        if(bundle!=null){
            feedDay = bundle.getString("day","");
            feed_from = bundle.getString("feed_from","0");
            cateid = bundle.getString("cateid","1");
        }

        // Built once and reused for every page and every refresh, so its page index is the only
        // paging state.
        feedsTask = new GetFeedByPageTask(feedDay, feed_from,cateid);
        ZCMTrace.trace("zcm_circle_chosen_page_show");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.community_feed_by_page,container,false);
        View back = view.findViewById(R.id.head_bar_left_button);
        // The fragment is the click listener for back, btn_social and img_publish, and onClick
        // dispatches them by id.
        back.setOnClickListener(this);
        View btn_social = view.findViewById(R.id.btn_social);
        btn_social.setOnClickListener(this);
        txtTitle = view.findViewById(R.id.txt_title);
        txtSubtitle = view.findViewById(R.id.txt_subtitle);
        txtCenterTitle = view.findViewById(R.id.txt_center_title);
        imgThumb = view.findViewById(R.id.img_thumb);
        imgThumb.setImageResource(R.drawable.community_bg_feed_page_header);
        toolbar = view.findViewById(R.id.toolbar);
        toolbarLayout = view.findViewById(R.id.toolbar_layout);
        headerBar = view.findViewById(R.id.header_bar);
        appBarLayout = view.findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when expanded and negative as the bar collapses, hence Math.abs.
                // With HEADER_HEIGHT h, an offset of -h or beyond shows the title, and any smaller
                // collapse clears it.
                if(Math.abs(verticalOffset)>=HEADER_HEIGHT){
                    txtCenterTitle.setText("每日精选");
                }else{
                    txtCenterTitle.setText("");
                }

            }
        });
        mPublishImg = view.findViewById(R.id.img_publish);
        mPublishImg.setOnClickListener(this);

        BounceScrollView scrollView = view.findViewById(R.id.springview);
        scrollView.setOnOverScrollListener(new BounceScrollView.OnOverScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                Logger.dn(String.format("overScrolledDistance:%s", scrollY));
                // Only a negative scrollY whose magnitude exceeds SCROLL_DISTANCE opens discovery.
                // For example, -scrollY of SCROLL_DISTANCE+1 triggers it.
                if(-scrollY>SCROLL_DISTANCE){
                    CommunityDiscoveryActivity.startCommunityDiscoveryActivity(getActivity());
                }
            }

            @Override
            public void onOverScrolling(boolean progress, int scrollY) {

            }
        });
        mListView = view.findViewById(R.id.recycler_view);
        mViewHelper = new RecyclerViewHelper();
        mViewHelper.initView(getIMActivity(), mListView, null);
        // Tapping the failed or empty layout reruns a full refresh from page zero.
        loadingHelper = new LoadingHelper(getActivity(), (ViewGroup) view.findViewById(R.id.layout_loading),new LoadingHelper.DefaultInflateListener(){
            @Override
            public void onFailedOrNoneDataLayoutInflate(LoadingHelper helper, View contentView, int layoutId) {
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        onSwipeRefresh();
                    }
                });
            }
        });
        loadingHelper.setNoneDataLayoutId(R.layout.discovery_list_nodata_item);

        mListView.setLayoutManager(new IMLinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        mListMoreView = new ListMoreView(mListView);
        mListMoreView.setBackgroundRes(R.color.community_bg_divider);
        // The footer starts hidden, and onSwipeRefresh hides it again before reloading.
        mListMoreView.getLoadMoreView().setVisibility(View.GONE);
        mListMoreView.setTextNoneMore("查看更多精彩动态");
        mListMoreView.getLoadingView().setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.community_arrow,0);
        mListMoreView.getLoadingView().setCompoundDrawablePadding(DensityUtil.dip2px(getActivity(),4));
        // Tapping the loading view opens discovery and logs a trace; it does not fetch a page.
        mListMoreView.getLoadingView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                CommunityDiscoveryActivity.startCommunityDiscoveryActivity(getActivity());
                ZCMTrace.trace("zcm_circle_chosen_more_click");
            }
        });
        mFeedAdapter = new HeaderAndFooterRecyclerAdapter<Feed>(getActivity()) {

            @Override
            public BaseViewHolder<Feed> doCreateViewHolder(ViewGroup parent, int viewType) {
                View rootView = mInflater.inflate(R.layout.community_item_dynamic, parent, false);
                // Each holder shares the fragment's composite subscription and is tagged with the
                // from type "jx".
                FeedViewHolder holder = new FeedViewHolder(rootView, getFragmentManager());
                holder.setCompositeSubscription(getCompositeSubscription());
                holder.setFromType("jx");
                return holder;
            }

            @Override
            protected void onBindNormalViewHolder(BaseViewHolder holder, int position, int realPos) {
                super.onBindNormalViewHolder(holder, position, realPos);
                // Traced on every bind of a normal item, including rebinds after
                // notifyDataSetChanged.
                ZCMTrace.trace("zcm_circle_chosen_info_show");
            }
        };
        mListView.setAdapter(mFeedAdapter);

        // The footer is added before getFootersCount is read, so the count passed on includes it.
        mFeedAdapter.addFootView(mListMoreView.getLoadMoreView());
        mViewHelper.addScrollListener(mListMoreView, mFeedAdapter.getFootersCount(),
                mFeedAdapter, () -> {
                    // State 3 is set before the request, the same value onSwipeRefresh uses;
                    // onError later sets 4.
                    mListMoreView.onLoadingStateChanged(3);
                    loadMore();
                });
        setListener();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Measured on every resume, so the margins follow the header's current position.
        updateSitsSystemWindows();
        updateToolbarLayoutParams();
    }
    private void updateSitsSystemWindows() {
        Rect rect = new Rect();
        imgThumb.getGlobalVisibleRect(rect);
        FITS_SYSTEM_WINDOWS = rect.top == 0;
    }

    private void updateToolbarLayoutParams() {
        // Margins are assigned, not added, so repeated resumes keep them at one status-bar height.
        if (FITS_SYSTEM_WINDOWS) {
            // getIdentifier returns 0 when the dimen is absent; STATUS_HEIGHT then keeps its last
            // value, initially 0.
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                STATUS_HEIGHT = getResources().getDimensionPixelSize(resId);
            }
            ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin = STATUS_HEIGHT;
            ((ViewGroup.MarginLayoutParams) headerBar.getLayoutParams()).topMargin = STATUS_HEIGHT;
            toolbar.requestLayout();
        }
    }

    private void initData() {
        // The loading state shows until onNext or onError replaces it.
        loadingHelper.onLoading();
        getFeedList();
    }


    private void initEvent() {
        // Subscribes to delete events through the fragment's composite subscription, passing the
        // adapter to update.
        DynamicEventHelper.addDelDynamicObserve(getCompositeSubscription(), mFeedAdapter);
    }

    /**
     * Same request as the first load; the task's current page index decides which page comes back.
     */
    private void loadMore() {
        getFeedList();
    }

    private void getFeedList() {

        Subscription s = submitForObservable(feedsTask).subscribe(new SimpleSubscriber<FeedByPageResponse>(){

            @Override
            public void onNext(FeedByPageResponse feedByPageResponse) {
                txtTitle.setText(feedByPageResponse.pagetitle);
                txtSubtitle.setText(feedByPageResponse.pagedesc);
                List<Feed> list = feedByPageResponse.list;
                // The index is read before nextPageIndex, so the response for index 0 is flagged
                // as the first page.
                boolean isFirstPage = feedsTask.getPageIndex() == 0;
                // A page counts as full when its size reaches the page size. With a page size of
                // 20, 20 items mean more may follow, while 19 mark the end and leave the index
                // unchanged.
                boolean hasMore = list.size() >= feedsTask.getPageSize();
                mViewHelper.updateViewWithData(isFirstPage, hasMore, list);
                if (hasMore) {
                    feedsTask.nextPageIndex();
                }
                // Success replaces the loading state even when the list is empty.
                loadingHelper.onSucceed();
                mFeedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Any failure sets footer state 4. If items are already listed they stay visible;
                // only an empty list shows the failed layout and the error message.
                mListMoreView.onLoadingStateChanged(4);
                if(mFeedAdapter.getRealItemCount()>0){
                    loadingHelper.onSucceed();
                }else{
                    loadingHelper.onFailed();
                    showErrormsg(e);
                }
                // super.onError runs after the fragment's own handling.
                super.onError(e);
            }
        });
        // Registered so the request belongs to the fragment's subscriptions.
        addSubscription(s);
    }

    private void onSwipeRefresh(){
        loadingHelper.onLoading();
        mListMoreView.onLoadingStateChanged(3);
        mListMoreView.getLoadMoreView().setVisibility(View.GONE);
        // The index reset and data clear must come before getFeedList, so the response counts as
        // the first page and fills an empty list.
        feedsTask.setPageIndex(0);
        mFeedAdapter.getData().clear();
        mFeedAdapter.notifyDataSetChanged();
        getFeedList();
    }

    private void setListener() {

    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        // super.onClick runs for every id before the dispatch below.
        super.onClick(view);
        int id = view.getId();
        if(id==R.id.head_bar_left_button){
            // Back finishes the host activity, not just the fragment.
            getActivity().finish();
        }else if (id==R.id.btn_social){
             CommunityHotFeedPageFragment.start(getActivity());
             ZCMTrace.trace("zcm_circle_chosen_past_click");
        }
        else if(id==R.id.img_publish){
            CommunityDynamicPublishActivity.jumpPublish(getIMActivity());
        }
    }
}
