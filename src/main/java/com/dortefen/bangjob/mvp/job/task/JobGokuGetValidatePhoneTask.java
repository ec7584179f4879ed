/*
 * Asks the proxy endpoint GOKU_GET_MOBILE_VERIFY_CODE to send a verification code to a phone,
 * passing the caller's key as str and a fixed captcha_url. On code 0 the response's data object is
 * wrapped in JobGokuGetValidatePhoneVo and delivered with setData. Any other code goes to setError
 * with the message field, and HTTP or parsing failures go to setCommError.
 */
package com.dortefen.bangjob.mvp.job.task;

import com.dortefen.bangjob.job.model.vo.JobGokuGetValidatePhoneVo;
import com.dortefen.bangjob.mvp.task.ModelTask;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.constant.config.JobInterfaceConfig;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * - 请求获取验证码
 */

public class JobGokuGetValidatePhoneTask extends ModelTask<JobGokuGetValidatePhoneVo> {
    private PageInfo pageInfo;
    private String phone;
    private String key;

    public JobGokuGetValidatePhoneTask(PageInfo pageInfo, String phone, String key) {
        this.pageInfo = pageInfo;
        this.phone = phone;
        this.key = key;
    }

    @Override
    protected void doWork() {
        Map<String, String> params = new HashMap<>();
        params.put("str", key);
        // The phone goes in plain text here, unlike JobGokuGetBingdingPhoneTask, which
        // RSA-encrypts it.
        params.put("tel_number", phone);
        params.put("captcha_url", "zhaocaimao.fabu");
        Call<ResponseBody> call = mFreedomApi.jobProxy(JobInterfaceConfig.GOKU_GET_MOBILE_VERIFY_CODE, params);
        // URLEncoder.encode declares UnsupportedEncodingException, so this step has its own try;
        // if it fails, the request below still runs.
        try {
            Request request = call.request();
            request.newBuilder().addHeader("User-Agent", URLEncoder.encode(AndroidUtil.getLinuxKernalInfo(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                JSONObject json = new JSONObject(body.string());
                // -999 marks a missing or non-numeric code and is reported as an ordinary error.
                int errorcode = json.optInt("code", -999);
                // This endpoint's text is read from message, not from msg as in the other Goku
                // tasks.
                String msg = json.optString("message");
                // May be null if data is absent; it is only used on success.
                JSONObject data = json.optJSONObject("data");
                if (errorcode == 0) {
                    ZCMTrace.trace(pageInfo, "bjob_goku_validate_sms_arrive", UserHelper.getUid(), phone);
                    setData(new JobGokuGetValidatePhoneVo(data));
                } else {
                    setError(errorcode, msg);
                }
            } else {
                setCommError();
            }
        } catch (Exception e) {
            setCommError();
        }

    }

    /**
     * Returns the key supplied at construction.
     */
    public String getKey() {
        return key;
    }
}
