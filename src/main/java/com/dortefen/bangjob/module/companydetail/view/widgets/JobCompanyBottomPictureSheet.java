/*
 * Bottom-sheet dialog that lets the user choose between taking a photo and picking from the album.
 * onCreate inflates the content, opens the sheet at full screen height and disables hiding, then
 * wires the two buttons to this dialog's onClick. A click reports a tracking action to the handler
 * given at construction, forwards the choice to the listener set through setListener, and
 * dismisses the dialog. Both the handler and the listener may be null.
 */
package com.dortefen.bangjob.module.companydetail.view.widgets;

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
import com.dortefen.bangjob.module.companydetail.R;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobCompanyBottomPictureSheet extends RxBottomSheetDialog implements View.OnClickListener {

    private Context mContext;
    private IMTextView cameraButton;  //拍照
    private IMTextView albumButton;   //相册
    private IMTextView tipTextView;   // 提示文字
    private PicASItemOnClick mListener;
    private JobPicturesActionSheetHandler mHandler;

    public JobCompanyBottomPictureSheet(Context context, JobPicturesActionSheetHandler handler) {
        super(context);
        this.mContext = context;
        this.mHandler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View root = View.inflate(context,
                R.layout.cm_comp_dtl_bootom_pictures_action_sheet, null);
        // setContentView has to come first, because it places root inside the sheet container that
        // setPeekHeight and cancelDrag look up afterwards.
        setContentView(root);

        // Dialog drager height 问题
        setPeekHeight(root);

        Window window = getWindow();
        if (window != null) {
            // A full-width, full-height window anchored to the bottom, so the sheet content can
            // span the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
        }

        cancelDrag();
        initView();
    }

    /**
     * 修改 Dialog drager height 问题
     * @param view
     */
    protected void setPeekHeight(View view) {
        try {
            // After setContentView, the root's parent is the sheet container that carries
            // BottomSheetBehavior. A peek height equal to the screen height, together with
            // STATE_EXPANDED, opens the sheet fully. If the parent has no such behavior, or its
            // params are not CoordinatorLayout params, the exception dismisses the dialog.
            View parent = (View) view.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            view.measure(0, 0);
            behavior.setPeekHeight(mContext.getResources().getDisplayMetrics().heightPixels);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            parent.setLayoutParams(params);
        } catch (Exception e) {
            dismiss();
        }
    }

    /**
     * 不能滑动状态
     */
    private void cancelDrag() {
        // Makes the sheet background transparent and disables hiding, so dragging cannot move the
        // sheet into the hidden state.
        View bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setHideable(false);
        }
    }

    // 初始化视图
    private void initView() {
        cameraButton = (IMTextView)findViewById(R.id.pic_actionsheet_camera);
        albumButton = (IMTextView)findViewById(R.id.pic_actionsheet_album);
        tipTextView = (IMTextView)findViewById(R.id.job_pictures_actionsheet_tip);

        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public JobCompanyBottomPictureSheet setListener(PicASItemOnClick itemOnClick) {
        this.mListener = itemOnClick;
        return this;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Each button traces first, then notifies the listener, then dismisses. The two branches
        // differ only in the trace code and the listener callback.
        if (v.getId() == R.id.pic_actionsheet_album) {
            if (mHandler != null) {
                mHandler.trace(JobPicturesActionSheetHandler.TRACE_BJOB_QYZL_TPSCSCXC_CLICK);
            }

            if (mListener != null) {
                mListener.albumClick();
            }
            dismiss();
        } else if(v.getId() == R.id.pic_actionsheet_camera){
            if (mHandler != null) {
                mHandler.trace(JobPicturesActionSheetHandler.TRACE_BJOB_QYZL_TPSCSCPZ_CLICK);
            }

            if (mListener != null) {
                mListener.cameraClick();
            }
            dismiss();
        }
    }

    public interface PicASItemOnClick{
        void cancelClick();
        void cameraClick();
        void albumClick();
    }

    /**
     * Callers subclass this to receive tracking actions; onClick passes the click codes defined
     * below.
     */
    public static abstract class JobPicturesActionSheetHandler {
        public static final int TRACE_BJOB_QYZL_TPSCSC_SHOW = 0;
        public static final int TRACE_BJOB_QYZL_TPSCSCXC_CLICK = 1;
        public static final int TRACE_BJOB_QYZL_TPSCSCPZ_CLICK = 2;

        public abstract void trace(int action);
    }
}
