/*
 * ListView adapter for filter groups. Each row shows a group's `groupName` above a nested
 * three-column RecyclerView that lists the group's `itemList` through `AiVideoGroupFilterAdapter`.
 * Row views are reused through a `ViewHolder` stored in the view's tag. Each bind rebuilds the
 * nested grid's layout manager, spacing and adapter for the row's current group.
 */
package com.dortefen.jobb.information.interview.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interview.bean.AiVideoListFilterBean;
import com.dortefen.jobb.information.interview.view.adapter.decoration.GridSpacingItemDecoration;

import java.util.List;

public class CustomListAdapter extends BaseAdapter {

    private Context context;
    protected PageInfo mPageInfo;

    private List<AiVideoListFilterBean.ListFilterDataDTO> filterData;

    public CustomListAdapter(PageInfo pageInfo, Context context, List<AiVideoListFilterBean.ListFilterDataDTO> filterData) {
        this.context = context;
        mPageInfo = pageInfo;
        this.filterData = filterData;
    }

    @Override
    public int getCount() {
        // `filterData` must be non-null; it is read directly with no copy or check.
        return filterData.size();
    }

    @Override
    public Object getItem(int position) {
        return filterData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and has its views looked up; a reused row takes its cached
        // holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zpb_information_group_aivideo_second_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvMainTitle = convertView.findViewById(R.id.tv_main_title);
            viewHolder.rvFirstFilter = convertView.findViewById(R.id.rv_first_filter);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvMainTitle.setText(filterData.get(position).groupName);
        // The layout manager and adapter are replaced on every bind, so a reused row never keeps
        // showing the previous group's items.
        viewHolder.rvFirstFilter.setLayoutManager(new GridLayoutManager(context, 3));
        // Decorations pile up on a reused RecyclerView. Without this loop, the third bind of the
        // same row would carry three 6dp spacings and the gaps would grow each time.
        while (viewHolder.rvFirstFilter.getItemDecorationCount() > 0) {
            viewHolder.rvFirstFilter.removeItemDecorationAt(0);
        }
        viewHolder.rvFirstFilter.addItemDecoration(new GridSpacingItemDecoration(ScreenUtils.dp2px(6.0f), 3));
        AiVideoGroupFilterAdapter adapter = new AiVideoGroupFilterAdapter(mPageInfo, context, filterData.get(position).itemList);
        viewHolder.rvFirstFilter.setAdapter(adapter);

        return convertView;
    }

    static class ViewHolder {
        TextView tvMainTitle;
        RecyclerView rvFirstFilter;
    }
}
