package com.dortefen.bangjob.module.companydetail.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dortefen.bangjob.module.companydetail.R;

/**
 * Company detail block: feature or welfare tags in an expandable cell.
 */
public class JobCompanyTagView extends LinearLayout {

    public JobCompanyTagView(Context context) {
        this(context, null);
    }

    public JobCompanyTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobCompanyTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cm_comp_dtl_tag_view, this);
    }
}
