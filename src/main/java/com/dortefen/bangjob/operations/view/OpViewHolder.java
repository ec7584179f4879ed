package com.dortefen.bangjob.operations.view;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 运营位的宿主、图片与关闭按钮（image、close 可为 null）
 */
public class OpViewHolder {

    public final IOperationsView parent;
    public final SimpleDraweeView image;
    public final View close;

    public OpViewHolder(IOperationsView parent, SimpleDraweeView image, View close) {
        this.parent = parent;
        this.image = image;
        this.close = close;
    }
}
