/*
 * Maps integer codes from job and profile data to Chinese display labels; each method returns an
 * empty string for any code it does not list.
 */
package com.dortefen.bangjob.job.utils;

public class JobKeyValueUtil {
    /**
     * 男=1；女=0
     */
    public static String getSex(int key) {
        switch (key) {
            case 1:
                return "男";
            case 0:
                return "女";
        }
        // Any code other than 1 or 0, e.g. 2, falls through to "".
        return "";
    }

    /**
     * 已婚=1；未婚=0
     */
    public static String getMarry(int key) {
        switch (key) {
            case 1:
                return "已婚";
            case 0:
                return "未婚";
        }
        return "";
    }

    /**
     * 0 is part-time and 1 is full-time; note this order differs from getSex and getMarry, where 1
     * is the first label.
     */
    public static String getJobType(int jobtype) {
        switch (jobtype) {
            case 0:
                return "兼职";
            case 1:
                return "全职";
        }
        return "";
    }

    /**
     * -1 means no requirement; codes are not ordered by years, since 5 is fresh graduates and 6 is
     * under one year, so comparing codes numerically does not rank experience.
     */
    public static String getJobExpRequest(int i) {
        switch (i) {
            case -1:
                return "不限";
            case 0:
                return "无经验";
            case 1:
                return "1-3年";
            case 2:
                return "3-5年";
            case 3:
                return "5-10年";
            case 4:
                return "10年以上";
            case 5:
                return "应届生";
            case 6:
                return "1年以下";

        }
        return "";
    }

}
