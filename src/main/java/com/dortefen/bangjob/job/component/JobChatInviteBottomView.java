/*
 * Subclass of IMLinearLayout that adds no behaviour of its own; each of its three constructors
 * only forwards to the matching parent constructor.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;

public class JobChatInviteBottomView extends IMLinearLayout {
    public JobChatInviteBottomView(Context context) {
        super(context);
    }

    public JobChatInviteBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JobChatInviteBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
