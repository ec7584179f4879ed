package com.dortefen.bangjob.module.companydetail.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dortefen.bangjob.module.companydetail.R;

/**
 * Certification list of the company detail message block.
 */
public class JobCompanyCertifyListView extends LinearLayout {

    public JobCompanyCertifyListView(Context context) {
        this(context, null);
    }

    public JobCompanyCertifyListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobCompanyCertifyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cm_comp_dtl_certify_list_view, this);
    }
}
