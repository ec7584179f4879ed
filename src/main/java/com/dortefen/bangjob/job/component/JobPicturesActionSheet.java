/*
 * A centered dialog offering camera, album and cancel choices for pictures. Callers construct it,
 * call builder to inflate the content, attach it and wire the buttons, optionally call
 * setListener, then show it through the base class. The camera and album buttons log a trace
 * event; every button forwards to the listener when one is set and then dismisses the dialog.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMGridView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.actionsheets.BaseActionSheet;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobPicturesActionSheet extends BaseActionSheet implements View.OnClickListener {
    
    private IMTextView cancelButton;
    private IMTextView cameraButton;
    private IMTextView albumButton;
    private IMTextView tipTextView;
    private PicASItemOnClick mListener;
    private IMGridView gridView;
    
    public JobPicturesActionSheet(Context ctx) {
        super(ctx ,R.style.JobPicturesActionStyle);
        // mDialog comes from the base constructor; this centers its window instead of keeping the
        // base gravity.
        mDialog.getWindow().setGravity(Gravity.CENTER);
    }
    
    /**
     * builder must run before the dialog is shown, because only here does the dialog get its
     * content. Calling it again inflates fresh views and replaces the content, and each call logs
     * the show event.
     */
    @Override
    public JobPicturesActionSheet builder() {
        Logger.trace("bjob_qyzl_tpscsc_show");
        View mView = LayoutInflater.from(mContext).inflate(R.layout.job_pictures_actionsheet, null);
        
        cancelButton = (IMTextView) mView.findViewById(R.id.pic_actionsheet_cancel);
        cameraButton = (IMTextView) mView.findViewById(R.id.pic_actionsheet_camera);
        albumButton = (IMTextView) mView.findViewById(R.id.pic_actionsheet_album);
        tipTextView = (IMTextView) mView.findViewById(R.id.job_pictures_actionsheet_tip);
        
        // The tip string resource is parsed as HTML, so markup inside it renders as styling.
        tipTextView.setText(Html.fromHtml(App.getApp().getString(R.string.job_pic_ac_tip)));
        
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        
        mDialog.setContentView(mView);
        
        return this;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Each branch calls the listener before dismissing, so the callback runs while the dialog
        // is still up; without a listener the dialog is still dismissed.
        switch (v.getId()) {
            case R.id.pic_actionsheet_camera:
                Logger.trace("bjob_qyzl_tpscscpz_click");
                if (mListener != null) {
                    mListener.cameraClick();
                }
                mDialog.dismiss();
                break;
            case R.id.pic_actionsheet_album:
                Logger.trace("bjob_qyzl_tpscscxc_click");
                if (mListener != null) {
                    mListener.albumClick();
                }
                mDialog.dismiss();
                break;
            // Cancel is the only button that logs no trace event.
            case R.id.pic_actionsheet_cancel:
                if (mListener != null) {
                    mListener.cancelClick();
                }
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }
    
    /**
     * Returns this for chaining, as in new JobPicturesActionSheet(ctx).builder().setListener(l).
     */
    public JobPicturesActionSheet setListener(PicASItemOnClick listener){
        this.mListener = listener;
        return this;
    }
    
    public interface PicASItemOnClick {
        public void cancelClick();
        
        public void cameraClick();
        
        public void albumClick();
    }
}
