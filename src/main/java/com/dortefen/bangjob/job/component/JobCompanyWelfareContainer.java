/*
 * Adds no behaviour beyond passing the two constructors to CellViewGroup, so all measuring and
 * layout come from that parent.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;

public class JobCompanyWelfareContainer extends CellViewGroup{

    public JobCompanyWelfareContainer(Context context) {
        super(context);
    }
    
    public JobCompanyWelfareContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
}
