package com.dortefen.bangjob.common.im.reply;

import android.view.View;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;

/**
 * 排序模式下的常用语：只显示文字与拖动把手，不响应点击
 */
public class ExpressReplyEditViewHolder extends BaseViewHolder<String> {

    private TextView txtContent;

    public ExpressReplyEditViewHolder(View itemView, ReplyManagerListener manager) {
        super(itemView, manager);
        txtContent = (TextView) itemView.findViewById(R.id.txt_reply_content);
    }

    @Override
    public void onBind(String data, int pos) {
        super.onBind(data, pos);
        txtContent.setText(data);
    }
}
