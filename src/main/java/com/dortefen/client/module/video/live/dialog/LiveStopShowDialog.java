package com.dortefen.client.module.video.live.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.module.video.live.R;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 直播结束后的运营弹窗：点击图片打开活动页
 */
public class LiveStopShowDialog extends RxDialog {
    private final String mJumpUrl;
    private final String mPictureUrl;

    public LiveStopShowDialog(Context context, int themeId, String jumpUrl, String pictureUrl) {
        super(context, themeId);
        mJumpUrl = jumpUrl;
        mPictureUrl = pictureUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_stop_show);
        SimpleDraweeView picture = findViewById(R.id.iv_picture);
        picture.setImageURI(Uri.parse(mPictureUrl));
        picture.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            dismiss();
            CommonWebViewActivity.startActivity(getContext(), mJumpUrl);
        });
        findViewById(R.id.btn_close).setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            dismiss();
        });
    }
}
