/*
 * Per-message-type strategy: createView inflates a row and stores its holder in the view tag,
 * getViewType returns its SmartItemType id, and bindView fills that holder from a message.
 */
package com.dortefen.bangjob.common.smartservice.view.adapter.gengerator;

import android.view.LayoutInflater;
import android.view.View;

import com.dortefen.bangjob.common.smartservice.view.adapter.viewholders.ISmartViewHolder;
import com.dortefen.bangjob.common.smartservice.vo.adaptervo.ISmartMessage;

public interface IAdapterGenerator<Msg extends ISmartMessage, SmartViewHolder extends ISmartViewHolder> {
    View createView(LayoutInflater mInflater, Msg message);

    int getViewType(Msg message);

    void bindView(SmartViewHolder holder, Msg msg);
}
