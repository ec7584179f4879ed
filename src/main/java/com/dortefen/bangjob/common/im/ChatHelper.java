/*
 * Static-only facade over the IM SDK used by the rest of the app. It initialises the SDK once,
 * runs the token-then-login chain, and keeps the login flags that gate nearly every other call
 * here. It also opens the chat screen, turning an EB id into an MB id first when needed, and reads
 * recent talks and message history, converting them into the app's own view objects. Its send and
 * local-insert overloads narrow down to one full version each. The EB variants resolve the mapping
 * asynchronously and then call the MB version. The expected order is init, then doLoginAction;
 * until login succeeds, the gated methods return an empty observable or do nothing, and
 * doLogoutAction puts them back into that state.
 */
package com.dortefen.bangjob.common.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMAudioMsg;
import com.common.gmacs.msg.data.IMImageMsg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.talk.Talk;
import com.common.gmacs.utils.BitmapUtil;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.im.conf.Constants;
import com.dortefen.bangjob.common.im.conf.FriendInfo;
import com.dortefen.bangjob.common.im.conf.IMConfig;
import com.dortefen.bangjob.common.im.conf.Request;
import com.dortefen.bangjob.common.im.conf.event.EventProtocol;
import com.dortefen.bangjob.common.im.conf.manager.MsgToVMsgConverterManager;
import com.dortefen.bangjob.common.im.conf.manager.TalkDesManager;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.impl.ChatPage;
import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.bangjob.common.im.impl.OnChatPageEvent;
import com.dortefen.bangjob.common.im.imsdk.IMSDKHelper;
import com.dortefen.bangjob.common.im.imsdk.LoginLogic;
import com.dortefen.bangjob.common.im.imsdk.WRTCHelper;
import com.dortefen.bangjob.common.im.msg.resume.ResumeEvent;
import com.dortefen.bangjob.common.im.msg.videointerviewtip.VideoInterViewTipUtil;
import com.dortefen.bangjob.common.im.view.ChatActivity;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.memmgr.CUserMemMgr;
import com.dortefen.bangjob.common.model.orm.Conversation;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.im.EbmbMappingTask;
import com.dortefen.bangjob.common.rx.task.im.GetIMCallAva;
import com.dortefen.bangjob.common.rx.task.im.GetIMToken;
import com.dortefen.bangjob.common.rx.utils.serial.Event;
import com.dortefen.bangjob.common.rx.utils.serial.SendMsgEvent;
import com.dortefen.bangjob.common.rx.utils.serial.Serial;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.ganji.session.vo.GanjiSessionVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description：这个类别变成一个大Util，里面各种功能比较混杂
 */
public final class ChatHelper implements Constants {

    /**
     * Makes init run its setup at most once per process. It is set only after all three setup
     * steps return, so if one of them throws, the next init call repeats the whole sequence.
     */
    private static boolean hasInit = false;//是否已有初始化
    /**
     * Becomes true only in the login subscriber's onNext and false only in doLogoutAction.
     * checkIsNotLogin reads it, so until login emits, every gated method returns
     * Observable.empty() or exits without acting. It is volatile so that a write from the login
     * callback's thread is seen by callers on other threads.
     */
    private static volatile boolean isLogin = false;//是否登陆成功
    /**
     * Id of the friend whose chat is currently open. "0" means no chat is open; it is the initial
     * value, and clearCurChatFriendId restores it.
     */
    private static String curChatFriendId = "0";//当前聊天对象id
    /**
     * Stops a second login chain from starting while one is in flight: doLoginAction returns early
     * while it is true. The subscriber resets it in onNext, onError and onCompleted, so any
     * terminal outcome of the chain releases it.
     */
    private static volatile boolean isLogining = false;//是否正在登录

    //主类更改为工具类 防止实例化本类
    private ChatHelper() {
        // Throwing here, not just keeping the constructor private, also blocks instantiation
        // through reflection.
        throw new IllegalStateException("ChatHelper为工具类，禁止实例化");
    }

    /**
     * Idempotent entry point. It initialises the SDK client first, then IMConfig, then the message
     * parser, and only then marks the helper initialised.
     */
    public static void init() {
        if (!hasInit) {
            IMUtils.log("[ChatHelper.init]");
            initIMSDK();// IM SDK初始化
            IMConfig.init();
            IMSDKHelper.initIMMessageParser();
            hasInit = true;
        }
    }

    //初始化IM Sdk
    private static void initIMSDK() {
        // The app's version name is passed to the SDK client together with the application
        // context.
        String appVersion = AndroidUtil.getAppVersionName(App.getApp());
        // The client is initialised before any of the setters below are called on the same
        // singleton.
        ClientManager.getInstance().init(App.getApp(), "app_cat", appVersion, "IM_APP_KEY_PLACEHOLDER", false);
        ClientManager.getInstance().setServerEnvi(0);
        // The connect listener from IMSDKHelper is registered here, and because init guards this
        // method with hasInit, it is registered once.
        ClientManager.getInstance().regConnectListener(IMSDKHelper.getConnectListener());
        ClientManager.getInstance().setExtendAbility(0L);
    }

    /**
     * Opens a chat, resolving the friend's MB id if it is missing. A non-empty MB goes straight to
     * openChatInner. With only an EB, the EB is mapped to an MB on the network, and the busy state
     * is shown meanwhile. With neither id, a data-error toast is shown and no request is made. For
     * example, MB empty and EB "e1": the mapping returns {"e1":"m1"}, "m1" is written into the
     * FriendInfo, and the chat screen opens.
     */
    public static void openChat(final Request request) {
        FriendInfo friendInfo = request.getFriendInfo();
        String friendMB = friendInfo.getFriendMB();
        if (!IMUtils.isUidEmpty(friendMB)) {
            openChatInner(request);
        } else {
            final String friendEB = friendInfo.getFriendEB();
            if (!IMUtils.isUidEmpty(friendEB)) {
                // The busy state is switched on before the request, and each of onNext, onError
                // and onCompleted switches it off again.
                setBusy(request.getContext(), true);
                // Callbacks are moved to the main thread because they show toasts and start an
                // activity.
                EbmbMappingTask.requestSingleMapping(friendEB, 2).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Map<String, String>>() {
                    // Records whether a map was emitted, so onCompleted toasts a failure only when
                    // the stream finished with no result. After onNext has already handled success
                    // or an empty MB, onCompleted shows no second toast.
                    private boolean received = false;

                    @Override
                    public void onCompleted() {
                        setBusy(request.getContext(), false);
                        Context context = request.getContext();
                        if (context != null && !received) {
                            IMCustomToast.makeText(context, "网络异常,请求聊天失败", 3);
                        }
                    }

                    @Override
                    public void onNext(Map<String, String> smap) {
                        received = true;
                        setBusy(request.getContext(), false);
                        // The map is keyed by the same EB string that was requested. A missing key
                        // yields null, which goes through the same isUidEmpty check as an empty
                        // value.
                        String friendMB = smap.get(friendEB);
                        if (!IMUtils.isUidEmpty(friendMB)) {
                            // The resolved MB is written back into the request's own FriendInfo,
                            // so openChatInner puts it into the intent extras.
                            request.getFriendInfo().setFriendMB(friendMB);
                            openChatInner(request);
                        } else {
                            Context context = request.getContext();
                            if (context != null) {
                                IMCustomToast.makeText(context, "网络异常,请求聊天失败", 3);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path clears the busy state and toasts directly; received is
                        // not consulted here.
                        setBusy(request.getContext(), false);
                        Context context = request.getContext();
                        if (context != null) {
                            IMCustomToast.makeText(context, "网络异常,请求聊天失败", 3);
                        }
                    }
                });
            } else {
                Context context = request.getContext();
                if (context != null) {
                    IMCustomToast.makeText(context, "数据异常,请求聊天失败", 3);
                }
            }
        }
    }

    /**
     * Builds the ChatActivity intent from the friend info, the request's serial number and its
     * prompt layout id. The request object itself is put into EventProtocol.INSTANCE before the
     * activity starts. The context is used without a null check here, so callers must supply a
     * non-null one.
     */
    private static void openChatInner(final Request request) {
        FriendInfo friendInfo = request.getFriendInfo();
        Context context = request.getContext();
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("param_friend_info", friendInfo);
        intent.putExtra("param_request_seri", request.getSerialNumber());
        intent.putExtra("param_request_prompt", request.getPromptViewLayoutId());
        EventProtocol.INSTANCE.put(request);
        context.startActivity(intent);
    }

    /**
     * 业务方调用该方法跳转到聊天页面
     *
     * @param friendMB
     * @param friendEB
     */
    public static void openChat(Context context, String friendMB, int userSource, String friendEB, String friendName) {
        // Besides context, ids, source and name, registers a ResumeEvent(8) as the chat page
        // event. The following overloads differ only in whether they add an icon and which event,
        // if any, they register.
        Request request = new Request.Builder().setContext(context).setFriendMB(friendMB).setSource(userSource).setFriendEB(friendEB).setFriendName(friendName).registerOnChatPageEvent(new ResumeEvent(8)).build();
        openChat(request);
    }


    /**
     * 增加头像参数业务方调用该方法跳转到聊天页面
     *
     * @param friendMB
     * @param friendEB
     */
    public static void openChat(Context context, String friendMB, int userSource, String friendEB, String friendName, String friendIcon) {
        Request request = new Request.Builder().setContext(context).setFriendMB(friendMB).setSource(userSource).setFriendEB(friendEB).setFriendName(friendName).setFriendIcon(friendIcon).registerOnChatPageEvent(new ResumeEvent(8)).build();
        openChat(request);
    }

    /**
     * 业务方调用该方法跳转到聊天页面,不要带ResumeEvent
     *
     * @param friendMB
     * @param friendEB
     */
    public static void openChatWithOutResume(Context context, String friendMB, int userSource, String friendEB, String friendName) {
        // Same request as the openChat overload but with no chat page event registered.
        Request request = new Request.Builder().setContext(context).setFriendMB(friendMB).setSource(userSource).setFriendEB(friendEB).setFriendName(friendName).build();
        openChat(request);
    }

    /**
     * 添加头像参数业务方调用该方法跳转到聊天页面,不要带ResumeEvent
     *
     * @param friendMB
     * @param friendEB
     */
    public static void openChatWithOutResume(Context context, String friendMB, int userSource, String friendEB, String friendName, String friendIcon) {
        Request request = new Request.Builder().setContext(context).setFriendMB(friendMB).setSource(userSource).setFriendEB(friendEB).setFriendName(friendName).setFriendIcon(friendIcon).build();
        openChat(request);
    }

    /**
     * 业务方调用该方法跳转到聊天页面,不要带ResumeEvent
     *
     * @param friendMB
     * @param friendEB
     */
    public static void openChatWithOutResume(Context context, String friendMB, int userSource, String friendEB, String friendName, String friendIcon, OnChatPageEvent extraAction) {
        // Registers the caller's extraAction as the chat page event instead of a ResumeEvent.
        Request request = new Request.Builder().setContext(context).setFriendMB(friendMB).setSource(userSource).setFriendEB(friendEB).setFriendName(friendName).setFriendIcon(friendIcon).registerOnChatPageEvent(extraAction).build();
        openChat(request);
    }

    /**
     * 获取当前聊天对象id
     *
     * @return 当前聊天对象id
     */
    public static String getCurChatFriendId() {
        return curChatFriendId;
    }

    /**
     * 设置当前聊天对象id
     *
     * @param curChatFriendId
     */
    public static void setCurChatFriendId(String curChatFriendId) {
        ChatHelper.curChatFriendId = curChatFriendId;
    }

    /**
     * 清空聊天对象id
     */
    public static void clearCurChatFriendId() {
        // Resets to the same "0" sentinel the field starts with.
        ChatHelper.curChatFriendId = "0";
    }

    /**
     * 登录动作
     */
    public static void doLoginAction() {
        // Starts a login unless the user id is not positive or a login is already running.
        // Otherwise it chains these steps: get a token only if none is stored, bind push, run
        // LoginLogic with the stored token, and then update the flags in the subscriber.
        IMUtils.log ("[LoginLogic]doLoginAction");
        // checkUid is true only when the current User's uid is greater than 0.
        boolean checkUidLogin = checkUid();
        if (!checkUidLogin) {
            IMUtils.log("[LoginLogic]----->uid is null");
        }else if(isLogining){
            IMUtils.log("[LoginLogic]----->isLogining");
        }else {
        	// The flag is set before the chain is built, so a call arriving while the chain runs
        	// takes the isLogining branch above.
        	isLogining = true;
            // The integer only seeds the chain; its value is ignored.
            Observable.just(1)
                    .flatMap(new Func1<Integer, Observable<Void>>() {
                         @Override
                         public Observable<Void> call(Integer integer) {
                             if (IMSDKHelper.hasIMToken()) {
                                 // Emitting a single null Void lets bindPush and the login step
                                 // run without a token request.
                                 return Observable.just(null);//若有token，则不再请求
                             } else {
                                 // The emitted Void carries no token; the login step below reads
                                 // the token from IMSDKHelper instead. If this request fails, push
                                 // binding and login do not run, and onError clears isLogining.
                                 return new GetIMToken().exeForObservable();
                             }
                         }
                    })
                    .doOnNext(new Action1<Void>() {//绑定PushId
                        @Override
                        public void call(Void aVoid) {
                            // Runs once per emission, after the token step and before the login
                            // step.
                            IMSDKHelper.bindPush();
                        }
                    })
                    .flatMap(new Func1<Void, Observable<Void>>() {
                        @Override
                        public Observable<Void> call(Void aVoid) {
                            //真正的登录动作 有token便登录，没有则先请求token
                            return Observable.create(new LoginLogic(IMSDKHelper.getIMToken()));
                        }
                    })
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            super.onNext(aVoid);
                            // isLogin becomes true only when LoginLogic emits. A completion with
                            // no emission clears isLogining but leaves isLogin as it was.
                            isLogin = true;
                            isLogining = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // An error leaves isLogin unchanged and only clears isLogining, so a
                            // later doLoginAction call can retry.
                            isLogining = false;
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            isLogining = false;
                        }
                    });
        }
    }

    /**
     * 退出动作，销毁IMSDK
     */
    public static void doLogoutAction() {
        // Tears down in this order: unbind push, stop the network listener, clear the stored
        // token, clean up the SDK client, mark the user offline, and clear isLogin. Because the
        // token is cleared, the next doLoginAction requests a new one.
        IMUtils.log("[LoginLogic]doLogoutAction");
        IMSDKHelper.unBindPush();
        IMSDKHelper.destoryListenerNet();
        IMSDKHelper.clearIMToken();
        ClientManager.getInstance().cleanup();
        User.getInstance().setOnline(false); //设置登录登出状态
        isLogin = false;
        // Any exception from clearing the filter map is swallowed, so finishCall still runs.
        try {
            if (CUserMemMgr.getInstance().getResumeChosenFilterMap() != null)
                CUserMemMgr.getInstance().getResumeChosenFilterMap().clear();  // 清空选择的简历的筛选条件
        } catch (Exception e) {
            //ignore exception;
        }

        WRTCHelper.getInstance().finishCall();
    }

    /**
     * When not logged in, the observable completes without emitting. Otherwise it wraps the SDK
     * callback and emits exactly one list, then completes. A non-zero errorNo or a null list
     * becomes an empty list rather than onError, so subscribers never see an error from this
     * source.
     */
    public static Observable<List<Talk>> getRecentTalks() {
        IMUtils.log("[ChatHelper.getRecentTalks]");
        if (checkIsNotLogin()) {
            return Observable.empty();
        } else {
            return Observable.create(new Observable.OnSubscribe<List<Talk>>() {

                @Override
                public void call(final Subscriber<? super List<Talk>> subscriber) {
                    RecentTalkManager.GetTalkByMsgTypeCb getTalkByMsgTypeCb = new RecentTalkManager.GetTalkByMsgTypeCb() {

                        @Override
                        public void done(int errorNo, String errorMsg, List<Talk> talkList, int AddFriendReqNum) {
                            IMUtils.log("[getRecentTalks] list : " + talkList);
                            // If the subscriber has already unsubscribed by the time the callback
                            // fires, nothing is emitted.
                            if (!subscriber.isUnsubscribed()) {
                                if (errorNo == 0 && talkList != null) {
                                    subscriber.onNext(talkList);
                                    subscriber.onCompleted();
                                } else {
                                    // Failure case: for example, errorNo 3 or a null list gives an
                                    // empty ArrayList followed by onCompleted.
                                    subscriber.onNext(new ArrayList<Talk>());
                                    subscriber.onCompleted();
                                }
                            }
                        }
                    };
                    IMSDKHelper.getRecentTalks(getTalkByMsgTypeCb);
                }
            });
        }
    }

    /**
     * 获取最近会话列表，新的会话界面格式需要
     *
     * @return
     */
    @Deprecated
    public static Observable<List<GanjiSessionVo>> getRecentTalksForGanjiSession() {
        // Adapts getRecentTalks to GanjiSessionVo through getGanjiSessionByTalks. The login check
        // here repeats the one getRecentTalks does itself.
        if (checkIsNotLogin()) {
            return Observable.empty();
        } else {
            return getRecentTalks().map(new Func1<List<Talk>, List<GanjiSessionVo>>() {
                @Override
                public List<GanjiSessionVo> call(List<Talk> list) {
                    return getGanjiSessionByTalks(list);
                }
            });
        }
    }

    @Deprecated
    public static List<GanjiSessionVo> getGanjiSessionByTalks(List<Talk> list) {
        // A null or empty input gives a new empty list. Talks whose other user id equals
        // "58zhinengkefu" are skipped; for example, 3 talks with one such id give 2 session
        // objects. Each object takes its content from the last message's plain text, with type 0
        // and warn false.
        List<GanjiSessionVo> returnList;
        if (list != null && list.size() != 0) {
            returnList = new ArrayList<GanjiSessionVo>();
            GanjiSessionVo vo;
            for (Talk talk : list) {
                if (!"58zhinengkefu".equals(talk.mTalkOtherUserId)) {
                    vo = new GanjiSessionVo();
                    vo.setId(talk.mTalkOtherUserId);
                    vo.setName(talk.mTalkOtherName);
                    String content = talk.getLastMessage().getMsgContent().getPlainText();
                    vo.setContent(content);
                    vo.setTime(talk.mTalkUpdateTime);
                    vo.setType(0);
                    // The unread count is narrowed with an int cast before being stored.
                    vo.setUnreadNum((int) talk.mNoReadMsgCount);
                    vo.setWarn(false);
                    vo.setImSource(talk.mTalkOtherUserSource);
                    returnList.add(vo);
                }
            }
        } else {
            returnList = new ArrayList<GanjiSessionVo>();
        }
        return returnList;
    }

    /**
     * 获取最近会话列表，旧的数据结构(Conversation-cat)
     *
     * @return
     */
    @Deprecated
    public static Observable<List<Conversation>> getRecentTalksForOldConversation() {
        // Adapts getRecentTalks to Conversation through getOldConverstionByTalks.
        if (checkIsNotLogin()) {
            return Observable.empty();
        } else {
            return getRecentTalks().map(new Func1<List<Talk>, List<Conversation>>() {
                @Override
                public List<Conversation> call(List<Talk> list) {
                    return getOldConverstionByTalks(list);
                }
            });
        }
    }

    @Deprecated
    public static List<Conversation> getOldConverstionByTalks(List<Talk> list) {
        // A null list is logged as size 0.
        IMUtils.log("[getOldConverstionByTalks] talks.size : " + (list == null ? 0 : list.size()));
        List<Conversation> returnList;
        // A null or empty input gives a new empty list. A talk is kept only if doCheckTalkMB
        // accepts its other user id and that id is not "58zhinengkefu". Each kept talk becomes a
        // Conversation with type 1, content from TalkDesManager, and the source as a string in
        // reserve1.
        if (list != null && list.size() != 0) {
            returnList = new ArrayList<Conversation>();
            Conversation conv;
            for (Talk talk : list) {
                if (doCheckTalkMB(talk.mTalkOtherUserId)) {
                    conv = new Conversation();
                    // This Conversation is created before the id check; if the id matches, it is
                    // dropped without being added.
                    if (!"58zhinengkefu".equals(talk.mTalkOtherUserId)) {
                        conv.setUid(talk.mTalkOtherUserId);
                        conv.setTitle(talk.mTalkOtherName);
                        conv.setContent(TalkDesManager.getInstance().doDesc(talk));
                        conv.setTime(talk.getTalkUpdateTime());
                        conv.setType(1);
                        conv.setUnread((int) talk.mNoReadMsgCount);
                        // Concatenating with "" turns the int source into its decimal string; for
                        // example, 5 becomes "5".
                        conv.setReserve1(("" +talk.mTalkOtherUserSource));
                        returnList.add(conv);
                    }
                }
            }
        } else {
            returnList = new ArrayList<Conversation>();
        }
        return returnList;
    }

    /**
     * gmacs消息转界面消息
     *
     * @param message
     * @return
     */
    public static Message convertMsgToViewMessage(final com.common.gmacs.parse.message.Message message) {
        // Delegates to the converter manager. getHistoryMessages treats a null result as "no view
        // message" and drops it.
        return MsgToVMsgConverterManager.INSTANCE.converter(message);
    }

    /**
     * 获取历史消息
     *
     * @param fansUid
     */
    public static Observable<List<Message>> getHistoryMessages(String fansUid, int userSource) {
        if (checkIsNotLogin()) {
            return Observable.empty();
        }
        // Starts the history read with -1L as the beginning message id.
        return getHistoryMessages(fansUid, userSource, -1L);
    }

    /**
     * 获取历史消息
     *
     * @param fansUid
     * @param lastMsgId
     */
    public static Observable<List<Message>> getHistoryMessages(final String fansUid, final int userSource, final long lastMsgId) {
        // Fetches one page of up to 10 messages starting from lastMsgId. The callback ignores
        // errorNo and forwards msgs as given, possibly null. The map step turns null or empty into
        // an empty list.
        IMUtils.log("[ChatHelper]getHistoryMessages friendId = " + fansUid + ",beginMsgId = " + lastMsgId + ",userSource" + userSource);
        if (checkIsNotLogin()) {
            return Observable.empty();
        }
        return Observable.create(new Observable.OnSubscribe<List<com.common.gmacs.parse.message.Message>>() {
            @Override
            public void call(final Subscriber<? super List<com.common.gmacs.parse.message.Message>> sub) {
                final MessageManager.GetHistoryMsgCb callback = new MessageManager.GetHistoryMsgCb() {
                    @Override
                    public void done(int errorNo, String errorMsg,
                                     List<com.common.gmacs.parse.message.Message> msgs) {
                        IMUtils.log("[ChatHelper]getHistoryMessages msgList = " + msgs);
                        if (!sub.isUnsubscribed()) {
                            sub.onNext(msgs);
                            sub.onCompleted();
                        }
                    }
                };
                //获取历史消息
                MessageManager.getInstance().getHistoryAsync(fansUid, userSource, lastMsgId, 10, callback);
            }
        }).map(new Func1<List<com.common.gmacs.parse.message.Message>, List<Message>>() {
            @Override
            public List<Message> call(List<com.common.gmacs.parse.message.Message> messages) {
                List<Message> msgList = new ArrayList<>();
                if (messages != null && messages.size() > 0) {
                    Message _msg;
                    for (com.common.gmacs.parse.message.Message msg : messages) {
                        // Every raw message passes through IMUtils.getReferInvitationToSava before
                        // conversion, including ones that later convert to null. For example, 10
                        // raw messages where 2 convert to null yield 8 view messages.
                        IMUtils.getReferInvitationToSava(msg);
                        _msg = convertMsgToViewMessage(msg);
                        if (_msg != null) {
                            msgList.add(_msg);
                        }
                    }
                }
                return msgList;
            }
        });
    }

    /**
     * 发送消息
     *
     * @param txt
     * @param mb
     */
    public static void sendIMTextMsg(String txt, String mb, int userSource) {
        if (checkIsNotLogin()) {
            return;
        }
        //Gamcs文本消息
        IMTextMsg imTextMsg = new IMTextMsg();
        // The text goes into mMsg, and extra is set to an empty string.
        imTextMsg.mMsg = txt;
        imTextMsg.extra = "";
        // Describes the receiving side: the peer's MB and source.
        com.common.gmacs.parse.message.Message.MessageUserInfo sendInfo = new com.common.gmacs.parse.message.Message.MessageUserInfo();
        sendInfo.mUserId = mb;
        sendInfo.mUserSource = userSource;
        // Sends with the common refer built for this MB and the shared IMSDKHelper send listener;
        // no caller listener is involved.
        MessageManager.getInstance().sendIMMsg(2, imTextMsg, IMUtils.getCommRefer(mb, null), sendInfo, null, IMSDKHelper.getSendImsgListener());
    }

    /**
     * 发送消息
     *
     * @param txt
     * @param mb
     * @param userSource
     * @param senceid
     */
    public static void sendIMTextMsg(String txt, String mb, int userSource, String senceid) {
        if (checkIsNotLogin()) {
            return;
        }
        //Gamcs文本消息
        sendIMTextMsg(txt, mb, userSource);
        IMUtils.traceForDoSendAction(senceid, mb);
    }

    /**
     * 根据Eb发送Text消息msg
     *
     * @param msg
     * @param eb
     * @param userSource
     * @param senceid
     */
    public static void sendIMTextMsgWithEb(final String msg, final String eb, final int userSource, final String senceid) {
        if (checkIsNotLogin()) {
            return;
        }
        //Gamcs文本消息
        EbmbMappingTask.requestSingleMapping(eb, 2)
                .subscribe(new SimpleSubscriber<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> smap) {
                        String mb = smap.get(eb);
                        if (!IMUtils.isUidEmpty(mb)) {
                            sendIMTextMsg(msg, mb, userSource);
                            IMUtils.traceForDoSendAction(senceid, mb);
                        }
                    }
                });
    }

    /**
     * 发送图片消息
     *
     * @param url
     * @param mb
     * @param userSource
     */
    public static void sendIMImageMsg(String url, String mb, int userSource) {
        if (checkIsNotLogin()) {
            return;
        }
        IMImageMsg imImageMsg = new IMImageMsg();
        // The URL goes into mUrl with an empty extra; width and height are not filled for sent
        // images, unlike insertLocalImageMessage.
        imImageMsg.mUrl = url;
        imImageMsg.extra = "";
        com.common.gmacs.parse.message.Message.MessageUserInfo sendInfo = new com.common.gmacs.parse.message.Message.MessageUserInfo();
        sendInfo.mUserId = mb;
        sendInfo.mUserSource = userSource;
        MessageManager.getInstance().sendIMMsg(2, imImageMsg, IMUtils.getCommRefer(mb, null), sendInfo, null, IMSDKHelper.getSendImsgListener());
    }

    /**
     * 发送语音消息
     *
     * @param url
     * @param length
     * @param mb
     * @param userSource
     */
    public static void sendIMVoiceMsg(String url, int length, String mb, int userSource) {
        if (checkIsNotLogin()) {
            return;
        }
        IMAudioMsg imAudioMsg = new IMAudioMsg();
        imAudioMsg.mUrl = url;
        // The length is stored unchanged as mDuration.
        imAudioMsg.mDuration = length;
        imAudioMsg.extra = "";
        com.common.gmacs.parse.message.Message.MessageUserInfo sendInfo = new com.common.gmacs.parse.message.Message.MessageUserInfo();
        sendInfo.mUserId = mb;
        sendInfo.mUserSource = userSource;
        MessageManager.getInstance().sendIMMsg(2, imAudioMsg, IMUtils.getCommRefer(mb, null), sendInfo, null, IMSDKHelper.getSendImsgListener());
    }

    /**
     * 发送GMacs消息
     *
     * @param msg
     * @param mb
     * @param userSource
     */
    public static void sendIMMsg(IMMessage msg, String mb, int userSource) {
        if (checkIsNotLogin()) {
            return;
        }
        // Uses an empty reportRefer, then continues to the overload that adds a null listener.
        // Each overload repeats the login check.
        sendIMMsg(msg, mb, userSource, "");
    }

    /**
     * 发送消息
     *
     * @param msg
     * @param mb
     * @param userSource
     * @param reportRefer
     */
    public static void sendIMMsg(IMMessage msg, String mb, int userSource, String reportRefer) {
        if (checkIsNotLogin()) {
            return;
        }
        sendIMMsg(msg, mb, userSource, reportRefer, null);
    }

    /**
     * 发送消息
     *
     * @param msg
     * @param mb                消息对方UID
     * @param userSource        消息对方来源
     * @param reportRefer
     * @param sendIMMsgListener 可空
     */
    public static void sendIMMsg(IMMessage msg, String mb, int userSource, String reportRefer, final MessageManager.SendIMMsgListener sendIMMsgListener) {
        if (checkIsNotLogin()) {
            return;
        }
        // The refer string is built from the peer MB and the reportRefer.
        String refer = IMUtils.getCommRefer(mb, reportRefer);
        // 对方用户信息
        com.common.gmacs.parse.message.Message.MessageUserInfo sendInfo = new com.common.gmacs.parse.message.Message.MessageUserInfo();
        sendInfo.mUserId = mb;
        sendInfo.mUserSource = userSource;
        // Wraps the optional caller listener. For each of the three callbacks, the shared
        // IMSDKHelper listener is notified first and then the caller's listener, if one was given.
        MessageManager.getInstance().sendIMMsg(2, msg, refer, sendInfo, null, new MessageManager.SendIMMsgListener() {

            @Override
            public void onPreSaveMessage(com.common.gmacs.parse.message.Message msg) {
                IMSDKHelper.getSendImsgListener().onPreSaveMessage(msg);
                if (sendIMMsgListener != null) {
                    sendIMMsgListener.onPreSaveMessage(msg);
                }
            }

            @Override
            public void onAfterSaveMessage(com.common.gmacs.parse.message.Message msg, int errorNo,
                                           String sourceId) {
                IMSDKHelper.getSendImsgListener().onAfterSaveMessage(msg, errorNo, sourceId);
                if (sendIMMsgListener != null) {
                    sendIMMsgListener.onAfterSaveMessage(msg, errorNo, sourceId);
                }
            }

            @Override
            public void onSendMessageResult(com.common.gmacs.parse.message.Message msg, int errorNo,
                                            String errorMsg) {
                IMSDKHelper.getSendImsgListener().onSendMessageResult(msg, errorNo, errorMsg);
                if (sendIMMsgListener != null) {
                    sendIMMsgListener.onSendMessageResult(msg, errorNo, errorMsg);
                }
            }
        });
    }

    /**
     * 重新发送消息
     *
     * @param msg
     */
    public static void resendIMMsg(com.common.gmacs.parse.message.Message msg) {
        // Resends an existing SDK message with only the shared listener. Unlike the other send
        // methods, it does not check the login state.
        MessageManager.getInstance().sendIMMsg(msg,
                IMSDKHelper.getSendImsgListener());
    }

    /**
     * 最多只允许 9 个event发送
     *
     * @param msgList
     * @param fansId
     * @param fansSource
     * @param reportRefer
     */
    public static void sendIMMsgListSerial(List<IMMessage> msgList, String fansId, int fansSource, String reportRefer) {
        // More than 9 messages throws before any event is created or sent; for example, 10 throws
        // and 9 proceeds. Each message becomes one SendMsgEvent carrying the same peer id, source
        // and refer, and Serial runs them as one sequence. An empty list starts a Serial with no
        // events.
        if (msgList.size() > 9) {
            throw new IndexOutOfBoundsException("sendIMMsgListSerial方法只支持串行发送9个以内的消息");
        }
        List<Event> eventList = new ArrayList<Event>();
        for (IMMessage msg : msgList) {
            eventList.add(new SendMsgEvent(msg, fansId, fansSource, reportRefer));
        }
        Serial serial = new Serial(eventList);
        serial.start();
    }

    /**
     * 业务方调用该接口用于发送gmacs消息给IM，并保存一份消息到本地数据库
     * <p/>
     * 解耦类，直聘相关
     *
     * @param msg
     * @param eb
     */
    public static void sendIMMsgWithEb(final IMMessage msg, final String eb, final int userSource) {
        if (checkIsNotLogin()) {
            return;
        }
        sendIMMsgWithEb(msg, eb, userSource, "");
    }

    /**
     * 业务方调用该接口用于发送gmacs消息给IM，并保存一份消息到本地数据库
     * <p/>
     * 解耦类，直聘相关
     *
     * @param msg
     * @param eb
     */
    public static void sendIMMsgWithEb(final IMMessage msg, final String eb, final int userSource, final String reportRefer) {
        if (checkIsNotLogin()) {
            return;
        }
        sendIMMsgWithEb(msg, eb, userSource, reportRefer, null);
    }

    /**
     * 业务方调用该接口用于发送gmacs消息给IM，并保存一份消息到本地数据库
     * <p/>
     * 解耦类，直聘相关
     *
     * @param msg
     * @param eb
     */
    public static void sendIMMsgWithEb(final IMMessage msg, final String eb, final int userSource, final String reportRefer,
                                       final MessageManager.SendIMMsgListener sendIMMsgListener) {
        if (checkIsNotLogin()) {
            return;
        }
        // Resolves the EB on the network and sends through the full sendIMMsg overload. If the MB
        // is unresolved, nothing is sent and the listener is never called.
        EbmbMappingTask.requestSingleMapping(eb, 2)
                .subscribe(new SimpleSubscriber<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> smap) {
                        String mb = smap.get(eb);
                        if (!IMUtils.isUidEmpty(mb)) {
                            sendIMMsg(msg, mb, userSource, reportRefer, sendIMMsgListener);
                        }
                    }
                });
    }

    /**
     * 构造文本消息，并付于gmacs可序列化的唯一标识id
     * 插入到database中。
     *
     * @param txt
     * @param fansUid
     */
    public static void insertLocalTextMessage(String txt, String fansUid, int userSource, boolean isSender) {
        if (checkIsNotLogin()) {
            return;
        }
        IMTextMsg textMsg = new IMTextMsg();
        textMsg.mMsg = txt;
        // The text message is inserted with the defaults applied by insertLocalMessage: not hidden
        // and read.
        insertLocalMessage(textMsg, fansUid, userSource, isSender);
    }

    /**
     * 构造图片消息，并付于gmacs可序列化的唯一标识id
     * 插入到database中。
     *
     * @param localUrl
     * @param fansUid
     * @param userSource
     */
    public static void insertLocalImageMessage(String localUrl, String fansUid, int userSource, boolean isSender) {
        if (checkIsNotLogin()) {
            return;
        }
        IMImageMsg imageMsg = new IMImageMsg();
        imageMsg.mUrl = localUrl;
        // The size is read from the local file at mUrl: index 0 is stored as the width and index 1
        // as the height, both as strings.
        int[] size = BitmapUtil.imageSize(imageMsg.mUrl);
        imageMsg.mWidth = String.valueOf(size[0]);
        imageMsg.mHeight = String.valueOf(size[1]);
        insertLocalMessage(imageMsg, fansUid, userSource, isSender);
    }

    /**
     * 构造语音消息，并付于gmacs可序列化的唯一标识id
     * 插入到database中。
     *
     * @param url
     * @param fansUid
     * @param userSource
     */
    public static void insertLocalVoiceMessage(String url, int duration, String fansUid, int userSource, boolean isSender) {
        if (checkIsNotLogin()) {
            return;
        }
        IMAudioMsg audioMsg = new IMAudioMsg();
        audioMsg.mUrl = url;
        // The same URL is used as both the remote and the local URL of the audio message.
        audioMsg.mLocalUrl = url;
        audioMsg.mDuration = duration;
        insertLocalMessage(audioMsg, fansUid, userSource, isSender);
    }

    /**
     * 构造消息，并付于gmacs可序列化的唯一标识id
     * 插入到database中。
     *
     * @param msg
     * @param fansUid
     * @param userSource
     * @param isSender
     */
    public static void insertLocalMessage(IMMessage msg, String fansUid, int userSource, boolean isSender) {
        if (checkIsNotLogin()) {
            return;
        }
        // Defaults to isHidden false and isRead true.
        insertLocalMessage(msg, fansUid, userSource, isSender, false, true);
    }

    /**
     * 构造消息，并付于gmacs可序列化的唯一标识id
     * 插入到database中。
     *
     * @param msg
     * @param fansUid
     * @param fansSource
     * @param isSender
     * @param isHidden         会话列表是否不展示该条会话
     * @param isRead           是否已读
     */
    public static void insertLocalMessage(IMMessage msg, String fansUid, int fansSource, boolean isSender, boolean isHidden, boolean isRead) {
        if (checkIsNotLogin()) {
            return;
        }
        insertLocalMessage(msg, fansUid, fansSource, isSender, isHidden, isRead, null);
    }

    public static void insertLocalMessage(IMMessage msg, String fansUid, int fansSource, boolean isSender, boolean isHidden, boolean isRead, final MessageManager.InsertLocalMessageCb insertLocalMessageCb) {
        if (checkIsNotLogin()) {
            return;
        }
        com.common.gmacs.parse.message.Message.MessageUserInfo sendInfo;
        com.common.gmacs.parse.message.Message.MessageUserInfo receiveInfo;
        // isSender picks the direction. When true, the logged-in user is the sender and the peer
        // is the receiver; when false, they swap. For example, isSender false with fansUid "m1"
        // stores "m1" as the sender.
        if (isSender) {
            sendInfo = IMSDKHelper.createLoginUserInfo(); //创建一个自己的用户信息
            receiveInfo = IMSDKHelper.createMessageUserInfo(fansUid, fansSource, 2, "");
        } else {
            receiveInfo = IMSDKHelper.createLoginUserInfo(); //创建一个自己的用户信息
            sendInfo = IMSDKHelper.createMessageUserInfo(fansUid, fansSource, 2, "");
        }
        // After insertion, the shared insert listener is notified first, then the optional caller
        // callback with the same id, sourceId and message.
        MessageManager.getInstance().insertLocalMessage(2, sendInfo, receiveInfo, "", msg, isHidden, true, isRead,
                new MessageManager.InsertLocalMessageCb() {

                    @Override
                    public void onInsertLocalMessage(int id, String sourceId,
                                                     com.common.gmacs.parse.message.Message message) {
                        IMSDKHelper.getInsertLocalMessageListener().onInsertLocalMessage(id, sourceId, message);
                        if (insertLocalMessageCb != null) {
                            insertLocalMessageCb.onInsertLocalMessage(id, sourceId, message);
                        }
                    }
                });
    }

    /**
     * 构造文本消息，并付于gmacs可序列化的唯一标识id
     * 插入到database中。
     * <p/>
     * 解耦类，直聘相关
     *
     * @param txt
     * @param fansEb
     * @param fansSource
     * @param isSender
     */
    public static void insertLocalTextMessageWithEb(String txt, final String fansEb, final int fansSource, final boolean isSender) {
        if (checkIsNotLogin()) {
            return;
        }
        IMTextMsg textMsg = new IMTextMsg();
        textMsg.mMsg = txt;
        // The text is wrapped in an IMTextMsg and inserted through the EB path with the default
        // flags.
        insertLocalMessageWithEb(textMsg, fansEb, fansSource, isSender);
    }

    /**
     * 构造消息，并付于gmacs可序列化的唯一标识id
     * 插入到database中。
     * <p/>
     * 解耦类，直聘相关
     *
     * @param msg
     * @param fansEb
     * @param fansSource
     * @param isSender
     */
    public static void insertLocalMessageWithEb(IMMessage msg, String fansEb, int fansSource, boolean isSender) {
        if (checkIsNotLogin()) {
            return;
        }
        insertLocalMessageWithEb(msg, fansEb, fansSource, isSender, false, true);
    }

    /**
     * 构造消息，并付于gmacs可序列化的唯一标识id
     * 插入到database中。
     * <p/>
     * 解耦类，直聘相关
     *
     * @param msg
     * @param fansEb
     * @param fansSource
     * @param isSender
     * @param isHidden
     * @param isRead
     */
    public static void insertLocalMessageWithEb(final IMMessage msg, final String fansEb, final int fansSource, final boolean isSender, final boolean isHidden, final boolean isRead) {
        if (checkIsNotLogin()) {
            return;
        }
        // Maps the EB to an MB, then inserts through the MB overload with the given flags. An
        // unresolved EB means nothing is inserted.
        EbmbMappingTask.requestSingleMapping(fansEb, 2)
                .subscribe(new SimpleSubscriber<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> smap) {
                        String mb = smap.get(fansEb);
                        if (!IMUtils.isUidEmpty(mb)) {
                            insertLocalMessage(msg, mb, fansSource, isSender, isHidden, isRead);
                        }
                    }
                });
    }

    /**
     * 清除与某人会话的未读标识
     *
     * @param id
     * @param userSource
     */
    public static void clearUnreadIdent(String id, int userSource) {
        if (checkIsNotLogin()) {
            return;
        }
        // Delegates to IMSDKHelper.ackMsgShow with the peer id and source.
        IMSDKHelper.ackMsgShow(id, userSource);
    }

    /**
     * 删除与某人聊天的最近会话通过 friendId
     *
     * @param friendId
     */
    public static void deleteTalkByFriendId(String friendId, int userSource) {
        if (checkIsNotLogin()) {
            return;
        }
        // Runs the delete on the io scheduler. For each Integer it emits, the recent talks are
        // read again and posted on RxBus as an "im_talk_change" SimpleEvent. The final subscriber
        // does nothing further with the result.
        Observable.create(IMSDKHelper.getOnSubscribeWhenTalkDeleted(friendId, userSource))
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Integer, Observable<List<Talk>>>() {
                    @Override
                    public Observable<List<Talk>> call(Integer integer) {
                        return ChatHelper.getRecentTalks();
                    }
                }).doOnNext(new Action1<List<Talk>>() {
            @Override
            public void call(List<Talk> talks) {
                SimpleEvent<List<Talk>> event = new SimpleEvent<List<Talk>>("im_talk_change", talks);
                RxBus.getInstance().postEvent(event);
            }
        }).subscribe(new SimpleSubscriber<List<Talk>>());
    }

    /**
     * 保存imtoken
     *
     * @param token
     */
    public static void saveIMToken(String token) {
        // Stores the token through IMSDKHelper, where doLoginAction checks for it before asking
        // for a new one.
        IMSDKHelper.saveIMToken(token);
    }

    /**
     * 尝试做一些动作，所有IM动作都判断是否已经登陆
     * 未登录返回true；
     *
     * @return
     */
    private static boolean checkIsNotLogin() {
        // Returns true, and logs, when isLogin is false. Callers use true to bail out early.
        boolean flag = false;
        if (!isLogin) {
            IMUtils.log("[ChatHelper.checkIsNotLogin]is Login is false");
            flag = true;
        }
        return flag;
    }

    /**
     * 判断UID是否有效
     *
     * @return 有效时为真
     */
    private static boolean checkUid() {
        return User.getInstance().getUid() > 0;
    }

    /**
     * 不能关闭的数据加载时请调用setBusy
     *
     * @param isBusy 正在加载时 true
     */
    private static void setBusy(Context context, boolean isBusy) {
        // Only BaseActivity contexts show the busy state; any other context, including null, is
        // ignored.
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).setOnBusy(isBusy, false);
        }
    }

    /**
     * If the page is a ChatActivity, the busy state is shown while GetIMCallAva checks the
     * friend's MB. On success, the busy state is cleared and the video activity opens with the
     * friend's source, MB, name and icon. On an ErrorResult, its message is shown, and code 0
     * additionally traces and inserts a video interview tip into the chat. Any other error shows
     * the page's generic error message.
     */
    public static void openVideoOnChatPage(final ChatPage chatPage, final FriendInfo friendInfo) {
        ChatActivity tempActivity = null;
        if (chatPage instanceof ChatActivity) {
            tempActivity = (ChatActivity) chatPage;
            tempActivity.setOnBusy(true, false);
        }
        // A final copy is needed so the anonymous subscriber can capture it; it stays null for
        // pages that are not ChatActivity.
        final ChatActivity chatActivity = tempActivity;
        new GetIMCallAva(friendInfo.getFriendMB()).exeForObservable().subscribe(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (chatActivity != null) {
                    chatActivity.setOnBusy(false);
                }
                IMSDKHelper.openVideoActivity(friendInfo.getSource(), friendInfo.getFriendMB(), friendInfo.getFriendName(), friendInfo.getFriendIcon());
            }

            @Override
            public void onError(Throwable e) {
                if (chatActivity != null) {
                    chatActivity.setOnBusy(false);
                }
                if (e instanceof ErrorResult) {
                    ErrorResult er = (ErrorResult) e;
                    chatPage.showMsg(er.getMsg(), 3);
                    // Only code 0 triggers the tip insertion; other ErrorResult codes just show
                    // their message.
                    if (er.getCode() == 0) {
                        //视频面试上限
                        Logger.trace("video_interview_up_limit_show");
                        VideoInterViewTipUtil.insertVideoInterviewTip(friendInfo.getSource(), friendInfo.getFriendMB());
                    }
                } else {
                    chatPage.showErrormsg();
                }
            }
        });
    }

    public static void resetRequestCountWhenTokenInvalid() {
        // Delegates to IMSDKHelper.
        IMSDKHelper.resetRequestCountWhenTokenInvalid();
    }

    /**
     * 检查会话的用户mb是否合法
     * 合法：返回真
     *
     * @param mb 会话的用户mb
     * @return 通过校验为真
     */
    public static boolean doCheckTalkMB(String mb) {
        // An MB is accepted only when it is non-empty and does not start with "EP". For example,
        // "EP123" is rejected and traced with the MB as a parameter, "123" is accepted, and null
        // or "" is rejected without a trace.
        boolean checkNG = false;
        if (!TextUtils.isEmpty(mb)) {
            if (mb.startsWith("EP")) {
                Logger.trace("zcm_im_do_delete_invalid_mb_action", "", "mb", mb);
            } else {
                checkNG = true;
            }
        }
        return checkNG;
    }

    /**
     * Private checked exception that carries only a message string.
     */
    private static class ChatErrorException extends Exception {

        public ChatErrorException(String msg) {
            super(msg);
        }
    }

}
