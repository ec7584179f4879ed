/*
 * Progress dialog that shows a text message in one of two custom layouts. The busy flag chooses
 * the layout, and onCreate reads it when the dialog is first created. The nested Builder collects
 * the text, cancel behaviour and busy flag, and create turns them into a dialog with a transparent
 * window background. setDuration can schedule an automatic dismiss of the dialog that create built
 * last.
 */
package com.dortefen.zpb.resume.common.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortefen.zpb.resume.R;

public class LoadingDialog extends ProgressDialog {

    private String mText = "正在加载";
    private ProgressBar dialog;
    private TextView textView;


    /**
     * onCreate reads this flag only once, so setBusyDialog must run before the dialog is first
     * shown to change the layout.
     */
    private boolean mIsBusyDialog = true;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mIsBusyDialog) {
            setContentView(R.layout.zpb_resume_busy_progress_dialog);
        } else {
            setContentView(R.layout.zpb_resume_progress_dialog);
        }

        // The text view exists only from this point on. Any text set before this is kept in mText
        // and applied by the changeText call below.
        textView = (TextView) findViewById(R.id.im_progress_text_view);
        dialog = (ProgressBar) findViewById(R.id.im_progress_bar);

        changeText();
    }

    private void changeText() {
        if (textView != null) {
            textView.setText(mText);
        }

    }

    /**
     * If called before onCreate, the text is only stored and appears once the layout is inflated.
     */
    public void setText(String text) {
        mText = text;
        changeText();
    }

    public void setBusyDialog(boolean isBusyDialog) {
        mIsBusyDialog = isBusyDialog;
    }

    public static class Builder {
        private Context mContext;
        private String mText;
        private boolean mCancelable;
        private Handler mHandler;
        private int mDuration;
        private boolean isBusyDialog;
        private LoadingDialog myProgress;
        private final int DISMISS_DIALOG = 1;
        private boolean isCanceledOnTouchOutside;

        public Builder(Context context) {
            mContext = context;
        }


        /**
         * Set the Dialog message from resource
         */
        public Builder setText(int message) {
            mText = (String) mContext.getText(message);
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setText(String message) {
            mText = message;
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOnBusyDialog(boolean isBusy) {
            isBusyDialog = isBusy;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean touchOutside) {
            isCanceledOnTouchOutside = touchOutside;
            return this;
        }

        public LoadingDialog create() {
            myProgress = new LoadingDialog(mContext, R.style.zpb_resume_loading_dialog);
            myProgress.setCancelable(mCancelable);

            // With no text set on the Builder, the dialog keeps its default message.
            if (mText != null) {
                myProgress.setText(mText);
            }

            /**
             * 设置加载提示框为繁忙提示框
             */
            myProgress.setBusyDialog(isBusyDialog);

            myProgress.setCanceledOnTouchOutside(isCanceledOnTouchOutside);

            // The transparent background lets the custom layout supply the only visible frame.
            android.view.Window window = myProgress.getWindow();
            if (null != window) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return myProgress;
        }

        /**
         * Duration is in milliseconds. The no-argument Handler binds to the calling thread's
         * Looper, so this must run on a thread that has one. The message reads myProgress only
         * when it fires: if create has not run by then, nothing is dismissed, and if create ran
         * again, the newest dialog is dismissed. Each call makes a new Handler, and messages
         * posted by earlier calls still fire. The method returns void, so it cannot be chained.
         */
        public void setDuration(int duration) {
            // 自动关闭 Loading 框
            this.mHandler = new Handler() {
                public void handleMessage(Message msg) {
                    if (msg.what == DISMISS_DIALOG) {
                        if (myProgress != null && myProgress.isShowing()) {
                            myProgress.dismiss();
                        }
                    }
                }

            };
            mHandler.sendEmptyMessageDelayed(DISMISS_DIALOG, duration);
        }
    }
}
