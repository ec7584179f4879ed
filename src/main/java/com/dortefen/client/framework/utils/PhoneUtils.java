package com.dortefen.client.framework.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.core.utils.AndroidUtil;

public class PhoneUtils {

    /**
     * 规整手机号：去掉空白和括号，去掉 +86/0086/86 国家码前缀
     */
    public static String optimize(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }
        String number = phone.replaceAll("[\\s()（）]", "");
        if (number.startsWith("+86")) {
            number = number.substring(3);
        } else if (number.startsWith("0086")) {
            number = number.substring(4);
        } else if (number.startsWith("86") && number.length() == 13) {
            number = number.substring(2);
        }
        return number;
    }

    /**
     * 打开拨号页
     */
    public static void call(String phone, Context context) {
        AndroidUtil.call(phone, context);
    }
}
