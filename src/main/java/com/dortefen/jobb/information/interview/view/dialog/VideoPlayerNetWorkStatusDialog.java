/*
 * Shows a full-screen two-button prompt and closes itself once the network is connected and
 * reports WIFI. onCreate starts a check every 3 seconds that re-posts itself until that holds.
 * Choosing ok sets a static flag, after which getDialog returns null and isShowDialog returns
 * false.
 */
package com.dortefen.jobb.information.interview.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.dortefen.jobb.information.R;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

public class VideoPlayerNetWorkStatusDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;
    private View.OnClickListener listener;
    /**
     * Static and only ever set to true, so after one ok it holds for the life of the process.
     */
    private static boolean isShow = false;

    public VideoPlayerNetWorkStatusDialog(Context context, int theme, View.OnClickListener listener) {
        super(context, theme);

        mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.zpb_information_video_player_network_status_dialog);

        findViewById(R.id.exit).setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);

        getWindow().getDecorView().postDelayed(() -> checkNetWorkStatus(),3000);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.exit) {
            // Exit passes null and ok passes the view, which lets the listener tell the two apart.
            listener.onClick(null);
        } else if (v.getId() == R.id.ok) {
            isShow = true;
            listener.onClick(v);
        }
        dismiss();
    }

    private void checkNetWorkStatus(){
        String networkType= NetworkDetection.getNetworkType(ServiceProvider.getApplication());
        boolean isConnect =NetworkDetection.getIsNetworkConnected(ServiceProvider.getApplication());
        // Both connected and a "WIFI" type are needed; a WIFI type alone does not close it.
        if (isConnect && "WIFI".equals(networkType)) {
            dismiss();
        }else {
            // Re-posts the same check every 3000 ms until the condition holds.
            getWindow().getDecorView().postDelayed(() -> checkNetWorkStatus(),3000);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public static VideoPlayerNetWorkStatusDialog getDialog(final Context context, View.OnClickListener listener) {

        if (isShow) {
            return null;
        } else {

            VideoPlayerNetWorkStatusDialog dialog = new VideoPlayerNetWorkStatusDialog(context, R.style.zpb_information_video_dialog_goku, listener);
            // Outside taps do not close the prompt, leaving the buttons or the network check to do
            // it.
            dialog.setCanceledOnTouchOutside(false);

            return dialog;


        }
    }


    public static boolean isShowDialog(String netType, boolean b) {
        // True only when b is true, the type is not WIFI and ok has not been chosen; e.g. ("4G",
        // true) gives true before ok and false after.
        return b && !"WIFI".equals(netType) && !isShow;
    }
}
