/*
 * Network task that sends an invite request built from a request object and, when the server
 * accepts it, fires the matching IM invite through `WubaCardHelper`. The constructor keeps both
 * inputs and copies the request fields into parameters. `exeForObservable` rejects non-zero result
 * codes and parses the reply into a `JobRequestInviteResultVo`. For an accepted reply it may then
 * send the invite card. It finally stamps the vo with the server's code and message.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.common.im.helper.IMUtils;
import com.dortefen.bangjob.common.im.helper.WubaCardHelper;
import com.dortefen.bangjob.job.model.vo.GetInvitePersionForSendReqVo;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.bangjob.job.model.vo.JobRequestInviteResultVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetInvitePersionForSendTask extends AbstractEncrptyRetrofitTask<JobRequestInviteResultVo> {
    /**
     * Read again inside the response mapping for its source value, so it must still be set when
     * the reply arrives.
     */
    private GetInvitePersionForSendReqVo mData;
    /**
     * Not sent as a parameter; it is only passed on to the IM invite call after a successful
     * reply.
     */
    private JobInviteOrderVo mInviteVo;

    public GetInvitePersionForSendTask(GetInvitePersionForSendReqVo data, JobInviteOrderVo inviteVo) {
        super(JobRetrofitEncrptyInterfaceConfig.IM_GET_INVITE_PERSON_FOR_SEND);
        mData = data;
        mInviteVo = inviteVo;
        initObjParam(data);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<JobRequestInviteResultVo> exeForObservable() {
        // `observeOn` sits before `map`, so the parsing and the `sendInviteWithEb` call below run
        // on the main thread.
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, JobRequestInviteResultVo>() {
                    @Override
                    public JobRequestInviteResultVo call(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode != 0) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                        JobRequestInviteResultVo vo;
                        JSONObject respData = (JSONObject) wrapper02.result;
                        // A missing result object is not treated as an error: the caller gets an
                        // empty vo that carries only the code and message set below.
                        if (null != respData) {
                            vo = JobRequestInviteResultVo.parse(respData);
                            if (wrapper02.resultcode == 0) {
                                // Coin codes -1 and -2 suppress the IM invite; for example, a
                                // reply with coincode -1 still returns the parsed vo but sends
                                // nothing through `WubaCardHelper`.
                                if (vo.getCoincode() != -1 && vo.getCoincode() != -2) {
                                    // Absent fields fall back to defaults: `inviteway` -1,
                                    // `isSendCard` 1, and empty strings for the two message texts.
                                    int inviteway = respData.optInt("inviteway", -1);
                                    String tmsgtext = respData.optString("textmsg");
                                    String cardmsg = respData.optString("cardmsg");
                                    int isSendCard = respData.optInt("isSendCard", 1);
                                    WubaCardHelper.sendInviteWithEb(vo.getRuserid(), mData.getSourceInt(), inviteway, tmsgtext, cardmsg, mInviteVo, false, isSendCard, IMUtils.SENCEID_DO_SEND_LIST_INVITE);
                                }
                            }
                        } else {
                            vo = new JobRequestInviteResultVo();
                        }
                        // Copies the server's code and message onto the vo; since non-zero codes
                        // already threw, the code stored here is 0.
                        vo.setInvitecode(wrapper02.resultcode);
                        vo.setInvitemsg(wrapper02.resultmsg);
                        return vo;
                    }
                });
    }

    /**
     * Every key comes from the request object itself, so the parameter names follow that object. A
     * null request adds no parameters at all.
     */
    private void initObjParam(GetInvitePersionForSendReqVo vo) {
        if (null != vo) {
            addParams(vo.getUidKey(), vo.getUid());
            addParams(vo.getRUidKey(), vo.getRuid());
            addParams(vo.getUidKey(), vo.getUid());
            addParams(vo.getSidKey(), vo.getSid());
            addParams(vo.getVersionKey(), vo.getMversion());
            addParams(vo.isCardKey(), vo.getIscard());
            addParams(vo.getSourceKey(), vo.getSource());
            addParams(vo.getApplyJobIdKey(), vo.getApplyjobid());
            addParams(vo.getOperationKey(), vo.getOperationId());
            addParams(vo.getSourceTypeKey(), vo.sourceType);
        }
    }
}
