/*
 * Holds the views of an AI interview-room chat card. One set of public fields serves the basic
 * card: icon, status, name, position, experience, two buttons, matching-ratio area and title. A
 * second set, prefixed NewReport, serves the report layout, and whoever inflates the item fills in
 * both. Through the ItemViewGeneator.ViewHolder contract it exposes only the time label.
 */
package com.dortefen.bangjob.common.im.msg.aiinterroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public class AIInterRoomViewHolder implements ItemViewGeneator.ViewHolder {

    public TextView timeText;

    public SimpleDraweeView ivIcon;

    public ImageView ivStatus;

    public TextView tvName;

    public TextView tvPosition;

    public TextView tvExperience;

    public ShapeTextView stvBtnFirst;

    public ShapeTextView stvBtnSecond;

    public ConstraintLayout rlMatchingRatio;

    public TextView tvTitle;

    public ShapeConstraintLayout messageItemBackground;

    public SimpleDraweeView ivNewReportIcon;

    public TextView tvNewReportPosition;

    public TextView tvNewReportExperience;

    public TextView tvNewReportTitle;

    public TextView tvNewReportVideoDuration;

    public ShapeTextView stvNewReportBtnFirst;

    public ShapeTextView stvNewReportBtnSecond;

    public TextView tvNewReportMatchingRatio;

    public TextView tvNewReportReportSugg;

    /**
     * Returns null, as do the head-portrait, send-failure and other-showed-status getters, so code
     * working through the interface gets no view for these parts of this card.
     */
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
        return timeText;
    }

    @Override
    public TextView getOtherShowedStatus() {
        return null;
    }
}
