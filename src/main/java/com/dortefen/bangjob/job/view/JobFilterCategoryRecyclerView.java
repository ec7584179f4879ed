package com.dortefen.bangjob.job.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.common.view.component.filter.DoubleListSelectedData;
import com.dortefen.bangjob.common.view.component.filter.FilterDoubleListViewData;
import com.dortefen.bangjob.common.view.component.filter.IFilterDoubleListerListener;
import com.dortefen.bangjob.job.adapter.JobFilterNewCategoryFirstAdapter;
import com.dortefen.bangjob.job.adapter.JobFilterNewCategorySecondAdapter;
import com.dortefen.bangjob.job.model.vo.TreeMetaData;
import com.dortefen.client.framework.zlog.page.IPageInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级职位类别筛选：左侧第一级列表，右侧为选中的第一级下的第二级，每个第二级下平铺第三级
 */
public class JobFilterCategoryRecyclerView extends LinearLayout {

    private final FilterDoubleListViewData<TreeMetaData> mListsData;
    private final List<TreeMetaData> mSecondData = new ArrayList<>();
    private final JobFilterNewCategoryFirstAdapter mFirstAdapter;
    private JobFilterNewCategorySecondAdapter mSecondAdapter;
    private final RecyclerView mSecondList;
    private IFilterDoubleListerListener<TreeMetaData> mListener;
    private TreeMetaData mFirstData;

    public JobFilterCategoryRecyclerView(Context context, FilterDoubleListViewData<TreeMetaData> listsData) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        mListsData = listsData;
        PageInfo pageInfo = context instanceof IPageInfo ? ((IPageInfo) context).pageInfo() : null;

        RecyclerView firstList = new RecyclerView(context);
        firstList.setLayoutManager(new LinearLayoutManager(context));
        mFirstAdapter = new JobFilterNewCategoryFirstAdapter(pageInfo, context,
                listsData.getFirstListData() == null ? new ArrayList<>() : listsData.getFirstListData(),
                (view, position, data) -> selectFirst(position, data));
        firstList.setAdapter(mFirstAdapter);
        addView(firstList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        mSecondList = new RecyclerView(context);
        mSecondList.setLayoutManager(new LinearLayoutManager(context));
        mSecondAdapter = new JobFilterNewCategorySecondAdapter(pageInfo, context, mSecondData,
                (view, secondPosition, thirdPosition, secondData, thirdData) -> {
                    mSecondAdapter.setSelectSecondPt(secondPosition);
                    mSecondAdapter.setSelectThirdPt(thirdPosition);
                    mSecondAdapter.notifyDataSetChanged();
                    if (mListener != null) {
                        DoubleListSelectedData<TreeMetaData> result = new DoubleListSelectedData<>(mFirstData, secondData);
                        result.setmThirdData(thirdData);
                        mListener.callback(result);
                    }
                }, listsData);
        mSecondList.setAdapter(mSecondAdapter);
        addView(mSecondList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 2));

        if (listsData.getFirstListData() != null && !listsData.getFirstListData().isEmpty()) {
            showSecond(0, listsData.getFirstListData().get(0));
        }
    }

    public void setNewCategoryListener(IFilterDoubleListerListener<TreeMetaData> listener) {
        mListener = listener;
    }

    private void selectFirst(int position, TreeMetaData data) {
        showSecond(position, data);
        if (mListener != null) {
            mListener.firstListOnclick(new DoubleListSelectedData<>(data, null), position);
        }
        // 第一级没有下级时即为最终选择
        if (mSecondData.isEmpty() && mListener != null) {
            mListener.callback(new DoubleListSelectedData<>(data, null));
        }
    }

    private void showSecond(int position, TreeMetaData data) {
        mFirstData = data;
        mFirstAdapter.setCurrentPT(position);
        mFirstAdapter.notifyDataSetChanged();
        mSecondData.clear();
        if (data != null && mListsData.getSecondDataList() != null && mListsData.getSecondDataList().get(data.id) != null) {
            mSecondData.addAll(mListsData.getSecondDataList().get(data.id));
        }
        mSecondAdapter.setFirstData(data);
        mSecondAdapter.setSelectSecondPt(-1);
        mSecondAdapter.setSelectThirdPt(-1);
        mSecondAdapter.notifyDataSetChanged();
        mSecondList.scrollToPosition(0);
    }
}
