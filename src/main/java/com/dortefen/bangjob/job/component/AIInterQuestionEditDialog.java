/*
 * Shows an edit dialog with a title, a text field with a length limit, a live count/max counter,
 * and save and cancel buttons. Callers set it up through the setters or the static show helpers
 * before it is shown, because onCreate reads those fields once to fill the views. A TextWatcher
 * trims over-long input and recolours the counter and buttons through updateView; dismiss removes
 * it. Cancel calls CallBack.cancel and then closes the dialog, while save passes the text to
 * CallBack.save and leaves closing to the callback, which receives the dialog.
 */
package com.dortefen.bangjob.job.component;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;

import java.lang.reflect.Method;

public class AIInterQuestionEditDialog extends RxDialog {

    private Context context;
    private View viewOutSide;
    private TextView cancleTv, saveTv, titleTv;
    private EditText contentEv;
    private TextView contentNumTv;
    private CallBack callBack;
    private String title, content, saveTxt, cancelTxt, hint;
    /**
     * Default toast text shown when the user saves empty input; the second show overload replaces
     * it.
     */
    private String alertEmptyTxt = "内容不能为空";
    private MyTextWatcher textWatcher;
    /**
     * Default limit of 35 characters, used by the watcher and the counter unless
     * setContentMaxLength is called before the dialog is created.
     */
    private int contentMaxLength = 35;

    /**
     * save receives the dialog so the receiver can dismiss it; after cancel, the dialog dismisses
     * itself anyway.
     */
    public interface CallBack {

        void save(CharSequence content, DialogInterface dialog);

        void cancel(DialogInterface dialog);

    }

    public AIInterQuestionEditDialog(Context context, int themeResId, CallBack callBack) {
        super(context, themeResId);
        this.context = context;
        this.callBack = callBack;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSaveTxt(String saveTxt) {
        this.saveTxt = saveTxt;
    }

    public void setCancelTxt(String cancelTxt) {
        this.cancelTxt = cancelTxt;
    }

    public void setContentMaxLength(int contentMaxLength) {
        this.contentMaxLength = contentMaxLength;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
    public void setAlertEmptyTxt(String alertEmptyTxt){
        this.alertEmptyTxt = alertEmptyTxt;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai_inter_question_edit_layout);
        viewOutSide = findViewById(R.id.view_outside);
        cancleTv = (TextView) findViewById(R.id.cancel);
        saveTv = (TextView) findViewById(R.id.save);
        titleTv = (TextView) findViewById(R.id.view_title);
        contentEv = (EditText) findViewById(R.id.content);
        contentNumTv = (TextView) findViewById(R.id.conent_num);

        cancleTv.setOnClickListener((View v)->{
            back(v);
        });
        saveTv.setOnClickListener((View v)->{
            save(v);
        });
        // Tapping the outside view closes the dialog without calling either callback method.
        viewOutSide.setOnClickListener((View v)->{
            dismiss();
        });
        initData();
    }

    @Override
    public void dismiss() {
        // contentEv is still null if dismiss runs before onCreate; removing the watcher stops it
        // from reacting to text changes after close.
        if (contentEv != null ){
            contentEv.removeTextChangedListener(textWatcher);
        }
        super.dismiss();
    }

    private void initData() {
        contentEv.setText(content);
        contentEv.setHint(hint);
        // The watcher is added after setText(content), so preset content longer than the limit is
        // not cut and raises no toast; only the counter below caps it.
        textWatcher = new MyTextWatcher(contentEv, contentMaxLength, contentNumTv, saveTv, cancleTv);
        contentEv.addTextChangedListener(textWatcher);

        cancleTv.setText(cancelTxt);
        saveTv.setText(saveTxt);
        titleTv.setText(title);
        contentEv.setFocusable(true);
        contentEv.requestFocus();
        // toggleSoftInput switches the soft keyboard's state, which shows it when it is hidden, as
        // the field has just taken focus.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        int contentLength = 0;
        if (contentEv.getText() != null) {
            // The shown count is capped at the limit; a 40-character preset with limit 35 displays
            // 35/35字.
            contentLength = contentEv.getText().length() > contentMaxLength ? contentMaxLength : contentEv.getText().length();
        }
        updateView(contentNumTv, saveTv, cancleTv, contentLength, contentMaxLength);
    }

    private class MyTextWatcher implements TextWatcher {

        private EditText editText;
        private int maxLength;
        private TextView tvNum, tvSave, tvCancel;

        public MyTextWatcher(EditText editText, int maxLength, TextView tvNum, TextView tvSave, TextView tvCancel) {
            this.maxLength = maxLength;
            this.tvNum = tvNum;
            this.editText = editText;
            this.tvSave = tvSave;
            this.tvCancel = tvCancel;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            int length = text.length();
            // Over-long text is cut to maxLength and written back. setText runs this watcher
            // again, but the cut text is within the limit, so it stops after one more pass. The
            // cursor is moved to the end because setText resets it. Example: pasting 40 characters
            // with limit 35 keeps the first 35 and shows the toast.
            if (length > maxLength) {
                text = text.subSequence(0, maxLength);
                editText.setText(text);
                editText.setSelection(text.length());
                editText.setFocusable(true);
                editText.requestFocus();
                IMCustomToast.showFail(Docker.getGlobalContext(), "最多可输入" + maxLength + "个字");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            int number = s.length();
            int newLength = s.toString().length();
            // number and newLength are always equal, so this only caps the shown count at
            // maxLength.
            int contentLength = newLength > maxLength ? maxLength : number;
            updateView(tvNum, tvSave, tvCancel, contentLength, maxLength);
        }
    }

    /**
     * 更新输入字数和按钮展示状态
     */
    private void updateView(TextView tvNum, TextView tvSave, TextView tvCancel, int tokenNumber, int maxLength) {
        // Only the leading count digits are coloured: for 12 of 35, the text is 12/35字 and the
        // span covers characters 0 to 2. A count of zero uses one set of colours for both buttons
        // and the number, and any other count uses another.
        String textNum = tokenNumber + "/" + maxLength + "字";
        SpannableStringBuilder spanStr = new SpannableStringBuilder(textNum);
        if (tokenNumber == 0) {
            tvCancel.setTextColor(Color.parseColor("#CFD9E6"));
            tvSave.setTextColor(Color.parseColor("#CFD9E6"));
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#96A4B5")), 0, String.valueOf(tokenNumber).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            tvCancel.setTextColor(Color.parseColor("#12161A"));
            tvSave.setTextColor(Color.parseColor("#12161A"));
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#09D57E")), 0, String.valueOf(tokenNumber).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvNum.setText(spanStr);
    }

    private void back(View view) {
        ZCMTrace.trace(pageInfo(), "aiinterview_qaedit_page_cancel_btn_clk");
        if (callBack != null) {
            callBack.cancel(this);
        }
        dismiss();
    }

    private void save(View view) {
        ZCMTrace.trace(pageInfo(), "aiinterview_qaedit_page_save_btn_clk");
        // Without a callback, or before onCreate has set contentEv, save does nothing; empty text
        // shows the alert toast and skips the callback.
        if (callBack == null || contentEv == null) {
            return;
        }

        if (TextUtils.isEmpty(contentEv.getText())) {
            IMCustomToast.showAlert(Docker.getGlobalContext(), alertEmptyTxt);
            return;
        }
        // The dialog stays open here; the callback has to dismiss it through the dialog it
        // receives.
        callBack.save(contentEv.getText(), this);
    }

    public static void show(
            Activity mActivity,
            String title,
            String content,
            String hint,
            String saveTxt,
            String cancel,
            AIInterQuestionEditDialog.CallBack callback
    ) {
        // setCanceledOnTouchOutside(false) stops the window from closing on an outside touch, but
        // taps on view_outside still dismiss it through its own listener.
        AIInterQuestionEditDialog editDialog = new AIInterQuestionEditDialog(mActivity, R.style.dialog_goku, callback);
        editDialog.setContent(content);
        editDialog.setHint(hint);
        editDialog.setTitle(title);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.setSaveTxt(saveTxt);
        editDialog.setCancelTxt(cancel);
        editDialog.show();
    }

    public static void show(
            Activity mActivity,
            String title,
            String content,
            String hint,
            String saveTxt,
            String cancel,
            AIInterQuestionEditDialog.CallBack callback,
            int maxLength,
            String alertEmptyTxt
    ) {
        AIInterQuestionEditDialog editDialog = new AIInterQuestionEditDialog(mActivity, R.style.dialog_goku, callback);
        editDialog.setContent(content);
        editDialog.setHint(hint);
        editDialog.setTitle(title);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.setSaveTxt(saveTxt);
        editDialog.setCancelTxt(cancel);
        editDialog.setContentMaxLength(maxLength);
        editDialog.setAlertEmptyTxt(alertEmptyTxt);
        editDialog.show();
    }

    /**
     * 禁用sdk 软键盘弹出
     */
    public void disableShowInput(EditText editText) {
        // Calls setShowSoftInputOnFocus(false) by reflection so that focusing the field does not
        // raise the keyboard; if the call throws, the field is left as it was.
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
        }
    }
}
