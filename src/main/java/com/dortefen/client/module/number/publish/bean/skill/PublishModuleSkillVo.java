/*
 * A skill-tag module for the publish form that combines two units. In the preset unit, options
 * carry an enabled flag; in the custom unit, the chosen tags exist only as its pipe-separated
 * currValue. parseObject fills both units from the checkboxA and checkboxB entries of formUnitMap
 * after the superclass parse. getSelected merges the enabled preset options with the custom
 * values, and getModuleValue joins them for display. addParams submits each unit's currValue under
 * its submitParam, and showView opens the tag screen and relays its result.
 */
package com.dortefen.client.module.number.publish.bean.skill;

import android.content.Context;

import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.view.activity.PublishSkillTagsActivity;
import com.dortefen.client.module.number.publish.view.dialog.PublishTagListDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PublishModuleSkillVo extends PublishModuleVo implements Serializable {
    /**
     * Both fields start as empty units so the getters work before parsing. Parsing sets a field to
     * null when its key is missing.
     */
    public PublishActionSkillVo publishActionSkillVo = new PublishActionSkillVo();
    public PublishActionSkillVo publishActionSkillCustom = new PublishActionSkillVo();

    @Override
    public String getModuleValue() {
        StringBuilder stringBuilder = new StringBuilder();
        List<PublishActionListVo> selectedList = getSelected();
        if(selectedList.size() > 0){
            for (PublishActionListVo actionListVo : selectedList) {
                // Appends a middle dot after each name, so tags "Java" and "Go" build "Java·Go·".
                stringBuilder.append(actionListVo.dataName + "\u00b7");
            }
        }
        if (stringBuilder.length() > 0) {
            // Removes the single trailing separator, turning "Java·Go·" into "Java·Go". An empty
            // selection skips this step.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the enabled preset options in group order, followed by one new item built from each
     * custom value.
     */
    public List<PublishActionListVo> getSelected() {
        List<PublishActionListVo> selectedList = new ArrayList<>();
        if (publishActionSkillVo != null && publishActionSkillVo.unitDataList != null) {
            for (PublishActionSkillItemVo tagItem : publishActionSkillVo.unitDataList) {
                if (tagItem.dynamicValue != null) {
                    for (PublishActionListVo actionListVo : tagItem.dynamicValue) {
                        if (actionListVo.isEnable()) {
                            selectedList.add(actionListVo);
                        }
                    }
                }
            }
        }
        // This is null when checkboxB was missing from the parsed JSON.
        if (publishActionSkillCustom == null) {
            return selectedList;
        }

        //自定义标签
        String[] values = publishActionSkillCustom.getCurrValues();
        if (values != null && values.length > 0) {
            for (String value : values) {
                PublishActionListVo actionListVo = new PublishActionListVo(value);
                selectedList.add(actionListVo);
            }
        }
        return selectedList;
    }

    @Override
    public String getModuleDefaultValue() {
        return this.modulePlaceholder;
    }

    @Override
    public String getModuleTitle() {
        return this.modelTitle;
    }

    @Override
    public boolean getIsMust() {
        return this.isMust;
    }

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject) {
        // The superclass parse runs first. The two units are written to this instance, while the
        // returned object is whatever the superclass produced.
        PublishModuleVo publishModuleVo = super.parseObject(jsonObject);
        try {
            JSONObject tagJson = jsonObject.optJSONObject("formUnitMap");
            if (tagJson == null) {
                // Without formUnitMap, both units keep their previous values, which are empty
                // units on a fresh instance.
                return publishModuleVo;
            }

            JSONObject checkboxA = tagJson.optJSONObject("checkboxA");
            JSONObject checkboxB = tagJson.optJSONObject("checkboxB");

            this.publishActionSkillVo = PublishActionSkillVo.parseObject(checkboxA);
            this.publishActionSkillCustom = PublishActionSkillVo.parseObject(checkboxB);
        } catch (Exception e) {
            // Any exception while reading the units returns the superclass result, keeping
            // whatever unit was already assigned.
            return publishModuleVo;
        }
        return publishModuleVo;
    }

    @Override
    public void addParams(Map<String, Object> params) {

        if (this.publishActionSkillVo != null) {
            // The submitted value is the unit's raw currValue string; the enabled flags on its
            // options are not read here.
            params.put(this.publishActionSkillVo.submitParam, this.publishActionSkillVo.currValue);
        }

        if (this.publishActionSkillCustom != null) {
            params.put(this.publishActionSkillCustom.submitParam, this.publishActionSkillCustom.currValue);
        }

        // The superclass adds its entries last, so any key it shares with a unit's submitParam
        // replaces the unit's value.
        super.addParams(params);
    }

    @Override
    public void showView(Context context, final PublishModuleCallback publishModuleCallback) {
        // Passes this module to the tag screen. The returned module is forwarded to the caller's
        // callback, and nothing is forwarded when that callback is null.
        PublishSkillTagsActivity.request(context, this, new PublishTagListDialog.PublishTagListDialogCallback() {
            @Override
            public void moduleCallback(PublishModuleVo publishModuleVo) {
                if (publishModuleCallback != null) {
                    publishModuleCallback.moduleCallback(publishModuleVo);
                }
            }
        });
    }

}
