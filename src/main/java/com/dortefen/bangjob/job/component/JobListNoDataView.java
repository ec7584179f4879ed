/*
 * A placeholder for an empty list, with a tips text and an optional button, centered on a white
 * background with a fixed id. Inflated from XML, it reads the un-namespaced "tips" and "btnText"
 * attributes. The button becomes visible once non-empty text is set, and hideBtn hides it again.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangjob.R;

public class JobListNoDataView extends IMLinearLayout{

    private TextView tips;
    private TextView btn;
    
    public JobListNoDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }
    public JobListNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }
    public JobListNoDataView(Context context) {
        super(context);
        initView(context, null);
    }
    
    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.job_list_nodata_view, this);
        
        setBackgroundColor(getResources().getColor(R.color.white));
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.VERTICAL);
        setId(R.id.list_nodata_view);
        
        tips = (TextView) findViewById(R.id.tips);
        btn = (TextView) findViewById(R.id.btn);
        
        if(attrs != null) {
            // This local shadows the field, which is why setTips writes through this.tips.
            String tips = attrs.getAttributeValue(null, "tips");
            String btnText = attrs.getAttributeValue(null, "btnText");
            setTips(tips);
            setBtnText(btnText);
        }
    }
    
    /**
     * Null or empty input keeps the current text, so the tips cannot be cleared to blank through
     * this method.
     */
    public void setTips(String tips){
        if(!TextUtils.isEmpty(tips)){
            this.tips.setText(tips);
        }
    }
    
    /**
     * Setting text also shows the button. Empty text changes neither the text nor the visibility,
     * so hideBtn is the way to hide the button.
     */
    public void setBtnText(String btnText){
        if(!TextUtils.isEmpty(btnText)){
            this.btn.setText(btnText);
            showBtn();
        }
    }
    
    /**
     * A null listener is ignored, so an existing listener cannot be removed through this method.
     */
    public void setBtnClickListener(View.OnClickListener listener){
        if(listener != null){
            this.btn.setOnClickListener(listener);
        }
    }
    
    /**
     * Text is set first, so the button is visible before its listener is attached; empty text
     * skips the text but still attaches the listener.
     */
    public void setBtnText(String btnText, View.OnClickListener lisener){
        setBtnText(btnText);
        setBtnClickListener(lisener);
    }
    
    public void showBtn(){
        this.btn.setVisibility(View.VISIBLE);
    }
    
    public void hideBtn(){
        this.btn.setVisibility(View.GONE);
    }
}
