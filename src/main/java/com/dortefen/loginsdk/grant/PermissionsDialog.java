/*
 * Builds a dialog that cannot be cancelled and has two buttons, with its message chosen from
 * string resources by the requested PermissionsStyle. The positive button hands control to an
 * OnDialogActionListener or, when none is set, dismisses the dialog and opens the app's settings.
 * The negative button likewise defers to the listener or just dismisses. setListener may be called
 * any time before a click, because the click handlers read the listener field only when pressed.
 */
package com.dortefen.loginsdk.grant;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.views.base.LoginDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class PermissionsDialog {

    public enum PermissionsStyle {
        CAMERA,LOCATION, CONTACTS, PHONE, SMS, STORAGE,MICAROPHONE
    }

    private LoginDialog dialog;

    private Context mContext;
    private String message;

    private PermissionsStyle style;
    /**
     * Nullable and package-visible. When set, both button handlers call it instead of dismissing,
     * so the listener must close the dialog itself.
     */
    OnDialogActionListener listener;


    public PermissionsDialog(final Context context, PermissionsStyle style) {
        // mContext must be assigned before loadMessage, which reads resources through it.
        // loadMessage must also run before setMessage so that the builder receives the resolved
        // text.
        this.mContext = context;
        this.style = style;
        loadMessage(style);
        LoginDialog.Builder builder = new LoginDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WmdaAgent.onDialogClick(dialog, which);
                if(listener != null) {
                    listener.onSettingsClick();
                }else {
                    PermissionsDialog.this.dialog.dismiss();
                    // This default path casts the constructor's context to Activity, so a context
                    // that is not an Activity, with no listener set, fails here with a
                    // ClassCastException.
                    AppSettingsOpener.openAppSettings((Activity) mContext);
                }

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WmdaAgent.onDialogClick(dialog, which);
                if(listener != null) {
                    listener.onCancelClick();
                }else {
                    PermissionsDialog.this.dialog.dismiss();
                }
            }
        });
        dialog = builder.create();
        // Turning off both outside-touch and back-key cancellation leaves the two buttons as the
        // only way for the user to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Writes the resource string for the given style into the message field. Calling it later has
     * no effect on the dialog already built, because the constructor passes message to the builder
     * only once.
     */
    public void loadMessage(PermissionsStyle style) {
        switch (style) {
            case CAMERA:
                message = mContext.getResources().getString(R.string.permission_camera_message);
                break;
            case LOCATION:
                message = mContext.getResources().getString(R.string.permission_location_message);
                break;
            case STORAGE:
                message = mContext.getResources().getString(R.string.permission_storage_message);
                break;
            case MICAROPHONE:
                message = mContext.getResources().getString(R.string.permission_microphone_message);
                break;
            case PHONE:
                message = mContext.getResources().getString(R.string.permission_phone_message);
                break;
            case SMS:
                message = mContext.getResources().getString(R.string.permission_sms_message);
                break;
            case CONTACTS:
                message = mContext.getResources().getString(R.string.permission_contacts_message);
                break;
            default:
                message = "检测到当前应用缺少必要权限,请打开所需权限";
                break;
        }
    }

    public void setListener(OnDialogActionListener listener){
        this.listener = listener;
    }

    public interface OnDialogActionListener{
        void onSettingsClick();
        void onCancelClick();
    }
}
