/*
 * Turns the category-list response into a JobMoreFilterVo holding the job category tree, several
 * single-choice filter option lists, sort options and two optional extra filter objects.
 * deserializeByGenericType first rejects any non-zero result code, then handles each known key of
 * the result object in turn. Each catelist item is parsed to TreeMetaData and passed to
 * changeListToTree, which files it into the cateList tree by its level and pid. The option lists
 * are appended to lists the new JobMoreFilterVo already holds in mListMap under fixed keys, so a
 * new instance must supply those keys before parsing. A key missing from the response leaves the
 * matching part of the VO as constructed.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangbang.uicomponents.v2.adapter.MutliFilterData;
import com.dortefen.bangjob.job.model.vo.AtterntionFilterVo;
import com.dortefen.bangjob.job.model.vo.JobMoreFilterVo;
import com.dortefen.bangjob.job.model.vo.LocalInfos;
import com.dortefen.bangjob.job.model.vo.TreeMetaData;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCateIdInfo extends AbsEncryptTask<JobMoreFilterVo> {

    /**
     * Level values compared with TreeMetaData.level in changeListToTree; TWO_LEVEL and THREE_LEVEL
     * also serve as the mListMap keys and pid values for the education and age options.
     */
    public final static String ONE_LEVEL = "1";
    public final static String TWO_LEVEL = "2";
    public final static String TWO_UNLIMITED_LEVEL = "2-unLimited";
    public final static String THREE_LEVEL = "3";


    public GetCateIdInfo() {
        super("https://list.jobs.example/zcm/search/cateList");
    }

    @Override
    public JobMoreFilterVo deserializeByGenericType(Wrapper02 wrapper, String original) {
        // A non-zero result code is raised as ErrorResult with the server's code and message
        // before any parsing, so a failed call never produces a partly filled VO.
        if (wrapper.resultcode != 0) {
            throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
        }

        try {
            JobMoreFilterVo localInfos = new JobMoreFilterVo();
            JSONObject data = (JSONObject) wrapper.result;
            if (data.has("catelist")) {
                // Items are filed in response order, and a level "2" or "3" item lands in the list
                // for its pid whether or not its parent has been seen yet.
                JSONArray mTreeDatas = (data.getJSONArray("catelist"));
                for (int i = 0; i < mTreeDatas.length(); i++) {
                    String dataJson = (mTreeDatas.get(i).toString());
                    TreeMetaData jobs = JsonUtils.getDataFromJson(dataJson, TreeMetaData.class);
                    changeListToTree(localInfos.cateList, jobs);
                }
            }
            if (data.has("edu")) {
                JSONArray eduTreeDatas = (data.getJSONArray("edu"));
                // Education options go to the list under key "2". Only the first option in
                // response order starts selected, so the filter opens on the server's first
                // choice.
                List<MutliFilterData.LabelInfo> infos = localInfos.mListMap.get(TWO_LEVEL).getTList();
                for (int i = 0; i < eduTreeDatas.length(); i++) {
                    String dataJson = (eduTreeDatas.get(i).toString());
                    MutliFilterData.LabelInfo eduData = JsonUtils.getDataFromJson(dataJson, MutliFilterData.LabelInfo.class);
                    eduData.pid = TWO_LEVEL;
                    eduData.isSelect = false;
                    if (i == 0) {
                        eduData.isSelect = true;
                    }
                    infos.add(eduData);
                }
            }

            if (data.has("age")) {
                JSONArray ageTreeDatas = (data.getJSONArray("age"));
                // Age options follow the same rule under key "3": pid is set to the key and only
                // index 0 is selected.
                List<MutliFilterData.LabelInfo> infos = localInfos.mListMap.get(THREE_LEVEL).getTList();
                for (int i = 0; i < ageTreeDatas.length(); i++) {
                    String dataJson = (ageTreeDatas.get(i).toString());

                    MutliFilterData.LabelInfo ageData = JsonUtils.getDataFromJson(dataJson, MutliFilterData.LabelInfo.class);
                    ageData.pid = THREE_LEVEL;
                    ageData.isSelect = false;
                    if (i == 0) {
                        ageData.isSelect = true;
                    }
                    infos.add(ageData);
                }
            }

            if (data.has("updatetime")) {
                JSONArray publishTimes = (data.getJSONArray("updatetime"));
                // Update-time options use key "4", experience key "1" and gender key "5", each
                // with its first entry preselected; for example a three-entry genderlist gives
                // isSelect true, false, false.
                List<MutliFilterData.LabelInfo> infos = localInfos.mListMap.get("4").getTList();
                for (int i = 0; i < publishTimes.length(); i++) {
                    String dataJson = (publishTimes.get(i).toString());

                    MutliFilterData.LabelInfo publishData = JsonUtils.getDataFromJson(dataJson, MutliFilterData.LabelInfo.class);
                    publishData.pid = "4";
                    publishData.isSelect = false;
                    if (i == 0) {
                        publishData.isSelect = true;
                    }
                    infos.add(publishData);
                }
            }

            if (data.has("expr")) {
                JSONArray exps = (data.getJSONArray("expr"));
                List<MutliFilterData.LabelInfo> infos = localInfos.mListMap.get("1").getTList();

                for (int i = 0; i < exps.length(); i++) {
                    String dataJson = (exps.get(i).toString());

                    MutliFilterData.LabelInfo publishData = JsonUtils.getDataFromJson(dataJson, MutliFilterData.LabelInfo.class);
                    publishData.pid = "1";
                    publishData.isSelect = false;
                    if (i == 0) {
                        publishData.isSelect = true;
                    }
                    infos.add(publishData);
                }
            }


            if (data.has("genderlist")) {
                JSONArray genders = (data.getJSONArray("genderlist"));
                List<MutliFilterData.LabelInfo> infos = localInfos.mListMap.get("5").getTList();

                for (int i = 0; i < genders.length(); i++) {
                    String dataJson = (genders.get(i).toString());

                    MutliFilterData.LabelInfo publishData = JsonUtils.getDataFromJson(dataJson, MutliFilterData.LabelInfo.class);
                    publishData.pid = "5";
                    publishData.isSelect = false;
                    if (i == 0) {
                        publishData.isSelect = true;
                    }
                    infos.add(publishData);
                }
            }

            if (data.has("resumeSort")) {
                JSONArray array = (data.getJSONArray("resumeSort"));
                // Sort options are built by hand rather than through JsonUtils; a missing id or
                // name becomes an empty string instead of failing the parse.
                List<BaseFilterEntity> sorts = localInfos.sortList;

                for (int i = 0; i < array.length(); i++) {
                    JSONObject sortObject = array.getJSONObject(i);
                    BaseFilterEntity entity = new BaseFilterEntity();
                    entity.setmId(sortObject.optString("id", ""));
                    entity.setmName(sortObject.optString("name", ""));
                    sorts.add(entity);
                }
            }

            // jingxuan and inviteLimitFilter are optional: optJSONObject returns null when the key
            // is absent or not an object, and the VO field is then left as constructed.
            JSONObject attentionObject = data.optJSONObject("jingxuan");
            if (attentionObject != null){
                localInfos.jingxuan = JsonUtils.getDataFromJson(attentionObject.toString(), AtterntionFilterVo.class);
            }
            JSONObject inviteLimitObject = data.optJSONObject("inviteLimitFilter");
            if (inviteLimitObject != null){
                localInfos.inviteLimitFilter = JsonUtils.getDataFromJson(inviteLimitObject.toString(), AtterntionFilterVo.class);
            }
            return localInfos;
        } catch (Exception e) {
            // Any parse or cast failure, such as a result that is not a JSON object, surfaces as a
            // RuntimeException carrying only the original message.
            throw new RuntimeException(e.getMessage());
        }
    }


    /**
     * Files one category node into the three-level structure by its level string. Level "1" nodes
     * are appended to mFirstTreeData, while level "2" and "3" nodes are grouped in lists keyed by
     * pid, and the list is created for the first child of a pid. For example a level "2" node with
     * pid "7" creates mSecendTreeData["7"] if absent and appends to it. Other level values are
     * dropped, and a duplicate node is appended again without a check.
     */
    public void changeListToTree(LocalInfos localInfos, TreeMetaData dada) {
        if (ONE_LEVEL.equals(dada.level)) {
            List<TreeMetaData> list1 = localInfos.mFirstTreeData;
            list1.add(dada);
        }
        if (TWO_LEVEL.equals(dada.level)) {
            List<TreeMetaData> list2;
            if (localInfos.mSecendTreeData.containsKey(dada.pid)) {
                list2 = localInfos.mSecendTreeData.get(dada.pid);
            } else {
                list2 = new ArrayList<>();
                localInfos.mSecendTreeData.put(dada.pid, list2);
            }
            list2.add(dada);
        }
        if (THREE_LEVEL.equals(dada.level)) {
            List<TreeMetaData> list3;
            if (localInfos.mThirdTreeData.containsKey(dada.pid)) {
                list3 = localInfos.mThirdTreeData.get(dada.pid);
            } else {
                list3 = new ArrayList<>();
                localInfos.mThirdTreeData.put(dada.pid, list3);
            }
            list3.add(dada);
        }
    }

}
