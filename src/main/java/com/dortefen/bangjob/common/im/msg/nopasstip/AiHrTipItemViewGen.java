/*
 * Renders a tip-style chat row that combines a clickable rich-text tip, an optional icon, an intro
 * text and a link label. create inflates the layout once and caches the child views in a holder
 * tagged on the view. bindView then fills that holder for each message, and getViewType reports
 * one constant, so every such message uses the same row layout. Clicking the link label routes to
 * the key stored in its tag and logs a click event.
 */
package com.dortefen.bangjob.common.im.msg.nopasstip;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.helper.RichText;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * ai助手banner
 */

public class AiHrTipItemViewGen implements ItemViewGeneator<AiHrTipMessage, AiHrTipItemViewHolder> {

    /**
     * Only looks views up and caches them in the holder; no message data is applied here, so all
     * content comes from bindView.
     */
    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup root, AiHrTipMessage itemData) {
        View view = inflater.inflate(R.layout.common_chat_message_list_ai_hr_tip,root,false);
        AiHrTipItemViewHolder holder = new AiHrTipItemViewHolder();
        holder.promptText = (TextView) view.findViewById(R.id.common_chat_message_list_tip_text);
        holder.background = (ViewGroup) view.findViewById(R.id.message_item_background);
        holder.icon = (SimpleDraweeView) view.findViewById(R.id.common_icon);
        holder.introText = (TextView) view.findViewById(R.id.ai_hr_intro_text);
        holder.introLinkText = (TextView) view.findViewById(R.id.ai_hr_link_text);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final ChatPage chatPage, AiHrTipItemViewHolder holder, AiHrTipMessage itemData) {
        // Logs the show event on every bind, so a row that is bound again, for example after
        // scrolling, is counted again.
        ZCMTrace.trace(chatPage.getPageInfo(),"b_chat_aihr_card_show");
        // Without a link movement method, clickable spans inside the tip text would not react to
        // taps.
        holder.promptText.setMovementMethod(LinkMovementMethod.getInstance());
        // The builder stored in the message is given the page context and the friend's id and
        // source in place, right before it is set as the text.
        RichText.MySpannableStringBuilder ssb = itemData.getTip();
        ssb.setContext(chatPage.context());
        ssb.setFriendId(chatPage.getFriendInfo().getFriendMB());
        ssb.setFriendSource(chatPage.getFriendInfo().getSource());
        holder.promptText.setText(ssb);
        // A null or empty icon leaves the view's current image untouched.
        if (!TextUtils.isEmpty(itemData.getIcon())) {
            holder.icon.setImageURI(Uri.parse(itemData.getIcon()));
        }
        holder.introText.setText(itemData.getContent());
        holder.introLinkText.setText(itemData.getLinktext());
        // The link key travels in the view's tag, so the click listener reads it when the click
        // happens instead of capturing the message.
        holder.introLinkText.setTag(itemData.getLinkkey());
        holder.introLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Object object = v.getTag();
                // A null tag means no link key was set, and the click does nothing. Otherwise the
                // key's string form is the router target, and the click event is logged after the
                // jump call.
                if (object != null) {
                    String url = object.toString();
                    ZPRouter.jump(v.getContext(), url, RouterSourceType.CHAT);
                    ZCMTrace.trace(chatPage.getPageInfo(),"job_im_aihr_desc_tip_click");
                }
            }
        });
    }

    @Override
    public int getViewType(AiHrTipMessage itemData) {
        // Constant, so every message of this kind gets the same layout whoever sent it.
        return 26;
    }
}
