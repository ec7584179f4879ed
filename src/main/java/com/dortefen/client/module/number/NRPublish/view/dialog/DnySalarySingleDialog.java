/*
 * Shows a bottom-sheet dialog with a left-side label and one scroll wheel for picking a single
 * value from the left unit of a DnySalarySingleVo. The constructor inflates the layout, makes the
 * sheet transparent and non-hideable, wires the views and then logs a show event. Each wheel
 * change stores the index in mSelectedFirstPosition and re-highlights the rows. Confirm writes
 * that row's dataValue into the unit's currValue, passes the whole vo to the NRDynCallBack and
 * closes the dialog. Show, cancel and confirm each send a trace event tagged with the vo's key
 * name.
 */
package com.dortefen.client.module.number.NRPublish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.bean.dynamics.salary.DnySalarySingleVo;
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
 * 单列滚轮选择弹窗（带左侧标题）
 */
public class DnySalarySingleDialog extends RxBottomSheetDialog implements Serializable, ITracePage {
    /**
     * Kept for building the wheel adapter and for the null check in setTrace.
     */
    private Context mContext;

    private DialogTitleView titleView;
    private TextView leftTitle;
    private PublishWheelView leftWheel;

    //选中的选项
    private int mSelectedFirstPosition;

    /**
     * Both source and target of the selection: its left unit supplies the rows and the starting
     * value, and confirm writes the chosen value back into this same object.
     */
    private DnySalarySingleVo mPickVo;
    private NRDynCallBack mModuleCallback;

    public DnySalarySingleDialog(Context context, DnySalarySingleVo pickVo, NRDynCallBack moduleCallback) {
        super(context, R.style.cm_number_publish_dialog);
        mContext = context;
        this.mPickVo = pickVo;
        this.mModuleCallback = moduleCallback;
        // The layout must be set before setRadiusBg and initView, because both look up views that
        // only exist once it is inflated.
        setContentView(R.layout.cm_number_dialog_nr_salary_singlewheel_selection);
        //背景设置透明
        setRadiusBg();
        initView();
        setTrace("zp_publish_template_pop_show");
    }

    public void initView() {
        titleView = findViewById(R.id.cm_number_title_container);
        leftTitle = findViewById(R.id.left_title_tv);
        leftWheel = findViewById(R.id.left_wheel);

        // With no vo or no left unit the method returns early, so neither button gets a listener
        // and the wheel gets no adapter.
        if (mPickVo == null || mPickVo.getLeftUnit() == null) return;

        if (null != leftTitle) {
            // The label shows the textarea placeholder; when the textarea is missing or its
            // placeholder is empty, the layout's own text stays.
            if (mPickVo.getTextarea() != null && !TextUtils.isEmpty(mPickVo.getTextarea().placeholder)) {
                leftTitle.setText(mPickVo.getTextarea().placeholder);
            }
        }
        if (titleView != null && mPickVo != null && !TextUtils.isEmpty(mPickVo.getActionTitle())) {
            titleView.setTitleTv(mPickVo.getActionTitle());
        }
        titleView.setCancelListener(v -> {
            setTrace("zp_publish_template_pop_cancel_click");
            dismiss();
        });
        titleView.setConfirmListener(v -> {
            setTrace("zp_publish_template_pop_confirm_click");
            // Maps the wheel index back to a row value. For rows a, b, c and index 1 the value is
            // b. If the list is null or the index is not below its size, an empty string is stored
            // instead.
            List<PublishActionListVo> firsts = mPickVo.getLeftUnit().unitDataList;
            String val = "";
            if (firsts != null && mSelectedFirstPosition < firsts.size()) {
                val = firsts.get(mSelectedFirstPosition).dataValue;
            }
            // Stored in the shared vo before the callback runs, so the receiver reads the new
            // choice from the object it is handed.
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
        // Registered before setCurrentItem below, so a change reported by that call is also
        // recorded and highlighted.
        leftWheel.addChangingListener((wheel, oldValue, newValue) -> {
            mSelectedFirstPosition = newValue;
            refreshSelectItemColor(wheel, newValue);
        });

        // Starts the wheel on the saved or default value; until a change is reported,
        // mSelectedFirstPosition keeps its initial 0.
        leftWheel.setCurrentItem(getDefIndex());
    }

    public void setRadiusBg() {
        // Finds the Material container that wraps the content and clears its background so the
        // layout's own drawable shows. Turning hiding off stops a downward drag from dismissing
        // the sheet.
        View view = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior b = BottomSheetBehavior.from(view);
            b.setHideable(false);
        }
    }

    private void refreshSelectItemColor(PublishWheelView wheel, int newValue) {
        // Clears the selected state on every row, then marks the row at newValue, so the earlier
        // highlight does not linger.
        PublishWheelViewAdapter adapter = (PublishWheelViewAdapter) wheel.getViewAdapter();
        if (adapter == null) return;
        adapter.initAllToUnSelect();
        adapter.selectText(newValue, true);
    }

    public void setTrace(String methodName) {
        // No event is sent without a context or an event name. key_module_id is added only when
        // the vo has a non-empty key name.
        if (mContext == null || TextUtils.isEmpty(methodName)) return;
        Map<String, String> params = new LinkedHashMap<>();
        if (mPickVo != null && !TextUtils.isEmpty(mPickVo.getKeyName())) {
            params.put("key_module_id", mPickVo.getKeyName());
        }
        NRTrace.build(this, methodName, "zp_b_step_publish", params).trace();
    }

    //获取当前选中项索引
    public int getDefIndex() {
        // Matches currValue, or defaultValue when currValue is empty, against each row's dataValue
        // and returns the first hit. For example, an empty currValue, a defaultValue of b and rows
        // a, b, c give 1. With no match, an empty list or no unit, the fixed index 2 is returned.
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
        // The page name for tracing is built from the dialog's context and this instance.
        return new PageInfo(context, this).toPageInfoName();
    }
}
