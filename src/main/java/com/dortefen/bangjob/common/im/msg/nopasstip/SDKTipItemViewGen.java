/*
 * Renders a plain tip row whose only content is a rich-text prompt built by the message converter.
 * create inflates the prompt layout and caches its text and background views in a holder tagged on
 * the view. bindView prepares the tip with the chat page's context and the friend's details and
 * shows it. getViewType returns one constant for every tip.
 */
package com.dortefen.bangjob.common.im.msg.nopasstip;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.helper.RichText;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.framework.zlog.page.PageInfo;

public class SDKTipItemViewGen implements ItemViewGeneator<SDKTipMessage, SDKTipItemViewHolder> {

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup root, SDKTipMessage itemData) {
        View view = inflater.inflate(R.layout.common_chat_message_list_prompt,root,false);
        SDKTipItemViewHolder holder = new SDKTipItemViewHolder();
        holder.promptText = (TextView) view.findViewById(R.id.common_chat_message_list_prompt_text);
        holder.background = (ViewGroup) view.findViewById(R.id.message_item_background);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(ChatPage chatPage, SDKTipItemViewHolder holder, SDKTipMessage itemData) {
        // Needed so clickable spans inside the tip receive taps.
        holder.promptText.setMovementMethod(LinkMovementMethod.getInstance());
        RichText.MySpannableStringBuilder ssb = itemData.getTip();
        // The builder held by the message is set up in place on each bind, so a rebound message
        // picks up the current page's context and friend details.
        ssb.setContext(chatPage.context());
        ssb.setFriendId(chatPage.getFriendInfo().getFriendMB());
        ssb.setFriendSource(chatPage.getFriendInfo().getSource());
        holder.promptText.setText(ssb);
    }

    @Override
    public int getViewType(SDKTipMessage itemData) {
        return 21;
    }
}
