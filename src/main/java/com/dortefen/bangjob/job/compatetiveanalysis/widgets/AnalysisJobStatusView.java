package com.dortefen.bangjob.job.compatetiveanalysis.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dortefen.bangjob.databinding.LayoutCompetitiveListItemStatusViewBinding;

/**
 * 竞争力分析职位卡片上的一个标签
 */
public class AnalysisJobStatusView extends LinearLayout {

    private final LayoutCompetitiveListItemStatusViewBinding binding;

    public AnalysisJobStatusView(Context context) {
        super(context);
        binding = LayoutCompetitiveListItemStatusViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setValue(String value) {
        binding.tvItemStatus.setText(value);
    }
}
