package com.dortefen.bangbang.uicomponents.actionsheets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 底部弹出的面板：标题、内容区（自定义视图或子类的列表）、取消/完成按钮
 */
public class ViewActionSheet {

    public interface OnClickCompleteListener {
        void onClickComplete(View v);
    }

    protected final Context mContext;
    private final int mTheme;
    protected Dialog mDialog;
    private TextView mTitleView;
    protected FrameLayout mContentLayout;
    private TextView mCancelView;
    private TextView mCompleteView;
    private int mDialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private OnClickCompleteListener mOnClickCompleteListener;

    public ViewActionSheet(Context context, int theme) {
        this.mContext = context;
        this.mTheme = theme;
    }

    public ViewActionSheet builder() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.framework_view_action_sheet, null);
        mTitleView = root.findViewById(R.id.framework_action_sheet_title);
        mContentLayout = root.findViewById(R.id.framework_action_sheet_content);
        mCancelView = root.findViewById(R.id.framework_action_sheet_cancel);
        mCompleteView = root.findViewById(R.id.framework_action_sheet_complete);
        mCancelView.setOnClickListener(v -> dismiss());
        mCompleteView.setOnClickListener(v -> onComplete(v));
        mDialog = new Dialog(mContext, mTheme);
        mDialog.setContentView(root);
        onCreateContent(mContentLayout);
        return this;
    }

    /**
     * 子类在此放入内置的内容
     */
    protected void onCreateContent(FrameLayout content) {
    }

    protected void onComplete(View v) {
        if (mOnClickCompleteListener != null) {
            mOnClickCompleteListener.onClickComplete(v);
        }
    }

    /**
     * 放入自定义内容，为null时保留原有内容
     */
    public ViewActionSheet addView(View view) {
        if (view != null) {
            mContentLayout.removeAllViews();
            mContentLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public ViewActionSheet setTitle(String title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ViewActionSheet showCancelButton(boolean show) {
        mCancelView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewActionSheet showCompleteButton(boolean show) {
        mCompleteView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewActionSheet setOnClickCompleteListener(OnClickCompleteListener listener) {
        mOnClickCompleteListener = listener;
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
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = mDialogHeight;
            window.setAttributes(lp);
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * 列表项的显示文字：取 field 指定的字段（或其 getter），未指定或取不到时用 toString
     */
    protected static String displayText(Object item, String field) {
        if (item == null) {
            return "";
        }
        if (!TextUtils.isEmpty(field)) {
            for (Class<?> c = item.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(field);
                    f.setAccessible(true);
                    return String.valueOf(f.get(item));
                } catch (NoSuchFieldException ignored) {
                    // 在父类中继续找
                } catch (IllegalAccessException e) {
                    break;
                }
            }
            try {
                Method m = item.getClass().getMethod("get" + Character.toUpperCase(field.charAt(0)) + field.substring(1));
                return String.valueOf(m.invoke(item));
            } catch (Exception ignored) {
                // 没有getter时用 toString
            }
        }
        return item.toString();
    }
}
