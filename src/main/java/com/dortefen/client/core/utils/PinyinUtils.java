package com.dortefen.client.core.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字取拼音首字母
 */
public class PinyinUtils {

    /**
     * 汉字换成拼音首字母，英文字母转小写，其它字符去掉，如 "北京a1" 得到 "bja"
     */
    public static String toLowerLetter(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : input.toCharArray()) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                sb.append(Character.toLowerCase(c));
            } else if (c >= 0x4E00 && c <= 0x9FA5) {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
                if (pinyin != null && pinyin.length > 0 && !pinyin[0].isEmpty()) {
                    sb.append(Character.toLowerCase(pinyin[0].charAt(0)));
                }
            }
        }
        return sb.toString();
    }
}
