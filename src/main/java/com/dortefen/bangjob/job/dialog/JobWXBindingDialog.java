/*
 * Shows a binding guide dialog that either closes or forwards the user to a router URL. The static
 * show rejects a null context or an empty clickUrl or key. It then queues the dialog through
 * RollManager, cancellable by back press or outside touch. onCreate inflates the layout, sets the
 * window background, binds the two views, rechecks the inputs and wires the listeners. Each of the
 * three traces (show, close, go) carries key as its extra value.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.roll.RollManager;
import com.dortefen.client.framework.roll.RollRxDialog;

public class JobWXBindingDialog extends RollRxDialog {

    public static final String TAG = "JobWXBindingDialog";
    private Context mContext;
    private IMTextView mBtn;
    private IMImageView mCloseBtn;
    private String clickUrl;
    private String key;
    public static final String JOB_INTENT_ENTER = "job_intent_enter" ;
    public static final String JOB_MSG_LIST_ENTER = "job_msg_list_enter" ;
    public static final String JOB_MANAGEMENT_ENTER = "job_management_enter" ;

    /**
     * The constructor accepts any values unchecked; only show(...) and initData validate them.
     */
    public JobWXBindingDialog(Context context, int themeResId ,  String clickUrl , String key) {
        super(context, themeResId);
        this.mContext = context;
        this.clickUrl = clickUrl;
        this.key = key;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_wx_binding_layout);
        getWindow().setBackgroundDrawableResource(R.color.color_cc000000);
        initView();
        initData();
        initListener();
        // The show trace is sent after initData, so it is still sent when initData has dismissed
        // the dialog for missing input.
        ZCMTrace.trace(pageInfo(),"zcm_guide_binding_wx_alert_show" , key);
    }

    private void initView(){
        mCloseBtn = findViewById(R.id.job_wx_bingding_close_tv);
        mBtn = findViewById(R.id.job_wx_bingding_tv);
    }

    private void initListener(){
        mCloseBtn.setOnClickListener(view->{
            ZCMTrace.trace(pageInfo() , "zcm_guide_binding_wx_alert_close_click" , key);
            dismiss();
        });
        mBtn.setOnClickListener(view->{
            ZCMTrace.trace(pageInfo() , "zcm_guide_binding_wx_alert_go_click" , key);
            // The dialog is dismissed before the jump, so it is already closing when the routed
            // screen starts.
            this.dismiss();
            // Context and URL are checked again here because the dialog can be constructed
            // directly without going through show(...).
            if(mContext != null && !TextUtils.isEmpty(clickUrl)){
                ZPRouter.jump(mContext ,clickUrl , RouterSourceType.WEB);
            }
        });
    }
    private void initData(){
        // Guards direct construction. Any missing input dismisses the dialog, but there is no
        // return, so onCreate still runs initListener and the show trace afterwards.
        if (mContext == null || TextUtils.isEmpty(clickUrl)|| TextUtils.isEmpty(key) ){
            dismiss();
        }
    }

    public static void show(Context context, String clickUrl , String key){
        if(context == null  || TextUtils.isEmpty(clickUrl) || TextUtils.isEmpty(key) ){
            return;
        }
        JobWXBindingDialog dialog = new JobWXBindingDialog(context, R.style.dialog_goku , clickUrl ,key);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        RollManager.enqueueApply(context,dialog.getRollHolder());
    }
}
