/*
 * Loads the sub-areas of a local area id and turns the flat result into a two-level tree for area
 * pickers. The task sends localid after the base parameters and parses a data list of area beans.
 * changeListToTree splits level-1 areas from the rest and groups the rest by parent id.
 * replenishAllArea then prepends an "all" entry to each level-1 area's child list and puts a
 * top-level "all" entry for the requested area first.
 */
package com.dortefen.zpb.resume.search.task;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dortefen.zpb.resume.common.net.ResumeBaseTask;
import com.dortefen.zpb.resume.search.bean.ZpbSearchAreaInfo;
import com.dortefen.zpb.resume.search.bean.ZpbTalentSearchAreaBean;

import java.util.ArrayList;
import java.util.List;

public class ZpbSearchDistrictTask extends ResumeBaseTask<ZpbSearchDistrictTask.TalentSearchLocalListBean> {

    /**
     * Sent as the localid parameter, read when processParams runs.
     */
    public String localid;

    public ZpbSearchDistrictTask(String id) {
        setUrl("https://resume-api.example/wbpro/resumesearch/localList");
        localid = id;
    }

    @Override
    protected void processParams() {
        super.processParams();
        addParam("localid", localid);
    }

    public static class TalentSearchLocalListBean {
        @SerializedName("data")
        public List<ZpbTalentSearchAreaBean> data;
    }

    /**
     * Example: a list holding A (level "1", id 10, name X), B (pid 10) and C (pid 20), with
     * area_id 5 and area_name N. The result has the first level [全N (id 5), A] and children {10:
     * [全X, B], 20: [C]}. Pid 20 gets no 全 entry because no level-1 area has id 20. A null list
     * returns an empty info object with no "all" entries.
     */
    public static ZpbSearchAreaInfo changeListToTree(List<ZpbTalentSearchAreaBean> list, final String area_id, final String area_name) {
        ZpbSearchAreaInfo areaData = new ZpbSearchAreaInfo();
        //no area, return empty info
        if (list == null) {
            return areaData;
        }

        for (int i = 0, len = list.size(); i < len; i++) {
            ZpbTalentSearchAreaBean area = list.get(i);
            if (area != null) {
                //level==1,is frist area
                if ("1".equals(area.level)) {
                    areaData.mFirstTreeData.add(area);
                } else {
                    List<ZpbTalentSearchAreaBean> subList;
                    //if the area exits,take out it from map, add new data ,else create a new place to put data
                    if (areaData.mSecendTreeData.containsKey(area.pid)) {
                        subList = areaData.mSecendTreeData.get(area.pid);
                    } else {
                        subList = new ArrayList<ZpbTalentSearchAreaBean>();
                        areaData.mSecendTreeData.put(area.pid, subList);
                    }
                    subList.add(area);
                }
            }
        }
        return replenishAllArea(areaData,area_id,area_name);
    }

    private static ZpbSearchAreaInfo replenishAllArea(ZpbSearchAreaInfo areaData,final String area_id,final String area_name) {
        if (areaData == null) {
            return null;
        }

        for (ZpbTalentSearchAreaBean areaBean : areaData.mFirstTreeData) {
            if (areaBean != null) {
                ZpbTalentSearchAreaBean allArea = new ZpbTalentSearchAreaBean();
                allArea.level = "2";
                // The pid and the id are both the parent's id, so picking this entry selects the
                // parent area itself.
                allArea.pid = areaBean.id;
                allArea.id = areaBean.id;
                allArea.name = "全"+(areaBean.name+"");

                List<ZpbTalentSearchAreaBean> subList;
                //if parent's area exist,take it out from map, add new data ,else create a new place to put data
                if (areaData.mSecendTreeData.containsKey(areaBean.id)) {
                    subList = areaData.mSecendTreeData.get(areaBean.id);
                } else {
                    subList = new ArrayList<>();
                    areaData.mSecendTreeData.put(areaBean.id, subList);
                }
                // Inserted at index 0 so it is shown first. After this loop, every non-null
                // level-1 area has a child list holding at least this entry.
                subList.add(0, allArea);
            }
        }
        ZpbTalentSearchAreaBean allArea = new ZpbTalentSearchAreaBean();
        allArea.level = "1";
        allArea.pid = area_id;
        allArea.id = area_id;
        // With an empty area_name, this entry's name is left unset.
        if (!TextUtils.isEmpty(area_name)) {
            allArea.name = "全"+area_name;
        }
        // Added only after the loop, so the top-level "all" entry gets no child list of its own.
        areaData.mFirstTreeData.add(0, allArea);

        return areaData;
    }


}
