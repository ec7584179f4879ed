/*
 * Shows a three-button dialog with a message supplied by the caller, and forwards the delete and
 * buy choices to one shared click listener. The listener tells the choices apart by the tag set on
 * the clicked view, which is one of the codes in LimitDialogChoiceCode. Every click ends by
 * dismissing the dialog.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 三个选项的dialog
 */
public class JobPublishCountLimitDialog extends RxDialog implements View.OnClickListener {
    private TextView mDeleteBtn, mBuyBtn, mCancelBtn, mContent;
    private View.OnClickListener mListener;
    private Context mContext;
    private String mContentStr;

    public JobPublishCountLimitDialog(Context context, String contentStr, View.OnClickListener listener) {
        super(context, R.style.client_framework_dialog_goku);
        mContext = context;
        mContentStr = contentStr;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cm_number_publish_dialog_comm_triple_btn);

        mDeleteBtn = findViewById(R.id.btn_delete_post);
        mBuyBtn = findViewById(R.id.btn_go_and_buy);
        mCancelBtn = findViewById(R.id.btn_exit);
        mContent = findViewById(R.id.tv_dialog_content);

        // An empty or null string keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(mContentStr)) mContent.setText(mContentStr);

        mDeleteBtn.setOnClickListener(this);
        mBuyBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int action = v.getId();
        // Only the delete and buy buttons reach the listener; the exit button falls through to
        // dismiss without notifying it.
        if (action == R.id.btn_delete_post) {
            if (mListener != null) {
                // The tag is set before the call so the listener can read the choice with getTag
                // on the same view.
                v.setTag(LimitDialogChoiceCode.CODE_DELETE);
                mListener.onClick(v);
            }
        } else if (action == R.id.btn_go_and_buy) {
            if (mListener != null) {
                v.setTag(LimitDialogChoiceCode.CODE_BUY);
                mListener.onClick(v);
            }
        }
        dismiss();
    }

    public interface LimitDialogChoiceCode {
        int CODE_CANCEL = 0;
        int CODE_DELETE = 1;
        int CODE_BUY = 2;
    }
}
