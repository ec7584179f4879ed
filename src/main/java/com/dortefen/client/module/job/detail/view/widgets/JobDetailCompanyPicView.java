package com.dortefen.client.module.job.detail.view.widgets;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.module.job.detail.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Company pictures of the job detail, in one horizontal row.
 */
public class JobDetailCompanyPicView extends LinearLayout {

    private final List<String> mPics = new ArrayList<>();
    private RecyclerView mRecycle;

    public JobDetailCompanyPicView(Context context) {
        this(context, null);
    }

    public JobDetailCompanyPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobDetailCompanyPicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.cm_jobdetail_company_pic_view, this);
        mRecycle = (RecyclerView) findViewById(R.id.cm_jobdetail_pic);
        mRecycle.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mRecycle.setAdapter(new PicAdapter());
    }

    /**
     * urls is the server's "||"-joined picture list; a leading "-" on a path is dropped.
     * No pictures hides the block.
     */
    public void setPicUrls(String urls) {
        mPics.clear();
        if (!TextUtils.isEmpty(urls)) {
            for (String pic : urls.split("\\|\\|")) {
                if (pic.startsWith("-")) {
                    pic = pic.substring(1);
                }
                if (!TextUtils.isEmpty(pic)) {
                    mPics.add(pic);
                }
            }
        }
        setVisibility(mPics.isEmpty() ? GONE : VISIBLE);
        mRecycle.getAdapter().notifyDataSetChanged();
    }

    public List<String> getPics() {
        return mPics;
    }

    private class PicAdapter extends RecyclerView.Adapter<PicHolder> {
        @NonNull
        @Override
        public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cm_jobdetail_company_pic_item_view, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PicHolder holder, int position) {
            String pic = mPics.get(position);
            holder.pic.setImageURI(Uri.parse(pic.startsWith("http") ? pic : Config.getTargetDownloadUrl() + pic));
        }

        @Override
        public int getItemCount() {
            return mPics.size();
        }
    }

    private static class PicHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView pic;

        PicHolder(View itemView) {
            super(itemView);
            pic = (SimpleDraweeView) itemView.findViewById(R.id.cm_jobdetail_company_pic_item);
        }
    }
}
