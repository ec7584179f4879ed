/*
 * Presents the result of an AI content check in a bottom sheet that cannot be cancelled, and
 * reports the user's choice. The constructor stores the result, listener and group key before
 * building views, because the click handlers and the show trace read them. The user either
 * continues (onSubmit) or goes back to edit (onModify, which the close icon also uses). The
 * continue button is hidden for result types in the response class's interceptor set. Every button
 * path ends in dismiss(), which emits a close trace event.
 */
package com.dortefen.jobb.audit.view.widgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.utils.JsonUtils;
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog;
import com.dortefen.jobb.audit.vo.AuditAICheckResponseVo;

import java.util.HashMap;
import java.util.Map;

/**
 * AI 校验结果弹窗
 */
public class AuditAiCheckDialog extends RxBottomSheetDialog {
    private ImageView closeImage;
    private TextView titleView;
    private TextView contentView;
    private TextView submitView;
    private TextView modifyView;
    private AuditAICheckResponseVo responseVo;
    /**
     * Sent with every trace event under the contentGroupKey field.
     */
    private String curGroupKey;

    public AuditAiCheckDialog(final Context context, final AuditAICheckResponseVo responseVo, final String curGroupKey, final OnAiCheckClickListener listener) {
        super(context);
        this.responseVo = responseVo;
        this.listener = listener;
        this.curGroupKey = curGroupKey;
        initView();
        initData();
    }

    private void initView() {
        setContentView(R.layout.zpb_audit_dialog_ai_check);
        setRadiusBg();
        // Together with the next line, this stops back presses and outside taps from closing the
        // sheet, so it ends only through a button or the null-result path in initData.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        doEventTrace("zpb_audit_ai_dialog_show");

        closeImage = findViewById(R.id.zpb_audit_close);
        titleView = findViewById(R.id.zpb_audit_ai_check_title);
        contentView = findViewById(R.id.zpb_audit_ai_check_msg);
        submitView = findViewById(R.id.zpb_audit_ai_check_submit);
        modifyView = findViewById(R.id.zpb_audit_ai_check_modify);

        submitView.setOnClickListener(v -> {
            doEventTrace("zpb_audit_ai_dialog_continue_click");
            if (listener != null) {
                listener.onSubmit();
            }

            dismiss();
        });
        modifyView.setOnClickListener(v -> {
            doEventTrace("zpb_audit_ai_dialog_accept_click");
            if (listener != null) {
                listener.onModify(responseVo);
            }
            dismiss();
        });
        // The close icon counts as choosing to modify and passes the same result, but unlike the
        // modify button it records no click event of its own.
        closeImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onModify(responseVo);
            }
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        // Runs on every dismissal, so a continue tap records the continue event followed by this
        // close event.
        doEventTrace("zpb_audit_ai_dialog_click_close");
        super.dismiss();
    }

    private void initData() {
        // A null result closes the dialog at once, from inside the constructor, before any text is
        // set; the close trace then carries a null detail string.
        if (responseVo == null) {
            dismiss();
            return;
        }

        if (TextUtils.isEmpty(responseVo.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(responseVo.title);
        }

        if (TextUtils.isEmpty(responseVo.desc)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(responseVo.desc);
        }
        // Result types in the interceptor set cannot be submitted as they are; only the modify and
        // close actions stay available.
        if (AuditAICheckResponseVo.interceptorSet.contains(responseVo.type)) {
            submitView.setVisibility(View.GONE);
        } else {
            submitView.setVisibility(View.VISIBLE);
        }
    }

    private void doEventTrace(String actionType) {
        // Either value may be null; the map is serialized to JSON and attached as the event's
        // extra field under the enterprise-audit page key.
        Map<String, String> params = new HashMap();
        params.put("contentGroupKey", curGroupKey);
        params.put("checkDetailJsonStr", responseVo != null ? responseVo.checkDetailJsonStr : null);
        ZpTrace.build(this, actionType, "zp_b_enterprise_audit").withEx1(JsonUtils.toJson(params)).trace();
    }


    @Override
    public void setRadiusBg() {
        // Makes the sheet container transparent so the layout's own background shows, and turns
        // off hiding so the sheet cannot be swiped away.
        View bottomSheet = this.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setHideable(false);
        }
    }

    /**
     * Assigned in the constructor; when null, the buttons only dismiss.
     */
    private OnAiCheckClickListener listener;

    public interface OnAiCheckClickListener {
        void onModify(AuditAICheckResponseVo responseVo);

        void onSubmit();
    }
}
