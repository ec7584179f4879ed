package com.dortefen.client.framework.protoconfig.module.locationmap.vo;

import java.io.Serializable;

/**
 * 城市：id、名称、首字母、拼音与简称
 */
public class City implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String letter;
    private String pinyinName;
    private String shortName;

    public City() {
    }

    public City(String id, String name, String letter) {
        this.id = id;
        this.name = name;
        this.letter = letter;
    }

    public City(String id, String name, String letter, String pinyinName) {
        this(id, name, letter);
        this.pinyinName = pinyinName;
    }

    public City(String id, String name, String letter, String pinyinName, String shortName) {
        this(id, name, letter, pinyinName);
        this.shortName = shortName;
    }

    public String getId() {
        return id;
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

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    public String getShortName() {
        return shortName;
    }
}
