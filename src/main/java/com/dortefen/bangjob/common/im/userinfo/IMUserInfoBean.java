/*
 * Extends IMUserInfo with a list of styled tags parsed lazily from the tips JSON string and cached
 * in tipsList. from() copies every stored field into a new bean but not tipsList, so parsing
 * happens on the first getTipsList call. Array items may be objects carrying a name and style
 * colors, or plain values, which are given fixed default colors.
 */
package com.dortefen.bangjob.common.im.userinfo;

import android.text.TextUtils;

import com.dortefen.bangjob.common.model.orm.IMUserInfo;
import com.dortefen.bangjob.job.widgets.StyleTipData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * IMUserInfo的扩展类，在IMUserInfo的原有成员变量基础上，新增一个 tipsList
 */
public class IMUserInfoBean extends IMUserInfo {

    public IMUserInfoBean(Long id, String uid, String icon, String name, int source, String tips,
            int unfit, long lastUpdateTime, String ex1, String ex2, String ex3, int ex_int,
            String context, String brandPic) {
        super(id, uid, icon, name, source, tips, unfit, lastUpdateTime, ex1, ex2, ex3, ex_int,
                context, brandPic);
    }

    public IMUserInfoBean(){}

    //新字段
    private List<StyleTipData> tipsList;

    public static IMUserInfoBean from(IMUserInfo userInfo) {

        return new IMUserInfoBean(userInfo.getId(), userInfo.getUid(), userInfo.getIcon(), userInfo.getName(), userInfo.getSource(), userInfo.getTips(), userInfo.getUnfit(), userInfo.getLastUpdateTime(),
                userInfo.getEx1(), userInfo.getEx2(), userInfo.getEx3(), userInfo.getEx_int(), userInfo.getContext(), userInfo.getBrandPic());
    }

    /**
     * 解析tips字段，注意需要处理历史版本数据
     * 参数对应StyleTipData中的字段，StyleTipData#name——> name、表示文案描述，StyleTipData#textColor——> textColor 表示文字颜色、
     * StyleTipData#bgColor——> bgStartColor bgEndColor 分别表示背景起始色和背景结束色【注意渐变色使用】、StyleTipData#strokeColor——> frameColor 表示描边颜色
     */
    public List<StyleTipData> getTipsList() {
        // Returns a copy, so callers cannot change the cached list.
        if (tipsList != null) {
            return new ArrayList<>(tipsList);
        }
        // Empty tips returns null without caching, so later calls check again.
        if (TextUtils.isEmpty(getTips())) {
            return null;
        }
        try {
            // Malformed JSON is caught below, tipsList stays null and null is returned; the next
            // call retries.
            JSONArray array = new JSONArray(getTips());
            // An empty array such as "[]" returns null.
            if (array.length() <= 0) {
                return null;
            }
            // The cache is assigned before the loop. An item that throws midway leaves a partial
            // list cached, and later calls return it without reparsing.
            tipsList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Object obj = array.get(i);
                StyleTipData style;
                // 1、先解析带样式的新数据格式
                if (obj instanceof JSONObject) {
                    style = parserJSONObj((JSONObject) obj);
                } else {
                    // 2、有可能是历史数据格式
                    style = parserWithString(obj);
                }
                // Items that yield null are skipped. For example, ["a",{"name":""},{"name":"b"}]
                // gives two tags: "a" with default colors and "b".
                if (style != null) {
                    tipsList.add(style);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tipsList == null ? null : new ArrayList<>(tipsList);
    }

    private StyleTipData parserWithString(Object obj) {
        String tipStr = null;
        if (obj instanceof String) {
            tipStr = (String) obj;
        } else if (obj != null) {
            // Non-string values are converted with String.valueOf; for example, the number 5
            // becomes the tag "5".
            tipStr = String.valueOf(obj);
        }
        if (TextUtils.isEmpty(tipStr)) {
            return null;
        }
        // Plain-text tags get a fixed text color, the same start and end background color, and no
        // frame color.
        return new StyleTipData(tipStr, "#566373", "#1A0953E7", "#1A0953E7", null);
    }

    private StyleTipData parserJSONObj(JSONObject jsonData) {
        if (jsonData == null) {
            return null;
        }
        // optString gives "" for a missing key, so an entry without a name is dropped, while
        // missing colors are passed on as empty strings.
        String text = jsonData.optString("name");
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String textColor = jsonData.optString("textColor");
        String bgStartColor = jsonData.optString("bgStartColor");
        String bgEndColor = jsonData.optString("bgEndColor");
        String frameColor = jsonData.optString("frameColor");
        return new StyleTipData(text, textColor, bgStartColor, bgEndColor, frameColor);
    }
}
