package com.dortefen.bangbang.uicomponents.actionsheets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 内置列表的适配器：每项显示 displayField 指定字段的文字
 */
public class DisplayListAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final int mLayout;
    private List<T> mData = new ArrayList<>();
    private String mDisplayField;

    public DisplayListAdapter(Context context, int layout) {
        mContext = context;
        mLayout = layout;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setDisplayField(String field) {
        mDisplayField = field;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1))
                .setText(ViewActionSheet.displayText(getItem(position), mDisplayField));
        return convertView;
    }
}
