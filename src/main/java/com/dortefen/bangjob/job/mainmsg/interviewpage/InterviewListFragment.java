package com.dortefen.bangjob.job.mainmsg.interviewpage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.job.activity.JobInterDetailActivity;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.jobb.information.interfaces.IPageInterviewUserVisible;

import java.util.ArrayList;
import java.util.List;

/**
 * 面试页的分页列表（已约面、已结束）：下拉刷新、上拉翻页，空页与错误页，点开看面试详情；筛选页发来的条件重新拉取
 */
public abstract class InterviewListFragment<V, I> extends RxFragment implements IPageInterviewUserVisible,
        PullToRefreshBase.OnRefreshListener2<IMListView> {

    private final List<I> mItems = new ArrayList<>();
    private final ItemAdapter mAdapter = new ItemAdapter();
    private PullToRefreshListView mListView;
    private View mErrorView;
    private View mNoDataView;
    private boolean mUserVisible;
    private boolean mLoaded;

    protected abstract BaseEncryptTask<V> getTask();

    /** 筛选页选的条件交给请求 */
    protected abstract void onFilter(String[] filter);

    protected abstract List<I> getPageItems(V vo);

    protected abstract boolean isLastPage(V vo);

    protected abstract String getInterviewId(I item);

    protected abstract View getItemView(I item, View convertView, ViewGroup parent);

    /**
     * 接好页面的列表、错误页和空页，收筛选页的事件；页面已可见时拉第一页
     */
    protected View setUpPage(View root, PullToRefreshListView listView, View errorView, View noDataView, String filterAction) {
        mListView = listView;
        mErrorView = errorView;
        mNoDataView = noDataView;
        mListView.setAdapter(mAdapter);
        mListView.setOnRefreshListener(this);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item != null) {
                JobInterDetailActivity.startJobInterDetailActivity(getInterviewId((I) item));
            }
        });
        addSubscription(RxBus.getInstance().toObservableOnMain(filterAction)
                .subscribe(event -> {
                    onFilter((String[]) ((SimpleEvent) event).getAttachObj());
                    load(true);
                }));
        mLoaded = false;
        if (mUserVisible) {
            load(true);
        }
        return root;
    }

    @Override
    public void onPageUserVisible(boolean visible) {
        mUserVisible = visible;
        if (visible && mListView != null && !mLoaded) {
            load(true);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<IMListView> refreshView) {
        load(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
        load(false);
    }

    private void load(boolean refresh) {
        mLoaded = true;
        BaseEncryptTask<V> task = getTask();
        if (refresh) {
            task.resetPageIndex();
        }
        addSubscription(task.exeForObservable().subscribe(new SimpleSubscriber<V>() {
            @Override
            public void onNext(V vo) {
                if (mListView == null) {
                    return;
                }
                if (refresh) {
                    mItems.clear();
                }
                List<I> page = vo == null ? null : getPageItems(vo);
                if (page != null) {
                    mItems.addAll(page);
                }
                task.nextPageIndex();
                mAdapter.notifyDataSetChanged();
                mListView.onRefreshComplete();
                mListView.setMode(vo == null || isLastPage(vo)
                        ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                mErrorView.setVisibility(View.GONE);
                mNoDataView.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
                mListView.setVisibility(mItems.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                if (mListView == null) {
                    return;
                }
                mListView.onRefreshComplete();
                if (mItems.isEmpty()) {
                    mErrorView.setVisibility(View.VISIBLE);
                    mNoDataView.setVisibility(View.GONE);
                    mListView.setVisibility(View.GONE);
                }
                showErrormsg(e);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListView = null;
        mErrorView = null;
        mNoDataView = null;
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getItemView(mItems.get(position), convertView, parent);
        }
    }
}
