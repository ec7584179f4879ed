/*
 * Shows a two-button permission prompt whose message text also identifies the permission. The
 * message constants are matched by exact text: permissionTipsClassify turns a message into a
 * category, and checkPermissionStateSave uses that category to read a saved flag that decides
 * whether to skip the prompt. permissionToastMsg maps a message to a "go to settings" tip. The
 * positive button calls the click listener with a null view, which callers read as "user agreed".
 * Filter and OnSubscribe wrap the same prompt as an rx Observable that completes after the
 * positive button is handled.
 */
package com.dortefen.client.framework.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.roll.RollManager;
import com.dortefen.client.framework.roll.RollRxDialog;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class PermissionAllowDialog extends RollRxDialog {
    private static final String TAG = "PermissionAllowDialog";
    public static final String LOCATION_PERMISSION = "开启定位权限，享受最精准的附近求职者推荐及定位服务~";
    public static final String STORAGE_PERMISSION = "开启存储权限，不仅可以上传公司美照，还能节省流量哦~";
    public static final String STORAGE_PERMISSION_1 = "开启存储权限，才能正常使用相关功能哦~";
    /**
     * These texts are built during static initialisation, so the IProductFlavorConfig service must
     * be resolvable the first time this class is touched.
     */
    public static final String CAMERA_PERMISSION = ServiceProvider.getService(IProductFlavorConfig.class).getAppName() + "需要相机权限，用于拍摄图片或视频";
    public static final String RECORD_AUDIO_PERMISSION = ServiceProvider.getService(IProductFlavorConfig.class).getAppName() + "需要获取您的录音权限才能正常使用此功能哦~";
    public static final String PHONE_PERMISSION = "开启电话权限，为账号安全登录保驾护航~";
    public static final String ALERT_WINDOWS_PERMISSION = "开启悬浮窗权限，方便及时获取任务奖励信息~";

    /**
     * Settings tips returned by permissionToastMsg; they are shown as a toast, not in the dialog.
     */
    public static final String CAMERA_PERMISSION_TIPS = "在设置中开启" + ServiceProvider.getService(IProductFlavorConfig.class).getAppName() + "相机权限才能使用此功能哦~";
    public static final String RECORD_AUDIO_PERMISSION_TIPS = "在设置中开启" + ServiceProvider.getService(IProductFlavorConfig.class).getAppName() + "录音权限才能使用此功能哦~";
    public static final String STORAGE_PERMISSION_TIPS = "在设置中开启" + ServiceProvider.getService(IProductFlavorConfig.class).getAppName() + "存储权限才能使用此功能哦~";
    public static final String LOCATION_PERMISSION_TIPS  = "在设置中开启" + ServiceProvider.getService(IProductFlavorConfig.class).getAppName() + "定位权限才能使用此功能哦~";

    private TextView textView;
    private String msg = null;
    private Button alertPositive;
    private Button alertNegative;

    private View.OnClickListener clickListener;
    private View.OnClickListener dismissListener;
    private String leftText;
    private String rightText;

    /**
     * Only this constructor sets dismissListener. With the other constructors the negative button
     * just closes the dialog.
     */
    public PermissionAllowDialog(Context context, int themeResId, View.OnClickListener clickListener, View.OnClickListener dismissListener, String msg) {
        super(context, themeResId);
        this.clickListener = clickListener;
        this.dismissListener = dismissListener;
        this.msg = msg;
    }

    public PermissionAllowDialog(Context context, int themeResId, View.OnClickListener clickListener, String msg) {
        super(context, themeResId);
        this.clickListener = clickListener;
        this.msg = msg;
    }

    /**
     * Blank leftText or rightText keeps the layout's default button labels (see onCreate).
     */
    public PermissionAllowDialog(Context context, int themeResId, View.OnClickListener clickListener, String msg,String leftText,String rightText) {
        super(context, themeResId);
        this.clickListener = clickListener;
        this.msg = msg;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public PermissionAllowDialog(Context context, int themeResId, View.OnClickListener clickListener,List<String> list) {
        super(context, themeResId);
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.client_framework_dialog_permissions_allow);
        textView = (TextView) findViewById(R.id.im_alert_message_launch);
        alertNegative = (Button) findViewById(R.id.im_alert_negative);
        alertPositive = (Button) findViewById(R.id.im_alert_positive);
        // Custom labels are applied only when non-empty, so passing null or "" leaves the layout
        // text in place.
        if (!TextUtils.isEmpty(leftText)){
            alertNegative.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)){
            alertPositive.setText(rightText);
        }
        alertNegative.setOnClickListener(view -> {
            if (dismissListener != null){
                dismissListener.onClick(view);
            }
            PermissionAllowDialog.this.dismiss();
        });
        alertPositive.setOnClickListener(view -> {
            // A null view is passed on purpose: listeners such as the ones in show(Context,
            // String) and OnSubscribe treat v == null as "positive button pressed" and then open
            // system settings.
            clickListener.onClick(null);
            PermissionAllowDialog.this.dismiss();
        });

        textView.setText(msg);
    }




    /**
     * Returns the category only for an exact text match with a message constant, and "" for null,
     * empty or unknown text. Example: STORAGE_PERMISSION_1 gives "storage", and
     * checkPermissionStateSave turns that into the key "_permissionSave_storage".
     */
    private static String permissionTipsClassify(String msg){
        if (!TextUtils.isEmpty(msg)){
            if (LOCATION_PERMISSION.equals(msg)){
                return "location";
            }
            if (STORAGE_PERMISSION.equals(msg) || STORAGE_PERMISSION_1.equals(msg) ){
                return "storage";
            }
            if (CAMERA_PERMISSION.equals(msg)){
                return "camera";
            }
            if (RECORD_AUDIO_PERMISSION.equals(msg)){
                return "record_audio";
            }
            if (PHONE_PERMISSION.equals(msg)){
                return "phone";
            }
            if (ALERT_WINDOWS_PERMISSION.equals(msg)){
                return "alert_windows";
            }
        }
       return "";
    }

    /**
     * Only location, storage, camera and audio have a tip; phone, overlay and unknown messages
     * give "", which OnSubscribe uses to skip the toast.
     */
    private static String permissionToastMsg(String msg){
        if (!TextUtils.isEmpty(msg)){
            if (LOCATION_PERMISSION.equals(msg)){
                return LOCATION_PERMISSION_TIPS;
            }
            if (STORAGE_PERMISSION.equals(msg) || STORAGE_PERMISSION_1.equals(msg) ){
                return STORAGE_PERMISSION_TIPS;
            }
            if (CAMERA_PERMISSION.equals(msg)){
                return CAMERA_PERMISSION_TIPS;
            }
            if (RECORD_AUDIO_PERMISSION.equals(msg)){
                return RECORD_AUDIO_PERMISSION_TIPS;
            }
        }
        return "";
    }

    /**
     * Queues the prompt through RollManager instead of showing it right away, so it is shown in
     * turn with other queued dialogs.
     */
    public static void enqueueApply(Context context, View.OnClickListener clickListener, String msg){
        // When the flag is saved or the message is not recognised, no dialog is built and the
        // listener runs at once with a fresh non-null View, so the caller goes down its "not the
        // positive button" branch.
        if(checkPermissionStateSave(msg)){
            Logger.e(TAG,"enqueueApplyError|msg="+msg);
            clickListener.onClick(new View(context.getApplicationContext()));
            return;
        }
        PermissionAllowDialog dialog = new PermissionAllowDialog(context, R.style.client_framework_dialog_goku, clickListener, msg);
        // Tapping outside does not close any of these dialogs; the user must press a button.
        dialog.setCanceledOnTouchOutside(false);
        RollManager.enqueueApply(context,dialog.getRollHolder());
    }
    public static void show(Context context, View.OnClickListener clickListener, String msg){
        PermissionAllowDialog dialog = new PermissionAllowDialog(context, R.style.client_framework_dialog_goku, clickListener, msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void show(Context context, View.OnClickListener clickListener, String msg,String leftButton,String rightButton){
        PermissionAllowDialog dialog = new PermissionAllowDialog(context, R.style.client_framework_dialog_goku, clickListener, msg,leftButton,rightButton);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void show(Context context, View.OnClickListener clickListener, View.OnClickListener dismissListener, String msg){
        PermissionAllowDialog dialog = new PermissionAllowDialog(context, R.style.client_framework_dialog_goku, clickListener, dismissListener, msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Convenience form whose only action is to open system permission settings after the positive
     * button; it does nothing when the flag is saved or the message is unknown.
     */
    public static void show(Context context, String msg){
        if(checkPermissionStateSave(msg)){
            Logger.e(TAG,"show2Error|msg="+msg);
            return;
        }
        show(context, v -> {
            //去系统设置界面
            if(v == null){
                ZCMPermissions.gotoPermissionSettings(context);
            }
        } ,msg);
    }

    /**
     * 返回该权限在本地保存的状态；无法识别的权限提示返回 true
     * @param msg
     * @return
     */
    private static boolean checkPermissionStateSave(String msg){
        String classify = permissionTipsClassify(msg);
        // Unknown or empty messages have no category and count as "saved", so callers skip the
        // prompt.
        if(TextUtils.isEmpty(classify)){
            Logger.e(TAG,"classify=null|msg="+msg);
            return true;
        }
        String key = "_permissionSave_"+classify;
        return SpManager.getSP().getBoolean(key,false);
    }

    /**
     * Maps each upstream string, a message constant rather than a permission name, to an
     * Observable that shows the prompt when subscribed.
     */
    public static class Filter implements Func1<String, Observable<Object>> {

        private Context context;
        /**
         * fromReport is only passed on to OnSubscribe.
         */
        private String fromReport;

        public Filter(Context context) {
            this.context = context;
        }

        public Filter(Context context,String fromReport) {
            this.context = context;
            this.fromReport = fromReport;
        }

        @Override
        public Observable<Object> call(String permission) {
            // Empty input emits a single null and skips the dialog, so the chain goes on without
            // prompting.
            if (TextUtils.isEmpty(permission)) {
                return Observable.just(null);
            }
            return Observable.create(new OnSubscribe(context, permission,fromReport));
        }
    }

    /**
     * Each subscription shows a new dialog; the subscriber gets onCompleted only from the listener
     * below, after the positive button.
     */
    public static class OnSubscribe implements Observable.OnSubscribe<Object> {

        private Context context;
        private String msg;
        private String fromReport;

        public OnSubscribe(Context context, String msg,String fromReport) {
            this.msg = msg;
            this.context = context;
            this.fromReport = fromReport;
        }

        @Override
        public void call(Subscriber<? super Object> subscriber) {
            // This show overload sets no dismiss listener, so pressing the negative button only
            // closes the dialog and the subscriber gets no event.
            show(context, v -> {
                //去系统设置界面
                if(v == null){
                    ZCMPermissions.gotoPermissionSettings(context);
                } else {
                    // With no tip for this message, the listener returns before onCompleted.
                    if(TextUtils.isEmpty(permissionToastMsg(msg))){
                        return;
                    }
                    IMCustomToast.showAlert(context, permissionToastMsg(msg));
                }
                // Checked so that no completion is sent to a subscriber that has already
                // unsubscribed.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }, msg);
        }
    }

}
