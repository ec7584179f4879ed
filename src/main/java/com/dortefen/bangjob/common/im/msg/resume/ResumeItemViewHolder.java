/*
 * Holds the resume card and its root view for a chat row, and exposes the shared row parts by
 * looking them up by ID inside rootView on each call. The time text, avatar and send-fail view
 * come from the layout built by IMMessageViewCreateHelper; no background or other-status view is
 * provided, so those getters return null. rootView must be set, as create does, before any getter
 * is used.
 */
package com.dortefen.bangjob.common.im.msg.resume;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.msg.base.IMMessageViewCreateHelper;

public class ResumeItemViewHolder implements ItemViewGeneator.ViewHolder {
    /**
     * The card that bindView updates and whose tag carries the parsed invite data.
     */
    public JobBResumeCardView cardView;
    public View rootView;

    /**
     * 获取显示时间的控件
     */
    @Override
    public TextView getTimeTextView() {
        return IMMessageViewCreateHelper.findViewById(rootView,R.id.common_chat_send_invitation_time_text);
    }

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return IMMessageViewCreateHelper.findViewById(rootView,R.id.head_portrait);
    }

    @Override
    public ViewGroup getBackground() {
        return null;
    }

    @Override
    public TextView getOtherShowedStatus() {
        return null;
    }

    @Override
    public View getIsSendFailView() {
        return IMMessageViewCreateHelper.findViewById(rootView,R.id.common_chat_send_fail);
    }
}
