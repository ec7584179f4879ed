/*
 * Shows a bottom sheet with rule text passed in by the caller, a close icon and a confirm button,
 * both of which simply dismiss it. The constructor sets the layout, styles the sheet, fills the
 * text and attaches the click listeners, in that order. show also records a trace event on each
 * call.
 */
package com.dortefen.client.module.number.NRPublish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.dialog.RxBottomSheetDialog;

public class NRFreePublishRulesDialog extends RxBottomSheetDialog implements ITracePage {
    public static final String TAG = "ContactsTelephoneDialog";

    private Context mContext;
    private TextView tvContent;
    private TextView confirmBtn;
    private ImageView closeImg;

    private String mContentTxt;


    public NRFreePublishRulesDialog(Context context, String contentTxt) {
        super(context, R.style.cm_number_publish_title_style);

        // The layout must be in place before initView and initListener, which look up their views
        // from it.
        setContentView(R.layout.cm_number_publish_free_publish_rules_dialog);

        this.mContext = context;
        this.mContentTxt = contentTxt;
        setRadiusBg();
        initView();
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Makes the Material bottom sheet container transparent and non-hideable so it cannot be
     * swiped away; if the container is not found, nothing changes.
     */
    public void setRadiusBg() {
        View bottomSheet = this.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setHideable(false);
        }
    }


    public void initView() {
        closeImg = findViewById(R.id.cm_number_publish_contacts_close);
        confirmBtn = findViewById(R.id.cm_number_publish_contacts_confirm_btn);

        tvContent = findViewById(R.id.tv_content);
        // An empty text leaves the content view as the layout defines it.
        if (tvContent != null && !TextUtils.isEmpty(mContentTxt)) {
            tvContent.setText(mContentTxt);
        }
    }

    public void initListener() {
        closeImg.setOnClickListener(v -> {
            dismiss();
        });

        confirmBtn.setOnClickListener(v -> {
            dismiss();
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(mContext, this).toPageInfoName();
    }

    @Override
    public void show() {
        super.show();
        // The event is traced after super.show returns, once per show call.
        NRTrace.build(this, "zp_b_publish_homepage_advpop_show", "zp_b_step_publish").trace();
    }
}
