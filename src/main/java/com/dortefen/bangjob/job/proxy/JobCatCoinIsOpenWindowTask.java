/*
 * An encrypted request task that sends uid, idfa and type to the isopenwindows endpoint. When
 * resultcode is 0 it returns a new JobManageCatCoinIsOpenWindowVo. Any other code throws an
 * ErrorResult carrying the server's code and message.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobManageCatCoinIsOpenWindowVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

public class JobCatCoinIsOpenWindowTask extends AbsEncryptTask<JobManageCatCoinIsOpenWindowVo> {

    private int    type;
    private String idfa;

    public JobCatCoinIsOpenWindowTask(int type,String idfa) {
        super("https://jobs.service.example", "/zcm/v6/successthing/isopenwindows");
        this.type = type;
        this.idfa = idfa;
    }

    @Override
    public boolean isZpbb(){
        return true;
    }

    @Override
    protected void processParams() {
        // mUid is inherited from the base task rather than passed in, so callers supply only type
        // and idfa.
        addParams("uid", mUid);
        addParams("idfa", idfa);
        addParams("type", type);
    }

    @Override
    public JobManageCatCoinIsOpenWindowVo deserializeByGenericType(Wrapper02 resp, String hit) {
        // Only code 0 counts as success, and every other code goes to the throw below.
        if (resp.resultcode == 0) {
            JSONObject jsonObject = (JSONObject)resp.result;
            JobManageCatCoinIsOpenWindowVo jsonResult = new JobManageCatCoinIsOpenWindowVo();
            JobManageCatCoinIsOpenWindowVo.setIsShow(jsonObject.optBoolean("isShow"));
            JobManageCatCoinIsOpenWindowVo.setUrl(jsonObject.optString("url"));
            return jsonResult;
        } else {
            throw new ErrorResult(resp.resultcode ,resp.resultmsg);
        }
    }
}
