/*
 * Keeps the negotiable option of a salary range in step with the range's two wheel pickers. A
 * NegotiableUnit parsed from formUnitMap holds whether the option is on, its selected flag as the
 * string SELECTED or UNSELECTED, and the left and right values to bring back after it is turned
 * off. applySelected saves the current range, clears both pickers and reports the negotiable
 * value. applyUnselected restores the saved range and reports a combined display.
 * putNegotiableSubmit blanks the range keys in the request and submits the negotiable value, and
 * callers see display changes through CombinedCurrWriter.
 */
package com.dortefen.client.module.number.publish.helper;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.wheelpick.WheelPickVo;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public final class SalaryNegotiableHelper {

    /**
     * Submitted and shown whenever the unit gives no value or label of its own; it is also the
     * text isNegotiableLiteral looks for.
     */
    public static final String NEGOTIABLE_VALUE = "面议";
    /**
     * Separator placed between the left and right values in a combined display.
     */
    public static final String NEGOTIABLE_DISPLAY = "-";
    public static final String SELECTED = "1";
    public static final String UNSELECTED = "0";

    private SalaryNegotiableHelper() {
    }

    /**
     * Receives the single text that stands for the whole range after each apply step.
     */
    public interface CombinedCurrWriter {
        void setCombinedCurrValue(String display);
    }

    public static class NegotiableUnit implements Serializable {
        public boolean enabled;
        public String label;
        public String submitParam;
        public String negotiableValue;
        public String isSelected;
        /**
         * Range values saved when negotiable is chosen so they can be put back later; they are not
         * parsed and are filled at most once by captureRestoreBaseline.
         */
        public String leftRestoreValue;
        public String rightRestoreValue;
    }

    public static boolean isEnabled(NegotiableUnit negotiableUnit) {
        return negotiableUnit != null && negotiableUnit.enabled;
    }

    public static boolean isSelected(NegotiableUnit negotiableUnit) {
        // Only the exact string SELECTED counts; null, empty or any other text means unselected.
        return negotiableUnit != null && SELECTED.equals(negotiableUnit.isSelected);
    }

    public static String submitValue(NegotiableUnit negotiableUnit) {
        if (negotiableUnit == null) {
            return NEGOTIABLE_VALUE;
        }
        // A null unit and an empty negotiableValue both fall back to NEGOTIABLE_VALUE.
        return TextUtils.isEmpty(negotiableUnit.negotiableValue)
                ? NEGOTIABLE_VALUE
                : negotiableUnit.negotiableValue;
    }

    public static String displayLabel(NegotiableUnit negotiableUnit) {
        if (negotiableUnit == null || TextUtils.isEmpty(negotiableUnit.label)) {
            return NEGOTIABLE_VALUE;
        }
        return negotiableUnit.label;
    }

    public static NegotiableUnit parseFromFormUnitMap(JSONObject formUnitMap) {
        if (formUnitMap == null) {
            return null;
        }
        JSONObject json = formUnitMap.optJSONObject("negotiableUnit");
        if (json == null) {
            return null;
        }
        NegotiableUnit unit = new NegotiableUnit();
        // Absent keys yield a disabled, unselected unit; an empty negotiableValue is replaced by
        // the default.
        unit.enabled = json.optBoolean("enabled", false);
        unit.label = json.optString("label");
        unit.submitParam = json.optString("submitParam");
        unit.negotiableValue = json.optString("negotiableValue");
        unit.isSelected = json.optString("isSelected", UNSELECTED);
        if (TextUtils.isEmpty(unit.negotiableValue)) {
            unit.negotiableValue = NEGOTIABLE_VALUE;
        }
        return unit;
    }

    public static void select(NegotiableUnit negotiableUnit) {
        if (negotiableUnit != null) {
            negotiableUnit.isSelected = SELECTED;
        }
    }

    public static void unselect(NegotiableUnit negotiableUnit) {
        if (negotiableUnit != null) {
            negotiableUnit.isSelected = UNSELECTED;
        }
    }

    public static void captureRestoreBaseline(NegotiableUnit negotiableUnit,
            WheelPickVo leftVo, WheelPickVo rightVo) {
        // Only an enabled unit records a baseline.
        if (!isEnabled(negotiableUnit)) {
            return;
        }
        // A saved value is never overwritten and an empty current value is never saved, so
        // repeated selections keep the first non-empty range: left 5 saved, then the left cleared,
        // and the saved 5 stays.
        if (leftVo != null && TextUtils.isEmpty(negotiableUnit.leftRestoreValue)
                && !TextUtils.isEmpty(leftVo.currValue)) {
            negotiableUnit.leftRestoreValue = leftVo.currValue;
        }
        if (rightVo != null && TextUtils.isEmpty(negotiableUnit.rightRestoreValue)
                && !TextUtils.isEmpty(rightVo.currValue)) {
            negotiableUnit.rightRestoreValue = rightVo.currValue;
        }
    }

    public static void restoreCachedRange(NegotiableUnit negotiableUnit,
            WheelPickVo leftVo, WheelPickVo rightVo) {
        // Each side is restored on its own; a side with nothing saved keeps its current value.
        if (leftVo != null && negotiableUnit != null
                && !TextUtils.isEmpty(negotiableUnit.leftRestoreValue)) {
            leftVo.currValue = negotiableUnit.leftRestoreValue;
        }
        if (rightVo != null && negotiableUnit != null
                && !TextUtils.isEmpty(negotiableUnit.rightRestoreValue)) {
            rightVo.currValue = negotiableUnit.rightRestoreValue;
        }
    }

    public static void clearRangeCurr(WheelPickVo leftVo, WheelPickVo rightVo) {
        if (leftVo != null) {
            leftVo.currValue = "";
        }
        if (rightVo != null) {
            rightVo.currValue = "";
        }
    }

    public static void applySelected(NegotiableUnit negotiableUnit, WheelPickVo leftVo,
            WheelPickVo rightVo, CombinedCurrWriter currSink) {
        // The baseline must be captured before clearRangeCurr, because clearing empties currValue
        // and the range could not be restored afterwards.
        captureRestoreBaseline(negotiableUnit, leftVo, rightVo);
        select(negotiableUnit);
        clearRangeCurr(leftVo, rightVo);
        if (currSink != null) {
            // The writer receives the negotiable submit value, not the display label.
            currSink.setCombinedCurrValue(submitValue(negotiableUnit));
        }
    }

    public static void applyRangeSelected(NegotiableUnit negotiableUnit) {
        // Choosing a range turns negotiable off without touching the pickers or the saved
        // baseline.
        if (isEnabled(negotiableUnit)) {
            unselect(negotiableUnit);
        }
    }

    public static void applyUnselected(NegotiableUnit negotiableUnit, WheelPickVo leftVo,
            WheelPickVo rightVo, String currSuffix, CombinedCurrWriter currSink) {
        // Unselects even a disabled unit; restoring runs before the combined text is built, so the
        // text shows the restored values.
        unselect(negotiableUnit);
        restoreCachedRange(negotiableUnit, leftVo, rightVo);
        if (currSink == null) {
            return;
        }
        currSink.setCombinedCurrValue(buildCombinedCurrValue(
                leftVo != null ? leftVo.currValue : "",
                rightVo != null ? rightVo.currValue : "",
                currSuffix));
    }

    public static String buildCombinedCurrValue(String leftCurr, String rightCurr, String unitSuffix) {
        // Both ends are required: left 5, right 8 and suffix k give 5-8k, while a missing end
        // gives empty text.
        if (TextUtils.isEmpty(leftCurr) || TextUtils.isEmpty(rightCurr)) {
            return "";
        }
        String display = leftCurr + NEGOTIABLE_DISPLAY + rightCurr;
        if (!TextUtils.isEmpty(unitSuffix)) {
            display += unitSuffix;
        }
        return display;
    }

    public static boolean isNegotiableLiteral(String curr) {
        // A substring test, so any text containing the negotiable word matches, not only the exact
        // value.
        return !TextUtils.isEmpty(curr) && curr.contains(NEGOTIABLE_VALUE);
    }

    public static void putNegotiableSubmit(Map params,
            NegotiableUnit negotiableUnit, WheelPickVo leftVo, WheelPickVo rightVo, String leftKey) {
        // Does nothing unless negotiable is selected; a null unit counts as unselected.
        if (params == null || !isSelected(negotiableUnit)) {
            return;
        }
        if (leftVo != null && !TextUtils.isEmpty(leftVo.submitParam)) {
            // Both range keys are still sent, with empty values, whenever their submitParam is
            // set.
            params.put(leftVo.submitParam, "");
        }
        if (rightVo != null && !TextUtils.isEmpty(rightVo.submitParam)) {
            params.put(rightVo.submitParam, "");
        }
        String negotiableKey = negotiableUnit.submitParam;
        // Falls back to leftKey when the unit names no key; if leftKey equals the left picker's
        // submitParam, the empty value written above is then overwritten by the negotiable value.
        if (TextUtils.isEmpty(negotiableKey)) {
            negotiableKey = leftKey;
        }
        if (!TextUtils.isEmpty(negotiableKey)) {
            params.put(negotiableKey, submitValue(negotiableUnit));
        }
    }
}
