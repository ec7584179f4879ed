/*
 * Processes "msg" server notifications and pulled contact lists on AsyncTask background threads,
 * writes the results to local storage and re-broadcasts them through NewNotify. dispose hands
 * "notify" and "tmp_notify" to ChatHelper and decodes "push_notify" protobuf payloads. msgType 1
 * is parsed as system-message XML, stored and announced. msgType 2 has its tid read from the XML;
 * when that tid equals SYSMSG_TYPE it is also stored as a system message before listeners are
 * called. disPosePullMsg stores pulled recent contacts as PBMessage rows and posts each one on
 * RxBusOnSocket. The single instance owns both DAOs, and the FINISH_ALL_ACTIVITY_AND_CLEAN_DATA
 * notification drops them and the instance so that getInstance builds fresh ones.
 */
package com.dortefen.bangjob.common.model.newnotify;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.bangbang.bean.user.ContactInfo;
import com.bangbang.protocol.Msg;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.im.bin.ChatHelper;
import com.dortefen.bangjob.common.im.bin.MessageManager;
import com.dortefen.bangjob.common.im.conf.socket.RxBusOnSocket;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.binder.CornerNumberObeserver;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.bangjob.common.model.orm.SystemMsg;
import com.dortefen.bangjob.common.model.orm.SystemMsgDao;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.rx.db.PBMessageAccesser;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.bangjob.common.utils.InputStreamUtils;
import com.dortefen.bangjob.common.utils.NotificationUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.SystemMessageActivity;
import com.dortefen.client.hotfix.Hack;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 消息通知中的处理
 */
public final class MessageNotifyDispose implements INotify {
    /**
     * Compared with the tid that savePersonalMessage stores in otherMarks; a type-2 push message
     * whose tid equals this value is also saved as a SystemMsg by handleSysPersonMsg.
     */
    public static final String SYSMSG_TYPE = "001";
    public static final String PERSON_TYPE = "001";

    /**
     * Created lazily by getInstance and set back to null by notifyCallback when the clean-data key
     * arrives.
     */
    private static MessageNotifyDispose instance;

    private final String mTag = this.getClass().getSimpleName();

    /**
     * PB对象DAO
     */
    private PBMessageAccesser mPBMessageAccesser = null;

    /**
     * 系统消息DAO
     */
    private SystemMsgDao mSystemMsgDao;

    /**
     * Reads both DAOs once and subscribes to the clean-data key, so each instance built by
     * getInstance listens for its own reset.
     */
    private MessageNotifyDispose() {
        mPBMessageAccesser = AccesserFactory.createAccesser(PBMessageAccesser.class);
        mSystemMsgDao = IMUserDaoMgr.getInstance().getmSystemMsgDao();
        // 添加监听事件
        NewNotify.getInstance().registerNotify(NotifyKeys.FINISH_ALL_ACTIVITY_AND_CLEAN_DATA, this);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * On the clean-data key, drops both DAOs and the static instance. A task already running on
     * this object then meets null DAOs: disPosePullMsg stops its loop, and an insert throws and is
     * logged. registerNotify ignores a callback already in the key's list, so the re-registration
     * only takes effect if the list no longer holds this object, for example after
     * removeAllNotify.
     */
    @Override
    public void notifyCallback(NotifyEntity entity) {
        if (entity.getKey().equals(NotifyKeys.FINISH_ALL_ACTIVITY_AND_CLEAN_DATA)) {
            mPBMessageAccesser = null;
            mSystemMsgDao = null;
            instance = null;
            // 添加监听事件
            NewNotify.getInstance().registerNotify(NotifyKeys.FINISH_ALL_ACTIVITY_AND_CLEAN_DATA, this);
        }
    }

    /**
     * Builds a new instance on first use and again after each reset by notifyCallback; the rebuilt
     * one fetches its DAOs again.
     */
    public static MessageNotifyDispose getInstance() {
        if (instance == null) {
            instance = new MessageNotifyDispose();
        }
        return instance;
    }

    /**
     * Returns at once, because parsing and storage run in a new AsyncTask. Subcommands other than
     * "tmp_notify", "notify" and "push_notify" are ignored, as are push messages whose msgType is
     * neither 1 nor 2.
     */
    public void dispose(final String cmd, String subcmd, final ByteString content) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            protected Void doInBackground(Void... params) {
                // Starts with cmd and subcmd only; the branches add type and otherMarks, which
                // createFlag later joins into the notify key.
                NotifyEntity entity = new NotifyEntity(cmd, subcmd);
                if ("tmp_notify".equals(subcmd) || "notify".equals(subcmd)) {
                    // 交给ChatHelper处理
                    ChatHelper.dispose(cmd, subcmd, content);
                } else if ("push_notify".equals(subcmd)) {
                    // PB推送消息通知
                    Msg.CPushMsgPBContent pushMsgPBContent = null;
                    // A payload that fails to decode is logged and leaves pushMsgPBContent null,
                    // so the message is dropped.
                    try {
                        pushMsgPBContent = Msg.CPushMsgPBContent.parseFrom(content);
                    } catch (InvalidProtocolBufferException e) {
                        Logger.d(mTag, "处理消息通知异常：", e);
                    }
                    if (pushMsgPBContent != null) {
                        // The decoded protobuf travels in the entity so that the save methods can
                        // read it; saveSystemMessage and handleSysPersonMsg later replace it with
                        // the SystemMsg they build.
                        entity.setObject(pushMsgPBContent);
                        switch (pushMsgPBContent.getMsgType()) {
                            case 1:
                                // 系统消息
                                entity.setType(String.valueOf(1));
                                // saveSystemMessage sends its own notification, so this branch
                                // does not call sendNotify.
                                saveSystemMessage(entity);
                                break;
                            case 2:
                                //保存个人消息需要解析xml解析出msg里面的tid
                                entity.setType(String.valueOf(2));
                                // Only proceeds when a non-empty tid was found and put in
                                // otherMarks. Example: cmd "msg", subcmd "push_notify" and tid
                                // "123" give the key "msg_push_notify_2_123".
                                if (savePersonalMessage(entity)) {
                                    if (entity.getOtherMarks().equals(SYSMSG_TYPE)) {
                                        // 处理系统个人消息
                                        entity = handleSysPersonMsg(entity);
                                    }
                                    // A null entity from a failed handleSysPersonMsg is ignored by
                                    // sendNotify, so no listener runs in that case.
                                    NewNotify.getInstance().sendNotify(entity);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                return null;
            }
        };
        task.execute();
    }

    /**
     * 保存系统消息到本地
     *
     * @param entity
     */
    private void saveSystemMessage(NotifyEntity entity) {
        Logger.d(mTag, "保存系统消息");
        // Parses the XML in msgData with DOM, fills a SystemMsg, renders its HTML, notifies
        // listeners and inserts the row; any exception is logged and skips all remaining steps.
        Msg.CPushMsgPBContent pushMsgPBContent = (Msg.CPushMsgPBContent) entity.getObject();
        try {
            SystemMsg systemMsg = new SystemMsg();
            systemMsg.setMsgid(pushMsgPBContent.getMsgid());
            // The protobuf time is in seconds and is stored in milliseconds, so 1500 becomes
            // 1500000; the 1000L makes the multiplication use long arithmetic.
            systemMsg.setTime(pushMsgPBContent.getTime() * 1000L);
            systemMsg.setContent(pushMsgPBContent.getMsgData());
            // A newly received message starts as unread (1).
            systemMsg.setUnread(1);
            String xmlString = systemMsg.getContent();
            Logger.d(mTag, "jon sysMsg: " + xmlString);
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            // If the parser does not support this feature, the failure is logged and parsing
            // continues with the default settings.
            try {
                // 禁止DOCTYPE，防止外部实体注入
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                Logger.d(mTag, "不支持禁用DOCTYPE：", e);
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            ByteArrayInputStream bytes = new ByteArrayInputStream(
                    xmlString.getBytes());
            // Takes the first <msg> element anywhere in the document. When there is none, item(0)
            // is null and the next line throws, so the message is logged and not stored.
            Element msg = (Element) builder.parse(bytes)
                    .getElementsByTagName("msg").item(0);
            NodeList msgNodeList = msg.getChildNodes();
            systemMsg.setTid(msg.getAttribute("tid"));
            // getAttribute returns an empty string for a missing attribute, so a missing or
            // non-numeric type makes Integer.valueOf throw NumberFormatException, which is caught
            // below.
            systemMsg.setType(Integer.valueOf(msg.getAttribute("type")));

            // Only direct element children of <msg> are read. title, pic, body and url map to
            // title and reserve1 to reserve3, and all but title are trimmed. Unknown names are
            // ignored, and a repeated name keeps its last value.
            for (int i = 0; i < msgNodeList.getLength(); i++) {
                Node node = msgNodeList.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    if (node.getNodeName().equals("title")) {
                        systemMsg.setTitle(node.getTextContent());
                    } else if (node.getNodeName().equals("pic")) {
                        systemMsg.setReserve1(node.getTextContent().trim());
                    } else if (node.getNodeName().equals("body")) {
                        systemMsg.setReserve2(node.getTextContent().trim());
                    } else if (node.getNodeName().equals("url")) {
                        systemMsg.setReserve3(node.getTextContent().trim());
                    }
                }
            }
            // Must come after the loop, because the HTML template is filled from title and
            // reserve1 to reserve3.
            systemMsg.setHtmlmsg(handSysMsgConent(systemMsg));

            // tid becomes the last key part, so listeners registered with createFlag(cmd, subcmd,
            // "1", tid) receive the SystemMsg. They run synchronously here, before the insert, and
            // a failing insert does not undo that notification.
            entity.setOtherMarks(systemMsg.getTid());
            entity.setObject(systemMsg);
            NewNotify.getInstance().sendNotify(entity);
            mSystemMsgDao.insert(systemMsg);

            // Reached only when the insert succeeds, since an insert exception jumps to the catch.
            sendNotification("有新的系统消息到来", "有新的系统消息到来");

            /** 显示RED POINTER */
            CornerNumberObeserver.checkNumberWatcherByType("SYSTEM_MESSAGE");
        } catch (Exception e) {
            Logger.e(mTag, "储存系统消息异常：", e);
        }
    }

    /**
     * Both callers pass the same text as content and ticker. The nested intent stored under
     * "intent" targets SystemMessageActivity and is handed to NotificationUtil.showNotification
     * along with the other extras.
     */
    private void sendNotification(String content, String ticker) {
        Intent intent = new Intent();
        intent.putExtra("content_text", content);
        intent.putExtra("ticker", ticker);

        Intent i = new Intent();
        i.setClass(App.getApp().getApplicationContext(), SystemMessageActivity.class);
        intent.putExtra("intent", i);
        NotificationUtil.getInstance(App.getApp().getApplicationContext())
                .showNotification(intent);
    }

    /**
     * 保存个人消息
     *
     * @param entity
     */
    private boolean savePersonalMessage(NotifyEntity entity) {
        // Writes nothing to storage: it only copies the tid attribute of the first <msg> tag into
        // otherMarks and reports whether one was found. Parse and I/O errors are logged and yield
        // false.
        Msg.CPushMsgPBContent pushMsgPBContent = (Msg.CPushMsgPBContent) entity.getObject();
        try {
            String msgXMLStr = pushMsgPBContent.getMsgData();
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new ByteArrayInputStream(msgXMLStr.getBytes()), "utf-8");
            String tid = "";
            // Stops at the first <msg> start tag; if the document has none, tid stays empty and
            // false is returned.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("msg")) {
                    tid = parser.getAttributeValue("", "tid");
                    break;   //解析到msg 结束循环
                }
            }
            if (!StringUtils.isNullOrEmpty(tid)) {
                entity.setOtherMarks(tid);
                return true;
            }
        } catch (XmlPullParserException e) {
            Logger.e(mTag, "保存个人消息异常：", e);
        } catch (IOException e) {
            Logger.e(mTag, "保存个人消息异常：", e);
        }
        return false;
    }

    private String handSysMsgConent(SystemMsg systemMsg) throws Exception {
        // Loads the bangbang.html asset and substitutes the SystemMsg fields for its bracketed
        // placeholders; asset or read errors propagate to the caller's catch.
        InputStream inputStream = App.getApp().getAssets().open("bangbang.html");
        String htmlContent = InputStreamUtils.InputStreamTOString(inputStream);
        // The image width placeholder becomes "width:100%" when a picture value exists and
        // "width:00%" otherwise.
        String sysMsgImgsrcWidh = "width:00%";
        if (!TextUtils.isEmpty(systemMsg.getReserve1())) {
            sysMsgImgsrcWidh = "width:100%";
        }

        String detailUrl = systemMsg.getReserve3();
        // Without a detail URL, the "查看详情>>" link text is removed from the template before the
        // placeholders are filled.
        if (StringUtils.isNullOrEmpty(detailUrl)) {
            htmlContent = StringUtils.replace(htmlContent,
                    "查看详情>>", "");
        }
        // An empty or null body is set to "", so the content placeholder is replaced with an empty
        // string rather than null.
        if (TextUtils.isEmpty(systemMsg.getReserve2())) {
            systemMsg.setReserve2("");
        }

        // getTime already holds milliseconds, since it was multiplied by 1000 when set, and is
        // shown as year-month-day hour:minute.
        String msgTime = DateUtil.getFormatTime(systemMsg.getTime(), "yyyy-MM-dd HH:mm");

        // key[i] is replaced by value[i]. Title, picture, body and URL are HTML-escaped so their
        // markup characters appear as text, while the time and width strings are inserted
        // unchanged.
        String[] key = new String[]{"[sysMsgTitle]", "[sysMsgTime]",
                "[sysMsgImgsrc]", "[sysMsgImgsrcWidh]", "[sysMsgContent]",
                "[sysMsgDetailUrl]"};
        String[] value = new String[]{htmlText(systemMsg.getTitle()), msgTime,
                htmlText(systemMsg.getReserve1()), sysMsgImgsrcWidh,
                htmlText(systemMsg.getReserve2()), htmlText(detailUrl)};
        htmlContent = StringUtils.replaceEach(
                htmlContent, key, value);
        Logger.d(mTag, "jon handSysMsgConent - new -" + htmlContent);
        return htmlContent;
    }

    private static String htmlText(String text) {
        // Escapes with TextUtils.htmlEncode but passes null through unchanged.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * 处理系统个人消息
     */
    private NotifyEntity handleSysPersonMsg(NotifyEntity entity) {
        // Builds a SystemMsg from a type-2 push message, renders its HTML, stores it and shows a
        // notification, then returns the entity carrying the SystemMsg; on any exception it logs
        // and returns null. Unlike saveSystemMessage, it uses a pull parser, does not trim text
        // and leaves calling listeners to dispose.
        Msg.CPushMsgPBContent pushMsgPBContent = (Msg.CPushMsgPBContent) entity.getObject();
        try {
            SystemMsg systemMsg = new SystemMsg();
            systemMsg.setMsgid(pushMsgPBContent.getMsgid());
            systemMsg.setTime(pushMsgPBContent.getTime() * 1000L);
            systemMsg.setContent(pushMsgPBContent.getMsgData());
            systemMsg.setUnread(1);
            String msgXMLStr = systemMsg.getContent();
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new ByteArrayInputStream(msgXMLStr.getBytes()), "utf-8");
            int event = parser.getEventType();
            // Visits every start tag in the document, not only the children of <msg>; a later tag
            // with the same name overwrites earlier values.
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        //消息类型
                        String name = parser.getName();
                        if (name.equals("msg")) {
                            systemMsg.setTid(parser.getAttributeValue("", "tid"));
                            // A missing type attribute gives null and a non-numeric one cannot be
                            // parsed. In either case Integer.valueOf throws, the catch returns
                            // null, and nothing is stored.
                            systemMsg.setType(Integer.valueOf(parser.getAttributeValue("", "type")));
                        } else if (name.equals("title")) {
                            // nextText returns the element's text and leaves the parser on its end
                            // tag, which the following next() steps past.
                            systemMsg.setTitle(parser.nextText());
                        } else if (name.equals("pic")) {
                            systemMsg.setReserve1(parser.nextText());
                        } else if (name.equals("url")) {
                            systemMsg.setReserve3(parser.nextText());
                        } else if (name.equals("body")) {
                            systemMsg.setReserve2(parser.nextText());
                        }
                        break;
                }
                event = parser.next();
            }
            systemMsg.setHtmlmsg(handSysMsgConent(systemMsg));
            // The entity now carries the SystemMsg and its tid, and dispose sends it under
            // cmd_subcmd_2_tid.
            entity.setObject(systemMsg);
            entity.setOtherMarks(systemMsg.getTid());

            mSystemMsgDao.insert(systemMsg);

            /** 显示Notification */
            sendNotification("有新的用户通知到来", "有新的用户通知到来");
        } catch (Exception e) {
            Logger.e(mTag, "保存个人消息异常：", e);
            entity = null;
        }
        return entity;
    }

    /**
     * 处理PULL到消息
     */
    public <T> void disPosePullMsg(final String cmd, final String subcmd, final T msg) {
        // Only the "last_contacts" subcommand is handled, inside a background AsyncTask; every
        // other subcommand does nothing.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            protected Void doInBackground(Void... params) {
                if ("last_contacts".equals(subcmd)) {
                    // For "last_contacts", msg must be a List of ContactInfo; otherwise this
                    // unchecked cast throws ClassCastException inside the task.
                    List<ContactInfo> contactInfos = (List<ContactInfo>) msg;
                    for (ContactInfo info : contactInfos) {
                        // Inside the loop, msg names this converted PBMessage and shadows the
                        // method parameter.
                        PBMessage msg = MessageManager.INSTANCE.convertCInfoToPB(info);
                        if (msg == null) {
                            IMUtils.log("[MessageNotifyDispose.disPosePullMsg]convertCInfoToPB失败");
                            continue;
                        }
                        // A reset by notifyCallback nulls the accesser; the loop then stops, but
                        // the update notification below is still sent.
                        if (mPBMessageAccesser == null) {
                            break;
                        }
                        // A false result skips the contact, so it is neither resolved nor posted.
                        boolean saveSuccess = mPBMessageAccesser.savePBMessageIfNotExist(msg);
                        if (!saveSuccess) {
                            IMUtils.log("[MessageNotifyDispose.disPosePullMsg]保存数据库失败");
                            continue;
                        }
                        Message message = MessageManager.INSTANCE.resolveLocMsg(msg);
                        if (message == null) {
                            IMUtils.log("[MessageNotifyDispose.disPosePullMsg]未能正确解析出message");
                            continue;
                        }

                        RxBusOnSocket.postMessageEvent(cmd, subcmd, message);
                    }
                    // Sent once after the loop, whatever number of contacts were posted, including
                    // none, to listeners registered under NOTIFY_CONVERSATION_UPDATE.
                    NotifyEntity updateUiEntity = new NotifyEntity(cmd, subcmd);
                    updateUiEntity.setKey(NotifyKeys.NOTIFY_CONVERSATION_UPDATE);
                    NewNotify.getInstance().sendNotify(NotifyKeys.NOTIFY_CONVERSATION_UPDATE, updateUiEntity);
                }
                return null;
            }
        };
        task.execute();
    }

}
