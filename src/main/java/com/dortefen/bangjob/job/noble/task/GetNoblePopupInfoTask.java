/*
 * Requests the noble pop-up data for one pop-up type and one cuid, and turns the reply into a
 * NoblePopupInfoVo. The constructor adds the uid, type and cuid parameters. exeForObservable runs
 * the encrypted call from the base task, checks the result code, parses the result JSON, and hands
 * the value to subscribers on the Android main thread.
 */
package com.dortefen.bangjob.job.noble.task;

import com.dortefen.bangjob.job.noble.model.NoblePopupInfoVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 获取贵族弹窗信息
 */
public class GetNoblePopupInfoTask extends AbstractEncrptyRetrofitTask<NoblePopupInfoVo> {

    public static String TYPE_RESUME_DETAIL = "resume_detail";
    public static String TYPE_PUBLISH = "publish";
    public static String TYPE_CAT_COIN = "catcoin";
    public static String TYPE_TOP = "top";
    public static String TYPE_BUY_RESUME = "buy_resume";
    public static String TYPE_NEAR = "near";
    public static String TYPE_INTEREST = "interest";
    public static String TYPE_VIDEO_INTERVIEW = "video_interview";

    public GetNoblePopupInfoTask(String type, String cuid) {
        super(JobRetrofitEncrptyInterfaceConfig.NOBLE_POPUP_INFO);
        addParams("uid", mUid);
        addParams("type", type);
        addParams("cuid", cuid);
    }

    /**
     * This is the base-URL selector read by the superclass. BusinessPositionTask uses the same 2,
     * and CardVanishTask uses 1.
     */
    @Override
    protected int getRetrofitBaseUrl() {
        return 2;
    }

    @Override
    public Observable<NoblePopupInfoVo> exeForObservable() {
        return encrptyExeForObservable().map(new Func1<Wrapper02, NoblePopupInfoVo>() {
            @Override
            public NoblePopupInfoVo call(Wrapper02 wrapper02) {
                // A non-zero result code is thrown as ErrorResult inside map, and RxJava delivers
                // it as onError with the server's code and message.
                if (wrapper02.resultcode != 0) {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }
                // A null result emits null instead of failing. Otherwise the string form of the
                // result is parsed as JSON.
                return (wrapper02.result == null) ? null
                        : JsonUtils.getDataFromJson(wrapper02.result.toString(), NoblePopupInfoVo.class);
            }
        })
                .observeOn(AndroidSchedulers.mainThread());
    }

}
