package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.bangbang.uicomponents.photoview.PhotoViewAttacher;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 查看大图的图片视图：可缩放，单击回调
 */
public class IMPhotoView extends SimpleDraweeView {
    private final PhotoViewAttacher mAttacher;

    public IMPhotoView(Context context) {
        this(context, null);
    }

    public IMPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mAttacher.setOnViewTapListener(listener);
    }
}
