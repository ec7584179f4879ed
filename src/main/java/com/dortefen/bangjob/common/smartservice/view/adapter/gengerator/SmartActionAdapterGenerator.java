/*
 * Builds and fills rows for action messages, which appear on the left and reuse the left
 * text-message layout. createView inflates that layout and caches its background, time, text and
 * avatar views in a TextViewHolder stored as the view's tag. bindView later writes the message's
 * styled text into that holder. Every action message maps to LEFT_ACTION_MESSAGE, so these rows
 * are recycled only among themselves, even though their layout matches left text rows.
 */
package com.dortefen.bangjob.common.smartservice.view.adapter.gengerator;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.smartservice.view.adapter.SmartItemType;
import com.dortefen.bangjob.common.smartservice.view.adapter.viewholders.TextViewHolder;
import com.dortefen.bangjob.common.smartservice.vo.adaptervo.SmartActionMessage;

public class SmartActionAdapterGenerator implements IAdapterGenerator<SmartActionMessage, TextViewHolder> {
    @Override
    public View createView(LayoutInflater mInflater, SmartActionMessage message) {
        TextViewHolder viewHolder = new TextViewHolder();
        View convertView;
        // No parent is given, so the layout root's own layout params are not applied at inflation.
        convertView = mInflater.inflate(R.layout.common_chat_left_text_message, null);
        viewHolder.background = (ViewGroup) convertView.findViewById(R.id.message_item_background);
        viewHolder.timeTextView = (TextView) convertView
                .findViewById(R.id.common_chat_message_list_time_text);
        viewHolder.msgTextView = (TextView) convertView
                .findViewById(R.id.common_chat_message_list_message_text);
        viewHolder.headPortrait = (SimpleDraweeView) convertView.findViewById(R.id.head_portrait);
        convertView.setTag(viewHolder);
        return convertView;
    }

    @Override
    public int getViewType(SmartActionMessage message) {
        return SmartItemType.LEFT_ACTION_MESSAGE;
    }

    @Override
    public void bindView(TextViewHolder viewHolder, SmartActionMessage message) {

        if (viewHolder == null || message == null) {
            return;
        }
        if (getViewType(message) != SmartItemType.LEFT_ACTION_MESSAGE) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = message.getText();
        if (spannableStringBuilder == null) {
            // The text is cleared rather than left alone so a recycled row does not keep the
            // previous message's text.
            viewHolder.msgTextView.setText("");
        } else {
            // LinkMovementMethod makes clickable spans in the text respond to taps.
            viewHolder.msgTextView.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.msgTextView.setText(spannableStringBuilder);
        }
    }
}
