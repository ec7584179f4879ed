package com.dortefen.bangjob.module.companydetail.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dortefen.bangjob.module.companydetail.R;

/**
 * Company detail block: up to five pictures or videos and a more button.
 */
public class JobCompanyMediaView extends RelativeLayout {

    public JobCompanyMediaView(Context context) {
        this(context, null);
    }

    public JobCompanyMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobCompanyMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cm_comp_dtl_media_view, this);
    }
}
