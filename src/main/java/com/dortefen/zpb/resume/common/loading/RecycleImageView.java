/*
 * ImageView that checks, before each draw, whether the bitmap behind its drawable has been
 * recycled. If it has, the drawable is replaced with a ColorDrawable of the zpb_resume_white
 * colour before the normal draw runs.
 */
package com.dortefen.zpb.resume.common.loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dortefen.zpb.resume.R;

public class RecycleImageView extends ImageView {

    public RecycleImageView(Context context) {
        super(context);
    }

    public RecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap currBitmap = getBitmap(getDrawable());
        if (currBitmap != null) {
            // The replacement drawable has no bitmap, so getBitmap returns null on the next draw
            // and the swap happens only once.
            if (currBitmap.isRecycled()) {
                setImageDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.zpb_resume_white)));
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Unwraps DrawableContainer instances through getCurrent until it finds a BitmapDrawable; any
     * other drawable type yields null and is drawn unchanged.
     */
    private Bitmap getBitmap(Drawable drawable) {

        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof DrawableContainer) {
            return getBitmap(drawable.getCurrent());
        }

        return null;
    }
}
