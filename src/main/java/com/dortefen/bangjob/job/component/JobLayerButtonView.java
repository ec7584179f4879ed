/*
 * A layer banner with a message and an action button, built on JobLayerView's close handling. init
 * inflates its own layout before calling super.init, because the parent finds the close view among
 * the inflated children. When inflated from XML, the un-namespaced "text" and "btn_text"
 * attributes fill the two views.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public class JobLayerButtonView extends JobLayerView {

    private IMTextView textView;
    private IMTextView button;
    
    public JobLayerButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    
    public JobLayerButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    public JobLayerButtonView(Context context) {
        super(context);
        init(context, null);
    }
    
    /**
     * Marked final, so subclasses cannot change the order of inflation and parent setup. The
     * code-only constructor passes null attrs, which skips attribute reading.
     */
    @Override
    final protected void init(Context context, AttributeSet attrs) {
        
        LayoutInflater.from(context).inflate(R.layout.job_layer_button_view, this, true);
        
        super.init(context, attrs);
        
        textView = (IMTextView) findViewById(R.id.textView);
        button = (IMTextView) findViewById(R.id.job_layer_view_button);
        
        if(attrs != null) { 
            
            // A null namespace reads plain attributes as written in the layout XML.
            textView.setText(attrs.getAttributeValue(null, "text"));
            button.setText(attrs.getAttributeValue(null, "btn_text"));
        }
               
    }
    
    public void setBtnOnClickListener(View.OnClickListener listener) {
        
        button.setOnClickListener(listener);
    }
    
    public void setBtnText(CharSequence text) {
        
        button.setText(text);
    }
    
    public void setText(CharSequence text) {
        
        textView.setText(text);
    }
    
}
