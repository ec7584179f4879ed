/*
 * Holds direct references to the résumé card's child views, which ResumeCvCardGen.create fills and
 * bindView reads. Each of the five ViewHolder accessors returns null, so no background, head
 * portrait, send-failure view, time text or status view is exposed.
 */
package com.dortefen.bangjob.common.im.msg.cvcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;

public class ResumeCvItemViewHolder implements ItemViewGeneator.ViewHolder {

    /**
     * The inflated card root; bindView sets or clears the whole-card click listener on it.
     */
    public View itemView;

    public SimpleDraweeView jobHeadView;

    public TextView jobNameTv;

    public TextView jobSalaryTv;

    public TextView jobInfoTv;

    public ImageView jobSexView;

    public TextView jobLetterTv;

    public TextView jobLastWorkTv;

    public TextView jobEducationTv;

    public TextView jobInfoNameTv;

    public TextView jobInfoHintView;

    public TextView jobPhoneTv;


    @Override
    public ViewGroup getBackground() {
        return null;
    }

    @Override
    public SimpleDraweeView getHeadPortrait() {
        return null;
    }

    @Override
    public View getIsSendFailView() {
        return null;
    }

    @Override
    public TextView getTimeTextView() {
        return null;
    }

    @Override
    public TextView getOtherShowedStatus() {
        return null;
    }
}
