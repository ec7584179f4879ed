/*
 * Holds the five TextViews of one talking job card; TalkingItemViewGen.create fills them and
 * bindView reads them. Through the ViewHolder interface it exposes only the time text and returns
 * null for the avatar and background views, so callers of those getters must allow null.
 */
package com.dortefen.bangjob.common.im.msg.talking;

import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.ItemViewGeneator;
import com.dortefen.client.hotfix.Hack;

public class TalkingItemViewHolder implements ItemViewGeneator.ViewHolder {

    public TextView timeText;
    public TextView titleText;
    public TextView infoText;
    public TextView nameText;
    /**
     * A TextView used as the send button, whose enabled state and label show whether the post was
     * already sent.
     */
    public TextView replyButton;

    public TalkingItemViewHolder() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public TextView getTimeTextView() {
        ReportHelper.report("c069987726687e35b438b13cc0b62d34");
        return this.timeText;
    }

    @Override
    public SimpleDraweeView getHeadPortrait() {
        ReportHelper.report("9f19cb6c33388bf72bbce176ac2f47ec");
        return null;
    }

    @Override
    public ViewGroup getBackground() {
        ReportHelper.report("212ece8c5de9205bcc2af38411e1b902");
        return null;
    }
}
