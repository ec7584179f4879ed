/*
 * Shows one job posting's detail, fetched by the id passed in the intent, and offers edit, share,
 * delete, recover and shelf actions on it. onCreate reads the intent and starts
 * getPositionDataByJobID, whose result is stored in mItemVo and then drawn by initView into the
 * header icon, review notice, field rows, welfare tags, company block, coordinates and bottom
 * buttons. The fetch runs again on a shelf-off success, on return from request 12002 or 12003, on
 * a quick-edit bus event, on some job status changes and on the error view's retry tip. Any
 * shelf-off result, and any return with those request codes, sets updateJobState, which finish
 * turns into RESULT_OK for the caller. mItemVo must be assigned before initView runs, because the
 * share icon, share actions and welfare touch handler read it rather than the response passed in.
 */
package com.dortefen.client.module.job.detail.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.layoutmanager.FlowLayoutManager;
import com.dortefen.bangbang.uicomponents.v2.utils.UIDensityUtil;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.ViewModelHelper;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobPublishService;
import com.dortefen.client.framework.service.resource.CFCmnResService;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.detail.JobDetailFunctionManager;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.databinding.ActivityGjPositionDetailBinding;
import com.dortefen.client.module.job.detail.helper.JobManagmentHelper;
import com.dortefen.client.module.job.detail.helper.JobShelfOffHelper;
import com.dortefen.client.module.job.detail.helper.ShelfViewModel;
import com.dortefen.client.module.job.detail.task.GetGJPostionDetailTask;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailBottomPanel;
import com.dortefen.client.module.job.detail.vo.GJPositionBaseIncomeVo;
import com.dortefen.client.module.job.detail.vo.GJPositionDescVo;
import com.dortefen.client.module.job.detail.vo.GanjiPositionRespVo;
import com.dortefen.client.module.job.detail.vo.JobCompanyAuthVo;
import com.dortefen.client.module.job.detail.vo.JonCompanyDataWelfareVo;
import com.dortefen.jobb.information.interfaces.ZpBInfoHelper;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 编辑赶集职位详情
 */

public class GanjiPositionDetailActivity extends BaseJobStatusActivity<ActivityGjPositionDetailBinding>
        implements JobDetailBottomPanel.BottomClickListener,
        IMHeadBar.IOnBackClickListener,
        IMHeadBar.IOnRightBtnClickListener {

    /**
     * Marker compared by equality with each form field value: a field whose value equals it is
     * drawn with the value in the highlight color, gets an edit arrow and becomes tappable.
     * initWelfare uses the same text for its placeholder tag.
     */
    public static final String BASE_INFO_COMPLETE = "未填写，请完善";
    private static final String TAG = "GanjiPositionDetailActivity";
    /**
     * Last successful detail response, replaced on each fetch; it is null until the first fetch
     * succeeds.
     */
    private GanjiPositionRespVo mItemVo; // 详情数据
    /**
     * Parsed by initLocationData and left at 0 when the response has no value or an unparsable
     * one; openLocationMap needs both coordinates above 0.
     */
    private double mJobLat;
    private double mJobLon;
    /**
     * When this is empty, getPositionDataByJobID returns at once and the page never loads.
     */
    private String jobId;
    private JobManagmentHelper jobManagmentHelper;
    /**
     * List item handed over by the caller; edit, recover and delete read it directly, and
     * onJobStatusChange changes its state before broadcasting it.
     */
    private JobJobManagerListVo mListVo;
    /**
     * Only ever set to true; once set, finish reports RESULT_OK.
     */
    private boolean updateJobState = false;
    /**
     * Created lazily by getVM so the observer and the shelf banner click work on the same
     * instance.
     */
    private ShelfViewModel shelfViewModel;

    /**
     * Passes the id and list item under the keys that getIntentData reads; the caller's
     * onActivityResult gets requestCode with RESULT_OK only if updateJobState was set before this
     * page finished.
     */
    public static void openGanjibDetail(Activity activity, String jobId, JobJobManagerListVo vo, int requestCode) {
        Intent intent = new Intent(activity, GanjiPositionDetailActivity.class);
        intent.putExtra("jobId", jobId);
        intent.putExtra("get_vo", vo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getIntentData must run before the fetch, because getPositionDataByJobID reads jobId and
        // does nothing while it is null or empty.
        super.onCreate(savedInstanceState);
        ZCMTrace.trace(pageInfo(), "zcm_position_ganji_show");
        ARouter.getInstance().inject(this);
        getIntentData();
        initHeadBar();
        getPositionDataByJobID(jobId);
        jobManagmentHelper = new JobManagmentHelper();
        onObserveVM();
        initListener();
    }

    private ShelfViewModel getVM() {
        // Resolved on first use instead of in onCreate, so any caller gets the same view model
        // without depending on call order.
        if (shelfViewModel == null)
            shelfViewModel = ViewModelHelper.getVM(this, ShelfViewModel.class);
        return shelfViewModel;
    }

    private void onObserveVM() {
        // Every non-null result sets the flag, failures included, so the caller refreshes on
        // return. Code 0 reloads the detail. -3 opens the url from the JSON result in a web page
        // under request 12002, and its return reloads the page in onActivityResult. -4 and -5/-7
        // are passed to JobShelfOffHelper. Any other code only sets the flag.
        getVM().getOffShelfLiveData().observe(this, wrapper -> {
            if (wrapper != null) {
                updateJobState = true;
                if (wrapper.resultcode == 0) {
                    getPositionDataByJobID(jobId);
                } else if (-3 == wrapper.resultcode) {
                    if (wrapper.result != null) {
                        try {
                            // The result object is turned into text and parsed again; a parse
                            // error is only printed, and a missing or empty url opens nothing.
                            JSONObject jsonObject = new JSONObject(wrapper.result.toString());
                            String url = jsonObject.optString("url", "");
                            if (!TextUtils.isEmpty(url)) {
                                CommonWebViewActivity.startActivity(this, "", url, null, 12002, 0, false, false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (-4 == wrapper.resultcode) {
                    JobShelfOffHelper.downShelfUrlReport(wrapper, pageInfo(), this);
                } else if (-5 == wrapper.resultcode || -7 == wrapper.resultcode) {
                    JobShelfOffHelper.downShelfLimitReport(wrapper, this);
                }
            }
        });
    }

    @Override
    public void finish() {
        // When the flag is not set no result is given here, so the caller receives the platform
        // default RESULT_CANCELED.
        if (updateJobState) setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(String.format("onactivityresult:%s", requestCode));
        // 12002 is the request code the shelf-off web page is opened with in onObserveVM; for it
        // and 12003 the page reloads, and finish will report a change. The result code and data
        // are not looked at.
        if (requestCode == 12002 || requestCode == 12003) {
            updateJobState = true;
            getPositionDataByJobID(jobId);
        }
    }

    private void getIntentData() {
        // The keys match those written by openGanjibDetail.
        jobId = getIntent().getStringExtra("jobId");
        mListVo = (JobJobManagerListVo) getIntent().getSerializableExtra("get_vo");
    }

    private void initHeadBar() {
        // The sign-in image is shown here without an icon; initShareBtn fills it in once the
        // detail has loaded.
        binding.jobOverviewHeadBar.enableDefaultBackEvent(this);
        binding.jobOverviewHeadBar.setRightButtonText("");
        binding.jobOverviewHeadBar.showSignInImageView(true);
        binding.jobOverviewHeadBar.setOnBackClickListener(this);
    }

    @Override
    public void onBackClick(View v) {
        // finish does not end the method, so the close event is still traced after it; the
        // RESULT_OK rule in finish applies to this path too.
        GanjiPositionDetailActivity.this.finish();
        ZCMTrace.trace(pageInfo(), "zcm_position_ganji_close");
    }

    /**
     * Reads mItemVo, so it may only run after the fetch has stored the response with non-null job
     * data, which initView checks. States 1 and 5 get the active icon and all others the disabled
     * one, matching the states onRightBtnClick accepts.
     */
    private void initShareBtn() {
        int resId = R.drawable.cm_jobdetail_icon_share_disable;
        if (mItemVo.getJobdata().getJobgjstate() == 1 || mItemVo.getJobdata().getJobgjstate() == 5) {
            resId = R.drawable.share_tip;
        }
        binding.jobOverviewHeadBar.setSignInImageView("res://com.dortefen.bangjob/" + resId);
        binding.jobOverviewHeadBar.setSignInViewOnClickListener(this);
    }


    private void initView(GanjiPositionRespVo vo) {
        // A null response leaves the current views unchanged and does not show the error view.
        if (vo == null) return;
        initGJDetailData(vo);
        if (vo.getJobdata() != null) initShareBtn();
    }

    private void initListener() {
        // The company row, the photo block and the photo list all open the same company info page,
        // each with its own trace event.
        binding.companyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                ZCMTrace.trace(pageInfo(), "zcm_position_gj_company_info_click");
                ZpBInfoHelper.enterZpBInfo(GanjiPositionDetailActivity.this);
            }
        });
        binding.companyImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                ZCMTrace.trace(pageInfo(), "zcm_position_gj_company_pic_click");
                ZpBInfoHelper.enterZpBInfo(GanjiPositionDetailActivity.this);
            }
        });
        binding.companyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                ZCMTrace.trace(pageInfo(), "zcm_position_gj_company_pic_click");
                ZpBInfoHelper.enterZpBInfo(GanjiPositionDetailActivity.this);
            }
        });
        // This touch listener stays on the welfare list only while the job has no welfare items;
        // initWelfare removes it when real items arrive. The bus subscription below reloads the
        // detail when a quick field edit succeeds, and addSubscription ties it to the activity's
        // subscriptions.
        binding.welfareTag.addOnItemTouchListener(mOnItemTouchListener);
        //监听快捷编辑成功的事件
        this.addSubscription(RxBus.getInstance().toObservableOnMain("number_publish_widget_edit_success")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event simpleEvent) {
                        super.onNext(simpleEvent);
                        getPositionDataByJobID(jobId);
                    }
                }));
    }

    private void initGJDetailData(GanjiPositionRespVo vo) {
        // The shelf banner and welfare tags are drawn before the job data check; when job data is
        // missing, the content is hidden and the error view with retry is shown instead.
        initWubaShelf(vo);
        initWelfare(vo);
        if (vo.getJobdata() != null) {
            if (binding.slvPositionDetail != null) binding.slvPositionDetail.setVisibility(View.VISIBLE);
            if (binding.jobNoDataRoot != null) binding.jobNoDataRoot.setVisibility(View.GONE);
            //初始化审核数据
            GanjiPositionRespVo.ReviewData reviewData = vo.getJobdata().reviewdata;
            if (reviewData != null) {
                binding.reviewLayout.setVisibility(View.VISIBLE);
                binding.reviewTitle.setText(reviewData.reviewtitle);
                binding.reviewReason.setText(reviewData.reviewmsg);
            } else {
                binding.reviewLayout.setVisibility(View.GONE);
            }
            //职位名称
            if (!TextUtils.isEmpty(vo.getJobdata().getJobname())) {
                // Title, salary and update time are set only when non-empty, so after a reload
                // with an empty value the earlier text stays.
                binding.jobTitle.setText(vo.getJobdata().getJobname());
            }
            //薪资范围
            if (!TextUtils.isEmpty(vo.getJobdata().getSalary())) {
                binding.jobSalary.setText(vo.getJobdata().getSalary());
            }
            //发布更新时间
            if (!TextUtils.isEmpty(vo.getJobdata().getUpdatetime())) {
                binding.jobUpdatetime.setText(String.format("%s 更新", vo.getJobdata().getUpdatetime()));
            }
            // Joins experience, education and head count with " · " and skips empty parts, e.g.
            // experience "1-3 years", no education and count "5" give "1-3 years · 5".
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(vo.getJobdata().getExperience())) {
                sb.append(vo.getJobdata().getExperience());
            }
            if (!TextUtils.isEmpty(vo.getJobdata().getEducation())) {
                if (sb.length() > 0) {
                    sb.append(" · ");
                }
                sb.append(vo.getJobdata().getEducation());
            }
            if (!TextUtils.isEmpty(vo.getJobdata().personnumber)) {
                if (sb.length() > 0) {
                    sb.append(" · ");
                }
                sb.append(vo.getJobdata().personnumber);
            }
            binding.jobDemand.setText(sb.toString());

            initBaseIncome(vo); //通用底薪

            initPositionDesc(vo); //通用职位描述

            //职位描述
            if (!TextUtils.isEmpty(vo.getJobdata().getPositiondesc())) {
                binding.layoutDesc.setVisibility(View.VISIBLE);
                // The pattern matches "<br/>" and "<br />" but not a bare "<br>"; any other markup
                // stays as literal text.
                binding.expandableText.setText(vo.getJobdata().getPositiondesc().replaceAll("<br\\s*/>", "\n"));
            } else {
                binding.layoutDesc.setVisibility(View.GONE);
            }
            initCompanyData(vo);
            initLocationData(vo);
            addBtns(vo);
        } else {
            showOverviewInfoErrorView();
        }
    }

    /**
     * Builds one row per base form field. A null response or job data, or an empty list, hides the
     * whole block.
     */
    private void initBaseIncome(GanjiPositionRespVo vo) {

        if (vo == null || vo.getJobdata() == null) {
            binding.gjPositionIncomeAllLayout.setVisibility(View.GONE);
            return;
        }


        final List<GJPositionBaseIncomeVo> incomeList = vo.getJobdata().baseFormConfigList;
        if (incomeList == null || incomeList.size() <= 0) {
            binding.gjPositionIncomeAllLayout.setVisibility(View.GONE);
            return;
        }
        binding.gjPositionIncomeAllLayout.setVisibility(View.VISIBLE);
        // Rows are rebuilt on every reload; without clearing first, each reload would add a second
        // copy of every row.
        binding.gjPositionIncomeAllLayout.removeAllViews();
        for (final GJPositionBaseIncomeVo incomeTemp : incomeList) {
            final LinearLayout baseIncomeBg = new LinearLayout(this);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            baseIncomeBg.setOrientation(LinearLayout.HORIZONTAL);
            layoutParams.setMargins(0, UIDensityUtil.dpTopx(6), 0, 0);
            baseIncomeBg.setLayoutParams(layoutParams);
            final IMTextView imTextView = new IMTextView(this);
            final LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            imTextView.setText(incomeTemp.baseFormConfigName);
            // Name and value are joined as HTML font spans; only the marker value gets the
            // highlight color, while ordinary values share the name's color.
            if (BASE_INFO_COMPLETE.equals(incomeTemp.baseFormConfigValue)) {
                imTextView.setText(Html.fromHtml("<font color='#96A4B5'>" + incomeTemp.baseFormConfigName + "</font>" + " " + "<font color='#FF7A5A'>" + incomeTemp.baseFormConfigValue + "</font>"));

            } else {
                imTextView.setText(Html.fromHtml("<font color='#96A4B5'>" + incomeTemp.baseFormConfigName + "</font>" + " " + "<font color='#96A4B5'>" + incomeTemp.baseFormConfigValue + "</font>"));
            }
            imTextView.setTextSize(13);
            imTextView.setGravity(4);
            textViewLayoutParams.setMargins(0, 0, UIDensityUtil.dpTopx(4), 0);
            imTextView.setLayoutParams(textViewLayoutParams);
            baseIncomeBg.addView(imTextView);

            if (BASE_INFO_COMPLETE.equals(incomeTemp.baseFormConfigValue)) {
                // With weight 1 the spacer takes all width left after the text, which pushes the
                // arrow to the right edge of the row.
                final View spaceView = new View(mContext);
                final LinearLayout.LayoutParams spaceLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                spaceLayoutParams.weight = 1;
                spaceView.setLayoutParams(spaceLayoutParams);
                baseIncomeBg.addView(spaceView);

                final ImageView rightArrow = new ImageView(mContext);
                rightArrow.setImageResource(R.drawable.cm_jobdetail_icon_gjdetail_modify);
                baseIncomeBg.addView(rightArrow);

                // An empty moduleKeyName cannot open the editor, so the response's
                // formConfigErrorToast is shown instead. A successful edit comes back through the
                // bus event registered in initListener, which reloads the page.
                baseIncomeBg.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(incomeTemp.moduleKeyName)) {
                        ZCMTrace.trace(pageInfo(), "zcm_position_gj_widget_edit_click", incomeTemp.moduleKeyName);
                        Docker.getGlobalVisitor()
                                .goToNumberFieldModify(mContext, jobId, incomeTemp.moduleKeyName);
                    } else {
                        IMCustomToast.makeText(mContext, vo.getJobdata().formConfigErrorToast).show();
                    }
                });
            }

            binding.gjPositionIncomeAllLayout.addView(baseIncomeBg);
        }
    }

    /**
     * Same row building as initBaseIncome but for description fields, and it also shows or hides
     * the divider line. Here a null response or job data returns without hiding anything, and the
     * text gets no right margin.
     */
    private void initPositionDesc(GanjiPositionRespVo vo) {

        if (vo == null || vo.getJobdata() == null) {
            return;
        }


        final List<GJPositionDescVo> descList = vo.getJobdata().descFormConfigList;
        if (descList == null || descList.size() <= 0) {
            binding.gjPositionDescLayout.setVisibility(View.GONE);
            binding.gjPositionDescLine.setVisibility(View.GONE);
            return;
        }
        binding.gjPositionDescLayout.setVisibility(View.VISIBLE);
        binding.gjPositionDescLine.setVisibility(View.VISIBLE);
        binding.gjPositionDescLayout.removeAllViews();
        for (final GJPositionDescVo incomeTemp : descList) {
            final LinearLayout baseIncomeBg = new LinearLayout(this);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            baseIncomeBg.setOrientation(LinearLayout.HORIZONTAL);
            layoutParams.setMargins(0, UIDensityUtil.dpTopx(6), 0, 0);
            baseIncomeBg.setLayoutParams(layoutParams);
            final IMTextView imTextView = new IMTextView(this);
            final LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (BASE_INFO_COMPLETE.equals(incomeTemp.descFormConfigValue)) {
                imTextView.setText(Html.fromHtml("<font color='#96A4B5'>" + incomeTemp.descFormConfigName + "</font>" + " " + "<font color='#FF7A5A'>" + incomeTemp.descFormConfigValue + "</font>"));

            } else {
                imTextView.setText(Html.fromHtml("<font color='#96A4B5'>" + incomeTemp.descFormConfigName + "</font>" + " " + "<font color='#96A4B5'>" + incomeTemp.descFormConfigValue + "</font>"));
            }
            imTextView.setTextSize(13);
            imTextView.setGravity(4);
            imTextView.setLayoutParams(textViewLayoutParams);
            baseIncomeBg.addView(imTextView);

            if (BASE_INFO_COMPLETE.equals(incomeTemp.descFormConfigValue)) {
                final View spaceView = new View(mContext);
                final LinearLayout.LayoutParams spaceLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                spaceLayoutParams.weight = 1;
                spaceView.setLayoutParams(spaceLayoutParams);
                baseIncomeBg.addView(spaceView);

                final ImageView rightArrow = new ImageView(mContext);
                rightArrow.setImageResource(R.drawable.cm_jobdetail_icon_gjdetail_modify);
                baseIncomeBg.addView(rightArrow);

                baseIncomeBg.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(incomeTemp.moduleKeyName)) {
                        ZCMTrace.trace(pageInfo(), "zcm_position_gj_widget_edit_click", incomeTemp.moduleKeyName);
                        Docker.getGlobalVisitor()
                                .goToNumberFieldModify(mContext, jobId, incomeTemp.moduleKeyName);
                    } else {
                        IMCustomToast.makeText(mContext, vo.getJobdata().formConfigErrorToast).show();
                    }
                });
            }

            binding.gjPositionDescLayout.addView(baseIncomeBg);
        }
    }


    private void addBtns(GanjiPositionRespVo vo) {
        // Old buttons are removed on every call; when the response has no button list, the layout
        // keeps its previous visibility.
        binding.layoutBtn.removeAllViews();
        if (vo.getJobdata() != null) {
            List<GanjiPositionRespVo.OptButton> buttons = vo.getJobdata().button;
            if (buttons != null) {
                binding.layoutBtn.setVisibility(View.VISIBLE);
                LayoutInflater inflater = LayoutInflater.from(mContext);
                int i = 0;
                for (final GanjiPositionRespVo.OptButton imgBtn : buttons) {
                    final TextView btn = (TextView) inflater.inflate(R.layout.cm_jobdetail_gj_item_btn, binding.layoutBtn, false);
                    btn.setText(imgBtn.name);
                    btn.setTag(imgBtn);
                    btn.setSingleLine();
                    btn.setTextColor(Color.parseColor("#09D57E"));
                    btn.setTextSize(17);
                    // Each button is 45dp high with weight 1, so the buttons share the row width
                    // equally; every button after the first gets a 10dp left gap.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            DensityUtil.dip2px(ServiceProvider.getApplication(), 45));
                    layoutParams.weight = 1;
                    if (i > 0) {
                        layoutParams.leftMargin = DensityUtil.dip2px(ServiceProvider.getApplication(), 10);
                    }
                    binding.layoutBtn.addView(btn, layoutParams);
                    // Runs on every rebuild, so each reload traces a show event for each button
                    // again.
                    ZCMTrace.trace(pageInfo(), "zcm_position_ganji_bottom_btn_show", String.valueOf(imgBtn.type));
                    btn.setOnClickListener(view -> {
                        // The listener holds the response and button from this build, so a tap
                        // acts on the data drawn at that time, not on a later reload.
                        onBtnClick(imgBtn.type, vo, imgBtn, btn);
                        ZCMTrace.trace(pageInfo(), "zcm_position_ganji_bottom_btn_click", String.valueOf(imgBtn.type));
                    });
                    i++;
                }
            }
        }
    }

    private void onBtnClick(int type, final GanjiPositionRespVo vo, GanjiPositionRespVo.OptButton imgBtn, final TextView btn) {
        // The type comes from each button in the response. 1 shares, 2 opens the job edit page
        // through the module service (skipped when the service is absent), 3 opens company info, 4
        // asks before deleting, 5 jumps to the button's url, 6 recovers the job. Other types do
        // nothing.
        switch (type) {
            case 1: //分享
                // Sharing here needs only a state other than 0, while the head bar share accepts
                // only states 1 and 5.
                if (!TextUtils.isEmpty(jobId) && mItemVo.getJobdata().getJobgjstate() != 0) {
                    JobDetailFunctionManager.openShareWindow(GanjiPositionDetailActivity.this, jobId, pageInfo(), true);
                    ZCMTrace.trace(pageInfo(), "zcmpositionopt_wbpreview_share_click");
                }
                break;
            case 2: //编辑
                JobPublishService jobsrv = Docker.getModuleGlobalManager().getModuleApi(JobPublishService.class);
                if(jobsrv != null){
                    jobsrv.openJobModifyAct((BaseActivity)mContext,mListVo,false,-1);
                }
                break;
            case 3:
                ZpBInfoHelper.enterZpBInfo(this);
                break;
            case 4: //彻底删除
                onDeleteClick();
                break;
            case 5:
                //跳转对应指定的页面
                if (null != imgBtn) {
                    ZPRouter.jump(mContext, imgBtn.url);
                }
                break;
            case 6:
                JobManagmentHelper.jobRecover(mListVo, getCompositeSubscription(), new SimpleSubscriber<ProxyEntity>() {
                    @Override
                    public void onNext(ProxyEntity proxy) {
                        // The recover result is sent as the message object to the handler from
                        // getProxyCallbackHandler, which is left to handle it.
                        Message msg = Message.obtain(getProxyCallbackHandler());
                        msg.obj = proxy;
                        msg.sendToTarget();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 彻底删除
     */
    public void onDeleteClick() {
        // Only the positive button reaches doDelete; the negative button only closes the dialog.
        ZCMTrace.trace(PageInfo.get(mContext), "zcm_gj_position_detail_delete_click");
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setTitle("职位彻底删除后不可恢复，职位上已消耗的推广资源也不可恢复，请谨慎操作。确定要删除吗？");
        builder.setEditable(false);
        builder.setPositiveButton("确定删除", (dialogView, which) -> {
            doDelete();
        });
        builder.setNegativeButton("我再想想", (dialogView, which) -> {
        });
        IMAlert alertView = builder.create();
        alertView.show();
    }

    /**
     * 彻底删除
     */
    private void doDelete() {
        // The id comes from the list item, not from the jobId field. onNext and onError both clear
        // the busy state. On success the page stays open, switches the main page tab and posts a
        // list refresh event with a null payload. On failure a message is shown only when the
        // error is an ErrorResult.
        setOnBusy(true);
        JobPublishService api = Docker.getModuleGlobalManager().getModuleApi(JobPublishService.class);
        if (api != null) {
            addSubscription(api.deletePosition(mListVo.getJobId()).subscribe(new SimpleSubscriber<Void>() {
                @Override
                public void onNext(Void data) {
                    super.onNext(data);
                    setOnBusy(false);
                    IMCustomToast.makeText(mContext, "删除成功", Toast.LENGTH_LONG).show();
                    Docker.getGlobalVisitor().changeJobMainPageTab(mContext, "management_job");
                    SimpleEvent<JobJobManagerListVo> simpleEvent = new SimpleEvent<>("job_list_refresh", null);
                    RxBus.getInstance().postEvent(simpleEvent);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (e instanceof ErrorResult) {
                        IMCustomToast.showFail(mContext, ((ErrorResult) e).getMsg());
                    }
                    setOnBusy(false);
                }
            }));
        }
    }

    // 盖板提示框：可主动下架的职位
    private void initWubaShelf(final GanjiPositionRespVo vo) {
        // The banner appears only when the response has a shelf guide. A tap asks the view model
        // to take this job off the shelf with the fixed argument "3"; the outcome arrives in the
        // observer set up in onObserveVM.
        if (vo == null || vo.getWubaShelfGuide() == null) {
            binding.gjdetailShelfLayout.setVisibility(View.GONE);
            return;
        }

        ZCMTrace.trace(pageInfo(), "zcm_position_ganji_bottom_wuba_pulloff_show");
        final GanjiPositionRespVo.WubaShelfGuide wubaShelfGuide = vo.getWubaShelfGuide();
        binding.gjdetailShelfLayout.setVisibility(View.VISIBLE);
        binding.gjdetailShelfDesc.setText(wubaShelfGuide.leftContent);
        binding.gjdetailShelfCancle.setText(wubaShelfGuide.buttonContent);
        binding.gjdetailShelfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                getVM().gotoOffShelf(GanjiPositionDetailActivity.this, String.valueOf(vo.getJobdata().getJobid()), "3", "");
                ZCMTrace.trace(pageInfo(), "zcm_position_ganji_bottom_wuba_pulloff_click");
            }
        });
    }

    /**
     * Intercepts touches on the welfare list while attached. Returning true sends the rest of the
     * gesture to this listener's onTouchEvent, which does nothing, so items never get touches and
     * the editor opens once per gesture. Without loaded data or a benefitsKeyName, the touch is
     * swallowed and nothing opens.
     */
    RecyclerView.SimpleOnItemTouchListener mOnItemTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (mItemVo == null || mItemVo.getJobdata() == null || TextUtils.isEmpty(mItemVo.getJobdata().benefitsKeyName)) {
                return true;
            }
            ZCMTrace.trace(pageInfo(), "zcm_position_gj_widget_edit_click", mItemVo.getJobdata().benefitsKeyName);
            Docker.getGlobalVisitor()
                    .goToNumberFieldModify(mContext, jobId, mItemVo.getJobdata().benefitsKeyName);
            return true;
        }

    };

    /**
     * An empty welfare list is replaced by one placeholder tag carrying the marker text, written
     * back into the response so the adapter reads it. The touch listener then stays attached and a
     * tap on the tag opens the editor. A real list removes the listener.
     */
    private void initWelfare(GanjiPositionRespVo vo) {
        if (vo.getJobdata() == null) return;
        List<JonCompanyDataWelfareVo> list = vo.getJobdata().getWelfare();
        if (list == null || list.size() <= 0) {
            list = new ArrayList<>();
            JonCompanyDataWelfareVo welfare = new JonCompanyDataWelfareVo();
            welfare.setName("未填写，请完善");
            welfare.setType("");
            list.add(welfare);
            vo.getJobdata().setWelfare(list);
        } else {
            binding.welfareTag.removeOnItemTouchListener(mOnItemTouchListener);
        }
        binding.welfareTag.setLayoutManager(new FlowLayoutManager(1));
        BaseRecyclerAdapter<JonCompanyDataWelfareVo> adapter = new BaseRecyclerAdapter<JonCompanyDataWelfareVo>(
                pageInfo(), this) {
            @Override
            public BaseViewHolder<JonCompanyDataWelfareVo> onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.cm_jobdetail_gj_position_welfare_item, parent, false);
                return new TagViewHolder(view);
            }
        };
        adapter.setData(vo.getJobdata().getWelfare());
        binding.welfareTag.setAdapter(adapter);
    }

    /**
     * 初始化公司信息数据
     */
    private void initCompanyData(GanjiPositionRespVo vo) {
        // Runs only after initGJDetailData has checked that job data is present, which the
        // address, coordinate and photo limit code below relies on. Without company data, the
        // company row and photo block are hidden.
        final GanjiPositionRespVo.CompanydataBean data = vo.getCompanydata();
        if (data != null) {
            binding.companyLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getCompanyname())) {
                binding.companyName.setText(data.getCompanyname());
            }
            // Size and industry are joined with " l " and empty parts are skipped, the same way as
            // the demand line.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(data.size)) {
                sb.append(data.size);
            }
            if (!TextUtils.isEmpty(data.industry)) {
                if (sb.length() > 0) {
                    sb.append(" l ");
                }
                sb.append(data.industry);
            }
            binding.companyDetail.setText(sb);
            // Only the first auth entry whose own state is "1" sets the status text and icon, and
            // the loop stops there. An auth type not listed leaves the icon id at 0, which means
            // no drawable. When the resource service is missing, or no entry matches, the status
            // keeps its earlier content.
            if (data.getAuthstate().equals("1")) {//认证
                if (data.getAuth() != null) {
                    for (JobCompanyAuthVo authvo : data.getAuth()) {
                        if ("1".equals(authvo.getAuthstate())) {
                            int resId = 0;

                            CFCmnResService resService = Docker.getService(CFCmnResService.class);
                            if (resService != null) {
                                int[] enableIDs = resService.getEnableCertifyIcons();

                                if ("licesen".equals(authvo.getAuthtype())) {//营业执照
                                    resId = enableIDs[0];
                                } else if ("leagleface".equals(authvo.getAuthtype())) {//法人身份
                                    resId = enableIDs[1];
                                } else if ("email".equals(authvo.getAuthtype())) {//邮箱验证
                                    resId = enableIDs[2];
                                } else if ("renface".equals(authvo.getAuthtype())) {//公司人脸
                                    resId = enableIDs[3];
                                }else if ("zhima".equals(authvo.getAuthtype())) {
                                    resId = enableIDs[4];
                                }

                                binding.companyStatus.setText(authvo.getAuthname());
                                binding.companyStatus.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                            }

                            break;
                        }
                    }
                }
            } else {//未认证
                binding.companyStatus.setText("未通过企业认证");
                binding.companyStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cm_jobdetail_icon_certification_not_pass, 0, 0, 0);
            }

            //公司地址
            if (vo.getJobdata() != null) {
                binding.companyLocation.setText(vo.getJobdata().getJobaddress());
            }
            binding.companyLocation.setOnClickListener((view) -> {
                openLocationMap(view);
            });

            //公司LOGO
            if (!TextUtils.isEmpty(data.logo)) {
                // A value starting with "http" (so also "https") is used as is; any other value is
                // treated as a path under the configured download base.
                if (data.logo.startsWith("http")) {
                    binding.icon.setImageURI(Uri.parse(data.logo));
                } else {
                    binding.icon.setImageURI(Uri.parse(Config.getTargetDownloadUrl() + data.logo));
                }
            } else {
                binding.icon.setImageResource(R.drawable.gj_position_company_logo);
            }

            // 公司照片 包括VR
            List<GanjiPositionRespVo.Video> videos = new ArrayList<>();
            if (data.vr != null && !TextUtils.isEmpty(data.vr.coverImagePath)) {
                GanjiPositionRespVo.Video vr = new GanjiPositionRespVo.Video();
                vr.type = 1;
                vr.title = data.vr.title;
                vr.videoId = data.vr.vrId;
                vr.videoPicture = data.vr.coverImagePath;
                videos.add(vr);
            }
            if (data.video != null && data.video.size() > 0) {
                videos.addAll(data.video);
            }
            String urls = vo.getCompanydata().getUrls();
            if (!TextUtils.isEmpty(urls)) {
                // The pipes are escaped because "|" is regex alternation. For example
                // "a.jpg||-b.jpg" gives "a.jpg" and "b.jpg", since one leading "-" is removed.
                String[] pics = urls.split("\\|\\|");
                if (pics.length > 0) {
                    for (int i = 0; i < pics.length; i++) {
                        String strIMG = pics[i];
                        //去掉"-"
                        if (strIMG.startsWith("-")) {
                            strIMG = strIMG.substring(1);
                        }
                        GanjiPositionRespVo.Video vr = new GanjiPositionRespVo.Video();
                        vr.type = 2;
                        vr.videoPicture = strIMG;
                        videos.add(vr);
                    }
                }
            }

            // With a limit of 4, VR, one video and three pictures make 5 items and are cut to the
            // first 4. Two pictures make exactly 4, which is also kept without a placeholder. One
            // picture makes 3, so an upload placeholder (type 3) is added as the 4th.
            if (videos.size() >= vo.getJobdata().qyPicNumberLimit) {//限制显示的个数
                videos = videos.subList(0, vo.getJobdata().qyPicNumberLimit);
            } else {
                GanjiPositionRespVo.Video vr = new GanjiPositionRespVo.Video();
                vr.type = 3;
                vr.videoPicture = "";
                videos.add(vr);//添加默认的上传视频
            }
            // Because the else branch above always adds the placeholder, the list can be empty
            // only when the limit is 0, and then the block is hidden.
            if (videos.size() > 0) {
                binding.companyImgLayout.setVisibility(View.VISIBLE);
                BaseRecyclerAdapter<GanjiPositionRespVo.Video> adapter = new BaseRecyclerAdapter<GanjiPositionRespVo.Video>(
                        pageInfo(), this) {
                    @Override
                    public BaseViewHolder<GanjiPositionRespVo.Video> onCreateViewHolder(ViewGroup parent, int viewType) {
                        View view = mInflater.inflate(R.layout.cm_jobdetail_gj_position_img_item, parent, false);
                        return new ImgViewHolder(view);
                    }
                };
                adapter.setData(videos);
                binding.companyImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                binding.companyImg.setAdapter(adapter);
            } else {
                binding.companyImgLayout.setVisibility(View.GONE);
            }

        } else {
            binding.companyLayout.setVisibility(View.GONE);
            binding.companyImgLayout.setVisibility(View.GONE);
        }
    }

    private void initLocationData(GanjiPositionRespVo vo) {
        // A parse failure is printed and the earlier coordinate kept, so a bad value keeps
        // whatever an earlier load set, or 0.
        if (!TextUtils.isEmpty(vo.getJobdata().getLatitude())) {
            try {
                mJobLat = Double.parseDouble(vo.getJobdata().getLatitude());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(vo.getJobdata().getLongitude())) {
            try {
                mJobLon = Double.parseDouble(vo.getJobdata().getLongitude());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows one welfare tag's name and attaches the item to the view as its tag.
     */
    private static class TagViewHolder extends BaseViewHolder<JonCompanyDataWelfareVo> {
        TextView tagContent;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagContent = itemView.findViewById(com.dortefen.client.module.job.detail.R.id.layout_tag_content);
        }

        @Override
        public void onBind(JonCompanyDataWelfareVo data, int position) {
            tagContent.setText(data.getName());
            tagContent.setTag(data);
        }
    }

    /**
     * Opens sharing only for a loaded job in state 1 or 5, the same states that give initShareBtn
     * its active icon; otherwise the tap does nothing.
     */
    @Override
    public void onRightBtnClick(View v) {
        if (!TextUtils.isEmpty(jobId) && mItemVo != null && mItemVo.getJobdata() != null &&
                (mItemVo.getJobdata().getJobgjstate() == 1 || mItemVo.getJobdata().getJobgjstate() == 5)) {
            JobDetailFunctionManager.openShareWindow(GanjiPositionDetailActivity.this, jobId, pageInfo(), true);
            ZCMTrace.trace(pageInfo(), "zcmpositionopt_wbpreview_share_click");
        }
    }

    /**
     * These bottom panel callbacks only record trace events with the fixed argument "3".
     * onSpreadClick adds the gray source, or an empty string when it is null.
     */
    @Override
    public void onEditClick() {
        ZCMTrace.trace(pageInfo(), "zcmpositionopt_edit_click", "3");
    }

    @Override
    public void onRecoverClick() {
        ZCMTrace.trace(pageInfo(), "zcmpositionopt_recover_click", "3");
    }

    @Override
    public void onSpreadClick() {
        ZCMTrace.trace(pageInfo(), "zcmpositionopt_buss_click", "3",
                mItemVo.getBsGraySrouce() != null ? mItemVo.getBsGraySrouce() : "");
    }

    /**
     * 根据状态改变，处理UI
     */
    @Override
    void onJobStatusChange(int state) {
        // States 9 and 12 set the list item's state to 1, broadcast it to the job list and reload
        // this page. States 10 and 11 close the page. Other states are ignored. This method does
        // not set updateJobState, so the caller gets RESULT_OK only if it was set before.
        switch (state) {
            case 9:
            case 12:
                mListVo.setJobState(1);
                sendRefreshJobListEvent(mListVo);
                getPositionDataByJobID(jobId);
                break;
            case 11:
                finish();
                break;
            case 10:
                finish();
                break;
        }
    }


    /**
     * 职位管理列表，刷新列表通知
     */
    private void sendRefreshJobListEvent(JobJobManagerListVo manageJobVO) {
        // doDelete uses the same event key with a null payload instead of a list item.
        SimpleEvent<JobJobManagerListVo> simpleEvent = new SimpleEvent<>("job_list_refresh", manageJobVO);
        RxBus.getInstance().postEvent(simpleEvent);
    }

    /**
     * 根据jobId查询盖板数据，重新刷新页面
     */
    private void getPositionDataByJobID(String jobId) {
        // Runs with the busy indicator. On error it shows the message and the retry view. On
        // success mItemVo is stored before initView, which the share icon needs. Each call adds a
        // new subscription to the activity's set.
        if (TextUtils.isEmpty(jobId)) return;
        this.addSubscription(submitForObservableWithBusy(new GetGJPostionDetailTask(jobId))
                .subscribe(new SimpleSubscriber<GanjiPositionRespVo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                        showOverviewInfoErrorView();
                    }

                    @Override
                    public void onNext(GanjiPositionRespVo vo) {
                        super.onNext(vo);
                        mItemVo = vo;
                        initView(vo);
                    }
                }));
    }

    /**
     * 显示错误信息
     */
    private void showOverviewInfoErrorView() {
        // Hides the content and shows the no-data view; its retry tip runs the same fetch again
        // with the current jobId, and the tip listener is set again on each call.
        if (binding.slvPositionDetail != null) {
            binding.slvPositionDetail.setVisibility(View.GONE);
        }
        if (binding.jobNoDataRoot != null) {
            binding.jobNoDataRoot.setVisibility(View.VISIBLE);
            binding.jobNoDataRoot.setTipsClickListener(view -> {
                getPositionDataByJobID(jobId);
            });
        }
    }

    // 坐标有效时打开地图
    private void openLocationMap(View view) {
        // Both coordinates must be above 0, so the unset default, zero and negative values do
        // nothing. The address text currently shown is passed as the map label.
        if (mJobLon > 0 && mJobLat > 0) {
            JobDetailFunctionManager.openLocationMap(this, mJobLat, mJobLon,
                    binding.companyLocation.getText().toString());
        }
    }

    /**
     * Binds one strip item: the image, a VR or video overlay, a title, and a tap that opens the
     * company info page.
     */
    private static class ImgViewHolder extends BaseViewHolder<GanjiPositionRespVo.Video> {
        SimpleDraweeView draweeView;
        TextView title;
        ImageView overlay;

        public ImgViewHolder(View itemView) {
            super(itemView);
            draweeView = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            overlay = itemView.findViewById(R.id.overlay);
        }


        /**
         * Pictures load like the logo: "http" values as is, others under the download base. An
         * empty picture loads the upload drawable only for the type 3 placeholder; for other types
         * the view keeps what it showed before. Type 1 shows the VR overlay, type 0 the video
         * overlay, other types none. The title is hidden for type 2 and for an empty title.
         */
        @Override
        public void onBind(GanjiPositionRespVo.Video data, int position) {
            //web地址 || 公司照片
            if (!TextUtils.isEmpty(data.videoPicture)) {
                if (data.videoPicture.startsWith("http")) {
                    draweeView.setImageURI(data.videoPicture);
                } else {
                    draweeView.setImageURI(Uri.parse(Config.getTargetDownloadUrl() + data.videoPicture));
                }
            } else {
                if (3 == data.type) {
                    draweeView.setImageResource(R.drawable.company_upload_picture);
                }
            }
            // The tap opens company info for every type, the upload placeholder included.
            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    ZCMTrace.trace(pageInfo(), "zcm_position_gj_company_pic_click");
                    ZpBInfoHelper.enterZpBInfo(draweeView.getContext());
                }
            });

            if (1 == data.type) {
                //VR
                overlay.setImageResource(R.drawable.cm_jobdetail_icon_vr);
                overlay.setVisibility(View.VISIBLE);
            } else if(data.type == 0) {
                //视频
                overlay.setImageResource(R.drawable.cm_jobdetail_icon_video);
                overlay.setVisibility(View.VISIBLE);
            } else {
                overlay.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(data.title) || 2 == data.type) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setText(data.title);
            }
        }
    }
}
