/*
 * Shows a bottom sheet that reports success or failure. The tips object's success flag chooses the
 * title and icon, and its other fields supply the subtitle and button label. The constructor only
 * stores the tips and listener; onCreate inflates the views, fills them and wires the confirm
 * button. show then pins the window to the bottom at full width, and the sheet cannot be swiped or
 * tapped away. The confirm button calls onConfirm and then dismisses.
 */
package com.dortefen.jobb.information.interview.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interview.bean.OpenStateTipsVo;
import com.dortefen.jobb.information.interview.utils.TextViewUtil;
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class AIVideoOpenStateDialog  extends RxBottomSheetDialog implements View.OnClickListener {

    private Context mContext;
    private ShapeTextView  btnOk;
    private ShapeConstraintLayout replyRootContainer;
    private TextView tvMainTitle;
    private TextView tvSubTitle;
    private ImageView ivTopLogo;
    private OnConfirmedClickListener mOnConfirmedClickListener;
    public AIVideoOpenStateDialog(Context context, OpenStateTipsVo openStateTipsVo, OnConfirmedClickListener listener) {
        super(context, R.style.zpb_information_comp_dtl_dialog_editText_bar);
        this.mContext = context;
        this.openStateTipsVo = openStateTipsVo;
        this.mOnConfirmedClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void setRadiusBg() {
        // Clears the material sheet container's background so only the layout's own background
        // shows, and turns off hiding so a downward drag cannot dismiss the sheet.
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setHideable(false);
        }
    }

    /**
     * Set by the constructor and read in initData; null makes the dialog dismiss itself during
     * onCreate.
     */
    private OpenStateTipsVo openStateTipsVo;

    private void initView() {
        setContentView(R.layout.zpb_information_common_tips_bottom_dialog);
        setCurrentBottomState(this);
        setRadiusBg();
        replyRootContainer = (ShapeConstraintLayout) findViewById(R.id.reply_root_container);
        tvMainTitle = findViewById(R.id.tv_main_title);
        ivTopLogo = findViewById(R.id.iv_logo);
        tvSubTitle = findViewById(R.id.tv_sub_title);
        btnOk = findViewById(R.id.btn_ok);
    }

    private void initData() {
        // Returning here leaves the layout's default texts and no click listeners.
        if (openStateTipsVo == null) {
            dismiss();
            return;
        }
        btnOk.setOnClickListener(this);
        replyRootContainer.setOnClickListener(this);
        // true picks the success title and image, false the failure pair.
        if(openStateTipsVo.isSuccess){
            tvMainTitle.setText("开启成功");
            ivTopLogo.setImageResource(R.drawable.zpb_information_ai_interview_open_seccess);
        }else{
            tvMainTitle.setText("开启失败");
            ivTopLogo.setImageResource(R.drawable.zpb_information_ai_interview_open_failed);
        }
        TextViewUtil.setTextVisible(tvSubTitle,openStateTipsVo.content);
        // An empty btnText keeps the label from the layout.
        if (!TextUtils.isEmpty(openStateTipsVo.btnText)) {
            btnOk.setText(openStateTipsVo.btnText);
        }
        // This replaces the listener set on btnOk above, so the button confirms and closes. Only
        // the root container still reaches onClick, which just records the click.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mOnConfirmedClickListener!=null){
                    mOnConfirmedClickListener.onConfirm();
                }
                AIVideoOpenStateDialog.this.dismiss();
            }
        });
    }

    /**
     * Only constructs the dialog; the caller must call show.
     */
    public static AIVideoOpenStateDialog newDialog(Context context, OpenStateTipsVo openStateTipsVo, OnConfirmedClickListener listener) {
        return new AIVideoOpenStateDialog(context, openStateTipsVo, listener);
    }
    /**
     * 在show方法里面调整window的位置与尺寸
     */
    @Override
    public void show() {
        // Window attributes are changed after super.show so they apply to the window that is now
        // showing.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Removing the decor padding lets the content reach the screen edges at full
                // width.
                window.getDecorView().setPadding(0, 0, 0,0);
                window.setAttributes(lp);
                // Taps outside the sheet do not close it.
                setCanceledOnTouchOutside(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
    }

    public interface OnConfirmedClickListener {
        void onConfirm();
    }
}
