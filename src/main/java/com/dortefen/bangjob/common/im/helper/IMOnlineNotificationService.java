/*
 * Application service that shows an in-app banner for incoming IM messages while the app is in the
 * foreground. init subscribes on the main thread to the im_receive_message bus event, and each
 * message then has to pass a chain of checks: it was not sent by the current user, the top
 * activity is active and has not opted out, the sender source is not 9999, the talk filter accepts
 * it, and it has an other-user entry. After that, an asynchronous talk lookup skips silenced talks
 * before showNotify builds the banner. Tapping the banner runs startChat, which builds a
 * FriendInfo and opens the chat. destory ends the bus subscription.
 */
package com.dortefen.bangjob.common.im.helper;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.easysnackbar.EasySnackBar;
import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.msg.AbstractMessage;
import com.dortefen.bangjob.common.im.refer.ImMsgFilterHelper;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoBean;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoPool;
import com.dortefen.bangjob.common.im.userinfo.IMUserPositionRepository;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.job.utils.JobHeadUtils;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.BaseService;
import com.dortefen.client.framework.docker.ServiceConfig;
import com.dortefen.client.framework.protoconfig.common.interfaces.OnlineNotificationHandler;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;

import rx.Subscription;

public class IMOnlineNotificationService extends BaseService<ServiceConfig> {


    /**
     * Holds the bus subscription from init until destory releases it.
     */
    private Subscription subscribe;

    @Override
    protected void init(ServiceConfig serviceConfig) {
        subscribe = RxBus.getInstance().toObservableOnMain(
                "im_receive_message")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        // Expects a SimpleEvent whose attachment is a UIMessage; any other event
                        // type or attachment would fail these casts.
                        SimpleEvent simpleEvent = (SimpleEvent) event;
                        UIMessage message = (UIMessage) simpleEvent.getAttachObj();
                        if (message != null && message instanceof AbstractMessage) {
                            // Messages from the logged-in user are skipped by comparing their
                            // sender uid with the current uid.
                            if (TextUtils.equals(UserHelper.getUid(), message.getFromuid())) {
                                return;
                            }
                            // The top activity is captured here and used later in the talk lookup
                            // callback to host the banner.
                            Activity activity = AppLike.topActivity;
                            if (!AndroidUtil.isActive(activity)) {
                                return;
                            }
                            // Activities that do not implement OnlineNotificationHandler always
                            // allow the banner; those that do can turn it off.
                            if (activity instanceof OnlineNotificationHandler) {
                                OnlineNotificationHandler handler = (OnlineNotificationHandler) activity;
                                //这个页面设置了不展示弹窗通知
                                if (!handler.isShowOnlineNotification()) {
                                    return;
                                }
                            }

                            Message sdkMessage = message.getOriMsg();
                            if(sdkMessage == null) return;
                            // Messages whose sender's user source is 9999 are skipped.
                            if (sdkMessage.mSenderInfo != null && sdkMessage.mSenderInfo.mUserSource == 9999) {
                                return;
                            }
                            //是否展示会话，当前不展示的会话不进行处理
                            boolean shouldShowTalk = ImMsgFilterHelper.shouldShowTalk(sdkMessage);
                            if (!shouldShowTalk) {
                                return;
                            }
                            Message.MessageUserInfo otherUserInfo = sdkMessage.getTalkOtherUserInfo();
                            if(otherUserInfo == null) {
                                return;
                            }
                            // The talk is looked up by the other user's id and source. A null talk
                            // still shows the banner; only a talk marked silent suppresses it.
                            RecentTalkManager.getInstance().getTalkByIdAsync(otherUserInfo.mUserId, otherUserInfo.mUserSource, new RecentTalkManager.GetTalkByIdCb() {
                                @Override
                                public void done(int resultCode, String errMsg, Talk talk) {
                                    if(talk != null && talk.mTalkOtherUserInfo!=null && talk.mTalkOtherUserInfo.isSilent){
                                        return;
                                    }
                                    showNotify(activity, (AbstractMessage) message);
                                }
                            });

                        }

                    }
                });
    }

    private void showNotify(final Activity activity, final AbstractMessage message) {
        if(message == null) return;
        // The banner view is inflated against the activity's decor view, which is also passed to
        // EasySnackBar.make as its root.
        View rootView = activity.getWindow().getDecorView();
        View view = EasySnackBar.convertToContentView(rootView, R.layout.im_online_notification);
                SimpleDraweeView icon = view.findViewById(R.id.job_workbench_icon);
                TextView name = view.findViewById(R.id.job_workbench_name);
                TextView workbenchPosition = view.findViewById(R.id.job_workbench_position);
                TextView content = view.findViewById(R.id.job_workbench_content);
                content.setText(message.getDescription());
                String mb = message.getFromuid();
                workbenchPosition.setText(IMUserPositionRepository.getPosition(mb));
                // The source comes from the SDK message's receiver info; when that is missing it
                // falls back to the SDK's current source.
                int source = -1;
                if(message.getOriMsg() != null && message.getOriMsg().mReceiverInfo != null) {
                    source = message.getOriMsg().mReceiverInfo.mUserSource;
                }
                if (source == -1) {
                    source = IMSDKMgr.getCurrentSource();
                }
                // The pool is looked up with the sender uid and this source. If there is no entry,
                // the name falls back to the message's sender name and the icon keeps whatever the
                // layout sets.
                IMUserInfoBean imUserInfoEntry = IMUserInfoPool.INSTANCE.getUserInfo(new IMUserToken(mb, source));
                if (imUserInfoEntry != null) {
                    name.setText(imUserInfoEntry.getName());
                    String iconUrl = imUserInfoEntry.getIcon();
                    if (StringUtils.isNotEmpty(iconUrl)) {
                        iconUrl = JobHeadUtils.getNewIconUrl(iconUrl, 3);
                        icon.setImageURI(Uri.parse(iconUrl));
                    } else {
                        icon.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.friend_img_list_head_baotu));
                    }
                } else {
                    name.setText(message.getFromname());
                }
                // A tap opens the chat and records a click trace; a show trace is recorded each
                // time the banner is shown.
                view.setOnClickListener(v -> {
                    startChat(activity, imUserInfoEntry, message);
                    ZCMTrace.trace(PageInfo.get(IMOnlineNotificationService.class), "zcm_im_online_push_click");
                });
                EasySnackBar.make(rootView, view, 0, true).show();
                ZCMTrace.trace(PageInfo.get(IMOnlineNotificationService.class), "zcm_im_online_push_show");
    }


    /**
     * 跳转聊天页
     */
    private void startChat(Activity activity, IMUserInfoBean userInfoEntry,AbstractMessage message) {
        if(message == null) return;
        FriendInfo.Builder builer = new FriendInfo.Builder();
        Message sdkMessage = message.getOriMsg();
        if(sdkMessage!=null) {
            // Source, refer and uid are read from the SDK message's other-user info. Any exception
            // is printed, and the builder keeps whatever was set before it was thrown.
            try {
                Message.MessageUserInfo otherUserInfo = sdkMessage.getTalkOtherUserInfo();
                builer.buildSource(otherUserInfo.mUserSource);
                if (sdkMessage.getRefer() != null) {
                    builer.buildRefer(sdkMessage.getRefer());
                }
                builer.buildUid(otherUserInfo.mUserId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A pool entry overrides the uid set above with its own uid and supplies the name and
        // avatar. Without one, the message's sender uid and name are used and no avatar is set.
        if (userInfoEntry != null) {
            builer.buildName(userInfoEntry.getName());
            builer.buildAvatar(userInfoEntry.getIcon());
            builer.buildUid(userInfoEntry.getUid());
        } else {
            String fromuid = message.getFromuid();
            String fromname = message.getFromname();
            builer.buildUid(fromuid);
            builer.buildName(fromname);
        }
        FriendInfo info = builer.create();
        // Unread count for the friend is cleared before the chat opens.
        OldMethods.clearUnread(info.getFriendMB(),4);
        IMChatHelper.openChat(activity, info);
    }



    @Override
    protected void destory() {
        if(subscribe!=null) {
            subscribe.unsubscribe();
        }
    }
}
