/*
 * Models a publish-form field that takes one value from a wheel picker. parseObject first reads
 * the shared module fields through the parent, then builds selectUnit from formUnitMap.leftUnit.
 * addParams and addAIParams write its submitParam and currValue pair into request maps.
 * getModuleValue turns the stored value into display text by looking it up in unitDataList, and
 * showView opens a dialog that is handed this object. checkEditSaveValid and updateValue read and
 * write the same selectUnit, which is the one piece of state all of these methods share.
 */
package com.dortefen.client.module.number.publish.bean.wheelpick;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.Interface.IZPVerifyDataCallback;
import com.dortefen.client.module.number.publish.ai.vo.BackFillVo;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.utils.PublishAIParamsHelper;
import com.dortefen.client.module.number.publish.view.dialog.PublishSingleWheelDialog;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SingleWheelPickVo extends PublishModuleVo implements Serializable {

    /**
     * Picker state parsed from leftUnit; it stays null when that key is absent, and every reader
     * below checks for null before using it.
     */
    public WheelPickVo selectUnit;

    /**
     * Replaced on each showView call, since each call builds a new dialog.
     */
    PublishSingleWheelDialog publishSingleWheelDialog;

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject extraJson) {
        PublishModuleVo publishModuleVo = super.parseObject(jsonObject, extraJson);

        JSONObject formUnitMap = jsonObject.optJSONObject("formUnitMap");
        // A missing formUnitMap makes the whole parse return null, even though the parent call has
        // already filled this object's shared fields.
        if (formUnitMap == null) {
            return null;
        }

        JSONObject leftUnitJsonObject = formUnitMap.optJSONObject("leftUnit");
        if (leftUnitJsonObject != null) {
            this.selectUnit = WheelPickVo.parseObject(leftUnitJsonObject);
        }

        return publishModuleVo;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        super.addParams(params);
        if (selectUnit == null) {
            return;
        }
        // The key is the server-provided submitParam; with no selection the value is whatever
        // currValue holds, which is an empty string after parsing a missing key.
        params.put(selectUnit.submitParam, selectUnit.currValue);
    }

    @Override
    public void addAIParams(Map<String, Object> params) {
        // Writes the normal pair first, then lets the helper add the wheel entry with its text;
        // the helper is given selectUnit even when it is null.
        addParams(params);
        PublishAIParamsHelper.putWheelWithText(params, selectUnit);
    }

    @Override
    public String getModuleValue() {
        if (selectUnit == null) {
            return "";
        }
        // No option matches currValue here, so only the personnumber_vertical key falls back to
        // showing the raw stored value.
        if (TextUtils.isEmpty(getCurData())) {
            //固定值特殊处理
            if (TextUtils.equals("personnumber_vertical", keyName) && !TextUtils.isEmpty(selectUnit.currValue)) {
                return selectUnit.currValue;
            }
            return "";
        }
        // Example: currValue "3", a list entry with dataValue "3" and dataName "3-5", prefix ""
        // and suffix "人" give "3-5人".
        return selectUnit.unitPrefix + getCurData() + selectUnit.unitSuffix;
    }

    private String getCurData() {
        if (selectUnit == null) {
            return "";
        }
        List<PublishActionListVo> varList = selectUnit.unitDataList;
        if (varList == null) {
            return "";
        }
        for (PublishActionListVo vo : varList) {
            // Compares by exact string equality, and the first matching entry wins.
            if (vo.dataValue.equals(selectUnit.currValue)) {
                return vo.dataName;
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

    @Override
    public void showView(Context context, PublishModuleCallback callback) {
        publishSingleWheelDialog = new PublishSingleWheelDialog(context, this, callback);
        publishSingleWheelDialog.show();
    }

    @Override
    public void checkEditSaveValid(Context mContext, IZPVerifyDataCallback callback) {
        //校验必要数据
        if (mContext == null || callback == null) {
            // Without a context or callback nothing is reported, so the caller gets no result at
            // all.
            return;
        }
        if (getIsMust()) {
            if (selectUnit == null || TextUtils.isEmpty(selectUnit.currValue)) {
                // Toast text is the placeholder if present, otherwise this prefix plus the title,
                // or plus the fixed headcount wording when the title is empty.
                String errorTip = "请选择";
                if (!TextUtils.isEmpty(modulePlaceholder)) {
                    errorTip = modulePlaceholder;
                } else {
                    errorTip += TextUtils.isEmpty(modelTitle) ? "招聘人数" : modelTitle;
                }
                ZPToast.showToast(errorTip);
                callback.callback(ZPPublishVerifyDataType.ZPPublishVerifyDataTypeFailed.getDataType(), null);
                return;
            }
        }
        callback.callback(ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.getDataType(), null);
    }

    @Override
    public void updateValue(BackFillVo backFillVo) {
        super.updateValue(backFillVo);
        if (selectUnit != null && backFillVo != null) {
            // The back-filled value replaces currValue directly without a check against
            // unitDataList, so an unknown value displays as empty unless the key is
            // personnumber_vertical.
            selectUnit.currValue = backFillVo.value;
        }
    }
}
