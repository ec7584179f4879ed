package com.dortefen.bangjob.job.mainmsg.talklistpage;

import android.content.Context;
import android.os.Bundle;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.roll.RollRxDialog;

/**
 * 开启消息通知的提示：查看隐私政策、同意开启或拒绝
 */
public class PushTipsDialog extends RollRxDialog {

    public interface UserProtocolClickListener {
        void onPrivacyClick();

        void onAccept();

        void onDeny();
    }

    private final UserProtocolClickListener mListener;

    public PushTipsDialog(Context context, int themeId, UserProtocolClickListener listener) {
        super(context, themeId);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_talk_push_tips_dialog);
        setCancelable(false);
        findViewById(R.id.im_push_tips_privacy).setOnClickListener(v -> {
            if (mListener != null) mListener.onPrivacyClick();
        });
        findViewById(R.id.im_push_tips_accept).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onAccept();
        });
        findViewById(R.id.im_push_tips_deny).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onDeny();
        });
    }
}
