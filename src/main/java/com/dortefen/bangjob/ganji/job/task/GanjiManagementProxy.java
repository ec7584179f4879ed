/*
 * Holds two filter-entry lists for a job management screen, chosen with FLITER_TYPE or
 * FLITER_STATUS. The constructor builds both lists and gives the type list one fixed entry with id
 * "1" and a localized label. The status list starts empty and is filled only through
 * updateFilterStatusValue.
 */
package com.dortefen.bangjob.ganji.job.task;

import android.content.Context;

import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangjob.R;

import java.util.ArrayList;

public class GanjiManagementProxy {

    private Context mContext;
    private ArrayList<BaseFilterEntity> fliterTypeArr = null;
    private ArrayList<BaseFilterEntity> fliterStatusArr = null;

    public static final int FLITER_TYPE = 1;
    public static final int FLITER_STATUS = 2;

    public GanjiManagementProxy(Context context) {
        this.mContext = context;
        fliterTypeArr = new ArrayList<BaseFilterEntity>();
        fliterStatusArr = new ArrayList<BaseFilterEntity>();

        fliterTypeArr.add(new BaseFilterEntity("1",mContext.getString(R.string.job_jobmanagement_fulltime)));

    }

    public void updateFilterStatusValue(ArrayList<BaseFilterEntity> datas) {
        // Appends without clearing, so passing the same data twice duplicates every entry;
        // ArrayList.addAll throws NullPointerException for a null list.
        fliterStatusArr.addAll(datas);
    }


    /**
     * Returns the live lists, so changes a caller makes show up in later calls; any type other
     * than the two constants gives null.
     */
    public ArrayList<BaseFilterEntity> getFliterItemListData(int type) {
        switch (type) {
            case FLITER_TYPE:
                return fliterTypeArr;
            case FLITER_STATUS:
                return fliterStatusArr;
            default:
                return null;
        }
    }

}
