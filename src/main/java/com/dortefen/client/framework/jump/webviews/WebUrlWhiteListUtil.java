/*
 * Holds two separate URL checks in a single enum instance. The static isBlockUrl lets javascript:
 * and about: through and blocks any other scheme except http and https. For all remaining URLs it
 * extracts and normalizes the host, checks its characters, and matches it against the domain list
 * in the "SCAN_CFG" preference JSON or the built-in defaults. The instance methods delegate to a
 * replaceable strategy: an exact-host set by default, or noneCheckStrategy, which accepts
 * everything. Passing null to setCheckStrategy restores the default.
 */
package com.dortefen.client.framework.jump.webviews;

import android.net.Uri;
import android.text.TextUtils;

import com.dortefen.client.framework.utils.sp.SpManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public enum  WebUrlWhiteListUtil{

    INSTANCE;

    /**
     * 默认白名单域名（当本地没有缓存的配置时使用）
     */
    private static final String[] DEF_WHITE_DOMAINS = {
            "58.com",
            "oblalor.com",
            "chinahr.com",
            "58supin.com",
            "58cdn.com.cn",
    };

    /**
     * 当前WebView需要拦截的白名单Url检测类
     */
    private WhiteListCheckStrategy mCheckStrategy;

    /**
     * 当前的检测策略一直默认的(用于初始化)
     */
    private WhiteListCheckStrategy mDefCheckStrategy;

    /**
     * 不作检测的策略（全部合法）
     */
    public static WhiteListCheckStrategy noneCheckStrategy = new WhiteListCheckStrategy() {
        @Override
        public void addWhiteUrl(String url) {

        }

        @Override
        public void addWhiteUrls(Collection<String> urls) {

        }

        @Override
        public boolean check(String url) {
            return true;
        }
    };

    /**
     * 判断 URL 是否应该被拦截。
     * 解析失败或其他 scheme（非 http/https/javascript/about）→ 拦截。
     * 无 scheme 的 host 字符串 → 保底提取 host 后再走域名白名单
     * http/https → 提取 host → 域名校验，非法则拦截。
     * javascript: / about: → 不拦截、放行
     */
    public static boolean isBlockUrl(String url) {
        // Null or empty input is not blocked, whereas an unparsable URL is.
        if (TextUtils.isEmpty(url)) return false;

        // Trimming first keeps surrounding whitespace out of the scheme and the extracted host.
        String trimmedUrl = url.trim();

        Uri uri;
        try {
            uri = Uri.parse(trimmedUrl);
        } catch (Exception e) {
            return true; // 解析异常 → 拒绝可疑
        }

        String scheme = uri.getScheme();

        // ===== 1. 协议放行：JavaScript / about =====
        if ("javascript".equalsIgnoreCase(scheme) || "about".equalsIgnoreCase(scheme)) {
            return false;
        }

        String host;

        // ===== 2. http/https → 精确提取 host →检查白名单 =====
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            String authority = uri.getAuthority();
            // Any backslash in the authority blocks the URL before the host is read or compared
            // with the whitelist.
            if (authority != null && authority.indexOf('\\') >= 0) {
                return true; // authority 中含反斜杠 → 拦截
            }
            host = uri.getHost();
        }
        // ===== 3. 其他协议（非 http/https）直接拦截 =====
        else if (!TextUtils.isEmpty(scheme)) {
            return true;
        }
        // ===== 4. 无 scheme → 保底提取 host（适用于 JS 拼接的裸域名/路径） =====
        else {
            // A scheme-less string such as "example.com/path#x" has its host taken by character
            // scanning, giving "example.com".
            host = extractHostLike(trimmedUrl);
        }

        // ===== 5. Host 合法性校验 =====
        String normalizedHost = normalizeHost(host);
        if (TextUtils.isEmpty(normalizedHost)) {
            return true; // 无法提取到有效 host → 拦截
        }
        // 仅允许字母数字、点、连字符，不允许出现路径、参数等非法字符
        if (!normalizedHost.matches("[a-z0-9-]+(\\.[a-z0-9-]+)*")) {
            return true; // 含非法字符 → 拦截
        }

        // ===== 6. 准入判断：host 不在白名单则拦截 =====
        return !isHostInWhiteList(normalizedHost);
    }

    /**
     * 从无 scheme 的 URL 字符串中保守提取 host。
     * <p>
     * 仅做最简单的字符扫描：取第一个 <code>/</code>、<code>?</code>、<code>#</code> 之前的部分。
     * 不尝试解析 userinfo / IPv6 等复杂场景——解析这些结构的任务由后续对 host 的字符合法性校验兜底。
     * <p>
     * 例：<code>example.com/path#x</code> → <code>example.com</code>
     */
    private static String extractHostLike(String formattedUrl) {
        // With no '/', '?' or '#' present, the whole string is treated as the host.
        int end = formattedUrl.length();
        for (int i = 0; i < formattedUrl.length(); i++) {
            char c = formattedUrl.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                end = i;
                break;
            }
        }
        return formattedUrl.substring(0, end);
    }

    /**
     * 从 SpManager 读取扫码白名单配置（key = "SCAN_CFG"）并判断 host 是否在白名单。
     * <p>
     * 配置中 needBlock 为 false 时全部放行；没有白名单列表时回退默认值（DEF_WHITE_DOMAINS）。
     */
    private static boolean isHostInWhiteList(String host) {
        // 1. 读取配置，解析白名单列表
        String json = SpManager.getSP().getString("SCAN_CFG");
        // Malformed JSON leaves needBlock true and domains null, so the built-in defaults apply.
        boolean needBlock = true;
        List<String> domains = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject root = new JSONObject(json);
                needBlock = root.optBoolean("needBlock", true);
                JSONArray jsonArray = root.optJSONArray("whiteDomainList");
                // An empty or missing whiteDomainList counts as absent and falls back to the
                // defaults.
                if (jsonArray != null && jsonArray.length() > 0) {
                    domains = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String d = jsonArray.optString(i);
                        if (!TextUtils.isEmpty(d)) domains.add(d);
                    }
                }
            } catch (Exception e) {
                // 解析异常，保留已解析的内容
            }
        }

        // needBlock false accepts every host that reached this point.
        if (!needBlock) {
            return true;
        }

        if (domains == null) {
            // 没有配置白名单，走默认列表
            domains = Arrays.asList(DEF_WHITE_DOMAINS);
        }

        // 2. 检查 host 是否在白名单中（精确匹配或子域名匹配）
        for (String whiteHost : domains) {
            String normalizedWhiteHost = normalizeHost(whiteHost);
            if (TextUtils.isEmpty(normalizedWhiteHost)) continue;
            // The leading-dot suffix test accepts "m.x.com" for entry "x.com" but rejects
            // "evilx.com".
            if (host.equals(normalizedWhiteHost) || host.endsWith("." + normalizedWhiteHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 规范化 host：去空格、转小写、去首尾多余的点。
     */
    private static String normalizeHost(String host) {
        // Null becomes "", which isBlockUrl treats as blocked.
        if (host == null) return "";
        host = host.trim();
        host = host.toLowerCase(Locale.US);
        // Example: " .A.Com. " trims to ".A.Com.", lowercases to ".a.com.", then loses its end
        // dots to become "a.com".
        while (host.endsWith(".")) {
            host = host.substring(0, host.length() - 1);
        }
        while (host.startsWith(".")) {
            host = host.substring(1);
        }
        return host;
    }


    public static WebUrlWhiteListUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The enum constant is built once, so the same default strategy and its host set last for the
     * whole process.
     */
    private WebUrlWhiteListUtil() {
        mDefCheckStrategy = new DefCheckStrategy();
    }

    public void addWhiteUrl(String url) {
        getCheckStrategy().addWhiteUrl(url);
    }

    public void addWhiteUrls(Collection<String> urls) {
        getCheckStrategy().addWhiteUrls(urls);
    }

    public boolean check(String url) {
        return getCheckStrategy().check(url);
    }

    /**
     * A null custom strategy falls back to the default one.
     */
    private WhiteListCheckStrategy getCheckStrategy() {
        return mCheckStrategy == null ? mDefCheckStrategy : mCheckStrategy;
    }

    public void setCheckStrategy(WhiteListCheckStrategy checkStrategy) {
        mCheckStrategy = checkStrategy;
    }


    /**
     * 检测白名单的策略
     */
    public abstract static class WhiteListCheckStrategy {
        public abstract void addWhiteUrl(String url);

        public abstract void addWhiteUrls(Collection<String> urls);

        public abstract boolean check(String url);
    }

    /**
     * 检测是否包含白名单 默认的检测策略
     */
    private static class DefCheckStrategy extends WhiteListCheckStrategy {

        /**
         * Holds exactly the strings that were added, and check compares only the host part of a
         * URL against them.
         */
        private Set<String> mWhiteUrlSet;

        DefCheckStrategy() {
            mWhiteUrlSet = new HashSet<>();
        }

        @Override
        public void addWhiteUrl(String url) {
            mWhiteUrlSet.add(url);
        }

        @Override
        public void addWhiteUrls(Collection<String> urls) {
            mWhiteUrlSet.addAll(urls);
        }

        @Override
        public boolean check(String url) {
            if (TextUtils.isEmpty(url)) return false;
            String domain = Uri.parse(url).getHost();
            return mWhiteUrlSet.contains(domain);
        }
    }
}
