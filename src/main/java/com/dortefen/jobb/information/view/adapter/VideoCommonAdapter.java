/*
 * Lists videos for cover selection. Each item shows its cover, a play icon, and a select marker
 * whose image follows the item's isSelect flag. Taps on the marker or on the cover pass the item
 * to OnItemClickListener. updatePicSelect requests a payload refresh, and the payload overload of
 * onBindViewHolder redraws the marker from the flag.
 */
package com.dortefen.jobb.information.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.jobb.information.view.activity.video.vo.VideoAlbumVoCommon;
import com.dortefen.jobb.information.view.widgets.base.BaseRecyclerAdapter;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * 视频封面选择列表
 */
public class VideoCommonAdapter extends BaseRecyclerAdapter<VideoAlbumVoCommon> {


    /**
     * Receives both marker taps and cover taps. It may be null, in which case taps are ignored.
     */
    OnItemClickListener onItemClickListener;
    /**
     * Kept to look up the marker drawables.
     */
    Context context;

    public VideoCommonAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.zpb_information_video_home_activity_item_pic_v3_common, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The base handling runs first. The marker is then set from the item's flag on every bind,
        // including partial binds that carry a payload.
        super.onBindViewHolder(holder, position, payloads);

        if (holder instanceof VideoCommonAdapter.VH) {
            ((VH) holder).cbSelect.setBackground(context.getResources().getDrawable(mData.get(position).isSelect() ?
                    R.drawable.zpb_information_icon_video_select : R.drawable.zpb_information_icon_video_unselect));
        }
    }

    /**
     * The payload 1 routes the refresh through the payload overload above, so the marker at pos is
     * redrawn from the current isSelect value.
     */
    public void updatePicSelect(int pos) {
        notifyItemChanged(pos, 1);
    }

    class VH extends BaseViewHolder<VideoAlbumVoCommon> {
        public FrameLayout flCommonPic;
        public SimpleDraweeView sdvCompanyCommon;
        public ImageView cbSelect;
        public ImageView ivVideoPlay;

        public VH(View itemView) {
            super(itemView);
            flCommonPic = (FrameLayout) itemView.findViewById(R.id.fl_common_pic);
            sdvCompanyCommon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_company_common);
            cbSelect = (ImageView) itemView.findViewById(R.id.cb_select);
            ivVideoPlay = (ImageView) itemView.findViewById(R.id.iv_video_play);
        }

        @Override
        public void onBind(final VideoAlbumVoCommon data, int position) {
            super.onBind(data, position);

            // A picture path containing "http" is used as it is. Otherwise it is appended to
            // Config.getTargetDownloadUrl().
            String imageUrl = data.getCommonBean().getVideoPicture().contains("http") ? data.getCommonBean().getVideoPicture() : Config.getTargetDownloadUrl() + data.getCommonBean().getVideoPicture();
            sdvCompanyCommon.setImageURI(imageUrl);

            cbSelect.setBackground(context.getResources().getDrawable(data.isSelect() ? R.drawable.zpb_information_icon_video_select : R.drawable.zpb_information_icon_video_unselect));
            // Tapping the marker does not change isSelect here. The listener gets the item and
            // decides what to update.
            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(data);
                    }
                }
            });
            // Every item is a video, so the play icon is always shown.
            ivVideoPlay.setVisibility(View.VISIBLE);
            // A tap on the cover area has the same effect as a tap on the marker.
            flCommonPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(data);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called with the tapped item for both marker and cover taps.
     */
    public interface OnItemClickListener {
        void onItemClick(VideoAlbumVoCommon voCommon);
    }
}
