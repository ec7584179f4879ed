/*
 * Shows a free-invite card with a remote background image and the number of free invites, and
 * closes it when the image is tapped. It can be shown at once with show() or handed to RollManager
 * through enqueueShow(). Both block dismissal by outside touches.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.roll.RollManager;
import com.dortefen.client.framework.roll.RollRxDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobFreeInviteDialog extends RollRxDialog implements View.OnClickListener {


    Context context;
    IMTextView mTextView;
    SimpleDraweeView mLayout;
    /**
     * The constructor always overwrites this, so the value shown is the one the caller passes.
     */
    int freeCount = 3;

    public JobFreeInviteDialog(Context context, int theme, int freeCount) {
        super(context, theme);
        this.freeCount = freeCount;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_job_free_invite_show);
        mLayout = (SimpleDraweeView) findViewById(R.id.free_invite_layout);
        // The current time in the query string makes the URL differ on each creation, so an image
        // cached under an earlier URL is not reused.
        String url = "https://cdn.example/invite/invite-background-img.png?t=" + System.currentTimeMillis();
        mLayout.setImageURI(Uri.parse(url));
        mTextView = (IMTextView) findViewById(R.id.free_invite_count);
        mLayout.setOnClickListener(this);
        // Appending to an empty string turns the int into text, so 3 becomes "3"; setText with a
        // bare int would be read as a resource id.
        mTextView.setText(freeCount + "");
    }

    public static void enqueueShow(Context context, int freeCount) {
        JobFreeInviteDialog dialog = new JobFreeInviteDialog(context, R.style.dialog_goku, freeCount);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is not shown here. Its roll holder is queued with RollManager, which decides
        // when it appears.
        RollManager.enqueueApply(context, dialog.getRollHolder());
    }

    public static void show(Context context, int freeCount) {
        JobFreeInviteDialog dialog = new JobFreeInviteDialog(context, R.style.dialog_goku, freeCount);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.free_invite_layout) {
            ZCMTrace.trace(pageInfo(), "zcm_invite_ganji_guide_click");
            dismiss();
        }
    }
}
