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
     * Derives pinyinName and shortName from name, so name must not be null, because both walk it
     * one character at a time.
     */
    public City(String id, String name, String letter) {
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.pinyinName = getPinyin(name);
        this.shortName = getChaineseShortPinyinName(name);
    }
    
    /**
     * Only shortName is derived here; the given pinyinName is kept as is.
     */
    public City(String id, String name, String letter, String pinyinName) {
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.pinyinName = pinyinName;
        this.shortName = getChaineseShortPinyinName(name);
    }
    
    public City(String id, String name, String letter, String pinyinName, String shortName) {
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.pinyinName = pinyinName;
        this.shortName = shortName;
    }
    
    // 城市的最新定位结构
    public void setMapLocation(LatLng location) {
        // location must not be null. Both coordinates are overwritten together.
        this.latitude = location.latitude;
        this.longitude = location.longitude;
    }
    
    public LatLng getMapLocation() {
        // A coordinate of zero (the unset default) or below zero counts as no location, so null is
        // returned.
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
        // A null or empty id reads as "0", the same id createNationwideCity uses.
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
        public String pinyin = null;
        public int code = 0;

        public PinyinCode(String pinyin, int code) {
            this.pinyin = pinyin;
            this.code = code;
        }
       
    }
    
    /**
     * Lookup table for getPinyin2. It is searched from the end for the last entry whose code is
     * not above the character code, so entries must be kept in ascending code order.
     */
    private static ArrayList pinyin = new ArrayList(395);

    // The first GB2312 level-one code of each syllable, in ascending code order.
    private static final String[] PINYIN_NAMES = {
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

    private static final int[] PINYIN_CODES = {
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
        for (int i = 0; i < PINYIN_CODES.length; i++) {
            pinyin.add(new PinyinCode(PINYIN_NAMES[i], PINYIN_CODES[i]));
        }
    }
    
    /**
     * 获取字符串的拼音，支持数字和字母
     * @param hanzi
     * @return
     */
    public String getPinyin(String hanzi) {
        // Empty input gives an empty string, and characters that map to nothing add nothing.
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
        if (code > 0 && code < 160) {
            ret += (char) code;
            return ret;
        } else if (code <= -10247 && code >= -20319) {
            PinyinCode ss = null;
            int i = pinyin.size() - 1;
            // Stops at the first entry from the end with code <= the given code. If none matches,
            // i ends at -1 and nothing is added.
            for (; i >= 0; i--) {
                ss = (PinyinCode) pinyin.get(i);
                if (ss.code <= code) {
                    break;
                }
            }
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
        // Two-byte GBK results are packed as the signed high byte shifted left 8, OR the unsigned
        // low byte, so they come out negative: bytes 0xC4 0xE3 give -15360 | 0xE3 = -15133.
        // One-byte results return the char value itself.
        int str = c;
        byte[] buf = new byte[2];
        try {
            buf = String.valueOf((char) str).getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            // buf keeps its two zero bytes here, so the result is 0 and getPinyin2 yields an empty
            // string.
            e.printStackTrace();
        }
        return buf.length >= 2 ? buf[0] << 8 | buf[1] & 0xFF : str;
    }

    /**
     * 获取汉字串拼音缩写，字符串不只要包含汉字，也可以包含其它字符
     * @param hanzi
     * @return
     */
    public String getChaineseShortPinyinName(String hanzi) {
        String chinese = "";
        // Keeps the first letter of each character's pinyin and skips characters that have none.
        for (int i = 0; i < hanzi.length(); i++) {
            String pinyin = getPinyin(String.valueOf(hanzi.charAt(i)));
            if (!TextUtils.isEmpty(pinyin) && pinyin.length() > 0) {
                chinese += pinyin.charAt(0);
            }
        }
        return chinese;
    }


    public static City createNationwideCity(){
        // Id "0" matches the fallback in getId.
        return new City("0", "全国", "0");
    }
    @Override
    public PublishCityListActivity.DataType type() {
        // Both city list screens show this as a normal entry labelled with its name.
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
