/*
 * Shows a confirmation dialog with an optional title, a cancel button and a confirm button. The
 * setters only store text and listeners in fields. show() copies those values onto the inflated
 * views each time it runs, so a value set after show() appears only on the next call. A button
 * that was given no listener falls back to a shared listener that reports the click to WmdaAgent
 * and then dismisses the dialog.
 */
package com.dortefen.jobb.information.view.activity.video.recoder;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jobb.information.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class DeleteDialogView extends Dialog {

    private final Context mContext;
    private TextView dialogTitle;
    private Button dialogCancel;
    private Button dialogEnsure;
    private String title;
    private String ensure;
    private String cancel;
    private View.OnClickListener onCancelClickListener;
    private View.OnClickListener onEnsureClickListener;
    private LinearLayout llButton;
    /**
     * Used for either button when no listener was supplied. A supplied listener replaces it
     * completely, so that listener must call dismiss() itself if the dialog should close.
     */
    private View.OnClickListener onClickListenerDismiss = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            dismiss();
        }
    };

    public DeleteDialogView(Context context) {
        super(context, R.style.zpb_information_video_dialog_delete);
        mContext = context;
        setContentView(R.layout.zpb_information_wbvideoapp_dialog_view_new);
        initView();
    }

    private void initView() {
        dialogTitle = findViewById(R.id.dialog_title);
        llButton = findViewById(R.id.ll_button);
        dialogCancel = findViewById(R.id.dialog_cancel);
        dialogEnsure = findViewById(R.id.dialog_ensure);
    }

    public void setOnEnsureClickListener(View.OnClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
    }

    /**
     * Hides only the confirm button, leaving cancel as the single action; show() never makes it
     * visible again.
     */
    public void setOne() {
        dialogEnsure.setVisibility(View.GONE);
    }

    public void setOnCancelClickListener(View.OnClickListener onCabcelClickListener) {
        this.onCancelClickListener = onCabcelClickListener;
    }

    /**
     * For String arguments this overload is chosen over Dialog.setTitle(CharSequence), and it only
     * stores the text for the in-layout title view, not the window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnsure(String ensure) {
        this.ensure = ensure;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    @Override
    public void show() {
        // A null or empty title removes the title view from the layout instead of showing a blank
        // row.
        if (TextUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setVisibility(View.VISIBLE);
            setTextViewTxt(dialogTitle, title);
        }
        // The defaults are written back into the fields, so later shows keep them unless a setter
        // replaces them; "取消" means cancel and "删除" means delete.
        if (TextUtils.isEmpty(cancel)) {
            cancel = "取消";
        }

        if (TextUtils.isEmpty(ensure)) {
            ensure = "删除";
        }

        setTextViewTxt(dialogCancel, cancel);
        setTextViewTxt(dialogEnsure, ensure);

        setButtonOnClickListener(dialogCancel, onCancelClickListener);
        setButtonOnClickListener(dialogEnsure, onEnsureClickListener);

        super.show();

    }

    /**
     * Serves both buttons despite the parameter name; a null view is skipped.
     */
    private void setButtonOnClickListener(final TextView dialogCancel,
                                          final View.OnClickListener onClickListener) {
        if (dialogCancel == null) {
            return;
        }
        dialogCancel
                .setOnClickListener(onClickListener == null ? onClickListenerDismiss
                        : onClickListener);

    }

    private void setTextViewTxt(TextView textView, String txt) {
        if (textView == null) {
            return;
        }
        textView.setText(TextUtils.isEmpty(txt) ? "" : txt);

    }
}
