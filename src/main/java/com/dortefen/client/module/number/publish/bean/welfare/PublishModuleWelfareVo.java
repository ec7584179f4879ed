/*
 * Models a form module made of several welfare tag groups. parseObject turns each non-empty key of
 * the JSON formUnitMap into a PublishActionWelfareVo kept in publishActionWelfareList, and the
 * other methods read that list. addParams writes each group's submitParam into the request map,
 * and addAIParams adds the same plus a "text" key holding the enabled tag names. getModuleValue
 * shows the enabled tag names of every group joined with "·". showView opens a
 * PublishTagListDialog bound to this module and relays its result to the caller's callback.
 */
package com.dortefen.client.module.number.publish.bean.welfare;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.view.dialog.PublishTagListDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PublishModuleWelfareVo extends PublishModuleVo {

    /**
     * Holds one entry per non-empty key of formUnitMap, in the order the JSON keys iterate; each
     * parseObject call that finds formUnitMap rebuilds it.
     */
    public ArrayList<PublishActionWelfareVo> publishActionWelfareList = new ArrayList<>();

    public PublishModuleWelfareVo() {

    }
    public PublishModuleWelfareVo(String moduleTitle, String modulePlaceholder, String submitLocation, String submitParams, String isMust, String moduleValue) {
        super(moduleTitle, modulePlaceholder, submitLocation, submitParams, isMust, moduleValue);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject specialComponentDataObj) {
        // The parent parses the shared module fields first, and this method returns that result
        // unchanged, so only the welfare list is added by this override.
        PublishModuleVo moduleVo = super.parseObject(jsonObject,specialComponentDataObj);
        // Any exception while parsing is ignored: the groups added before it stay in the list and
        // the parent's result is still returned.
        try {
            JSONObject formUnitMapObj = jsonObject.optJSONObject("formUnitMap");

            if (null == formUnitMapObj) {
                return moduleVo;
            }
            // The keys are copied into a list so the loop below can index them.
            Iterator<String> keys = formUnitMapObj.keys();
            ArrayList<String> keyList = new ArrayList<>();
                    while(keys.hasNext()) {
                        keyList.add(keys.next());
                    }
            // Clearing here keeps a second parseObject call from duplicating groups; when
            // formUnitMap is absent, the early return above keeps the old list.
            publishActionWelfareList.clear();
            for(int i=0;i<keyList.size();i++){
                if(!TextUtils.isEmpty(keyList.get(i))){
                    JSONObject unitObject = formUnitMapObj.optJSONObject(keyList.get(i));
                    PublishActionWelfareVo actionWelfareVo = PublishActionWelfareVo.parseObject(unitObject);
                    publishActionWelfareList.add(actionWelfareVo);
                }
            }
        } catch (Exception e) {
        }
        return moduleVo;
    }


    @Override
    public void addParams(Map<String, Object> params) {
        if(!publishActionWelfareList.isEmpty()){

            // In the tile multi-select layout, currValue is recomputed from the tag states on
            // every call; for example, enabled tags with dataValue 3 and 7 give "3|7". A group
            // with no tags puts nothing.
            if ("checkBoxTile".equals(moduleLayout)) {
                for(int i=0;i<publishActionWelfareList.size();i++){
                    PublishActionWelfareVo actionWelfareVo = publishActionWelfareList.get(i);
                    if (actionWelfareVo != null) {
                        //福利（标多选类型）
                        if (!actionWelfareVo.unitDataList.isEmpty()) {
                            actionWelfareVo.currValue = getTagListStr( actionWelfareVo.unitDataList);
                            params.put(actionWelfareVo.submitParam, actionWelfareVo.currValue);
                        }
                    }
                }
            } else {
                // Other layouts submit each group's stored currValue as it is, even when it is
                // empty.
                for (int i=0;i<publishActionWelfareList.size();i++){
                    PublishActionWelfareVo vo = publishActionWelfareList.get(i);
                    if (vo != null) {
                        params.put(vo.submitParam, vo.currValue);
                    }
                }
            }

        }

        // Because the map's put replaces earlier values, any key the parent shares with a group
        // ends up with the parent's value.
        super.addParams(params);//父类本身也要添加对应的参数值，放在最后添加
    }

    @Override
    public void addAIParams(Map<String, Object> params) {
        // The submit params go in first, so in tile layout each group's currValue is refreshed
        // before the text keys are added. For example, a group with submitParam "w" and enabled
        // tags also gets the key "wtext".
        addParams(params);
        if (publishActionWelfareList.isEmpty()) return;
        for (int i=0;i<publishActionWelfareList.size();i++){
            PublishActionWelfareVo actionWelfareVo = publishActionWelfareList.get(i);
            if (actionWelfareVo != null && !TextUtils.isEmpty(actionWelfareVo.submitParam)){
                if(actionWelfareVo.unitDataList != null && !actionWelfareVo.unitDataList.isEmpty()){
                    params.put(actionWelfareVo.submitParam + "text", getTagListNameStr(actionWelfareVo.unitDataList));
                }
            }
        }
    }

    /**
     * Joins the dataValue of the enabled, non-null tags with "|" and drops the trailing separator.
     * It returns "" for an empty list or when no tag is enabled. The list itself must not be null.
     */
    public String getTagListStr(List<PublishActionListVo> actionListVos) {
        String tempVal = "";
        if (!actionListVos.isEmpty()) {
            StringBuffer buffer = new StringBuffer();
            for (int i=0;i<actionListVos.size();i++){
                PublishActionListVo listVo = actionListVos.get(i);
                if (listVo != null && listVo.isEnable()){
                    buffer.append(listVo.dataValue+"|");
                }
            }
            if (buffer.length() > 0){
                buffer.deleteCharAt(buffer.length()-1);
            }
            tempVal = buffer.toString();
        }
        return tempVal;
    }



    /**
     * Works like getTagListStr but joins dataName, and a null list returns "" instead of being
     * dereferenced.
     */
    public String getTagListNameStr(List<PublishActionListVo> actionListVos) {
        if (actionListVos == null || actionListVos.isEmpty()) return "";
        StringBuffer buffer = new StringBuffer();
        for (int i=0;i<actionListVos.size();i++){
            PublishActionListVo listVo = actionListVos.get(i);
            if (listVo != null && listVo.isEnable()){
                buffer.append(listVo.dataName);
                buffer.append("|");
            }
        }
        if (buffer.length() > 0){
            buffer.deleteCharAt(buffer.length()-1);
        }
        return buffer.toString();
    }

    /**
     * Collects the enabled tag names across all groups in list order, separated by "·"; for
     * example, A and B in one group and C in another give "A·B·C". Nothing here is null-checked,
     * so every group and tag must be non-null.
     */
    public String getCurrentValue(){
        StringBuffer str = new StringBuffer();
        if(!publishActionWelfareList.isEmpty()){
            for(int i=0;i<publishActionWelfareList.size();i++){
                PublishActionWelfareVo welfareVo = publishActionWelfareList.get(i);
                if(!welfareVo.unitDataList.isEmpty()){
                    for(PublishActionListVo actionListVo : welfareVo.unitDataList){
                        if(actionListVo.isEnable()){
                            str.append(actionListVo.dataName + "·");
                        }
                    }
                }
            }
        }
        if(str.length() > 0) str.deleteCharAt(str.length()-1);
        return str.toString();
    }

    /**
     * Returns true when at least one group has isMust set and false for an empty list. This is
     * separate from the module-level isMust that getIsMust returns.
     */
    public boolean getMust(){
        if(!publishActionWelfareList.isEmpty()){
            boolean canMust=false;
            for(int i=0;i<publishActionWelfareList.size();i++){
                PublishActionWelfareVo welfareVo = publishActionWelfareList.get(i);
                if(welfareVo.isMust){
                    canMust = welfareVo.isMust;
                }
            }
            return canMust;
        }
        return false;
    }

    @Override
    public String getModuleValue() {
       String welfareValue=getCurrentValue();
       if(!TextUtils.isEmpty(welfareValue)){
           return welfareValue;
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
    public void showView(Context context, PublishModuleCallback publishModuleCallback){
        // The dialog opens only when the parent's isSingleOpenAction check passes; otherwise the
        // call does nothing. The dialog's result goes to the callback only when one is given.
        if(isSingleOpenAction()) {
            PublishTagListDialog publishTagListDialog = new PublishTagListDialog(context, vo -> {
                if (publishModuleCallback != null) {
                    publishModuleCallback.moduleCallback(vo);
                }
            });
            publishTagListDialog.setModuleInfo(this);
            publishTagListDialog.show();
        }
    }

}
