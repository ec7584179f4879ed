/*
 * Bottom dialog that shows a masked phone number with a reason text and places the call through
 * the resume API. The static show method builds it and makes it non-cancelable, so only its two
 * buttons close it. Exposure and button clicks are traced under the page name it reports as an
 * ITracePage.
 */
package com.dortefen.zpb.resume.call.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.view.dialog.BaseBottomDialog;
import com.dortefen.zpb.resume.support.ResumeApiFactory;

public class CallListPhoneDialog extends BaseBottomDialog implements ITracePage {
    TextView tvTitle;
    TextView tvNum;
    TextView tvContent;
    TextView tvBangExplain;
    Button btnCancel;
    Button btnConfirm;
    TextView tvKeepCall;
    private String secretphone;
    //不符合联系说明
    private String invalidInfo;
    private String url;
    private Context mContext;

    public CallListPhoneDialog(Context context, String secretphone, String invalidInfo, String url) {
        super(context);
        this.mContext = context;
        this.secretphone = secretphone;
        this.invalidInfo = invalidInfo;
        this.url = url;
        // The layout must be set before initView, because its findViewById calls return views from
        // this layout, and initData in turn needs those views assigned.
        setContentView(R.layout.zpb_protect_phone_for_call_list_dialog);
        initView();
        initData();
    }

    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvNum = findViewById(R.id.tv_num);
        tvContent = findViewById(R.id.tv_content);
        tvBangExplain = findViewById(R.id.tv_bang_explain);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
    }

    public void initData() {
        tvNum.setText(secretphone);
        // Tapping the number also starts the call, but unlike the confirm button it leaves the
        // dialog open and records no trace.
        tvNum.setOnClickListener(v -> ResumeApiFactory.getResumeApi().callPhone(mContext, secretphone));
        tvContent.setText(invalidInfo);
        tvBangExplain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvBangExplain.setText("修改主叫号码");
        // The link for changing the calling number shows only when a url was given; its listener
        // is set regardless but cannot fire while the view is GONE.
        tvBangExplain.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        tvBangExplain.setOnClickListener(v -> ZPRouterProvider.INSTANCE.jump(mContext, url));
        btnCancel.setOnClickListener(v -> {
            ZpTrace.build(this, "b_applicantlist_close_click", "zp_b_applicantlist").trace();
            dismiss();
        });
        btnConfirm.setOnClickListener(v -> {
            ResumeApiFactory.getResumeApi().callPhone(mContext, secretphone);
            ZpTrace.build(this, "b_applicantlist_number_click", "zp_b_applicantlist").trace();
            dismiss();
        });
        // The exposure event fires while the dialog is being built, before show() is called.
        ZpTrace.build(this, "b_applicantlist_number_show", "zp_b_applicantlist").trace();
    }

    public static void show(Context context, String secretphone, String invalidInfo, String url) {
        // An empty or null number shows nothing, so no exposure trace is sent either.
        if (TextUtils.isEmpty(secretphone)) {
            return;
        }
        CallListPhoneDialog callListPhoneDialog = new CallListPhoneDialog(context, secretphone, invalidInfo, url);
        // Back presses and outside touches won't close it; cancel or confirm must be used.
        callListPhoneDialog.setCancelable(false);
        callListPhoneDialog.show();
    }

    @Override
    public String getTracePageName() {
        return "zp_b_applicantlist";
    }
}
