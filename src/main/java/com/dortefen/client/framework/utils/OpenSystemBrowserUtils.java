/*
 * Opens a URL in an external app through an ACTION_VIEW intent, but only after checking its host
 * against a domain allow-list. The list is stored as JSON in SpManager under
 * EXT_BROWSER_WHITE_CFG. openSystemBrowser adds a scheme if one is missing, extracts the host,
 * records a trace event, and then asks isHostAllowed. isHostAllowed gets its entries from
 * loadWhiteList and compares hosts after normalizeHost. A blocked host gets a second trace event
 * and a toast instead of the intent.
 */
package com.dortefen.client.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 带域名白名单管控的外链浏览工具类
 * <p>
 * 控制逻辑：
 * 1. SP 缓存的白名单配置中 "needBlock" 为 false 时，不做限制，所有链接均可打开
 * 2. "whiteDomainList" 中为 "*.*" 时，允许所有外链
 * 3. 白名单中配置的域名，同域名及其所有子域名均放行
 * 4. 配置项为空、解析异常等情况，默认放行
 */
public class OpenSystemBrowserUtils {

    /**
     * 允许所有外链的通配符
     */
    private static final String WILDCARD_ALL = "*.*";
    private static final String SOURCE_DEFAULT = "direct";

    /**
     * 打开系统浏览器（source 默认为 direct），经过域名白名单校验
     *
     * @param context 上下文
     * @param url     目标链接
     */
    public static void openSystemBrowser(Context context, String url) {
        openSystemBrowser(context, url, SOURCE_DEFAULT);
    }

    /**
     * 打开系统浏览器，经过域名白名单校验
     *
     * @param context 上下文
     * @param url     目标链接
     * @param source  调用来源
     */
    public static void openSystemBrowser(Context context, final String url, String source) {
        // A null context or empty URL returns silently, before any trace event.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            String clickUrl;
            //补充协议头
            if (!url.contains("://")) {
                clickUrl = "https://" + url;
            } else {
                clickUrl = url;
            }

            Uri data = Uri.parse(clickUrl);
            // getHost can return null for URLs without an authority part. The empty string then
            // reaches isHostAllowed, which blocks it unless the list is empty or holds the
            // wildcard.
            String host = data.getHost() == null ? "" : data.getHost();

            // 打点，方便后续统计
            ZCMTrace.traceDev("dev_zcm_open_external_browser",
                    host,
                    clickUrl);

            if (!isHostAllowed(host)) {
                ZCMTrace.traceDev("dev_zcm_open_external_browser_block", host, clickUrl);
                ZPToast.showToast("当前" + host + "不支持");
                return;
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(data);
            // If no app can handle the intent, startActivity throws, and the catch below only
            // prints the stack trace.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验目标域名是否在白名单中
     * <p>
     * 规则：
     * - needBlock=false → 放行
     * - whiteDomainList 包含 "*.*" → 放行
     * - 目标域名 == 白名单域名 或 以 .白名单域名 结尾 → 放行
     * - 配置为空 / 配置异常 → 放行（开关兜底）
     * - 其他 → 拦截
     *
     * @param host 目标链接的域名
     * @return true-允许跳转；false-拦截
     */
    private static boolean isHostAllowed(String host) {
        // try catch兜底，异常时默认放行
        List<String> list = loadWhiteList();
        // An empty list covers several cases: a missing config, needBlock set to false, a parse
        // failure, or a list with no non-empty entries. All of them allow the link.
        if (list.isEmpty()) {
            // 未配置或开关关闭（needBlock=false），全部放行
            return true;
        }
        // 配置了通配符则全部放行
        for (String host1 : list) {
            // This compares raw entries, before normalization, so only the exact text "*.*" opens
            // everything.
            if (WILDCARD_ALL.equals(host1)) {
                return true;
            }
        }

        String normalizedHost = normalizeHost(host);
        // With a non-empty list and no wildcard, a link without a host is blocked.
        if (TextUtils.isEmpty(normalizedHost)) {
            return false;
        }

        for (String white : list) {
            String normalizedWhite = normalizeHost(white);
            if (TextUtils.isEmpty(normalizedWhite) || WILDCARD_ALL.equals(normalizedWhite)) {
                continue;
            }

            // An entry like "*.example.com" is cut to example.com, so it matches that domain and
            // every subdomain.
            if (normalizedWhite.startsWith("*.")) {
                normalizedWhite = normalizedWhite.substring(2);
            }

            // With entry example.com, host a.b.example.com passes through the endsWith check.
            // badexample.com fails, because the match needs the leading dot.
            if (normalizedHost.equals(normalizedWhite) || normalizedHost.endsWith("." + normalizedWhite)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> loadWhiteList() {
        List<String> list = new ArrayList<>();
        // Any failure, such as malformed JSON, clears partial results, so the caller sees an empty
        // list and allows the link.
        try {
            String sp = SpManager.getSP().getString("EXT_BROWSER_WHITE_CFG");
            if (TextUtils.isEmpty(sp)) {
                return list;
            }
            JSONObject json = new JSONObject(sp);

            // needBlock defaults to true when absent, so a config holding only whiteDomainList is
            // enforced.
            if (!json.optBoolean("needBlock", true)) {
                return list;
            }

            JSONArray jsonArray = json.optJSONArray("whiteDomainList");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String domain = jsonArray.optString(i);
                    if (!TextUtils.isEmpty(domain)) {
                        list.add(domain);
                    }
                }
            }
        } catch (Exception e) {
            // 解析异常，默认放行
            list.clear();
        }
        return list;
    }

    private static String normalizeHost(String host) {
        if (host == null) {
            return "";
        }
        // Hosts are trimmed and lowercased with Locale.US, so the device locale cannot change the
        // comparison. " Example.COM." becomes "example.com" once the dot loop strips the trailing
        // dot.
        String normalizedHost = host.trim().toLowerCase(Locale.US);
        while (normalizedHost.endsWith(".")) {
            normalizedHost = normalizedHost.substring(0, normalizedHost.length() - 1);
        }
        while (normalizedHost.startsWith(".")) {
            normalizedHost = normalizedHost.substring(1);
        }
        return normalizedHost;
    }
}
