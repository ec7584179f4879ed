/*
 * Shows a row of business tabs fetched from the server, each tab backed by its own
 * JobPromotionFragment page in a CustomViewPager. onCreate needs a JobPromotionVo under the "vo"
 * extra and closes when it is missing. That vo's openType is sent with the user's type to
 * BusinessTabListTask. On success, the pager pages, the grid of tab buttons and the first
 * selection are all built from the same tabList, and a tab click maps its tabId back to a page
 * index. switchPage moves the pager, logs trace events and, 300 ms later, tells the page which tab
 * it shows; a failed load shows an error view that reloads when tapped.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.BusinessTabListTask;
import com.dortefen.bangjob.job.adapter.JobPromotionContentTabAdapter;
import com.dortefen.bangjob.job.adapter.PromotionTopAdapter;
import com.dortefen.bangjob.job.fragment.JobPromotionFragment;
import com.dortefen.bangjob.job.interfaces.IPagePromotionVisible;
import com.dortefen.bangjob.job.model.vo.BusinessTabListVo;
import com.dortefen.bangjob.job.model.vo.BusinessTabVo;
import com.dortefen.bangjob.job.widgets.CustomViewPager;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class JobPromotionActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    private static final String TAG="JobPromotionActivity";
    private IMTextView backIcon;
    private View errorView;
    private RecyclerView topRecyclerView;
    private CustomViewPager jobPromotionViewPager;
    private PromotionTopAdapter promotionTopAdapter;
    private JobPromotionContentTabAdapter jobPromotionTopAdapter;
    /**
     * Request data from the launching intent. Its openType goes to the task and is copied onto the
     * tab vo in switchPage.
     */
    private JobPromotionVo mPromotionReqVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_job_promotion);
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#F5F1FE"));

        viewsFinder();
        Intent intent = getIntent();
        if(intent!=null){
            mPromotionReqVo = intent.getParcelableExtra("vo");
            // A missing extra finishes the activity and returns at once, so loadData is not
            // reached without it.
            if(mPromotionReqVo==null){
                finish();
                return;
            }
            Logger.d(TAG,mPromotionReqVo.toString());
        }
        loadData();
        initListener();
    }

    private void viewsFinder() {
        backIcon = (IMTextView) findViewById(R.id.job_promotion_back_tv);
        errorView = findViewById(R.id.error_view);
        topRecyclerView = (RecyclerView) findViewById(R.id.job_promotion_top_recycler_view);
        jobPromotionViewPager = (CustomViewPager) findViewById(R.id.job_promotion_view_pager);
        // Page changes come from setCurrentItem in switchPage.
        jobPromotionViewPager.setScanScroll(false);
    }

    private void initListener() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(pageInfo(), "zcm_business_group_back_click");
                finish();
            }
        });

        // The error view routes to this activity's onClick, which hides it and calls loadData
        // again.
        errorView.setOnClickListener(this);
    }

    private void loadData() {
        JobUserInfo jobUserInfo=JobUserInfo.getInstance();
        // Uses "-1" as the user type when no JobUserInfo instance exists.
        String userCert=jobUserInfo!=null?jobUserInfo.getUserType():"-1";
        addSubscription(submitForObservableWithBusy(new BusinessTabListTask(""+mPromotionReqVo.getOpenType(),userCert))
                .subscribe(new SimpleSubscriber<BusinessTabVo>() {
                    @Override
                    public void onNext(BusinessTabVo vo) {
                        super.onNext(vo);
                        // A null response or an empty tab list is handled like a failure and shows
                        // the same error view as onError.
                        if(vo==null||vo.tabList.isEmpty()){
                            showErrormsg();
                            errorView.setVisibility(View.VISIBLE);
                            return;
                        }

                        // Every successful load builds a new adapter and new fragments, so a retry
                        // from the error view replaces the earlier pages.
                        promotionTopAdapter=new PromotionTopAdapter(getSupportFragmentManager());

                        if (jobPromotionViewPager != null) {
                            // The offscreen limit equals the tab count, so every page stays alive
                            // and safeGetPage can reach any of them; with 3 tabs the limit is 3.
                            jobPromotionViewPager.setOffscreenPageLimit(vo.tabList.size());
                        }

                        List<Fragment> list = new ArrayList<>();
                        // One fragment per tab in tab order, so page index i matches tabList index
                        // i.
                        for (int i = 0; i <vo.tabList.size(); i++) {
                            list.add(new JobPromotionFragment());
                        }

                        promotionTopAdapter.setPages(list);
                        jobPromotionViewPager.setAdapter(promotionTopAdapter);
                        // For tab ids [3, 7], selectTab 7 gives page 1; selectTab 9 gives page 0,
                        // which is then shown with the first tab.
                        int currentPage=getCurrentTabId(vo.tabList,vo.selectTab);
                        // A negative selectTab only marks the first tab as checked. switchPage is
                        // not called, so no show or click trace is sent and no page gets
                        // onPageUserVisible.
                        if(vo.selectTab<0||currentPage>=vo.tabList.size()){
                            if(vo.tabList.size()>0) {
                                BusinessTabListVo curBusiness= vo.tabList.get(0);
                                curBusiness.isCheck=true;

                            }

                        }else {
                            vo.tabList.get(currentPage).isCheck=true;
                            // The tab at the page index, so an unknown selectTab notifies page 0
                            // with the first tab instead of an empty vo.
                            switchPage(currentPage,vo.tabList.get(currentPage));
                        }

                        jobPromotionTopAdapter = new JobPromotionContentTabAdapter(pageInfo(), JobPromotionActivity.this, vo.tabList);
                        // The clicked tab's index is found by tabId, but the clicked vo itself is
                        // what gets passed on.
                        jobPromotionTopAdapter.setOnBtnClickListener((v, itemVo) -> {
                            Logger.d(TAG,"当前点击的tab名字:"+itemVo.tabName);
                            switchPage(getCurrentTabId(vo.tabList,itemVo.tabId),itemVo);
                        });
                        // One grid column per tab keeps all tabs in a single row; 4 tabs give 4
                        // columns.
                        topRecyclerView.setLayoutManager(new GridLayoutManager(mContext, vo.tabList.size()));
                        topRecyclerView.setAdapter(jobPromotionTopAdapter);
                        jobPromotionTopAdapter.notifyDataSetChanged();



                    }

                    @Override
                    public void onError(Throwable e) {
                        // A task failure shows the error message plus the tappable error view.
                        super.onError(e);
                        showErrormsg();
                        errorView.setVisibility(View.VISIBLE);
                    }
                }));
    }


    /**
     * Returns the first tab whose tabId equals selectTab, or a newly created BusinessTabListVo
     * when none matches.
     */
    private BusinessTabListVo getCurrentBusiness(ArrayList<BusinessTabListVo> tabList,int selectTab){
        BusinessTabListVo listVo=new BusinessTabListVo();
        for(BusinessTabListVo vo:tabList){
            if(vo.tabId==selectTab){
                listVo=vo;
                break;
            }
        }
        return listVo;
    }

    /**
     * Returns the index of the first tab with a matching tabId, so duplicate ids resolve to the
     * earliest tab. A null or empty list, or no match, gives 0. For tab ids [5, 8, 8], selectTab 8
     * gives 1.
     */
    private int getCurrentTabId(ArrayList<BusinessTabListVo> tabList,int selectTab){
        if(tabList==null||tabList.isEmpty())return 0;

        for(int i=0;i<tabList.size();i++){
            if(tabList.get(i).tabId==selectTab){
                return i;
            }
        }

        return 0;
    }

    private void switchPage(int position,BusinessTabListVo vo){
        JobUserInfo jobUserInfo=JobUserInfo.getInstance();
        // If any of these three is null, the method returns before the traces and before the pager
        // moves.
        if(vo==null||mPromotionReqVo==null||jobUserInfo==null)return;
        // Both events carry the tab id, the openType, and "1" for a VIP user or "0" otherwise, all
        // as strings.
        ZCMTrace.trace(pageInfo(), "zcm_business_group_show",vo.tabId+"",mPromotionReqVo.getOpenType()+"",jobUserInfo.isVip()? "1":"0");
        ZCMTrace.trace(pageInfo(), "zcm_business_group_tabList_click",vo.tabId+"",mPromotionReqVo.getOpenType()+"",jobUserInfo.isVip()? "1":"0");
        // openType is written onto the tab vo before the page receives it.
        vo.openType=mPromotionReqVo.getOpenType();
        if(jobPromotionViewPager!=null){
            jobPromotionViewPager.setCurrentItem(position);
        }

        if(promotionTopAdapter!=null){
            // The page is looked up now, before the delay; when safeGetPage returns null, nothing
            // is scheduled.
            IPagePromotionVisible page = promotionTopAdapter.safeGetPage(position);
            if (page != null) {
                // new Handler() binds to the calling thread's looper, and the runnable delivers
                // the same vo 300 ms after setCurrentItem was issued.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page.onPageUserVisible(vo);
                    }
                }, 300);
            }
        }

    }


    @Override
    public void onClick(View view) {

        WmdaAgent.onViewClick(view);
        // super.onClick runs for every view; only a tap on the error view then triggers a reload.
        super.onClick(view);
        if(view.getId()==R.id.error_view){
            errorView.setVisibility(View.GONE);
            loadData();
        }


    }

    @Override
    public void onBackClick(View view) {
        // Back from the header bar closes the page without the trace event that the back icon
        // sends.
        finish();
    }
}
