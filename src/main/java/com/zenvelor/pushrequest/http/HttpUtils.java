/*
 * Static helpers for HTTP requests. They URL-encode form parameters into a body, read the app's
 * version code from PackageManager, check a header value, and flatten a multi-value response
 * header map to one value per name. The cookie getter only logs and returns an empty string.
 */
package com.zenvelor.pushrequest.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenvelor.pushrequest.api.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class HttpUtils {

    private final static String TAG = "HttpUtils";

    private HttpUtils() {

    }

    /**
     * Builds key=value pairs joined by '&' in the map's iteration order, with each side
     * URL-encoded as UTF-8. For example, {a="1 2"} becomes "a=1+2", and a null value gives "a=".
     * The trailing '&' is removed after the loop, and a null or empty map returns null rather than
     * an empty array.
     */
    public static byte[] encodeParameters(Map<String, String> params) {
        byte[] data = null;
        if (params != null && params.size() > 0) {
            String encoderString = null;
            StringBuilder encodedParams = new StringBuilder();
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    encodedParams.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                    encodedParams.append('=');
                    if (entry.getValue() == null) {
                        encodedParams.append("");
                    } else {
                        encodedParams.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                    encodedParams.append('&');
                }
                int length = encodedParams.length();
                if (length > 0) {
                    encodedParams.deleteCharAt(length - 1);
                }
                LogUtils.d(TAG, "encodeParameters = " + encodedParams);
                encoderString = encodedParams.toString();
                data = encoderString.getBytes("UTF-8");
            }
            catch (UnsupportedEncodingException uee) {
                throw new RuntimeException("Encoding not supported: UTF-8", uee);
            }
        }
        return data;
    }

    public static String getCookieStr() {
        String sCookie = "";
        LogUtils.d(TAG, "-->getCookieStr(), cookie=" + sCookie);
        return sCookie;
    }

    /**
     * Any lookup failure is printed and yields null, which getVersionCode turns into its default.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * Returns 1 when the context is null or the package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        if (context == null) {
            return 1;
        }
        int versionCode = 1;
        PackageInfo pi = getPackageInfo(context);
        if (pi != null)
            versionCode = pi.versionCode;
        return versionCode;
    }

    /**
     * The key is looked up with the map's own key equality, and the value must equal one list
     * entry exactly. A null map or a missing key gives false.
     */
    public static boolean hasHeader(
            Map<String, List<String>> headers, String key, String v) {
        if (headers != null) {
            List<String> values = headers.get(key);
            if (values != null) {
                return values.contains(v);
            }
        }
        return false;
    }

    public static Hashtable<String, String> parserResponseHeader(
            Map<String, List<String>> headers) {
        return parserResponseHeader(headers, null);
    }

    /**
     * Keeps only the first value of each header and skips entries whose key or first value is
     * null, which Hashtable could not store. A header named X-Server-Ip, matched
     * case-insensitively, is also copied into props under "svr_ip". A null or empty map returns
     * null.
     */
    public static Hashtable<String, String> parserResponseHeader(
            Map<String, List<String>> headers, Properties props) {
        Hashtable<String, String> respHeader = null;
        if (headers != null && headers.size() > 0) {
            respHeader = new Hashtable<String, String>(headers.size());
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                String key = entry.getKey();
                String value = null;
                List<String> values = entry.getValue();
                if (values != null && values.size() > 0)  {
                    value = values.get(0);
                }
                if (key != null && value != null) {
                    respHeader.put(key, value);
                    if (props != null && key.equalsIgnoreCase("X-Server-Ip")) {
                        props.put("svr_ip", value);
                    }
                }
            }
        }
        return respHeader;
    }

}
