/*
 * Shows a bottom sheet with a phone number and, on confirm, reports the click, fires a background
 * request for the delivery, opens a mark-report route, starts dialing and closes. The constructor
 * binds and fills the views from a PhoneBean, show() then pins the window to the bottom at full
 * width, and onClick handles the two exits. Callers learn how the sheet closed through
 * asDismissObservable: true after confirm, false after the close icon, each followed by
 * completion.
 */
package com.dortefen.jobb.information.interview.view.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interview.task.AiCallResumeMobile;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.json.JSONException;
import org.json.JSONObject;

public class AiResumePhoneBottomDialog extends RxBottomSheetDialog implements View.OnClickListener {

    private Context mContext;
    private final String deliverId;
    private ShapeTextView btnConfirm;
    private TextView tvPhoneNumber;
    private ImageView ivClose;
    private ShapeTextView tvExpirationPeriodReminder;
    private String mPhoneNumber;
    private String mSource;
    /**
     * Receives one outcome from onClick and then completes, so any later emission is dropped. Only
     * the two buttons emit into it, so other ways of closing produce no value.
     */
    private PublishSubject<Boolean> mDismissSubject = PublishSubject.create();
    PhoneBean mPhoneBean;

    public static AiResumePhoneBottomDialog create(Context context, PhoneBean phoneBean, String deliverId) {
        return new AiResumePhoneBottomDialog(context, phoneBean, deliverId);
    }

    private TextView mTvDesContent;

    public static class PhoneBean {
        public String phoneNumber;
        public String protectTxt;
        public String addPhoneUrl;
        public String source;
        public String contentTxt;
        /**
         * Stays 0 unless the four-argument constructor gets a non-empty protectTxt. It is only
         * sent in trace payloads.
         */
        public int isSecret = 0;

        public PhoneBean(String phoneNumber, String protectTxt, String addPhoneUrl, String source) {
            this.phoneNumber = phoneNumber;
            this.protectTxt = protectTxt;
            this.addPhoneUrl = addPhoneUrl;
            this.source = source;
            if (!TextUtils.isEmpty(protectTxt)) {
                isSecret = 1;
            }
        }

        public PhoneBean() {
        }

        public PhoneBean(String phoneNumber, String contentTxt, String source) {
            this.contentTxt = contentTxt;
            this.phoneNumber = phoneNumber;
            this.source = source;
        }
    }

    /**
     * A null bean dismisses at once and skips view setup. Otherwise initView must bind the views
     * before initData fills them.
     */
    public AiResumePhoneBottomDialog(Context context, PhoneBean phoneBean, String deliverId) {
        super(context, R.style.zpb_information_comp_dtl_dialog_editText_bar);
        mContext = context;
        this.deliverId = deliverId;
        if (phoneBean == null) {
            dismiss();
            return;
        }
        mPhoneBean = phoneBean;
        mPhoneNumber = phoneBean.phoneNumber;
        mSource = phoneBean.source;
        initView();
        initData();
    }

    private void initView() {
        setContentView(R.layout.zpb_information_ai_phone_show_dialog);
        setRadiusBg();
        setCurrentBottomState(this);
        ivClose = findViewById(R.id.iv_close);
        tvPhoneNumber = findViewById(R.id.tv_phone_number);
        mTvDesContent = findViewById(R.id.tv_des_content);
        btnConfirm = findViewById(R.id.btn_confirm);
        tvExpirationPeriodReminder = findViewById(R.id.tv_expiration_period_reminder);
    }

    private void initData() {
        // The number is shown as given, with no formatting.
        tvPhoneNumber.setText(mPhoneNumber);
        // The add-caller-number prompt replaces the description only when a route to add one
        // exists; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(mPhoneBean.addPhoneUrl)) {
            setCallNumberShow();
        }
        if (!TextUtils.isEmpty(mPhoneBean.protectTxt)) {
            tvExpirationPeriodReminder.setVisibility(View.VISIBLE);
            tvExpirationPeriodReminder.setText(mPhoneBean.protectTxt);
        } else {
            // INVISIBLE rather than GONE keeps the reminder's space, so the layout does not shift
            // when there is no protect text.
            tvExpirationPeriodReminder.setVisibility(View.INVISIBLE);
        }
        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * 添加主叫号码入口
     */
    private void setCallNumberShow() {
        SpannableString spannableString = new SpannableString("未添加主叫号码，请先点击添加");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                WmdaAgent.onViewClick(widget);
                ZPRouterProvider.INSTANCE.jump(getContext(), mPhoneBean.addPhoneUrl);
            }

            @Override
            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link text in the primary color with no underline, overriding the
                // default link look.
                ds.setColor(ContextCompat.getColor(mContext, com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                ds.setUnderlineText(false);
            }
        };
        // Indices 10 to 14 cover the last four characters of the 14-character message, the
        // tap-to-add part. Changing the text means recomputing them.
        spannableString.setSpan(clickableSpan,
                10,
                14,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mTvDesContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDesContent.setText(spannableString);
    }

    public Observable<Boolean> asDismissObservable() {
        // hide() exposes only the observable side, so callers cannot push values into the subject.
        return mDismissSubject.hide();
    }

    private void callResumeMobile() {
        AiCallResumeMobile task = new AiCallResumeMobile(deliverId);
        // The response is ignored and errors are only logged, so dialing goes ahead whatever the
        // request returns.
        addDisposable(task
                .exec()
                .subscribe(response -> {
                }, throwable -> Logger.e(throwable)));
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.btn_confirm) {
            if (mPhoneBean != null) {
                // The click trace carries the source and isSecret, e.g. isSecret 1 when a protect
                // text was shown.
                ZpTrace.build(this, "zp_b_aiinterview_video_mark_alert_suit_call_click", "zp_b_aiinterview")
                        .withEx1(TraceMapJsonUtil.createJsonString("source", mSource, "isSecret", mPhoneBean.isSecret))
                        .trace();
            }
            // Confirm order: trace, background request, report route, dial, then emit true,
            // complete and dismiss.
            callResumeMobile();
            String data = null;
            try {
                data = new JSONObject().put("aiDeliverId", deliverId).toString();
            } catch (JSONException e) {
                Logger.e(e);
            }
            ZPRouterProvider.INSTANCE.jump(getContext(), "zpb://client/zpCallPhoneMarkReport?data=" + data);
            AndroidUtil.call(mPhoneNumber, mContext);
            mDismissSubject.onNext(true);
            mDismissSubject.onComplete();
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            mDismissSubject.onNext(false);
            mDismissSubject.onComplete();
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are set after super.show(), once the window is showing.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Zero decor padding lets the sheet reach both screen edges and the bottom.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setAttributes(params);
                // Outside taps do not close the sheet, leaving the two buttons as the way out.
                setCanceledOnTouchOutside(false);
            }
        }
        if (mPhoneBean != null) {
            // The show trace fires on every call to show().
            ZpTrace.build(this, "zp_b_aiinterview_video_mark_alert_suit_callcard_show", "zp_b_aiinterview")
                    .withEx1(TraceMapJsonUtil.createJsonString("source", mSource, "isSecret", mPhoneBean.isSecret))
                    .trace();
        }
    }
}
