/*
 * Represents a tag form module made of an action tag unit and a custom tag unit, both read from
 * the module's formUnitMap after the base class parses the shared fields. addParams writes each
 * unit under its submit key: the action unit as a pipe-joined string of enabled tag values, the
 * custom unit as its raw currValue. getCurrentValue builds the display text from enabled tag names
 * and custom values. showView opens the skill tag activity with this module and relays the result
 * to the caller.
 */
package com.dortefen.client.module.number.publish.bean.tag;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishActionTagListVo;
import com.dortefen.client.module.number.publish.bean.PublishActionTagTitleVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.view.activity.PublishSkillTagsActivity;
import com.dortefen.client.module.number.publish.view.dialog.PublishTagListDialog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PublishModuleTagVo extends PublishModuleVo implements Serializable {
    /**
     * Both units start as empty objects, so a module whose JSON lacks them still has non-null
     * units whose fields are null.
     */
    public PublishActionTagVo publishActionTagVo = new PublishActionTagVo();
    public PublishCustomTagVo publishCustomTagVo = new PublishCustomTagVo();

    public PublishModuleTagVo() {
    }

    public PublishModuleTagVo(String title, String submitValue, String placeHolder, String defaultValue, String modelType, String defaultValType) {
        super(title, submitValue, placeHolder, defaultValue, modelType, defaultValType);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject publish) {
        PublishModuleVo publishModuleVo = super.parseObject(jsonObject, publish);
        // Any exception here is caught and the base result returned, keeping whichever units were
        // already assigned.
        try {
            JSONObject formUnitMap = jsonObject.optJSONObject("formUnitMap");
            if (formUnitMap == null) return publishModuleVo;
            JSONObject action_tags = formUnitMap.optJSONObject("checkboxA");
            // The custom unit under checkboxB is read only after checkboxA is found; if checkboxA
            // is missing, both units keep their earlier values.
            if (action_tags == null) return publishModuleVo;
            publishActionTagVo = PublishActionTagVo.parseObject(action_tags);
            JSONObject user_tags = formUnitMap.optJSONObject("checkboxB");
            if (user_tags == null) return publishModuleVo;
            publishCustomTagVo = PublishCustomTagVo.parseObject(user_tags);
        } catch (Exception e) {
        }
        return publishModuleVo;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        if (publishActionTagVo != null) {
            // The action unit is sent under its submitParam key as enabled tag values joined by
            // "|", as built by getTagListStr.
            params.put(publishActionTagVo.submitParam, getTagListStr(publishActionTagVo.unitDataList));
        }
        if (publishCustomTagVo != null) {
            params.put(publishCustomTagVo.submitParam, publishCustomTagVo.currValue);
        }
        super.addParams(params);
    }

    @Override
    public void addAIParams(Map<String, Object> params) {
        // Writes the normal submit params first, then adds a key of submitParam plus "text" for
        // each unit that has a non-empty submit key.
        addParams(params);
        if (publishActionTagVo != null && !TextUtils.isEmpty(publishActionTagVo.submitParam)) {
            // The action text key carries getCurrentValue, which also includes the custom values,
            // joined with "丨".
            params.put(publishActionTagVo.submitParam + "text", getCurrentValue());
        }
        if (publishCustomTagVo != null && !TextUtils.isEmpty(publishCustomTagVo.submitParam)) {
            // The custom text key gets the raw currValue, still separated by "|".
            params.put(publishCustomTagVo.submitParam + "text", publishCustomTagVo.currValue);
        }
    }

    public String getTagListStr(List<PublishActionTagTitleVo> tagTitleVoList) {

        StringBuffer tagvalues = new StringBuffer();
        // Walks every group and every tag, appending dataValue plus "|" for each enabled tag, then
        // drops the last separator; groups [a, b] and [c], all enabled, give "a|b|c", and no
        // enabled tag gives an empty string.
        if (!tagTitleVoList.isEmpty()) {
            for (int i = 0; i < tagTitleVoList.size(); i++) {
                PublishActionTagTitleVo publishActionTagTitleVo = tagTitleVoList.get(i);
                for (PublishActionTagListVo tagList : publishActionTagTitleVo.list) {
                    if (tagList != null && tagList.isEnable()) {
                        tagvalues.append(tagList.dataValue + "|");
                    }
                }
            }
            if (tagvalues.length() > 0) {
                tagvalues.deleteCharAt(tagvalues.length() - 1);
            }
        }

        return tagvalues.toString();
    }

    public String getCurrentValue() {
        StringBuffer tagvalue = new StringBuffer();
        if (publishActionTagVo != null && !ArrayUtils.isEmpty(publishActionTagVo.unitDataList)) {
            for (PublishActionTagTitleVo publishActionTagTitleVo : publishActionTagVo.unitDataList) {
                if (publishActionTagTitleVo != null) {
                    for (PublishActionTagListVo tagList : publishActionTagTitleVo.list) {
                        if (tagList != null && tagList.isEnable()) {
                            // Display text uses "丨" as its separator, unlike the "|" in submitted
                            // values.
                            tagvalue.append(tagList.dataName + "丨");
                        }
                    }
                }
            }
        }

        if (publishCustomTagVo != null) {
            // Custom values are appended after all action tag names; with names Java and Go and
            // currValue "x|y" the result is "Java丨Go丨x丨y".
            String[] currValues = publishCustomTagVo.getCurrValues();
            if(currValues!=null&&currValues.length>0){
                int length = currValues.length;
                for(int j=0;j<length;j++){
                    tagvalue.append(currValues[j] + "丨");
                }
            }
        }
        if (tagvalue.length() > 0) {
            // Removes the single trailing separator left by the loops; an empty buffer is left as
            // is.
            tagvalue.deleteCharAt(tagvalue.length() - 1);
        }
        return tagvalue.toString();
    }

    @Override
    public String getModuleValue() {
        String currentValue = getCurrentValue();
        if (!TextUtils.isEmpty(currentValue)) {
            return currentValue;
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
    public void showView(Context context, PublishModuleCallback publishModuleCallback) {
        // Opens the skill tag screen with this module; the returned module reaches the caller's
        // callback only when a callback was given.
        PublishSkillTagsActivity.request(context, this, new PublishTagListDialog.PublishTagListDialogCallback() {
            @Override
            public void moduleCallback(PublishModuleVo publishModule) {
                if(publishModuleCallback!=null){
                    publishModuleCallback.moduleCallback(publishModule);
                }
            }
        });
    }
}
