/*
 * A text-only layer banner. Its init(Context) inflates the text layout and then calls the parent
 * init with null attrs. This wires the close view, and no XML attributes are read.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dortefen.bangjob.R;

public class JobLayerTextView extends JobLayerView {

    private TextView textView;
    
    public JobLayerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    public JobLayerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public JobLayerTextView(Context context) {
        super(context);
        init(context);
    }
    
    /**
     * This overloads the parent init rather than overriding it. Inflation must come before
     * super.init, which looks up the close view among the children.
     */
    protected void init(Context context) {
        
        LayoutInflater.from(context).inflate(R.layout.job_layer_text_view, this, true);
        
        super.init(context, null);
        
        textView = (TextView) findViewById(R.id.date_layout_view_text);
    }
    
    public void setText(CharSequence text) {
        
        textView.setText(text);
    }

}
