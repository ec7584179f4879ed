package com.dortefen.bangjob.common.view.component.filter;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.zpb.resume.search.fliter.ZpbResumeSelectCellView;

/**
 * 多选筛选的标签格子：与简历搜索筛选的格子相同
 */
public class SelectCellView extends ZpbResumeSelectCellView {
    public SelectCellView(Context context) {
        super(context);
    }

    public SelectCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
