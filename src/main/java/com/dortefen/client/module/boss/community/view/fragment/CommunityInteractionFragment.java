package com.dortefen.client.module.boss.community.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.task.GetInteractionCommentListTask;
import com.dortefen.client.module.boss.community.view.activity.CommunityBusinessCardActivity;
import com.dortefen.client.module.boss.community.view.adapter.CommentListAdapter;
import com.dortefen.client.module.boss.community.vo.InteractionComment;

import java.util.List;

/**
 * 互动消息：别人对我的动态的评论和回复，按页加载，滑到底加载下一页；点头像或名字看对方名片
 */
public class CommunityInteractionFragment extends RxFragment {

    private CommentListAdapter mAdapter;
    private TextView mEmptyView;
    private int mPage = 0;
    private boolean mHasMore = true;
    private boolean mLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.community_fragment_interaction, container, false);
        ListView listView = root.findViewById(R.id.list_view);
        mEmptyView = root.findViewById(R.id.txt_empty);
        mPage = 0;
        mHasMore = true;
        mLoading = false;
        mAdapter = new CommentListAdapter(pageInfo(), getActivity(), null);
        mAdapter.setHeadListener((view, position, data) ->
                CommunityBusinessCardActivity.launcher(view.getContext(), data.getUid(), "interaction"));
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadPage();
                }
            }
        });
        loadPage();
        ZCMTrace.trace(pageInfo(), "jobdiscovery_interaction_list_show");
        return root;
    }

    private void loadPage() {
        if (mLoading || !mHasMore) {
            return;
        }
        mLoading = true;
        addSubscription(submitForObservable(new GetInteractionCommentListTask(mPage))
                .subscribe(new SimpleSubscriber<List<InteractionComment>>() {
                    @Override
                    public void onNext(List<InteractionComment> list) {
                        super.onNext(list);
                        mLoading = false;
                        mHasMore = list != null && list.size() >= GetInteractionCommentListTask.PAGE_SIZE;
                        if (mHasMore) {
                            mPage++;
                        }
                        mAdapter.addData(list);
                        mAdapter.notifyDataSetChanged();
                        mEmptyView.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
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
