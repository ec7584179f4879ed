/*
 * Drives a chat screen with one peer, described by mFriendInfo, by exposing LiveData that the
 * screen observes and filling it from IM history, network tasks, the local GuessMsg table and
 * per-user key-value stores. A suggested-reply flow runs as a chain: doCheckMsg scans the
 * adapter's newest items on a background executor and keeps one GuessMsg row per chat id. postMsg
 * then collects the peer's recent text messages, and doPostMsgs sends them to the recommend task.
 * postReply stores the answer and posts it to recommondReplyData. sendGuessMsg, checkGuessTipShow
 * and updateShown later read and change that same row, matched by getChatId. Most methods
 * dereference mFriendInfo without a check, so setFriendInfo must run before them.
 */
package com.dortefen.bangjob.common.im.view;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.contact.UserOnlineInfo;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;
import com.dortefen.bangbang.uicomponents.v2.utils.Logger;
import com.dortefen.bangjob.common.im.conf.IMMsgType;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.db.Graph;
import com.dortefen.bangjob.common.im.db.GuessMsg;
import com.dortefen.bangjob.common.im.helper.IMMsgHelper;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.msg.aiinterroom.AiImInviteBean;
import com.dortefen.bangjob.common.im.msg.minicard.action.OnClearedCallback;
import com.dortefen.bangjob.common.im.msg.tip.IMTipUtils;
import com.dortefen.bangjob.common.im.msg.tip.TipMessage;
import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.common.im.view.task.ImAIInterInviteTask;
import com.dortefen.bangjob.common.im.view.task.ImGuideClickTask;
import com.dortefen.bangjob.common.im.vo.ChatOtherUserInfoBean;
import com.dortefen.bangjob.common.im.vo.ChatShowUnfitReason;
import com.dortefen.bangjob.common.im.vo.ImComSessionInfoVo;
import com.dortefen.bangjob.job.activity.JobChatResumeVo;
import com.dortefen.bangjob.job.model.vo.JobInterTipsVo;
import com.dortefen.bangjob.job.model.vo.RecommondReplyVo;
import com.dortefen.bangjob.job.proxy.GetRecommondReplyTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.MD5Utils;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.base.BaseViewModel;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.util.AppExecutors;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.hrg.minicard.beans.DynamicAction;
import com.dortefen.hrg.realexp.PageRealExpCalculator;
import com.dortefen.zlog.utils.DateUtils;
import com.dortefen.zpb.platform.api.toast.ZPToast;
import com.dortefen.zpb.resume.helper.mark.MarkHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * State lives in plain fields and LiveData; Rx work started through addSubscription is registered
 * with the BaseViewModel, while the history subscriptions in getFirstPageHistoryMsgs and
 * loadMoreHistoryMsgs are subscribed directly.
 */
public class ChatViewModel extends BaseViewModel {

    private static final String TAG = "ChatViewModel";

    /**
     * Public and also set through setJobInterTipsVo; buildMarkIds reads its associatedResume and
     * falls back to an empty resume id when either is null.
     */
    public JobInterTipsVo mJobInterTipsVo;
    /**
     * Stays null until setFriendInfo; only isBossCommunity, clearUnread, checkVideoInterviewTip,
     * fetchSessionInfo, getAIInterviewCheckData and unLockInputBar test it for null before use.
     */
    private FriendInfo mFriendInfo = null;
    private JobChatResumeVo mJobChatResumeVo;

    /**
     * Receives the keyboard function list only when setJobInterTipsVo gets a non-empty list, so
     * observers keep the previous list when a later value has none.
     */
    private MutableLiveData<List<JobInterTipsVo.KeyBoardFun>> mKeyBoardLiveData = new MutableLiveData<>();

    /**
     * Callbacks are kept in a HashSet, so registering the same instance again has no effect and
     * they run in no defined order from onCleared.
     */
    public void addClearedCallbacks(OnClearedCallback callback) {
        mOnClearedCallbacks.add(callback);
    }

    public MutableLiveData<List<JobInterTipsVo.KeyBoardFun>> getJobInterTipsLiveData(){
        return mKeyBoardLiveData;
    }

    public MutableLiveData<DynamicAction> getDynamicActionLockData() {
        return mDynamicActionLockData;
    }

    public MutableLiveData<String> getUnLockTraceData() {
        return mUnLockTraceData;
    }

    /**
     * Filled by unLockInputBar with the action returned by the unlock task; mUnLockTraceData gets
     * a fixed event name just before that task starts.
     */
    private MutableLiveData<DynamicAction> mDynamicActionLockData = new MutableLiveData<>();
    private MutableLiveData<String> mUnLockTraceData = new MutableLiveData<>();

    /**
     * jobInterTipsVo must not be null because its fields are read directly; the four update calls
     * use setValue, so this must run on the main thread, while the keyboard list goes through
     * postValue and reaches observers later.
     */
    public void setJobInterTipsVo(JobInterTipsVo jobInterTipsVo) {
        this.mJobInterTipsVo = jobInterTipsVo;
        if(CollectionUtils.isNotEmpty(jobInterTipsVo.keyBoardFuncs)){
            mKeyBoardLiveData.postValue(this.mJobInterTipsVo.keyBoardFuncs);
        }
        // A null phone number is turned into an empty string so observers never get null here.
        updatePhoneNumber(this.mJobInterTipsVo.phoneNumber == null ? "" : this.mJobInterTipsVo.phoneNumber);
        // Unlike the phone and both blocking routes, the delivery status is passed on as is and
        // may be null.
        updateDeliveryReceivedStatus(this.mJobInterTipsVo.deliveryReceivedStatus);
        updatePhoneBlockingRoute(this.mJobInterTipsVo.phoneBlockingRoute);
        updateWxBlockingRoute(this.mJobInterTipsVo.wxBlockingRoute);
    }

    /**
     * Nothing in this class adds to this list; callers fill it through getMessageList, and
     * loadMoreHistoryMsgs and checkVideoInterviewTip read it.
     */
    private List<UIMessage> mMessageList = new ArrayList<>();

    public List<UIMessage> getMessageList() {
        return mMessageList;
    }

    public MutableLiveData<UserOnlineInfo> getUserOnlineInfoLiveData() {
        return userOnlineInfoLiveData;
    }

    private MutableLiveData<UserOnlineInfo> userOnlineInfoLiveData = new MutableLiveData<>();

    /**
     * Holds the first page from getFirstPageHistoryMsgs, while moreMessageListLiveData gets each
     * older page; the two are never merged here.
     */
    private MutableLiveData<List<UIMessage>> messageListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<UIMessage>> getMessageListLiveData() {
        return messageListLiveData;
    }


    private MutableLiveData<List<UIMessage>> moreMessageListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<UIMessage>> getMoreMessageListLiveData() {
        return moreMessageListLiveData;
    }

    private MutableLiveData<Talk> talkLiveData = new MutableLiveData<>();

    public MutableLiveData<Talk> getTalkLiveData() {
        return talkLiveData;
    }

    private MutableLiveData<RecommondReplyVo> recommondReplyData = new MutableLiveData<>();

    public MutableLiveData<RecommondReplyVo> getRecommondReplyData() {
        return recommondReplyData;
    }

    /**
     * One task instance is reused for every request; doPostMsgs sets scene, session and message
     * list on it right before each run.
     */
    private GetRecommondReplyTask recommondReplyTask = new GetRecommondReplyTask();

    /**
     * Only used as the tracing context when the add-to-common-phrases tip is shown.
     */
    private PageInfo pageInfo;

    /**
     * Must be called before history, tip, guess-reply and session methods, which read mFriendInfo
     * directly.
     */
    public void setFriendInfo(FriendInfo friendInfo, PageInfo pageInfo) {
        this.mFriendInfo = friendInfo;
        this.pageInfo = pageInfo;
    }

    public JobChatResumeVo getJobChatResumeVo() {
        return mJobChatResumeVo;
    }

    public void setJobChatResumeVo(JobChatResumeVo jobChatResumeVo) {
        this.mJobChatResumeVo = jobChatResumeVo;
    }

    public MutableLiveData<String> getPhoneNumber() {
        return mPhoneNumber;
    }

    private MutableLiveData<String> mPhoneNumber = new MutableLiveData<>();

    /**
     * 更新电话号码
     */
    public void updatePhoneNumber(String physicsPhone) {
        // setValue, so callers must be on the main thread; setJobInterTipsVo passes an empty
        // string rather than null.
        mPhoneNumber.setValue(physicsPhone);
    }

    /**
     * Unread messages on the peer's side are cleared first, then onCleared runs the registered
     * callbacks.
     */
    public void onDestroy() {
        clearUnread();
        onCleared();
    }

    private Set<OnClearedCallback> mOnClearedCallbacks = new HashSet<>();

    @Override
    protected void onCleared() {
        super.onCleared();
        if (null == mOnClearedCallbacks) {
            return;
        }
        for (OnClearedCallback callback : mOnClearedCallbacks) {
            callback.onCleared();
        }
    }

    /**
     * 是否能弹出确认框,每天弹出次数有上限
     */
    public boolean isShowDialogForDailyLimit() {
        // The stored value has the form day#count under a key built from the uid. false comes back
        // only when the stored day equals today, the user isWuba, the JobUserInfo is non-null and
        // the count has reached imDialogDailyLimit. Example: today#3 with a limit of 3 gives
        // false; with a limit of 5, true. A missing, malformed or non-numeric record, or any
        // exception, ends in true.
        try {
            String today = DateUtils.getTodayStr();
            String imCountStr = SpManager.getSP().getString(UserHelper.getUid() + "im_chat_close_confirm_daily_count", "");
            if (!TextUtils.isEmpty(imCountStr) && !TextUtils.isEmpty(today)) {
                String[] arr = imCountStr.split("#");
                if (arr.length == 2 && TextUtils.equals(arr[0], today)) {
                    if (User.getInstance().isWuba()) {
                        JobUserInfo userInfo = (JobUserInfo) User.getInstance().getZcmInfo();
                        if (null != userInfo && Integer.parseInt(arr[1]) >= userInfo.imDialogDailyLimit) {
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 判断是否超过当天c端消息弹框
     */
    public boolean isShowDialogForCDailyLimit() {
        // Same day#value layout under a separate key; false only when the record is from today,
        // the user isWuba and the value text contains the decimal hashCode of the peer's id. A
        // null mFriendInfo or peer id throws inside the try and the method returns true.
        try {
            String today = DateUtils.getTodayStr();
            String imCountStr = SpManager.getSP().getString(UserHelper.getUid() + "im_chat_close_confirm_daily_for_c_count", "");
            if (!TextUtils.isEmpty(imCountStr) && !TextUtils.isEmpty(today)) {
                String[] arr = imCountStr.split("#");
                if (arr.length == 2 && TextUtils.equals(arr[0], today)) {
                    String friendMB = this.mFriendInfo.getFriendMB();
                    // The peer id is compared through its hashCode text, so the raw id is not
                    // written into the stored value.
                    int hashCode = friendMB.hashCode(); //用hashCode代替原值比较
                    if (User.getInstance().isWuba() && arr[1].contains(String.valueOf(hashCode))) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 更新每天弹框的次数
     */
    public void updateDialogForDailyLimitCount() {
        // Only Wuba users are counted, matching isShowDialogForDailyLimit, which only checks the
        // limit for them.
        if (!User.getInstance().isWuba()) {
            return;
        }
        try {
            //日期#值
            String newSpValue = null;
            String today = DateUtils.getTodayStr();
            String imCountStr = SpManager.getSP().getString(UserHelper.getUid() + "im_chat_close_confirm_daily_count", "");
            // Example: today#2 becomes today#3; a record from another day, a missing record or one
            // without exactly two parts leaves newSpValue null and restarts at today#1. A
            // non-numeric count throws, is caught, and nothing is written.
            if (!TextUtils.isEmpty(imCountStr)) {
                String[] arr = imCountStr.split("#");
                if (arr.length == 2 && TextUtils.equals(arr[0], today)) {
                    newSpValue = today + "#" + (Integer.parseInt(arr[1]) + 1);
                }
            }

            if (TextUtils.isEmpty(newSpValue)) {
                newSpValue = today + "#1";
            }
            SpManager.getSP().setString(UserHelper.getUid() + "im_chat_close_confirm_daily_count", newSpValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否断网或发送消息不成功
     */
    public boolean isNetOrIMConnect(Context context) {
        // Returns false when the device reports no connection or the IM SDK is not logged in, true
        // otherwise.
        if ( !NetworkDetection.getIsConnected(context) || IMSDKMgr.getInstance().isIMNotLogin()) {
            return false;
        }
        return true;
    }

    public void checkVideoInterviewTip(int feedbackType) {
        // Boss-community chats never get this tip; isBossCommunity is also false when mFriendInfo
        // is null.
        if (isBossCommunity()) {
            return;
        }
        // Only feedbackType 1 is handled; other values do nothing.
        if (feedbackType == 1) {
            boolean is = false;
            List<UIMessage> uiMessageList = getMessageList();
            // An empty message list inserts nothing. Otherwise every TipMessage overwrites is, so
            // it ends up true only when the last TipMessage in the list has type 4. Non-tip
            // messages leave it unchanged, and a list with no TipMessage leaves it false, which
            // inserts the tip.
            if (null != uiMessageList && uiMessageList.size() > 0) {
                //以最后一条提示消息的类型为准
                for (UIMessage uiMessage : uiMessageList) {
                    if (uiMessage instanceof TipMessage) {
                        if (((TipMessage) uiMessage).getType() == 4) {
                            is = true;
                        } else {
                            is = false;
                        }
                    }
                }
                if (!is && null != this.mFriendInfo) {
                    IMTipUtils.insertVideoInterviewTipByFeedbackType(
                            new IMUserToken(mFriendInfo.getFriendMB(), mFriendInfo.getSource()),
                            mFriendInfo.getRefer());
                }
            }
        }
    }

    /**
     * 检查不合适的消息
     */
    public void checkUnfitMessage(UIMessage uiMessage) {
        // Messages the user sent are skipped first, so the exact-text match below only fires for
        // the peer's messages.
        if (uiMessage.isSelfSendMsg()) {
            return;
        }
        // Needs a non-null mFriendInfo, since isBossCircleRefer reads its refer without a check.
        if (isBossCircleRefer()) {
            return;
        }
        //不合适消息根据内容判断，自己发送的消息已跳过
        if (TextUtils.equals(uiMessage.getDescription(), "不好意思，该职位不适合我，暂不考虑，多谢")) {
            IMTipUtils.insertUnfitTip(mFriendInfo);
        }
    }

    /**
     * Same test as isBossCommunity but without the null guard, so it throws when mFriendInfo is
     * null.
     */
    public boolean isBossCircleRefer() {
        return IMReferHelper.isBossCommunity(mFriendInfo.getRefer());
    }



    public void getFirstPageHistoryMsgs() {
        // Page-timing starts here and ends in onNext with 0 or in onError with 1, under the same
        // session and key.
        PageRealExpCalculator.dataStart(ChatActivity.session,"chat_detail_page_list");

        IMLog.logD(TAG, String.format("getFirstPageHistoryMsgs friendId:%s,userSource：%s", mFriendInfo.getFriendMB(), mFriendInfo.getSource()));
        // The first page for this peer and source is posted as a whole to messageListLiveData;
        // observers replace or merge it.
        IMMsgHelper.getHistoryMessages(mFriendInfo.getFriendMB(), mFriendInfo.getSource()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<UIMessage>>() {

            @Override
            public void onNext(List<UIMessage> list) {
                messageListLiveData.postValue(list);

                PageRealExpCalculator.dataEnd(ChatActivity.session,"chat_detail_page_list", 0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PageRealExpCalculator.dataEnd(ChatActivity.session,"chat_detail_page_list", 1);
            }
        });
    }

    /**
     * The local id of the first item in mMessageList anchors the next page; with an empty list -1
     * is passed. Results go to moreMessageListLiveData and are not added to mMessageList here.
     */
    public void loadMoreHistoryMsgs() {
        long msgId;
        if (mMessageList.size() > 0) {
            msgId = mMessageList.get(0).getLocalId();
        } else {
            msgId = -1;
        }
        IMLog.logD(TAG, String.format("loadMoreHistoryMsgs:%s,messageList.size():%s", mFriendInfo.getFriendMB(), mMessageList.size()));
        IMMsgHelper.getHistoryMessages(mFriendInfo.getFriendMB(), mFriendInfo.getSource(), msgId).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<UIMessage>>() {

            @Override
            public void onNext(List<UIMessage> list) {
                moreMessageListLiveData.postValue(list);
            }
        });
    }

    /**
     * Does nothing before setFriendInfo; onDestroy relies on this guard.
     */
    public void clearUnread() {
        if (mFriendInfo != null) {
            //这一边是 friend_mb 端的未读消息
            IMChatMgr.INSTANCE.clearUnreadIdent(mFriendInfo.getFriendMB(), mFriendInfo.getSource());
        }
    }

    public void checkShowGuideMask() {
        if (isBossCommunity()) {
            return;
        }
    }

    /**
     * 拉取历史消息，判断是否显示满意度调查
     */
    public void checkSurveyServiceTipShow(IMTipUtils surveyServiceTip) {
        // Starts from an emptied history list that IMTipUtils fills. The chain runs up to three
        // rounds of fetch and filter. When a filter rejects, that item is dropped, so later rounds
        // and showGBSurveyServiceTip do not run for it. The tip is shown only when the item passes
        // the last filter. Nothing runs when the tip was already recorded for this peer.
        if (isBossCommunity()) {
            return;
        }
        List<UIMessage> dataMessages = surveyServiceTip.getHistoryMessageList();
        dataMessages.clear();
        if (!IMTipUtils.isShowGBSurveyServiceTip(mFriendInfo.getFriendMB())) {
            addSubscription(Observable.just(new ArrayList<Message>())
                    .flatMap(new IMTipUtils.IMSourceMessageObtain(mFriendInfo)) //拉取消息
                    .filter(new IMTipUtils.SurveyServiceTip(dataMessages, mFriendInfo)) //判断是否要显示
                    .flatMap(new IMTipUtils.IMSourceMessageObtain(mFriendInfo))//再拉取消息
                    .filter(new IMTipUtils.SurveyServiceTip(dataMessages, mFriendInfo))//判断是否要显示
                    .flatMap(new IMTipUtils.IMSourceMessageObtain(mFriendInfo))//再拉取消息
                    .filter(new IMTipUtils.SurveyServiceTip(dataMessages, mFriendInfo))//判断是否要显示
                    .subscribe(new SimpleSubscriber<List<Message>>() {
                        @Override
                        public void onNext(List<Message> messages) {
                            IMTipUtils.showGBSurveyServiceTip(mFriendInfo);
                        }
                    }));
        }
    }

    /**
     * 根据本次消息，显示满意度调查
     */
    public void checkSurveyServiceTipShow(UIMessage uiMessage, IMTipUtils surveyServiceTip) {
        // Shares surveyServiceTip's history list with the other overload, adding this message and
        // running the filter once over the whole list; a null or failed message adds nothing and
        // starts no check.
        if (isBossCommunity()) {
            return;
        }
        if (IMTipUtils.isShowGBSurveyServiceTip(mFriendInfo.getFriendMB())) {
            return;
        }
        if (null == uiMessage || uiMessage.isSendFail()) {
            //消息失败了，不弹
        } else {

            surveyServiceTip.addHistoryMessage(uiMessage);
            addSubscription(Observable.just(new ArrayList<Message>())
                    .filter(new IMTipUtils.SurveyServiceTip(surveyServiceTip.getHistoryMessageList(), mFriendInfo))//判断是否要显示
                    .subscribe(new SimpleSubscriber<List<Message>>() {
                        @Override
                        public void onNext(List<Message> messages) {
                            IMTipUtils.showGBSurveyServiceTip(mFriendInfo);
                        }
                    }));
        }
    }

    /**
     * Null-safe: false before setFriendInfo.
     */
    public boolean isBossCommunity() {
        return null != mFriendInfo && IMReferHelper.isBossCommunity(mFriendInfo.getRefer());
    }

    /**
     * The talk is posted whatever the result code, so observers can get null when the lookup
     * fails.
     */
    public void getTalk() {
        RecentTalkManager.getInstance().getTalkByIdAsync(mFriendInfo.getFriendMB(), mFriendInfo.getSource(), (code, msg, talk) -> {
            talkLiveData.postValue(talk);
        });
    }

    /**
     * Caps how many adapter items doCheckMsg counts while searching backward for the peer's text
     * message.
     */
    private static final int MAX_TIPS_COUNT = 3;

    /**
     * Walks the adapter from the newest item back. Items without an original message or content
     * are skipped and not counted. The first peer text message becomes pointMsg. An own message
     * that is not a tip ends the whole check. Other items count toward MAX_TIPS_COUNT. Example,
     * newest last: peer text, own tip, peer image gives val 1 for the image, 2 for the tip, then
     * pointMsg is the peer text. Three counted items before any peer text leave pointMsg null.
     */
    public void doCheckMsg(ChatAdapter chatAdapter, String scene) {
        AppExecutors.getInstance().networkIO().execute(() -> {
            try {
                if (chatAdapter.getCount() > 0) {
                    int val = 0;
                    UIMessage pointMsg = null;
                    for (int i = chatAdapter.getCount() - 1; i >= 0; i--) {
                        UIMessage uiMessage = (UIMessage) chatAdapter.getItem(i);
                        if (TextUtils.equals(uiMessage.getFromuid(), mFriendInfo.getFriendMB())) {
                            Message message = uiMessage.getOriMsg();
                            if (null == message) {
                                continue;
                            }
                            IMMessage imMessage = message.getMsgContent();
                            if (imMessage == null || imMessage.message == null) {
                                continue;
                            }
                            if (TextUtils.equals("text", imMessage.getShowType())) {
                                pointMsg = uiMessage;
                                break;
                            }
                        } else if (uiMessage.isSelfSendMsg()) {
                            Message message = uiMessage.getOriMsg();
                            if (null == message) {
                                continue;
                            }
                            IMMessage imMessage = message.getMsgContent();
                            if (imMessage == null || imMessage.message == null) {
                                continue;
                            }
                            // An own non-tip message after the peer's last text means the user
                            // already replied, so no suggestion is fetched.
                            if(!IMMsgType.Tip.isTipMsg(imMessage.getShowType())) {
                                return;
                            }
                        }
                        val ++;
                        if (val >= MAX_TIPS_COUNT) {
                            break;
                        }
                    }
                    IMLog.logD(TAG, String.format("doCheckMsg:%s", pointMsg));
                    if(null != pointMsg) {
                        String chatId = getChatId();
                        // One GuessMsg row per chat id holds the message the last suggestion was
                        // asked for, its reply JSON and the show flag.
                        GuessMsg guessMsg = Graph.INSTANCE.getDatabase().guessMsgDao().getGuessMsg(chatId);
                        IMLog.logD(TAG, String.format("doCheckMsg.guessMsg:%s", guessMsg));
                        if (null == guessMsg) {
                            guessMsg = new GuessMsg();
                            guessMsg.setChatId(chatId);
                            guessMsg.setUid(UserHelper.getUid());
                            guessMsg.setMsgId(String.valueOf(pointMsg.getMsgId()));
                            guessMsg.setTimestamp(System.currentTimeMillis());
                            Graph.INSTANCE.getDatabase().guessMsgDao().addGuessMsg(guessMsg);
                            IMLog.logD(TAG, String.format("addGuessMsg:%s", guessMsg));

                            // Re-read after the insert so postMsg works on the row as stored by
                            // the database rather than the local object.
                            guessMsg = Graph.INSTANCE.getDatabase().guessMsgDao().getGuessMsg(chatId);
                        } else {
                            // When the row already points at the same peer message, no request is
                            // sent: a stored, still-shown reply is parsed and posted again if its
                            // text is non-empty; otherwise nothing happens.
                            if (TextUtils.equals(guessMsg.getMsgId(), String.valueOf(pointMsg.getMsgId()))) {
                                if (guessMsg.getShow()) {
                                    RecommondReplyVo obj = JsonUtils.getDataFromJson(guessMsg.getMsgJson(), RecommondReplyVo.class);
                                    if (null != obj && !TextUtils.isEmpty(obj.recommendReplyText)) {
                                        recommondReplyData.postValue(obj);
                                    }
                                }
                                return;
                            }
                            // A newer peer message replaces the id and drops the old reply JSON
                            // before a new request.
                            guessMsg.setMsgId(String.valueOf(pointMsg.getMsgId()));
                            guessMsg.setMsgJson(null);
                            Graph.INSTANCE.getDatabase().guessMsgDao().updateGuessMsg(guessMsg);
                        }
                        postMsg(chatAdapter, guessMsg, scene);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * MD5 of peer id, source and own uid joined by underscores, so the same peer under another
     * source or another logged-in user gets a separate GuessMsg row.
     */
    String getChatId() {
        return MD5Utils.getMD5(this.mFriendInfo.getFriendMB() + "_" + this.mFriendInfo.getSource() + "_" + UserHelper.getUid());
    }

    /**
     * Walks back from the newest adapter item, skipping items without content. It collects up to
     * five of the peer's text messages; the peer's non-text messages are passed over. Any other
     * sender's non-tip message stops the walk. Example, newest first: peer text A, peer image,
     * peer text B, own text C gives the list [A, B]. The list stays newest first, so element 0 is
     * the newest peer text.
     */
    private void postMsg(ChatAdapter chatAdapter, GuessMsg guessMsg, String scene) {
        List<UIMessage> msgLst = new ArrayList<>();
        int point = 0, peerUid = chatAdapter.getCount() - 1;
        while (peerUid >= 0) {
            UIMessage uiMessage = (UIMessage) chatAdapter.getItem(peerUid);
            Message message = uiMessage.getOriMsg();
            if (null == message) {
                peerUid--;
                continue;
            }
            IMMessage imMessage = message.getMsgContent();
            if (imMessage == null || imMessage.message == null) {
                peerUid--;
                continue;
            }
            IMLog.logD(TAG, String.format("postMsg:%s->%s->%s", uiMessage.getFromname(), imMessage, uiMessage));
            if (TextUtils.equals(uiMessage.getFromuid(), mFriendInfo.getFriendMB())) {
                if (TextUtils.equals("text", imMessage.getShowType())) {
                    point++;
                    msgLst.add(uiMessage);
                }
                // Checked after every peer message, so the walk stops as soon as the fifth text is
                // added.
                if (point >= 5) {
                    //遍历5条匹配的消息
                    break;
                }
            } else {
                if (!IMMsgType.Tip.isTipMsg(imMessage.getShowType())) {
                    break;
                }
            }
            peerUid--;
        }
        doPostMsgs(guessMsg, msgLst, scene);
    }

    private void doPostMsgs(GuessMsg guessMsg, List<UIMessage> msgLst, String scene) {
        // An empty list sends nothing and leaves the row as doCheckMsg wrote it.
        if (null == msgLst || msgLst.size() == 0) {
            return;
        }

        UIMessage first = msgLst.get(0);

        // The row's id is set to the newest collected message before the request; postReply only
        // stores a reply when the row still holds this id, so a reply to a superseded check is
        // dropped.
        guessMsg.setMsgId(String.valueOf(first.getMsgId()));
        guessMsg.setTimestamp(System.currentTimeMillis());
        // Clears any earlier reply JSON so doCheckMsg cannot re-post a stale suggestion while this
        // request is pending.
        guessMsg.setMsgJson("");
        Graph.INSTANCE.getDatabase().guessMsgDao().updateGuessMsg(guessMsg);
        IMLog.logD(TAG, String.format("doPostMsgs.update:%s", guessMsg));
        recommondReplyTask.setScene(scene);
        recommondReplyTask.setSessioninfo(mFriendInfo.sessionInfo);

        JsonArray jsonArray = new JsonArray();
        // Each entry carries msgId, plain text and send time; an entry whose original message or
        // content throws is left out instead of failing the whole request.
        for (UIMessage uiMessage : msgLst) {
            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty("msgId", uiMessage.getMsgId());
                jsonObject.addProperty("msgContent", uiMessage.getOriMsg().getMsgContent().getPlainText());
                jsonObject.addProperty("sendTime", uiMessage.getTime());
                jsonArray.add(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        recommondReplyTask.setMsgList(jsonArray);
        addSubscription(recommondReplyTask.exeForObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RecommondReplyVo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(RecommondReplyVo vo) {
                        IMLog.logD(TAG, String.format("recommondReplyTask:%s", vo));
                        super.onNext(vo);
                        postReply(vo, first);
                    }
                }));
    }

    /**
     * Re-reads the row on the disk executor. It writes only when both row and reply exist and the
     * row's id still equals first's id. Then it stores the reply JSON, sets the show flag, records
     * the message time and refreshes the timestamp before posting the reply.
     */
    private void postReply(RecommondReplyVo vo, UIMessage first) {
        AppExecutors.getInstance().diskIO().execute(() -> {
            GuessMsg guessMsg = Graph.INSTANCE.getDatabase().guessMsgDao().getGuessMsg(getChatId());
            IMLog.logD(TAG, String.format("postReply:%s, first:%s", guessMsg, first));
            if (!(null == guessMsg
                    || null == vo)) {
                if (TextUtils.equals(guessMsg.getMsgId(), String.valueOf(first.getMsgId()))) {
                    guessMsg.setMsgJson(JsonUtils.toJson(vo));
                    guessMsg.setShow(true);
                    guessMsg.setMsgTimestamp(first.getTime());
                    guessMsg.setTimestamp(System.currentTimeMillis());
                    Graph.INSTANCE.getDatabase().guessMsgDao().updateGuessMsg(guessMsg);
                    if (null != vo) {
                        recommondReplyData.postValue(vo);
                    }
                }
            }
        });
    }

    /**
     * 常用语
     * Runs on the single disk thread after the card click's updateShown, so the two writes of the
     * chat's row never overwrite each other's change.
     */
    public void sendGuessMsg(String msgContent) {
        // The extension marks the message as sent from a recommended reply.
        AppExecutors.getInstance().diskIO().execute(() -> {
            JSONObject jsonExtension = new JSONObject();
            try {
                jsonExtension.put("sendfrom", "zcm_recommend_reply");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String chatId = getChatId();
            GuessMsg guessMsg = Graph.INSTANCE.getDatabase().guessMsgDao().getGuessMsg(chatId);
            // The sent text is saved on the row so checkGuessTipShow can later find it with
            // getGuessMsgBySendMsg.
            if (!(null == guessMsg)) {
                guessMsg.setContent(msgContent);
                Graph.INSTANCE.getDatabase().guessMsgDao().updateGuessMsg(guessMsg);
                IMLog.logD(TAG, String.format("sendGuessMsg:%s", guessMsg));
            }
            // The message is sent even when no row exists for this chat.
            IMMessageMgr.sendIMTextMsg(msgContent, mFriendInfo.getFriendMB(), mFriendInfo.getRefer(), mFriendInfo.getSource(), jsonExtension.toString());
        });
    }

    /**
     * Stops at once when the user's lifetime counter has reached 3, and only considers text
     * messages with content. The database lookup and the daily record are then handled on the
     * network executor.
     */
    public void checkGuessTipShow(UIMessage uiMessage) {
        String key = "chat_user_common_tips";
        int currCount = MMKVHelper.getUserKV().decodeInt(key, 0);
        IMLog.logD(TAG, String.format("checkGuessTipShow:%s, message:%s", currCount, uiMessage));
        if (currCount >= 3) {
            return;
        }

        if (null == uiMessage) {
            return;
        }

        if (null == uiMessage.getOriMsg()) {
            return;
        }

        if (null == uiMessage.getOriMsg().getMsgContent()) {
            return;
        }

        if (!TextUtils.equals("text", uiMessage.getOriMsg().getMsgContent().getShowType())) {
            return;
        }

        AppExecutors.getInstance().networkIO().execute(() -> {
            String tipsInfo = MMKVHelper.getUserKV().decodeString("chat_common_tips", null);

            String msgContent = uiMessage.getOriMsg().getMsgContent().getPlainText();
            // Finds the row only if this text was sent through sendGuessMsg in this chat; any
            // other text returns.
            GuessMsg guessMsg = Graph.INSTANCE.getDatabase().guessMsgDao().getGuessMsgBySendMsg(getChatId(), msgContent);
            IMLog.logD(TAG, String.format("checkGuessTipShow.guessMsg:%s, tipsCountStr:%s", guessMsg, tipsInfo));
            if (null == guessMsg) {
                return;
            }

            // A row already flagged gets no second tip for the same sent text.
            if (guessMsg.getShownFlag()) {
                return;
            }

            // The record has the form count#millis. The tip shows only when the stored count is at
            // most 3 and the stamp falls on today. An empty record shows it and writes a count of
            // 1. A malformed or non-numeric record throws, is caught, and shows nothing.
            if (!TextUtils.isEmpty(tipsInfo)) {
                try {//最多几次 时间范围；1天内
                    String[] arr = tipsInfo.split("#");
                    String tipCountStr = arr[0];
                    int times = Integer.parseInt(tipCountStr);

                    String date = arr[1];
                    long someTime = Long.parseLong(date);
                    if (times <= 3) { //前面有统计
                        if (DateUtil.isToday(someTime)) {
                            saveAndSend(guessMsg, times);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else { //首次 1
                saveAndSend(guessMsg, 1);
            }
        });
    }

    /**
     * Flags the row first so the same sent text never shows the tip again. It then rewrites the
     * daily record with the given count and the current time, adds one to the lifetime counter
     * read by checkGuessTipShow, and inserts the local tip.
     */
    private void saveAndSend(GuessMsg guessMsg, int times) {
        guessMsg.setShownFlag(true);
        Graph.INSTANCE.getDatabase().guessMsgDao().updateGuessMsg(guessMsg);
        String newValue = times + "#" + System.currentTimeMillis();
        MMKVHelper.getUserKV().encode("chat_common_tips", newValue);
        String key = "chat_user_common_tips";
        int currCount = MMKVHelper.getUserKV().decodeInt(key, 0);
        MMKVHelper.getUserKV().encode(key, currCount + 1);
        sendGuessMsgTip();
    }

    /**
     * Records the show event with pageInfo, then inserts a local-only tip message into this chat.
     */
    private void sendGuessMsgTip() {
        IMTrace.trace(pageInfo,
                "zcm_im_add_reply_tip_message_show");
        IMMessageMgr.insertLocalTipMessage("发送成功！您可以长按消息添加至常用语", mFriendInfo.getFriendMB(), mFriendInfo.getRefer(), mFriendInfo.getSource());
    }

    /**
     * Clears the show flag only when the stored reply text equals the given one, so doCheckMsg
     * stops re-posting that suggestion for the same peer message; a null argument or missing row
     * changes nothing.
     */
    public void updateShown(RecommondReplyVo recommondReplyVo) {
        if (recommondReplyVo == null) {
            return;
        }
        AppExecutors.getInstance().diskIO().execute(() -> {
            GuessMsg guessMsg = Graph.INSTANCE.getDatabase().guessMsgDao().getGuessMsg(getChatId());
            IMLog.logD(TAG, String.format("updateShown.guessMsg:%s, recommondReplyVo:%s", guessMsg, recommondReplyVo));
            if (guessMsg != null) {
                String msgJson = guessMsg.getMsgJson();
                if (!TextUtils.isEmpty(msgJson)) {
                    RecommondReplyVo vo = JsonUtils.getDataFromJson(msgJson, RecommondReplyVo.class);
                    if (TextUtils.equals(recommondReplyVo.recommendReplyText, vo.recommendReplyText)) {
                        guessMsg.setShow(false);
                        Graph.INSTANCE.getDatabase().guessMsgDao().updateGuessMsg(guessMsg);
                    }
                }
            }
        });
    }

    /**
     * Stores JSON with a frequency and a date. The frequency counts today's records; when the
     * stored date is not today, it starts again from one and the date moves to now.
     */
    public void recodeUnfit() {
        // Example: a stored frequency of 1 dated today becomes 2 with the date kept. A record from
        // an earlier day becomes 1 with the date set to now. No record starts at 1 with the
        // current time.
        String key = "chat_unfit_reason";
        String chatShowInfos = MMKVHelper.getUserKV().decodeString(key, "");
        ChatShowUnfitReason chatShowInfo;
        if (!TextUtils.isEmpty(chatShowInfos)) {
            chatShowInfo = JsonUtils.getDataFromJson(chatShowInfos, ChatShowUnfitReason.class);
            if (!DateUtil.isToday(chatShowInfo.date)) {
                chatShowInfo.frequency = 0;
                chatShowInfo.date = System.currentTimeMillis();
            }
            chatShowInfo.frequency++;
        } else {
            chatShowInfo = new ChatShowUnfitReason();
            chatShowInfo.frequency++;
            chatShowInfo.date = System.currentTimeMillis();
        }
        MMKVHelper.getUserKV().encode(key, JsonUtils.toJson(chatShowInfo));
    }

    /**
     * Read side of recodeUnfit: allowed while today's frequency is below 2. Example: 1 gives true
     * and 2 gives false. A missing or unparsable record or one from an earlier day gives true.
     */
    public boolean shouldShowUnfitReason() {
        String key = "chat_unfit_reason";
        String chatShowInfos = MMKVHelper.getUserKV().decodeString(key, "");
        if (TextUtils.isEmpty(chatShowInfos)) {
            return true;
        }
        ChatShowUnfitReason chatShowInfo = JsonUtils.getDataFromJson(chatShowInfos, ChatShowUnfitReason.class);
        if (null == chatShowInfo) {
            return true;
        }
        if (DateUtil.isToday(chatShowInfo.date)) {
            return chatShowInfo.frequency < 2;
        }
        return true;
    }

    /**
     * Does nothing for an empty uid or when the IM client is not logged in. Only a zero error code
     * with a non-null result is posted; other results are logged, and exceptions are logged and
     * swallowed.
     */
    public void getUserIsOnlineState(String uid, int userSource) {
        try {
            if (TextUtils.isEmpty(uid) || !ClientManager.getInstance().isLoggedIn())
                return;
            ClientManager.getInstance().getUserOnlineInfo(uid, userSource, new ClientManager.GetUserOnlineInfoCb() {
                @Override
                public void onGetUserOnlineInfo(int errorCode, String errorMsg, UserOnlineInfo userOnlineInfo) {
                    if (errorCode == 0 && userOnlineInfo != null) {
                        userOnlineInfoLiveData.postValue(userOnlineInfo);
                    } else {
                        Logger.e(TAG, "errorCode= " + errorCode + " errorMsg: " + errorMsg);
                    }
                }
            });
        } catch (Exception e) {
            com.dortefen.hrg.utils.log.Logger.d(TAG, e.toString());
        }
    }

    /**
     * Per-uid bean in the chat_other_userinfo store. An id is recorded once, and the group is
     * added only together with a newly recorded id. The bean is written back only in that case.
     */
    public void remarkClickId(String uid, int id, String group) {
        MMKV det = MMKVHelper.getKV("chat_other_userinfo");
        ChatOtherUserInfoBean model = det.decodeParcelable(uid, ChatOtherUserInfoBean.class, new ChatOtherUserInfoBean());
        if (!model.clickFastBtn.contains(id)) {
            model.clickFastBtn.add(id);
            model.addGroup(group);
            det.encode(uid, model);
        }
    }

    /**
     * Falls back to a new empty bean when nothing is stored for the uid.
     */
    public ChatOtherUserInfoBean getHasRemark(String uid) {
        MMKV det = MMKVHelper.getKV("chat_other_userinfo");
        return det.decodeParcelable(uid, ChatOtherUserInfoBean.class, new ChatOtherUserInfoBean());
    }

    /**
     * 记录已关闭的推荐简历
     */
    public void addRecResumeIsClose(String resumeid) {
        // Appends without checking for an existing entry, so repeated closes of one resume store
        // it more than once; containsRecResumeIsClose still answers correctly.
        MMKV chat = MMKVHelper.getUserKV(true);
        String key = "job_im_top_rec_resume_is_close";
        String json = chat.decodeString(key, "");
        ArrayList<String> lst = new ArrayList<String>();
        if (!TextUtils.isEmpty(json)) {
            // A JSON string that parses to null falls back to a new list below, so the add never
            // sees null.
            lst = (ArrayList<String>) JsonUtils.getListFromJson(json, String.class);
        }
        if (null == lst) {
            lst = new ArrayList<String>();
        }
        lst.add(resumeid);
        chat.encode(key, JsonUtils.toJson(lst));
    }

    /**
     * 判断推荐简历是否已关闭
     *
     * @return true 已关闭 false 未关闭
     */
    public boolean containsRecResumeIsClose(String resumeid) {
        // An empty or unparsable record counts as not closed.
        MMKV chat = MMKVHelper.getUserKV(true);
        String key = "job_im_top_rec_resume_is_close";
        String json = chat.decodeString(key, "");
        ArrayList<String> lst = new ArrayList<String>();
        if (!TextUtils.isEmpty(json)) {
            lst = (ArrayList<String>) JsonUtils.getListFromJson(json, String.class);
        }
        if (!CollectionUtils.isEmpty(lst)) {
            return lst.contains(resumeid);
        }
        return false;
    }

    /**
     * vo must be non-null. Without associatedResume an empty object with a null resumeVo comes
     * back. Otherwise interval, bizType as hasphone, and the detail URL, confused resume id and
     * bizId are copied across.
     */
    public JobChatResumeVo changeRespVo2ChatResumeVo(JobInterTipsVo vo) {
        JobChatResumeVo chatResumeVo = new JobChatResumeVo();
        JobInterTipsVo.AssociatedResume associatedResume = vo.associatedResume;
        if (associatedResume == null) {
            return chatResumeVo;
        }
        chatResumeVo.interval = associatedResume.interval;
        chatResumeVo.hasphone = associatedResume.bizType;
        JobResumeListItemVo jobResumeListItemVo = new JobResumeListItemVo();
        jobResumeListItemVo.url = associatedResume.detailUrl;
        jobResumeListItemVo.resumeID = associatedResume.confusedResumeId;
        jobResumeListItemVo.bizId = associatedResume.bizId;
        chatResumeVo.resumeVo = jobResumeListItemVo;
        return chatResumeVo;
    }

    public Observable<MarkHelper.MarkIds> buildMarkIds() {
        // Waits for fetchSessionInfo, then pairs the peer id and session with the associated
        // resume id, or an empty string when there is none.
        return fetchSessionInfo().map(s -> new MarkHelper.MarkIds(mFriendInfo.getFriendMB(), s, mJobInterTipsVo == null || mJobInterTipsVo.associatedResume == null ? "" : mJobInterTipsVo.associatedResume.confusedResumeId, true));
    }

    /**
     * Tries four sources in order and caches the result in mFriendInfo.sessionInfo, so later calls
     * return at once. The sources are a null peer, giving an empty string; the cached value; a
     * session built from the original refer; and the refer of the earliest history message that
     * converts to non-empty JSON. A session built from peer id and source alone is the last
     * fallback.
     */
    public Observable<String> fetchSessionInfo() {
        if (mFriendInfo == null) {
            return Observable.just("");
        }
        if (!TextUtils.isEmpty(mFriendInfo.sessionInfo)) {
            return Observable.just(mFriendInfo.sessionInfo);
        }
        if (!TextUtils.isEmpty(mFriendInfo.getOrigRefer()) && TextUtils.isEmpty(mFriendInfo.sessionInfo)) {
            // If building from the original refer throws, sessionInfo keeps its prior empty value
            // and that is emitted.
            try {
                ImComSessionInfoVo vo = IMReferHelper.getSessionFromRefer(mFriendInfo.getOrigRefer(), mFriendInfo.getFriendMB(), mFriendInfo.getSource());
                mFriendInfo.sessionInfo = JsonUtils.toJson(vo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Observable.just(mFriendInfo.sessionInfo);
        }

        return IMMsgHelper.getHistoryMessages(mFriendInfo.getFriendMB(), mFriendInfo.getSource())
                .map(uiMessages -> {
                    // Scans from index 0 and stops at the first refer whose session converts to
                    // non-empty JSON; refers that throw are passed over.
                    for (int i = 0; i < uiMessages.size(); i++) {
                        String refer = uiMessages.get(i).getOriMsg() == null ? null : uiMessages.get(i).getOriMsg().getRefer();
                        if (!TextUtils.isEmpty(refer)) {
                            try {
                                ImComSessionInfoVo vo = IMReferHelper.getSessionFromRefer(refer, mFriendInfo.getFriendMB(), mFriendInfo.getSource());
                                String json = JsonUtils.toJson(vo);
                                if (!TextUtils.isEmpty(json)) {
                                    mFriendInfo.sessionInfo = json;
                                    return json;
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                    return "";
                })
                .map(s -> {
                    // Runs whether or not the scan found a refer, but only builds the fallback
                    // when nothing was cached.
                    if (TextUtils.isEmpty(mFriendInfo.sessionInfo)) {
                        ImComSessionInfoVo vo = IMReferHelper.buildSessionInfo(mFriendInfo.getFriendMB(), mFriendInfo.getSource());
                        mFriendInfo.sessionInfo = JsonUtils.toJson(vo);
                    }
                    return mFriendInfo.sessionInfo;
                });
    }

    /**
     * 聊天页面 AI面试入口
     */
    public void getAIInterviewCheckData() {
        // Needs a peer with a non-empty id; when the refer has no info id, -1 is sent.
        if (mFriendInfo != null && !TextUtils.isEmpty(mFriendInfo.getFriendMB())) {
            String infoId = IMReferHelper.getReferInfoId(mFriendInfo.getRefer());
            addSubscription(new ImAIInterInviteTask(mFriendInfo.getFriendMB(), mFriendInfo.getSource(), TextUtils.isEmpty(infoId) ? "-1" : infoId)
                    .exeForObservable()
                    .subscribe(new SimpleSubscriber<AiImInviteBean>() {
                        @Override
                        public void onNext(AiImInviteBean vo) {
                            super.onNext(vo);
                            if (vo != null && !TextUtils.isEmpty(vo.toast)) {
                                ZPToast.showToast(vo.toast);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            String msg = "";
                            // Only ErrorResult messages are shown; other errors, or an empty
                            // message, fall back to the fixed toast text.
                            if (e instanceof ErrorResult) {
                                msg = e.getMessage();
                            }
                            ZPToast.showToast(TextUtils.isEmpty(msg) ? "当前职位暂不支持使用该服务" : msg);
                        }
                    })
            );
        }
    }

    public void unLockInputBar() {
        // Does nothing until sessionInfo is filled, for example by fetchSessionInfo. The trace
        // event is posted before the unlock request starts.
        if (mFriendInfo != null && !TextUtils.isEmpty(mFriendInfo.sessionInfo)) {
            getUnLockTraceData().postValue("recommend_deliver_keyboard_click");
            addSubscription(new ImGuideClickTask(mFriendInfo.sessionInfo, "{\"lockChat\":\"unlock\",\"businessType\":\"invitation\"}")
                    .exeForObservable()
                    .subscribe(new SimpleSubscriber<DynamicAction>() {
                        @Override
                        public void onNext(DynamicAction vo) {
                            super.onNext(vo);
                            if (getDynamicActionLockData() != null && vo != null) {
                                getDynamicActionLockData().postValue(vo);
                            }
                        }
                    })
            );
        }
    }

    public MutableLiveData<String> getDeliveryReceivedStatus() {
        return mDeliveryReceivedStatus;
    }

    private MutableLiveData<String> mDeliveryReceivedStatus = new MutableLiveData<>();

    /**
     * setValue, so this must run on the main thread; null is passed through unchanged.
     */
    public void updateDeliveryReceivedStatus(String status) {
        mDeliveryReceivedStatus.setValue(status);
    }

    public MutableLiveData<String> getPhoneBlockingRoute() {
        return mPhoneBlockingRoute;
    }

    private MutableLiveData<String> mPhoneBlockingRoute = new MutableLiveData<>();

    public void updatePhoneBlockingRoute(String phoneBlockingRoute) {
        // null becomes an empty string so observers never see null; setValue requires the main
        // thread.
        mPhoneBlockingRoute.setValue(phoneBlockingRoute == null ? "" : phoneBlockingRoute);
    }

    public MutableLiveData<String> getWxBlockingRoute() {
        return mWxBlockingRoute;
    }

    private MutableLiveData<String> mWxBlockingRoute = new MutableLiveData<>();

    public void updateWxBlockingRoute(String wxBlockingRoute) {
        // Same null-to-empty mapping and main-thread rule as updatePhoneBlockingRoute.
        mWxBlockingRoute.setValue(wxBlockingRoute == null ? "" : wxBlockingRoute);
    }

}
