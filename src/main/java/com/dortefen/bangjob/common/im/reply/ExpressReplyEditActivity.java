/*
 * Screen for writing a new quick reply or editing an existing one, with the text returned to the
 * caller as an activity result. Callers start it with one of the startForResult helpers and read
 * the result with getPosition and getContent. The position goes in and comes back out unchanged;
 * when it is absent (-1), the reply is new. A TextWatcher keeps the character count and clear
 * button up to date. Leaving with unsaved changes asks for confirmation, and an empty text cannot
 * be saved.
 */
package com.dortefen.bangjob.common.im.reply;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.CustomDialog;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

/*
* 编辑属于自己的快捷消息回复
* */
public class ExpressReplyEditActivity extends BaseActivity implements View.OnClickListener, IMHeadBar.IOnBackClickListener,
        IMHeadBar.IOnRightBtnClickListener {
    public static final String CONTENT = "content";
    public static final String POSITION = "position";
    private IMHeadBar headbar;
    private EditText editText;
    private TextWatcher textWatcher;
    private int position;
    private String content;
    private TextView txtCount;
    private View imgClear;

    /**
     * Edit mode: the position and current text are passed in, and the same position comes back
     * with the result.
     */
    public static void startForResult(Activity activity, int position, String content, int requestCode) {
        Intent intent = new Intent(activity, ExpressReplyEditActivity.class);
        intent.putExtra(POSITION, position);
        intent.putExtra(CONTENT, content);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * New-reply mode: there are no extras, so position reads -1 and the text box starts empty.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ExpressReplyEditActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns -1 when the result carries no position, which is the case for a new reply.
     */
    public static int getPosition(Intent data) {
        return data.getIntExtra(POSITION, -1);
    }

    public static String getContent(Intent data) {
        return data.getStringExtra(CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_express_reply_edit);
        Intent intent = getIntent();
        position = intent.getIntExtra(POSITION, -1);
        content = intent.getStringExtra(CONTENT);
        headbar = (IMHeadBar) findViewById(R.id.head_bar);
        headbar.setOnBackClickListener(this);
        headbar.setOnRightBtnClickListener(this);
        headbar.setRightButtonText(R.string.wordless_save);
        editText = (EditText) findViewById(R.id.edit_text);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the whole text each time rather than the change. For example, pasting 5
                // characters into 3 shows 8. The clear icon hides at 0.
                int count = editText.getText().length();
                txtCount.setText(String.valueOf(count));
                imgClear.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        };
        editText.addTextChangedListener(textWatcher);
        // txtCount and imgClear are looked up after the watcher is attached but before the setText
        // below. setText fires the watcher, so it must stay after these lookups or the watcher
        // would hit null fields.
        txtCount = (TextView) findViewById(R.id.txt_count);
        imgClear = findViewById(R.id.img_clear);
        imgClear.setOnClickListener(v -> onClearClick(v));
        // Null content becomes an empty string, the same baseline hasShowConfigDialog compares
        // against.
        editText.setText(content == null ? "" : content);
        ZCMTrace.trace(pageInfo(), "editreply_page_create");
    }

    @Override
    protected void onDestroy() {
        if (editText != null) {
            editText.removeTextChangedListener(textWatcher);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (hasShowConfigDialog(editText.getText().toString())) {
            showConfigDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * True when the text differs from what the screen opened with, with null treated as empty. For
     * example, opening an existing reply and changing nothing lets back leave without the dialog.
     */
    private boolean hasShowConfigDialog(String text) {
        return !TextUtils.equals(text, content == null ? "" : content);
    }


    /**
     * Confirming hides the keyboard and finishes without setting a result, so the caller receives
     * a cancel and the edit is dropped.
     */
    private void showConfigDialog() {
        new CustomDialog.Builder(this)
                .setLayout(R.layout.dialog_horizontal_orange_view)
                .setMessage("还未保存，确定离开吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WmdaAgent.onDialogClick(dialog, which);
                        hideIMSoftKeyboard();
                        finish();
                    }
                })
                .create().show();
    }

    @Override
    public void onBackClick(View headbar) {
        ZCMTrace.trace(pageInfo(), "editreply_page_clear_btn_clk");
        onBackPressed();
    }

    @Override
    public void onRightBtnClick(View view) {
        ZCMTrace.trace(pageInfo(), "zcm_reply_edit_page_save_button_click");
        Editable text = editText.getText();
        // Empty text is rejected here, so a successful result always carries non-empty content.
        if (TextUtils.isEmpty(text)) {
            IMCustomToast.makeText(mContext, "快捷消息不能为空, 请重新编辑", IMCustomToast.TYPE_FAIL).show();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(CONTENT, text.toString());
        // The position is returned only for edits. For new replies it is left out, so getPosition
        // returns -1.
        if (position >= 0) {
            intent.putExtra(POSITION, position);
        }
        setResult(RESULT_OK, intent);
        hideIMSoftKeyboard();
        finish();
    }

    private void onClearClick(View view) {
        ZCMTrace.trace(pageInfo(), "editreply_page_clear_btn_clk");
        editText.setText("");
    }
}
