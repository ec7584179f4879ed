package com.dortefen.bangjob.module.companydetail.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dortefen.bangjob.module.companydetail.R;

/**
 * Company detail block: the expandable company profile text.
 */
public class JobCompanyProfileView extends LinearLayout {

    public JobCompanyProfileView(Context context) {
        this(context, null);
    }

    public JobCompanyProfileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobCompanyProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cm_comp_dtl_profile_view, this);
    }
}
