/*
 * Builds and binds chat rows for head-card messages. It uses a right-hand layout for messages the
 * user sent and a left-hand one otherwise, and binding is delegated to the holder.
 */
package com.dortefen.bangjob.common.im.msg.minicard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.framework.zlog.page.PageInfo;

public class JobDynamicClientHeadViewGen implements ItemViewGeneator<JobDynamicClientHeadCardMessage, JobDynamicClientHeadCardHolder> {

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup parent, JobDynamicClientHeadCardMessage msg) {
        View view;
        if (msg.isSelfSendMsg()) {
            view = inflater.inflate(R.layout.common_chat_right_job_dynamic_head_card, parent, false);
        } else {
            view = inflater.inflate(R.layout.common_chat_left_job_dynamic_head_card, parent, false);
        }
        // The holder built here is kept as the view's tag; bindView then only calls its setData
        // with the page and message.
        view.setTag(new JobDynamicClientHeadCardHolder(view));
        return view;
    }

    @Override
    public void bindView(ChatPage chatPage, JobDynamicClientHeadCardHolder holder, JobDynamicClientHeadCardMessage msg) {
        holder.setData(chatPage, msg);
    }

    @Override
    public int getViewType(JobDynamicClientHeadCardMessage msg) {
        // Sent and received messages get different view types because create inflates different
        // layouts for them.
        if (msg.isSelfSendMsg()) {
            return 50;
        } else {
            return 49;
        }
    }

}
