/*
 * Shows an alert with an optional title, content text and up to two buttons, all taken from a
 * JobGuideWXAlertVo. The static show() checks the context and data before building the dialog, and
 * initData hides each view whose text is empty. Each button first calls the caller's
 * SetBtnListener, then opens its own URL through the router if one is set, and then records a
 * trace. A first press of the back key is consumed by onKeyDown.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobGuideWXAlertVo;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;

/**
 * 关注微信 弹框
 */
public class JobAttWXDialog extends RxDialog {

    public static final String TAG = "JobAttWXDialog";
    private Context mContext;
    private JobGuideWXAlertVo jobGuideWXAlertVo;
    private SetBtnListener setBtnListener;

    private View containerView;
    private IMTextView leftTv, rightTv, titleTv, conTentTv;

    public JobAttWXDialog(Context context, int themeResId, JobGuideWXAlertVo jobGuideWXAlertVo, SetBtnListener
            setBtnListener) {
        super(context, themeResId);
        this.mContext = context;
        this.jobGuideWXAlertVo = jobGuideWXAlertVo;
        this.setBtnListener = setBtnListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_att_wx_layout);
        getWindow().setBackgroundDrawableResource(R.color.color_cc000000);
        initView();
        initData();
        initListener();
        ZCMTrace.trace(pageInfo(), "zcm_attention_wx_alert_show");
    }

    private void initView() {
        containerView = findViewById(R.id.job_att_wx_container);
        titleTv = (IMTextView) findViewById(R.id.job_att_wx_title_tv);
        conTentTv = (IMTextView) findViewById(R.id.job_att_wx_content_tv);
        leftTv = (IMTextView) findViewById(R.id.job_add_wx_left_tv);
        rightTv = (IMTextView) findViewById(R.id.job_add_wx_right_tv);
    }

    private void initListener() {
        // Order: callback, then a jump to leftUrl when it is non-empty, then the trace, then
        // dismiss. The handler relies on jobGuideWXAlertVo being non-null, which show() ensures.
        leftTv.setOnClickListener(v -> {
            if (setBtnListener != null) {
                setBtnListener.onLeftBtnListener();
            }
            if (mContext != null && !TextUtils.isEmpty(jobGuideWXAlertVo.leftUrl)) {
                ZPRouter.jump(mContext, jobGuideWXAlertVo.leftUrl);
            }
            ZCMTrace.trace(pageInfo(), "zcm_attention_wx_alert_left_click");
            dismiss();
        });
        // Works like the left button but uses rightUrl and does not dismiss, so the dialog stays
        // open unless the callback or the jump closes it.
        rightTv.setOnClickListener(v -> {
            if (setBtnListener != null) {
                setBtnListener.onRightBtnListener();
            }
            if (mContext != null && !TextUtils.isEmpty(jobGuideWXAlertVo.rightUrl)) {
                ZPRouter.jump(mContext, jobGuideWXAlertVo.rightUrl);
            }
            ZCMTrace.trace(pageInfo(), "zcm_attention_wx_alert_right_click");
        });
        containerView.setOnClickListener(v -> {
        });
        // Returning false consumes no key, so every key goes on to the dialog's own handling,
        // including onKeyDown below.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }

    /**
     * Each of the four texts controls its own view. Non-empty text is set and shown; empty or null
     * text hides the view with GONE so the layout closes the gap. For example, an empty
     * leftBtnText leaves only the right button.
     */
    private void initData() {
        if (mContext == null || jobGuideWXAlertVo == null) {
            dismiss();
            return;
        }
        if (!TextUtils.isEmpty(jobGuideWXAlertVo.alertTitle)) {
            titleTv.setText(jobGuideWXAlertVo.alertTitle);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(jobGuideWXAlertVo.alertContent)) {
            conTentTv.setText(jobGuideWXAlertVo.alertContent);
            conTentTv.setVisibility(View.VISIBLE);
        } else {
            conTentTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(jobGuideWXAlertVo.leftBtnText)) {
            leftTv.setText(jobGuideWXAlertVo.leftBtnText);
            leftTv.setVisibility(View.VISIBLE);
        } else {
            leftTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(jobGuideWXAlertVo.rightBtnText)) {
            rightTv.setText(jobGuideWXAlertVo.rightBtnText);
            rightTv.setVisibility(View.VISIBLE);
        } else {
            rightTv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for a first, non-repeated back press, consuming it here instead of
        // passing it to the Dialog's default handling; other keys and held-key repeats return
        // false.
        return (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
    }

    public static void show(Context context, JobGuideWXAlertVo jobGuideWXAlertVo, SetBtnListener setBtnListener) {
        if (context == null || jobGuideWXAlertVo == null) {
            return;
        }
        JobAttWXDialog jobAttWXDialog = new JobAttWXDialog(context, R.style.dialog_goku, jobGuideWXAlertVo, setBtnListener);
        jobAttWXDialog.setCancelable(true);
        jobAttWXDialog.setCanceledOnTouchOutside(true);
        jobAttWXDialog.show();

    }

    public interface SetBtnListener {
        void onLeftBtnListener();

        void onRightBtnListener();
    }
}
