/*
 * Fetches the whitelist of tasks from the mission endpoint, turns it into IntegralTaskData items
 * and stores the list in TaskManager. deserializeByGenericType checks the result code and hands
 * the JSON result to parse. parse builds the list and caches it before returning it. A non-zero
 * result code becomes an ErrorResult, and any exception during parsing is rethrown wrapped in a
 * RuntimeException.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.model.vo.IntegralTaskData;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取白名单类型的任务列表
 */
public class GetWhiteTaskList extends AbsEncryptTask<ArrayList<IntegralTaskData>> {

    public GetWhiteTaskList() {
        super("https://mission-api.example", "/zcm/v5/mission/operationmission");
    }

    /**
     * Adds no request parameters of its own.
     */
    @Override
    protected void processParams() {

    }

    @Override
    public boolean isZpbb() {
        return true;
    }

    @Override
    public ArrayList<IntegralTaskData> deserializeByGenericType(Wrapper02 wrapper, String s) {
        if (wrapper.resultcode == 0) {
            try {
                return parse((JSONObject) wrapper.result);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
        }
    }

    private ArrayList<IntegralTaskData> parse(JSONObject jobj) {
        ArrayList<IntegralTaskData> dataList = new ArrayList<>();
        // A null result or a missing whiteList array returns an empty list before the cache call,
        // so TaskManager is not updated by this reply.
        if (null == jobj) {
            return dataList;
        }
        JSONArray jsonArray = jobj.optJSONArray("whiteList");
        if (jsonArray == null) {
            return dataList;
        }
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jobj2 = jsonArray.optJSONObject(i);
            // Elements that are not JSON objects are skipped. A missing taskId or taskName becomes
            // an empty string through optString.
            if (jobj2 != null) {
                IntegralTaskData integralTaskData = new IntegralTaskData();
                integralTaskData.setId(jobj2.optString("taskId"));
                integralTaskData.setName(jobj2.optString("taskName"));
                dataList.add(integralTaskData);
            }
        }
        //存到缓存中
        TaskManager.setWhiteTaskList(dataList);

        return dataList;
    }

}
