/*
 * Builds and binds the clickable prompt row that invites the user to send an interview invitation.
 * create inflates the shared prompt layout into a TipItemViewHolder kept as the view's tag.
 * bindView fills that holder with HTML from a string resource and wires a click that opens the
 * invitation screen for the current friend.
 */
package com.dortefen.bangjob.common.im.msg.invitationtip;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.msg.tip.TipItemViewHolder;
import com.dortefen.bangjob.job.activity.JobSendInvitationActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 面试邀请聊天条
 */
public class InviTipItemViewGen implements ItemViewGeneator<InviTipMessage, TipItemViewHolder> {

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup parent, InviTipMessage message) {
        View view = inflater.inflate(R.layout.common_chat_message_list_prompt, parent, false);
        TipItemViewHolder holder = new TipItemViewHolder();
        holder.promptText = (TextView) view.findViewById(R.id.common_chat_message_list_prompt_text);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final ChatPage chatPage, TipItemViewHolder holder, InviTipMessage message) {
        // Both trace events fire on every bindView call, not only the first time the row is shown.
        ZCMTrace.trace(chatPage.getPageInfo(), "bjob_ltck_yaoq_trigger");

        holder.promptText.setText(Html.fromHtml(chatPage.context().getString(R.string.job_invitation_msg_tip)));
        // A fresh listener is set on each bind so it always captures the chatPage of the current
        // binding.
        holder.promptText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                sendInvitation(chatPage);
            }
        });

        ZCMTrace.trace(chatPage.getPageInfo(), "zcm_click_to_invite_tip_show");
    }

    private void sendInvitation(ChatPage chatPage) {
        ZCMTrace.trace(chatPage.getPageInfo(), "bjob_ltck_miansyqIcon_click");
        // Precondition: the page's context must be an Activity, or this cast throws
        // ClassCastException.
        JobSendInvitationActivity.start((Activity) chatPage.context(), chatPage.getFriendInfo());
    }

    @Override
    public int getViewType(InviTipMessage message) {
        // A fixed view type shared by all rows of this kind, letting the list reuse their views.
        return 13;
    }
}
