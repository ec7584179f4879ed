/*
 * Asks the server for invitation content for one target and hands it to the IM card sender. The
 * request is subscribed on the IO scheduler. A nonzero result code is thrown into the stream as an
 * ErrorResult. Otherwise the text, the card XML and the send-card flag are read from the JSON
 * result and passed with the target id and source to WubaCardUtils.sendInvitation. Subscribers are
 * then notified on the main thread.
 */
package com.dortefen.bangjob.ganji.job.task;

import com.dortefen.bangjob.common.im.conf.utils.WubaCardUtils;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;

import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GanjiGetInvitationForSend extends RetrofitTask<Void> {

    private String invitationTargetId;
    private int source;
    /**
     * Request parameters, sent unchanged to getInvitationForSend; invitationTargetId and source
     * are used only after the response arrives.
     */
    private Map<String, String> map = null;

    public GanjiGetInvitationForSend(String invitationTargetId, int source, Map<String, String> param) {
        this.invitationTargetId = invitationTargetId;
        this.source = source;
        this.map = param;
    }

    @Override
    public Observable<Void> exeForObservable() {
        return ganjiApi.getInvitationForSend(map).

                subscribeOn(Schedulers.io()).
                map(new Func1<Wrapper02, Void>() {

                    @Override
                    public Void call(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode != 0) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }

                        // Assumes the result is a JSONObject; absent keys fall back to an empty
                        // text, an empty card and isSendCard 1.
                        JSONObject jsonObj = (JSONObject) wrapper02.result;
                        String textMsg = jsonObj.optString("textmsg", "");
                        String cardMsgXml = jsonObj.optString("cardmsg", "");
                        int isSendCard = jsonObj.optInt("isSendCard", 1);

                        // Runs on the IO thread, because observeOn is applied after this map step.
                        WubaCardUtils.sendInvitation(invitationTargetId, source, textMsg, cardMsgXml, isSendCard);
                        // The stream type is Void, so each successful response emits a single
                        // null.
                        return null;
                    }
                }).
                observeOn(AndroidSchedulers.mainThread());
    }
}
