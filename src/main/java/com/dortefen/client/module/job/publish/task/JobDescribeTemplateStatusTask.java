/*
 * Asks under "job.hasjobmodel" whether a description template exists for a category id. The
 * reply's "hasJobModel" value is returned as a string for comparison with HAS_JOB_MODEL.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

import org.json.JSONObject;

// 查询是否有职位描述模板
public class JobDescribeTemplateStatusTask extends BaseEncryptTask<String> {

    private int cid;

    private static final String RESULT_PARAMETER_HAS_MODEL = "hasJobModel";
    public static final String HAS_JOB_MODEL = "1";


    public JobDescribeTemplateStatusTask(int cid) {
        super("job.hasjobmodel");
        this.cid = cid;
    }

    @Override
    protected void processParams() {
        addParams("cid", cid);
    }

    @Override
    public MapFunc2 getMapFunc(){
        return new MapFunc2<Wrapper02,String>(){
            @Override
            public String transform(Object data) {
                JSONObject json = (JSONObject)data;
                // A missing body or key gives "". Otherwise the field is read as an int, so 1
                // gives "1" and a non-numeric value reads as 0, giving "0".
                if(json != null  && json.has(RESULT_PARAMETER_HAS_MODEL)) {
                    return String.valueOf(json.optInt(RESULT_PARAMETER_HAS_MODEL));
                }

                return "";
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
