package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.PromoteAlert;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 推广提示弹窗：只有左按钮时它跳转 rightBtnUrl；有右按钮时左按钮关闭、右按钮跳转
 */
public class PromoteInterDialog extends RxDialog implements View.OnClickListener {

    private final Activity activity;
    private final PromoteAlert promoteAlert;

    public PromoteInterDialog(Activity context, int themeResId, PromoteAlert promoteAlert) {
        super(context, themeResId);
        this.activity = context;
        this.promoteAlert = promoteAlert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_buy_resume_alert);
        IMTextView titleTv = (IMTextView) findViewById(R.id.job_guide_title);
        findViewById(R.id.job_guide_content).setVisibility(View.GONE);
        Button btnOne = (Button) findViewById(R.id.btn_one);
        Button btnLeft = (Button) findViewById(R.id.btn_left);
        Button btnRight = (Button) findViewById(R.id.btn_right);
        findViewById(R.id.job_guide_close).setOnClickListener(this);
        if (TextUtils.isEmpty(promoteAlert.title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(Html.fromHtml(promoteAlert.title));
        }
        if (TextUtils.isEmpty(promoteAlert.rightBtn)) {
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            btnOne.setText(promoteAlert.leftBtn);
            btnOne.setOnClickListener(this);
        } else {
            btnOne.setVisibility(View.GONE);
            btnLeft.setText(promoteAlert.leftBtn);
            btnRight.setText(promoteAlert.rightBtn);
            btnLeft.setOnClickListener(this);
            btnRight.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        int id = view.getId();
        if ((id == R.id.btn_one || id == R.id.btn_right) && !TextUtils.isEmpty(promoteAlert.rightBtnUrl)) {
            ZPRouter.jump(activity, promoteAlert.rightBtnUrl);
        }
        dismiss();
    }

    public static void show(Activity activity, PromoteAlert promoteAlert) {
        if (activity == null || promoteAlert == null) {
            return;
        }
        PromoteInterDialog dialog = new PromoteInterDialog(activity, R.style.dialog_goku, promoteAlert);
        dialog.setCancelable(false);
        dialog.show();
    }
}
