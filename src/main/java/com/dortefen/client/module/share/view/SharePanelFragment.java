package com.dortefen.client.module.share.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dortefen.client.framework.protoconfig.module.share.callback.OnPrefromClickListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnShareListener;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareOption;
import com.dortefen.client.module.boss.community.view.dialog.ShareDialog;

import java.util.List;

/**
 * 分享面板：在调用方的 FragmentManager 中弹出底部分享弹窗，点击平台后分享
 */
public class SharePanelFragment extends DialogFragment {
    public static final String TAG = "share_panel";

    private ShareInfo shareInfo;
    private List<ShareOption> options;
    private OnShareListener shareListener;
    private OnPrefromClickListener prefromClickListener;

    public static void show(FragmentManager fragmentManager, ShareInfo shareInfo, List<ShareOption> options,
                            OnShareListener listener, OnPrefromClickListener prefromClickListener) {
        SharePanelFragment panel = new SharePanelFragment();
        panel.shareInfo = shareInfo;
        panel.options = options;
        panel.shareListener = listener;
        panel.prefromClickListener = prefromClickListener;
        panel.show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (shareInfo == null) {
            // 重建后没有分享内容：不再弹出
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return new ShareDialog.Creator(requireActivity())
                .setOptions(options)
                .setShareInfo(shareInfo)
                .setOnShareListener(shareListener)
                .setOnClickPrefromListener(prefromClickListener)
                .create();
    }
}
