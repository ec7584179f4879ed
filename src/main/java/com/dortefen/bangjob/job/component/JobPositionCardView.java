/*
 * A text chip for a position name, with a hot-position background and selector text color, that
 * stores the name it shows. setPosition ignores null or empty names, keeping the earlier name and
 * text. getPositionName therefore returns null until a non-empty name has been set.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public class JobPositionCardView extends IMTextView {

    private String positionName;
    
    public JobPositionCardView(Context context) {
        super(context);
        init(context);
    }
    
    public JobPositionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public JobPositionCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    private void init(Context context){
        setBackgroundResource(R.drawable.job_publish_hot_position_bg);
        // A color state list lets the text color follow view states such as selected or pressed,
        // as the selector resource defines.
        setTextColor(getResources().getColorStateList(R.color.hot_position_text_color));
    }

    /**
     * Example: setPosition("") after setPosition("x") leaves "x" shown and returned by
     * getPositionName.
     */
    public void setPosition(String positionName){
        if(TextUtils.isEmpty(positionName)){
            return;
        }
        
        this.positionName = positionName;
        
        setText(positionName);
    }
    
    public String getPositionName(){
        return this.positionName;
    }
}
