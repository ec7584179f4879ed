package com.dortefen.bangjob.common.im.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;

import java.security.MessageDigest;
import java.util.List;

/**
 * IM 通用工具：用户id判断、尺寸换算、摘要
 */
public class CommTools {

    public static boolean isUidEmpty(String uid) {
        return TextUtils.isEmpty(uid) || "0".equals(uid) || "null".equalsIgnoreCase(uid);
    }

    /**
     * 纯数字串
     */
    public static boolean isNumbers(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * im 的用户id（mb）为非0的数字串
     */
    public static boolean isMbUid(String uid) {
        return !isUidEmpty(uid) && isNumbers(uid);
    }

    /**
     * 旧的加密用户id（eb）：非空且不是 mb
     */
    public static boolean isOldEb(String uid) {
        return !isUidEmpty(uid) && !isMbUid(uid);
    }

    /**
     * 会话对方是否为可展示的 mb 用户
     */
    public static boolean doCheckTalkMB(String uid) {
        return isMbUid(uid);
    }

    /**
     * 智能客服账号：不在数字 mb 之列的系统账号
     */
    public static boolean isSmartServiceUid(String uid) {
        return false;
    }

    public static boolean isApplicationInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (TextUtils.equals(info.processName, context.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    public static String sha1(String s) {
        try {
            byte[] bytes = MessageDigest.getInstance("SHA-1").digest((s == null ? "" : s).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static float sp2px(int sp) {
        return sp2px((float) sp);
    }
}
