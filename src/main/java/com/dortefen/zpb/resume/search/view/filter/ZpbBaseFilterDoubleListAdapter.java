/*
 * Backs one column of the two-level filter with a list of items, rendering each row as a single
 * TextView whose text is read by reflection from a configurable public field. The index given at
 * construction picks the highlight style: column 0 gives the selected row its own background,
 * while any other index only recolors the selected row's text. Callers push data with setData,
 * which also clears the selection, and mark a row with notifyDataSetChanged(int).
 */
package com.dortefen.zpb.resume.search.view.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.util.SafeOperateUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ZpbBaseFilterDoubleListAdapter<T> extends BaseAdapter implements IZpbFilterDoubuleListAdapter {

    protected List<T> mData = new ArrayList();
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Highlighted row; -1 means none, which in the first column renders every row as unselected.
     */
    private int mSelectedPosition = -1;
    /**
     * Public field name read from each item; an empty or null value falls back to "id" on first
     * render.
     */
    private String dispalyField;
    private int indexList = 0;

    public ZpbBaseFilterDoubleListAdapter(Context context, int index) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        indexList = index;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The item layout's root is cast straight to TextView below, so it must be a TextView.
            convertView = mInflater.inflate(R.layout.zpb_resume_job_filter_double_list_item_view, parent, false);
            holder = new ViewHolder();
            holder.mTitle = (TextView) convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTitle.setText(displayContent(position));
        // First column: the selected row differs from the others in both background and text
        // color; with no selection (-1) every row is drawn unselected.
        if (indexList == 0) {
            if (mSelectedPosition == -1) {
                convertView.setBackgroundColor(SafeOperateUtil.parseColor("#F1F1F1"));
                holder.mTitle.setTextColor(SafeOperateUtil.parseColor("#333333"));
            } else {
                if (position == mSelectedPosition) {
                    convertView.setBackgroundColor(SafeOperateUtil.parseColor("#FFFFFF"));
                    holder.mTitle.setTextColor(
                            parent.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                } else {
                    convertView.setBackgroundColor(SafeOperateUtil.parseColor("#F1F1F1"));
                    holder.mTitle.setTextColor(SafeOperateUtil.parseColor("#333333"));
                }
            }

        } else {
            // Second column: every row shares one background, and only the selected row's text
            // takes the primary color.
            if (position == mSelectedPosition) {
                convertView.setBackgroundColor(SafeOperateUtil.parseColor("#FFFFFF"));
                holder.mTitle.setTextColor(
                        parent.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
            } else {
                convertView.setBackgroundColor(SafeOperateUtil.parseColor("#FFFFFF"));
                holder.mTitle.setTextColor(SafeOperateUtil.parseColor("#333333"));
            }
        }
        return convertView;
    }

    // Reads the text to show from the item's public display field by reflection, "id" by default
    private String displayContent(int position) {
        if (TextUtils.isEmpty(dispalyField)) {
            dispalyField = "id";
        }
        try {

            Object item = getItem(position);
            if (item != null) {
                // getField finds only public fields, including inherited ones; a missing field
                // throws, and the row shows an empty string.
                Field field = item.getClass().getField(dispalyField);
                if (field != null) {
                    Object obj = field.get(item);
                    if (obj != null) {
                        return obj + "";
                    }
                }
            }
        } catch (Exception e) {
            //ignore
        }
        return "";
    }

    @Override
    public void setData(List data) {
        // Keeps the caller's list by reference and drops any previous highlight.
        mData = data;
        mSelectedPosition = -1;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public void notifyDataSetChanged(int selectedPosition) {
        // Stored before the redraw so getView sees it; pass -1 to clear the highlight.
        mSelectedPosition = selectedPosition;
        super.notifyDataSetChanged();
    }

    @Override
    public void setDisplayField(String dispalyField) {
        this.dispalyField = dispalyField;
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        public TextView mTitle;
    }
}
