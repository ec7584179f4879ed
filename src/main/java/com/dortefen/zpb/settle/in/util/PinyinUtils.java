package com.dortefen.zpb.settle.in.util;

import com.dortefen.zpb.settle.in.common.view.widgets.UIPinyinUtils;

/**
 * 把输入转成小写首字母串：字母转小写，汉字取拼音首字母，其它字符丢弃。例如 "B京" 得到 "bj"。
 */
public class PinyinUtils {

    public static String toLowerLetter(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                sb.append(Character.toLowerCase(c));
            } else if (UIPinyinUtils.isChinese(c)) {
                String pinyin = UIPinyinUtils.getPinYin(String.valueOf(c));
                if (pinyin != null && !pinyin.isEmpty()) {
                    sb.append(Character.toLowerCase(pinyin.charAt(0)));
                }
            }
        }
        return sb.toString();
    }
}
