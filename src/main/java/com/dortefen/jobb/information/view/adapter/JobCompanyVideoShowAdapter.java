/*
 * Shows company video cover thumbnails, each with a play icon overlaid. Each CommonBean item
 * supplies the cover path, which is turned into a full URL when needed.
 */
package com.dortefen.jobb.information.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.jobb.information.view.widgets.base.BaseRecyclerAdapter;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.vo.protoconfig.CompanyVideoNewVo;

/**
 * 公司视频展示adapter
 */
public class JobCompanyVideoShowAdapter extends BaseRecyclerAdapter<CompanyVideoNewVo.CommonBean> {
    /**
     * No list is passed in, so items come from the base adapter's own data handling.
     */
    public JobCompanyVideoShowAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.zpb_information_comp_dtl_company_show_item, parent, false);
        return new ViewHolder(view);
    }

    private class ViewHolder extends BaseViewHolder<CompanyVideoNewVo.CommonBean> {

        SimpleDraweeView sdvShowImage;
        ImageView ivVideoPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvShowImage = (SimpleDraweeView) findViewById(R.id.sdv_show_image);
            ivVideoPlay = (ImageView) findViewById(R.id.iv_video_play);
        }

        @Override
        public void onBind(CompanyVideoNewVo.CommonBean data, int position) {
            // The base bind runs first, then this holder sets its own views.
            super.onBind(data, position);

            // Any picture string containing "http" anywhere is used as it is. Otherwise it is
            // appended to Config.getTargetDownloadUrl(), so "abc.jpg" becomes that download URL
            // followed by "abc.jpg".
            String imageUrl = data.getVideoPicture().contains("http") ? data.getVideoPicture() : Config.getTargetDownloadUrl() + data.getVideoPicture();
            sdvShowImage.setImageURI(imageUrl);

            // Every item here is a video, so the play icon is always shown.
            ivVideoPlay.setVisibility(View.VISIBLE);

        }
    }
}
