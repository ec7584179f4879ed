/*
 * Builds a job ranking screen. On creation it starts two requests, one for ranking data for
 * position "-1" and one for a feedback summary, and ties both to the activity through
 * addSubscription. The number of titles in the ranking response picks the layout: an empty publish
 * view for zero titles, one ObservableListView for one title, or a ViewPager of fragments under a
 * SlidingTabLayout for more. Scrolling drives a collapsing header: translateSingleTab or
 * translateTab move the overlay, header and tabs, and propagateScroll copies the offset to the
 * other pages. A bottom button shows the promotion text of the selected title; tapping it checks
 * the job's review status, then opens a promotion page or shows a dialog.
 */
package com.dortefen.bangjob.job.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.BusinessProductHelper;
import com.dortefen.bangjob.common.view.observablesscrollview.ObservableListView;
import com.dortefen.bangjob.common.view.observablesscrollview.ObservableScrollViewCallbacks;
import com.dortefen.bangjob.common.view.observablesscrollview.RankingListBaseFragment;
import com.dortefen.bangjob.common.view.observablesscrollview.RankingListViewFragment;
import com.dortefen.bangjob.common.view.observablesscrollview.ScrollState;
import com.dortefen.bangjob.common.view.observablesscrollview.ScrollUtils;
import com.dortefen.bangjob.common.view.observablesscrollview.Scrollable;
import com.dortefen.bangjob.common.view.observablesscrollview.SlidingTabLayout;
import com.dortefen.bangjob.job.adapter.BaseBannerAdapter;
import com.dortefen.bangjob.job.adapter.ItemRankingListMyAdapter;
import com.dortefen.bangjob.job.adapter.NavigationAdapter;
import com.dortefen.bangjob.job.model.vo.CommercialbossfeedbackCVO;
import com.dortefen.bangjob.job.model.vo.DataList;
import com.dortefen.bangjob.job.model.vo.PositionTitleList;
import com.dortefen.bangjob.job.model.vo.RankingDynamicBuyListVo;
import com.dortefen.bangjob.job.model.vo.RankingTopListVo;
import com.dortefen.bangjob.job.model.vo.RanklingDataVO;
import com.dortefen.bangjob.job.proxy.JobCommercialbossfeedbackTask;
import com.dortefen.bangjob.job.proxy.JobRankingsTask;
import com.dortefen.bangjob.job.widgets.VerticalBannerView;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.protoconfig.module.jobdetail.vo.JobStatusVO;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.detail.task.GetJobPassTask;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class JobRankingListActivity extends RxActivity implements View.OnClickListener, ObservableScrollViewCallbacks {

    private static final String TAG = JobRankingListActivity.class.getName();
    /**
     * Adapter for the single-title list; it is created only in the one-title branch of
     * getJobRankingsData.
     */
    ItemRankingListMyAdapter itemRankingListMyAdapter;
    private AppCompatTextView textView01;
    private AppCompatTextView textView02;
    private AppCompatTextView textView03;
    private AppCompatTextView textView04;
    private VerticalBannerView verticalBannerView;
    private TextView itemRankingListTitle;
    private ViewStub emptylayout;
    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mPager;
    private TextView mBottomBtn;
    private FrameLayout mViewPagerRoot;
    View toolbar;
    /**
     * Equals mTabHeight after either height setup; the empty and error states move the tabs to it
     * and propagate it as the scroll offset.
     */
    private int mToolbarHeight;
    private int tabHeight;//tab 的高度
    private int mFlexibleSpaceHeight;//整个flexiblespace 的高度
    private View headView;
    View overlayView;
    private int flexbleOverLayHeight; // banner 的高度
    private ObservableListView listView;
    private AppCompatTextView navigationtitle;
    private ImageView navagationIcon;
    /**
     * Limit for the overlay's upward movement: the translate methods bound overlay and header
     * translation by this value minus the overlay height. It is two tab heights in tabbed mode and
     * one in single mode.
     */
    private int minOverlayTransitionYHeight;
    private NavigationAdapter mPagerAdapter;
    /**
     * dp_48 resource; subtracting it from the flexible space gives the furthest the tabbed header
     * scrolls.
     */
    private int mTabHeight;
    private int mFooterBarHeight;
    /**
     * Title threshold for translateTab: a tab translation at or below this value shows the
     * navigation title, and one above twice this value hides it.
     */
    private int mTargetScrollHeight;

    /**
     * Index into mPostionTitleVoList of the selected page. changeBottomBtn resets it to 0 and page
     * selection updates it; every reader checks it against the list size before use.
     */
    private int lastTitlePosition = 0;

    /**
     * Titles from the latest ranking response. Its size picks the layout, and
     * changeBottomBtnVisiable uses a size of 1 to choose the single-list margins.
     */
    private List<PositionTitleList> positionTitleList = new ArrayList<>();

    /**
     * Title list captured by the first changeBottomBtn call that has data. It stays null until
     * then, so the bottom button click and the page updates do nothing before a response arrives.
     */
    private List<PositionTitleList> mPostionTitleVoList;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_job_ranking_list);
        ZCMTrace.trace(pageInfo(), "zcm_rank_bd_show");
        getJobRankingsData("-1");
        getcommercialbossfeedbackData();
        initUI();
        initConfigResourceHeight();
        // translateTab reads overlayView.getHeight(), which is known only after layout, so the
        // first translateTab(0) waits for a global layout pass of the tab strip.
        final Runnable globalLayoutListener = new Runnable() {
            @Override
            public void run() {
                translateTab(0, false);
            }
        };
        ScrollUtils.addOnGlobalLayoutListener(mSlidingTabLayout, globalLayoutListener);
    }

    private void getcommercialbossfeedbackData() {
        // Fills the three headline rows and the scrolling purchase banner from the feedback
        // summary. If the request fails, the banner is hidden.
        addSubscription(new JobCommercialbossfeedbackTask().exeForObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<CommercialbossfeedbackCVO>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                verticalBannerView.setVisibility(View.GONE);
            }

            @Override
            public void onNext(CommercialbossfeedbackCVO commercialCvo) {
                super.onNext(commercialCvo);
                // Needs at least three top-list entries. Entry 0 fills the first row, entry 2 the
                // second and entry 1 the third; each row shows a count and a person name wrapped
                // in a green font tag and rendered through Html.fromHtml.
                textView01.setText(Html.fromHtml(String.format(getResources().getString(R.string.ranking_list_item_zd), commercialCvo.getTopList().get(0).getCount(), "<font color=\"#09D57E\">" + commercialCvo.getTopList().get(0).getPerson() + "</font>")));
                textView02.setText(Html.fromHtml(String.format(getResources().getString(R.string.ranking_list_item_yx), commercialCvo.getTopList().get(2).getCount(), "<font color=\"#09D57E\">" + commercialCvo.getTopList().get(2).getPerson() + "</font>")));
                textView03.setText(Html.fromHtml(String.format(getResources().getString(R.string.ranking_list_item_jz), commercialCvo.getTopList().get(1).getCount(), "<font color=\"#09D57E\">" + commercialCvo.getTopList().get(1).getPerson() + "</font>")));
                // A null title keeps whatever text the fourth row already has.
                if (commercialCvo.getTitle() != null) {
                    textView04.setText(commercialCvo.getTitle());
                }
                // Copies the dynamic purchase items into a fresh list for the banner adapter. An
                // empty list hides the banner instead of starting it.
                final List<RankingDynamicBuyListVo> mDatas = new ArrayList<>();
                for (int i = 0; i < commercialCvo.getDynamicBuyList().size(); i++) {
                    mDatas.add(commercialCvo.getDynamicBuyList().get(i));
                }
                if (mDatas.size() == 0) {
                    verticalBannerView.setVisibility(View.GONE);
                } else {
                    // Each banner item inflates the vertical scroll layout, then binds the item's
                    // image URI to the avatar and its description as green 11sp text.
                    BaseBannerAdapter adapter = new BaseBannerAdapter<RankingDynamicBuyListVo>(mDatas) {
                        @Override
                        public View getView(VerticalBannerView parent) {
                            return View.inflate(getApplicationContext(), R.layout.widget_vertical_scroll_layout, null);
                        }

                        @Override
                        public void setItem(final View view, RankingDynamicBuyListVo datas) {
                            SimpleDraweeView viewById = (SimpleDraweeView) view.findViewById(R.id.img_ranking_list_header);
                            TextView personText = (TextView) view.findViewById(R.id.tv_ranking_list_05);
                            personText.setTextColor(Color.parseColor("#09D57E"));
                            personText.setTextSize(11);
                            viewById.setImageURI(Uri.parse(datas.getImage()));
                            personText.setText(datas.getDesc());
                        }
                    };
                    verticalBannerView.setAdapter(adapter);
                    verticalBannerView.start();

                }
                // Staggered fade-in: the title and first row appear at once, the next two rows
                // fade over 500 and 700 ms, and the banner fades over 3000 ms.
                ViewPropertyAnimator.animate(textView04).alpha(1).setDuration(0).start();
                ViewPropertyAnimator.animate(textView01).alpha(1).setDuration(0).start();
                ViewPropertyAnimator.animate(textView02).alpha(1).setDuration(500).start();
                ViewPropertyAnimator.animate(textView03).alpha(1).setDuration(700).start();
                ViewPropertyAnimator.animate(verticalBannerView).alpha(1).setDuration(3000).start();
            }
        }));
    }

    private void initUI() {
        mPager = (ViewPager) findViewById(R.id.pager);
        // Keeps up to two pages on each side of the current one attached, so more fragments have
        // views that propagateScroll can update.
        mPager.setOffscreenPageLimit(2);
        toolbar = findViewById(R.id.toolbar);
        headView = findViewById(R.id.ll_activity_job_ranking_list_headview);
        overlayView = findViewById(R.id.overlay);
        navigationtitle = (AppCompatTextView) findViewById(R.id.navigation_title);
        navagationIcon = (ImageView) findViewById(R.id.navigation_icon);
        // The navigation icon works as a back button.
        navagationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                onBackPressed();
            }
        });
        textView01 = (AppCompatTextView) findViewById(R.id.tv_ranking_list_01);
        textView02 = (AppCompatTextView) findViewById(R.id.tv_ranking_list_02);
        textView03 = (AppCompatTextView) findViewById(R.id.tv_ranking_list_03);
        textView04 = (AppCompatTextView) findViewById(R.id.tv_ranking_list_04);

        verticalBannerView = (VerticalBannerView) findViewById(R.id.vertical_banner_view);
        itemRankingListTitle = (TextView) findViewById(R.id.tv_item_ranking_list_title);
        emptylayout = (ViewStub) findViewById(R.id.viewstub_empty_layout);

        mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);

        listView = (ObservableListView) findViewById(R.id.scroll);
        // Tabs use the custom indicator layout with its text1 view, the accent color, and equal
        // widths.
        mSlidingTabLayout.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.accent));
        mSlidingTabLayout.setDistributeEvenly(true);

        mBottomBtn = (TextView) findViewById(R.id.img_item_ranking_list_foolter);
        mViewPagerRoot = (FrameLayout) findViewById(R.id.pager_wrapper);
        // The bottom promotion button is routed to onClick by its view id.
        mBottomBtn.setOnClickListener(this);
        // Loads the tabbed-mode heights; onCreate loads them again, and the translate methods read
        // them.
        initConfigResourceHeight();
    }

    /**
     * 针对全部或者其它,头部scrollTop 计算不一样的
     */
    private void initConfigResourceHeight() {
        mFlexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
        flexbleOverLayHeight = getResources().getDimensionPixelSize(R.dimen.flexible_overlay_height);
        mTabHeight = getResources().getDimensionPixelSize(R.dimen.dp_48);
        // Toolbar height, collapse target and tab height all take the dp_48 value. The overlay
        // limit is twice tab_height, so a 48 px tab_height gives 96.
        mToolbarHeight = mTabHeight;
        mTargetScrollHeight = mToolbarHeight;
        tabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
        minOverlayTransitionYHeight = tabHeight * 2;
    }

    /**
     * 单类型
     */
    private void initSingleTypeResourceHeight() {
        mFlexibleSpaceHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
        flexbleOverLayHeight = getResources().getDimensionPixelSize(R.dimen.flexible_overlay_height);
        mTabHeight = getResources().getDimensionPixelSize(R.dimen.dp_48);
        mToolbarHeight = mTabHeight;
        mTargetScrollHeight = mToolbarHeight;
        mFooterBarHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
        // Single mode shows no tab strip (it is set GONE), so tabHeight takes dp_48 and the
        // overlay limit is a single tab height instead of two.
        tabHeight = getResources().getDimensionPixelSize(R.dimen.dp_48);
        minOverlayTransitionYHeight = tabHeight;
    }

    @Override
    public void onDownMotionEvent() {
    }

    /**
     * Scroll callback from a page's scrollable. Only the current page's view with id scroll is
     * acted on; scroll events from any other page are ignored. Each lookup can be null before the
     * adapter, fragment or view exists, and any null returns early.
     */
    public void onScrollChanged(int scrollY, Scrollable scrollable) {
        if (mPagerAdapter == null) {
            return;
        }
        int currentItem = mPager.getCurrentItem();
        RankingListViewFragment fragment =
                (RankingListViewFragment) mPagerAdapter.getItemAt(currentItem);
        if (fragment == null) {
            return;
        }
        View view = fragment.getView();
        if (view == null) {
            return;
        }

        Scrollable scrollable1 = (Scrollable) view.findViewById(R.id.scroll);
        if (scrollable1 == null) {
            return;
        }
        if (scrollable1 == scrollable) {
            // Caps the offset at the flexible space minus the tab height, so the header stops once
            // collapsed; for example 300 and 48 give a cap of 252.
            scrollY = Math.min(scrollY, mFlexibleSpaceHeight - mTabHeight);
            translateTab(scrollY, false);
            propagateScroll(scrollY);
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * Callback for the single ObservableListView. It ignores the values passed in and reads the
     * list's current scroll instead.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        onScrollChanged();
    }

    public void onScrollChanged() {
        // Caps the scroll at the full flexible space height; translateSingleTab then applies its
        // own tighter bounds.
        int scrollY = listView.getCurrentScrollY();
        int min = Math.min(scrollY, mFlexibleSpaceHeight);
        translateSingleTab(min, false);
    }

    /**
     * Stores the offset on the adapter, then pushes it to every page except the current one, which
     * produced the offset. It returns early while no pager adapter has been set, so calls from the
     * single-list mode and a first empty or error state do nothing.
     */
    private void propagateScroll(int scrollY) {
        if (mPagerAdapter == null) {
            return;
        }
        mPagerAdapter.setScrollY(scrollY);
        LogProxy.d(TAG, "propagateScroll: scrolly :" + scrollY);
        int currentItem = mPager.getCurrentItem();
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            if (i != currentItem) {
                RankingListBaseFragment f =
                        (RankingListBaseFragment) mPagerAdapter.getItemAt(i);
                // Pages not yet created, or without a view, are skipped.
                if (f == null || f.getView() == null) {
                    continue;
                }
                f.setScrollY(scrollY, mFlexibleSpaceHeight);
                f.updateFlexibleSpace(scrollY);
            }
        }
    }


    /**
     * Only the first call with a non-empty list takes effect. It shows the bottom button for the
     * first title, selects position 0 and logs exposure; later calls, including those from a
     * reload, leave the stored list unchanged.
     */
    public void changeBottomBtn(List<PositionTitleList> mPostionVo) {
        if (mPostionTitleVoList == null && mPostionVo != null && mPostionVo.size() > 0) {
            PositionTitleList titleList = mPostionVo.get(0);
            changeBottomBtnVisiable(titleList.getPopularizeText());
            lastTitlePosition = 0;
            mPostionTitleVoList = mPostionVo;
            //上报曝光
            checkSetTop1ShowLog(titleList);
        }
    }

    /**
     * Updates the bottom button for the page at lastTitlePosition; out-of-range positions do
     * nothing. Empty promotion text hides the button and removes the pager's bottom margin.
     * Otherwise the margin is reserved only when the button turns visible, while the text is
     * refreshed and exposure logged on every call.
     */
    private void cacuBottomFoolter() {
        if (mPostionTitleVoList != null && mPostionTitleVoList.size() > 0) {
            if (lastTitlePosition < mPostionTitleVoList.size()) {
                PositionTitleList titleList = mPostionTitleVoList.get(lastTitlePosition);
                String popularizeText = titleList.getPopularizeText();
                if (TextUtils.isEmpty(popularizeText)) {
                    mBottomBtn.setVisibility(View.GONE);
                    if (mViewPagerRoot != null) {
                        ((RelativeLayout.LayoutParams) mViewPagerRoot.getLayoutParams()).setMargins(0, 0, 0, 0);
                    }
                } else {
                    if (mBottomBtn.getVisibility() != View.VISIBLE) {
                        mBottomBtn.setVisibility(View.VISIBLE);
                        ((RelativeLayout.LayoutParams) mViewPagerRoot.getLayoutParams()).setMargins(0, 0, 0,
                                mContext.getResources().getDimensionPixelSize(R.dimen.ranking_bottom_btn_height));
                    }
                    mBottomBtn.setText(popularizeText);
                    checkSetTop1ShowLog(titleList);
                }
            }
        }

    }

    /**
     * Shows or hides the bottom button and adjusts spacing so content does not sit under it. With
     * a title count other than 1, the pager wrapper gets a bottom margin of the button height;
     * with one title, the list keeps an overlay-height top margin and gets that bottom margin. The
     * casts assume the wrapper sits in a RelativeLayout and the list in a FrameLayout.
     */
    private void changeBottomBtnVisiable(String popularizeText) {
        if (!TextUtils.isEmpty(popularizeText)) {
            if (mBottomBtn.getVisibility() != View.VISIBLE) {
                mBottomBtn.setVisibility(View.VISIBLE);
                if (mViewPagerRoot != null && listView != null) {
                    if (positionTitleList != null && positionTitleList.size() != 1) {
                        ((RelativeLayout.LayoutParams) mViewPagerRoot.getLayoutParams()).setMargins(0, 0, 0,
                                mContext.getResources().getDimensionPixelSize(R.dimen.ranking_bottom_btn_height));
                    } else {
                        ((FrameLayout.LayoutParams) listView.getLayoutParams()).setMargins(0, mContext.getResources().getDimensionPixelSize(R.dimen.flexible_overlay_height), 0,
                                mContext.getResources().getDimensionPixelSize(R.dimen.ranking_bottom_btn_height));
                    }
                    // The text is set only when the button switches from hidden to visible and
                    // both layout views exist.
                    mBottomBtn.setText(popularizeText);
                }
            }

        } else {
            mBottomBtn.setVisibility(View.GONE);
            if (mViewPagerRoot != null && listView != null) {
                if (positionTitleList != null && positionTitleList.size() != 1) {
                    ((RelativeLayout.LayoutParams) mViewPagerRoot.getLayoutParams()).setMargins(0, 0, 0, 0);
                } else {
                    ((FrameLayout.LayoutParams) listView.getLayoutParams()).setMargins(0, mContext.getResources().getDimensionPixelSize(R.dimen.flexible_overlay_height), 0, 0);
                }
            }
        }
    }

    /**
     * Logs bottom-button exposure under a separate event for each promotion type zd1, zd2 and jz,
     * and only while the button is visible. Other types log nothing. The report type goes along as
     * a parameter through getSafeString.
     */
    private void checkSetTop1ShowLog(PositionTitleList titleList) {
        if (titleList == null) {
            return;
        }
        if ("zd1".equals(titleList.getPopularizeTpye())) {
            if (mBottomBtn.getVisibility() == View.VISIBLE) {
                ZCMTrace.trace(pageInfo(), "zcm_rank_zdyd1_show", StringUtils.getSafeString(titleList.getReportType()));
            }
        } else if ("zd2".equals(titleList.getPopularizeTpye())) {
            if (mBottomBtn.getVisibility() == View.VISIBLE) {
                ZCMTrace.trace(pageInfo(), "zcm_rank_zdyd2_show", StringUtils.getSafeString(titleList.getReportType()));
            }
        } else if ("jz".equals(titleList.getPopularizeTpye())) {
            if (mBottomBtn.getVisibility() == View.VISIBLE) {
                ZCMTrace.trace(pageInfo(), "zcm_rank_jzyd_show", StringUtils.getSafeString(titleList.getReportType()));
            }
        }
    }

    /**
     * Click logging covers zd1 and jz only; a zd2 click logs nothing here.
     */
    private void checkSetTop1ClickLog(PositionTitleList titleList) {
        if (titleList == null) {
            return;
        }
        if ("zd1".equals(titleList.getPopularizeTpye())) {
            ZCMTrace.trace(pageInfo(), "zcm_rank_zdyd1_click", StringUtils.getSafeString(titleList.getReportType()));
        } else if ("jz".equals(titleList.getPopularizeTpye())) {
            ZCMTrace.trace(pageInfo(), "zcm_rank_jzyd_click", StringUtils.getSafeString(titleList.getReportType()));
        }
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.img_item_ranking_list_foolter:
                if (mPostionTitleVoList != null && lastTitlePosition < mPostionTitleVoList.size()) {
                    PositionTitleList titleList = mPostionTitleVoList.get(lastTitlePosition);
                    if (titleList != null) {
                        checkSetTop1ClickLog(titleList);
                        // Maps the promotion type to a code: zd1 gives 1, zd2 gives 2, jz gives 3,
                        // and anything else gives 0. Code 0 makes handleSkip open nothing and
                        // getNotPassMsg return an empty message.
                        int type = 0;
                        if ("zd1".equals(titleList.getPopularizeTpye())) {
                            type = 1;
                        } else if ("zd2".equals(titleList.getPopularizeTpye())) {
                            type = 2;
                        } else if ("jz".equals(titleList.getPopularizeTpye())) {
                            type = 3;
                        }
                        getJobIsPass(titleList.getPositionId(), type);
                    }
                }
                break;
            // Publish button in the empty layout; its listener is set only when the zero-title
            // layout is inflated.
            case R.id.ranking_list_empty_btn:
                ZCMTrace.trace(pageInfo(), "zcm_rank_publish_click");
                JobCheckPublishHelper publishHelper = new JobCheckPublishHelper(this, pageInfo(), "SourceJobRankingList");
                publishHelper.jobPublishLoadData();
                break;
        }
    }


    /**
     * 排序榜
     */
    public void getJobRankingsData(String positionId) {
        // Each callback clears the busy indicator first.
        setOnBusy(true);
        addSubscription(new JobRankingsTask(positionId).exeForObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<RanklingDataVO>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                setOnBusy(false);
                // Switches the stub to the error layout before inflating it. A ViewStub can be
                // inflated only once, so this path requires that no empty or error layout was
                // inflated earlier.
                emptylayout.setLayoutResource(R.layout.listview_empty_error_ranking_list);
                emptylayout.inflate();

                //处理tab
                ViewPropertyAnimator.animate(mSlidingTabLayout).translationY(mToolbarHeight).setDuration(50).start();
                propagateScroll(mToolbarHeight);
                ViewHelper.setAlpha(overlayView, ScrollUtils.getFloat(1, 0, 1));
                ViewPropertyAnimator.animate(navigationtitle).alpha(1).setDuration(10).start();
            }

            @Override
            public void onNext(RanklingDataVO roy) {
                super.onNext(roy);
                setOnBusy(false);
                // A single-title response hides the tab strip, so later responses show it again.
                if (mSlidingTabLayout.getVisibility() == View.GONE) {
                    mSlidingTabLayout.setVisibility(View.VISIBLE);
                }

                List<DataList> dataList = roy.getDataList();
                // Replaces the field, so changeBottomBtnVisiable sees this response's title count.
                // The list must not be null, because its size is read next.
                positionTitleList = roy.getPositionTitleList();
                //如果没有职位数据
                if (positionTitleList.size() == 0) {
                    // Inflates the stub with the layout it was declared with, then wires its
                    // publish button to onClick.
                    emptylayout.inflate();
                    View findViewById = findViewById(R.id.ranking_list_empty_btn);
                    findViewById.setOnClickListener(JobRankingListActivity.this);
                    //处理tab
                    ViewHelper.setAlpha(overlayView, ScrollUtils.getFloat(1, 0, 1));
                    ViewPropertyAnimator.animate(navigationtitle).alpha(1).setDuration(0).start();
                    // Empty text hides the bottom button; a title count of 0 sends the margin
                    // reset to the pager wrapper.
                    changeBottomBtnVisiable("");
                    ViewPropertyAnimator.animate(mSlidingTabLayout).translationY(mToolbarHeight).setDuration(50).start();
                    propagateScroll(mToolbarHeight);
                } else if (positionTitleList.size() == 1) {
                    mViewPagerRoot.setVisibility(View.GONE);
                    mSlidingTabLayout.setVisibility(View.GONE);

                    //获取屏幕布局
                    initSingleTypeResourceHeight();
                    //如果只是单一的
                    listView.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
                    // The list fills the screen below the status bar and a tab-height bar; for
                    // example, 1920 − 60 − 144 gives 1716 px.
                    layoutParams.height = DensityUtil.gettDisplayHeight(Docker.getGlobalContext()) - DensityUtil.getStatusBarHeight(Docker.getGlobalContext()) - mTabHeight;
                    listView.setLayoutParams(layoutParams);
                    // Scroll events from this list arrive at onScrollChanged(int, boolean,
                    // boolean).
                    listView.setScrollViewCallbacks(JobRankingListActivity.this);
                    if (!TextUtils.isEmpty(positionTitleList.get(0).getPositionName())) {
                        String format = String.format(getResources().getString(R.string.tv_item_ranking_list_title), positionTitleList.get(0).getPositionName());
                        itemRankingListTitle.setText(format);
                    }
                    mBottomBtn.setOnClickListener(JobRankingListActivity.this);
                    itemRankingListMyAdapter = new ItemRankingListMyAdapter(JobRankingListActivity.this);
                    // Rows come from the content of the first data list, and the title entries are
                    // appended to the same array. The data list needs at least one entry.
                    itemRankingListMyAdapter.setDataArray(dataList.get(0).getPositionContentList());
                    itemRankingListMyAdapter.getDataArray().addAll(positionTitleList);

                    // On the first response this shows the bottom button for the only title and
                    // logs its exposure.
                    changeBottomBtn(positionTitleList);
                    listView.setAdapter(itemRankingListMyAdapter);
                    itemRankingListMyAdapter.notifyDataSetChanged();
                } else {
                    // More than one title: NavigationAdapter gets the full title list, and the
                    // tabs are bound to the pager.
                    mPagerAdapter = new NavigationAdapter(getSupportFragmentManager(), positionTitleList);
                    mPager.setAdapter(mPagerAdapter);
                    mPagerAdapter.notifyDataSetChanged();
                    mSlidingTabLayout.setViewPager(mPager);
                    mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Stores the selected index first, because cacuBottomFoolter and
                            // onClick read the title at lastTitlePosition.
                            lastTitlePosition = position;
                            cacuBottomFoolter();
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    // Sets up the bottom button for the first page; later page changes go through
                    // the listener.
                    changeBottomBtn(positionTitleList);
                    if (positionTitleList.size() == 1 && !TextUtils.isEmpty(positionTitleList.get(0).getPositionName())) {
                        String format = String.format(getResources().getString(R.string.tv_item_ranking_list_title), positionTitleList.get(0).getPositionName());
                        itemRankingListTitle.setText(format);
                    }
                }

            }
        }));
    }

    /**
     * 检查职位审核状态，通过后跳转推广页
     */
    void getJobIsPass(final String jobid, final int type) {
        addSubscription(submitForObservableWithBusy(new GetJobPassTask(jobid)).subscribe(new SimpleSubscriber<JobStatusVO>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                showErrormsg(error);
            }

            @Override
            public void onNext(JobStatusVO vo) {
                super.onNext(vo);
                // isPass 0 opens the promotion page for the type. Values 1 and 2 show an
                // under-review or a not-passed dialog whose positive button opens
                // JobMainInterfaceActivity with CLEAR_TOP and the "management_job" skip path.
                // Value 3 shows the server's title as a message, and any other value does nothing.
                if (vo.isPass == 0) {
                    handleSkip(type, jobid);
                } else if (vo.isPass == 1) {
                    ZCMTrace.trace(pageInfo(), "bjob_publish_guide_passing_show");
                    IMAlert.initializeAlert(JobRankingListActivity.this, "您的职位正在审核中", getNotPassMsg(type), "管理职位","我知道了", null, new IMAlertClickListener(true, null) {
                        @Override
                        protected void alertClick(View v, int which, Object eventTag) {
                            super.alertClick(v, which, eventTag);
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                Intent intent = new Intent(JobRankingListActivity.this, JobMainInterfaceActivity.class);
                                // CLEAR_TOP returns to an existing main activity in the task
                                // rather than stacking a new one above this screen.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                JobCache.getInstance().mainAcitivtySkipPath = "management_job";
                                startActivity(intent);
                                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_notpass_manage_click");
                            }
                        }
                    });
                } else if (vo.isPass == 2) {
                    ZCMTrace.trace(pageInfo(), "bjob_publish_guide_notpass_show");
                    IMAlert.initializeAlert(JobRankingListActivity.this, "您的职位未通过审核", getNotPassMsg(type), "修改职位", "我知道了", null, new IMAlertClickListener(true, null) {
                        @Override
                        protected void alertClick(View v, int which, Object eventTag) {
                            super.alertClick(v, which, eventTag);
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                Intent intent = new Intent(JobRankingListActivity.this, JobMainInterfaceActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                JobCache.getInstance().mainAcitivtySkipPath = "management_job";
                                startActivity(intent);
                                ZCMTrace.trace(pageInfo(), "bjob_publish_guide_notpass_change_click");
                            }
                        }
                    });
                } else if (vo.isPass == 3) {
                    showMsg(vo.title);
                }
            }
        }));
    }

    /**
     * Dialog body by type: 1 and 2 give the top-placement message, 3 gives the precision-promotion
     * message, and any other type gives an empty string.
     */
    private String getNotPassMsg(int type) {
        String msg = "";
        switch (type) {
            case 1:
            case 2:
                msg = "通过审核的职位才能置顶，获得更多曝光";
                break;
            case 3:
                msg = "通过审核的职位才能精准推广，获得更多曝光";
                break;
        }
        return msg;
    }

    /**
     * Types 1 and 2 both open the top-placement page and 3 opens the precision page; any other
     * type opens nothing.
     */
    private void handleSkip(int type, String jobid) {
        switch (type) {
            case 1:
            case 2:
                startWebPageToTop(jobid);
                break;
            case 3:
                startWebPageJing(jobid);
                break;
        }
    }

    /**
     * 跳转到置顶页
     */
    private void startWebPageToTop(String jobid) {
        // BusinessProductHelper opens the page from a JobPromotionVo with fixed arguments and the
        // job id; then "management_job" is stored as the main activity's skip path in JobCache.
        JobPromotionVo webVo = new JobPromotionVo(2, "17131512", null, jobid, getString(R.string.business_product_set_top));
        BusinessProductHelper.openPage(JobRankingListActivity.this, webVo);
        JobCache.getInstance().mainAcitivtySkipPath = "management_job";
    }

    /**
     * 跳转到精准推广页
     */
    private void startWebPageJing(String jobid) {
        // Same flow as startWebPageToTop, but with the precision-promotion arguments and title
        // string.
        JobPromotionVo webVo = new JobPromotionVo(3, "207000", null, jobid, getString(R.string.business_product_set_precision));
        BusinessProductHelper.openPage(JobRankingListActivity.this, webVo);
        JobCache.getInstance().mainAcitivtySkipPath = "management_job";
    }

    /**
     * Reads the theme's actionBarSize in pixels and returns -1 if the attribute is missing. The
     * TypedArray is recycled after the read.
     */
    protected int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        int[] textSizeAttr = new int[]{R.attr.actionBarSize};
        int indexOfAttrTextSize = 0;
        TypedArray a = obtainStyledAttributes(typedValue.data, textSizeAttr);
        int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
        a.recycle();
        return actionBarSize;
    }

    private void translateSingleTab(int scrollY, boolean animation) {

        // Single mode: tab height minus overlay height, so with a 200 px overlay and a 48 px tab,
        // the overlay and header move up to -152.
        int topHeightWithOutTab = minOverlayTransitionYHeight - flexbleOverLayHeight;

        float scale = flexbleOverLayHeight - mTabHeight;

        ViewHelper.setTranslationY(overlayView, ScrollUtils.getFloat(-scrollY, topHeightWithOutTab, 0));
        ViewHelper.setTranslationY(headView, ScrollUtils.getFloat(-scrollY, topHeightWithOutTab, 0));
        // Overlay alpha rises linearly over overlay height minus tab height; with 200 and 48 the
        // scale is 152, so scrollY 76 gives alpha 0.5, and the value is clamped to the range 0 to
        // 1.
        ViewHelper.setAlpha(overlayView, ScrollUtils.getFloat(scrollY / scale, 0, 1));
        // The list follows the scroll, clamped between -152 and 0 in the example above; scrollY 76
        // gives -76.
        float tabTranslationY = ScrollUtils.getFloat(-scrollY, -flexbleOverLayHeight + mTabHeight, 0);
        ViewPropertyAnimator animator = null;
        if (animation) {
            // When animated, the list moves by the raw -scrollY over 200 ms and the title alpha is
            // left unchanged.
            animator = ViewPropertyAnimator.animate(listView).translationY(-scrollY).setDuration(200);
        } else {
            ViewHelper.setTranslationY(listView, tabTranslationY);
            LogProxy.d(TAG, "translateTab: " + tabTranslationY);
            // The title shows only once the list reaches the fully collapsed position, -152 in the
            // example; any smaller offset hides it.
            if (tabTranslationY <= -flexbleOverLayHeight + tabHeight) {
                animator = ViewPropertyAnimator.animate(navigationtitle).alpha(1);
            } else if (tabTranslationY > -flexbleOverLayHeight + tabHeight) {
                animator = ViewPropertyAnimator.animate(navigationtitle).alpha(0);
            } else {
                return;
            }
            // Zero duration makes the title change immediate on every scroll event.
            animator.setDuration(0);
        }
        animator.start();
    }


    private void translateTab(int scrollY, boolean animated) {
        // Uses the measured overlay height, which is why onCreate defers the first call until
        // layout.
        int topHeightWithOutTab = minOverlayTransitionYHeight - overlayView.getHeight();

        // The overlay becomes opaque after scrolling the overlay height minus the action bar size;
        // scrollY divided by this float gives a fractional alpha.
        float scale = flexbleOverLayHeight - getActionBarSize();

        ViewHelper.setTranslationY(overlayView, ScrollUtils.getFloat(-scrollY, topHeightWithOutTab, 0));
        // The header moves at half the scroll speed with integer division, so scrollY 75 gives
        // -37.
        ViewHelper.setTranslationY(headView, ScrollUtils.getFloat(-scrollY / 2, topHeightWithOutTab, 0));
        ViewHelper.setAlpha(overlayView, ScrollUtils.getFloat(scrollY / scale, 0, 1));
        // Cancels any running tab animation so it does not overwrite the position set below.
        ViewPropertyAnimator.animate(mSlidingTabLayout).cancel();
        // Tab position equals the flexible space minus the tab height minus scrollY, clamped
        // between tab_height and flexible space minus tab height; with 300, 48 and scrollY 100 it
        // is 152.
        float tabTranslationY = ScrollUtils.getFloat(-scrollY + mFlexibleSpaceHeight - mTabHeight, getResources().getDimensionPixelSize(R.dimen.tab_height), mFlexibleSpaceHeight - mTabHeight);
        ViewPropertyAnimator animator = null;
        if (animated) {
            // When animated, only the tabs glide to the target over 200 ms; the title is not
            // touched.
            animator = ViewPropertyAnimator.animate(mSlidingTabLayout).translationY(tabTranslationY).setDuration(200);
        } else {
            ViewHelper.setTranslationY(mSlidingTabLayout, tabTranslationY);
            LogProxy.d(TAG, "translateTab: " + tabTranslationY);
            // Hysteresis: the title shows at or below mTargetScrollHeight, hides above twice it,
            // and keeps its state in between. With a target of 48, a translation of 40 shows the
            // title, 100 hides it, and 70 changes nothing.
            if (tabTranslationY <= mTargetScrollHeight) {
                animator = ViewPropertyAnimator.animate(navigationtitle).alpha(1);
            } else if (tabTranslationY > mTargetScrollHeight * 2) {
                animator = ViewPropertyAnimator.animate(navigationtitle).alpha(0);
            } else {
                return;
            }
            // The title fades over 500 ms.
            animator.setDuration(500);
        }
        animator.start();
    }
}
