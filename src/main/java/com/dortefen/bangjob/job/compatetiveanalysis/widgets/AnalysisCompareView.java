package com.dortefen.bangjob.job.compatetiveanalysis.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dortefen.bangjob.databinding.LayoutCompetitiveAnalysisRankingCardViewBinding;

/**
 * 竞争力分析页头部的同类职位对比卡片
 */
public class AnalysisCompareView extends FrameLayout {

    private final LayoutCompetitiveAnalysisRankingCardViewBinding binding;

    public AnalysisCompareView(Context context) {
        super(context);
        binding = LayoutCompetitiveAnalysisRankingCardViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindData(String compareData) {
        binding.vCopetitiveScanRoot.tvItemTop.setText(compareData);
    }
}
