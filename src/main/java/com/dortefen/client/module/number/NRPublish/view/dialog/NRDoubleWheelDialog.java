/*
 * Shows a bottom sheet with two linked wheel pickers for a range and writes the chosen values back
 * into the given DoubleWheelVo. The constructor sets the layout, styles the sheet and then calls
 * initView. initView wires the title bar, adapters and scroll listeners, then setWheelDefPosition
 * places both wheels from each side's current or default value via getDefIndex. While the wheels
 * move, two position fields record the latest indices, and each listener pulls the other wheel
 * along when the left index would pass the right one. Confirm turns those indices into dataValue
 * strings, stores them as currValue and hands the same object to the listener.
 */
package com.dortefen.client.module.number.NRPublish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.bean.common.DoubleWheelVo;
import com.dortefen.client.module.number.NRPublish.bean.common.WheelPickDataVo;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.adapter.PublishWheelViewAdapter;
import com.dortefen.client.module.number.publish.view.dialog.RxBottomSheetDialog;
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView;
import com.dortefen.client.module.number.publish.view.widgets.wheelview.PublishWheelView;

import java.io.Serializable;
import java.util.List;

public class NRDoubleWheelDialog extends RxBottomSheetDialog implements Serializable, ITracePage {

    public static final String TAG = NRDoubleWheelDialog.class.getSimpleName();
    private Context mContext;
    private DoubleWheelVo mPickVo;

    private DialogTitleView titleView;
    private TextView tvLeftTitle;
    private TextView tvRightTitle;
    private PublishWheelView leftWheel;
    private PublishWheelView rightWheel;
    /**
     * Fallback index for both wheels when getDefIndex finds no match on either side.
     */
    private int wheelDefIndex = 2;
    /**
     * Sentinel that getDefIndex returns when there is no match; setWheelDefPosition compares
     * against it and never passes it to a wheel.
     */
    private int wheelNotSelectIndex = -1;
    private NRDoubleWheelDialogConfirmListener mModuleCallback;
    /**
     * Latest indices reported by the changing listeners. Both start at 0, and confirm reads these
     * fields rather than querying the wheels.
     */
    private int mSelectedFirstPosition;
    private int mSelectedSecondPosition;

    /**
     * Receives the same DoubleWheelVo that was passed to the constructor, after both of its
     * currValue fields have been updated.
     */
    public interface NRDoubleWheelDialogConfirmListener {
        //模块回调
        void confirm(DoubleWheelVo vo);
    }

    /**
     * The layout must be set before initView, because initView looks up every view from it.
     */
    public NRDoubleWheelDialog(Context context, DoubleWheelVo pickVo, NRDoubleWheelDialogConfirmListener cb) {
        super(context, R.style.cm_number_publish_dialog);
        this.mContext = context;
        this.mPickVo = pickVo;
        this.mModuleCallback = cb;
        setContentView(R.layout.cm_number_dialog_nr_doublewheel_limit_selection);
        setRadiusBg();
        initView();
    }

    public void initView() {
        titleView = findViewById(R.id.cm_number_title_container);
        tvLeftTitle = findViewById(R.id.tv_left_title);
        tvRightTitle = findViewById(R.id.tv_right_title);
        leftWheel = findViewById(R.id.left_wheel);
        rightWheel = findViewById(R.id.right_wheel);

        // Without a picker object, or without data for either side, nothing below is wired: no
        // title, no listeners, no adapters.
        if (mPickVo != null && mPickVo.getLeftData() != null && mPickVo.getRightData() != null) {
            //设置标题内容
            if (titleView != null) {
                if (mPickVo != null && !TextUtils.isEmpty(mPickVo.getTitle())) {
                    titleView.setTitleTv(mPickVo.getTitle());
                }
            }

            //titleView设置监听,包含取消、确认事件
            titleView.setCancelListener(view -> dismiss());
            titleView.setConfirmListener(view -> {
                List<PublishActionListVo> leftList = mPickVo.getLeftData().list;
                List<PublishActionListVo> rightList = mPickVo.getRightData().list;

                String currLeftValue = "";
                // A missing list or an index past its end yields an empty string instead of an
                // exception, so that side's currValue is cleared.
                if (leftList != null && mSelectedFirstPosition < leftList.size()) {
                    currLeftValue = leftList.get(mSelectedFirstPosition).dataValue;
                }
                String currRightValue = "";
                if (rightList != null && mSelectedSecondPosition < rightList.size()) {
                    currRightValue = rightList.get(mSelectedSecondPosition).dataValue;
                }
                mPickVo.getLeftData().currValue = currLeftValue;
                mPickVo.getRightData().currValue = currRightValue;

                // The callback is optional; the values are already written into mPickVo before it
                // runs, so they are kept even when no listener was given.
                if (mModuleCallback != null) {
                    mModuleCallback.confirm(mPickVo);
                }

                dismiss();
            });


            // An empty side title clears its label and sets it to GONE rather than leaving it
            // visible with no text.
            if (TextUtils.isEmpty(mPickVo.getLeftData().title)) {
                tvLeftTitle.setText("");
                tvLeftTitle.setVisibility(View.GONE);
            } else {
                tvLeftTitle.setText(mPickVo.getLeftData().title);
                tvLeftTitle.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(mPickVo.getRightData().title)) {
                tvRightTitle.setText("");
                tvRightTitle.setVisibility(View.GONE);
            } else {
                tvRightTitle.setText(mPickVo.getRightData().title);
                tvRightTitle.setVisibility(View.VISIBLE);
            }

            leftWheel.setViewAdapter(new PublishWheelViewAdapter(mContext, mPickVo.getLeftData().list, leftWheel));
            leftWheel.setVisibleItems(5);
            rightWheel.setViewAdapter(new PublishWheelViewAdapter(mContext, mPickVo.getRightData().list, rightWheel));

            //轮滚中监听,若左滚轮位置>右滚轮位置,则设置右滚轮跟着左滚轮动;若左滚轮位置<右滚轮位置,则设置左滚轮跟着右滚轮动;
            leftWheel.addChangingListener((wheel, oldValue, newValue) -> {
                mSelectedFirstPosition = newValue;
                refreshSelectItemColor(wheel, newValue);
                boolean result = compareLeftRightValue(mSelectedFirstPosition, mSelectedSecondPosition);
                if (!result) {
                    rightWheel.setCurrentItem(mSelectedFirstPosition);
                }
            });

            rightWheel.addChangingListener((wheel, oldValue, newValue) -> {
                mSelectedSecondPosition = newValue;
                refreshSelectItemColor(wheel, newValue);

                boolean result = compareLeftRightValue(mSelectedFirstPosition, mSelectedSecondPosition);
                if (!result) {
                    leftWheel.setCurrentItem(mSelectedSecondPosition);
                }

            });

            // Runs after both listeners are attached, so any change events caused by the initial
            // placement go through the same linking and highlighting code.
            setWheelDefPosition();
        }
    }

    /**
     * Picks the initial positions. When both sides match, each wheel gets its own index. When only
     * one side matches, both wheels get that index; for example, a left match at 3 with no right
     * match puts both at 3, keeping left ≤ right. When neither matches, both get wheelDefIndex.
     */
    private void setWheelDefPosition() {
        int leftIndex = getDefIndex(mPickVo.getLeftData());
        int rightIndex = getDefIndex(mPickVo.getRightData());
        boolean isLeftDefSelect = leftIndex != wheelNotSelectIndex;
        boolean isRightDefSelect = rightIndex != wheelNotSelectIndex;

        if (isLeftDefSelect && isRightDefSelect) {
            //左右都有默认值
            leftWheel.setCurrentItem(leftIndex);
            rightWheel.setCurrentItem(rightIndex);
        } else if (isLeftDefSelect || isRightDefSelect) {
            //有一个有有默认值
            int defaultIndex = isLeftDefSelect ? leftIndex : rightIndex;
            leftWheel.setCurrentItem(defaultIndex);
            rightWheel.setCurrentItem(defaultIndex);
        } else {
            //左右都没有默认值;设置大概中间位置;
            leftWheel.setCurrentItem(wheelDefIndex);
            rightWheel.setCurrentItem(wheelDefIndex);
        }
    }

    /**
     * Resets every row of the wheel's adapter to unselected, then marks only the new index, so
     * exactly one row carries the selected style. The cast relies on the adapter set in initView.
     */
    private void refreshSelectItemColor(PublishWheelView wheel, int newValue) {
        PublishWheelViewAdapter adapter = (PublishWheelViewAdapter) wheel.getViewAdapter();
        adapter.initAllToUnSelect();
        adapter.selectText(newValue, true);
    }

    /**
     * Makes the Material bottom sheet container transparent and non-hideable, so it cannot be
     * swiped into the hidden state. If the container is not found, nothing changes.
     */
    public void setRadiusBg() {
        View bottomSheet = this.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setHideable(false);
        }
    }


    /**
     * Returns the index of the first entry whose dataValue equals currValue, or defaultValue when
     * currValue is empty. It returns -1 for a null object, a null or empty list, or no match.
     * Example: values "a","b","c", an empty currValue and defaultValue "b" give 1.
     */
    public int getDefIndex(WheelPickDataVo vo) {
        int defIndex = wheelNotSelectIndex;
        if (vo == null) {
            return wheelNotSelectIndex;
        }
        String defValue = TextUtils.isEmpty(vo.currValue) ? vo.defaultValue : vo.currValue;
        List<PublishActionListVo> list = vo.list;
        if (list == null || list.size() <= 0) {
            return defIndex;
        }

        for (int i = 0; i < list.size(); i++) {
            PublishActionListVo aVo = list.get(i);
            String currValue = aVo.dataValue;
            if (TextUtils.equals(currValue, defValue)) {
                return i;
            }
        }
        return defIndex;
    }

    /**
     * Trace page name, built from the dialog's context and this dialog.
     */
    @Override
    public String getTracePageName() {
        return new PageInfo(context, this).toPageInfoName();
    }


    /**
     * True when the left index is at most the right one; equal positions count as valid.
     */
    private boolean compareLeftRightValue(int firSelectPosition, int secSelectPosition) {
        if (firSelectPosition <= secSelectPosition) {
            return true;
        }
        return false;
    }
}
