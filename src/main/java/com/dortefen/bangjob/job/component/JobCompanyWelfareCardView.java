/*
 * A text chip for a welfare item. It is styled with a card background and a selector text color,
 * and holds the id and name of the welfare it shows. setWelfare accepts only pairs where both
 * parts are non-empty; any other call is ignored, so the earlier values and text remain.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public class JobCompanyWelfareCardView extends IMTextView {

    private String welfare;
    private String welfareid;
    
    public JobCompanyWelfareCardView(Context context) {
        super(context);
        init(context);
    }
    
    public JobCompanyWelfareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public JobCompanyWelfareCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    private void init(Context context){

        setBackgroundResource(R.drawable.job_company_welfare_cardview_bg);
        // A color state list lets the text color follow view states such as selected or pressed,
        // as the selector defines.
        setTextColor(getResources().getColorStateList(R.color.selector_text_color004));
    }

    /**
     * Example: ("", "x") changes nothing. Both getters return null until a valid pair has been
     * set.
     */
    public void setWelfare(String welfareid,String welfare){
        if(TextUtils.isEmpty(welfare) || TextUtils.isEmpty(welfareid)){
            return;
        }
        
        this.welfare = welfare;
        this.welfareid = welfareid;
        
        setText(welfare);
    }
    
    public String getWelfareid(){
        return welfareid;
    }
    
    public String getWelfareName(){
        return welfare;
    }
}
