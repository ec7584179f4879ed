/*
 * Keeps one app-wide in-memory cache of HeadIcon records, each stored under a source number (2 or
 * 3) and a uid, and fills avatar and name views from it. init copies the stored HeadIcon table
 * into the cache on an io thread, starts an EventEngine, and only then marks the instance ready;
 * until then every lookup returns null. A lookup that misses asks the engine to request that key,
 * and the view that asked is parked in a weak-reference list. updateHeadIconByUids merges records
 * into the cache, posts a bus event, fills the parked views that now have data, and writes the
 * records back to the table.
 */
package com.dortefen.bangjob.common.utils.head;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.common.model.orm.HeadIcon;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.rx.db.HeadIconDaoAccesser;
import com.dortefen.bangjob.job.utils.JobHeadUtils;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.framework.constant.JobSwitchUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 *头像加载IO
 */
public final class HeadIO {
    private static final String TAG = "head";
    /**
     * Created when the class loads; the constructor is private, so getInstance is the only way to
     * reach it.
     */
    private static HeadIO INSTANCE = new HeadIO();
    private HeadIconDaoAccesser mDaoAccesser;
    /**
     * Null until init, then every read and write of it happens inside synchronized (mIconList), so
     * its lock guards both the map and the refresh of the parked views.
     */
    private DoubleKeyMap<Integer, String, HeadIcon> mIconList;
    private EventEngine mEventEngine;
    /**
     * Volatile because it is set on the io thread at the end of init and read by checkIsUnInit on
     * whatever thread calls a lookup.
     */
    private volatile boolean mInit;
    /**
     * Views bound while their record was missing; a view leaves its list only when a refresh finds
     * usable data for it.
     */
    private List<WeakReference<ImageView>> headImageViews;
    private List<WeakReference<SimpleDraweeView>> headSimpleDraweeViews;
    private List<WeakReference<TextView>> nameViews;
    private HeadIO() {
        mDaoAccesser = null;
        mIconList = null;
        mEventEngine = null;
        mInit = false;

        nameViews = new ArrayList<>();
        headImageViews = new ArrayList<>();
        headSimpleDraweeViews = new ArrayList<>();
    }

    public static HeadIO getInstance() {
        return INSTANCE;
    }

    /**
     * Returns at once if an earlier init has finished; otherwise it creates the accessor, map and
     * engine on the calling thread and runs the table copy and engine start on an io thread.
     */
    public void init() {
        Logger.td(TAG, "[init]");
        if (mInit) {
            return;
        }
        mDaoAccesser = AccesserFactory.createAccesser(HeadIconDaoAccesser.class);
        mIconList = new DoubleKeyMap<>();
        mEventEngine = new EventEngine(this);
        Observable
            .just(1)
            .subscribeOn(Schedulers.io())
            .doOnNext(new Action1<Integer>() {
                @Override
                public void call(Integer use) {
                    // The cache is loaded before the engine starts and before mInit flips, so no
                    // lookup runs against a partly loaded cache.
                    copyTableToCache();
                    mEventEngine.start();
                    mInit = true;
                }
            })
            .subscribe(new SimpleSubscriber());
    }

    /**
     * Empties the cache under its lock and stops the engine, but keeps the map and engine objects;
     * a later init replaces both. The parked view lists are left as they are.
     */
    public void destory() {
        Logger.td(TAG, "[destory]");
        if (mIconList != null) {
            synchronized (mIconList) {
                mIconList.clear();
            }
        }
        if (mEventEngine != null) {
            mEventEngine.stop();
        }
        mDaoAccesser = null;
        mInit = false;
    }

    /**
     * Rows with a null record or an empty uid are skipped. reserve2 holds the source as text and
     * is read with Integer.parseInt, so a non-numeric value throws NumberFormatException and ends
     * the copy.
     */
    private void copyTableToCache() {
        List<HeadIcon> headIconList = mDaoAccesser.getHeadIconData();
        for (int i = 0; i < headIconList.size(); i++) {
            HeadIcon headIcon = headIconList.get(i);
            if (headIcon != null && !CommTools.isUidEmpty(headIcon.getUid())) {
                // Rows with no reserve2 go under source 2; a row with empty reserve2 and uid "ZP1"
                // is stored under (2, "ZP1").
                int source = 2;
                String strSource = headIcon.getReserve2();
                if (!TextUtils.isEmpty(strSource)) {
                    source = Integer.parseInt(strSource);
                }
                synchronized (mIconList) {
                    mIconList.put(source, headIcon.getUid(), headIcon);
                }
            }
        }
        Logger.tv(TAG, "[copyTableToCache]size : " + mIconList.size());
    }

    /**
     * A null result means either the call was rejected (not ready, empty uid, source other than 2
     * or 3) or the record is not cached yet, in which case a request is usually started. Callers
     * treat null as "try again after the next update".
     */
    public final HeadIcon getHeadIconByUid(int source, String uid) {
        Logger.tv(TAG, "[getHeadIconByUid] source=" + source + "; uid=" + uid);
        HeadIcon headIcon = null;
        if (checkIsUnInit()) {
            Logger.td(TAG, "[getHeadIconByUid] not init");
            return headIcon;
        }

        if (CommTools.isUidEmpty(uid)) {
            Logger.td(TAG, "[getHeadIconByUid] uid is empty");
            return headIcon;
        }

        if (!checkSource(source)) {
            Logger.td(TAG, "[getHeadIconByUid] source is error");
            return headIcon;
        }

        // Only logs a warning; the lookup carries on as usual.
        if (!uid.startsWith("ZP") && checkIsWuba(source)) {
            warn("This is not MB! uid : " + uid);
        }

        synchronized (mIconList) {
            if (mIconList.containsKey(source, uid)) {
                headIcon = mIconList.get(source, uid);
            }
        }

        if (headIcon == null) {
            // When the compatibility check refuses the uid, nothing is requested and the caller
            // just gets null.
            if (!checkPlaintextUseridCompatible(source, uid)) {
                return headIcon;
            }
            mEventEngine.doRequest(source, uid);
        } else {
            Logger.tv(TAG, "[getHeadIconByUid] cache has the headIcon");
        }

        return headIcon;
    }

    private final void warn(String warnString) {
        Logger.tw(TAG, warnString);
    }

    /**
     * Unlike copyTableToCache, entries with an empty reserve2 are not given a default source and
     * are left out of the cache. The refresh below runs while the map lock is held and calls
     * getHeadIconByUid, which locks the same map again; Java monitors are reentrant, so this does
     * not block.
     */
    final void updateHeadIconByUids(List<HeadIcon> headIcons) {
        Logger.tv(TAG, "[updateHeadIconByUids] headIcons.size = " + (headIcons == null ? 0 : headIcons.size()));
        if (headIcons != null && headIcons.size() > 0) {
            synchronized (mIconList) {
                for(HeadIcon headIcon : headIcons) {
                    String uid = headIcon.getUid();
                    if (!CommTools.isUidEmpty(uid)) {
                        String strSource = headIcon.getReserve2();
                        if (!TextUtils.isEmpty(strSource)) {
                            int source = Integer.parseInt(strSource);
                            mIconList.put(source, uid, headIcon);
                        }
                    }
                }

                // Posted and followed by the view refresh only after all records are in the map,
                // so listeners and parked views see the new data.
                RxBus.getInstance().postEmptyEvent("im_friendinfo_update");//刷新头像
                notifyRefreshCacheValue();
            }

            // Written outside the lock, and the whole list is passed, including entries the loop
            // left out of the cache.
            mDaoAccesser.insertOrReplaceInTx(headIcons);
        }
    }

    private final boolean checkIsUnInit() {
        return !mInit;
    }

    /**
     * Gives an empty Observable before init. Otherwise nothing happens until it is subscribed;
     * then, on an io thread, the engine is asked to request every key currently in the cache.
     */
    public Observable<Integer> checkIsNeedUpdate() {
        Logger.tv(TAG, "[checkIsNeedUpdate]");
        if (checkIsUnInit()) {
            return Observable.empty();
        }
        return Observable
            .just(1)
            .subscribeOn(Schedulers.io())
            .doOnNext(new Action1<Integer>() {
                @Override
                public void call(Integer use) {
                    synchronized (mIconList) {
                        mEventEngine.doRequest(mIconList.keySet());
                    }
                }
            });
    }

    /**
     * Shows defaultName at once. It then shows reserve1 from the cached record, or, on a miss,
     * parks the view. The Entry tag is set in both branches because the refresh reads the key back
     * from it.
     */
    public void setNameNotAtList(int source, String uid, TextView nameView, String defaultName) {

        if (checkIsUnInit() || nameView == null) {
            return;
        }

        if (!TextUtils.isEmpty(defaultName)) {
            nameView.setText(defaultName);
        }

        if (CommTools.isUidEmpty(uid) || !checkSource(source)) {
            return;
        }
        HeadIcon headIcon = getHeadIconByUid(source, uid);

        if (headIcon == null) {
            // The tag must be set before the view is parked: refreshNameCacheValue casts this tag
            // to Entry and reads v1 and v2 from it.
            nameView.setTag(R.id.headio_tag_view_name, new Entry<>(source, uid));
            nameViews.add(new WeakReference<TextView>(nameView));
        } else {
            nameView.setTag(R.id.headio_tag_view_name, new Entry<>(source, uid));
            nameView.setText(headIcon.getReserve1());
        }
    }

    /**
     * Shows defaultHead at once when it is a valid resource id (greater than 0). A cached icon is
     * then loaded through FrescoUtils with defaultHead as the failure image; on a miss the view is
     * parked under its (source, uid) tag.
     */
    public void setHeadNotAtList(int source, String uid, ImageView headView, int defaultHead) {

        if (checkIsUnInit() || headView == null) {
            return;
        }

        if (defaultHead > 0) {
            headView.setImageResource(defaultHead);
        }

        if (CommTools.isUidEmpty(uid) || !checkSource(source)) {
            return;
        }
        HeadIcon headIcon = getHeadIconByUid(source, uid);

        if (headIcon == null) {
            headView.setTag(R.id.headio_tag_view_head, new Entry<>(source, uid));
            headImageViews.add(new WeakReference<ImageView>(headView));
        } else {
            headView.setTag(R.id.headio_tag_view_head, new Entry<>(source, uid));
            FrescoUtils.Config config = new FrescoUtils.Config(headView);
            config.setUri(JobHeadUtils.getNewIconUrl(headIcon.getIcon(), 3));
            config.setFailureImage(defaultHead);
            config.setScaleType(FrescoUtils.ScaleType.NONE);
            FrescoUtils.displayImage(config);
        }
    }

    /**
     * Unlike the ImageView variant, the source is not checked here. getHeadIconByUid returns null
     * for a source other than 2 or 3, so such a view is still tagged and parked.
     */
    public void setHeadNotAtList(int source, String uid, SimpleDraweeView headView, int defaultHead) {

        if (checkIsUnInit() || headView == null) {
            return;
        }

        if (defaultHead > 0) {
            headView.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + defaultHead));
        }

        if (CommTools.isUidEmpty(uid)) {
            return;
        }
        HeadIcon headIcon = getHeadIconByUid(source, uid);

        if (headIcon == null) {
            headView.setTag(R.id.headio_tag_view_head, new Entry<>(source, uid));
            headSimpleDraweeViews.add(new WeakReference<SimpleDraweeView>(headView));
        } else {
            headView.setTag(R.id.headio_tag_view_head, new Entry<>(source, uid));
            headView.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(headIcon.getIcon(), 3)));
        }
    }

    /**
     * Called from updateHeadIconByUids while the map lock is held. It fills name views first, then
     * ImageViews, then SimpleDraweeViews.
     */
    private void notifyRefreshCacheValue() {
        refreshNameCacheValue();
        refreshHeadCacheValue();
        refreshSDHeadCacheValue();
    }

    /**
     * A parked view is dropped from the list only when its record now has a non-empty icon. Views
     * with no record, or with a record but no icon, stay parked for the next update.
     */
    private void refreshSDHeadCacheValue() {
        Iterator<WeakReference<SimpleDraweeView>> ite = headSimpleDraweeViews.iterator();
        WeakReference<SimpleDraweeView> weakHeadView;
        SimpleDraweeView headView;
        Entry<Integer, String> entry;
        int source;
        String uid;
        HeadIcon headIcon;
        String icon;
        while (ite.hasNext()) {
            weakHeadView = ite.next();
            if (weakHeadView != null) {
                headView = weakHeadView.get();
                if (headView != null) {
                    // The tag was set by setHeadNotAtList before the view was parked, so the cast
                    // finds an Entry of (source, uid).
                    entry = (Entry) headView.getTag(R.id.headio_tag_view_head);
                    source = entry.v1;
                    uid = entry.v2;
                    if (CommTools.isUidEmpty(uid) || !checkSource(source)) {
                        continue;
                    }
                    // If the record is still missing, this lookup asks the engine to request it
                    // again.
                    headIcon = getHeadIconByUid(source, uid);
                    if (headIcon == null) {
                        continue;
                    }

                    icon = headIcon.getIcon();
                    if (!TextUtils.isEmpty(icon)) {
                        headView.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(headIcon.getIcon(), 3)));
                        ite.remove();
                    }

                }
            }
        }
    }

    private void refreshHeadCacheValue() {

        Iterator<WeakReference<ImageView>> ite = headImageViews.iterator();
        WeakReference<ImageView> weakHeadView;
        ImageView headView;
        Entry<Integer, String> entry;
        int source;
        String uid;
        HeadIcon headIcon;
        String icon;
        while (ite.hasNext()) {
            weakHeadView = ite.next();
            if (weakHeadView != null) {
                headView = weakHeadView.get();
                if (headView != null) {
                    entry = (Entry) headView.getTag(R.id.headio_tag_view_head);
                    source = entry.v1;
                    uid = entry.v2;
                    if (CommTools.isUidEmpty(uid) || !checkSource(source)) {
                        continue;
                    }
                    headIcon = getHeadIconByUid(source, uid);
                    if (headIcon == null) {
                        continue;
                    }

                    icon = headIcon.getIcon();
                    if (!TextUtils.isEmpty(icon)) {
                        // Unlike the first binding in setHeadNotAtList, no failure image is set on
                        // this reload.
                        FrescoUtils.Config config = new FrescoUtils.Config(headView);
                        config.setUri(JobHeadUtils.getNewIconUrl(headIcon.getIcon(), 3));
                        config.setScaleType(FrescoUtils.ScaleType.NONE);
                        FrescoUtils.displayImage(config);
                        ite.remove();
                    }

                }
            }
        }
    }

    /**
     * Same loop as the head refresh, but it uses reserve1 as the display name and the name tag id.
     */
    private void refreshNameCacheValue() {
        Iterator<WeakReference<TextView>> ite = nameViews.iterator();
        WeakReference<TextView> weakTextView;
        TextView nameView;
        Entry<Integer, String> entry;
        int source;
        String uid;
        HeadIcon headIcon;
        String name;
        while (ite.hasNext()) {
            weakTextView = ite.next();
            if (weakTextView != null) {
                nameView = weakTextView.get();
                if (nameView != null) {
                    entry = (Entry) nameView.getTag(R.id.headio_tag_view_name);
                    source = entry.v1;
                    uid = entry.v2;
                    if (CommTools.isUidEmpty(uid) || !checkSource(source)) {
                        continue;
                    }
                    headIcon = getHeadIconByUid(source, uid);
                    if (headIcon == null) {
                        continue;
                    }

                    name = headIcon.getReserve1();
                    if (!TextUtils.isEmpty(name)) {
                        nameView.setText(name);
                        ite.remove();
                    }

                }
            }
        }
    }

    /**
     * Rejects a uid only when the switch flag is -1 and the source is not 3. In that case a uid
     * that parses as a long is refused: "12345" gives false, so nothing is requested, while "ZP12"
     * fails the parse and passes. Any other flag value, and source 3, always pass.
     */
    private boolean checkPlaintextUseridCompatible(int source, String uid){
        boolean isCompatible = true;
        if (JobSwitchUtil.getInstance().getFlagWithOutUid("lable_is_compatible_plaintext_userid") == -1 && 3 != source) {
            try {
                Long.parseLong(uid);
                return false;
            } catch (NumberFormatException e) {
            }
        }
        return isCompatible;
    }

    /**
     * Only sources 2 and 3 are accepted as cache keys; checkIsWuba is true only for 2.
     */
    public boolean checkSource(int source) {
        return source == 2 || source == 3;
    }

    public boolean checkIsWuba(int source) {
        return source == 2;
    }
}
