package com.dortefen.bangjob.module.companydetail.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dortefen.bangjob.module.companydetail.R;

/**
 * Company detail block: the logo and its review state.
 */
public class JobCompanyLogoView extends FrameLayout {

    public JobCompanyLogoView(Context context) {
        this(context, null);
    }

    public JobCompanyLogoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobCompanyLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cm_comp_dtl_logo_view, this);
    }
}
