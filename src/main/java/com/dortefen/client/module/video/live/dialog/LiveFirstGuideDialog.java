package com.dortefen.client.module.video.live.dialog;

import android.content.Context;
import android.os.Bundle;

import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.module.video.live.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 首次进入直播页的说明弹窗
 */
public class LiveFirstGuideDialog extends RxDialog {

    public LiveFirstGuideDialog(Context context, int themeId) {
        super(context, themeId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_first_guide);
        findViewById(R.id.btn_guide_know).setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            dismiss();
        });
    }
}
