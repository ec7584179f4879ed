/*
 * Asks the server to send a job post to another user and, on success, stores the tip message from
 * the response as a local text message to that user. The Wrapper02 itself passes through to the
 * subscriber on the io thread, since no observeOn is applied.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.im.bin.ChatHelper;
import com.dortefen.bangjob.common.im.msg.normal.TextPBMsgFac;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SendJobInfo extends RetrofitTask<Wrapper02> {

    private String postId;
    private long touid;
    private String toname;

    public SendJobInfo(long touid, String toname, String postId) {
        this.touid = touid;
        this.toname = toname;
        this.postId = postId;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return mZpbbApi.sendjobinfo(User.getInstance().getUid(), touid, postId)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<Wrapper02>() {
                    @Override
                    public void call(Wrapper02 wrapper) {
                        // A non-zero resultcode ends the stream with an ErrorResult carrying the
                        // server's code and message, before any local message is created.
                        if (wrapper.resultcode != 0) {
                            throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                        }
                        try {
                            JSONObject tipInfo = (JSONObject) wrapper.result;
                            long tmsgid = tipInfo.getLong("tmsgid");
                            // Integer division by 1000, e.g. 12345678 becomes 12345, before the
                            // value goes into the message factory.
                            long tmsgtime = tipInfo.getLong("tmsgtime") / 1000;
                            String tmsgtext = tipInfo.getString("tmsgtext");
                            ChatHelper.createSaveAndNotify(new TextPBMsgFac(tmsgid, tmsgtime, tmsgtext, touid, toname));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing tip field ends the stream with a RuntimeException wrapping
                            // the JSONException.
                            throw new RuntimeException(e);
                        }

                    }
                });
    }


}
