/*
 * Asks the server whether a phone operation may go ahead, sending the check type. A successful
 * reply becomes a PhoneActionCheckVO, delivered on the Android main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.PhoneActionCheckVO;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CheckOpPhoneInfo extends DemotionNewBaseEncryptTask<PhoneActionCheckVO> {

    public static final int DELETE_CHECK_TYPE = 0; //删除前检查
    public static final int MODIFY_CHECK_TYPE = 1; //修改前检查

    /**
     * Sent unchanged as the type parameter; the constructor accepts any int, not only the two
     * constants above.
     */
    public int type;

    public CheckOpPhoneInfo(int type){
        super(JobRetrofitEncrptyInterfaceConfig.USER_GET_OPERATION_NUMBER);
        this.type = type;
    }

    @Override
    protected void processParams() {
        addParams("type",type);
    }

    @Override
    public Observable<PhoneActionCheckVO> exeForObservable() {
        // Requires resultcode 0: the result is cast to JSONObject and passed to
        // PhoneActionCheckVO's constructor. Any other code is thrown as ErrorResult, which reaches
        // subscribers as onError on the main thread.
        return encrptyExeForObservable().map(new Func1<Wrapper02, PhoneActionCheckVO>() {
            @Override
            public PhoneActionCheckVO call(Wrapper02 wrapper02) {
                if (wrapper02.resultcode == 0) {
                    JSONObject result = (JSONObject) wrapper02.result;
                    return new PhoneActionCheckVO(result);
                } else {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }

            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 23;
    }
}
