package com.dortefen.client.module.share.view;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.client.framework.protoconfig.module.share.callback.OnShareListener;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.module.share.R;
import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.client.share.core.Platform;
import com.dortefen.client.share.core.ShareDevice;

import java.io.File;

/**
 * 视频发布结果的顶部通知：type 0 发布成功，可分享到微信好友或朋友圈；type 1 发布失败，可重新发布（itemId 94）。
 * 到时自动收起，收起后回调 OnHideListener
 */
public class VideoPublishNotification {

    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_FAIL = 1;
    /** 重新发布 */
    public static final int ITEM_REPUBLISH = 94;

    public interface OnItemClickListener {
        void onClick(int itemId);
    }

    public interface OnHideListener {
        void onHide();
    }

    private final Dialog dialog;
    private final Builder builder;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private VideoPublishNotification(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.share_video_publish_notification);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacksAndMessages(null);
            if (builder.onHideListener != null) {
                builder.onHideListener.onHide();
            }
        });
        bindViews();
    }

    private void bindViews() {
        ImageView cover = dialog.findViewById(R.id.img_cover);
        if (!TextUtils.isEmpty(builder.coverPath)) {
            cover.setImageURI(Uri.fromFile(new File(builder.coverPath)));
        }
        TextView title = dialog.findViewById(R.id.txt_title);
        View shareLayout = dialog.findViewById(R.id.layout_share);
        View republish = dialog.findViewById(R.id.btn_republish);
        boolean success = builder.type == TYPE_SUCCESS;
        title.setText(success ? R.string.share_video_publish_success : R.string.share_video_publish_fail);
        shareLayout.setVisibility(success && builder.shareInfo != null ? View.VISIBLE : View.GONE);
        republish.setVisibility(success ? View.GONE : View.VISIBLE);
        dialog.findViewById(R.id.btn_wechat).setOnClickListener(v -> share(Platform.SharePlatform.WEI_XIN_SESSION));
        dialog.findViewById(R.id.btn_moments).setOnClickListener(v -> share(Platform.SharePlatform.WEI_XIN_TIMELINE));
        republish.setOnClickListener(v -> {
            if (builder.onItemClickListener != null) {
                builder.onItemClickListener.onClick(ITEM_REPUBLISH);
            }
            dialog.dismiss();
        });
    }

    private void share(int platform) {
        ShareDevice device = new ShareDevice();
        final OnShareListener listener = builder.onShareListener;
        if (listener != null) {
            device.setOnHandleResponse(new OnHandleResponse() {
                @Override
                public void onSharing(int p) {
                    listener.onSharing(p);
                }

                @Override
                public void onCompleted(int p) {
                    listener.onCompleted(p);
                }

                @Override
                public void onCanceled(int p) {
                    listener.onCanceled(p);
                }

                @Override
                public void onFailed(int p, String reason) {
                    listener.onFailed(p, reason);
                }
            });
        }
        device.share(builder.context, platform, ShareInfo.getShareInfo(builder.shareInfo));
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
        if (builder.duration > 0) {
            handler.postDelayed(() -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, builder.duration);
        }
    }

    public static class Builder {
        private final Context context;
        private long duration;
        private int type = TYPE_SUCCESS;
        private String coverPath;
        private ShareInfo shareInfo;
        private OnShareListener onShareListener;
        private OnItemClickListener onItemClickListener;
        private OnHideListener onHideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setCoverPath(String coverPath) {
            this.coverPath = coverPath;
            return this;
        }

        public Builder setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public Builder setOnShareListener(OnShareListener onShareListener) {
            this.onShareListener = onShareListener;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public Builder setOnHideListener(OnHideListener onHideListener) {
            this.onHideListener = onHideListener;
            return this;
        }

        public VideoPublishNotification build() {
            return new VideoPublishNotification(this);
        }
    }
}
