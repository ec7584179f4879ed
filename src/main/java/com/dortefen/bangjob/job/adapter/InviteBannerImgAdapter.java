/*
 * Supplies the image pages for a Banner from a list of BannerNearby items, showing each picture as
 * a center-cropped Fresco image with 12dp rounded corners. Each time an item is bound, a show
 * event is traced with its actionid, and bannerSource chooses which of the two trace keys is used.
 */
package com.dortefen.bangjob.job.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.banner.adapter.BannerAdapter;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.job.model.vo.NewOperationVo;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.List;

public class InviteBannerImgAdapter extends BannerAdapter<NewOperationVo.Result.BannerNearby, InviteBannerImgAdapter.BannerImageHolder> {

    private PageInfo mPageInfo;
    /**
     * A value of 1 picks the first show key and any other value picks the second; the constructor
     * always replaces the default.
     */
    public int bannerSource =1 ;

    public InviteBannerImgAdapter(List<NewOperationVo.Result.BannerNearby> mDatas, PageInfo mPageInfo, int bannerSource) {
        super(mDatas);
        this.mPageInfo = mPageInfo;
        this.bannerSource = bannerSource;
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The image view is built in code and fills the page, so no layout file is needed.
        SimpleDraweeView view = new SimpleDraweeView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RoundingParams params = RoundingParams.fromCornersRadius(ScreenUtils.dp2px((float) 12)); //设置所有角的大小为12dp
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(parent.getContext().getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(params)
                .build();
        view.setHierarchy(hierarchy);
        return new BannerImageHolder(view);
    }

    @Override
    public void onBindView(BannerImageHolder holder, NewOperationVo.Result.BannerNearby data, int position, int size) {
        // A null item is skipped, so a recycled holder keeps showing its earlier picture.
        if (data == null) return;
        holder.imageView.setImageURI(data.pic);
        // This runs on every bind, so a looping banner records a new show each time an item comes
        // back into view.
        ZCMTrace.trace(mPageInfo, (bannerSource == 1) ?
                "zcm_fjqzz_banner_show" : "zcm_gjzq_banner_show",data.actionid);

    }

    /**
     * The item view is the drawee itself, so the cast depends on onCreateHolder passing a
     * SimpleDraweeView.
     */
    static class BannerImageHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView imageView;

        public BannerImageHolder(View view) {
            super(view);
            this.imageView = (SimpleDraweeView) view;
        }
    }

}
