/*
 * Runs a two-page guide for posting a job. The first page plays an intro: it counts up a random
 * job-seeker figure, then slides up to reveal hot-job cards and a search entry. The second page
 * filters cached job categories as the user types. Picking a hot card or a category suggestion
 * fetches category info from the server; that result opens company creation, submits through
 * JobPublishProxy, or opens JobPublishActivity, while a typed name goes straight to
 * JobPublishActivity. Proxy results come back through onResponse. tempVO keeps the last category
 * result so an "update_company_home" bus event can resubmit it, and several paths listen for
 * "JobPublishActivity_finish" to close this screen.
 */
package com.dortefen.bangjob.job.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.InputTools;
import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangbang.uicomponents.v2.custom.CoasterProgressView;
import com.dortefen.bangbang.uicomponents.v2.custom.JobPositionCardView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.adapter.JobNameFilterAdapter;
import com.dortefen.bangjob.job.company.CompanyRelate;
import com.dortefen.bangjob.job.proxy.JobPublishProxy;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobNameFilterVO;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobPublishService;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobPublishVO;
import com.dortefen.client.framework.protoconfig.serviceapi.api.BangbangApi;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.JobPublishParamsCheckUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The head bar's right button changes role with the page: it has no text during the intro, reads
 * skip on the first page and cancel on the second, and onRightBtnClick branches on which page is
 * visible.
 */
@Route(path = "/bangjob/select_effect_position_select")
public class JobEffectPositionSelectActivity extends RxActivity implements IMHeadBar.IOnRightBtnClickListener {
    private IMHeadBar headBar;
    private TextView hot_jobs_text;
    private IMLinearLayout editPositionNameLayout;
    private CellViewGroup positionContainer;
    private IMEditText positionText;
    private IMListView listView;
    /**
     * firstPage holds the intro, the hot cards and the search entry, and secondPage holds the
     * search field and suggestion list. nextPage shows one and hides the other, and both
     * onRightBtnClick and onKeyDown decide what to do by checking which one is visible.
     */
    private ViewGroup firstPage;
    private ViewGroup secondPage;
    /**
     * Holds the rows produced by transformFromCharSequenceToList; ItemButtonOnClickListener reads
     * its list back by position, so the list shown and the list indexed are the same object.
     */
    private JobNameFilterAdapter adapter;

    private CoasterProgressView coast_progress_bar;
    private IMTextView jobsNumTV;
    private TextView job_seeker_num_tip;
    private TextView coast_tips_text;
    private View job_seeker_num_layout;

    private SimpleDraweeView coast_center_image;
    private SimpleDraweeView coast_outer_image1;
    private SimpleDraweeView coast_outer_image2;
    private SimpleDraweeView coast_outer_image3;
    private SimpleDraweeView coast_outer_image4;
    private SimpleDraweeView coast_outer_image5;
    private TextView coast_outer_text1;
    private TextView coast_outer_text2;
    private TextView coast_outer_text3;
    private TextView coast_outer_text4;
    private TextView coast_outer_text5;

    /**
     * Created in initData with the activity's proxy callback handler; its submit results arrive in
     * onResponse, and onDestroy releases it.
     */
    private JobPublishProxy publishProxy;

    /**
     * Nothing in this class reassigns it, so every category request sends city 1.
     */
    private int cityid = 1;

    /**
     * Cap on matched categories kept after sorting; the typed-name row is appended after the cap,
     * so the list holds up to 11 rows.
     */
    private static final int MAX_NUM = 10;
    /**
     * Sampling window in milliseconds for the search field's text changes.
     */
    private static final int TIME_INTERVAL = 500;
    /**
     * Same length and order as coaster_string, so one index picks a badge image and its matching
     * label together; initData relies on both having 13 entries.
     */
    private static final int[] ic_coaster_images = {
        R.drawable.ic_coaster_header_1,
        R.drawable.ic_coaster_header_2,
        R.drawable.ic_coaster_header_3,
        R.drawable.ic_coaster_header_4,
        R.drawable.ic_coaster_header_5,
        R.drawable.ic_coaster_header_6,
        R.drawable.ic_coaster_header_7,
        R.drawable.ic_coaster_header_8,
        R.drawable.ic_coaster_header_9,
        R.drawable.ic_coaster_header_10,
        R.drawable.ic_coaster_header_11,
        R.drawable.ic_coaster_header_12,
        R.drawable.ic_coaster_header_13,
    };

    private static final String[] coaster_string = {
        "保安","厨师","导购","发型师","服务员","客服","礼仪",
        "普工","前台","司机","文员","销售","营业员"
    };

    /**
     * The views must be looked up before initData and the text listener use them, and the intro
     * animation starts last, once the data it shows is in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_select_effect_position);

        // Runs before initData assigns createQY, so this trace sends the field's initial value of
        // "0".
        ZCMTrace.trace(pageInfo(), "bjob_radarguideanimation_show", createQY);

        initView();

        initData();

        initTextChangedEvent();

        initAnimation();
    }

    /**
     * When a "update_company_home" event carries 1 and a category result is stored, the stored
     * result is submitted again with source "107". This gives a submit that was interrupted by
     * company setup a second try.
     */
    @Override
    protected void onInitAllRxBusEvent() {
        super.onInitAllRxBusEvent();

        addSubscription(RxBus.getInstance().toObservableOnMain("update_company_home").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if (event instanceof SimpleEvent) {
                    // The attached object is unboxed to int, so the event is expected to carry an
                    // Integer.
                    SimpleEvent<Integer> evet = (SimpleEvent) event;
                    int showType = evet.getAttachObj();
                    if (showType == 1 && tempVO != null) {
                        publishProxy.doSubmit(getParams(tempVO).params(), "107");
                    }
                }
            }
        }));
    }

    /**
     * Besides finding views, this sets the size of the progress ring from the screen width and
     * leaves the head bar's right button blank until the intro ends.
     */
    private void initView() {
        this.firstPage = (ViewGroup) findViewById(R.id.first_layout);
        this.secondPage = (ViewGroup) findViewById(R.id.second_layout);
        this.headBar = (IMHeadBar) findViewById(R.id.job_publish_position_headBar);
        this.headBar.setRightButtonText("");
        this.headBar.setOnRightBtnClickListener(this);

        this.positionContainer = (CellViewGroup) findViewById(R.id.job_publish_position_container);
        this.jobsNumTV = (IMTextView) findViewById(R.id.job_seeker_num_tv);
        this.job_seeker_num_tip = (TextView) findViewById(R.id.job_seeker_num_tip);
        this.hot_jobs_text = (TextView) findViewById(R.id.hot_jobs_text);
        this.editPositionNameLayout = (IMLinearLayout) findViewById(R.id.job_edit_tv);
        // Clicks on the search entry go to this activity's onClick, which moves to the search
        // page.
        this.editPositionNameLayout.setOnClickListener(this);

        this.positionText = (IMEditText) findViewById(R.id.job_publish_position_txt);

        this.listView = (IMListView) findViewById(R.id.job_publish_position_list);

        this.coast_progress_bar = (CoasterProgressView) findViewById(R.id.coast_progress_bar);
        // The existing layout params object is changed in place before the first layout. Its width
        // is the screen width minus 50dp and its height is the screen width minus 25dp, so the
        // ring scales with the display.
        ViewGroup.LayoutParams params = coast_progress_bar.getLayoutParams();
        params.width = DensityUtil.gettDisplayWidth(getApplication()) - DensityUtil.dip2px(getApplication(), 50);
        params.height = DensityUtil.gettDisplayWidth(getApplication()) - DensityUtil.dip2px(getApplication(), 25);

        this.job_seeker_num_layout = findViewById(R.id.job_seeker_num_layout);
        this.coast_tips_text = (TextView) findViewById(R.id.coast_tips_text);
        this.coast_center_image = (SimpleDraweeView) findViewById(R.id.coast_center_image);
        this.coast_outer_image1 = (SimpleDraweeView) findViewById(R.id.coast_outer_image1);
        this.coast_outer_image2 = (SimpleDraweeView) findViewById(R.id.coast_outer_image2);
        this.coast_outer_image3 = (SimpleDraweeView) findViewById(R.id.coast_outer_image3);
        this.coast_outer_image4 = (SimpleDraweeView) findViewById(R.id.coast_outer_image4);
        this.coast_outer_image5 = (SimpleDraweeView) findViewById(R.id.coast_outer_image5);

        this.coast_outer_text1 = (TextView) findViewById(R.id.coast_outer_text1);
        this.coast_outer_text2 = (TextView) findViewById(R.id.coast_outer_text2);
        this.coast_outer_text3 = (TextView) findViewById(R.id.coast_outer_text3);
        this.coast_outer_text4 = (TextView) findViewById(R.id.coast_outer_text4);
        this.coast_outer_text5 = (TextView) findViewById(R.id.coast_outer_text5);
    }

    /**
     * Must run after initView, because it fills the views found there. It also sets createQY,
     * which later traces read.
     */
    private void initData() {
        publishProxy = new JobPublishProxy(getProxyCallbackHandler(), this);
        adapter = new JobNameFilterAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemButtonOnClickListener());

        jobsNumTV.setText("0");
        // setPositionContainer returns without adding cards when the cached hot list is null or
        // empty.
        setPositionContainer(JobCache.getInstance().hotJobList);
        // Picks a random start from 0 to 12 and fills the five outer badges with five consecutive
        // entries, wrapping with % 13. For example, a start of 11 gives entries 11, 12, 0, 1 and
        // 2.
        Random ran = new Random();
        int index = ran.nextInt(13);
        coast_outer_image1.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + ic_coaster_images[index % 13]));
        coast_outer_text1.setText(coaster_string[index % 13]);
        index++;
        coast_outer_image2.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + ic_coaster_images[index % 13]));
        coast_outer_text2.setText(coaster_string[index % 13]);
        index++;
        coast_outer_image3.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + ic_coaster_images[index % 13]));
        coast_outer_text3.setText(coaster_string[index % 13]);
        index++;
        coast_outer_image4.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + ic_coaster_images[index % 13]));
        coast_outer_text4.setText(coaster_string[index % 13]);
        index++;
        coast_outer_image5.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + ic_coaster_images[index % 13]));
        coast_outer_text5.setText(coaster_string[index % 13]);

        // A VIP user ("1") gets a different tip under the seeker count than any other user type.
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        if (null != jobUserInfo) {
            createQY = jobUserInfo.getCreateqy();

            if ("1".equals(jobUserInfo.getUserTypeVip())) {
                job_seeker_num_tip.setText(getResources().getString(R.string.job_select_effect_vip_tips));
            } else {
                job_seeker_num_tip.setText(getResources().getString(R.string.job_select_effect_normal_tips));
            }
        }
    }

    /**
     * The Handler is made on the main thread, so the sequence starts in a later main-thread
     * message, after onCreate has returned.
     */
    private void initAnimation() {
        coast_progress_bar.setVisibility(View.VISIBLE);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                showNextAnimation();
            }
        });
    }

    /**
     * Runs a timed chain. After 1200 ms the tip hides and the seeker count starts counting. When
     * the ring's circle view reports its end, the chain waits another 1000 ms, then stops the
     * counter and slides the first page up. The reveal happens when the slide ends.
     */
    private void showNextAnimation() {
        coast_progress_bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                coast_tips_text.setVisibility(View.GONE);
                job_seeker_num_layout.setAlpha(1.0f);
                jobsNumTV.setAlpha(1.0f);

                Random ran = new Random();
                // nextInt(499) gives 0 to 498, so the final figure falls between 500 and 998.
                final int num = ran.nextInt(499) + 500;

                // Counts linearly from 0 to the figure over 1000 ms and writes every animated
                // value into jobsNumTV.
                final ValueAnimator animator = ValueAnimator.ofInt(0, num);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        jobsNumTV.setText(String.valueOf(animation.getAnimatedValue()));
                    }
                });
                animator.start();

                coast_progress_bar.showCircleView(new CoasterProgressView.IOnShowViewEndListener() {
                    @Override
                    public void onEnd() {
                        coast_progress_bar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The counter lasts 1000 ms and this runs at least 1000 ms after
                                // the ring starts, so cancel usually freezes it on its final
                                // value; an unfinished count stops where it is.
                                animator.cancel();

                                // Four values put keyframes at 0, 1/3, 2/3 and 1 of the
                                // interpolated progress, so the page holds still for the first two
                                // thirds and moves only in the last third. The target puts the
                                // seeker count 50dp below the page top. For example, a top of
                                // 400px with 50dp equal to 150px gives a translation of -250px.
                                PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("translationY", 0f, 0f, 0f, -(job_seeker_num_layout.getTop() - DensityUtil.dip2px(getApplication(), 50)));
                                ObjectAnimator listObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(firstPage, pvhY).setDuration(1000);
                                listObjectAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        super.onAnimationStart(animation);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);

                                        // When the slide ends, the search entry, the hot-job area
                                        // and the tip under the count are made fully opaque, the
                                        // ring is hidden, and only then does the skip button get
                                        // its text.
                                        coast_tips_text.setAlpha(0f);
                                        job_seeker_num_tip.setAlpha(1f);
                                        editPositionNameLayout.setAlpha(1f);
                                        hot_jobs_text.setAlpha(1f);
                                        positionContainer.setAlpha(1f);
                                        coast_progress_bar.setVisibility(View.INVISIBLE);
                                        headBar.setRightButtonText(R.string.skip);
                                    }
                                });
                                listObjectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                                listObjectAnimator.start();

                                // The ring is stopped as soon as the slide starts, not when it
                                // ends.
                                coast_progress_bar.stop();
                            }
                        }, 1000);
                    }
                });
            }
        }, 1200);
    }

    /**
     * Only the search entry is handled here. Any other view id just reaches the base class's
     * onClick and the analytics agent.
     */
    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        switch (view.getId()) {
            case R.id.job_edit_tv:
                ZCMTrace.trace(pageInfo(), "bjob_radar_guide_search_click");
                nextPage(true);
                break;
        }
    }

    /**
     * Starts as "0" and is replaced with the user's createqy value in initData; it is sent as the
     * extra value on several traces.
     */
    private String createQY = "0";

    /**
     * true opens the search page, with cancel on the right, a title, focus and the soft keyboard
     * shown. false returns to the first page, hides the keyboard and restores skip.
     */
    private void nextPage(boolean next) {
        if (next) {
            //第二页
            secondPage.setVisibility(View.VISIBLE);
            firstPage.setVisibility(View.GONE);
            headBar.setRightButtonText(R.string.cancel);
            headBar.setTitle("您要招的职位");
            // Focus has to be taken before showSoftInput, which only opens the keyboard for a view
            // that currently has focus.
            positionText.setFocusableInTouchMode(true);
            positionText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) positionText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(positionText, 0);

        } else {
            //第一页
            firstPage.setVisibility(View.VISIBLE);
            secondPage.setVisibility(View.GONE);
            headBar.setRightButtonText(R.string.skip);
            InputTools.hideKeyboard(positionText);
            headBar.setTitle("发现人才");
        }
    }

    /**
     * Text changes pass through sample, so at most one filter runs per 500 ms window, using the
     * latest text in that window. In RxJava 1, sample emits on the computation scheduler, so the
     * filtering map runs off the main thread, and observeOn returns the result to the main thread
     * for the adapter.
     */
    private void initTextChangedEvent() {
        Subscription textChangeSubscription = RxTextView.textChanges(positionText)
                .sample(TIME_INTERVAL, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, ArrayList<JobNameFilterVO>>() {
                    @Override
                    public ArrayList<JobNameFilterVO> call(CharSequence charSequence) {
                        String jobName = charSequence.toString();
                        return transformFromCharSequenceToList(jobName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<JobNameFilterVO>>() {
                    @Override
                    public void onNext(ArrayList<JobNameFilterVO> vos) {
                        // An empty result is applied too, so clearing the field empties the
                        // suggestions instead of leaving the last typed name tappable.
                        if (vos != null) {
                            adapter.setDataList(vos);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        addSubscription(textChangeSubscription);
    }

    /**
     * Empty text gives an empty list. Otherwise it keeps the cached categories whose name or
     * pinyin contains the text, ignoring case, sorts them with SortComparator, cuts the list to
     * MAX_NUM, and appends a type 2 row for the typed name itself.
     */
    private ArrayList<JobNameFilterVO> transformFromCharSequenceToList(String jobName) {
        ArrayList<JobNameFilterVO> filterlists;
        if (StringUtils.isNullOrEmpty(jobName)) {
            filterlists = new ArrayList<>();
        } else {
            filterlists = new ArrayList<JobNameFilterVO>();
            // Reads JobCache's category list on the sampling thread, not the main thread.
            for (JobNameFilterVO vo : JobCache.getInstance().categorysList) {
                if (vo.jobName.toUpperCase().indexOf(jobName.toUpperCase()) != -1 || vo.pinyin.toUpperCase().indexOf(jobName.toUpperCase()) != -1) {
                    filterlists.add(vo);
                }
            }
            SortComparator comparator = new SortComparator(jobName);
            Collections.sort(filterlists, comparator);
            // Removes from the end down to index MAX_NUM, so rows 0 to 9 of the sorted list stay.
            if (filterlists.size() > MAX_NUM) {
                for (int i = filterlists.size() - 1; i >= MAX_NUM; i--) {
                    filterlists.remove(i);
                }
            }

            // Always added last, so the typed text can be chosen even when nothing matches.
            JobNameFilterVO inputVO = getInputNameVO(jobName);
            filterlists.add(inputVO);
        }
        return filterlists;
    }

    /**
     * Sorts matches for a search key. A row whose pinyin contains the key, ignoring case, goes
     * before one whose pinyin does not. Between two pinyin matches, the one that matches earlier
     * goes first. Rows that match at the same index, and an empty key, fall back to a
     * case-insensitive name order.
     */
    public class SortComparator implements Comparator {
        private String mKey;

        public SortComparator(String key) {
            mKey = key;
        }

        public int compare(Object arg0, Object arg1) {
            int ret = 1;
            final JobNameFilterVO a = (JobNameFilterVO) arg0;
            final JobNameFilterVO b = (JobNameFilterVO) arg1;
            if (StringUtils.isNullOrEmpty(mKey)) {
                ret = a.jobName.compareToIgnoreCase(b.jobName);
            } else {
                // Uppercasing mKey in place means later calls see the already uppercased key; the
                // result is the same.
                mKey = mKey.toUpperCase();
                // Example with key "fu": pinyin FUWUYUAN matches at 0 and XIFU at 2, so FUWUYUAN
                // sorts first. If only b's pinyin contains the key, the result is 1 and b goes
                // first.
                if (a.pinyin.toUpperCase().indexOf(mKey) >= 0 || b.pinyin.toUpperCase().indexOf(mKey) >= 0) {
                    if (a.pinyin.toUpperCase().indexOf(mKey) == b.pinyin.toUpperCase().indexOf(mKey)) {
                        ret = a.jobName.compareToIgnoreCase(b.jobName);
                    } else if (b.pinyin.toUpperCase().indexOf(mKey) >= 0 && (a.pinyin.toUpperCase().indexOf(mKey) < 0
                            || a.pinyin.toUpperCase().indexOf(mKey) > b.pinyin.toUpperCase().indexOf(mKey))) {
                        ret = 1;
                    } else {
                        ret = -1;
                    }
                } else {
                    // Neither pinyin matches, so the rows are ordered by where the key appears in
                    // the name. In the filtered list, such rows contain the key in their name, so
                    // both indexes are at least 0.
                    if (a.jobName.toUpperCase().indexOf(mKey) == b.jobName.toUpperCase().indexOf(mKey)) {
                        ret = a.jobName.compareToIgnoreCase(b.jobName);
                    } else if (a.jobName.toUpperCase().indexOf(mKey) > b.jobName.toUpperCase().indexOf(mKey)) {
                        ret = 1;
                    } else {
                        ret = -1;
                    }
                }
            }
            return ret;
        }
    }


    /**
     * Builds one card per hot job, four to a row. Each card is sized from the screen width. A
     * click validates the card's name and asks the server for that category's info.
     */
    private void setPositionContainer(List<JobNameFilterVO> list) {
        if (list == null || list.size() == 0) return;

        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();

        //每行四张卡片，扣除总间距54dp
        int gapWidth = DensityUtil.dip2px(JobEffectPositionSelectActivity.this, 54);
        // Example: a 1080px screen with 54dp equal to 162px gives (1080 - 162) / 4 = 229px per
        // card, using integer division.
        int itemWidth = (width - gapWidth) / 4;

        for (int i = 0; i < list.size(); i += 1) {
            final JobPositionCardView cardView = (JobPositionCardView) LayoutInflater.from(JobEffectPositionSelectActivity.this)
                .inflate(R.layout.job_publish_position_select_view, null);
            cardView.setWidth(itemWidth);
            cardView.setHeight(DensityUtil.dip2px(JobEffectPositionSelectActivity.this, 35.0f));
            final JobNameFilterVO vo = list.get(i);
            cardView.setPosition(list.get(i).jobName);
            cardView.setTag(list.get(i).type);
            final Subscription clickEvent = RxView.clicks(cardView)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            ZCMTrace.trace(pageInfo(), "bjob_radar_guide_hot_job_click");
                            String jobName = cardView.getPositionName();
                            int type = (Integer) cardView.getTag();
                            // checkJobName returns an empty string for a valid name, and only then
                            // does the click go on to the request. The request uses the captured
                            // vo's category id and name.
                            String result = JobPublishParamsCheckUtils.checkJobName(jobName);
                            if (StringUtils.isNullOrEmpty(result)) {
                                setOnBusy(true);
                                requestCategotyInfoFromServer(vo.cateID, cityid, vo.jobName);
                            }
                        }
                    });
            addSubscription(clickEvent);
            positionContainer.addView(cardView);
        }
    }

    /**
     * Busy is set by the caller. onError and the missing-respCode path clear it through
     * handleRespError, and a success clears it through handleCategotyInfoResponse. A respCode
     * other than SUCCESS also clears it through handleRespError.
     */
    private void requestCategotyInfoFromServer(String cateID, int cityID, final String jobName) {
        // Runs the call on the io scheduler and handles the reply on the main thread. Every
        // failure branch shows the same error text, from ResultCode.getError(800002).
        Subscription s = RetrofitApiFactory.createApi(BangbangApi.class)
                .getCategoryInfo(UserComponent.INSTANCE.getUser().getUid(), cateID, cityID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = ResultCode.getError(800002);
                        handleRespError(errorMsg);
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The reply counts only if it carries "respCode"; a missing code or any
                        // code other than SUCCESS takes the error path.
                        if (null != jsonObject && jsonObject.has("respCode")) {
                            int resultType = jsonObject.optInt("respCode", -1);
                            if (resultType == JobHttpResultType.SUCCESS) {
                                JobPublishService publishService = Docker.getModuleGlobalManager().getModuleApi(JobPublishService.class);
                                JobPublishVO vo = null;
                                // The publish module is looked up through Docker. If it is not
                                // registered, the error path is taken, because the category cannot
                                // be parsed without it.
                                if (null != jsonObject && null != publishService) {
                                    JSONObject result = jsonObject.optJSONObject("respData");
                                    // "respData" is parsed into a JobPublishVO, and the name from
                                    // the card or the suggestion row is passed along with it.
                                    vo = publishService.parseJobPublishVOFromCategotyResp(result, jobName);
                                    handleCategotyInfoResponse(vo);
                                } else {
                                    String errorMsg = ResultCode.getError(800002);
                                    handleRespError(errorMsg);
                                }
                            } else {
                                String errorMsg = ResultCode.getError(800002);
                                handleRespError(errorMsg);
                            }
                        } else {
                            String errorMsg = ResultCode.getError(800002);
                            handleRespError(errorMsg);
                        }
                    }
                });
        addSubscription(s);
    }

    /**
     * Always clears busy; a toast appears only when the message is non-empty.
     */
    private void handleRespError(String result) {
        setOnBusy(false);
        if (!TextUtils.isEmpty(result)) {
            IMCustomToast.makeText(JobEffectPositionSelectActivity.this, result, IMCustomToast.TYPE_FAIL).show();
        }
    }

    /**
     * The last category result. It is set here and in onResponse, and resubmitted when the
     * "update_company_home" event arrives.
     */
    JobPublishVO tempVO;

    /**
     * Routes a parsed category result in one of three ways. A user whose createqy is "0" goes to
     * company creation with request code 1, and this screen closes when the publish page finishes.
     * A result with hasCtiy equal to 1 is submitted at once with source "101". Anything else opens
     * the publish page, using the result's template type.
     */
    private void handleCategotyInfoResponse(JobPublishVO vo) {
        setOnBusy(false);
        this.tempVO = vo;
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        if (null != jobUserInfo && "0".equals(jobUserInfo.getCreateqy())) {
            JobCompanyCreateActivity.startActivity(this, getParams(vo), 1);


            // Each time this branch runs, it adds another listener for the publish page's finish
            // event.
            Subscription s = RxBus.getInstance().toObservableOnMain("JobPublishActivity_finish").subscribe(new Action1<Event>() {
                @Override
                public void call(Event event) {
                    finishCloseOp();
                }
            });
            addSubscription(s);
        } else if (vo.hasCtiy == 1) {
            publishProxy.doSubmit(getParams(vo).params(), "101");
        } else {
            goToPublish(vo.templateType, vo);
        }
    }

    /**
     * Handles proxy results. Busy is cleared first, and any non-zero code other than -51 ends with
     * a dialog, another screen or a toast. On success, the category-info action follows the same
     * three routes as handleCategotyInfoResponse but submits with "107". A submit success shows a
     * message and closes the screen.
     */
    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        int code = entity.getErrorCode();
        String action = entity.getAction();
        setOnBusy(false);
        // This branch has no return, so it falls through to the action checks below. The submit
        // check there requires code 0, and the category check requires a JobPublishVO.
        if (entity.getErrorCode() == -51) {
            if (entity.getData() != null && entity.getData() instanceof JobCompanyInfoCheckResultVo) {
                JobCompanyInfoCheckResultVo resultVo = (JobCompanyInfoCheckResultVo) entity.getData();
                JobCompanyDetailActivity.startActivity(this, resultVo, true);
            }
        } else if (code != 0) {
            if ("action_do_submit".equals(action)) {
                // For a submit, -101 with a non-empty message opens the authentication dialog,
                // -109 opens the area screen with request code 1, and any other code shows the
                // data as a toast.
                if (code == -101 && !TextUtils.isEmpty(entity.getData().toString())) {
                    goAuthenticationActivity(entity.getData().toString());
                    return;
                } else if (code == -109) {
                    JobFillAreaForPublish.startFillAreaActivity(this, 1);
                    return;
                } else {
                    IMCustomToast.makeText(this, entity.getData().toString(), IMCustomToast.TYPE_FAIL).show();
                    return;
                }
            } else {
                IMCustomToast.makeText(this, entity.getData().toString(), IMCustomToast.TYPE_FAIL).show();
                return;
            }
        }
        if ("action_get_category_info".equals(action)) {
            if (entity.getData() != null && entity.getData() instanceof JobPublishVO) {
                JobPublishVO vo = (JobPublishVO) entity.getData();
                tempVO = vo;
                JobUserInfo jobUserInfo = JobUserInfo.getInstance();
                if (null != jobUserInfo && "0".equals(jobUserInfo.getCreateqy())) {
                    JobCompanyCreateActivity.startActivity(this, getParams(vo), 1);


                    Subscription s = RxBus.getInstance().toObservableOnMain("JobPublishActivity_finish").subscribe(new Action1<Event>() {
                        @Override
                        public void call(Event event) {
                            finishCloseOp();
                        }
                    });
                    addSubscription(s);
                } else if (vo.hasCtiy == 1) {
                    publishProxy.doSubmit(getParams(vo).params(), "107");
                } else {
                    goToPublish(vo.templateType, vo);
                }
            }
        } else if ("action_do_submit".equals(action)) {
            // Success path. A JSONObject is parsed for canClose. When it is 1, CompanyRelate
            // decides between success and failure, and only success marks the user as having an
            // effective job. Any other canClose value counts as success.
            if (entity.getErrorCode() == 0) {
                if (entity.getData() != null && entity.getData() instanceof JSONObject) {
                    final JSONObject jsonObject = (JSONObject) entity.getData();
                    final JobComNameContactVo jobComNameContactVo = JobComNameContactVo.parse(jsonObject);
                    if (jobComNameContactVo.getCanClose() == 1) {
                        if (CompanyRelate.handleCompanyRelateResult(JobEffectPositionSelectActivity.this, jobComNameContactVo, 2)) {
                            ZCMTrace.trace(pageInfo(), "bbjob_pub_guide_show_radar_pub_success", createQY);
                            JobUserInfo jobUserInfo = JobUserInfo.getInstance();
                            if (null != jobUserInfo) {
                                jobUserInfo.setHasEffectJob(true);
                            }
                            showMsg("发布成功", 1);
                        } else {
                            showMsg("发布失败", 3);
                        }
                    } else {
                        showMsg("发布成功", 1);
                    }
                    // Closes even after the failure message, whenever the data was JSON. Non-JSON
                    // data shows a server-data error and the screen stays open.
                    finishCloseOp();
                } else
                    showMsg(ResultCode.getServerDataError());
            }
        }
    }

    /**
     * Shows the server's message as the dialog title. Confirming opens the authentication screen
     * and closes this one. Cancel does nothing in this code.
     */
    private void goAuthenticationActivity(String resultMessage) {
        ZCMTrace.trace(pageInfo(), "bjob_radar_guide_authentication_dialog");
        IMAlert.Builder builder = new IMAlert.Builder(JobEffectPositionSelectActivity.this);
        builder.setTitle(resultMessage);
        builder.setEditable(false);
        builder.setPositiveButton("去认证", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                ZCMTrace.trace(pageInfo(), "bjob_radar_guide_authentication_dialog_ok");
                startActivity(new Intent(JobEffectPositionSelectActivity.this, JobAuthenticationActivity.class));
                finishCloseOp();
            }
        });
        builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
            }
        });
        IMAlert imAlert = builder.create();
        imAlert.show();
    }

    /**
     * On the first page the button acts as skip and finishes without posting the close event. On
     * the search page it acts as cancel and returns to the first page.
     */
    @Override
    public void onRightBtnClick(View view) {
        if (firstPage.getVisibility() == View.VISIBLE) {
            ZCMTrace.trace(pageInfo(), "bjob_pub_guide_show_radar_skipbtn", createQY);
            finish();
        } else {
            nextPage(false);
        }
    }

    /**
     * The row position indexes the adapter's list directly. A type 2 row is the typed name and is
     * only checked locally before going to the publish page. Any other row is a cached category
     * and needs a server lookup first.
     */
    private class ItemButtonOnClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            WmdaAgent.onItemClick(adapterView, view, i, l);
            JobNameFilterVO vo = adapter.getDataList().get(i);
            if (vo.type == 2) {
                String result = JobPublishParamsCheckUtils.checkJobName(vo.jobName);
                if (StringUtils.isNullOrEmpty(result)) {
                    goToPublish(vo.type, vo.jobName);
                } else {
                    // Unlike a hot card, an invalid typed name shows the check's message.
                    IMCustomToast.makeText(JobEffectPositionSelectActivity.this, result, IMCustomToast.TYPE_FAIL).show();
                }
            } else {
                setOnBusy(true);
                requestCategotyInfoFromServer(vo.cateID, cityid, vo.jobName);
            }
        }
    }

    /**
     * Type 2 gets template 0 and the typed name. Any other type passes a default JobPublishVO with
     * no name set.
     */
    private void goToPublish(int type, String data) {
        JobPublishVO extraData = new JobPublishVO();
        switch (type) {
            case 2:
                extraData.templateType = 0;
                extraData.jobName = data;
                break;
        }
        goToPublish(type, extraData);
    }

    private Subscription publishFinishSubscription;

    /**
     * A null result is replaced with a blank template 0. The extras tell the publish page it came
     * from here, along with the type and the data.
     */
    private void goToPublish(int type, JobPublishVO data) {
        if (data == null) {
            data = new JobPublishVO();
            data.templateType = 0;
        }
        Intent in = new Intent(JobEffectPositionSelectActivity.this, JobPublishActivity.class);
        in.putExtra("from", "effect_position");
        in.putExtra("type", type);

        // A single finish listener is reused while it is still subscribed, so repeated visits to
        // the publish page do not stack listeners.
        if (publishFinishSubscription == null || publishFinishSubscription.isUnsubscribed()) {
            publishFinishSubscription = RxBus.getInstance().toObservableOnMain("JobPublishActivity_finish").subscribe(new Action1<Event>() {
                @Override
                public void call(Event event) {
                    finishCloseOp();
                }
            });
            addSubscription(publishFinishSubscription);
        }

        in.putExtra("data", data);
        startActivity(in);
        // Switches back to the first page, so the search page is not showing when the user returns
        // from publishing.
        nextPage(false);
    }

    /**
     * Makes the appended typed-name row; type 2 is what ItemButtonOnClickListener checks to skip
     * the server lookup.
     */
    private JobNameFilterVO getInputNameVO(String jobName) {
        JobNameFilterVO vo = new JobNameFilterVO();
        vo.type = 2;
        vo.jobName = jobName;
        return vo;
    }

    /**
     * Posts "close_launch_operations" before finishing, so any subscriber to that tag is told
     * about the close.
     */
    private void finishCloseOp() {
        RxBus.getInstance().postEmptyEvent("close_launch_operations");
        finish();
    }

    /**
     * Back is always consumed. On the search page it returns to the first page, and on the first
     * page it does nothing, so this method never finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean value = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondPage.getVisibility() == View.VISIBLE) {
                nextPage(false);
            }
            value = true;
        } else {
            value = super.onKeyDown(keyCode, event);
        }
        return value;
    }

    /**
     * Builds the request parameters for submits and company creation. The post source, source and
     * empty label id are fixed. The device MAC comes from AndroidUtil, and the job type, name and
     * content come from the VO.
     */
    public RequestParams getParams(JobPublishVO vo) {
        RequestParams params = new RequestParams(true);
        params.put("postsourceid", 29000013);
        params.put("source", 0);
        params.put("appmac", AndroidUtil.getLocalMacAddress(this));
        params.put("jobtypeid", vo.jobTypeId);
        params.put("jobname", vo.jobName);
        params.put("jobcontent", vo.jobContent);
        params.put("joblabelid", "");
        return params;
    }

    /**
     * The proxy is released after the base class's teardown, and only if initData created it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (publishProxy != null) {
            publishProxy.destroy();
        }
    }
}
