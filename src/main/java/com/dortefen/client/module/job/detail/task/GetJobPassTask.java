/*
 * Asks whether a job has passed review and builds a JobStatusVO from the reply's pass flag and its
 * dialog title, message and button texts. Both jobid and type are sent, and isZpbb is true.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.framework.protoconfig.module.jobdetail.vo.JobStatusVO;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

public class GetJobPassTask extends AbsEncryptTask<JobStatusVO> {

    String jobid;
    private int type;

    public GetJobPassTask(String jobid) {
        super("https://zpbb.58.com", "/zcm/api/v2/jobispassedv2");
        this.jobid = jobid;
        // Without an explicit type, the request is sent with type=-2.
        this.type = -2;
    }

    public GetJobPassTask(String jobid, int type) {
        super("https://zpbb.58.com", "/zcm/api/v2/jobispassedv2");
        this.jobid = jobid;
        this.type = type;


    }

    @Override
    protected void processParams() {
        addParams("jobid", jobid);
        addParams("type", type);
    }


    @Override
    public JobStatusVO deserializeByGenericType(Wrapper02 data, String cacheKey) {
        try {
            if (data.resultcode == 0) {
                JSONObject json = (JSONObject) data.result;
                // Each field falls back to a default when missing: ispass 0, the strings "". A
                // reply of {"ispass":1} gives JobStatusVO(1, "", "", "", "").
                int ispass = json.optInt("ispass", 0);
                String msg = json.optString("msg", "");
                String title = json.optString("title", "");
                String btnPost = json.optString("btnPost", "");
                String btnNegative = json.optString("btnNegative", "");
                // The constructor takes title before msg, which is a different order from the one
                // the fields are read in.
                return new JobStatusVO(ispass, title, msg, btnPost, btnNegative);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // A non-zero resultcode produces a plain RuntimeException holding data.toString(), not an
        // ErrorResult, so callers cannot read a result code from it.
        throw new RuntimeException(data.toString());
    }


    @Override
    public boolean isZpbb() {
        return true;
    }
}
