package com.dortefen.bangjob.job.mainmsg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.common.im.core.IMChatDataSource;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.helper.IMQuickHandleDataHelper;
import com.dortefen.bangjob.common.im.reply.ExpressReplyManagerActivity;
import com.dortefen.bangjob.common.im.reply.ExpressReplyRepository;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.view.task.IMStatusMarkTask;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.common.im.vo.ImComSessionInfoVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.zpb.imchatquick.IChatQuickSupport;
import com.dortefen.zpb.imchatquick.block.task.BlockInfo;
import com.dortefen.zpb.imchatquick.vo.ChatUserVO;
import com.dortefen.zpb.imchatquick.card.QuickMsgWrapperManager;
import com.dortefen.zpb.imchatquick.card.base.IDataMessage;
import com.dortefen.zpb.imchatquick.card.base.QuickMessage;
import com.dortefen.zpb.imchatquick.card.impl.text.TextMessage;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import kotlin.Pair;

/**
 * 快捷处理页通过它使用 IM：快捷回复、快捷会话、未读文本、发消息、标记与拉黑
 */
public class ChatQuickSupport implements IChatQuickSupport {

    @Override
    public Observable<List<String>> fetchQuickReply(Activity activity) {
        return Observable.fromCallable(ExpressReplyRepository::getReplys);
    }

    @Override
    public void openQuickReply(Activity activity) {
        activity.startActivity(new Intent(activity, ExpressReplyManagerActivity.class));
    }

    @Override
    public Observable<List<ChatUserVO>> fetchLocalQuickChat() {
        return Observable.fromCallable(() -> {
            List<ChatUserVO> users = new ArrayList<>();
            List<IMChatBean> beans = IMQuickHandleDataHelper.getQuickMsg().toBlocking().first();
            if (beans != null) {
                for (IMChatBean bean : beans) {
                    users.add(new ChatUserVO(bean.getTalkOtherUid(), bean.getSource(), null));
                }
            }
            return users;
        });
    }

    @Override
    public Observable<Pair<Integer, List<QuickMessage>>> fetchUnReadTextMsg(Activity activity, ChatUserVO item) {
        // the candidate's messages since the recruiter's last one: the page marks a talk read as it selects it, before its card asks
        return Observable.create(emitter -> MessageManager.getInstance().getHistoryAsync(item.getCChatId(), item.getSource(), 0, 20,
                (code, message, messages) -> {
                    List<QuickMessage> texts = new ArrayList<>();
                    // the history comes newest first
                    for (Message msg : messages) {
                        if (msg.isSentBySelf) {
                            break;
                        }
                        QuickMessage quick = toQuickMessage(msg);
                        if (quick != null) {
                            texts.add(0, quick);
                        }
                    }
                    emitter.onNext(new Pair<>(texts.size(), texts));
                    emitter.onComplete();
                }));
    }

    private static QuickMessage toQuickMessage(Message msg) {
        IMMessage content = msg.getMsgContent();
        if (content == null) {
            return null;
        }
        QuickMessage quick = content instanceof IMTextMsg ? new TextMessage(((IMTextMsg) content).mMsg, null)
                : QuickMsgWrapperManager.INSTANCE.parseQuickMessage(content.getShowType());
        JSONObject json = content instanceof IDataMessage ? ((IDataMessage) content).getIMMessageJsonObject() : null;
        return quick != null && quick.transfer(msg, json) ? quick : null;
    }

    @Override
    public Observable<Boolean> openChat(Context activity, ChatUserVO item) {
        return Observable.fromCallable(() -> {
            IMChatHelper.openChat(activity, item.getCChatId(), item.getSource(), null, 0);
            return true;
        });
    }

    @Override
    public Observable<Boolean> sendTextMsg(Activity activity, ChatUserVO item, String msg) {
        return Observable.fromCallable(() -> IMMessageMgr.sendIMTextMsg(msg, item.getCChatId(), referOf(item), item.getSource()));
    }

    @Override
    public Observable<String> fetchSessionInfo(Activity activity, ChatUserVO itemId) {
        return Observable.fromCallable(() -> {
            ImComSessionInfoVo info = new ImComSessionInfoVo();
            info.setToChatId(itemId.getCChatId());
            info.setToSource(itemId.getSource());
            info.setSenderSource(IMSDKMgr.getInstance().getSource());
            return JsonUtils.toJson(info);
        });
    }

    @Override
    public Observable<Boolean> router(Activity activity, String imId) {
        ZPRouter.jump(activity, imId);
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> setStatusMark(Activity activity, ChatUserVO itemId, int chatState, String markLabel) {
        return fetchSessionInfo(activity, itemId).flatMap(sessionInfo -> Observable.create(emitter ->
                new IMStatusMarkTask(itemId.getCChatId(), chatState, sessionInfo).exeForObservable()
                        .subscribe(result -> {
                            emitter.onNext(true);
                            emitter.onComplete();
                        }, emitter::onError)));
    }

    @Override
    public Observable<Boolean> removeBlock(Activity activity, BlockInfo itemId) {
        return Observable.create(emitter -> ContactsManager.getInstance().deleteBlackListAsync(itemId.getCChatId(),
                itemId.getCSource() == null ? 2 : itemId.getCSource(), (code, message) -> {
                    emitter.onNext(code == 0);
                    emitter.onComplete();
                }));
    }

    @Override
    public void setIMChatRead(ChatUserVO item) {
        IMChatMgr.getInstance().clearUnreadIdent(item.getCChatId(), item.getSource());
    }

    private static String referOf(ChatUserVO item) {
        IMChatBean bean = IMChatDataSource.INSTANCE.getByToken(new IMUserToken(item.getCChatId(), item.getSource()));
        return bean == null || TextUtils.isEmpty(bean.getRefer()) ? "" : bean.getRefer();
    }
}
