/*
 * Builds the option lists for four invite filters (sort, sex, experience, education) from a JSON
 * object, plus two AtterntionFilterVo blocks. Each list holds BaseFilterEntity items made from an
 * element's "id" and "val". defalutVo seeds one entry per list, parse replaces a list only when
 * its array key is present, and clear followed by addAll copies the four lists from one instance
 * into another. The two AtterntionFilterVo fields are set only by parse.
 */
package com.dortefen.bangjob.job.model.vo;

import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.client.core.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobInviteFilterVo {
    public ArrayList<BaseFilterEntity> fliterSortArr = new ArrayList<BaseFilterEntity>();
    public ArrayList<BaseFilterEntity> fliterSexArr = new ArrayList<BaseFilterEntity>();
    public ArrayList<BaseFilterEntity> fliterExperiencrArr = new ArrayList<BaseFilterEntity>();
    public ArrayList<BaseFilterEntity> fliterEducationArr = new ArrayList<BaseFilterEntity>();

    public AtterntionFilterVo jingxuan;
    public AtterntionFilterVo inviteLimitFilter;

    /**
     * Each array key is handled on its own: a missing key or a non-array value leaves that list as
     * it was, so defaults or earlier results survive a partial response, while a present but empty
     * array clears the list. Elements must be JSON objects or the cast throws ClassCastException;
     * a missing "id" or "val" becomes an empty string through optString.
     */
    public void parse(JSONObject ext) throws JSONException {
        JSONArray expjsonarray = ext.optJSONArray("explist");
        BaseFilterEntity filtervo;
        JSONObject exp;
        JSONObject sex;
        JSONObject sort;
        JSONObject education;
        JSONObject jingxuanObject;
        JSONObject inviteLimit;
        if (null != expjsonarray) {
            fliterExperiencrArr.clear();
            for (int i = 0; i < expjsonarray.length(); i++) {
                exp = (JSONObject) expjsonarray.get(i);
                filtervo = new BaseFilterEntity(exp.optString("id"), exp.optString("val"));
                fliterExperiencrArr.add(filtervo);
            }
        }
        JSONArray sexjsonarray = ext.optJSONArray("sexlist");
        if (null != sexjsonarray) {
            fliterSexArr.clear();
            for (int i = 0; i < sexjsonarray.length(); i++) {
                sex = (JSONObject) sexjsonarray.get(i);
                filtervo = new BaseFilterEntity(sex.optString("id"), sex.optString("val"));
                fliterSexArr.add(filtervo);
            }
        }

        JSONArray sortjsonarray = ext.optJSONArray("sortlist");
        if (null != sortjsonarray) {
            fliterSortArr.clear();
            for (int i = 0; i < sortjsonarray.length(); i++) {
                sort = (JSONObject) sortjsonarray.get(i);
                filtervo = new BaseFilterEntity(sort.optString("id"), sort.optString("val"));
                fliterSortArr.add(filtervo);
            }
        }

        JSONArray educationjson = ext.optJSONArray("educationallist");
        if (null != educationjson) {
            fliterEducationArr.clear();
            for (int i = 0; i < educationjson.length(); i++) {
                education = (JSONObject) educationjson.get(i);
                filtervo = new BaseFilterEntity(education.optString("id"), education.optString("val"));
                fliterEducationArr.add(filtervo);
            }
        }
        // The nested objects are turned back into text and mapped by JsonUtils into
        // AtterntionFilterVo; when a key is absent, the previous value, possibly null, is kept.
        jingxuanObject = ext.optJSONObject("jingxuan");
        if (null != jingxuanObject) {
            jingxuan = JsonUtils.getDataFromJson(jingxuanObject.toString(), AtterntionFilterVo.class);
        }
        inviteLimit = ext.optJSONObject("inviteLimitFilter");
        if (null != inviteLimit) {
            inviteLimitFilter = JsonUtils.getDataFromJson(inviteLimit.toString(), AtterntionFilterVo.class);
        }
    }

    /**
     * Returns a new instance with exactly one entry in each list: sort and education use id "0",
     * sex and experience use id "-1". jingxuan and inviteLimitFilter stay null.
     */
    public static JobInviteFilterVo defalutVo() {
        JobInviteFilterVo vo = new JobInviteFilterVo();
        BaseFilterEntity filterVo = new BaseFilterEntity("0", "默认排序");
        vo.fliterSortArr.add(filterVo);

        filterVo = new BaseFilterEntity("-1", "性别不限");
        vo.fliterSexArr.add(filterVo);

        filterVo = new BaseFilterEntity("-1", "经验不限");
        vo.fliterExperiencrArr.add(filterVo);

        filterVo = new BaseFilterEntity("0", "学历不限");
        vo.fliterEducationArr.add(filterVo);
        return vo;
    }

    /**
     * Empties only the four lists; jingxuan and inviteLimitFilter keep their values.
     */
    public void clear() {
        fliterExperiencrArr.clear();
        fliterSexArr.clear();
        fliterSortArr.clear();
        fliterEducationArr.clear();
    }

    /**
     * Appends the other instance's entity references without copying them, so calling clear first
     * makes this a replacement; if clear is skipped, entries are duplicated.
     */
    public void addAll(JobInviteFilterVo vo) {
        fliterExperiencrArr.addAll(vo.fliterExperiencrArr);
        fliterSexArr.addAll(vo.fliterSexArr);
        fliterSortArr.addAll(vo.fliterSortArr);
        fliterEducationArr.addAll(vo.fliterEducationArr);
    }
}
