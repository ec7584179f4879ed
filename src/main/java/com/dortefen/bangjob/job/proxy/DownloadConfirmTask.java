/*
 * An encrypted request task that sends the user type, rid, from, uid and source to the resume
 * download-invite check endpoint. On success it returns the raw JSON result.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

public class DownloadConfirmTask extends AbsEncryptTask<JSONObject> {

    private String type;
    private String rid;
    private String from ;
    private long uid;
    private int source;

    public DownloadConfirmTask(String userType, String rid, String from,long uid,int source) {
        super("https://resume.service.example", "/zcmremove/resume/downloadinvitecheck");
        this.type= userType;
        this.rid= rid;
        this.from= from;
        this.uid= uid;
        this.source= source;
    }
    @Override
    protected void processParams() {
        // The constructor's userType goes out under the key zpusertype.
        addParams("zpusertype", type);
        addParams("rid", rid);
        addParams("from", from);
        addParams("uid", uid);
        addParams("source", source);
    }

    @Override
    public JSONObject deserializeByGenericType(Wrapper02 resp, String hit) {
        // resultcode 0 means success. The result is cast straight to JSONObject, so a result that
        // is not an object throws ClassCastException.
        if (resp.resultcode == 0) {
            return (JSONObject)resp.result;
        } else {
            // Any nonzero code becomes an ErrorResult carrying the server's code and message.
            throw new ErrorResult(resp.resultcode ,resp.resultmsg);
        }
    }
}
