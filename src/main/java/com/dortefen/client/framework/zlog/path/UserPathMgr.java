/*
 * Tracks the user's path through Activity screens in a singleton enum. onPageVisible and
 * onPageInVisible feed pageVisibleChanged, which derives a page name and, for Activities only,
 * updates mLastPage: a new visible page closes the previous page's timing and appends it to
 * pathRecords. Each call also posts an RxBus event; the constructor's subscription throttles these
 * to at most one per second and runs syncData on an io thread, which saves the full and simple
 * path strings to a key-value store. When the stored token differs from this process's token,
 * syncData first traces the paths saved by an earlier process. Paths are page names joined by ":".
 */
package com.dortefen.client.framework.zlog.path;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.MMKVHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

public enum UserPathMgr {
    INSTANCE;
    public static final String TAG = "UserPathMgr";
    private static final String SP_USER_PATH = "sp_user_path";
    //防止重复上报
    public static final String SP_KEY_USER_PATH_TOKEN = "sp_key_user_path_token";
    public static final String SP_KEY_USER_PATH_FULL = "sp_key_user_path_full";
    public static final String SP_KEY_USER_PATH_SIMPLE = "sp_key_user_path_simple";
    public static final String ACTION_SYNC_DATA = "action_user_path_sync_data";
    /**
     * The page currently or most recently visible; it is added to pathRecords only when a page
     * with another name replaces it.
     */
    private Page mLastPage;
    /**
     * Finished pages in visit order, oldest first.
     */
    private List<Page> pathRecords;
    private static final String DIVIDER = ":";
    //本进程的 token，与缓存中的 token 不一致时说明缓存的路径来自上一次进程
    private String token;

    UserPathMgr(){
        pathRecords = new ArrayList<>();
        RxBus.getInstance().toObservable(ACTION_SYNC_DATA)
                .throttleLast(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        // Errors from syncData are caught inside onNext so the subscriber keeps
                        // receiving later sync events.
                        try {
                            syncData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            error(e.toString());
                        }
                    }
                });
    }

    public static UserPathMgr getInstance(){
        return INSTANCE;
    }

    private String getToken(){
        // Created from the current time on first use and then kept, so every sync in one process
        // compares against the same value.
        if (TextUtils.isEmpty(token)){
            token = String.valueOf(System.currentTimeMillis());
        }

        return token;
    }

    private void reqSyncData(){
        RxBus.getInstance().postEmptyEvent(ACTION_SYNC_DATA);
    }

    //同步路径到本地缓存，token 变化时先上报缓存中的上一次路径
    private void syncData(){
        String localToken = MMKVHelper.getKV(SP_USER_PATH).decodeString(SP_KEY_USER_PATH_TOKEN, null);
        // With no stored token this is the first sync ever seen, so the token is stored and
        // nothing is reported.
        if (TextUtils.isEmpty(localToken)){
            MMKVHelper.getKV(SP_USER_PATH).encode(SP_KEY_USER_PATH_TOKEN, getToken());
        } else {
            if (!TextUtils.equals(localToken, getToken())){
                //token不一致，说明缓存的是上一次进程的路径，上报
                String localFull = MMKVHelper.getKV(SP_USER_PATH).decodeString(SP_KEY_USER_PATH_FULL, null);
                String localSimple = MMKVHelper.getKV(SP_USER_PATH).decodeString(SP_KEY_USER_PATH_SIMPLE, null);
                // Both stored paths must be non-empty for the trace; in either case the stored
                // token is replaced so later syncs in this process skip this branch.
                if (!TextUtils.isEmpty(localFull) && !TextUtils.isEmpty(localSimple)){
                    log(String.format("report full path-->%s", localFull));
                    log(String.format("report simple path-->%s", localSimple));

                    ZCMTrace.traceDevWithContent("dev_user_path", localFull, localSimple);
                }

                MMKVHelper.getKV(SP_USER_PATH).encode(SP_KEY_USER_PATH_TOKEN, getToken());
            }
        }

        //更新缓存的记录
        String fullPath;
        String simplePath;
        // The paths are built under the same lock as pageVisibleChanged, since that runs on the
        // caller's thread while this runs on an io thread; the store writes happen outside the
        // lock.
        synchronized (this) {
            fullPath = getPathRecords();
            simplePath = getSimplePath();
        }
        MMKVHelper.getKV(SP_USER_PATH).encode(SP_KEY_USER_PATH_FULL, fullPath);
        MMKVHelper.getKV(SP_USER_PATH).encode(SP_KEY_USER_PATH_SIMPLE, simplePath);

    }
    /**
     * 在可见的时候调用
     */
    public void onPageVisible(Object page){
        pageVisibleChanged(page, true);
        reqSyncData();
    }

    /**
     * 在不可见的时候调用
     */
    public void onPageInVisible(Object page){
        pageVisibleChanged(page, false);
        reqSyncData();
    }

    public String getCurPageName(){
        return null != mLastPage ? mLastPage.pageName : "";
    }

    //从最近的记录往前收集，遇到截断页时停止，再拼上当前页面
    public String getSimplePath(){
        // With no records both path forms reduce to the current page name, or "" before any page
        // has been seen.
        if (pathRecords.isEmpty()){
            return null != mLastPage ? mLastPage.pageName : "";
        }

        int size = pathRecords.size();
        List<String> cutList = new ArrayList<>();
        for (int index = size - 1; index >= 0; index--){
            Page page = pathRecords.get(index);
            if (null == page){
                continue;
            }
            cutList.add(page.pageName);
            if (!page.isCut){
                continue;
            }
            // A cut page ends the walk and becomes the first name of the simple path, unless it is
            // the newest record and the current page is absent or has the same name, in which case
            // the walk continues past it. Example: records A, B(cut), C with current page D
            // collect C then B and stop, giving "B:C:D".
            if (cutList.size() > 1 || null != mLastPage && !TextUtils.equals(page.pageName, mLastPage.pageName)){
                break;
            }
        }

        StringBuilder simplePathBuilder = new StringBuilder();
        // cutList is newest-first, so it is read backwards to print oldest-first with ":" between
        // names.
        for (int index = cutList.size() - 1; index >= 0; index--){
            if (index == 0){
                simplePathBuilder.append(cutList.get(index));
            } else {
                simplePathBuilder.append(cutList.get(index));
                simplePathBuilder.append(DIVIDER);
            }
        }

        // The current page is appended only when its name differs from the newest collected name.
        if (null != mLastPage && !TextUtils.equals(cutList.get(0), mLastPage.pageName)){
            simplePathBuilder.append(DIVIDER);
            simplePathBuilder.append(mLastPage.pageName);
        }


        return simplePathBuilder.toString();
    }

    public String getPathRecords(){
        if (pathRecords.isEmpty()){
            return null != mLastPage ? mLastPage.pageName : "";
        }

        StringBuilder recordPathBuilder = new StringBuilder();
        int size = pathRecords.size();
        // Every record is listed oldest-first, e.g. records A, B, C with current page D give
        // "A:B:C:D".
        for (int index = 0; index < size; index++){
            if (index == size - 1){
                recordPathBuilder.append(pathRecords.get(index).pageName);
            } else {
                recordPathBuilder.append(pathRecords.get(index).pageName);
                recordPathBuilder.append(DIVIDER);
            }
        }

        if (null != mLastPage && !TextUtils.equals(pathRecords.get(size - 1).pageName, mLastPage.pageName)){
            //当前页面和最后一条记录不同，拼上当前页面
            recordPathBuilder.append(DIVIDER);
            recordPathBuilder.append(mLastPage.pageName);
        }

        return recordPathBuilder.toString();
    }
    /**
     * 接受到页面可见性变化
     */
    private synchronized void pageVisibleChanged(Object input, boolean isVisible){
        // Synchronized with the path reads in syncData. IPage inputs supply their own name and, if
        // they also implement ICutPage, the cut flag; Views, Activities and fragments are named by
        // getClassName; anything else ends in the empty-name error below.
        if (null == input){
            error("page is null!!!");
            return;
        }

        String pageName = null;
        Map<String, String> pageExt = null;
        boolean isCut = false;

        if (input instanceof IPage){
            pageName = ((IPage) input).pageName();
            if (!isVisible){
                //只在不可见的时候获取ext
                pageExt = ((IPage) input).pageExt();
            }

            if (input instanceof ICutPage){
                isCut = ((ICutPage) input).isCut();
            }
        } else if (isValidPage(input)){
            pageName = getClassName(input);
        }

        if (TextUtils.isEmpty(pageName)){
            error("input pageName is empty!!!");
            return;
        }
        //因为路径保存是用":"分割的所以pageName里面不能包含:  这里直接替换掉
        if (null != pageName && pageName.contains(DIVIDER)){
            pageName = pageName.replace(DIVIDER, "#");
        }
        // Only Activity inputs change mLastPage and pathRecords; other inputs are named and
        // checked but leave the path unchanged.
        if (input instanceof Activity){
            log(String.format("pageVisibleChanged act->page:%s;;isVisible:%s;;isCut:%s", pageName, String.valueOf(isVisible), isCut));
            analyzeActivityPage(isVisible, pageName, isCut, pageExt);
        }
    }

    private void analyzeFragmentViewPage(boolean isVisible, String pageName, boolean isCut, Map<String, String> pageExt){
        if (!isVisible){
            return;
        }

       if (null == mLastPage){
       }
    }
    private void analyzeActivityPage(boolean isVisible, String pageName, boolean isCut, Map<String, String> pageExt){
        // Visible: the first page starts mLastPage, the same name again closes the open timing
        // span and restarts it, and a different name closes the old page's span, records it and
        // starts a new Page. Invisible: only a matching current page gets its end time, ext and
        // cut flag; a mismatch or missing page is logged as an error.
        if (isVisible){
            if (null == mLastPage){
                //first act create
                mLastPage = new Page(pageName, System.currentTimeMillis(), isCut);
            } else {
                if (mLastPage.isCurPage(pageName)){
                    //if same page ,like Activity reCreate or configChanged
                    if (!mLastPage.recycleTime()){
                        error("last page status error-->" + mLastPage.toString());
                    }

                    mLastPage.setStartTime(System.currentTimeMillis());
                    mLastPage.setCut(isCut);
                } else {
                    log("page changed curPage/lastPage=" + pageName + "/" +mLastPage.pageName + "-->" + mLastPage.toString());

                    if (!mLastPage.recycleTime()){
                        error("page changed no last page status error-->" + mLastPage.toString());
                    }

                    // recordPath must run before mLastPage is replaced because it reads and stores
                    // the old Page object.
                    recordPath();
                    mLastPage = null;
                    mLastPage = new Page(pageName, System.currentTimeMillis(), isCut);
                }
            }
        } else {
            if (null != mLastPage){
                if (mLastPage.isCurPage(pageName)){
                    mLastPage.setEndTime(System.currentTimeMillis());
                    mLastPage.setExt(pageExt);
                    mLastPage.setCut(isCut);
                } else {
                    //error-> err pageName!!!
                    error("error opt path?? curPage/lastPage=" + pageName + "/" + mLastPage.pageName + ";;-->" + mLastPage.toString());
                }
            } else {
                error("ths lastPage is null!!! curPage->" + pageName);
            }
        }
    }

    private boolean isValidPage(Object page){
        return page instanceof View ||
                page instanceof Activity ||
                page instanceof Fragment ||
                page instanceof android.app.Fragment;
    }

    /**
     * One visited page: its name, the cut flag that bounds the simple path, the ext map captured
     * when hidden, and its closed visible time spans.
     */
    private static class Page {
        private class Duration {
            long startTime = -1L;
            long endTime = -1L;
            List<Pair<Long, Long>> duration ;
            public Duration(long startTime){
                this.startTime = startTime;
            }

            //返回 true 表示本段时长已记录
            private boolean recycleTime(){
                // A span with no start returns false; a missing end is filled with the current
                // time; an end not after the start discards the span. Otherwise the pair is stored
                // and both times reset to -1 for the next span, e.g. start 1000 and end 4000 add a
                // span that countDuration later counts as 3000.
                if (startTime == -1L){
                    return false;
                }
                if (endTime == -1){
                    error("recycleTime endTime==-1 !!! forget to set???");
                    endTime = System.currentTimeMillis();
                }

                if (endTime <= startTime){
                    error("recycleTime endTime <= startTime!!! -->" + toString());
                    startTime = -1L;
                    endTime = -1L;
                    return false;
                }

                if (null == duration){
                    duration = new ArrayList<Pair<Long, Long>>();
                }

                duration.add(Pair.create(startTime, endTime));

                startTime = -1L;
                endTime = -1L;

                return true;
            }

            long countDuration(){
                long time = 0;
                if (null == duration){
                    // No closed span yet gives a duration of 0.
                    return time;
                }

                for (Pair<Long, Long> pair : duration){
                    time += (pair.second - pair.first);
                }

                return time;
            }

        }
        private boolean isCut;
        private String pageName;
        private Duration mDuration;
        Map<String, String> ext;
        void setCut(boolean cut){
            isCut = cut;
        }

        long getDuration(){
            return mDuration.countDuration();
        }

        boolean recycleTime(){
            return mDuration.recycleTime();
        }

        void setStartTime(long startTime){
            mDuration.startTime = startTime;
        }

        void setEndTime(long endTime){
            mDuration.endTime = endTime;
        }

        Page(String pageName, long startTime, boolean isCut) {
            this.pageName = pageName;
            this.isCut = isCut;
            mDuration = new Duration(startTime);
        }

        boolean isCurPage(String pageName){
            return TextUtils.equals(this.pageName, pageName);
        }

        public void setExt(Map<String, String> ext) {
            // A null or empty map leaves the previous ext as it was; otherwise the entries are
            // copied into the page's own map, replacing any earlier ones.
            if (null == ext || ext.isEmpty()){
                return;
            }

            if (null == this.ext){
                this.ext = new HashMap<>();
            } else {
                this.ext.clear();
            }

            this.ext.putAll(ext);
        }

        @Override
        public String toString() {
            return JsonUtils.toJson(this);
        }

    }

    private void log(String message){
        Logger.dn(TAG, message);
    }

    private static void error(String message){
        Logger.e(TAG, message);
    }


    private void recordPath(){
        // Appends the finished page to pathRecords and logs its name, summed duration and the
        // resulting full and simple paths.
        if (null == mLastPage){
            error("illegal operation!!! lastPage is null!!!");
            return;
        }

        long duration = mLastPage.getDuration();
        String pageId = mLastPage.pageName;
        Map<String, String> ext = mLastPage.ext;

        if (null != ext && !ext.isEmpty()){
            JsonUtils.toJson(ext);
        }
        pathRecords.add(mLastPage);
        log("cur full path==>" + getPathRecords());
        log(String.format("report page-->pageName:%s;;duration:%s;;simplePath:%s", pageId, String.valueOf(duration), getSimplePath()));
    }


    public static String getClassName(Object object) {
        // A null object would throw here; pageVisibleChanged checks for null before calling.
        return getClassName(object.getClass());
    }


    public static String getClassName(Class clazz) {
        // Prefers the simple name; an empty one, as for anonymous classes, or one containing "$"
        // falls back to the canonical name, and a still-missing name falls back to getName, so an
        // anonymous class yields a form like Outer$1.
        String className = clazz.getSimpleName();
        if (TextUtils.isEmpty(className) || TextUtils.equals("null", className) || className.contains("$")) {
            className = clazz.getCanonicalName();
        }
        if (TextUtils.isEmpty(className) || TextUtils.equals("null", className)) {
            className = clazz.getName();
        }
        if (TextUtils.isEmpty(className) || TextUtils.equals("null", className)) {
            return null;
        }
        return className;
    }
}
