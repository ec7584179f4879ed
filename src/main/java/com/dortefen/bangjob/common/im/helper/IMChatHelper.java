/*
 * Static helpers for chat: reading a contact's remark state from the IM SDK, starting video calls,
 * and opening the chat screen. isUnfitStatus and getChatMarkStatus fetch user info as an
 * Observable and map its remark through ChatRemarkDisplay. openVideoOnChatPage first runs a
 * RetrofitTask and, only on success, starts the call through chatOpenVideoActivity and
 * openVideoActivity, which build a WRTCCallCommand and pass it to WRTCHelper. The openChat
 * overloads all end in the three-argument openChat, which validates the FriendInfo with
 * checkImPara and then starts one of two chat activities.
 */
package com.dortefen.bangjob.common.im.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.gmacs.parse.contact.Remark;
import com.common.gmacs.parse.contact.UserInfo;
import com.dortefen.android.wrtckit.command.WRTCCallCommand;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.common.im.chat.ImChatPageActivity;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.error.IMSourceError;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.common.im.view.ChatActivity;
import com.dortefen.bangjob.common.im.vo.ChatRemarkDisplay;
import com.dortefen.bangjob.common.im.vo.ImComSessionInfoVo;
import com.dortefen.bangjob.common.rx.task.im.GetIMCallAvaWuba;
import com.dortefen.bangjob.common.rx.task.im.GetYCIMCallAvaWuba;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.utils.ZCMCrashReport;
import com.dortefen.client.framework.zlog.page.PageInfo;

import rx.Observable;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class IMChatHelper {
    private static final String TAG = "IMChatHelper";
    private static CompositeSubscription mCompositeSubscription;

    public static Observable<Boolean> isUnfitStatus(IMUserToken params) {
        return IMSDKMgr.getIMSDKUserInfo(params).flatMap(new Func1<UserInfo, Observable<Boolean>>() {
            public Observable<Boolean> call(UserInfo userInfo) {
                // Defaults to false when the SDK emits null user info.
                boolean unfit = false;
                if (userInfo != null) {
                    unfit = IMChatHelper.isUnfit(userInfo.remark);
                }
                return Observable.just(Boolean.valueOf(unfit));
            }
        });
    }

    public static Observable<Integer> getChatMarkStatus(IMUserToken params) {
        return IMSDKMgr.getIMSDKUserInfo(params).flatMap(new Func1<UserInfo, Observable<Integer>>() {
            public Observable<Integer> call(UserInfo userInfo) {
                // Stays -1 when user info is null; otherwise the mark status comes from the
                // remark.
                int markStatus = -1;
                if (userInfo != null) {
                    markStatus = new ChatRemarkDisplay(userInfo.remark).getMarkStatus();
                }
                return Observable.just(Integer.valueOf(markStatus));
            }
        });
    }

    public static boolean isUnfit(Remark remark) {
        return new ChatRemarkDisplay(remark).isUnfit();
    }

    public static void openVideoActivity(int source, String userId, String friendName, String friendIcon, String callFrom, int fromExtraType) {
        // Builds an initiator command of type "video" from the current user's id and source in
        // IMSDKMgr plus the friend's id, source, icon and name, then starts the call.
        WRTCCallCommand command = WRTCCallCommand.getInitiatorCallCommand("video", IMSDKMgr.getInstance().getUserId(), IMSDKMgr.getInstance().getSource(), userId, source, friendIcon, friendName, callFrom);
        WRTCHelper.getInstance().startCall(command);
    }

    public static void chatOpenVideoActivity(FriendInfo friendInfo) {
        // Marks the call as started from a chat screen before starting it; the friend's refer
        // value becomes callFrom, and fromExtraType is 0.
        WRTCHelper.getInstance().setChatActivity(true);
        openVideoActivity(friendInfo.getSource(), friendInfo.getFriendMB(), friendInfo.getFriendName(), friendInfo.getFriendIcon(), friendInfo.getRefer(), 0);
    }

    public static void faceOpenVideoActivity(int source, String userId, String friendName, String friendIcon, String friendAddress, String callFrom, String vaccine, String expYear, int fromExtraType) {
        openVideoActivity(source, userId, friendName, friendIcon, callFrom, fromExtraType);
    }

    public static void openVideoOnChatPage(final ChatPage chatPage, final FriendInfo info) {
        final ChatActivity chatActivity;
        // Only a ChatActivity gets the busy indicator; for any other ChatPage, chatActivity stays
        // null and the callbacks skip it.
        if (chatPage instanceof ChatActivity) {
            chatActivity = (ChatActivity) chatPage;
            chatActivity.setOnBusy(true, false);
        } else {
            chatActivity = null;
        }
        // Source 53 picks GetYCIMCallAvaWuba and any other source picks GetIMCallAvaWuba; both
        // receive the friend id and the session info.
        RetrofitTask task = info.getSource() == 53 ? new GetYCIMCallAvaWuba(info.getFriendMB(), info.sessionInfo) : new GetIMCallAvaWuba(info.getFriendMB(), info.sessionInfo);
        task.exeForObservable().subscribe(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                // The busy state is cleared first in both onNext and onError, so the indicator is
                // switched off whatever the outcome.
                if (chatActivity != null) {
                    chatActivity.setOnBusy(false);
                }
                IMChatHelper.chatOpenVideoActivity(info);
            }

            @Override
            public void onError(Throwable e) {
                if (chatActivity != null) {
                    chatActivity.setOnBusy(false);
                }
                // An ErrorResult's own message is shown with type 3; any other failure shows the
                // page's generic error.
                if (e instanceof ErrorResult) {
                    ErrorResult errorResult = (ErrorResult) e;
                    chatPage.showMsg(errorResult.getMsg(), 3);
                    return;
                }
                chatPage.showErrormsg();
            }
        });
    }

    public static void openChat(Context context, String userId, int source, String name, int fromType) {
        // Builds a FriendInfo from uid, source, name and fromType only; there is no session info
        // and no extra bundle.
        openChat(context, new FriendInfo.Builder().buildUid(userId).buildSource(source).buildName(name).buildFromType(fromType).create(), null);
    }

    public static void openChatWithSession(Context context, String session) {
        openChatWithSession(context, session, null);
    }

    public static void openChatWithSession(Context context, String session, Bundle extraBundle) {
        try {
            // An empty session shows the can't-chat toast instead of opening anything.
            if (TextUtils.isEmpty(session)) {
                IMCustomToast.showFail(Docker.getApplication(), context.getString(com.dortefen.bangjob.R.string.net_error_can_not_chat));
                return;
            }
            // Uid and source come from the parsed session JSON; any exception from parsing or
            // opening is only printed, so the call then fails silently.
            ImComSessionInfoVo imSessionInfoVo = ImComSessionInfoVo.parseSessionJson(session);
            openChat(context, new FriendInfo.Builder().buildUid(imSessionInfoVo.getToChatId()).buildSource(imSessionInfoVo.getToSource()).buildSessionInfo(session).create(), extraBundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void openChat(Context context, FriendInfo friendInfo) {
        openChat(context, friendInfo, null);
    }

    /**
     * 打开聊天页面
     */
    public static void openChat(Context context, FriendInfo friendInfo, Bundle extraBundle) {
        // Null info is logged, reported as an IMSourceError, and nothing opens. A source other
        // than 2 is also reported, but the chat still opens.
        if (friendInfo == null) {
            Logger.eStack("IMChatHelper", "openChat friendInfo is null!!!");
            ZCMCrashReport.report(new IMSourceError());
            return;
        } else if (friendInfo.getSource() != 2) {
            Logger.eStack("IMChatHelper", "openChat friend source ==" + friendInfo.getSource());
            ZCMCrashReport.report(new IMSourceError(friendInfo.getSource()));
        }
        // checkImPara may fill in uid and source from the session, so it must run before the uid
        // check below.
        if (!checkImPara(friendInfo)) {
            IMCustomToast.showFail(Docker.getApplication(), context.getString(com.dortefen.bangjob.R.string.net_error_can_not_chat));
            return;
        }
        // Even after validation, an empty uid by CommTools.isUidEmpty means no screen is started
        // and no message is shown.
        if (!CommTools.isUidEmpty(friendInfo.getFriendMB())) {
            Intent intent;
            // A user extension of "202" routes to ImChatPageActivity and records a trace event;
            // any other value, including empty, uses ChatActivity.
            if (!TextUtils.isEmpty(friendInfo.getUserExtension()) && friendInfo.getUserExtension().equals("202")) {
                intent = new Intent(context, ImChatPageActivity.class);
                ZCMTrace.trace(PageInfo.get(context), "zcm_crm_conversation_entry_click");
            } else {
                intent = new Intent(context, ChatActivity.class);
            }
            intent.putExtra("param_friend_info", friendInfo);
            intent.putExtra("param_request_ext_data", extraBundle);
            context.startActivity(intent);
        }
    }

    /**
     * Rejects info that has neither uid nor session. When only the session is present, it is
     * parsed and the target id and source are written into the caller's friendInfo. Example: uid
     * "" with a session whose getToChatId() is "123" and getToSource() is 2 leaves friendInfo with
     * uid "123" and source 2, and the method returns true.
     */
    private static boolean checkImPara(FriendInfo friendInfo) {
        if (TextUtils.isEmpty(friendInfo.sessionInfo) && TextUtils.isEmpty(friendInfo.getFriendMB())) {
            return false;
        }
        if (TextUtils.isEmpty(friendInfo.getFriendMB()) && !TextUtils.isEmpty(friendInfo.sessionInfo)) {
            ImComSessionInfoVo vo = ImComSessionInfoVo.parseSessionJson(friendInfo.sessionInfo);
            friendInfo.setFriendMB(vo.getToChatId());
            friendInfo.setSource(vo.getToSource());
        }
        return true;
    }
}
