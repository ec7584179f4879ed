package com.dortefen.jobb.audit.view.widgets.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.jobb.audit.R;

import java.util.ArrayList;

/**
 * 双列选择器的列表适配器：子类给出每行显示的文字，选中行高亮
 */
public abstract class DoubleSelectorAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected ArrayList<T> mData = new ArrayList<T>();
    protected int mSelectedPosition = -1;

    public DoubleSelectorAdapter(Context context) {
        this.mContext = context;
    }

    public abstract String displayContent(int position);

    public ArrayList<T> getData() {
        return mData;
    }

    public void setData(ArrayList<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mSelectedPosition = -1;
    }

    /**
     * 刷新并把position行标为选中
     */
    public void notifyDataSetChanged(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.zpb_audit_selector_item_padding);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER_VERTICAL);
        }
        textView.setText(displayContent(position));
        boolean selected = position == mSelectedPosition;
        textView.setSelected(selected);
        textView.setTextColor(mContext.getResources().getColor(selected
                ? R.color.zpb_audit_selector_item_selected : R.color.zpb_audit_selector_item_text));
        return textView;
    }
}
