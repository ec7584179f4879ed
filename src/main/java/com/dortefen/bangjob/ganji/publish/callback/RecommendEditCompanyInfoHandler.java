/*
 * Keeps the exception and activity passed to its constructor for recommendEdit, which checks that
 * an activity is present and that no exception is held.
 */
package com.dortefen.bangjob.ganji.publish.callback;

import android.app.Activity;

import com.dortefen.bangjob.ganji.publish.excptions.RecommendEditCompanyInfoExcption;

public class RecommendEditCompanyInfoHandler {

    private RecommendEditCompanyInfoExcption mExcption;
    private Activity mContext;

    public RecommendEditCompanyInfoHandler(RecommendEditCompanyInfoExcption excption, Activity context){
        mExcption = excption;
        mContext = context;
    }

    public void recommendEdit(){
        if(mContext != null && mExcption == null){

        }
    }
}
