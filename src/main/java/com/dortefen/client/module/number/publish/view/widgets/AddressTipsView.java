/*
 * Small tip row with an icon and a text, inflated from its own layout into this LinearLayout. The
 * text can be replaced through setTipsTv.
 */
package com.dortefen.client.module.number.publish.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;

public class AddressTipsView   extends LinearLayout {
    public ImageView addressImg;
    public TextView addressTipsTv;
    public AddressTipsView(Context context) {
        this(context, (AttributeSet) null);
    }

    public AddressTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cm_number_publish_address_tips_view, this);
    }

    /**
     * Runs only when this view is itself inflated from XML. If the view is built only through a
     * constructor in code, both fields stay null and setTipsTv does nothing.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addressImg=findViewById(R.id.number_publish_tips_address_img);
        addressTipsTv=findViewById(R.id.number_publish_tips_address_tv);
    }

    public void setTipsTv(String tipsStr) {
        // Null or empty text leaves the current text in place.
        if (addressTipsTv != null && !TextUtils.isEmpty(tipsStr)) {
            addressTipsTv.setText(tipsStr);
        }
    }
}
