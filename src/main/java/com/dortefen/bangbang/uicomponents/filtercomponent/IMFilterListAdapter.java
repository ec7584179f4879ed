/*
 * Adapter for the popup list in IMFilterComponent. It keeps its own copy of the option list and
 * shows each item as a text row: a BaseFilterEntity by its name, a String as is. The top border of
 * each row is hidden only for the first row.
 */
package com.dortefen.bangbang.uicomponents.filtercomponent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;

import java.util.ArrayList;

public class IMFilterListAdapter<T> extends BaseAdapter {
    private Context mContext;
    private ArrayList<T> mDataset;

    public IMFilterListAdapter(Context mContext) {
        this(mContext, null);
    }

    public IMFilterListAdapter(Context mContext, ArrayList<T> mDataset) {
        this.mContext = mContext;
        // Copies the given list, so changes the caller makes later do not alter the rows until
        // updateDataset is called. A null list gives an empty adapter.
        this.mDataset = mDataset == null ? new ArrayList<T>() : new ArrayList<T>(mDataset);
    }

    public void updateDataset(ArrayList<T> mDataset) {
        // Copies the new list, which must not be null, and then triggers a redraw.
        this.mDataset = new ArrayList<T>(mDataset);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataset.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataset.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflates a row only when there is no recycled view. The looked-up children are kept in
        // the tag so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_component_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_filter_item = (IMTextView) convertView.findViewById(R.id.tv_filter_item);
            viewHolder.iv_filter_border = convertView.findViewById(R.id.iv_filter_border);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Row 0 hides its border and every later row shows it, so a border only appears between
        // rows.
        if(position == 0){
        	viewHolder.iv_filter_border.setVisibility(View.GONE);
        }else{
        	viewHolder.iv_filter_border.setVisibility(View.VISIBLE);
        }
        T t = mDataset.get(position);
        if (t instanceof BaseFilterEntity) {
            BaseFilterEntity baseEntity = (BaseFilterEntity) t;
            viewHolder.tv_filter_item.setText(baseEntity.getmName());
        } else if (t instanceof String) {
            viewHolder.tv_filter_item.setText(t.toString());
        }
        return convertView;
    }

    static class ViewHolder {
        IMTextView tv_filter_item;
        View iv_filter_border;
    }
}
