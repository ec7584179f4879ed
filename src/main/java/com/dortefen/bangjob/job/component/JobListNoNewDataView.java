/*
 * A second empty-list placeholder with two fixed tip lines and an optional button, centered
 * horizontally on white. The tips are set in initView from HTML, so the second line can color its
 * leading number with a font tag. Only the button text can come from XML, through the
 * un-namespaced "btnText" attribute. Unlike JobListNoDataView, it sets no id and offers no setter
 * for the tips.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangjob.R;

public class JobListNoNewDataView extends IMLinearLayout{

    private TextView tips_up;
    private TextView tips_down;
    private TextView btn;
    
    public JobListNoNewDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }
    public JobListNoNewDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }
    public JobListNoNewDataView(Context context) {
        super(context);
        initView(context, null);
    }
    
    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.job_list_nodata_new_view, this);
        
        setBackgroundColor(getResources().getColor(R.color.white));
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.VERTICAL);
        
        tips_up = (TextView) findViewById(R.id.new_tips_up);
        tips_down = (TextView) findViewById(R.id.new_tips_down);
        btn = (TextView) findViewById(R.id.new_btn);
        
        // Both lines go through Html.fromHtml. The first has no markup and shows as plain text;
        // the second renders its font tag as a colored span.
        String tipsup = "10秒快速发布职位";
        String tipsdown = "<font color = '#ff704f'>8</font>小时内马上招到人";
        tips_up.setText(Html.fromHtml(tipsup));
        tips_down.setText(Html.fromHtml(tipsdown));
        
        if(attrs != null) {
            String btnText = attrs.getAttributeValue(null, "btnText");
            setBtnText(btnText);
        }
    }
    
    
    /**
     * Empty or null text leaves the button unchanged; non-empty text sets the label and makes the
     * button visible.
     */
    public void setBtnText(String btnText){
        if(!TextUtils.isEmpty(btnText)){
            this.btn.setText(btnText);
            showBtn();
        }
    }
    
    /**
     * A null listener is ignored, so a listener once set cannot be cleared here.
     */
    public void setBtnClickListener(View.OnClickListener listener){
        if(listener != null){
            this.btn.setOnClickListener(listener);
        }
    }
    
    /**
     * Applies the text rule first, then attaches the listener.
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
