package com.dortefen.bangbang.uicomponents.custom.lettersortlist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按首字母分组的列表：每组前显示字母标题，点击一项回调该项及其显示内容
 */
public class IMLetterSortView extends ListView {

    public interface IMLetterSortListener {
        /**
         * @param item       点击的数据项
         * @param groupValue 该项的显示内容
         * @param anchorView 该项的视图
         */
        void onItemSelect(Object item, Object groupValue, View anchorView);
    }

    private final LetterAdapter mAdapter = new LetterAdapter();
    private IMLetterSortListener mListener;
    private String mSelected;

    public IMLetterSortView(Context context) {
        this(context, null);
    }

    public IMLetterSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mAdapter);
        setOnItemClickListener((parent, view, position, id) -> {
            Object row = mAdapter.getItem(position);
            if (row instanceof LetterSortEntity && mListener != null) {
                mListener.onItemSelect(row, ((LetterSortEntity) row).getContent(), view);
            }
        });
    }

    public void setIMLetterSortListener(IMLetterSortListener listener) {
        mListener = listener;
    }

    /**
     * 排好序后按首字母插入分组标题
     */
    public void loadData(Context context, List<LetterSortEntity> data, Comparator<LetterSortEntity> comparator) {
        List<LetterSortEntity> sorted = data == null ? new ArrayList<LetterSortEntity>() : new ArrayList<>(data);
        if (comparator != null) {
            Collections.sort(sorted, comparator);
        }
        List<Object> rows = new ArrayList<>();
        String lastLetter = null;
        for (LetterSortEntity entity : sorted) {
            String letter = entity.getFirstLetter() == null ? "#" : entity.getFirstLetter().toUpperCase();
            if (!letter.equals(lastLetter)) {
                rows.add(letter);
                lastLetter = letter;
            }
            rows.add(entity);
        }
        mAdapter.setRows(rows);
    }

    /**
     * 标出显示内容为 value 的项
     */
    public void setSelected(String value) {
        mSelected = value;
        mAdapter.notifyDataSetChanged();
    }

    private class LetterAdapter extends BaseAdapter {
        private List<Object> mRows = new ArrayList<>();

        void setRows(List<Object> rows) {
            mRows = rows;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position) instanceof LetterSortEntity ? 1 : 0;
        }

        @Override
        public boolean isEnabled(int position) {
            return getItemViewType(position) == 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : createRow(parent.getContext());
            Object row = mRows.get(position);
            if (row instanceof LetterSortEntity) {
                String content = ((LetterSortEntity) row).getContent();
                view.setText(content);
                view.setBackgroundColor(Color.WHITE);
                view.setTextColor(content != null && content.equals(mSelected) ? Color.parseColor("#FF704F") : Color.parseColor("#333333"));
            } else {
                view.setText(String.valueOf(row));
                view.setBackgroundColor(Color.parseColor("#F5F5F5"));
                view.setTextColor(Color.parseColor("#999999"));
            }
            return view;
        }

        private TextView createRow(Context context) {
            TextView view = new TextView(context);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding / 2, padding, padding / 2);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            return view;
        }
    }
}
