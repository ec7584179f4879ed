/*
 * Provides a progress dialog that picks one of two layouts when it is created and shows a
 * replaceable message, plus a Builder that configures and creates it and can dismiss it after a
 * delay. The text and the busy flag are only stored until onCreate runs. onCreate inflates the
 * layout chosen by mIsBusyDialog and then pushes the stored text into the view. A setText call
 * after that updates the view at once.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;

/**
 * 加载的ProgressDialog
 */
public class LoadingDialog extends ProgressDialog {
    private TextView textView;
    private ProgressBar dialog;
    private String mText = "正在加载";
    private boolean mIsBusyDialog = true;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read only here, so setBusyDialog must be called before the dialog is first
        // shown to have any effect.
        if (mIsBusyDialog) {
            setContentView(R.layout.cm_number_publish_busy_progress_dialog);
        } else {
            setContentView(R.layout.cm_number_publish_progress_dialog);
        }
        textView = (TextView) findViewById(R.id.im_progress_text_view);
        dialog = (ProgressBar) findViewById(R.id.im_progress_bar);
        changeText();
    }

    private void changeText() {
        // textView is null until onCreate has inflated the layout; text set earlier stays in mText
        // and is applied by the call in onCreate.
        if (textView != null) {
            textView.setText(mText);
        }
    }

    public void setText(String text) {
        mText = text;
        changeText();
    }

    public void setBusyDialog(boolean isBusyDialog) {
        mIsBusyDialog = isBusyDialog;
    }

    public static class Builder {
        private String mText;

        private boolean mCancelable;
        private boolean isBusyDialog;
        private boolean isCanceledOnTouchOutside;
        private int mDuration;
        private LoadingDialog myProgress;
        private Context mContext;
        private Handler mHandler;
        private final int DISMISS_DIALOG = 1;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Set the Dialog text from resource
         */
        public Builder setText(int resId) {
            mText = (String) mContext.getText(resId);
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setText(String text) {
            mText = text;
            return this;
        }

        /**
         * Set the Dialog cancel available from boolean
         */
        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * 设置是否是忙碌的dialog
         */
        public Builder setOnBusyDialog(boolean busyDialog) {
            isBusyDialog = busyDialog;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            isCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Create the Dialog
         */
        public LoadingDialog create() {
            myProgress = new LoadingDialog(mContext, R.style.cm_number_publish_loading_dialog);
            myProgress.setCancelable(mCancelable);
            // Without a text the dialog keeps its default message.
            if (mText != null) {
                myProgress.setText(mText);
            }
            myProgress.setBusyDialog(isBusyDialog);
            myProgress.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            Window window = myProgress.getWindow();
            if (window != null) {
                // Color 0 makes the window background fully transparent, so only the layout's own
                // views are drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            return myProgress;
        }

        public void setDuration(int duration) {
            // The no-argument Handler binds to the looper of the calling thread, so this must run
            // on a thread that has one, normally the main thread.
            mHandler = new Handler() {

                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case DISMISS_DIALOG:
                            // myProgress is read when the delay ends, not when it starts, so
                            // create may come after setDuration as long as it happens before the
                            // delay elapses; a dialog that is no longer showing is left alone.
                            if (myProgress != null && myProgress.isShowing()) {
                                myProgress.dismiss();
                            }
                            break;
                    }
                }
            };
            // The delay is in milliseconds; for example setDuration(2000) closes the dialog about
            // two seconds later if it is still showing.
            mHandler.sendEmptyMessageDelayed(DISMISS_DIALOG,
                    duration);
        }
    }
}
