/*
 * Scan-only activity for the operations module: it sends a page trace when created, hands each
 * scanned value to ScanDataHandleTask and closes itself once that task emits or fails. The static
 * launch overloads fill in the default title, tip and flash setting. When the caller is a
 * FragmentActivity, they ask for the camera permission before starting the page through the
 * inherited launcher.
 */
package com.dortefen.bangjob.common.operations;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.capture.BarcodeViewConfig;
import com.dortefen.capture.activity.BaseScanOnlyActivity;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.framework.zlog.page.PageInfo;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ZcmScanOnlyActivity extends BaseScanOnlyActivity {

    public static final String TAG = ZcmScanOnlyActivity.class.getSimpleName();
    /**
     * Holds the handling task's subscription so onDestroy can dispose it; each new scan overwrites
     * it.
     */
    private Disposable subscribe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZCMTrace.trace(PageInfo.get(this), "imsetting_qrcodeviewcontroller_show");
    }

    @Override
    public void onSubmitSerialNum(String serialNum) {
        Logger.d(TAG, String.format("scan value:%s", serialNum));
        // Both the value callback and the error callback call closePage, so either outcome of the
        // task finishes the page.
        subscribe = new ScanDataHandleTask().handle(serialNum, ZcmScanOnlyActivity.this)
                .subscribe(val -> closePage(), err -> closePage());
    }

    private void closePage() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps the task from calling finish on an activity that is already destroyed,
        // and nulling the field keeps it from being disposed twice.
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    /**
     * The overloads chain down: this one adds the default title, the next the default tip, the
     * next flashShow true, and the five-argument form does the work.
     */
    public static void launch(final Context context) {
        launch(context, context.getResources().getString(R.string.capture_title_default), null);
    }

    public static void launch(final Context context, BarcodeViewConfig barcodeViewConfig) {
        launch(context, context.getResources().getString(R.string.capture_title_default), barcodeViewConfig);
    }

    public static void launch(final Context context, String title, BarcodeViewConfig barcodeViewConfig) {
        launch(context, title, context.getResources().getString(R.string.capture_tip_default), barcodeViewConfig);
    }

    public static void launch(final Context context, String title, String tip, BarcodeViewConfig barcodeViewConfig) {
        launch(context, title, tip, true, barcodeViewConfig);
    }

    public static void launch(final Context context, final String title, final String tip, final boolean flashShow, final BarcodeViewConfig barcodeViewConfig) {
        // ZCMPermissions needs a FragmentActivity, so any other context, including null, skips the
        // permission request and launches directly.
        if (context != null && context instanceof FragmentActivity) {
            ZCMPermissions.with((FragmentActivity) context).permission(Manifest.permission.CAMERA)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission() {
                            launch(context, ZcmScanOnlyActivity.class, title, tip, flashShow, barcodeViewConfig);
                        }

                        @Override
                        public void noPermission(List<PermissionState> deniedList) {
                            // The dialog callback gets a null view on the path that opens the
                            // system permission settings. Any non-null view instead shows a toast
                            // naming the denied permissions.
                            PermissionAllowDialog.show(context, view -> {
                                if (view == null) {
                                    ZCMPermissions.gotoPermissionSettings(context);
                                } else {
                                    IMCustomToast.showAlert(context, ZCMPermissionTextUtils.getPermissionStr(deniedList));
                                }
                            }, ZCMPermissionTextUtils.getPermissionStr(deniedList));

                        }
                    });
        } else {
            launch(context, ZcmScanOnlyActivity.class, title, tip, flashShow, barcodeViewConfig);
        }

    }

}
