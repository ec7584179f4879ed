package com.dortefen.bangjob.common.im.msg.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 位置消息行：地图区域（点击看大图）和地址文字
 */
public class LocationViewHolder implements ItemViewGeneator.ViewHolder {

    public final ViewGroup mMapViewContainer;
    public final TextView mAddressTv;
    private final TextView timeText;
    private final SimpleDraweeView headPortrait;
    private final View isSendFailView;
    private final TextView otherShowedStatus;

    public LocationViewHolder(View view) {
        mMapViewContainer = view.findViewById(R.id.common_chat_item_content);
        mAddressTv = view.findViewById(R.id.common_chat_msg_item_map_address_tv);
        timeText = view.findViewById(R.id.common_chat_message_list_time_text);
        headPortrait = view.findViewById(R.id.head_portrait);
        isSendFailView = view.findViewById(R.id.common_chat_send_fail);
        otherShowedStatus = view.findViewById(R.id.other_showed_status);
    }

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return headPortrait;
    }

    @Override
    public View getIsSendFailView() {
        return isSendFailView;
    }

    @Override
    public ViewGroup getBackground() {
        return null;
    }

    @Override
    public TextView getOtherShowedStatus() {
        return otherShowedStatus;
    }

    @Override
    public TextView getTimeTextView() {
        return timeText;
    }
}
