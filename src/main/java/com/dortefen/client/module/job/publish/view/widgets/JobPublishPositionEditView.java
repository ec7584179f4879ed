/*
 * A LinearLayout that inflates its own child layout into itself and, once inflation ends, keeps
 * references to two JobItemInfoView rows and one JobItemDesView found by id.
 */
package com.dortefen.client.module.job.publish.view.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dortefen.client.module.job.publish.R;

public class JobPublishPositionEditView extends LinearLayout {
    private JobItemInfoView mItemPosName;
    private JobItemInfoView mPosItemType;
    private JobItemDesView mDesView;

    public JobPublishPositionEditView(Context context) {
        this(context, null);
    }

    public JobPublishPositionEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
    }

    public JobPublishPositionEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this three-argument constructor inflates the child layout; passing this as the root
        // attaches the children here, so the lookups in onFinishInflate can find them.
        inflate(context, R.layout.cm_jobpublish_position_info_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mItemPosName = findViewById(R.id.item_info_position_name);
        mPosItemType = findViewById(R.id.item_info_position_type);
        mDesView = findViewById(R.id.item_info_des);
    }


}
