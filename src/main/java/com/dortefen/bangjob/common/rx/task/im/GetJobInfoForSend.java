/*
 * Fetches the text and card message for a job post, then has WubaCardHelper send them to the chat
 * partner. The request uses the current user id, toeb and postId. The send runs in doOnNext on the
 * io scheduler, so it happens only once the observable is subscribed. The unchanged Wrapper02 is
 * then passed on.
 */
package com.dortefen.bangjob.common.rx.task.im;

import com.dortefen.bangjob.common.im.helper.WubaCardHelper;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetJobInfoForSend extends RetrofitTask<Wrapper02> {

    private String tomb;
    private String toeb;
    private String toname;
    private String postId;
    private int source;
    private PageInfo mPageInfo;

    public GetJobInfoForSend(String tomb, String toeb, String toname, String postId, int source, PageInfo pageInfo) {
        this.tomb = tomb;
        this.toeb = toeb;
        this.toname = toname;
        this.postId = postId;
        this.source = source;
        this.mPageInfo = pageInfo;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        Observable<Wrapper02> observable = api(ZpbbApi.class).getJobInfoForSend(UserHelper.getUidLong(), toeb, postId)
                .subscribeOn(Schedulers.io()).doOnNext(new Action1<Wrapper02>() {
                    @Override
                    public void call(Wrapper02 wrapper02) {
                        // Throwing here turns a server error into onError with the server's own
                        // code and skips the send entirely.
                        if (0 != wrapper02.resultcode) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }

                        JSONObject jsonObject = (JSONObject)wrapper02.result;
                        String textMsg = jsonObject.optString("textmsg", "");
                        String cardMsg = jsonObject.optString("cardmsg", "");
                        // A missing jobstate becomes -1 and isSendCard defaults to 1. Only a
                        // jobstate of exactly 5 makes the boolean argument true.
                        int jobState = jsonObject.optInt("jobstate", -1);
                        int isSendCard = jsonObject.optInt("isSendCard", 1);
                        WubaCardHelper.sendJobInfo(tomb, source, textMsg, cardMsg, jobState == 5, isSendCard, mPageInfo);
                    }
                });
        return observable;
    }

}
