/*
 * Keeps IM user profiles in an in-memory map backed by a database table, and batches network
 * lookups for entries that are missing or older than three days. Callers read through getUserInfo
 * or asynFetchUserInfo, and a miss or stale entry queues its token in UserData's fetch map. A
 * throttled bus event later runs asynFetch, which groups queued tokens into requests by source.
 * Responses pass through UserData.update, which refreshes the map, clears fetch marks, posts
 * "im_friendinfo_update" with the changed uids and schedules a throttled database write. init must
 * run to load the table into memory.
 */
package com.dortefen.bangjob.common.im.userinfo;

import android.database.SQLException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.orm.IMUserInfo;
import com.dortefen.bangjob.common.model.orm.IMUserInfoDao;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.MMKVHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A single-element enum, so INSTANCE is the only pool and its constructor, with both bus
 * subscriptions, runs once when the enum is first used.
 */
public enum IMUserInfoPool {

    INSTANCE;
    private static final String TAG = "IMUserInfoPool";
    /**
     * 3 * 24 * 3600 * 1000 = 259,200,000 ms, which getUserInfoFromCache compares against the age
     * of a cached entry.
     */
    private static final long MAX_CACHE_DURATION = 3 * 24 * 3600 * 1000L;//三天有效期
    private final UserData mData;
    private static final String ACTION_FETCH_IM_USER_INFO = "action_fetch_im_user_info";
    private static final String ACTION_UPDATA_USERINFO_DB = "action_updata_userinfo_db";

    IMUserInfoPool() {
        this.mData = new UserData();
        // throttleLast emits only the latest event in each 1000 ms window, so a burst of doFetch
        // calls from many reads runs asynFetch at most once per second, on an io thread.
        RxBus.getInstance().toObservable(ACTION_FETCH_IM_USER_INFO)
                .throttleLast(1000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event simpleEvent) {
                        // Catching here keeps an exception from leaving onNext, where RxJava would
                        // end the subscription and later fetch events would be ignored.
                        try {
                            asynFetch();//异步
                        } catch (Exception e) {
                            e.printStackTrace();
                            logE(e.toString());
                        }
                    }
                });

        // Database writes are throttled to one per 2000 ms window, so changes collected in
        // mChangeUid in between are written by a single updateDB call.
        RxBus.getInstance().toObservable(ACTION_UPDATA_USERINFO_DB)
                .throttleLast(2000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event simpleEvent) {
                        try {
                            mData.updateDB();
                        } catch (Exception e) {
                            e.printStackTrace();
                            logE(e.toString());
                        }
                    }
                });
    }


    /**
     * Memory is cleared at once, but the reload from the database runs later on an io thread, so
     * reads right after this call may still miss.
     */
    public void init() {
        this.mData.init();
    }

    /**
     * Marks every stored row as stale and reloads the pool from the database.
     */
    public void updateCacheInvalid() {
        this.mData.updateCacheInvalid();
    }


    /**
     * 快速获取
     *
     * @return 实时的userinfo，快读返回，注意处理null
     */
    public IMUserInfoBean getUserInfo(IMUserToken uid) {
        return getUserInfo(uid, false);
    }

    /**
     * 快速获取
     *
     * @param uid
     * @param isFire 强制触发更新userinfo-异步
     * @return 实时的userinfo，快读返回，注意处理null
     */
    public IMUserInfoBean getUserInfo(IMUserToken uid, boolean isFire) {

        // Each check below returns null without queuing a fetch: a null token or empty uid, a uid
        // CommTools accepts neither as numeric nor as an mb uid, and a numeric uid while the
        // plaintext flag is -1.
        if (uid == null || TextUtils.isEmpty(uid.getUid())) {
            logE("getUserInfo uid is empty!!!");
            return null;
        }

        if (!CommTools.isNumbers(uid.getUid())  && !CommTools.isMbUid(uid.getUid())) {
            logE(String.format("getUserInfo invalid uid-->:%s", uid));
            return null;
        }

        //兼容明文id
        if (!isUsingPlaintextUid(uid.getUid())) {
            logE(String.format("getUserInfo not support invalid uid==>:%s", uid));
            return null;
        }

        // A hit is returned even when stale; getUserInfoFromCache has already queued it if it is
        // too old or isFire is set. doFetch posts the event on every hit, and asynFetch returns
        // early when nothing is queued.
        IMUserInfoBean userInfo = getUserInfoFromCache(uid, isFire);

        if (userInfo != null) {
            doFetch();//异步触发
            return userInfo;
        } else {
            // On a miss the caller gets null now; once the fetch lands, UserData posts
            // "im_friendinfo_update" with the uid, which is the signal to read again.
            this.updateUserInfo(uid);
        }
        return null;
    }

    /**
     * Queues the token unless it is already queued or in flight, then posts the throttled fetch
     * event.
     */
    public void updateUserInfo(IMUserToken uid) {
        this.mData.addFetchList(uid);
        this.doFetch();
    }


    /**
     * 异步获取
     *
     * @param uid
     */
    public Observable<IMUserInfoBean> asynFetchUserInfo(final IMUserToken uid) {
        return asynFetchUserInfo(uid, false);
    }

    /**
     * 异步获取
     *
     * @param uid
     */
    public Observable<IMUserInfoBean> asynFetchUserInfo(final IMUserToken uid, boolean isFire) {

        // asynFetchMb runs first and ends the stream with an error for a uid IMUserTokenPool
        // rejects; otherwise its value is not used and only the cache lookup follows.
        return uid.asynFetchMb()

                .subscribeOn(Schedulers.io())//异步关键

                .map(new Func1<String, IMUserInfoBean>() {
                    @Override
                    public IMUserInfoBean call(String s) {
                        return getUserInfoFromCache(uid, isFire);
                    }
                })

                .flatMap(new Func1<IMUserInfoBean, Observable<IMUserInfoBean>>() {
                    @Override
                    public Observable<IMUserInfoBean> call(IMUserInfoBean imUserInfoBean) {

                        if (imUserInfoBean != null) {
                            return Observable.just(imUserInfoBean);
                        }

                        //判断是否正在异步获取
                        if (mData.isFetching(uid)) {
                            // isFetching is also true for tokens a batch in asynFetch has taken,
                            // so this waits one second on the io thread for that request to fill
                            // the cache. If the cache is still empty, the code falls through and
                            // requests the token itself.
                            logE(String.format("asynFetchUserInfo data waiting! mbUid==>:%s",uid.getMb()));
                            try {
                                Thread.sleep(1000);//睡眠一秒
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            IMUserInfoBean userInfo = getUserInfoFromCache(uid, false);
                            if (userInfo != null) {
                                return Observable.just(userInfo);
                            }
                        } else {
                            // Marks the token in flight so a concurrent call waits instead of
                            // sending its own request, and getFetchList does not batch it again.
                            mData.setFetching(uid);
                        }

                        ArrayList<IMUserToken> tokens = new ArrayList<>();
                        tokens.add(uid);
                        // Going through asynFetchUserInfoFormNet means this response also updates
                        // the cache and clears the fetch mark; the stream then emits the first
                        // returned bean, or null when the response is empty.
                        return asynFetchUserInfoFormNet(tokens, uid.getSource())

                                .flatMap(new Func1<List<IMUserInfoBean>, Observable<IMUserInfoBean>>() {
                                    @Override
                                    public Observable<IMUserInfoBean> call(List<IMUserInfoBean> imUserInfoBeen) {

                                        if (imUserInfoBeen == null || imUserInfoBeen.isEmpty()) {
                                            // Observable.just(null) emits one null item, so
                                            // subscribers must handle a null bean as well as an
                                            // error.
                                            return Observable.just(null);
                                        } else {
                                            return Observable.just(imUserInfoBeen.get(0));
                                        }
                                    }
                                });


                    }
                });
    }

    /**
     * Stores a bean obtained elsewhere under a token built from the bean's own uid and source;
     * UserData gives it a fresh timestamp and schedules it for the database.
     */
    public synchronized void update(final IMUserInfoBean info) {

        if (info == null || TextUtils.isEmpty(info.getUid())) {
            logE("update bean is null!!!");
            return;
        }

        IMUserToken uid = new IMUserToken(info.getUid(), info.getSource());
        logD(String.format("update-->:%s", uid.toString()));
        this.mData.update(info, uid);
    }


    /**
     * Runs on the io thread from the throttled event and is synchronized, so only one batch is
     * assembled at a time. Without a logged-in user, queued tokens keep their queued mark for a
     * later event.
     */
    private synchronized void asynFetch() {
        logD("asynFetch");

        if (User.getInstance().isEmpty()) {
            logE("asynFetch not login!!!");
            return;
        }

        List<IMUserToken> list = this.mData.getFetchList();
        if (list == null || list.isEmpty()) {
            logD("asynFetch list empty");
            return;
        }

        // Groups tokens so numeric uids and other uids of the same source go into separate
        // requests. For example, source 2 gives key 1002 for a numeric uid and key 2 for the rest,
        // and both requests are sent with source 2.
        Map<Integer, List<IMUserToken>> sourceMap = new HashMap<>();
        for (IMUserToken uid : list) {
            int source = uid.getSource();
            if (uid.isNumbersUid()){
                source += 1000;
            }

            List<IMUserToken> temp = sourceMap.get(source);
            if (temp == null) {
                temp = new ArrayList<>();
            }

            temp.add(uid);
            sourceMap.put(source, temp);
        }

        for (Map.Entry<Integer, List<IMUserToken>> entry : sourceMap.entrySet()) {

            int source = entry.getKey();
            List<IMUserToken> value = entry.getValue();
            if (value == null || value.isEmpty()) {
                continue;
            }
            logD(String.format("asynFetch source=%s,list size=%s", source, value.size()));
            if (source > 1000) {
                source = source - 1000;
            }
            // The subscription only triggers the request; results reach the cache through the
            // doOnNext and doOnError hooks in asynFetchUserInfoFormNet.
            this.asynFetchUserInfoFormNet(value, source)
                    .subscribe(new SimpleSubscriber<>());
        }


    }

    /**
     * Returns the cached bean whatever its age. A stale or forced entry is only queued in the
     * fetch map, and it is sent by the next fetch event.
     */
    private IMUserInfoBean getUserInfoFromCache(IMUserToken uid, boolean isFire) {

        IMUserInfoBean cache = mData.getCache(uid);

        if (cache != null) {
            long lastUpdateTime = cache.getLastUpdateTime();
            // An entry updated four days ago is 345,600,000 ms old, above 259,200,000, so it is
            // queued. A lastUpdateTime of 0, as set by updateCacheInvalid, always counts as stale.
            long time = System.currentTimeMillis() - lastUpdateTime;
            if (isFire || time > MAX_CACHE_DURATION) {//超过有效期
                logE(String.format("getUserInfoFromCache data need fire fetch uid-->%s", uid));
                mData.addFetchList(uid);
            }

            logD(String.format("getUserInfoFromCache hit ok. uid:%s/isFire->:%s", uid, isFire));
        } else {
            logW(String.format("getUserInfoFromCache empty!!! uid:%s/isFire->:%s", uid, isFire));
        }

        return cache;
    }


    /**
     * Both outcomes clear the requested tokens' fetch marks, success through the list update and
     * failure through update(null, reqTokens), so tokens that failed can be queued again. An empty
     * token list returns an empty Observable without a request.
     */
    private Observable<List<IMUserInfoBean>> asynFetchUserInfoFormNet(final List<IMUserToken> reqTokens, int source) {

        if (reqTokens == null || reqTokens.isEmpty()) {
            return Observable.empty();
        }
        ZCMTrace.traceDev("dev_im_fetch_token_size", String.valueOf(reqTokens.size()));

        return new GetIMUserInfoTask(reqTokens, source).exeForObservable()
                .doOnNext(new Action1<List<IMUserInfoBean>>() {
                    @Override
                    public void call(List<IMUserInfoBean> values) {
                        mData.update(values, reqTokens);
                    }
                })

                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mData.update(null, reqTokens);
                    }
                });
    }

    /**
     * Posts with no payload; the 1000 ms throttleLast in the constructor merges repeated posts.
     */
    private void doFetch() {
        RxBus.getInstance().postEmptyEvent(ACTION_FETCH_IM_USER_INFO);
    }

    /**
     * The stored flag defaults to 0. Any value other than -1 accepts every uid, and -1 rejects
     * numeric uids while accepting the rest.
     */
    private boolean isUsingPlaintextUid(String uid) {
        int rs = MMKVHelper.getKV().getInt("lable_is_compatible_plaintext_userid", 0);
        if (rs != -1) {
            return true;
        }

        if (CommTools.isNumbers(uid)) {
            return false;
        }

        return true;
    }


    /**
     * Holds the memory cache, the fetch marks and the changed-token list. The maps are
     * ConcurrentHashMap, while mChangeUid is a plain list touched only inside the synchronized
     * update, updateDB and init methods.
     */
    private static class UserData {

        /**
         * getFetchList checks the size after adding, so one batch holds at most 41 tokens.
         */
        private static final int MAX_FETCH_SIZE = 40;

        /**
         * init deletes rows older than the oldest loaded row only when the table count is at least
         * this.
         */
        public static final int MAX_DB_SIZE = 1200;//最大db缓存
        /**
         * Above this count init empties the table and loads nothing.
         */
        public static final int DB_MAX_USER_INFO = 2000;//大于此值直接全删除
        /**
         * Also the row limit of the load query in init.
         */
        public static final int USERINFO_LIMIT = 1000;//uid 最大内存缓存数

        private final Map<IMUserToken, IMUserInfoBean> mUserInfoCache = new ConcurrentHashMap<>();
        /**
         * false means queued but not yet taken by getFetchList, and an absent key means neither
         * queued nor in flight.
         */
        private final Map<IMUserToken, Boolean> mFetching = new ConcurrentHashMap<>();//正在fetch且还没有ansy回来的列表,并发保护,true表示正在获取
        /**
         * Tokens whose cache entry changed since the last updateDB; duplicates are allowed, and
         * updateDB empties the list.
         */
        private final List<IMUserToken> mChangeUid = new ArrayList<>();//有变化的uid

        IMUserInfoBean getCache(IMUserToken uid) {
            return mUserInfoCache.get(uid);
        }

        /**
         * An existing mark, queued or in flight, is left as it is, so repeated requests for one
         * token add nothing.
         */
        void addFetchList(IMUserToken item) {

            if (mFetching.containsKey(item)) {
                return;
            }

            mFetching.put(item, false);
        }

        void setFetching(IMUserToken uid) {
            mFetching.put(uid, true);
        }

        boolean isFetching(IMUserToken uid) {
            Boolean aBoolean = mFetching.get(uid);
            if (aBoolean == null) {
                return false;
            }

            return aBoolean;
        }


        /**
         * Moves queued tokens to in flight and returns them. Returns null when the map is empty
         * and an empty list when every token is already in flight; when the cap is hit it posts
         * another fetch event so the rest go in a later batch.
         */
        List<IMUserToken> getFetchList() {

            if (mFetching.isEmpty()) {
                return null;
            }

            List<IMUserToken> list = new ArrayList<>();

            for (Map.Entry<IMUserToken, Boolean> entry : mFetching.entrySet()) {

                if (!entry.getValue()) {
                    list.add(entry.getKey());
                    // ConcurrentHashMap entries write setValue through to the map, so the mark
                    // changes during iteration.
                    entry.setValue(true);
                }

                if (list.size() > MAX_FETCH_SIZE) {//限制
                    logD("size more then MAX_FETCH_SIZE");
                    INSTANCE.doFetch();
                    break;
                }
            }
            return list;
        }


        /**
         * A null or uid-less bean returns here before the fetch mark is removed. A valid bean is
         * stored under the requested token, not one rebuilt from the bean.
         */
        synchronized void update(IMUserInfoBean value, IMUserToken reqUid) {

            if (value == null || TextUtils.isEmpty(value.getUid())) {
                return;
            }

            logD(String.format("update-->:%s", value.toString()));
            mFetching.remove(reqUid);//移除fetch队列
            // Removing first makes reqUid itself the stored key; put alone would keep the old key
            // object, which can carry a different uid or mb and still count as equal.
            mUserInfoCache.remove(reqUid);
            value.setLastUpdateTime(System.currentTimeMillis());
            mUserInfoCache.put(reqUid, value);//更新内存缓存
            mChangeUid.add(reqUid);//缓存需要更新的list
            notifyDBUpdate();//notify
            Set<String> set = new HashSet<>();
            set.add(value.getUid());
            notifyInfoChanged(set);

        }

        /**
         * Clears the marks of every requested token, including ones missing from the response.
         * Each returned bean is then stored with a fresh timestamp under a token rebuilt from its
         * own uid and source.
         */
        synchronized void update(List<IMUserInfoBean> uid_list, List<IMUserToken> req_uids) {

            logD(String.format("Data update-->infos:%s; fetchs:%s", uid_list != null ? uid_list.size() : "userInfos is null", req_uids != null ? req_uids.size() : "fetchList is null"));

            if (req_uids != null && !req_uids.isEmpty()) {
                for (IMUserToken req_uid : req_uids) {
                    mFetching.remove(req_uid);//移除fetch队列
                }
            }

            if (uid_list == null || uid_list.isEmpty()) {
                return;
            }


            Set<String> set = new HashSet<>();
            for (IMUserInfoBean info : uid_list) {
                logD(String.format("updates-->:%s", info.toString()));
                IMUserToken temp = new IMUserToken(info.getUid(), info.getSource());
                info.setLastUpdateTime(System.currentTimeMillis());
                mUserInfoCache.put(temp, info);//更新内存缓存
                mChangeUid.add(temp);
                set.add(info.getUid());
            }

            notifyInfoChanged(set);
            notifyDBUpdate();
        }


        /**
         * notify 用户信息变化
         */
        private void notifyInfoChanged(final Set<String> changedUid) {
            logD(String.format("notifyInfoChanged -->:%s", changedUid.size()));
            RxBus.getInstance().postEvent(new SimpleEvent<>("im_friendinfo_update", changedUid));
        }

        private void notifyDBUpdate() {
            RxBus.getInstance().postEmptyEvent(ACTION_UPDATA_USERINFO_DB);
        }

        /**
         * Empties mChangeUid whether or not entries are written. Only cached entries with
         * non-empty uid, name and icon are saved; the rest are logged and dropped.
         */
        synchronized void updateDB() {
            if (mChangeUid.isEmpty()) {
                logD("updateDB change empty!!!");
                return;
            }

            List<IMUserInfo> list = new ArrayList<>();
            for (Iterator<IMUserToken> iterator = mChangeUid.iterator(); iterator.hasNext(); ) {
                IMUserToken token = iterator.next();
                // getCache returns an IMUserInfoBean, and this assignment shows it is an
                // IMUserInfo, so cached beans are written directly as rows.
                IMUserInfo temp = this.getCache(token);
                if (temp != null) {
                    if (!TextUtils.isEmpty(temp.getUid()) && !TextUtils.isEmpty(temp.getName()) && !TextUtils.isEmpty(temp.getIcon())) {
                        list.add(temp);
                    } else {
                        logE(String.format("updateDB Invalid userInfo-->:%s", temp.toString()));
                    }
                }
                iterator.remove();
            }

            if (list.isEmpty()) {
                return;
            }
            logD(String.format("updateDB size-->:%s", list.size()));
            try {
                // Rows with these uids are deleted for every source before the batch is inserted.
                // Each step catches its own exception, so a failed delete still lets the insert
                // run.
                Set<String> idSet = new HashSet<>();
                for (IMUserInfo info : list) {
                    idSet.add(info.getUid());
                }
                IMUserInfoDao infoDao = IMUserDaoMgr.getInstance().getIMUserInfoDao();
                if (infoDao != null) {
                    infoDao.queryBuilder()
                            .where(IMUserInfoDao.Properties.Uid.in(idSet))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                IMUserInfoDao infoDao = IMUserDaoMgr.getInstance().getIMUserInfoDao();
                if (infoDao != null) {
                    infoDao.insertOrReplaceInTx(list);
                } else {
                    logE("db is null!!!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                logE("db insert Error!!!-->" + e);
            }
        }

        /**
         * 初始化,预加载数据
         */
        synchronized void init() {
            //初始化清空内存
            mUserInfoCache.clear();
            // Fetch marks and pending database changes are dropped too, so queued and in-flight
            // tokens are forgotten; a response already under way still writes its beans into the
            // cache.
            mFetching.clear();
            mChangeUid.clear();

            Observable.just(true)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<Boolean, Object>() {
                        @Override
                        public Object call(Boolean aBoolean) {
                            IMUserInfoDao infoDao = IMUserDaoMgr.getInstance().getIMUserInfoDao();
                            if (infoDao != null) {

                                long size = infoDao.count();
                                ZCMTrace.traceDev("dev_im_db_user_size", String.valueOf(size));
                                logD(String.format("init db total count:%s", size));

                                // Above 2000 rows the table is emptied and nothing is loaded, so
                                // the pool starts empty and fills from the network.
                                if (size > DB_MAX_USER_INFO) {
                                    long start = SystemClock.uptimeMillis();
                                    infoDao.deleteAll();
                                    long end = SystemClock.uptimeMillis();
                                    logD(String.format("delete all info :%s", (end - start)));
                                    return null;
                                }

                                // Loads at most 1000 rows of the current source, newest
                                // LastUpdateTime first. The raw condition carries GROUP BY uid, so
                                // each uid yields one row, and the last row in the list is the
                                // oldest one loaded.
                                List<IMUserInfo> list = infoDao.queryBuilder().where(new WhereCondition.StringCondition("SOURCE=" + IMSDKMgr.getCurrentSource() + " GROUP BY uid"))
                                        .limit(USERINFO_LIMIT)
                                        .orderDesc(IMUserInfoDao.Properties.LastUpdateTime).build().list();

                                if (list == null || list.isEmpty()) {
                                    logE("init db list is empty!!!");
                                } else {
                                    logD("init db list size -->" + list.size());
                                    for (IMUserInfo info : list) {
                                        IMUserToken uid = new IMUserToken(info.getUid(), info.getSource());
                                        IMUserInfoBean result = IMUserInfoBean.from(info);
                                        // Each row is keyed by a token made from the row's own uid
                                        // and source.
                                        mUserInfoCache.put(uid, result);
                                    }

                                    logD(String.format("start:%s end:%s", list.get(0).getLastUpdateTime(), list.get(list.size() - 1).getLastUpdateTime()));
                                    removeOldUserInfo(size, infoDao, list.get(list.size() - 1));
                                }
                            }
                            return null;
                        }

                        // Returns at once below 1200 rows; otherwise deletes rows of every source
                        // older than the oldest row just loaded. For example, with 1500 rows the
                        // 1000 newest of the current source are loaded, and anything older than
                        // the last of them is removed.
                        private void removeOldUserInfo(long size, IMUserInfoDao infoDao, IMUserInfo userToken) {
                            if (size < MAX_DB_SIZE) {//超出则先删除部分缓存
                                return;
                            }

                            long start = SystemClock.uptimeMillis();
                            long num = userToken.getLastUpdateTime();
                            try {
                                infoDao.getDatabase().execSQL("DELETE FROM IMUSER_INFO where LAST_UPDATE_TIME<" + num + " ;");
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            long end = SystemClock.uptimeMillis();
                            logD(String.format("delete db :%s", (end - start)));
                        }

                    })
                    .subscribe(new SimpleSubscriber<>());
        }

        /**
         * A zero timestamp is older than MAX_CACHE_DURATION, so a bean carrying it is treated as
         * stale by getUserInfoFromCache and queued for refresh on its next read.
         */
        synchronized void updateCacheInvalid() {
            Observable.just(true)
                    .subscribeOn(Schedulers.io())
                    .map(aBoolean -> {
                        IMUserInfoDao infoDao = IMUserDaoMgr.getInstance().getIMUserInfoDao();
                        if (infoDao == null) {
                            return null;
                        }
                        try {
                            // Zeroes LAST_UPDATE_TIME in the IMUSER_INFO table, then re-runs init,
                            // which clears this pool and reloads it from the DB.
                            infoDao.getDatabase().execSQL("UPDATE IMUSER_INFO SET LAST_UPDATE_TIME = 0;");
                            init();//重新拉出最新的
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    })
                    .subscribe(new SimpleSubscriber<>());
        }

    }


    /**
     * Static so that the static nested UserData can use these helpers as well as the pool.
     */
    private static void logE(String log) {
        Logger.e(TAG, log);
    }

    private static void logW(String log) {
        Logger.w(TAG, log);
    }

    private static void logD(String log) {
        Logger.dn(TAG, log);
    }

}
