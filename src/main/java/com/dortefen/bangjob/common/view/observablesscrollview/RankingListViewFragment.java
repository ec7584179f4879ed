package com.dortefen.bangjob.common.view.observablesscrollview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.Nullable;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.JobRankingListActivity;
import com.dortefen.bangjob.job.adapter.ItemRankingListMyAdapter;
import com.dortefen.bangjob.job.model.vo.DataList;
import com.dortefen.bangjob.job.model.vo.PositionTitleList;
import com.dortefen.bangjob.job.model.vo.RanklingDataVO;
import com.dortefen.bangjob.job.proxy.JobRankingsTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 排行榜的一个职位分页：加载该职位的排名，滚动交给排行榜页收放头部
 */
public class RankingListViewFragment extends RankingListBaseFragment implements ObservableScrollViewCallbacks {
    public static final String ARG_POSITION = "ARG_POSITION";
    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";

    private ObservableListView mListView;
    private ItemRankingListMyAdapter mAdapter;
    private View mHeader;

    public static RankingListViewFragment newInstance(PositionTitleList position, int scrollY) {
        RankingListViewFragment fragment = new RankingListViewFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_POSITION, position);
        args.putInt(ARG_SCROLL_Y, scrollY);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.modules_fragment_ranking_list, container, false);
        mListView = view.findViewById(R.id.scroll);
        mHeader = new View(getActivity());
        mHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height)));
        mHeader.setClickable(true);
        mListView.addHeaderView(mHeader);
        mAdapter = new ItemRankingListMyAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        mListView.setScrollViewCallbacks(this);
        PositionTitleList position = (PositionTitleList) getArguments().getSerializable(ARG_POSITION);
        int scrollY = getArguments().getInt(ARG_SCROLL_Y, 0);
        if (scrollY > 0) {
            mListView.setSelectionFromTop(0, -scrollY);
        }
        if (position != null) {
            load(position);
        }
        return view;
    }

    private void load(final PositionTitleList position) {
        addSubscription(new JobRankingsTask(position.getPositionId()).exeForObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RanklingDataVO>() {
                    @Override
                    public void onNext(RanklingDataVO vo) {
                        super.onNext(vo);
                        List<DataList> dataList = vo == null ? null : vo.getDataList();
                        if (dataList == null || dataList.isEmpty() || mAdapter == null) {
                            return;
                        }
                        mAdapter.setDataArray(dataList.get(0).getPositionContentList());
                        mAdapter.getDataArray().add(position);
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void setScrollY(int scrollY, int threshold) {
        if (mListView == null) {
            return;
        }
        // 头部未收起时与之对齐；已收起时只把仍露出头部的列表推到收起位置
        if (scrollY < threshold || mListView.getCurrentScrollY() < threshold) {
            mListView.setSelectionFromTop(0, -Math.min(scrollY, threshold));
        }
    }

    @Override
    public void updateFlexibleSpace(int scrollY) {
        // 可伸缩的头部在排行榜页上，本页只有与之等高的占位
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        if (getActivity() instanceof JobRankingListActivity) {
            ((JobRankingListActivity) getActivity()).onScrollChanged(scrollY, mListView);
        }
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }
}
