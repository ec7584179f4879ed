package com.dortefen.bangbang.uicomponents.actionsheets;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.dortefen.bangbang.uicomponents.R;

/**
 * Bottom sheet dialog. Subclasses inflate their content in builder() and set it on mDialog.
 */
public abstract class BaseActionSheet {

    /**
     * Called when the user touches outside the sheet's content, before the dialog closes.
     */
    public interface DialogClickTouchInterface {
        void onClickTouchListener();
    }

    protected Context mContext;
    protected Dialog mDialog;
    protected Display mDisplay;
    private DialogClickTouchInterface mClickTouchListener;

    public BaseActionSheet(Context context) {
        this(context, R.style.ActionSheetDialogWhiteStyle);
    }

    public BaseActionSheet(Context context, int theme) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.mDisplay = windowManager.getDefaultDisplay();
        this.mDialog = new Dialog(context, theme) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && mClickTouchListener != null) {
                    mClickTouchListener.onClickTouchListener();
                }
                return super.onTouchEvent(event);
            }
        };
        this.mDialog.setCanceledOnTouchOutside(true);
        Window window = this.mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        }
    }

    public abstract BaseActionSheet builder();

    public void setOnClickTouchListener(DialogClickTouchInterface listener) {
        this.mClickTouchListener = listener;
    }

    public BaseActionSheet setCancelable(boolean cancel) {
        this.mDialog.setCancelable(cancel);
        return this;
    }

    public boolean isShowing() {
        return this.mDialog.isShowing();
    }

    public void show() {
        this.mDialog.show();
    }

    public void dismiss() {
        this.mDialog.dismiss();
    }
}
