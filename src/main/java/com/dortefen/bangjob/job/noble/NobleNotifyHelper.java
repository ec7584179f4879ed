/*
 * Fetches the user's noble status messages and shows each one that has not been shown before as an
 * IMNotToast. Clicks on a toast are turned into a page string for the InnerNotifyClickListener.
 * Messages are identified by their time string, which is parsed as a millisecond timestamp. Shared
 * preferences hold three records: a JSON list of shown IDs, a list of clicked IDs and the last
 * batch that was shown. Entries older than 90 days are pruned from the ID lists before each
 * comparison. Create the helper with Builder, call getNobleRecentMsg to fetch messages and
 * register the RxBus observer, and call release when finished. The observer also marks messages
 * from the last batch as clicked when some other code opens a matching target page.
 */
package com.dortefen.bangjob.job.noble;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.noble.NobleSharedKey;
import com.dortefen.bangjob.common.view.component.IMNotToast;
import com.dortefen.bangjob.job.noble.model.NobleStatusMsg;
import com.dortefen.bangjob.job.noble.model.NobleStatusRespVo;
import com.dortefen.bangjob.job.noble.task.GetNobleStatusMsgTask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.StringListValueCheckUtils;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NobleNotifyHelper {
    private static final String TAG = "NobleNotifyHelper";

    /**
     * Maps a toast's show index to its message. getDifferStatusMsgList numbers each batch from 0,
     * so a later batch overwrites entries at the same indices.
     */
    private SparseArray<NobleStatusMsg> msgContainer;
    /**
     * -1 means no custom color was given, and showInnerToast then falls back to its default.
     */
    private int mInnerNotifyTitleTextColor = -1; //内部提醒文字标题颜色
    private InnerNotifyClickListener mListener; //马甲提醒点击监听
    private IMNotToast.OnToastClickListener mToastClickListener; //提示条点击监听
    /**
     * Holds the single RxBus subscription. It is replaced on each addRxBusObserver call and
     * cleared in release.
     */
    private Subscription targetSubscriber = null;

    /**
     * 构造器
     *
     * @param notifyTitleTextColor 提示框标题颜色
     * @param listener             内部提醒条点击时的认为监听
     */
    private NobleNotifyHelper(int notifyTitleTextColor,
                              InnerNotifyClickListener listener) {
        mListener = listener;
        mInnerNotifyTitleTextColor = notifyTitleTextColor;
        checkMsgContainer();
    }

    public void getNobleRecentMsg() {
        // The request asks for the current uid with second argument 1. The response is delivered
        // on the main thread because showNobleInnerNotify builds and shows toasts.
        new GetNobleStatusMsgTask(User.getInstance().getUid(), 1)
                .exeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<NobleStatusRespVo>() {

                    @Override
                    public void onNext(NobleStatusRespVo nobleStatusRespVo) {
                        super.onNext(nobleStatusRespVo);
                        showNobleInnerNotify(nobleStatusRespVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows nothing and changes no stored record.
                        super.onError(e);
                    }
                });

        // The bus observer is registered right away, not after the response, so it works from
        // whatever last batch is already stored.
        addRxBusObserver();
    }

    /**
     * 测试数据
     */
    private void test() {
        Logger.td(TAG, "test start");
        for (int i = 0; i < 10; i++) {
            NobleStatusMsg statusMsg = new NobleStatusMsg();
            statusMsg.setIndex(i);
            statusMsg.setButtonText("buttonText");
            statusMsg.setContent("thisContent");
            statusMsg.setIsJump("jump");
            statusMsg.setKey(i);
            statusMsg.setLevel(i);
            statusMsg.setPriority(i);
            statusMsg.setTime("time" + i);
            statusMsg.setTitle("title");
            statusMsg.setTopContent("topContent");
            showInnerToast(statusMsg);
        }
    }

    /**
     * desc:展示内部提醒的方法
     * param resp: 后台返回的提醒信息
     */
    private void showNobleInnerNotify(NobleStatusRespVo resp) {

        // A message is shown only if the response is non-null, operationinfo is non-empty and
        // isshow equals 1. Any other value skips both pruning and display.
        if (resp != null && resp.getOperationinfo() != null) {
            if (resp.getOperationinfo() != null && resp.getOperationinfo().size() != 0) {
                if (resp.getIsshow() == 1) {
                    // Pruning runs before the comparison so that expired IDs are gone from the
                    // shown list before new messages are matched against it.
                    initRecordSpOfNoble(resp);
                    getDifferStatusMsgList(resp); //筛选需要展示的提醒
                }
            }
        }

    }

    /**
     * 设置提示条点击时的上报事件
     */
    private void checkToaskClickListener() {
        // One listener is created lazily and shared by every toast. The index it receives is the
        // value passed to setShowIndex.
        if (mToastClickListener == null) {
            mToastClickListener = new IMNotToast.OnToastClickListener() {
                @Override
                public void onClick(View view, int index) {
                    Logger.td(TAG, "callback index" + index);
                    handleToastClick(index);
                }
            };
        }
    }

    private void checkMsgContainer() {
        if (msgContainer == null) {
            msgContainer = new SparseArray<>();
        }
    }

    /**
     * 点击提示条的处理
     */
    private void handleToastClick(int index) {
        // index is a SparseArray key. get returns null for a key that was never stored.
        if (msgContainer != null && index < msgContainer.size()) {
            NobleStatusMsg statusMsg = msgContainer.get(index);
            Logger.td(TAG, statusMsg.getIndex());

            if (statusMsg != null) {
                // A click is handled in three steps: the key is mapped to a jump type (with its
                // click trace), the jump is made through the listener, and the message time is
                // recorded as a clicked ID.
                int nobleClickActionType = handleInnerMsgClick(statusMsg);
                handleNobleClickAction(nobleClickActionType);
                updateNobleClickIDList(statusMsg.getTime());
            }
        }
    }

    /**
     * 展示提示条方法
     *
     * @param statusMsg 要展示的消息
     */
    private void showInnerToast(NobleStatusMsg statusMsg) {
        //默认字体颜色
        int textColor = Color.parseColor("#E69D09");
        // With the builder default of -1, titles use #E69D09.
        int mTextColor = mInnerNotifyTitleTextColor != -1
                ? mInnerNotifyTitleTextColor : textColor;

        //添加上报事件
        checkToaskClickListener();
        checkMsgContainer();

        IMNotToast.Builder toastBuilder = new IMNotToast.Builder();
        // Each toast stays for 6000 ms and carries the message index, so a click can be traced
        // back to msgContainer.
        toastBuilder.setIconResID(R.drawable.icon_warn_coin)
                .setTitle(statusMsg.getTitle())
                .setText(statusMsg.getContent())
                .setLayoutResID(R.layout.tsnackbar_noble_view)
                .setTitleColor(mTextColor)
                .setShowIndex(statusMsg.getIndex())
                .setDuration(6000);

        // The toast is built with the application context because the helper holds no Activity.
        IMNotToast imNotToast = toastBuilder.build(App.getApp());
        // After the toast is shown, the message is stored under its index so handleToastClick can
        // find it.
        imNotToast.
                setToastClickListener(mToastClickListener)
                .show();

        //记录消息
        msgContainer.put(statusMsg.getIndex(), statusMsg);

        // Keys 3 and 6 send no show trace, just as they send no click trace.
        addNobleTrace(statusMsg);
    }

    /**
     * Maps a message key to a jump type 0..5 for handleNobleClickAction; unknown keys give 0,
     * meaning no jump. Keys 3 and 6 jump without a click trace. getAddListByDifferList uses the
     * same mapping through jumpTypeOfKey, so the two must be changed together.
     */
    private int handleInnerMsgClick(NobleStatusMsg statusMsg) {
        int jumpType = 0;
        switch (statusMsg.getKey()) {
            case 1:
                jumpType = 1;
                ZCMTrace.trace(PageInfo.get(this), "noble_status_upgrade_click");
                break;
            case 2:
                jumpType = 1;
                ZCMTrace.trace(PageInfo.get(this), "noble_status_degrade_click");
                break;
            case 3:
                jumpType = 5;
                break;
            case 4:
                ZCMTrace.trace(PageInfo.get(this), "noble_status_expend_click");

                jumpType = 5;
                break;
            case 5:
                jumpType = 1;
                ZCMTrace.trace(PageInfo.get(this), "noble_status_flock_click");
                break;
            case 6:
                jumpType = 1;
                break;
            case 7:
                jumpType = 2;
                ZCMTrace.trace(PageInfo.get(this), "noble_status_resume_expend_click");
                break;
            case 8:
                jumpType = 3;
                ZCMTrace.trace(PageInfo.get(this), "noble_status_refresh_point_expend_click");
                break;
            case 9:
                jumpType = 4;
                ZCMTrace.trace(PageInfo.get(this), "noble_status_coin_expend_click");
                break;
            case 10:
                jumpType = 5;
                ZCMTrace.trace(PageInfo.get(this), "noble_status_58_cash_expend_click");
                break;
            case 11:
                jumpType = 5;
                ZCMTrace.trace(PageInfo.get(this), "noble_status_promotion_coin_expend_click");
                break;
            default:
                return 0;
        }
        return jumpType;
    }

    /**
     * desc:处理马甲点击事件
     * param nobleSubActionType: 马甲点击事件类型: 0：无, 1: 我的特权, 2：搜索简历，3：刷新高手，4：金币消耗，5：推广页
     */
    private void handleNobleClickAction(int nobleSubActionType) {
        // Type 0 or any unknown type leaves the page empty, so nothing jumps. After release the
        // listener is null, so nothing jumps either.
        String targetPage = "";
        switch (nobleSubActionType) {
            case 1:
                targetPage = "bjob:vip_privilege"; //我的特权
                break;
            case 2:
                targetPage = "bjob:SearchResumePage"; //搜索简历
                break;
            case 3:
                targetPage = "bjob:manager"; //刷新高手界面
                break;
            case 4:
                targetPage = "bjob:talent"; //金币消耗
                break;
            case 5:
                targetPage = "bjob:vip_generalize";  //推广页
                break;
            default:
                break;

        }
        if (!TextUtils.isEmpty(targetPage) && mListener != null) {
            mListener.doJumpAction(targetPage);
        }
    }

    /**
     * Merges IDs into the stored clicked list, skipping any that are already present. For example,
     * stored ["a","b"] with input ["b","c"] becomes ["a","b","c"]. When nothing is stored, the
     * input is written as it is.
     */
    private void updateNobleClcikIDList(List<String> nobleClickIDList) {
        if (nobleClickIDList != null && nobleClickIDList.size() > 0) {
            String rString = SpManager.getSP().getString(NobleSharedKey.KEY_NOBLE_CLICKED_ID_LIST, "");
            if (!TextUtils.isEmpty(rString)) {
                List<String> sList = JsonUtils.getListFromJson(rString, String.class);
                if (sList == null) {
                    sList = new ArrayList<>();
                }
                for (String nobleID : nobleClickIDList) {
                    if (!isIDInList(sList, nobleID)) {
                        sList.add(nobleID);
                    }
                }
                // The merged list replaces the parameter so that the single write below covers
                // both branches.
                nobleClickIDList = sList;
            }
            String updateString = JsonUtils.toJson(nobleClickIDList);
            SpManager.getSP().setString(NobleSharedKey.KEY_NOBLE_CLICKED_ID_LIST, updateString);
        }
    }

    private boolean isIDInList(List<String> nobleClickIDList, String noblID) {
        // An empty ID never matches, so getDifferList treats a message with an empty time as new
        // every time.
        if (TextUtils.isEmpty(noblID) || nobleClickIDList == null || nobleClickIDList.size() == 0) {
            return false;
        }

        for (String clickNobleID : nobleClickIDList) {
            if (noblID.equals(clickNobleID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends one clicked time to the stored list. A missing or unparsable record starts a new
     * list.
     */
    private void updateNobleClickIDList(String nobleID) {
        if (TextUtils.isEmpty(nobleID)) {
            return;
        }
        List<String> clickList;
        String rString = SpManager.getSP().getString(NobleSharedKey.KEY_NOBLE_CLICKED_ID_LIST, "");
        if (TextUtils.isEmpty(rString)) {
            clickList = new ArrayList<>();
            clickList.add(nobleID);
        } else {
            clickList = JsonUtils.getListFromJson(rString, String.class);
            if (clickList == null) {
                clickList = new ArrayList<>();
            }
            clickList.add(nobleID);
        }

        String updateString = JsonUtils.toJson(clickList);
        SpManager.getSP().setString(NobleSharedKey.KEY_NOBLE_CLICKED_ID_LIST, updateString);
    }
    /**
     * Sends the show trace matching the message key, called once per displayed toast.
     */
    private void addNobleTrace(NobleStatusMsg newNobleStatusMsg) {
        switch (newNobleStatusMsg.getKey()) {
            case 1:
                ZCMTrace.trace(PageInfo.get(this), "noble_status_upgrade_guide");
                break;
            case 2:
                ZCMTrace.trace(PageInfo.get(this), "noble_status_degrade_guide");
                break;
            case 4:
                ZCMTrace.trace(PageInfo.get(this), "noble_status_expend_guide");
                break;
            case 5:
                ZCMTrace.trace(PageInfo.get(this), "noble_status_flock_guide");
                break;
            case 7:
                ZCMTrace.trace(PageInfo.get(this), "noble_status_resume_expend_guide");
                break;
            case 8:
                ZCMTrace.trace(PageInfo.get(this), "noble_status_refresh_point_expend_guide");
                break;
            case 9:
                ZCMTrace.trace(PageInfo.get(this), "noble_status_coin_expend_guide");
                break;
            case 10:
                ZCMTrace.trace(PageInfo.get(this), "noble_status_58_cash_expend_guide");
                break;
            case 11:
                ZCMTrace.trace(PageInfo.get(this), "noble_status_promotion_coin_expend_guide");
                break;
            default:
                break;
        }
    }
    /**
     * Stored IDs are millisecond timestamps; any older than 90 days (7,776,000 s) are removed from
     * both the shown and clicked lists. For example, ID 1000000000000 gives 1,000,000,000 s, and
     * at a current time of 1,008,000,000 s it is 8,000,000 s old, more than 7,776,000, so it is
     * removed.
     */
    private void initRecordSpOfNoble(NobleStatusRespVo resp) {
        List<String> showedIDList = StringListValueCheckUtils.getRecordStringList("", NobleSharedKey.KEY_NOBLE_SHOWEN_ID_LIST);
        // With no shown IDs there is nothing to prune, and the clicked list is left as it is.
        if (showedIDList == null || showedIDList.isEmpty()) return;

        List<String> tempList = new ArrayList<>();
        try {
            for (String longOfID : showedIDList) {
                if (TextUtils.isEmpty(longOfID)) continue;
                // A non-numeric ID makes parseLong throw. The catch below then drops that whole
                // pruning pass, so neither list is rewritten.
                long timeID = Long.parseLong(longOfID) / 1000;
                if (System.currentTimeMillis() / 1000 - timeID - 3600 * 24 * 90 > 0)
                    tempList.add(longOfID);
            }
            // The lists are rewritten only when at least one ID has expired.
            if (!tempList.isEmpty()) {
                List<String> nobleshowList = StringListValueCheckUtils.removeFromListByList(showedIDList, tempList);
                // The same expired IDs are removed from the clicked list, so clicked IDs stay
                // within the shown ones.
                List<String> nobleClickList = StringListValueCheckUtils.removeFromListByList(StringListValueCheckUtils.getRecordStringList("", NobleSharedKey.KEY_NOBLE_CLICKED_ID_LIST), tempList);

                //展示过
                updateNoblelistRecord(nobleshowList);
                //点击了的已经展示过的差组
                updateClickNobleDiffer(nobleClickList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * desc:与本地已展示过的ID列表求差集，确定需要展示的新消息
     * param resp:来自服务器的马甲状态变更信息
     */
    private void getDifferStatusMsgList(NobleStatusRespVo resp) {

        if (resp == null || resp.getOperationinfo() == null || resp.getOperationinfo().size() == 0)
            return;

        List<NobleStatusMsg> differList = null;
        // A missing record, an empty record or an empty parsed list means no message has been
        // shown, so the whole response is displayed and recorded.
        String o = SpManager.getSP().getString(NobleSharedKey.KEY_NOBLE_SHOWEN_ID_LIST);
        if (TextUtils.isEmpty(o)) {
            differList = resp.getOperationinfo();
            handleEmptyNobleRecord(resp);
        } else {
            List<String> sList = JsonUtils.getListFromJson(o, String.class);
            if (sList != null && sList.size() > 0) {
                // Only messages whose time is not already stored are new. Their times are put in
                // front of the stored IDs. For example, stored ["100","200"] with response times
                // 200 and 300 shows only 300 and stores ["300","100","200"].
                differList = getDifferList(sList, resp.getOperationinfo());
                List<String> needAddList = getIdListOfNobleStatusMsgList(differList);
                List<String> resultList = new ArrayList<>();
                resultList.addAll(needAddList);
                resultList.addAll(sList);

                // The record is rewritten even when no message is new. The stored list is then
                // unchanged.
                updateNoblelistRecord(resultList);
            } else {
                differList = resp.getOperationinfo();
                handleEmptyNobleRecord(resp);
            }
        }

        // Indices are reassigned 0..n-1 in response order so each toast's index points into
        // msgContainer. The batch is then saved for the bus observer.
        if (differList != null && differList.size() > 0) {
            for (int index = 0; index < differList.size(); index++) {
                NobleStatusMsg statusMsg = differList.get(index);
                statusMsg.setIndex(index);
                showInnerToast(statusMsg);
            }
            saveLastDifferList(differList);
        }
    }

    private List<String> getIdListOfNobleStatusMsgList(List<NobleStatusMsg> needAddList) {
        List<String> resultList = new ArrayList<>();
        for (NobleStatusMsg msg : needAddList) {
            // Empty times are skipped here, while getNobleRespList keeps every time as it is.
            if (!TextUtils.isEmpty(msg.getTime())) {
                resultList.add(msg.getTime());
            }
        }
        return resultList;
    }

    private void handleEmptyNobleRecord(NobleStatusRespVo resp) {
        List<String> sList = getNobleRespList(resp);
        if (sList != null && sList.size() > 0) {
            updateNoblelistRecord(sList);
        }
    }

    /**
     * Collects every message time in response order, including empty or null ones.
     */
    private List<String> getNobleRespList(NobleStatusRespVo resp) {
        List<String> list = new ArrayList<>();
        for (NobleStatusMsg msg : resp.getOperationinfo()) {
            list.add(msg.getTime());
        }
        return list;
    }

    /**
     * desc:记录已经作为内部提醒显示过的消息
     * param list: 展示的列表消息
     */
    private void updateNoblelistRecord(List<String> list) {
        try {
            String updateString = JsonUtils.toJson(list);
            SpManager.getSP().setString(NobleSharedKey.KEY_NOBLE_SHOWEN_ID_LIST, updateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * desc:根据差集中的提醒消息列表更新点击过的列表
     * param nobleClickList:根据差集中消息的列表更新，保证更新，点击过的列表中的消息起始都是展示过的
     */
    private void updateClickNobleDiffer(List<String> nobleClickList) {
        try {
            String updateString = JsonUtils.toJson(nobleClickList);
            SpManager.getSP().setString(NobleSharedKey.KEY_NOBLE_CLICKED_ID_LIST, updateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the previously saved batch, so the bus observer only ever sees the most recent
     * displayed batch.
     */
    private void saveLastDifferList(List<NobleStatusMsg> lastDifferList) {
        String json = JsonUtils.toJson(lastDifferList);
        SpManager.getSP().setString(NobleSharedKey.USER_NOBLE_LAST_INNER_DIFFER_LIST, json);
    }

    /**
     * 求解两个列表的差集
     *
     * @param ids       本地Push缓存中 存储的ID列表
     * @param stateList 后台返回的ID列表
     */
    private List<NobleStatusMsg> getDifferList(List<String> ids, List<NobleStatusMsg> stateList) {
        // Keeps the server's order and checks each message time against the stored IDs one by one.
        List<NobleStatusMsg> differList = new ArrayList<>();
        for (NobleStatusMsg msg : stateList) {
            if (!isIDInList(ids, msg.getTime()))
                differList.add(msg);
        }
        return differList;
    }

    private void addRxBusObserver() {
        // Ending the previous subscription keeps at most one observer even when getNobleRecentMsg
        // is called again.
        if (targetSubscriber != null) {
            targetSubscriber.unsubscribe();
        }
        targetSubscriber = RxBus.getInstance()
                .toObservable("job_noble_open_target_page")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        // The event is read as a SimpleEvent whose attached object is the target
                        // page name as a String.
                        SimpleEvent simpleRxEvent = (SimpleEvent) event;
                        String targetWhere = (String) simpleRxEvent.getAttachObj();

                        String lastDifferPushMsg = SpManager.getSP().getString(NobleSharedKey.USER_NOBLE_LAST_INNER_DIFFER_LIST, "");

                        Logger.d("noblepush", lastDifferPushMsg);

                        // If no batch has been saved, an opened page marks nothing as clicked.
                        if (!TextUtils.isEmpty(lastDifferPushMsg)) {
                            List<NobleStatusMsg> parseMsgList = JsonUtils.getListFromJson(lastDifferPushMsg, NobleStatusMsg.class);
                            if (parseMsgList != null && parseMsgList.size() > 0) {
                                List<String> addList = getAddListByDifferList(parseMsgList, targetWhere);
                                // The times of messages that jump to the opened page are merged
                                // into the clicked list. IDs already present are not added twice.
                                updateNobleClcikIDList(addList);
                            }
                        }
                    }
                });
    }

    /**
     * "myprivilege" matches jump type 1 and "generalize" matches 5. Any other target leaves -1,
     * which matches nothing because jumpTypeOfKey returns 0..5.
     */
    private List<String> getAddListByDifferList(List<NobleStatusMsg> parseMsgList, String targetWhere) {
        int resultFlag = -1;
        List<String> resultList = new ArrayList<>();
        if ("myprivilege".equals(targetWhere)) resultFlag = 1;
        else if ("generalize".equals(targetWhere)) resultFlag = 5;
        for (NobleStatusMsg msg : parseMsgList) {
            // Only the jump type is looked up here; no click trace is sent.
            if (resultFlag == jumpTypeOfKey(msg.getKey())) {
                resultList.add(msg.getTime());
            }
        }
        return resultList;
    }

    /**
     * Gives the same key-to-jump-type mapping as handleInnerMsgClick but sends no trace. For
     * example, key 4 gives 5 and key 12 gives 0.
     */
    private int jumpTypeOfKey(int key) {
        switch (key) {
            case 1: case 2: case 5: case 6: return 1;
            case 7: return 2;
            case 8: return 3;
            case 9: return 4;
            case 3: case 4: case 10: case 11: return 5;
            default: return 0;
        }
    }

    /**
     * 释放
     */
    public void release() {
        // Unsubscribing here stops bus events from writing to preferences after release.
        if (targetSubscriber != null) {
            targetSubscriber.unsubscribe();
            targetSubscriber = null;
        }

        if (mToastClickListener != null) {
            mToastClickListener = null;
        }

        // With the listener cleared, later toast clicks still send traces and record IDs but jump
        // nowhere.
        if (mListener != null) {
            mListener = null;
        }
    }

    // 构建器：标题颜色与点击监听
    public static class Builder {
        /**
         * Left unset, this is -1, so the default title color is applied.
         */
        private int notifyTitleTextColor = -1;

        /**
         * Left null, clicks are still traced and recorded, but handleNobleClickAction never
         * forwards a page.
         */
        private InnerNotifyClickListener listener;

        public Builder() {
        }

        public InnerNotifyClickListener getListener() {
            return listener;
        }

        public Builder setListener(InnerNotifyClickListener listener) {
            this.listener = listener;
            return this;
        }

        public int getNotifyTitleTextColor() {
            return notifyTitleTextColor;
        }

        public Builder setNotifyTitleTextColor(int notifyTitleTextColor) {
            this.notifyTitleTextColor = notifyTitleTextColor;
            return this;
        }

        /**
         * The constructor is private, so this is the only way to create a helper.
         */
        public NobleNotifyHelper build() {
            return new NobleNotifyHelper( notifyTitleTextColor, listener);
        }
    }

    /**
     * doJumpAction receives one of the five non-empty page strings chosen in
     * handleNobleClickAction.
     */
    public interface InnerNotifyClickListener {
        /**
         * desc:内部提醒条的消息点击后申请跳转的线索
         * param url:需要申请跳转的线索:
         */
        void doJumpAction(String url);
    }
}
