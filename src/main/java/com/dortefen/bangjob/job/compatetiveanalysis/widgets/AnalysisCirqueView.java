package com.dortefen.bangjob.job.compatetiveanalysis.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 竞争力分析的环形得分视图
 */
public class AnalysisCirqueView extends View {

    public AnalysisCirqueView(Context context) {
        super(context);
    }

    public AnalysisCirqueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalysisCirqueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
