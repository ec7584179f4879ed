/*
 * Shows a full-screen notice when a video would play without Wi-Fi, letting the user exit or
 * continue. A static isShow flag is set once the user chooses to continue; from then on getDialog
 * returns null and isShowDialog returns false for the rest of the process. After onCreate the
 * dialog polls the network every three seconds and dismisses itself once a Wi-Fi connection is
 * detected. Both buttons report to one listener, which tells them apart by the argument: null for
 * exit, the button view for continue.
 */
package com.dortefen.client.module.video.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.module.video.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class VideoPlayerNetWorkStatusDialog extends RxDialog implements View.OnClickListener{

    private View.OnClickListener listener;
    /**
     * Static, so it is shared by every instance. No code here resets it.
     */
    private static boolean isShow=false;

    public VideoPlayerNetWorkStatusDialog(Context context, int themeResId,View.OnClickListener listener) {
        super(context, themeResId);
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.video_player_network_status_dialog);
        findViewById(R.id.exit).setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
        // Polling starts three seconds after creation. checkNetWorkStatus keeps rescheduling
        // itself until Wi-Fi is found.
        getWindow().getDecorView().postDelayed(()->{
            checkNetWorkStatus();
        },3000);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if(v.getId()==R.id.exit){
            // Null tells the listener the user chose exit. The continue branch passes the view
            // instead.
            listener.onClick(null);
            ZCMTrace.trace(pageInfo(),"bjob_ai_interview_play_detail_network_tip_exit");
        }else if(v.getId()==R.id.ok) {
            isShow = true;
            listener.onClick(v);
            ZCMTrace.trace(pageInfo(),"bjob_ai_interview_play_detail_network_tip_play");
        }
        // Both buttons close the dialog after notifying the listener.
        dismiss();
    }

    /**
     * 检测网络状态
     */
    private void checkNetWorkStatus() {
        String nettype = NetworkDetection.getNetworkType(Docker.getGlobalContext());
        // Polling ends only when the network is connected and its type string equals WIFI. A
        // mobile or disconnected state schedules another check in three seconds.
        if(NetworkDetection.getIsNetworkConnected(Docker.getGlobalContext()) && "WIFI".equals(nettype))
        {
            dismiss();
        }else {
            getWindow().getDecorView().postDelayed(()->{
                checkNetWorkStatus();
            },3000);
        }
    }

    @Override
    public void show() {
        super.show();
        ZCMTrace.trace(pageInfo(),"bjob_ai_interview_play_detail_network_tip");
    }

    public static VideoPlayerNetWorkStatusDialog getDialog(Context context,View.OnClickListener listener){
        // Returns null once the user has chosen to continue, so callers must null-check before
        // showing.
        if(isShow)return null;
        VideoPlayerNetWorkStatusDialog dialog = new VideoPlayerNetWorkStatusDialog(context, R.style.video_dialog_goku,listener);

        // Outside taps are ignored. The dialog closes through its buttons or the Wi-Fi check.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    public static boolean isShowDialog(String nettype,boolean autoNextPlaying){
        // True only when auto-play of the next video is on, the given type is not WIFI, and
        // continue has not yet been chosen.
        return autoNextPlaying && !"WIFI".equals(nettype) && !isShow;
    }
}
