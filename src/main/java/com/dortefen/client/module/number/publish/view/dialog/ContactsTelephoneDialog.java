/*
 * Shows a bottom sheet where the user enters a landline number to add alongside the phone number
 * passed in. Confirm records a trace event, then sends both numbers using the request settings
 * from PublishUrlManager. On a non-null response it runs the caller's callback and closes. The
 * busy state wraps the request, and network errors show a tip while the sheet stays open.
 */
package com.dortefen.client.module.number.publish.view.dialog;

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
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpTelephoneAddTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.utils.StringUtils;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;

public class ContactsTelephoneDialog extends RxBottomSheetDialog implements ITracePage {

    public final static String TAG = "ContactsTelephoneDialog";

    private ImageView closeImg;
    private EditText telephoneEditText;
    private TextView confirmBtn;
    private Context mContext;
    private TelephoneDialogCallback mTelephoneDialogCallback;

    private String mCurrentPhone;

    /**
     * The layout is set here, before setRadiusBg and initView, because both look up views that
     * exist only once the content view is in place.
     */
    public ContactsTelephoneDialog(Context context, String currentPhone, TelephoneDialogCallback telephoneDialogCallback) {
        super(context, R.style.cm_number_publish_title_style);
        setContentView(R.layout.cm_number_publish_telephone_dialog);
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
        // design_bottom_sheet is the container the Material bottom sheet dialog wraps its content
        // in; a null result just skips the styling.
        View view = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(view);
            // With hiding turned off, the sheet cannot be swiped down to hide.
            bottomSheetBehavior.setHideable(false);
        }
    }

    public void initView() {
        closeImg = findViewById(R.id.cm_number_publish_contacts_close);
        confirmBtn = findViewById(R.id.cm_number_publish_contacts_confirm_btn);
        telephoneEditText = findViewById(R.id.cm_number_publish_contacts_edit);
        // Focuses the input as soon as the views are found, ready for typing.
        setFocus(telephoneEditText);
    }

    public void initListener() {
        closeImg.setOnClickListener(view -> dismiss());
        confirmBtn.setOnClickListener(view -> {
            setTrace("zp_b_contacts_fixed_phone_add_confirm_click");
            landLineAddTask();
        });
    }

    public void landLineAddTask() {
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(66);
        String etTelephoneStr = telephoneEditText.getText().toString();

        // Missing request settings or an empty input end the call silently, with no request sent
        // and no message to the user.
        if (reqCmd == null || StringUtils.isEmpty(etTelephoneStr)) {
            return;
        }

        ZpTelephoneAddTask task = new ZpTelephoneAddTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.setPhone(mCurrentPhone);
        task.setTelephone(etTelephoneStr);
        task.method(reqCmd.reqMethod);
        // Busy is turned on just before the request and turned off in both the success and error
        // handlers.
        setOnBusy(true);
        // The subscription is handed to the base dialog through addDisposable. Results are
        // observed on the main thread so the handlers can touch views.
        addDisposable(
                task.exec().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> result) throws Exception {
                        setOnBusy(false);
                        // A null response leaves the sheet open without calling back.
                        if (result == null) {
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
                        // Errors leave the sheet and the typed number in place, so the user can
                        // retry.
                        NetUtils.INSTANCE.netErrorTip(throwable);
                    }
                })
        );
    }

    public void setTrace(String actionType) {
        if (mContext == null || TextUtils.isEmpty(actionType)) {
            return;
        }
        // The map is always empty, so ex1 carries the JSON form of an empty map.
        LinkedHashMap map = new LinkedHashMap();
        ZpTrace.build(
                this,
                actionType,
                "zp_b_contacts")
                .withEx1(JsonUtils.toJson(map))
                .trace();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the focused view still has its window
        // token.
        hideKeyboard();
        super.dismiss();
    }


    private void setFocus(View editText) {
        if (editText == null) return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    private void hideKeyboard() {
        // Any failure while hiding the keyboard is swallowed, so dismiss always goes on to close
        // the dialog.
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                View focusView = getCurrentFocus();
                if (focusView != null) {
                    imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Implemented by the caller to react after the landline is added; it runs before the dialog
     * closes.
     */
    public interface TelephoneDialogCallback {
        void moduleCallback();
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(mContext, this).toPageInfoName();
    }

}
