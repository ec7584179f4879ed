/*
 * Shows a bottom-sheet wheel picker for one `SingleWheelPickVo` and writes the chosen value back
 * into it. The constructor inflates the layout, makes the sheet background transparent and
 * non-hideable, wires the views, then logs a show event. The wheel starts on the entry matching
 * the current or default value, and the changing listener records each new position in
 * `mSelectedFirstPosition`. On confirm, that position's `dataValue` is stored in
 * `selectUnit.currValue` and the same pick object is handed to the module callback. Every trace
 * event attaches the pick's `keyName` as `key_module_id` when it is non-empty.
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
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.wheelpick.SingleWheelPickVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.adapter.PublishWheelViewAdapter;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.PublishWheelView;
import com.dortefen.hrg.utils.json.JsonUtils;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class PublishSingleWheelDialog extends RxBottomSheetDialog implements Serializable, ITracePage {

    private DialogTitleView titleView;
    private Context mContext;
    private PublishWheelView leftWheel;
    private SingleWheelPickVo mPickVo;
    /**
     * Only the wheel's changing listener writes this; the confirm handler reads it to pick the
     * entry from `unitDataList`.
     */
    private int mSelectedFirstPosition;
    private PublishModuleCallback mModuleCallback;

    public PublishSingleWheelDialog(Context context, SingleWheelPickVo pickVo, PublishModuleCallback moduleCallback) {
        super(context, R.style.cm_number_publish_dialog);
        mContext = context;
        mPickVo = pickVo;
        mModuleCallback = moduleCallback;
        // The layout must be set before `setRadiusBg` and `initView`, because both look up views
        // that exist only after inflation.
        setContentView(R.layout.cm_number_dialog_singlewheel_selection);
        setRadiusBg();
        initView();
        setTrace("zp_publish_template_pop_show");
    }

    public void initView() {
        titleView = findViewById(R.id.cm_number_title_container);
        leftWheel = findViewById(R.id.left_wheel);

        // With no pick or unit there is nothing to show, so no adapter or button listeners are
        // attached.
        if (mPickVo == null || mPickVo.selectUnit == null) {
            return;
        }
        if (titleView != null && mPickVo != null && !TextUtils.isEmpty(mPickVo.actionTitle)) {
            titleView.setTitleTv(mPickVo.actionTitle);
        }
        titleView.setCancelListener(view -> {
            setTrace("zp_publish_template_pop_cancel_click");
            dismiss();
        });
        titleView.setConfirmListener(view -> {
            setTrace("zp_publish_template_pop_confirm_click");
            List<PublishActionListVo> unitDataList = mPickVo.selectUnit.unitDataList;
            String selectStr = "";
            // The bounds check keeps a stale position from throwing. If the list is null or
            // shorter than the position, `currValue` is set to the empty string.
            if (unitDataList != null && mSelectedFirstPosition < unitDataList.size()) {
                selectStr = unitDataList.get(mSelectedFirstPosition).dataValue;
            }
            // This mutates the caller's object in place, so the callback receives the same
            // instance with `currValue` already updated.
            mPickVo.selectUnit.currValue = selectStr;
            if (mModuleCallback != null) {
                mModuleCallback.moduleCallback(mPickVo);
            }
            dismiss();
        });
        PublishWheelViewAdapter adapter = new PublishWheelViewAdapter(
                mContext, mPickVo.selectUnit.unitDataList, leftWheel);
        leftWheel.setViewAdapter(adapter);
        leftWheel.setVisibleItems(5);
        leftWheel.addChangingListener((wheelView, oldValue, newValue) -> {
            mSelectedFirstPosition = newValue;
            refreshSelectItemColor(wheelView, newValue);
        });
        // The adapter is set first, so the index from `getDefIndex` refers to loaded rows.
        leftWheel.setCurrentItem(getDefIndex());
    }


    /**
     * 设置dialog的圆角
     */
    public void setRadiusBg() {
        View bottomSheetInternal = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheetInternal != null) {
            bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior.from(bottomSheetInternal).setHideable(false);
        }
    }

    /**
     * All rows are cleared before `newValue` is highlighted, so a previously highlighted row does
     * not stay marked.
     */
    private void refreshSelectItemColor(PublishWheelView wheel, int newValue) {
        PublishWheelViewAdapter adapter = (PublishWheelViewAdapter) wheel.getViewAdapter();
        adapter.initAllToUnSelect();
        adapter.selectText(newValue, true);
    }

    public void setTrace(String action) {
        if (mContext == null || TextUtils.isEmpty(action)) {
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (mPickVo != null && !TextUtils.isEmpty(mPickVo.keyName)) {
            params.put("key_module_id", mPickVo.keyName);
        }
        ZpTrace.build(this, action, "zp_b_publish").withEx1(JsonUtils.toJson(params)).trace();
    }

    /**
     * A non-empty `currValue` takes priority over `defaultValue`, and the first row with an equal
     * `dataValue` wins. For example, with values A, B, C, an empty `currValue` and default B, the
     * result is 1. If nothing matches or the list is empty, it falls back to 2, the third row.
     * `mPickVo.selectUnit` is dereferenced here; the only caller shown is `initView`, after its
     * null guard.
     */
    public int getDefIndex() {
        String defValue = TextUtils.isEmpty(mPickVo.selectUnit.currValue) ? mPickVo.selectUnit.defaultValue : mPickVo.selectUnit.currValue;
        List<PublishActionListVo> tempList = mPickVo.selectUnit.unitDataList;
        if (tempList != null && tempList.size() > 0) {
            for (int i = 0; i < tempList.size(); i++) {
                if (TextUtils.equals(tempList.get(i).dataValue, defValue)) {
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
}
