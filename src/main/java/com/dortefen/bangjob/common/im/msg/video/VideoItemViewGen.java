/*
 * Builds and binds chat rows for video messages. create inflates a right-hand layout for messages
 * the user sent and a left-hand one otherwise, and caches the found views in a VideoViewHolder
 * stored as the view's tag. bindView fills the tip text and attaches one click listener to the
 * text and to the click area. getViewType returns a separate code for each direction, so a
 * recycled row always matches the layout create inflated.
 */
package com.dortefen.bangjob.common.im.msg.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class VideoItemViewGen implements ItemViewGeneator<VideoMessage, VideoViewHolder> {

	private Context mContext;

	@Override
	public View create(PageInfo pageInfo, Context context, LayoutInflater from, ViewGroup parent, VideoMessage item) {
		mContext = context;
		View view;
		// The holder is attached with setTag, so a bind on a recycled view can reach these cached
		// views without new lookups.
		VideoViewHolder holder = new VideoViewHolder();
		if (item.isSelfSendMsg()) {
			view = from.inflate(R.layout.common_chat_right_video_message, parent, false);
		} else {
			view = from.inflate(R.layout.common_chat_left_video_message, parent, false);
		}
		holder.background = (ViewGroup) view.findViewById(R.id.message_item_background);
		holder.timeText = (TextView) view.findViewById(R.id.common_chat_message_list_time_text);

		holder.textMessageText = (TextView) view.findViewById(R.id.common_chat_message_list_message_text);

		holder.headPortrait = (SimpleDraweeView) view.findViewById(R.id.head_portrait);

		holder.isSendFailView = view.findViewById(R.id.common_chat_send_fail);

		holder.clickArea = view.findViewById(R.id.common_chat_message_list_click_area);

		holder.otherShowedStatus = (TextView) view.findViewById(R.id.other_showed_status);

		view.setTag(holder);
		return view;
	}

	@Override
	public void bindView(final ChatPage chatPage, VideoViewHolder holder, VideoMessage item) {
		holder.textMessageText.setText(item.getTip());

		// The friend info is read when the click happens rather than at bind time, so the video
		// flow opens for the page's current partner. The click is also recorded as a trace event.
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				FriendInfo friendInfo = chatPage.getFriendInfo();
				IMChatHelper.openVideoOnChatPage(chatPage, friendInfo);
				IMTrace.trace(chatPage.getPageInfo(), "bjob_chat_video_msg_click");
				
			}
		};

		// Both views share one listener, so a tap on the text or on the surrounding area has the
		// same effect.
		holder.textMessageText.setOnClickListener(listener);
		holder.clickArea.setOnClickListener(listener);
	}

	@Override
	public int getViewType(VideoMessage message) {
		if (message.isSelfSendMsg()) {
			return 20;
		} else {
			return 19;
		}
	}
}
