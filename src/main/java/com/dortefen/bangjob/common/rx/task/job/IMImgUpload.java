/*
 * Uploads an image file for IM as a multipart request through UploadApi. The constructor stores
 * the file, did, md5 and length. exeForObservable builds the part map with the current user's uid
 * as sid and the current time, and names the file after its md5. It returns the upload call's
 * Observable without setting any scheduler.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.common.rx.retrofit.api.UploadApi;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.UserHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class IMImgUpload extends RetrofitTask {

    private UploadApi uploadApi = RetrofitApiFactory.createApi(UploadApi.class);

    private File file;
    private long did;
    private String md5;
    private long len;
    private long sid;

    public IMImgUpload(File file, long did, String md5, long len) {
        this.file = file;
        this.did = did;
        this.md5 = md5;
        this.len = len;
    }

    @Override
    public Observable exeForObservable() {
        IMLog.log("[IMImgUpload.exeForObservable]");
        Map<String, Object> params = new HashMap<>();
        params.put("sid", UserHelper.getUid());
        params.put("did", did);
        params.put("dtp", 1);
        // tm is the send time in epoch milliseconds.
        params.put("tm", System.currentTimeMillis());
        params.put("md5", md5);
        params.put("name", md5 + ".jpg");
        params.put("len", len);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The key carries a quoted filename clause, so if it is written into a part header the
        // file is labelled md5.jpg, the same name sent in the name parameter.
        params.put("file\"; filename=\"" + md5 + ".jpg\"", body1);
        return uploadApi.upload(params);
    }
}
