/*
 * A three-button bottom bar for a job detail screen: the left button edits the job, or recovers it
 * when the status is 0; the right button promotes it; the center button deletes it after a
 * confirmation dialog. onFinishInflate binds the buttons, and setDataVo must run after that
 * because it stores the activity, job data and status and sets the buttons' enabled state. Each
 * click first goes through a fast-click guard. Left and right clicks hand the real work to module
 * services and then notify the BottomClickListener, while delete runs its own request and
 * announces success through RxBus events.
 */
package com.dortefen.client.module.job.detail.view.widgets;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxLinearLayout;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobPublishService;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.helper.JobManagmentHelper;
import com.dortefen.client.module.job.detail.view.activity.GanjiPositionDetailActivity;
import com.dortefen.client.module.job.detail.view.activity.JobOverviewActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobDetailBottomPanel extends RxLinearLayout implements View.OnClickListener {
    private TextView mLeftBtn;
    private TextView mRightBtn;
    private TextView mCenterBtn;
    //职位的状态 ：
    private int mJobStatus;
    //职位信息
    private JobJobManagerListVo mListVo;
    //编辑职位有效
    private boolean isEditavailable = true;
    //不可编辑弹窗文案
    private String editToast ="";
    /**
     * Not referenced by the methods shown; recovery calls JobManagmentHelper.jobRecover statically
     * rather than through this instance.
     */
    private JobManagmentHelper jobManagmentHelper = new JobManagmentHelper();

    //事件监听Listener
    private BottomClickListener mListener;

    /**
     * Set only by setDataVo and used only by the delete flow; edit, recover and promote use
     * getContext() instead, so delete does nothing until setDataVo has run.
     */
    private BaseActivity activity;

    public JobDetailBottomPanel(Context context) {
        this(context,null);
    }

    public JobDetailBottomPanel(Context context, AttributeSet  attrs) {
        this(context,attrs,0);
    }

    /**
     * All three constructors end here; the layout is inflated into this panel, but the button
     * fields stay null until onFinishInflate runs.
     */
    public JobDetailBottomPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.cm_jobdetail_common_btm_panel,this);
    }

    @Override
    protected void onFinishInflate() {
        // onFinishInflate runs when the panel is inflated from XML; setLeftText and setRightText
        // null-check the buttons because they may be called before this point.
        super.onFinishInflate();
        mLeftBtn = (TextView)findViewById(R.id.btn_panel_left);//编辑 / 恢复职位
        mRightBtn = (TextView)findViewById(R.id.btn_panel_right);//推广职位
        mCenterBtn = (TextView)findViewById(R.id.btn_panel_center);//删除按钮
        mRightBtn.setOnClickListener(this);
        mRightBtn.setText(R.string.cm_jobdetail_promotion_position);
        mLeftBtn.setOnClickListener(this);
        mCenterBtn.setOnClickListener(this);
    }
    /**
     * mCenterBtn is shown only when isMine is true; its enabled state is still set by
     * initBtnWithData, which enables it for every status.
     */
    public void setDataVo(BaseActivity activity, boolean isMine, int jobStatus, JobJobManagerListVo vo){
        this.activity=activity;
        this.mListVo = vo;
        this.mJobStatus = jobStatus;
        initBtnWithData(jobStatus);
        mCenterBtn.setVisibility(isMine ? VISIBLE : GONE);
    }

    /**
     * editToast may be empty, in which case a blocked edit click shows nothing at all.
     */
    public void setEditavailable(boolean isEditavailable,String editToast) {
        this.isEditavailable = isEditavailable;
        this.editToast =editToast;
    }

    /**
     * The left text is reset to the edit label first, so only status 0 ends up with the recover
     * label. The left and center buttons are enabled for every status; only the right button
     * varies. Statuses 0, 3, 4 and 6 disable it, while 1, 2, 5 and any other value enable it.
     */
    private void initBtnWithData(int status){
        mLeftBtn.setText(R.string.cm_jobdetail_edit_postion);
        switch (status){
            case 1:
            case 2:
            case 5:
                setDisableButt(mLeftBtn,false);
                setDisableButt(mRightBtn,false);
                setDisableButt(mCenterBtn,false);
                break;
            case 3:
                setDisableButt(mLeftBtn,false);
                setDisableButt(mRightBtn,true);
                setDisableButt(mCenterBtn,false);
                break;
            case 6:
            case 4:
                setDisableButt(mLeftBtn,false);
                setDisableButt(mRightBtn,true);
                setDisableButt(mCenterBtn,false);
                break;
            case 0:
                mLeftBtn.setText(R.string.cm_jobdetail_recover_position);
                setDisableButt(mLeftBtn,false);
                setDisableButt(mRightBtn,true);
                setDisableButt(mCenterBtn,false);
                break;
            default:
                setDisableButt(mLeftBtn,false);
                setDisableButt(mRightBtn,false);
                setDisableButt(mCenterBtn,false);
        }
    }

    public void setLeftText(CharSequence charSequence){
        if(mLeftBtn !=null){
            mLeftBtn.setText(charSequence);
        }
    }

    public void setRightText(CharSequence charSequence){
        if(mRightBtn !=null){
            mRightBtn.setText(charSequence);
        }
    }

    /**
     * The flag is inverted: passing true disables the button. For example,
     * setDisableButt(mRightBtn, true) calls setEnabled(false).
     */
    private void setDisableButt(TextView butt, boolean disable){
        butt.setEnabled(!disable);
    }

    public void setBottomClickListener(BottomClickListener listener){
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the analytics agent before the fast-click check, so throttled
        // clicks are still recorded.
        WmdaAgent.onViewClick(v);
        if(AndroidUtil.isFastClick()){
            return;
        }
        if(v.getId() == R.id.btn_panel_left){
            // Without a listener the left button does nothing, so recovery and edit are skipped
            // entirely, not just the callback.
            if(mListener == null){
                return ;
            }

            // The recover request is started before the listener is told. Its result reaches the
            // activity's handler later and asynchronously.
            if(mJobStatus == 0 ){ //恢复按钮
                openRevover();//调用恢复接口
                mListener.onRecoverClick();
            } else if (!isEditavailable){//编辑不可用
                if(TextUtils.isEmpty(editToast)){
                    return;
                }
                IMCustomToast.show(v.getContext(), editToast);
                return;
            } else { //编辑
                openJobEdit();
                mListener.onEditClick();
            }
        } else if (v.getId() == R.id.btn_panel_right){//推广职位

            if(mListener == null){
                return ;
            }

            // The listener callback and the RxBus event below run even when openJobSpread skipped
            // the jump because the context was not an RxActivity.
            openJobSpread();
            mListener.onSpreadClick();
            RxBus.getInstance().postEvent(new SimpleEvent<Object>("zcm_up_shelve_on", "zcm_up_shelve_on"));
        } else if (R.id.btn_panel_center == v.getId()) {
            onDeleteClick();
        }
    }

    /**
     * 编辑入口
     */
    private void openJobEdit() {
        // With no job data there is nothing to edit, so the service is not called.
        if (mListVo == null) {
            return;
        }
        JobPublishService moduleApi = Docker.getModuleGlobalManager().getModuleApi(JobPublishService.class);
        if (moduleApi != null) {
            moduleApi.openJobModifyAct((BaseActivity) getContext(), mListVo, false, -1);
        }
    }

    /**
     * 恢复
     */
    private void openRevover() {
        // The host activity is taken from getContext(), not from the activity field, so this works
        // even before setDataVo.
        final BaseActivity act = (BaseActivity) getContext();
        if (act != null) {
            ZCMTrace.trace(PageInfo.get(this), "bjob_zwgl_huif_click");

            // The subscription is registered with the panel's composite subscription. Each
            // ProxyEntity result is wrapped in a Message and sent to the activity's proxy callback
            // handler, which does the actual result handling.
            JobManagmentHelper.jobRecover(mListVo, getCompositeSubscription(), new SimpleSubscriber<ProxyEntity>() {
                @Override
                public void onNext(ProxyEntity proxyEntity) {
                    Message msg = Message.obtain(act.getProxyCallbackHandler());
                    msg.obj = proxyEntity;
                    msg.sendToTarget();
                }
            });
        }
    }

    /**
     * 推广职位跳转
     */
    private void openJobSpread() {
        // The promote jump needs an RxActivity context; with any other context this method
        // silently does nothing.
        if (getContext() instanceof RxActivity) {
            RxActivity activity = (RxActivity) getContext();
            Docker.getGlobalVisitor().handleJobSpread(mListVo, 2, activity);
        }
    }

    /**
     * 删除操作
     */
    public void onDeleteClick() {
        // Returns until setDataVo has supplied an activity. The trace event name is then chosen by
        // activity type: overview, the Ganji detail activity, or any other activity.
        if (activity == null) {
            return;
        }
        if(activity instanceof JobOverviewActivity){
            ZCMTrace.trace(PageInfo.get(activity),"zcm_position_pre_delete_click");

        } else if (activity instanceof GanjiPositionDetailActivity){
            ZCMTrace.trace(PageInfo.get(activity),"zcm_gj_position_detail_delete_click");
        }else {
            ZCMTrace.trace(PageInfo.get(activity),"zcm_wb_position_detail_delete_click");
        }
        IMAlert.Builder builder = new IMAlert.Builder(activity);
        builder.setTitle("职位彻底删除后不可恢复，职位上已消耗的推广资源也不可恢复，请谨慎操作。确定要删除吗？");
        builder.setEditable(false);
        builder.setPositiveButton("确定删除", (dialogInterface, i) -> {
           doDelete();
        });
        // The negative button has an empty handler, so cancelling only closes the dialog without
        // deleting.
        builder.setNegativeButton("我再想想", (dialogInterface, i) -> {
        });
        builder.create().show();
    }

    /**
     * Only reached from the dialog's positive button. The busy state is raised before the request
     * and cleared on both success and error.
     */
    private void doDelete() {
        activity.setOnBusy(true);

        JobPublishService moduleApi = Docker.getModuleGlobalManager().getModuleApi(JobPublishService.class);
        if (moduleApi != null) {
            // Uses mListVo's job id directly; the subscription is added to this panel so it is
            // tracked together with the recover request.
            addSubscription(moduleApi.deletePosition(mListVo.getJobId())
                    .subscribe(new SimpleSubscriber<Void>(){
                        @Override
                        public void onNext(Void aVoid) {
                            super.onNext(aVoid);
                            activity.setOnBusy(false);
                            IMCustomToast.makeText(activity, "删除成功", Toast.LENGTH_LONG).show();
                            // On success the main page is switched to the management tab. A
                            // job_list_refresh event with null payload is then posted, followed by
                            // a delete-success event, so other screens can reload.
                            Docker.getGlobalVisitor().changeJobMainPageTab(activity,"management_job");
                            SimpleEvent<Object> jobListRefresh = new SimpleEvent<>("job_list_refresh", null);
                            RxBus.getInstance().postEvent(jobListRefresh);
                            RxBus.getInstance().postEvent(new SimpleEvent<Object>("zcm_delete_position_success", "zcm_delete_position_success"));

                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Only ErrorResult failures show their message; any other Throwable
                            // just clears the busy state silently.
                            if(e instanceof ErrorResult){
                                IMCustomToast.showFail(activity, ((ErrorResult) e).getMsg());
                            }
                            activity.setOnBusy(false);
                        }
                    }));
        }
    }

    /**
     * Callbacks fire after the panel has already started the matching action, so implementations
     * only add to it. Delete has no callback here.
     */
    public interface BottomClickListener{
        //编辑按钮
        void onEditClick();
        //推广按钮
        void onSpreadClick();
        //恢复按钮
        void onRecoverClick();
    }
}
