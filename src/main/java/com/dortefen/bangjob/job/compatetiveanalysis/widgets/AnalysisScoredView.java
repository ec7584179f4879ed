package com.dortefen.bangjob.job.compatetiveanalysis.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dortefen.bangjob.databinding.LayoutCompetitiveAnalysisScoredViewBinding;
import com.dortefen.bangjob.job.compatetiveanalysis.vo.CompetitiveAnalysisRespVo;

/**
 * 竞争力分析页头部的得分卡片
 */
public class AnalysisScoredView extends FrameLayout {

    private final LayoutCompetitiveAnalysisScoredViewBinding binding;

    public AnalysisScoredView(Context context) {
        super(context);
        binding = LayoutCompetitiveAnalysisScoredViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindScoreData(CompetitiveAnalysisRespVo vo) {
        // status 0: 还没有分析过，只显示提示
        boolean analysed = vo.getStatus() != 0;
        binding.emptyScoreTips.setVisibility(analysed ? View.GONE : View.VISIBLE);
        binding.jobCompetitiveAnalysisScore.setVisibility(analysed ? View.VISIBLE : View.GONE);
    }
}
