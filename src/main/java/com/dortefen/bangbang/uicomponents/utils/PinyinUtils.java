/*
 * Converts text to lowercase pinyin without tones and swaps a few fixed pinyin words for other
 * spellings. getPinYin walks the string one char at a time. Each character that isChinese accepts
 * becomes its first pinyin reading, and every other character is copied as is.
 * filterPolyphonicCharacters is a separate exact-match lookup that runs on an already converted
 * string.
 */
package com.dortefen.bangbang.uicomponents.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音转化工具类
 * 
 */
public class PinyinUtils {

	/**
	 * 将字符串汉字转液<br>
	 * 拼音
	 * 
	 * @param inputString
	 *            String
	 * @return String
	 */
	public static String getPinYin(String inputString) {

		// A null inputString throws NullPointerException here; an empty string returns "".
		char[] input = inputString.toCharArray();
		String output = "";
		String[] temp = new String[input.length];
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		// With this format, 中国 becomes "zhongguo" and 女 becomes "nv", because WITH_V writes ü as
		// v.
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);

		try {
			for (char character : input) {
				if (PinyinUtils.isChinese(character)) {
					// Only the first of the readings returned is kept. A null or empty result
					// drops the character from the output.
					temp = PinyinHelper.toHanyuPinyinStringArray(character, format);
					if (temp != null && temp.length > 0) {
						output += temp[0];
					}
				} else {
					output += Character.toString(character);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		return output;
	}

	/**
	 * 判断是否位汉字
	 * 
	 * @param c
	 *            char
	 * @return boolean
	 */
	public static boolean isChinese(char c) {
		int f = c;
		// 19968 is 0x4E00 and 40869 is 0x9FA5, the basic CJK Unified Ideographs range.
		return f >= 19968 && f <= 40869;
	}

	/**
	 * 修改多音字拼音
	 * 
	 * @param pinyinStr
	 * @return
	 */
	public static String filterPolyphonicCharacters(String pinyinStr) {
		// Matching is on the whole string, so "zhongqingshi" is left alone. Any input that matches
		// none of the nine words, including null, is returned unchanged.
		String pingYinStr = pinyinStr;
		// zuoge
		if (TextUtils.equals(pinyinStr, "zuoge")) {
			pingYinStr = "ouge";
		} else if (TextUtils.equals(pinyinStr, "zhongqing")) {
			pingYinStr = "chongqing";
		} else if (TextUtils.equals(pinyinStr, "zhangan")) {
			pingYinStr = "changan";
		} else if (TextUtils.equals(pinyinStr, "zhangcheng")) {
			pingYinStr = "changcheng";
		} else if (TextUtils.equals(pinyinStr, "zhangfeng")) {
			pingYinStr = "changfeng";
		} else if (TextUtils.equals(pinyinStr, "zhangankeche")) {
			pingYinStr = "changankeche";
		} else if (TextUtils.equals(pinyinStr, "zhangankuayue")) {
			pingYinStr = "changankuayue";
		} else if (TextUtils.equals(pinyinStr, "zhanganzhongqi")) {
			pingYinStr = "changanzhongqi";
		} else if (TextUtils.equals(pinyinStr, "zhangzheng")) {
			pingYinStr = "changzheng";
		}

		return pingYinStr;
	}

}
