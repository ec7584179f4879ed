/*
 * A single-label view whose text comes from the label XML attribute or from setLabel. Only the
 * two-argument constructor reads attributes and inflates the layout. setLabel stores the text and
 * writes it to the label child, and getLabel returns the stored string.
 */
package com.dortefen.bangbang.uicomponents.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.R;

public class DownarrowTextView extends LinearLayout {

    private Context mContext;
    private IMTextView mLabel;
    private String mText;

    public DownarrowTextView(Context context) {
        super(context);
    }

    public DownarrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attributes are read before inflation so that initView can show the XML label at once.
        initAttr(attrs);
        initView(context);
    }

    public DownarrowTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initAttr(AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.downarrow_text);
        // The result is null when the attribute is absent, which leaves the label empty.
        mText = typedArray.getString(R.styleable.downarrow_text_label);
        typedArray.recycle();
    }

    private View initView(Context context) {
        View container = View.inflate(context, R.layout.downarrow_text_view, this);
        mLabel = (IMTextView) container.findViewById(R.id.down_arrow_text);
        mLabel.setText(mText);
        return container;
    }

    public void setLabel(String label) {
        mText = label;
        mLabel.setText(mText);
    }

    public String getLabel() {
        return mText;
    }
}
