/*
 * Shows company album images from CompanyImageVo.CommonBean items. A url containing "http" is used
 * directly; any other url is prefixed with Config.getTargetDownloadUrl(). Tapping an image only
 * reports the click to WmdaAgent and triggers no other handling.
 */
package com.dortefen.jobb.information.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.jobb.information.view.widgets.base.BaseRecyclerAdapter;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.vo.protoconfig.CompanyImageVo;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 公司相册图片展示
 */
public class JobCompanyImageShowAdapter extends BaseRecyclerAdapter<CompanyImageVo.CommonBean> {

    private Context context;

    public JobCompanyImageShowAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.zpb_information_comp_dtl_company_show_item, parent, false);
        return new JobCompanyImageShowAdapter.ViewHolder(inflate);
    }

    private class ViewHolder extends BaseViewHolder<CompanyImageVo.CommonBean> {

        SimpleDraweeView sdvShowImage;
        ImageView ivVideoPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvShowImage = (SimpleDraweeView) findViewById(R.id.sdv_show_image);
            ivVideoPlay = (ImageView) findViewById(R.id.iv_video_play);
        }

        @Override
        public void onBind(CompanyImageVo.CommonBean item, int position) {
            super.onBind(item, position);
            // A null item or an empty url leaves the view without a new image or click listener.
            if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                // Uses contains("http"), so any url with "http" anywhere in it is treated as
                // absolute.
                String url = item.getUrl().contains("http") ? item.getUrl() : (Config.getTargetDownloadUrl() + item.getUrl());
                sdvShowImage.setImageURI(url);
                sdvShowImage.setOnClickListener(view -> {
                    WmdaAgent.onViewClick(view);
                });
            }
        }
    }
}
