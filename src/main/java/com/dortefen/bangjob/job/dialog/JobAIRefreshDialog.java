/*
 * Shows a dialog naming a job position, with a refresh button and a close button. The refresh
 * button first runs the caller's click listener and then dismisses. The close button only
 * dismisses. The static show builds the dialog with the dialog_goku style, makes it non-cancelable
 * and shows it at once, without any queue.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobAIRefreshDialog extends RxDialog {

    private IMTextView mTxtPosition;
    private View mViewGoRefresh;
    private View mViewClose;
    private String mPosition;
    private Context mContext;
    /**
     * Optional; when null, the refresh button just dismisses.
     */
    private View.OnClickListener mOnClickListener;

    public JobAIRefreshDialog(Context context, int theme, String position, View.OnClickListener listener) {
        super(context, theme);
        mContext = context;
        mPosition = position;
        mOnClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_job_ai_refresh);
        initView();
        initListener();
    }

    private void initView() {
        mViewGoRefresh = findViewById(R.id.gorefresh);
        mTxtPosition = findViewById(R.id.position);
        mViewClose = findViewById(R.id.close);
        // The position is shown after a fixed "职位：" prefix; a null position appears as the text
        // "null".
        mTxtPosition.setText("职位：" + mPosition);

    }

    private void initListener() {
        // Close neither calls the listener nor records a view click.
        mViewClose.setOnClickListener(v -> dismiss());
        mViewGoRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mOnClickListener != null) {
                    // The caller's listener runs before dismiss, while the dialog is still
                    // showing.
                    mOnClickListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    public static void show(Activity activity, String position, View.OnClickListener listener) {
        final JobAIRefreshDialog dialog = new JobAIRefreshDialog(activity,R.style.dialog_goku, position, listener);
        // Not cancelable, so back and outside taps are ignored and only the two buttons close it.
        dialog.setCancelable(false);
        dialog.show();

    }

}
