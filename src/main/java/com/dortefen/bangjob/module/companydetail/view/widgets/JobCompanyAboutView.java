package com.dortefen.bangjob.module.companydetail.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Company detail block holding the "about the company" rows; it has no layout of its own.
 */
public class JobCompanyAboutView extends LinearLayout {

    public JobCompanyAboutView(Context context) {
        this(context, null);
    }

    public JobCompanyAboutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
