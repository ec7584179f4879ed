/*
 * Wires up instant-messaging message handling through one public entry, init, which fills five
 * registries in turn: item view generators keyed by message class, resident events, converters,
 * SDK type strings bound to IM message classes, and talk descriptions. Each registry is reached
 * through its own singleton, via INSTANCE or getInstance. Several message kinds show up in three
 * of these lists at once; for example the bell kind has IMBellMessage under "bangbang_bell", a
 * BellMessageConverter and a BellItemViewGen for BellMessage. So a message kind is only fully
 * handled when all its pieces are registered.
 */
package com.dortefen.bangjob.common.im.conf;

import com.common.gmacs.msg.data.IMTipMsg;
import com.dortefen.bangjob.common.im.conf.event.ResidentEventPool;
import com.dortefen.bangjob.common.im.conf.manager.IvgManager;
import com.dortefen.bangjob.common.im.conf.manager.MsgToVMsgConverterManager;
import com.dortefen.bangjob.common.im.conf.manager.TalkDesManager;
import com.dortefen.bangjob.common.im.conf.talkdes.UniversalCard2TalkDes;
import com.dortefen.bangjob.common.im.conf.talkdes.VideoTalkDes;
import com.dortefen.bangjob.common.im.imsdk.IMSDKHelper;
import com.dortefen.bangjob.common.im.msg.askforresume.AskForResumeConverter;
import com.dortefen.bangjob.common.im.msg.askforresume.AskForResumeMessage;
import com.dortefen.bangjob.common.im.msg.askforresume.AskForResumeViewGen;
import com.dortefen.bangjob.common.im.msg.askforresume.IMAskForResumeMessage;
import com.dortefen.bangjob.common.im.msg.bangtext.BangbangTextConverter;
import com.dortefen.bangjob.common.im.msg.bangtext.IMBangBangTextMsg;
import com.dortefen.bangjob.common.im.msg.bell.BellItemViewGen;
import com.dortefen.bangjob.common.im.msg.bell.BellMessage;
import com.dortefen.bangjob.common.im.msg.bell.BellMessageConverter;
import com.dortefen.bangjob.common.im.msg.bell.IMBellMessage;
import com.dortefen.bangjob.common.im.msg.downloadtip.DownTipMessage;
import com.dortefen.bangjob.common.im.msg.downloadtip.DownTipMessageConverter;
import com.dortefen.bangjob.common.im.msg.downloadtip.IMDownTipMessage;
import com.dortefen.bangjob.common.im.msg.downloadtip.TipDownloadViewGen;
import com.dortefen.bangjob.common.im.msg.error.ErrorMessageConverter;
import com.dortefen.bangjob.common.im.msg.error.IMErrorMessage;
import com.dortefen.bangjob.common.im.msg.invitation.IMWubaCardMsg;
import com.dortefen.bangjob.common.im.msg.invitation.InvitationItemViewGen;
import com.dortefen.bangjob.common.im.msg.invitation.InvitationMessageConverter;
import com.dortefen.bangjob.common.im.msg.invitation.InvitationMsg;
import com.dortefen.bangjob.common.im.msg.invitationtip.CheckShowInvitationTipEvent;
import com.dortefen.bangjob.common.im.msg.invitationtip.IMInvitipMessage;
import com.dortefen.bangjob.common.im.msg.invitationtip.InviTipItemViewGen;
import com.dortefen.bangjob.common.im.msg.invitationtip.InviTipMessage;
import com.dortefen.bangjob.common.im.msg.invitationtip.InvitipConverter;
import com.dortefen.bangjob.common.im.msg.nopasstip.SDKTipItemViewGen;
import com.dortefen.bangjob.common.im.msg.nopasstip.SDKTipMessage;
import com.dortefen.bangjob.common.im.msg.nopasstip.SDKTipMessageConverter;
import com.dortefen.bangjob.common.im.msg.normal.NormalItemViewGen;
import com.dortefen.bangjob.common.im.msg.normal.NormalMessage;
import com.dortefen.bangjob.common.im.msg.normal.NormalMsgConverter;
import com.dortefen.bangjob.common.im.msg.nsysmsg.IMZCMSystemMessage;
import com.dortefen.bangjob.common.im.msg.nsysmsg.ZcmSystemMessageConverter;
import com.dortefen.bangjob.common.im.msg.resuinvi.IMResuinviMessage;
import com.dortefen.bangjob.common.im.msg.resuinvi.ResuinviConverter;
import com.dortefen.bangjob.common.im.msg.resuinvi.ResuinviMessage;
import com.dortefen.bangjob.common.im.msg.resuinvi.ResuinviViewGen;
import com.dortefen.bangjob.common.im.msg.resume.GetChatResumeinfoEvent;
import com.dortefen.bangjob.common.im.msg.resume.IMResumeMessage;
import com.dortefen.bangjob.common.im.msg.resume.ResumeItemViewGen;
import com.dortefen.bangjob.common.im.msg.resume.ResumeMessage;
import com.dortefen.bangjob.common.im.msg.resume.ResumeMessageConverter;
import com.dortefen.bangjob.common.im.msg.sysmsg.IMSystemMessage;
import com.dortefen.bangjob.common.im.msg.sysmsg.SystemMsgConverter;
import com.dortefen.bangjob.common.im.msg.tip.IMTipMessage;
import com.dortefen.bangjob.common.im.msg.tip.TipItemViewGen;
import com.dortefen.bangjob.common.im.msg.tip.TipMessage;
import com.dortefen.bangjob.common.im.msg.tip.TipMessageConverter;
import com.dortefen.bangjob.common.im.msg.universalcard2.UnCard2Message;
import com.dortefen.bangjob.common.im.msg.universalcard2.UniversalCard2Converter;
import com.dortefen.bangjob.common.im.msg.universalcard2.UniversalCard2ViewGen;
import com.dortefen.bangjob.common.im.msg.video.VideoItemViewGen;
import com.dortefen.bangjob.common.im.msg.video.VideoMessage;
import com.dortefen.bangjob.common.im.msg.video.VideoMsgConverter;
import com.dortefen.bangjob.common.im.msg.videointerviewtip.IMVideoInterviewTipMessage;
import com.dortefen.bangjob.common.im.msg.videointerviewtip.VideoInterviewTipConverter;
import com.dortefen.bangjob.common.im.msg.videointerviewtip.VideoInterviewTipGen;
import com.dortefen.bangjob.common.im.msg.videointerviewtip.VideoInterviewTipMessage;

/**
 * Never instantiated; all work happens through the static init call.
 */
public final class IMConfig {

    /**
     * Each step only adds objects to a registry and processes no message itself.
     */
    public static void init() {
        registerIVG();
        addResidentEvent();
        registerMsgToVMsgConverter();
        initIMMessage();
        registerTalkDes();
    }

    /**
     * Only the video and universal card 2 talk descriptions are registered here.
     */
    private static void registerTalkDes() {
        TalkDesManager.getInstance().register(new VideoTalkDes());
        TalkDesManager.getInstance().register(new UniversalCard2TalkDes());
    }

    /**
     * Binds each view-side message class to the generator that builds its chat item, thirteen
     * pairs with no class repeated.
     */
    private static void registerIVG() {
        IvgManager.INSTANCE.registerIVG(NormalMessage.class, new NormalItemViewGen());
        IvgManager.INSTANCE.registerIVG(InviTipMessage.class, new InviTipItemViewGen());
        IvgManager.INSTANCE.registerIVG(ResumeMessage.class, new ResumeItemViewGen());
        IvgManager.INSTANCE.registerIVG(ResuinviMessage.class, new ResuinviViewGen());
        IvgManager.INSTANCE.registerIVG(BellMessage.class, new BellItemViewGen());
        IvgManager.INSTANCE.registerIVG(InvitationMsg.class, new InvitationItemViewGen());
        IvgManager.INSTANCE.registerIVG(TipMessage.class, new TipItemViewGen());
        IvgManager.INSTANCE.registerIVG(VideoMessage.class, new VideoItemViewGen());
        IvgManager.INSTANCE.registerIVG(SDKTipMessage.class, new SDKTipItemViewGen());
        IvgManager.INSTANCE.registerIVG(DownTipMessage.class, new TipDownloadViewGen());
        IvgManager.INSTANCE.registerIVG(VideoInterviewTipMessage.class, new VideoInterviewTipGen());
        IvgManager.INSTANCE.registerIVG(UnCard2Message.class, new UniversalCard2ViewGen());
        IvgManager.INSTANCE.registerIVG(AskForResumeMessage.class, new AskForResumeViewGen());
    }

    /**
     * Adds a CheckShowInvitationTipEvent and a GetChatResumeinfoEvent to the resident pool; each
     * is a new instance made here.
     */
    private static void addResidentEvent() {
        ResidentEventPool.INSTANCE.add(new CheckShowInvitationTipEvent());
        ResidentEventPool.INSTANCE.add(new GetChatResumeinfoEvent());
    }

    /**
     * Each call registers a fresh converter instance; converters exist for kinds that have no view
     * generator above, such as the error, system and bangbang text kinds.
     */
    private static void registerMsgToVMsgConverter() {
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new NormalMsgConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new SystemMsgConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new TipMessageConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new ResuinviConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new ResumeMessageConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new TipMessageConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new InvitipConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new BangbangTextConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new BellMessageConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new ErrorMessageConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new InvitationMessageConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new VideoMsgConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new ZcmSystemMessageConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new SDKTipMessageConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new DownTipMessageConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new VideoInterviewTipConverter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new UniversalCard2Converter());
        MsgToVMsgConverterManager.INSTANCE.registerConverter(new AskForResumeConverter());
    }

    /**
     * Each key is the type string the IM SDK uses for a message, bound to the class that should
     * represent it, so a type string missing here has no app class to map to.
     */
    private static void initIMMessage() {
        IMSDKHelper.registerIMMessage("old_im_system_msg", IMSystemMessage.class);
        // bangbang_text has a converter registered above but no matching view generator in
        // registerIVG.
        IMSDKHelper.registerIMMessage("bangbang_text", IMBangBangTextMsg.class);
        IMSDKHelper.registerIMMessage("bangbang_bell", IMBellMessage.class);
        // The wuba_card type comes from the invitation package, alongside InvitationMsg,
        // InvitationMessageConverter and InvitationItemViewGen.
        IMSDKHelper.registerIMMessage("wuba_card", IMWubaCardMsg.class);
        IMSDKHelper.registerIMMessage("zcm_tip", IMTipMessage.class);
        // zcm_invite_resume_card belongs to the resuinvi package, whose ResuinviConverter and
        // ResuinviViewGen are registered above.
        IMSDKHelper.registerIMMessage("zcm_invite_resume_card", IMResuinviMessage.class);
        IMSDKHelper.registerIMMessage("zcm_invite_tip", IMInvitipMessage.class);
        IMSDKHelper.registerIMMessage("zcm_error", IMErrorMessage.class);
        IMSDKHelper.registerIMMessage("zcm_resume_card", IMResumeMessage.class);
        // Only this entry binds a class from the SDK's own com.common.gmacs package rather than an
        // app class.
        IMSDKHelper.registerIMMessage("tip", IMTipMsg.class);
        IMSDKHelper.registerIMMessage("zcm_sysmsg", IMZCMSystemMessage.class);
        IMSDKHelper.registerIMMessage("zcm_sysmsg", IMZCMSystemMessage.class);
        IMSDKHelper.registerIMMessage("zcm_download", IMDownTipMessage.class);
        IMSDKHelper.registerIMMessage("zcm_video_tip_message", IMVideoInterviewTipMessage.class);
        IMSDKHelper.registerIMMessage("zcm_ask_for_resume", IMAskForResumeMessage.class);
    }
}
