/*
 * Holds one entry of a pinyin-indexed city list: an id, display name, index letter and pinyin
 * forms, plus a type that marks it as a city row or a title row. The constructors differ in how
 * much pinyin they compute from the name and how much the caller passes in.
 */
package com.dortefen.zpb.resume.search.bean;

import android.text.TextUtils;

import com.dortefen.zpb.resume.util.ZpbResumePinyinUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ZpbResumeCity implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final int TYPE_CITY = 0;
    public static final int TYPE_TITLE = 1;
    private final String id;
    private final String letter;
    private final String name;
    private String pinyinName;
    private String shortName;
    /**
     * Starts as TYPE_CITY; setType can switch it to TYPE_TITLE.
     */
    private int type = TYPE_CITY;
    private ArrayList pinyin = new ArrayList(395);


    /**
     * Leaves pinyinName and shortName null and letter empty.
     */
    public ZpbResumeCity(String id, String name) {
        this.id = id;
        this.name = name;
        this.letter = "";
    }

    /**
     * Derives both the full and the short pinyin from name through ZpbResumePinyinUtils.
     */
    public ZpbResumeCity(String id, String name, String letter) {
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.pinyinName = ZpbResumePinyinUtils.getPinyin(name);
        this.shortName = ZpbResumePinyinUtils.getChaineseShortPinyinName(name);
    }
    /**
     * Takes pinyinName as given and derives only shortName from name.
     */
    public ZpbResumeCity(String id, String name, String letter, String pinyinName) {
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.pinyinName = pinyinName;
        this.shortName = ZpbResumePinyinUtils.getChaineseShortPinyinName(name);
    }
    public ZpbResumeCity(String id, String name, String letter, String pinyinName, String shortName) {
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.pinyinName = pinyinName;
        this.shortName = shortName;
    }
    public String getId() {
        // A null or empty id is reported as "0", so callers get a non-empty string.
        if (TextUtils.isEmpty(this.id)) {
            return "0";
        }
        return id;
    }

    public String getName() {
        return this.name;
    }

    public String getLetter() {
        return this.letter;
    }

    public String getPinyinName() {
        return this.pinyinName;
    }
    public String getShortName() {
        return this.shortName;
    }
    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
