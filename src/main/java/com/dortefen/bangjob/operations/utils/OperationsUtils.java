/*
 * Returns the first value of a named query parameter from a URL string. getParamFromRul takes the
 * text after the first '?' and passes it to getParamsMap. getParamsMap splits that text on '&' and
 * '=' into a map from each key to all of its decoded values, in the order they appear. A null or
 * empty URL, a URL with no '?', an absent key, or any exception while parsing all give null, and
 * an exception is also logged.
 */
package com.dortefen.bangjob.operations.utils;

import com.dortefen.bangjob.permission.LogProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class OperationsUtils {

    /**
     * Repeated keys keep their arrival order, so for "x?id=5&id=7" with key "id" the stored array
     * is {"5","7"} and "5" is returned.
     */
    public static String getParamFromRul(String url, String key) {
        try {
            if (url == null || url.length() == 0) {
                return null;
            }

            int ind = url.indexOf('?');
            if (ind == -1) {
                return null;
            }

            // Skips the '?' itself; a URL that ends in '?' gives an empty query, which yields an
            // empty map and then null.
            ind++;
            String query = url.substring(ind, url.length());
            Map<String, String[]> paramsMap = getParamsMap(query, "utf-8");
            String[] arr = paramsMap.get(key);
            if (arr == null || arr.length == 0) {
                return null;
            }
            return arr[0];
        } catch (Exception e) {
            LogProxy.e("Operations", "parse url fail ", e);
        }
        return null;
    }

    /**
     * A pair with no value maps to an empty string, so "a&a=1" stores {"", "1"} under "a".
     */
    private static Map<String, String[]> getParamsMap(String query, String enc) {

        Map<String, String[]> params = new HashMap<String, String[]>();
        if (query != null && query.length() > 0) {
            int ind = 0;
            int ix;
            do {
                String pair;
                // When no '&' remains, indexOf gives -1 and ix becomes 0, so this pass handles the
                // last pair and the loop condition then ends the loop.
                ix = query.indexOf('&', ind) + 1; // index just after the next '&'
                if (ix > 0) { // pair founded
                    pair = query.substring(ind, ix - 1);
                    ind = ix; // continue searching after the found '&'
                } else { // pair not found
                    pair = query.substring(ind);
                }
                // split drops trailing empty parts, so "a=" gives one element and an empty value;
                // "a=b=c" keeps only "b"; an empty pair from "&&" is stored under the key "".
                String[] arr = pair.split("=");
                String key = arr[0];
                String val = (arr.length == 1) ? "" : arr[1];
                try {
                    // A malformed percent escape throws IllegalArgumentException, which is not
                    // caught here; it reaches the catch in getParamFromRul, and that call returns
                    // null.
                    val = URLDecoder.decode(val, enc);
                } catch (UnsupportedEncodingException eu1) {
                    // OK
                }

                String[] elm;
                // A duplicate key gets a new array that is one element longer, with the old values
                // copied in front.
                if (!params.containsKey(key)) {
                    elm = new String[]{val};
                } else {
                    String[] elmOld = params.get(key);
                    int elmCnt = elmOld.length;
                    elm = new String[elmCnt + 1];
                    System.arraycopy(elmOld, 0, elm, 0, elmCnt);
                    elm[elmCnt] = val;
                }
                params.put(key, elm);
            }
            while (ix > 0);
        }
        return params;
    }

}
