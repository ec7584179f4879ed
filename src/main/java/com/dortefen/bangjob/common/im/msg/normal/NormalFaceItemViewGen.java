/*
 * Renders face message rows from app resources, with a left layout for received messages and a
 * right one for the user's own. create inflates the layout chosen by getViewType and caches the
 * child views in a holder tagged on the view; bindView sets only the face image. Both methods
 * switch on the same type value, so the side is decided in one place.
 */
package com.dortefen.bangjob.common.im.msg.normal;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.framework.zlog.page.PageInfo;

public class NormalFaceItemViewGen implements ItemViewGeneator<NormalFaceMessage, NormalFaceViewHolder> {
    private static final String TAG = "NormalFaceItemViewGen";

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup root, NormalFaceMessage itemData) {
        View view = null;
        // The type alone decides the side; a value other than 14 or 15 yields a null view.
        final int itemViewType = getViewType(itemData);
        switch (itemViewType) {
            case 14:
                view = inflater.inflate(R.layout.common_chat_left_face_message, root, false);
                break;
            case 15:
                view = inflater.inflate(R.layout.common_chat_right_face_message, root, false);
                break;
            default:
                return null;
        }

        final NormalFaceViewHolder holder = new NormalFaceViewHolder(view);
        holder.background = (ViewGroup) view.findViewById(R.id.message_item_background);
        holder.timeText = (TextView) view.findViewById(R.id.common_chat_message_list_time_text);
        holder.faceContent = (SimpleDraweeView) view.findViewById(R.id.common_chat_message_list_message_face);

        holder.headPortrait = (SimpleDraweeView) view.findViewById(R.id.head_portrait);
        holder.isSendFailView = view.findViewById(R.id.common_chat_send_fail);
        holder.otherShowedStatus = (TextView) view.findViewById(R.id.other_showed_status);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(ChatPage chatPage, NormalFaceViewHolder holder, NormalFaceMessage itemData) {
        final int itemViewType = getViewType(itemData);
        switch (itemViewType) {
            case 14:
            case 15:
                holder.faceContent.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + itemData.getFacePath()));
                break;
        }
    }

    @Override
    public int getViewType(NormalFaceMessage itemData) {
        // Own messages map to 15, received ones to 14.
        if(itemData.isSelfSendMsg()) {
            return 15;
        }
        return 14;
    }

}
