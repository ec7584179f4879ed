/*
 * A LinearLayout that inflates a tips layout with a title text and a button text; each is hidden
 * when given empty text and shown with the text otherwise, and the caller supplies the button's
 * click listener.
 */
package com.dortefen.jobb.information.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jobb.information.R;

/**
 * 提示信息view
 *
 */

public class JobCompanyTipsView extends LinearLayout {

    /**
     * Looked up right after the layout is inflated in the constructor.
     */
    private TextView mCompanyTipTitleTv, mCompanyTipBtnTv;

    public JobCompanyTipsView(Context context) {
        this(context, null);
    }

    public JobCompanyTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. Inflating with this view as the root attaches the layout's
     * children directly under it, so the lookups below find them at once.
     */
    public JobCompanyTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.zpb_information_comp_dtl_tips_view, this);
        mCompanyTipTitleTv = (TextView) findViewById(R.id.company_tips_title_tv);
        mCompanyTipBtnTv = (TextView) findViewById(R.id.company_tips_btn_tv);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs when this view comes from XML and repeats the lookups done in the constructor.
        mCompanyTipTitleTv = (TextView) findViewById(R.id.company_tips_title_tv);
        mCompanyTipBtnTv = (TextView) findViewById(R.id.company_tips_btn_tv);
    }

    /**
     * Null or empty text hides the title with GONE, so it takes up no space; if the field is null
     * the call does nothing.
     */
    public void setCompanyTipTitleTv(String titleTv) {
        if (mCompanyTipTitleTv == null) {
            return;
        }
        if (TextUtils.isEmpty(titleTv)) {
            mCompanyTipTitleTv.setVisibility(GONE);
        } else {
            mCompanyTipTitleTv.setText(titleTv);
            mCompanyTipTitleTv.setVisibility(VISIBLE);
        }
    }

    public void setCompanyTipBtnTv(String btnTv) {
        if (mCompanyTipBtnTv == null) {
            return;
        }
        // Same rule as the title: empty text hides the button, and any other text shows it again.
        if (TextUtils.isEmpty(btnTv)) {
            mCompanyTipBtnTv.setVisibility(GONE);
        } else {
            mCompanyTipBtnTv.setText(btnTv);
            mCompanyTipBtnTv.setVisibility(VISIBLE);
        }
    }

    /**
     * A null listener is ignored, so this method cannot clear a listener that was set earlier.
     */
    public void setBtnClickListener(View.OnClickListener mBtnClickListner) {
        if (mBtnClickListner != null && mCompanyTipBtnTv != null) {
            mCompanyTipBtnTv.setOnClickListener(mBtnClickListner);
        }
    }
}
