/*
 * Compound card that inflates a fixed icon-and-description layout into itself, keeps the two child
 * views, and lets callers change them through setDesc and setIcon.
 */
package com.dortefen.bangjob.common.im.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangjob.R;

public class JobResumeCardMsgView extends LinearLayout {

    private ImageView ivIcon;
    private TextView tvDesc;

    private View mView;


    public JobResumeCardMsgView(Context context) {
        this(context, null);
    }

    public JobResumeCardMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public JobResumeCardMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // View.inflate with this as root attaches the layout's children here and returns this
        // view, so mView is the card itself and the lookups search its new children.
        mView = inflate(context, R.layout.common_job_resume_card_msg_layout, this);
        ivIcon = mView.findViewById(R.id.iv_icon);
        tvDesc = mView.findViewById(R.id.tv_desc);
    }

    /**
     * Child views are looked up in the constructor and again here, after XML inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivIcon = findViewById(R.id.iv_icon);
        tvDesc = findViewById(R.id.tv_desc);
    }

    public void setDesc(String desc) {
        if (tvDesc != null) {
            // A null or empty description is ignored, which leaves whatever text the layout or an
            // earlier call put there.
            if (!TextUtils.isEmpty(desc)) {
                tvDesc.setText(desc);
            }
        }
    }

    public void setIcon(int resid) {
        if (ivIcon != null) {
            ivIcon.setImageResource(resid);
        }
    }


}
