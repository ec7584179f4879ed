/*
 * Shows a centered dialog that offers camera, album and cancel choices for adding pictures. Build
 * it with an optional trace handler, call builder() to inflate and wire the content, and call
 * setListener() to receive the choice. builder() must run before the dialog has any content or
 * clickable buttons. Each button click forwards to the listener if one is set and then dismisses
 * the dialog. Only the camera and album clicks are traced.
 */
package com.dortefen.bangbang.uicomponents.v2.custom;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.actionsheets.BaseActionSheet;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobPicturesActionSheet extends BaseActionSheet implements View.OnClickListener, BaseActionSheet.DialogClickTouchInterface {

	/**
	 * Optional: every trace call checks for null, so without a handler nothing is tracked.
	 */
	private JobPicturesActionSheetHandler mHandler;

	/**
	 * Receives tracking events as int scene codes. This class sends 0 from builder(), 2 on a
	 * camera click and 1 on an album click.
	 */
	public abstract static class JobPicturesActionSheetHandler{
		public static final int TRACE_BJOB_QYZL_TPSCSC_SHOW = 0;
		public static final int TRACE_BJOB_QYZL_TPSCSCXC_CLICK = 1;
		public static final int TRACE_BJOB_QYZL_TPSCSCPZ_CLICK = 2;

		public abstract void trace(int scene);
	}

	public JobPicturesActionSheet(Context context, JobPicturesActionSheetHandler handler) {
		super(context,R.style.JobPicturesActionStyle);
		mHandler = handler;
		// Puts the dialog in the middle of the screen.
		mDialog.getWindow().setGravity(Gravity.CENTER);
	}

	private IMTextView cameraButton;
	private IMTextView albumButton;
	private IMTextView cancelButton;
	private IMTextView tipTextView;
	private IMGridView gridView;

	@Override
	public JobPicturesActionSheet builder() {
		// The show trace is sent when the content is built, not when the dialog is displayed, so
		// calling builder() twice sends it twice.
		if(mHandler != null){
			mHandler.trace(JobPicturesActionSheetHandler.TRACE_BJOB_QYZL_TPSCSC_SHOW);
		}
		View layout = LayoutInflater.from(mContext).inflate(
				R.layout.job_pictures_actionsheet, null);
		cancelButton = (IMTextView) layout.findViewById(R.id.pic_actionsheet_cancel);
		cameraButton = (IMTextView) layout.findViewById(R.id.pic_actionsheet_camera);
		albumButton = (IMTextView) layout.findViewById(R.id.pic_actionsheet_album);
		tipTextView = (IMTextView) layout.findViewById(R.id.job_pictures_actionsheet_tip);
		String tip = mContext.getString(R.string.job_pic_ac_tip);
		// The tip string resource is parsed as HTML, so any markup in it is rendered as styling
		// rather than shown as text.
		tipTextView.setText(Html.fromHtml(tip));
		cameraButton.setOnClickListener(this);
		albumButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// Registers this for the base class's touch callback, which is handled by
		// onClickTouchListener().
		setOnClickTouchListener(this);
		mDialog.setContentView(layout);
		return this;
	}

	/**
	 * If this is null, each button only dismisses the dialog.
	 */
	private PicASItemOnClick mListener;
	
	public JobPicturesActionSheet setListener(PicASItemOnClick listener){
		mListener = listener;
		return this;
	}

	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		// library resource ids are not constant, so no switch here
		int id = v.getId();
		// Each branch traces (except cancel), notifies the listener, and then dismisses, so the
		// listener runs while the dialog is still showing.
		if (id == R.id.pic_actionsheet_camera) {
			if(mHandler != null){
				mHandler.trace(JobPicturesActionSheetHandler.TRACE_BJOB_QYZL_TPSCSCPZ_CLICK);
			}
			if (mListener != null) {
				mListener.cameraClick();
			}
			mDialog.dismiss();
		} else if (id == R.id.pic_actionsheet_album) {
			if(mHandler != null){
				mHandler.trace(JobPicturesActionSheetHandler.TRACE_BJOB_QYZL_TPSCSCXC_CLICK);
			}
			if (mListener != null) {
				mListener.albumClick();
			}
			mDialog.dismiss();
		} else if (id == R.id.pic_actionsheet_cancel) {
			if (mListener != null) {
				mListener.cancelClick();
			}
			mDialog.dismiss();
		}
	}

	public interface PicASItemOnClick {
		public void cancelClick();

		public void cameraClick();

		public void albumClick();
	}

	/**
	 * Reports a cancel to the listener but neither dismisses the dialog here nor sends a trace.
	 */
	@Override
	public void onClickTouchListener() {
		if (mListener != null) {
			mListener.cancelClick();
		}
	}
    
}
