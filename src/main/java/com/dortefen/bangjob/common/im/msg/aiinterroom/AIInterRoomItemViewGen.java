/*
 * Builds and fills chat-list cards for AI interview-room messages. create inflates the card
 * layout, gathers its child views into a holder kept on the view's tag, and logs a show event.
 * bindView parses the message's JSON content, fills the cover, title, subtitle and play icon, and
 * wires two taps. Tapping the card and tapping the change button both clear the friend's entry
 * from IMChatDataSource's AI list, log a click event and start the AI video player for the
 * message's deliver id; they differ only in the boolean passed (false for the card, true for the
 * button). Both taps act only when the page context is a ChatActivity.
 */
package com.dortefen.bangjob.common.im.msg.aiinterroom;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMChatDataSource;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.view.ChatActivity;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.jobb.information.interview.view.helper.AIVideoPlayerHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

public class AIInterRoomItemViewGen implements ItemViewGeneator<AIInterRoomMessage, AIInterRommItemViewHolder> {

    @Override
    public View create(final PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup viewGroup, AIInterRoomMessage message) {
        View view = inflater.inflate(R.layout.common_ai_inter_room_card_list_item_layout, viewGroup, false);
        AIInterRommItemViewHolder holder = new AIInterRommItemViewHolder();
        holder.layoutContent = view.findViewById(R.id.common_ai_inter_room_card_layout);
        holder.imgCover = (SimpleDraweeView) view.findViewById(R.id.common_ai_inter_room_card_img_cover);
        holder.btnChangeText = (Button) view.findViewById(R.id.common_ai_inter_room_card_change_btn);
        holder.tvName = (TextView) view.findViewById(R.id.common_ai_inter_room_card_txt_name);
        holder.tvInfo = (TextView) view.findViewById(R.id.common_ai_inter_room_card_txt_info);
        holder.imgPlay = (ImageView) view.findViewById(R.id.common_ai_inter_room_card_img_play);
        holder.headPortrait = view.findViewById(R.id.head_portrait);
        // The holder rides on the view's tag, so it can be read back from the view alone.
        view.setTag(holder);
        // The show event is logged here rather than in bindView, so it counts inflated cards, not
        // every time a card is bound again.
        ZCMTrace.trace(pageInfo, "bjob_ai_inter_room_im_card_show");
        return view;
    }

    @Override
    public void bindView(final ChatPage chatPage, AIInterRommItemViewHolder aiInterRommItemViewHolder, final AIInterRoomMessage message) {
        // The content string is JSON mapped onto ContentVo, whose imageUrl, title, subTitle and
        // showPlayIcon fields drive the rest of this method.
        final ContentVo contentVo = JsonUtils.getDataFromJson(message.getContent(), ContentVo.class);
        // Empty fields clear their view, so a recycled card shows nothing left from an earlier
        // message.
        if (!StringUtils.isEmpty(contentVo.imageUrl)) {
            aiInterRommItemViewHolder.imgCover.setImageURI(Uri.parse(contentVo.imageUrl));
        } else {
            aiInterRommItemViewHolder.imgCover.setImageURI((Uri) null);
        }
        if (!StringUtils.isEmpty(contentVo.title)) {
            aiInterRommItemViewHolder.tvName.setText(contentVo.title);
        } else {
            aiInterRommItemViewHolder.tvName.setText("");
        }
        if (!StringUtils.isEmpty(contentVo.subTitle)) {
            aiInterRommItemViewHolder.tvInfo.setText(contentVo.subTitle);
        } else {
            aiInterRommItemViewHolder.tvInfo.setText("");
        }
        // Listeners are set again on each bind, so a reused card captures the message it now shows
        // and opens that message's deliver id.
        aiInterRommItemViewHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The check guards the cast below; on any other host the tap does nothing, not
                // even logging.
                if (chatPage.context() instanceof ChatActivity) {
                    IMChatDataSource.INSTANCE.removeAiInterList(chatPage.getFriendInfo().getFriendMB());
                    ZCMTrace.trace(chatPage.getPageInfo(), "bjob_ai_inter_room_im_card_click");
                    AIVideoPlayerHelper.startAIVideoPlayHelper(message.getDeliverid(), (ChatActivity) chatPage.context(), false);
                }
            }
        });
        // Returning false leaves the long press unconsumed, so a press held and then released
        // still runs the click listener above.
        aiInterRommItemViewHolder.layoutContent.setOnLongClickListener(view -> false);
        aiInterRommItemViewHolder.btnChangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (chatPage.context() instanceof ChatActivity) {
                    // Here the event is logged before the list entry is removed, the reverse of
                    // the card tap; the true flag is what sets this path apart.
                    ZCMTrace.trace(chatPage.getPageInfo(), "bjob_ai_interview_card_click_to_word");
                    IMChatDataSource.INSTANCE.removeAiInterList(chatPage.getFriendInfo().getFriendMB());
                    AIVideoPlayerHelper.startAIVideoPlayHelper(message.getDeliverid(), (ChatActivity) chatPage.context(), true);
                }
            }
        });
        // Only the exact value 1 shows the icon; 0 or any other number hides it with GONE, which
        // also frees its space.
        if (contentVo.showPlayIcon == 1) {
            aiInterRommItemViewHolder.imgPlay.setVisibility(View.VISIBLE);
        } else {
            aiInterRommItemViewHolder.imgPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getViewType(AIInterRoomMessage message) {
        // The same constant is returned for every message, so all cards of this kind share one
        // view type.
        return 33;
    }


}
