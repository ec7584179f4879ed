/*
 * Turns raw IM chat data into items for the talk list. onChatListChanged filters the talks, builds
 * a Conversation and a JobWorkbenchItemVO for each talk it keeps, and splits them into a main list
 * and an unfit list, returned as a Pair in that order. It also replaces the shared quick-handling
 * list in IMChatDataSource. comparateAssData picks which of two assistant entries to show and
 * gives it their combined unread count.
 */
package com.dortefen.bangjob.job.mainmsg.talklistpage;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.bangjob.common.im.core.IMChatDataSource;
import com.dortefen.bangjob.common.im.core.TalkDesManager;
import com.dortefen.bangjob.common.im.helper.IMMsgHelper;
import com.dortefen.bangjob.common.im.refer.ImMsgFilterHelper;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.common.model.orm.Conversation;
import com.dortefen.bangjob.job.model.vo.JobMessageVO;
import com.dortefen.bangjob.job.model.vo.JobWorkbenchItemVO;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.UserLocalCache;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class TalkAssembleHelper {
    public static final String TAG = TalkAssembleHelper.class.getSimpleName();

    /**
     * Returns the newer entry by getTime, with both unread counts summed in its numForCount; on a
     * tie the second one wins. Example: V1 at time 200 with 3 unread and V2 at time 100 with 2
     * unread gives V1 with numForCount 5. A lone non-null entry gets its own unread count, and two
     * nulls give null.
     */
    static JobMessageVO comparateAssData(JobMessageVO msgAssV1, JobMessageVO msgAssV2) {
        if (msgAssV1 == null) {
            if (msgAssV2 != null) {
                msgAssV2.numForCount = msgAssV2.getUnreadNumber();
            }
            return msgAssV2;
        }

        if (msgAssV2 == null) {
            if (msgAssV1 != null) {
                msgAssV1.numForCount = msgAssV1.getUnreadNumber();
            }
            return msgAssV1;
        }

        int sumUnread = msgAssV1.getUnreadNumber() + msgAssV2.getUnreadNumber();

        if (msgAssV1.getTime() > msgAssV2.getTime()) {
            msgAssV1.numForCount = sumUnread;
            return msgAssV1;
        }

        msgAssV2.numForCount = sumUnread;
        return msgAssV2;
    }

    /**
     * The mapping runs on an io thread once subscribed, and subscribers receive the pair there
     * unless they switch schedulers. A null or empty list yields two empty lists and leaves
     * quickHandlerList untouched.
     */
    static Observable<Pair<List<JobWorkbenchItemVO>, List<JobWorkbenchItemVO>>> onChatListChanged(final List<IMChatBean> beans) {
        return Observable.just(beans).subscribeOn(Schedulers.io())
                .map(new Func1<List<IMChatBean>, Pair<List<JobWorkbenchItemVO>, List<JobWorkbenchItemVO>>>() {
                    @Override
                    public Pair<List<JobWorkbenchItemVO>, List<JobWorkbenchItemVO>> call(final List<IMChatBean> chatList) {
                        List<JobWorkbenchItemVO> tmpArr = new ArrayList<>();
                        final List<JobWorkbenchItemVO> unfitData = new ArrayList<>();
                        final List<IMChatBean> quickData = new ArrayList<>();
                        final Pair<List<JobWorkbenchItemVO>, List<JobWorkbenchItemVO>> temPair = new Pair<>(tmpArr, unfitData);
                        if (chatList != null && !chatList.isEmpty()) {
                            // Talks whose last message is older than the latest registration are
                            // dropped; with no user info, registTime stays 0.
                            long registTime = 0;
                            if (JobUserInfo.getInstance() != null) {
                                registTime = JobUserInfo.getInstance().lastRegistTime();
                            }
                            for (IMChatBean chat : chatList) {
                                Talk talk = chat.getTalk();
                                if (!CommTools.doCheckTalkMB(talk.mTalkOtherUserId)) {
                                    continue;
                                }
                                if (CommTools.isSmartServiceUid(talk.mTalkOtherUserId)) {
                                    continue;
                                }

                                Message lastMsg = talk.getLastMessage();
                                // A talk without a last message is only logged, not skipped; both
                                // last-message filters below need it to be non-null.
                                if (lastMsg == null) {
                                    IMLog.logD(TAG, "talk getLastMessage is null" + talk.talkId);
                                }

                                if ((lastMsg != null && lastMsg.mMsgUpdateTime < registTime) || (lastMsg != null && !ImMsgFilterHelper.shouldShowTalk(lastMsg))) {
                                    continue;
                                }

                                // type is always 1, and reserve1 holds the peer source as a string
                                // that deleteLocalData later parses back to an int.
                                Conversation conversation = new Conversation();
                                conversation.setUid(talk.mTalkOtherUserId);

                                if (!CommTools.isMbUid(talk.mTalkOtherUserId)) {
                                    Logger.dn("Conversation.mTalkOtherUserId", talk.toString());
                                }

                                UserInfo userInfo = talk.mTalkOtherUserInfo;
                                if (userInfo != null) {
                                    conversation.setTitle(userInfo.name);
                                }

                                conversation.setContent(TalkDesManager.getInstance().doDesc(talk));

                                conversation.setTime(talk.getTalkUpdateTime());
                                conversation.setType(1);
                                conversation.setUnread((int) talk.mNoReadMsgCount);
                                conversation.setReserve1(talk.mTalkOtherUserSource + "");

                                JobWorkbenchItemVO itemVO = new JobWorkbenchItemVO();
                                itemVO.setData(conversation);
                                itemVO.source = chat.getSource();
                                itemVO.setStickPost(talk.isStickPost());
                                itemVO.setOtherShowedLastMsgId(talk.otherShowedLastMsgId);
                                itemVO.setTalkOtherUserInfo(talk.mTalkOtherUserInfo);
                                itemVO.setLastMsg(lastMsg);
                                itemVO.talkId = talk.talkId;

                                // A refer on the last message overwrites the bean's own before it
                                // is copied below; this changes the input bean even if the talk is
                                // skipped later.
                                if (lastMsg != null && !TextUtils.isEmpty(lastMsg.getRefer())) {
                                    chat.setRefer(lastMsg.getRefer());
                                }
                                if (userInfo != null) {
                                    // Keeps only the integer bid from the extension JSON;
                                    // malformed JSON or a missing or non-integer bid leaves an
                                    // empty string.
                                    try {
                                        String uidstr = (new JSONObject(userInfo.userExtension)).getInt("bid") + "";
                                        itemVO.userExtension = uidstr;
                                    } catch (Exception e) {
                                        itemVO.userExtension = "";
                                    }
                                }
                                itemVO.setRefer(chat.getRefer());
                                itemVO.rowOneText = chat.getName();
                                itemVO.rowTwoText = chat.getContext();
                                itemVO.rowThreeText = chat.getContext();
                                itemVO.remarkDisplay = chat.getRemarkDisplay();

                                // skip source 9999 talks when the user's CRM is closed
                                if (itemVO.source == 9999 && UserLocalCache.getCacheUser() != null && UserLocalCache.getCacheUser().getGroup() != null && ((JobUserInfo) (UserLocalCache.getCacheUser().getGroup().getZcmInfo())).getCrmClose() == 1) {
                                    continue;
                                }

                                // Each kept talk goes into exactly one of the two lists, while the
                                // quick flag is checked separately, so an unfit talk can also be
                                // quick.
                                if (IMMsgHelper.isUnfitData(chat)) {
                                    unfitData.add(itemVO);
                                } else {
                                    tmpArr.add(itemVO);
                                }
                                if (chat.getRemarkDisplay().isQuick()) {
                                    quickData.add(chat);
                                }
                            }
                            // Cleared and refilled from this pass only, so the list holds just the
                            // latest non-empty chat list's quick talks.
                            IMChatDataSource.quickHandlerList.clear();
                            IMChatDataSource.quickHandlerList.addAll(quickData);
                            ZCMTrace.traceDev("dev_im_conversion_size", String.valueOf(tmpArr.size()));

                            IMLog.logD("MsgTalkListVM", "onChatListChanged talkList.size:%d", tmpArr.size());
                        }
                        return temPair;
                    }
                });
    }
}
