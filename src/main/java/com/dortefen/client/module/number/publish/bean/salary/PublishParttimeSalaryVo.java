/*
 * Models the part-time salary form module: parseObject reads the server's formUnitMap, sending the
 * "inputA" entry to one text input and every other non-empty key to a list of option items.
 * addParams writes each item's submitParam and currValue into the submit map, then the input's,
 * then the base class's entries; addAIParams repeats that and adds "<submitParam>text" display
 * entries. getModuleValue joins the input value and chosen option names for display, and showView
 * opens a dialog bound to this instance that passes its result to the caller. Until parseObject
 * runs, the item list stays empty.
 */
package com.dortefen.client.module.number.publish.bean.salary;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.title.PublishActionInputVo;
import com.dortefen.client.module.number.publish.bean.welfare.PublishActionWelfareVo;
import com.dortefen.client.module.number.publish.view.dialog.PublishSalaryParttimeDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * @description 兼职薪资Vo
 */
public class PublishParttimeSalaryVo extends PublishModuleVo {

    /**
     * Cleared and rebuilt on each parse that finds a formUnitMap, in the map's key iteration
     * order; addParams, addAIParams and getModuleValue skip null entries.
     */
    public ArrayList<PublishActionWelfareVo> publishActionWelfareList = new ArrayList<>();
    /**
     * Replaced only when formUnitMap holds an "inputA" object; otherwise it keeps the default
     * instance or the result of an earlier parse.
     */
    public PublishActionInputVo actionInputVo = new PublishActionInputVo();


    public PublishParttimeSalaryVo() {
    }

    public PublishParttimeSalaryVo(String moduleType, String moduleTitle, String modulePlaceholder, String modelTitle, String isMust, String submitParam) {
        super(moduleType, moduleTitle, modulePlaceholder, modelTitle, isMust, submitParam);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject formUnitMap) {
        // The base parse runs first and its result is what this method returns; the fields below
        // are filled on this instance as a side effect.
        PublishModuleVo publishModuleVo = super.parseObject(jsonObject, formUnitMap);

        // Any exception here, including from a null jsonObject, is swallowed, keeping whatever was
        // parsed before it.
        try {
            //具体数据
            JSONObject formUnitMapData = jsonObject.optJSONObject("formUnitMap");

            if (formUnitMapData == null) {
                return publishModuleVo;
            }

            //key
            Iterator<String> sIterator = formUnitMapData.keys();
            ArrayList<String> keyList = new ArrayList<>();
            while (sIterator.hasNext()) {
                keyList.add(sIterator.next());
            }
            // Cleared only after the map is found, so a response without formUnitMap leaves the
            // previous items in place.
            publishActionWelfareList.clear();
            for (int i = 0; i < keyList.size(); i++) {
                if ("inputA".equals(keyList.get(i))) {
                    JSONObject actionInputJson = formUnitMapData.optJSONObject("inputA");
                    if (actionInputJson != null) {
                        actionInputVo = PublishActionInputVo.parseObject(actionInputJson);
                    }
                } else {
                    // Empty keys are skipped; each other key becomes one item, even if its value
                    // is not a JSON object.
                    if (!TextUtils.isEmpty(keyList.get(i))) {
                        JSONObject jsonActionWelfareObt = formUnitMapData.optJSONObject(keyList.get(i));
                        PublishActionWelfareVo actionWelfareVo = PublishActionWelfareVo.parseObject(jsonActionWelfareObt);
                        publishActionWelfareList.add(actionWelfareVo);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return publishModuleVo;
    }

    /**
     * True once any item has isMust set, since must is never reset to false: items false, true,
     * false give true, and an empty list gives false.
     */
    public boolean getMust() {
        boolean must = false;
        if (!publishActionWelfareList.isEmpty()) {
            for (int i = 0; i < publishActionWelfareList.size(); i++) {
                PublishActionWelfareVo actionPopupVo = publishActionWelfareList.get(i);
                if (actionPopupVo.isMust) {
                    must = actionPopupVo.isMust;
                }
            }
        }
        return must;
    }

    @Override
    public void addParams(Map<String, Object> paramMap) {
        // Items are written before the input, so if both share a submitParam the input's value
        // wins, and the base addParams, run last, can overwrite either.
        if (!publishActionWelfareList.isEmpty()) {
            for (int i = 0; i < publishActionWelfareList.size(); i++) {
                PublishActionWelfareVo actionWelfareVo = publishActionWelfareList.get(i);
                if (actionWelfareVo != null) {
                    paramMap.put(actionWelfareVo.submitParam, actionWelfareVo.currValue);
                }
            }
        }
        if (actionInputVo != null) {
            paramMap.put(actionInputVo.submitParam, actionInputVo.currValue);
        }
        super.addParams(paramMap);
    }

    @Override
    public void addAIParams(Map<String, Object> paramMap) {
        // Normal keys go in first; the "text" keys below add display names beside them.
        addParams(paramMap);

        if (!publishActionWelfareList.isEmpty()) {
            for (int i = 0; i < publishActionWelfareList.size(); i++) {
                PublishActionWelfareVo actionWelfareVo = publishActionWelfareList.get(i);
                if (actionWelfareVo != null && !TextUtils.isEmpty(actionWelfareVo.submitParam)) {
                    // For submitParam "pay" this puts "paytext", holding the item's getCurName()
                    // when a value is chosen and "" otherwise.
                    paramMap.put(actionWelfareVo.submitParam + "text", TextUtils.isEmpty(actionWelfareVo.currValue) ? "" : actionWelfareVo.getCurName());
                }
            }
        }
        if (actionInputVo != null && !TextUtils.isEmpty(actionInputVo.submitParam)) {
            // The input's text entry is its raw value, with null turned into "".
            paramMap.put(actionInputVo.submitParam + "text", actionInputVo.currValue == null ? "" : actionInputVo.currValue);
        }
    }

    @Override
    public String getModuleValue() {
        // Input "50" and chosen items named "Daily" and "Cash" build "50 Daily Cash "; unchosen
        // items are left out.
        StringBuffer sb = new StringBuffer();

        if (actionInputVo != null) {
            if (!TextUtils.isEmpty(actionInputVo.currValue)) {
                sb.append(actionInputVo.currValue).append(" ");
            }
        }

        if (!publishActionWelfareList.isEmpty()) {
            for (PublishActionWelfareVo actionPopupVo : publishActionWelfareList) {
                if (actionPopupVo != null) {
                    if (!TextUtils.isEmpty(actionPopupVo.currValue)) {
                        sb.append(actionPopupVo.getCurName()).append(" ");
                    }
                }
            }
        }
        if (sb.length() > 0) {
            // Drops the one trailing space every part adds, giving "50 Daily Cash"; an empty
            // buffer is returned as "".
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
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
        // The dialog's result is forwarded only when a callback was given.
        PublishSalaryParttimeDialog salaryParttimeDialog = new PublishSalaryParttimeDialog(context, vo -> {
            if (callback != null) {
                callback.moduleCallback(vo);
            }
        });
        salaryParttimeDialog.setModuleInfo(this);
        salaryParttimeDialog.show();
    }
}
