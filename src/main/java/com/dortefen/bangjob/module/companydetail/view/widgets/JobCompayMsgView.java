package com.dortefen.bangjob.module.companydetail.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dortefen.bangjob.module.companydetail.R;

/**
 * Company detail block: registered facts, address, website and certification.
 */
public class JobCompayMsgView extends LinearLayout {

    public JobCompayMsgView(Context context) {
        this(context, null);
    }

    public JobCompayMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobCompayMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cm_comp_dtl_msg_view, this);
    }
}
