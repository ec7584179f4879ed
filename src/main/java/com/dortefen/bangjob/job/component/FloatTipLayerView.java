/*
 * Floating tip layer that inflates a layout holding one text view into itself and lets callers set
 * its text. The three constructors all route through init, which inflates the layout, runs the
 * parent setup and then looks up the text view.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dortefen.bangjob.R;

public class FloatTipLayerView extends JobLayerView {

    private TextView textView;

    public FloatTipLayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public FloatTipLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatTipLayerView(Context context) {
        super(context);
        init(context);
    }

    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.float_tip_layer_view, this, true);
        // Runs after inflation and with null attributes, so the parent setup sees the inflated
        // children but not the constructor's XML attributes.
        super.init(context, null);
        textView = (TextView) findViewById(R.id.float_tips_text);
    }

    public void setText(CharSequence text) {
        // No null guard here, so this needs the layout to contain float_tips_text.
        textView.setText(text);
    }
}
