/*
 * Shows a guide dialog that invites the user to publish a job. onCreate logs a trace event, sets
 * the layout and routes both buttons to onClick. Close only dismisses. Publish runs the publish
 * check helper, stores a preference value, dismisses, then calls needOpenNewPage on mRollHolder.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.roll.RollRxDialog;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobGuideCardDialog extends RollRxDialog implements View.OnClickListener {
    private Activity context;
    private View publishView;
    private View closeView;

    public JobGuideCardDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The show event is traced before the layout is set, once per onCreate.
        ZCMTrace.trace(pageInfo(), "bjob_invite_page_show_pub_guide");
        setContentView(R.layout.dialog_job_guide_card);

        publishView = findViewById(R.id.go_publish);
        publishView.setOnClickListener(this);
        closeView = findViewById(R.id.close);
        closeView.setOnClickListener(this);

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back key events with a repeat count of zero are reported as handled. This keeps
                // the back key from closing the dialog, so the buttons are the way out.
                return (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.close) {
            dismiss();
        } else if(v.getId() == R.id.go_publish){
            startPublish();
            // This runs after startPublish has already dismissed the dialog.
            mRollHolder.needOpenNewPage();
        }
    }

    private void startPublish() {
        JobCheckPublishHelper helper = new JobCheckPublishHelper(context, pageInfo(), "SourceJobInviteList");
        helper.jobPublishLoadData();
        // The fixed value is written before dismiss, right after the helper starts loading.
        SpManager.getSP().setInt("publish_button_click_reprot", 10002);
        dismiss();
    }
}
