package com.dortefen.bangbang.uicomponents.actionsheets.multiplechoice;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dortefen.bangbang.uicomponents.actionsheets.DisplayListAdapter;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选列表面板：点击切换选中，完成时回调全部选中的位置
 */
public class MultipleChoiceActionSheet<T> extends ViewActionSheet {

    public interface OnActionSheetListener {
        void onClickComplete(List<Integer> selectResult);

        void onItemClick(int position, boolean isChecked);
    }

    private ListView mListView;
    private DisplayListAdapter<T> mAdapter;
    private OnActionSheetListener mListener;

    public MultipleChoiceActionSheet(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreateContent(FrameLayout content) {
        showCompleteButton(true);
        mListView = new ListView(mContext);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mAdapter = new DisplayListAdapter<>(mContext, android.R.layout.simple_list_item_multiple_choice);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.onItemClick(position, mListView.isItemChecked(position));
            }
        });
        content.addView(mListView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onComplete(View v) {
        super.onComplete(v);
        if (mListener != null) {
            List<Integer> result = new ArrayList<>();
            SparseBooleanArray checked = mListView.getCheckedItemPositions();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                if (checked != null && checked.get(i)) {
                    result.add(i);
                }
            }
            mListener.onClickComplete(result);
        }
    }

    public void setOnActionSheetListener(OnActionSheetListener listener) {
        mListener = listener;
    }

    public void setDisplayField(String field) {
        mAdapter.setDisplayField(field);
    }

    /**
     * @param selected 初始选中的位置
     */
    public void loadListData(List<T> data, List<Integer> selected) {
        mAdapter.setData(data);
        mListView.clearChoices();
        if (selected != null) {
            for (Integer pos : selected) {
                if (pos != null && pos >= 0 && pos < mAdapter.getCount()) {
                    mListView.setItemChecked(pos, true);
                }
            }
        }
    }
}
