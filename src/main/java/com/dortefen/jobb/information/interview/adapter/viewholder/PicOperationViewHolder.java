/*
 * Binds the image banner row of the AI interview list. It loads the banner image, logs a show
 * event on each bind, and when tapped logs a click and routes to the banner's action URL. The
 * bannerType is attached to both events so the two can be told apart by banner.
 */
package com.dortefen.jobb.information.interview.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoResumeItemVo;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * description：AI面试-采集列表-图片运营位item
 */
public class PicOperationViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = PicOperationViewHolder.class.getSimpleName();

    private SimpleDraweeView simPicItemOperation;

    public PicOperationViewHolder(View itemView) {
        super(itemView);
        simPicItemOperation = itemView.findViewById(R.id.sim_pic_item_operation);
    }

    public void onBind(AIVideoResumeItemVo item, int i) {
        // Without a banner bean the method returns before loading or installing a click handler,
        // so a recycled row keeps its previous image and handler.
        if(item == null || item.mAiInterListOpePicBean == null){
            return;
        }

        // The show event carries the bannerType, written as JSON by TraceMapJsonUtil.
        String traceJson = "";
        if (item != null && item.mAiInterListOpePicBean != null) {
            traceJson = TraceMapJsonUtil.createJsonString(
                    "bannerType", item.mAiInterListOpePicBean.bannerType
            );
        }

        ZpTrace.build(() -> PageInfo.get(itemView.getContext()).getPageName(), "zp_b_aiinterview_list_pic_banner_show", "zp_b_aiinterview")
                .withEx1(traceJson)
                .trace();

        FrescoUtils.displayImage(item.mAiInterListOpePicBean.bannerImg, simPicItemOperation);
        // A new handler is installed on each bind and captures the current item, so a tap always
        // uses the bean from the latest bind.
        simPicItemOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String traceJson = "";
                if (item != null && item.mAiInterListOpePicBean != null) {
                    traceJson = TraceMapJsonUtil.createJsonString(
                            "bannerType", item.mAiInterListOpePicBean.bannerType
                    );
                }

                ZpTrace.build(() -> PageInfo.get(itemView.getContext()).getPageName(), "zp_b_aiinterview_list_pic_banner_click", "zp_b_aiinterview")
                        .withEx1(traceJson)
                        .trace();

                // The destination comes entirely from the bean's actionUrl; the click is logged
                // before the jump.
                ZPRouterProvider.INSTANCE.jump(itemView.getContext(), item.mAiInterListOpePicBean.actionUrl);
            }
        });
    }
}
