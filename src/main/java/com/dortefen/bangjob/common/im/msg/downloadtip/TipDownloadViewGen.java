/*
 * Builds and binds the chat list row for DownTipMessage. create inflates the row layout and stores
 * a TipItemViewHolder as the view tag. bindView renders the message's tip as HTML and makes it
 * clickable. A click opens the resume detail page for the attached resume, passing the friend's
 * source, and does nothing when no resume is attached.
 */
package com.dortefen.bangjob.common.im.msg.downloadtip;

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
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class TipDownloadViewGen implements ItemViewGeneator<DownTipMessage, TipItemViewHolder> {
    private Context mContext;

    @Override
    public View create(PageInfo mPageInfo, Context context, LayoutInflater inflater, ViewGroup group, DownTipMessage message) {
        this.mContext = context;
        // Passing false uses the parent only for layout parameters and leaves adding the row to
        // the list itself.
        View view = inflater.inflate(R.layout.common_chat_message_list_download, group, false);
        TipItemViewHolder myViewHolder = new TipItemViewHolder();
        myViewHolder.promptText = (TextView) view.findViewById(R.id.common_chat_message_list_prompt_text);
        myViewHolder.background = (ViewGroup) view.findViewById(R.id.message_item_background);
        view.setTag(myViewHolder);
        return view;
    }

    @Override
    public void bindView(final ChatPage chatPage, TipItemViewHolder viewHolder, final DownTipMessage message) {
        // Html.fromHtml turns font tags in the tip into styled spans instead of showing raw
        // markup.
        viewHolder.promptText.setText(Html.fromHtml(message.getTip()));

        viewHolder.promptText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported to WmdaAgent before the resume check, so it is counted
                // even when no resume is attached.
                WmdaAgent.onViewClick(view);
                if (message.getVo() != null) {
                    ZCMTrace.trace(chatPage.getPageInfo(), "download_show_click");
                    JobResumeDetailActivity.startActivity(chatPage.context(), "123", 1024, message.getVo(), chatPage.getFriendInfo().getSource(), true);
                }
            }
        });

    }

    @Override
    public int getViewType(DownTipMessage message) {
        return 22;
    }
}
