/*
 * Shows the end-of-live summary screen for one live session, identified by an id taken from the
 * fragment arguments. When the view is created, the fragment requests the session's result data
 * and fills the time, the resume count, a session statistics block and a per-job resume list.
 * Separately, it requests promotional dialog info and shows a dialog only when both the link and
 * the picture URL are present. Three buttons close the screen and open messages, open the user's
 * live list, or open the application list, and each records a trace event. The dialog is dismissed
 * in onDestroy if it is still showing.
 */
package com.dortefen.client.module.video.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMImageButton;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.dialog.LiveStopShowDialog;
import com.dortefen.client.module.video.live.holder.LiveReceiveResumeDetailHolder;
import com.dortefen.client.module.video.live.holder.LiveSessionDataHolder;
import com.dortefen.client.module.video.live.task.GetLiveEndDataTask;
import com.dortefen.client.module.video.live.task.GetLiveStopDialogInfoTask;
import com.dortefen.client.module.video.live.utils.LiveFormatUtils;
import com.dortefen.client.module.video.live.vo.JobInfoVo;
import com.dortefen.client.module.video.live.vo.LiveDataItemVo;
import com.dortefen.client.module.video.live.vo.LiveResultDataVo;
import com.dortefen.client.module.video.live.vo.LiveStopDialogInfoVo;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveFinishFragment extends RxFragment {

    private final static String TAG = LiveFinishFragment.class.getSimpleName();

    private IMButton mBtnToResume;
    private IMTextView mTvResumeCount;
    private IMImageButton mBtnClose;
    private IMTextView mTvTime;
    private IMButton mBtnToMyLive;
    private IMRelativeLayout mSessionDataLayout;
    private IMRelativeLayout mResumeDataLayout;
    private IMLinearLayout mResumeInfoLayout;

    /**
     * Live session id sent with the end-data request. It stays 0 when the fragment has no
     * arguments.
     */
    private long mLiveId;
    private LiveStopShowDialog liveStopShowDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, before onCreateView, so mLiveId is set by the time initData
        // issues the request.
        getIntentData(getArguments());
    }

    private void getIntentData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Bundle.getLong returns 0 when the key is absent.
        mLiveId = bundle.getLong("key_live_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_finish, container, false);
        initView(view);
        initData();
        ZCMTrace.trace(pageInfo(), "live_over_page_create");
        return view;
    }

    private void initView(View view) {
        mBtnToResume = (IMButton) view.findViewById(R.id.btn_to_resume);
        mTvResumeCount = (IMTextView) view.findViewById(R.id.tv_resume_count);
        mBtnClose = (IMImageButton) view.findViewById(R.id.btn_close);
        mTvTime = (IMTextView) view.findViewById(R.id.tv_time);
        mBtnToMyLive = (IMButton) view.findViewById(R.id.btn_to_my_live);
        mSessionDataLayout = (IMRelativeLayout) view.findViewById(R.id.layout_session_data);
        mResumeDataLayout = (IMRelativeLayout) view.findViewById(R.id.layout_resume_data);
        mResumeInfoLayout = (IMLinearLayout) view.findViewById(R.id.layout_resume_info);
        // The fragment itself handles clicks from these three buttons, in onClick.
        mBtnToResume.setOnClickListener(this);
        mBtnClose.setOnClickListener(this);
        mBtnToMyLive.setOnClickListener(this);
    }

    private void initData() {
        // Two requests start here independently, the session result data and the stop-dialog info,
        // so their results may arrive in either order.
        addSubscription(submitForObservableWithBusy(new GetLiveEndDataTask(mLiveId))
                .subscribe(new SimpleSubscriber<LiveResultDataVo>() {
                    @Override
                    public void onNext(LiveResultDataVo data) {
                        super.onNext(data);
                        // The busy state is cleared in both onNext and onError, so the indicator
                        // is removed whether or not the request succeeds.
                        setOnBusy(false);
                        if (data == null) {
                            // A null result only shows a failure toast and leaves the views
                            // unfilled.
                            IMCustomToast.showFail(mActivity, "数据异常，请稍后重试~");
                            return;
                        }
                        setData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setOnBusy(false);
                        showErrormsg(e);
                    }
                }));

        getLiveStopDialogInfo();
    }

    /**
     * Fills the header texts, then converts the result into session statistics items through
     * LiveFormatUtils and binds them into the session layout. The job section is handled last.
     */
    private void setData(LiveResultDataVo data) {
        mTvTime.setText(data.liveTime);
        mTvResumeCount.setText(LiveFormatUtils.getFormatCount(data.resumeCount));
        List<LiveDataItemVo> sessionData = LiveFormatUtils.prepareSessionData(data);
        LiveSessionDataHolder.create(mActivity, sessionData, 1).bind(pageInfo(), mSessionDataLayout);
        setResumeData(data);
    }

    private void setResumeData(LiveResultDataVo data) {
        // A null or empty job list hides the whole resume section. Otherwise the section is made
        // visible and a holder binds one row per job into it.
        if (data.jobList == null || data.jobList.size() == 0) {
            mResumeInfoLayout.setVisibility(View.GONE);
        } else {
            mResumeInfoLayout.setVisibility(View.VISIBLE);
            LiveReceiveResumeDetailHolder.create(pageInfo(), mActivity, data.jobList).bind(mResumeDataLayout);
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        // Each branch matches one of the three buttons registered in initView and records its own
        // trace event.
        int i = v.getId();
        if (i == R.id.btn_close) {
            if (mActivity != null) {
                // The activity is finished first, and the message route is then opened with the
                // same activity as context.
                mActivity.finish();
            }
            ZCMTrace.trace(pageInfo(), "zcm_live_end_close_click");
            ZPRouterProvider.INSTANCE.jump(mActivity, "msg");
        } else if (i == R.id.btn_to_my_live) {
            ZCMTrace.trace(pageInfo(), "zcm_live_end_my_live_click");
            // Navigation to the live list is started before the activity is finished, so the
            // screen closes behind the new page.
            ARouter.getInstance().build("/live/my_live")
                    .navigation(mActivity);
            if (mActivity != null) {
                mActivity.finish();
            }
        } else if (i == R.id.btn_to_resume) {
            ZCMTrace.trace(pageInfo(), "zcm_live_end_deal_resume_click");
            // Passes tabType "0" and tabIndex "1" as route parameters to the "zp_apply" route. A
            // JSONException is rethrown unchecked.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("tabType", "0");
                jsonObject.put("tabIndex", "1");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            ZPRouterProvider.INSTANCE.jump(mActivity, "zp_apply", jsonObject);
        }
    }

    /**
     * 获得弹出框内容
     */
    private void getLiveStopDialogInfo() {

        addSubscription(submitForObservableWithBusy(new GetLiveStopDialogInfoTask())
                .subscribe(new SimpleSubscriber<LiveStopDialogInfoVo>() {
                    @Override
                    public void onNext(LiveStopDialogInfoVo vo) {
                        super.onNext(vo);
                        // The dialog appears only when both url and picUrl are non-empty.
                        // Otherwise, and on error, nothing is shown.
                        if (vo != null && !TextUtils.isEmpty(vo.url)
                                && !TextUtils.isEmpty(vo.picUrl)) {
                            initLiveStopShowDialog(vo.url, vo.picUrl);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * A new dialog is built on each call, and the reference is kept so onDestroy can dismiss it.
     */
    private void initLiveStopShowDialog(String jumpUrl, String pictureUrl) {
        liveStopShowDialog = new LiveStopShowDialog(mActivity, R.style.live_dialog_goku,
                jumpUrl, pictureUrl);
        liveStopShowDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed on destroy so its window does not stay attached after the
        // fragment is gone.
        if (liveStopShowDialog != null && liveStopShowDialog.isShowing()) {
            liveStopShowDialog.dismiss();
        }
    }

    private void testData() {
        // Builds a fixed sample result with five identical job entries and passes it straight to
        // setData, filling the views without a network request.
        LiveResultDataVo testData = new LiveResultDataVo();
        testData.chatCount = 232;
        testData.commentCount = 12;
        testData.praiseCount = 998;
        testData.resumeCount = 909;
        testData.userCount = 7;
        testData.liveTime = "15:00-17:28  直播时长：02:20";
        testData.jobList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            JobInfoVo item = new JobInfoVo();
            item.title = "销售经理";
            item.resumeCount = 232;
            testData.jobList.add(item);
        }

        setData(testData);
    }
}
