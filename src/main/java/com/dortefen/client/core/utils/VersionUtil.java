package com.dortefen.client.core.utils;

public class VersionUtil {

    /**
     * 按点分段比较版本号，如 "3.10.0" 大于 "3.9"；缺少的段按 0，非数字段按 0。
     * v1 大于 v2 返回 1，相等 0，小于 -1
     */
    public static int compare(String v1, String v2) {
        String[] a = v1 == null ? new String[0] : v1.trim().split("\\.");
        String[] b = v2 == null ? new String[0] : v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? NumberUtils.parseLong(a[i]) : 0;
            long y = i < b.length ? NumberUtils.parseLong(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }
}
