/*
 * Shows a full-height bottom sheet with two ways to supply a picture: the camera or the album. The
 * constructor stores the context and an optional trace handler, and setListener stores the click
 * callbacks and returns the dialog for chaining. onCreate inflates the layout, expands the sheet
 * to the screen height, stops it from being swiped away, and then wires the two buttons. A tap
 * sends a trace code to the handler if one is set, calls the listener if one is set, and then
 * dismisses the sheet.
 */
package com.dortefen.client.module.video.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.module.video.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class VideoCompanyBottomPictureSheet extends RxBottomSheetDialog implements View.OnClickListener {

    private IMTextView cameraButton, albumButton, tipTextView;
    private Context mContext;
    private JobPicturesActionSheetHandler mHandler;

    public VideoCompanyBottomPictureSheet(Context context, JobPicturesActionSheetHandler handler) {
        super(context);
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View sheetView = View.inflate(getContext(), R.layout.video_home_activity_dtl_bootom_video_action_sheet, null);
        setContentView(sheetView);
        // Runs after setContentView because the behavior is read from the container the content
        // was placed into. The inflated view has no parent before that call.
        setPeekHeight(sheetView);
        Window sheetWindow = this.getWindow();
        if (sheetWindow != null) {
            // The window fills the screen and is anchored to the bottom, so the sheet's container
            // spans the whole display.
            sheetWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            sheetWindow.setGravity(Gravity.BOTTOM);
        }
        // Turning off hideable stops a downward swipe from dismissing the sheet. The container's
        // background is also cleared.
        cancelDrag(sheetView);
        initView();
    }

    protected void setPeekHeight(View sheetView) {
        try {
            View parent = (View) sheetView.getParent();
            // Any failure here is caught and the dialog is dismissed rather than left half
            // configured. Examples are a missing parent, or a parent whose layout params are not
            // CoordinatorLayout params.
            BottomSheetBehavior<? extends View> behavior = BottomSheetBehavior.from((View) sheetView.getParent());
            sheetView.measure(0, 0);
            // The peek height equals the full display height in pixels. Together with
            // STATE_EXPANDED, this makes the sheet open fully rather than stopping at a partial
            // peek.
            behavior.setPeekHeight(mContext.getResources().getDisplayMetrics().heightPixels);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            // Anchors the sheet container to the top of the coordinator, centred horizontally.
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            parent.setLayoutParams(layoutParams);
        } catch (Exception e) {
            dismiss();
        }
    }

    private void cancelDrag(View bottomSheetInternal) {
        View parent = (View) bottomSheetInternal.getParent();
        if (parent != null) {
            parent.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(parent);
            behavior.setHideable(false);
        }
    }

    private void initView() {
        cameraButton = findViewById(R.id.pic_actionsheet_camera);
        albumButton = findViewById(R.id.pic_actionsheet_album);
        tipTextView = findViewById(R.id.job_pictures_actionsheet_tip);

        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
    }

    /**
     * Optional. Each callback call is null-checked, so without a listener a tap only traces and
     * dismisses.
     */
    private PicASItemOnClick mListener;

    public VideoCompanyBottomPictureSheet setListener(PicASItemOnClick listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the analytics agent before routing by view id. Taps on any other id
        // do nothing further.
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.pic_actionsheet_album) {
            if (mHandler != null) {
                // Album taps report code 1 and camera taps report code 2.
                mHandler.trace(JobPicturesActionSheetHandler.TRACE_BJOB_QYZL_TPSCSCXC_CLICK);
            }

            if (mListener != null) {
                mListener.albumClick();
            }

            dismiss();

        } else if (id == R.id.pic_actionsheet_camera) {
            if (mHandler != null) {
                mHandler.trace(JobPicturesActionSheetHandler.TRACE_BJOB_QYZL_TPSCSCPZ_CLICK);
            }

            if (mListener != null) {
                mListener.cameraClick();
            }

            dismiss();

        }
    }


    /**
     * Callbacks for the sheet's actions. onClick calls albumClick or cameraClick just before
     * dismissing.
     */
    public interface PicASItemOnClick {
        void albumClick();

        void cameraClick();

        void cancelClick();
    }


    /**
     * Receives the integer trace codes declared here. Subclasses decide how each code is recorded.
     */
    public static abstract class JobPicturesActionSheetHandler {
        /**
         * 视频上传打点
         */
        public static final int TRACE_BJOB_QYZL_TPSCSC_SHOW = 0;
        /**
         * 从相册选择
         */
        public static final int TRACE_BJOB_QYZL_TPSCSCXC_CLICK = 1;
        /**
         * 拍摄照片
         */
        public static final int TRACE_BJOB_QYZL_TPSCSCPZ_CLICK = 2;

        public abstract void trace(int tag);
    }
}
