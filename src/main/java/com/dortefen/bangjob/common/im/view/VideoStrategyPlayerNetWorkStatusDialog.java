/*
 * Shows a full-screen dialog when video would play off Wi-Fi, and closes it by itself once Wi-Fi
 * returns. Callers use isShowDialog to decide whether to show it and getDialog to build it; both
 * are gated by the shared static isShow flag. After onCreate, a check posted on the decor view
 * runs every 3000 ms and re-posts itself until the device is connected and the type is "WIFI".
 * Either button reports to the caller's listener and then dismisses the dialog.
 */
package com.dortefen.bangjob.common.im.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.wmda.autobury.WmdaAgent;

public class VideoStrategyPlayerNetWorkStatusDialog extends RxDialog implements View.OnClickListener {

    /**
     * Shared by every instance in the process; only the ok button sets it to true, and nothing in
     * this class sets it back to false.
     */
    private static boolean isShow = false;
    private View.OnClickListener listener;

    public VideoStrategyPlayerNetWorkStatusDialog(Context context, int theme, View.OnClickListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示
        setContentView(R.layout.video_player_network_status_dialog);
        findViewById(R.id.exit).setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
        // Starts the polling chain; each run of checkNetWorkStatus either dismisses the dialog or
        // schedules the next check.
        getWindow().getDecorView().postDelayed(() -> checkNetWorkStatus(), 3000);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.exit) {
            // Exit passes null and ok passes the clicked view, so one listener can tell the two
            // choices apart.
            listener.onClick(null);
        } else if (v.getId() == R.id.ok) {
            isShow = true;
            listener.onClick(v);
        }
        dismiss();
    }

    private void checkNetWorkStatus() {
        String netWorkType = NetworkDetection.getNetworkType(Docker.getGlobalContext());
        if (NetworkDetection.getIsNetworkConnected(Docker.getGlobalContext()) && "WIFI".equals(netWorkType)) {
            dismiss();
        } else {
            getWindow().getDecorView().postDelayed(() -> checkNetWorkStatus(), 3000);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public static VideoStrategyPlayerNetWorkStatusDialog getDialog(Context context, View.OnClickListener listener) {
        if (isShow) {
            return null;
        }
        VideoStrategyPlayerNetWorkStatusDialog videoPlayerNetWorkStatusDialog = new VideoStrategyPlayerNetWorkStatusDialog(context, R.style.video_dialog_goku, listener);
        videoPlayerNetWorkStatusDialog.setCanceledOnTouchOutside(false);
        return videoPlayerNetWorkStatusDialog;
    }

    public static boolean isShowDialog(String netWorkType, boolean isVideo) {
        // Example: isVideo true with type "4G" and isShow false gives true; the same call with
        // "WIFI", or after ok was pressed, gives false.
        return isVideo && !"WIFI".equals(netWorkType) && !isShow;
    }
}
