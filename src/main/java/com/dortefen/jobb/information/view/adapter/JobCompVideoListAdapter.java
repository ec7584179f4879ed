/*
 * Shows video thumbnails in a HeaderAndFooterRecyclerAdapter list. Each item is a string path or
 * url: a path is prefixed with the download host from Config, and an empty string hides the
 * thumbnail. Clicks on any thumbnail go to one OnVideoClickListener, which receives only the
 * clicked view.
 */
package com.dortefen.jobb.information.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.view.widgets.base.HeaderAndFooterRecyclerAdapter;

import java.util.List;

public class JobCompVideoListAdapter extends HeaderAndFooterRecyclerAdapter<String> {

    private Context mContext;
    private JobCompVideoListAdapter.OnVideoClickListener onVideoClickListener;

    public JobCompVideoListAdapter(PageInfo pageInfo, Context context, List<String> data) {
        super(pageInfo, context, data);
        mContext = context;
    }

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    @Override
    public BaseViewHolder<String> doCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the item layout's params apply.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.zpb_information_comp_dtl_msg_video_item_view, parent, false);
        return new JobCompVideoListAdapter.PicViewHolder(inflate);
    }

    class PicViewHolder extends BaseViewHolder<String> {

        private SimpleDraweeView simpleDraweeView;

        public PicViewHolder(View itemView) {
            super(itemView);
            simpleDraweeView = (SimpleDraweeView) findViewById(R.id.comp_dtl_video_item_view);
        }

        @Override
        public void onBind(String info, int position) {
            super.onBind(info, position);
            // An empty path hides the view. A string starting with "http" is used directly; any
            // other string is prefixed with Config.getTargetDownloadUrl().
            if (TextUtils.isEmpty(info)) {
                simpleDraweeView.setVisibility(View.GONE);
            } else {
                if(info.startsWith("http")){
                    simpleDraweeView.setImageURI(Uri.parse(info));
                }else{
                    simpleDraweeView.setImageURI(Uri.parse(Config.getTargetDownloadUrl() + info));
                }
                simpleDraweeView.setVisibility(View.VISIBLE);
            }
            // The listener field is read at click time, so a listener set after binding still
            // works, and clicks are ignored while it is null. The listener is re-assigned on every
            // bind.
            simpleDraweeView.setOnClickListener(view -> {
                if (onVideoClickListener == null) return;
                onVideoClickListener.onClick(view);
            });
        }
    }

    public interface OnVideoClickListener {
        void onClick(View view);
    }
}
