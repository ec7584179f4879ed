package com.dortefen.jobb.information.view.activity.video.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.view.widgets.base.HeaderAndFooterRecyclerAdapter;

import java.util.ArrayList;

/**
 * 裁剪页的缩略图条，截到一张加一张
 */
public class VideoThumbAdapter extends HeaderAndFooterRecyclerAdapter<Bitmap> {

    public VideoThumbAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
    }

    public void addBitmaps(Bitmap bitmap) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(bitmap);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<Bitmap> doCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.zpb_information_video_item_cutter_thumb, parent, false);
        return new ThumbViewHolder(item);
    }

    static class ThumbViewHolder extends BaseViewHolder<Bitmap> {
        private final ImageView mIvThumb;

        ThumbViewHolder(View itemView) {
            super(itemView);
            mIvThumb = itemView.findViewById(R.id.iv_cutter_thumb);
        }

        @Override
        public void onBind(Bitmap data, int position) {
            super.onBind(data, position);
            mIvThumb.setImageBitmap(data);
        }
    }
}
