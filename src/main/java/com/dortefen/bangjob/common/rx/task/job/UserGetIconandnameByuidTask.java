/*
 * Builds an encrypted request for the icon and name of several IM users, sending each user as a
 * cuid/source pair inside a JSON array under "uids". processParams builds that array from the
 * tokens given to the constructor. exeForObservable runs the encrypted call and emits the reply
 * Wrapper02 unchanged.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

import java.util.List;

import rx.Observable;

public class UserGetIconandnameByuidTask extends DemotionNewBaseEncryptTask<Wrapper02> {
    List<IMUserToken> tokens;

    public UserGetIconandnameByuidTask(List<IMUserToken> tokens) {
        super(JobRetrofitEncrptyInterfaceConfig.USER_GET_ICON_AND_NAME_BY_UID);
        this.tokens = tokens;
    }

    @Override
    protected void processParams() {
        JsonArray uids = new JsonArray();
        try {
            // If reading a token throws, or the list is null, the exception is printed and the
            // entries built so far are still sent.
            for (IMUserToken token : tokens) {
                JsonObject friend = new JsonObject();
                friend.addProperty("cuid", token.getMb());
                friend.addProperty("source", token.getSource());
                uids.add(friend);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty list adds no "uids" parameter at all, rather than an empty array.
        if (uids.size() > 0) {
            addParams("uids", uids);
        }
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable();
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }
}
