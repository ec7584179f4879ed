/*
 * Shows a message popup of up to three text lines from a FalseMessagePopVo and hides each line
 * whose text is empty. The user can close it or tap the bottom line to follow the popup's URL.
 * show() makes the dialog ignore both outside touches and the back key, so the close icon and the
 * bottom line are the only ways out. onCreate finds the views before wiring listeners and filling
 * in text, since both steps use them.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.FalseMessagePopVo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobFalseMessageDialog extends RxDialog implements View.OnClickListener {

    private IMTextView titleTv;
    private IMTextView contentTv;
    private IMTextView bottomTv;
    private IMImageView closeBtn;
    private FalseMessagePopVo falseMessagePopVo;
    private Context mContext;

    public JobFalseMessageDialog(Context context, int themeResId, FalseMessagePopVo vo) {
        super(context, themeResId);
        mContext = context;
        falseMessagePopVo = vo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_job_false_message);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        titleTv = (IMTextView) findViewById(R.id.job_false_message_title_tv);
        contentTv = (IMTextView) findViewById(R.id.job_false_message_content_tv);
        bottomTv = (IMTextView) findViewById(R.id.job_false_message_bottom_tv);
        closeBtn = (IMImageView) findViewById(R.id.job_false_message_close);
    }

    private void initData() {
        // With a null vo the views keep their layout defaults, and the close icon still works
        // because the listeners are set before this runs.
        if (falseMessagePopVo == null) {
            return;
        }

        // All three lines follow the same rule: text that StringUtils.isEmpty reports as non-empty
        // is shown, and otherwise the view is set to GONE so it takes no space.
        if (!StringUtils.isEmpty(falseMessagePopVo.popTitle)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(falseMessagePopVo.popTitle);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(falseMessagePopVo.popContent)) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(falseMessagePopVo.popContent);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(falseMessagePopVo.popBottom)) {
            bottomTv.setVisibility(View.VISIBLE);
            bottomTv.setText(falseMessagePopVo.popBottom);
        } else {
            bottomTv.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        bottomTv.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.job_false_message_bottom_tv:
                skipRouter();
                break;
            case R.id.job_false_message_close:
                dismiss();
                break;
        }
    }

    private void skipRouter() {
        // The click is traced before the null check, so it is recorded even when no jump happens;
        // with a null vo the dialog also stays open.
        ZCMTrace.trace(pageInfo(), "zcm_im_false_message_pop_click");
        if (falseMessagePopVo == null) {
            return;
        }

        // Opens popUrl through the router, tagged with the CHAT source type, then closes this
        // dialog.
        ZPRouter.jump(mContext, falseMessagePopVo.popUrl, RouterSourceType.CHAT);
        dismiss();
    }

    public static void show(Context context, FalseMessagePopVo vo) {
        JobFalseMessageDialog dialog = new JobFalseMessageDialog(context, R.style.dialog_goku, vo);
        dialog.setCanceledOnTouchOutside(false);
        // Together with the outside-touch setting above, this stops the back key from closing the
        // dialog too.
        dialog.setCancelable(false);
        dialog.show();
    }
}
