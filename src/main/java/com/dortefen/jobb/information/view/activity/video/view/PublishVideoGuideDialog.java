/*
 * Shows a translucent bottom sheet that offers two ways to pick a video: a local file or shooting
 * a new one. Tapping a choice or the backdrop calls the matching listener method, then dismisses
 * the sheet. The back key dismisses it without notifying the listener. The static show builds the
 * dialog, attaches the listener and displays it in one call.
 */
package com.dortefen.jobb.information.view.activity.video.view;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jobb.information.R;
import com.dortefen.client.framework.protoconfig.module.video.callback.VideoGuideClickListener;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class PublishVideoGuideDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private View rootView;
    private View contentView;
    private TextView tipTextView;//tip
    private View localView;//本地视频
    private View shootView;//拍摄视频

    private VideoGuideClickListener mListener;

    public PublishVideoGuideDialog(Context context) {
        // The translucent, no-title style is what lets rootView act as a tappable backdrop.
        super(context, R.style.zpb_information_video_Translucent_NoTitleBar);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_video_guide_actionsheet);
        rootView = findViewById(R.id.root_view);
        contentView = findViewById(R.id.content_view);
        localView = findViewById(R.id.local_view);
        shootView = findViewById(R.id.shoot_view);
        tipTextView = (TextView) findViewById(R.id.video_guide_actionsheet_tip);

        rootView.setOnClickListener(this);
        // contentView gets a listener but has no branch in onClick. Taps on the sheet body are
        // therefore consumed there and do not reach rootView's dismiss branch.
        contentView.setOnClickListener(this);
        localView.setOnClickListener(this);
        shootView.setOnClickListener(this);
    }

    public PublishVideoGuideDialog setListener(VideoGuideClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each click is reported to WmdaAgent before it is handled.
        WmdaAgent.onViewClick(v);
        int vId = v.getId();
        // Every branch calls the listener only when one is set, then dismisses the dialog either
        // way.
        if (vId == R.id.local_view) {
            if (mListener != null) {
                mListener.localClick();
            }
            dismiss();

        } else if (vId == R.id.shoot_view) {
            if (mListener != null) {
                mListener.shootClick();
            }
            dismiss();
        } else if (vId == R.id.root_view) {
            if (mListener != null) {
                mListener.cancelClick();
            }
            dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed. That dismisses the dialog but, unlike a
        // backdrop tap, does not call cancelClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * Call setListener before show so that clicks have a listener to reach.
     */
    public static void show(Context context, VideoGuideClickListener listener) {
        new PublishVideoGuideDialog(context)
                .setListener(listener)
                .show();
    }
}
