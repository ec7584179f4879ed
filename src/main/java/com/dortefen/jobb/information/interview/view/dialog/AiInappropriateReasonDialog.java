/*
 * Shows a bottom sheet where the user picks one reason from the enumValues of an InappropriateBean
 * and saves that choice for an info id and delivery id pair. The constructor does all the setup at
 * once: initView wires the layout, then initData preselects the first option, fills the title and
 * binds the options to AiInappropriateReasonAdapter in a three-column grid. The option list is
 * handed to the adapter as is, and onClick later reads back the first item whose isSelected flag
 * is set. Confirm sends that choice as one InfoCaseUpdateBean through AiInterUpdateInfoTask, and
 * the sheet closes once the request ends.
 */
package com.dortefen.jobb.information.interview.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interview.bean.AiInappropriateReasonBean;
import com.dortefen.jobb.information.interview.bean.InfoCaseUpdateBean;
import com.dortefen.jobb.information.interview.task.AiInterUpdateInfoTask;
import com.dortefen.jobb.information.interview.utils.TextViewUtil;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.jobb.information.interview.view.adapter.AiInappropriateReasonAdapter;
import com.dortefen.jobb.information.interview.view.adapter.decoration.GridSpacingItemDecoration;
import com.dortefen.jobb.information.utils.ArrayUtils;
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Collections;

/**
 * AI面试-不合适原因
 */
public class AiInappropriateReasonDialog extends RxBottomSheetDialog implements View.OnClickListener {

    private Context mContext;
    private TextView tvTitle;
    private ImageView ivClose;
    private RecyclerView rvContent;
    private ShapeTextView stvConfirm;
    private String mInfoId;
    private String mDeliverId;
    /**
     * Supplies the title, key, valueType and options; if it is null or has no options, initData
     * dismisses at once.
     */
    private AiInappropriateReasonBean.InappropriateBean mInappropriateBean;
    private AiInappropriateReasonAdapter mAiInappropriateReasonAdapter;

    /**
     * All views and data are set up here, so the bean and both ids must be passed in at
     * construction.
     */
    public AiInappropriateReasonDialog(@NonNull Context context, AiInappropriateReasonBean.InappropriateBean inappropriateBean, String infoId, String deliverId) {
        super(context, R.style.zpb_information_comp_dtl_dialog_editText_bar);
        this.mContext = context;
        this.mInappropriateBean = inappropriateBean;
        this.mInfoId = infoId;
        this.mDeliverId = deliverId;
        initView();
    }

    private void initView() {
        setContentView(R.layout.zpb_information_inappropriate_reason_dialog);
        setRadiusBg();
        setCurrentBottomState(this);
        tvTitle = findViewById(R.id.tv_title);
        ivClose = findViewById(R.id.iv_close);
        rvContent = findViewById(R.id.rv_content);
        stvConfirm = findViewById(R.id.stv_confirm);
        initData();
    }

    private void initData() {
        // With nothing to choose from, the dialog is dismissed before any tracing or binding, so
        // the title and list stay unset.
        if(mInappropriateBean == null || ArrayUtils.isEmpty(mInappropriateBean.enumValues)){
            dismiss();
            return;
        }
        // Logs the show event with the bean key as dialogType; this runs from the constructor, so
        // it is logged before show() is called.
        ZpTrace.build(this, "zp_b_aiinterview_additional_reasons_dialog_show", "zp_b_aiinterview")
                .withEx1(TraceMapJsonUtil.createJsonString("dialogType", mInappropriateBean.key))
                .trace();
        // Preselects the first option so confirm has a value even if the user taps nothing; e.g.
        // with options A, B and C, A is marked and onClick sends A unless another item is selected
        // first in the list.
        if(!mInappropriateBean.enumValues.isEmpty()){
            mInappropriateBean.enumValues.get(0).isSelected = true;
        }

        TextViewUtil.setText(tvTitle, mInappropriateBean.text);
        mAiInappropriateReasonAdapter = new AiInappropriateReasonAdapter(pageInfo(), mContext, mInappropriateBean.enumValues);
        // Three columns with 6dp gaps; the span count of 3 given to the decoration matches the
        // layout manager's.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvContent.addItemDecoration(new GridSpacingItemDecoration(ScreenUtils.dp2px(6), 3));
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(mAiInappropriateReasonAdapter);

        stvConfirm.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_close) {
            ZpTrace.build(this, "zp_b_aiinterview_additional_reasons_X_confirm", "zp_b_aiinterview")
                    .trace();
            dismiss();

        } else if (id == R.id.stv_confirm) {
            // A null bean on confirm just closes the sheet without sending anything.
            if (mInappropriateBean == null) {
                dismiss();
                return;
            }
            // With no options, the click is ignored and the sheet stays open.
            if (!ArrayUtils.notEmpty(mInappropriateBean.enumValues)) {
                return;
            }
            InfoCaseUpdateBean infoCaseUpdateBean = new InfoCaseUpdateBean();
            infoCaseUpdateBean.key = mInappropriateBean.key;
            infoCaseUpdateBean.valueType = mInappropriateBean.valueType;
            // If no item is selected, value stays unset on the update bean and the trace gets an
            // empty confirmValue.
            String confirmValue = "";
            // Only the first selected item counts, because the loop breaks on it; the saved value
            // is that item's type, and the traced text is its desc.
            for(AiInappropriateReasonBean.InappropriateBean.ContentItem item : mInappropriateBean.enumValues){
                if(item.isSelected){
                    infoCaseUpdateBean.value = item.type;
                    confirmValue = item.desc;
                    break;
                }
            }
            ZpTrace.build(this, "zp_b_aiinterview_additional_reasons_dialog_confirm", "zp_b_aiinterview")
                    .withEx1(TraceMapJsonUtil.createJsonString("dialogType", mInappropriateBean.key,
                            "confirmValue", confirmValue))
                    .trace();
            AiInterUpdateInfoTask task = new AiInterUpdateInfoTask(mInfoId, mDeliverId, Collections.singletonList(infoCaseUpdateBean));
            // Results come back on the main thread because both handlers dismiss the dialog.
            // Success and failure both close it; a failure shows a toast first.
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
                            ZPToast.showToast("保存失败，请重试");
                            dismiss();
                        }
                    }));
        }
    }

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
     * Factory that builds the dialog, which runs all setup; the caller still has to call show().
     */
    public static AiInappropriateReasonDialog create(Context context, AiInappropriateReasonBean.InappropriateBean inappropriateBean, String infoId, String deliverId) {
        return new AiInappropriateReasonDialog(context, inappropriateBean, infoId, deliverId);
    }

}
