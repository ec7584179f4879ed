/*
 * Shows the share sheet for one position with up to three tabs: a poster picture, a link, and an
 * AI interview card. On creation it fetches the AI interview data and the regular share data in
 * parallel and merges both results into one UI update. That update picks the default tab, and the
 * tab listener switches panels and records the choice in mShareType. A tap on a share button reads
 * mShareType, builds a ZPShareInfo from the stored response beans and passes it to ZPShare. Poster
 * sharing and saving wait until isBgImgLoadSucceed reports a drawn background, and every exit path
 * sets a "share_result" code before finishing.
 */
package com.dortefen.jobb.position.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.utils.CollectionUtil;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zpwidgets.ShapeRelativeLayout;
import com.dortefen.jobb.position.share.lottie.ZpbPositionLottieLoader;
import com.dortefen.jobb.position.share.lottie.ZpbPositionLottieView;
import com.dortefen.jobb.position.share.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.share.ZPShare;
import com.dortefen.zpb.platform.api.share.api.IShareCallback;
import com.dortefen.zpb.platform.api.share.bean.ZPShareInfo;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Handles its own button clicks and receives share outcomes through IShareCallback, whose methods
 * set the result and close the screen. It also reports its page name for tracing.
 */
public class PositionShareActivity extends FragmentActivity implements View.OnClickListener, IShareCallback, ITracePage {
    public static final String POSITION_ID = "position_id";
    /**
     * Intent extra keys. When SHOW_RESULT_TOAST is absent it defaults to true, so the success and
     * failure toasts are shown.
     */
    public static final String SHOW_RESULT_TOAST = "show_result_toast";
    /**
     * 海报样式无引导显示时的顶部边距(dp)
     */
    private static final int POSTER_TOP_MARGIN_WITHOUT_GUIDE_DP = 26;
    /**
     * 海报样式有引导显示时的顶部边距(dp)，需要留出引导区域空间
     */
    private static final int POSTER_TOP_MARGIN_WITH_GUIDE_DP = 64;
    public static final String TAG = PositionShareActivity.class.getSimpleName();
    /**
     * Possible values of mShareType, set only by the tab listener. onClick branches on them to
     * pick picture, link or AI interview sharing.
     */
    public static final int SHARE_PIC = 0;
    public static final int SHARE_LINK = 1;
    public static final int SHARE_AI_INTERVIEW = 2;
    /**
     * Starts at -1 so the first changePicCover call advances to index 0. For example, (-1 + 1) % 3
     * = 0.
     */
    private int currentBgIndex = -1;
    private String mPositionId;

    RelativeLayout rvPoster;
    SimpleDraweeView simGraphicBackground;
    private SimpleDraweeView simHeadPortrait;
    private SimpleDraweeView simBarcode;
    private TextView tvPositionName;
    private TextView tvSalary;
    private TextView tvPositionTag;
    private TextView tvRecruiter;
    private TextView tvRecruitment;
    private TextView tvChange;
    private TextView tvPositionDesc;
    private TextView tvPicSlogan;
    private SimpleDraweeView simBrandLogo;
    private DateDisplayView dateDisplayView;
    private PositionShareBean mShareBeanData;
    /**
     * The cover currently shown on the poster; its id is sent with the exposure and share traces.
     */
    private PositionShareBean.PicShareDTO.NewCoverBg currentCover;
    /**
     * Rebuilt by buildPicBgAndLink from whichever cover list matches the poster style;
     * changePicCover cycles through it.
     */
    private List<PositionShareBean.PicShareDTO.NewCoverBg> coverImages;

    private SimpleDraweeView simAiInterviewCenter;
    private ShapeRelativeLayout srlAiInterviewCard;
    private TextView tvAiInterviewPositionName;
    private TextView tvAiInterviewPositionSalary;
    private TextView tvAiInterviewPositionContent;
    private View tvAiInterviewPositionLine;
    private TextView tvAiInterviewPositionBottom;
    private TextView tvAiInterviewTips;

    /**
     * When false, onShareSuccess and onShareFail skip their toasts but still set the result and
     * finish.
     */
    private boolean mShowResultToast;
    private RadioGroup shareRadioGroup;
    private RadioButton rabPoster;
    private RadioButton rabLink;
    private RadioButton rabAiInterview;
    private RelativeLayout rvGraphic;
    private RelativeLayout rlAiInterview;
    private LinearLayout llShareWeixin;
    private LinearLayout llShareWeixinCircleFriends;
    private LinearLayout llShareSaveLocal;
    private ImageView zpbPositionShareBack;
    private int mShareType;
    private ZpbPositionLottieView lottieGuide;
    private View guideClickView;
    /**
     * Makes the Lottie load, the show trace and the 64dp margin happen once; later poster-tab
     * selections only toggle visibility and rebind the click.
     */
    private boolean hasShownPosterGuide = false; // 海报样式引导是否已显示过
    private PositionAiInterviewBean mPositionAiInterviewBean;
    /**
     * Every controller built for the barcode and the background is appended here, one per cover
     * change. The list is cleared in onDestroy.
     */
    private final List<DraweeController> draweeControllers = new ArrayList<>();
    /**
     * Created lazily by addDisposable and disposed in onDestroy, which cancels the pending zip
     * subscription.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.zpb_position_share_main_activity);
        Intent intent = getIntent();
        if (intent != null) {
            mPositionId = intent.getStringExtra(POSITION_ID);
            mShowResultToast = intent.getBooleanExtra(SHOW_RESULT_TOAST, true);
        }

        // Without an id there is nothing to fetch. The return stops initView and the request from
        // running while the activity is already finishing.
        if (TextUtils.isEmpty(mPositionId)) {
            finish();
            ZPToast.showToast("职位Id缺失");
            return;
        }

        // Order matters: views must be found before initData attaches listeners to them, and the
        // request runs last because its results write into those views and check a radio button.
        initView();
        initData();
        getShareData();
    }

    private void initView() {
        zpbPositionShareBack = findViewById(R.id.zpb_position_share_back);
        shareRadioGroup = findViewById(R.id.share_radio_group);
        rvPoster = findViewById(R.id.rv_poster);
        simGraphicBackground = findViewById(R.id.sim_graphic_background);

        tvPositionName = findViewById(R.id.tv_position_name);
        tvSalary = findViewById(R.id.tv_salary);
        tvPositionTag = findViewById(R.id.rv_position_tag);
        simHeadPortrait = findViewById(R.id.sim_head_portrait);
        tvRecruiter = findViewById(R.id.tv_recruiter);
        tvRecruitment = findViewById(R.id.tv_recruitment);
        simBarcode = findViewById(R.id.sim_barcode);
        rvGraphic = findViewById(R.id.rv_graphic);
        tvPositionDesc = findViewById(R.id.tv_position_desc);

        llShareWeixin = findViewById(R.id.ll_share_weixin);
        llShareWeixinCircleFriends = findViewById(R.id.ll_share_weixin_circle_friends);
        llShareSaveLocal = findViewById(R.id.ll_share_save_local);
        tvChange = findViewById(R.id.tv_change);
        rabPoster = findViewById(R.id.rab_poster);
        rabLink = findViewById(R.id.rab_link);
        rabAiInterview = findViewById(R.id.rab_ai_interview);
        rlAiInterview = findViewById(R.id.rl_ai_interview);

        simAiInterviewCenter = findViewById(R.id.sim_ai_interview_center);
        srlAiInterviewCard = findViewById(R.id.srl_ai_interview_card);
        tvAiInterviewPositionName = findViewById(R.id.tv_ai_interview_position_name);
        tvAiInterviewPositionSalary = findViewById(R.id.tv_ai_interview_position_salary);
        tvAiInterviewPositionContent = findViewById(R.id.tv_ai_interview_position_content);
        tvAiInterviewPositionLine = findViewById(R.id.tv_ai_interview_position_line);
        tvAiInterviewPositionBottom = findViewById(R.id.tv_ai_interview_position_bottom);
        tvAiInterviewTips = findViewById(R.id.tv_ai_interview_tips);

        simBrandLogo = findViewById(R.id.sim_brand_logo);
        tvPicSlogan = findViewById(R.id.tv_pic_slogan);
        dateDisplayView = findViewById(R.id.date_display_view);

        // 初始化引导相关视图
        lottieGuide = findViewById(R.id.lottie_guide);
        guideClickView = findViewById(R.id.guide_click_view);

        // Shows a flat grey placeholder in the poster background while a cover image is loading.
        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(getResources());
        hierarchyBuilder.setPlaceholderImage(new ColorDrawable(Color.parseColor("#F5F5F5")));
        simGraphicBackground.setHierarchy(hierarchyBuilder.build());
    }

    private void initData() {
        // Default before any data arrives. setCombinedShareData later checks a radio button, which
        // fires the listener below and overwrites this value.
        mShareType = SHARE_PIC;
        coverImages = new ArrayList<>();
        zpbPositionShareBack.setOnClickListener(this);
        // Fires both on user taps and on setChecked calls from setCombinedShareData. Each branch
        // bolds the chosen tab, shows only its panel, sets mShareType and updates the poster
        // guide.
        shareRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rab_poster) {
                rabLink.setTypeface(null, Typeface.NORMAL);
                rabPoster.setTypeface(null, Typeface.BOLD);
                rabAiInterview.setTypeface(null, Typeface.NORMAL);

                rlAiInterview.setVisibility(View.GONE);
                rvPoster.setVisibility(View.VISIBLE);
                // The save-to-album button exists only on the poster tab; the other two branches
                // hide it.
                llShareSaveLocal.setVisibility(View.VISIBLE);
                rvGraphic.setVisibility(View.GONE);
                mShareType = SHARE_PIC;

                // 海报tab刷新引导（按当前海报样式与引导配置）
                updatePosterGuideIfNeeded();

                // Before any cover has loaded, currentCover is null and an empty id is traced.
                ZpTrace.build(this, "zp_b_jdshare_pic_expo", "zp_b_jdshare")
                        .withEx1(
                                TraceMapJsonUtil.createJsonString("coverImagesId", currentCover != null ? currentCover.id : "")
                        )
                        .trace();

            } else if (checkedId == R.id.rab_link) {
                rabLink.setTypeface(null, Typeface.BOLD);
                rabPoster.setTypeface(null, Typeface.NORMAL);
                rabAiInterview.setTypeface(null, Typeface.NORMAL);

                rlAiInterview.setVisibility(View.GONE);
                rvPoster.setVisibility(View.GONE);
                llShareSaveLocal.setVisibility(View.GONE);
                rvGraphic.setVisibility(View.VISIBLE);
                mShareType = SHARE_LINK;

                hidePosterGuide();

                ZpTrace.build(this, "zp_b_jdshare_link_expo", "zp_b_jdshare").trace();
            } else if (checkedId == R.id.rab_ai_interview) {
                rabAiInterview.setTypeface(null, Typeface.BOLD);
                rabLink.setTypeface(null, Typeface.NORMAL);
                rabPoster.setTypeface(null, Typeface.NORMAL);

                rvPoster.setVisibility(View.GONE);
                llShareSaveLocal.setVisibility(View.GONE);
                rvGraphic.setVisibility(View.GONE);
                rlAiInterview.setVisibility(View.VISIBLE);
                mShareType = SHARE_AI_INTERVIEW;

                hidePosterGuide();

                // During the first automatic selection the bean is still null, so this trace is
                // skipped; setAiPositionShareDate sends it instead.
                if (mPositionAiInterviewBean != null) {
                    ZpTrace.build(this, "share_aiinterview_show", "zp_b_jdshare")
                            .withEx1(
                                    TraceMapJsonUtil.createJsonString("infoId", mPositionId, "cate4Name", mPositionAiInterviewBean.cate4Name)
                            )
                            .trace();
                }
            }
        });
        llShareWeixin.setOnClickListener(this);
        llShareWeixinCircleFriends.setOnClickListener(this);
        llShareSaveLocal.setOnClickListener(this);
        tvChange.setOnClickListener(this);
    }

    private void getShareData() {
        // materialize turns a value or an error into a Notification item, so one failing request
        // does not terminate the zip. The filter drops completion notifications so each side emits
        // a single item. If a request completes without emitting anything, zip emits nothing and
        // neither handler runs.
        Observable<Notification<IBaseResponse<PositionAiInterviewBean>>> observableAiInterviewData =
                new GetAiInterviewShareTask(mPositionId)
                        .exec()
                        .subscribeOn(Schedulers.io())
                        .materialize().filter(n -> !n.isOnComplete());
        Observable<Notification<IBaseResponse<PositionShareBean>>> observableData =
                new GetShareTask(mPositionId)
                        .exec()
                        .subscribeOn(Schedulers.io())
                        .materialize().filter(n -> !n.isOnComplete());
        // zip waits for one item from each side before combining them. The disposable is
        // registered so onDestroy can cancel the work.
        addDisposable(Observable.zip(
                observableAiInterviewData,
                observableData,
                new BiFunction<Notification<IBaseResponse<PositionAiInterviewBean>>,
                        Notification<IBaseResponse<PositionShareBean>>, CombinedResult>() {
                    @Override
                    public CombinedResult apply(
                            Notification<IBaseResponse<PositionAiInterviewBean>> aiNotif,
                            Notification<IBaseResponse<PositionShareBean>> shareNotif) throws Exception {
                        PositionAiInterviewBean aiData = null;
                        PositionShareBean shareData = null;
                        List<Throwable> errors = new ArrayList<>();

                        // 处理AI面试数据
                        if (aiNotif.getError() != null || aiNotif.getValue() == null || aiNotif.getValue().getData() == null) {
                            Logger.d(TAG, "aiData is null !!!");
                            errors.add(aiNotif.getError());
                        } else {
                            aiData = aiNotif.getValue().getData();
                        }


                        // 处理分享数据
                        if (shareNotif.getError() != null || shareNotif.getValue() == null || shareNotif.getValue().getData() == null) {
                            Logger.d(TAG, "shareNotif is null !!!");
                            errors.add(shareNotif.getError());
                        } else {
                            shareData = shareNotif.getValue().getData();
                        }

                        // Either bean may be null here; the size of errors tells the subscriber
                        // how many sides failed.
                        return new CombinedResult(aiData, shareData, errors);
                    }
                }

        ).observeOn(AndroidSchedulers.mainThread()).subscribe(combinedResult -> {
            // 如果两个接口都失败，则抛出异常
            if (combinedResult.errors.size() == 2) {
                // 使用CompositeException包装多个错误
                throw new CompositeException(combinedResult.errors);
            }

            // 处理数据并更新UI
            setCombinedShareData(combinedResult.aiData, combinedResult.shareData);
        }, e -> {
            handleShareFailure(e);
        }));
    }

    /**
     * 综合处理AI面试数据和分享数据（有AI面试分享时默认选中AI面试，否则默认选中海报）
     */
    private void setCombinedShareData(PositionAiInterviewBean aiData, PositionShareBean shareData) {
        // 处理AI面试数据
        boolean hasAiShare = false;
        if (aiData != null && aiData.xcxShare != null) {
            hasAiShare = true;
            rabAiInterview.setVisibility(View.VISIBLE);
            // Checking the button fires the tab listener, which sets mShareType to
            // SHARE_AI_INTERVIEW and shows the AI panel before the card is filled in on the next
            // line.
            rabAiInterview.setChecked(true); // 默认选中AI面试
            setAiPositionShareDate(aiData);
        } else {
            rabAiInterview.setVisibility(View.GONE);
            rlAiInterview.setVisibility(View.GONE);
        }

        // 处理普通分享数据
        if (shareData != null) {
            rabLink.setVisibility(View.VISIBLE);
            rabPoster.setVisibility(View.VISIBLE);
            // setPositionShareDate may hide the poster and link tabs again when linkShare or
            // picShare is missing.
            setPositionShareDate(shareData);

            // 如果AI面试不可用，则默认选择海报
            if (!hasAiShare) {
                rabPoster.setChecked(true);
            }
        } else {
            // With no share data, only the AI tab, if any, stays reachable.
            rabLink.setVisibility(View.GONE);
            rvGraphic.setVisibility(View.GONE);
            rabPoster.setVisibility(View.GONE);
            rvPoster.setVisibility(View.GONE);
        }
    }

    /**
     * 处理分享失败
     */
    private void handleShareFailure(Throwable error) {
        mShareBeanData = null;
        Intent intent = new Intent();
        intent.putExtra("share_result", 874);
        setResult(RESULT_OK, intent);
        finish();
        ErrorResultHelper.showErrorMsg(error);
    }

    private void setAiPositionShareDate(PositionAiInterviewBean positionAiInterviewBean) {
        Logger.d(TAG, "setAiPositionShareDate positionAiInterviewBean is:" + positionAiInterviewBean.toString());
        // Kept for onClick and the AI share builders, which return early or build nothing when
        // this is null.
        this.mPositionAiInterviewBean = positionAiInterviewBean;

        simAiInterviewCenter.setImageURI(mPositionAiInterviewBean.centerPic);
        tvAiInterviewPositionName.setText(mPositionAiInterviewBean.cardTitle);
        tvAiInterviewPositionSalary.setText(mPositionAiInterviewBean.cardSal);
        tvAiInterviewPositionContent.setText(mPositionAiInterviewBean.cardAddr);
        tvAiInterviewPositionBottom.setText(mPositionAiInterviewBean.cardBtnText);
        tvAiInterviewTips.setText(mPositionAiInterviewBean.tips);
        if (mPositionAiInterviewBean != null) {
            ZpTrace.build(this, "share_aiinterview_show", "zp_b_jdshare")
                    .withEx1(
                            TraceMapJsonUtil.createJsonString("infoId", mPositionId, "cate4Name", mPositionAiInterviewBean.cate4Name)
                    )
                    .trace();
        }
    }

    private void setPositionShareDate(PositionShareBean positionShareBean) {
        if (positionShareBean == null) {
            Logger.d(TAG, "setPositionShareDate positionShareBean is null !!!");
            return;
        }

        Logger.d(TAG, "setPositionShareDate positionShareBean is:" + positionShareBean.toString());
        // Stored before the completeness check, so onClick's null test on mShareBeanData passes
        // even when the tabs are hidden below.
        this.mShareBeanData = positionShareBean;

        // 确保必要的数据存在
        if (mShareBeanData.linkShare == null || mShareBeanData.picShare == null) {
            rabLink.setVisibility(View.GONE);
            rvGraphic.setVisibility(View.GONE);
            rabPoster.setVisibility(View.GONE);
            rvPoster.setVisibility(View.GONE);
            return;
        }
        ZpTrace.build(this, "zp_b_jdshare_record_wxappid", "zp_b_jdshare")
                .withEx1(TraceMapJsonUtil.createJsonString("appId", mShareBeanData.appKey))
                .trace();
        // Runs only when both linkShare and picShare are present, which buildPicBgAndLink relies
        // on when it reads linkShare.description.
        buildPicBgAndLink();
    }

    /**
     * Chooses the cover list by poster style and shows the first cover. It then toggles the
     * elements used only by the GanJi style and fills the poster text, barcode and link
     * description.
     */
    private void buildPicBgAndLink() {
        PositionShareBean.PicShareDTO picShare = mShareBeanData.picShare;
        if (picShare == null) {
            Logger.w(TAG, "picShare data is null, skip cover image setup");
            return;
        }

        // 初始化coverImages
        if (coverImages == null) {
            // The existing list is cleared rather than replaced, so the reference stays stable.
            coverImages = new ArrayList<>();
        } else {
            coverImages.clear();
        }

        // 根据样式类型处理封面图片数据
        if (picShare.isGanJiStyle()) {
            // GanJi样式：使用newCoverImages字段
            if (!CollectionUtil.isEmpty(picShare.newCoverImages)) {
                // coverImages now refers to the response's own list, not to the cleared list.
                coverImages = picShare.newCoverImages;
                Logger.d(TAG, "Using GanJi style cover images, count: " + coverImages.size());
            } else {
                Logger.w(TAG, "GanJi style selected but newCoverImages is empty");
            }
        } else {
            // 58样式：使用coverImages字段，需要转换为NewCoverBg类型
            if (!CollectionUtil.isEmpty(picShare.coverImages)) {
                // In the 58 style the plain URL strings are wrapped into cover objects. Empty
                // strings are skipped, so indexes count only the non-empty URLs.
                for (String URL : picShare.coverImages) {
                    if (!TextUtils.isEmpty(URL)) {
                        coverImages.add(new PositionShareBean.PicShareDTO.NewCoverBg(URL));
                    }
                }
                Logger.d(TAG, "Using 58 style cover images, converted count: " + coverImages.size());
            } else {
                Logger.w(TAG, "58 style selected but coverImages is empty");
            }
        }

        // 设置初始封面
        changePicCover(false);

        // 根据样式类型控制UI显示
        if (picShare.isGanJiStyle()) {
            // GanJi样式：显示时间显示组件和品牌Logo
            dateDisplayView.setVisibility(View.VISIBLE);
            simBrandLogo.setVisibility(View.VISIBLE);
            tvPicSlogan.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(picShare.brandLogo)) {
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(picShare.brandLogo)).build();

                // 创建控制器并注册监听器
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {
                            @Override
                            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                                // Resizes the logo once it has loaded, keeping its aspect ratio
                                // and capping the width at half the screen.
                                if (imageInfo == null) return;

                                ViewGroup.LayoutParams params = simBrandLogo.getLayoutParams();
                                float ratio = (float) imageInfo.getWidth() / imageInfo.getHeight();

                                // 设置合理的尺寸，同时保持宽高比
                                int maxWidth = ScreenUtils.getScreenWidth(PositionShareActivity.this) / 2;
                                int newWidth = Math.min(imageInfo.getWidth(), maxWidth);
                                // Example: an 800x200 logo on a 1080px screen gives maxWidth 540,
                                // ratio 4, so the view becomes 540x135. A 300x100 logo stays
                                // 300x100.
                                int newHeight = (int) (newWidth / ratio);

                                params.width = newWidth;
                                params.height = newHeight;
                                simBrandLogo.setLayoutParams(params);
                            }
                        }).build();
                simBrandLogo.setController(controller);
            }
        } else {
            // 58样式：隐藏时间显示组件和品牌Logo
            dateDisplayView.setVisibility(View.GONE);
            simBrandLogo.setVisibility(View.GONE);
            tvPicSlogan.setVisibility(View.GONE);
        }

        tvPositionName.setText(picShare.title);
        tvSalary.setText(picShare.salary);

        // 设置职位标签 - 使用点号分隔
        if (picShare.tags != null && !picShare.tags.isEmpty()) {
            String tagSeparator = "·";
            // For tags ["A", "B", "C"] the label shows "A·B·C". An empty or null list sets empty
            // text instead.
            String displayText = TextUtils.join(tagSeparator, picShare.tags);

            tvPositionTag.setText(displayText);

        } else {
            tvPositionTag.setText("");
        }

        simHeadPortrait.setImageURI(picShare.headPortrait);
        tvRecruiter.setText(picShare.contacts);

        // 二维码逻辑：优先使用太阳码url，为空或加载失败时使用二维码图url
        loadImageWithFallback(simBarcode, picShare.sunCode, picShare.miniProgramsCode);

        tvRecruitment.setText(picShare.companyName);

        PositionShareBean.LinkShareDTO linkShare = mShareBeanData.linkShare;
        tvPositionDesc.setText(linkShare.description);
    }

    /**
     * 根据当前海报样式和引导配置，刷新引导显示与动态海报顶边距。
     */
    private void updatePosterGuideIfNeeded() {
        // Runs on every poster-tab selection. Without picShare it resets the margin to 26dp and
        // hides the guide.
        if (mShareBeanData == null || mShareBeanData.picShare == null) {
            updatePosterTopMargin(POSTER_TOP_MARGIN_WITHOUT_GUIDE_DP);
            hidePosterGuide();
            return;
        }

        PositionShareBean.PicShareDTO picShare = mShareBeanData.picShare;
        // The guide is shown only when guideLottie has a non-empty lottieUrl.
        boolean showGuide = picShare.guideLottie != null
                && !TextUtils.isEmpty(picShare.guideLottie.lottieUrl);

        // 动态调整海报顶部边距：有引导时为 64dp，无引导时为 26dp
        if (!showGuide) {
            updatePosterTopMargin(POSTER_TOP_MARGIN_WITHOUT_GUIDE_DP);
            hidePosterGuide();
            return;
        }

        lottieGuide.setVisibility(View.VISIBLE);
        guideClickView.setVisibility(View.VISIBLE);

        // The click handler is set again on each selection, so it always routes to the current
        // guideRouter.
        guideClickView.setOnClickListener(v -> {
            // 埋点：点击引导
            ZpTrace.build(this, "zp_b_job_detail_share_poster_gjguide_click", "zp_b_jdshare").trace();

            ZPRouterProvider.INSTANCE.jump(v.getContext(), picShare.guideLottie.guideRouter);
        });

        // Only on the first showing: the animation loads, the show trace is sent and the margin
        // becomes 64dp. Nothing here resets it, so the 64dp margin stays for later selections.
        if (!hasShownPosterGuide) {
            // 使用通用 Lottie 加载工具加载动画
            ZpbPositionLottieLoader.loadFromUrl(
                    lottieGuide,
                    picShare.guideLottie.lottieUrl,
                    false,
                    true,
                    null
            );
            // 埋点：展示引导
            ZpTrace.build(this, "zp_b_job_detail_share_poster_gjguide_show", "zp_b_jdshare").trace();

            // 有引导时将海报顶部边距调整为 64dp，保留引导区域空间
            updatePosterTopMargin(POSTER_TOP_MARGIN_WITH_GUIDE_DP);

            hasShownPosterGuide = true;
        }
    }

    /**
     * 隐藏海报样式引导显示
     */
    private void hidePosterGuide() {
        lottieGuide.setVisibility(View.GONE);
        guideClickView.setVisibility(View.GONE);
    }

    /**
     * 动态更新 rvPoster 在父容器中的顶部边距
     *
     * @param marginDp 目标顶部边距（dp）
     */
    private void updatePosterTopMargin(int marginDp) {
        // The cast requires rvPoster's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rvPoster.getLayoutParams();
        params.topMargin = ScreenUtils.dp2px(marginDp);
        rvPoster.setLayoutParams(params);
    }

    /**
     * 加载图片，支持主URL和备用URL
     * 如果主URL加载失败（无论什么原因），则显示备用URL的图片
     *
     * @param imageView   要加载图片的SimpleDraweeView
     * @param primaryUrl  主URL
     * @param fallbackUrl 备用URL
     */
    private void loadImageWithFallback(SimpleDraweeView imageView, String primaryUrl, String fallbackUrl) {
        // 检查主URL是否为空，如果为空则直接加载备用URL的图片
        if (TextUtils.isEmpty(primaryUrl)) {
            Logger.d(TAG, "太阳码URL为空，直接加载二维码图片");
            // 如果备用URL也为空，则不加载
            if (!TextUtils.isEmpty(fallbackUrl)) {
                imageView.setImageURI(fallbackUrl);
            }

            return;
        }

        // 创建图片请求
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(primaryUrl)
                .setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                        // 如果主URL加载失败（无论什么原因），尝试加载备用URL
                        Logger.e(TAG, "主图片加载失败: " + primaryUrl, throwable);
                        // 在主线程中执行备用URL加载
                        if (imageView.getHandler() != null) {
                            imageView.getHandler().post(() -> {
                                imageView.setImageURI(fallbackUrl);
                            });

                        }
                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        // 主URL加载成功
                        Logger.d(TAG, "图片加载成功: " + primaryUrl);
                    }
                })
                .setOldController(imageView.getController())
                .build();

        if (controller != null) {
            imageView.setController(controller);
            draweeControllers.add(controller);
        }


    }

    private void changePicCover(boolean isClickResourceLog) {
        // Returning here leaves currentBgIndex and currentCover unchanged.
        if (CollectionUtil.isEmpty(coverImages)) {
            Logger.d(TAG, "coverImages is null or empty, skip cover change");
            return;
        }

        // 循环切换索引，确保在有效范围内
        currentBgIndex = (currentBgIndex + 1) % coverImages.size();

        // 获取当前要显示的封面
        currentCover = coverImages.get(currentBgIndex);
        // The index has already advanced, so a bad entry is passed over on the next tap.
        // currentCover keeps the bad entry and the background is not changed.
        if (currentCover == null || TextUtils.isEmpty(currentCover.imgUrl)) {
            Logger.w(TAG, "Current cover image or URL is null, index: " + currentBgIndex);
            return;
        }

        // 设置背景图片
        isBgImgLoadSucceed = false;
        setBgImg(currentCover.imgUrl);

        // 同步更新底部slogan文案
        tvPicSlogan.setText(currentCover.imgDesc);

        // 记录埋点
        if (isClickResourceLog) {
            ZpTrace.build(this, "zp_b_jdshare_pic_expo", "zp_b_jdshare")
                    .withEx1(
                            TraceMapJsonUtil.createJsonString("coverImagesId", currentCover.id)
                    )
                    .trace();
        }

        Logger.d(TAG, "Cover changed to index: " + currentBgIndex + ", URL: " + currentCover.imgUrl);
    }

    /**
     * Gate checked by poster share and save. Only a successful onFinalImageSet sets it, so a
     * failed load keeps those actions blocked until another cover loads.
     */
    boolean isBgImgLoadSucceed;

    void setBgImg(String url) {
        simGraphicBackground.post(() -> {
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(url)
                    .setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            // Skips all work once the activity is finishing or destroyed.
                            if (!isFinishing() && !isDestroyed()) {
                                // Set before the null check, so sharing is allowed even when no
                                // ImageInfo comes back.
                                isBgImgLoadSucceed = true;

                                if (imageInfo == null) {
                                    return;
                                }

                                try {
                                    int imageHeight = simGraphicBackground.getHeight();
                                    int imageWidth = imageInfo.getWidth();
                                    int originalHeight = imageInfo.getHeight();
                                    float ratio = (float) imageWidth / originalHeight;
                                    // Width follows the view's current height and the image's
                                    // aspect ratio. Example: height 1000px with a 750x1334 image
                                    // gives a ratio of about 0.562 and newWidth 562.
                                    int newWidth = (int) (imageHeight * ratio);
                                    ViewGroup.LayoutParams params = simGraphicBackground.getLayoutParams();
                                    // Capped at the screen width minus 40dp. At 3x density on a
                                    // 1080px screen the cap is 960, so 562 is kept.
                                    params.width = Math.min(newWidth, ScreenUtils.getScreenWidth(PositionShareActivity.this) - ScreenUtils.dp2px(40.0F));
                                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvPoster.getLayoutParams();
                                    // Matches the poster container to the background width, so the
                                    // screenshot covers exactly the visible poster.
                                    layoutParams.width = params.width;
                                    rvPoster.setLayoutParams(layoutParams);

                                    simGraphicBackground.setLayoutParams(params);
                                    isBgImgLoadSucceed = true;

                                } catch (Exception e) {
                                    Logger.d(TAG, e.getMessage());
                                }
                            }
                        }
                    })
                    .build();
            if (controller != null) {
                simGraphicBackground.setController(controller);
                draweeControllers.add(controller);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the result paths, uses this slide-out animation.
        this.overridePendingTransition(0, R.anim.zpb_position_share_slide_out_to_top);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // "share_result" codes used in this activity: 872 after saving, 873 for back, 874 for
        // failure and 875 for success. All are sent with RESULT_OK.
        if (v.getId() == R.id.zpb_position_share_back) {
            Intent result = new Intent();
            result.putExtra("share_result", 873);
            setResult(RESULT_OK, result);
            finish();
        } else if (v.getId() == R.id.tv_change) {
            changePicCover(true);
        } else if (v.getId() == R.id.ll_share_weixin) {
            // The AI tab is only made visible when xcxShare is present, so this branch normally
            // shares the mini program. The link path covers a missing xcxShare.
            if (mShareType == SHARE_AI_INTERVIEW) {
                if (mPositionAiInterviewBean == null) return;
                ZpTrace.build(this, "share_aiinterview_wxchat_click", "zp_b_jdshare")
                        .withEx1(
                                TraceMapJsonUtil.createJsonString("infoId", mPositionId, "cate4Name", mPositionAiInterviewBean.cate4Name)
                        )
                        .trace();
                if (mPositionAiInterviewBean.xcxShare == null) {
                    ZPShare.shareLink2WeiXinFriend(
                            this, "ZP_B_POSITION_SHARE",
                            buildZPShareAiLink(), this
                    );
                } else {
                    ZPShare.shareMiniPro2WeiXinFriend(
                            this, "ZP_B_POSITION_SHARE",
                            buildZPShareAiMiniPro(), this
                    );
                }
            } else {
                if (mShareBeanData == null) return;
                if (mShareType == SHARE_PIC) {
                    // The poster is not captured until its background has been set.
                    if (!isBgImgLoadSucceed) {
                        ZPToast.showToast("加载中，请稍等");
                        return;
                    }
                    ZpTrace.build(this, "zp_b_jdshare_pic_weixin_click", "zp_b_jdshare")
                            .withEx1(
                                    TraceMapJsonUtil.createJsonString("picIndex", currentBgIndex, "coverImagesId", currentCover != null ? currentCover.id : "")
                            )
                            .trace();

                    // The poster view is rendered to a bitmap and written to a file; only a
                    // non-empty path is shared.
                    Bitmap bitmap = takePosterScreenshot();
                    String path = ImageUtils.saveBitmapToLocal(this, bitmap);
                    if (!TextUtils.isEmpty(path)) {
                        ZPShare.shareImg2WeiXinFriend(
                                this, "ZP_B_POSITION_SHARE",
                                buildZPsharePic(path), this
                        );
                    } else {
                        ZPToast.showToast("保存失败");
                    }
                } else {
                    ZpTrace.build(this, "zp_b_jdshare_link_wexin_click", "zp_b_jdshare")
                            .trace();
                    ZPShareInfo zpShareInfo = buildZPShareMiniPro();
                    // buildZPShareMiniPro returns null when the response has no xcxShare, which
                    // drops back to a plain link share.
                    if (zpShareInfo == null) {
                        ZPShare.shareLink2WeiXinFriend(
                                this, "ZP_B_POSITION_SHARE",
                                buildZPShareLink(), this
                        );
                    } else {
                        ZPShare.shareMiniPro2WeiXinFriend(
                                this, "ZP_B_POSITION_SHARE",
                                zpShareInfo, this
                        );
                    }
                }
            }
        } else if (v.getId() == R.id.ll_share_weixin_circle_friends) {
            if (mShareType == SHARE_AI_INTERVIEW) {
                if (mPositionAiInterviewBean == null) return;
                ZpTrace.build(this, "share_aiinterview_wxzone_click", "zp_b_jdshare")
                        .withEx1(
                                TraceMapJsonUtil.createJsonString("infoId", mPositionId, "cate4Name", mPositionAiInterviewBean.cate4Name)
                        )
                        .trace();
                // Moments sharing of the AI interview always uses the link form, never the mini
                // program.
                ZPShare.shareLink2WeiXinMoments(this, "ZP_B_POSITION_SHARE", buildZPShareAiLink(), this);
            } else {
                if (mShareBeanData == null) return;
                if (mShareType == SHARE_PIC) {
                    if (!isBgImgLoadSucceed) {
                        ZPToast.showToast("加载中，请稍等");
                        return;
                    }
                    ZpTrace.build(this, "zp_b_jdshare_pic_pengyouquan_click", "zp_b_jdshare")
                            .withEx1(
                                    TraceMapJsonUtil.createJsonString("picIndex", currentBgIndex, "coverImagesId", currentCover != null ? currentCover.id : "")
                            )
                            .trace();
                    Bitmap bitmap = takePosterScreenshot();
                    String path = ImageUtils.saveBitmapToLocal(this, bitmap);
                    if (!TextUtils.isEmpty(path)) {
                        ZPShare.shareImg2WeiXinMoments(this, "ZP_B_POSITION_SHARE", buildZPsharePic(path), this);
                    } else {
                        ZPToast.showToast("保存失败");
                    }
                } else {
                    ZpTrace.build(this, "zp_b_jdshare_link_pengyouquan_click", "zp_b_jdshare")
                            .trace();
                    // Moments link sharing always uses buildZPShareLink, even when mini program
                    // data exists.
                    ZPShare.shareLink2WeiXinMoments(this, "ZP_B_POSITION_SHARE", buildZPShareLink(), this);
                }
            }
        } else if (v.getId() == R.id.ll_share_save_local) {
            // The save button is only visible on the poster tab. The type check below still runs
            // after the trace and returns for the other tabs.
            if (mShareBeanData == null) return;
            if (!isBgImgLoadSucceed) {
                ZPToast.showToast("加载中，请稍等");
                return;
            }
            ZpTrace.build(this, "zp_b_jdshare_pic_save_click", "zp_b_jdshare")
                    .withEx1(
                            TraceMapJsonUtil.createJsonString("picIndex", currentBgIndex, "coverImagesId", currentCover != null ? currentCover.id : "")
                    )
                    .trace();
            if (mShareType != SHARE_PIC) {
                return;
            }
            // The name combines the date and time down to milliseconds, using underscores and dots
            // instead of characters that are awkward in file names.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss.SSS", Locale.CHINA);
            String fileName = sdf.format(new Date(System.currentTimeMillis()));
            saveBitmapToGallery(takePosterScreenshot(), fileName);
        }
    }

    /**
     * Builds a link share from linkShare with type 2, the same value buildZPShareAiLink uses. The
     * caller must have checked that mShareBeanData is non-null.
     */
    private ZPShareInfo buildZPShareLink() {
        ZPShareInfo zpShareInfo = new ZPShareInfo();
        zpShareInfo.shareType = 2;
        zpShareInfo.wxAppId = mShareBeanData.appKey;
        zpShareInfo.title = mShareBeanData.linkShare.title;
        zpShareInfo.content = mShareBeanData.linkShare.description;
        zpShareInfo.thumbUrl = mShareBeanData.linkShare.imageUrl;
        zpShareInfo.linkUrl = mShareBeanData.linkShare.actionUrl;

        return zpShareInfo;

    }

    private ZPShareInfo buildZPShareMiniPro() {
        ZPShareInfo zpShareInfo = new ZPShareInfo();
        zpShareInfo.shareType = 3;
        zpShareInfo.wxAppId = mShareBeanData.appKey;
        // Returns null when the response has no mini program data; the caller then falls back to a
        // link share.
        if (mShareBeanData.xcxShare == null) {
            return null;
        }
        zpShareInfo.title = mShareBeanData.xcxShare.title;
        zpShareInfo.content = mShareBeanData.xcxShare.description;

        zpShareInfo.wxMiniProId = mShareBeanData.xcxShare.xcxId;
        zpShareInfo.wxMiniProPath = mShareBeanData.xcxShare.path;
        zpShareInfo.wxMiniProPic = mShareBeanData.xcxShare.imageUrl;
        zpShareInfo.wxMiniProVersionType = mShareBeanData.xcxShare.miniprogramType;

        // webpageUrl 为空，则取 linkShare 的 actionUrl
        if (TextUtils.isEmpty(mShareBeanData.xcxShare.webpageUrl)) {
            zpShareInfo.linkUrl = mShareBeanData.linkShare.actionUrl;
        } else {
            zpShareInfo.linkUrl = mShareBeanData.xcxShare.webpageUrl;
        }

        return zpShareInfo;
    }

    /**
     * Returns null when the bean or its xcxShare is missing. Unlike buildZPShareMiniPro, it copies
     * webpageUrl as is, with no fallback when it is empty.
     */
    private ZPShareInfo buildZPShareAiMiniPro() {
        if (mPositionAiInterviewBean == null) {
            return null;
        }

        PositionAiInterviewBean.XcxShareDTO xcxShare = mPositionAiInterviewBean.xcxShare;
        if (xcxShare == null) {
            return null;
        }

        ZPShareInfo zpShareInfo = new ZPShareInfo();
        zpShareInfo.shareType = 3;
        zpShareInfo.wxAppId = mPositionAiInterviewBean.appKey;
        zpShareInfo.title = xcxShare.title;
        zpShareInfo.content = xcxShare.description;

        zpShareInfo.wxMiniProId = xcxShare.xcxId;
        zpShareInfo.wxMiniProPath = xcxShare.path;
        zpShareInfo.wxMiniProPic = xcxShare.imageUrl;
        zpShareInfo.wxMiniProVersionType = xcxShare.miniprogramType;

        zpShareInfo.linkUrl = xcxShare.webpageUrl;

        return zpShareInfo;
    }

    /**
     * Returns null when the bean or its linkShare is missing.
     */
    private ZPShareInfo buildZPShareAiLink() {
        if (mPositionAiInterviewBean == null) {
            return null;
        }
        ZPShareInfo zpShareInfo = new ZPShareInfo();
        zpShareInfo.shareType = 2;
        zpShareInfo.wxAppId = mPositionAiInterviewBean.appKey;

        PositionAiInterviewBean.LinkShare linkShare = mPositionAiInterviewBean.linkShare;
        if (linkShare == null) {
            return null;
        }
        zpShareInfo.title = linkShare.title;
        zpShareInfo.content = linkShare.description;
        zpShareInfo.thumbUrl = linkShare.imageUrl;
        zpShareInfo.linkUrl = linkShare.actionUrl;

        return zpShareInfo;

    }


    /**
     * Type 1 shares the saved local image. The app id is added only when share data has loaded.
     */
    private ZPShareInfo buildZPsharePic(String localUrl) {
        ZPShareInfo zpShareInfo = new ZPShareInfo();
        zpShareInfo.shareType = 1;
        // 本地图片路径
        zpShareInfo.localUrl = localUrl;

        if (mShareBeanData != null) {
            zpShareInfo.wxAppId = mShareBeanData.appKey;
        }
        return zpShareInfo;
    }

    @Override
    protected void onDestroy() {
        // 取消所有未完成的异步任务，避免内存泄漏
        if (mCompositeDisposable != null) {
            // Disposing cancels the pending zip, so its handlers cannot touch views after
            // destruction.
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }

        draweeControllers.clear();
        super.onDestroy();
    }


    /**
     * Lazily creates the container, so adding before the first request is also valid.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public Bitmap takePosterScreenshot() {
        // Hiding the change button keeps it out of the captured image. A GONE child is skipped
        // when drawing, but the other children keep their positions because no new layout pass
        // runs.
        tvChange.setVisibility(View.GONE);
        Bitmap bitmap = null;
        try {
            // Uses the poster's current on-screen size. A zero width or height makes createBitmap
            // throw, which is caught below and returns null with a toast.
            bitmap = Bitmap.createBitmap(rvPoster.getWidth(), rvPoster.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rvPoster.draw(canvas);
        } catch (Exception e) {
            Logger.e("takePosterScreenshot error", e);
            if (bitmap != null) {
                bitmap.recycle();
            }
            bitmap = null;
            ZPToast.showToast("生成图片失败");
        }
        // Restored in both the success and failure paths.
        tvChange.setVisibility(View.VISIBLE);
        return bitmap;
    }

    /**
     * 申请存储权限后将 Bitmap 保存到相册
     *
     * @param bitmap   需要保存的 Bitmap 对象
     * @param fileName 文件名
     */
    public void saveBitmapToGallery(Bitmap bitmap, String fileName) {
        // 请求存储权限
        ZpPermission.requestPermission(this, Constant.ALL_STORAGE, new IPermissionCallback() {
            @Override
            public void onGranted(boolean allGranted) {
                ImageUtils.saveImageToGallery(PositionShareActivity.this, bitmap);
                ZPToast.showToast("已成功保存到相册");

                Intent result = new Intent();
                result.putExtra("share_result", 872);
                setResult(RESULT_OK, result);
                finish();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                // 有权限被拒绝
            }

            @Override
            public void onCancel() {
                // 权限申请被取消
            }
        });
    }

    // 分享成功回调
    @Override
    public void onShareSuccess() {
        if (mShowResultToast) {
            ZPToast.showToast("分享成功");
        }

        Intent intent = new Intent();
        intent.putExtra("share_result", 875);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 分享失败回调
    @Override
    public void onShareFail() {
        if (mShowResultToast) {
            ZPToast.showToast("分享失败");
        }

        Intent intent = new Intent();
        intent.putExtra("share_result", 874);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getTracePageName() {
        return PageInfo.get(this).getPageName();
    }
}
