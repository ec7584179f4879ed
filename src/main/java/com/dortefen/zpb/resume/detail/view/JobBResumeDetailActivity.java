/*
 * Hosts a ViewPager of resume detail pages. onCreate sets up the header and pager, looks up the
 * ResumeDataManager named by the intent's manager id, builds the page list, then runs a location
 * check that closes the screen when the check does not finish. Each page change records a slide
 * trace and reports the shown resume to the manager's callback. Fragments ask this activity for
 * the web-view manager class and the current index, and onDestroy removes the manager from
 * ResumeDetailhelper's registry.
 */
package com.dortefen.zpb.resume.detail.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.lbscheck.LBSChecker;
import com.dortefen.hrg.lbscheck.LBSResultData;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.zp.dataanalysis.WebPageRenderStatistic;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.view.activity.base.RxActivity;
import com.dortefen.zpb.resume.common.view.activity.base.page.PageInfo;
import com.dortefen.zpb.resume.common.view.fragment.BaseFragment;
import com.dortefen.zpb.resume.detail.ResumeDetailhelper;
import com.dortefen.zpb.resume.detail.manager.DefaultWebviewManager;
import com.dortefen.zpb.resume.detail.manager.IWebviewManager;
import com.dortefen.zpb.resume.detail.manager.ResumeDataManager;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;
import com.dortefen.zpb.resume.widget.BaseViewPager;
import com.dortefen.zpb.resume.widget.IMHeadBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class JobBResumeDetailActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, ITracePage {

    /**
     * Intent extra name under which ResumeDetailhelper passes the registry key of the
     * ResumeDataManager.
     */
    public static final String KEY_MANAGER_ID = "key_manager_id";
    public static final int DEFAULT_SOURCE = -1;

    private IMHeadBar mHeadBar;
    private BaseViewPager mViewPager;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private ResumeDetailFragmentAdapter mFragmentAdapter;
    /**
     * Index of the selected page; it tells slide direction and lets fragments check whether they
     * are the visible page.
     */
    private int nowPosition = 0;
    private HashSet<Long> readedIdSet = new HashSet<>();
    private ResumeDataManager dataManager;

    private int source;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Render statistics bracket setup: page creation is reported before super.onCreate, and
        // container success after the view and data are ready.
        WebPageRenderStatistic.getInstance().onWebPageCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_resume_detial_activity);
        // initView must come first, because initIntentLogic sets the adapter on mViewPager and
        // calls the listener created there.
        initView();
        initIntentLogic();
        lbsCheck();
        WebPageRenderStatistic.getInstance().onVesselInitSuccess(this);

    }

    private void initView() {
        mHeadBar = (IMHeadBar) findViewById(R.id.resume_detail_headbar);
        mHeadBar.setOnBackClickListener(this);
        mHeadBar.setTitle(getString(R.string.zpb_resume_detail_title));
        mHeadBar.setTitleBarVisibility(View.VISIBLE);
        mHeadBar.setStatusBarVisibility(View.VISIBLE);
        mViewPager = findViewById(R.id.resume_detial_viewpager);
        mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                checkReadyToSendEvent(position);
                // The comparison must read the old index before it is overwritten; for example,
                // going from 2 to 3 traces a left slide. Because nowPosition is updated before
                // tracing, the trace carries the id of the newly shown resume.
                boolean leftSlide = position > nowPosition;
                nowPosition = position;
                if(leftSlide){
                    // 向左滑动
                    resumeDetailTrace("zp_b_resumedetail_leftslide");
                }else{
                    // 向右滑动
                    resumeDetailTrace("zp_b_resumedetail_rightslide");
                }
                currentResumeView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        // No adapter is set yet, so this trace always sends an empty resumeid.
        resumeDetailTrace("zp_b_resume_detail_page_create");




    }

    @Override
    public void onBackClick(View v) {
        resumeDetailTrace("zp_b_resume_detail_page_back_btn_clk");
        // The current fragment may use the press to go back inside its web view; the screen
        // finishes only if it does not.
        if(!handleBack()){
            finish();
        }
    }

    private boolean handleBack(){
        // mCurrentFragment is set by the adapter's setPrimaryItem, so it is null until the pager
        // has shown a page.
        if(mFragmentAdapter != null && mFragmentAdapter.getCurrentFragment() != null ){
            BaseFragment baseFragment = mFragmentAdapter.getCurrentFragment();
            if(baseFragment instanceof JobBResumeDetailFragment && ((JobBResumeDetailFragment) baseFragment).onAcitvityBackPressed() ){
                return true;
            }
            return false;
        }else{
            return false;
        }

    }


    /**
     * Sends a trace whose ex1 field is JSON with resumeid (empty when no page is known) and
     * source; any exception is printed so that tracing cannot interrupt navigation.
     */
    private void resumeDetailTrace(String action){
        ResumeDetailVo detailVo = getNowUseVo();
        String resumeId = "";
        if(detailVo != null && !TextUtils.isEmpty(detailVo.resumeId)){
            resumeId = detailVo.resumeId;
        }

        try {
            Map<String, Object> commenAttrs = new HashMap<>();
            commenAttrs.put("resumeid", resumeId);
            commenAttrs.put("source", source);
            ZpTrace.build(this, action, "zp_b_resume_details")
                    .withEx1(JsonUtils.toJson(commenAttrs)).trace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    private void initIntentLogic() {
        String key = getIntent().getStringExtra(KEY_MANAGER_ID);
        if(!TextUtils.isEmpty(key)){
            dataManager = ResumeDetailhelper.getResumeDataManager(key);
        }
        // An empty key, an already removed entry, or a manager with no current resume all close
        // the screen; the return leaves mFragmentAdapter null.
        if(dataManager == null || dataManager.getCurrentDetail() == null){
            finish();
            return;
        }else{
            source = dataManager.getSource();
        }
        List<ResumeDetailVo> mDatas = dataManager.getListData();
        // With no list given, the pager shows just the starting resume.
        if( mDatas == null){
            mDatas = new ArrayList<>();
            mDatas.add(dataManager.getCurrentDetail());
        }
        //计算当前显示的简历在列表中是第几位
        int curPosition = dataManager.getDetailPosition(dataManager.getCurrentDetail(), mDatas);
        // If the starting resume is not found in the list, only that resume is shown; for example,
        // a resume missing from a 10-item list gives one page at index 0.
        if(curPosition == -1){
            mDatas = new ArrayList<>();
            mDatas.add(dataManager.getCurrentDetail());
            nowPosition = 0;
        } else{
            nowPosition = curPosition;
        }

        mFragmentAdapter = new ResumeDetailFragmentAdapter(getSupportFragmentManager(),mDatas);
        mViewPager.setAdapter(mFragmentAdapter);

        // ViewPager fires onPageSelected only when the index changes, so a start at index 0 gets
        // no callback from this call.
        mViewPager.setCurrentItem(nowPosition);

        // The manual call covers the index-0 start: with old and new index both 0, it is traced as
        // a right slide and reported to the callback.
        if(mOnPageChangeListener != null && nowPosition == 0){
            mOnPageChangeListener.onPageSelected(nowPosition);
        }

        // Reports the starting page through checkReadyToSendEvent only when the pager has more
        // than one page.
        updateView();
    }
    private void currentResumeView(){
    }

    private ResumeDetailVo getNowUseVo() {
        // Bounds-checked against the adapter count; gives null before the adapter exists.
        if ((mFragmentAdapter != null) && (nowPosition >= 0) && (nowPosition < mFragmentAdapter.getCount())) {
            return mFragmentAdapter.getAllResumeVo().get(nowPosition);
        }
        return null;
    }

    /**
     * When the caller configured no class, DefaultWebviewManager is used; each fragment
     * instantiates the returned class reflectively.
     */
    public Class<? extends IWebviewManager> getWebviewManger(){
        if(dataManager != null && dataManager.getWebviewManagetClass() != null){
            return dataManager.getWebviewManagetClass();
        }
        return DefaultWebviewManager.class;
    }

    private void lbsCheck() {

        // The screen closes when the result is not finished; errors are only printed, and the
        // subscription is handed to addDisposable.
        addDisposable(LBSChecker.checkAndReport(this, Integer.valueOf(160)).subscribe((LBSResultData lbsResultData) -> {
            if (!lbsResultData.isFinish()) {
                finish();
            }
        }, throwable -> throwable.printStackTrace()));
    }
    private void updateView() {
        // Relies on mFragmentAdapter being set; it is called only after initIntentLogic has
        // created it.
        if (mFragmentAdapter.getCount() > 1) {
            checkReadyToSendEvent(nowPosition);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the entry stops the static registry from holding this screen's list and
        // callback after it ends.
        if(dataManager != null && !TextUtils.isEmpty(dataManager.getManagerId())){
            ResumeDetailhelper.removeResumeDataManagerById(dataManager.getManagerId());
        }
        mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        if(mViewPager != null){
            // Detaching the adapter before super.onDestroy releases the pager's link to the page
            // fragments.
            mViewPager.setAdapter(null);
        }
        super.onDestroy();
        WebPageRenderStatistic.getInstance().onWebPageFinished(this);
    }

    /**
     * Read by each fragment to check whether it is the visible page before handling back.
     */
    public int getCurPosition() {
        return nowPosition;
    }

    /**
     * Reports the resume at scrollPosition to the manager's callback; a null item or an index
     * outside the list sends nothing. It reads the list from the pager's adapter, so the adapter
     * must already be set. For example, position 2 of 5 sends item 2 with the manager's source.
     */
    private void checkReadyToSendEvent(int scrollPosition) {
        ResumeDetailFragmentAdapter adapter = (ResumeDetailFragmentAdapter) mViewPager.getAdapter();
        List<ResumeDetailVo> mAllResumeVo = adapter.getAllResumeVo();
        if (mAllResumeVo == null) {
            return;
        }
        for (int i = 0; i < mAllResumeVo.size(); i++) {
            ResumeDetailVo resumeDetailVo = mAllResumeVo.get(i);
            if (resumeDetailVo != null) {
                //该页已滑到左或右屏
                if (scrollPosition == i) {
                    if(dataManager != null && dataManager.getCallback() != null){
                        dataManager.getCallback().CurrentShow(resumeDetailVo,dataManager.getSource());
                    }
                    break;
                }
            }
        }

    }

    @Override
    public String getTracePageName() {
        return PageInfo.get(this).getPageName();
    }

}
