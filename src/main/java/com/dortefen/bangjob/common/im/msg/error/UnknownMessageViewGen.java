/*
 * Builds and binds the chat row for an UnknownUIMessage. create inflates the right-hand text
 * bubble for messages the user sent and the left-hand one otherwise, collects the row's views into
 * an UnknownItemViewHolder and stores it as the view's tag. bindView later writes only the message
 * text into that holder.
 */
package com.dortefen.bangjob.common.im.msg.error;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.framework.zlog.page.PageInfo;

public class UnknownMessageViewGen implements ItemViewGeneator<UnknownUIMessage, UnknownItemViewHolder> {


    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup parent, UnknownUIMessage item) {
        // 根据是否自己发送决定显示在哪边
        View view;
        if (item.isSelfSendMsg()) {
            view = inflater.inflate(R.layout.common_chat_right_text_message, parent, false);
        } else {
            view = inflater.inflate(R.layout.common_chat_left_text_message, parent, false);
        }

        // The background, time and head portrait views are looked up here, but bindView does not
        // fill them.
        UnknownItemViewHolder holder = new UnknownItemViewHolder();
        holder.background = view.findViewById(R.id.message_item_background);
        holder.timeText = view.findViewById(R.id.common_chat_message_list_time_text);
        holder.textMessageText = view.findViewById(R.id.common_chat_message_list_message_text);
        holder.headPortrait = view.findViewById(R.id.head_portrait);

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(ChatPage page, UnknownItemViewHolder itemHolder, UnknownUIMessage message) {
        // getContent substitutes the placeholder for a null or empty tip, so the bubble never gets
        // empty text.
        itemHolder.textMessageText.setText(message.getContent());
    }

    @Override
    public int getViewType(UnknownUIMessage item) {
        return 39;
    }
}
