/*
 * Fills a map of submit parameters from picker values. Each value goes under its submit key and a
 * display text under that key plus "text", such as "salary" and "salarytext". Wheel helpers find
 * the display text by matching the current value against the wheel's item list and wrapping the
 * match in the unit prefix and suffix. The double-wheel helpers write each wheel and may add a
 * combined key; a null map or an empty key is skipped without error.
 */
package com.dortefen.client.module.number.publish.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.wheelpick.DoubleWheelLimitPickVo;
import com.dortefen.client.module.number.publish.bean.wheelpick.WheelPickVo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;

import java.util.List;
import java.util.Map;

/**
 * AI 参数提交工具。
 */
public final class PublishAIParamsHelper {

    private PublishAIParamsHelper() {
    }

    public static void putSubmitKeyWithText(Map<String, Object> sumbitParams, String submitParam, @Nullable Object value, @Nullable String text) {
        if (null == sumbitParams || TextUtils.isEmpty(submitParam)) {
            return;
        }
        // A null value is stored as an empty string, while a null text leaves the text key
        // unwritten.
        sumbitParams.put(submitParam, null == value ? "" : value);
        if (null != text) {
            sumbitParams.put(submitParam + "text", text);
        }
    }

    public static void putWheelWithText(Map<String, Object> sumbitParams, @Nullable WheelPickVo wheelVo) {
        if (null == sumbitParams || null == wheelVo || TextUtils.isEmpty(wheelVo.submitParam)) {
            return;
        }
        String currValue = null == wheelVo.currValue ? "" : wheelVo.currValue;
        sumbitParams.put(wheelVo.submitParam, currValue);
        String currText = resolveWheelText(wheelVo);
        // Unlike putSubmitKeyWithText, the text key is always written, and is "" when no item
        // matches.
        sumbitParams.put(wheelVo.submitParam + "text", currText);
    }

    public static void putDoubleWheelWithText(Map<String, Object> sumbitParams, @Nullable WheelPickVo startVo, @Nullable WheelPickVo endVo) {
        putWheelWithText(sumbitParams, startVo);
        putWheelWithText(sumbitParams, endVo);
    }

    public static void putDoubleWheelWithCombinedText(Map<String, Object> sumbitParams,
                                                      @Nullable WheelPickVo startVo,
                                                      @Nullable WheelPickVo endVo,
                                                      @Nullable DoubleWheelLimitPickVo.SubmitParamsVo submitParamsVo,
                                                      @Nullable String comboText) {
        // Both wheels are written before the checks below, so they reach the map even when the
        // combined key is missing.
        putDoubleWheelWithText(sumbitParams, startVo, endVo);
        if (null == sumbitParams || null == submitParamsVo || TextUtils.isEmpty(submitParamsVo.submitParam)) {
            return;
        }
        String left = null != startVo && null != startVo.currValue ? startVo.currValue : "";
        String right = null != endVo && null != endVo.currValue ? endVo.currValue : "";
        // A missing wheel or value contributes "" to the combined value.
        sumbitParams.put(submitParamsVo.submitParam, DoubleWheelLimitPickVo.getCombinedCurValue(left, right));
        sumbitParams.put(submitParamsVo.submitParam + "text", comboText == null ? "" : comboText);
    }

    /**
     * Example: currValue "5", an item with dataValue "5" and dataName "5", prefix "" and suffix
     * "k" give "5k". When no item matches, the prefix and suffix are dropped and "" is returned.
     */
    public static String resolveWheelText(@Nullable WheelPickVo wheelVo) {
        if (null == wheelVo) {
            return "";
        }
        String displayValue = resolveDataName(wheelVo.unitDataList, wheelVo.currValue);
        if (TextUtils.isEmpty(displayValue)) {
            return "";
        }
        String prefix = wheelVo.unitPrefix == null ? "" : wheelVo.unitPrefix;
        String suffix = wheelVo.unitSuffix == null ? "" : wheelVo.unitSuffix;
        return prefix + displayValue + suffix;
    }

    public static String resolveDataName(@Nullable List<PublishActionListVo> list, @Nullable String value) {
        // An empty list per ArrayUtils, or a null value, gives "".
        if (ArrayUtils.isEmpty(list) || null == value) {
            return "";
        }
        // The first item whose dataValue equals value wins; null items are skipped, and a null
        // dataName yields "".
        for (PublishActionListVo item : list) {
            if (null == item) {
                continue;
            }
            if (TextUtils.equals(item.dataValue, value)) {
                return null == item.dataName ? "" : item.dataName;
            }
        }
        return "";
    }
}
