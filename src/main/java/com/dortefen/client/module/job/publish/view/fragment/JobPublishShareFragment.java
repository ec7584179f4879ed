/*
 * Shows the share step after a job is published: it reads a PubInfoVo from the arguments, inflates
 * the share layout, binds its views, applies a bundled font, wires one click handler and records a
 * show trace. Every tap goes to onClick. Unless a tap falls within one second of the last accepted
 * tap, onClick sends a share request for a channel, opens the poster template, or reports a
 * package click and opens a purchase screen. setNobleView fills the package panel and
 * updateConsume sets the subtitle. Both write to views bound in onCreateView, so they must be
 * called after it.
 */
package com.dortefen.client.module.job.publish.view.fragment;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.api.APIFactory;
import com.dortefen.client.framework.protoconfig.module.jobdetail.service.JobDetailService;
import com.dortefen.bangjob.job.noble.model.NobleLittleItemVo;
import com.dortefen.bangjob.job.noble.model.NobleLittlePackageVo;
import com.dortefen.client.framework.protoconfig.module.jobposter.JobPosterRouter;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.PubInfoVo;
import com.dortefen.client.framework.protoconfig.module.share.service.ModuleShareService;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareOption;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.listener.IJobPublishConsume;
import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener, as the OnHandleResponse whose four callbacks each show a toast,
 * and as the IJobPublishConsume that receives subtitle text.
 */
public class JobPublishShareFragment extends RxFragment implements OnHandleResponse,
        IJobPublishConsume {
    private static final String TAG = "JobPublishShareFragment";
    private View socializeBtn;
    private View posterBtn;
    private View weChatBtn;
    private IMTextView guideShareTv;

    private View nobleTipView;
    private TextView nobleTitleTv;
    /**
     * Package-private, unlike the other views; updateConsume writes to it.
     */
    TextView subTitle;
    /**
     * setNobleView resizes this view to the width of nobleContentView plus 20 pixels once layout
     * has run.
     */
    private View nobleDefalutView;
    private View nobleContentView;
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
     * Set only in setArguments and may stay null, so every reader checks it before use.
     */
    private PubInfoVo mPubInfoVo;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A null bundle throws here, so callers must pass a Bundle, normally holding the
        // "PubInfoVo" parcelable.
        mPubInfoVo = args.getParcelable("PubInfoVo");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.cm_jobpublish_success_share_fragment, container, false);
        // initView must run first, because the font, listener and data steps all use the fields it
        // assigns.
        initView(rootView);
        initViewFont();
        initListener();
        initData();

        // A non-empty eduShowKey from the publish info replaces the default show event name.
        if (mPubInfoVo != null && !StringUtils.isEmpty(mPubInfoVo.eduShowKey)) {
            ZCMTrace.trace(pageInfo(), mPubInfoVo.eduShowKey);
        } else {
            ZCMTrace.trace(pageInfo(),
                    "job_publish_success_share_show");
        }

        return rootView;
    }

    public void initView(View rootView) {
        socializeBtn = rootView.findViewById(R.id.socialize_btn);
        posterBtn = rootView.findViewById(R.id.poster_btn);
        weChatBtn = rootView.findViewById(R.id.wechat_btn);
        guideShareTv = rootView.findViewById(R.id.guide_share_tv);
        nobleTipView = rootView.findViewById(R.id.noble_tip_container);
        nobleTitleTv = rootView.findViewById(R.id.tip_title_tv);
        subTitle = rootView.findViewById(R.id.tv_sub_title);
        nobleDefalutView = rootView.findViewById(R.id.tip_conetent_default_container);
        nobleContentView = rootView.findViewById(R.id.content_inside_container);
        nobleContentCurrentTv = rootView.findViewById(R.id.content_current_tv);
        nobleContentPriceTv = rootView.findViewById(R.id.content_price_tv);

        nobleResumePriceTv = rootView.findViewById(R.id.resume_price_tv);
        nobleResumePriceTitleTv = rootView.findViewById(R.id.resume_price_title_tv);
        nobleResumePriceDescTv = rootView.findViewById(R.id.resume_price_desc_tv);

        nobleCoinPriceTv = rootView.findViewById(R.id.coin_price_tv);
        nobleCoinPriceTitleTv = rootView.findViewById(R.id.coin_price_title_tv);
        nobleCoinPriceDescTv = rootView.findViewById(R.id.coin_price_desc_tv);

        nobleRefreshPriceTv = rootView.findViewById(R.id.refresh_price_tv);
        nobleRefreshPriceTitleTv = rootView.findViewById(R.id.refresh_price_title_tv);
        nobleRefreshPriceDescTv = rootView.findViewById(R.id.refresh_price_desc_tv);

        nobleBottomTv = rootView.findViewById(R.id.content_noble_tv);
    }

    public void initListener() {
        socializeBtn.setOnClickListener(this);
        posterBtn.setOnClickListener(this);
        weChatBtn.setOnClickListener(this);
        nobleBottomTv.setOnClickListener(this);
    }

    public void initData() {
        // An empty or missing guide string leaves the text from the layout unchanged.
        if (mPubInfoVo != null && !StringUtils.isEmpty(mPubInfoVo.guideStr)) {
            guideShareTv.setText(mPubInfoVo.guideStr);
        }
    }

    /**
     * 上报套餐点击
     */
    public void postPackageClickTask() {
        // If no JobDetailService module is registered, the report is dropped without a message.
        JobDetailService jobDetailService = Docker.getModuleGlobalManager().getModuleApi(JobDetailService.class);
        if (jobDetailService == null) {
            return;
        }
        // Runs the report on the io scheduler and delivers on the main thread; subscribe() has no
        // handlers, so any result is ignored.
        addSubscription(jobDetailService.reportJobPackageClick()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }


    /**
     * The package must be non-null. Fields that are empty hide their view, except the item texts
     * below, which keep their previous text.
     */
    public void setNobleView(final NobleLittlePackageVo nobleLittlePackageVo) {
        nobleTipView.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(nobleLittlePackageVo.getTitle())) {
            nobleTitleTv.setVisibility(View.GONE);
        } else {
            nobleTitleTv.setVisibility(View.VISIBLE);
            nobleTitleTv.setText(nobleLittlePackageVo.getTitle());
        }

        if (StringUtils.isEmpty(nobleLittlePackageVo.getPriceText())) {
            nobleContentCurrentTv.setVisibility(View.GONE);
        } else {
            nobleContentCurrentTv.setVisibility(View.VISIBLE);
            nobleContentCurrentTv.setText(nobleLittlePackageVo.getPriceText());
        }

        if (StringUtils.isEmpty(nobleLittlePackageVo.getOriginPrice())) {
            nobleContentPriceTv.setVisibility(View.GONE);
        } else {
            nobleContentPriceTv.setVisibility(View.VISIBLE);
            nobleContentPriceTv.setText("价值" + nobleLittlePackageVo.getOriginPrice());
            // setFlags replaces every paint flag with strike-through only, so the next line turns
            // anti-aliasing back on.
            nobleContentPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            nobleContentPriceTv.getPaint().setAntiAlias(true);
        }

        // Posted so it runs after layout, when getWidth() returns the measured size rather than 0.
        // For example, a content width of 300 gives a default width of 320.
        nobleContentView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = nobleDefalutView.getLayoutParams();
                layoutParams.width = nobleContentView.getWidth() + 20;
                nobleDefalutView.setLayoutParams(layoutParams);
            }
        });

        // The width adjustment above is already queued, so it still runs when this returns early
        // on a null or empty list.
        if (nobleLittlePackageVo.getList() == null || nobleLittlePackageVo.getList().isEmpty()) {
            return;
        }

        List<NobleLittleItemVo> items = nobleLittlePackageVo.getList();
        // Maps item positions to fixed rows: 0 to resume, 1 to coin, 2 to refresh. Items past the
        // third are ignored, and with fewer items the remaining rows keep their layout text.
        for (int i = 0; i < items.size(); i++) {
            NobleLittleItemVo item = items.get(i);
            if (i == 0) {
                if (!StringUtils.isEmpty(item.getMoney())) {
                    nobleResumePriceTv.setText(item.getMoney());
                }
                if (!StringUtils.isEmpty(item.getValue())) {
                    nobleResumePriceTitleTv.setText(item.getValue());
                }
                if (!StringUtils.isEmpty(item.getDesc())) {
                    nobleResumePriceDescTv.setText(item.getDesc());
                }
            } else if (1 == i) {
                if (!StringUtils.isEmpty(item.getMoney())) {
                    nobleCoinPriceTv.setText(item.getMoney());
                }
                if (!StringUtils.isEmpty(item.getValue())) {
                    nobleCoinPriceTitleTv.setText(item.getValue());
                }
                if (!StringUtils.isEmpty(item.getDesc())) {
                    nobleCoinPriceDescTv.setText(item.getDesc());
                }
            } else if (2 == i) {
                if (!StringUtils.isEmpty(item.getMoney())) {
                    nobleRefreshPriceTv.setText(item.getMoney());
                }
                if (!StringUtils.isEmpty(item.getValue())) {
                    nobleRefreshPriceTitleTv.setText(item.getValue());
                }
                if (!StringUtils.isEmpty(item.getDesc())) {
                    nobleRefreshPriceDescTv.setText(item.getDesc());
                }
            }
        }


    }


    private void initViewFont() {
        // Without an activity the assets can't be reached, and the views keep their default
        // typeface.
        if (getActivity() == null) {
            return;
        }

        // Typeface.createFromAsset throws if the asset is missing. The font is applied to price
        // and title views only; the description views keep their own font.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "font/DIN-Bold.otf");
        nobleContentCurrentTv.setTypeface(font);
        nobleContentPriceTv.setTypeface(font);

        nobleResumePriceTv.setTypeface(font);
        nobleResumePriceTitleTv.setTypeface(font);

        nobleCoinPriceTv.setTypeface(font);
        nobleCoinPriceTitleTv.setTypeface(font);

        nobleRefreshPriceTv.setTypeface(font);
        nobleRefreshPriceTitleTv.setTypeface(font);
    }

    @Override
    public void onClick(View v) {
        // The click is tracked and passed to super before the debounce check, so rejected rapid
        // taps are still recorded.
        WmdaAgent.onViewClick(v);
        super.onClick(v);

        if (isFastClick()) {
            return;
        }

        // The trace codes "1", "2" and "3" name the social, WeChat and poster buttons. The share
        // channel ids passed on are 1 for social and 0 for WeChat.
        if (v.getId() == R.id.socialize_btn) {
            ZCMTrace.trace(pageInfo(),
                    "job_publish_success_click", "1");
            sendShareInfo2Platform(1);
        } else if (v.getId() == R.id.wechat_btn) {
            ZCMTrace.trace(pageInfo(),
                    "job_publish_success_click", "2");
            sendShareInfo2Platform(0);
        } else if (v.getId() == R.id.poster_btn) {
            ZCMTrace.trace(pageInfo(),
                    "job_publish_success_click", "3");
            openJobPoster();
        } else if (v.getId() == R.id.content_noble_tv) {
            // The report is sent before the activity check, so it goes out even when the purchase
            // screen can't be opened.
            postPackageClickTask();

            if (getActivity() == null) {
                return;
            }
            Docker.getGlobalVisitor().startJobFirstBuyActivity(getActivity());
            if (mPubInfoVo != null && !StringUtils.isEmpty(mPubInfoVo.eduClickKey)) {
                ZCMTrace.trace(pageInfo(), mPubInfoVo.eduClickKey);
            } else {
                // Used when the publish info has no eduClickKey.
                String refer = "publish";
                ZCMTrace.trace(pageInfo(),
                        "bjob_nobi_littlecombo_guide_click", refer);
            }

        }


    }


    /**
     * 打开分享海报
     */
    private void openJobPoster() {
        // Only null is rejected here; an empty jobId is still passed to the poster router.
        if (mPubInfoVo == null) {
            Logger.e(TAG, "mJobId 不能为null");
            return;
        }
        APIFactory.api(JobPosterRouter.class).startPostTemplate(mPubInfoVo.jobId);
    }

    /**
     * 发起三方请求分享信息
     */
    private void sendShareInfo2Platform(int channelId) {
        // Both a missing publish info and an empty jobId stop the share before the busy state is
        // set.
        if (mPubInfoVo == null || TextUtils.isEmpty(mPubInfoVo.jobId)) {
            Logger.te(TAG, "mJobId 不能为null");
            return;
        }

        // A negative channel is rejected. onClick only passes 0 or 1.
        if (channelId < 0) {
            Logger.te(TAG, "请确认平台渠道号");
            return;
        }

        // Every path below clears the busy state: each of the four callbacks and the branch where
        // the service is missing.
        setOnBusy(true);

        // The channel id chosen in onClick is carried to the share service inside this option.
        ShareOption shareOption = new ShareOption(channelId);

        ModuleShareService shareService = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);
        // The request passes an empty string as its third argument and this anonymous handler, not
        // the fragment, as its callback.
        if (shareService != null)
            shareService.sendShareInfo2Platform(
                getActivity(),
                mPubInfoVo.jobId,
                "",
                shareOption,
                new OnHandleResponse() {
                    @Override
                    public void onSharing(int cmid) {
                        setOnBusy(false);
                    }

                    @Override
                    public void onCompleted(int cmid) {
                        IMCustomToast.makeText(getActivity(), getResources().getText
                                (R.string.cm_jobpublish_str_share_success), 1).show();

                        // mPubInfoVo is read again when sharing completes; it was non-null when
                        // the request started.
                        String jobId = mPubInfoVo.jobId;
                        // The success trace records the job id together with the current user's
                        // uid as a string.
                        String uid = String.valueOf(User.getInstance().getUid());
                        ZCMTrace.trace(
                                pageInfo(),
                                "bjob_share_job_msg_success",
                                jobId,
                                uid);
                        setOnBusy(false);
                    }

                    @Override
                    public void onCanceled(int cmid) {
                        Logger.e(TAG, "分享取消：" + cmid);
                        setOnBusy(false);
                    }

                    @Override
                    public void onFailed(int cmid, String msg) {
                        Logger.e(TAG, "分享失败：" + msg);
                        IMCustomToast.makeText(getActivity(), msg, 2).show();
                        setOnBusy(false);
                    }
                });
        else {
            // Logs the missing service and clears the busy state, so the screen is not left
            // blocked.
            Logger.td("sendShareInfo2Platform", "ModuleShareService is null ");
            setOnBusy(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fragment-level callbacks that only show a toast for each share state. Unlike the anonymous
     * handler above, they leave the busy state unchanged.
     */
    @Override
    public void onSharing(int cmid) {
        IMCustomToast.makeText(getContext(), getText(R.string.cm_jobpublish_str_sharing), 1)
                .show();
    }

    @Override
    public void onCompleted(int cmid) {
        IMCustomToast.makeText(getContext(), getText(R.string.cm_jobpublish_str_share_completed), 1).show();


    }

    @Override
    public void onCanceled(int cmid) {
        IMCustomToast.makeText(getContext(), getText(R.string.cm_jobpublish_str_share_cansol), 1).show();

    }

    @Override
    public void onFailed(int cmid, String msg) {
        IMCustomToast.makeText(getContext(), getText(R.string.cm_jobpublish_str_share_failed), 2).show();

    }


    /**
     * Starts at 0, so the first tap always passes, because the current time is far more than 1000
     * ms after it.
     */
    private long mLastClickTime;
    private static final int MIN_CLICK_INTERVAL = 1000;

    /**
     * Only accepted taps move mLastClickTime. Example: taps at 5000, 5600 and 6100 ms give false
     * (last becomes 5000), then true (600 < 1000, last stays 5000), then false (1100 >= 1000).
     */
    private boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean flag = true;
        if (currentTime - mLastClickTime < MIN_CLICK_INTERVAL) {
            return flag;
        }
        mLastClickTime = currentTime;
        return false;
    }

    @Override
    public void updateConsume(String consume) {
        // subTitle is assigned in initView, so a call before onCreateView throws a
        // NullPointerException.
        subTitle.setText(consume);
    }
}
