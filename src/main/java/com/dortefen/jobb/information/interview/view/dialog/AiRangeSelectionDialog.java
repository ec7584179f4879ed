/*
 * Shows a bottom sheet with a DoubleWheelView for picking a minimum and a maximum for age or
 * height, then saves the range as one InfoCaseUpdateBean. initData picks the wheel data and unit
 * from the bean key and keeps the generated WheelResult, so onClick can map the wheel positions
 * back to item text. The tv_tight_title view acts as confirm. It checks that the left position is
 * not past the right one, builds a value like left_right and sends it through
 * AiInterUpdateInfoTask. A null bean, or any key other than age or height, dismisses the sheet
 * during construction.
 */
package com.dortefen.jobb.information.interview.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interview.bean.AiInappropriateReasonBean;
import com.dortefen.jobb.information.interview.bean.InfoCaseUpdateBean;
import com.dortefen.jobb.information.interview.task.AiInterUpdateInfoTask;
import com.dortefen.jobb.information.interview.utils.TextViewUtil;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.jobb.information.interview.view.manager.WheelViewDataGeneration;
import com.dortefen.jobb.information.interview.view.widget.DoubleWheelView;
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Collections;

public class AiRangeSelectionDialog extends RxBottomSheetDialog implements View.OnClickListener {
    public static final String TAG = AiRangeSelectionDialog.class.getSimpleName();
    private TextView tvTitle;
    private TextView tvTightTitle;
    private DoubleWheelView doubleView;
    private String mInfoId;
    private String mDeliverId;
    private AiInappropriateReasonBean.InappropriateBean mInappropriateBean;
    /**
     * Set only for the age and height keys; onClick indexes its left and right lists with the
     * wheel's selected positions, so these must be the same lists that were given to bindData.
     */
    WheelViewDataGeneration.WheelResult mWheelResult;

    public AiRangeSelectionDialog(@NonNull Context context, AiInappropriateReasonBean.InappropriateBean inappropriateBean, String infoId, String deliverId) {
        super(context, R.style.zpb_information_comp_dtl_dialog_editText_bar);
        this.mInfoId = infoId;
        this.mDeliverId = deliverId;
        this.mInappropriateBean = inappropriateBean;
        initView();
    }

    private void initView() {
        setContentView(R.layout.zpb_information_ai_range_selection_dialog);
        setRadiusBg();
        setCurrentBottomState(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTightTitle = findViewById(R.id.tv_tight_title);
        doubleView = findViewById(R.id.double_view);
        tvTightTitle.setOnClickListener(this);
        initData();
    }

    /**
     * Runs from the constructor through initView; a null bean is logged and dismisses before any
     * tracing.
     */
    public void initData() {
        if (mInappropriateBean == null) {
            Logger.d(TAG, "mInappropriateBean is null !!!");
            dismiss();
            return;
        }
        ZpTrace.build(this, "zp_b_aiinterview_additional_reasons_dialog_show", "zp_b_aiinterview")
                .withEx1(TraceMapJsonUtil.createJsonString("dialogType", mInappropriateBean.key))
                .trace();

        TextViewUtil.setText(tvTitle, mInappropriateBean.text);

        String rightTitle;
        // The key decides both the data lists and the unit string passed to bindData: 岁 for age,
        // cm for height.
        if (mInappropriateBean.key.equals("age")) {
            rightTitle = "岁";
            mWheelResult = WheelViewDataGeneration.generateAageResult();
        } else if (mInappropriateBean.key.equals("height")) {
            rightTitle = "cm";
            mWheelResult = WheelViewDataGeneration.generateHeightResult();
        } else {
            Logger.d(TAG, "不支持的类型");
            dismiss();
            return;
        }
        // Hands both lists, the unit string and the bean's rangeValue to the wheel.
        doubleView.bindData(mWheelResult.leftDataList, mWheelResult.rightDataList, rightTitle, mInappropriateBean.rangeValue);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.tv_tight_title) {
            if (mInappropriateBean == null) {
                return;
            }
            // Compares wheel indexes, not values; e.g. left index 5 with right index 3 is rejected
            // with a toast and nothing is sent, while equal indexes pass.
            if (doubleView.mSelectedLeftPosition > doubleView.mSelectedRightPosition) {
                // Word for the toast: the age label, the height label, or empty for any other key.
                String title = mInappropriateBean.key.equals("age") ? "年龄" : mInappropriateBean.key.equals("height") ? "身高" : "";
                ZPToast.showToast(title + "最小要求不可大于最大要求哦，请重新选择");
                return;
            }
            // Reads the text of the selected item on each side; these two strings become the saved
            // value.
            String leftItemContent = mWheelResult.leftDataList.get(doubleView.mSelectedLeftPosition).itemContent;
            String rightItemContent = mWheelResult.rightDataList.get(doubleView.mSelectedRightPosition).itemContent;
            InfoCaseUpdateBean infoCaseUpdateBean = new InfoCaseUpdateBean();
            infoCaseUpdateBean.key = mInappropriateBean.key;//age,height
            infoCaseUpdateBean.valueType = mInappropriateBean.valueType;
            // Joins the two item texts with an underscore; e.g. a left of 20 and a right of 35
            // gives 20_35, which is also traced as confirmValue.
            infoCaseUpdateBean.value = String.format("%s_%s", leftItemContent, rightItemContent);
            ZpTrace.build(this, "zp_b_aiinterview_additional_reasons_dialog_confirm", "zp_b_aiinterview")
                    .withEx1(TraceMapJsonUtil.createJsonString("dialogType", mInappropriateBean.key,
                            "confirmValue", infoCaseUpdateBean.value))
                    .trace();

            // Same single-update request as the reason dialog. Success dismisses; failure shows a
            // toast and then dismisses.
            AiInterUpdateInfoTask task = new AiInterUpdateInfoTask(mInfoId, mDeliverId, Collections.singletonList(infoCaseUpdateBean));
            addDisposable(task.exec()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<IBaseResponse<String>>() {
                        @Override
                        public void accept(IBaseResponse<String> stringIBaseResponse) throws Exception {
                            dismiss();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.d(TAG, "update range failed: " + throwable);
                            ZPToast.showToast("保存失败，请重试");
                            dismiss();
                        }
                    }));
        }
    }

    /**
     * Same window setup as the other sheets: bottom gravity, full width, content height, no decor
     * padding, and no cancel on outside taps.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setAttributes(layoutParams);
                this.setCanceledOnTouchOutside(false);
            }
        }
    }

    /**
     * Factory that builds the dialog and runs initData; the caller must still call show().
     */
    public static AiRangeSelectionDialog create(Context context, AiInappropriateReasonBean.InappropriateBean inappropriateBean, String infoId, String deliverId) {
        return new AiRangeSelectionDialog(context, inappropriateBean, infoId, deliverId);
    }
}
