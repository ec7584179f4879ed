/*
 * Requests one page of valid jobs under aihr.getvalidjobs, sending the inherited page size and the
 * current page index. It maps the response's list array into ValidJob objects.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.common.im.vo.ValidJob;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 有效岗位列表
 */
public class GetValidJobListTask extends BaseEncryptTask<List<ValidJob>> {

    public GetValidJobListTask() {
        super("aihr.getvalidjobs");
    }

    @Override
    protected void processParams() {
        // pagesize comes from the field while page comes from getPageIndex(), so both follow
        // whatever paging state the base task holds.
        addParams("pagesize", pageSize);
        addParams("page", getPageIndex());
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, List<ValidJob>>() {
            @Override
            public List<ValidJob> transform(Object wrapper) {
                // optJSONArray returns null when "list" is missing or not an array; an empty
                // list is returned in that case.
                JSONArray array = ((JSONObject) wrapper).optJSONArray("list");
                if (array == null) {
                    return new ArrayList<ValidJob>();
                }
                // The array is turned back into a string so JsonUtils can bind each element to a
                // ValidJob.
                List<ValidJob> list = JsonUtils.getListFromJson(array.toString(), ValidJob.class);
                return list;
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
