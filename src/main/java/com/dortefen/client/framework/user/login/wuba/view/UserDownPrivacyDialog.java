package com.dortefen.client.framework.user.login.wuba.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPrivacyVo;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.MMKVHelper;

/**
 * 隐私协议更新后的提示弹框，确认后记下新的版本号
 */
public class UserDownPrivacyDialog extends Dialog {
    private final JobPrivacyVo mPrivacyVo;

    public UserDownPrivacyDialog(Context context, JobPrivacyVo privacyVo) {
        super(context);
        mPrivacyVo = privacyVo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17);
        title.setText(TextUtils.isEmpty(mPrivacyVo.title) ? "隐私政策更新" : mPrivacyVo.title);
        root.addView(title);

        ScrollView scrollView = new ScrollView(getContext());
        TextView content = new TextView(getContext());
        content.setPadding(0, pad, 0, pad);
        content.setText(Html.fromHtml(mPrivacyVo.content == null ? "" : mPrivacyVo.content));
        content.setMovementMethod(LinkMovementMethod.getInstance());
        scrollView.addView(content);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        Button confirm = new Button(getContext());
        confirm.setText(TextUtils.isEmpty(mPrivacyVo.btnText) ? "我知道了" : mPrivacyVo.btnText);
        confirm.setOnClickListener(v -> {
            MMKVHelper.getKV(AgreePrivacyHelper.JOB_PRIVACY_KEY).encode(AgreePrivacyHelper.JOB_PRIVACY_INFO_CODE, mPrivacyVo.code);
            dismiss();
        });
        root.addView(confirm);
        setContentView(root);
    }
}
