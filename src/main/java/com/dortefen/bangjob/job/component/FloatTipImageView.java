/*
 * Floating tip layer that inflates a layout holding one image into itself and lets callers change
 * that picture by resource id or by drawable. Each of the three constructors ends in init, which
 * inflates the layout, runs the parent setup and looks up the image view.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

public class FloatTipImageView extends JobLayerView {

    private IMImageView imageView;

    public FloatTipImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public FloatTipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatTipImageView(Context context) {
        super(context);
        init(context);
    }

    protected void init(Context context) {
        // The layout is attached to this view first, so the parent's init and the findViewById
        // below both see the inflated children.
        LayoutInflater.from(context).inflate(R.layout.float_tip_image_view, this, true);
        // Calls the parent setup with null attributes, so XML attributes given to the constructor
        // are not passed on here.
        super.init(context, null);
        imageView = (IMImageView) findViewById(R.id.float_tips_image);
    }

    public void setImageViewResource(int resourceId) {
        // Both setters do nothing when the image view was not found.
        if (null != imageView) {
            imageView.setImageResource(resourceId);
        }
    }

    public void setImageViewDrawable(Drawable drawable) {
        if (null != imageView) {
            imageView.setImageDrawable(drawable);
        }
    }

}
