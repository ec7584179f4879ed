/*
 * Provides a full-window loading dialog with a text line and a cancel button, built through the
 * nested Builder. The Builder applies the theme, text, cancel rules and window flags. Text set
 * before onCreate is kept in mText and applied once the layout is inflated, and the cancel button
 * forwards to an IBusyCancelCallback if one is set. The Builder can also schedule an automatic
 * dismiss of the dialog it last created.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.Interface.IBusyCancelCallback;
import com.dortefen.client.module.number.publish.R;

public class AiLoadingDialog extends ProgressDialog {

    private TextView textView;
    private ProgressBar dialog;
    private ImageView cancelImage;
    /**
     * Default text, shown when no text is supplied before the dialog is created.
     */
    private String mText = "正在为您生成职位信息···";
    private boolean mIsBusyDialog = true;
    private boolean mISAiDialog = false;
    private boolean isAiDialog;
    private IBusyCancelCallback callback;

    public AiLoadingDialog(Context context) {
        super(context);
    }

    public AiLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_number_publish_ai_busy_dialog);
        textView = findViewById(R.id.im_progress_text_view);
        dialog = findViewById(R.id.im_progress_bar);
        cancelImage = findViewById(R.id.on_busy_cancel_btn);
        cancelImage.setOnClickListener(view -> {
            if (callback != null) {
                callback.cancel();
            }
        });
        // Applies text stored by setText calls made before the views existed, since changeText
        // does nothing while textView is null.
        changeText();
    }

    private void changeText() {
        if (textView != null) {
            textView.setText(mText);
        }
    }

    public void setText(String text) {
        this.mText = text;
        changeText();
    }


    public void setBusyDialog(boolean isBusyDialog) {
        this.mIsBusyDialog = isBusyDialog;
    }

    public void setIsAiDialog(boolean isAiDialog) {
        this.isAiDialog = isAiDialog;
    }

    /**
     * Reports the flag the Builder set from setIsAi.
     */
    public boolean getIsAidialog() {
        return isAiDialog;
    }

    public void setCallback(IBusyCancelCallback callback) {
        this.callback = callback;
    }


    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    public static class Builder {
        private Context mContext;
        private String mText;
        private int mDuration;
        private boolean mCancelable;
        private boolean isBusyDialog;
        private boolean isAiDialog;
        private boolean isCanceledOnTouchOutside;
        private Handler mHandler;
        final private int DISMISS_DIALOG = 1;
        /**
         * The dialog from the latest create call; setText(String) and setDuration act on it.
         */
        private AiLoadingDialog myProgress;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setText(String text) {
            mText = text;
            // After create, String text also goes straight to the live dialog. The resource-id
            // overload, by contrast, only stores its text for the next create.
            if (myProgress != null) {
                myProgress.setText(text);
            }
            return this;
        }

        public Builder setText(int text) {
            mText = (String) mContext.getText(text);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOnBusyDialog(boolean isBusyDialog) {
            this.isBusyDialog = isBusyDialog;
            return this;
        }

        public Builder setIsAi(boolean isAi) {
            this.isAiDialog = isAi;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
            this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
            return this;
        }


        /**
         * Each call builds a fresh dialog with the stored settings and replaces the one that
         * setText and setDuration act on.
         */
        public AiLoadingDialog create() {
            myProgress = new AiLoadingDialog(mContext, R.style.cm_number_publish_loading_dialog);
            myProgress.setCancelable(mCancelable);
            // A null mText keeps the dialog's default text.
            if (mText != null) {
                myProgress.setText(mText);
            }
            myProgress.setBusyDialog(isBusyDialog);
            myProgress.setIsAiDialog(isAiDialog);
            myProgress.setCanceledOnTouchOutside(isCanceledOnTouchOutside);

            final Window window = myProgress.getWindow();
            if (window != null) {
                myProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Only AI dialogs get their own window background color; others keep the one from
                // the theme.
                if (isAiDialog) {
                    window.setBackgroundDrawable(new ColorDrawable(0x99000000));
                }
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setPadding(0, 0, 0, 0);

                WindowManager.LayoutParams p = window.getAttributes();
                p.width = WindowManager.LayoutParams.MATCH_PARENT;
                p.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            return myProgress;
        }

        public void setDuration(int dialogDuration) {
            // The Handler binds to the calling thread's Looper, so this must run on a thread that
            // has one, normally the main thread.
            mHandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == DISMISS_DIALOG) {
                        // The dialog is checked when the message arrives, so create must run
                        // before the delay ends, and a dialog already dismissed is left alone. For
                        // example, setDuration(3000) dismisses the dialog the Builder last created
                        // about three seconds later, if it is still showing.
                        if (myProgress != null && myProgress.isShowing()) {
                            myProgress.dismiss();
                        }
                    }
                }
            };
            // sendEmptyMessageDelayed takes a delay in milliseconds from now.
            mHandler.sendEmptyMessageDelayed(DISMISS_DIALOG, dialogDuration);
        }
    }
}
