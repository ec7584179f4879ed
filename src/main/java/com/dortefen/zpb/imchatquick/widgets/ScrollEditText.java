package com.dortefen.zpb.imchatquick.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与 com.dortefen.client.module.number.publish.view.widgets.ScrollEditText 相同，本包的调用方用这个名字。
 */
public class ScrollEditText extends com.dortefen.client.module.number.publish.view.widgets.ScrollEditText {
    public ScrollEditText(Context context) {
        super(context);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
