/*
 * Bottom-anchored, full-width picker dialog that shows staff-scale options on a wheel and hands
 * the chosen item to a listener on save. Data arrives through updateCompanyScaleData, which fills
 * the inner adapter and positions the wheel. The adapter records each TextView it renders in a map
 * keyed by index. Both rendering and wheel changes call updateShowItems, which restyles the centre
 * row and up to two rows on each side by their distance from it. Cancel and save each send a trace
 * event and dismiss; only save reads the current item and notifies the listener.
 */
package com.dortefen.zpb.settle.in.userguide.staffscale.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.common.log.PageInfo;
import com.dortefen.zpb.settle.in.common.view.dialog.BaseDialog;
import com.dortefen.zpb.settle.in.common.view.widgets.AlertTitleView;
import com.dortefen.zpb.settle.in.common.view.widgets.JobWheelView;
import com.dortefen.zpb.settle.in.common.view.widgets.wheelview.adapters.AbstractWheelAdapter;
import com.dortefen.zpb.settle.in.common.view.widgets.wheelview.listener.IJobOnWheelChangedListener;
import com.dortefen.zpb.settle.in.userguide.staffscale.bean.JobStaffScaleItemVo;
import com.dortefen.zpb.settle.in.util.ArrayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 人员规模 dialog
 */
public class JobStaffScaleDialog extends BaseDialog implements ITracePage {
    /**
     * Shared second argument of every ZpTrace event built in this dialog.
     */
    private static final String ZPB_ENTER_INFORMATION = "zp_b_enter_information";

    private AlertTitleView alertTitleView;
    private JobWheelView jwvCompanyScale;

    /**
     * Requested wheel position, where -1 means none; it is kept so that initView can apply it when
     * data was supplied before the views existed.
     */
    int selectIndex = -1;
    private OnSelectCompanyScaleListener onSelectCompanyScaleListener;
    private CompanyScalePickerAdapter adapter = new CompanyScalePickerAdapter();
    /**
     * Restyles the visible rows whenever the wheel position changes, passing the adapter's view
     * map along.
     */
    private IJobOnWheelChangedListener onWheelChangedListener = new IJobOnWheelChangedListener() {
        @Override
        public void onChanged(JobWheelView wheel, int oldValue, int newValue) {
            updateShowItems(adapter.map, newValue);
        }
    };

    public JobStaffScaleDialog(@NonNull Context context) {
        super(context, R.style.zpb_settle_in_job_dialog_common);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_settle_in_staff_scale_dialog);
        Window window = getWindow();
        // Anchors the dialog to the bottom edge and stretches it to screen width with zero x/y
        // offsets; this runs after setContentView so the window attributes apply to the inflated
        // layout.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.x = 0;
            params.y = 0;
            window.setAttributes(params);
        }
        initView();
        initListener();
        ZpTrace.build(this, "b_enter_information_staff_scale_choose_view", ZPB_ENTER_INFORMATION).trace();
    }

    private void initView() {
        alertTitleView = findViewById(R.id.zpb_settle_in_staff_title_view);
        alertTitleView.setSuperTitleTv(getContext().getResources().getString(R.string.zpb_settle_in_people_hint));
        jwvCompanyScale = findViewById(R.id.jwv_company_scale);
        jwvCompanyScale.setViewAdapter(adapter);
        jwvCompanyScale.addChangingListener(onWheelChangedListener);

        // Applies a position stored by updateCompanyScaleData before onCreate, but only if it fits
        // the loaded data; otherwise the wheel keeps its default position.
        if (selectIndex >= 0 && selectIndex < adapter.getItemsCount()) {
            jwvCompanyScale.setCurrentItem(selectIndex);
        }
    }

    private void initListener() {
        alertTitleView.setTitleCancelClickListener(v -> {
            ZpTrace.build(this, "b_enter_information_staff_scale_cancel_click", ZPB_ENTER_INFORMATION).trace();
            dismiss();
        });

        alertTitleView.setTitleSaveClickListener(v -> {
            ZpTrace.build(this, "b_enter_information_staff_scale_save_click", ZPB_ENTER_INFORMATION).trace();
            // getData returns null for an empty list or an out-of-range position, so the listener
            // can receive null.
            JobStaffScaleItemVo item = adapter.getData(jwvCompanyScale.getCurrentItem());
            if (onSelectCompanyScaleListener != null) {
                onSelectCompanyScaleListener.onSelectCompanyScale(item);
            }
            dismiss();
        });
    }

    /**
     * Replaces the options and selects the given position. If the views already exist, the wheel
     * moves at once and falls back to 0 when the index is outside the data; for example, index 7
     * with 5 items selects item 0. If the views don't exist yet, initView applies the stored index
     * later. A null or empty list leaves the previous options in place, because
     * setCompanyScaleData ignores it.
     */
    public void updateCompanyScaleData(ArrayList<JobStaffScaleItemVo> data, int selectIndex) {
        if (adapter != null) {
            adapter.setCompanyScaleData(data);
            this.selectIndex = selectIndex;
            if (jwvCompanyScale != null) {
                jwvCompanyScale.setCurrentItem(
                        selectIndex < 0 || selectIndex >= adapter.getItemsCount() ? 0 : selectIndex);
            }
        }
    }

    /**
     * Restyles the centre row and the two rows on each side, taking the centre from the wheel's
     * current item.
     */
    private void updateShowItems(final Map<Integer, TextView> map, int index) {
        int currentItem = jwvCompanyScale.getCurrentItem();
        updateItem(map, currentItem, currentItem);
        updateItem(map, currentItem - 1, currentItem);
        updateItem(map, currentItem + 1, currentItem);
        updateItem(map, currentItem - 2, currentItem);
        updateItem(map, currentItem + 2, currentItem);
    }

    private void updateItem(final Map<Integer, TextView> map, int index, int currentItem) {
        // Rows outside the data range, such as -1 and -2 around the first item, are skipped; a row
        // not rendered yet gives a null TextView, which updateItemStyle ignores.
        if (index < 0 || index >= adapter.getItemsCount()) {
            return;
        }
        updateItemStyle(map.get(index), index, currentItem);
    }

    private void updateItemStyle(TextView item, int index ,int currentItem) {
        if (item == null) {
            return;
        }
        // Style depends on the distance from the centre: 0 gets the largest, bold, primary-colour
        // text, 1 a medium grey, and 2 the smallest, light colour; rows farther away keep whatever
        // style they had.
        switch (Math.abs(currentItem - index)) {
            case 0:
                item.setTextSize(ScreenUtils.dp2px(8.0f));
                item.setTextColor(item.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                item.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 1:
                item.setTextSize(ScreenUtils.dp2px(7.0f));
                item.setTextColor(Color.parseColor("#555555"));
                item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                item.setTextSize(ScreenUtils.dp2px(6.0f));
                item.setTextColor(item.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color));
                item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }

    /**
     * Wheel adapter over the options list; its map remembers the TextView last rendered for each
     * index so the dialog can restyle neighbouring rows without re-rendering them.
     */
    private class CompanyScalePickerAdapter extends AbstractWheelAdapter {
        ArrayList<JobStaffScaleItemVo> companyScaleList = new ArrayList<>();
        protected Map<Integer, TextView> map = new HashMap<>();

        @Override
        public int getItemsCount() {
            return ArrayUtils.getSize(companyScaleList);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            // A recycled view is reused and only a missing one is inflated; the item layout's root
            // must be a TextView because it is cast directly.
            if (convertView == null) {
                convertView = LayoutInflater.from(JobStaffScaleDialog.this.getContext()).inflate(R.layout.zpb_settle_in_staff_scale_item, parent, false);
            }
            TextView textView = (TextView) convertView;
            // Recording the view before updateShowItems lets the newly rendered row be styled
            // together with its neighbours.
            map.put(index, textView);
            // 更新字体
            updateShowItems(map, index);

            if (companyScaleList != null && companyScaleList.size() > 0 && index < companyScaleList.size()) {
                textView.setText(companyScaleList.get(index).getData());
            }
            return convertView;
        }

        public void setCompanyScaleData(ArrayList<JobStaffScaleItemVo> data) {
            // Null or empty input is ignored and the old list kept; otherwise the list is replaced
            // and the view map cleared, so TextViews from the old data are not restyled.
            if (data != null && data.size() > 0) {
                companyScaleList.clear();
                companyScaleList.addAll(data);
                map.clear();
            }
        }


        public JobStaffScaleItemVo getData(int index) {
            if (ArrayUtils.isEmpty(companyScaleList) || index < 0 || index >= companyScaleList.size()) {
                return null;
            }
            return companyScaleList.get(index);
        }
    }

    public void setOnSelectCompanyScaleListener(OnSelectCompanyScaleListener onSelectCompanyScaleListener) {
        this.onSelectCompanyScaleListener = onSelectCompanyScaleListener;
    }

    @Override
    public String getTracePageName() {
        // The trace page name is derived by PageInfo from the context and this dialog.
        PageInfo pageInfo = new PageInfo(getContext(), this);
        return pageInfo.toPageInfoName();
    }

    public interface OnSelectCompanyScaleListener {
        void onSelectCompanyScale(JobStaffScaleItemVo item);
    }
}
