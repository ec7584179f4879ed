/*
 * Fetches a post's info for the current user and, when it is a type-2 post, turns it into a chat
 * message to a friend, then saves it, notifies and sends it over the message server. The fetch
 * runs on io and the send happens as a side effect in doOnNext, so the subscriber still receives
 * the raw JSON string.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.google.gson.reflect.TypeToken;
import com.dortefen.bangjob.common.im.bin.ChatHelper;
import com.dortefen.bangjob.common.im.bin.MessageManager;
import com.dortefen.bangjob.common.im.conf.FriendInfo;
import com.dortefen.bangjob.common.im.conf.socket.MessageServer;
import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.bangjob.common.im.msg.bell.BellPBMsgFac;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetPostInfoAndSend extends RetrofitTask {

    /**
     * Type codes that callers pass as the type argument, which goes into BellPBMsgFac unchanged.
     */
    public static final String SEND_POST = "1";
    public static final String SEND_FOORPRINT_POST = "2";
    public static final String SEND_JOB = "21";
    private FriendInfo friendInfo;
    private String postID;
    private String type;
    private String discount;

    private int msgType;

    public GetPostInfoAndSend(FriendInfo friendInfo, String postID, String discount, String type, int msgType) {
        this.friendInfo = friendInfo;
        this.postID = postID;
        this.discount = discount;
        this.type = type;
        this.msgType = msgType;
    }

    /**
     * The shorter constructors default discount to "-1" and msgType to 1.
     */
    public GetPostInfoAndSend(FriendInfo friendInfo, String postID, String type, int msgType) {
        this(friendInfo, postID, "-1", type, msgType);
    }

    public GetPostInfoAndSend(FriendInfo friendInfo, String postID, String type) {
        this(friendInfo, postID, "-1", type, 1);
    }

    public GetPostInfoAndSend(FriendInfo friendInfo, String postID, String discount, String type) {
        this(friendInfo, postID, discount, type, 1);
    }

    @Override
    public Observable exeForObservable() {
        return mBangbangApi.getPostInfo(mUser.getUid(), postID)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The returned Message is discarded; this runs on the io thread.
                        showPostInfoAndSend(s);
                    }
                });
    }

    private Message showPostInfoAndSend(String jsonString) {
        Logger.d(mTag, "获取帖子信息成功:", jsonString);
        // Parses the whole response into a string map; it must contain type, c and m, or nothing
        // is sent.
        Map<String, String> map = (Map) JsonUtils.getDataFromJson(jsonString, new TypeToken<Map<String, String>>() {
        }.getType());
        if (map != null && map.containsKey("type") && map.containsKey("c") && map.containsKey("m")) {
            // Any type other than "2" returns null without creating a message.
            if (!map.get("type").equals("2")) {
                return null;
            }

            PBMessage message =
                    ChatHelper.createSaveAndNotify(new BellPBMsgFac(friendInfo.getFriendUID()
                            , friendInfo.getFriendName(), map, type, jsonString));

            // Sent only after createSaveAndNotify has stored the message locally, using the
            // msgType chosen at construction.
            MessageServer.INSTANCE.sendMessage(message, this.msgType);
            return MessageManager.INSTANCE.resolveLocMsg(message);
        }
        return null;
    }


}
