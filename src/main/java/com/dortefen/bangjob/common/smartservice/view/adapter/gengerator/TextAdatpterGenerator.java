/*
 * Builds and fills rows for plain text messages, choosing the right-hand layout for messages the
 * user sent and the left-hand one for all others. createView inflates the layout picked by
 * getViewType. It caches the background, time, text and avatar views, plus the send-failure marker
 * on the right-hand layout, in a TextViewHolder stored as the view's tag. bindView renders the
 * message description as HTML into that holder.
 */
package com.dortefen.bangjob.common.smartservice.view.adapter.gengerator;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.smartservice.view.adapter.SmartItemType;
import com.dortefen.bangjob.common.smartservice.view.adapter.viewholders.TextViewHolder;
import com.dortefen.bangjob.common.smartservice.vo.adaptervo.SmartTextMessage;
import com.dortefen.client.core.utils.StringUtils;

public class TextAdatpterGenerator implements IAdapterGenerator<SmartTextMessage, TextViewHolder> {
    @Override
    public View createView(LayoutInflater mInflater, SmartTextMessage message) {
        // This is the same choice getViewType reports to the adapter, so a recycled row always has
        // the layout its type expects.
        int messageType = this.getViewType(message);
        View convertView = null;
        TextViewHolder viewHolder = new TextViewHolder();
        switch (messageType) {
            case SmartItemType.LEFT_TEXT_MESSAGE:
                convertView = mInflater.inflate(R.layout.common_chat_left_text_message, null);
                viewHolder.background = (ViewGroup) convertView
                        .findViewById(R.id.message_item_background);
                viewHolder.timeTextView = (TextView) convertView
                        .findViewById(R.id.common_chat_message_list_time_text);
                viewHolder.msgTextView = (TextView) convertView
                        .findViewById(R.id.common_chat_message_list_message_text);
                viewHolder.headPortrait = (SimpleDraweeView) convertView.findViewById(R.id.head_portrait);
                convertView.setTag(viewHolder);
                break;
            case SmartItemType.RIGHT_TEXT_MESSAGE:
                convertView = mInflater.inflate(R.layout.common_chat_right_text_message, null);
                viewHolder.background = (ViewGroup) convertView
                        .findViewById(R.id.message_item_background);
                viewHolder.timeTextView = (TextView) convertView
                        .findViewById(R.id.common_chat_message_list_time_text);
                viewHolder.msgTextView = (TextView) convertView
                        .findViewById(R.id.common_chat_message_list_message_text);
                viewHolder.headPortrait = (SimpleDraweeView) convertView.findViewById(R.id.head_portrait);
                viewHolder.isSendFailView = (View) convertView.findViewById(R.id.common_chat_send_fail);
                // The send-failure marker starts hidden, and nothing in this generator shows it.
                viewHolder.isSendFailView.setVisibility(View.GONE);
                convertView.setTag(viewHolder);
                break;
        }
        return convertView;
    }

    @Override
    public int getViewType(SmartTextMessage message) {
        // isSelfSendMsg true gives RIGHT_TEXT_MESSAGE (1); otherwise the result is
        // LEFT_TEXT_MESSAGE (0).
        return (message.isSelfSendMsg()) ? SmartItemType.RIGHT_TEXT_MESSAGE : SmartItemType.LEFT_TEXT_MESSAGE;
    }

    @Override
    public void bindView(TextViewHolder viewHolder, SmartTextMessage message) {
        if (viewHolder == null || message == null) {
            return;
        }
        int msgTtype = getViewType(message);
        //文本显示
        if (msgTtype == SmartItemType.RIGHT_TEXT_MESSAGE || msgTtype == SmartItemType.LEFT_TEXT_MESSAGE) {
            String msgText = message.getDescription();
            // A null or empty description becomes an empty string, so a recycled row is cleared
            // rather than keeping its old text.
            if (StringUtils.isNullOrEmpty(msgText)) {
                msgText = "";
            }
            // Html.fromHtml parses the description as markup, so tags become styled spans and
            // entities are decoded.
            viewHolder.msgTextView.setText(Html.fromHtml(msgText));
        }

    }
}
