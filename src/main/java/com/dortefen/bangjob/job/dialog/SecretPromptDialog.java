package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxDialog;

/**
 * 首次使用隐私号时的说明；点“我知道了”关闭并交给 listener 继续拨号流程
 */
public class SecretPromptDialog extends RxDialog {
    private final View.OnClickListener listener;

    public SecretPromptDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.dialog_goku);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_secret_prompt);
        findViewById(R.id.i_know_button).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
