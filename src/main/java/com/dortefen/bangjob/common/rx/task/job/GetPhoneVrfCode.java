/*
 * Asks the passport API to send an SMS verification code to a phone number and maps the JSON reply
 * into a JobVrfResVO. exeForObservable first RSA-encrypts the phone with the passport public key
 * and hex-encodes it. It then issues the request on the io scheduler, parses the reply with
 * getVrfParser, and delivers the result on the Android main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobVrfResVO;
import com.dortefen.client.core.utils.encrypt.EncryptCoder;
import com.dortefen.client.core.utils.encrypt.RSAUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.bangjob.common.rx.retrofit.api.PassportApi;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.secret.BusinessKeyUtils;
import com.dortefen.client.framework.zlog.page.PageInfo;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetPhoneVrfCode extends RetrofitTask<JobVrfResVO> {

    private String phone;
    private PageInfo pageInfo;

    public GetPhoneVrfCode(PageInfo pageInfo,String phone) {
        this.pageInfo=pageInfo;
        this.phone = phone;
    }

    private Func1<JSONObject, JobVrfResVO> getVrfParser = new Func1<JSONObject, JobVrfResVO>() {
        @Override
        public JobVrfResVO call(JSONObject jsonObject) {
            JobVrfResVO vrfResVO = new JobVrfResVO();
            try {
                String msg = jsonObject.optString("msg");
                // A missing code becomes -1, which matches neither branch, so only msg and
                // resultType are filled.
                int type = jsonObject.optInt("code", -1);
                vrfResVO.msg = msg;
                vrfResVO.resultType = type;
                if (type == 0) {
                    // 发送验证码的成功
                    ZCMTrace.trace(pageInfo, "bjob_goku_binding_sms_arrive", UserHelper.getUid(), phone);
                    vrfResVO.data = jsonObject.optJSONObject("data").optString("tokencode");
                } else if (type == 785) {
                    // Code 785 stores the reply's vcodekey in data instead of a token.
                    vrfResVO.data = jsonObject.optJSONObject("data").optString("vcodekey");
                }

            } catch (Exception e) {
                // If the data object is absent, optJSONObject returns null and the chained call
                // throws. The exception is only printed, and the partly filled result is still
                // returned.
                e.printStackTrace();
            }
            return vrfResVO;
        }
    };

    @Override
    public Observable<JobVrfResVO> exeForObservable() {
        try {
            // From here on the field holds the encrypted, hex-encoded phone instead of the plain
            // number.
            phone = EncryptCoder.hexEncode(RSAUtils.encryptByPublicKey(phone.getBytes(), BusinessKeyUtils.getPassPortRPublicKey()));
        } catch (Exception e) {
            // If encryption fails, the observable completes without emitting anything and without
            // an error, so subscribers get neither a result nor onError.
            return Observable.empty();
        }
        return api(PassportApi.class).
                getVrfCode("zhaocaimao-android", "1", phone, "2").
                subscribeOn(Schedulers.io()).map(getVrfParser).
                observeOn(AndroidSchedulers.mainThread());
    }
}
