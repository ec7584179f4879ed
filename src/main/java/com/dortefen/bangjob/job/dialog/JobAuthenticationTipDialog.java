/*
 * Shows a fixed authentication tip layout as a dialog. Tapping its button reports the click to
 * WmdaAgent, records a trace and closes the dialog. The private helpers measure a view and test
 * whether a point falls outside tipLayout's on-screen rectangle.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobAuthenticationTipDialog extends RxDialog implements View.OnClickListener  {

    private Button authTipButton;
    private LinearLayout tipLayout;
    private RelativeLayout authenticationTipLayout;


    /**
     * Last on-screen position of tipLayout, written by calculateCoordinate; both are 0 until it
     * runs.
     */
    private int tipLayout_x = 0;
    private int tipLayout_y = 0;

    public JobAuthenticationTipDialog(Context context, int style){
        super(context, style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView(){
        setContentView(R.layout.fragment_job_authentication_tip);
        authTipButton = (Button)findViewById(R.id.auth_tip_button);
        tipLayout = (LinearLayout)findViewById(R.id.tip_layout);
        authenticationTipLayout = (RelativeLayout)findViewById(R.id.authentication_tip_layout);
    }

    private void initListener(){
        authTipButton.setOnClickListener(this);
    }

    /**
     * 计算控件的坐标
     * @param v 控件
     */
    private void calculateCoordinate(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        tipLayout_x = location[0];
        tipLayout_y = location[1];
    }

    /**
     * 判断触摸键是否发生在控件之外
     * @param x 触摸键的X坐标
     * @param y 触摸键的Y坐标
     * @param width 控件的宽度
     * @param height 控件的高度
     * @return 触摸发生在控件之外 return true  ; 反之，return false;
     */
    private boolean touchViewOutside(int x, int y, int width, int height) {
        // Refreshes the position on every call, so the test follows the layout if it moves. Edges
        // count as outside: with tipLayout at x=100 and width=200, x=100 and x=300 are outside,
        // and only x from 101 to 299 is inside.
        calculateCoordinate(tipLayout);
        if (x <= tipLayout_x || x >= (tipLayout_x + width)
                || y <= tipLayout_y || y >= tipLayout_y + height) {
            return true;
        }
        return false;
    }

    private int getViewWidth(View v) {
        // UNSPECIFIED specs let the view report its natural size without a limit from the parent.
        // Calling measure also replaces the view's previously measured size.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        return v.getMeasuredWidth();
    }

    private int getViewHeight(View v) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        return v.getMeasuredHeight();
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to WmdaAgent before the id check, whichever view was clicked.
        WmdaAgent.onViewClick(v);
        if(v.getId()==R.id.auth_tip_button){
            ZCMTrace.trace(pageInfo(),"authentication_tip_dialog_click");
            dismiss();
        }
    }
}
