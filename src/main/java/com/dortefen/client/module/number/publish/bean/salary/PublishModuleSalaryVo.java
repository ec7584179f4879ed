/*
 * Models the combined salary and benefits module. It holds one base input under the form key
 * "inputA" and a list of benefit items under every other non-empty key of "formUnitMap".
 * parseObject sorts the form keys into those two places. addParams and addAIParams put each item's
 * submit key and value into the request, and the AI variant also adds a "<submitParam>text" entry
 * with display text. getModuleValue joins the same values into one string for display. showView
 * opens PublishSalaryTypeDialog on this module, and the dialog returns the edited module through
 * the caller's callback.
 */
package com.dortefen.client.module.number.publish.bean.salary;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.ai.vo.BackFillVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.title.PublishActionInputVo;
import com.dortefen.client.module.number.publish.bean.welfare.PublishActionWelfareVo;
import com.dortefen.client.module.number.publish.view.dialog.PublishSalaryTypeDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class PublishModuleSalaryVo extends PublishModuleVo {
    public PublishModuleSalaryVo() {
    }


    /**
     * 薪资福利集合，职位薪资总弹窗
     */
    public ArrayList<PublishActionWelfareVo> publishActionWelfareList = new ArrayList<>();
    /**
     * 基础薪资
     */
    public PublishActionInputVo actionInputVo = new PublishActionInputVo();

    public PublishModuleSalaryVo(String modelTitle, String modelValue, String modulePlaceholder, String moduleAlert, String moduleType, String moduleKey) {
        super(modelTitle, modelValue, modulePlaceholder, moduleAlert, moduleType, moduleKey);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject moduleJsonObject, JSONObject seriesNoJsonObject) {
        // The base fields are parsed outside the try, so they are kept even if reading the benefit
        // items throws. The exception is swallowed, and the base module is returned with whatever
        // items were added before the failure.
        PublishModuleVo moduleVo = super.parseObject(moduleJsonObject, seriesNoJsonObject);
        try {
            JSONObject formUnitMapObj = moduleJsonObject.optJSONObject("formUnitMap");
            if (formUnitMapObj == null) {
                return moduleVo;
            }
            // The key iterator is copied into a list first, and the loop below works over that
            // snapshot.
            Iterator<String> theForm = formUnitMapObj.keys();

            ArrayList<String> theList = new ArrayList();
            while (theForm.hasNext()) {
                theList.add(theForm.next());
            }

            // Only the benefit list is reset. When "inputA" is absent, actionInputVo keeps its
            // previous object.
            publishActionWelfareList.clear();
            for (int i = 0; i < theList.size(); i++) {
                if ("inputA".equals(theList.get(i))) {
                    JSONObject jsonObject = formUnitMapObj.optJSONObject("inputA");
                    if (jsonObject != null) {
                        actionInputVo = PublishActionInputVo.parseObject(jsonObject);
                    }
                } else if (!TextUtils.isEmpty(theList.get(i))) {
                    // A key whose value is not a JSON object gives a null jsonObject. Whatever
                    // PublishActionWelfareVo.parseObject returns for it is added to the list, and
                    // later loops skip null entries.
                    JSONObject jsonObject = formUnitMapObj.optJSONObject(theList.get(i));
                    PublishActionWelfareVo publishActionBtnVo = PublishActionWelfareVo.parseObject(jsonObject);
                    publishActionWelfareList.add(publishActionBtnVo);
                }
            }

        } catch (Exception e) {

        }

        return moduleVo;
    }

    /**
     * Returns true when at least one benefit item is required, and false for an empty list. This
     * is separate from the base isMust returned by getIsMust.
     */
    public boolean getMust() {
        boolean isMust = false;
        if (!publishActionWelfareList.isEmpty()) {
            for (int i = 0; i < publishActionWelfareList.size(); i++) {
                PublishActionWelfareVo publishActionWelfareVo = publishActionWelfareList.get(i);
                if (publishActionWelfareVo.isMust) {
                    isMust = publishActionWelfareVo.isMust;
                }
            }
        }
        return isMust;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        // The benefit items go first, then the base input, then super. On a shared key the later
        // put wins.
        if (!publishActionWelfareList.isEmpty()) {
            for (int i = 0; i < publishActionWelfareList.size(); i++) {
                PublishActionWelfareVo publishActionWelfareVo = publishActionWelfareList.get(i);
                if (publishActionWelfareVo != null) {
                    params.put(publishActionWelfareVo.submitParam, publishActionWelfareVo.currValue);
                }
            }
        }

        if (actionInputVo != null) {
            params.put(actionInputVo.submitParam, actionInputVo.currValue);
        }
        super.addParams(params);
    }

    @Override
    public void addAIParams(Map<String, Object> params) {
        addParams(params);
        // The plain parameters are added first, then a display entry for each item whose submit
        // key is non-empty. An item's text is its unitTitle, or its value when unitTitle is empty,
        // and "" when it has no value. For example, submitParam "bonus" with value "2" and
        // unitTitle "2 months" gives "bonustext" = "2 months".
        if (!publishActionWelfareList.isEmpty()) {
            for (int i = 0; i < publishActionWelfareList.size(); i++) {
                PublishActionWelfareVo publishActionWelfareVo = publishActionWelfareList.get(i);
                if (publishActionWelfareVo != null && !TextUtils.isEmpty(publishActionWelfareVo.submitParam)) {
                    String value = "";
                    if (!TextUtils.isEmpty(publishActionWelfareVo.currValue)) {
                        value = TextUtils.isEmpty(publishActionWelfareVo.unitTitle) ? publishActionWelfareVo.currValue : publishActionWelfareVo.unitTitle;
                    }
                    params.put(publishActionWelfareVo.submitParam + "text", value);
                }
            }
        }

        // The base text is the value with unitSuffix appended when both are non-empty, and a null
        // value becomes "". For example, "3000" with "/m" gives "3000/m".
        if (actionInputVo != null && !TextUtils.isEmpty(actionInputVo.submitParam)) {
            String value = actionInputVo.currValue;
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(actionInputVo.unitSuffix)) {
                value += actionInputVo.unitSuffix;
            }
            params.put(actionInputVo.submitParam + "text", value == null ? "" : value);
        }
    }

    @Override
    public String getModuleValue() {

        // Joins the base input (only when both value and suffix are set) and the unitTitle (else the
        // value) of each welfare item with a value, using "+". For example, "3000/m+Bonus". Empty when nothing is
        // set.
        StringBuffer stringBuffer = new StringBuffer();

        if (actionInputVo != null && !TextUtils.isEmpty(actionInputVo.currValue) && !TextUtils.isEmpty(actionInputVo.unitSuffix))
            stringBuffer.append(actionInputVo.currValue + actionInputVo.unitSuffix + "+");

        if (!publishActionWelfareList.isEmpty()) {
            for (int i = 0; i < publishActionWelfareList.size(); i++) {

                PublishActionWelfareVo publishActionWelfareVo = publishActionWelfareList.get(i);
                if (publishActionWelfareVo != null && !TextUtils.isEmpty(publishActionWelfareVo.currValue))
                    stringBuffer.append((TextUtils.isEmpty(publishActionWelfareVo.unitTitle) ? publishActionWelfareVo.currValue : publishActionWelfareVo.unitTitle) + "+");

            }
        }

        // Drops the trailing "+" left by the last appended part.
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();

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
        // The dialog's result is forwarded unchanged, and with a null callback it is dropped.
        PublishSalaryTypeDialog publishSalaryTypeDialog = new PublishSalaryTypeDialog(context, new PublishSalaryTypeDialog.PublishTagListDialogCallback() {
            @Override
            public void moduleCallback(PublishModuleVo moduleVo) {
                if (callback != null) {
                    callback.moduleCallback(moduleVo);
                }
            }
        });
        // The dialog edits this same instance, including its benefit list and base input.
        publishSalaryTypeDialog.setModuleInfo(this);
        publishSalaryTypeDialog.show();
    }

    @Override
    public void updateValue(BackFillVo backFillVo) {
        super.updateValue(backFillVo);
        // A back-filled value reaches only the base input. The benefit items keep their values.
        if (actionInputVo != null && backFillVo != null) {
            actionInputVo.currValue = backFillVo.value;
        }
    }
}
