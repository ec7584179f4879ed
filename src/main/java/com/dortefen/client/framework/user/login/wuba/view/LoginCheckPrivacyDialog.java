/*
 * Bottom sheet asking the user to agree to the login protocols before going on. The constructor
 * inflates the layout and fills the text at once. It uses the caller's spannable when that is
 * non-empty; otherwise it builds one from PROTOCOL_TITLE with ProtocolHelper link spans, and
 * LinkMovementMethod makes those spans clickable. The agree and disagree buttons each trace an
 * event, dismiss the sheet and call the listener's onAccept or onDeny, while cancelling traces a
 * close event. show and dismiss act only when DialogUtils allows it for the current context.
 */
package com.dortefen.client.framework.user.login.wuba.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.utils.DialogUtils;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.login.wuba.ProtocolHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

public class LoginCheckPrivacyDialog extends RxBottomSheetDialog implements View.OnClickListener {

    /**
     * Fallback text, used when no protocol title is given; ProtocolHelper.setLoginSpan adds its
     * link spans to it.
     */
    public static final String PROTOCOL_TITLE = "为保护您的合法权益，登录/注册前请仔细阅读并同意以下协议：《使用协议》和《个人信息保护政策》和《登录政策》";
    private SpannableStringBuilder protocolTitle;
    /**
     * May be null; clicks then only trace and dismiss.
     */
    private UserPrivacyDialog.UserProtocolClickListener mListener;
    private IMTextView mContent, mAgreeBtn, mDisAgreeBtn;

    public LoginCheckPrivacyDialog(@NonNull Context context, int themeResId, SpannableStringBuilder protocolTitle, UserPrivacyDialog.UserProtocolClickListener listener) {
        super(context, themeResId);
        this.protocolTitle = protocolTitle;
        mListener = listener;
        // Views are bound here in the constructor, so setTitle, updateBtn and setBtn work before
        // show.
        createView();
    }

    private void createView() {
        setContentView(R.layout.client_framework_dialog_check_privacy);

        mContent = findViewById(R.id.tv_dialog_content);
        mAgreeBtn = findViewById(R.id.tv_dialog_agree_btn);
        mDisAgreeBtn = findViewById(R.id.tv_dialog_disagree_btn);

        mAgreeBtn.setOnClickListener(this);
        mDisAgreeBtn.setOnClickListener(this);

        setProtocolTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Makes the window full size in both directions; it runs after super.onCreate.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Fires on cancel only, not on the button dismissals, so agree, disagree and close each
        // trace a distinct value under the same event.
        setOnCancelListener(dialog -> ZCMTrace.trace(pageInfo(), "zcm_login_agreeremind_clk", "close"));
    }

    protected void setProtocolTitle() {
        // TextUtils.isEmpty treats null and zero length alike, so either one falls back to the
        // default text.
        if (!TextUtils.isEmpty(protocolTitle)) {
            mContent.setText(protocolTitle);
            mContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(PROTOCOL_TITLE);
            ProtocolHelper.setLoginSpan(spannableStringBuilder, pageInfo(), null, null, null, getContext(), Color.parseColor("#030740"));
            mContent.setText(spannableStringBuilder);
            mContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Relies on the movement method set during construction for links to respond. A null or empty
     * value is shown as it is, without the default text.
     */
    public void setTitle(SpannableStringBuilder protocolTitle) {
        this.protocolTitle = protocolTitle;
        mContent.setText(protocolTitle);
    }

    @Override
    public void show() {
        // Traced before the check, so the show event is logged even when the sheet is not shown.
        ZCMTrace.trace(pageInfo(), "zcm_login_agreeremind_show");
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // When the check fails, the sheet is left as it is.
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the click to WMDA auto-tracking before the buttons are handled.
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (R.id.tv_dialog_agree_btn == id) {
            ZCMTrace.trace(pageInfo(), "zcm_login_agreeremind_clk", "agree");
            // Dismissal comes before the callback, so the listener runs after this sheet has been
            // asked to close.
            dismiss();
            if (mListener != null) mListener.onAccept();
        } else if (R.id.tv_dialog_disagree_btn == id) {
            ZCMTrace.trace(pageInfo(), "zcm_login_agreeremind_clk", "disagree");
            dismiss();
            if (mListener != null) mListener.onDeny();
        }
    }

    /**
     * State 4 gives "同意并继续"; any other value gives "同意并登录".
     */
    public void updateBtn(int mLoginState) {
        if (mLoginState == 4) {
            mAgreeBtn.setText("同意并继续");
        } else {
            mAgreeBtn.setText("同意并登录");
        }
    }

    /**
     * Replaces whatever label updateBtn set.
     */
    public void setBtn(String mBtn) {
        mAgreeBtn.setText(mBtn);
    }
}
