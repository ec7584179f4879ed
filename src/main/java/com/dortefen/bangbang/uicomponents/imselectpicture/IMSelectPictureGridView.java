package com.dortefen.bangbang.uicomponents.imselectpicture;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 选择图片页的图片网格
 */
public class IMSelectPictureGridView extends GridView {

    public IMSelectPictureGridView(Context context) {
        super(context);
    }

    public IMSelectPictureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMSelectPictureGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
