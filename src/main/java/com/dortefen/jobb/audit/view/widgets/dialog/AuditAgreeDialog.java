/*
 * Shows a bottom-sheet confirmation with a caller-supplied title, text and one submit button. The
 * constructor sets the layout, then reads the views, then wires the listeners, so the views exist
 * before any text or click handler is attached. Submitting runs the given Runnable and then
 * cancels the sheet. The back key finishes the whole host Activity instead of closing only the
 * sheet.
 */
package com.dortefen.jobb.audit.view.widgets.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog;

/**
 * 认证同意弹框
 */
public class AuditAgreeDialog extends RxBottomSheetDialog {

    /**
     * Kept as an Activity rather than a plain Context because the back-key handler needs finish().
     */
    private Activity mContext;
    private String mTitle;
    private String mContent;

    private TextView titleTxtView;
    private TextView contentTxtView;
    private Button submitButton;

    private Runnable mClickListener;

    public AuditAgreeDialog(Activity context, String title, String content, Runnable clickListener) {
        super(context);
        mContext = context;
        mTitle = title;
        mContent = content;
        mClickListener = clickListener;
        setContentView(R.layout.zpb_audit_dialog_agree);
        //背景圆角处理
        setRadiusBg();

        initView();
        initListener();
    }

    private void initView() {
        // Only outside touches are blocked here; the back key is handled by the key listener in
        // initListener.
        setCanceledOnTouchOutside(false);
        titleTxtView = findViewById(R.id.audit_agree_title);
        contentTxtView = findViewById(R.id.audit_agree_content);
        titleTxtView.setText(mTitle);
        contentTxtView.setText(mContent);
        submitButton = findViewById(R.id.btn_submit);
    }


    private void initListener() {
        submitButton.setOnClickListener(v -> submit());

        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Returning true consumes the back key, so the dialog's own cancel-on-back does
                // not also run; other keys return false and keep their default handling.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mContext != null) {
                    //直接销毁当前页面
                    mContext.finish();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void submit() {
        if (mClickListener != null) {
            mClickListener.run();
        }
        // The callback runs before cancel(), so it sees the sheet still open; with a null callback
        // the tap only closes the sheet.
        cancel();
    }

}
