/*
 * Centered, wrap-content loading dialog that combines a rotating animation with an optional tip
 * message. The constructor inflates the layout and sizes the window right away, so the views exist
 * before any show. show starts the animation and reveals the message, and dismiss stops the
 * animation before closing. The dialog cannot be cancelled by touching outside it.
 */
package com.dortefen.zpb.resume.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.loading.RotateLoadingView;

import org.apache.commons.lang3.StringUtils;

public class ZpbResumeLoadingDialog extends Dialog {

    private String mTipMessage;
    private RotateLoadingView v_rotate_loading_view;
    private TextView tv_msg;

    /**
     * The message is applied only on the next show call, not to a dialog that is already visible.
     */
    public void setmTipMessage(String mTipMessage) {
        this.mTipMessage = mTipMessage;
    }

    public ZpbResumeLoadingDialog(Context context) {
        this(context, R.style.zpb_resume_JobLoadingDialogTheme);
    }

    public ZpbResumeLoadingDialog(Context context, int theme) {
        super(context, theme);
        init();
        setCanceledOnTouchOutside(false);
    }

    private void init() {
        // Android requires window features to be requested before content is set, so this call
        // must precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zpb_resume_job_loading_dialog);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // Removing the decor padding together with WRAP_CONTENT lets the window shrink to the
        // layout's own size.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        v_rotate_loading_view = (RotateLoadingView) findViewById(R.id.v_rotate_loading_view);

        tv_msg = (TextView) findViewById(R.id.tv_msg);
    }

    @Override
    public void show() {
        super.show();
        v_rotate_loading_view.startAnimation();
        // show only makes the message visible and never hides it. After one non-empty message, a
        // later show with an empty message keeps the old text on screen.
        if (!StringUtils.isEmpty(mTipMessage)) {
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(mTipMessage);
        }
    }

    @Override
    public void dismiss() {
        // The animation stops before the dialog closes, so it does not keep running once the
        // dialog is gone.
        v_rotate_loading_view.stopAnimation();
        super.dismiss();
    }
}
