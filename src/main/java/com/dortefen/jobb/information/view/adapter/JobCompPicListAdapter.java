/*
 * Shows a list of picture url strings through HeaderAndFooterRecyclerAdapter. A url starting with
 * "http" is loaded as is, and any other url gets the configured download base prefixed. An empty
 * string hides the image. Image taps are passed to OnImgClickListener with only the clicked view.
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

public class JobCompPicListAdapter extends HeaderAndFooterRecyclerAdapter<String> {

    private Context mContext;

    public JobCompPicListAdapter(PageInfo pageInfo, Context context, List<String> dataList) {
        super(pageInfo, context, dataList);
        this.mContext = context;
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    private OnImgClickListener onImgClickListener;

    public interface OnImgClickListener {
        void onClick(View view);
    }

    @Override
    public BaseViewHolder<String> doCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.zpb_information_comp_dtl_msg_pic_item_view, parent, false);
        return new PicViewHolder(view);
    }

    class PicViewHolder extends BaseViewHolder<String> {

        /**
         * Java runs this initializer after super(itemView) returns, so the lookup happens once the
         * holder has its view.
         */
        private SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findViewById(R.id.comp_dtl_pic_item_view);

        public PicViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(String data, int position) {
            super.onBind(data, position);
            // A null or empty string hides the image, but the click listener below is still set.
            if (TextUtils.isEmpty(data)) {
                simpleDraweeView.setVisibility(View.GONE);
            } else {
                // A prefix test, unlike the "contains" test in JobCompPicCommonAdapter.
                if (data.startsWith("http")) {
                    simpleDraweeView.setImageURI(Uri.parse(data));
                } else {
                    simpleDraweeView.setImageURI(Uri.parse(Config.getTargetDownloadUrl() + data));
                }
                simpleDraweeView.setVisibility(View.VISIBLE);
            }

            // The listener is read at click time and receives only the view, not the position or
            // url.
            simpleDraweeView.setOnClickListener(view -> {
                if (onImgClickListener == null) return;
                onImgClickListener.onClick(view);

            });

        }
    }
}
