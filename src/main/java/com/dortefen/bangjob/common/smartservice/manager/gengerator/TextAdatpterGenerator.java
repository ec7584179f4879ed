/*
 * Builds and fills chat rows for plain text messages. getViewType splits messages into two
 * variants, 1 for messages the user sent and 0 for incoming ones. createView inflates the matching
 * layout, gathers its child views into a new TextViewHolder and stores it as the view's tag.
 * bindView later renders the message description as HTML into that holder. Each method first calls
 * ReportHelper.report with its own fixed key.
 */
package com.dortefen.bangjob.common.smartservice.manager.gengerator;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.msg.normal.NormalMessage;
import com.dortefen.bangjob.common.smartservice.view.adapter.viewholders.TextViewHolder;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;

public class TextAdatpterGenerator implements IAdapterGenerator<NormalMessage,TextViewHolder> {
    @Override
    public View createView(LayoutInflater inflater,NormalMessage msg) {
        ReportHelper.report("1aae2be7a0dd9b703e0d88da4a9ff8a7");
        int messageType = getViewType(msg);
        // Would be returned as null for a view type other than 0 or 1, but getViewType only yields
        // those two, so the default branch is not reached from here.
        View convertView = null;
        TextViewHolder textViewHolder = new TextViewHolder();

        switch (messageType) {
            case 0:
                // 对方发送的消息
                convertView = inflater.inflate(R.layout.common_chat_left_text_message, null);
                textViewHolder.background = (ViewGroup) convertView.findViewById(R.id.message_item_background);
                textViewHolder.timeTextView = (TextView) convertView.findViewById(R.id.common_chat_message_list_time_text);
                textViewHolder.msgTextView = (TextView) convertView.findViewById(R.id.common_chat_message_list_message_text);
                textViewHolder.headPortrait = (SimpleDraweeView) convertView.findViewById(R.id.head_portrait);

                // The holder is kept as the view's tag, so it can be read back with getTag and
                // handed to bindView.
                convertView.setTag(textViewHolder);
                break;
            case 1:
                convertView = inflater.inflate(R.layout.common_chat_right_text_message, null);
                textViewHolder.background = (ViewGroup) convertView.findViewById(R.id.message_item_background);
                textViewHolder.timeTextView = (TextView) convertView.findViewById(R.id.common_chat_message_list_time_text);
                textViewHolder.msgTextView = (TextView) convertView.findViewById(R.id.common_chat_message_list_message_text);
                textViewHolder.headPortrait = (SimpleDraweeView) convertView.findViewById(R.id.head_portrait);

                // Only the sent-message layout has a send-failure marker, and it starts hidden;
                // for incoming rows this field is never assigned here.
                textViewHolder.isSendFailView = convertView.findViewById(R.id.common_chat_send_fail);
                //初始化为隐藏
                textViewHolder.isSendFailView.setVisibility(View.GONE);
                convertView.setTag(textViewHolder);
                break;

            default:
                break;
        }

        return convertView;
    }

    @Override
    public int getViewType(NormalMessage normalMessageJXMsg) {
        ReportHelper.report("436cec1bbba9412f7e048e38ec6c02f1");
        // Example: a message whose isSelfSendMsg() is true gets type 1 and the right-hand layout;
        // any other message gets 0 and the left-hand layout.
        return normalMessageJXMsg.isSelfSendMsg()?1:0;
    }

    @Override
    public void bindView(TextViewHolder viewHolder, NormalMessage normalMessage) {
        ReportHelper.report("7d087ba39220f6528d297e3283e192e3");
        // A null holder or a null message makes this call do nothing.
        if (viewHolder != null && normalMessage != null) {
            int type = getViewType(normalMessage);
            // Both possible types are rendered the same way; the check only keeps other values
            // out.
            if (type == 1 || type == 0) {
                String textMessageContent = normalMessage.getDescription();
                // Null or empty content becomes "", so Html.fromHtml gets a non-null string and
                // the row shows empty text.
                if (StringUtils.isNullOrEmpty(textMessageContent)) {
                    textMessageContent = "";
                }
                Logger.d("smartservice", "====》" + textMessageContent);
                // The text is parsed as HTML, so markup in the description is shown as formatting
                // rather than as literal tags.
                viewHolder.msgTextView.setText(Html.fromHtml(textMessageContent));
            }


        }
    }
}
