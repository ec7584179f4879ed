/*
 * Builds and binds chat rows for JobDynamicClientCardMessage with a single layout for both sent
 * and received messages, storing a holder as the view's tag and handing it the message in
 * bindView.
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

public class JobDynamicClientViewGen implements ItemViewGeneator<JobDynamicClientCardMessage, JobDynamicClientCardHolder> {

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup parent, JobDynamicClientCardMessage msg) {
        View view = inflater.inflate(R.layout.common_chat_job_dynamic_client_card, parent, false);
        view.setTag(new JobDynamicClientCardHolder(view));
        return view;
    }

    @Override
    public void bindView(ChatPage chatPage, JobDynamicClientCardHolder holder, JobDynamicClientCardMessage msg) {
        holder.setData(chatPage, msg);
    }

    @Override
    public int getViewType(JobDynamicClientCardMessage msg) {
        // One constant view type suffices since only one layout is inflated; it differs from 49
        // and 50 used by the head-card generator.
        return 48;
    }
}
