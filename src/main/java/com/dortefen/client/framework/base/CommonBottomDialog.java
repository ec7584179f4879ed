/*
 * A bottom sheet dialog with a title, a scrollable content area, an optional clickable rules line
 * and up to two buttons, set up through the nested Builder. The constructor inflates the layout
 * and binds every view at once, so the Builder's setters can write to the views straight away, and
 * build() returns that same instance. Clicks on the three views go through one onClick handler. It
 * calls any listener the caller supplied, records a trace event tagged with the source string, and
 * closes the dialog for the two buttons. Showing the dialog records a show event with the same
 * source.
 */
package com.dortefen.client.framework.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.Serializable;

/**
 * 通用样式的BottomSheet
 */
public class CommonBottomDialog extends RxBottomSheetDialog implements View.OnClickListener {
    /**
     * Bound in initView and written directly by the Builder, so they must exist before any Builder
     * setter runs.
     */
    private TextView tvTitle, tvContent, tvRules;
    private Button btnCancel, btnConfirm;
    private Space btnSpace;
    /**
     * Caller callbacks that stay null until the Builder sets them; onClick skips a null one but
     * still traces and, for the buttons, dismisses.
     */
    View.OnClickListener mCancelClickListener, mConfirmClickListener, rulesClickListener;
    /**
     * Extra argument of every trace call in this class; stays null unless the Builder's setSource
     * is called.
     */
    private String mSource;

    /**
     * Both constructors call initView, so the views are bound by the time the Builder touches
     * them.
     */
    public CommonBottomDialog(Context context) {
        super(context);
        initView();
    }

    public CommonBottomDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 覆盖 bottomSheet 默认样式
     */
    public void setRadiusBg() {
        // The design_bottom_sheet container belongs to the Material bottom sheet; if it isn't
        // found, neither the background nor the hide behaviour changes.
        View view = this.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            // A transparent container lets only the inflated layout's own background show.
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            //禁止下滑隐藏
            behavior.setHideable(false);
        }
    }

    private void initView() {
        // This has to come before setRadiusBg, because the bottom sheet container that setRadiusBg
        // looks up only exists once a content view has been set.
        setContentView(R.layout.client_framework_common_bsheet_dialog);
        setRadiusBg();
        //设置当前 BottomSheetDialog 在 最底部
        setCurrentBottomState(this);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvRules = findViewById(R.id.tv_rules);
        btnCancel = findViewById(R.id.btn_cancle);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnSpace = findViewById(R.id.btn_space);
        // All three clickable views route to this dialog's onClick, which tells them apart by id.
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tvRules.setOnClickListener(this);


        setNoScroll();
    }

    private void setNoScroll() {
        // 内容可滚动，触摸时阻止父布局拦截事件，抬起后恢复
        if (tvContent != null) {
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Every event, including DOWN and MOVE, asks the parent not to intercept; only
            // ACTION_UP releases it. Returning false leaves the event to the text view, so the
            // scrolling movement method still scrolls the content.
            tvContent.setOnTouchListener((v, event) -> {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            });
        }
    }


    private void setConfirmClickListener(View.OnClickListener clickListener) {
        mConfirmClickListener = clickListener;
    }

    private void setCancelClickListener(View.OnClickListener clickListener) {
        mCancelClickListener = clickListener;
    }


    private void setTipsClickListener(View.OnClickListener clickListener) {
        rulesClickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Passes the click to WmdaAgent before any listener or trace runs.
        WmdaAgent.onViewClick(v);
        //处理取消、确定、规则点击事件
        if (v.getId() == R.id.btn_cancle) {
            // The caller's listener runs before the trace and dismiss, so it still sees the dialog
            // showing.
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(v);
            }

            ZCMTrace.trace(pageInfo(),"zp_b_common_sheet_left_click", mSource);
            dismiss();
        } else if (v.getId() == R.id.btn_confirm) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(v);
            }
            ZCMTrace.trace(pageInfo(),"zp_b_common_sheet_right_click", mSource);
            dismiss();
        } else if (v.getId() == R.id.tv_rules) {
            if (rulesClickListener != null) {
                rulesClickListener.onClick(v);
            }
            ZCMTrace.trace(pageInfo(),"zp_b_common_sheet_rules_click", mSource);
        }
    }

    @Override
    public void show() {
        super.show();
        // The show event is traced only after super.show() returns.
        ZCMTrace.trace(pageInfo(),"zp_b_common_sheet_show_view", mSource);
    }

    /**
     * Serializable, so an instance can be put into a Bundle or Intent extra.
     */
    public static class CommonBottomDialogData implements Serializable {
        public String leftBtn;
        /**
         * 带点击手势的 左边说明文案 样式的数据
         */
        public String rules;
        public String rulesUrl;
        public String title;
        public String content;
        public String leftUrl;
        public String rightBtn;
        public String rightUrl;
        public String source;

    }

    /**
     * The dialog is created in the Builder's constructor and each setter changes it in place;
     * build() returns that instance, so calling build() twice gives the same dialog.
     */
    public static class Builder {
        private final CommonBottomDialog dialog;

        public Builder(Context context) {
            dialog = new CommonBottomDialog(context);
        }

        public Builder(Context context, int theme) {
            dialog = new CommonBottomDialog(context, theme);
        }

        public Builder setTitle(String title) {
            dialog.tvTitle.setText(title);
            return this;
        }

        public Builder setRules(String msg, View.OnClickListener clickListener) {
            // A null or empty message hides the rules view. A null listener keeps whatever
            // listener was set earlier.
            dialog.tvRules.setText(msg);
            if (TextUtils.isEmpty(msg)) {
                dialog.tvRules.setVisibility(View.GONE);
            } else {
                dialog.tvRules.setVisibility(View.VISIBLE);
            }
            if (clickListener != null) {
                dialog.setTipsClickListener(clickListener);
            }
            return this;
        }

        public Builder setSource(String source) {
            dialog.mSource = source;
            return this;
        }

        public Builder setContent(String msg) {
            dialog.tvContent.setText(msg);
            return this;
        }

        public Builder setCancelButton(String text, View.OnClickListener clickListener) {
            // Hiding either button also hides the shared spacer, and the spacer is not shown again
            // here when text is non-empty. With empty text the listener argument is ignored.
            if (TextUtils.isEmpty(text)) {
                dialog.btnCancel.setVisibility(View.GONE);
                dialog.btnSpace.setVisibility(View.GONE);
            } else {
                dialog.btnCancel.setVisibility(View.VISIBLE);
                dialog.btnCancel.setText(text);
                // With no listener, a click on this button still traces and dismisses.
                if (clickListener != null) {
                    dialog.setCancelClickListener(clickListener);
                }
            }
            return this;
        }

        public Builder setConfirmButton(String text, View.OnClickListener clickListener) {
            if (TextUtils.isEmpty(text)) {
                dialog.btnConfirm.setVisibility(View.GONE);
                dialog.btnSpace.setVisibility(View.GONE);
            } else {
                dialog.btnConfirm.setVisibility(View.VISIBLE);
                dialog.btnConfirm.setText(text);
                if (clickListener != null) {
                    dialog.setConfirmClickListener(clickListener);
                }
            }
            return this;
        }

        public CommonBottomDialog build() {
            return dialog;
        }
    }
}
