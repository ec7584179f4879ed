/*
 * Downloads the picture captcha for a vcodekey. The body is first tried as an image, and a
 * decodable Bitmap is delivered with setData. A body that is not an image is read as a JSON error,
 * and its code and msg go to setError.
 */
package com.dortefen.bangjob.mvp.job.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dortefen.bangjob.mvp.task.ModelTask;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.constant.config.JobInterfaceConfig;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 获取图片验证码
 */

public class JobGokuGetValidcodeTask extends ModelTask<Bitmap> {
    /**
     * Also sent as validcodetype by JobGokuGetBingdingPhoneTask when it submits the answer to this
     * picture.
     */
    public static final String VALIDCODETYPE = "180";
    private PageInfo pageInfo;
    private String vcodekey;
    private String phone;

    public JobGokuGetValidcodeTask(PageInfo pageInfo, String vcodekey, String phone) {
        this.pageInfo = pageInfo;
        this.vcodekey = vcodekey;
        this.phone = phone;
    }

    @Override
    protected void doWork() {
        Map<String, String> params = new HashMap<>();
        params.put("source", "zhaocaimao-android");
        params.put("vcodekey", vcodekey);
        params.put("validcodetype", VALIDCODETYPE);
        Call<ResponseBody> call = mFreedomApi.getLoadData(JobInterfaceConfig.GOKU_GET_VALIDCODE, params);

        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                byte[] bytes = body.bytes();
                // decodeByteArray returns null rather than throwing when the bytes are not an
                // image, which selects the JSON branch.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    // The arrival trace is skipped when no phone was given.
                    if (!TextUtils.isEmpty(phone))
                        ZCMTrace.trace(pageInfo, "bjob_goku_imagecode_arrive", UserHelper.getUid(), phone);
                    setData(bitmap);
                } else {
                    // If the bytes are neither an image nor JSON, the JSONException lands in the
                    // catch and becomes a common error.
                    JSONObject json = new JSONObject(new String(bytes));
                    // optInt without a default gives 0 when code is missing.
                    int code = json.optInt("code");
                    String msg = json.optString("msg");
                    setError(code, msg);
                }
            } else {
                setCommError();
            }
        } catch (Exception e) {
            setCommError();
        }
    }

    /**
     * Lets a callback match the picture to its key.
     */
    public String getVcodekey() {
        return vcodekey;
    }
}
