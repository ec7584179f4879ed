/*
 * Models a selectable city with an id, a display name, an index letter, full and short pinyin, and
 * an optional map position. It exposes its name to the two city pickers through their list-item
 * interfaces. Pinyin comes from a static syllable table that is filled once when the class loads.
 * getPinyin turns each character into a signed GBK code through getCode, and getPinyin2 maps that
 * code to a syllable. The short form keeps only the first letter of each character's syllable.
 */
package com.dortefen.client.module.number.publish.bean.address;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.dortefen.client.module.number.publish.view.activity.PublishCityListActivity;
import com.dortefen.client.module.number.publish.view.activity.PublishJobCityActivity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 城市
 */
public class City implements Serializable, PublishCityListActivity.ICityData, PublishJobCityActivity.IJobCityData {
    

    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String letter;
    private String pinyinName;
    private String shortName;

    private double latitude;
    private double longitude;

    public City() {
        
    }
    
    /**
     * Derives both pinyin forms from name, so name must not be null here. For ASCII-only names
     * both forms equal the name: for example, "AB1" gives "AB1" and "AB1".
     */
    public City(String id, String name, String letter) {
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.pinyinName = getPinyin(name);
        this.shortName = getChaineseShortPinyinName(name);
    }
    
    /**
     * Takes the full pinyin as given and derives only the short form from name.
     */
    public City(String id, String name, String letter, String pinyinName) {
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.pinyinName = pinyinName;
        this.shortName = getChaineseShortPinyinName(name);
    }
    
    /**
     * Takes every field as given; nothing is derived.
     */
    public City(String id, String name, String letter, String pinyinName, String shortName) {
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.pinyinName = pinyinName;
        this.shortName = shortName;
    }
    
    // 城市的最新定位结构
    public void setMapLocation(LatLng location) {
        // Copies the two coordinates out of location, which must not be null.
        this.latitude = location.latitude;
        this.longitude = location.longitude;
    }
    
    public LatLng getMapLocation() {
        // Any coordinate at or below zero counts as no position, including the unset default of 0.
        // Points with a negative latitude or longitude are therefore also reported as null.
        if (latitude <= 0 || longitude <= 0) {
            return null;
        }
        return new LatLng(latitude, longitude);
    }
    
    
    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getId() {
        // A null or empty id is reported as "0", the same id that createNationwideCity uses.
        if (TextUtils.isEmpty(id)) {
            return "0";
        }
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLetter() {
        return letter;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * 实例类用于存放拼音资料
     */
    private static class PinyinCode implements Serializable{
        /**
         * code is the signed GBK value compared in getPinyin2, and pinyin is the syllable returned
         * when that entry is chosen.
         */
        public String pinyin = null;
        public int code = 0;

        public PinyinCode(String pinyin, int code) {
            this.pinyin = pinyin;
            this.code = code;
        }
       
    }
    
    /**
     * Shared by every instance and only read after the static block fills it. The raw list holds
     * PinyinCode entries, which are cast on read, and 395 is only the initial capacity.
     */
    private static ArrayList pinyin = new ArrayList(395);

    // Filled once from the syllable table of the audit module's City, which uses the same lookup.
    static {
        // Pairs the two arrays by index, so the name array must be at least as long as the code
        // array.
        for (int i = 0; i < com.dortefen.jobb.audit.publishmap.bean.City.PINYIN_CODES.length; i++) {
            pinyin.add(new PinyinCode(com.dortefen.jobb.audit.publishmap.bean.City.PINYIN_NAMES[i],
                    com.dortefen.jobb.audit.publishmap.bean.City.PINYIN_CODES[i]));
        }
    }
    
    /**
     * 获取字符串的拼音，支持数字和字母
     * @param hanzi
     * @return
     */
    public String getPinyin(String hanzi) {
        // This local string shadows the static table of the same name, but getPinyin2 still reads
        // the table. Characters with no mapping add nothing, so the result can be shorter than the
        // input.
        String pinyin = "";
        for (int i = 0; i < hanzi.length(); i++) {
            pinyin += getPinyin2(getCode(hanzi.charAt(i)));
        }
        return pinyin;
    }
    

    /**
     * 供getPinyin(String hanzi)函数调用，会把汉字转化为GBK编码，此函数通过编码获取拼音
     * @param code
     * @return
     */
    private String getPinyin2(int code) {
        String ret = "";
        // Codes 1 to 159 come from single-byte GBK output and are passed through as the character
        // itself, so ASCII letters and digits survive unchanged.
        if (code > 0 && code < 160) {
            ret += (char) code;
            return ret;
        } else if (code <= -10247 && code >= -20319) {
            PinyinCode ss = null;
            // Scans from the end and stops at the last entry, in list order, whose code is at or
            // below the character's code; that entry's syllable becomes the result.
            int i = pinyin.size() - 1;
            for (; i >= 0; i--) {
                ss = (PinyinCode) pinyin.get(i);
                if (ss.code <= code) {
                    break;
                }
            }
            // When no entry qualifies, the loop ends at -1 and nothing is appended, even though ss
            // still holds the first entry.
            if (i >= 0) {
                ret += ss.pinyin;
            }
            return ret;
        } else {
            return ret;
        }
    }

    /**
     * 转化为GBK编码
     * @param c
     * @return
     */
    private int getCode(char c) {
        int str = c;
        // If the encoding is unsupported, this zero-filled buffer survives and the method returns
        // 0, which getPinyin2 maps to an empty string.
        byte[] buf = new byte[2];
        try {
            buf = String.valueOf((char) str).getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Two-byte output is packed with a sign-extended first byte, so double-byte codes come out
        // negative. For example, bytes 0xC0 0x41 give (-64 << 8) | 65 = -16384 | 65 = -16319.
        // Single-byte output falls back to the char value.
        return buf.length >= 2 ? buf[0] << 8 | buf[1] & 0xFF : str;
    }

    /**
     * 获取汉字串拼音缩写，字符串不只要包含汉字，也可以包含其它字符
     * @param hanzi
     * @return
     */
    public String getChaineseShortPinyinName(String hanzi) {
        String chinese = "";
        for (int i = 0; i < hanzi.length(); i++) {
            // Runs the pinyin lookup on one character at a time and keeps only the first letter of
            // each result; characters that map to nothing are skipped.
            String pinyin = getPinyin(String.valueOf(hanzi.charAt(i)));
            if (!TextUtils.isEmpty(pinyin) && pinyin.length() > 0) {
                chinese += pinyin.charAt(0);
            }
        }
        return chinese;
    }


    /**
     * Stands for the whole country, with id "0" and letter "0". Its pinyin fields are derived from
     * the name through the table.
     */
    public static City createNationwideCity(){
        return new City("0", "全国", "0");
    }
    @Override
    public PublishCityListActivity.DataType type() {
        return PublishCityListActivity.DataType.Normal;
    }

    @Override
    public String text() {
        return name;
    }

    @Override
    public PublishJobCityActivity.DataType jobType() {
        return PublishJobCityActivity.DataType.Normal;
    }

    @Override
    public String jobText() {
        return name;
    }
}
