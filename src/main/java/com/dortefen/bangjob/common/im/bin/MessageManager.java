/*
 * Turns chat messages arriving in three shapes (protocol content, online message data and contact
 * info) into stored PBMessage records, and turns stored records back into Message objects. Each
 * conversion parses the message's XML payload through every registered MsgXmlAnalyzer into a
 * LocMsgEntity, then buildLocMsg copies the entity's disposer name and serialized form into the
 * record. Resolution reads the disposer class name back from the record's JSON data and hands the
 * record to the LocMsgDisposer registered under that name. The single INSTANCE holds both
 * registries, so analyzers and disposers have to be registered before messages are converted or
 * resolved.
 */
package com.dortefen.bangjob.common.im.bin;

import android.text.TextUtils;

import com.bangbang.bean.message.OnlineMsgDataNew;
import com.bangbang.bean.user.ContactInfo;
import com.bangbang.protocol.Msg;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.impl.LocMsgDisposer;
import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.bangjob.common.im.impl.MsgXmlAnalyzer;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.im.msg.normal.NormalLMD;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.client.hotfix.Hack;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 消息单例类，负责对消息进行解析和转换
 *
 */
public final class MessageManager {

    public static final MessageManager INSTANCE = new MessageManager();


    /**
     * Keyed by the disposer's fully qualified class name, which is also the name
     * findLocMsgDisposerByClz is given when a stored record is resolved.
     */
    private final Map<String, LocMsgDisposer> locMsgDisposerList = new HashMap<String, LocMsgDisposer>();
    /**
     * Kept in registration order, and every parse event is delivered to the analyzers in that
     * order.
     */
    private final List<MsgXmlAnalyzer> msgXmlAnalyzerList = new ArrayList<MsgXmlAnalyzer>();

    private MessageManager() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void registerMsgXmlAnalyzer(MsgXmlAnalyzer msgXmlAnalyzer) {
        ReportHelper.report("5295875ed4ae2cf72a5c8f9dd1fc565d");
        // Besides rejecting null and an equal instance, the loop below allows at most one analyzer
        // per class, so a second instance of an already registered class is silently ignored.
        if (null == msgXmlAnalyzer || msgXmlAnalyzerList.contains(msgXmlAnalyzer))
            return;

        String clzName = msgXmlAnalyzer.getClass().getName();
        for (MsgXmlAnalyzer item : msgXmlAnalyzerList) {
            if (clzName.equals(item.getClass().getName()))
                return;
        }

        msgXmlAnalyzerList.add(msgXmlAnalyzer);
    }

    public void registerLocMsgDisposer(LocMsgDisposer lmd) {
        ReportHelper.report("3468027d26c9243bb9a03b0881e1b3eb");
        if (null == lmd)
            return;

        String clzName = lmd.getClass().getName();
        // The first disposer registered for a class wins, and later instances of the same class
        // are dropped.
        if (locMsgDisposerList.containsKey(clzName))
            return;

        locMsgDisposerList.put(clzName, lmd);
    }

    /**
     * 由CMsgPBContent消息对象生成本地保存的消息对象
     */
    public PBMessage convertCMsgToPB(Msg.CMsgPBContent cmsg) {
        ReportHelper.report("ae0899aa6fda8f61a9bc4f7766464d90");
        IMUtils.log("===================根据CMsgPBContent开始获得PBMessage===========================");
        IMUtils.log("[MessageManager.convertCMsgToPB]");
        // A null entity means the payload was empty, failed to parse, or had neither a disposer
        // nor non-empty text, and the whole conversion then yields null.
        LocMsgEntity locMsgEntity = loadLocMsgData(cmsg.getMsgData());
        if (null == locMsgEntity) {
            return null;
        }


        PBMessage m = new PBMessage();
        m.setMsgid(cmsg.getMsgid());
        m.setFromuid(cmsg.getFromUid());
        m.setTouid(cmsg.getToUid());
        m.setToname(cmsg.getToName());
        m.setFromsourcetype(cmsg.getFromSourceType());
        m.setMsgdata(cmsg.getMsgData());
        m.setMsgtype(cmsg.getMsgType());
        m.setNoticemsg(cmsg.getNoticeMsg());
        // The protocol's 32-bit time is widened to long to fit the record's time field.
        m.setTime((long) cmsg.getTime32());
        m.setVcodeustring(cmsg.getVcodeUstring());

        // The boolean result is not checked, so the record is returned even when the entity
        // serializes to nothing and locmsgdata stays unset.
        buildLocMsg(m, locMsgEntity);

        IMUtils.log("===================根据CMsgPBContent成功获得PBMessage===========================");
        return m;
    }

    public PBMessage convertOMsgToPB(OnlineMsgDataNew omsg, long targetUserId) {
        ReportHelper.report("eccae7e6903f7b31aa727ed5e12e9454");
        IMUtils.log("[MessageManager.convertOMsgToPB]");
        LocMsgEntity locMsgEntity = loadLocMsgData(omsg.mMsgContent);
        if (null == locMsgEntity) {
            return null;
        }

        PBMessage m = new PBMessage();
        m.setMsgid(omsg.mMsgId);
        // Direction comes from comparing the sender with the current user. For example, with self
        // uid 100, target 200 and sender 200, from is 200 and to is 100. A sender matching neither
        // leaves from and to unset.
        if (omsg.mFromeUid == User.getInstance().getUid()) {
            m.setFromuid(User.getInstance().getUid());
            m.setTouid(targetUserId);
        } else if (omsg.mFromeUid == targetUserId) {
            m.setFromuid(targetUserId);
            m.setTouid(User.getInstance().getUid());
        }
        m.setMsgdata(omsg.mMsgContent);
        m.setTime(omsg.mTimestamp);

        buildLocMsg(m, locMsgEntity);

        return m;
    }

    public PBMessage convertCInfoToPB(ContactInfo info) {
        ReportHelper.report("46ff1b4d2020130f97ef81b4bab56f1c");
        IMUtils.log("[MessageManager.convertCInfoToPB]");
        IMUtils.log("[MessageManager.convertCInfoToPB] info.mAccount : " + info.mAccount);
        LocMsgEntity locMsgEntity = loadLocMsgData(info.mMsgContent);
        if (null == locMsgEntity) {
            return null;
        }

        PBMessage m = new PBMessage();

        // info.mUid is taken as the contact and mAccount as the contact's name. A message from
        // self is addressed to the contact, a message from the contact is addressed to self, and
        // any other sender leaves the parties unset. A non-empty fromname in the parsed entity
        // later overrides the name set here.
        if (info.mFromUid == User.getInstance().getUid()) {
            m.setFromuid(User.getInstance().getUid());
            m.setFromname(User.getInstance().getUserName());
            m.setTouid(info.mUid);
            m.setToname(info.mAccount);
        } else if (info.mFromUid == info.mUid) {
            m.setFromuid(info.mUid);
            m.setFromname(info.mAccount);
            m.setTouid(User.getInstance().getUid());
            m.setToname(User.getInstance().getUserName());
        }

        m.setTime(info.mMsgTimestamp);
        m.setMsgid(info.mMsgId);
        m.setMsgdata(info.mMsgContent);

        buildLocMsg(m, locMsgEntity);

        return m;
    }

    /**
     * 将xml形式的消息数据解析为LocMsgEntity对象
     */
    protected LocMsgEntity loadLocMsgData(String value) {
        ReportHelper.report("0edb426f9539b225711359c935df9a11");
        IMUtils.log("===================开始解析xml===========================");

        IMUtils.log("[MessageManager.loadLocMsgData] msgData : " + value);
        // Empty input returns null before any parser is built.
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        LocMsgEntity locMsgEntity = new LocMsgEntity();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // The string is encoded with the platform default charset but declared to the parser
            // as utf-8.
            parser.setInput(new ByteArrayInputStream(value.getBytes()), "utf-8");

            int event = parser.getEventType();
            // The analyzer count is read once, before the event loop starts.
            int l = msgXmlAnalyzerList.size();
            // The loop starts from the START_DOCUMENT event reported by getEventType and stops
            // right after END_DOCUMENT has been dispatched. Text and other events fall into the
            // default branch and reach no analyzer, so an analyzer reads element content through
            // the parser it is handed on a tag event.
            while (true) {
                MsgXmlAnalyzer msgXmlAnalyzer;
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        for (int i = 0; i < l; i++) {
                            msgXmlAnalyzer = msgXmlAnalyzerList.get(i);
                            msgXmlAnalyzer.onStartDocument(locMsgEntity, parser);
                        }
                        break;
                    case XmlPullParser.START_TAG:
                        for (int i = 0; i < l; i++) {
                            msgXmlAnalyzer = msgXmlAnalyzerList.get(i);
                            msgXmlAnalyzer.onStartTag(locMsgEntity, parser.getName(), parser);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        for (int i = 0; i < l; i++) {
                            msgXmlAnalyzer = msgXmlAnalyzerList.get(i);
                            msgXmlAnalyzer.onEndTag(locMsgEntity, parser.getName(), parser);
                        }
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        for (int i = 0; i < l; i++) {
                            msgXmlAnalyzer = msgXmlAnalyzerList.get(i);
                            msgXmlAnalyzer.onEndDocument(locMsgEntity, parser);
                        }
                        break;
                    default:
                        break;
                }
                if (event == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                event = parser.next();
            }

            boolean hasLMD = locMsgEntity.hasLocMsgDisposer();
            IMUtils.log("[MessageManager.loadLocMsgData] hasLocMsgDisposer : " + hasLMD);
            // When no analyzer assigned a disposer, the payload is kept only as plain text. For
            // example, an entity whose only content is text "hi" gets type 0 and NormalLMD, while
            // a missing or empty text makes the result null.
            if (!hasLMD) {
                Object txtObj = locMsgEntity.get("text");
                if (null == txtObj) {
                    IMUtils.log("[MessageManager.loadLocMsgData] textObj = null ");
                    return null;
                }

                String textStr = txtObj.toString();
                if (TextUtils.isEmpty(textStr)) {
                    IMUtils.log("[MessageManager.loadLocMsgData] textStr = null ");
                    return null;
                }

                locMsgEntity.put("type", 0);
                locMsgEntity.setLocMsgDisposer(NormalLMD.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            IMUtils.log("[MessageManager.loadLocMsgData]xml解析异常");
            return null;
        } finally {
            IMUtils.log("===================结束解析xml===========================");
        }

        return locMsgEntity;
    }

    public boolean buildLocMsg(PBMessage m, LocMsgEntity locMsgEntity) {
        ReportHelper.report("6ff91494fd1914c62700ce94815ef353");
        if (null == m || null == locMsgEntity) {
            return false;
        }

        // The disposer name is written before the emptiness check below, so on a false return m
        // may already have been changed.
        m.setLocmsgdisposer(locMsgEntity.getLocMsgDisposerName());
        // 发送者名称
        String s = (String) locMsgEntity.get("fromname");
        if (!TextUtils.isEmpty(s)) {
            m.setFromname(s);
        }
        String locMsg = locMsgEntity.string();
        IMUtils.log("[MessageManager.buildLocMsg] locMsg : " + locMsg);
        if (!TextUtils.isEmpty(locMsg)) {
            m.setLocmsgdata(locMsg);
        } else {
            // False tells the caller that the record has no local message data.
            return false;
        }

        return true;
    }

    public Message resolveLocMsg(PBMessage pbMessage) {
        ReportHelper.report("c01d7806ecb8ad7e495ed918c93a9a66");
        if (null == pbMessage)
            return null;

        IMUtils.log("[MessageManager.resolveLocMsg] msgid : " + pbMessage.getMsgid());
        String locMsgData = pbMessage.getLocmsgdata();
        IMUtils.log("[MessageManager.resolveLocMsg] locMsgData : " + locMsgData);
        // Records that were never given local data resolve to null.
        if (TextUtils.isEmpty(locMsgData))
            return null;

        try {
            JSONObject json = new JSONObject(locMsgData);
            if (null != json) {
                // The stored data is expected to be a JSON object whose loc_msg_disposer entry
                // names the disposer class. A missing entry makes org.json throw JSONException,
                // and the method then returns null.
                String lmdClzName = json.getString("loc_msg_disposer");
                LocMsgDisposer lmd = findLocMsgDisposerByClz(lmdClzName);

                // Each disposer decides how the record becomes a Message, and an unregistered
                // class name gives null.
                return lmd == null ? null : lmd.resolveLocMsg(pbMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public List<Message> resolveLocMsgList(List<PBMessage> pbMsgList) {
        ReportHelper.report("2e00bee4973e0f4335f16263ffcaedea");
        // The list is always non-null: it is empty for null or empty input, and records that
        // resolve to null are dropped while the others keep their order.
        List<Message> msgList = new ArrayList<Message>();
        if (null == pbMsgList || pbMsgList.size() <= 0)
            return msgList;

        for (PBMessage pbMessage : pbMsgList) {
            Message m = resolveLocMsg(pbMessage);
            if (null != m)
                msgList.add(m);
        }

        return msgList;
    }

    public LocMsgDisposer findLocMsgDisposerByClz(String clzName) {
        ReportHelper.report("9646318d94b3a1bf7ca52252eee53bd2");
        IMUtils.log("[MessageManager.findLocMsgDisposerByClz] clzName = " + clzName);
        // Returns null for an empty name or a name that no registerLocMsgDisposer call stored.
        return TextUtils.isEmpty(clzName) || !locMsgDisposerList.containsKey(clzName) ? null : locMsgDisposerList.get(clzName);
    }

    /**
     * 获取消息的好友Id
     */
    public long getFriendId(Message msg) {
        ReportHelper.report("8bc6f61ed66d5e9789fd6c72f6232075");
        long fromId = msg.getFromuid();
        long toId = msg.getTouid();
        long selfId = User.getInstance().getUid();

        // Whichever party is not the current user counts as the friend. For example, with self
        // 100, a message from 100 to 200 gives 200, and a message from 300 gives 300.
        return fromId == selfId ? toId : fromId;
    }

    public String getFriendName(Message msg) {
        ReportHelper.report("4f98722973e56bb34f7152c162b712ae");
        String nameString = "";

        // 对方名字获取逻辑：
        // 如果是对方发来的消息，就取该消息里的发送者名字
        // 如果是自己发送的消息，就取该消息里的接收者名字

        long fromId = msg.getFromuid();
        long selfId = User.getInstance().getUid();
        if (fromId == selfId) {
            nameString = msg.getToname();
        } else {
            nameString = msg.getFromname();
        }

        // When the chosen name is empty, a fixed placeholder name is returned, so the result is
        // never empty.
        if (TextUtils.isEmpty(nameString)) {
            nameString = "访客";
        }

        IMUtils.log("[MessageManager.getFriendName] s ：" + nameString);
        return nameString;
    }
}
