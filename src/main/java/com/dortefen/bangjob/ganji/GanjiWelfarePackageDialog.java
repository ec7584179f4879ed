package com.dortefen.bangjob.ganji;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.zlog.page.PageInfo;

/**
 * 赶集免费简历福利包弹窗：列出简历，按钮按action跳转后关闭
 */
public class GanjiWelfarePackageDialog extends RxDialog {

    private final RxActivity mActivity;
    private final GanjiWelfarePkgResp mResp;

    public GanjiWelfarePackageDialog(RxActivity activity, GanjiWelfarePkgResp resp) {
        super(activity, R.style.popwin_dialog_style);
        this.mActivity = activity;
        this.mResp = resp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_ganji_welfare_package_dialog);
        ((TextView) findViewById(R.id.ganji_welfare_title)).setText(mResp.title);
        ((TextView) findViewById(R.id.ganji_welfare_subtitle)).setText(mResp.subTitle);
        LinearLayout list = findViewById(R.id.ganji_welfare_resume_list);
        String fontKey = mResp.fontData == null ? null : mResp.fontData.fontKey;
        for (GanjiWelfarePkgResp.ResumeItem item : mResp.resumeList) {
            if (item == null) {
                continue;
            }
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.common_ganji_welfare_resume_item, list, false);
            TextView name = itemView.findViewById(R.id.ganji_welfare_resume_name);
            if (TextUtils.isEmpty(fontKey)) {
                name.setText(item.name);
            } else {
                Docker.getGlobalVisitor().getFontManager().setCustomFontText(fontKey, name, item.name);
            }
            ((TextView) itemView.findViewById(R.id.ganji_welfare_resume_desc)).setText(item.desc);
            list.addView(itemView);
        }
        TextView button = findViewById(R.id.ganji_welfare_button);
        if (!TextUtils.isEmpty(mResp.buttonText)) {
            button.setText(mResp.buttonText);
        }
        button.setOnClickListener(v -> {
            ZCMTrace.trace(PageInfo.get(mActivity), "zcm_free_resume_alert_click");
            if (!TextUtils.isEmpty(mResp.action)) {
                ZPRouter.jump(mActivity, mResp.action);
            }
            dismiss();
        });
        findViewById(R.id.ganji_welfare_close).setOnClickListener(v -> dismiss());
    }
}
