/*
 * Requests one page of the invite order list through the encrypted INVI_INVITE_LIST_DATA_LIST call
 * and parses it into a JobInviteCardVo. The constructor adds the filters (invite type, sort type,
 * sex, experience, job id), the current longitude and latitude, and fixed isgetjob and showtype
 * values of 1. It also remembers the page so the parser can pass it to JobInviteCardVo.parse. The
 * request is subscribed on the io scheduler and the result arrives on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobInviteCardVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.service.location.CFLocationBaseService;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Function：邀请订单列表
 */
public class GetInviteOrderVoCardData extends AbstractEncrptyRetrofitTask<JobInviteCardVo> {

    /**
     * The default 1 is replaced by the constructor argument. The parser reads this field, so it
     * always matches the page number that was sent.
     */
    private int page = 1;

    public GetInviteOrderVoCardData(final int invitetype, int page, String sorttype,
                                    String sex, String experience, String jobid) {
        super(JobRetrofitEncrptyInterfaceConfig.INVI_INVITE_LIST_DATA_LIST);
        addParams("uid", mUid);
        addParams("invitetype", invitetype);
        // Coordinates are read from the location service when the task is built, not when it
        // executes.
        addParams("longitude", Docker.getService(CFLocationBaseService.class).getLongtitude());
        addParams("latitude", Docker.getService(CFLocationBaseService.class).getLatitude());
        addParams("page", page);
        this.page = page;
        addParams("isgetjob", 1);
        addParams("sorttype", sorttype);
        addParams("sex", sex);
        addParams("experience", experience);
        addParams("jobid", jobid);
        addParams("showtype", 1);
    }

    @Override
    public Observable<JobInviteCardVo> exeForObservable() {
        return encrptyExeForObservable().subscribeOn(Schedulers.io()).map(getInviteOrderParser).observeOn(AndroidSchedulers.mainThread());
    }

    private Func1<Wrapper02, JobInviteCardVo> getInviteOrderParser = new Func1<Wrapper02, JobInviteCardVo>() {
        @Override
        public JobInviteCardVo call(Wrapper02 recruitWrapper02) {
            try {
                if (recruitWrapper02.resultcode == 0) {
                    JSONObject respData =
                            (JSONObject) recruitWrapper02.result;
                    // A success code with a null result is still treated as an error, so the
                    // ErrorResult carries code 0 and the server message.
                    if (respData != null) {
                        return JobInviteCardVo.parse(respData, page);
                    } else {
                        throw new ErrorResult(recruitWrapper02.resultcode, recruitWrapper02.resultmsg);
                    }
                } else {
                    throw new ErrorResult(recruitWrapper02.resultcode, recruitWrapper02.resultmsg);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
