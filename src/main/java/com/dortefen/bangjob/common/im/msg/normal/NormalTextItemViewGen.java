/*
 * Builds and fills the chat row for a plain text message. getViewType gives 1 for a message sent
 * by this user and 0 otherwise. create inflates the matching right or left layout and stores a
 * NormalTextViewHolder as the view's tag. bindView later writes the rich text, the read status and
 * the AI label into that holder.
 */
package com.dortefen.bangjob.common.im.msg.normal;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.emoji.EmojiUtils;
import com.dortefen.bangjob.common.im.helper.RichText;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.Objects;

public class NormalTextItemViewGen implements ItemViewGeneator<NormalTextMessage, NormalTextViewHolder> {
    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater layoutInflater, ViewGroup parent, NormalTextMessage message) {
        int itemViewType = getViewType(message);
        View view = null;
        NormalTextViewHolder holder;

        switch (itemViewType) {
            // 0 左侧文本，1 右侧文本
            case 0:
            case 1:
                if (itemViewType == 0) {
                    // Inflating against the parent without attaching keeps the layout attributes
                    // of the row's root.
                    view = layoutInflater.inflate(R.layout.common_chat_left_text_message, parent, false);
                } else {
                    view = layoutInflater.inflate(R.layout.common_chat_right_text_message, parent, false);
                }
                holder = new NormalTextViewHolder(view);
                holder.background = (ViewGroup) view.findViewById(R.id.message_item_background);
                holder.timeText = (TextView) view.findViewById(R.id.common_chat_message_list_time_text);
                holder.textMessageText = (TextView) view.findViewById(R.id.common_chat_message_list_message_text);
                holder.headPortrait = (SimpleDraweeView) view.findViewById(R.id.head_portrait);
                holder.isSendFailView = view.findViewById(R.id.common_chat_send_fail);
                holder.otherShowedStatus = (TextView) view.findViewById(R.id.other_showed_status);
                // bindView uses this view without a null check, so both text layouts need a view
                // with this id.
                holder.tvAiIdentification = (TextView) view.findViewById(R.id.tv_ai_identification);
                view.setTag(holder);
                break;

        }
        return view;
    }

    @Override
    public void bindView(ChatPage chatPage, NormalTextViewHolder holder, NormalTextMessage data) {

        int itemViewType = getViewType(data);
        switch (itemViewType) {
            case 0:
            case 1:
                // NormalMsgConverter built this text, and it may already start with an auto-reply
                // prefix.
                RichText.MySpannableStringBuilder emojiSpan = data.getText();
                // The emoji conversion may return null. In that case the text is cleared, the AI
                // label is hidden and the read status follows the view type.
                emojiSpan = EmojiUtils.getInstace().getExpressionString(emojiSpan, 20);
                if (emojiSpan == null) {
                    holder.textMessageText.setText("");
                    if (holder.otherShowedStatus != null) {
                        // The read status is shown only on right-hand rows, meaning messages sent
                        // by this user.
                        holder.otherShowedStatus.setVisibility(itemViewType == 1 ? View.VISIBLE : View.GONE);
                    }
                    holder.tvAiIdentification.setVisibility(View.GONE);
                } else {
                    emojiSpan.setContext(chatPage.context());
                    emojiSpan.setFriendId(chatPage.getFriendInfo().getFriendMB());
                    emojiSpan.setFriendSource(chatPage.getFriendInfo().getSource());
                    // Without LinkMovementMethod, clickable spans in the text would not respond to
                    // taps.
                    holder.textMessageText.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.textMessageText.setText(emojiSpan);

                    if (holder.otherShowedStatus != null) {
                        holder.otherShowedStatus.setVisibility(itemViewType == 1 ? View.VISIBLE : View.GONE);
                    }

                    //AI HR 发出的消息显示标识
                    if (Objects.equals(data.getSendFrom(), "aichat")
                        && !TextUtils.isEmpty(data.getAiIdentification())) {
                        holder.tvAiIdentification.setVisibility(View.VISIBLE);
                        holder.tvAiIdentification.setText(data.getAiIdentification());
                    } else {
                        holder.tvAiIdentification.setVisibility(View.GONE);
                    }
                }
                break;

        }

    }

    @Override
    public int getViewType(NormalTextMessage data) {
        // Only 0 or 1 is ever returned, so create and bindView always take their text branch.
        return data.isSelfSendMsg() ? 1 : 0;
    }

}
