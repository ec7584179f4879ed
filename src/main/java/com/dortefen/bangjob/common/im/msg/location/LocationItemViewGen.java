/*
 * Creates and binds chat rows for map-location messages, using the right-hand layout for messages
 * the user sent and the left-hand one for received ones. getViewType makes the same choice, so
 * recycled rows keep a matching layout. Tapping the map area opens a map preview at the message's
 * coordinates and address.
 */
package com.dortefen.bangjob.common.im.msg.location;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.job.activity.CommMapPreviewActivity;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 地图位置消息 view 生成器
 */
public class LocationItemViewGen implements ItemViewGeneator<LocationMessage, LocationViewHolder> {

    /**
     * One listener serves every row. It finds the message through the tag that bindView puts on
     * the map container and ignores taps whose tag is not a LocationMessage.
     */
    private View.OnClickListener mapClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            Object clickTag = v.getTag();
            if (clickTag instanceof LocationMessage) {
                LocationMessage locationMessage = (LocationMessage) clickTag;
                CommMapPreviewActivity.startMapPreview(v.getContext(), locationMessage.getLatitude(), locationMessage.getLongitude(), locationMessage.getAddress());
            }
        }
    };

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup parent, LocationMessage message) {
        View view = null;
        if (message.isSelfSendMsg()) {
            view = inflater.inflate(R.layout.common_chat_right_location_message, parent, false);
        } else {
            view = inflater.inflate(R.layout.common_chat_left_location_message, parent, false);
        }
        LocationViewHolder vh = new LocationViewHolder(view);
        // The holder goes on the root view while the message goes on the map container, so the two
        // tags never overwrite each other.
        view.setTag(vh);
        return view;
    }

    @Override
    public void bindView(ChatPage chatPage, LocationViewHolder holder, LocationMessage message) {
        // A null or empty address shows as blank text.
        String address = TextUtils.isEmpty(message.getAddress()) ? "" : message.getAddress();
        holder.mAddressTv.setText(address);
        // Returning false leaves the long press unconsumed.
        holder.mMapViewContainer.setOnLongClickListener((v)-> {
            return false;
        });
        holder.mMapViewContainer.setTag(message);
        holder.mMapViewContainer.setOnClickListener(mapClick);

    }

    @Override
    public int getViewType(LocationMessage message) {
        // Must agree with the layout choice in create, or a recycled row could show a sent message
        // in the received layout.
        if (message.isSelfSendMsg()) {
            return 28;
        } else {
            return 27;
        }
    }

}
