/*
 * Shows a dialog where the user enters a WX id and sends it to the server. The static show()
 * methods check the alert data before building the dialog. onCreate then fills the title and hint
 * list from that data and wires the buttons and the text watcher. The confirm button runs a
 * JobAddWXTask, and the reply code decides the outcome: on success the dialog closes and notifies
 * the caller, on an input error it stays open with an error hint, and anything else shows a
 * generic error. The input field's border and clear icon are shared state that the watcher, the
 * clear button and the reply handler all switch between normal and error looks.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.adapter.JobAddWXViewHolder;
import com.dortefen.bangjob.job.model.vo.JobAddWXVo;
import com.dortefen.bangjob.job.model.vo.JobExchangeWXVo;
import com.dortefen.bangjob.job.task.JobAddWXTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;

/**
 * 修改微信号 弹框
 */
public class JobAddWXDialog extends RxDialog {

    public static final String TAG = "JobAddWXDialog";
    private Context mContext;
    /**
     * Supplies the title and the hint list. Both must be present: show() checks them, and
     * initData() checks them again.
     */
    private JobExchangeWXVo.JobExchangeAlertVo jobExchangeAlertVo;
    private View containerView;
    private LinearLayout editContainer, hintContainer;
    private IMTextView titleTv, errorHintTv, cancelTv, confirmTv;
    private EditText editTv;
    private IMImageView editClearImg;
    private JobAddWXViewHolder jobAddWXViewHolder;
    /**
     * Created lazily on the first confirm and reused by later confirms, with its id overwritten
     * each time.
     */
    private JobAddWXTask jobAddWXTask;
    private SetWxSuccessListener setWxSuccessListener;
    /**
     * Kept in a field so that dismiss() can remove the same instance it added.
     */
    private TextWatcher textWatcher;

    public JobAddWXDialog(Context context, int themeResId, JobExchangeWXVo.JobExchangeAlertVo jobExchangeAlertVo
            , SetWxSuccessListener setWxSuccessListener) {
        super(context, themeResId);
        this.mContext = context;
        this.jobExchangeAlertVo = jobExchangeAlertVo;
        this.setWxSuccessListener = setWxSuccessListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData and initListener because both use the views it looks
        // up. initData may dismiss the dialog, but the show trace below still runs afterwards.
        setContentView(R.layout.dialog_guide_add_wx_layout);
        getWindow().setBackgroundDrawableResource(R.color.color_cc000000);
        initView();
        initData();
        initListener();
        ZCMTrace.trace(pageInfo(), "zcm_modify_wx_alert_show");
    }

    private void initView() {
        containerView = findViewById(R.id.job_add_wx_container);
        editContainer = (LinearLayout) findViewById(R.id.job_add_wx_edit_container);
        titleTv = (IMTextView) findViewById(R.id.job_add_wx_title_tv);
        editTv = (EditText) findViewById(R.id.job_add_wx_edit);
        editClearImg = (IMImageView) findViewById(R.id.job_add_wx_edit_clear);
        errorHintTv = (IMTextView) findViewById(R.id.job_add_wx_error_hint_tv);
        hintContainer = (LinearLayout) findViewById(R.id.job_add_wx_hint_container);
        cancelTv = (IMTextView) findViewById(R.id.job_add_wx_cancel_tv);
        confirmTv = (IMTextView) findViewById(R.id.job_add_wx_confirm_tv);
        jobAddWXViewHolder = new JobAddWXViewHolder(hintContainer, mContext);
    }

    private void initListener() {
        cancelTv.setOnClickListener(v -> {
            ZCMTrace.trace(pageInfo(), "zcm_modify_wx_alert_cancel_click");
            dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            ZCMTrace.trace(pageInfo(), "zcm_modify_wx_alert_define_click");
            commitWXTask();
        });
        containerView.setOnClickListener(v -> {
            // 不消失
        });
        // Returns the field to its normal state: empties the text, hides the clear icon and the
        // error hint, and restores the normal border that a code-1 reply replaces.
        editClearImg.setOnClickListener(v -> {
            editTv.setText("");
            editClearImg.setVisibility(View.INVISIBLE);
            errorHintTv.setVisibility(View.INVISIBLE);
            editContainer.setBackgroundResource(R.drawable.gj_gold_booth_mana_passed_bg);
        });
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restores the normal border, which removes the error border left by a
                // code-1 reply; the error hint text stays visible until the clear button is used.
                editContainer.setBackgroundResource(R.drawable.gj_gold_booth_mana_passed_bg);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears once there is text. It is hidden only by the clear
                // button, not by deleting the text by hand.
                if (s.length() > 0) {
                    editClearImg.setVisibility(View.VISIBLE);
                }
            }
        };
        editTv.addTextChangedListener(textWatcher);
    }

    @Override
    public void dismiss() {
        // editTv is still null if dismiss runs before onCreate has looked up the views.
        if (editTv != null) {
            editTv.removeTextChangedListener(textWatcher);
        }
        super.dismiss();
    }

    private void initData() {
        // Repeats the guard in show() for dialogs built through the public constructor.
        // contentList must be non-null, since isEmpty is called on it.
        if (mContext == null || jobExchangeAlertVo == null
                || TextUtils.isEmpty(jobExchangeAlertVo.title)
                || jobExchangeAlertVo.contentList.isEmpty()) {
            dismiss();
            return;
        }
        if (!TextUtils.isEmpty(jobExchangeAlertVo.title)) {
            titleTv.setText(jobExchangeAlertVo.title);
        }
        if (!jobExchangeAlertVo.contentList.isEmpty()) {
            jobAddWXViewHolder.setContentList(jobExchangeAlertVo.contentList);
        }
    }

    private void commitWXTask() {
        // Only an empty string is rejected; whitespace such as " " passes and is sent unchanged.
        if (editTv == null || TextUtils.isEmpty(editTv.getText().toString())) {
            IMCustomToast.showAlert(mContext, "请输入您的微信号");
            return;
        }
        if (jobAddWXTask == null) {
            jobAddWXTask = new JobAddWXTask();
        }
        jobAddWXTask.setWxId(editTv.getText().toString());
        // The request is submitted as an observable, and its subscription is registered with the
        // dialog through addSubscription.
        addSubscription(submitForObservable(jobAddWXTask).subscribe(new SimpleSubscriber<JobAddWXVo>() {
            @Override
            public void onNext(JobAddWXVo jobGoldBoothVo) {
                super.onNext(jobGoldBoothVo);
                if (jobGoldBoothVo == null) {
                    showErrorMsg();
                    return;
                }
                // Code 0 means saved: notify the listener if one was given, otherwise post the bus
                // event, then close. Code 1 means the input was rejected: keep the dialog open,
                // show the server's errorTips if present and switch to the error border. A null
                // reply or any other code goes to showErrorMsg.
                if (jobGoldBoothVo.code == 0) {
                    // 发布 保存成功 信息广播
                    if (setWxSuccessListener != null) {
                        setWxSuccessListener.onSuccess();
                    } else {
                        RxBus.getInstance().postEmptyEvent("im_zcm_exchange_wx_next_message");
                    }
                    dismiss();
                } else if (1 == jobGoldBoothVo.code) {
                    if (!TextUtils.isEmpty(jobGoldBoothVo.errorTips)) {
                        errorHintTv.setVisibility(View.VISIBLE);
                        errorHintTv.setText(jobGoldBoothVo.errorTips);
                    }
                    editContainer.setBackgroundResource(R.drawable.ff7047_radius_2_bg);
                } else {
                    showErrorMsg();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorMsg();
            }
        }));
    }

    public static void show(Context context, JobExchangeWXVo.JobExchangeAlertVo jobExchangeAlertVo) {
        // Passes no listener, so a successful save is announced only through the RxBus event.
        show(context, jobExchangeAlertVo, null);
    }

    public static void show(Context context, JobExchangeWXVo.JobExchangeAlertVo jobExchangeAlertVo, SetWxSuccessListener setWxSuccessListener) {
        // Returns without creating anything when the context or data is missing, the title is
        // empty or the list is empty. Otherwise the dialog can be closed by the back key or by a
        // touch outside it.
        if (context == null || jobExchangeAlertVo == null
                || TextUtils.isEmpty(jobExchangeAlertVo.title)
                || jobExchangeAlertVo.contentList.isEmpty()) {
            return;
        }
        JobAddWXDialog jobAddWXDialog = new JobAddWXDialog(context, R.style.dialog_goku, jobExchangeAlertVo, setWxSuccessListener);
        jobAddWXDialog.setCancelable(true);
        jobAddWXDialog.setCanceledOnTouchOutside(true);
        jobAddWXDialog.show();

    }

    public interface SetWxSuccessListener {
        void onSuccess();
    }
}
