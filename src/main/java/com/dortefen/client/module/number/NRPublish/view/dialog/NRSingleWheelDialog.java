/*
 * Bottom-sheet dialog with a single scroll wheel for picking one SingleBaseVo from a list. The
 * constructor builds the wheel and preselects the item whose data value equals the given id, or
 * index 2 when none matches. Scrolling updates the tracked position and refreshes the row
 * highlight. Confirm passes the item at that position to the listener, which is set after
 * construction, but only when the item has both a name and a value. Confirm closes the dialog
 * either way.
 */
package com.dortefen.client.module.number.NRPublish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.bean.single.SingleBaseVo;
import com.dortefen.client.module.number.NRPublish.view.adapter.SingleWheelViewAdapter;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.view.dialog.RxBottomSheetDialog;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.PublishWheelView;

import java.io.Serializable;
import java.util.List;

/**
 * 通用单滚轮组件
 */
public class NRSingleWheelDialog extends RxBottomSheetDialog implements Serializable, ITracePage {

    private Context mContext;
    private DialogTitleView titleView;
    private PublishWheelView leftWheel;
    private String mTitle;
    private List<SingleBaseVo> mDataList;
    /**
     * Index into mDataList that is read on confirm and updated from the wheel's changing listener.
     */
    private int mSelectedFirstPosition;
    public SingleClickListener mSingleClickListener;
    private String mSelectId;


    public NRSingleWheelDialog(Context context, String title, List<SingleBaseVo> dataList, String selectedId) {
        super(context, R.style.cm_number_publish_dialog);
        mContext = context;
        mTitle = title;
        mDataList = dataList;
        mSelectId = selectedId;

        setContentView(R.layout.cm_number_dialog_nr_single_wheel);
        setRadiusBg();
        initView();
    }

    public void initView() {
        titleView = (DialogTitleView) findViewById(R.id.cm_number_title_container);
        leftWheel = (PublishWheelView) findViewById(R.id.left_wheel);

        // With no data, setup stops here, so the title, the confirm action and the wheel adapter
        // are never installed.
        if( ArrayUtils.isEmpty(mDataList)){
            return;
        }

        if (titleView != null && !TextUtils.isEmpty(mTitle)) {
            titleView.setTitleTv(mTitle);
        }
        titleView.setConfirmListener(v -> {
            // Items with an empty name or value are not reported, but the dialog still closes.
            SingleBaseVo singleBaseVo = ArrayUtils.getItem(mDataList, mSelectedFirstPosition);
            if(singleBaseVo != null && (mSingleClickListener != null) && !TextUtils.isEmpty(singleBaseVo.getDataName()) && !TextUtils.isEmpty(singleBaseVo.getDataValue())){
                mSingleClickListener.onSingleWheelClick(singleBaseVo);
            }
            dismiss();
        });

        // 滚轮设置
        SingleWheelViewAdapter viewAdapter = new SingleWheelViewAdapter(mContext, mDataList, leftWheel);
        leftWheel.setViewAdapter(viewAdapter);
        // Five rows are visible at once.
        leftWheel.setVisibleItems(5);

        leftWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mSelectedFirstPosition = newValue;
            refreshSelectItemColor(wheel, newValue);
        });

        // The starting position comes from getDefIndex, after the changing listener has been
        // registered.
        leftWheel.setCurrentItem(getDefIndex());

    }

    public void setRadiusBg(){
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if(bottomSheet != null){
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setHideable(false);
        }
    }

    /**
     * Resets every row to unselected through the adapter, then marks the row at value as selected.
     */
    private void refreshSelectItemColor(PublishWheelView wheel, int value) {
        SingleWheelViewAdapter viewAdapter = (SingleWheelViewAdapter) wheel.getViewAdapter();
        viewAdapter.initAllToUnSelect();
        viewAdapter.selectText(value, true);
    }

    public void setSingleClickListener(SingleClickListener singleClickListener) {
        mSingleClickListener = singleClickListener;
    }

    /**
     * A null or empty id is compared as "". Example: values ["a","b","c","d"] with id "c" return
     * 2, and id "x" also falls through to 2. The fallback of 2 is returned even when the list has
     * fewer than three items.
     */
    public int getDefIndex() {
        String selectedId = TextUtils.isEmpty(mSelectId)?"":mSelectId;
        //默认选中2
        if(ArrayUtils.notEmpty(mDataList)){
            for(int i = 0; i < mDataList.size(); i++){
                if(TextUtils.equals(mDataList.get(i).getDataValue(), selectedId)){
                    return i;
                }
            }
        }
        return 2;
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(context, this).toPageInfoName();
    }

    public interface SingleClickListener {
        void onSingleWheelClick(SingleBaseVo singleBaseVo);
    }
}
