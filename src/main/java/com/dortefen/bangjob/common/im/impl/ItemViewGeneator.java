/*
 * Pairs a message type with its row view. getViewType picks a view type for a message, create
 * builds the view, and bindView fills a holder of type VM for the given page and message.
 */
package com.dortefen.bangjob.common.im.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public interface ItemViewGeneator<Msg extends Message, VM extends ItemViewGeneator.ViewHolder> {

	int getViewType(Msg message);

	View create(Context context, LayoutInflater layoutInflater, Msg message);

	void bindView(ChatPage chatPage, VM vm, Msg msg);

	/**
	 * The common views every holder must expose to bindView.
	 */
	public interface ViewHolder {
		TextView getTimeTextView();
		SimpleDraweeView getHeadPortrait();
		ViewGroup getBackground();
		public View getIsSendFailView();
	}
	
}
