package com.dortefen.jobb.audit.view.widgets.base.actionSheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortefen.jobb.audit.R;

/**
 * 底部弹出的ActionSheet：标题、调用方的自定义视图、可选的取消按钮
 */
public class ViewActionSheet {

    private final Context mContext;
    private final int mTheme;
    private Dialog mDialog;
    private TextView mTitleView;
    private FrameLayout mContentLayout;
    private TextView mCancelView;
    private int mDialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public ViewActionSheet(Context context, int theme) {
        this.mContext = context;
        this.mTheme = theme;
    }

    public ViewActionSheet builder() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.zpb_audit_view_action_sheet, null);
        mTitleView = (TextView) root.findViewById(R.id.zpb_audit_action_sheet_title);
        mContentLayout = (FrameLayout) root.findViewById(R.id.zpb_audit_action_sheet_content);
        mCancelView = (TextView) root.findViewById(R.id.zpb_audit_action_sheet_cancel);
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialog = new Dialog(mContext, mTheme);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        return this;
    }

    public ViewActionSheet addView(View view) {
        mContentLayout.removeAllViews();
        if (view != null) {
            mContentLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public ViewActionSheet setTitle(String title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    public ViewActionSheet showCancelButton(boolean show) {
        mCancelView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewActionSheet setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
        return this;
    }

    public ViewActionSheet setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ViewActionSheet setDialogHeight(int height) {
        mDialogHeight = height;
        return this;
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = mDialogHeight;
            window.setAttributes(lp);
        }
    }


    public void dismiss() {
        mDialog.dismiss();
    }
}
