/*
 * Requests one page of invite resumes through the encrypted Retrofit task and parses the reply
 * into a JobInviteVO. Every request parameter is added in the constructor, so a task's filters are
 * fixed once it is built. exeForObservable subscribes on the io scheduler, maps each Wrapper02
 * through getInviteOrderParser and delivers on the Android main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobInviteVO;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.ErrorHelper;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetInviteOrderVoListData extends AbstractEncrptyRetrofitTask<JobInviteVO> {


    private int page = 1;
    /**
     * Reads the page field when it runs, after the constructor has set it, so JobInviteVO.parse
     * sees the requested page. Only result code 0 with a non-null object yields a VO; anything
     * else throws the ErrorHelper error, which reaches subscribers as onError.
     */
    private Func1<Wrapper02, JobInviteVO> getInviteOrderParser = new Func1<Wrapper02, JobInviteVO>() {

        @Override
        public JobInviteVO call(Wrapper02 parameter) {
            try {
                if (parameter.resultcode == 0) {
                    JSONObject object = (JSONObject) parameter.result;
                    if (object != null) {
                        JobInviteVO vo = new JobInviteVO();
                        vo.parse(object, page);
                        return vo;
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            throw ErrorHelper.getErrorResult(parameter);

        }
    };



    public GetInviteOrderVoListData(int page) {
        this(3, page, "0", "-1", "-1", "0", "", 0);
    }

    public GetInviteOrderVoListData(int page, int inviteType) {
        // Requests the given page for the given inviteType.
        this(inviteType, page, "0", "-1", "-1", "0", "", 0);
    }

    public GetInviteOrderVoListData(int inviteType, int page, String sortType, String sex, String experience, String education, String cateId, int atterntion) {
        super(JobRetrofitEncrptyInterfaceConfig.INVI_INVITE_LIST_DATA_LIST);

        // isRecommend and isGetJob are sent as 1 on every request, and no cInviteLimitFilter
        // parameter is sent by this task.
        addParams("isRecommend", 1);
        addParams("inviteType", inviteType);
        addParams("pageNum", page);
        // Stored as well as sent, because the parser needs the page number.
        this.page = page;
        addParams("isGetJob", 1);
        addParams("sortType", sortType);
        addParams("gender", sex);
        addParams("experience", experience);
        addParams("educational", education);
        addParams("cateid", cateId);
        addParams("showType", 0);
        addParams("jingxuan", atterntion);
        addParams("fontKey", TemporaryFontKey.instance().getTemporaryFontKey());
        addParams("format", "1");
        addParams("fontType", "ttf");

    }

    @Override
    public Observable<JobInviteVO> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .map(getInviteOrderParser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 18;
    }

}
