/*
 * Shows the share choices after a job is published, plus an optional offer panel for a small
 * package. setArguments stores the PubInfoVo that supplies the job id, guide text and trace keys.
 * onCreateView then binds the views, applies the font, wires the click listeners and calls
 * initData, which sets the guide text and requests the panel data. When that data arrives on the
 * main thread, setNobleView fills the panel. All clicks pass through onClick, where isFastClick
 * throttles them through the shared mLastClickTime field and the view id picks a share route, the
 * poster, or the package purchase page.
 */
package com.dortefen.bangjob.job.fragment;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.bangjob.job.model.vo.PubInfoVo;
import com.dortefen.bangjob.job.noble.model.NobleLittleItemVo;
import com.dortefen.bangjob.job.noble.model.NobleLittlePackageVo;
import com.dortefen.bangjob.job.noble.model.NoblePopupInfoVo;
import com.dortefen.bangjob.job.noble.task.GetNoblePopupInfoTask;
import com.dortefen.bangjob.job.task.JobPackageClickTask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.share.service.ModuleShareService;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareOption;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.module.share.poster.CreateOfferResultListener;
import com.dortefen.client.module.share.poster.JobOfferShareHelper;
import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发布成功的分享选择界面
 */

public class JobPublishShareFragment extends RxFragment implements OnHandleResponse {

    private static final String TAG = "JobPublishShareFragment";

    /**
     * Throttle window in milliseconds, used by isFastClick: a click less than 1000 ms after the
     * last accepted click is ignored.
     */
    private static final int MIN_CLICK_INTERVAL = 1000;

    private IMTextView guideShareTv;
    private View nobleTipView;
    private TextView nobleTitleTv;
    /**
     * nobleDefalutView's width is not set from the layout alone; setNobleView resizes it to follow
     * nobleContentView's measured width.
     */
    private View nobleDefalutView, nobleContentView;
    private TextView nobleContentCurrentTv;
    private TextView nobleContentPriceTv;
    private TextView nobleResumePriceTv;
    private TextView nobleResumePriceTitleTv;
    private TextView nobleResumePriceDescTv;
    private TextView nobleCoinPriceTv;
    private TextView nobleCoinPriceTitleTv;
    private TextView nobleCoinPriceDescTv;
    private TextView nobleRefreshPriceTv;
    private TextView nobleRefreshPriceTitleTv;
    private TextView nobleRefreshPriceDescTv;

    private TextView nobleBottomTv;

    /**
     * Assigned only in setArguments and may be null when the bundle lacks the "PubInfoVo" entry,
     * so every reader checks it for null first.
     */
    private PubInfoVo mPubInfoVo;
    /**
     * Time of the last click that isFastClick accepted. It starts at 0, so the first click is
     * always accepted because the current time is far beyond 1000 ms.
     */
    private long mLastClickTime;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // args must be non-null here, since getParcelable is called on it directly; it must also
        // run before onCreateView so that initData and the traces see the value.
        mPubInfoVo = args.getParcelable("PubInfoVo");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_publish_success_share, container, false);
        // initView has to come first, because initViewFont, initListener and initData all
        // dereference the fields it assigns.
        initView(v);
        initViewFont();
        initListener();
        initData();
        // The page-show trace uses the custom key carried in PubInfoVo when one is present, and
        // falls back to the default event otherwise.
        if(mPubInfoVo!=null&&!StringUtils.isEmpty(mPubInfoVo.eduShowKey)){
            ZCMTrace.trace(mPubInfoVo.eduShowKey);
        }else{
            ZCMTrace.trace(pageInfo(), "job_publish_success_share_show");
        }
        return v;
    }

    /**
     * Bound in initView. All three use this fragment as their click listener, and onClick tells
     * them apart by view id.
     */
    private View socializeBtn;
    private View posterBtn;
    private View weChatBtn;
    public void initView(View v) {
        socializeBtn = v.findViewById(R.id.socialize_btn);
        posterBtn = v.findViewById(R.id.poster_btn);
        weChatBtn = v.findViewById(R.id.wechat_btn);
        guideShareTv = (IMTextView) v.findViewById(R.id.guide_share_tv);

        nobleTipView = v.findViewById(R.id.noble_tip_container);
        nobleTitleTv = (TextView) v.findViewById(R.id.tip_title_tv);
        nobleDefalutView = v.findViewById(R.id.tip_conetent_default_container);
        nobleContentView = v.findViewById(R.id.content_inside_container);
        nobleContentCurrentTv = (TextView) v.findViewById(R.id.content_current_tv);
        nobleContentPriceTv = (TextView) v.findViewById(R.id.content_price_tv);
        nobleResumePriceTv = (TextView) v.findViewById(R.id.resume_price_tv);
        nobleResumePriceTitleTv = (TextView) v.findViewById(R.id.resume_price_title_tv);
        nobleResumePriceDescTv = (TextView) v.findViewById(R.id.resume_price_desc_tv);
        nobleCoinPriceTv = (TextView) v.findViewById(R.id.coin_price_tv);
        nobleCoinPriceTitleTv = (TextView) v.findViewById(R.id.coin_price_title_tv);
        nobleCoinPriceDescTv = (TextView) v.findViewById(R.id.coin_price_desc_tv);
        nobleRefreshPriceTv = (TextView) v.findViewById(R.id.refresh_price_tv);
        nobleRefreshPriceTitleTv = (TextView) v.findViewById(R.id.refresh_price_title_tv);
        nobleRefreshPriceDescTv = (TextView) v.findViewById(R.id.refresh_price_desc_tv);
        nobleBottomTv = (TextView) v.findViewById(R.id.content_noble_tv);
    }

    public void initListener() {
        socializeBtn.setOnClickListener( this);
        posterBtn.setOnClickListener( this);
        weChatBtn.setOnClickListener( this);
        nobleBottomTv.setOnClickListener(this);
    }

    public void initData() {
        // When guideStr is empty, the guide view keeps whatever text the layout gives it.
        if (mPubInfoVo != null && !StringUtils.isEmpty(mPubInfoVo.guideStr)) {
            guideShareTv.setText(mPubInfoVo.guideStr);
        }
        getNobleDialogTask(GetNoblePopupInfoTask.TYPE_PUBLISH);

    }

    /**
     * 请求最小单品弹窗数据
     */
    public void getNobleDialogTask(String type) {
        // The busy state set here is cleared in either onNext or onError of the subscriber below.
        setOnBusy(true);
        // The task runs on the io scheduler and delivers on the main thread, so the visibility and
        // text changes in onNext run on the UI thread; the second constructor argument is an empty
        // string.
        Subscription subscriptionNobleTask = new GetNoblePopupInfoTask(type,"").exeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<NoblePopupInfoVo>() {
                    @Override
                    public void onNext(NoblePopupInfoVo noblePopupInfoVo) {
                        setOnBusy(false);
                        // A missing response or a missing little package hides the whole offer
                        // panel, and the show trace is then skipped.
                        if (noblePopupInfoVo == null || noblePopupInfoVo.getLittlePackage() == null) {
                            nobleTipView.setVisibility(View.GONE);
                            return;
                        }
                        ZCMTrace.trace(pageInfo(), "bjob_nobi_littlecombo_guide_show",GetNoblePopupInfoTask.TYPE_PUBLISH);
                        setNobleView(noblePopupInfoVo.getLittlePackage());
                        super.onNext(noblePopupInfoVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setOnBusy(false);
                        showErrormsg(e);
                        super.onError(e);
                    }
                });
        addSubscription(subscriptionNobleTask);
    }

    /**
     * 发起套餐入口点击task
     */
    public void postPackageClickTask() {
        // Fire-and-forget: subscribe() is called with no callbacks, so the task's result is
        // ignored and only the subscription is kept.
        Subscription subscript = new JobPackageClickTask()
                .exeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        addSubscription(subscript);
    }

    /**
     * The caller has already checked that the argument is non-null. Each text view is hidden when
     * its value is empty, and shown and filled otherwise.
     */
    public void setNobleView(NobleLittlePackageVo mNobleLittlePackageVo) {
        nobleTipView.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(mNobleLittlePackageVo.getTitle())) {
            nobleTitleTv.setVisibility(View.GONE);
        } else {
            nobleTitleTv.setVisibility(View.VISIBLE);
            nobleTitleTv.setText(mNobleLittlePackageVo.getTitle());
        }
        if (StringUtils.isEmpty(mNobleLittlePackageVo.getPriceText())) {
            nobleContentCurrentTv.setVisibility(View.GONE);
        } else {
            nobleContentCurrentTv.setVisibility(View.VISIBLE);
            nobleContentCurrentTv.setText(mNobleLittlePackageVo.getPriceText());
        }
        if (StringUtils.isEmpty(mNobleLittlePackageVo.getOriginPrice())) {
            nobleContentPriceTv.setVisibility(View.GONE);
        } else {
            nobleContentPriceTv.setVisibility(View.VISIBLE);
            // For example, an origin price of "99" is displayed as "价值99" with a strike-through.
            nobleContentPriceTv.setText("价值" + mNobleLittlePackageVo.getOriginPrice());
            // setFlags replaces every paint flag with the strike flag alone, which drops
            // anti-aliasing; that is why the next line turns anti-aliasing back on.
            nobleContentPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            nobleContentPriceTv.getPaint().setAntiAlias(true);//抗锯齿
        }

        // The resize is posted so that it runs after layout, when getWidth returns the measured
        // width rather than 0. The default container ends up 20 pixels wider than the content
        // container.
        nobleContentView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = nobleDefalutView.getLayoutParams();
                params.width = nobleContentView.getWidth() + 20;
                nobleDefalutView.setLayoutParams(params);
            }
        });

        // With a null or empty list, the three item rows keep the text the layout already gives
        // them.
        if (mNobleLittlePackageVo.getList() == null || mNobleLittlePackageVo.getList().isEmpty()) {
            return;
        }
        List<NobleLittleItemVo> list = mNobleLittlePackageVo.getList();
        // List positions map to fixed rows: 0 to the resume row, 1 to the coin row and 2 to the
        // refresh row. Items past the third are ignored, a field is only overwritten when its new
        // value is non-empty, and a list with fewer than three items leaves the later rows
        // untouched.
        for (int i = 0; i < list.size(); i++) {
            NobleLittleItemVo mNobleLittleItemVo = list.get(i);
            if (i == 0) {
                if (!StringUtils.isEmpty(mNobleLittleItemVo.getMoney())) {
                    nobleResumePriceTv.setText(mNobleLittleItemVo.getMoney());
                }
                if (!StringUtils.isEmpty(mNobleLittleItemVo.getValue())) {
                    nobleResumePriceTitleTv.setText(mNobleLittleItemVo.getValue());
                }
                if (!StringUtils.isEmpty(mNobleLittleItemVo.getDesc())) {
                    nobleResumePriceDescTv.setText(mNobleLittleItemVo.getDesc());
                }
            } else if (1 == i) {
                if (!StringUtils.isEmpty(mNobleLittleItemVo.getMoney())) {
                    nobleCoinPriceTv.setText(mNobleLittleItemVo.getMoney());
                }
                if (!StringUtils.isEmpty(mNobleLittleItemVo.getValue())) {
                    nobleCoinPriceTitleTv.setText(mNobleLittleItemVo.getValue());
                }
                if (!StringUtils.isEmpty(mNobleLittleItemVo.getDesc())) {
                    nobleCoinPriceDescTv.setText(mNobleLittleItemVo.getDesc());
                }
            } else if (2 == i) {
                if (!StringUtils.isEmpty(mNobleLittleItemVo.getMoney())) {
                    nobleRefreshPriceTv.setText(mNobleLittleItemVo.getMoney());
                }
                if (!StringUtils.isEmpty(mNobleLittleItemVo.getValue())) {
                    nobleRefreshPriceTitleTv.setText(mNobleLittleItemVo.getValue());
                }
                if (!StringUtils.isEmpty(mNobleLittleItemVo.getDesc())) {
                    nobleRefreshPriceDescTv.setText(mNobleLittleItemVo.getDesc());
                }
            }

        }
    }

    /**
     * Skipped when the fragment has no activity. The DIN typeface is loaded from assets each time
     * the view is created and applied to the price and title views, not to the description views.
     */
    private void initViewFont() {
        if (getActivity() == null) {
            return;
        }
        Typeface typefaceDIN = Typeface.createFromAsset(getActivity().getAssets(), "font/DIN-Bold.otf");
        nobleContentCurrentTv.setTypeface(typefaceDIN);
        nobleContentPriceTv.setTypeface(typefaceDIN);
        nobleResumePriceTv.setTypeface(typefaceDIN);
        nobleResumePriceTitleTv.setTypeface(typefaceDIN);
        nobleCoinPriceTv.setTypeface(typefaceDIN);
        nobleCoinPriceTitleTv.setTypeface(typefaceDIN);
        nobleRefreshPriceTv.setTypeface(typefaceDIN);
        nobleRefreshPriceTitleTv.setTypeface(typefaceDIN);
    }

    @Override
    public void onClick(View v) {
        // The analytics hook and the superclass handler run before the throttle, so they still see
        // clicks that isFastClick then drops.
        WmdaAgent.onViewClick(v);
        super.onClick(v);

        // One throttle covers all four clickable views together, so a quick tap on a different
        // button is also dropped.
        if (isFastClick()) {
            return;
        }

        switch (v.getId()){
            case R.id.socialize_btn:
                // The trace values "1", "2" and "3" identify the button, while the platform ids
                // passed on differ: the socialize button sends 1 and the wechat button sends 0.
                ZCMTrace.trace(pageInfo(), "job_publish_success_click","1");
                sendShareInfo2Platform(1);
                break;
            case R.id.wechat_btn:
                ZCMTrace.trace(pageInfo(), "job_publish_success_click","2");
                sendShareInfo2Platform(0);
                break;
            case R.id.poster_btn:
                ZCMTrace.trace(pageInfo(), "job_publish_success_click","3");
                openJobPoster();
                break;
            case R.id.content_noble_tv:
                // The click task is posted even when the fragment is detached; only opening the
                // purchase activity and sending its trace require an activity.
                postPackageClickTask();
                if(getActivity()!=null){
                    DynamicUpdateRouter.startJobFirstBuyActivity(getActivity());
                    if(mPubInfoVo!=null&&!StringUtils.isEmpty(mPubInfoVo.eduClickKey)){
                        ZCMTrace.trace(mPubInfoVo.eduClickKey);
                    }else{
                        ZCMTrace.trace(pageInfo(), "bjob_nobi_littlecombo_guide_click", GetNoblePopupInfoTask.TYPE_PUBLISH);
                    }
                }
                break;

            default:break;
        }

    }

    /**
     * 生成职位海报
     */
    private void openJobPoster() {
        // Requires a job id and an attached activity; otherwise the method logs and returns
        // without creating a poster.
        if (mPubInfoVo == null || TextUtils.isEmpty(mPubInfoVo.jobId) || getActivity() == null) {
            Logger.te(TAG, "mJobId 不能为null");
            return;
        }

        // onOpen does nothing. A failure is reported to the user through showErrormsg.
        JobOfferShareHelper.createJobPoster(getActivity(), mPubInfoVo.jobId, new CreateOfferResultListener() {
            @Override
            public void onOpen() {

            }

            @Override
            public void onError(Throwable e) {
                showErrormsg(e);
            }
        });
    }

    /**
     * 分享职位到指定平台
     */
    private void sendShareInfo2Platform(int platformID) {

        if (mPubInfoVo == null || TextUtils.isEmpty(mPubInfoVo.jobId)) {
            Logger.te(TAG, "mJobId 不能为null");
            return;
        }
        // Negative ids are rejected, and the only callers in this fragment pass 0 or 1.
        if(platformID < 0) {
            Logger.te(TAG, "请确认平台渠道号");
            return;
        }

        // Each branch below clears this busy state: the handler's four callbacks do, and so does
        // the branch for a missing service.
        setOnBusy(true);
        ShareOption shareOption = new ShareOption(platformID);
        // The share service is looked up from Docker's module manager at call time and can be
        // null.
        ModuleShareService shareService = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);
        if (shareService != null) {
            // An anonymous handler is passed here, separate from this fragment's own
            // OnHandleResponse methods, so this path produces the toasts and traces defined inside
            // it. The third argument is an empty string.
            shareService.sendShareInfo2Platform(getActivity(), mPubInfoVo.jobId, "", shareOption
                    , new OnHandleResponse() {
                        @Override
                        public void onSharing(int channelId) {
                            // Only clears the busy state; unlike the fragment-level onSharing, it
                            // shows no toast.
                            setOnBusy(false);
                        }

                        @Override
                        public void onCompleted(int channelId) {
                            // Shows a long success toast, then traces the job id together with the
                            // current user's uid.
                            IMCustomToast.makeText(getActivity(), getResources().getText(R.string.share_success),
                                    Toast.LENGTH_LONG).show();
                            //分享职位统计
                            ZCMTrace.trace(pageInfo(), "bjob_share_job_msg_success",mPubInfoVo.jobId,String.valueOf(User.getInstance().getUid()));
                            setOnBusy(false);
                        }

                        @Override
                        public void onCanceled(int channelId) {
                            Logger.e(TAG, "分享取消：" + channelId);
                            setOnBusy(false);
                        }

                        @Override
                        public void onFailed(int channelId, String errMsg) {
                            Logger.e(TAG, "分享失败：" + errMsg);
                            // The errMsg string from the share service is shown to the user
                            // exactly as it arrives.
                            IMCustomToast.makeText(getActivity(), errMsg, IMCustomToast.TYPE_FAIL).show();
                            setOnBusy(false);
                        }
                    });
        } else {
            Logger.td("sendShareInfo2Platform", "ModuleShareService is null ");
            setOnBusy(false);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onSharing(int channelID) {
        // The fragment-level OnHandleResponse callbacks only show toasts. This one and onCanceled
        // pass the literal 1 as the third argument, where the other two pass named IMCustomToast
        // types.
        IMCustomToast.makeText(getContext(),getText(R.string.sharing),1).show();

    }

    @Override
    public void onCompleted(int channelID) {
        IMCustomToast.makeText(getContext(),getText(R.string.share_completed),IMCustomToast.TYPE_SUCCESS).show();

    }

    @Override
    public void onCanceled(int channelID) {
        IMCustomToast.makeText(getContext(),getText(R.string.share_cansol),1).show();

    }

    @Override
    public void onFailed(int channelID, String errMsg) {
        IMCustomToast.makeText(getContext(),getText(R.string.share_failed),IMCustomToast.TYPE_FAIL).show();

    }

    /**
     * The window is measured from the last accepted click, because rejected clicks do not update
     * mLastClickTime. For example, with the last accepted click at 10000 ms, a click at 10600
     * gives 600 < 1000 and is rejected. A click at 11000 gives 1000, which is not less than 1000,
     * so it is accepted and becomes the new base.
     */
    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - mLastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

}
