/*
 * Fetches avatar entries (HeadIcon) for a set of (source, uid) pairs from two backends and emits
 * them as lists. filterUids first drops empty uids and uids that another instance is already
 * fetching. It claims the rest in the static gettingList and splits them by source into
 * wubaUidList (source 2) and ganjiUidList (source 3). exeForObservable then merges the two request
 * chains; a side with no uids is an empty Observable, so the merge emits zero, one or two lists.
 * On error, completion or unsubscribe, gettingListRemove releases this instance's claims so later
 * tasks can request those uids again.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.im.helper.EbMbHelper;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.common.model.orm.HeadIcon;
import com.dortefen.bangjob.common.rx.task.im.EbmbMappingTask;
import com.dortefen.bangjob.common.utils.head.DoubleValueList;
import com.dortefen.bangjob.common.utils.head.Entry;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.constant.JobSwitchUtil;
import com.dortefen.bangjob.ganji.common.api.GanjiZhaocaimaoApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * @Description 获取头像的httpTask
 */
public class GetHeadIconListData extends RetrofitTask<List<HeadIcon>> {

    /**
     * Shared by every instance and guarded by synchronizing on itself, this holds the (source,
     * uid) entries some task has claimed and not yet released, so an overlapping task skips an
     * entry the first one has claimed.
     */
    private static DoubleValueList<Integer, String> gettingList = new DoubleValueList<>();
    //uidList是使用者需要获取头像的uid集合
    //wubaUidList和ganjiUidList分别是过滤掉正在获取头像的uid后，58uid和赶集uid的集合
    private DoubleValueList<Integer, String> uidList = new DoubleValueList<>();
    /**
     * Filled only by filterUids; each list holds the uid strings (v2) of the claimed entries of
     * one source, in uidList order.
     */
    private List<String> wubaUidList = new ArrayList<>();
    private List<String> ganjiUidList = new ArrayList<>();

    /**
     * The entry is not checked here; an empty uid is dropped later by filterUids.
     */
    public GetHeadIconListData(int source, String uid) {
        uidList.add(source, uid);
    }

    /**
     * A null or empty list leaves uidList empty, so both sides become empty Observables and the
     * merge completes without a request.
     */
    public GetHeadIconListData(DoubleValueList<Integer, String> list) {
        if (list != null && list.size() > 0) {
            this.uidList.addAll(list);
        }
    }

    @Override
    public Observable<List<HeadIcon>> exeForObservable() {
        // Claims happen here, when the Observable is built, not at subscribe time; filterUids can
        // throw IllegalStateException for an unknown source before anything is returned.
        filterUids();
        // mergeDelayError lets one source's list still be emitted when the other request fails;
        // the error arrives after both have finished.
        return Observable.mergeDelayError(requestWubaHeadIcon(), requestGanjiHeadIcon())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Each of the three release hooks takes the same lock as filterUids before
                        // it touches the shared list.
                        synchronized (gettingList) {
                            gettingListRemove();
                        }
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        synchronized (gettingList) {
                            gettingListRemove();
                        }
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        synchronized (gettingList) {
                            gettingListRemove();
                        }
                    }
                });
    }

    private Observable<List<HeadIcon>> requestWubaHeadIcon() {
        //根据uidList获取(58uid-eb)到(58uid-mb)映射关系的Map
        final Map<String, String> ebToMbMap = new HashMap<>();
        if (wubaUidList != null && wubaUidList.size() > 0) {
            Logger.td("head", "requestWubaHeadIcon wubaUidList : " + wubaUidList );
            return EbmbMappingTask.requestMapping(wubaUidList, 1)
                    //获取头像列表
                    //把(58uid-eb)和(58uid-mb)的映射转换后存入ebToMbMap
                    .flatMap(new Func1<Map<String, String>, Observable<String>>() {
                        @Override
                        public Observable<String> call(Map<String, String> map) {
                            // The parser looks response uids up in what EbMbHelper.convertMbeb
                            // returns, while the values of the original map, joined by commas, are
                            // the ids sent to the icon request.
                            ebToMbMap.putAll(EbMbHelper.convertMbeb(map));
                            return Observable.just(listToString(map.values().iterator()));
                        }
                    })
                    //调用58头像接口
                    .flatMap(new Func1<String, Observable<Wrapper02>>() {
                        @Override
                        public Observable<Wrapper02> call(String uidList) {
                            return new UserGetIconandnameByuidTask(uidList).exeForObservable();
                        }
                    })
                    //解析58头像结果
                    .map(new GetWubaIconByUidParser(ebToMbMap));
        }
        // With no source-2 uids this side is an empty Observable, which completes at once inside
        // the merge.
        return Observable.<List<HeadIcon>>empty();
    }

    private Observable<List<HeadIcon>> requestGanjiHeadIcon() {
        if (ganjiUidList != null && ganjiUidList.size() > 0) {
            Logger.td("head", "requestGanjiHeadIcon ganjiUidList : " + ganjiUidList );
            // The caller's mUid is sent along with the comma-joined uid list.
            return api(GanjiZhaocaimaoApi.class).getHeadIconsListData(//
                            mUid, listToString(ganjiUidList.iterator())
                    )
                    .map(new GetGanjiIconByUidParser());
        }
        return Observable.<List<HeadIcon>>empty();
    }

    /**
     * Builds HeadIcon entries keyed by the uid found in ebToMbMap, not by the uid in the response;
     * a non-zero resultcode, a null result or a JSONException gives an empty list instead of an
     * error.
     */
    private static class GetWubaIconByUidParser implements Func1<Wrapper02, List<HeadIcon>> {

        private Map<String, String> ebToMbMap = null;

        public GetWubaIconByUidParser(Map<String, String> ebToMbMap) {
            this.ebToMbMap = ebToMbMap;
        }

        @Override
        public List<HeadIcon> call(Wrapper02 wrapper) {
            try {
                if (wrapper.resultcode == 0) {
                    JSONArray resutlDataArray = (JSONArray) wrapper.result;
                    if (resutlDataArray != null) {
                        List<HeadIcon> list = new ArrayList<HeadIcon>();
                        for (int i = 0; i < resutlDataArray.length(); i++) {
                            JSONObject obj = resutlDataArray.getJSONObject(i);
                            // Only the first element is checked for the
                            // isCompatiblePlaintextUserid flag.
                            if(i==0) {
                                setIsCompatiblePlaintextUserid(obj);
                            }
                            HeadIcon headIcon = new HeadIcon();
                            // A missing uid defaults to "0" before the CommTools.isUidEmpty test;
                            // an element is kept only if its uid is non-empty and maps to a
                            // non-empty value.
                            String eb = obj.optString("uid", "0");
                            if (!CommTools.isUidEmpty(eb)) {
                                String mb = ebToMbMap.get(eb);
                                if (!CommTools.isUidEmpty(mb)) {
                                    headIcon.setUid(mb);
                                    headIcon.setIcon(obj.optString("icon", ""));
                                    headIcon.setReserve1(obj.optString("name", ""));
                                    // Reserve2 carries the source code: "2" here and "3" in the
                                    // other parser, matching the values filterUids routes on.
                                    headIcon.setReserve2("2");
                                    list.add(headIcon);
                                }
                            }
                        }
                        return list;
                    }

                }
            } catch (JSONException e) {

            }
            return new ArrayList<HeadIcon>();
        }
    }

    /**
     * Runs only when the key is present. A value that cannot be read as an int counts as 1. A
     * value of 1 stores flag 1 and anything else stores -1, so for example 0 gives -1.
     */
    private static void setIsCompatiblePlaintextUserid(JSONObject jsonObject){
        if (jsonObject.has("isCompatiblePlaintextUserid")) {
            int isCompatiblePlaintextUserid = 1;
            try {
                isCompatiblePlaintextUserid = jsonObject.getInt("isCompatiblePlaintextUserid");
            } catch (JSONException e) {

            }
            if (1 != isCompatiblePlaintextUserid) {
                JobSwitchUtil.getInstance().setFlagWithOutUid("lable_is_compatible_plaintext_userid", -1);
            }else{
                JobSwitchUtil.getInstance().setFlagWithOutUid("lable_is_compatible_plaintext_userid", 1);
            }
        }
    }

    /**
     * Works like the other parser, but it keeps the response uid directly with no mapping and tags
     * entries with "3".
     */
    private static class GetGanjiIconByUidParser implements Func1<Wrapper02, List<HeadIcon>> {

        public GetGanjiIconByUidParser() {
        }

        @Override
        public List<HeadIcon> call(Wrapper02 wrapper) {
            try {
                if (wrapper.resultcode == 0) {
                    JSONArray resutlDataArray = (JSONArray) wrapper.result;
                    if (resutlDataArray != null) {
                        List<HeadIcon> list = new ArrayList<HeadIcon>();
                        for (int i = 0; i < resutlDataArray.length(); i++) {
                            JSONObject obj = resutlDataArray.getJSONObject(i);
                            HeadIcon headIcon = new HeadIcon();
                            String uid = obj.optString("uid", "0");
                            if (!CommTools.isUidEmpty(uid)) {
                                headIcon.setUid(uid);
                                headIcon.setIcon(obj.optString("icon", ""));
                                headIcon.setReserve1(obj.optString("name", ""));
                                headIcon.setReserve2("3");
                                list.add(headIcon);
                            }
                        }
                        return list;
                    }

                }
            } catch (JSONException e) {

            }
            return new ArrayList<HeadIcon>();
        }
    }

    /**
     * 过滤掉正在获取头像的uid
     * <p>
     * DoubleValueList<Integer, String> uidList是使用者需要获取头像的uid集合
     * wubaUidList和ganjiUidList分别是过滤掉正在获取头像的uid后，58uid和赶集uid的集合
     *
     * @see #uidList
     * @see #wubaUidList
     * @see #ganjiUidList
     * <p>
     * List<Entry<Integer, String>> gettingList是正在获取头像的uid的集合
     *
     * @see #gettingList
     */
    private void filterUids() {
        // Removing an entry from uidList here, whether it is empty or already claimed, matters
        // later: gettingListRemove releases only entries still in uidList, so it does not drop the
        // claim another instance holds on the same entry.
        if (uidList != null && uidList.size() > 0) {
            Iterator<Entry<Integer, String>> iterator = uidList.getList().iterator();
            while (iterator.hasNext()) {
                Entry<Integer, String> l = iterator.next();
                if (CommTools.isUidEmpty(l.v2)) {
                    iterator.remove();
                    continue;
                }
                synchronized (gettingList) {
                    // The check and the add sit in one locked block, so two instances filtering
                    // the same entry at the same time cannot both claim it.
                    if (gettingListContains(l)) {
                        Logger.td("head", "gettingList has uid : " + l );
                        iterator.remove();
                    } else {
                        Logger.td("head", "gettingList add uid : " + l);
                        gettingList.add(l);
                        // For example, (2, "a") goes to wubaUidList and (3, "b") to ganjiUidList;
                        // a duplicate (2, "a") later in the same list finds the first one in
                        // gettingList and is removed from uidList.
                        if (2 == l.v1) {
                            Logger.td("head", "wubaUidList add uid : " + l );
                            wubaUidList.add(l.v2);
                        } else if (3 == l.v1) {
                            Logger.td("head", "ganjiUidList add uid : " + l );
                            ganjiUidList.add(l.v2);
                        } else {
                            // Only sources 2 and 3 are accepted. Any other value aborts the call
                            // from inside the lock, after the uids claimed so far are released.
                            while (iterator.hasNext()) {
                                iterator.next();
                                iterator.remove();
                            }
                            gettingListRemove();
                            throw new IllegalStateException("head==>source is error");
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear scan using Entry.equals; callers hold the gettingList lock.
     */
    private boolean gettingListContains(Entry l) {
        for (Entry<Integer, String> _l : gettingList.getList()) {
            if (l.equals(_l)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes from the shared list each entry equal to one still in uidList; callers hold the
     * gettingList lock, and the cost is the product of the two list sizes.
     */
    private void gettingListRemove() {
        Iterator<Entry<Integer, String>> ite = gettingList.getList().iterator();
        while (ite.hasNext()) {
            Entry<Integer, String> l = ite.next();
            for (Entry<Integer, String> _l : uidList.getList()) {
                if (_l.equals(l)) {
                    Logger.td("head", "gettingList remove uid : " + _l );
                    ite.remove();
                }
            }
        }
    }


//////////////////////////////////////////// -----------工具方法------------------ ///////////////////////////////////////////////////////

    private String listToString(Iterator<String> iterator) {
        // Joins the items with commas and trims the trailing one: ["a","b"] gives "a,b", and an
        // empty iterator gives "".
        if (iterator == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            builder.append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        String result = builder.toString();
        Logger.td("head", "listToString result : " + result );
        return result;
    }

}
