/*
 * Sends business-license verification data to the server and compresses, then uploads, a license
 * image, reporting every finished request to the caller through callback with a ProxyEntity tagged
 * by one of two action strings. verifyLicense builds a form map from the VO and the current user's
 * uid and enqueues a Retrofit call. Server resultcode 0 becomes error code 0; any other code, or a
 * network failure, becomes 800001. compressAndUploadImg compresses the image asynchronously,
 * checks that the result has readable bytes, and uploads it with ImageUploader. On success it
 * sends back a two-element array, and after either upload outcome it deletes the file the
 * compressor produced.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.bangjob.common.utils.CompressUtils;
import com.dortefen.bangjob.common.utils.ImageUploader;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.vo.JobPublishLicenseVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 认证营业执照相关Proxy
 */
public class JobVerifyLicenseProxy extends RetrofitProxy {

    /**
     * Receivers of callback compare the entity's action against these constants to tell a license
     * submission from an image upload.
     */
    public static final String ACTION_PUBLISH_LICENSE = "action_publish_license";
    public static final String ACTION_UPLOAD_PIC = "action_upload_pic";

    public JobVerifyLicenseProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
    }

    /**
     * 营业执照认证提交认证资料接口
     * Tag：verifyLicense.
     *
     * @param licenseVO 认证资料
     */
    public void verifyLicense(JobPublishLicenseVO licenseVO) {
        final ProxyEntity proxyEntity = new ProxyEntity();
        proxyEntity.setAction(ACTION_PUBLISH_LICENSE);

        Map<String, String> params = new HashMap<String, String>();
        // The uid comes from the User singleton, not from licenseVO, so the submission always
        // belongs to whoever is logged in when this runs.
        params.put("uid", String.valueOf(User.getInstance().getUid()));
        params.put("regnum", licenseVO.regnum);
        params.put("othername", licenseVO.otherName);
        params.put("company", licenseVO.company);
        params.put("legal", licenseVO.legal);
        // idcard is fixed to "0" rather than read from licenseVO.
        params.put("idcard", "0");
        params.put("city", licenseVO.city);
        params.put("endtime", licenseVO.endtime);
        params.put("images", licenseVO.images);

        Call<ResponseBody> call = mKuaizhaoApi.verifyLicense(params);
        // The string given to OkHttpResponse comes back as the tag argument of onResponseSuccess.
        call.enqueue(new OkHttpResponse("verifyLicense") {

            @Override
            public void onResponseSuccess(String tag, JSONObject retObject) throws Exception {
                String resultMsg = retObject.getString("resultmsg");
                int resultCode = retObject.getInt("resultcode");
                // Both branches put the server's resultmsg into data, so a receiver can show the
                // server text whether the code is 0 or 800001.
                if (resultCode == 0) {
                    proxyEntity.setErrorCode(0);
                    proxyEntity.setData(resultMsg);
                    callback(proxyEntity);
                } else {
                    proxyEntity.setErrorCode(800001);
                    proxyEntity.setData(resultMsg);
                    callback(proxyEntity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // A transport failure has no server message, so data is the text ResultCode holds
                // for 800001, keeping data a String as in the success path.
                proxyEntity.setErrorCode(800001);
                Logger.e(JobVerifyLicenseProxy.this.getTag(), "verifyLicense data error!");
                proxyEntity.setData(ResultCode.getError(800001));
                callback(proxyEntity);
            }
        });
    }

    /**
     * 压缩图片后上传，成功时回传 {上传地址, 本地路径}
     */
    public void compressAndUploadImg(final String imgPath) {
        // A null or empty path returns without any callback, so a caller waiting for
        // ACTION_UPLOAD_PIC gets nothing in that case.
        if (!TextUtils.isEmpty(imgPath)) {
            // The 512.0f values are passed as the two size bounds for compression; the result file
            // arrives later in onResult.
            CompressUtils.getCompressedBitmapFileAsyc(imgPath, 512.0f, 512.0f, new CompressUtils.ICompressImageCompleteResult() {
                @Override
                public void onResult(File file) {
                    ProxyEntity entity = new ProxyEntity();
                    entity.setAction(ACTION_UPLOAD_PIC);

                    FileInputStream inputStream = null;
                        // The stream is opened only to test that the compressed file has bytes;
                        // the finally block closes it before the upload starts.
                        try {
                            inputStream = new FileInputStream(file);
                            // An empty result (available() returns 0) is reported as error code
                            // 100 with no data, and the upload is skipped.
                            if (inputStream.available() <= 0) {
                                entity.setErrorCode(100);
                                callback(entity);
                                return;
                            }

                        } catch (IOException e) {
                            // Any IOException while opening or probing the file, including a
                            // missing file, is also reported as code 100.
                            entity.setErrorCode(100);
                            callback(entity);
                            return;
                        } finally {
                            try {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                            }
                        }

                    new ImageUploader(file, new ImageUploader.ImageUploaderStateChangeHandler() {

                        @Override
                        public void OnUploadError() {
                            ProxyEntity entity = new ProxyEntity();
                            entity.setAction(ACTION_UPLOAD_PIC);
                            // Upload failure reports 500000 with no data; the temporary file is
                            // deleted after the callback is sent.
                            entity.setErrorCode(500000);
                            callback(entity);
                            deleteFile(file);
                        }

                        @Override
                        public void OnUploadComplete(String msg) {
                            ProxyEntity entity = new ProxyEntity();
                            // data[0] is the message the uploader returns and data[1] is the
                            // original imgPath, not the compressed file, so the caller can match
                            // the result to the image it picked.
                            String[] data = new String[2];
                            data[0] = msg;
                            data[1] = imgPath;
                            entity.setData(data);
                            entity.setErrorCode(0);
                            entity.setAction(ACTION_UPLOAD_PIC);
                            callback(entity);
                            deleteFile(file);
                        }

                        @Override
                        public void OnStartUpload() {

                        }
                    }, "/userauth/pp/");

                }
            });
        }
    }

    /**
     * Null or already missing files are skipped, and the boolean result of delete is ignored.
     */
    private void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 实现细节：1、向entity中设置错误码    2、向entity中设置data，一般情况下需要设置   3、执行callback()方法发送消息
     */
    private void setReqResultData(ProxyEntity proxyEntity, int errCode, Object errData) {
        proxyEntity.setErrorCode(errCode);
        proxyEntity.setData(errData);
        callback(proxyEntity);
    }
}
