package com.dortefen.client.module.boss.community.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.task.GetFeedsTask;
import com.dortefen.client.module.boss.community.utils.DynamicEventHelper;
import com.dortefen.client.module.boss.community.view.adapter.FeedViewHolder;
import com.dortefen.client.module.boss.community.vo.Feed;

import java.util.List;

/**
 * 招聘圈：推荐动态列表，滑到底加载下一页，右上角发动态
 */
public class CommunityDiscoveryActivity extends RxActivity {

    private HeaderAndFooterRecyclerAdapter<Feed> mFeedAdapter;
    private final GetFeedsTask mFeedsTask = new GetFeedsTask();
    private boolean mLoading;
    private boolean mHasMore = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, CommunityDiscoveryActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_discovery);
        IMHeadBar headBar = findViewById(R.id.headbar);
        headBar.enableDefaultBackEvent(this);
        headBar.setRightButtonText(R.string.community_publish);
        headBar.setOnRightBtnClickListener(view -> CommunityDynamicPublishActivity.start(this));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFeedAdapter = new HeaderAndFooterRecyclerAdapter<Feed>(pageInfo(), this) {
            @Override
            public BaseViewHolder<Feed> doCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = mInflater.inflate(R.layout.community_item_dynamic, parent, false);
                FeedViewHolder holder = new FeedViewHolder(itemView, CommunityDiscoveryActivity.this, pageInfo());
                holder.setCompositeSubscription(getCompositeSubscription());
                holder.setFromType("tj");
                return holder;
            }
        };
        recyclerView.setAdapter(mFeedAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1)) {
                    loadFeeds();
                }
            }
        });
        DynamicEventHelper.addDelDynamicObserve(getCompositeSubscription(), mFeedAdapter);
        loadFeeds();
        ZCMTrace.trace(pageInfo(), "zcm_circle_discovery_show");
    }

    private void loadFeeds() {
        if (mLoading || !mHasMore) {
            return;
        }
        mLoading = true;
        addSubscription(submitForObservable(mFeedsTask).subscribe(new SimpleSubscriber<List<Feed>>() {
            @Override
            public void onNext(List<Feed> feeds) {
                super.onNext(feeds);
                mLoading = false;
                mHasMore = feeds != null && feeds.size() >= 30;
                if (mHasMore) {
                    mFeedsTask.nextPageIndex();
                }
                if (feeds != null) {
                    mFeedAdapter.getData().addAll(feeds);
                }
                mFeedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoading = false;
                showErrormsg(e);
            }
        }));
    }
}
