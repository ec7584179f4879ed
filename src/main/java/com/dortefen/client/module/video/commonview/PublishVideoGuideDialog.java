package com.dortefen.client.module.video.commonview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dortefen.client.framework.protoconfig.module.video.callback.VideoGuideClickListener;
import com.dortefen.client.module.video.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 发布公司视频的底部选项：本地视频或拍摄视频；点选项通知监听后关闭，点空白处为取消，返回键直接关闭
 */
public class PublishVideoGuideDialog extends Dialog implements View.OnClickListener {

    private VideoGuideClickListener mListener;

    public PublishVideoGuideDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_publish_guide_actionsheet);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        findViewById(R.id.root_view).setOnClickListener(this);
        findViewById(R.id.content_view).setOnClickListener(this);
        findViewById(R.id.local_view).setOnClickListener(this);
        findViewById(R.id.shoot_view).setOnClickListener(this);
    }

    public PublishVideoGuideDialog setListener(VideoGuideClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int vId = v.getId();
        if (vId == R.id.content_view) {
            return;
        }
        if (mListener != null) {
            if (vId == R.id.local_view) {
                mListener.localClick();
            } else if (vId == R.id.shoot_view) {
                mListener.shootClick();
            } else if (vId == R.id.root_view) {
                mListener.cancelClick();
            }
        }
        dismiss();
    }

    public static void show(Context context, VideoGuideClickListener listener) {
        new PublishVideoGuideDialog(context)
                .setListener(listener)
                .show();
    }
}
