/*
 * Binds selectable common company pictures with the BaseRecyclerAdapter base. Each row loads the
 * picture url, prefixing the configured download base when the url does not contain "http", and
 * shows a selected or unselected drawable from the item's isSelect flag. Taps on the checkbox or
 * the frame hand the item to OnItemClickListener. The selection flag lives on the item, and
 * updatePicSelect triggers a payload rebind that refreshes the drawable.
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
import com.dortefen.jobb.information.view.widgets.base.BaseRecyclerAdapter;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.vo.CompanyAlbumPicVoCommon;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobCompPicCommonAdapter extends BaseRecyclerAdapter<CompanyAlbumPicVoCommon> {

    Context context;

    public JobCompPicCommonAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the item's layout params resolve
        // against the RecyclerView.
        View view = mInflater.inflate(R.layout.zpb_information_comp_dtl_img_up_item_pic_v3_common, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // After the base binding, re-applies only the selection drawable from mData at this
        // position. The payload contents are not inspected.
        super.onBindViewHolder(holder, position, payloads);
        if (holder instanceof VH) {
            ((VH) holder).cbSelect.setBackground(context.getResources().getDrawable(mData.get(position).isSelect() ? R.drawable.zpb_information_common_select : R.drawable.zpb_information_common_unselect));
        }
    }

    public void updatePicSelect(int pos) {
        // The payload 1 marks a partial change, which reaches the three-argument onBindViewHolder
        // above.
        notifyItemChanged(pos, 1);
    }

    class VH extends BaseViewHolder<CompanyAlbumPicVoCommon> {
        public FrameLayout flCommonPic;
        public SimpleDraweeView sdvCompanyCommon;
        public ImageView cbSelect;

        public VH(View itemView) {
            super(itemView);
            flCommonPic = (FrameLayout) itemView.findViewById(R.id.fl_common_pic);
            sdvCompanyCommon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_company_common);
            cbSelect = (ImageView) itemView.findViewById(R.id.cb_select);
        }

        @Override
        public void onBind(CompanyAlbumPicVoCommon data, int position) {
            super.onBind(data, position);
            // The test is "contains", not a prefix. For example, "/p/a.jpg" becomes the download
            // base followed by "/p/a.jpg".
            String url = data.getCommonBean().getUrl().contains("http") ? data.getCommonBean().getUrl() : Config.getTargetDownloadUrl() + data.getCommonBean().getUrl();
            sdvCompanyCommon.setImageURI(url);
            cbSelect.setBackground(context.getResources().getDrawable(data.isSelect() ? R.drawable.zpb_information_common_select : R.drawable.zpb_information_common_unselect));
            // A new listener is set on each bind and captures that bind's data, so a recycled view
            // reports the item it currently shows.
            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(data);
                    }
                }
            });

            // Tapping the frame reports the same item as tapping the checkbox.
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

    public interface OnItemClickListener {
        void onItemClick(CompanyAlbumPicVoCommon data);
    }

    /**
     * Read when a click happens, so a listener set after binding still receives clicks.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
