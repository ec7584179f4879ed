/*
 * Drives one chat screen between the signed-in user and a single friend UID, reporting every
 * result to the screen as a ProxyEntity through callback. Outgoing text, invitation, voice,
 * picture and post messages are first written to the local message table and echoed to the list,
 * then handed to the IM message logic, which moves them to status 3 on acknowledgement. Incoming
 * pushes arrive through NewNotify subscriptions that the constructor registers and destroy
 * removes. History is paged from the local database by getChatData and from the server by
 * getChatMsg. The two coordinate through getNewChatMsg, mIsRefresh, the attached adapter and the
 * static MsgGetOnlineNewRequest.DOWN_PAGE_SIZE.
 */
package com.dortefen.bangjob.common.proxy;

import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import com.bangbang.bean.BaseCallbackEntity;
import com.bangbang.bean.message.MsgGetOnlineNewRequest;
import com.bangbang.bean.message.MsgGetOnlineNewResponse;
import com.bangbang.bean.message.OnlineMsgDataNew;
import com.bangbang.bean.message.SendMessageRequest;
import com.bangbang.bean.message.SendMessageResponse;
import com.bangbang.imview.IMLogicCallbackListener;
import com.bangbang.imview.IMLogicManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.common.NewMessageItem;
import com.dortefen.bangjob.common.model.bean.post.PostInfo;
import com.dortefen.bangjob.common.model.bean.user.FriendInfo;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.bangjob.common.model.imservice.ConversationService;
import com.dortefen.bangjob.common.model.imservice.UserStateService;
import com.dortefen.bangjob.common.model.newnotify.INotify;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.bangjob.common.model.orm.ClientFootprint;
import com.dortefen.bangjob.common.model.orm.ClientFootprintDao;
import com.dortefen.bangjob.common.model.orm.HeadIcon;
import com.dortefen.bangjob.common.model.orm.Message;
import com.dortefen.bangjob.common.model.orm.MessageDao;
import com.dortefen.bangjob.common.model.recordaudio.RecordAudio;
import com.dortefen.bangjob.common.model.vo.JobTalkAboutResultVO;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.bangjob.common.utils.MessageXMLUtil;
import com.dortefen.bangjob.common.utils.RSA.IDEncryptUtils;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.http.HttpClient;
import com.dortefen.bangjob.common.utils.http.HttpResponse;
import com.dortefen.bangjob.common.utils.http.PPUAsyncHttpClient;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.adapter.MessageAdapter;
import com.dortefen.bangjob.job.model.JobInterfaceConfig;
import com.dortefen.bangjob.job.model.vo.JobInvitationVO;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.bangjob.job.model.vo.JobResumeListItemVo;
import com.dortefen.bangjob.job.model.vo.JobSharedKey;
import com.dortefen.bangjob.job.model.vo.JobTalkAboutVO;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements INotify so pushed IM events reach notifyCallback; one instance serves one friend, and
 * destroy must be called to drop its five subscriptions.
 */
public class ChatProxy extends BaseProxy implements INotify {

    /**
     * Action names the screen receives on ProxyEntity callbacks; NOTIFY_CHAT_HAS_NEW_MESSAGE
     * carries a list of items to append, NOTIFY_CHAT_MESSAGE_UPDATE a page loaded from the local
     * database.
     */
    public static final String NOTIFY_CHAT_HAS_NEW_MESSAGE = "NOTIFY_CHAT_HAS_NEW_MESSAGE";
    public static final String NOTIFY_CHAT_MESSAGE_UPDATE = "NOTIFY_CHAT_MESSAGE_UPDATE";
    public static final String ACTION_NO_CHAT_MSG = "action_no_chat_msg";
    /**
     * Posted by getChatData when mIsRefresh is set, even with no data, so the screen always gets
     * an answer to a refresh.
     */
    public static final String ACTION_GET_CHAT_MSG_REFRESH = "action_get_chat_msg_refresh";

    public static final String NOTIFY_RECORD_VOLUME_UPDATE = "NOTIFY_RECORD_VOLUME_UPDATE";
    public static final String NOTIFY_RECORD_TOO_LONG = "NOTIFY_RECORD_TOO_LONG";
    public static final String NOTIFY_RECORD_TOO_SHORT = "NOTIFY_RECORD_TOO_SHORT";
    public static final String NOTIFY_QUERY_FRIEND_STATE_SUCCEED = "QUERY_FRIEND_STATE_SUCCEED";
    public static final String NOTIFY_QUERY_INTEGRITY_HOUSE_LIST_SUCCEED = "NOTIFY_QUERY_INTEGRITY_HOUSE_LIST_SUCCEED";
    public static final String NOTIFY_CHANGE_TO_RECOMMEND_STATE = "NOTIFY_CHANGE_TO_RECOMMEND_STATE";
    public static final String NOTIFY_IS_SEND_TEXT_MESSAGE = "NOTIFY_IS_SEND_TEXT_MESSAGE";
    public static final String NOTIFY_REFRESH_LIST = "NOTIFY_REFRESH_LIST";
    /**
     * Send-type codes passed to the MessageXMLUtil builders and stored in reserve2 of type-7 post
     * messages; SEND_FOORPRINT_POST marks a footprint reply, and SEND_RECOMMEND_POST on a house
     * post adds a prompt line.
     */
    public static final String SEND_FOORPRINT_POST = "2";
    public static final String SEND_POST = "1";
    public static final String SEND_RECOMMEND_POST = "3";
    public static final String SEND_JISHOU_POST = "4";
    public static final String SEND_JOB = "21";
    public static final String GET_CHAT_RESUME_INFO = "GET_CHAT_RESUME_INFO";
    public static final String ACTION_GET_CHAT_MSG = "action_get_chat_msg";
    public static final String ACTION_IMMEDIATELY_INVITE_GUIDE = "action_immediately_invite_guide";
    public static final String ACTION_SUCCESS_INVITE_GUIDE = "action_success_invite_guide";

    /**
     * Fixed at construction: the signed-in UID read from User and the friend's UID, which every
     * conversation query in this class filters on.
     */
    private final long mMyUID;
    private final long mFriendUID;
    /**
     * Obtained from the base class's user DAO manager; getChatData and getTimestamps do nothing
     * when they are null.
     */
    private final MessageDao mMessageDao;
    private final ClientFootprintDao mClientFootprintDao;
    /**
     * mMyShowName goes into the XML content of outgoing messages; mFriendName is stored as
     * fromName on every locally built row, including the ones the user sends.
     */
    private final String mMyShowName;
    private final String mFriendName;
    /**
     * Set by getChatData when a loaded footprint (type 4) is still unanswered;
     * sendMessageCheckHasNoReplyFootprint acts only while it is true, and replyFootprint clears
     * it.
     */
    private boolean hasNoReplyFootprint;
    /**
     * Created lazily by the first startRecord and reused afterwards.
     */
    private RecordAudio recordAudio;
    private int respCode;
    private String respData;
    /**
     * Adapter whose first item, the oldest one shown, bounds the paging queries; set through
     * setMsgAdaper and may stay null, in which case queries start from the newest message.
     */
    private MessageAdapter mMsgAdaper;
    /**
     * Compared with a count kept in shared preferences; with the value 1 each guide is offered
     * until its set...Times method records a display.
     */
    private int IMMEDIATELY_INVITE_GUIDE_MAX_TIMES = 1;//立即邀约引导画面最多显示次数
    private int SUCCESS_INVITE_GUIDE_MAX_TIMES = 1;//立即邀约成功引导画面最多显示次数
    public boolean mHasChatNewData = false;
    /**
     * Set by getChatMsg; when true, getChatData loads the page older than the adapter's first item
     * and posts ACTION_GET_CHAT_MSG_REFRESH.
     */
    public boolean mIsRefresh = false;

    /*
     * 不同职位消息类型
     */
    public final static int MESSAGE_TYPE_JOB_TALK_ABOUT = 100;//聊职位消息类型
    /**
     * Types 101 to 103 are created only on this device, stored as received with status 3 and never
     * passed to sendMessage.
     */
    public final static int MESSAGE_TYPE_JOB_INVITATION = 101;//邀请面试卡类型
    public final static int MESSAGE_TYPE_JOB_INVITATION_TIP = 102;//邀请面试提示类型
    public final static int MESSAGE_TYPE_JOB_RESUME_CARD = 103;//简历卡片类型
    /**
     * Queried with postid and uid by getPostInfoAndSend; its JSON body feeds showPostInfoAndSend.
     */
    protected final String GET_POSTINFO_URL = "http://web.im-service.example/misc/getpostinfo";
    /**
     * True after the server returned history in handleResponse; while true, a get_online_msg_new
     * notification reloads the page from the database and getChatData posts ACTION_GET_CHAT_MSG.
     */
    public boolean getNewChatMsg = false;

    /**
     * The five registrations here must stay in step with the removals in destroy;
     * get_online_msg_new is registered twice, once plain and once with type bell and mark 21.
     */
    public ChatProxy(Handler handler, long friendUID, String friendName, String mShowName) {
        super(handler);
        User user = User.getInstance();
        mMyUID = user.getUid();
        this.mMyShowName = mShowName;
        this.mFriendUID = friendUID;
        this.mFriendName = friendName;
        mMessageDao = mUserDaoMgr.getmMessageDao();
        mClientFootprintDao = mUserDaoMgr.getmClientFootprintDao();
        NewNotify.getInstance().registerNotify("msg", "notify", this);
        NewNotify.getInstance().registerNotify("msg", "tmp_notify", this);
        NewNotify.getInstance().registerNotify("msg", "get_online_msg_new", this);
        NewNotify.getInstance().registerNotify("msg", "get_online_msg_new", "bell", "21", this);
        NewNotify.getInstance().registerNotify("NOTIFYF_HENDICON_DATABASE", this);
    }

    @Override
    public void destroy() {
        // Each removal mirrors one constructor registration, so a subscription added there must
        // also be removed here.
        super.destroy();
        NewNotify.getInstance().removeNotify("msg", "notify", this);
        NewNotify.getInstance().removeNotify("msg", "tmp_notify", this);
        NewNotify.getInstance().removeNotify("msg", "get_online_msg_new", this);
        NewNotify.getInstance().removeNotify("msg", "get_online_msg_new", "bell", "21", this);
        NewNotify.getInstance().removeNotify("NOTIFYF_HENDICON_DATABASE", this);
    }

    @Override
    public void notifyCallback(NotifyEntity entity) {
        // Only pushed messages from the friend, or ones the current user sent to the friend, are
        // shown; the conversation's unread count is cleared on every notify or tmp_notify event,
        // whether or not the message matched.
        if (entity.getCmd().equals("msg") && (entity.getSubcmd().equals("notify") || entity.getSubcmd().equals("tmp_notify"))) {
            Message message = (Message) entity.getObject();
            if (message != null) {
                if (message.getFromuid() == mFriendUID || (message.getFromuid() == User.getInstance().getUid() && message.getTouid() == mFriendUID)) {
                    receiveMessage(message);
                }
            }
            ConversationService.getInstance().clearUnread(mFriendUID, 1);
        }
        // Server history dispatched by handleResponse arrives here; the bell/21 variant is only
        // logged and then handled like the plain one.
        if (entity.getCmd().equals("msg") && entity.getSubcmd().equals("get_online_msg_new")) {
            if (entity.getType().equals("bell")
                    && entity.getOtherMarks().equals("21")) {
                Logger.w(mTag, "bell message");
            }
            getChatMsgAndUpateUI(entity);
        }
        // Head-icon updates are accepted only when the payload is a List, and its elements are
        // treated as HeadIcon.
        if (entity.getKey().equals("NOTIFYF_HENDICON_DATABASE")
                && (entity.getObject() != null && entity.getObject() instanceof List<?>)) {
            List<HeadIcon> iconList = (List<HeadIcon>) entity.getObject();
            updateResumeItemIcon(iconList);
        }
    }

    /**
     * Forwards the icon of each entry whose UID equals the friend's; UIDs are compared as decimal
     * strings, and duplicate entries yield one callback each.
     */
    private void updateResumeItemIcon(List<HeadIcon> iconList) {
        if (null != iconList && iconList.size() > 0) {
            for (HeadIcon headIcon : iconList) {
                if (String.valueOf(headIcon.getUid()).equals(String.valueOf(mFriendUID))) {
                    ProxyEntity proxyEntity = new ProxyEntity("NOTIFYF_HENDICON_DATABASE", headIcon.getIcon());
                    callback(proxyEntity);
                }
            }
        }

    }

    /**
     * 接收message推过来的模拟message对象，只是更新UI界面
     *
     * @param entity
     */
    private void getChatMsgAndUpateUI(NotifyEntity entity) {
        // Reloads only while the server has reported new history; otherwise the notification is
        // ignored.
        if (getNewChatMsg) {
            getChatData();
        }
    }

    /**
     * Builds the list item from a stored row, reading the reserve columns per type: for received
     * footprints (4) and job talk (100) reserve1 is the post ID and an empty reserve2 means
     * answered; for received recommendations (5) reserve2 must hold a number; for 8 reserve3 is
     * the path; for posts (7) reserve1 holds the post JSON.
     */
    private NewMessageItem messageToMessageItem(Message message) {
        NewMessageItem messageItem = new NewMessageItem(message.getMsgid(), message.getType(), message.getIsrecrived(), message.getTime());
        messageItem.setText(message.getText());
        messageItem.setAudioTime(message.getAudiotime());
        messageItem.setPath(message.getPath());
        if ((message.getType() == 4 && message.getIsrecrived()) || (message.getType() == MESSAGE_TYPE_JOB_TALK_ABOUT && message.getIsrecrived())) {
            messageItem.setPostID(message.getReserve1());
            // Example: a footprint stored with reserve2 "未点击" gives isSend false; once
            // changeToIsSend clears reserve2 the same row gives true.
            if (StringUtils.isNullOrEmpty(message.getReserve2())) {
                messageItem.setSend(true);
            } else {
                messageItem.setSend(false);
            }
            messageItem.setFootprintFrom(message.getReserve3());
            messageItem.setSearchKey(message.getSearchkey());
            messageItem.setFilterParams(message.getFilterparams());
        } else if (message.getType() == 5) {
            if (message.getIsrecrived()) {
                messageItem.setRecommendInfo(message.getText());
                messageItem.setCatentryName(message.getReserve1());
                // markRecommendIsRead writes "-1" into reserve2, which parses to -1 here; any
                // non-numeric value throws NumberFormatException.
                messageItem.setRecommendTime(Long.parseLong(message.getReserve2()));
            }
        } else if (message.getType() == 8) {
            messageItem.setPath(message.getReserve3());
        } else if (message.getType() == 7) {
            // reserve1 is the raw JSON kept by showPostInfoAndSend and reserve2 its send type, so
            // the card is rebuilt from the stored row alone.
            Map<String, String> postinfoMap = (Map<String, String>) JsonUtils.getDataFromJson(message.getReserve1(), new TypeToken<Map<String, String>>() {
            }.getType());
            messageItem.setPostInfo(postinfoMap);
            messageItem.setPostType(message.getReserve2());
        }
        return messageItem;
    }

    /**
     * Stores each string as a type-1 text row from the current user to the friend, flagged as
     * received with status 1, without sending or echoing it; adding the index to the clock keeps
     * IDs in one batch distinct, e.g. three strings at time T get T, T+1 and T+2.
     */
    public void insertFromMessage(List<String> message) {
        if (message != null && mMessageDao != null) {
            for (int i = 0; i < message.size(); i++) {
                String text = message.get(i);
                Message newMessage = new Message();
                newMessage.setMsgid(System.currentTimeMillis() + i);
                newMessage.setTime(newMessage.getMsgid());
                newMessage.setFromuid(mMyUID);
                newMessage.setTouid(mFriendUID);
                newMessage.setIsrecrived(true);
                newMessage.setFromName(mFriendName);
                newMessage.setText(text);
                newMessage.setType(1);
                newMessage.setStatus(1);
                newMessage.setContent(MessageXMLUtil.createTextMessage(mMyShowName, text));
                mMessageDao.insertOrReplace(newMessage);
            }
        }
    }

    public void getChatData() {
        // A friend UID of 0 only logs an error; nothing is loaded or posted.
        if (mFriendUID == 0) {
            Logger.e(mTag, "聊天界面获取数据传递的UID错误");
            return;
        }
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (mClientFootprintDao != null && mMessageDao != null) {
                    QueryBuilder<Message> messageQueryBuilder = mMessageDao.queryBuilder();
                    messageQueryBuilder.orderDesc(MessageDao.Properties.Time);
                    messageQueryBuilder.where(messageQueryBuilder.or(MessageDao.Properties.Fromuid.eq(mFriendUID),
                            MessageDao.Properties.Touid.eq(mFriendUID)));
                    // On refresh only rows older than the oldest shown item are read, e.g. a first
                    // item at time 5000 selects rows with time below 5000.
                    if (mIsRefresh && mMsgAdaper != null && mMsgAdaper.getMsgData().size() > 0) {
                        messageQueryBuilder.where(MessageDao.Properties.Time.lt(mMsgAdaper.getMsgData().get(0).getTime()));
                    }
                    messageQueryBuilder.limit(MsgGetOnlineNewRequest.DOWN_PAGE_NUMBER);
                    List<Message> messageList2 = messageQueryBuilder.list();
                    // The first query only inspects the newest row of the page; footprints are
                    // converted unless that row is a recommendation (type 5).
                    if (messageList2.size() > 0) {
                        Message message = messageList2.get(0);
                        if (message.getType() != 5) {
                            QueryBuilder<ClientFootprint> queryBuilder = mClientFootprintDao.queryBuilder();
                            queryBuilder.where(ClientFootprintDao.Properties.Fromuid.eq(mFriendUID));
                            queryBuilder.orderAsc(ClientFootprintDao.Properties.Time);
                            List<ClientFootprint> clientFootprintList = queryBuilder.list();
                            int unreadFootprints = 0;
                            // Footprints are visited oldest first, and each new row takes the
                            // newest stored time plus one, which already includes the previous
                            // insert; with a latest message at 1000, two footprints get 1001 and
                            // 1002 and keep their order.
                            for (ClientFootprint clientFootprint : clientFootprintList) {
                                if (clientFootprint.getUnread() > 0) {
                                    Message newMessage = new Message();
                                    newMessage.setMsgid(System.currentTimeMillis());
                                    newMessage.setFromName(clientFootprint.getShowname());
                                    newMessage.setFromuid(clientFootprint.getFromuid());
                                    newMessage.setTouid(mMyUID);
                                    newMessage.setIsrecrived(true);
                                    newMessage.setTime(getLastMsgTimestamp() + 1);
                                    newMessage.setText(clientFootprint.getReserve2());
                                    newMessage.setReserve3(clientFootprint.getReserve1());
                                    newMessage.setPath(clientFootprint.getUrl());
                                    newMessage.setContent(clientFootprint.getData());
                                    newMessage.setStatus(3);
                                    newMessage.setType(4);
                                    newMessage.setSearchkey(clientFootprint.getSearchkey());
                                    newMessage.setFilterparams(clientFootprint.getFilterParams());
                                    newMessage.setReserve1(clientFootprint.getPostid());
                                    // The "未点击" marker makes messageToMessageItem report the
                                    // footprint as unanswered until changeToIsSend clears
                                    // reserve2.
                                    newMessage.setReserve2("未点击");
                                    mMessageDao.insertOrReplace(newMessage);
                                    // Resetting unread to 0 and saving it keeps the same footprint
                                    // from being converted again on the next load.
                                    clientFootprint.setUnread(0);
                                    mClientFootprintDao.update(clientFootprint);
                                    unreadFootprints++;
                                }
                            }
                            // Passes the number of footprints converted in this load, which may be
                            // 0.
                            ConversationService.getInstance().clearUnread(0, 4, unreadFootprints);
                        }
                    }


                    // The same query is run again so the footprint rows just inserted become part
                    // of the page.
                    QueryBuilder<Message> messageQueryBuilder1 = mMessageDao.queryBuilder();
                    messageQueryBuilder1.orderDesc(MessageDao.Properties.Time);
                    messageQueryBuilder1.where(messageQueryBuilder1.or(MessageDao.Properties.Fromuid.eq(mFriendUID),
                            MessageDao.Properties.Touid.eq(mFriendUID)));
                    if (mIsRefresh && mMsgAdaper != null && mMsgAdaper.getMsgData().size() > 0) {
                        messageQueryBuilder1.where(MessageDao.Properties.Time.lt(mMsgAdaper.getMsgData().get(0).getTime()));
                    }
                    messageQueryBuilder1.limit(MsgGetOnlineNewRequest.DOWN_PAGE_NUMBER);
                    List<Message> messageList = messageQueryBuilder1.list();
                    // The query returns newest first; reversing gives the ascending order the list
                    // displays.
                    Collections.reverse(messageList);
                    ArrayList<NewMessageItem> msgData = new ArrayList<>();
                    for (Message message : messageList) {

                        NewMessageItem messageItem = messageToMessageItem(message);
                        // Any unanswered footprint in the page arms hasNoReplyFootprint; nothing
                        // here sets it back to false.
                        if (messageItem.getType() == 4) {
                            if (!messageItem.isSend()) {
                                hasNoReplyFootprint = true;
                            }
                        }
                        msgData.add(messageItem);
                    }
                    ProxyEntity entity = new ProxyEntity();
                    // A server-driven load posts ACTION_GET_CHAT_MSG, a refresh
                    // ACTION_GET_CHAT_MSG_REFRESH, anything else NOTIFY_CHAT_MESSAGE_UPDATE; a
                    // non-empty page in the first two cases increments the shared static
                    // DOWN_PAGE_SIZE, which the refresh getChatMsg passes on as its skip value.
                    if (getNewChatMsg && !mIsRefresh) {
                        entity.setAction(ACTION_GET_CHAT_MSG);
                        if (msgData.size() > 0) {
                            MsgGetOnlineNewRequest.DOWN_PAGE_SIZE++;
                        }
                    } else if (mIsRefresh) {
                        if (msgData.size() > 0) {
                            MsgGetOnlineNewRequest.DOWN_PAGE_SIZE++;
                        }
                        entity.setAction(ACTION_GET_CHAT_MSG_REFRESH);
                    } else {
                        entity.setAction(NOTIFY_CHAT_MESSAGE_UPDATE);
                    }

                    // An empty page is posted, without data, only on refresh; the other actions
                    // are never sent empty.
                    if (msgData != null && msgData.size() > 0) {
                        entity.setData(msgData);
                        callback(entity);
                    } else if (mIsRefresh) {
                        callback(entity);
                    }
                }
                return null;
            }


        };
        task.execute();
    }

    /**
     * Queries UserStateService for the friend alone and posts the first FriendInfo; empty results
     * and errors produce no callback.
     */
    public void queryUserInfo() {
        ArrayList<Long> uidList = new ArrayList<Long>(Arrays.asList(Long.valueOf(mFriendUID)));
        UserStateService.getInstance().queryUserInfo(uidList, new UserStateService.IUserQueryCallback() {
            @Override
            public void querySucceed(List<FriendInfo> resultData) {
                if (resultData == null || resultData.size() == 0) return;
                ProxyEntity entity = new ProxyEntity();
                entity.setAction(NOTIFY_QUERY_FRIEND_STATE_SUCCEED);
                entity.setData(resultData.get(0));
                callback(entity);
            }

            @Override
            public void queryError(int errorCode) {

            }
        });
    }


    /**
     * Wraps one message as a single-item list under NOTIFY_CHAT_HAS_NEW_MESSAGE; used both for
     * pushed messages and to echo rows this screen has just created.
     */
    private void receiveMessage(Message message) {
        Logger.d(mTag, "聊天界面收到一条新消息, MessageID:" + message.getMsgid());
        List<NewMessageItem> messageItems = new ArrayList<NewMessageItem>();
        NewMessageItem messageItem = messageToMessageItem(message);
        messageItems.add(messageItem);
        ProxyEntity entity = new ProxyEntity();
        entity.setAction(NOTIFY_CHAT_HAS_NEW_MESSAGE);
        entity.setData(messageItems);
        callback(entity);
    }


    /**
     * Uses send type 1.
     */
    private void sendMessage(final Message message) {
        sendMessage(message, 1);
    }

    /**
     * Hands the message ID, both UIDs, text and XML content to the IM logic with the given type.
     * The callback acts only when the response carries this message's ID: it sets status 3,
     * converts the server time from seconds to milliseconds (1500 becomes 1500000) and updates the
     * stored row. On an error code the row stays at status 1 and only a log line is written.
     */
    private void sendMessage(final Message message, int type) {
        SendMessageRequest req = new SendMessageRequest();
        req.createCharMessageRequest(message.getMsgid(), message.getTouid(), message.getFromuid(),
                message.getText(), message.getContent());
        IMLogicManager.getInstance().messageLogic.sendMessage(req, new IMLogicCallbackListener() {
            @Override
            public void responseCallback(BaseCallbackEntity response) {
                if (message.getMsgid().equals(((SendMessageResponse) response).getMessageID())) {
                    message.setStatus(3);
                    final long msgTimestamp = ((SendMessageResponse) response).mMsgTimestamp;
                    // A zero or negative server time keeps the local send time.
                    if (msgTimestamp > 0) {
                        message.setTime(msgTimestamp * 1000);
                    }
                    mMessageDao.update(message);
                }
            }

            @Override
            public void responseErrorCodeCallback(int errCode) {
                Logger.d(mTag, "MessageID:" + message.getMsgid() + "发送失败");
            }
        }, type);

    }

    /**
     * insertOrReplace overwrites a row with the same msgid instead of adding a duplicate.
     */
    private void insertMessage(Message message) {
        mMessageDao.insertOrReplace(message);
    }

    /**
     * 发送文本消息
     *
     * @param text
     */
    public void sendTextMessage(final String text) {
        // Null or empty text is dropped with only a log line.
        if (StringUtils.isNullOrEmpty(text)) {
            Logger.d(mTag, "发送消息方法收到的消息为空");
            return;
        }
        Message message = new Message();
        // The current time in milliseconds serves as both ID and timestamp, so the row sorts after
        // earlier local messages.
        message.setMsgid(System.currentTimeMillis());
        message.setTime(message.getMsgid());
        message.setFromuid(mMyUID);
        message.setTouid(mFriendUID);
        message.setIsrecrived(false);
        message.setFromName(mFriendName);
        message.setText(text);
        message.setType(1);
        message.setStatus(1);
        message.setContent(MessageXMLUtil.createTextMessage(mMyShowName, text));
        // Stored first so the row exists when the acknowledgement in sendMessage updates it, then
        // echoed, sent, and finally broadcast as NOTIFY_SEND_TEXT_MESSAGE for other listeners.
        insertMessage(message);
        receiveMessage(message);
        sendMessage(message);
        NotifyEntity mNotifyEntity = new NotifyEntity();
        mNotifyEntity.setObject(message);
        NewNotify.getInstance().sendNotify("NOTIFY_SEND_TEXT_MESSAGE", mNotifyEntity);
    }

    /**
     * 发送面试邀请
     *
     * @param invitationVO
     */
    public void sendInvitation(JobInvitationVO invitationVO) {
        // Nothing is sent without an invitation or without the employer's job profile, whose
        // company name fills the first placeholder.
        if (invitationVO == null
                || User.getInstance().getJobUserInfo() == null) {
            return;
        }
        // The string resource is a MessageFormat pattern filled with company name, job name, time,
        // address, contact and phone as arguments 0 to 5.
        String text = MessageFormat.format(App.getApp().getApplicationContext()
                        .getString(R.string.job_invitation_msg),
                User.getInstance().getJobUserInfo().getCompanyname(),
                invitationVO.jobName,
                invitationVO.time,
                invitationVO.address,
                invitationVO.contact,
                invitationVO.phone);
        if (StringUtils.isNullOrEmpty(text)) {
            Logger.d(mTag, "发送消息方法收到的消息为空");
            return;
        }
        Message message = new Message();
        message.setMsgid(System.currentTimeMillis());
        message.setTime(message.getMsgid());
        message.setFromuid(mMyUID);
        message.setTouid(mFriendUID);
        message.setIsrecrived(false);
        message.setFromName(mFriendName);
        message.setText(text);
        message.setType(1);
        message.setStatus(1);
        message.setContent(MessageXMLUtil.createJobInvitationMessage(mMyShowName, invitationVO));

        // Only this text row goes to the server; its XML content is built from the invitation
        // fields.
        sendMessage(message);
        insertMessage(message);
        receiveMessage(message);
        // A second, local-only invitation card (type 101) is stored as received with status 3; the
        // extra 5 ms keeps its ID and time apart from the text row created in the same
        // millisecond.
        Message message2 = new Message();
        message2.setMsgid(System.currentTimeMillis() + 5);
        message2.setTime(message2.getMsgid());
        message2.setFromuid(mMyUID);
        message2.setTouid(mFriendUID);
        message2.setIsrecrived(true);
        message2.setFromName(mFriendName);
        message2.setType(MESSAGE_TYPE_JOB_INVITATION);
        message2.setStatus(3);
        // toUserName is written into the caller's object before it is serialised as the card text.
        invitationVO.toUserName = mFriendName;
        message2.setText(JsonUtils.makeDataToJson(invitationVO));
        insertMessage(message2);
        receiveMessage(message2);
        // Only the text row is broadcast, not the card.
        NotifyEntity mNotifyEntity = new NotifyEntity();
        mNotifyEntity.setObject(message);
        NewNotify.getInstance().sendNotify("NOTIFY_SEND_TEXT_MESSAGE", mNotifyEntity);
    }

    /**
     * 发送面试邀请提示消息
     */
    public void sendInvitationTip() {
        // Local-only tip row with empty text: stored and echoed but never sent.
        Message message = new Message();
        message.setMsgid(System.currentTimeMillis());
        message.setTime(message.getMsgid());
        message.setFromuid(mMyUID);
        message.setTouid(mFriendUID);
        message.setIsrecrived(true);
        message.setFromName(mFriendName);
        message.setType(MESSAGE_TYPE_JOB_INVITATION_TIP);
        message.setStatus(3);
        message.setText("");
        insertMessage(message);
        receiveMessage(message);
    }

    /**
     * 发送卡片消息
     */
    public void sendChatCard(JobInviteOrderVo vo, int type) {
        // Local-only resume card: the vo is stored as JSON text and the card kind is kept in the
        // audiotime column; the extra 5 ms offsets its ID from other rows created in the same
        // millisecond.
        if (vo == null) return;
        Message message = new Message();
        message.setMsgid(System.currentTimeMillis() + 5);
        message.setTime(message.getMsgid());
        message.setFromuid(mMyUID);
        message.setTouid(mFriendUID);
        message.setIsrecrived(true);
        message.setFromName(mFriendName);
        message.setType(MESSAGE_TYPE_JOB_RESUME_CARD);
        message.setAudiotime(type);
        message.setStatus(3);
        message.setText(JsonUtils.makeDataToJson(vo));
        insertMessage(message);
        receiveMessage(message);
    }

    /**
     * Creates, stores, echoes and broadcasts a pending voice row (type 3, status 1) before the
     * upload, and returns it so uploadAudio can send it once the file is on the server.
     */
    private Message showAudioMessage(String md5, int audioTime, String audioPath) {
        Message message = new Message();
        message.setMsgid(System.currentTimeMillis());
        message.setTime(message.getMsgid());
        message.setFromuid(mMyUID);
        message.setTouid(mFriendUID);
        message.setIsrecrived(false);
        message.setFromName(mFriendName);
        message.setType(3);
        message.setStatus(1);
        message.setText("[语音消息]");
        message.setMd5(md5);
        message.setAudiotime(audioTime);
        message.setPath(audioPath);
        message.setContent(MessageXMLUtil.createAudioMessage(mMyShowName, md5, audioTime));
        insertMessage(message);
        receiveMessage(message);
        NotifyEntity mNotifyEntity = new NotifyEntity();
        mNotifyEntity.setObject(message);
        NewNotify.getInstance().sendNotify("NOTIFY_SEND_TEXT_MESSAGE", mNotifyEntity);
        return message;
    }

    /**
     * Same flow as showAudioMessage for pictures (type 2); the XML states a fixed 100 by 100 size
     * whatever the real bitmap is.
     */
    private Message showPictureMessage(String md5, String picPath) {
        Message message = new Message();
        message.setMsgid(System.currentTimeMillis());
        message.setTime(message.getMsgid());
        message.setFromuid(mMyUID);
        message.setTouid(mFriendUID);
        message.setIsrecrived(false);
        message.setFromName(mFriendName);
        message.setType(2);
        message.setStatus(1);
        message.setText("[图片消息]");
        message.setMd5(md5);
        message.setPath(picPath);
        message.setContent(MessageXMLUtil.createImageMessage(mMyShowName, md5, 100, 100));
        insertMessage(message);
        receiveMessage(message);
        NotifyEntity mNotifyEntity = new NotifyEntity();
        mNotifyEntity.setObject(message);
        NewNotify.getInstance().sendNotify("NOTIFY_SEND_TEXT_MESSAGE", mNotifyEntity);
        return message;
    }

    /**
     * Turns post-info JSON into a type-7 message and sends it, using c as text and m as path; when
     * the JSON lacks any of the keys type, c or m it returns null and creates nothing.
     */
    private Message showPostInfoAndSend(String jsonText, String key, String type, int sendType) {
        Map<String, String> postinfoMap = (Map<String, String>) JsonUtils.getDataFromJson(jsonText, new TypeToken<Map<String, String>>() {
        }.getType());
        if (postinfoMap != null && postinfoMap.containsKey("type") && postinfoMap.containsKey("c") && postinfoMap.containsKey("m")) {
            String message = "";
            Message localMessage = new Message();
            localMessage.setMsgid(System.currentTimeMillis());
            localMessage.setTime(localMessage.getMsgid());
            localMessage.setFromuid(mMyUID);
            localMessage.setTouid(mFriendUID);
            localMessage.setIsrecrived(false);
            localMessage.setFromName(mFriendName);
            localMessage.setType(7);
            localMessage.setStatus(1);
            localMessage.setText(postinfoMap.get("c"));
            String msgXML = "";
            // Post type 1 to 4 selects the XML builder; any other value leaves the content empty,
            // and the row is still stored and sent.
            if (postinfoMap.get("type").equals("1")) {
                msgXML = MessageXMLUtil.createHouseFootprintMessage(mMyShowName, postinfoMap, key, type);
                // Only a house post (type 1) sent as a recommendation adds the follow-up prompt.
                if (type.equals(SEND_RECOMMEND_POST)) {
                    message = "房源已推荐，与客户进行会话吧~";
                }
            } else if (postinfoMap.get("type").equals("2")) {
                msgXML = MessageXMLUtil.createJobPostMessage(mMyShowName, postinfoMap, type);
            } else if (postinfoMap.get("type").equals("3")) {
                msgXML = MessageXMLUtil.createCarPostMessage(mMyShowName, postinfoMap, type);
            } else if (postinfoMap.get("type").equals("4")) {
                msgXML = MessageXMLUtil.createOtherPostMessage(mMyShowName, postinfoMap, type);
            }
            Logger.d(getTag(), "msgXML:", msgXML);
            localMessage.setContent(msgXML);
            localMessage.setPath(postinfoMap.get("m"));
            // reserve1 keeps the raw JSON and reserve2 the send type so messageToMessageItem can
            // rebuild the card from the stored row.
            localMessage.setReserve1(jsonText);
            localMessage.setReserve2(type);
            insertMessage(localMessage);
            receiveMessage(localMessage);
            // sendType reaches the IM logic: replyFootprint passes 3, the other callers 1.
            sendMessage(localMessage, sendType);
            NotifyEntity mNotifyEntity = new NotifyEntity();
            mNotifyEntity.setObject(localMessage);
            NewNotify.getInstance().sendNotify("NOTIFY_SEND_TEXT_MESSAGE", mNotifyEntity);
            // The prompt is created after the post, so its later timestamp places it below the
            // post.
            if (!StringUtils.isNullOrEmpty(message)) {
                showPromptMessage(message);
            }
            return localMessage;
        } else {
            return null;
        }
    }

    /**
     * Local-only system line (type 6, status 3), stored and echoed but not sent.
     */
    private Message showPromptMessage(String text) {
        Message message = new Message();
        message.setMsgid(System.currentTimeMillis());
        message.setTime(message.getMsgid());
        message.setFromuid(mMyUID);
        message.setTouid(mFriendUID);
        message.setIsrecrived(false);
        message.setFromName(mFriendName);
        message.setType(6);
        message.setStatus(3);
        message.setText(text);
        insertMessage(message);
        receiveMessage(message);
        return message;
    }

    /**
     * Builds a type-6 item in memory only; nothing is stored, so it is not part of the next
     * database load.
     */
    public NewMessageItem getPromptMessageItem(String text) {
        long time = System.currentTimeMillis();
        NewMessageItem messageItem = new NewMessageItem(time, 6, false, time);
        messageItem.setText(text);
        return messageItem;
    }

    /**
     * Starts a recording limited to 30000 ms; the recorder is re-initialised on every call, and
     * the file is named after the current time in milliseconds with an .amr suffix inside the
     * audio directory.
     */
    public void startRecord() {
        if (recordAudio == null) {
            recordAudio = new RecordAudio(30000L);
        }
        recordAudio.init();
        String audioFileName = String.valueOf(System.currentTimeMillis()) + ".amr";
        String audioPath = Config.getDir(Config.DIR_AUDIO).getAbsolutePath();
        recordAudio.startRecord(audioPath, audioFileName, new RecordAudio.IRecordAudioListener() {
            // Path reported by recordStart; recordStop ignores the recording if no path arrived.
            private String audioFilePath;

            @Override
            public void recordStart(String filePath) {
                audioFilePath = filePath;
            }

            @Override
            public void recordStop(int time) {
                if (StringUtils.isNullOrEmpty(audioFilePath) || time <= 0) {
                    return;
                }

                // Under 1000 ms (e.g. 800) the file is deleted and only NOTIFY_RECORD_TOO_SHORT is
                // posted; 30000 ms or more posts NOTIFY_RECORD_TOO_LONG but still uploads;
                // anything between just uploads.
                if (time < 1000) {
                    ProxyEntity entity = new ProxyEntity();
                    entity.setAction(NOTIFY_RECORD_TOO_SHORT);
                    callback(entity);
                    File audioFile = new File(audioFilePath);
                    audioFile.delete();
                } else if (time >= 30000L) {
                    ProxyEntity entity = new ProxyEntity();
                    entity.setAction(NOTIFY_RECORD_TOO_LONG);
                    callback(entity);
                    uploadAudio(audioFilePath, (int) time);
                } else {
                    uploadAudio(audioFilePath, (int) time);
                }
            }

            @Override
            public void recordVolume(int level) {
                // Each volume level reported by the recorder is forwarded as the entity data.
                ProxyEntity entity = new ProxyEntity();
                entity.setAction(NOTIFY_RECORD_VOLUME_UPDATE);
                entity.setData(level);
                callback(entity);
            }
        });
    }

    /**
     * Does nothing when no recording was ever started.
     */
    public void stopRecord() {
        if (recordAudio != null) {
            recordAudio.stopRecord();
        }
    }

    /**
     * Hashes and reads the file on the calling thread, shows the pending voice row at once, then
     * uploads on an AsyncTask with up to three attempts; the IM message is sent only after a
     * successful attempt, and after three failures the row stays at status 1.
     */
    private void uploadAudio(String audioFilePath, int time) {
        Logger.d(mTag, "准备上传音频文件:" + audioFilePath);
        File file = new File(audioFilePath);
        final String md5 = FileUtil.getMD5(file);
        final byte[] data = FileUtil.readFileToBytes(file);
        final Message message = showAudioMessage(md5, time, audioFilePath);
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                int i = 0;
                while (i < 3) {
                    // Each attempt re-sends the full byte array read before the task started.
                    if (doUploadAudio(md5, data)) {
                        Logger.d(mTag, "音频上传成功");
                        sendMessage(message);
                        break;
                    } else {
                        i++;
                        Logger.d(mTag, "上传音频第" + String.valueOf(i + 1) + "次");
                    }
                }
                return null;
            }
        };
        task.execute();
    }

    /**
     * Posts the raw audio bytes in one request whose query string carries sender, receiver, md5,
     * file name and byte length; only HTTP 200 counts as success, any URL or I/O error yields
     * false, and the connection is disconnected in every case.
     */
    private boolean doUploadAudio(String md5, byte[] data) {
        boolean isSuccess;
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL("http://pic.im-service.example/voiceupload?sid=" + String.valueOf(mMyUID) + "&did="
                    + String.valueOf(mFriendUID) + "&dtp=" + 1 + "&vtp=" + 1 + "&tm=" + String.valueOf(System.currentTimeMillis())
                    + "&md5=" + md5 + "&name=" + md5 + ".amr&len=" + String.valueOf(data.length));
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            OutputStream outputStream = httpURLConnection.getOutputStream();
            // The inner finally closes the stream even when write throws, before the outer catch
            // records the failure.
            try {
                outputStream.write(data);
            } finally {
                outputStream.close();
            }
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 200) {
                isSuccess = true;
            } else {
                isSuccess = false;
            }
        } catch (MalformedURLException e) {
            isSuccess = false;
        } catch (IOException e) {
            isSuccess = false;
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return isSuccess;
    }

    /**
     * A null or missing file is dropped with only a log line; no message is created.
     */
    public void sendPictureMessage(File file) {
        if (file == null) {
            Logger.d(mTag, "发送图片消息，收到的图片文件为null");
            return;
        }

        if (!file.exists()) {
            Logger.d(mTag, "发送图片消息，文件不存在");
            return;
        }
        uploadPicture(file);
    }

    /**
     * Decodes twice: the first pass with inJustDecodeBounds reads only the dimensions, the second
     * decodes pixels with the sample size chosen for a 240 by 320 target; returns null when the
     * file cannot be decoded.
     */
    private static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 240, 320);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Returns 1 when the image fits within the target, otherwise the smaller of the rounded height
     * and width ratios; e.g. 1000 wide by 3000 high gives heightRatio round(9.375) = 9 and
     * widthRatio round(4.17) = 4, so 4.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * Downscales and recompresses as JPEG quality 80, saves the result, shows the pending picture
     * row, then uploads the bytes; the IM message is sent only from onSuccess. A file that cannot
     * be decoded produces nothing at all.
     */
    private void uploadPicture(File file) {
        Bitmap bitmap = getSmallBitmap(file.getAbsolutePath());
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            byte[] data = outputStream.toByteArray();
            String md5 = FileUtil.getMD5(data);
            // The file is named after the MD5 of the compressed bytes, so sending the same picture
            // twice writes the same file.
            File savePictureFile = new File(Config.getDir(Config.DIR_IMAGE), md5 + ".jpg");
            FileUtil.writeBytesToFile(savePictureFile, data);
            final Message pictureMessage = showPictureMessage(md5, savePictureFile.getAbsolutePath());
            String url = "http://pic.im-service.example/upload?sid=" + String.valueOf(mMyUID) + "&did="
                    + String.valueOf(mFriendUID) + "&dtp=" + 1 + "&tm=" + String.valueOf(System.currentTimeMillis())
                    + "&md5=" + md5 + "&name=" + md5 + ".jpg&len=" + String.valueOf(data.length);
            AsyncHttpClient client = new AsyncHttpClient();
            ByteArrayEntity byteArrayEntity = new ByteArrayEntity(data);
            // Failure is only logged, leaving the shown row at status 1.
            client.post(mContext, url, byteArrayEntity, "application/octet-stream", new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    Logger.d(mTag, "图片上传成功");
                    ChatProxy.this.sendMessage(pictureMessage);
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    Logger.d(ChatProxy.this.getTag(), "图片上传失败");
                }

                @Override
                public void onProgress(int bytesWritten, int totalSize) {
                    super.onProgress(bytesWritten, totalSize);
                    Logger.d(ChatProxy.this.getTag(), "图片上传进度:" + bytesWritten / totalSize);
                }
            });
        }
    }

    /**
     * Runs only while an unanswered footprint was loaded; scanning from the end of the list
     * replies to the newest unanswered footprint.
     */
    public void sendMessageCheckHasNoReplyFootprint(List<NewMessageItem> items) {
        if (!hasNoReplyFootprint) {
            return;
        }
        if (items == null) return;
        for (int i = items.size() - 1; i >= 0; i--) {
            NewMessageItem item = items.get(i);
            if (item.getType() == 4 && !item.isSend()) {
                replyFootprint(items, i);
                return;
            }
        }
    }

    /**
     * Ignores an already answered item; otherwise marks all received footprints answered, fetches
     * the post behind this one and sends it as a footprint reply with send type 3, then clears
     * hasNoReplyFootprint. An empty post ID skips the fetch but still marks the list.
     */
    public void replyFootprint(List<NewMessageItem> items, int position) {
        if (items == null) return;
        NewMessageItem item = items.get(position);
        if (item.isSend()) return;
        changeToIsSend(items, item);
        String postID = item.getPostID();
        if (!StringUtils.isNullOrEmpty(postID)) {
            getPostInfoAndSend(postID, SEND_FOORPRINT_POST, 3);
        }
        hasNoReplyFootprint = false;
    }

    /**
     * The shorter overloads default key to "-1" and sendType to 1 where they are not given.
     */
    private void getPostInfoAndSend(String postID, String type, int sendType) {
        getPostInfoAndSend(postID, "-1", type, sendType);
    }

    private void getPostInfoAndSend(String postID, String type) {
        getPostInfoAndSend(postID, "-1", type, 1);
    }

    private void getPostInfoAndSend(String postID, String key, String type) {
        getPostInfoAndSend(postID, key, type, 1);
    }

    /**
     * Fetches the post by ID for the current user and, on a non-empty body, builds and sends the
     * post message; failures are only logged, so nothing appears in the chat.
     */
    private void getPostInfoAndSend(String postID, final String key, final String type, final int sendType) {
        PPUAsyncHttpClient client = new PPUAsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("postid", postID);
        params.put("uid", mMyUID);
        client.get(GET_POSTINFO_URL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, final Header[] headers, final byte[] responseBody) {
                String jsonText = new String(responseBody);
                if (!StringUtils.isNullOrEmpty(jsonText)) {
                    Logger.d(mTag, "获取帖子信息成功:", jsonText);
                    showPostInfoAndSend(jsonText, key, type, sendType);
                }
            }

            @Override
            public void onFailure(int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                Logger.d(mTag, "获取帖子信息失败");
            }
        });
    }

    /**
     * Marks every received footprint in the list as answered and asks the screen to redraw, then
     * clears reserve2 on all of the friend's stored footprints in the background so later loads
     * agree with the list.
     */
    private void changeToIsSend(List<NewMessageItem> items, NewMessageItem messageItem) {
        for (NewMessageItem item : items) {
            if (item.getType() == 4) {
                if (item.getIsRecrived()) {
                    item.setSend(true);
                }
            }
        }
        ProxyEntity entity = new ProxyEntity();
        entity.setAction(NOTIFY_REFRESH_LIST);
        callback(entity);
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                QueryBuilder<Message> queryBuilder = mMessageDao.queryBuilder();
                queryBuilder.where(queryBuilder.and(MessageDao.Properties.Type.eq(4),
                        MessageDao.Properties.Fromuid.eq(mFriendUID)));
                List<Message> messageList = queryBuilder.list();
                for (Message message : messageList) {
                    message.setReserve2("");
                    mMessageDao.update(message);
                }
                return null;
            }
        };
        task.execute();

    }

    /**
     * Sets reserve2 to "-1" in the background on all recommendations (type 5) from the friend;
     * messageToMessageItem then reads -1 as their recommend time.
     */
    public void markRecommendIsRead() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (mMessageDao != null) {
                    QueryBuilder<Message> queryBuilder = mMessageDao.queryBuilder();
                    queryBuilder.where(queryBuilder.and(MessageDao.Properties.Fromuid.eq(mFriendUID),
                            MessageDao.Properties.Type.eq(5)));
                    List<Message> messageList = queryBuilder.list();
                    for (Message message : messageList) {
                        message.setReserve2("-1");
                        mMessageDao.update(message);
                    }
                }
                return null;
            }
        };
        task.execute();
    }

    /**
     * Requires a post ID; the discount selects the key passed to the XML builder: null or 10 give
     * "-1", any other value its string form, e.g. 8 gives "8".
     */
    public void sendPostInfo(PostInfo postInfo) {
        if (postInfo == null) return;
        String postID = postInfo.getPostId();
        if (StringUtils.isNullOrEmpty(postID)) return;
        if (postInfo.getDiscount() == null) {
            getPostInfoAndSend(postID, SEND_POST);
        } else if (postInfo.getDiscount() == 10) {
            getPostInfoAndSend(postID, "-1", SEND_POST);
        } else {
            getPostInfoAndSend(postID, String.valueOf(postInfo.getDiscount()), SEND_POST);
        }
    }

    /**
     * Sends a plain post with SEND_POST when the ID is non-empty.
     */
    public void sendPost(String postID) {
        if (!StringUtils.isNullOrEmpty(postID)) {
            getPostInfoAndSend(postID, SEND_POST);
        }
    }

    /**
     * Same as sendPost with SEND_JISHOU_POST as the type.
     */
    public void sendJishouPost(String postID) {
        if (!StringUtils.isNullOrEmpty(postID)) {
            getPostInfoAndSend(postID, SEND_JISHOU_POST);
        }
    }

    /**
     * Asks the server for up to msgCount history messages. A non-null response goes to
     * handleResponse with update true; a null response falls back to getChatData, and an error
     * code clears getNewChatMsg first and then does the same.
     */
    public void getChatMsg(MessageAdapter messageAdapter, final long toUid, final int msgCount, final boolean isRefresh) {
        long maxMsgTimestamp = 0;
        List<String> messageTimestamps = new ArrayList<>();
        // Stored before the request so the getChatData that follows knows whether to load the
        // older page.
        mIsRefresh = isRefresh;
        // messageAdapter must be non-null when isRefresh is true; its first item is the oldest one
        // shown.
        if (isRefresh) {
            List<NewMessageItem> messageItems = messageAdapter.getMsgData();
            if (messageItems != null && messageItems.size() > 0) {
                // Example: an oldest item at 1234567 ms with ID 42 gives maxMsgTimestamp 1234 and
                // the leading key "1234_42".
                maxMsgTimestamp = messageItems.get(0).getTime() / 1000;
                messageTimestamps.add(maxMsgTimestamp + "_" + messageItems.get(0).getMessageID());
            }
        }
        // The local keys are bounded by mMsgAdaper, set through setMsgAdaper, not by the
        // messageAdapter argument.
        List<String> temps = getTimestamps(maxMsgTimestamp, msgCount, MsgGetOnlineNewRequest.DOWN_PAGE_SIZE);

        if (temps.size() > 0) {
            messageTimestamps.addAll(temps);
        }
        // The request carries the friend, the count, the time bound in seconds and the key list
        // built above.
        MsgGetOnlineNewRequest msgReq = new MsgGetOnlineNewRequest(toUid, msgCount, maxMsgTimestamp, messageTimestamps);
        mLogicManager.messageLogic.getNewChatMsg(msgReq, new IMLogicCallbackListener() {
            @Override
            public void responseCallback(final BaseCallbackEntity response) {
                if (response != null) {
                    Logger.d(mTag, "获取云消息回调 responseCallback:" + response.toString());
                    handleResponse((MsgGetOnlineNewResponse) response, toUid, true);
                } else {
                    getChatData();
                }
            }

            @Override
            public void responseErrorCodeCallback(int errorCode) {
                getNewChatMsg = false;
                getChatData();
            }
        });
    }

    /**
     * Initial server load: maxMsgTimestamp stays 0 and the keys come from the newest local
     * messages; an error clears getNewChatMsg and, unlike the refresh variant, loads nothing
     * locally.
     */
    public void getChatMsg(final long toUid, final int msgCount) {
        long maxMsgTimestamp = 0;
        List<String> messageTimestamps = getTimestamps(msgCount);
        if (messageTimestamps != null && messageTimestamps.size() > 0) {
            for (String temp : messageTimestamps) {
                Logger.d("dev", "msgTimestamp :" + temp);
            }
        }
        MsgGetOnlineNewRequest msgReq = new MsgGetOnlineNewRequest(toUid, msgCount, maxMsgTimestamp, messageTimestamps);
        mLogicManager.messageLogic.getNewChatMsg(msgReq, new IMLogicCallbackListener() {
            @Override
            public void responseCallback(final BaseCallbackEntity response) {
                // Both callbacks reset the static DOWN_PAGE_SIZE to 0 before anything else;
                // handleResponse may then set it to 1.
                MsgGetOnlineNewRequest.DOWN_PAGE_SIZE = 0;
                if (response != null) {
                    handleResponse((MsgGetOnlineNewResponse) response, toUid, false);
                }
            }

            @Override
            public void responseErrorCodeCallback(int errorCode) {
                getNewChatMsg = false;
                MsgGetOnlineNewRequest.DOWN_PAGE_SIZE = 0;

            }
        });
    }

    /**
     * Converts server entries to rows with status 3 and seconds turned into milliseconds;
     * direction comes from the sender: the current user means sent, toUid means received, and any
     * other sender leaves both UIDs unset.
     */
    private void handleResponse(MsgGetOnlineNewResponse response, long toUid, boolean update) {
        MsgGetOnlineNewResponse mOnlineMsgs = response;
        List<OnlineMsgDataNew> chatDatas = mOnlineMsgs.chatDatas;
        ArrayList<Message> msgDatas = new ArrayList<Message>();
        if (chatDatas != null && chatDatas.size() > 0) {
            for (OnlineMsgDataNew msgData : chatDatas) {
                Message message = new Message();
                message.setTime(msgData.mTimestamp * 1000);
                message.setMsgid(msgData.mMsgId);
                message.setStatus(3);
                if (msgData.mFromeUid == User.getInstance().getUid()) {
                    message.setFromuid(User.getInstance().getUid());
                    message.setTouid(toUid);
                    message.setIsrecrived(false);
                } else if (msgData.mFromeUid == toUid) {
                    message.setFromuid(toUid);
                    message.setTouid(User.getInstance().getUid());
                    message.setIsrecrived(true);
                }
                // Content is copied only when non-blank, so a blank entry keeps a null content.
                if (StringUtils.isNotBlank(msgData.mMsgContent) && StringUtils.isNotEmpty(msgData.mMsgContent)) {
                    message.setContent(msgData.mMsgContent);
                }
                msgDatas.add(message);
            }
            // Set before dispatch so that the get_online_msg_new notification, when notifyCallback
            // receives it, reloads from the database.
            getNewChatMsg = true;
            NewNotify.getInstance().disPosePullMsg("msg", "get_online_msg_new", msgDatas);
        } else {
            // With no results, a refresh loads locally, while the initial load sets DOWN_PAGE_SIZE
            // to 1.
            getNewChatMsg = false;
            if (update)
                getChatData();
            else {
                MsgGetOnlineNewRequest.DOWN_PAGE_SIZE = 1;
            }
        }
    }

    /**
     * Keys for the initial request, with no time bound and no skip.
     */
    private List<String> getTimestamps(int msgCount) {
        return getTimestamps(0, msgCount, 0);
    }

    /**
     * Collects seconds_msgid keys for up to msgCount of the conversation's newest rows, limited to
     * rows older than the adapter's first item when an adapter with items is attached; returns an
     * empty list when none match or the DAO is null.
     */
    private List<String> getTimestamps(final long timestamp, int msgCount, int skip) {
        List<String> messageTimestamps = new ArrayList<>();
        if (mMessageDao != null) {
            QueryBuilder<Message> messageBuilder = mMessageDao.queryBuilder();
            messageBuilder.orderDesc(MessageDao.Properties.Time);
            messageBuilder.where(messageBuilder.or(MessageDao.Properties.Fromuid.eq(mFriendUID),
                    MessageDao.Properties.Touid.eq(mFriendUID)));
            if (mMsgAdaper != null && mMsgAdaper.getMsgData().size() > 0) {
                messageBuilder.where(MessageDao.Properties.Time.lt(mMsgAdaper.getMsgData().get(0).getTime()));
            }

            messageBuilder.limit(msgCount);
            // addTimestamp runs the query on each call, so this check and the addAll read the
            // table twice.
            if (addTimestamp(messageBuilder) != null) {
                messageTimestamps.addAll(addTimestamp(messageBuilder));
            }

        }
        return messageTimestamps;
    }

    /**
     * Runs the query, reverses it to ascending time and formats each row as seconds, underscore,
     * msgid, e.g. 9876543 ms with ID 7 gives "9876_7"; returns null, not an empty list, when
     * nothing matches.
     */
    private List<String> addTimestamp(QueryBuilder<Message> messageBuilder) {
        List<String> messageTimestamps = null;
        List<Message> messageList = messageBuilder.list();
        Collections.reverse(messageList);
        if (messageList != null && messageList.size() > 0) {
            messageTimestamps = new ArrayList<>(messageList.size());
            for (Message message : messageList) {
                messageTimestamps.add(message.getTime() / 1000 + "_" + message.getMsgid());
            }
        }
        return messageTimestamps;
    }

    /**
     * Newest stored time in this conversation, or the current time when it has no rows; new
     * footprint and job-talk rows add 1 to it so they sort last.
     */
    private long getLastMsgTimestamp() {
        long time;
        QueryBuilder<Message> messageQueryBuilder = mMessageDao.queryBuilder();
        messageQueryBuilder.where(messageQueryBuilder.or(MessageDao.Properties.Fromuid.eq(mFriendUID),
                MessageDao.Properties.Touid.eq(mFriendUID)));
        messageQueryBuilder.orderDesc(MessageDao.Properties.Time);
        if (messageQueryBuilder.list().size() > 0) {
            Message message = messageQueryBuilder.list().get(0);
            time = message.getTime();
        } else {
            time = System.currentTimeMillis();
        }
        return time;
    }

    /**
     * 获取聊天对象的简历信息
     *
     * @param openFriendUid 聊天对象的uid
     */
    public void getChatResumeinfo(final long openFriendUid) {
        // Requests the friend's resume with the current UID and the friend's UID encrypted by
        // IDEncryptUtils; if encryption throws, ruid stays empty and the request is still sent.
        HttpClient hc = new HttpClient();
        User.getInstance();
        RequestParams params = new RequestParams();

        params.put("uid", User.getInstance().getUid());
        String ruid = "";
        try {
            ruid = IDEncryptUtils.encryptIDWithBase64Decode(String.valueOf(openFriendUid));
            Logger.d("rsautils", "encrypt:" + openFriendUid + "        " + ruid);
        } catch (Exception e) {
        }

        params.put("ruid", ruid);
        // One entity is created up front and filled by whichever callback runs; both the success
        // and the failure handler end with a callback under GET_CHAT_RESUME_INFO.
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(GET_CHAT_RESUME_INFO);
        hc.get(JobInterfaceConfig.JOB_GET_CHAT_RESUMEINFO, params, new HttpResponse() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Logger.d("getChatResumeinfo:url =", JobInterfaceConfig.JOB_GET_CHAT_RESUMEINFO + "     result:" + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // The body is nested: respCode 0 in the outer object, respData holding a JSON
                    // string whose resultcode must be 0, and result carrying resumeurl and an
                    // optional resumeid defaulting to "-1". Success sets error code 0 and a
                    // JobResumeListItemVo; an empty resumeurl or non-zero resultcode sets 800001
                    // with the server's resultmsg; other failures set 800001 with its ResultCode
                    // text.
                    int respCode = jsonObject.getInt("respCode");
                    if (respCode == 0) {
                        jsonObject = new JSONObject(jsonObject.getString("respData"));
                        int mCode = jsonObject.getInt("resultcode");
                        if (mCode == 0) {

                            jsonObject = jsonObject.getJSONObject("result");
                            String resumeurl = jsonObject.getString("resumeurl");
                            String resumeId = jsonObject.optString("resumeid", "-1");
                            JobResumeListItemVo vo = new JobResumeListItemVo();
                            vo.url = resumeurl;
                            vo.resumeID = Long.parseLong(resumeId);
                            if (!resumeurl.equals("")) {
                                entity.setErrorCode(0);
                                entity.setData(vo);
                            } else {
                                entity.setErrorCode(800001);
                                entity.setData(jsonObject.getString("resultmsg"));
                            }
                        } else {
                            entity.setErrorCode(800001);
                            entity.setData(jsonObject.getString("resultmsg"));
                        }
                    } else {

                        entity.setErrorCode(800001);
                        entity.setData(ResultCode.getError(800001));
                    }


                } catch (JSONException | NumberFormatException e) {
                    // A malformed body or a non-numeric resumeid is reported as 800001.
                    e.printStackTrace();
                    entity.setErrorCode(800001);
                    entity.setData(ResultCode.getError(800001));
                }

                callback(entity);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                entity.setErrorCode(800001);
                entity.setData(ResultCode.getError(800001));

                callback(entity);
            }
        });
    }

    /**
     * Attach before paging so getChatData and getTimestamps can bound their queries by the first
     * shown item.
     */
    public void setMsgAdaper(MessageAdapter msgAdaper) {
        this.mMsgAdaper = msgAdaper;
    }

    /**
     * Adds a job-talk card (type 100) once per info ID: a query on the calling thread returns
     * early when any row of this conversation already has that ID as content. Otherwise fetches
     * the job and, when it parses, stores and echoes a received card from the friend with the raw
     * respData as text, the job ID in reserve1 and the unanswered marker in reserve2.
     */
    public void getJobTalkAboutInfo(final JobTalkAboutVO jobTalkAboutVO) {
        if (null == jobTalkAboutVO || null == mMessageDao) return;
        QueryBuilder<Message> queryBuilder = mMessageDao.queryBuilder();
        queryBuilder.where(queryBuilder.and(MessageDao.Properties.Content.eq(jobTalkAboutVO.infoId),
                queryBuilder.or(MessageDao.Properties.Fromuid.eq(mFriendUID), MessageDao.Properties.Touid.eq(mFriendUID))));
        if (queryBuilder.list().size() > 0) {
            return;
        }
        HttpClient mHc = new HttpClient();
        RequestParams param = new RequestParams();
        param.put("id", jobTalkAboutVO.infoId);
        param.put("type", jobTalkAboutVO.type);
        param.put("uid", mMyUID);
        mHc.get(JobInterfaceConfig.JOB_GET_JOB_INFO, param, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // respData is read as a JSON string and parsed by Gson; JSON and Gson parse
                    // errors are only printed.
                    String data = (String) response.get("respData");
                    JobTalkAboutResultVO jobTalkAboutResultVO = new Gson().fromJson(data, JobTalkAboutResultVO.class);
                    if (null != jobTalkAboutResultVO && null != jobTalkAboutResultVO.getResult()) {
                        Message newMessage = new Message();
                        newMessage.setMsgid(System.currentTimeMillis());
                        newMessage.setFromName(mFriendName);
                        newMessage.setFromuid(mFriendUID);
                        newMessage.setTouid(mMyUID);
                        newMessage.setIsrecrived(true);
                        // Placed one millisecond after the newest stored row so it shows last.
                        newMessage.setTime(getLastMsgTimestamp() + 1);
                        newMessage.setText(data);
                        if (null != jobTalkAboutVO) {
                            // The info ID stored as content is what the duplicate check above
                            // matches.
                            newMessage.setContent(String.valueOf(jobTalkAboutVO.infoId));
                        }
                        newMessage.setStatus(3);
                        newMessage.setType(MESSAGE_TYPE_JOB_TALK_ABOUT);
                        newMessage.setReserve1(jobTalkAboutResultVO.getResult().getJobid());
                        newMessage.setReserve2("未点击");
                        mMessageDao.insertOrReplace(newMessage);
                        receiveMessage(newMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Marks only the item at position as answered, sends its post with SEND_JOB, asks for a
     * redraw, then clears reserve2 on every stored type-100 row from the friend in the background.
     */
    public void JobTalkAboutChangeToIsSend(List<NewMessageItem> messageDatas, int position) {
        NewMessageItem messageItem = messageDatas.get(position);
        messageItem.setSend(true);
        String postID = messageItem.getPostID();
        if (!StringUtils.isNullOrEmpty(postID)) {
            getPostInfoAndSend(postID, SEND_JOB);
        }
        ProxyEntity entity = new ProxyEntity();
        entity.setAction(NOTIFY_REFRESH_LIST);
        callback(entity);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                QueryBuilder<Message> queryBuilder = mMessageDao.queryBuilder();
                queryBuilder.where(queryBuilder.and(MessageDao.Properties.Type.eq(MESSAGE_TYPE_JOB_TALK_ABOUT),
                        MessageDao.Properties.Fromuid.eq(mFriendUID)));
                List<Message> messageList = queryBuilder.list();
                for (Message message : messageList) {
                    message.setReserve2("");
                    mMessageDao.update(message);
                }
                return null;
            }
        }.execute();
    }

    /**
     * Plain holders; this class only stores and returns these values.
     */
    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public void setRespData(String respData) {
        this.respData = respData;
    }

    public int getRespCode() {
        return respCode;
    }

    public String getRespData() {
        return respData;
    }

    /**
     * 检查是否需要加载立即邀约引导画面
     */
    public void checkImmediatelyInviteGuide() {
        // The count defaults to 0, so the guide is offered until setImmediatelyInviteGuideTimes
        // stores the maximum of 1.
        int times = SharedPreferencesUtil.getInstance(mContext).getInt(JobSharedKey.IMMEDIATELY_INVITE_GUIDE_TIMES, 0);
        if (times < IMMEDIATELY_INVITE_GUIDE_MAX_TIMES) {
            callback(new ProxyEntity(ACTION_IMMEDIATELY_INVITE_GUIDE));
        }
    }

    /**
     * 判断是否已经显示过立即邀约引导画面
     */
    public boolean isShowImmediatelyInviteGuide() {
        int times = SharedPreferencesUtil.getInstance(mContext).getInt(JobSharedKey.IMMEDIATELY_INVITE_GUIDE_TIMES, 0);
        // True once any display has been recorded.
        return (times > 0) ? true : false;
    }

    /**
     * 设置已加载过立即邀约引导画面
     */
    public void setImmediatelyInviteGuideTimes() {
        // Writes the maximum instead of incrementing, so a single call stops further offers.
        SharedPreferencesUtil.getInstance(mContext).setInt(JobSharedKey.IMMEDIATELY_INVITE_GUIDE_TIMES, IMMEDIATELY_INVITE_GUIDE_MAX_TIMES);
    }

    /**
     * 检查是否需要加载立即邀约成功引导画面
     */
    public void checkSuccessInviteGuide() {
        // Same rule as checkImmediatelyInviteGuide, with its own preference key.
        int times = SharedPreferencesUtil.getInstance(mContext).getInt(JobSharedKey.SUCCESS_INVITE_GUIDE_TIMES, 0);
        if (times < SUCCESS_INVITE_GUIDE_MAX_TIMES) {
            callback(new ProxyEntity(ACTION_SUCCESS_INVITE_GUIDE));
        }
    }

    /**
     * 判断是否已经显示过立即邀约成功引导画面
     */
    public boolean isShowSuccessInviteGuide() {
        int times = SharedPreferencesUtil.getInstance(mContext).getInt(JobSharedKey.SUCCESS_INVITE_GUIDE_TIMES, 0);
        return (times > 0) ? true : false;
    }

    /**
     * 设置已加载过立即邀约成功引导画面
     */
    public void setSuccessInviteGuideTimes() {
        // Writes the maximum, ending further offers of the success guide.
        SharedPreferencesUtil.getInstance(mContext).setInt(JobSharedKey.SUCCESS_INVITE_GUIDE_TIMES, SUCCESS_INVITE_GUIDE_MAX_TIMES);
    }
}
