/*
 * Fetches position tag filter options and splits them into four lists on a JobManagerFilter: all
 * types, in recruitment, stopped recruitment and unreviewed. deserializeByGenericType reads the
 * four arrays from the JSON result. It passes each array through getFilterArrayList, which turns
 * the entries into BaseFilterEntity objects.
 */
package com.dortefen.bangjob.common.rx.task.job;

import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangjob.job.model.JobManagerFilter;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取职位标签筛选条件
 */
public class JobGetJobSelectTypeTask extends AbsEncryptTask<JobManagerFilter> {

    public JobGetJobSelectTypeTask() {
        super("https://position-api.example", "/zcm/select/list");
    }

    @Override
    public JobManagerFilter deserializeByGenericType(Wrapper02 wrapper, String cmd) {
        // The result is cast straight to JSONObject. A missing array key yields null from
        // optJSONArray, which getFilterArrayList turns into an empty list.
        JSONObject jsonObject = (JSONObject) wrapper.result;
        JSONArray allType = jsonObject.optJSONArray("allType");
        JSONArray inRecruitment = jsonObject.optJSONArray("inRecruitment");
        JSONArray stopRecruitment = jsonObject.optJSONArray("stopRecruitment");
        JSONArray unreviewed = jsonObject.optJSONArray("unreviewed");
        JobManagerFilter filter = new JobManagerFilter();
        filter.allType = getFilterArrayList(allType);
        filter.inRecruitment = getFilterArrayList(inRecruitment);
        filter.stopRecruitment = getFilterArrayList(stopRecruitment);
        filter.unreviewed = getFilterArrayList(unreviewed);
        return filter;
    }

    private ArrayList<BaseFilterEntity> getFilterArrayList(JSONArray JSONArray) {
        ArrayList<BaseFilterEntity> filterEntities = new ArrayList<>();
        // Null or empty arrays give an empty, non-null list, so all four filter fields are always
        // assigned a list.
        if (JSONArray == null || JSONArray.length() <= 0) {
            return filterEntities;
        }
        for (int i = 0; i < JSONArray.length(); i++) {
            JSONObject item = JSONArray.optJSONObject(i);
            BaseFilterEntity baseFilterEntity = new BaseFilterEntity();
            String selectId = item.optString("selectId");
            String selectName = item.optString("selectName");
            // Entries lacking either selectId or selectName are dropped. For example, an item with
            // selectId "3" and an empty selectName adds nothing.
            if (!TextUtils.isEmpty(selectId) && !TextUtils.isEmpty(selectName)) {
                baseFilterEntity.setmId(selectId);
                baseFilterEntity.setmName(selectName);
                filterEntities.add(baseFilterEntity);
            }
        }
        return filterEntities;
    }

}
