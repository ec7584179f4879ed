package com.dortefen.client.module.job.detail.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.client.module.job.detail.R;

/**
 * Job detail demand row: number of people, education and experience.
 */
public class JobDetailDescribeView extends LinearLayout {

    private TextView mItemAmount;
    private TextView mItemEdu;
    private TextView mItemExp;

    public JobDetailDescribeView(Context context) {
        this(context, null);
    }

    public JobDetailDescribeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobDetailDescribeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.cm_jobdetail_describe_view, this);
        mItemAmount = (TextView) findViewById(R.id.tv_des_item_amount);//招聘人数
        mItemEdu = (TextView) findViewById(R.id.tv_des_item_edu);//学历
        mItemExp = (TextView) findViewById(R.id.tv_des_item_exp);//经验
    }

    /**
     * An empty value hides its item, so only the filled demands are shown.
     */
    public void setDesData(String amount, String edu, String exp) {
        setItem(mItemAmount, amount);
        setItem(mItemEdu, edu);
        setItem(mItemExp, exp);
    }

    private void setItem(TextView item, String value) {
        if (TextUtils.isEmpty(value)) {
            item.setVisibility(GONE);
        } else {
            item.setVisibility(VISIBLE);
            item.setText(value);
        }
    }
}
