/*
 * Fetches the catering-open settings: a non-zero result code is turned into ErrorResult, otherwise
 * the result object goes to JobCateringOpenVO.parse, and any parse or cast failure is rethrown as
 * a RuntimeException that keeps the cause.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobCateringOpenVO;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

public class GetCateringInfo extends AbsEncryptTask<JobCateringOpenVO> {

    public GetCateringInfo() {
        super("https://bb.jobs.example", "/zcm/v1/catering/getcateringopen");
    }

    @Override
    protected void processParams() {
        super.processParams();
    }

    @Override
    public boolean isZpbb() {
        return true;
    }

    @Override
    public JobCateringOpenVO deserializeByGenericType(Wrapper02 wrapper, String original) {
        if (wrapper.resultcode != 0) {
            throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
        }
        try {
            JSONObject jsonObject = (JSONObject) wrapper.result;
            return JobCateringOpenVO.parse(jsonObject);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
