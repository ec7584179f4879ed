/*
 * Builds and fills the chat row for a guide card message. create inflates the card layout once and
 * stores the title, content, button and time views in an IMGuideViewHolder, which it sets as the
 * view's tag. bindView then writes the message's title and description into that holder and logs a
 * show event through ZCMTrace. A tap on the button only acts when the card's bizID is
 * EXCHANGE_WECHAT: it logs a click event and asks the chat page to run exchangeWX.
 */
package com.dortefen.bangjob.common.im.msg.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

public class IMGuideGen implements ItemViewGeneator<IMGuideMessage, IMGuideViewHolder> {

    @Override
    public View create(PageInfo pageInfo, Context mContext, LayoutInflater mInflater, ViewGroup parent, final IMGuideMessage message) {
        View view = mInflater.inflate(R.layout.item_im_guide_msg, parent, false);
        IMGuideViewHolder holder = new IMGuideViewHolder();
        holder.tvTitle = view.findViewById(R.id.tv_title);
        holder.tvContent = view.findViewById(R.id.tv_content);
        holder.rvConfirm = view.findViewById(R.id.rv_confirm);
        holder.tvTimeText = view.findViewById(R.id.common_chat_message_list_time_text);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final ChatPage chatPage, final IMGuideViewHolder holder, final IMGuideMessage message) {
        holder.tvTitle.setText(message.title);
        holder.tvContent.setText(message.desc);
        // The trace value comes from exchangeBizToInt: 0 for EXCHANGE_WECHAT and -1 for any other
        // bizID. It is logged on every bind, not once per message.
        ZCMTrace.trace(chatPage.getPageInfo(), "im_function_guide_card_show", String.valueOf(IMGuideMessage.exchangeBizToInt(message.bizID)));
        // Button text and click handling are set when the card carries a button, and cleared otherwise.
        if(message.button != null){
            holder.rvConfirm.setText(message.button.text);
            holder.rvConfirm.setOnClickListener(v -> {
                if(message.bizID.equals(IMGuideMessage.GuideBizType.EXCHANGE_WECHAT)){
                    ZCMTrace.trace(chatPage.getPageInfo(), "im_function_guide_card_click", String.valueOf(IMGuideMessage.exchangeBizToInt(message.bizID)));
                    chatPage.exchangeWX();
                }
            });
        } else {
            holder.rvConfirm.setText("");
            holder.rvConfirm.setOnClickListener(null);
        }
    }

    @Override
    public int getViewType(IMGuideMessage uiMessage) {
        // Every guide card gets this same fixed view type, whatever its bizID or sender.
        return 51;
    }

}
