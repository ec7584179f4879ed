/*
 * Inserts local tip messages into a chat through IMMessageMgr.insertLocalTipMessage and keeps
 * per-user preference flags so a tip can be recorded as shown for one friend. The tip type codes
 * 1, 2 and 4 passed here are the values TipItemViewGen switches on to pick a click action. Two
 * nested Func1 classes work on lists of SDK Message objects: IMSourceMessageObtain turns a fetched
 * list into a query for source history, and SurveyServiceTip merges a list into a caller-owned
 * UIMessage list and then checks who sent its effective messages.
 */
package com.dortefen.bangjob.common.im.msg.tip;

import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.helper.IMMsgHelper;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.sp.SPUtils;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class IMTipUtils {


    public static final String GB_SURVEY_SERVICE = "gb_survey_service";

    public static final String SP_NAME_KEY = "zcm_chat_tip";


    /**
     * Created lazily by either accessor; addHistoryMessage prepends, so adding A then B leaves the
     * list as [B, A].
     */
    private List<UIMessage> historyMessageList;

    /**
     * 来源消息增量添加到列表头部
     **/
    public void addHistoryMessage(UIMessage uiMessage) {
        if (historyMessageList == null) {
            historyMessageList = new ArrayList<>();
        }
        historyMessageList.add(0, uiMessage);
    }

    public List<UIMessage> getHistoryMessageList() {
        if (historyMessageList == null) {
            historyMessageList = new ArrayList<>();
        }
        return historyMessageList;
    }

    /**
     * The store name appends the current uid to SP_NAME_KEY, so each logged-in user reads and
     * writes a separate preference store.
     */
    public static SPUtils getSPUtils() {
        return SpManager.getSP(SP_NAME_KEY + UserHelper.getUid());
    }

    /**
     * IM查背景功能用户 是否有提示过TIP
     */
    public static boolean isShowGBSurveyServiceTip(String friendMb) {
        String key = UserHelper.getUid() + GB_SURVEY_SERVICE + friendMb;
        return getSPUtils().getBoolean(key, false);
    }

    /**
     * 在IM内展示查背景功能TIP
     */
    public static void showGBSurveyServiceTip(FriendInfo mFriendInfo) {
        IMMessageMgr.insertLocalTipMessage("觉得他不错，可以使用 <font color=\"#09D57E\">查背景服务</font> 全方位了解他", 1,
                mFriendInfo.getFriendMB(), mFriendInfo.getRefer(), mFriendInfo.getSource());

        String key = UserHelper.getUid() + GB_SURVEY_SERVICE + mFriendInfo.getFriendMB();
        getSPUtils().setBoolean(key, true);
    }

    /**
     * 插入 求职者不合适TIP
     */
    public static void insertUnfitTip(FriendInfo mFriendInfo) {
        // No unfit tip is inserted when CommTools.isNumbers accepts the friend MB value.
        if (CommTools.isNumbers(mFriendInfo.getFriendMB())) {
            return;
        }
        IMMessageMgr.insertLocalTipMessage("该求职者对此职位表示没有意向，将Ta<font color=\"#09D57E\">标记为不合适</font>", 2,
                mFriendInfo.getFriendMB(), mFriendInfo.getRefer(), mFriendInfo.getSource());
    }

    /**
     * 拿到用户信息之后插入视频面试tip
     */
    public static void insertVideoInterviewTipByFeedbackType(IMUserToken token, final String refer) {
        // The tip waits for asynFetchMb to emit; one type 4 tip is inserted per emitted value,
        // built from token.getMb() and token.getSource(), with refer passed through.
        if (token == null) return;
        token.asynFetchMb().subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                IMMessageMgr.insertLocalTipMessage("可直接发起 <u><font color=\"#09D57E\">视频面试</font></u> 哦~", 4,
                        token.getMb(), refer, token.getSource());
            }
        });

    }

    /**
     * Returns true early when the incoming list is non-empty and its last element, first after
     * reversal, has a link id other than -3; otherwise the merged list decides.
     */
    public static class SurveyServiceTip implements Func1<List<Message>, Boolean> {
        private FriendInfo mFriendInfo;


        private List<UIMessage> sourceMessageList;


        public SurveyServiceTip(List<UIMessage> sourceMessageList, FriendInfo friendInfo) {
            this.sourceMessageList = sourceMessageList;
            this.mFriendInfo = friendInfo;
        }

        @Override
        public Boolean call(List<Message> messages) {
            if (messages != null && messages.size() > 0) {

                // Reverses the caller's list in place, so later stages see the new order and
                // messages.get(0) below is the originally last element.
                Collections.reverse(messages);
                //合并消息
                for (Message uiMessage : messages) {
                    boolean find = false;
                    for (UIMessage message : sourceMessageList) {
                        if (message != null && message.getLocalId() == uiMessage.mLocalId) {
                            find = true;
                            break;
                        }
                    }
                    // A message joins sourceMessageList only if no entry there shares its local id
                    // and its send status is neither 4 nor 5, so repeated calls add no duplicates.
                    if (!find && uiMessage.getSendStatus() != 4
                            && uiMessage.getSendStatus() != 5) {
                        sourceMessageList.add(IMSDKMgr.INSTANCE.converter(uiMessage));
                    }
                }

                if (messages.get(0).mLinkMsgId != -3) {
                    return true;
                }
            }
            //非有效沟通 直接过滤
            List<UIMessage> communicateUIMessageList = IMMsgHelper.getMessageEffectCommunicate(sourceMessageList);
            // Five effective messages return false whatever their senders; six all self-sent pass
            // the loop and return true; six with one from the other side return false once both
            // flags are set.
            if (communicateUIMessageList == null || communicateUIMessageList.size() < 6) {
                return false;
            } else {//本地判断双方沟通
                boolean isBusinessMsg = false;
                boolean isCustomMsg = false;
                for (int i = 0; i < communicateUIMessageList.size(); i++) {
                    if (communicateUIMessageList.get(i).isSelfSendMsg()) {
                        isBusinessMsg = true;
                    } else {
                        isCustomMsg = true;
                    }
                    if (isBusinessMsg && isCustomMsg) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    public static class IMSourceMessageObtain implements Func1<List<Message>, Observable<List<Message>>> {
        private FriendInfo mFriendInfo;

        public IMSourceMessageObtain(FriendInfo friendInfo) {
            this.mFriendInfo = friendInfo;
        }

        @Override
        public Observable<List<Message>> call(List<Message> messages) {
            // Stays -1 when the list is empty or null or the first message does not convert;
            // otherwise that message's local id anchors the history query.
            long linkMsgId = -1;

            if (messages != null && messages.size() > 0) {
                UIMessage uiMessage = IMSDKMgr.INSTANCE.converter(messages.get(0));
                if (uiMessage != null) {
                    linkMsgId = uiMessage.getLocalId();
                }
            }
            return IMMsgHelper
                    .getHistorySourceMessages(mFriendInfo.getFriendMB(), mFriendInfo.getSource(),
                            linkMsgId);
        }
    }


}
