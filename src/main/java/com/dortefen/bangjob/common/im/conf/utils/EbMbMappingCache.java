/*
 * Holds an in-memory map from mb ids to eb ids, backed by a database table, with loading and
 * writing done on the RxJava io scheduler. init copies every valid table row into a
 * ConcurrentHashMap in the background and only then sets the volatile mInit flag. Until then,
 * updateCache does nothing and getEbByMb returns null. updateCache adds new pairs to the map and
 * persists only those pairs. destory clears the map and drops the flag, so init must run again.
 * For any mb, the first eb stored is kept, and later differing values are not applied.
 */
package com.dortefen.bangjob.common.im.conf.utils;

import android.text.TextUtils;

import com.dortefen.bangjob.common.model.orm.EbMbMapping;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.rx.db.EbMbMappingDaoAccesser;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * UID缓存
 */
public final class EbMbMappingCache {
    private static EbMbMappingCache instance = new EbMbMappingCache();

    public static EbMbMappingCache getInstance() {
        return instance;
    }

    /**
     * The database accessor is obtained from AccesserFactory here, so it exists before init first
     * runs.
     */
    private EbMbMappingCache() {
        cache = new ConcurrentHashMap<>();
        ebMbMappingDaoAccesser = AccesserFactory.createAccesser(EbMbMappingDaoAccesser.class);
    }

    private ConcurrentHashMap<String, String> cache = null;

    private EbMbMappingDaoAccesser ebMbMappingDaoAccesser = null;

    /**
     * This is volatile because it is written on an io thread and read on callers' threads. It
     * means the table copy has finished, not that a load has started.
     */
    private volatile boolean mInit = false;

    public void init() {
        IMUtils.log("[EbMbMappingCache.init]");
        // The flag only turns true after the copy finishes, so repeated init calls before that can
        // each start another copy. putIfAbsent keeps those extra copies from changing existing
        // entries.
        if (!mInit) {
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new Action1<Integer>() {
                        @Override
                        public void call(Integer o) {
                            copyTableToCache();
                            // The flag is set after the copy so that readers do not see it true
                            // while the map is still being filled.
                            mInit = true;
                        }
                    })
                    .subscribe(new SimpleSubscriber<Integer>());
        }
    }

    public void destory() {
        IMUtils.log("[EbMbMappingCache.destory]");
        // Only memory is cleared; the table is left as is, so a later init reloads the same rows.
        cache.clear();
        mInit = false;
    }

    /**
     * 拷贝表的映射关系到内存中
     */
    private void copyTableToCache() {
        List<EbMbMapping> ebMbMappingList = ebMbMappingDaoAccesser.getEbMbMappingList();
        StringBuilder sbForLog = new StringBuilder();
        for (int i = 0; i < ebMbMappingList.size(); i++) {
            EbMbMapping ebMbMapping = ebMbMappingList.get(i);
            // Null rows, and rows whose mb or eb is empty by IMUtils.isUidEmpty, never reach the
            // map.
            if (ebMbMapping == null || IMUtils.isUidEmpty(ebMbMapping.getMb())
                    || IMUtils.isUidEmpty(ebMbMapping.getEb())) {
                continue;
            }
            sbForLog.append("(mb)");
            sbForLog.append(ebMbMapping.getMb());
            sbForLog.append("=");
            sbForLog.append("(eb)");
            sbForLog.append(ebMbMapping.getEb());
            sbForLog.append("  ");

            // putIfAbsent keeps the first eb seen when the table holds the same mb more than once.
            cache.putIfAbsent(ebMbMapping.getMb(), ebMbMapping.getEb());
        }
        IMUtils.log("[EbMbMappingCache.copyTableToCache] sbForLog : " + sbForLog.toString());
    }

    /**
     * 更新内存与库
     */
    public void updateCache(final Map<String, String> map) {
        // Updates arriving before the initial load completes are dropped, not queued.
        if (checkIsUnInit()) {
            return;
        }
        if (map == null || map.isEmpty()) {
            return;
        }
        // The caller's map is not copied here; it is read later on the io thread.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<Integer>() {
                    @Override
                    public void call(Integer o) {
                        Iterator<String> mbs = map.keySet().iterator();
                        List<EbMbMapping> ebmaMappingForDb = new ArrayList<EbMbMapping>();
                        StringBuilder sbForLog = new StringBuilder();
                        while (mbs.hasNext()) {
                            String mb = mbs.next();
                            String eb = map.get(mb);

                            if (IMUtils.isUidEmpty(mb) || IMUtils.isUidEmpty(eb)) {
                                continue;
                            }
                            // putIfAbsent returns null only when mb was not yet mapped, so only
                            // new pairs are logged and written. An mb already mapped, even to a
                            // different eb, stays unchanged in memory and in the table. For
                            // example, with cache {a=1} and input {a=2, b=3}, only b=3 is added
                            // and persisted.
                            if (TextUtils.isEmpty(cache.putIfAbsent(mb, eb))) {
                                EbMbMapping ebMbMapping = new EbMbMapping();
                                ebMbMapping.setMb(mb);
                                ebMbMapping.setEb(eb);
                                sbForLog.append("(mb)");
                                sbForLog.append(mb);
                                sbForLog.append("=");
                                sbForLog.append("(eb)");
                                sbForLog.append(eb);
                                sbForLog.append("  ");
                                ebmaMappingForDb.add(ebMbMapping);
                            }
                        }
                        IMUtils.log("[EbMbMappingCache.updateCache] sbForLog : " + sbForLog.toString());
                        // The new pairs are handed to the accessor in one call after the loop,
                        // even when the list is empty.
                        ebMbMappingDaoAccesser.insertOrReplaceInTx(ebmaMappingForDb);
                    }
                })
                .subscribe(new SimpleSubscriber<Integer>());

    }

    /**
     * Returns null both before the load completes and when mb is unknown, so callers cannot tell
     * the two cases apart. A null mb throws, as ConcurrentHashMap.get does not accept null keys.
     */
    public String getEbByMb(String mb) {
        if (checkIsUnInit()) {
            return null;
        }
        return cache.get(mb);
    }

    private final boolean checkIsUnInit() {
        return mInit == false;
    }
}
