package com.dortefen.client.framework.user.login.wuba;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.utils.OpenSystemBrowserUtils;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录/注册页的协议链接：《使用协议》《个人信息保护政策》《登录政策》在系统浏览器中打开
 */
public final class ProtocolHelper {

    private static final String TRACE_PROTOCOL_CLICK = "zcm_register_page_protocol_btn_click";

    private ProtocolHelper() {
    }

    /**
     * Links the first 《使用协议》, 《个人信息保护政策》 and 《登录政策》 in the text. Each from value, when
     * not null, is traced with the click of its protocol.
     */
    public static void setLoginSpan(SpannableStringBuilder builder, PageInfo pageInfo, String useFrom,
                                    String privacyFrom, String loginFrom, Context context, int color) {
        IProductFlavorConfig config = ServiceProvider.getService(IProductFlavorConfig.class);
        if (builder == null || config == null) {
            return;
        }
        linkFirst(builder, "《使用协议》", context, pageInfo, useFrom, config.getUseProtocolPage(), color);
        linkFirst(builder, "《个人信息保护政策》", context, pageInfo, privacyFrom, config.getPrivateProtectPage(), color);
        linkFirst(builder, "《登录政策》", context, pageInfo, loginFrom, config.getLoginPolicyPage(), color);
    }

    public static void setProtocolClickableSpan(Context context, PageInfo pageInfo, String from, String url,
                                                int color, SpannableStringBuilder builder, Matcher matcher) {
        setClickableSpan(context, url, color, builder, matcher, view -> openProtocol(context, pageInfo, from, url));
    }

    public static void setPrivacyClickableSpan(Context context, PageInfo pageInfo, String from, String url,
                                               int color, SpannableStringBuilder builder, Matcher matcher) {
        setClickableSpan(context, url, color, builder, matcher, view -> openProtocol(context, pageInfo, from, url));
    }

    /**
     * Spans the matcher's current match (find() must have succeeded) in the given colour, without
     * underline; a click goes to the listener.
     */
    public static void setClickableSpan(Context context, String url, int color, SpannableStringBuilder builder,
                                        Matcher matcher, View.OnClickListener listener) {
        if (builder == null || matcher == null || TextUtils.isEmpty(url)) {
            return;
        }
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void linkFirst(SpannableStringBuilder builder, String title, Context context, PageInfo pageInfo,
                                  String from, String url, int color) {
        Matcher matcher = Pattern.compile(Pattern.quote(title)).matcher(builder);
        if (matcher.find()) {
            setClickableSpan(context, url, color, builder, matcher, view -> openProtocol(context, pageInfo, from, url));
        }
    }

    private static void openProtocol(Context context, PageInfo pageInfo, String from, String url) {
        OpenSystemBrowserUtils.openSystemBrowser(context, url);
        if (from != null) {
            ZCMTrace.trace(pageInfo, TRACE_PROTOCOL_CLICK, from);
        }
    }
}
