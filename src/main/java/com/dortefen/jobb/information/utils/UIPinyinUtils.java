/*
 * Turns text into toneless lowercase pinyin and rewrites a few whole pinyin strings to other
 * spellings. getPinYin walks the input one char at a time and uses isChinese to choose between a
 * pinyin4j lookup and copying the char as it is. filterPolyphonicCharacters is a separate
 * exact-match step applied to an already finished string.
 */
package com.dortefen.jobb.information.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class UIPinyinUtils {


    /**
     * 汉字转换位汉语拼音，英文字符不变
     *
     * @param chines 汉字
     * @return 拼音
     */
    public static String getPinYin(String chines) {
        // chines must not be null, or toCharArray throws; an empty string gives an empty result.
        char[] nameChar = chines.toCharArray();

        String[] mPinyinArray = new String[nameChar.length];
        // 设置汉字拼音输出的格式
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();

        // Output is lowercase with no tone marks, and ü is written as v, so each reading is plain
        // ASCII letters.
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

        String pinying = "";
        try {
            for (char chr : nameChar) {
                if (isChinese(chr)) {//判断是否是中文字符
                    // Only the first reading of a char with several readings is kept, and a char
                    // for which pinyin4j returns no reading adds nothing to the result.
                    mPinyinArray = PinyinHelper.toHanyuPinyinStringArray(chr, defaultFormat);
                    if (mPinyinArray != null && mPinyinArray.length > 0) {
                        pinying += mPinyinArray[0];
                    }
                } else {
                    pinying += Character.toString(chr);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            // On a format exception the text built so far is returned instead of an error.
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
        return pinying;
    }


    public static String filterPolyphonicCharacters(String pinyin) {
        // Only whole-string matches are replaced: "zhangan" becomes "changan", but "zhanganxyz" is
        // returned as it is, and null returns null.
        if (TextUtils.equals(pinyin, "zuoge")) {
            pinyin = "ouge";
        } else if (TextUtils.equals(pinyin, "zhongqing")) {
            pinyin = "chongqing";
        } else if (TextUtils.equals(pinyin, "zhangan")) {
            pinyin = "changan";
        } else if (TextUtils.equals(pinyin, "zhangcheng")) {
            pinyin = "changcheng";
        } else if (TextUtils.equals(pinyin, "zhangfeng")) {
            pinyin = "changfeng";
        } else if (TextUtils.equals(pinyin, "zhangankeche")) {
            pinyin = "changankeche";
        } else if (TextUtils.equals(pinyin, "zhangankuayue")) {
            pinyin = "changankuayue";
        } else if (TextUtils.equals(pinyin, "zhanganzhongqi")) {
            pinyin = "changanzhongqi";
        } else if (TextUtils.equals(pinyin, "zhangzheng")) {
            pinyin = "changzheng";
        }

        return pinyin;
    }

    //根据Unicode编码区间,判断是否为汉字
    public static boolean isChinese(char c) {

        // 0x4E00 to 0x9FA5 is the basic CJK Unified Ideographs range.
        if (c >= 0x4E00 && c <= 0x9FA5) {
            return true;
        }
        return false;
    }
}
