/*
 * Loads the job filter options and hands them to the activity through onActionCallBack under
 * "get_more_filter_info". exec reads each filter type's cached JSON from a SharedPreferences file
 * named by the app version. It then fetches the category tree from the server, prepends "不限" nodes
 * at each tree level, merges in the GetFindJobList tree, and writes every filter type back to that
 * cache. mPreferences must be set by the constructor before exec runs, and the static
 * IS_NEW_CATEGORY, set while the tree is built, decides how getZipFunc merges. If the server fetch
 * fails, the cached filters are delivered instead when any exist.
 */
package com.dortefen.bangjob.job.jobaction.action;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.v2.adapter.MutliFilterData;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.rx.task.job.GetCateIdInfo;
import com.dortefen.bangjob.common.rx.task.job.GetFindJobList;
import com.dortefen.bangjob.job.model.vo.JobMoreFilterVo;
import com.dortefen.bangjob.job.model.vo.LocalInfos;
import com.dortefen.bangjob.job.model.vo.TreeMetaData;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.mvp.RxAction;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetMoreFilterAction extends RxAction {

    /**
     * Serves both as the prefix of each per-type preferences key ("filter_info_key_" + type) and
     * as the Intent extra key under which the result is delivered.
     */
    private static final String LOCAL_SHARE_PRE_NAME = "filter_info_key";
    public static String TAG = "GetDistrictAction";
    /**
     * Written by getServerFilters (true when the server tree has a third level) and read later in
     * the same chain by getZipFunc; being static, the last value is shared by every instance.
     */
    public static boolean IS_NEW_CATEGORY = false;
    public static final String ADD_UNLIMITED_CATEGORY = "不限";
    public final boolean IS_CACHE_MORE_FITLER = true;
    /**
     * Cached for the process; only looked up again while it is still empty or the "0.0.0"
     * fallback.
     */
    private static String version = null;
    /**
     * The full file name is this prefix plus the version name, with "_debug" added for debuggable
     * builds, so each app version reads and writes its own cache file.
     */
    private static final String LOCAL_SHARE_INFO = "bangjob.filter_";

    /**
     * Set in the constructor, read on the io thread in getLocalFilterInfos and written by
     * restoreFilterInfos.
     */
    SharedPreferences mPreferences;

    public GetMoreFilterAction(RxActivity activity) {
        super(activity);
        // Must run here, since exec's io-thread read uses mPreferences without a null check.
        this.getPreferences();
    }

    @Override
    public void exec() {
        getLocalFilterInfos(JobMoreFilterVo.filterTypes);
    }

    private void getLocalFilterInfos(final String[] cates) {
        // The local read runs on the io scheduler. The server fetch always follows, and onNext
        // receives what getServerFilters emits, or the cached filters if that fetch fails.
        addSubscription(Observable.just(cates).subscribeOn(Schedulers.io()).map(new Func1<String[], JobMoreFilterVo>() {
            @Override
            public JobMoreFilterVo call(String[] strings) {
                JobMoreFilterVo filterVo = new JobMoreFilterVo();
                boolean cached = false;
                // For a type T the key is "filter_info_key_T", the same format restoreFilterInfos
                // writes.
                for (String cate : cates){
                    String cate_id = LOCAL_SHARE_PRE_NAME +"_"+ cate;
                    if (mPreferences.contains(cate_id)){
                        String tempData = mPreferences.getString(cate_id, "");
                        // A stored empty string counts as not cached.
                        if (!TextUtils.isEmpty(tempData)){
                            // Replaces whatever entry the new JobMoreFilterVo already holds for
                            // that type.
                            filterVo.mListMap.put(cate,
                                    JsonUtils.getDataFromJson(tempData, MutliFilterData.class));
                            cached = true;
                        }
                    }
                }
                // The constructor fills mListMap with blank entries, so without a cached one
                // there is nothing to fall back on.
                return cached ? filterVo : null;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<JobMoreFilterVo>>() {
                    @Override
                    public Observable<JobMoreFilterVo> call(Throwable throwable) {
                        Logger.td(TAG, "onErrorResumeNext: resume error");
                        // Emits null, which the flatMap below handles the same as having no cache.
                        return Observable.just(null);
                    }
                }).flatMap(new Func1<JobMoreFilterVo, Observable<JobMoreFilterVo>>() {
            @Override
            public Observable<JobMoreFilterVo> call(JobMoreFilterVo filterVo) {
                // With no cache, a server error reaches the subscriber and no callback is made.
                if (filterVo == null) {
                    return getServerFilters();
                }
                // With a cache, a failing server fetch is replaced by the cached filters.
                return getServerFilters().onErrorResumeNext(Observable.just(filterVo));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JobMoreFilterVo>(){
                    @Override
                    public void onNext(JobMoreFilterVo filterVo) {
                        super.onNext(filterVo);
                        Intent intent = new Intent();
                        // putExtra only accepts an object like this through its Serializable or
                        // Parcelable overload, so JobMoreFilterVo must be one of those.
                        intent.putExtra(LOCAL_SHARE_PRE_NAME, filterVo);
                        onActionCallBack("get_more_filter_info", intent);
                    }
                }));
    }

    /**
     * Merges the GetFindJobList tree into cateTree.cateList in place. The first-level nodes go in
     * at index 1, after the "不限" node getServerFilters put at index 0; for example [不限, A, B]
     * merged with [L1, L2] gives [不限, L1, L2, A, B]. The list must therefore hold at least one
     * node, or addAll throws. Map entries from localInfos overwrite entries with the same key.
     */
    public JobMoreFilterVo getZipFunc(JobMoreFilterVo cateTree, LocalInfos localInfos) {
        // A null localInfos comes from a failed GetFindJobList, and the tree is then returned
        // unmerged.
        if (localInfos == null || cateTree == null)
            return cateTree;
        // The third-level map is merged only when the server tree had a third level.
        if (IS_NEW_CATEGORY) {
            cateTree.cateList.mFirstTreeData.addAll(1, localInfos.mFirstTreeData);
            for (String key : localInfos.mSecendTreeData.keySet())
                cateTree.cateList.mSecendTreeData.put(key, localInfos.mSecendTreeData.get(key));
            for (String key : localInfos.mThirdTreeData.keySet()) {
                cateTree.cateList.mThirdTreeData.put(key, localInfos.mThirdTreeData.get(key));
            }
        } else {
            cateTree.cateList.mFirstTreeData.addAll(1, localInfos.mFirstTreeData);
            for (String key : localInfos.mSecendTreeData.keySet())
                cateTree.cateList.mSecendTreeData.put(key, localInfos.mSecendTreeData.get(key));
        }
        return cateTree;
    }



    /**
     * Example: with version name V, a release build uses the file "bangjob.filter_V" and a
     * debuggable build uses "bangjob.filter_V_debug".
     */
    private void getPreferences(){
        if (TextUtils.isEmpty(version) || "0.0.0".equals(version)){
            try {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(
                        App.getApp().getPackageName(), 0);
                version = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A failed lookup still yields a usable file name, and since "0.0.0" passes the
                // check above, the next construction tries the lookup again.
                version = "0.0.0";
            }
        }

        if (AndroidUtil.isApkDebugable(activity)) {
            mPreferences = activity.getSharedPreferences(LOCAL_SHARE_INFO + version+"_debug", Context.MODE_PRIVATE);
        } else {
            mPreferences = activity.getSharedPreferences(LOCAL_SHARE_INFO + version, Context.MODE_PRIVATE);
        }
    }


    /**
     * The chain runs in order: fetch the category tree, add "不限" nodes, merge the GetFindJobList
     * tree, then configure and store each filter type. An error from the category fetch or the
     * last step propagates to the caller, but a GetFindJobList error does not.
     */
    private Observable<JobMoreFilterVo> getServerFilters() {
        return submitForObservable(new GetCateIdInfo())
                .map(new Func1<JobMoreFilterVo, JobMoreFilterVo>() {
                    @Override
                    public JobMoreFilterVo call(JobMoreFilterVo cateVo) {
                        // The tree is changed in place, so the returned cateVo carries every
                        // insertion made below.
                        LocalInfos localInfos = cateVo.cateList;
                        // Prepend an "unlimited" entry to every level of the category tree
                        if(localInfos.mThirdTreeData != null
                         && localInfos.mThirdTreeData.size() > 0){
                            // Must be set before the flatMap step, where getZipFunc reads it.
                            IS_NEW_CATEGORY = true;
                            for(TreeMetaData first : localInfos.mFirstTreeData){
                                List<TreeMetaData> secondList = null;
                                try{
                                    secondList = localInfos.mSecendTreeData.get(first.id);
                                }catch (Exception e){}
                                // This continue also skips adding the "2-unLimited" node, so a
                                // first-level node with no second-level list gains no children in
                                // this branch.
                                if(secondList == null)
                                    continue;
                                for(TreeMetaData second: secondList){
                                    if(second == null)
                                        continue;
                                    // Each second-level node gets a "不限" child at the head of its
                                    // third-level list, with the second node's own id as both its
                                    // id and pid; a missing list is created and stored first.
                                    TreeMetaData thirdChild  = new TreeMetaData();
                                    thirdChild.level = "3";
                                    thirdChild.pid = second.id;
                                    thirdChild.id = second.id;
                                    thirdChild.name = ADD_UNLIMITED_CATEGORY;
                                    List<TreeMetaData> thirdList = null;
                                    if(localInfos.mThirdTreeData.containsKey(second.id)){
                                        thirdList =localInfos.mThirdTreeData.get(second.id);
                                    }else{
                                        thirdList = new ArrayList<>();
                                        localInfos.mThirdTreeData.put(second.id,thirdList);
                                    }
                                    thirdList.add(0,thirdChild);
                                }
                                // Unlike the level-3 nodes, this level-2 head node takes the
                                // first-level node's name, not "不限". It is added after the loop
                                // over the same list, so the iteration is not disturbed. Example:
                                // first node A with seconds [B, C] becomes [A(2-unLimited), B, C].
                                TreeMetaData secondChild = new TreeMetaData();
                                secondChild.level = "2-unLimited";
                                secondChild.pid = first.id;
                                secondChild.id = first.id;
                                secondChild.name = first.name;
                                List<TreeMetaData> childList = null;
                                if(localInfos.mSecendTreeData.containsKey(first.id)){
                                    childList = localInfos.mSecendTreeData.get(first.id);
                                }else{
                                    childList = new ArrayList<>();
                                    localInfos.mSecendTreeData.put(first.id,childList);
                                }
                                childList.add(0,secondChild);
                            }
                        }else{
                            IS_NEW_CATEGORY = false;
                            // Without a third level, each first-level node gets a "不限" level-2
                            // node at the head of its second-level list, which is created if
                            // absent.
                            for(TreeMetaData first : localInfos.mFirstTreeData){
                                TreeMetaData secondChild = new TreeMetaData();
                                secondChild.level = "2";
                                secondChild.pid = first.id;
                                secondChild.id = first.id;
                                secondChild.name = ADD_UNLIMITED_CATEGORY;
                                List<TreeMetaData> secondList = null;
                                if(localInfos.mSecendTreeData.containsKey(first.id)){
                                    secondList = localInfos.mSecendTreeData.get(first.id);
                                }else{
                                    secondList = new ArrayList<>();
                                    localInfos.mSecendTreeData.put(first.id,secondList);
                                }
                                secondList.add(0,secondChild);
                            }
                        }
                        // Added in both branches after the loops, so it is always at index 0, the
                        // position getZipFunc inserts after.
                        TreeMetaData first = new TreeMetaData();
                        first.level = "1";
                        first.pid = "0";
                        first.id = "-1";
                        first.name = ADD_UNLIMITED_CATEGORY;
                        localInfos.mFirstTreeData.add(0,first);
                        return cateVo;
                    }
                })
                .flatMap(new Func1<JobMoreFilterVo, Observable<JobMoreFilterVo>>() {
                    @Override
                    public Observable<JobMoreFilterVo> call(final JobMoreFilterVo jobMoreFilterVo) {
                        // getFindJobList turns its errors into null, which getZipFunc passes
                        // through, so a failure there keeps the tree as built.
                        return getFindJobList().map(new Func1<LocalInfos, JobMoreFilterVo>() {
                            @Override
                            public JobMoreFilterVo call(LocalInfos localInfos) {
                                return getZipFunc(jobMoreFilterVo, localInfos);
                            }


                        });
                    }
                })
                .map(new Func1<JobMoreFilterVo, JobMoreFilterVo>() {
                    @Override
                    public JobMoreFilterVo call(JobMoreFilterVo jobMoreFilterVo) {
                        // For each filter type, the entry is marked with select number 1 and given
                        // its name, single-select flag and cate id from the static tables. It is
                        // then serialized and stored, and the next exec reads it back as the
                        // cache.
                        for (String id : JobMoreFilterVo.filterTypes) {
                            MutliFilterData filterData = jobMoreFilterVo.mListMap.get(id);
                            filterData.setSelectNum(1);
                            filterData.setName(JobMoreFilterVo.filterName.get(id));
                            filterData.setSingleSelect(JobMoreFilterVo.filterSingle.get(id));
                            filterData.setCateId(id);
                            restoreFilterInfos(id, JsonUtils.toJson(filterData));
                        }
                        return jobMoreFilterVo;
                    }
                }) ;
    }

    /**
     * Uses the same "filter_info_key_" + key format that getLocalFilterInfos reads; apply updates
     * the in-memory preferences at once and writes to disk in the background.
     */
    private void restoreFilterInfos(String key, String filterInfos) {
        String cate_id = LOCAL_SHARE_PRE_NAME + "_" + key;
        SharedPreferences.Editor edit = mPreferences.edit();
        edit.putString(cate_id, filterInfos);
        edit.apply();
    }

    /**
     * Errors are logged when they carry a message and become a null emission, so this source never
     * fails the getServerFilters chain.
     */
    Observable<LocalInfos> getFindJobList(){
        return submitForObservable(new GetFindJobList()).onErrorReturn(new Func1<Throwable, LocalInfos>() {
            @Override
            public LocalInfos call(Throwable throwable) {
                if (!TextUtils.isEmpty(throwable.getMessage())) {
                    Logger.te(TAG, throwable.getMessage());
                }
                return null;
            }
        });
    }
}
