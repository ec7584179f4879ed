/*
 * Supplies a double selector's row text: each position shows the district name of the
 * JobDistrictVo at that index in the inherited data list, which is cast unchecked.
 */
package com.dortefen.jobb.audit.view.adapter;

import android.content.Context;

import com.dortefen.jobb.audit.view.widgets.base.DoubleSelectorAdapter;
import com.dortefen.jobb.audit.publishmap.bean.JobDistrictVo;

import java.util.ArrayList;

public class JobDistrictSelectorAdapter<T> extends DoubleSelectorAdapter {
    public JobDistrictSelectorAdapter(Context context) {
        super(context);
    }

    @Override
    public String displayContent(int position) {
        return ((ArrayList<JobDistrictVo>)mData).get(position).getDistrictName();
    }
}
