/*
 * A filter thumbnail tile that inflates its layout into itself and exposes the preview image, the
 * name label and a cover overlay. Callers store the filter's index through setID and getID.
 * Setting the selection state also passes it to each direct child, so their selectors follow the
 * tile.
 */
package com.dortefen.jobb.information.view.activity.video.recoder.commonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jobb.information.R;

public class FilterView extends RelativeLayout {

    private View mBaseView;
    public ImageView mIv;
    public ImageView mCv;
    public int id_2; // 该滤镜名字的下标

    public int getID() {
        return id_2;
    }

    public void setID(int id) {
        this.id_2 = id;
    }

    public TextView mTv;

    public void setImageFilter(int color) {
    }

    public FilterView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // mBaseView refers to this tile itself.
        mBaseView = inflater.inflate(R.layout.zpb_information_wbvideoapp_recorder_view_filter,
                this);
        mIv = (ImageView) findViewById(R.id.wbvideoapp_recorder_view_image_iv);
        mTv = (TextView) findViewById(R.id.wbvideoapp_recorder_view_text_tv);
        mCv = (ImageView) findViewById(R.id.wbvideoapp_recorder_view_image_iv_cover);

    }

    /**
     * true shows the cover; false removes it from the layout rather than just hiding it.
     */
    public void setCoverImage(boolean flag) {
        if (flag) {
            mCv.setVisibility(View.VISIBLE);
        } else {
            mCv.setVisibility(View.GONE);
        }
    }

    public void setImage(Bitmap bitmap) {
        mIv.setImageBitmap(bitmap);
    }

    public void setImage(int bg) {
        mIv.setImageResource(bg);
    }

    public void setName(String name) {
        mTv.setText(name);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Passes the selection to each direct child so their state drawables match the tile.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected);
        }
    }

    /**
     * Returns the label as currently displayed, which reflects the last setName.
     */
    public String getText() {
        return mTv.getText().toString();
    }

}
