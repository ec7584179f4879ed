/*
 * View holder for the add-reply row of the manager list. The whole row registers this holder as
 * its click listener, and the OnItemClickListener passed in (the manager's onAddClick) goes to
 * BaseViewHolder.
 */
package com.dortefen.bangjob.common.im.reply;

import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;

public class ExpressReplyAddViewHolder extends BaseViewHolder<String> implements View.OnClickListener {
    public IMTextView replyEdit;

    public ExpressReplyAddViewHolder(View view, OnItemClickListener<String> listener) {
        super(view, listener);
        view.setOnClickListener(this);
        replyEdit = (IMTextView) view.findViewById(R.id.txt_reply_edit);
    }

}
