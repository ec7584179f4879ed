/*
 * Contract for a message row holder to hand back its time label, avatar image view and background
 * container.
 */
package com.dortefen.bangjob.common.smartservice.view.adapter.viewholders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public interface ISmartViewHolder {
    TextView getTimeTextView();

    SimpleDraweeView getHeadPortrait();

    ViewGroup getBackground();
}
