/*
 * Shows a bottom sheet with a single wheel of address types and preselects the entry that matches
 * the current value. On confirm it writes the chosen value and name back into the given
 * PublishAddressTypeVo and hands that object to the callback. The constructor inflates the layout,
 * adjusts the sheet container and then wires the views, so the views exist before initView looks
 * them up. The wheel's change listener keeps mSelectedFirstPosition in step with the selection,
 * and the confirm handler reads that position to pick the item.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.addressType.AddressTypeItemVo;
import com.dortefen.client.module.number.publish.bean.addressType.PublishAddressTypeVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.view.adapter.PublishAddressTypeAdapter;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.PublishWheelView;

import java.util.List;

/**
 * 地址类型弹窗
 */
public class PublishAddressTypeDialog extends RxBottomSheetDialog implements ITracePage {

    private Context mContext;
    private PublishModuleCallback mModuleCallback;
    private PublishAddressTypeVo mAddressTypeVo;
    private DialogTitleView titleView;
    private PublishWheelView leftWheel;

    /**
     * Starts at 0 and changes only through the wheel's changing listener.
     */
    private int mSelectedFirstPosition;//左侧滚轮选中的位置

    public PublishAddressTypeDialog(Context context, PublishAddressTypeVo addressTypeVo, PublishModuleCallback moduleCallback) {
        super(context, R.style.cm_number_publish_dialog);
        mContext = context;
        mAddressTypeVo = addressTypeVo;
        mModuleCallback = moduleCallback;
        setContentView(R.layout.cm_number_dialog_singlewheel_selection);
        setRadiusBg();
        initView();
    }

    public void initView() {
        titleView = findViewById(R.id.cm_number_title_container);
        leftWheel = findViewById(R.id.left_wheel);
        // With no view object or no addressType the dialog keeps the bare layout: no title,
        // listeners or adapter are set.
        if (mAddressTypeVo == null) {
            return;
        }
        if (mAddressTypeVo.addressType == null) {
            return;
        }

        if (titleView != null && !TextUtils.isEmpty(mAddressTypeVo.actionTitle)) {
            titleView.setTitleTv(mAddressTypeVo.actionTitle);
        }
        //点击取消
        titleView.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishAddressTypeDialog.this.dismiss();
            }
        });
        //点击确定提交
        titleView.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击确定
                ZpTrace.build(PublishAddressTypeDialog.this, "zp_b_publish_address_type_sure_click", "zp_b_publish").trace();
                if (mAddressTypeVo == null) {
                    return;
                }
                if (mAddressTypeVo.addressType == null) {
                    return;
                }
                // When the position yields no item, both strings stay empty and setDismissResult
                // returns early, leaving the dialog open.
                AddressTypeItemVo addressTypeItemVo = ArrayUtils.getItem(mAddressTypeVo.addressType.unitDataList, mSelectedFirstPosition);
                String valueID = "";
                String valueName = "";
                if (addressTypeItemVo != null) {
                    valueID = addressTypeItemVo.dataValue;
                    valueName = addressTypeItemVo.dataName;
                }
                setDismissResult(valueID, valueName);
            }
        });

        PublishAddressTypeAdapter leftAdapter = new PublishAddressTypeAdapter(mContext, mAddressTypeVo.addressType.unitDataList, leftWheel);
        leftWheel.setViewAdapter(leftAdapter);
        leftWheel.setVisibleItems(5);
        // Besides storing the index, the listener redraws the highlight: every item is cleared,
        // then only the new position is marked.
        leftWheel.addChangingListener((view, oldValue, newValue) -> {
            mSelectedFirstPosition = newValue;
            refreshSelectItemColor(view, newValue);
        });
        leftWheel.setCurrentItem(getDefIndex());
    }

    public void setRadiusBg() {
        // Looks up the Material bottom-sheet container inside the dialog. Making it transparent
        // lets the inflated layout's own background show, and turning off hideable stops the sheet
        // from being hidden by dragging it down.
        View contentView = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (contentView != null) {
            contentView.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(contentView);
            bottomSheetBehavior.setHideable(false);
        }
    }

    private void refreshSelectItemColor(PublishWheelView wheel, int newSelectPosition) {
        PublishAddressTypeAdapter adapter = (PublishAddressTypeAdapter) wheel.getViewAdapter();
        adapter.initAllToUnSelect();
        adapter.selectText(newSelectPosition, true);
    }

    /**
     * Both strings must be non-empty. The values are written into the caller's object in place, so
     * the callback receives the same instance the dialog was built with.
     */
    public void setDismissResult(String currValue, String currValueName) {
        if (TextUtils.isEmpty(currValue)) {
            return;
        }
        if (TextUtils.isEmpty(currValueName)) {
            return;
        }
        if (mAddressTypeVo == null) {
            return;
        }
        if (mAddressTypeVo.addressType == null) {
            return;
        }
        mAddressTypeVo.addressType.currValue = currValue;
        mAddressTypeVo.addressType.currValueName = currValueName;
        if (mModuleCallback != null) {
            mModuleCallback.moduleCallback(mAddressTypeVo);
        }
        dismiss();
    }

    /**
     * Assumes mAddressTypeVo and its addressType are non-null, which initView checks before
     * calling. For example, values a, b, c with currValue b give index 1; no match or an empty
     * list give 0, so the first entry is preselected.
     */
    public int getDefIndex() {
        String defId = mAddressTypeVo.addressType.currValue;
        List<AddressTypeItemVo> dataList = mAddressTypeVo.addressType.unitDataList;
        if (dataList == null || dataList.size() <= 0) {
            return 0;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(dataList.get(i).dataValue, defId)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public String getTracePageName() {
        // The page name used by the ZpTrace events is built from the dialog's context and the
        // dialog itself.
        return new PageInfo(mContext, this).toPageInfoName();
    }
}
