/*
 * Bridges the app to the IM SDK: static listeners turn SDK callbacks into converted app messages
 * and post them on RxBus under named events. These callbacks cover connection state, incoming
 * messages, send and local-insert results, and talk-list changes. The connect listener drives the
 * rest: when the connection goes online it registers the talk-list, receive and call-command
 * listeners through buildListenerNet, when it goes offline it removes them, and on a kick-off it
 * warns the user. This class never attaches the send, insert and connect listeners itself; they
 * are only handed out through getters for whoever configures the SDK. The IM token lives in shared
 * preferences under a key ending in the current user's uid, so token calls need a logged-in User.
 */
package com.dortefen.bangjob.common.im.imsdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.msg.ChannelMsgParser;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMCallMsg;
import com.common.gmacs.parse.captcha.Captcha;
import com.common.gmacs.parse.command.CallCommand;
import com.common.gmacs.parse.contact.GmacsUser;
import com.common.gmacs.parse.message.GmacsUserInfo;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.im.ChatHelper;
import com.dortefen.bangjob.common.im.conf.busbeh.BusinessBehaviorProxy;
import com.dortefen.bangjob.common.im.conf.manager.MsgToVMsgConverterManager;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.msg.error.IMErrorMessage;
import com.dortefen.bangjob.common.im.msg.nsysmsg.ZCMSystemMessageVo;
import com.dortefen.bangjob.common.im.msg.sysmsg.SystemMessage;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.nlogin.view.KickOutDialog;
import com.dortefen.bangjob.common.nlogin.view.LoginProxyActivity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.MultiEvent;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.common.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.wbpush.Push;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public final class IMSDKHelper {

	/**
	 * Threshold in seconds compared against a video call's duration in videoMessagePoint.
	 */
	public static final int VIDEO_INTERVIEW_TIME = 120;

	/**
	 * Caps automatic re-logins from connectionTokenInvalid: with 3, the counter values 0, 1 and 2
	 * pass the check, so three logins run before resetRequestCountWhenTokenInvalid is needed.
	 */
	private static final int MAX_REQUEST_COUNT_WHEN_TOKEN_INVVALID = 3;

	/**
	 * Talk types passed to getRecentTalks; only normal talks are requested, so other talk types
	 * never reach the im_talk_change event.
	 */
	private static final int[] MSG_TYPE_LIST = { Gmacs.TalkType.TALKTYPE_NORMAL.getValue() };

	/**
	 * Created lazily by checkCompositeSubscriptionIsNull and nulled on teardown, so later
	 * subscriptions go into a fresh set. An already unsubscribed CompositeSubscription would
	 * unsubscribe anything added to it at once.
	 */
	private static CompositeSubscription mCompositeSubscription = null;

	/**
	 * 这个函数只能在登录之后调用
	 * @return 用户信息
	 */
	public static GmacsUserInfo createGmacsUserInfo() {
		// Filled from the app's User singleton, so it must run after login; the uid becomes a
		// string by concatenation, e.g. uid 42 gives "42".
		GmacsUserInfo userInfo = new GmacsUserInfo();
		User user = User.getInstance();
		userInfo.avatar = user.getUserHead();
		userInfo.userName = user.getUserName();
		userInfo.userId = "" + user.getUid();
		userInfo.userSource = IMUtils.getCurrentSource();
		return userInfo;
	}

	/**
	 * 创建登录用户信息
	 */
	public static Message.MessageUserInfo createLoginUserInfo() {
		Message.MessageUserInfo messageUserInfo = new Message.MessageUserInfo();
		// Reads identity from the SDK's own current user rather than the app User, so it reflects
		// whoever the SDK is logged in as.
		messageUserInfo.mUserId = GmacsUser.getInstance().getUserId();
		messageUserInfo.mUserSource = GmacsUser.getInstance().getSource();
		messageUserInfo.mDeviceId = GmacsUser.getInstance().getDeviceId();
		return messageUserInfo;
	}
	
	/**
	 * 创建一个用户信息
	 */
	public static Message.MessageUserInfo createMessageUserInfo(String userId, int userSource, int clientType, String deviceId) {
		Message.MessageUserInfo messageUserInfo = new Message.MessageUserInfo();
		messageUserInfo.mUserId = userId;
		messageUserInfo.mUserSource = userSource;
		messageUserInfo.mDeviceId = deviceId;
		return messageUserInfo;
	}

	/**
	 * Requests the normal talk list first, so subscribers get an im_talk_change event. It then
	 * starts the call helper with the stored IM token.
	 */
	public static void initAfterLogin(){
		syncRecentTalks();
		initWRTCManager();
	}
	
	/*-----------------注册所有的监听：红点变化，消息接收---------------*/
	
	public static void buildListenerNet() {
		// Runs on each transition to online; destoryListenerNet is the matching teardown run on
		// offline.
		RecentTalkManager.getInstance().registerTalkListChangeListener(mPrivateTalkChangeListener);
		MessageManager.getInstance().regReceiveMsgListener(mPrivateRecvMsgListener);
		WRTCHelper.getInstance().registerOnReceivedCommandListener();
	}

	private static void checkCompositeSubscriptionIsNull(){
		// Builds the holder only when absent, so Rx subscriptions added after a teardown land in a
		// new, active set.
		if(mCompositeSubscription == null){
			mCompositeSubscription = new CompositeSubscription();
		}
	}
	/*-----------------取消所有的监听：红点变化，消息接收---------------*/
	
	public static void destoryListenerNet() {
		// Mirror of buildListenerNet. It also unsubscribes and drops the Rx subscription holder.
		RecentTalkManager.getInstance().unRegisterTalkListChangeListener(mPrivateTalkChangeListener);
		MessageManager.getInstance().unregReceiveMsgListener(mPrivateRecvMsgListener);

		unregisterAllRxListener();
		WRTCHelper.getInstance().unRegisterOnReceivedCommandListener();
	}

	private static void unregisterAllRxListener(){
		if(mCompositeSubscription != null){
			// Unsubscribes only a still-active holder, then nulls the field so the next check
			// builds a new one.
			if(!mCompositeSubscription.isUnsubscribed()) {
				mCompositeSubscription.unsubscribe();
			}
			mCompositeSubscription = null;
		}
	}
	
	
	

	/*************************************************************************************************************/
	/** 内部实现业务监听 **/
	/**********************************************/

	private static RecentTalkManager.TalkChangeListener mPrivateTalkChangeListener = new RecentTalkManager.TalkChangeListener() {
		// 当会话列表发生变化时，这个回调将被通知，然后重新获取最新的会话列表
		@Override
		public void onTalkListChanged(List<Talk> list) {
			IMUtils.log("[IMSDKHelper]onTalkListChanged");
			// The list passed in is ignored; talks are re-queried with the normal-type filter and
			// published from the shared callback below.
			getRecentTalks(mPrivateGetRecentTalksCallBackWhenTalkListChanged);
		}
	};

	/**
	 * Shared by talk-list changes and syncRecentTalks. On errorCode 0 it posts the talks as
	 * im_talk_change; on any error nothing is posted, so subscribers keep their previous list.
	 */
	private static RecentTalkManager.GetTalkByMsgTypeCb mPrivateGetRecentTalksCallBackWhenTalkListChanged = new RecentTalkManager.GetTalkByMsgTypeCb() {

		@Override
		public void done(int errorCode, String errorMessage, List<Talk> talks, int totalUnreadCount) {
			IMUtils.log("[IMSDKHelper]mPrivateGetRecentTalksCallBackWhenTalkListChanged errorCode : " + errorCode);
			IMUtils.log("[IMSDKHelper]mPrivateGetRecentTalksCallBackWhenTalkListChanged errorMessage : " + errorMessage);
			IMUtils.log("[IMSDKHelper]mPrivateGetRecentTalksCallBackWhenTalkListChanged talks : " + talks);

				if (errorCode == 0) {
					// 通知会话列表变化
					SimpleEvent<List<Talk>> simpleEvent =
							new SimpleEvent<List<Talk>>("im_talk_change", talks);
					RxBus.getInstance().postEvent(simpleEvent);
				}
		}
	};

	/**
	 * Counts re-logins after token failures. getAndIncrement returns the old value, so the count
	 * keeps rising past the limit but only the first three failures trigger a login until it is
	 * reset.
	 */
	private static AtomicInteger countRequestWhenTokenInvvalid = new AtomicInteger(0);

	private static ClientManager.ConnectListener mPrivateConnectListener = new ClientManager.ConnectListener() {
		@Override
		public void connectionTokenInvalid(String disCodes) {
			// imtoken过期或者失效，需要重新获取
			IMUtils.log("[IMSDKHelper]connectionTokenInvalid s ：" + disCodes);
			// The stale token is cleared before any re-login, so hasIMToken reports false until a
			// new token is saved.
			clearIMToken();
			// With a limit of 3, failures see 0, 1 and 2 and log in again; the fourth sees 3 and
			// only clears the token.
			if (countRequestWhenTokenInvvalid.getAndIncrement() < MAX_REQUEST_COUNT_WHEN_TOKEN_INVVALID) {
				ChatHelper.doLoginAction();
			}
		}
		
		@Override
		public void connectStatusChanged(int status) {
            // Traces the network info and the raw status code on every change, including codes not
            // handled below.
            Logger.trace("zcm_im_offline_info",AndroidUtil.getNetInfo().toString(),"imstatus",status+"");
			// 连接状态：0 离线，3 在线，4 被踢下线
			if (status == 3) {
						// 状态要拿到全局用，不只是在聊天页面用到
					IMUtils.log("[IMSDKHelper]connectStatusChanged status = online");
					// The online flag is kept on the User singleton so screens outside the chat
					// can read it.
					User.getInstance().setOnline(true);
					buildListenerNet();
			} else if (status == 4) {
				IMUtils.log("[IMSDKHelper]connectStatusChanged status = KICK_OFF");
				// Kick-off neither resets the online flag nor removes listeners here; only status
				// 0 does that.
				doKickout();
			} else if (status == 0) {
				IMUtils.log("[IMSDKHelper]connectStatusChanged status = offline");
				User.getInstance().setOnline(false);
				destoryListenerNet();
			}
		}
	};
	
	// 业务接收消息的监听
	private static MessageManager.ReceiveMsgListener mPrivateRecvMsgListener = new MessageManager.ReceiveMsgListener() {
		@Override
		public void msgReceived(Message message) {
			IMUtils.log("[IMSDKHelper]msgRecved 收到消息 message ："+ message);

			// Runs on every raw message before conversion, so it also sees messages the converter
			// drops.
			IMUtils.getReferInvitationToSava(message);

			// A null conversion result means the message is neither handled nor broadcast.
			com.dortefen.bangjob.common.im.impl.Message baseMessage = MsgToVMsgConverterManager.INSTANCE.converter(message);
			// The two system message types handle themselves through doDispose and are not posted.
			// Every other type is posted as im_receive_message.
			if (baseMessage != null) {
				// 实时反馈系统消息处理
				if (baseMessage instanceof SystemMessage) {
					((SystemMessage) baseMessage).doDispose();
				} else if(baseMessage instanceof  ZCMSystemMessageVo){
					((ZCMSystemMessageVo) baseMessage).doDispose();
				} else {
					SimpleEvent<com.dortefen.bangjob.common.im.impl.Message> simpleEvent =
							new SimpleEvent<>("im_receive_message", baseMessage);
					RxBus.getInstance().postEvent(simpleEvent);
					// Only messages from others are traced, keyed by sender id.
					if(!baseMessage.isSelfSendMsg()) {
						Logger.trace("zcm_im_crate_receive", "", "senderid", baseMessage.getFromuid() + "");
					}
				}
			}
		}
	}; 

	// 业务消息发送的监听
	private static MessageManager.SendIMMsgListener mPrivateSendIMsgListener = new MessageManager.SendIMMsgListener() {

		// Nothing happens before save; events are posted only after save and on the send result.
		@Override
		public void onPreSaveMessage(Message message) {
		}

		// message 成功后，的发送的消息体
		@Override
		public void onAfterSaveMessage(Message message, int errorCode, String errorMsg) {
			IMUtils.log("[IMSDKHelper]onAfterSaveMessage 发送消息 message ："+ message);
			// Only a successfully saved message is converted and posted as im_send_message;
			// failures post nothing here.
			if (errorCode == 0) {
				com.dortefen.bangjob.common.im.impl.Message baseMessage = MsgToVMsgConverterManager.INSTANCE.converter(message);
				if (baseMessage != null) {
					SimpleEvent<com.dortefen.bangjob.common.im.impl.Message> simpleEvent =
							new SimpleEvent<>("im_send_message", baseMessage);
					RxBus.getInstance().postEvent(simpleEvent);
				}
			}
		}

		// 传进来的消息体，是发送之后的消息体
		@Override
		public void onSendMessageResult(Message message, int errorCode, String errorMsg) {
			
			IMUtils.log("[IMSDKHelper]onSendMessageResult 发送消息 message ："+ message);

			// 发送结果通知出去，用于更新消息列表界面
			HashMap<String, Object> map = new HashMap<>();
			map.put("message", message);
			map.put("errorCode", errorCode);
			map.put("errorMessage", errorMsg);
			
			MultiEvent multiEvent = new MultiEvent("im_send_message_result_call_back", map);
			
			RxBus.getInstance().postEvent(multiEvent);

			if (errorCode == 0) {
				// On success the receiver id is traced. If it equals TaskManager.im_uid, that
				// pending value is cleared, so it applies to one send only.
				String callback = message.mReceiverInfo.mUserId;
				Logger.trace("zcm_im_crate_send", "", "cratedata", callback+"$common");
				if(callback.equals(TaskManager.im_uid)){
					TaskManager.im_uid = null;
				}
			}
		}
	};

	// 本地消息插入处理
	private static MessageManager.InsertLocalMessageCb mPrivateInsertLocalMessageListener = new MessageManager.InsertLocalMessageCb() {
		@Override
		public void onInsertLocalMessage(int errorCode, String errorMsg, Message message) {
			IMUtils.log("[IMSDKHelper]onInsertLocalMessage 插入local消息 message ："+ message);
			if (errorCode == 0) {
				com.dortefen.bangjob.common.im.impl.Message baseMessage = MsgToVMsgConverterManager.INSTANCE.converter(message);
				// Call records are traced before the event is posted; videoMessagePoint returns
				// early for any content that is not a call.
				if (baseMessage != null) {

					// 发送指标
					videoMessagePoint(message,baseMessage);

					SimpleEvent<com.dortefen.bangjob.common.im.impl.Message> simpleEvent =
							new SimpleEvent<>("im_insert_local_message", baseMessage);
					RxBus.getInstance().postEvent(simpleEvent);
				}
			}
		}
	};

	/*************************************************************************************************************/

	public static ClientManager.ConnectListener getConnectListener() {
		// Handed to the code that connects the SDK; this class never registers it itself.
		return mPrivateConnectListener;
	}

	public static MessageManager.SendIMMsgListener getSendImsgListener() {
		return mPrivateSendIMsgListener;
	}

	public static MessageManager.InsertLocalMessageCb getInsertLocalMessageListener() {
		return mPrivateInsertLocalMessageListener;
	}
	/*************************************************************************************************************/
	
	
	
	/**----------------------亦是内部使用----------------
	 * **/
	public static synchronized void getRecentTalks(RecentTalkManager.GetTalkByMsgTypeCb callback) {
		// Synchronized on the class, which only serialises issuing the async request, not the
		// delivery of its callback.
		IMUtils.log("[IMSDKHelper]getRecentTalks");
		RecentTalkManager.getInstance().getTalkByMsgTypeAsync(MSG_TYPE_LIST, callback);
	}

	/**同步会话列表**/
	private static void syncRecentTalks() {
		IMUtils.log("[IMSDKHelper]syncRecentTalks");
		getRecentTalks(mPrivateGetRecentTalksCallBackWhenTalkListChanged);
	}
	
	/**--------------------------------------*/

	public interface CaptchaCallBack
			extends ClientManager.UpdateCaptchaCb, ClientManager.CallBack, ClientManager.GetCaptchaCb {
	}
	
	// 回调置于主线程中执行
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	/** 获取验证码，回调在主线程 **/
	public static void getCaptcha(final CaptchaCallBack captchaCallBack) {
		// The SDK result is re-posted through mainHandler, so captchaCallBack runs on the main
		// thread where UI code can show the captcha.
		ClientManager.getInstance().getCaptcha(new ClientManager.GetCaptchaCb() {

			@Override
			public void onGetCaptcha(final int errorCode, final String errorMessage, final Captcha captcha) {
				
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						captchaCallBack.onGetCaptcha(errorCode, errorMessage,captcha );
					}
				});
				
				
			}
		});
	}

	/** 更新验证码 **/
	public static void updateCaptcha(final CaptchaCallBack captchaCallBack) {
		
		// Same main-thread relay as getCaptcha, used to fetch a fresh captcha image.
		ClientManager.getInstance().updateCaptcha(new ClientManager.UpdateCaptchaCb() {
			
			@Override
			public void onUpdateCaptcha(final int errorCode, final String errorMessage, final Captcha captcha) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						captchaCallBack.onUpdateCaptcha(errorCode, errorMessage,captcha );
					}
				});
			}
		});
	}

	/** 校验验证码 **/
	public static void validateCaptcha(String responseId, String captchaContent,final CaptchaCallBack captchaCallBack) {
		// The pass/fail result of the check is relayed to captchaCallBack.done on the main thread.
		ClientManager.getInstance().validateCaptcha(responseId, captchaContent, new ClientManager.CallBack() {
			@Override
			public void done(final int errorCode, final String errorMessage) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						captchaCallBack.done(errorCode, errorMessage);
					}
				});
				
			}
		});
	}
	/*************************************************************************************************************/

	/** 被踢下线处理 **/
	private static void doKickout() {
		// When the app is in the background or no activity is showing, a notification opening
		// LoginProxyActivity is posted. The kick-out dialog is shown in every case, with whatever
		// activity was current.
		Activity topActivity = BaseActivity.getCurShowActivity();
		if (!isAppOnForeground() || topActivity == null) {
			NotificationManager mNotification =
					(NotificationManager) App.getApp().getSystemService(App.getApp().NOTIFICATION_SERVICE);
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(App.getApp());
			mBuilder.setContentTitle("安全提示")
					.setContentText("您的账号已在其他地方登陆")//设置内容
					.setContentIntent(getDefaultIntent(PendingIntent.FLAG_UPDATE_CURRENT))
					.setTicker("招才猫账号安全提示")//第一次到达提示
					.setWhen(System.currentTimeMillis())
					.setDefaults(Notification.DEFAULT_VIBRATE)
					.setLargeIcon(AndroidUtil.getLargeNotificationIcon())
					.setSmallIcon(AndroidUtil.getSmallNotificationIcon());
			Notification notification = mBuilder.build();
			// Assigning flags replaces any flags the builder set, leaving only auto-cancel, so a
			// tap dismisses the notification.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			// A fixed id of 1 makes a repeated kick-off replace the earlier notification instead
			// of stacking.
			mNotification.notify(1, notification);
		}
		KickOutDialog.INSTANCE.show(topActivity);
	}

	//设置点击通知跳转的Intent
	private static PendingIntent getDefaultIntent(int flags) {
		// FLAG_UPDATE_CURRENT with request code 0 reuses any matching pending intent and updates
		// it rather than creating another.
		PendingIntent pendingIntent = PendingIntent.getActivity(App.getApp(), 0,
				new Intent(App.getApp(), LoginProxyActivity.class), flags);
		return pendingIntent;
	}

	private static boolean isAppOnForeground() {
		ActivityManager mActivityManager = (ActivityManager)App.getApp().getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is inspected; the app counts as foreground when that task's top
		// activity belongs to this package.
		List<ActivityManager.RunningTaskInfo> tasksInfo = mActivityManager.getRunningTasks(1);
		if (tasksInfo.size() > 0) {
			if (App.getApp().getPackageName().equals(tasksInfo.get(0).topActivity.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	/**音视频发送全部点**/
	private static void videoMessagePoint(Message message, com.dortefen.bangjob.common.im.impl.Message baseMessage){
		com.common.gmacs.msg.IMMessage imMessage = message.getMsgContent();
		if (imMessage == null) {
			return;
		}

		IMCallMsg imCallMsg = null;
		if (imMessage instanceof IMCallMsg) {
			imCallMsg = (IMCallMsg) imMessage;
		}

		if (imCallMsg == null) {
			return;
		}

		// Self-sent calls are counted for final states 0 to 3 (cancel, refuse, no answer,
		// success). Received calls count only 0 to 2, so success is never traced for the receiver.
		if (baseMessage.isSelfSendMsg()) {

			// callType 1 is traced with type "1" and its duration under the voice-call-time event;
			// callType 2 uses type "0" and the video-call-time event. For example, a self-sent
			// callType 2 with finalState 3 and 90 seconds traces success with type "0" and a video
			// time of 90.
			if (1 == imCallMsg.callType) {
				switch (imCallMsg.finalState) {
					case 0:
						IMUtils.trace("bjob_chat_start_cancel_sum", "", "type", "1");
						break;
					case 1:
						IMUtils.trace("bjob_chat_start_refused_sum", "", "type", "1");
						break;
					case 2:
						IMUtils.trace("bjob_chat_noanswer_sum", "", "type", "1");
						break;
					case 3:
						IMUtils.trace("bjob_chat_start_success_sum", "", "type", "1");
						break;
					default:
						break;
				}
				// Duration is traced only when positive, so zero-length calls add no time entry.
				if (imCallMsg.durationInSeconds > 0) {
					IMUtils.trace("bjob_chat_voice_call_time", "", "time", "" + imCallMsg.durationInSeconds);
				}
			} else if (2 == imCallMsg.callType) {
				switch (imCallMsg.finalState) {
					case 0:
						IMUtils.trace("bjob_chat_start_cancel_sum", "", "type", "0");
						break;
					case 1:
						IMUtils.trace("bjob_chat_start_refused_sum", "", "type", "0");
						break;
					case 2:
						IMUtils.trace("bjob_chat_noanswer_sum", "", "type", "0");
						break;
					case 3:
						IMUtils.trace("bjob_chat_start_success_sum", "", "type", "0");
						break;
					default:
						break;
				}
				if (imCallMsg.durationInSeconds > 0) {
					IMUtils.trace("bjob_chat_video_call_time", "", "time", "" + imCallMsg.durationInSeconds);
				}
				if (imCallMsg.durationInSeconds > VIDEO_INTERVIEW_TIME && imCallMsg.durationInSeconds != 0) {
				}
			}
		} else {   //接收消息
			// Received calls use the receive-side cancel and refuse events but share the no-answer
			// event with sent calls.
			if (1 == imCallMsg.callType) {
				switch (imCallMsg.finalState) {
					case 0:
						IMUtils.trace("bjob_chat_receive_cancel_sum", "", "type", "1");
						break;
					case 1:
						IMUtils.trace("bjob_chat_receive_refused_sum", "", "type", "1");
						break;
					case 2:
						IMUtils.trace("bjob_chat_noanswer_sum", "", "type", "1");
						break;
					default:
						break;
				}
			} else if (2 == imCallMsg.callType) {
				switch (imCallMsg.finalState) {
					case 0:
						IMUtils.trace("bjob_chat_receive_cancel_sum", "", "type", "0");
						break;
					case 1:
						IMUtils.trace("bjob_chat_receive_refused_sum", "", "type", "0");
						break;
					case 2:
						IMUtils.trace("bjob_chat_noanswer_sum", "", "type", "0");
						break;
					default:
						break;
				}
			}
		}
	}
	/**删除一个会话，返回观察者；向外部提供删除会话 **/
	public static Observable.OnSubscribe<Integer> getOnSubscribeWhenTalkDeleted(final String friendUniId, final int friendSource) {
		// Deferred: nothing is deleted until an Observable built from this is subscribed, and each
		// subscription issues its own delete request.
		return new Observable.OnSubscribe<Integer>() {

			@Override
			public void call(final Subscriber<? super Integer> subscriber) {
				ClientManager.CallBack callBack = new ClientManager.CallBack() {
					@Override
					public void done(int errorCode, String errorMessage) {
						// A subscriber that has already unsubscribed gets no signal at all.
						if (!subscriber.isUnsubscribed()) {
							// Failure completes without emitting, so callers see an empty stream
							// rather than an error. Success emits 1 and then completes.
							if (errorCode != 0) {
								subscriber.onCompleted();
							} else {
								// 删除成功
								subscriber.onNext(1);
								subscriber.onCompleted();
							}
						}
					}
				};
				RecentTalkManager.getInstance().deleteTalkByIdAsync("" + friendUniId, friendSource, callBack);
			}
		};
	}
	
	public static void saveIMToken(String token){
		IMUtils.log("[IMSDKHelper]saveIMToken");
		// For uid 1001 the key is key_im_sdk_imtoken_sp_1001, so each user's token is stored
		// separately and switching user reads a different entry.
		SharedPreferencesUtil.getInstance().setString("key_im_sdk_imtoken_sp_" + User.getInstance().getUid(), token);
	}
	
	//清除token
	public static void clearIMToken(){
		IMUtils.log("[IMSDKHelper]clearIMToken");
		SharedPreferencesUtil.getInstance().clearItem("key_im_sdk_imtoken_sp_" + User.getInstance().getUid());
	}
	
	//判断是否存在token，此token非校验用token，为im
	public static boolean hasIMToken(){
		// Requires both the key and a non-empty value: a key stored with an empty string still
		// yields false.
		boolean result = SharedPreferencesUtil.getInstance().isContainKey("key_im_sdk_imtoken_sp_" + User.getInstance().getUid());
		if(result){
			String token = getIMToken();
			if(TextUtils.isEmpty(token)){
				result = false;
			}else{
				result = true;
			}
		}
		IMUtils.log("[IMSDKHelper]hasIMToken " + result);
		return result;
	}
	
	//获取imtoken
	public static String getIMToken(){
		IMUtils.log("[IMSDKHelper]getIMToken");
		return SharedPreferencesUtil.getInstance().getString("key_im_sdk_imtoken_sp_" + User.getInstance().getUid());
	}

	public static void initIMMessageParser(){
		// Each channel message type string is looked up in imMessageMap; registered classes are
		// built by reflection, which needs an accessible no-argument constructor.
		ChannelMsgParser.getInstance().init(new ChannelMsgParser.IMMessageParser() {
			@Override
			public IMMessage parseImMessage(String msg) {
				Class<? extends IMMessage> clz = imMessageMap.get(msg);
				// An unknown type, or a reflective construction that fails, falls back to
				// IMErrorMessage, so the parser returns an object rather than null.
				if (clz == null) {
					return new IMErrorMessage();
				} else {
					try {
						return clz.newInstance();
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
				return new IMErrorMessage();
			}
		});
	}
	/**
	 * If the current source cannot be read, the call helper is left uninitialised and no error
	 * reaches the caller.
	 */
	private static void initWRTCManager(){
		int curSource;
		try {
			curSource = IMUtils.getCurrentSource();
		} catch (Exception e) {
			return;
		}
		WRTCHelper.getInstance().init("YOUR_WRTC_APP_ID","app_cat",getIMToken(),"" + User.getInstance().getUid(),
				curSource, AndroidUtil.getDeviceId(App.getApp()),App.getApp());
	}
	
	/**
	 * Maps a message type string to the IMMessage class built for it; filled through
	 * registerIMMessage before parsing.
	 */
	private static Map<String,Class<? extends IMMessage>> imMessageMap = new HashMap<String, Class<? extends IMMessage>>();
	public static void registerIMMessage(String method,Class<? extends IMMessage> clz){
		// The first registration for a type wins; later ones with the same key are ignored.
		if (!imMessageMap.containsKey(method)){
			imMessageMap.put(method,clz);
		}
	}

	public static void ackMsgShow(String friendId, int friendSource){
		// Forwards the acknowledgement of a shown talk to the SDK, identified by friend id and
		// source.
		RecentTalkManager.getInstance().ackTalkShow(friendId, friendSource);
	}

	public static void bindPush() {
		BusinessBehaviorProxy.getInstance().bindPush();
	}

	public static void unBindPush() {
		try {
			// Overwrites the push user and alias bindings with empty values; any exception is only
			// printed, so the caller continues.
			Push.getInstance().binderUserID("","");
			Push.getInstance().binderAlias("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void openVideoActivity(int AudioOrVideo,String userId,String userName,String userHeader){
		// Builds an initiator command with AudioOrVideo passed through unchanged and an empty
		// final argument, then hands it to the call helper.
		CallCommand callCommand = CallCommand.getInitiatorCallCommand("video",userId,AudioOrVideo,userHeader,userName,"");
		WRTCHelper.getInstance().startCall(callCommand);
	}

	/**
	 * 重置token失效后重新申请imtoken的次数
	 */
	public static void resetRequestCountWhenTokenInvalid(){
		// Setting 0 lets connectionTokenInvalid attempt three more automatic logins.
		countRequestWhenTokenInvvalid.set(0);
	}

}
