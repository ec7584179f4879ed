package com.dortefen.jobb.audit.publishmap.bean;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.dortefen.jobb.audit.publishmap.view.PublishCityListActivity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Sortable city entry for the city list. The pinyin and short-name fields are derived from the
 * Chinese name unless the caller passes them in.
 */
public class City implements Serializable, PublishCityListActivity.ICityData {

    private static final long serialVersionUID = 1L;

    private String id;

    private String letter;

    private String name;

    private String shortName;

    private double latitude; // 纬度
    private double longitude;// 经度

    public City() {
    }

    // 根据城市名，获取对应拼音
    public City(String id, String name, String letter) {
        super();
        this.id = id;
        this.name = name;
        this.letter = letter;
        // The pinyin list is created by its field initializer, which runs before this body, so it
        // already exists here. The name must not be null.
        pinyinName = getPinyin(name);
        shortName = getChaineseShortPinyinName(name);
    }

    public City(String id, String name, String letter, String pinyinName) {
        super();
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.pinyinName = pinyinName;
        shortName = getChaineseShortPinyinName(name);
    }

    public City(String id, String name, String letter, String pinyinName, String shortName) {
        super();
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.pinyinName = pinyinName;
        this.shortName = shortName;
    }

    /**
     * mapLocation must not be null. Only the two coordinates are kept.
     */
    public void setMapLocation(LatLng mapLocation) {
        this.latitude = mapLocation.latitude;
        this.longitude = mapLocation.longitude;
    }

    /**
     * A zero (unset) or negative latitude or longitude counts as no location and gives null.
     */
    public LatLng getMapLocation() {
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

    /**
     * A null or empty id is reported as "0".
     */
    public String getId() {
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

    private String pinyinName;

    public String getPinyinName() {
        return pinyinName;
    }

    public String getShortName() {
        return shortName;
    }

    private ArrayList pinyin = new ArrayList(395);

    /**
     * Builds the pinyin one character at a time. A character with no match adds nothing.
     */
    public String getPinyin(String chinese) {
        String pinyin = "";
        int code = 0;
        for (int i = 0; i < chinese.length(); i++) {
            code = getCode(chinese.charAt(i));
            pinyin = pinyin + getPinyin2(code);
        }
        return pinyin;
    }

    /**
     * Codes from 1 to 159 are appended as the character itself, so 'A' (65) gives "A". Codes in the
     * negative range are looked up in the list. Any other code gives "".
     */
    private String getPinyin2(int code) {
        String result = "";
        if ((code > 0) && (code < 160)) {
            result += (char) code;
        } else if ((code <= -10247) && (code >= -20319)) {
            PinyinCode c = null;
            int i = 0;
            // Scans from the end for the last entry whose code is at most the given one. This only
            // finds the right entry if the list is in ascending code order. If no entry matches, i
            // ends at -1 and the result stays "".
            for (i = pinyin.size() - 1; i >= 0; i--) {
                c = (PinyinCode) pinyin.get(i);
                if (c.code <= code) {
                    break;
                }
            }
            if (i >= 0) {
                result = c.pinyin;
            }
        }
        return result;
    }

    private class PinyinCode implements Serializable {
        public String pinyin = null;

        public int code = 0;

        public PinyinCode(String _pinyin, int _code) {
            pinyin = _pinyin;
            code = _code;
        }
    }

    @Override
    public PublishCityListActivity.DataType type() {
        return PublishCityListActivity.DataType.Normal;
    }

    @Override
    public String text() {
        return name;
    }

    /**
     * A character with a one-byte GBK form returns its char value. A two-byte form returns a
     * signed int because the first byte is sign-extended. For example, bytes 0x81 0x40 give -127
     * << 8 | 0x40 = -32448.
     */
    private int getCode(char chs) {
        char[] chr = {
                chs
        };
        byte[] b = new byte[2];
        try {
            b = (String.valueOf(chr)).getBytes("GBK");
        } catch (UnsupportedEncodingException ex) {
            // If GBK were unavailable, b would stay two zero bytes, giving code 0 and an empty
            // pinyin.
            ex.printStackTrace();
        }
        if (b.length < 2) {
            return (int) chs;
        } else {
            return (b[0] << 8) | (b[1] & 0xff);
        }
    }

    /**
     * Takes the first letter of each character's pinyin. For a digit-coded character it takes the
     * first digit, so 'A' adds '6'. Characters with empty pinyin are skipped.
     */
    public String getChaineseShortPinyinName(String mChinese) {
        String pinyin = "";

        for (int i = 0; i < mChinese.length(); i++) {
            String mCharacter = String.valueOf(mChinese.charAt(i));
            String tmpPinyin = getPinyin(mCharacter);
            if (!TextUtils.isEmpty(tmpPinyin) && tmpPinyin.length() > 0) {
                pinyin = pinyin + tmpPinyin.charAt(0);
            }
        }
        return pinyin;
    }
}
