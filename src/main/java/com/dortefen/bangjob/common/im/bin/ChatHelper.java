/*
 * Static entry point of the chat module. init fills the DisposerManager, MessageManager,
 * IvgManager and ResidentEventPool registries once, and dispose then hands raw incoming messages
 * to those disposers. The openChat variants build a Request and start ChatActivity. The create
 * methods persist a composed PBMessage and may resolve it into a Message for a ChatPage or the
 * event bus. curChatFriendId is shared static state for the friend whose chat is open, with -1 for
 * none, and each public method first calls ReportHelper.report with its own fixed key.
 */
package com.dortefen.bangjob.common.im.bin;

import android.content.Context;
import android.content.Intent;

import com.google.protobuf.ByteString;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.FriendInfo;
import com.dortefen.bangjob.common.im.conf.Request;
import com.dortefen.bangjob.common.im.conf.disposer.BellTempDisposer;
import com.dortefen.bangjob.common.im.conf.disposer.NormalMsgDisposer;
import com.dortefen.bangjob.common.im.conf.event.EventProtocol;
import com.dortefen.bangjob.common.im.conf.event.ResidentEventPool;
import com.dortefen.bangjob.common.im.conf.socket.RxBusOnSocket;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.impl.ChatPage;
import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.bangjob.common.im.impl.OnChatPageEvent;
import com.dortefen.bangjob.common.im.impl.PBMessageFactory;
import com.dortefen.bangjob.common.im.msg.CommMXA;
import com.dortefen.bangjob.common.im.msg.bell.BellItemViewGen;
import com.dortefen.bangjob.common.im.msg.bell.BellLMD;
import com.dortefen.bangjob.common.im.msg.bell.BellMXA;
import com.dortefen.bangjob.common.im.msg.bell.BellMessage;
import com.dortefen.bangjob.common.im.msg.error.ErrorLMD;
import com.dortefen.bangjob.common.im.msg.error.ErrorMXA;
import com.dortefen.bangjob.common.im.msg.footprint.FootprintItemViewGen;
import com.dortefen.bangjob.common.im.msg.footprint.FootprintLMD;
import com.dortefen.bangjob.common.im.msg.footprint.FootprintMessage;
import com.dortefen.bangjob.common.im.msg.invitation.InvitationItemViewGen;
import com.dortefen.bangjob.common.im.msg.invitation.InvitationLMD;
import com.dortefen.bangjob.common.im.msg.invitation.InvitationMsg;
import com.dortefen.bangjob.common.im.msg.invitationtip.CheckShowInvitationTipEvent;
import com.dortefen.bangjob.common.im.msg.invitationtip.InviTipItemViewGen;
import com.dortefen.bangjob.common.im.msg.invitationtip.InviTipLMD;
import com.dortefen.bangjob.common.im.msg.invitationtip.InviTipMessage;
import com.dortefen.bangjob.common.im.msg.normal.NormalItemViewGen;
import com.dortefen.bangjob.common.im.msg.normal.NormalLMD;
import com.dortefen.bangjob.common.im.msg.normal.NormalMXA;
import com.dortefen.bangjob.common.im.msg.normal.NormalMessage;
import com.dortefen.bangjob.common.im.msg.resuinvi.ResuinviLMD;
import com.dortefen.bangjob.common.im.msg.resuinvi.ResuinviMessage;
import com.dortefen.bangjob.common.im.msg.resuinvi.ResuinviViewGen;
import com.dortefen.bangjob.common.im.msg.resume.GetChatResumeinfoEvent;
import com.dortefen.bangjob.common.im.msg.resume.ResumeEvent;
import com.dortefen.bangjob.common.im.msg.resume.ResumeItemViewGen;
import com.dortefen.bangjob.common.im.msg.resume.ResumeLMD;
import com.dortefen.bangjob.common.im.msg.resume.ResumeMessage;
import com.dortefen.bangjob.common.im.msg.talking.TalkingItemViewGen;
import com.dortefen.bangjob.common.im.msg.talking.TalkingLMD;
import com.dortefen.bangjob.common.im.msg.talking.TalkingMessage;
import com.dortefen.bangjob.common.im.msg.tip.TipItemViewGen;
import com.dortefen.bangjob.common.im.msg.tip.TipLMD;
import com.dortefen.bangjob.common.im.msg.tip.TipMessage;
import com.dortefen.bangjob.common.im.view.ChatActivity;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.rx.db.PBMessageAccesser;

public final class ChatHelper {

    /**
     * Throwing here means the class can only be used through its static methods.
     */
    private ChatHelper() {
        throw new IllegalStateException("ChatHelper为工具类，禁止实例化");
    }

    /**
     * Incoming messages are handled only by disposers that init has registered; before init the
     * disposer list is empty, so the message is parsed but nothing handles or acknowledges it.
     */
    public static void dispose(String cmd, String subCmd, ByteString byteStr) {
        ReportHelper.report("d864faad83669a385a5aa781dbe3b793");
        IMUtils.log("===================收到一条新消息开始处理===========================");
        IMUtils.log("[ChatHelper.dispose] cmd = " + cmd + " subcmd = " + subCmd);
        DisposerManager.INSTANCE.dispose(cmd, subCmd, byteStr);
    }

    /**
     * Set at the end of init so that repeated calls skip registration; it is never reset, so the
     * registries are filled once per process.
     */
    private static boolean hasInit = false;

    /**
     * Registration order matters: DisposerManager tries disposers in the order added and stops at
     * the first that handles a message, so BellTempDisposer sees every message before
     * NormalMsgDisposer. The report call sits outside the guard and runs on every call.
     */
    public static void init() {
        ReportHelper.report("ba04b1878fe2d3615fef9a4652a7f5ac");
        if (!hasInit) {
            IMUtils.log("[ChatHelper.init]");

            // 回执和通知先处理
            DisposerManager.INSTANCE.addDisposer(new BellTempDisposer());
            DisposerManager.INSTANCE.addDisposer(new NormalMsgDisposer());

            // 固定注册的业务框架上的MsgXmlAnalyzer
            MessageManager.INSTANCE.registerMsgXmlAnalyzer(new CommMXA());
            MessageManager.INSTANCE.registerMsgXmlAnalyzer(new BellMXA());
            MessageManager.INSTANCE.registerMsgXmlAnalyzer(new ErrorMXA());
            MessageManager.INSTANCE.registerMsgXmlAnalyzer(new NormalMXA());

            // 已实现的消息体
            // 本地消息 注册所有的 LocMsgDisposer
            MessageManager.INSTANCE.registerLocMsgDisposer(new TipLMD());
            // Each LocMsgDisposer is registered with MessageManager, whose resolveLocMsg the
            // create methods below use to turn a stored PBMessage into a Message.
            MessageManager.INSTANCE.registerLocMsgDisposer(new InvitationLMD());
            MessageManager.INSTANCE.registerLocMsgDisposer(new InviTipLMD());
            MessageManager.INSTANCE.registerLocMsgDisposer(new ResumeLMD());
            MessageManager.INSTANCE.registerLocMsgDisposer(new ResuinviLMD());
            MessageManager.INSTANCE.registerLocMsgDisposer(new BellLMD());
            MessageManager.INSTANCE.registerLocMsgDisposer(new FootprintLMD());
            MessageManager.INSTANCE.registerLocMsgDisposer(new ResumeLMD());
            MessageManager.INSTANCE.registerLocMsgDisposer(new TalkingLMD());
            MessageManager.INSTANCE.registerLocMsgDisposer(new ErrorLMD());
            MessageManager.INSTANCE.registerLocMsgDisposer(new NormalLMD());


            // 每个消息体的渲染
            IvgManager.INSTANCE.registerIVG(NormalMessage.class, new NormalItemViewGen());
            // IvgManager looks up a generator by the message's exact runtime class and keeps the
            // first generator registered per class, so every Message type shown in a chat needs
            // its own entry here.
            IvgManager.INSTANCE.registerIVG(InviTipMessage.class, new InviTipItemViewGen());
            IvgManager.INSTANCE.registerIVG(ResumeMessage.class, new ResumeItemViewGen());
            IvgManager.INSTANCE.registerIVG(ResuinviMessage.class, new ResuinviViewGen());
            IvgManager.INSTANCE.registerIVG(FootprintMessage.class, new FootprintItemViewGen());
            IvgManager.INSTANCE.registerIVG(BellMessage.class, new BellItemViewGen());
            IvgManager.INSTANCE.registerIVG(InvitationMsg.class, new InvitationItemViewGen());
            IvgManager.INSTANCE.registerIVG(TalkingMessage.class, new TalkingItemViewGen());
            IvgManager.INSTANCE.registerIVG(TipMessage.class, new TipItemViewGen());

            // 注册一些常驻事件处理
            ResidentEventPool.INSTANCE.add(new CheckShowInvitationTipEvent());
            // Added once under the hasInit guard, so repeated init calls do not add these events
            // again.
            ResidentEventPool.INSTANCE.add(new GetChatResumeinfoEvent());

            hasInit = true;
        }
    }

    /**
     * Friend info, serial number and prompt layout id travel as Intent extras. The whole Request,
     * including any OnChatPageEvent it carries, is put into EventProtocol before startActivity is
     * called.
     */
    public static void openChat(Request request) {
        ReportHelper.report("4e89d833cd7cc05851fc16a5ce3cab54");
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
     * Convenience form that registers ResumeEvent(8) as the chat page event; openChatWithOutResume
     * with the same arguments is identical except for that event.
     */
    public static void openChat(Context context, long friendId, String friendName, String friendIcon) {
        ReportHelper.report("ef89bc84b49dac02bcc3f7737cc69653");
        Request request = new Request.Builder()
                .setContext(context)
                .setFriendId(friendId)
                .setFriendName(friendName)
                .setFriendIcon(friendIcon)
                .registerOnChatPageEvent(new ResumeEvent(8))
                .build();

        openChat(request);
    }

    /**
     * Same as the four-argument openChat but registers the caller's event instead of
     * ResumeEvent(8).
     */
    public static void openChatWithOutResume(Context context, long friendId, String friendName, String friendIcon, OnChatPageEvent event) {
        ReportHelper.report("8027fc22ff6accc5f20344e4bc559940");
        Request request = new Request.Builder()
                .setContext(context)
                .setFriendId(friendId)
                .setFriendName(friendName)
                .setFriendIcon(friendIcon)
                .registerOnChatPageEvent(event)
                .build();

        openChat(request);
    }

    /**
     * Builds a Request with no chat page event at all.
     */
    public static void openChatWithOutResume(Context context, long friendId, String friendName, String friendIcon) {
        ReportHelper.report("fa50fac2312afeddcad27a0134aa4267");
        Request request = new Request.Builder()
                .setContext(context)
                .setFriendId(friendId)
                .setFriendName(friendName)
                .setFriendIcon(friendIcon)
                .build();

        openChat(request);
    }

    /**
     * Like the four-argument openChat but without a friend icon; ResumeEvent(8) is still
     * registered.
     */
    public static void openChat(Context context, long friendId, String friendName) {
        ReportHelper.report("970c5bd6482f8ed9c697ad0c9fbbf2df");
        Request request = new Request.Builder()
                .setContext(context)
                .setFriendId(friendId)
                .setFriendName(friendName)
                .registerOnChatPageEvent(new ResumeEvent(8))
                .build();

        openChat(request);
    }

    /**
     * Name-only form with neither an icon nor a chat page event.
     */
    public static void openChatWithOutResume(Context context, long friendId, String friendName) {
        ReportHelper.report("04221ad2821fb65a61928e34f39d9f24");
        Request request = new Request.Builder()
                .setContext(context)
                .setFriendId(friendId)
                .setFriendName(friendName)
                .build();

        openChat(request);
    }

    /**
     * Saves first, then resolves the stored PBMessage through the registered LocMsgDisposers. If
     * none yields a Message nothing is posted, but the saved PBMessage is still returned; posting
     * goes through RxBusOnSocket with the strings msg and notify.
     */
    public static PBMessage createSaveAndNotify(PBMessageFactory composer) {
        ReportHelper.report("1b789a3f42336d5651204296c3f2ac11");
        PBMessage pbMessage = composer.create();
        PBMessageAccesser pbMessageAccesser = AccesserFactory.createAccesser(PBMessageAccesser.class);
        pbMessageAccesser.savePBMessage(pbMessage);

        Message message = MessageManager.INSTANCE.resolveLocMsg(pbMessage);
        if (message != null) {
            RxBusOnSocket.postMessageEvent("msg", "notify", message);
        }

        return pbMessage;
    }

    /**
     * Only composes and persists; no Message is resolved and no page or listener is told.
     */
    public static PBMessage createSave(PBMessageFactory composer) {
        ReportHelper.report("d1d90b55c7ae85e92c5863958ec2e816");
        PBMessage pbMessage = composer.create();
        PBMessageAccesser pbMessageAccesser = AccesserFactory.createAccesser(PBMessageAccesser.class);
        pbMessageAccesser.savePBMessage(pbMessage);
        return pbMessage;
    }

    /**
     * Adds the resolved Message to the given page and then posts im_create_new_msg on RxBus. Both
     * steps are skipped when resolution returns null; otherwise page must not be null.
     */
    public static PBMessage createSaveAddAndNotify(ChatPage page, PBMessageFactory composer) {
        ReportHelper.report("94c6c97e6162feaa6a022348c5c75f35");
        PBMessage pbMessage = composer.create();
        PBMessageAccesser pbMessageAccesser = AccesserFactory.createAccesser(PBMessageAccesser.class);
        pbMessageAccesser.savePBMessage(pbMessage);

        Message message = MessageManager.INSTANCE.resolveLocMsg(pbMessage);
        if (message != null) {
            page.add(message);
            RxBus.getInstance().postEvent(new SimpleEvent<Message>("im_create_new_msg", message));
        }

        return pbMessage;
    }

    /**
     * Unlike createSaveAndNotify, this posts im_update_workbench_chatpage_without_notifytoolbar
     * directly on RxBus and never touches a page.
     */
    public static PBMessage createSaveAddNotifyWithoutToolbar(PBMessageFactory composer) {
        ReportHelper.report("60f82b4a6c121c7b57c979ae1bc3d124");
        PBMessage pbMessage = composer.create();
        PBMessageAccesser pbMessageAccesser = AccesserFactory.createAccesser(PBMessageAccesser.class);
        pbMessageAccesser.savePBMessage(pbMessage);

        Message message = MessageManager.INSTANCE.resolveLocMsg(pbMessage);
        if (message != null) {
            RxBus.getInstance().postEvent(new SimpleEvent<Message>("im_update_workbench_chatpage_without_notifytoolbar", message));
        }

        return pbMessage;
    }

    /**
     * Adds the resolved Message to the page without posting any event, so only that page learns of
     * it.
     */
    public static PBMessage createSaveAndAdd(ChatPage page, PBMessageFactory composer) {
        ReportHelper.report("d4c88e0e552bec6638156baab5f1847f");
        PBMessage pbMessage = composer.create();
        PBMessageAccesser pbMessageAccesser = AccesserFactory.createAccesser(PBMessageAccesser.class);
        pbMessageAccesser.savePBMessage(pbMessage);

        Message localMessage = MessageManager.INSTANCE.resolveLocMsg(pbMessage);
        if (localMessage != null) {
            page.add(localMessage);
        }
        return pbMessage;
    }

    /**
     * -1 marks that no chat is open; setCurChatFriendId stores whatever value it is given, and
     * clearCurChatFriendId restores -1.
     */
    private static long curChatFriendId = -1;

    public static long getCurChatFriendId() {
        ReportHelper.report("100ea4ae7c45b1ae957c1e82cdd17c71");
        return curChatFriendId;
    }

    public static void setCurChatFriendId(long curChatFriendId) {
        ReportHelper.report("d7187066459d27fa48345dd6939cb413");
        ChatHelper.curChatFriendId = curChatFriendId;
    }

    public static void clearCurChatFriendId() {
        ReportHelper.report("142f7b249807884fb918281153b465d1");
        curChatFriendId = -1;
    }
}
