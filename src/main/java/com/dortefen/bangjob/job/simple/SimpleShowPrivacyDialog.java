/*
 * Shows a full-screen bottom-sheet consent dialog that lists three agreements as tappable links
 * and records the user's choice. onCreate sizes the window, inflates the layout and turns off
 * cancelling on outside touch. It then calls createView, which binds the three text views and
 * builds the link text. A tap on agree stores the consent flag through AgreePrivacyHelper,
 * dismisses the dialog and calls the listener's clickAgree. A tap on disagree only dismisses and
 * calls clickDisAgree. The listener can be given in the constructor or replaced later with
 * setPrivacyClickListener.
 */
package com.dortefen.bangjob.job.simple;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.utils.DialogUtils;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.user.login.wuba.ProtocolHelper;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleShowPrivacyDialog extends RxBottomSheetDialog implements View.OnClickListener {

    TextView mAgree;

    TextView mDisagree;

    TextView mTvContent;

    private BaseActivity mContext;

    private PrivacyClickListener mPrivacyClickListener;

    public void setPrivacyClickListener(PrivacyClickListener privacyClickListener) {
        mPrivacyClickListener = privacyClickListener;
    }


    public SimpleShowPrivacyDialog(Context context, PrivacyClickListener listener) {
        super(context, R.style.Theme_Design_Light_BottomSheetDialog);

        // The cast means the context must be a BaseActivity, otherwise construction throws
        // ClassCastException; the activity is kept because setProtocolTitle passes it and its
        // pageInfo() to ProtocolHelper.
        mContext = (BaseActivity) context;
        mPrivacyClickListener = listener;

    }

    private void createView() {
        // This must run after setContentView in onCreate, because the views are looked up in the
        // inflated layout; setProtocolTitle also needs mTvContent to be bound before it runs.
        mTvContent = findViewById(R.id.tv_content);
        mDisagree = findViewById(R.id.tv_disagree);
        mAgree = findViewById(R.id.tv_agree);
        mDisagree.setOnClickListener(this);
        mAgree.setOnClickListener(this);

        setProtocolTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_simple_privacy);
        // Tapping outside the sheet does not close it, so the user makes the choice through the
        // two buttons.
        setCanceledOnTouchOutside(false);

        createView();
    }

    /**
     * 设置协议填写
     */
    protected void setProtocolTitle() {
        // Each bracketed title below is searched for in this exact text; if a title is edited here
        // but not in its pattern, find() fails and that title stays as plain text with no link.
        String text = "为保护您的合法权益，登录/注册前请仔细阅读并同意以下协议：《使用协议》和《个人信息保护政策》和《登录政策》";
        SpannableStringBuilder protocolStyle = new SpannableStringBuilder(text);
        Matcher agreementServiceMatcher = Pattern.compile("《使用协议》").matcher(protocolStyle);
        if (agreementServiceMatcher.find()) {
            // The matcher is handed over while it is positioned on its match, together with the
            // builder, the target page from the flavor config and the link color; the login policy
            // goes through the same setProtocolClickableSpan, while the personal information
            // policy uses setPrivacyClickableSpan.
            ProtocolHelper.setProtocolClickableSpan(mContext, mContext.pageInfo(), null,
                    ServiceProvider.getService(IProductFlavorConfig.class).getUseProtocolPage(),
                    Color.parseColor("#09D57E"), protocolStyle, agreementServiceMatcher);
        }

        Matcher privacyMatcher = Pattern.compile("《个人信息保护政策》").matcher(protocolStyle);
        if (privacyMatcher.find()) {
            ProtocolHelper.setPrivacyClickableSpan(mContext, mContext.pageInfo(), null,
                    ServiceProvider.getService(IProductFlavorConfig.class).getPrivateProtectPage(),
                    Color.parseColor("#09D57E"), protocolStyle, privacyMatcher);
        }

        Matcher loginPolicyMatcher = Pattern.compile("《登录政策》").matcher(protocolStyle);
        if (loginPolicyMatcher.find()) {
            ProtocolHelper.setProtocolClickableSpan(mContext, mContext.pageInfo(), null,
                    ServiceProvider.getService(IProductFlavorConfig.class).getLoginPolicyPage(),
                    Color.parseColor("#09D57E"), protocolStyle, loginPolicyMatcher);
        }

        mTvContent.setText(protocolStyle);
        // LinkMovementMethod makes clickable spans in a TextView respond to taps; without it the
        // links are drawn but do nothing.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void show() {
        // Showing is skipped when DialogUtils rejects the current context.
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Dismiss uses the same check, so when the check fails the dialog stays open, although
        // onClick still goes on to notify the listener.
        if (DialogUtils.checkDialogCanShow(getContext())) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);

        if (v.getId() == R.id.tv_agree) {
            // The consent flag is set before the dialog is dismissed and before the callback runs,
            // so clickAgree can already read it as agreed.
            AgreePrivacyHelper.setAgreePrivacy(true);
            dismiss();
            if (mPrivacyClickListener != null) {
                mPrivacyClickListener.clickAgree();
            }
        } else if (v.getId() == R.id.tv_disagree) {
            // Disagree leaves the stored consent flag unchanged.
            dismiss();
            if (mPrivacyClickListener != null) {
                mPrivacyClickListener.clickDisAgree();
            }
        }
    }

    public interface PrivacyClickListener {
        void clickAgree();

        void clickDisAgree();
    }
}
