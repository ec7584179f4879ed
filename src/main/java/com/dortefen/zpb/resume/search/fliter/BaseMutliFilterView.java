/*
 * Shows a list of filter groups with a confirm button. It wires a ZpbBaseMutliFilterAdapter into a
 * ZpbResumeListItemView and reports every group's current selections through IMutliFilterListener.
 * init inflates the layout, styles the button and gives the adapter an empty source; setFilterData
 * then supplies real groups and picks the confirm trigger. That choice reads the button's
 * visibility, so hideConfirmBtn must come before setFilterData.
 */
package com.dortefen.zpb.resume.search.fliter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.util.DrawableGetUtil;
import com.dortefen.zpb.resume.util.SafeOperateUtil;

import java.util.ArrayList;

public class BaseMutliFilterView extends LinearLayout implements ZpbResumeViewBaseAction {

    private Button confirmBt;
    private ZpbBaseMutliFilterAdapter mAdapter;
    private ZpbBaseMutliFilterListData mData;
    private IMutliFilterListener mListener;

    public BaseMutliFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        LayoutInflater.from(context)
                .inflate(R.layout.zpb_resume_job_b_comp_mutli_filter_view, this);

        confirmBt = findViewById(R.id.mutli_filter_confirm);
        ZpbResumeListItemView listView = findViewById(R.id.mutli_filter_list);

        // Both gradient stops use the same primary color, so the button fill is one flat color.
        confirmBt.setBackground(DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ScreenUtils.dp2px(8.0f),
                new int[]{ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color), ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)},
                ScreenUtils.dp2px(0.0f),
                SafeOperateUtil.parseColor("#FFFFFF")

        ));

        // Gives the adapter a non-null source before setFilterData replaces it.
        mData = new ZpbBaseMutliFilterListData(new ArrayList());
        mAdapter = new ZpbBaseMutliFilterAdapter(context);
        mAdapter.setData(mData);

        listView.setAdapter(mAdapter);

    }

    /**
     * 把筛选数据设置到 adapter.
     *
     * @param data 数据源
     */
    public void setFilterData(ZpbIMutliFilterListData data) {
        // Null data, or data whose list is null, is ignored and leaves the current groups and
        // click wiring as they were.
        if (data == null || data.getAllData() == null) {
            return;
        }
        setListener(data);
        mAdapter.setData(data);
        mAdapter.updateAll();
    }

    public void hideTitle() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.hideTitle();
    }

    public void hideConfirmBtn() {
        if (confirmBt == null) {
            return;
        }
        confirmBt.setVisibility(GONE);
    }

    /**
     * Exactly one confirm path is wired, chosen from the button's visibility at this moment: with
     * it gone, each single-select change reports at once; otherwise only a button tap reports. A
     * later call replaces the listener on its own path but leaves the other path as it was.
     */
    private void setListener(ZpbIMutliFilterListData data) {
        if (confirmBt.getVisibility() == View.GONE) {
            mAdapter.setOnItemClickListener(new ZpbBaseMutliFilterAdapter.OnItemClickListener() {
                @Override
                public void onClick() {
                    if (mListener != null && mAdapter != null) {
                        mListener.onConfirmClick(mAdapter.getAllData());
                    }
                }
            });
        } else {
            confirmBt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (mListener != null && mAdapter != null) {
                        mListener.onConfirmClick(mAdapter.getAllData());
                    }
                }
            });
        }
    }

    /**
     * Overload for the outer callback; both confirm paths read mListener only when fired, so it
     * may be set before or after setFilterData.
     */
    public void setListener(IMutliFilterListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void hideMenu() {
    }

    @Override
    public void showMenu() {
    }
}
