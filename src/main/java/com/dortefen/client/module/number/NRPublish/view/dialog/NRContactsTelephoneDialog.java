/*
 * Collects a landline number in a bottom-sheet dialog and submits it, together with the phone
 * number passed in, through a request built from PublishUrlManager's configuration. The
 * constructor inflates the layout, styles the sheet, focuses the input field and wires the close
 * and confirm buttons. Confirm logs a trace event and calls landLineAddTask. On a non-null
 * response that task notifies the TelephoneDialogCallback and closes the dialog; on an error it
 * shows a network error tip. Every dismissal, whatever its cause, hides the soft keyboard first.
 */
package com.dortefen.client.module.number.NRPublish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpTelephoneAddTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.utils.StringUtils;
import com.dortefen.client.module.number.publish.view.dialog.RxBottomSheetDialog;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.Map;

public class NRContactsTelephoneDialog extends RxBottomSheetDialog implements ITracePage {

    public static final String TAG = "ContactsTelephoneDialog";

    private Context mContext;
    private ImageView closeImg;
    private TextView confirmBtn;

    /**
     * Receives a signal, with no data, after the landline has been added.
     */
    private TelephoneDialogCallback mTelephoneDialogCallback;

    private EditText telephoneEditText;

    /**
     * The existing phone number sent along with the new landline in the request.
     */
    private String mCurrentPhone;

    public interface TelephoneDialogCallback {
        void moduleCallback();
    }

    public NRContactsTelephoneDialog(Context context, String currentPhone, TelephoneDialogCallback telephoneDialogCallback) {
        super(context, R.style.cm_number_publish_title_style);
        // The layout is set before setRadiusBg, initView and initListener, because all three read
        // views from it.
        setContentView(R.layout.cm_number_publish_step_telephone_dialog);
        mContext = context;
        mCurrentPhone = currentPhone;
        mTelephoneDialogCallback = telephoneDialogCallback;
        setRadiusBg();
        initView();
        initListener();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setRadiusBg() {
        View view = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior b = BottomSheetBehavior.from(view);
            b.setHideable(false);
        }
    }

    public void initView() {
        closeImg = findViewById(R.id.cm_number_publish_contacts_close);
        confirmBtn = findViewById(R.id.cm_number_publish_contacts_confirm_btn);

        telephoneEditText = findViewById(R.id.cm_number_publish_contacts_edit);
        // Focus is requested at creation so the input is ready for typing.
        setFocus(telephoneEditText);
    }

    public void initListener() {
        closeImg.setOnClickListener(v -> {
            dismiss();
        });
        confirmBtn.setOnClickListener(v -> {
            setTrace("zp_b_contacts_fixed_phone_add_confirm_click");
            landLineAddTask();
        });
    }

    public void landLineAddTask() {

        // Reads the request URL, parameters and method from configuration entry 66.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(66);
        String telephone = telephoneEditText.getText().toString();
        // Returns silently when no request is configured or the input is empty; the dialog stays
        // open and no feedback is given.
        if (reqCmd == null) {
            return;
        }
        if (StringUtils.isEmpty(telephone)) {
            return;
        }

        ZpTelephoneAddTask addTask = new ZpTelephoneAddTask(reqCmd.reqUrl, reqCmd.reqParam);
        addTask.setPhone(mCurrentPhone);
        addTask.setTelephone(telephone);
        addTask.method(reqCmd.reqMethod);
        // Busy is set before the request and cleared in both the success and the error consumer,
        // so it does not stay on after either outcome.
        setOnBusy(true);
        // Results are delivered on the main thread because the consumers touch the dialog's views.
        // The subscription goes through addDisposable.
        addDisposable(addTask.exec()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> mvoBaseResponse) throws Exception {
                        setOnBusy(false);
                        // A null response only clears the busy state: the callback is not notified
                        // and the dialog stays open.
                        if (mvoBaseResponse == null) {
                            return;
                        }
                        if (mTelephoneDialogCallback != null) {
                            mTelephoneDialogCallback.moduleCallback();
                        }
                        dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setOnBusy(false);
                        // On failure the dialog stays open, so the user can edit the number and
                        // confirm again.
                        NetUtils.INSTANCE.netErrorTip(throwable);
                    }
                }));

    }

    public void setTrace(String methodName) {
        // Sends the event with an empty parameter map, unlike the wheel dialogs; no context or an
        // empty event name skips it.
        if (mContext == null || TextUtils.isEmpty(methodName)) return;
        Map<String, String> params = new LinkedHashMap<>();
        NRTrace.build(this, methodName, "zp_b_step_publish", params).trace();
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss so that the focused view and its window token are still
        // available when the keyboard is hidden.
        hideKeyboard();
        super.dismiss();
    }

    private void setFocus(View view) {
        if (view == null) return;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        try {
            // Any exception here is swallowed, so a failure to hide the keyboard never blocks
            // dismissal.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Only when the input method is active and some view holds focus is there a keyboard
            // to hide.
            if (imm.isActive()) {
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public String getTracePageName() {
        // Unlike the wheel dialogs, the page name is built from the stored mContext.
        return new PageInfo(mContext, this).toPageInfoName();
    }
}
