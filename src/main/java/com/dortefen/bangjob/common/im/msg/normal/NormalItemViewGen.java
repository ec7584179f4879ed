/*
 * Builds the chat row views for text, audio, picture and face messages, choosing a left or right
 * layout by who sent the message. getViewType turns the message type and sender into a view-type
 * code. create uses that code to inflate the layout and fill a NormalViewHolder, which it stores
 * as the view's tag. bindView leaves the holder untouched, so this class writes no message content
 * into the views.
 */
package com.dortefen.bangjob.common.im.msg.normal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.zlog.page.PageInfo;

@Deprecated
public class NormalItemViewGen implements ItemViewGeneator<NormalMessage, NormalViewHolder> {

    private final static String TAG = "NormalItemViewGen";
    /**
     * Target size in pixels for the longer side of a resized image. Zero means it has not been
     * computed yet, so the first resizeImageView call fills it from the context and later calls
     * reuse it.
     */
    private int imageviewSuitablesize = 0;

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater layoutInflater, ViewGroup parent, NormalMessage message) {
        // A code that no case below handles, such as the -1 returned for an unknown message type,
        // skips the switch and makes create return null.
        int itemViewType = getViewType(message);
        View view = null;
        // Each branch fills only the holder fields its layout has and leaves the rest null, so
        // code that reads the holder must match the view type.
        NormalViewHolder holder = new NormalViewHolder();
        switch (itemViewType) {
            // 文本：0 左侧，1 右侧
            case 0:
            case 1:
                if (itemViewType == 0) {
                    // Text rows are inflated against the parent without being attached, so the
                    // layout attributes of the root are kept. The other branches pass a null root,
                    // so their root layout_ attributes from the XML are not applied.
                    view = layoutInflater.inflate(R.layout.common_chat_left_text_message, parent, false);
                } else {
                    view = layoutInflater.inflate(R.layout.common_chat_right_text_message, parent, false);
                }
                holder.background = (ViewGroup) view.findViewById(R.id.message_item_background);
                holder.timeText = (TextView) view.findViewById(R.id.common_chat_message_list_time_text);
                holder.textMessageText = (TextView) view.findViewById(R.id.common_chat_message_list_message_text);
                holder.headPortrait = (SimpleDraweeView) view.findViewById(R.id.head_portrait);
                holder.isSendFailView = view.findViewById(R.id.common_chat_send_fail);
                holder.otherShowedStatus = (TextView) view.findViewById(R.id.other_showed_status);
                // The holder is kept as the view's tag, so a recycled row can get it back without
                // looking up its children again.
                view.setTag(holder);
                break;
            // 语音：2 左侧，3 右侧
            case 2:
            case 3:
                if (itemViewType == 2) {
                    view = layoutInflater.inflate(R.layout.common_chat_left_audio_message, null);
                } else {
                    view = layoutInflater.inflate(R.layout.common_chat_right_audio_message, null);
                }
                holder.timeText = (TextView) view.findViewById(R.id.common_chat_message_list_time_text);
                holder.audioContentGroup = (ViewGroup) view.findViewById(R.id.common_chat_item_content);
                holder.audioImageView = (ImageView) view.findViewById(R.id.common_chat_message_list_audio_image_view);
                holder.audioTimeText = (TextView) view.findViewById(R.id.common_chat_message_list_audio_time_text);
                holder.background = (ViewGroup) view.findViewById(R.id.message_item_background);
                holder.headPortrait = (SimpleDraweeView) view.findViewById(R.id.head_portrait);
                holder.isSendFailView = view.findViewById(R.id.common_chat_send_fail);
                holder.otherShowedStatus = (TextView) view.findViewById(R.id.other_showed_status);
                view.setTag(holder);
                break;
            // 图片：4 左侧，5 右侧
            case 4:
            case 5:
                if (itemViewType == 4) {
                    view = layoutInflater.inflate(R.layout.common_chat_left_picture_message, null);
                } else {
                    view = layoutInflater.inflate(R.layout.common_chat_right_picture_message, null);
                }
                holder.timeText = (TextView) view.findViewById(R.id.common_chat_message_list_time_text);
                holder.pictureContentGroup = (ViewGroup) view.findViewById(R.id.common_chat_item_content);
                holder.pictureImageView = (SimpleDraweeView) view.findViewById(R.id.common_chat_message_list_image_view);
                holder.background = (ViewGroup) view.findViewById(R.id.message_item_background);
                holder.headPortrait = (SimpleDraweeView) view.findViewById(R.id.head_portrait);
                holder.isSendFailView = view.findViewById(R.id.common_chat_send_fail);
                holder.otherShowedStatus = (TextView) view.findViewById(R.id.other_showed_status);
                view.setTag(holder);
                break;
            // 表情：14 左侧，15 右侧
            case 14:
            case 15:
                if (itemViewType == 14) {
                    view = layoutInflater.inflate(R.layout.common_chat_left_face_message, null);
                } else {
                    view = layoutInflater.inflate(R.layout.common_chat_right_face_message, null);
                }
                holder.background = (ViewGroup) view.findViewById(R.id.message_item_background);
                holder.timeText = (TextView) view.findViewById(R.id.common_chat_message_list_time_text);
                holder.faceContent = (SimpleDraweeView) view.findViewById(R.id.common_chat_message_list_message_face);
                holder.headPortrait = (SimpleDraweeView) view.findViewById(R.id.head_portrait);
                holder.isSendFailView = view.findViewById(R.id.common_chat_send_fail);
                holder.otherShowedStatus = (TextView) view.findViewById(R.id.other_showed_status);
                view.setTag(holder);
                break;
        }

        return view;
    }

    @Override
    public void bindView(ChatPage chatPage, NormalViewHolder holder, NormalMessage data) {
    }

    @Override
    public int getViewType(NormalMessage data) {
        // A self-sent message maps to the odd code (right-hand layout) and a received one to the
        // even code. For example, an image message (type 2) sent by this user gives 5, and the
        // same message from the other side gives 4.
        switch (data.getType()) {
            case 0:
                return data.isSelfSendMsg() ? 1 : 0;
            case 2:
                return data.isSelfSendMsg() ? 5 : 4;
            case 3:
                return data.isSelfSendMsg() ? 3 : 2;
            case 1:
                return data.isSelfSendMsg() ? 15 : 14;
        }
        // Any other message type gives -1, and create then returns no view.
        return -1;
    }

    /**
     * Scales the view so the image keeps its aspect ratio and its longer side equals the cached
     * target size.
     */
    private void resizeImageView(Context context, View imageView, int bitmapWidth, int bitmapHeight) {
        if (imageviewSuitablesize == 0) {
            imageviewSuitablesize = DensityUtil.dip2px(context, 150);
        }
        int dstWidth = 0;
        int dstHeight = 0;
        // Each ratio would make one side exactly the target size, and the smaller ratio is used so
        // that neither side goes over it. For example, with a 300 px target and a 600 x 300
        // bitmap, scaleRatio is 0.5 and scaleRatioA is 1.0, so the first branch runs and the view
        // becomes 300 x 150.
        float scaleRatio = 1f * imageviewSuitablesize / bitmapWidth;
        float scaleRatioA = 1f * imageviewSuitablesize / bitmapHeight;
        if (Float.compare(scaleRatioA, scaleRatio) > 0) {
            dstWidth = (int) (bitmapWidth * scaleRatio);
            dstHeight = (int) (bitmapHeight * scaleRatio);
        } else {
            dstHeight = (int) (bitmapHeight * scaleRatioA);
            dstWidth = (int) (bitmapWidth * scaleRatioA);
        }

        // The view's existing layout params are reused, so the view must already have them, for
        // example from being inflated inside a parent. setLayoutParams then requests a new layout.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = dstWidth;
        layoutParams.height = dstHeight;
        imageView.setLayoutParams(layoutParams);
    }

    private String getVideoResultPath(NormalMessage data) {
        String newFilePath = "";
        return newFilePath;
    }
}
