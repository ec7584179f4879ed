/*
 * Turns Chinese text into toneless, lowercase pinyin one character at a time, taking the first
 * reading of each character. Any other character is copied as it is. filterPolyphonicCharacters
 * then replaces a few whole pinyin strings whose first reading is the wrong one.
 */
package com.dortefen.zpb.settle.in.common.view.widgets;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 将汉字转换为全拼
 */
public class UIPinyinUtils {
    /**
     * Characters that pinyin4j has no reading for are dropped. WITH_V writes ü as "v". A null src
     * throws at toCharArray.
     */
    public static String getPinYin(String src) {
        char[] chars = src.toCharArray();
        String[] pinyinArray = new String[chars.length];

        //设置文字输出的格式
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        String result = "";
        int length = chars.length;
        try {
            for (int i = 0; i < length; i++) {
                //判断是否为汉字字符
                if (isChinese(chars[i])) {
                    //将汉字转换为全拼
                    pinyinArray = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                    //取出该汉字全拼的第一种读音并连接到结果字符串后
                    if (pinyinArray != null && pinyinArray.length > 0) {
                        result += pinyinArray[0];
                    }
                } else {
                    //如果不是汉字字符，直接取出字符并连接到结果字符串后
                    result += Character.toString(chars[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error the loop stops and the pinyin built so far is returned.
            e.printStackTrace();
        }
        return result;
    }

    /*
     * 对拼音中的多音字进行拼音的校正
     */
    public static String filterPolyphonicCharacters(String pinyin) {
        String polyphonicWord = pinyin;
        if (TextUtils.equals(polyphonicWord, "zuoge")) {
            polyphonicWord = "ouge";
        } else if (TextUtils.equals(polyphonicWord, "zhongqing")) {
            polyphonicWord = "chongqing";
        } else if (TextUtils.equals(polyphonicWord, "zhangan")) {
            polyphonicWord = "changan";
        } else if (TextUtils.equals(polyphonicWord, "zhangcheng")) {
            polyphonicWord = "changcheng";
        } else if (TextUtils.equals(polyphonicWord, "zhangfeng")) {
            polyphonicWord = "changfeng";
        } else if (TextUtils.equals(polyphonicWord, "zhangankeche")) {
            polyphonicWord = "changankeche";
        } else if (TextUtils.equals(polyphonicWord, "zhangankuayue")) {
            polyphonicWord = "changankuayue";
        } else if (TextUtils.equals(polyphonicWord, "zhanganzhongqi")) {
            polyphonicWord = "changanzhongqi";
        } else if (TextUtils.equals(polyphonicWord, "zhangzheng")) {
            polyphonicWord = "changzheng";
        }
        return polyphonicWord;
    }

    //判断一个字符是否是汉字
    public static boolean isChinese(char c) {
        // Only chars in this one range count as Chinese.
        return c >= 0x4E00 && c <= 0x9FA5;
    }
}
