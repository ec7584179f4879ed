package com.dortefen.bangjob.ganji.resume.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.vo.City;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangjob.ganji.common.model.user.GanJiUserInfoHelper;
import com.dortefen.bangjob.ganji.common.model.user.GanjiCache;
import com.dortefen.bangjob.ganji.common.model.user.GanjiUserInfo;
import com.dortefen.bangjob.ganji.common.utils.GanjiResumeSharedPreferencesUtil;
import com.dortefen.bangjob.ganji.common.utils.GanjiSharedPreferencesUtil;
import com.dortefen.bangjob.ganji.common.view.activity.GanjiSelectCityActivity;
import com.dortefen.bangjob.ganji.common.vo.GanjiFilterVo;
import com.dortefen.bangjob.ganji.resume.GanjiResumeHelper;
import com.dortefen.bangjob.ganji.resume.task.GanjiHotPosittionListTask;
import com.dortefen.bangjob.ganji.resume.task.GanjiResumeResourceTask;
import com.dortefen.bangjob.ganji.resume.vo.GanjiHotResumeVo;
import com.dortefen.bangjob.ganji.resume.vo.ResumeLeftVo;
import com.dortefen.bangjob.job.component.JobPositionCardView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 类描述：
 * 人才搜索界面
 *
 */
public class GanjiSearchActivity extends RxActivity {

    /**
     * Both prefixes are also used as span start offsets in setVipResumePointText, so changing
     * their text moves the highlighted range.
     */
    public static final String RESUME_POINT_VIP_TITLE = "简历份数剩余：";
    public static final String RESUME_POINT_NO_VIP_TITLE = "招聘币剩余：";
    private IMHeadBar imHeadBar;
    private IMTextView job_tv_vip_resume_point;
    private IMTextView job_bt_resum_search_locate_city;
    private IMEditText job_et_resum_search;

    private IMImageView job_bt_resum_search;
    private CellViewGroup job_ll_hot_resume;
    private String resumeKeyWord = null;
    private IMLinearLayout job_bt_resum_search_view;
    private GanjiFilterVo mCityVo = new GanjiFilterVo();
    private BaseActivity mContext;
    private CellViewGroup job_ll_recent_search_content;
    private IMTextView job_tv_recent_search_lable;

    public static void startGanjiSearchActivity(Context context) {
        context.startActivity(new Intent(context, GanjiSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ganji_search_layout);
        mContext = this;
        Logger.trace("gj_bjob_jlss_jianlssy_show", "");
        initializeView();
        initializeData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The recent-search list is re-read on every resume, so the chips reflect whatever is
        // stored when the screen returns to the front.
        setRecentSearchView();
    }

    private void initializeView() {
        imHeadBar = (IMHeadBar) findViewById(R.id.headbar);
        job_tv_vip_resume_point = findViewById(R.id.job_tv_vip_present_resume_point);
        job_bt_resum_search_locate_city = findViewById(R.id.job_bt_resum_search_locate_city);
        job_et_resum_search = findViewById(R.id.job_et_resum_search_first);
        job_bt_resum_search = findViewById(R.id.job_bt_resum_search);
        job_ll_hot_resume = findViewById(R.id.job_ll_hot_resume);
        job_bt_resum_search_view = findViewById(R.id.job_bt_resum_search_view);
        job_ll_recent_search_content = findViewById(R.id.job_ll_recent_search_content);
        job_tv_recent_search_lable = findViewById(R.id.job_tv_recent_search_lable);
    }

    private void initializeData() {
        setLoacateCity();
        getHotPositionList();
        // Fills the label with a count of 0 before the network result arrives. If the request
        // fails, this placeholder stays.
        setVipResumePoint(null);
        getResumeResource();
    }

    /**
     * When no city is stored, it falls back to the 北京/"12" pair and writes it back, so later reads
     * find both values. The name and id are always stored together.
     */
    private void setLoacateCity() {
        String city = GanjiSharedPreferencesUtil.getInstance(mContext).getString("ganji_locate_city");
        String cid = GanjiSharedPreferencesUtil.getInstance(mContext).getString("ganji_locate_city_id");
        if (StringUtils.isBlank(city) || StringUtils.isEmpty(city)) {
            city = "北京";
            cid = "12";
            GanjiSharedPreferencesUtil.getInstance(mContext).setString("ganji_locate_city", "北京");
            GanjiSharedPreferencesUtil.getInstance(mContext).setString("ganji_locate_city_id", "12");
        }
        mCityVo.setmId(cid);
        mCityVo.setmName(city);
        job_bt_resum_search_locate_city.setText(city);
    }

    private void setListener() {
        imHeadBar.enableDefaultBackEvent(this);
        job_et_resum_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Invalidates the parent so the surrounding container redraws when the edit box
                // gains or loses focus.
                View view = (View) v.getParent();
                view.postInvalidate();
            }
        });
        // The activity is the click handler for these views, and onClick tells them apart by view
        // id.
        job_bt_resum_search_view.setOnClickListener(GanjiSearchActivity.this);
        job_bt_resum_search.setOnClickListener(GanjiSearchActivity.this);
        job_bt_resum_search_locate_city.setOnClickListener(this);
    }

    private void getResumeResource() {
        GanjiResumeResourceTask task = new GanjiResumeResourceTask();
        addSubscription(submitForObservable(task).subscribe(new SimpleSubscriber<ResumeLeftVo>() {
            @Override
            public void onNext(ResumeLeftVo vo) {
                setVipResumePoint(vo);
                super.onNext(vo);
            }

            @Override
            public void onError(Throwable e) {
                showErrormsg(e);
                super.onError(e);
            }
        }));
    }

    private void getHotPositionList() {
        GanjiHotPosittionListTask task = new GanjiHotPosittionListTask();
        addSubscription(submitForObservable(task).subscribe(new SimpleSubscriber<List<GanjiHotResumeVo>>() {
            @Override
            public void onNext(List<GanjiHotResumeVo> vos) {
                addDynamicView(vos);
                super.onNext(vos);
            }
        }));
    }

    @SuppressLint("NewApi")
    private void addDynamicView(List<GanjiHotResumeVo> vos) {
        setHotPosition(vos);
    }

    private void setRecentSearchView() {
        String searchList = GanjiResumeSharedPreferencesUtil.getInstance().getTalentSearchRecentList();
        if (TextUtils.isEmpty(searchList)) {
            job_ll_recent_search_content.setVisibility(View.INVISIBLE);
            job_tv_recent_search_lable.setVisibility(View.GONE);
        } else {
            // split drops trailing empty strings, so a value made only of commas (for example
            // ",,") gives length 0 and hides the section. A leading comma still yields an empty
            // chip.
            String[] searchArr = searchList.split(",");
            if (searchArr.length == 0) {
                job_ll_recent_search_content.setVisibility(View.INVISIBLE);
                job_tv_recent_search_lable.setVisibility(View.GONE);
            } else {
                job_ll_recent_search_content.setVisibility(View.VISIBLE);
                job_tv_recent_search_lable.setVisibility(View.VISIBLE);
                List<GanjiHotResumeVo> searchList1 = new ArrayList<>();
                for (int i = 0; i < searchArr.length; i++) {
                    GanjiHotResumeVo vo = new GanjiHotResumeVo();
                    vo.setCatename(searchArr[i]);
                    searchList1.add(vo);
                }
                setPositionContainer(job_ll_recent_search_content, searchList1);
            }
        }
    }

    /**
     * Clears the group first because onResume rebuilds the recent chips on every return to the
     * screen. Without the clear, the chips would pile up.
     */
    private void setPositionContainer(CellViewGroup group, List<GanjiHotResumeVo> list) {
        group.removeAllViews();

        int max = 4;
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // Only half of 100dp is subtracted. For example, a 1080px-wide screen at density 3 gives
        // 1080 - 150 = 930, so itemWidth is 232.
        int allwidth = width - DensityUtil.dip2px(GanjiSearchActivity.this, 100) / 2;

        int itemWidth = allwidth / max;
        for (int i = 0; i < list.size(); ++i) {
            JobPositionCardView itemView = (JobPositionCardView) LayoutInflater.from(GanjiSearchActivity.this)
                    .inflate(R.layout.job_publish_position_select_view, null);
            itemView.setWidth(itemWidth);
            itemView.setHeight(DensityUtil.dip2px(GanjiSearchActivity.this, 35f));
            final GanjiHotResumeVo vo = list.get(i);
            itemView.setPosition(list.get(i).getCatename());
            addSubscription(RxView.clicks(itemView)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            Logger.trace("gj_bjob_fjqzz_sjl_zjbq_click");
                            GanJiUserInfoHelper.getInstance();
                            resumeKeyWord = vo.getCatename().trim();
                            // Chips whose name trims to empty are ignored, so an empty entry in
                            // the stored list never opens the filter screen.
                            if (!TextUtils.isEmpty(resumeKeyWord)) {
                                GanjiCache.getInstance().setResumeSearchKey(resumeKeyWord);
                                enterResumeFilterActivity();
                            }
                        }
                    }));

            group.addView(itemView);
        }
    }

    /**
     * Adds to the existing hot chips without clearing them first. This is called once per
     * onCreate, from the hot-position request.
     */
    private void setHotPosition(List<GanjiHotResumeVo> lVos) {
        int spaceWidth = DensityUtil.dip2px(GanjiSearchActivity.this, 50);
        // For example, a 1080px screen at density 3 gives 1080 - 150 = 930, and four columns give
        // 232px per chip.
        int width = getWindowManager().getDefaultDisplay().getWidth() - spaceWidth;
        int itemWidth = width / 4;
        for (int i = 0; i < lVos.size(); i++) {
            final JobPositionCardView itemView = (JobPositionCardView) LayoutInflater.from(this).inflate(R.layout.job_publish_position_select_view, null);
            itemView.setWidth(itemWidth);
            itemView.setHeight(DensityUtil.dip2px(this, 35));
            final GanjiHotResumeVo vo = lVos.get(i);
            itemView.setPosition(lVos.get(i).getCatename());
            addSubscription(RxView.clicks(itemView)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            GanJiUserInfoHelper.getInstance();
                            Logger.trace("gj_bjob_fjqzz_sjl_rmbq_click", "", "type", vo.getCatename());
                            resumeKeyWord = vo.getCatename().trim();
                            GanjiCache.getInstance().setResumeSearchKey(resumeKeyWord);
                            enterResumeFilterActivity();
                        }
                    }));
            job_ll_hot_resume.addView(itemView);
        }
    }

    /**
     * Shows nothing when no user info is cached. With no result yet it shows a count of 0,
     * labelled by the user's type. A returned result's type overrides the user type for both the
     * label and the unit.
     */
    private void setVipResumePoint(ResumeLeftVo leftVo) {
        boolean isResumesUnit = false;
        String resumePoint = RESUME_POINT_NO_VIP_TITLE;
        GanjiUserInfo userInfo = GanJiUserInfoHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            if ("1".equals(userInfo.getUserType())) {
                resumePoint = RESUME_POINT_VIP_TITLE;
                isResumesUnit = true;
            }
            if (leftVo == null) {
                resumePoint +="0";
                setVipResumePointText(isResumesUnit, resumePoint);
            } else {
                if (1 == leftVo.type) {
                    isResumesUnit = true;
                    resumePoint = RESUME_POINT_VIP_TITLE;
                } else {
                    isResumesUnit = false;
                    resumePoint = RESUME_POINT_NO_VIP_TITLE;
                }
                resumePoint += leftVo.count;
                setVipResumePointText(isResumesUnit, resumePoint);
            }
        }
    }

    private void setVipResumePointText(boolean isResumesUnit, String resumePoint) {
        if (isResumesUnit) {
            resumePoint += "份";
        } else {
            resumePoint += "个";
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(resumePoint);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(255, 112, 79));
        if (isResumesUnit) {
            // The colour starts right after the prefix, so the number and unit are highlighted.
            // For example, "简历份数剩余：" is 7 characters, so "简历份数剩余：5份" (length 9) colours 7 to 9.
            // The flag must match the prefix actually used, or the span will cover the wrong
            // characters.
            spannable.setSpan(span, RESUME_POINT_VIP_TITLE.length(), resumePoint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(span, RESUME_POINT_NO_VIP_TITLE.length(), resumePoint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        job_tv_vip_resume_point.setText(spannable);
    }

    /**
     * The keyword travels through GanjiCache rather than the intent, so callers must set it before
     * calling this. The transition override has to come right after the start call to apply to
     * that launch.
     */
    private void enterResumeFilterActivity() {
        mContext.hideIMSoftKeyboard();
        GanjiResumeHelper.startGanjiResumeFilterActivity(mContext, mCityVo, true);
        mContext.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // This request code matches the 1 passed to startGanjiSelelctCityActivity in onClick.
            case 1:
                if (resultCode == mContext.RESULT_OK) {
                    City location = (City) data.getSerializableExtra("city_out");
                    if (location != null) {
                        // A new filter object replaces the old one, so later searches use the
                        // chosen city. The stored default city is left unchanged.
                        mCityVo = new GanjiFilterVo();
                        mCityVo.setmId(location.getId());
                        mCityVo.setmName(location.getName());
                        // Names longer than 3 characters are cut to their first 2 plus "..". For
                        // example, a 5-character name shows as 2 characters followed by "..". A
                        // name of exactly 3 characters is shown in full.
                        if (mCityVo.getmName().length() > 3) {
                            job_bt_resum_search_locate_city.setText(mCityVo.getmName().substring(0, 2) + "..");
                        } else {
                            job_bt_resum_search_locate_city.setText(mCityVo.getmName());
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.job_bt_resum_search_view:
                mContext.hideIMSoftKeyboard();
                break;
            case R.id.job_bt_resum_search_locate_city:
                Logger.trace("gj_bjob_fjqzz_sjl_city_click", "");
                GanjiSelectCityActivity.startGanjiSelelctCityActivity(this, 1);
                break;
            case R.id.job_et_resum_search_first:
                Logger.trace("gj_bjob_fjqzz_sjl_searchbox_click");
                break;
            case R.id.job_bt_resum_search:
                Logger.trace("gj_bjob_fjqzz_sjl_searchbutton_click", "");
                // Unlike the chip handlers, this stores and searches even when the trimmed text is
                // empty.
                resumeKeyWord = job_et_resum_search.getText().toString().trim();
                GanjiCache.getInstance().setResumeSearchKey(resumeKeyWord);
                enterResumeFilterActivity();
                break;
        }
    }
}
