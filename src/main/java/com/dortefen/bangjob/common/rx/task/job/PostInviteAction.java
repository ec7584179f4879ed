/*
 * Reports a sent invitation and, when the server accepts it, sends the invite message through
 * WubaCardUtils. The constructor copies the recipient, source, sid, job id and operation id out of
 * the JobInviteOrderVo. exeForObservable sends these fields with the card flag and app version
 * code on io, and getInviteResultParser builds the result vo. Nonzero result codes do not fail the
 * stream; they come back inside the vo, and only exceptions end it with an error.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.conf.utils.WubaCardUtils;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.bangjob.job.model.vo.JobRequestInviteResultVo;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 邀约消息发送后的反馈
 */
public class PostInviteAction extends RetrofitTask<JobRequestInviteResultVo> {

    private String mRuid;
    private int source;
    private String operationId;
    private long applyjobid;
    /**
     * The whole order object is kept because sendInviteWithEb needs it in addition to the copied
     * fields.
     */
    private JobInviteOrderVo jobInviteOrderVo;
    private int iscard = 0;

    private String runame;
    private String sid;


    public PostInviteAction(JobInviteOrderVo jobInviteOrderVo, final int iscard) {
        this.operationId = "";

        this.jobInviteOrderVo = jobInviteOrderVo;

        this.mRuid = jobInviteOrderVo.getUserId();
        this.source = jobInviteOrderVo.getSource();
        this.runame = jobInviteOrderVo.getUserName();

        this.sid = jobInviteOrderVo.getSid();

        this.iscard = iscard;

        this.applyjobid = jobInviteOrderVo.getAppJobId();
        this.operationId = jobInviteOrderVo.getOperationId();
    }

    @Override
    public Observable<JobRequestInviteResultVo> exeForObservable() {
        return mZpbbApi.getInvitePersonForSend(mUser.getUid(), mRuid, sid,
                AndroidUtil.getVersionCode(App.getApp()), iscard, source, applyjobid, operationId)
                .subscribeOn(Schedulers.io())
                .map(getInviteResultParser)
                .observeOn(AndroidSchedulers.mainThread());

    }

    private Func1<Wrapper02, JobRequestInviteResultVo> getInviteResultParser = new Func1<Wrapper02, JobRequestInviteResultVo>() {
        @Override
        public JobRequestInviteResultVo call(Wrapper02 w) {
            try {
                if (w == null) {
                    throw new ErrorResult(w.resultcode, w.resultmsg);
                }
                JSONObject respData = (JSONObject) w.result;
                final JobRequestInviteResultVo vo;

                // When the response has no result object, an empty vo is returned that still
                // carries the code and message. Callers must therefore read invitecode rather than
                // assume success.
                if (respData != null) {
                    vo = JobRequestInviteResultVo.parse(respData);
                    if (w.resultcode == 0) { // 发送通知
                        // The message is sent only when the code is 0 and coincode is neither -1
                        // nor -2. For example, code 0 with coincode -2 returns the vo without
                        // sending anything.
                        if (vo.getCoincode() != -1 && vo.getCoincode() != -2) {

                            // Missing fields fall back to inviteway -1 and isSendCard 1.
                            int inviteway = respData.optInt("inviteway", -1);
                            String tmsgtext = respData.optString("textmsg");
                            String cardmsg = respData.optString("cardmsg");
                            int isSendCard = respData.optInt("isSendCard", 1);

                            // This runs inside map on the io thread, because observeOn to the main
                            // thread comes later in the chain.
                            WubaCardUtils.sendInviteWithEb(mRuid, source, inviteway, tmsgtext, cardmsg, jobInviteOrderVo, false, isSendCard, IMUtils.SENCEID_DO_SEND_LIST_INVITE);

                        }
                    }
                } else {
                    vo = new JobRequestInviteResultVo();
                }
                // These are set after both branches, so every returned vo carries the server's
                // code and message, including nonzero codes.
                vo.setInvitecode(w.resultcode);
                vo.setInvitemsg(w.resultmsg);

                return vo;
            } catch (Exception e) {
                // Any parsing or sending failure is wrapped in IllegalStateException and reaches
                // subscribers as onError.
                throw new IllegalStateException(e);
            }
        }
    };

}
