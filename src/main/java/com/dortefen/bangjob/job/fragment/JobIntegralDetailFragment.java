package com.dortefen.bangjob.job.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.GetIntegralList;
import com.dortefen.bangjob.job.model.vo.TaskIntegralData;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细：分页列表，下拉刷新，上拉加载下一页
 */
public class JobIntegralDetailFragment extends RxFragment {

    private PullToRefreshListView mListView;
    private View mEmptyView;
    private final List<TaskIntegralData> mData = new ArrayList<>();
    private final DetailAdapter mAdapter = new DetailAdapter();
    private int mPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_detail, container, false);
        mListView = view.findViewById(R.id.detail_list);
        mEmptyView = view.findViewById(R.id.integral_detail_empty_view);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.getRefreshableView().setAdapter(mAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<IMListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<IMListView> refreshView) {
                load(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
                load(mPage + 1);
            }
        });
        load(1);
        return view;
    }

    private void load(final int page) {
        addSubscription(new GetIntegralList(page).exeForObservable().subscribe(new SimpleSubscriber<ArrayList<TaskIntegralData>>() {
            @Override
            public void onNext(ArrayList<TaskIntegralData> list) {
                if (page == 1) {
                    mData.clear();
                }
                if (list != null && !list.isEmpty()) {
                    mData.addAll(list);
                    mPage = page;
                }
                done();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
                done();
            }
        }));
    }

    private void done() {
        mListView.onRefreshComplete();
        mAdapter.notifyDataSetChanged();
        mEmptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class DetailAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public TaskIntegralData getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.integral_detail_item, parent, false);
            }
            TaskIntegralData data = getItem(position);
            ((TextView) convertView.findViewById(R.id.task_des)).setText(data.getDes());
            ((TextView) convertView.findViewById(R.id.task_time)).setText(data.getTime());
            ((TextView) convertView.findViewById(R.id.task_worth)).setText(data.getChangedValue());
            return convertView;
        }
    }
}
