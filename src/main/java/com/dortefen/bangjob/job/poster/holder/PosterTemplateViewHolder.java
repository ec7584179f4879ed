package com.dortefen.bangjob.job.poster.holder;

import android.view.View;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.poster.vo.PosterTemplateVo;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 海报模板一格：模板图；末尾的“更多”占位只显示文字且不可点
 */
public class PosterTemplateViewHolder extends BaseViewHolder<PosterTemplateVo> {

    private final SimpleDraweeView imgPoster;
    private final TextView txtName;

    public PosterTemplateViewHolder(View itemView) {
        super(itemView);
        imgPoster = itemView.findViewById(R.id.img_poster);
        txtName = itemView.findViewById(R.id.txt_poster_name);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBind(PosterTemplateVo data, int position) {
        super.onBind(data, position);
        if (data == null) {
            return;
        }
        if (data.isMore) {
            imgPoster.setVisibility(View.GONE);
            txtName.setVisibility(View.VISIBLE);
            txtName.setText("更多模板，敬请期待");
        } else {
            imgPoster.setVisibility(View.VISIBLE);
            imgPoster.setImageURI(data.imageurl);
            txtName.setVisibility(View.GONE);
        }
        itemView.setEnabled(!data.isMore);
    }

    /**
     * 选中的模板带选中态（边框由条目背景的选中状态决定）
     */
    public void setSelected(boolean selected) {
        itemView.setSelected(selected);
        imgPoster.setAlpha(selected ? 1f : 0.6f);
    }
}
