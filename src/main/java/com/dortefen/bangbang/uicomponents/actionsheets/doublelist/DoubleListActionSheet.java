package com.dortefen.bangbang.uicomponents.actionsheets.doublelist;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dortefen.bangbang.uicomponents.actionsheets.DisplayListAdapter;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;

import java.util.List;

/**
 * 两级列表面板：左侧一级，右侧为所选一级下的二级
 */
public class DoubleListActionSheet<T> extends ViewActionSheet {

    public interface OnActionSheetListener {
        void onFirstResult(int position);

        void onSecondResult(int position);
    }

    private ListView mFirstList;
    private ListView mSecondList;
    private DisplayListAdapter<T> mFirstAdapter;
    private DisplayListAdapter<T> mSecondAdapter;
    private OnActionSheetListener mListener;

    public DoubleListActionSheet(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreateContent(FrameLayout content) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        mFirstList = new ListView(mContext);
        mSecondList = new ListView(mContext);
        mFirstList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mSecondList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mFirstAdapter = new DisplayListAdapter<>(mContext, android.R.layout.simple_list_item_activated_1);
        mSecondAdapter = new DisplayListAdapter<>(mContext, android.R.layout.simple_list_item_single_choice);
        mFirstList.setAdapter(mFirstAdapter);
        mSecondList.setAdapter(mSecondAdapter);
        mFirstList.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.onFirstResult(position);
            }
        });
        mSecondList.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.onSecondResult(position);
            }
        });
        layout.addView(mFirstList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        layout.addView(mSecondList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        content.addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnActionSheetListener(OnActionSheetListener listener) {
        mListener = listener;
    }

    public void setDisplayField(String field) {
        mFirstAdapter.setDisplayField(field);
        mSecondAdapter.setDisplayField(field);
    }

    public void loadListData1(List<T> data) {
        mFirstAdapter.setData(data);
        mFirstList.clearChoices();
    }

    /**
     * 选中一级列表中的一项
     */
    public void loadListData1(int position) {
        if (position >= 0 && position < mFirstAdapter.getCount()) {
            mFirstList.setItemChecked(position, true);
        }
    }

    public void loadListData2(List<T> data) {
        mSecondAdapter.setData(data);
        mSecondList.clearChoices();
    }
}
