/*
 * Lets a two-level selector show each district by its name, reading the name from the
 * JobDistrictVo at the requested position.
 */
package com.dortefen.jobb.information.view.adapter;

import android.content.Context;

import com.dortefen.jobb.audit.view.widgets.base.DoubleSelectorAdapter;
import com.dortefen.jobb.audit.publishmap.bean.JobDistrictVo;

import java.util.ArrayList;

/***
 * 将区域选择器的数据转换成可以显示的文字
 * @param <T>
 */
public class JobDistrictSelectorAdapter<T> extends DoubleSelectorAdapter {

    public JobDistrictSelectorAdapter(Context context) {
        super(context);
    }

    @Override
    public String displayContent(int position) {
        // Expects mData to be an ArrayList of JobDistrictVo and returns the district name at the
        // given position.
        return ((ArrayList<JobDistrictVo>) mData).get(position).getDistrictName();
    }
}
