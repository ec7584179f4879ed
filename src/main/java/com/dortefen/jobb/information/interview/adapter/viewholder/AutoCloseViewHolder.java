/*
 * Binds the auto-close notice row in the AI interview list. It fills a title and subtitle from the
 * item's tips and logs a view event each time the row is bound.
 */
package com.dortefen.jobb.information.interview.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interview.utils.TextViewUtil;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoResumeItemVo;

/**
 * description：自动关闭提示ItemViewHolder
 */
public class AutoCloseViewHolder extends RecyclerView.ViewHolder {
    private TextView tvCloseTitle;

    private TextView tvCloseSubtitle;

    public AutoCloseViewHolder(View itemView) {
        super(itemView);
        tvCloseTitle = itemView.findViewById(R.id.tv_close_title);
        tvCloseSubtitle = itemView.findViewById(R.id.tv_close_subtitle);
    }

    public void onBind(AIVideoResumeItemVo item, int i) {
        // If the item, its bean or its tips are missing, the method returns before logging or
        // writing text, so a recycled row keeps whatever text it showed before.
        if (item == null || item.mAutoCloseBean == null || item.mAutoCloseBean.aiInterviewTips == null) {
            return;
        }

        // The page name is supplied lazily through a lambda and read from the view's context when
        // the trace runs. Because this runs on every bind, scrolling the row back into view logs
        // again.
        ZpTrace.build(() -> PageInfo.get(itemView.getContext()).getPageName(), "zp_b_aiinterview_list_card_automatic_shutoff", "zp_b_aiinterview")
                .trace();

        TextViewUtil.setText(tvCloseTitle, item.mAutoCloseBean.aiInterviewTips.title);
        TextViewUtil.setText(tvCloseSubtitle, item.mAutoCloseBean.aiInterviewTips.subTitle);
    }
}
