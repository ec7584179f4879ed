/*
 * Binds one string per row of a list: a non-empty string is shown in the title and an empty one
 * hides it. The default view is shown on every row except the last one of the list given at
 * construction.
 */
package com.dortefen.bangjob.job.videointerview.adapter;

import android.content.Context;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;

import java.util.List;

public class JobCreateItemStrViewHolder extends BaseViewHolder<String> {
    private Context context;
    private IMTextView titleTv;
    private View defaultView;
    private List<String> strList;

    public JobCreateItemStrViewHolder(Context context, View itemView, List<String> strList) {
        super(itemView);
        this.context = context;
        titleTv = (IMTextView) itemView.findViewById(R.id.job_create_multi_str_title_tv);
        defaultView = itemView.findViewById(R.id.job_create_multi_str_default_view);
        this.strList = strList;
    }

    @Override
    public void onBind(String data, int rowIndex) {
        super.onBind(data, rowIndex);
        // Null data returns before any view is touched, so a recycled row keeps what its previous
        // bind set.
        if (data == null) {
            return;
        }
        if (!StringUtils.isEmpty(data)) {
            titleTv.setText(data);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        // Example: with 3 strings, row 2 gives 2 + 1 == 3 and hides the default view, while rows 0
        // and 1 show it; strList must be non-null here.
        if ((rowIndex + 1) == strList.size()) {
            defaultView.setVisibility(View.GONE);
            return;
        } else {
            defaultView.setVisibility(View.VISIBLE);
        }

    }
}
