/*
 * Builds and fills the chat row for a bell message that carries a shared post. getViewType returns
 * 9 for received messages and 10 for sent ones. create uses that value to inflate the left or
 * right layout and stores a BellItemViewHolder as the view tag. bindView fills the picture, title,
 * prompt and info text from the message's post map, which is keyed by short codes. Tapping the
 * content runs postClick.
 */
package com.dortefen.bangjob.common.im.msg.bell;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Map;

public class BellItemViewGen implements ItemViewGeneator<BellMessage, BellItemViewHolder> {

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater layoutInflater, ViewGroup viewGroup, BellMessage bellMessage) {
        // Received rows (type 9) use the left-side layout; sent rows use the right-side one.
        int layoutId = getViewType(bellMessage) == 9 ? R.layout.common_chat_left_post_message : R.layout.common_chat_right_post_message;
        View view = layoutInflater.inflate(layoutId, viewGroup, false);
        BellItemViewHolder holder = new BellItemViewHolder();
        holder.timeText = (TextView) view.findViewById(R.id.common_chat_message_list_time_text);
        holder.contentGroup = (ViewGroup) view.findViewById(R.id.common_chat_item_content);
        holder.prompt = (TextView) view.findViewById(R.id.common_chat_post_prompt);
        holder.postPicture = (SimpleDraweeView) view.findViewById(R.id.common_chat_message_list_footprint_post_picture);
        holder.titleText = (TextView) view.findViewById(R.id.common_chat_message_list_footprint_post_title);
        holder.infoText = (TextView) view.findViewById(R.id.common_chat_message_list_footprint_post_info);
        holder.background = (ViewGroup) view.findViewById(R.id.message_item_background);
        holder.headPortrait = (SimpleDraweeView) view.findViewById(R.id.head_portrait);
        holder.otherShowedStatus = (TextView) view.findViewById(R.id.other_showed_status);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(ChatPage chatPage, BellItemViewHolder holder, BellMessage bellMessage) {
        BellMessage message = bellMessage;
        int postType = getViewType(message);
        Map<String, String> post = bellMessage.getPostInfo();
        if (post != null) {
            if (!StringUtils.isNullOrEmpty(post.get("u"))) {
                String time = post.get("u");
                holder.postPicture.setVisibility(View.VISIBLE);
                // Received posts use the u value as given. Sent ones switch /big/ and /small/ path
                // segments to /tiny/ and append the result to Config.getTargetDownloadUrl(), so
                // /p/big/a.jpg becomes that base followed by /p/tiny/a.jpg. Both paths then go
                // through FrescoUtils.getWebpPicUrl.
                if (postType == 9) {
                    holder.postPicture.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(time)));
                } else {
                    String authPicUrl = time.replaceAll("/big/", "/tiny/").replaceAll("/small/", "/tiny/");
                    String picUrl = Config.getTargetDownloadUrl() + authPicUrl;
                    holder.postPicture.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(picUrl)));
                }
            } else {
                holder.postPicture.setVisibility(View.GONE);
            }
            holder.titleText.setText(post.get("c"));
            // Prompt and info texts are set only when the post entry's type is 2; other types get
            // just the picture and the title from c.
            if ("2".equals(post.get("type"))) {
                // Message post type 4 replaces both texts with an interest sentence built around c
                // and writes nothing when c is empty.
                if ("4".equals(message.getPostType())) {
                    if (!StringUtils.isNullOrEmpty(post.get("c"))) {
                        holder.prompt.setText("你好，我对您发布的职位");
                        holder.infoText.setText(post.get("c") + "感兴趣，想进一步了解。");
                    }
                } else {
                    // An empty or 2 post type shows the been-seen string with the job label; any
                    // other value shows the recommend text.
                    if (StringUtils.isNullOrEmpty(message.getPostType())) {
                        holder.prompt.setText(chatPage.context().getString(R.string.common_chat_msg_been_seen, "职位:"));
                    } else if ("2".equals(message.getPostType())) {
                        holder.prompt.setText(chatPage.context().getString(R.string.common_chat_msg_been_seen, "职位:"));
                    } else {
                        holder.prompt.setText(R.string.common_chat_msg_recommend);
                    }
                    try {
                        String other = "";
                        // The long form needs a city that is present and not the literal text
                        // null. With city A, j B, gznx C, gz D and gs E it shows A/B/C/D, then E
                        // on the next line.
                        if (!StringUtils.isNullOrEmpty(post.get("city")) && !"null".equals(post.get("city"))) {
                            other = post.get("city") + "/" + post.get("j") + "/"
                                    + post.get("gznx") + "/" + post.get("gz") + "\n";
                            other += post.get("gs");
                            holder.infoText.setText(other);
                        } else {
                            holder.infoText.setText(post.get("j") + " "
                                    + post.get("d") + "更新");
                        }

                    } catch (Exception e) {
                        holder.infoText.setText(post.get("j") + " "
                                + post.get("d") + "更新");
                    }
                }
            }
        }

        holder.contentGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                postClick(chatPage, bellMessage);
            }
        });
        // Returning false reports the long press as not handled.
        holder.contentGroup.setOnLongClickListener(v -> false);
    }

    @Override
    public int getViewType(BellMessage bellMessage) {
        // Only the sender's own messages get 10, which also picks the right-side layout in create.
        return bellMessage.isSelfSendMsg() ? 10 : 9;
    }

    public void postClick(ChatPage chatPage, BellMessage bellMessage) {
        // With an empty path no activity is started, but the click trace below is still recorded.
        String link = bellMessage.getPath();
        if (!StringUtils.isNullOrEmpty(link)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(link);
            intent.setData(content_url);
            try {
                chatPage.context().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app can open this link; the click is still traced below.
            }
        }
        ZCMTrace.trace(chatPage.getPageInfo(), "bjob_chat_post_link_click");
    }
}
