package com.dortefen.bangjob.common.im.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.msg.ItemViewType;
import com.dortefen.bangjob.common.im.msg.aiinterroom.AIInterRoomMessage;
import com.dortefen.bangjob.common.im.msg.aiinterroom.AIInterRoomViewGen;
import com.dortefen.bangjob.common.im.msg.bell.BellItemViewGen;
import com.dortefen.bangjob.common.im.msg.bell.BellMessage;
import com.dortefen.bangjob.common.im.msg.downloadtip.DownTipMessage;
import com.dortefen.bangjob.common.im.msg.downloadtip.TipDownloadViewGen;
import com.dortefen.bangjob.common.im.msg.invitationtip.InviTipItemViewGen;
import com.dortefen.bangjob.common.im.msg.invitationtip.InviTipMessage;
import com.dortefen.bangjob.common.im.msg.resuinvi.ResuinviMessage;
import com.dortefen.bangjob.common.im.msg.resuinvi.ResuinviViewGen;
import com.dortefen.bangjob.common.im.msg.universalcard2.UnCard2Message;
import com.dortefen.bangjob.common.im.msg.universalcard2.UniversalCard2ViewGen;
import com.dortefen.bangjob.common.im.msg.videointerviewtip.VideoInterviewTipGen;
import com.dortefen.bangjob.common.im.msg.videointerviewtip.VideoInterviewTipMessage;
import com.dortefen.bangjob.common.im.msg.cvcard.ResumeCvCardGen;
import com.dortefen.bangjob.common.im.msg.exchangewechat.IMExchangeWechatGen;
import com.dortefen.bangjob.common.im.msg.exchangewechat.IMExchangeWechatMessage;
import com.dortefen.bangjob.common.im.msg.greetCard.GreetCardGen;
import com.dortefen.bangjob.common.im.msg.greetCard.GreetCardUIMsg;
import com.dortefen.bangjob.common.im.msg.zptip.ZPTipItemViewGen;
import com.dortefen.bangjob.common.im.msg.zptip.ZPTipUIMessage;
import com.dortefen.bangjob.common.im.msg.cvcard.ResumeCvUIMessage;
import com.dortefen.bangjob.common.im.msg.error.UnknownMessageViewGen;
import com.dortefen.bangjob.common.im.msg.error.UnknownUIMessage;
import com.dortefen.bangjob.common.im.msg.guide.IMGuideGen;
import com.dortefen.bangjob.common.im.msg.invitation.InvitationItemViewGen;
import com.dortefen.bangjob.common.im.msg.invitation.InvitationMsg;
import com.dortefen.bangjob.common.im.msg.guide.IMGuideMessage;
import com.dortefen.bangjob.common.im.msg.positioncard.IMPostCardGen;
import com.dortefen.bangjob.common.im.msg.positioncard.IMPostCardMessage;
import com.dortefen.bangjob.common.im.msg.normal.NormalAudioItemViewGen;
import com.dortefen.bangjob.common.im.msg.normal.NormalAudioMessage;
import com.dortefen.bangjob.common.im.msg.location.LocationItemViewGen;
import com.dortefen.bangjob.common.im.msg.location.LocationMessage;
import com.dortefen.bangjob.common.im.msg.nopasstip.AiHrTipItemViewGen;
import com.dortefen.bangjob.common.im.msg.nopasstip.AiHrTipMessage;
import com.dortefen.bangjob.common.im.msg.nopasstip.SDKTipItemViewGen;
import com.dortefen.bangjob.common.im.msg.nopasstip.SDKTipMessage;
import com.dortefen.bangjob.common.im.msg.normal.NormalImageItemViewGen;
import com.dortefen.bangjob.common.im.msg.normal.NormalImageMessage;
import com.dortefen.bangjob.common.im.msg.normal.NormalTextItemViewGen;
import com.dortefen.bangjob.common.im.msg.normal.NormalTextMessage;
import com.dortefen.bangjob.common.im.msg.recall.RecallEditMessage;
import com.dortefen.bangjob.common.im.msg.recall.RecallItemViewGen;
import com.dortefen.bangjob.common.im.msg.resume.ResumeItemViewGen;
import com.dortefen.bangjob.common.im.msg.resume.ResumeMessage;
import com.dortefen.bangjob.common.im.msg.tip.TipItemViewGen;
import com.dortefen.bangjob.common.im.msg.tip.TipMessage;
import com.dortefen.bangjob.common.im.msg.video.VideoItemViewGen;
import com.dortefen.bangjob.common.im.msg.video.VideoMessage;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天页消息视图管理：按消息的实际类找到生成器，由它建立、绑定视图并给出视图类型。
 * 每个聊天页持有一个实例；没有生成器的消息不在列表中显示（见 contain）。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class IMLayoutManager {

    private final Map<Class<? extends UIMessage>, ItemViewGeneator> generators = new HashMap<>();

    public IMLayoutManager() {
        register(TipMessage.class, new TipItemViewGen());
        register(NormalTextMessage.class, new NormalTextItemViewGen());
        register(NormalAudioMessage.class, new NormalAudioItemViewGen());
        register(NormalImageMessage.class, new NormalImageItemViewGen());
        register(RecallEditMessage.class, new RecallItemViewGen());
        register(SDKTipMessage.class, new SDKTipItemViewGen());
        register(AiHrTipMessage.class, new AiHrTipItemViewGen());
        register(LocationMessage.class, new LocationItemViewGen());
        register(IMGuideMessage.class, new IMGuideGen());
        register(ResumeCvUIMessage.class, new ResumeCvCardGen());
        register(IMPostCardMessage.class, new IMPostCardGen());
        register(AIInterRoomMessage.class, new AIInterRoomViewGen());
        register(InvitationMsg.class, new InvitationItemViewGen());
        register(ResumeMessage.class, new ResumeItemViewGen());
        register(VideoMessage.class, new VideoItemViewGen());
        register(GreetCardUIMsg.class, new GreetCardGen());
        register(IMExchangeWechatMessage.class, new IMExchangeWechatGen());
        register(ZPTipUIMessage.class, new ZPTipItemViewGen());
        register(BellMessage.class, new BellItemViewGen());
        register(ResuinviMessage.class, new ResuinviViewGen());
        register(InviTipMessage.class, new InviTipItemViewGen());
        register(DownTipMessage.class, new TipDownloadViewGen());
        register(VideoInterviewTipMessage.class, new VideoInterviewTipGen());
        register(UnCard2Message.class, new UniversalCard2ViewGen());
        register(UnknownUIMessage.class, new UnknownMessageViewGen());
    }

    /**
     * 同一消息类先注册的生成器生效
     */
    public void register(Class<? extends UIMessage> msgClz, ItemViewGeneator generator) {
        if (msgClz != null && generator != null && !generators.containsKey(msgClz)) {
            generators.put(msgClz, generator);
        }
    }

    public boolean contain(UIMessage message) {
        return message != null && generators.containsKey(message.getClass());
    }

    public int getViewType(UIMessage message) {
        ItemViewGeneator generator = message == null ? null : generators.get(message.getClass());
        return generator == null ? ItemViewType.ERROR : generator.getViewType(message);
    }

    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup parent, UIMessage message) {
        ItemViewGeneator generator = message == null ? null : generators.get(message.getClass());
        return generator == null ? null : generator.create(pageInfo, context, inflater, parent, message);
    }

    public void bindView(ChatPage page, ItemViewGeneator.ViewHolder holder, UIMessage message) {
        ItemViewGeneator generator = message == null ? null : generators.get(message.getClass());
        if (generator != null) {
            generator.bindView(page, holder, message);
        }
    }
}
