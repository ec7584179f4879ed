/*
 * Shows a full-width, bottom-anchored dialog that runs a two-step tagging flow: first the user
 * checks tags in GuideTagView, then, if the server asks for it, picks related info in
 * GuideInfoView. SetGuidePublishTagData should be called before the dialog is first shown, because
 * onCreate passes mGuideTagInfoVo to the tag view and every submit reads mTagAlertVo. Each step
 * sends a TagSubmitTask with a dispose flag (1 from the tag step, 0 from the info step) and keeps
 * the result in mTagSubmitVo. When the flow ends, alertRefreshCallBack dismisses the dialog and
 * hands that result to the refresh callback. Requests subscribe on the io scheduler, deliver on
 * the main thread, and pass through RxLife.asOnMain with the host activity.
 */
package com.dortefen.zpb.settle.in.tagguide.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.common.log.PageInfo;
import com.dortefen.zpb.settle.in.common.view.dialog.BaseDialog;
import com.dortefen.zpb.settle.in.tagguide.bean.GuideInfoVo;
import com.dortefen.zpb.settle.in.tagguide.bean.GuideTagInfoVo;
import com.dortefen.zpb.settle.in.tagguide.bean.TagAlertVo;
import com.dortefen.zpb.settle.in.tagguide.bean.TagSubmitVo;
import com.dortefen.zpb.settle.in.tagguide.inter.ITagRefreshCallBack;
import com.dortefen.zpb.settle.in.tagguide.task.GetPublishInfoTask;
import com.dortefen.zpb.settle.in.tagguide.task.TagSubmitTask;
import com.dortefen.zpb.settle.in.util.JobLogger;
import com.dortefen.zpb.settle.in.util.NetUtils;
import com.dortefen.zpb.settle.in.util.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GuidePublishTagDialog extends BaseDialog implements ITracePage {
    private FragmentActivity mFragmentActivity;
    /**
     * Supplies the source value sent with every submit. While it is null, submit does nothing at
     * all.
     */
    private TagAlertVo mTagAlertVo;
    private GuideTagInfoVo mGuideTagInfoVo;
    private GuideTagView mGuideTagView;
    private GuideInfoView mGuideInfoView;

    private ITagRefreshCallBack mTagRefreshCallBack;
    /**
     * Result of the latest successful submit. It stays null until one succeeds, so closing before
     * that dismisses the dialog without notifying the callback.
     */
    private TagSubmitVo mTagSubmitVo;

    public GuidePublishTagDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity, R.style.zpb_settle_in_job_dialog_common);
        mFragmentActivity = fragmentActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_settle_in_tag_info_dialog);

        ZpTrace.build(this,"zp_b_tag_halfscreen_view","zp_b_tag_halfscreen")
                .trace();

        // Bottom gravity, full width and zero x/y offsets make the window sit as a sheet along the
        // bottom edge.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
        }

        initView();

    }

    private void initView() {
        mGuideTagView = (GuideTagView) findViewById(R.id.zpb_settle_in_guide_tag_view);
        mGuideInfoView = (GuideInfoView) findViewById(R.id.zpb_settle_in_guide_info_view);

        // mGuideTagInfoVo is only set here if SetGuidePublishTagData ran before show. If it is
        // still null, setGuideTagData returns early and the tag list stays empty.
        mGuideTagView.setGuideTagData(mGuideTagInfoVo);
        mGuideTagView.setGuideTagListener(new GuideTagView.GuideTagListener() {
            @Override
            public void onCloseClick() {
                GuidePublishTagDialog.this.dismiss();
            }

            @Override
            public void onSubmitClick() {
                if(mGuideTagView == null || mGuideTagInfoVo == null){
                    return;
                }
                // The tag step sends dispose 1, the comma-joined checked tag ids, and the info id
                // as the info string.
                submit(1, mGuideTagView.getCheckTagStr(), String.valueOf(mGuideTagInfoVo.infoId));
            }
        });

        mGuideInfoView.setGuideInfoListener(new GuideInfoView.GuideInfoListener() {
            @Override
            public void onCloseClick() {
                // Closing the info step goes through alertRefreshCallBack, so the result already
                // saved by the tag step still reaches the callback.
                alertRefreshCallBack();
            }

            @Override
            public void onSubmitClick() {
                if (mGuideInfoView == null) {
                    return;
                }
                // The info step sends dispose 0, and its success always ends the flow.
                submit(0, mGuideInfoView.getSelectTagStr(), mGuideInfoView.getSelectInfoStr());
            }
        });
    }

    // 保存打标结果
    private void submit(final int dispose , final String tagStr, final String infoStr) {
        // With no alert data there is no source to send, so the method returns before entering the
        // busy state.
        if(mTagAlertVo == null){
            return ;
        }
        // The busy state is cleared in both the success branch and the error branch below.
        setOnBusy(true);
        Observable<TagSubmitVo> tagSubmitVoSingle = new TagSubmitTask(dispose,   mTagAlertVo.source, tagStr,infoStr)
                .exec1();
        tagSubmitVoSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(mFragmentActivity))
                .subscribe(tagSubmitVo -> {
                    setOnBusy(false);
                    mTagSubmitVo = tagSubmitVo;
                    // Dispose 0 closes the dialog at once. Dispose 1 closes it only when the
                    // server reports no second page. Any other value just stores the result.
                    if(dispose == 0) {
                        alertRefreshCallBack();
                    }else if(1 == dispose){ // 点击提交
                        if(tagSubmitVo.nextPage) { // 如果有第二页引导
                            // For dispose 1, infoStr holds the info id passed in from
                            // onSubmitClick.
                            getPublishInfoTask(tagStr,infoStr);
                        }else {
                            alertRefreshCallBack();
                        }
                    }
                }, throwable -> {
                    // On failure the dialog stays open and mTagSubmitVo keeps its earlier value,
                    // so the user can retry.
                    setOnBusy(false);
                    NetUtils.INSTANCE.netErrorTip(throwable);
                    JobLogger.INSTANCE.e(throwable);
                });
    }

    /**
     * Dismisses first, then notifies. The callback fires only after at least one submit has
     * succeeded and a callback was supplied.
     */
    public void alertRefreshCallBack(){
        dismiss();
        if(mTagSubmitVo != null && mTagRefreshCallBack != null){
            mTagRefreshCallBack.onRefresh(mTagSubmitVo);
        }
    }

    // 相似职位信息获取
    private void getPublishInfoTask(String tagStr,String infoId) {
        setOnBusy(true);
        // GetPublishInfoTask takes the info id first and the tag string second, the reverse of
        // this method's parameter order.
        Observable<GuideInfoVo> guideInfoVoSingle = new GetPublishInfoTask(infoId,tagStr).exec1();
        guideInfoVoSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(mFragmentActivity))
                .subscribe(guideInfoVo -> {
                    setOnBusy(false);

                    // Swaps the tag page for the info page inside the same dialog and records a
                    // page-view trace for the second step.
                    if (mGuideTagView != null && mGuideInfoView != null) {
                        ZpTrace.build(this,"zp_b_tag_halfscreen_samejob_view","zp_b_tag_halfscreen")
                                .trace();

                        mGuideTagView.setVisibility(View.GONE);
                        mGuideInfoView.setVisibility(View.VISIBLE);
                        mGuideInfoView.setGuideInfoData(guideInfoVo);
                    }

                }, throwable -> {
                    setOnBusy(false);
                    if(throwable instanceof ServerApiException){
                        // A server code of -2 is handled as the end of the flow. Instead of
                        // showing an error tip, it closes the dialog and passes the first step's
                        // result to the callback.
                        if(((ServerApiException) throwable).getCode() == -2){
                            alertRefreshCallBack();
                            return;
                        }
                    }
                    NetUtils.INSTANCE.netErrorTip(throwable);
                    JobLogger.INSTANCE.e(throwable);
                });
    }

    /**
     * Only stores the three references. mGuideTagInfoVo is read once in onCreate, while
     * mTagAlertVo and the callback are read later, when a submit runs.
     */
    public void SetGuidePublishTagData(TagAlertVo tagAlertVo, GuideTagInfoVo guideTagInfoVo,
                                       ITagRefreshCallBack tagRefreshCallBack){
        mTagAlertVo = tagAlertVo;
        mGuideTagInfoVo = guideTagInfoVo;
        mTagRefreshCallBack = tagRefreshCallBack;
    }

    @Override
    public String getTracePageName() {
        // The trace page name is derived from the context and this dialog instance.
        return new PageInfo(getContext(),this).toPageInfoName();
    }
}
