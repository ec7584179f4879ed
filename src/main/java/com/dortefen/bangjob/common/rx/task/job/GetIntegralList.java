/*
 * Fetches one page of the user's score records and turns it into a list of TaskIntegralData.
 * processParams sends the current uid, the page number given at construction and the fixed page
 * size of 20. deserializeByGenericType raises ErrorResult for a non-zero result code and otherwise
 * passes the result object to parse, wrapping any failure in a RuntimeException.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.TaskIntegralData;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.framework.user.UserHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 积分列表
 */
public class GetIntegralList extends AbsEncryptTask<ArrayList<TaskIntegralData>> {

    private int pageNo = 1;                          // 页码
    private final int PAGE_SIZE = 20;          // 默认的页面大小

    public GetIntegralList(int pageNo) {
        super("https://bb.jobs.example", "/zcm/v4/score/getscoredetails");

        // The page number is not checked; whatever the caller passes is sent as pageNo.
        this.pageNo = pageNo;
    }

    @Override
    protected void processParams() {
        addParams("uid", UserHelper.getUid());
        addParams("pageNo", pageNo);
        addParams("pageSize", PAGE_SIZE);
    }

    @Override
    public boolean isZpbb() {
        return true;
    }

    @Override
    public ArrayList<TaskIntegralData> deserializeByGenericType(Wrapper02 wrapper, String original) {

        if (wrapper.resultcode != 0) {
            throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
        }

        try {
            JSONObject object = (JSONObject) wrapper.result;
            return parse(object);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * A null object or missing scoreList gives an empty list, a non-object entry is skipped, and
     * missing fields become empty strings through optString. For example a scoreList of [obj, 5,
     * obj] yields two records in their original order.
     */
    private ArrayList<TaskIntegralData> parse(JSONObject objDatas) {

        ArrayList<TaskIntegralData> integraldataVos = new ArrayList<TaskIntegralData>();
        if (objDatas != null) {
            JSONArray dataArray = objDatas.optJSONArray("scoreList");
            if (dataArray != null){
                int count = dataArray.length();
                for (int i = 0; i < count; i++) {
                    JSONObject objData = dataArray.optJSONObject(i);
                    if (objData != null){
                        TaskIntegralData data = new TaskIntegralData();
                        data.setId(objData.optString("id"));
                        data.setDes(objData.optString("des"));
                        data.setChangedValue(objData.optString("changedValue"));
                        data.setTime(objData.optString("time"));
                        integraldataVos.add(data);
                    }
                }
            }
        }
        return integraldataVos;
    }
}
