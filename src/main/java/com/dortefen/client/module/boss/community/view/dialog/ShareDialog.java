package com.dortefen.client.module.boss.community.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnPrefromClickListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnShareListener;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareOption;
import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.client.share.core.ShareDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部分享弹窗：列出分享平台，点击某个平台后交给 ShareDevice 分享并关闭弹窗
 */
public class ShareDialog extends Dialog {

    private final Activity activity;
    private final Creator creator;

    private ShareDialog(Creator creator) {
        super(creator.activity);
        this.activity = creator.activity;
        this.creator = creator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_share_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LinearLayout optionsView = findViewById(R.id.community_share_options);
        for (ShareOption option : creator.options) {
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setText(option.getName());
            if (option.getIconRes() != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(0, option.getIconRes(), 0, 0);
            }
            item.setOnClickListener(v -> share(option.getPlatform()));
            optionsView.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        findViewById(R.id.community_share_cancel).setOnClickListener(v -> dismiss());
    }

    private void share(int platform) {
        if (creator.prefromClickListener != null) {
            creator.prefromClickListener.onPlatformClick(platform);
        }
        if (creator.shareInfo != null) {
            ShareDevice device = new ShareDevice();
            device.setOnHandleResponse(new OnHandleResponse() {
                @Override
                public void onSharing(int p) {
                    if (creator.shareListener != null) creator.shareListener.onSharing(p);
                }

                @Override
                public void onCompleted(int p) {
                    if (creator.shareListener != null) creator.shareListener.onCompleted(p);
                }

                @Override
                public void onCanceled(int p) {
                    if (creator.shareListener != null) creator.shareListener.onCanceled(p);
                }

                @Override
                public void onFailed(int p, String reason) {
                    if (creator.shareListener != null) creator.shareListener.onFailed(p, reason);
                }
            });
            device.share(activity, platform, ShareInfo.getShareInfo(creator.shareInfo));
        }
        dismiss();
    }

    public static class Creator {
        private final Activity activity;
        private List<ShareOption> options = new ArrayList<>();
        private ShareInfo shareInfo;
        private OnShareListener shareListener;
        private OnPrefromClickListener prefromClickListener;

        public Creator(Activity activity) {
            this.activity = activity;
        }

        /**
         * 按平台编号给出分享平台（无名称与图标）
         */
        public Creator setOptions(int... platforms) {
            options = new ArrayList<>();
            for (int platform : platforms) {
                options.add(new ShareOption(platform));
            }
            return this;
        }

        public Creator setOptions(List<ShareOption> options) {
            this.options = options == null ? new ArrayList<>() : options;
            return this;
        }

        public Creator setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public Creator setOnShareListener(OnShareListener listener) {
            this.shareListener = listener;
            return this;
        }

        public Creator setOnClickPrefromListener(OnPrefromClickListener listener) {
            this.prefromClickListener = listener;
            return this;
        }

        public ShareDialog create() {
            return new ShareDialog(this);
        }
    }
}
