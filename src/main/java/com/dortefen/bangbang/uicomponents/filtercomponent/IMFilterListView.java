/*
 * A panel holding a list driven by IMExFilterListAdapter and a hint view for when there is no
 * data. A row click arrives through the adapter's click listener with the item in the view's tag.
 * The panel passes that tag to mOnSelectListener, marks it checked in the adapter (an entity by
 * its id, a String by its text), then redraws. setChecked marks an item by id from outside using
 * the same key form.
 */
package com.dortefen.bangbang.uicomponents.filtercomponent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class IMFilterListView<T> extends RelativeLayout implements ViewBaseAction {
    private ArrayList<T> listData;
    private Context mContext;
    private IMExFilterListAdapter adapter;
    private IMListView listView;
    private View hintView;

    /**
     * The list is stored before init runs, because init passes it to the adapter.
     */
    public IMFilterListView(Context context, ArrayList<T> listData) {
        super(context);
        this.listData = listData;
        init(context);
    }

    public void updateData(ArrayList<T> listData) {
        this.listData = listData;
        adapter.updateDataset(listData);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.im_filter_list_view_layout, this, true);
        listView = (IMListView) this.findViewById(R.id.im_fliter_list_view);
        hintView = this.findViewById(R.id.im_fliter_hint_view);

        adapter = new IMExFilterListAdapter(mContext);
        adapter.updateDataset(listData);
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Nothing happens unless a select listener is set. While none is set, a click
                // neither reports the item nor moves the checked mark.
                if (mOnSelectListener != null && v != null) {
                    mOnSelectListener.getValue(v.getTag());
                    if (v.getTag() instanceof BaseFilterEntity) {
                        BaseFilterEntity baseFilterEntity = (BaseFilterEntity) v
                                .getTag();
                        adapter.setIsChecked(baseFilterEntity.getmId());
                    } else if (v.getTag() instanceof String) {
                        adapter.setIsChecked(String.valueOf(v.getTag()));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
    }

    public void hideMenu() {

    }

    public void showMenu() {

    }

    /**
     * Stays null until setOnSelectListener is called.
     */
    private IIMExFilterSelectListener mOnSelectListener;

    /**
     * The id must match the form used by clicks: an entity's getmId() value or the String item
     * itself.
     */
    public void setChecked(String checkId) {
        if (adapter != null) {
            adapter.setIsChecked(checkId);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 控制listView没有数据时的提示视图是否显示
     */
    public void showHintView(boolean isShow) {
        // hintView is null if the inflated layout has no view with that id. In that case the call
        // does nothing.
        if (hintView == null) {
            return;
        }
        if (isShow) {
            hintView.setVisibility(VISIBLE);
        } else {
            hintView.setVisibility(GONE);
        }
    }

    public void setOnSelectListener(IIMExFilterSelectListener listener) {
        this.mOnSelectListener = listener;
    }

    public IMExFilterListAdapter getAdapter() {
        return this.adapter;
    }
}
