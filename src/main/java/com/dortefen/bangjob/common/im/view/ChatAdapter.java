/*
 * Backs the chat message list. It delegates both the choice of each row's view type and the
 * creation and binding of the row to IMLayoutManager. After binding, the adapter applies the parts
 * every row shares: the time label, avatar image and avatar clicks, background tap, read or unread
 * label, and the send-failure or resend icon. ListView recycles rows, so each of these steps sets
 * or clears its view on every bind. The messageList passed in is held as given, so the caller's
 * edits to it are what the rows show.
 */
package com.dortefen.bangjob.common.im.view;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.gmacs.parse.message.Message;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.conf.busbeh.BusinessBehaviorProxy;
import com.dortefen.bangjob.common.im.core.IMLayoutManager;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.job.utils.JobHeadUtils;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.boss.community.view.activity.CommunityBusinessCardActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * IM聊天页列表适配器
 *
 */
public final class ChatAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<UIMessage> messageList;
    private final ChatActivity context;
    private PageInfo pageInfo;
    private OnHeaderClickListener onHeaderClickListener;
    private IMLayoutManager layoutManager;

    public ChatAdapter(ChatActivity context, List<UIMessage> messageList, IMLayoutManager layoutManager) {
        this.context = context;
        this.messageList = messageList;
        pageInfo = context.pageInfo();
        inflater = LayoutInflater.from(context);
        this.layoutManager = layoutManager;
    }

    /**
     * Shared by every failed row that can be resent. It reads the original Message that
     * setMessageStatus stored under the resend tag, resends it, hides the icon and records a
     * trace.
     */
    View.OnClickListener msgReSendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            Object tag = v.getTag(R.id.chat_page_list_resend_msg);
            if (tag instanceof Message) {
                IMMessageMgr.resendIMMsg((Message) tag);
                //隐藏重新发送的view
                v.setVisibility(View.INVISIBLE);
                ZCMTrace.trace(pageInfo, "zcm_afresh_send_message");
            }
        }
    };
    /**
     * Id of the latest message the other party has seen. For own messages, an id at or below it is
     * labelled read and a higher id is labelled unread.
     */
    private long otherShowedLastMsgId;

    @Override
    public int getViewTypeCount() {
        // Must be greater than every value layoutManager.getViewType can return, because ListView
        // keeps a separate recycle pool for each type index below this count.
        return 55;
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public Object getItem(int i) {
        return messageList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        final UIMessage msg = messageList.get(position);
        // The type decides which recycled views ListView passes back as convertView. A reused view
        // was therefore created by layoutManager.create for the same type, and its tagged holder
        // matches.
        return layoutManager.getViewType(msg);
    }

    public long getOtherShowedLastMsgId() {
        return otherShowedLastMsgId;
    }

    public void setOtherShowedLastMsgId(long otherShowedLastMsgId) {
        this.otherShowedLastMsgId = otherShowedLastMsgId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //新消息
        UIMessage message = messageList.get(position);

        //规则
        //1.根据消息类型创建不同的通用视图

        if (convertView == null) {
            convertView = layoutManager.create(pageInfo, context, inflater, parent, message);
        }

        //2。根据消息类型数据填充视图显示
        final ItemViewGeneator.ViewHolder holder = (ItemViewGeneator.ViewHolder) convertView.getTag();
        // Binding runs on recycled views too. Here and in the shared steps below, every bound view
        // must be overwritten, not only set when the condition holds.
        layoutManager.bindView(context, holder, message);

        //3。统一处理，如头像，背景等消息事件
        checkIsShowTime(holder, position, message);
        setHeadPortrait(holder, message);
        setBackgroundClick(holder);
        setOtherShowedStatus(message, holder);
        setMessageStatus(message, holder);

        // The trace fires on every bind, including when a row scrolls back into view, not only the
        // first time it is shown.
        Message oriMsg = message.getOriMsg();
        if (oriMsg != null && oriMsg.getMsgContent() != null) {
            ZCMTrace.traceDev("dev_zcm_im_msg_show", String.valueOf(oriMsg.mMsgId), oriMsg.getMsgContent().getShowType());
        }
        return convertView;
    }

    private void setOtherShowedStatus(UIMessage imMessage, ItemViewGeneator.ViewHolder holder) {
        TextView tv = holder.getOtherShowedStatus();
        if (tv != null) {
            // Example with otherShowedLastMsgId 100: message 90 shows the read label, message 120
            // shows the unread label. A negative last id, an id of zero or below, or a failed send
            // hides the label.
            boolean showedStatus = otherShowedLastMsgId >= 0 && imMessage.getMsgId() > 0 && !imMessage.isSendFail();
            tv.setVisibility(showedStatus ? View.VISIBLE : View.GONE);
            tv.setText(imMessage.getMsgId() <= otherShowedLastMsgId ? "已读" : "未读");
            tv.setTextColor(Color.parseColor(imMessage.getMsgId() <= otherShowedLastMsgId ? "#09D57E" : "#FF3D3D"));
        }
    }

    /**
     * 根据需求判断是否显示时间
     *
     * @param position
     * @param message
     * @param holder
     */
    private void checkIsShowTime(ItemViewGeneator.ViewHolder holder, int position, UIMessage message) {
        // Rows whose layout has no time view skip this step.
        TextView timeTextView = holder.getTimeTextView();
        if (timeTextView == null) {
            return;
        }

        if (checkIsShowTime(position)) {
            timeTextView.setTextColor(ContextCompat.getColor(context, R.color.jobb_font_d2_color));
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(DateUtil.formatDate(message.getTime()));
        } else {
            timeTextView.setVisibility(View.GONE);
        }
    }

    private boolean checkIsShowTime(int position) {
        // The first row always shows its time.
        if (position == 0) {
            return true;
        }
        UIMessage result = messageList.get(position);
        UIMessage previousResult = messageList.get(position - 1);

        // Times are compared in whole minutes by dividing milliseconds by 60000. For example,
        // 120000 and 179999 both give 2, so the later row hides its time; 180000 gives 3 and shows
        // it. A null on either side also hides it.
        return !(result == null || previousResult == null
                || (result.getTime() / 60000 == previousResult.getTime() / 60000));
    }

    /**
     * 设置头像
     *
     * @param holder
     * @param message
     */
    private void setHeadPortrait(ItemViewGeneator.ViewHolder holder, UIMessage message) {
        final boolean imSelfMsg = message.isSelfSendMsg();

        SimpleDraweeView headPortrait = holder.getHeadPortrait();
        // The avatar shows the local user's icon for own messages and the friend's icon for
        // everything else.
        setHeadPortrait(headPortrait, !imSelfMsg);

        // Only incoming messages whose original message carries the community refer get the
        // business-card click. All other avatars report through onHeaderClickListener.
        final boolean bossCommunity = !imSelfMsg && (message.getOriMsg() != null && IMReferHelper.isBossCommunity(message.getOriMsg().getRefer()));

        if (bossCommunity) {
            setHeaderClickListenerForBossCommunity(holder, message.getFromuid());
        } else if (headPortrait != null) {
            // The listener is set on every bind, replacing the one left on a recycled view.
            // Own-avatar clicks are also traced before the callback runs.
            headPortrait.setOnClickListener(view -> {
                if (imSelfMsg) {
                    IMTrace.trace(pageInfo, "zcm_chat_companyhead_click");
                }
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.onHeaderClick(view, imSelfMsg);
                }
            });
        }
    }

    private void setHeadPortrait(SimpleDraweeView sdv, boolean friend) {
        if (sdv == null) {
            return;
        }
        // The friend's icon URL comes from the activity's current friend info.
        String url = context.getFriendInfo().getFriendIcon();
        String myIcon = null;
        // Any failure reading the local user's icon is swallowed and leaves myIcon null. In that
        // case no own icon is set.
        try {
            myIcon = BusinessBehaviorProxy.getInstance().getMyHeadIcon();
        } catch (Exception e) {

        }
        // Rounding is applied before the image URI, so either icon is drawn as a circle.
        sdv.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        if (!friend) {
            if (!TextUtils.isEmpty(myIcon)) {
                sdv.setImageURI(Uri.parse(myIcon));
            }
        } else {
            if (StringUtils.isNotEmpty(url)){
                sdv.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(url, 3)));
            }
        }

    }

    private void setHeaderClickListenerForBossCommunity(ItemViewGeneator.ViewHolder holder, String fromUid) {
        final View view = holder.getHeadPortrait();
        if (view == null) {
            return;
        }
        // Opens the community business card for the sender's uid.
        view.setOnClickListener(view2 -> CommunityBusinessCardActivity.launcher(context, fromUid, null));
    }

    /**
     * 设置背景item 的点击器
     *
     * @param holder
     */
    private void setBackgroundClick(ItemViewGeneator.ViewHolder holder) {
        final View view = holder.getBackground();
        if (view == null) {
            return;
        }
        // Tapping a row's background collapses the activity's input option bar.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                context.retractInputOptBar();
            }
        });
    }

    /**
     * 添加消息重新发送所需要的数据
     *
     * @param msg
     */
    private void setMessageStatus(UIMessage msg, ItemViewGeneator.ViewHolder holder) {
        final View isSendFailView = holder.getIsSendFailView();
        if (isSendFailView == null) {
            return;
        }
        // Clears the tag, listener, clickable state and visibility first, because a recycled view
        // may still carry the resend state of another message.
        isSendFailView.setTag(R.id.chat_page_list_resend_msg, null);
        isSendFailView.setOnClickListener(null);
        isSendFailView.setClickable(false);
        isSendFailView.setVisibility(View.INVISIBLE);
        // The icon is shown only for the user's own failed messages. If isNeedReSend is true, it
        // gets the resend image, the original Message as its tag and the shared resend listener.
        // Otherwise it shows the failure image and cannot be clicked.
        if (msg.isSelfSendMsg() && msg.isSendFail()) {
            isSendFailView.setVisibility(View.VISIBLE);
            if (msg.isNeedReSend()) {
                isSendFailView.setTag(R.id.chat_page_list_resend_msg, msg.getOriMsg());
                isSendFailView.setClickable(true);
                isSendFailView.setOnClickListener(msgReSendListener);

                if (isSendFailView instanceof ImageView) {
                    ((ImageView) isSendFailView).setImageResource(R.drawable.icon_chat_resend);
                }
            } else {
                if (isSendFailView instanceof ImageView) {
                    ((ImageView) isSendFailView).setImageResource(R.drawable.icon_chat_send_fail);
                }
            }
        }
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    /**
     * isMe is true when the tapped avatar belongs to one of the user's own messages.
     */
    public interface OnHeaderClickListener {
        void onHeaderClick(View view, boolean isMe);
    }

}
