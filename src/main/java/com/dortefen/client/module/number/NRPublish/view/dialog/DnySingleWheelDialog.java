/*
 * Shows a bottom-sheet dialog with a single scroll wheel for choosing one value from the left unit
 * of a DnySingleWheelVo. Construction inflates the layout, makes the sheet transparent and
 * non-hideable, binds the title and wheel, and logs a show event. Scrolling keeps the current
 * index in mSelectedFirstPosition and restyles the highlighted row. Confirm turns that index into
 * a dataValue, stores it in the unit's currValue, hands the vo to the NRDynCallBack and dismisses.
 * Every trace event carries the vo's key name when it has one.
 */
package com.dortefen.client.module.number.NRPublish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.bean.dynamics.singlepick.DnySingleWheelVo;
import com.dortefen.client.module.number.NRPublish.inter.NRDynCallBack;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.wheelpick.WheelPickVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.view.adapter.PublishWheelViewAdapter;
import com.dortefen.client.module.number.publish.view.dialog.RxBottomSheetDialog;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.PublishWheelView;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 单列滚轮选择弹窗
 */
public class DnySingleWheelDialog extends RxBottomSheetDialog implements Serializable, ITracePage {
    /**
     * Used to create the wheel adapter and checked before any trace is sent.
     */
    private Context mContext;

    private DialogTitleView titleView;
    private PublishWheelView leftWheel;

    //选中的选项
    private int mSelectedFirstPosition;

    /**
     * Holds both the rows shown and the result: confirm writes the picked value back into its left
     * unit.
     */
    private DnySingleWheelVo mPickVo;
    private NRDynCallBack mModuleCallback;

    public DnySingleWheelDialog(Context context, DnySingleWheelVo pickVo, NRDynCallBack moduleCallback) {
        super(context, R.style.cm_number_publish_dialog);
        mContext = context;
        this.mPickVo = pickVo;
        this.mModuleCallback = moduleCallback;
        // Inflated first so that setRadiusBg and initView can find their views.
        setContentView(R.layout.cm_number_dialog_nr_singlewheel_selection);
        //背景设置透明
        setRadiusBg();
        initView();
        setTrace("zp_publish_template_pop_show");
    }

    public void initView() {
        titleView = findViewById(R.id.cm_number_title_container);
        leftWheel = findViewById(R.id.left_wheel);

        // Without a vo or a left unit nothing below runs, so the dialog keeps no button listeners
        // and an empty wheel.
        if (mPickVo == null || mPickVo.getLeftUnit() == null) return;

        if (titleView != null && mPickVo != null && !TextUtils.isEmpty(mPickVo.getActionTitle())) {
            titleView.setTitleTv(mPickVo.getActionTitle());
        }
        titleView.setCancelListener(v -> {
            setTrace("zp_publish_template_pop_cancel_click");
            dismiss();
        });
        titleView.setConfirmListener(v -> {
            setTrace("zp_publish_template_pop_confirm_click");
            // Converts the stored index into a value. Index 2 over rows x, y, z yields z. A null
            // list or an index not below the size leaves the empty string.
            List<PublishActionListVo> firsts = mPickVo.getLeftUnit().unitDataList;
            String val = "";
            if (firsts != null && mSelectedFirstPosition < firsts.size()) {
                val = firsts.get(mSelectedFirstPosition).dataValue;
            }
            // Set on the vo the callback receives, so the caller reads the selection from that
            // object rather than from a separate argument.
            mPickVo.getLeftUnit().currValue = val;
            //回调数据
            if (mModuleCallback != null) {
                mModuleCallback.moduleCallback(mPickVo);
            }
            dismiss();
        });
        //刷新第一个数据源
        PublishWheelViewAdapter adapter = new PublishWheelViewAdapter(mContext, mPickVo.getLeftUnit().unitDataList, leftWheel);
        leftWheel.setViewAdapter(adapter);
        leftWheel.setVisibleItems(5);
        // Added before the initial setCurrentItem, so if the wheel reports that first move, the
        // index and highlight follow it.
        leftWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mSelectedFirstPosition = newValue;
            refreshSelectItemColor(wheel, newValue);
        });

        // Positions the wheel on the stored or default value; mSelectedFirstPosition stays 0 until
        // a change is reported.
        leftWheel.setCurrentItem(getDefIndex());
    }

    public void setRadiusBg() {
        // Looks up the Material sheet container around the content and makes its background
        // transparent so the layout's own background is visible. Disabling hiding keeps a drag
        // down from closing the sheet.
        View view = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior b = BottomSheetBehavior.from(view);
            b.setHideable(false);
        }
    }

    private void refreshSelectItemColor(PublishWheelView wheel, int newValue) {
        // Resets every row to unselected before marking newValue, so only the row just reached
        // keeps the selected style.
        PublishWheelViewAdapter adapter = (PublishWheelViewAdapter) wheel.getViewAdapter();
        if (adapter == null) return;
        adapter.initAllToUnSelect();
        adapter.selectText(newValue, true);
    }

    public void setTrace(String methodName) {
        // Returns without tracing when the context or event name is missing. The key name is
        // attached only if it is non-empty.
        if (mContext == null || TextUtils.isEmpty(methodName)) return;
        Map<String, String> params = new LinkedHashMap<>();
        if (mPickVo != null && !TextUtils.isEmpty(mPickVo.getKeyName())) {
            params.put("key_module_id", mPickVo.getKeyName());
        }
        NRTrace.build(this, methodName, "zp_b_step_publish", params).trace();
    }

    //获取当前选中项索引
    public int getDefIndex() {
        // Looks for the first row whose dataValue equals currValue, falling back to defaultValue
        // when currValue is empty. With currValue c and rows a, b, c the index is 2 by match. With
        // no match, no rows or no unit, the preset 2 is returned unchanged.
        int defIndex = 2;
        if (null != mPickVo && null != mPickVo.getLeftUnit()) {
            WheelPickVo unit = mPickVo.getLeftUnit();//取第一个
            String value = unit.currValue;
            if (TextUtils.isEmpty(value)) {
                value = unit.defaultValue;
            }
            List<PublishActionListVo> dataList = unit.unitDataList;
            if (!ArrayUtils.isEmpty(dataList)) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (TextUtils.equals(dataList.get(i).dataValue, value)) {
                        defIndex = i;
                        break;
                    }
                }
            }
        }
        return defIndex;
    }

    @Override
    public String getTracePageName() {
        // Derives the trace page name from the dialog's context together with this dialog.
        return new PageInfo(context, this).toPageInfoName();
    }
}
