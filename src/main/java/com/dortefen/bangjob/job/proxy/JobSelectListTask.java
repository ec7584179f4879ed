/*
 * Loads one page of jobs from the choosejob endpoint for the job-picking list. Callers set
 * pageIndex, processParams sends it with a fixed page size of 20, and deserializeByGenericType
 * turns the "list" array of a successful reply into JobChooseRefreshJobVo items.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobChooseRefreshJobVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobSelectListTask extends AbsEncryptTask<ArrayList<JobChooseRefreshJobVo>> {

    public static final int COUNT = 20;

    /**
     * One-based; it starts at page 1 and changes only through setPageIndex.
     */
    public int pageIndex = 1;

    public JobSelectListTask() {
        super("https://zpbb.58.com", "/zcm/v4/noble/choosejob");
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public int getPageIndex() {
        return this.pageIndex;
    }

    @Override
    protected void processParams() {
        addParams("page", pageIndex);
        addParams("pagesize", COUNT);
    }

    @Override
    public ArrayList<JobChooseRefreshJobVo> deserializeByGenericType(Wrapper02 wrapper, String data) {
        ArrayList<JobChooseRefreshJobVo> vos = new ArrayList<>();
        // A non-zero code throws instead of returning an empty list, so an empty list always means
        // a successful reply with no items.
        if (wrapper.resultcode != 0) {
            throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
        } else {
            // The result must be a JSONObject or null; parse returns an empty list for null.
            vos = parse((JSONObject) wrapper.result);
        }
        return vos;
    }

    private ArrayList<JobChooseRefreshJobVo> parse(JSONObject json) {
        ArrayList<JobChooseRefreshJobVo> vos = new ArrayList<>();
        if (json == null) return vos;

        try {
            // A missing or empty "list" gives an empty result.
            JSONArray array = json.optJSONArray("list");

            if (array == null || array.length() == 0) {
                return vos;
            } else if (null != array && array.length() != 0) {
                for (int i = 0; i < array.length(); i++) {
                    // Each element is read as a string and parsed again, so it must hold JSON
                    // object text.
                    vos.add(JobChooseRefreshJobVo.parse(new JSONObject(array.getString(i))));
                }
            }
        } catch (Exception e) {
            // Items parsed before a failure stay in vos, so a bad element at index 3 still returns
            // elements 0 to 2.
            e.printStackTrace();
        }
        return vos;
    }

    @Override
    public boolean isZpbb() {
        return true;
    }
}
