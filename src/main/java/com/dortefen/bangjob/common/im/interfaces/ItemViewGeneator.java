/*
 * Describes how one message kind becomes a chat list row. getViewType picks the row type for a
 * message, create inflates a new row for that type, and bindView fills an existing row's holder
 * with a message's data on the given page.
 */
package com.dortefen.bangjob.common.im.interfaces;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.framework.zlog.page.PageInfo;

/**
 * 消息视图生成器
 */
@SuppressWarnings("ALL")
public interface ItemViewGeneator<Msg extends UIMessage, VM extends ItemViewGeneator.ViewHolder> {
    interface ViewHolder {
        SimpleDraweeView getHeadPortrait();
        View getIsSendFailView();
        ViewGroup getBackground();
        TextView getOtherShowedStatus();
        TextView getTimeTextView();
    }

    int getViewType(Msg msg);

    View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup parent, Msg msg);

    void bindView(ChatPage page, VM viewHolder, Msg msg);
}
