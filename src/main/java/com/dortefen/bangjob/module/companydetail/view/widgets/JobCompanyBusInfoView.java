package com.dortefen.bangjob.module.companydetail.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dortefen.bangjob.module.companydetail.R;

/**
 * Company detail block: the business registration record.
 */
public class JobCompanyBusInfoView extends LinearLayout {

    public JobCompanyBusInfoView(Context context) {
        this(context, null);
    }

    public JobCompanyBusInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobCompanyBusInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cm_comp_dtl_bus_info_view, this);
    }
}
