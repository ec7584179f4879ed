/*
 * Requests an SMS verification code for a phone number being bound, using a blocking call. The
 * phone is RSA-encrypted with the passport public key and hex-encoded before it is sent, and a
 * picture-captcha answer is attached only when the task was built with one. Results go through
 * ModelTask: code 0 calls setData with the returned tokencode, code 785 calls setError with the
 * returned vcodekey in place of a message, other codes go to setError, and HTTP or parsing
 * failures go to setCommError.
 */
package com.dortefen.bangjob.mvp.job.task;

import android.text.TextUtils;

import com.dortefen.bangjob.mvp.task.ModelTask;
import com.dortefen.client.core.utils.encrypt.EncryptCoder;
import com.dortefen.client.core.utils.encrypt.RSAUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.constant.config.JobInterfaceConfig;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.secret.BusinessKeyUtils;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 请求换绑手机号验证码
 */

public class JobGokuGetBingdingPhoneTask extends ModelTask<String> {

    private PageInfo pageInfo;
    private String phone;
    private String validcode;
    private String vcodekey;

    /**
     * First attempt: validcode stays null, so no captcha fields are sent.
     */
    public JobGokuGetBingdingPhoneTask(PageInfo pageInfo, String phone) {
        this.pageInfo = pageInfo;
        this.phone = phone;
    }

    /**
     * Retry after code 785: carries the user's picture-captcha answer and the vcodekey that came
     * back with that error.
     */
    public JobGokuGetBingdingPhoneTask(PageInfo pageInfo, String phone, String validcode, String vcodekey) {
        this.pageInfo = pageInfo;
        this.phone = phone;
        this.validcode = validcode;
        this.vcodekey = vcodekey;
    }

    @Override
    protected void doWork() {
        Map<String, String> params = new HashMap<>();
        params.put("source", "zhaocaimao-android");
        params.put("rsakeyversion", "1");
        // If encryption throws, the task returns here before any request is made.
        try {
            //RSA公钥加密手机号
            params.put("mobile", EncryptCoder.hexEncode(RSAUtils.encryptByPublicKey(phone.getBytes(), BusinessKeyUtils.getPassPortRPublicKey())));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        params.put("codetype", "2");//验证码类型
        // validcodetype "180" matches JobGokuGetValidcodeTask.VALIDCODETYPE, the type used to
        // fetch the picture for this vcodekey.
        if (!TextUtils.isEmpty(validcode)) {
            params.put("validcode", validcode);
            params.put("vcodekey", vcodekey);
            params.put("validcodetype", "180");
        }
        Call<ResponseBody> call = mFreedomApi.getLoadData(JobInterfaceConfig.GOKU_GET_MOBILE_CODE, params);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                String bodyStr = response.body().string();
                JSONObject json = new JSONObject(bodyStr);
                String errorMsg = json.optString("msg");
                // Defaults to -1 when code is absent or not a number, which falls to the generic
                // error branch.
                int errorcode = json.optInt("code", -1);
                if (errorcode == 0) {//成功
                    ZCMTrace.trace(pageInfo, "bjob_goku_binding_sms_arrive", UserHelper.getUid(), phone);
                    String tokencode = json.optJSONObject("data").optString("tokencode");
                    setData(tokencode);
                } else if (errorcode == 785) {
                    String key = json.optJSONObject("data").optString("vcodekey");
                    setError(errorcode, key);
                }  else {
                    setError(errorcode, errorMsg);
                }
            } else {
                // Non-2xx HTTP status.
                setCommError();
            }
        } catch (Exception e) {
            // Catches network failures and unparseable bodies alike.
            setCommError();
        }
    }

    /**
     * Exposes the inputs so a callback can tell which request the result belongs to.
     */
    public String getValidcode() {
        return validcode;
    }

    public String getPhone() {
        return phone;
    }
}
