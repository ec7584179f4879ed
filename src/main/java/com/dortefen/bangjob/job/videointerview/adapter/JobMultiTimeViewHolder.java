package com.dortefen.bangjob.job.videointerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.StringUtils;

/**
 * A room's time in the container, one row per part of "3-5 | 周三 | 10:30-12:00", the divider
 * hidden after the last part.
 */
public class JobMultiTimeViewHolder {
    private final LinearLayout container;
    private final LayoutInflater inflater;

    public JobMultiTimeViewHolder(LinearLayout container, Context context) {
        this.container = container;
        this.inflater = LayoutInflater.from(context);
    }

    public void setStrList(String time) {
        container.removeAllViews();
        if (StringUtils.isEmpty(time)) {
            return;
        }
        String[] parts = time.split("\\|");
        for (int i = 0; i < parts.length; i++) {
            View row = inflater.inflate(R.layout.job_multi_time_str_item, container, false);
            IMTextView titleTv = row.findViewById(R.id.job_multi_time_str_title_tv);
            titleTv.setText(parts[i].trim());
            row.findViewById(R.id.job_multi_time_str_default_view).setVisibility(i == parts.length - 1 ? View.GONE : View.VISIBLE);
            container.addView(row);
        }
    }
}
