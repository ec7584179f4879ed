package com.dortefen.zpb.settle.in.userguide.selectcity.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 城市：id、名称、拼音、简拼与索引字母
 */
public class City implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String shortName;
    private String pinyinName;
    private String letter;

    public String getId() {
        return TextUtils.isEmpty(id) ? "0" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
