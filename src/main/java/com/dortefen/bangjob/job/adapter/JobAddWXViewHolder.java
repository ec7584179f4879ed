package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangjob.databinding.JobAddWxHintItemBinding;
import com.dortefen.client.core.utils.StringUtils;

import java.util.List;

/**
 * 填写微信号弹窗里的提示：每条一行，无提示时隐藏容器
 */
public class JobAddWXViewHolder {
    private final LinearLayout container;
    private final Context context;

    public JobAddWXViewHolder(LinearLayout container, Context context) {
        this.container = container;
        this.context = context;
    }

    public void setContentList(List<String> contentList) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (contentList != null) {
            for (String content : contentList) {
                if (StringUtils.isEmpty(content)) {
                    continue;
                }
                JobAddWxHintItemBinding item = JobAddWxHintItemBinding.inflate(LayoutInflater.from(context), container, false);
                item.jobAddWxHintTv.setText(content);
                container.addView(item.getRoot());
            }
        }
        container.setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
