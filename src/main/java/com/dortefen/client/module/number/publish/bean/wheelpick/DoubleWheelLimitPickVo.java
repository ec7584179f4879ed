/*
 * Models a salary range module picked from two linked wheels, leftUnit and rightUnit, with an
 * optional combined submit field and a negotiable option handled through SalaryNegotiableHelper.
 * parseObject fills the wheels, the combined params and the negotiable unit from formUnitMap, and
 * reads tip text from the special component data. It marks negotiable as selected when the saved
 * combined value is the negotiable literal. While negotiable is selected, addParams,
 * getModuleValue and isRightUpperLimit take the negotiable path instead of using the wheel values.
 * Confirming the dialog opened by showView calls onDoubleWheelRangeConfirmed before the caller's
 * callback.
 */
package com.dortefen.client.module.number.publish.bean.wheelpick;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.helper.SalaryNegotiableHelper;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.utils.PublishAIParamsHelper;
import com.dortefen.client.module.number.publish.view.dialog.PublishDoubleWheelLimitDialog;
import com.dortefen.hrg.utils.json.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DoubleWheelLimitPickVo extends PublishModuleVo implements Serializable {

    public WheelPickVo leftUnit;
    public WheelPickVo rightUnit;

    /** 薪资说明文案（salaryLimit.moduleTitleTips） */
    public String moduleTitleTips;
    /** 说明文案中的可点击词（salaryLimit.moduleTitleTipsAction） */
    public String moduleTitleTipsAction;

    // 薪资提交格式
    public SubmitParamsVo combinedparams;

    /**
     * This field is read and changed only by passing it to SalaryNegotiableHelper methods.
     */
    public SalaryNegotiableHelper.NegotiableUnit negotiableUnit;

    /**
     * Mirrors formUnitMap.combinedparams and is filled by JSON deserialization. currValue is
     * checked for the negotiable literal at parse time, and unitSuffix is appended after the
     * "min-max" display text.
     */
    public static class SubmitParamsVo {
        public String submitParam; //薪资入参名称
        public String currValue; //薪资入参值
        public String unitSuffix; //组合类型拼接单位
    }


    PublishDoubleWheelLimitDialog publishDoubleWheelDialog;

    /**
     * @return 当前是否选中了右联动（最高薪资）列表的最后一项
     */
    public boolean isRightUpperLimit() {
        // A selected negotiable option overrides the wheels, so the result is then always false.
        // For example, right values [a, b, c] with currValue c give true, and b gives false.
        if (SalaryNegotiableHelper.isSelected(negotiableUnit)) {
            return false;
        }
        if (rightUnit == null || TextUtils.isEmpty(rightUnit.currValue)) {
            return false;
        }
        if (ArrayUtils.isEmpty(rightUnit.unitDataList)) {
            return false;
        }
        PublishActionListVo last = rightUnit.unitDataList.get(rightUnit.unitDataList.size() - 1);
        return last != null && TextUtils.equals(rightUnit.currValue, last.dataValue);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject specialComponentDataObj){
        PublishModuleVo moduleVo = super.parseObject(jsonObject, specialComponentDataObj);
        // A null jsonObject returns the parent's result with nothing else parsed.
        if (null == jsonObject) return moduleVo;

        parseSalaryTitleTips(specialComponentDataObj);

        JSONObject formUnitMapObj = jsonObject.optJSONObject("formUnitMap");

        // Unlike the null-JSON case, an absent formUnitMap makes the method return null, even
        // though the title tips were already parsed.
        if (null == formUnitMapObj) {
            return null;
        }

        JSONObject leftJsonObj = formUnitMapObj.optJSONObject("leftUnit");
        JSONObject rightJsonObj = formUnitMapObj.optJSONObject("rightUnit");
        // Each wheel is replaced only when its object exists, so an absent side keeps its earlier
        // wheel.
        if (null != leftJsonObj) {
            leftUnit = WheelPickVo.parseObject(leftJsonObj);
        }
        if (null != rightJsonObj) {
            rightUnit = WheelPickVo.parseObject(rightJsonObj);
        }
        // combinedparams is deserialized from its string form; any exception is ignored and the
        // previous value is kept.
        try {
            combinedparams = JsonUtils.fromJson(formUnitMapObj.optString("combinedparams"), SubmitParamsVo.class);
        } catch (Exception e) {
        }
        negotiableUnit = SalaryNegotiableHelper.parseFromFormUnitMap(formUnitMapObj);

        // When negotiable is disabled, it is forced to unselected. Otherwise the wheel values are
        // captured as the restore baseline before the saved combined value can select negotiable.
        if (!SalaryNegotiableHelper.isEnabled(negotiableUnit)) {
            SalaryNegotiableHelper.unselect(negotiableUnit);
        } else {
            SalaryNegotiableHelper.captureRestoreBaseline(negotiableUnit, leftUnit, rightUnit);
            if (combinedparams != null && SalaryNegotiableHelper.isNegotiableLiteral(combinedparams.currValue)) {
                SalaryNegotiableHelper.select(negotiableUnit);
            }
        }
        return moduleVo;
    }

    /**
     * Both tips are reset first, so a reparse without specialComponentData.salaryLimit leaves them
     * empty rather than stale.
     */
    private void parseSalaryTitleTips(JSONObject specialComponentDataObj) {
        moduleTitleTips = "";
        moduleTitleTipsAction = "";
        if (specialComponentDataObj == null) {
            return;
        }
        JSONObject specialComponentData = specialComponentDataObj.optJSONObject("specialComponentData");
        if (specialComponentData == null) {
            return;
        }
        JSONObject salaryLimit = specialComponentData.optJSONObject("salaryLimit");
        if (salaryLimit == null) {
            return;
        }
        moduleTitleTips = salaryLimit.optString("moduleTitleTips");
        moduleTitleTipsAction = salaryLimit.optString("moduleTitleTipsAction");
    }



    @Override
    public void addParams(Map<String, Object> params) {
        // The parent params go in first, so the keys put below replace any the parent wrote.
        super.addParams(params);

        // With negotiable selected, the helper writes the submit values and the wheel values are
        // skipped; the combined key name is passed only when combinedparams exists.
        if (SalaryNegotiableHelper.isSelected(negotiableUnit)) {
            SalaryNegotiableHelper.putNegotiableSubmit(params, negotiableUnit, leftUnit, rightUnit,
                    combinedparams != null ? combinedparams.submitParam : null);
            return;
        }

        if (leftUnit == null || rightUnit == null) {
            return;
        }
        params.put(leftUnit.submitParam, leftUnit.currValue);
        params.put(rightUnit.submitParam, rightUnit.currValue);

        // The combined value is built from the raw currValue ids with no suffix; for example, 5
        // and 8 give "5-8", and an empty side gives "".
        if (combinedparams != null && combinedparams.submitParam != null) {
            params.put(combinedparams.submitParam, getCombinedCurValue(leftUnit.currValue, rightUnit.currValue));
        }
    }

    @Override
    public void addAIParams(Map<String, Object> params) {
        // The AI helper receives the display text from getModuleValue, which is "-" while
        // negotiable is selected.
        addParams(params);
        PublishAIParamsHelper.putDoubleWheelWithCombinedText(
            params, leftUnit, rightUnit, combinedparams, getModuleValue());
    }

    @Override
    public String getModuleValue() {
        // The display text is "-" for negotiable; otherwise it is the selected item names joined
        // by "-", plus unitSuffix when combinedparams exists. For example, names "5k" and "8k"
        // with suffix "/month" give "5k-8k/month", and an unmatched side gives "".
        if (SalaryNegotiableHelper.isSelected(negotiableUnit)) {
            return "-";
        }
        if (leftUnit == null || rightUnit == null) {
            return "";
        }
        String leftNow = getCurData(leftUnit.unitDataList, leftUnit.currValue);
        String rightNow = getCurData(rightUnit.unitDataList, rightUnit.currValue);
        if (combinedparams != null) {
            return getCombinedCurValue(leftNow, rightNow, combinedparams.unitSuffix);
        }
        return getCombinedCurValue(leftNow, rightNow);
    }

    /**
     * 已选薪资区间摘要；选中商定时返回商定的提交值。
     */
    public String getParentSummaryValue() {
        // This differs from getModuleValue only while negotiable is selected, when it returns the
        // helper's submit value instead of "-".
        if (SalaryNegotiableHelper.isSelected(negotiableUnit)) {
            return SalaryNegotiableHelper.submitValue(negotiableUnit);
        }
        return getModuleValue();
    }

    /**
     * Returns the name of the item whose dataValue equals currId, or "" for a null list, an empty
     * id, no match or a null name.
     */
    private String getCurData(List<PublishActionListVo> list, String currId) {
        if (list == null || TextUtils.isEmpty(currId)) return "";
        for (PublishActionListVo actionListVo : list) {
            if (actionListVo != null && TextUtils.equals(actionListVo.dataValue, currId)) {
                return actionListVo.dataName != null ? actionListVo.dataName : "";
            }
        }
        return "";
    }

    @Override
    public String getModuleDefaultValue() {
        return modulePlaceholder;
    }

    @Override
    public String getModuleTitle() {
        return modelTitle;
    }

    @Override
    public boolean getIsMust() {
        return isMust;
    }

    /** 期望薪资：用户在双轮弹层点「确定」后调用 */
    public void onDoubleWheelRangeConfirmed() {
        // showView calls this after the dialog confirms a range and before the caller's callback
        // runs.
        SalaryNegotiableHelper.applyRangeSelected(negotiableUnit);
    }

    @Override
    public void showView(Context context, PublishModuleCallback publishModuleCallback) {
        publishDoubleWheelDialog = new PublishDoubleWheelLimitDialog(context, this, vo -> {
            onDoubleWheelRangeConfirmed();
            if (publishModuleCallback != null) {
                publishModuleCallback.moduleCallback(vo);
            }
        });
        publishDoubleWheelDialog.show();
    }

    public static String getCombinedCurValue(String firstLimit, String lastLimit) {
        return getCombinedCurValue(firstLimit, lastLimit, "");
    }

    /**
     * 获取联合值
     */
    public static String getCombinedCurValue(String firstLimit, String lastLimit, String suffix){
        String realValue = "";
        // Both bounds must be non-empty, or the result is ""; the suffix is optional.
        if(TextUtils.isEmpty(firstLimit) || TextUtils.isEmpty(lastLimit)){
            return realValue;
        }

        realValue = firstLimit + "-" + lastLimit;

        if(!TextUtils.isEmpty(suffix)){
            realValue = realValue + suffix;
        }

        return realValue;
    }

    @Override
    public List<String> getRequestKey() {
        // Keys are listed in left, right, combined order, and any missing part or empty name is
        // skipped.
        List<String> keyList = new ArrayList<>();
        if (leftUnit != null && !TextUtils.isEmpty(leftUnit.submitParam)) {
            keyList.add(leftUnit.submitParam);
        }

        if (rightUnit != null && !TextUtils.isEmpty(rightUnit.submitParam)) {
            keyList.add(rightUnit.submitParam);
        }

        if (combinedparams != null && !TextUtils.isEmpty(combinedparams.submitParam)) {
            keyList.add(combinedparams.submitParam);
        }
        return keyList;
    }

    @Override
    public void clearCurrentValue(List<String> keyList) {
        // Each value is cleared only when its submit key is in keyList. Clearing the combined
        // value also unselects negotiable, since at parse time the combined value is what selects
        // it.
        if (ArrayUtils.isEmpty(keyList)) return;
        if (leftUnit != null && keyList.contains(leftUnit.submitParam)) {
            leftUnit.currValue = "";
        }
        if (rightUnit != null && keyList.contains(rightUnit.submitParam)) {
            rightUnit.currValue = "";
        }
        if (combinedparams != null && keyList.contains(combinedparams.submitParam)) {
            combinedparams.currValue = "";
            SalaryNegotiableHelper.unselect(negotiableUnit);
        }
    }
}
