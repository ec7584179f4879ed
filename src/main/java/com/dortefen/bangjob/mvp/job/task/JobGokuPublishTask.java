/*
 * Submits a form to the encrypted-domain API. The caller's parameter map is extended with the user
 * id, captcha fields, contact phone and phone-binding fields, tagged with the command string url,
 * and posted to the domain from DomainConfig.getDomain(1). Each constructor fills a different
 * subset of the optional fields, and those left unset are still sent as empty strings. The
 * response is handed to jsonResultOption, and failures to setResult, both with a callback whose
 * onResult calls setData.
 */
package com.dortefen.bangjob.mvp.job.task;

import com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultVO;
import com.dortefen.bangjob.mvp.task.ModelTask;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.constant.config.DomainConfig;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.client.framework.user.UserHelper;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

public class JobGokuPublishTask extends ModelTask<JobHttpResultVO> {

    /**
     * Not a request address: it is sent as the uniqueness_request_cmd parameter.
     */
    private String url;
    private Map<String, String> httpParams;

    /**
     * Default to empty strings so doWork does not put null for fields the chosen constructor does
     * not set.
     */
    private String captcha_type = "";
    private String captcha_encryptedKey = "";
    private String captcha_responseid = "";
    private String captcha_input = "";

    private String mobile = "";

    /**
     * Phone-binding fields, set only by the eight-argument constructor.
     */
    private String rsamobile = "";
    private String bdmobilecode = "";
    private String bdtokencode = "";
    private String bdimage = "";

    public JobGokuPublishTask(String url, Map<String, String> httpParams) {
        this.url = url;
        this.httpParams = httpParams;
    }

    public JobGokuPublishTask(String url, Map<String, String> httpParams, String mobile) {
        this.url = url;
        this.httpParams = httpParams;
        this.mobile = mobile;
    }

    public JobGokuPublishTask(String url, Map<String, String> httpParams, String captcha_type,
                              String captcha_encryptedKey, String captcha_responseid, String captcha_input, String mobile) {
        this.url = url;
        this.httpParams = httpParams;
        this.captcha_type = captcha_type;
        this.captcha_encryptedKey = captcha_encryptedKey;
        this.captcha_responseid = captcha_responseid;
        this.captcha_input = captcha_input;
        this.mobile = mobile;
    }

    public JobGokuPublishTask(String url, Map<String, String> httpParams, String captcha_type, String mobile,
                              String rsamobile, String bdmobilecode, String bdtokencode, String bdimage) {
        this.url = url;
        this.httpParams = httpParams;
        this.mobile = mobile;
        this.rsamobile = rsamobile;
        this.bdmobilecode = bdmobilecode;
        this.bdtokencode = bdtokencode;
        this.bdimage = bdimage;
    }

    @Override
    protected void doWork() {
        // Writes into the caller's map, so the map must be mutable and will hold these keys
        // afterwards; these puts run outside the try below.
        httpParams.put("uid", UserHelper.getUid());
        httpParams.put("captcha_type", captcha_type);
        httpParams.put("captcha_encryptedKey", captcha_encryptedKey);
        httpParams.put("captcha_responseid", captcha_responseid);
        httpParams.put("captcha_input", captcha_input);
        httpParams.put("bdsource", "zhaocaimao-android");
        httpParams.put("phone", mobile);

        httpParams.put("rsamobile", rsamobile);
        httpParams.put("bdmobilecode", bdmobilecode);
        httpParams.put("bdtokencode", bdtokencode);
        httpParams.put("bdimage", bdimage);

        // A null result is replaced with "" so receivers of setData can read it without a null
        // check.
        IJobHttpCallback onHttpCallback = new IJobHttpCallback() {
            @Override
            public void onResult(JobHttpResultVO vo) {
                if (vo.result == null) {
                    vo.result = "";
                }
                setData(vo);
            }
        };

        try {
            String domain = DomainConfig.getDomain(1);

            httpParams.put("uniqueness_request_cmd", url);

            RequestParams params = new RequestParams(httpParams);
            // call is an inherited field, not declared in this class.
            call = encryptDomainApi.encryptWithString(domain, params.params());
            Response<JSONObject> response = call.execute();
            if (response.isSuccessful()) {
                jsonResultOption(response.body(), "", onHttpCallback);
            } else {
                // A non-2xx status gets the same result as an exception: JSON_CONVERT_ERROR with
                // code -1.
                setResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, ResultCode.getError(800003), "", null, onHttpCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setResult(JobHttpResultType.JSON_CONVERT_ERROR, -1, ResultCode.getError(800003), "", null, onHttpCallback);
        }
    }

}
