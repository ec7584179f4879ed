package com.dortefen.bangjob.common.im.core;

import com.common.gmacs.core.CommandManager;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.msg.ChannelMsgParser;
import com.common.gmacs.msg.IMMessage;
import com.dortefen.bangjob.common.im.command.CmdHandler;
import com.dortefen.bangjob.common.im.conf.manager.MsgToVMsgConverterManager;
import com.dortefen.bangjob.common.im.msg.aiinterroom.AIInterRoomConverter;
import com.dortefen.bangjob.common.im.msg.aiinterroom.IMAIInterRoomInviteMsg;
import com.dortefen.bangjob.common.im.msg.aiinterroom.IMAIInterRoomMessage;
import com.dortefen.bangjob.common.im.msg.bell.BellMessageConverter;
import com.dortefen.bangjob.common.im.msg.bell.IMBellMessage;
import com.dortefen.bangjob.common.im.msg.downloadtip.DownTipMessageConverter;
import com.dortefen.bangjob.common.im.msg.downloadtip.IMDownTipMessage;
import com.dortefen.bangjob.common.im.msg.invitationtip.IMInvitipMessage;
import com.dortefen.bangjob.common.im.msg.invitationtip.InvitipConverter;
import com.dortefen.bangjob.common.im.msg.resuinvi.IMResuinviMessage;
import com.dortefen.bangjob.common.im.msg.resuinvi.ResuinviConverter;
import com.dortefen.bangjob.common.im.msg.universalcard2.IMUnCard2Message;
import com.dortefen.bangjob.common.im.msg.universalcard2.UniversalCard2Converter;
import com.dortefen.bangjob.common.im.msg.videointerviewtip.IMVideoInterviewTipMessage;
import com.dortefen.bangjob.common.im.msg.videointerviewtip.VideoInterviewTipConverter;
import com.dortefen.bangjob.common.im.msg.cvcard.CvCardConvert;
import com.dortefen.bangjob.common.im.msg.cvcard.ResumeCvMessage;
import com.dortefen.bangjob.common.im.msg.error.IMUnknownMessage;
import com.dortefen.bangjob.common.im.msg.error.UnknownMessageConverter;
import com.dortefen.bangjob.common.im.msg.exchangewechat.IMExchangeWechatConvert;
import com.dortefen.bangjob.common.im.msg.exchangewechat.IMExchangeWechatMsg;
import com.dortefen.bangjob.common.im.msg.greetCard.GreetCardConvert;
import com.dortefen.bangjob.common.im.msg.greetCard.GreetCardMsg;
import com.dortefen.bangjob.common.im.msg.guide.IMGuideMsg;
import com.dortefen.bangjob.common.im.msg.guide.IMGuideMsgConverter;
import com.dortefen.bangjob.common.im.msg.invitation.IMWubaCardMsg;
import com.dortefen.bangjob.common.im.msg.invitation.InvitationMessageConverter;
import com.dortefen.bangjob.common.im.msg.minicard.JobDynamicClientCardMsg;
import com.dortefen.bangjob.common.im.msg.minicard.JobDynamicClientCardMsgConverter;
import com.dortefen.bangjob.common.im.msg.minicard.JobDynamicClientHeadCardMsg;
import com.dortefen.bangjob.common.im.msg.minicard.JobDynamicClientHeadCardMsgConverter;
import com.dortefen.bangjob.common.im.msg.location.LocationMsgConverter;
import com.dortefen.bangjob.common.im.msg.nopasstip.SDKTipMessageConverter;
import com.dortefen.bangjob.common.im.msg.normal.NormalMsgConverter;
import com.dortefen.bangjob.common.im.msg.positioncard.IMPostCardConverter;
import com.dortefen.bangjob.common.im.msg.positioncard.IMPostCardMsg;
import com.dortefen.bangjob.common.im.msg.resume.IMResumeMessage;
import com.dortefen.bangjob.common.im.msg.resume.ResumeMessageConverter;
import com.dortefen.bangjob.common.im.msg.tip.IMTipMessage;
import com.dortefen.bangjob.common.im.msg.tip.TipMessageConverter;
import com.dortefen.bangjob.common.im.msg.video.VideoMsgConverter;
import com.dortefen.bangjob.common.im.msg.zptip.ZPTipMessage;
import com.dortefen.bangjob.common.im.msg.zptip.ZPTipMessageConverter;
import com.dortefen.bangjob.common.im.utils.IMLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务消息的注册：IMSDK 不认识的消息类型交给这里建消息内容，再由转换器转成页面消息。
 * 未注册的类型按不支持的消息展示。服务端下发的业务指令交给 CmdHandler，收到的消息转成页面消息后通知聊天页。
 */
public final class IMMessageRegistry {

    private static final Map<String, Class<? extends IMMessage>> TYPES = new HashMap<>();
    private static boolean registered;

    private IMMessageRegistry() {
    }

    public static synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        TYPES.put("zcm_tip", IMTipMessage.class);
        TYPES.put("zcm_error", IMUnknownMessage.class);
        TYPES.put("job_card_12", IMResumeMessage.class);
        TYPES.put("wuba_card", IMWubaCardMsg.class);
        TYPES.put("cv_card", ResumeCvMessage.class);
        TYPES.put(IMGuideMsg.MSG_TYPE, IMGuideMsg.class);
        TYPES.put("job_card_9", IMPostCardMsg.class);
        TYPES.put("job_card_4", IMAIInterRoomMessage.class);
        TYPES.put("job_card_6", IMAIInterRoomInviteMsg.class);
        TYPES.put("job_dynamic_client_card", JobDynamicClientCardMsg.class);
        TYPES.put("job_dynamic_client_head_card", JobDynamicClientHeadCardMsg.class);
        TYPES.put("job_im_greet_card", GreetCardMsg.class);
        TYPES.put("zp_wechat_card", IMExchangeWechatMsg.class);
        TYPES.put("zp_tip", ZPTipMessage.class);
        TYPES.put("bangbang_bell", IMBellMessage.class);
        TYPES.put("zcm_invite_resume_card", IMResuinviMessage.class);
        TYPES.put("zcm_invite_tip", IMInvitipMessage.class);
        TYPES.put("zcm_download", IMDownTipMessage.class);
        TYPES.put("zcm_video_tip_message", IMVideoInterviewTipMessage.class);
        TYPES.put("universal_card2", IMUnCard2Message.class);
        ChannelMsgParser.getInstance().init(IMMessageRegistry::create);

        MsgToVMsgConverterManager converters = MsgToVMsgConverterManager.INSTANCE;
        converters.registerConverter(new NormalMsgConverter());
        converters.registerConverter(new TipMessageConverter());
        converters.registerConverter(new SDKTipMessageConverter());
        converters.registerConverter(new LocationMsgConverter());
        converters.registerConverter(new IMGuideMsgConverter());
        converters.registerConverter(new CvCardConvert());
        converters.registerConverter(new IMPostCardConverter());
        converters.registerConverter(new AIInterRoomConverter());
        converters.registerConverter(new InvitationMessageConverter());
        converters.registerConverter(new ResumeMessageConverter());
        converters.registerConverter(new VideoMsgConverter());
        converters.registerConverter(new JobDynamicClientCardMsgConverter());
        converters.registerConverter(new JobDynamicClientHeadCardMsgConverter());
        converters.registerConverter(new GreetCardConvert());
        converters.registerConverter(new IMExchangeWechatConvert());
        converters.registerConverter(new ZPTipMessageConverter());
        converters.registerConverter(new BellMessageConverter());
        converters.registerConverter(new ResuinviConverter());
        converters.registerConverter(new InvitipConverter());
        converters.registerConverter(new DownTipMessageConverter());
        converters.registerConverter(new VideoInterviewTipConverter());
        converters.registerConverter(new UniversalCard2Converter());
        converters.registerConverter(new UnknownMessageConverter());
        CommandManager.getInstance().registerOnReceivedCommandListener(CmdHandler.getCmdReceiver());
        MessageManager.getInstance().regReceiveMsgListener(IMMessageMgr.getReceiveMsgListener());
    }

    /**
     * 按消息类型建空的消息内容，未注册的类型给不支持的消息
     */
    static IMMessage create(String contentType) {
        Class<? extends IMMessage> clz = TYPES.get(contentType);
        if (clz != null) {
            try {
                return clz.newInstance();
            } catch (Exception e) {
                IMLog.logE("IMMessageRegistry", e.toString());
            }
        }
        return new IMUnknownMessage();
    }
}
