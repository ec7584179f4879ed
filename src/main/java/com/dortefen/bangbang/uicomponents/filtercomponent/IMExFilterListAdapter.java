package com.dortefen.bangbang.uicomponents.filtercomponent;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选面板的列表：每行的tag是该行数据，点击交给 setOnClickListener 设置的监听；
 * 与 setIsChecked 的id（筛选实体）或文字（字符串）相同的行显示为选中
 */
public class IMExFilterListAdapter extends BaseAdapter {
    private static final int COLOR_CHECKED = Color.parseColor("#FF704F");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final Context mContext;
    private List<?> mDataset = new ArrayList<>();
    private View.OnClickListener mOnClickListener;
    private String mCheckedId;

    public IMExFilterListAdapter(Context context) {
        mContext = context;
    }

    public void updateDataset(List<?> dataset) {
        mDataset = dataset == null ? new ArrayList<>() : new ArrayList<>(dataset);
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setIsChecked(String checkedId) {
        mCheckedId = checkedId;
    }

    public String getCheckedId() {
        return mCheckedId;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_component_item, parent, false);
        }
        TextView text = convertView.findViewById(R.id.tv_filter_item);
        View border = convertView.findViewById(R.id.iv_filter_border);
        border.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        Object item = mDataset.get(position);
        String id;
        if (item instanceof BaseFilterEntity) {
            text.setText(((BaseFilterEntity) item).getmName());
            id = ((BaseFilterEntity) item).getmId();
        } else {
            text.setText(String.valueOf(item));
            id = String.valueOf(item);
        }
        text.setTextColor(mCheckedId != null && mCheckedId.equals(id) ? COLOR_CHECKED : COLOR_NORMAL);
        convertView.setTag(item);
        convertView.setOnClickListener(mOnClickListener);
        return convertView;
    }
}
