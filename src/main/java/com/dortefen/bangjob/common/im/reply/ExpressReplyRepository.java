/*
 * Keeps the current user's quick-reply phrases as a JSON string list in shared preferences, under
 * a key made of the user id plus "im_quick_msg". loadData fetches the list from the server with
 * GetUserQuickMsgTask and overwrites the cache. store writes the cache first and then sends the
 * list to the server. getReplys only reads the cache, so it returns an empty list until loadData
 * or store has written something.
 */
package com.dortefen.bangjob.common.im.reply;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dortefen.bangjob.common.im.userinfo.GetUserQuickMsgTask;
import com.dortefen.bangjob.common.im.userinfo.SetUserQuickMsgTask;
import com.dortefen.bangjob.common.im.vo.QuickMsgListVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ExpressReplyRepository {
    /**
     * Set only in loadData's onNext; nothing here resets it to false.
     */
    private static boolean loadSucceed;

    public static List<String> getReplys() {
        return getStoredData();
    }

    private static Type stringListType = new TypeToken<List<String>>() {
    }.getType();

    private static List<String> getStoredData() {
        // Prefixing the key with the uid keeps each account's list apart; for example, uid "123"
        // reads "123im_quick_msg". A missing or empty value yields a new empty list.
        String json = SpManager.getSP().getString(UserHelper.getUid() + "im_quick_msg", null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return JsonUtils.getDataFromJson(json, stringListType);
    }

    public static void store(List<String> replys, CompositeSubscription ts, Subscriber<Void> task) {
        // The cache is written before the request runs, so getReplys shows the new list even while
        // the server call is pending or if it fails.
        saveToCache(replys);
        new SetUserQuickMsgTask().setMsgs(replys).exec(ts, task);
    }

    private static void saveToCache(List<String> replys) {
        // A null list removes the key, after which getStoredData returns an empty list.
        if (replys == null) {
            SpManager.getSP().clearItem(UserHelper.getUid() + "im_quick_msg");
        } else {
            SpManager.getSP().setString(UserHelper.getUid() + "im_quick_msg", JsonUtils.toJson(replys));
        }
    }

    public static void loadData() {
       // The request is bound to no subscription, and onNext is the only override, so a failed
       // fetch leaves both the cache and the flag unchanged.
       new GetUserQuickMsgTask().exec((CompositeSubscription) null, new SimpleSubscriber<QuickMsgListVo>() {
           @Override
           public void onNext(QuickMsgListVo quickMsgListVo) {
               // A null msglist from the server clears the cached list.
               saveToCache(quickMsgListVo.msglist);
               loadSucceed = true;
           }
       });
    }

    public static boolean isLoadSucceed() {
        return loadSucceed;
    }
}
