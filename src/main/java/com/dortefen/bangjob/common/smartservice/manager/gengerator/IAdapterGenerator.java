/*
 * Contract for building, classifying and filling chat rows of one message kind: getViewType picks
 * the layout variant, createView inflates that layout, and bindView copies message content into
 * the row's holder.
 */
package com.dortefen.bangjob.common.smartservice.manager.gengerator;

import android.view.LayoutInflater;
import android.view.View;

import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.bangjob.common.smartservice.view.adapter.viewholders.ISmartViewHolder;

public interface IAdapterGenerator<Msg extends Message,SmartViewHolder extends ISmartViewHolder>{

    View createView(LayoutInflater layoutInflater,Msg msg);

    /**
     * @param msg
     * @return  view type for msg
     */
    int getViewType(Msg msg);
    /**
     * 绑定view和viewHolder数据
     * @param holder
     * @param msg
     */
    void bindView(SmartViewHolder holder, Msg msg);

}
