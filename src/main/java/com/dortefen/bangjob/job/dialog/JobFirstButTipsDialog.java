/*
 * Shows a tips card that records a show event when it is created and closes from its close view or
 * a touch outside it. jsShow builds it from an Activity with the shared dialog theme.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobFirstButTipsDialog extends RxDialog implements View.OnClickListener {

    private View closeView;

    public JobFirstButTipsDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Traced in onCreate before the layout is set, so the event is logged once for each dialog
        // created.
        ZCMTrace.trace(pageInfo(), "bjob_invite_page_show_pub_guide");
        setContentView(R.layout.dialog_first_tips_card);
        closeView = findViewById(R.id.close);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }

    public static void jsShow(Activity activity) {
        JobFirstButTipsDialog dialog = new JobFirstButTipsDialog(activity, R.style.dialog_goku);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
