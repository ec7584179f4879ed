/*
 * Binds one PosterJobVo into a row of the poster job list: title, delivery count, a summary line
 * of job type and view counts, brand icons and a status badge. Taps on the row and on its
 * selection image both go to the holder's own click listener. The owner can call setSelected to
 * change the selection image's state without rebinding.
 */
package com.dortefen.bangjob.job.poster.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.poster.vo.PosterJobVo;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;

public class PosterJobListViewHolder extends BaseViewHolder<PosterJobVo> {

    private Context mContext;

    private final TextView txtDeliverNum;
    private final View imgState;
    private final TextView txtTitle;
    private final TextView txtDesc;
    private final View mStatusLayout;
    private final TextView mStatus;
    private final LinearLayout mBrandIconContainer;
    /**
     * Created once per row over the icon container and reused; onBind passes it each item's icon
     * list.
     */
    private final JobBrandIconViewHolder jobBrandIconViewHolder;


    public PosterJobListViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        itemView.setOnClickListener(this);
        imgState = findViewById(R.id.img_select_state);
        // The selection image registers the same listener as the row, so either tap reaches the
        // holder.
        imgState.setOnClickListener(this);
        txtDeliverNum = (TextView) findViewById(R.id.txt_deliver_num);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtDesc = (TextView) findViewById(R.id.txt_desc);
        mStatusLayout = itemView.findViewById(R.id.job_job_mananger_item_state_layout);
        mStatus = itemView.findViewById(R.id.job_job_mananger_item_state_txt);
        mBrandIconContainer = itemView.findViewById(R.id.job_job_manager_icon_container);
        jobBrandIconViewHolder = new JobBrandIconViewHolder(mBrandIconContainer, mContext);
    }

    @Override
    public void onBind(PosterJobVo data, int position) {
        txtTitle.setText(data.getTitle());
        txtDeliverNum.setText(String.valueOf(data.getDelivernum()));
        txtDesc.setText(String.format("%s　浏览%s　分享浏览%s", data.getJobtype(), data.getViewnum(), data.getShareviewnum()));

        jobBrandIconViewHolder.setIconList(data.getIconList());

        // Only isshow equal to 1 counts as shown; 0 or any other value gets the second background,
        // color and text.
        if (data.isShow()) {
            mStatusLayout.setBackgroundResource(R.drawable.job_manager_job_item_stat_0_bg);
            mStatus.setTextColor(Color.parseColor("#3D7EFF"));
            mStatus.setText("展示中");
        } else {
            mStatusLayout.setBackgroundResource(R.drawable.job_manager_job_item_stat_2_bg);
            mStatus.setTextColor(Color.parseColor("#09D57E"));
            mStatus.setText("未上架不展示");
        }
    }

    /**
     * Changes only the selection image's state; the item's own selected field is not touched.
     */
    public void setSelected(boolean selected){
        imgState.setSelected(selected);
    }

}
