/*
 * Shows a bottom sheet about receiving a resume call for one delivery id, with a main button that
 * depends on state and a close icon. The constructor fetches phone data with AiInterListGetPhone.
 * The response fills the texts and stores a state, and onClick uses that state to choose between
 * agreeing to receive the phone (state 0) and dialing the mobile number (state 1). Agreeing runs
 * AiInterListAgreeGetPhone and then fetches the data again, so the sheet updates to whatever state
 * the server now returns. mDismissSubject tells callers of asDismissObservable how the sheet
 * ended: true on close or on a placed call, false when either request fails.
 */
package com.dortefen.jobb.information.interview.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interview.bean.ReceiveCallPhone;
import com.dortefen.jobb.information.interview.task.AiInterListAgreeGetPhone;
import com.dortefen.jobb.information.interview.task.AiInterListGetPhone;
import com.dortefen.jobb.information.interview.utils.TextViewUtil;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public class AiReceiveResumeCallDialog extends RxBottomSheetDialog implements View.OnClickListener {

    public static final String TAG = AiReceiveResumeCallDialog.class.getSimpleName();
    private ImageView ivClose;
    private ImageView ivCenter;
    private ImageView ivPhoneIcon;
    private TextView tvPhoneNumber;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private ShapeTextView stvBtm;
    private String mDeliverId;

    /**
     * Last non-null response; the call path reads its mobile number.
     */
    ReceiveCallPhone mReceiveCallPhone;
    /**
     * Trace labels map 0 to not_received and 1 to received; it stays 0 until a response arrives,
     * so a tap before that takes the agree path.
     */
    private int mCurrentPhoneState;

    /**
     * Emits one boolean and then completes. It is created with the dialog so callers can subscribe
     * right after create; as a PublishSubject, a subscriber that attaches after the emission only
     * sees completion.
     */
    private PublishSubject<Boolean> mDismissSubject = PublishSubject.create();

    public AiReceiveResumeCallDialog(@NonNull Context context, String deliverId) {
        super(context, R.style.zpb_information_comp_dtl_dialog_editText_bar);
        this.mDeliverId = deliverId;
        initView();
    }

    private void initView() {
        setContentView(R.layout.zpb_information_ai_receive_resume_call_dialog);
        setRadiusBg();
        setCurrentBottomState(this);
        ivClose = findViewById(R.id.iv_close);
        ivCenter = findViewById(R.id.iv_center);
        ivPhoneIcon = findViewById(R.id.iv_phone_icon);
        tvPhoneNumber = findViewById(R.id.tv_phone_number);
        tvTitle = findViewById(R.id.tv_title);
        tvSubTitle = findViewById(R.id.tv_sub_title);
        stvBtm = findViewById(R.id.stv_btm);

        if (stvBtm != null) {
            stvBtm.setOnClickListener(this);
        }
        ivClose.setOnClickListener(this);

        // The fetch starts during construction, before show; its results are applied on the main
        // thread.
        requestDialogData();
    }


    /**
     * Public and re-runnable; each call adds a new subscription and overwrites the shown texts,
     * the stored response and the state.
     */
    public void requestDialogData() {
        AiInterListGetPhone task = new AiInterListGetPhone(mDeliverId);
        addDisposable(task
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<ReceiveCallPhone>>() {
                    @Override
                    public void accept(IBaseResponse<ReceiveCallPhone> resultData) throws Exception {
                        ReceiveCallPhone receiveCallPhone = resultData.getData();
                        // A response with null data leaves the views and state unchanged and logs
                        // no exposure event.
                        if (receiveCallPhone != null) {
                            mReceiveCallPhone = receiveCallPhone;
                            mCurrentPhoneState = receiveCallPhone.state;
                            TextViewUtil.setTextVisible(tvTitle, receiveCallPhone.title);
                            TextViewUtil.setTextVisible(tvSubTitle, receiveCallPhone.subTitle);
                            TextViewUtil.setTextVisible(tvPhoneNumber, receiveCallPhone.mobile);
                            // Sets the button text from btnTitle, while the other three texts go
                            // through setTextVisible.
                            stvBtm.setText(receiveCallPhone.btnTitle);

                            //曝光接通弹窗
                            String popup_status = "";
                            // Maps the state to the exposure label; any other value is logged, and
                            // the trace carries an empty popup_status.
                            if (mCurrentPhoneState == 0) {
                                popup_status = "not_received";
                            } else if (mCurrentPhoneState == 1) {
                                popup_status = "received";
                            } else {
                                Logger.d(TAG, "eceiveCallPhone.state is undefine");
                            }
                            ZpTrace.build(AiReceiveResumeCallDialog.this, "resume_accept_confirm_popup_expo", "zp_b_aiinterview")
                                    .withEx1(TraceMapJsonUtil.createJsonString("popup_status", popup_status))
                                    .trace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorResultHelper.showErrorMsg(throwable);
                        // On a failed fetch, reports false and completes the subject before
                        // dismissing.
                        mDismissSubject.onNext(false);
                        mDismissSubject.onComplete();
                        dismiss();
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.stv_btm) {
            String button_action = "";
            // The branch follows the state from the latest response; button_action records which
            // path ran, and it stays empty for an unknown state.
            if (mCurrentPhoneState == 0) {
                //同意
                button_action = "accept_resume";
                AiInterListAgreeGetPhone agreeTask = new AiInterListAgreeGetPhone(mDeliverId);
                // The success handler only calls requestDialogData, whose own observeOn moves the
                // UI updates to the main thread.
                addDisposable(agreeTask.exec()
                        .subscribe(new Consumer<IBaseResponse<String>>() {
                            @Override
                            public void accept(IBaseResponse<String> stringIBaseResponse) throws Exception {
                                requestDialogData();//同意后，请求弹窗数据刷新弹窗
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed agree request ends the sheet the same way as a failed
                                // fetch: error message, false, then dismiss.
                                ErrorResultHelper.showErrorMsg(throwable);
                                mDismissSubject.onNext(false);
                                mDismissSubject.onComplete();
                                dismiss();
                            }
                        }));

            } else if (mCurrentPhoneState == 1) {
                //触发系统拨打电话
                button_action = "call";
                // If there is no number, a generic error is shown, the sheet stays open and the
                // subject emits nothing.
                if (mReceiveCallPhone == null || TextUtils.isEmpty(mReceiveCallPhone.mobile)) {
                    Logger.d(TAG, "onClick mReceiveCallPhone.mobile is null !!!");
                    ErrorResultHelper.showErrormsg();
                } else {
                    // Reports true and completes before dialing and dismissing.
                    mDismissSubject.onNext(true);
                    mDismissSubject.onComplete();
                    AndroidUtil.call(mReceiveCallPhone.mobile, getContext());
                    dismiss();
                }
            } else {
                // An unknown state shows a generic error and leaves the sheet open.
                Logger.d(TAG, "onClick mCurrentPhoneState is undefine!!!");
                ErrorResultHelper.showErrormsg();
            }

            //点击接听简历/同意接听--弹窗触发拨打电话/同意接听简历按钮点击
            ZpTrace.build(AiReceiveResumeCallDialog.this, "resume_accept_confirm_popup_click", "zp_b_aiinterview")
                    .withEx1(TraceMapJsonUtil.createJsonString("button_action", button_action))
                    .trace();
        } else if (id == R.id.iv_close) {
            // Closing counts as a normal end and reports true.
            mDismissSubject.onNext(true);
            mDismissSubject.onComplete();
            dismiss();
        }
    }


    @Override
    public void show() {
        // Window setup runs after super.show so the attributes exist; outside taps do not dismiss,
        // which keeps every end of the sheet on paths that report to the subject.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setAttributes(layoutParams);
                this.setCanceledOnTouchOutside(false);
            }
        }
    }

    /**
     * hide() lets callers subscribe to the result but not emit into the subject.
     */
    public Observable<Boolean> asDismissObservable() {
        return mDismissSubject.hide();
    }

    /**
     * Factory that builds the dialog, which also starts the fetch; the caller must still call
     * show().
     */
    public static AiReceiveResumeCallDialog create(Context context, String deliverId) {
        return new AiReceiveResumeCallDialog(context, deliverId);
    }
}
