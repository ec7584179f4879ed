/*
 * Asks the server, for the current user, whether to show a new-user guide, and turns the reply
 * into text. The text is null for a failed or non-object reply, empty when no guide is wanted, and
 * otherwise the guide text.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.user.User;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CheckNewUserGuideTask extends AbstractEncrptyRetrofitTask<String>{

    public CheckNewUserGuideTask() {
        super("job.newuser");
        addParams("uid", User.getInstance().getUid());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<String> exeForObservable() {
        // The request runs on the io scheduler and the mapped text is delivered on the main
        // thread.
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .map(new Func1<Wrapper02, String>() {
                    @Override
                    public String call(Wrapper02 wrapper02) {
                        String text = null;
                        if(wrapper02.resultcode == 0 && wrapper02.result instanceof JSONObject){
                            JSONObject object = (JSONObject) wrapper02.result;
                            boolean isShowNewUserGuide = object.optBoolean("isShowNewUserGuide",false);
                            if(isShowNewUserGuide){
                                // When the guide flag is true but "text" is missing, the empty
                                // string returned looks the same to callers as no guide.
                                text = object.optString("text","");
                            } else {
                                text = "";
                            }
                        }
                        return text;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
