/*
 * Maps server review errors onto publish-form modules. getErrorMap indexes the error list by
 * submitParamKey, and that map is the input to both later calls. isFirstStepErrorShow asks whether
 * any step-1 module held by PublishModuleSingle has a request key in that map. referModuleList
 * clears each module's error and attaches the matching one.
 */
package com.dortefen.client.module.number.publish.helper;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.contentError.ModuleErrorVo;
import com.dortefen.client.module.number.publish.bean.contentError.PublishContentErrorVo;
import com.dortefen.client.module.number.publish.bean.parent.PublishModuleParentVo;
import com.dortefen.client.module.number.publish.bean.separate.PublishModuleSeparateVo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishErrorContentHelper {

    public static Map<String, ModuleErrorVo> getErrorMap(PublishContentErrorVo errorVo){
        Map<String, ModuleErrorVo> errorMap = new HashMap<>();
        if (errorVo == null || ArrayUtils.isEmpty(errorVo.highlightInfo)){
            return errorMap;
        }
        for (ModuleErrorVo moduleErrorVo : errorVo.highlightInfo){
            // Entries without an error object or key are dropped; for a duplicated key the later
            // entry overwrites the earlier one.
            if (moduleErrorVo != null && !TextUtils.isEmpty(moduleErrorVo.submitParamKey)){
                errorMap.put(moduleErrorVo.submitParamKey, moduleErrorVo);
            }
        }
        return errorMap;
    }

    public static boolean isFirstStepErrorShow(Map<String, ModuleErrorVo> moduleErrorVoMap){
        List<PublishModuleVo> moduleVoList = PublishModuleSingle.getInstance().getCurrentStepModuleList(1);
        if (ArrayUtils.isEmpty(moduleVoList) || moduleErrorVoMap == null || moduleErrorVoMap.isEmpty()){
            return false;
        }
        for (PublishModuleVo moduleVo : moduleVoList){
            if (moduleVo == null){
                continue;
            }
            // Parent and other modules are tested the same way: the first request key found in the
            // map returns true.
            if (moduleVo instanceof PublishModuleParentVo){
                if (!ArrayUtils.isEmpty(moduleVo.getRequestKey())){
                    for (String key : moduleVo.getRequestKey()) {
                        if (moduleErrorVoMap.containsKey(key)) {
                            return true;
                        }
                    }
                }
            }else{
                if (!ArrayUtils.isEmpty(moduleVo.getRequestKey())){
                    for (String key : moduleVo.getRequestKey()){
                        if (moduleErrorVoMap.containsKey(key)){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static List<PublishModuleVo> referEditModuleList(List<PublishModuleVo> moduleVoList, Map<String, ModuleErrorVo> moduleErrorVoMap) {
        // Passes isEditType false, so separate modules are matched by key like any other module.
        return referModuleList(moduleVoList, moduleErrorVoMap, false);
    }

    public static List<PublishModuleVo> referModuleList(List<PublishModuleVo> moduleVoList, Map<String, ModuleErrorVo> moduleErrorVoMap, boolean isEditType) {
        // Built on every call but attached only to separate modules in edit mode, carrying the
        // fixed "审核未通过请修改" message.
        ModuleErrorVo errorVoCustom = new ModuleErrorVo();
        errorVoCustom.tipMsg = "审核未通过请修改";
        // With no list or no errors the list comes back untouched, and errors set by an earlier
        // call stay on the modules.
        if (!ArrayUtils.notEmpty(moduleVoList) || moduleErrorVoMap == null || moduleErrorVoMap.isEmpty()){
            return moduleVoList;
        }
        for (PublishModuleVo moduleVo : moduleVoList){
            if (moduleVo == null){
                continue;
            }
            // Clearing first means a module whose keys no longer appear in the map loses its old
            // error.
            moduleVo.clearModuleErrorVo();
            if (moduleVo instanceof PublishModuleParentVo){
                if (!ArrayUtils.isEmpty(moduleVo.getRequestKey())){
                    for (String key : moduleVo.getRequestKey()){
                        if (moduleErrorVoMap.containsKey(key)){
                            moduleVo.setModuleErrorVo(moduleErrorVoMap.get(key));
                            // Parent modules keep the error of the first matching key.
                            break;
                        }
                    }
                }
            }else if (moduleVo instanceof PublishModuleSeparateVo && isEditType){
                // In edit mode a separate module always gets the custom error, whether or not its
                // keys are in the map.
                moduleVo.setModuleErrorVo(errorVoCustom);
            } else{
                if (!ArrayUtils.isEmpty(moduleVo.getRequestKey())){
                    for (String key : moduleVo.getRequestKey()){
                        if (moduleErrorVoMap.containsKey(key)){
                            // There is no break here, so when several keys match, the last in
                            // getRequestKey order wins: keys [a, b] both in the map leave b's
                            // error attached.
                            moduleVo.setModuleErrorVo(moduleErrorVoMap.get(key));
                        }
                    }
                }
            }
        }
        return moduleVoList;
    }
}
