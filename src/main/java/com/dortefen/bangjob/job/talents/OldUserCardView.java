package com.dortefen.bangjob.job.talents;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 老版工作台卡片
 */
public class OldUserCardView extends LinearLayout {

    private TextView mTitle;

    public OldUserCardView(Context context) {
        this(context, null);
    }

    public OldUserCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitle = new TextView(context);
        addView(mTitle);
    }

    public void update(OldUserWorkBenchVo vo) {
        String text = vo == null ? null : vo.getLeftTopText();
        mTitle.setText(TextUtils.isEmpty(text) ? "" : text);
    }
}
