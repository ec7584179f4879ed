/*
 * Keeps the modules of a publish form in one shared instance, split into pages keyed by step
 * number, and reads selected values and request parameters back out of them. It holds two page
 * maps, and JobCateManager.AI_FLAG decides which one put and getPublishModuleMap use, so every
 * read and write follows the flag value at the time of the call. initPublishModuleMap cuts a flat
 * module list into pages at separator modules. The getters scan one page or every page for a
 * module of a given type and return its current value. The request-map methods ask each module to
 * add its own entries to one map. clear empties both maps and the current child module but keeps
 * publishPolicyAlertId.
 */
package com.dortefen.client.module.number.publish.bean;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.address.PublishActionAddressItemVo;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo;
import com.dortefen.client.module.number.publish.bean.addressType.PublishAddressTypeItemVo;
import com.dortefen.client.module.number.publish.bean.addressType.PublishAddressTypeVo;
import com.dortefen.client.module.number.publish.bean.agentCompany.PublishAgentCompanyItemVo;
import com.dortefen.client.module.number.publish.bean.agentCompany.PublishAgentCompanyVo;
import com.dortefen.client.module.number.publish.bean.cate.PublishActionCateVo;
import com.dortefen.client.module.number.publish.bean.cate.PublishModuleCateVo;
import com.dortefen.client.module.number.publish.bean.jobDetail.PublishInfoDetailVo;
import com.dortefen.client.module.number.publish.bean.parent.PublishModuleParentVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.JobCateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PublishModuleSingle {
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to an instance that is only partly built.
     */
    private static volatile PublishModuleSingle publishModuleSingle;

    /**
     * Pages are keyed from 1 upward by initPublishModuleMap, or by 100 for edit data.
     * LinkedHashMap keeps insertion order, which isFirstStep and the request-map loops depend on.
     */
    public Map<Integer, List<PublishModuleVo>> publishModuleMap = new LinkedHashMap<>();

    /**
     * Used instead of publishModuleMap only while AI_FLAG is 1.
     */
    public Map<Integer, List<PublishModuleVo>> AIPublishModuleMap = new LinkedHashMap<>();

    //当前正在使用的module
    public PublishModuleVo currentChildPublishModule = null;
    private String publishPolicyAlertId = "";

    private PublishModuleSingle() {
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from creating two instances.
     */
    public static PublishModuleSingle getInstance() {
        if (publishModuleSingle == null) {
            synchronized (PublishModuleSingle.class) {
                if (publishModuleSingle == null) {
                    publishModuleSingle = new PublishModuleSingle();
                }
            }
        }
        return publishModuleSingle;
    }


    /**
     * A flag of 0, or any value other than 0 and 1, writes to publishModuleMap. Only 1 writes to
     * AIPublishModuleMap.
     */
    private void put(Integer position, List<PublishModuleVo> publishStepVo) {
        if (JobCateManager.AI_FLAG == 0) {
            publishModuleMap.put(position, publishStepVo);
        } else if (JobCateManager.AI_FLAG == 1) {
            AIPublishModuleMap.put(position, publishStepVo);
        } else {
            publishModuleMap.put(position, publishStepVo);
        }
    }

    public void setPublishPolicyAlertId(String publishPolicyAlertId) {
        this.publishPolicyAlertId = publishPolicyAlertId;
    }

    /**
     * Must pick the map by the same rule as put, otherwise reads would miss pages written under
     * the same flag.
     */
    public Map<Integer, List<PublishModuleVo>> getPublishModuleMap() {
        if (JobCateManager.AI_FLAG == 0) {
            return publishModuleMap;
        } else if (JobCateManager.AI_FLAG == 1) {
            return AIPublishModuleMap;
        }
        return publishModuleMap;
    }

    public String getPublishPolicyAlertId() {
        return publishPolicyAlertId;
    }

    /**
     * Example: types [title, separate, a, b, separate, c] give page 1 = [title], page 2 =
     * [separate, a, b] and page 3 = [separate, c]. The separator is kept as the first module of
     * its new page. Null modules and modules with an empty type are skipped. The map is not
     * cleared first, so pages with higher keys from an earlier call stay unless clear or
     * clearPublishModuleMap ran before.
     */
    public void initPublishModuleMap(List<PublishModuleVo> list) {
        if (list == null || ArrayUtils.isEmpty(list)) {
            return;
        }
        List<PublishModuleVo> publishStepVos = new ArrayList<>();
        int position = 1;
        for (int i = 0; i < list.size(); i++) {
            PublishModuleVo moduleVo = list.get(i);
            if (moduleVo != null && !TextUtils.isEmpty(moduleVo.getModuleAndUiType())) {
                //遇到 separate 就换一页
                if ("separate".equals(moduleVo.getModuleAndUiType()) ||
                        "separate_AIJD".equals(moduleVo.getModuleAndUiType())) {
                    // Without this check, a list that starts with a separator, or two separators
                    // in a row, would store an empty page and leave a gap in the step numbering.
                    if (!publishStepVos.isEmpty()) {
                        put(position, publishStepVos);
                        position++;
                    }
                    publishStepVos = new ArrayList<PublishModuleVo>();
                }
                publishStepVos.add(moduleVo);
            }

            // Flushes the last open page on the final iteration. This runs even when the final
            // module itself was skipped.
            if (i + 1 == list.size() && !publishStepVos.isEmpty()) {
                put(position, publishStepVos);
            }
        }
        // When nothing was stored, for example every module was null or had no type, the whole
        // unsplit list becomes page 1. The check only fires if the selected map was already empty.
        if (getPublishModuleMap().isEmpty()) {
            put(1, list);
        }
    }

    /**
     * 编辑保存所需的数据，只有一屏，固定使用 100 作为 key
     *
     * @param list
     */
    public void initPublishEditModuleMap(List<PublishModuleVo> list) {
        if (list == null || ArrayUtils.isEmpty(list)) {
            return;
        }
        // Key 100 goes into the same flag-selected map as the step pages, so it is counted by
        // size-based checks such as isLastStep.
        put(100, list);
    }

    /**
     * Returns the stored list itself, so changes made by the caller change the page. A missing
     * step gives a new, unshared empty list.
     */
    public List<PublishModuleVo> getCurrentStepModuleList(int currentStep) {
        List<PublishModuleVo> list = new ArrayList<>();
        if (getPublishModuleMap().containsKey(currentStep)) {
            return getPublishModuleMap().get(currentStep);
        }
        return list;
    }

    /**
     * Returns the value of the first module on that page whose combined type is title_v3 or
     * title_v3_AIJD. The cast assumes such a module is a PublishModuleTitleVo.
     */
    public String getJobName(int currentStep) {
        List<PublishModuleVo> list = getCurrentStepModuleList(currentStep);
        for (PublishModuleVo vo : list) {
            if (vo != null && ("title_v3".equals(vo.getModuleAndUiType()) || "title_v3_AIJD".equals(vo.getModuleAndUiType()))) {
                return ((PublishModuleTitleVo) vo).getModuleValue();
            }
        }
        return "";
    }

    /**
     * Scans only the given page. A job_category module with an empty currValue is passed over and
     * the search continues.
     */
    public String getCateId(int currentStep) {
        List<PublishModuleVo> list = getCurrentStepModuleList(currentStep);
        for (PublishModuleVo vo : list) {
            if (vo != null && "job_category".equals(vo.getModuleAndUiType()) && vo instanceof PublishModuleCateVo) {
                PublishModuleCateVo publishModuleCateVo = (PublishModuleCateVo) vo;
                if (publishModuleCateVo != null && publishModuleCateVo.actionCateVo != null && !TextUtils.isEmpty(publishModuleCateVo.actionCateVo.currValue)) {
                    return publishModuleCateVo.actionCateVo.currValue;
                }
            }
        }
        return "";
    }

    /**
     * Uses the same currValue test as getCateId(int) but returns currValueName, which may itself
     * be empty or null.
     */
    public String getCurrValueName(int currentStep) {
        List<PublishModuleVo> list = getCurrentStepModuleList(currentStep);
        for (PublishModuleVo vo : list) {
            if (vo != null && "job_category".equals(vo.getModuleAndUiType()) && vo instanceof PublishModuleCateVo) {
                PublishModuleCateVo publishModuleCateVo = (PublishModuleCateVo) vo;
                if (publishModuleCateVo != null && publishModuleCateVo.actionCateVo != null && !TextUtils.isEmpty(publishModuleCateVo.actionCateVo.currValue)) {
                    return publishModuleCateVo.actionCateVo.currValueName;
                }
            }
        }
        return "";
    }

    /**
     * Same first-match search for the job_description types. The cast assumes a
     * PublishInfoDetailVo.
     */
    public String getJobDetail(int currentStep) {
        List<PublishModuleVo> list = getCurrentStepModuleList(currentStep);
        for (PublishModuleVo vo : list) {
            if (vo != null && ("job_description".equals(vo.getModuleAndUiType()) || "job_description_AIJD".equals(vo.getModuleAndUiType()))) {
                return ((PublishInfoDetailVo) vo).getModuleValue();
            }
        }
        return "";
    }

    /**
     * Collects parameters from every page whose key is at or below currentStep. For example, step
     * 2 with pages 1, 2 and 3 uses pages 1 and 2. Pages are visited in insertion order, so a key
     * written by a later module overwrites an earlier one. An edit page under key 100 is included
     * only when currentStep is 100 or more.
     */
    public Map<String, Object> getCurrentRequestMap(int currentStep) {
        Map<String, Object> paramsMap = new HashMap<>();
        if (getPublishModuleMap().isEmpty()) {
            return paramsMap;
        }
        for (Map.Entry<Integer, List<PublishModuleVo>> entry : getPublishModuleMap().entrySet()) {
            if (entry.getKey() <= currentStep) {
                List<PublishModuleVo> moduleList = entry.getValue();
                if (moduleList != null && !moduleList.isEmpty()) {
                    for (PublishModuleVo vo : moduleList) {
                        if (vo != null) {
                            vo.addParams(paramsMap);
                        }
                    }
                }
            }
        }
        return paramsMap;
    }

    /**
     * Same as getCurrentRequestMap but takes every page regardless of step.
     */
    public Map<String, Object> getAllRequestMap() {
        Map<String, Object> paramsMap = new HashMap<>();
        if (getPublishModuleMap().isEmpty()) {
            return paramsMap;
        }
        for (Map.Entry<Integer, List<PublishModuleVo>> entry : getPublishModuleMap().entrySet()) {
            List<PublishModuleVo> moduleList = entry.getValue();
            if (moduleList != null && !moduleList.isEmpty()) {
                for (PublishModuleVo vo : moduleList) {
                    if (vo != null) {
                        vo.addParams(paramsMap);
                    }
                }
            }
        }
        return paramsMap;
    }

    /**
     * Calls addAIParams instead of addParams, which by default in PublishModuleVo just delegates
     * to addParams.
     */
    public Map<String, Object> getAllAIRequestMap() {
        Map<String, Object> paramsMap = new HashMap<>();
        if (getPublishModuleMap().isEmpty()) {
            return paramsMap;
        }
        for (Map.Entry<Integer, List<PublishModuleVo>> entry : getPublishModuleMap().entrySet()) {
            List<PublishModuleVo> moduleList = entry.getValue();
            if (moduleList != null && !moduleList.isEmpty()) {
                for (PublishModuleVo vo : moduleList) {
                    if (vo != null) {
                        vo.addAIParams(paramsMap);
                    }
                }
            }
        }
        return paramsMap;
    }

    /**
     * The first address module found decides the result. A fixed address type picks localcityid;
     * any other type, including null, picks unfixedcityid. getAddressTypeId scans the pages again.
     * Any exception inside, such as a null actionAddressVo, is caught and gives null.
     */
    public String getCurLocalCityId() {
        if (getPublishModuleMap().isEmpty()) {
            return null;
        }
        try {
            for (List<PublishModuleVo> moduleList : getPublishModuleMap().values()) {
                if (moduleList != null && !moduleList.isEmpty()) {
                    for (PublishModuleVo vo : moduleList) {
                        if (vo instanceof PublishModuleAddressVo) {
                            PublishActionAddressItemVo publishActionAddressItemVo;
                            if (PublishAddressTypeItemVo.isFixedAddress(getInstance().getAddressTypeId())) {
                                publishActionAddressItemVo = ((PublishModuleAddressVo) vo).actionAddressVo.localcityid;
                            } else {
                                publishActionAddressItemVo = ((PublishModuleAddressVo) vo).actionAddressVo.unfixedcityid;
                            }
                            if (publishActionAddressItemVo == null) {
                                return null;
                            }
                            return publishActionAddressItemVo.currValue;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The first address-type module decides the result, even when its currValue is empty.
     */
    public String getAddressTypeId() {
        if (getPublishModuleMap().isEmpty()) {
            return null;
        }
        try {
            for (List<PublishModuleVo> moduleList : getPublishModuleMap().values()) {
                if (moduleList != null && !moduleList.isEmpty()) {
                    for (PublishModuleVo vo : moduleList) {
                        if (vo instanceof PublishAddressTypeVo) {
                            PublishAddressTypeItemVo typeItemVo = ((PublishAddressTypeVo) vo).addressType;
                            if (typeItemVo == null) {
                                return null;
                            }
                            return typeItemVo.currValue;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike getCateId(int), this scans every page and returns the first category module that has
     * a non-empty currValue. It matches by class, not by the job_category type string.
     */
    public String getCateId() {
        if (getPublishModuleMap().isEmpty()) {
            return "";
        }
        try {
            for (List<PublishModuleVo> moduleList : getPublishModuleMap().values()) {
                if (moduleList != null && !moduleList.isEmpty()) {
                    for (PublishModuleVo vo : moduleList) {
                        if (vo instanceof PublishModuleCateVo) {
                            PublishActionCateVo cateVo = ((PublishModuleCateVo) vo).actionCateVo;
                            if (cateVo != null && !TextUtils.isEmpty(cateVo.currValue)) {
                                return cateVo.currValue;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Selects the module by a non-empty currValue, not by its name, so the returned currValueName
     * can still be empty.
     */
    public String getCateName() {
        if (getPublishModuleMap().isEmpty()) {
            return "";
        }
        try {
            for (List<PublishModuleVo> moduleList : getPublishModuleMap().values()) {
                if (moduleList != null && !moduleList.isEmpty()) {
                    for (PublishModuleVo vo : moduleList) {
                        if (vo instanceof PublishModuleCateVo) {
                            PublishActionCateVo cateVo = ((PublishModuleCateVo) vo).actionCateVo;
                            if (cateVo != null && !TextUtils.isEmpty(cateVo.currValue)) {
                                return cateVo.currValueName;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The first agent-company module with a non-empty currValue wins; "" otherwise.
     */
    public String getCurCompanyId() {
        if (getPublishModuleMap().isEmpty()) {
            return "";
        }
        try {
            for (List<PublishModuleVo> moduleList : getPublishModuleMap().values()) {
                if (moduleList != null && !moduleList.isEmpty()) {
                    for (PublishModuleVo vo : moduleList) {
                        if (vo instanceof PublishAgentCompanyVo) {
                            PublishAgentCompanyItemVo cateVo = ((PublishAgentCompanyVo) vo).agentCompany;
                            if (cateVo != null && !TextUtils.isEmpty(cateVo.currValue)) {
                                return cateVo.currValue;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the infoId of the first non-null module in page order, even when that infoId is
     * null. Other modules are not consulted.
     */
    public String getCurInfoId() {
        if (getPublishModuleMap().isEmpty()) {
            return null;
        }
        for (List<PublishModuleVo> moduleList : getPublishModuleMap().values()) {
            if (moduleList != null && !moduleList.isEmpty()) {
                for (PublishModuleVo vo : moduleList) {
                    if (vo != null) {
                        return vo.infoId;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Clears both maps whatever the flag is, unlike clearPublishModuleMap.
     */
    public void clear() {
        if (publishModuleMap != null) {
            publishModuleMap.clear();
        }
        if (AIPublishModuleMap != null) {
            AIPublishModuleMap.clear();
        }
        clearChildPublishModule();
    }

    /**
     * Clears only the map selected by the current AI_FLAG.
     */
    public void clearPublishModuleMap() {
        if (getPublishModuleMap() != null) {
            getPublishModuleMap().clear();
        }
    }

    public void clearChildPublishModule() {
        currentChildPublishModule = null;
    }

    /**
     * Compares the page count with the step, which holds only when the keys run 1..n with no gaps,
     * as initPublishModuleMap produces. With only the edit page (key 100) stored, step 1 counts as
     * last.
     */
    public boolean isLastStep(int currentStep) {
        if (getPublishModuleMap() == null) {
            return false;
        }
        if (getPublishModuleMap().size() == currentStep) {
            return true;
        }
        return false;
    }

    public boolean isFirstStep(int currentStep) {
        if (getPublishModuleMap() == null || getPublishModuleMap().isEmpty()) {
            return false;
        }
        if (getPublishModuleMap().size() > 0) {
            try {
                // Takes the earliest inserted key of the LinkedHashMap, normally 1 after
                // initPublishModuleMap.
                Integer firstStep = (Integer) getPublishModuleMap().keySet().toArray()[0];
                if (firstStep.intValue() == currentStep) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns true when every required module has a value. A required parent module's own value is
     * not checked; only its required children are. A required parent with no children therefore
     * passes. A null or empty list returns false.
     */
    public boolean btnIsHighlight(List<PublishModuleVo> moduleVos) {
        //当设置的modulevos不存在时，显示为灰色
        if (ArrayUtils.isEmpty(moduleVos)) {
            return false;
        }
        for (PublishModuleVo vo : moduleVos) {
            //必选则依此检查
            if (vo != null && vo.getIsMust()) {
                if (vo instanceof PublishModuleParentVo) {//控制一级与二级联动
                    PublishModuleParentVo parentVo = (PublishModuleParentVo) vo;
                    if (!ArrayUtils.isEmpty(parentVo.childModuleList)) {
                        for (PublishModuleVo childVo : parentVo.childModuleList) {
                            if (childVo != null && childVo.getIsMust() && TextUtils.isEmpty(childVo.getModuleValue())) {
                                return false;
                            }
                        }
                    }
                } else if (TextUtils.isEmpty(vo.getModuleValue())) {
                    return false;
                }
            }
        }
        return true;
    }
}
