package com.dortefen.bangjob.common.im.msg.nopasstip;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * AI 招聘助手提示卡片：提示文字之外还有图标、介绍和链接
 */
public class AiHrTipItemViewHolder extends SDKTipItemViewHolder {

    public SimpleDraweeView icon;
    public TextView introText;
    public TextView introLinkText;
}
