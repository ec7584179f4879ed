package com.dortefen.bangjob.job.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 餐饮设置页轮播图：每页一张图片
 */
public class GjCateingBannerAdapter extends BannerAdapter<String, GjCateingBannerAdapter.BannerImageHolder> {

    public GjCateingBannerAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        SimpleDraweeView view = new SimpleDraweeView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerImageHolder(view);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        if (data == null) return;
        holder.imageView.setImageURI(data);
    }

    static class BannerImageHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView imageView;

        public BannerImageHolder(View view) {
            super(view);
            this.imageView = (SimpleDraweeView) view;
        }
    }
}
