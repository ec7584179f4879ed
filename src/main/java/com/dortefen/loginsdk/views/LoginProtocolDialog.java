package com.dortefen.loginsdk.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.utils.LoginProtocolController;

/**
 * 未勾选协议时点登录弹出的确认框：同意后勾选协议并继续登录
 */
public class LoginProtocolDialog {

    /** 同意后是否接着执行被拦下的登录 */
    public static boolean isConfirmEnabled = true;

    public interface ProtocolDialogListener {
        void cancel();

        void confirm();
    }

    private final Activity activity;
    private final int source;
    private final ProtocolDialogListener listener;

    public LoginProtocolDialog(Activity activity, Bundle bundle, int source, ProtocolDialogListener listener) {
        this.activity = activity;
        this.source = source;
        this.listener = listener;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        TextView message = new TextView(activity);
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, 0);
        message.setText(new LoginProtocolController().buildText(message, source));
        message.setMovementMethod(LinkMovementMethod.getInstance());
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.loginsdk_protocol_dialog_title)
                .setView(message)
                .setCancelable(false)
                .setNegativeButton(R.string.loginsdk_protocol_disagree, (d, which) -> {
                    if (listener != null) {
                        listener.cancel();
                    }
                })
                .setPositiveButton(R.string.loginsdk_protocol_agree, (d, which) -> {
                    if (listener != null) {
                        listener.confirm();
                    }
                })
                .create();
        dialog.show();
    }
}
