package com.dortefen.bangbang.uicomponents.actionsheets.singlelist;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dortefen.bangbang.uicomponents.actionsheets.DisplayListAdapter;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;

import java.util.List;

/**
 * 单选列表面板，点击某项回调其位置
 */
public class SingleListActionSheet<T> extends ViewActionSheet {

    public interface OnActionSheetListener {
        void onItemClick(int position);
    }

    private ListView mListView;
    private DisplayListAdapter<T> mAdapter;
    private OnActionSheetListener mListener;

    public SingleListActionSheet(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreateContent(FrameLayout content) {
        mListView = new ListView(mContext);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mAdapter = new DisplayListAdapter<>(mContext, android.R.layout.simple_list_item_single_choice);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
        content.addView(mListView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnActionSheetListener(OnActionSheetListener listener) {
        mListener = listener;
    }

    public void setDisplayField(String field) {
        mAdapter.setDisplayField(field);
    }

    public void loadListData(List<T> data) {
        loadListData(data, -1);
    }

    /**
     * @param selectedPos 选中的位置，-1为不选
     */
    public void loadListData(List<T> data, int selectedPos) {
        mAdapter.setData(data);
        mListView.clearChoices();
        if (selectedPos >= 0 && selectedPos < mAdapter.getCount()) {
            mListView.setItemChecked(selectedPos, true);
            mListView.setSelection(selectedPos);
        }
    }
}
