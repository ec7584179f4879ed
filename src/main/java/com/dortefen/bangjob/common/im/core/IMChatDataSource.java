/*
 * Holds the app's single cache of one-to-one chat conversations as IMChatBean objects, keyed by
 * the other user's id plus source, and keeps it in step with the IM SDK along two paths. On a full
 * refresh, reqRecentTalks posts a bus event that is throttled to one fetch per 2 s. The fetch asks
 * the SDK for normal talks, drops talks updated before the user's last registration time, rebuilds
 * the cache and hands the whole list to the callbacks set. On an incremental update, the SDK
 * talk-change listener filters talks the same way and batches them through postChatList.
 * updateIncrement then merges them, and only the changed beans go to listChangeCallbacks. init and
 * destory register and unregister the SDK listener and the unread-count manager as a pair.
 */
package com.dortefen.bangjob.common.im.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.bangjob.common.im.interfaces.ChatListChangeCallback;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.zpb.imchatquick.tasks.ContactDaysConfigManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * A single-constant enum, so INSTANCE is created once, lazily, by the JVM when the class is first
 * used.
 */
public enum IMChatDataSource {
    INSTANCE;

    static IMChatDataSource getInstance() {
        return INSTANCE;
    }

    /**
     * Passed as the count argument of getTalkByMsgTypeAsync, so it bounds how many talks one full
     * fetch requests.
     */
    public static final int MAX_GROUP_MEMBER_COUNT = 1000;
    private static final String TAG = "IMChatDataSource";
    private static final String ACTION_FETCH_IM_CHAT_LIST = "fetch_im_chat_list";
    /**
     * Only the normal talk type, matching the single-chat filter that the change listener applies.
     */
    private static final int[] MSG_TYPE_LIST = {Gmacs.TalkType.TALKTYPE_NORMAL.getValue()};

    /**
     * 会话列表里可快捷处理的会话，每次组装会话列表时整体替换
     */
    public static final List<IMChatBean> quickHandlerList = new CopyOnWriteArrayList<>();

    /**
     * Guards init and destory so the SDK listener and the unread manager are not registered twice
     * or removed twice.
     */
    private AtomicBoolean isInit = new AtomicBoolean(false);
    /**
     * Receives only the beans changed by an incremental update, while callbacks receives the whole
     * list.
     */
    private final Set<ChatListChangeCallback> listChangeCallbacks = new CopyOnWriteArraySet<>();

    IMChatDataSource() {
        // throttleLast collapses a burst of reqRecentTalks calls into one fetch per 2000 ms
        // window, using the last event in each window. The fetch then runs on the io scheduler.
        // The try/catch keeps an exception from escaping onNext, which in RxJava would end this
        // bus subscription and stop every later refresh.
        RxBus.getInstance()
                .toObservable(ACTION_FETCH_IM_CHAT_LIST)
                .throttleLast(2000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        try {
                            asynFetchRecentTalks();
                        } catch (Exception e) {
                            IMLog.logD(TAG, e.toString());
                        }
                    }
                });
        // Java runs the instance field initializers before this body, so mTalkChangeListener,
        // callbacks and mTalkList already exist when init() uses them.
        init();
    }

    /**
     * Prefetches the contact-days configuration first. After that, the unread manager is
     * registered for full lists and the SDK listener starts the incremental path.
     */
    public void init() {
        if (isInit.get()) return;
        ContactDaysConfigManager.prefetch(true);
        isInit.set(true);
        registerChatListChangeCallback(IMMessageNoReadManager.getInstance());
        RecentTalkManager.getInstance().registerTalkListChangeListener(mTalkChangeListener);
    }

    /**
     * Leaves the callbacks set registered, except for the unread manager, but empties
     * listChangeCallbacks and the cached data. A later init() restores only the unread manager and
     * the SDK listener.
     */
    public void destory() {
        Logger.d(TAG,"IMChatDataSource.destory");
        if (!isInit.get()) return;
        isInit.set(false);
        RecentTalkManager.getInstance().unRegisterTalkListChangeListener(mTalkChangeListener);
        unRegisterChatListChangeCallback(IMMessageNoReadManager.getInstance());
        listChangeCallbacks.clear();
        mTalkList.destroy();
    }

    /**
     * Only posts the bus event; the fetch happens later, asynchronously, and at most once per
     * throttle window.
     */
    public void reqRecentTalks() {
        IMLog.logD(TAG, "reqRecentTalks");
        RxBus.getInstance().postEmptyEvent(ACTION_FETCH_IM_CHAT_LIST);
    }
    /**
     * 删除与指定用户的会话
     */
    public void deleteTalkByFriendId(String friendId, int source) {
        if (IMSDKMgr.getInstance().isIMNotLogin()) {
            // 未登陆之前不允许调用talkList
            return;
        }

        // The result is ignored and the cache is not touched here. updateIncrement removes an
        // entry only when a talk arrives with isDeleted set.
        Observable.create(getOnSubscribeWhenTalkDeleted(friendId, source))
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    private Observable.OnSubscribe<Integer> getOnSubscribeWhenTalkDeleted(final String friendId, final int source) {
        return new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                ClientManager.CallBack callBack = new ClientManager.CallBack() {
                    @Override
                    public void done(int i, String s) {
                        if (!subscriber.isUnsubscribed()) {
                            // Code 0 emits 1 and then completes; any other code completes without
                            // a value, so a failure shows no error.
                            if (i != 0) {
                                subscriber.onCompleted();
                            } else {
                                subscriber.onNext(1);
                                subscriber.onCompleted();
                            }
                        }
                    }
                };
                RecentTalkManager.getInstance().deleteTalkByIdAsync(friendId, source, callBack);
            }
        };
    }

    /**
     * A batch of this many talks or more skips the 500 ms delay in postChatList.
     */
    private static final int SEND_CACHE_SIZE = 100;
    /**
     * Starts at creation time, so batches that arrive in the first 500 ms after that are deferred.
     */
    private long lastSendTime = SystemClock.uptimeMillis();
    /**
     * Buffer for deferred talks; after a deferral, postChatList is re-run with this very list and
     * clears it once it sends.
     */
    private final List<Talk> sendTalkList = new ArrayList<>();
    /**
     * Deferred retries of postChatList run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final RecentTalkManager.TalkChangeListener mTalkChangeListener = list -> {
        // A null list gives -1, so the size > 0 check skips both null and empty lists.
        final int size = (list != null ? list.size() : -1);
        IMLog.logD(TAG, "mTalkChangeListener list size:%s;", size);
        if (size > 0) {
            final Talk talk = list.get(0);
            IMLog.logD(TAG, "mTalkChangeListener talk.mTalkType:%s,isDeleted:%s,mNoReadMsgCount:%s, " +
                            "mTalkUpdateTime:%s, talkId:%s, talk:%s",
                    talk.mTalkType, talk.isDeleted, talk.mNoReadMsgCount, talk.mTalkUpdateTime, talk.talkId, talk);

            // With a registration time of 1000, a talk updated at 900 is logged and dropped, while
            // one updated at 1000 is kept.
            long userRegistAgainTime = 0;
            if (JobUserInfo.getInstance() != null) {
                userRegistAgainTime = JobUserInfo.getInstance().lastRegistTime();
            }

            List<Talk> talkList = new ArrayList<>();
            for (Talk talk1 : list) {
                if (talk1 == null)
                    continue;
                //过滤掉注册前的数据
                if (talk1.mTalkUpdateTime < userRegistAgainTime) {
                    Logger.dn("TAG", String.format("filte,mTalkType:%s, TalkChange:%s", talk1.mTalkType, talk));
                } else {
                    //只处理单聊
                    if (talk1.mTalkType != Gmacs.TalkType.TALKTYPE_NORMAL.getValue())
                        continue;
                    talkList.add(talk1);
                }
            }
            if (talkList.size() > 0) {
                postChatList(talkList);
            }
        }
    };

    /**
     * Example: 3 talks arrive 200 ms after the last send. Since 3 < 100 and 200 < 500, they join
     * sendTalkList and a retry runs 100 ms later. At 300 ms the retry is still deferred but does
     * not re-add the talks. At 500 ms or later it sends a copy and empties the buffer. A batch of
     * 150 talks is sent at once.
     */
    private void postChatList(List<Talk> list) {
        if (list.size() < SEND_CACHE_SIZE && SystemClock.uptimeMillis() - lastSendTime < 500) {
            IMLog.logD(TAG, String.format("postChatList delay,send:%s, all:%s", list.size(), sendTalkList.size()));
            // On a retry, list is sendTalkList itself, and adding it to itself would double every
            // entry.
            if (list != sendTalkList) {
                sendTalkList.addAll(list);
            }
            if (sendTalkList.size() > 0) {
                mHandler.postDelayed(() -> postChatList(sendTalkList), 100);
            }
        } else {
            lastSendTime = SystemClock.uptimeMillis();
            if (list.size() > 0) {
                IMLog.logD(TAG, String.format("postChatList send:%s, all:%s", list.size(), sendTalkList.size()));
                // A copy is sent because the next line clears list, which may be the sendTalkList
                // buffer.
                onChatListUpdate(new ArrayList<>(list));
                list.clear();
            }
        }
    }

    /**
     * Wraps the SDK's callback-based query in an Observable that emits one filtered list and
     * completes. A null result from the SDK becomes an empty list.
     */
    private Observable<List<Talk>> getRecentTalks() {
        IMLog.logD(TAG, "getRecentTalks");
        return Observable.create(new Observable.OnSubscribe<List<Talk>>() {
            @Override
            public void call(final Subscriber<? super List<Talk>> subscriber) {
                RecentTalkManager.GetTalkByMsgTypeCb cb = new RecentTalkManager.GetTalkByMsgTypeCb() {
                    @Override
                    public void done(int responseCode, String s, List<Talk> talk, int i1) {
                        int size = (talk != null ? talk.size() : -1);
                        long userRegistAgainTime = 0;
                        if (JobUserInfo.getInstance() != null) {
                            userRegistAgainTime = JobUserInfo.getInstance().lastRegistTime();
                        }
                        IMLog.logD(TAG, "getRecentTalks size:%d, userRegistAgainTime:%s", size, userRegistAgainTime);
                        List<Talk> newTalkList = new ArrayList<>();
                        if (talk != null) {
                            for (Talk value : talk) {
                                //过滤掉注册前的数据
                                if (value.mTalkUpdateTime < userRegistAgainTime) {
                                    Logger.dn("TAG", String.format("filte itemVO, talk:%s", value));
                                    continue;
                                }
                                newTalkList.add(value);
                            }
                        }
                        // Emits nothing if the subscriber has already unsubscribed, so the cache
                        // is then left as it was.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(newTalkList);
                            subscriber.onCompleted();
                        }
                    }
                };
                RecentTalkManager.getInstance().getTalkByMsgTypeAsync(MSG_TYPE_LIST, MAX_GROUP_MEMBER_COUNT, cb);
            }
        });
    }

    /**
     * The lock covers only building the subscription; onNext runs later on an io thread and takes
     * the lock again through updateChatList and notifyChatListChanged.
     */
    private synchronized void asynFetchRecentTalks() {
        IMLog.logD(TAG, "asynFetchRecentTalks");
        getRecentTalks().subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<List<Talk>>() {
                    @Override
                    public void onNext(List<Talk> list) {
                        super.onNext(list);
                        updateChatList(list);
                        notifyChatListChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * Replaces the whole cache under the outer lock, the same lock that onChatListUpdate holds
     * while merging.
     */
    private synchronized void updateChatList(List<Talk> list) {
        mTalkList.setTalkList(list);
    }

    private synchronized void notifyChatListChanged() {
        onChatListChanged(mTalkList.getData());
    }

    /**
     * Keeps an ordered list and a token index in step: every bean in mData is stored in
     * mDataRecords under its getToken key. It only changes through setTalkList, updateIncrement
     * and destroy, which callers reach under the outer lock.
     */
    private static final class TalkListData {
        private final List<IMChatBean> mData = Collections.synchronizedList(new ArrayList<IMChatBean>());
        private final Map<String, IMChatBean> mDataRecords = new HashMap<>();

        /**
         * Rebuilds from scratch. When two talks share a token, the first one wins, and invalid or
         * too-old talks are skipped. A talk that throws is logged and skipped, so one bad talk
         * does not stop the rest.
         */
        void setTalkList(List<Talk> list) {
            mData.clear();
            mDataRecords.clear();
            if (list != null && !list.isEmpty()) {
                for (Talk talk : list) {
                    if (talk == null)
                        continue;
                    try {
                        String token = getToken(talk);
                        if (mDataRecords.containsKey(token))
                            continue;
                        IMChatBean imChatBean = new IMChatBean(talk);
                        if (checkInvalid(imChatBean))
                            continue;
                        mDataRecords.put(token, imChatBean);
                        mData.add(imChatBean);
                    } catch (Exception e) {
                        IMLog.logE(TAG, e.toString());
                    }
                }
            }
        }

        /**
         * A known token with isDeleted set is removed from both structures and still returned as a
         * change. Any other known token is updated in place and keeps its position. An unknown
         * deleted talk is ignored, and an unknown valid talk is appended at the end. An empty list
         * is returned rather than null.
         */
        List<IMChatBean> updateIncrement(List<Talk> list) {
            if (list == null || list.isEmpty())
                return new ArrayList<>();

            List<IMChatBean> changeList = new ArrayList<>();
            for (Talk talk : list) {
                if (talk == null)
                    continue;
                String token = getToken(talk);
                if (mDataRecords.containsKey(token)) {
                    if (talk.isDeleted) {
                        IMChatBean removeBean = mDataRecords.remove(token);
                        mData.remove(removeBean);
                        IMLog.logD(TAG, String.format("delete talk:%s", removeBean));
                        changeList.add(removeBean);
                    } else {
                        IMChatBean imChatBean = mDataRecords.get(token);
                        if (imChatBean != null) {
                            imChatBean.setTalk(talk);
                            changeList.add(imChatBean);
                        }
                    }
                } else {
                    if (talk.isDeleted)
                        continue;
                    IMChatBean imChatBean = new IMChatBean(talk);
                    if (checkInvalid(imChatBean))
                        continue;
                    mDataRecords.put(token, imChatBean);
                    mData.add(imChatBean);
                    changeList.add(imChatBean);
                }
            }

            return changeList;
        }

        /**
         * Returns true when the bean reports an invalid talk or one older than the configured day
         * count; such beans never enter the cache.
         */
        private boolean checkInvalid(IMChatBean chatBean) {
            //聊天无效
            if (chatBean.isInValidTalk()) {
                return true;
            }
            //老的聊天
            if (chatBean.isOlderThanCfgDays()) {
                return true;
            }
            //置顶聊天不做过滤
            if (chatBean.isTop()) {
            }
            return false;
        }

        /**
         * Plain concatenation: other-user id "123" with source 2 gives "1232". A null talk gives
         * an empty string.
         */
        String getToken(Talk talk) {
            if (talk == null)
                return "";
            //  与 getByToken(IMUserToken) 的 key 规则一致
            return talk.mTalkOtherUserId + talk.mTalkOtherUserSource;
        }

        /**
         * Builds its key with the same uid + source rule, so both lookups hit the same entry.
         */
        IMChatBean getByToken(IMUserToken token) {
            String key = token.getUid() + token.getSource();
            return mDataRecords.get(key);
        }

        IMChatBean getByToken(Talk talk) {
            String token = getToken(talk);
            return mDataRecords.get(token);
        }

        /**
         * Returns the live synchronized list, so anyone who iterates it must hold its lock, as the
         * Collections.synchronizedList contract requires.
         */
        List<IMChatBean> getData() {
            return mData;
        }

        void destroy() {
            mDataRecords.clear();
            mData.clear();
        }
    }

    private final TalkListData mTalkList = new TalkListData();

    /**
     * Sends the whole cached list. An exception from one callback is printed and does not stop the
     * others.
     */
    private void onChatListChanged(List<IMChatBean> list) {
        IMLog.logD(TAG, String.format("DefChatListNotify.onChatListChanged size:%s", list.size()));
        if (callbacks.isEmpty() || list == null) {
            return;
        }
        for (ChatListChangeCallback callback : callbacks) {
            try {
                callback.onChatListChanged(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The snapshot copy is safe to iterate and keep while the cache changes.
     */
    public List<IMChatBean> getLastChatListFromCache() {
        return new ArrayList<>(mTalkList.getData());
    }

    public IMChatBean getByToken(IMUserToken token) {
        return mTalkList.getByToken(token);
    }

    public IMChatBean getByToken(Talk talk) {
        return mTalkList.getByToken(talk);
    }

    /**
     * Returns the live cached list with no copy; later refreshes change what the caller holds.
     */
    public List<IMChatBean> getRecentTalksNoCopy() {
        return mTalkList.getData();
    }


    /**
     * Receives the whole list after a full fetch; on incremental updates only an
     * IMMessageNoReadManager entry here is told.
     */
    private final Set<ChatListChangeCallback> callbacks = new CopyOnWriteArraySet<>();

    public void registerChatListChangeCallback(ChatListChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unRegisterChatListChangeCallback(ChatListChangeCallback callback) {
        callbacks.remove(callback);
    }

    public void registerChangedChatListCallback(ChatListChangeCallback callback) {
        listChangeCallbacks.add(callback);
    }

    public void unRegisterChangedChatListCallback(ChatListChangeCallback callback) {
        listChangeCallbacks.remove(callback);
    }

    /**
     * Runs on whichever thread called postChatList: the SDK listener's thread for an immediate
     * send, or the main thread for a deferred batch. The merge happens under the lock; the
     * callbacks are called outside it.
     */
    private void onChatListUpdate(List<Talk> list) {
        List<IMChatBean> updateList;
        synchronized (this) {
            updateList = mTalkList.updateIncrement(list);
        }
        // The unread manager gets a fresh full snapshot even when no change listener is
        // registered.
        setNoReadManagerCallback();
        if (listChangeCallbacks.isEmpty())
            return;
        int updateSize = (updateList == null ? 0 : updateList.size());
        IMLog.logD(TAG, String.format("onChatListChanged size:%s,callback:%s,changedSize:%s, talkList:%s",
                                      list.size(), listChangeCallbacks.size(), updateSize, mTalkList.mData.size()));
        for (ChatListChangeCallback callback1 : listChangeCallbacks) {
            try {
                IMLog.logD(TAG, String.format("onChatListChanged callback:%s", callback1));
                callback1.onChatListChanged(updateList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the first IMMessageNoReadManager in callbacks, gives it a snapshot and returns, so no
     * other callback in that set is reached.
     */
    private void setNoReadManagerCallback() {
        List<IMChatBean> chatBeanList = getLastChatListFromCache();
        if (callbacks.isEmpty() || chatBeanList == null) {
            return;
        }
        for (ChatListChangeCallback callback1 : callbacks) {
            try {
                if (callback1 instanceof IMMessageNoReadManager) {
                    callback1.onChatListChanged(chatBeanList);
                    return;
                }
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }
    }

}
