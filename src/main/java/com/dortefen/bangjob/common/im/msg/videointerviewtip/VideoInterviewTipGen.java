/*
 * Builds the row for a video-interview tip. create inflates one layout for both directions and
 * caches its text view in the holder tag. bindView fills that view with a string resource parsed
 * as HTML.
 */
package com.dortefen.bangjob.common.im.msg.videointerviewtip;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.framework.zlog.page.PageInfo;

public class VideoInterviewTipGen implements ItemViewGeneator<VideoInterviewTipMessage, VideoInterviewTipHolder> {

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater from, ViewGroup parent, VideoInterviewTipMessage item) {
        View view = from.inflate(R.layout.layout_video_interview_tip, parent, false);
        VideoInterviewTipHolder holder = new VideoInterviewTipHolder();
        holder.text = (TextView) view.findViewById(R.id.common_video_interview_tip_text);
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(ChatPage chatPage, VideoInterviewTipHolder holder, VideoInterviewTipMessage item) {
        // The text comes from a fixed resource, not from the message item, so every tip row shows
        // the same content. chatPage and its context must be non-null here.
        holder.text.setText(Html.fromHtml(chatPage.context().getString(R.string.video_interview_msg_tip)));
    }

    @Override
    public int getViewType(VideoInterviewTipMessage message) {
        // There is a single view type because the layout does not depend on direction.
        return 23;
    }
}
