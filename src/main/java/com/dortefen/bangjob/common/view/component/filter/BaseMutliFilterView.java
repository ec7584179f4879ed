/*
 * Hosts the multi-group filter: a ListItemView of groups driven by BaseMutliFilterAdapter, plus a
 * confirm button. Every constructor inflates the layout and attaches an adapter holding an empty
 * data set, so the view can render before real data arrives. setFilterData swaps in the groups and
 * redraws every row. The confirm button hands the adapter's groups, with the selections that label
 * taps wrote into them, to the listener.
 */
package com.dortefen.bangjob.common.view.component.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.filtercomponent.ViewBaseAction;
import com.dortefen.bangjob.R;
import com.dortefen.bangbang.uicomponents.v2.custom.ListItemView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class BaseMutliFilterView extends IMLinearLayout implements ViewBaseAction {
    IMutliFilterListener mListener;
    ListItemView mListItemView;
    Button confirmBt;
    BaseMutliFilterAdapter mAdapter;
    BaseMutliFilterListData mData;

    public BaseMutliFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BaseMutliFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseMutliFilterView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.comp_mutli_filter_view, this);
        confirmBt = (Button) findViewById(R.id.mutli_filter_confirm);
        mListItemView = (ListItemView) findViewById(R.id.mutli_filter_list);
        mData = new BaseMutliFilterListData(new ArrayList());
        mAdapter = new BaseMutliFilterAdapter(context);
        mAdapter.setData(mData);
        mListItemView.setAdapter(mAdapter);
        confirmBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Without a listener, confirm taps do nothing.
                if (mListener == null || mAdapter == null)
                    return;

                mListener.onConfirmClick(mAdapter.getAllData());
            }
        });
    }

    public void setFilterData(IMutliFilterListData data) {
        // The adapter's setData does not redraw anything, so updateAll is needed for the new
        // groups to show.
        mAdapter.setData(data);
        mAdapter.updateAll();
    }

    @Override
    public void hideMenu() {

    }

    @Override
    public void showMenu() {

    }

    public void setListener(IMutliFilterListener listener) {
        mListener = listener;
    }
}
