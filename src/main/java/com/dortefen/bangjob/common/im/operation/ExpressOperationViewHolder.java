/*
 * Binds one quick-question item. The item view is itself the TextView, so the constructor casts it
 * and registers the holder as its click listener. onBind resets the background and text color each
 * time before setting the question's name.
 */
package com.dortefen.bangjob.common.im.operation;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.vo.QuestionVo;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;

public class ExpressOperationViewHolder extends BaseViewHolder<QuestionVo> {

    private PageInfo mPageInfo;
    private TextView txtContent;

    public ExpressOperationViewHolder(View itemView, PageInfo pageInfo) {
        super(itemView);
        mPageInfo = pageInfo;
        itemView.setOnClickListener(this);
        txtContent = (TextView) itemView;
    }

    @Override
    public void onBind(QuestionVo entity, int position) {
        super.onBind(entity, position);

        txtContent.setBackgroundResource(R.drawable.im_input_opt_express_item_bg);
        txtContent.setTextColor(Color.parseColor("#566373"));
        txtContent.setText(entity.getName());
    }
}
