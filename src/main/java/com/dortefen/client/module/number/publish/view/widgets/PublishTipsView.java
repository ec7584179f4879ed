/*
 * Shows a tips banner with an icon and a message: the layout is inflated into this LinearLayout at
 * construction, its two views are looked up in onFinishInflate, and setErrorTv writes the text.
 */
package com.dortefen.client.module.number.publish.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;

public class PublishTipsView extends LinearLayout {
    public ImageView errorImg ;
    public TextView errorTv ;

    public PublishTipsView(Context context) {
        this(context,null);
    }

    public PublishTipsView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public PublishTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cm_number_publish_tips_view,this);
    }

    /**
     * Not called for instances created in code, so errorImg and errorTv may stay null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        errorImg = findViewById(R.id.number_publish_tips_error_img);
        errorTv = findViewById(R.id.number_publish_tips_error_tv);
    }

    public void setErrorTv(String title){
        // Empty or null text is ignored, keeping whatever is already shown.
        if(errorTv != null && !TextUtils.isEmpty(title)){
            errorTv.setText(title);
        }
    }


}
