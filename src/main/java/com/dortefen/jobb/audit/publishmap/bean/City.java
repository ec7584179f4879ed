/*
 * Models a city for the publish-map city list: id, display letter, name, a full pinyin spelling
 * with its initials, and an optional map coordinate. The pinyin is derived from the name one
 * character at a time. Each character is encoded in GBK, and its two bytes are folded into a
 * signed int code. That code is then matched to the syllable whose starting code, in an ascending
 * table, is the greatest one not above it. The table is loaded into a static list once, when the
 * class loads, and every instance reads it.
 */
package com.dortefen.jobb.audit.publishmap.bean;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.dortefen.jobb.audit.publishmap.view.PublishCityListActivity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class City implements Serializable, PublishCityListActivity.ICityData {

    private static final long serialVersionUID = 1L;

    private String id;

    private String letter;

    private String name;

    /**
     * Initials of the pinyin. The first two constructors derive them from name, while the third
     * constructor and setShortName take them as given.
     */
    private String shortName;

    /**
     * Both coordinates start at 0, which getMapLocation reports as no location.
     */
    private double latitude; // 纬度
    private double longitude;// 经度

    /**
     * Leaves every string field null; getId then reports "0" and text() returns null.
     */
    public City() {
    }

    // 根据城市名，获取对应拼音
    public City(String id, String name, String letter) {
        super();
        this.id = id;
        this.name = name;
        this.letter = letter;
        // The pinyin list is filled once when the class loads, so it is ready here. The name must
        // not be null.
        pinyinName = getPinyin(name);
        shortName = getChaineseShortPinyinName(name);
    }

    /**
     * Takes the pinyin as given and derives only the initials from name, so name must not be null
     * here either.
     */
    public City(String id, String name, String letter, String pinyinName) {
        super();
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.pinyinName = pinyinName;
        shortName = getChaineseShortPinyinName(name);
    }

    /**
     * Takes every value as given and does no table lookup at all.
     */
    public City(String id, String name, String letter, String pinyinName, String shortName) {
        super();
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.pinyinName = pinyinName;
        this.shortName = shortName;
    }

    /**
     * Copies the two coordinates out of the LatLng; a null argument throws NullPointerException.
     */
    public void setMapLocation(LatLng mapLocation) {
        this.latitude = mapLocation.latitude;
        this.longitude = mapLocation.longitude;
    }

    /**
     * Gives null when either coordinate is 0 or below. That covers the unset state (both 0) and
     * also any negative value, such as a latitude of -33.9. Otherwise it builds a new LatLng on
     * each call.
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
     * A null or empty id is reported as "0", so the result is never empty.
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

    /**
     * Full pinyin with no separators, e.g. "anba" for the syllables "an" then "ba".
     */
    private String pinyinName;

    public String getPinyinName() {
        return pinyinName;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * PinyinCode entries in table order, built by the static block below. The list is a raw type,
     * so getPinyin2 must cast each element it reads.
     */
    private static ArrayList pinyin = new ArrayList(395);

    // The first GB2312 level-one code of each syllable, in ascending code order.
    public static final String[] PINYIN_NAMES = {
            "a", "ai", "an", "ang", "ao", "ba", "bai", "ban", "bang", "bao", "bei", "ben",
            "beng", "bi", "bian", "biao", "bie", "bin", "bing", "bo", "bu", "ca", "cai", "can",
            "cang", "cao", "ce", "ceng", "cha", "chai", "chan", "chang", "chao", "che", "chen", "cheng",
            "chi", "chong", "chou", "chu", "chuai", "chuan", "chuang", "chui", "chun", "chuo", "ci", "cong",
            "cou", "cu", "cuan", "cui", "cun", "cuo", "da", "dai", "dan", "dang", "dao", "de",
            "deng", "di", "dian", "diao", "die", "ding", "diu", "dong", "dou", "du", "duan", "dui",
            "dun", "duo", "e", "en", "er", "fa", "fan", "fang", "fei", "fen", "feng", "fo",
            "fou", "fu", "ga", "gai", "gan", "gang", "gao", "ge", "gei", "gen", "geng", "gong",
            "gou", "gu", "gua", "guai", "guan", "guang", "gui", "gun", "guo", "ha", "hai", "han",
            "hang", "hao", "he", "hei", "hen", "heng", "hong", "hou", "hu", "hua", "huai", "huan",
            "huang", "hui", "hun", "huo", "ji", "jia", "jian", "jiang", "jiao", "jie", "jin", "jing",
            "jiong", "jiu", "ju", "juan", "jue", "jun", "ka", "kai", "kan", "kang", "kao", "ke",
            "ken", "keng", "kong", "kou", "ku", "kua", "kuai", "kuan", "kuang", "kui", "kun", "kuo",
            "la", "lai", "lan", "lang", "lao", "le", "lei", "leng", "li", "lia", "lian", "liang",
            "liao", "lie", "lin", "ling", "liu", "long", "lou", "lu", "lv", "luan", "lve", "lun",
            "luo", "ma", "mai", "man", "mang", "mao", "me", "mei", "men", "meng", "mi", "mian",
            "miao", "mie", "min", "ming", "miu", "mo", "mou", "mu", "na", "nai", "nan", "nang",
            "nao", "ne", "nei", "nen", "neng", "ni", "nian", "niang", "niao", "nie", "nin", "ning",
            "niu", "nong", "nu", "nv", "nuan", "nve", "nuo", "o", "ou", "pa", "pai", "pan",
            "pang", "pao", "pei", "pen", "peng", "pi", "pian", "piao", "pie", "pin", "ping", "po",
            "pu", "qi", "qia", "qian", "qiang", "qiao", "qie", "qin", "qing", "qiong", "qiu", "qu",
            "quan", "que", "qun", "ran", "rang", "rao", "re", "ren", "reng", "ri", "rong", "rou",
            "ru", "ruan", "rui", "run", "ruo", "sa", "sai", "san", "sang", "sao", "se", "sen",
            "seng", "sha", "shai", "shan", "shang", "shao", "she", "shen", "sheng", "shi", "shou", "shu",
            "shua", "shuai", "shuan", "shuang", "shui", "shun", "shuo", "si", "song", "sou", "su", "suan",
            "sui", "sun", "suo", "ta", "tai", "tan", "tang", "tao", "te", "teng", "ti", "tian",
            "tiao", "tie", "ting", "tong", "tou", "tu", "tuan", "tui", "tun", "tuo", "wa", "wai",
            "wan", "wang", "wei", "wen", "weng", "wo", "wu", "xi", "xia", "xian", "xiang", "xiao",
            "xie", "xin", "xing", "xiong", "xiu", "xu", "xuan", "xue", "xun", "ya", "yan", "yang",
            "yao", "ye", "yi", "yin", "ying", "yo", "yong", "you", "yu", "yuan", "yue", "yun",
            "za", "zai", "zan", "zang", "zao", "ze", "zei", "zen", "zeng", "zha", "zhai", "zhan",
            "zhang", "zhao", "zhe", "zhen", "zheng", "zhi", "zhong", "zhou", "zhu", "zhua", "zhuai", "zhuan",
            "zhuang", "zhui", "zhun", "zhuo", "zi", "zong", "zou", "zu", "zuan", "zui", "zun", "zuo"
    };

    /**
     * Starting code of each syllable, index-aligned with PINYIN_NAMES and in ascending order. The
     * backward scan in getPinyin2 relies on that order. The static block reads PINYIN_NAMES at
     * every index of this array, so this array must not be longer.
     */
    public static final int[] PINYIN_CODES = {
            -20319, -20317, -20304, -20295, -20292, -20283, -20265, -20257, -20242, -20230, -20051, -20036,
            -20032, -20026, -20002, -19990, -19986, -19982, -19976, -19805, -19786, -19775, -19774, -19763,
            -19756, -19751, -19746, -19741, -19739, -19728, -19725, -19715, -19540, -19531, -19525, -19515,
            -19500, -19484, -19479, -19467, -19289, -19288, -19281, -19275, -19270, -19263, -19261, -19249,
            -19243, -19242, -19238, -19235, -19227, -19224, -19218, -19212, -19038, -19023, -19018, -19006,
            -19003, -18996, -18977, -18961, -18952, -18783, -18774, -18773, -18763, -18755, -18741, -18735,
            -18731, -18722, -18710, -18697, -18696, -18526, -18518, -18501, -18490, -18478, -18463, -18448,
            -18447, -18446, -18239, -18237, -18231, -18220, -18211, -18201, -18184, -18183, -18181, -18012,
            -17997, -17988, -17970, -17964, -17961, -17950, -17947, -17931, -17928, -17922, -17759, -17752,
            -17733, -17730, -17721, -17703, -17701, -17697, -17692, -17683, -17676, -17496, -17487, -17482,
            -17468, -17454, -17433, -17427, -17417, -17202, -17185, -16983, -16970, -16942, -16915, -16733,
            -16708, -16706, -16689, -16664, -16657, -16647, -16474, -16470, -16465, -16459, -16452, -16448,
            -16433, -16429, -16427, -16423, -16419, -16412, -16407, -16403, -16401, -16393, -16220, -16216,
            -16212, -16205, -16202, -16187, -16180, -16171, -16169, -16158, -16155, -15959, -15958, -15944,
            -15933, -15920, -15915, -15903, -15889, -15878, -15707, -15701, -15681, -15667, -15661, -15659,
            -15652, -15640, -15631, -15625, -15454, -15448, -15436, -15435, -15419, -15416, -15408, -15394,
            -15385, -15377, -15375, -15369, -15363, -15362, -15183, -15180, -15165, -15158, -15153, -15150,
            -15149, -15144, -15143, -15141, -15140, -15139, -15128, -15121, -15119, -15117, -15110, -15109,
            -14941, -14937, -14933, -14930, -14929, -14928, -14926, -14922, -14921, -14914, -14908, -14902,
            -14894, -14889, -14882, -14873, -14871, -14857, -14678, -14674, -14670, -14668, -14663, -14654,
            -14645, -14630, -14594, -14429, -14407, -14399, -14384, -14379, -14368, -14355, -14353, -14345,
            -14170, -14159, -14151, -14149, -14145, -14140, -14137, -14135, -14125, -14123, -14122, -14112,
            -14109, -14099, -14097, -14094, -14092, -14090, -14087, -14083, -13917, -13914, -13910, -13907,
            -13906, -13905, -13896, -13894, -13878, -13870, -13859, -13847, -13831, -13658, -13611, -13601,
            -13406, -13404, -13400, -13398, -13395, -13391, -13387, -13383, -13367, -13359, -13355, -13343,
            -13340, -13329, -13326, -13318, -13147, -13138, -13120, -13107, -13096, -13095, -13091, -13076,
            -13068, -13063, -13060, -12888, -12875, -12871, -12860, -12858, -12852, -12849, -12838, -12831,
            -12829, -12812, -12802, -12607, -12597, -12594, -12585, -12556, -12359, -12346, -12320, -12300,
            -12120, -12099, -12089, -12074, -12067, -12058, -12039, -11867, -11861, -11847, -11831, -11798,
            -11781, -11604, -11589, -11536, -11358, -11340, -11339, -11324, -11304, -11097, -11077, -11067,
            -11055, -11052, -11045, -11041, -11038, -11024, -11020, -11019, -11018, -11014, -10838, -10832,
            -10815, -10800, -10790, -10780, -10764, -10587, -10544, -10533, -10519, -10331, -10329, -10328,
            -10322, -10315, -10309, -10307, -10296, -10281, -10274, -10270, -10262, -10260, -10256, -10254
    };

    static {
        // Static initializers run in textual order, so this loop runs after both arrays are set.
        // Placed above them, it would read null arrays and fail when the class loads.
        for (int i = 0; i < PINYIN_CODES.length; i++) {
            pinyin.add(new PinyinCode(PINYIN_NAMES[i], PINYIN_CODES[i]));
        }
    }

    /**
     * Appends each character's syllable in turn, so a name starting with 'A' followed by a
     * character whose code falls in the "an" range gives "Aan". A character with no syllable adds
     * nothing, so the result can be shorter than the name or empty. A null argument throws.
     */
    public String getPinyin(String chinese) {
        // This local string hides the static list of the same name for the rest of the method.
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
            // Walks from the end and stops at the last entry whose code is at or below the input.
            // For -20300 it passes -20295, stops at -20304, and returns "an".
            for (i = pinyin.size() - 1; i >= 0; i--) {
                c = (PinyinCode) pinyin.get(i);
                if (c.code <= code) {
                    break;
                }
            }
            // i reaches -1 only when no entry qualified; result then stays empty.
            if (i >= 0) {
                result = c.pinyin;
            }
        }
        return result;
    }

    /**
     * Pairs one syllable with its starting code; instances live only in the static list.
     */
    private static class PinyinCode implements Serializable {
        public String pinyin = null;

        public int code = 0;

        public PinyinCode(String _pinyin, int _code) {
            pinyin = _pinyin;
            code = _code;
        }
    }

    /**
     * Every City reports the Normal data type to the city list.
     */
    @Override
    public PublishCityListActivity.DataType type() {
        return PublishCityListActivity.DataType.Normal;
    }

    /**
     * The list shows the name, which is null after the no-argument constructor.
     */
    @Override
    public String text() {
        return name;
    }

    /**
     * Encodes the single char in GBK and joins its two bytes into an int. The first byte is
     * sign-extended before the shift, so a lead byte 0xC0 (-64) and a trail byte 0x10 give -16384
     * | 16 = -16368. A one-byte result, as for ASCII, returns the char value itself.
     */
    private int getCode(char chs) {
        char[] chr = {
                chs
        };
        // Should GBK be unavailable, this two-zero-byte array remains. The code is then 0, which
        // getPinyin2 turns into an empty string.
        byte[] b = new byte[2];
        try {
            b = (String.valueOf(chr)).getBytes("GBK");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        if (b.length < 2) {
            return (int) chs;
        } else {
            return (b[0] << 8) | (b[1] & 0xff);
        }
    }

    /**
     * Takes the first letter of each character's pinyin. A character with a code below 160 is kept
     * as it is, so 'A' adds 'A'. Characters with empty pinyin are skipped.
     */
    public String getChaineseShortPinyinName(String mChinese) {
        String pinyin = "";

        for (int i = 0; i < mChinese.length(); i++) {
            String mCharacter = String.valueOf(mChinese.charAt(i));
            // Calls getPinyin once per one-character string. For syllables "an" and "ba" the
            // initials are "ab". A null name throws at the length call above.
            String tmpPinyin = getPinyin(mCharacter);
            if (!TextUtils.isEmpty(tmpPinyin) && tmpPinyin.length() > 0) {
                pinyin = pinyin + tmpPinyin.charAt(0);
            }
        }
        return pinyin;
    }
}
