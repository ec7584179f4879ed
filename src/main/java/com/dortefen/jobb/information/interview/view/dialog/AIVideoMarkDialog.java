/*
 * Asks for a suitable or unsuitable mark through two tappable areas, inside a container whose own
 * tap closes the dialog. Layout, views and listeners are set up in onCreate, which also records a
 * show event. Suitable and unsuitable taps each record their own event before calling the
 * listener.
 */
package com.dortefen.jobb.information.interview.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interview.listener.SuitableNextListener;
import com.dortefen.jobb.information.utils.AndroidUtil;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class AIVideoMarkDialog  extends BaseDialog implements View.OnClickListener {

    private Context mContext;
    private RelativeLayout mSuitableView;
    private RelativeLayout mNoSuitableView;
    private RelativeLayout llContainer;
    private SuitableNextListener suitableNextListener;

    public AIVideoMarkDialog(Context context, SuitableNextListener suitableNextListener) {
        super(context, R.style.zpb_information_comp_dtl_dialog_editText_bar);
        this.mContext = context;
        this.suitableNextListener = suitableNextListener;
    }

    /**
     * Replaces the listener passed to the constructor; null is allowed, and every use below checks
     * for it.
     */
    public void setSuitableNextListener(SuitableNextListener suitableNextListener) {
        this.suitableNextListener = suitableNextListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_ai_video_mark_dialog);
        initView();
        initListener();
    }

    /**
     * Called from onCreate after setContentView, so the show event fires when the dialog is first
     * created, not on every later show. The page name is looked up through PageInfo for this
     * dialog.
     */
    private void initView() {
        llContainer = findViewById(R.id.ll_container);
        mSuitableView = findViewById(R.id.ai_video_suitable_container);
        mNoSuitableView = findViewById(R.id.ai_video_no_suitable_container);
        //埋点 面试评价弹窗展示量
        ZpTrace.build(()->{return PageInfo.get(this).getPageName();},"zp_b_aiinterview_video_mark_alert_show","zp_b_aiinterview").trace();
    }
    private void initListener() {
        mSuitableView.setOnClickListener(this);
        mNoSuitableView.setOnClickListener(this);
        llContainer.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Taps that AndroidUtil.isFastClick reports as too quick are dropped before any tracing or
        // callback.
        if (AndroidUtil.isFastClick()){
            return;
        }
        int id = v.getId();
        // A tap on the outer container behaves like back: onDialogClose, then dismiss.
        if (R.id.ll_container == id){
            if (suitableNextListener!=null){
                suitableNextListener.onDialogClose();
            }
            dismiss();
        }else  if (R.id.ai_video_suitable_container == id){
            //埋点 合适点击量
            ZpTrace.build(()->{return PageInfo.get(this).getPageName();},"zp_b_aiinterview_video_mark_alert_suit_click","zp_b_aiinterview").trace();
            // The click is traced even without a listener, but in that case the dialog stays open,
            // unlike after a container tap.
            if (suitableNextListener!=null) {
                suitableNextListener.suitableCheckOnClick();
                dismiss();
            }
        }else  if (R.id.ai_video_no_suitable_container == id){
            //埋点 不合适点击量
            ZpTrace.build(()->{return PageInfo.get(this).getPageName();},"zp_b_aiinterview_video_mark_alert_unsuit_click","zp_b_aiinterview").trace();
            if (suitableNextListener!=null) {
                suitableNextListener.noSuitableCheckOnClick();
                dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Notifies the listener before the base back handling runs.
        if (suitableNextListener!=null){
            suitableNextListener.onDialogClose();
        }
        super.onBackPressed();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Builds and shows in one call; onCreate, and with it the show event, runs during show.
     */
    public static void  show(Context context, SuitableNextListener suitableNextListener){
        AIVideoMarkDialog dialog = new AIVideoMarkDialog(context,suitableNextListener);
        dialog.show();
    }
}
