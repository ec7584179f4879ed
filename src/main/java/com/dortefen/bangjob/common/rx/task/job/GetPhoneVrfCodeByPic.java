/*
 * Requests an SMS verification code together with a picture code the user typed and that code's
 * key, and maps the passport API's JSON reply into a JobVrfResVO. Its flow matches
 * GetPhoneVrfCode. The phone is RSA-encrypted and hex-encoded before the call, the reply is mapped
 * on the io scheduler, and the result is observed on the main thread.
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

/**
 * 带图片验证码的异步任务
 */
public class GetPhoneVrfCodeByPic extends RetrofitTask<JobVrfResVO> {

    private String phone;
    private String vCodeKey;
    private String validCode;
    private PageInfo pageInfo;

    public GetPhoneVrfCodeByPic(PageInfo pageInfo,String phone, String vCodeKey, String validCode) {
        this.pageInfo=pageInfo;
        this.phone = phone;
        this.vCodeKey = vCodeKey;
        this.validCode = validCode;
    }

    private Func1<JSONObject, JobVrfResVO> getVrfParser = new Func1<JSONObject, JobVrfResVO>() {
        @Override
        public JobVrfResVO call(JSONObject jsonObject) {
            JobVrfResVO vrfResVO = new JobVrfResVO();
            try {
                String msg = jsonObject.optString("msg");
                // With no code the default -1 leaves data unset. Code 0 yields the SMS tokencode,
                // and 785 yields the reply's vcodekey.
                int type = jsonObject.optInt("code", -1);
                vrfResVO.msg = msg;
                vrfResVO.resultType = type;
                if (type == 0) {
                    // 发送验证码的成功
                    ZCMTrace.trace(pageInfo, "bjob_goku_binding_sms_arrive", UserHelper.getUid(), phone);
                    vrfResVO.data = jsonObject.optJSONObject("data").optString("tokencode");
                } else if (type == 785) {
                    vrfResVO.data = jsonObject.optJSONObject("data").optString("vcodekey");
                }

            } catch (Exception e) {
                // A missing data object makes the chained optString call throw. The exception is
                // only printed, and msg and resultType are still returned.
                e.printStackTrace();
            }
            return vrfResVO;
        }
    };

    @Override
    public Observable<JobVrfResVO> exeForObservable() {
        try {
            phone = EncryptCoder.hexEncode(RSAUtils.encryptByPublicKey(phone.getBytes(), BusinessKeyUtils.getPassPortRPublicKey()));
        } catch (Exception e) {
            // Encryption failure ends the stream with completion only, with no value and no
            // onError.
            return Observable.empty();
        }
        return api(PassportApi.class).
                getVrfCodeByPic("zhaocaimao-android", "1", phone, "2", this.validCode, this.vCodeKey, "180").
                subscribeOn(Schedulers.io()).map(getVrfParser).
                observeOn(AndroidSchedulers.mainThread());
    }
}
