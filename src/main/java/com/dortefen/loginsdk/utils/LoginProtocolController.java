package com.dortefen.loginsdk.utils;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.model.ProtocolBean;

import java.util.List;

/**
 * 把宿主配置的协议拼成“同意《协议》”的提示，协议名可点击打开协议页
 */
public class LoginProtocolController {
    public static final int LOGIN_TIPS = 1;
    public static final int REGISTER_TIPS = 2;

    public void parseCompact(Bundle bundle, TextView textView, int source) {
        if (textView == null) {
            return;
        }
        textView.setText(buildText(textView, source));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public CharSequence buildText(TextView textView, int source) {
        SpannableStringBuilder sb = new SpannableStringBuilder(textView.getContext().getString(
                source == REGISTER_TIPS ? R.string.loginsdk_protocol_register_tips : R.string.loginsdk_protocol_login_tips));
        LoginSdk.LoginConfig config = LoginSdk.getConfig();
        List<ProtocolBean> protocols = config == null ? null : config.getProtocols();
        if (protocols != null) {
            for (final ProtocolBean protocol : protocols) {
                if (protocol == null || TextUtils.isEmpty(protocol.protocolName)) {
                    continue;
                }
                int start = sb.length();
                sb.append(protocol.protocolName);
                sb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (!TextUtils.isEmpty(protocol.protocolLink)) {
                            LoginClient.launch(widget.getContext(),
                                    new Request.Builder().setOperate(22).setJumpLoginUrl(protocol.protocolLink).create());
                        }
                    }
                }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }
}
