/*
 * Shows an introduction screen built from one AiHrBasicInfo request made in onCreate. The response
 * fills three areas: the question list is appended to the list behind a non-scrolling
 * RecyclerView, each non-null action item becomes a card fragment in a ViewPager with a tab strip,
 * and the notify view is made visible when enabled with a non-empty list. Tab selections and card
 * button taps are logged with the action item's id. Each card fragment receives its action item
 * through its arguments and binds it once the activity exists.
 */
package com.dortefen.bangjob.common.im.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.adapter.AiHrBasicListAdapter;
import com.dortefen.bangjob.job.model.vo.AiHrBasicActionListInfo;
import com.dortefen.bangjob.job.model.vo.AiHrBasicInfo;
import com.dortefen.bangjob.job.task.AiHrBasicInfoTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;

import java.util.ArrayList;
import java.util.List;

public class AiHrBasicActivity extends RxActivity {

    private RecyclerView      mRecyclerView;
    private AiHrBasicListAdapter aiHrBasicListAdapter;
    private AiHrBlockTabLayout mTabLayout;
    private ViewPager         mViewPager;
    private CardFragmentPagerAdapter mPagerAdapter;
    private AiHrNotifyView mNotifyView;

    /**
     * Backing list handed to the adapter in initView; initData appends to it and then tells the
     * adapter to redraw.
     */
    private List<Object> data = new ArrayList<>() ;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_hr_intro_layout);
        ZCMTrace.trace(pageInfo(), "job_aihr_intro_show");
        initView();
        initData();

    }

    private void initView() {

        IMHeadBar headBar = findViewById(R.id.ai_hr_intro_head_bar);
        headBar.setOnBackClickListener(v -> finishActivity(v));

        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        mNotifyView = findViewById(R.id.layout_notify);

        mRecyclerView = findViewById(R.id.ai_hr_intro_recycler);
        aiHrBasicListAdapter = new AiHrBasicListAdapter(pageInfo(), this, data) ;
        mRecyclerView.setAdapter(aiHrBasicListAdapter) ;
        // With nested scrolling off and a layout manager that refuses vertical scrolling, the list
        // never scrolls by itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        });

        // Created empty here and filled in setBasicInfo before it is attached to the pager.
        mPagerAdapter = new CardFragmentPagerAdapter(getSupportFragmentManager());
    }

    private void initData() {
        addSubscription(submitForObservableWithBusy(new AiHrBasicInfoTask()).subscribe(new SimpleSubscriber<AiHrBasicInfo>() {
          @Override public void onNext(AiHrBasicInfo aiHrBasicInfo) {
              super.onNext(aiHrBasicInfo);
              if (aiHrBasicInfo == null) {
                  return;
              }

              // A missing or empty qalist adds nothing, but the adapter is still refreshed and the
              // rest of the info is still applied.
              if (aiHrBasicInfo.getQalist() != null && aiHrBasicInfo.getQalist().size() > 0) {
                  data.addAll(aiHrBasicInfo.getQalist()) ;
              }

              aiHrBasicListAdapter.notifyDataSetChanged();
              setBasicInfo(aiHrBasicInfo);
          }
        }));

    }


    private void setBasicInfo(AiHrBasicInfo aiHrBasicInfo) {
        if (aiHrBasicInfo == null) {
            return;
        }

        // Tabs are built only when actionlist has items; every fragment is added before
        // setAdapter, so the pager sees the full page count from the start. Null items get no
        // page.
        if (aiHrBasicInfo.getActionlist() != null && aiHrBasicInfo.getActionlist().size() > 0) {
            List<AiHrBasicActionListInfo> infoList = aiHrBasicInfo.getActionlist();
            for (AiHrBasicActionListInfo info : infoList) {
                if (info != null) {
                    mPagerAdapter.addFragment(info.getText(), AiHrBasicCardFragment.newInstance(info));
                }
            }

            mViewPager.setAdapter(mPagerAdapter);
            mTabLayout.setViewPager(mViewPager);
            mTabLayout.setOnPageChangeListener(new TabChangeListener(infoList));

            //首个tab 埋点
            AiHrBasicActionListInfo firtInfo = infoList.get(0) ;
            // Uses the first entry of the server list; if that entry is null no event is sent.
            // Later selections are logged by TabChangeListener.
            if (firtInfo != null) {
                ZCMTrace.trace(pageInfo(), "job_aihr_intro_tab_click", firtInfo.getId());
            }


        }

        // The notify view is only ever made visible here, never hidden, so it keeps its layout
        // visibility unless isNotifyShow is 1 and notifyList has at least one entry.
        if (aiHrBasicInfo.isNotifyShow == 1 && aiHrBasicInfo.notifyList != null && aiHrBasicInfo.notifyList.size() >  0) {
            mNotifyView.setVisibility(View.VISIBLE);
            mNotifyView.setData(aiHrBasicInfo.notifyList);
        }
    }

    private void finishActivity(View v) {
        finish();
    }

    /**
     * Logs a tab click for each page selection, looking up the item by page position in the list
     * given at construction; a position past the list's end logs nothing.
     */
    private class TabChangeListener implements ViewPager.OnPageChangeListener {

        private List<AiHrBasicActionListInfo> actionList ;

        TabChangeListener(List<AiHrBasicActionListInfo> actionList) {
            this.actionList = actionList ;
        }

        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override public void onPageSelected(int position) {
            if (actionList != null && actionList.size() > position) {
                AiHrBasicActionListInfo info = actionList.get(position) ;
                if (info != null ) {
                    ZCMTrace.trace(pageInfo(), "job_aihr_intro_tab_click", info.getId());
                }
            }
        }

        @Override public void onPageScrollStateChanged(int state) {

        }

    }

    /**
     * Keeps titles and fragments in two parallel lists, so entry i of each describes page i;
     * addFragment appends to both in one call to keep them aligned.
     */
    private class CardFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments = new ArrayList<>();
        private List<CharSequence> mTitles = new ArrayList<>();

        CardFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(CharSequence title, Fragment fragment) {
            mTitles.add(title);
            mFragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    /**
     * Displays one action item as a card: intro text, icon, tip text and a button whose behaviour
     * depends on the item type.
     */
    public static class AiHrBasicCardFragment extends RxFragment {
        private static final String ARG_BASIC_ACTION_INFO = "arg_basic_action_info";

        private Context mContext;
        private IMTextView mTvIntroduce;
        private SimpleDraweeView mSimpleDraweeView;
        private IMTextView mTvTip;
        private Button      mBtnTip;

        private AiHrBasicActionListInfo mAiHrBasicActionListInfo;


        /**
         * The item travels as a Parcelable argument, so the framework can rebuild the fragment
         * with the same item after recreation.
         */
        public static AiHrBasicCardFragment newInstance(AiHrBasicActionListInfo aiHrBasicActionListInfo) {
            AiHrBasicCardFragment fragment = new AiHrBasicCardFragment();
            Bundle args = new Bundle();
            args.putParcelable(ARG_BASIC_ACTION_INFO, aiHrBasicActionListInfo);

            fragment.setArguments(args);
            return fragment;
        }

        @Override public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle bundle = getArguments();
            if (bundle != null) {
                mAiHrBasicActionListInfo = bundle.getParcelable(ARG_BASIC_ACTION_INFO);
            }
        }

        @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_ai_hr_card, null);
            initView(view);

            return view;
        }

        /**
         * Data is bound here rather than in onCreateView because mContext, also used by the button
         * listener, is taken from the activity at this point.
         */
        @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            mContext = getActivity();
            initData();
        }

        private void initView(View view) {
            mTvIntroduce = view.findViewById(R.id.tv_introduce) ;
            mSimpleDraweeView = view.findViewById(R.id.sdv_icon) ;
            mTvTip = view.findViewById(R.id.tv_tip) ;
            mBtnTip = view.findViewById(R.id.btn_tip) ;

            // Type 0 shows actionurl as the text of an alert toast and type 1 treats it as a route
            // to jump to; any other type does neither but still logs the click.
            mBtnTip.setOnClickListener(v -> {

                if (mAiHrBasicActionListInfo.getType() == 0) {
                    //点击按钮toast
                    IMCustomToast.makeText(mContext, mAiHrBasicActionListInfo.getActionurl(), IMCustomToast.TYPE_ALERT).show();
                } else if (1 == mAiHrBasicActionListInfo.getType()) {
                    //按钮 跳转
                    ZPRouter.jump(mContext, mAiHrBasicActionListInfo.getActionurl());
                }

               //点击 按钮 埋点
                ZCMTrace.trace(pageInfo(), "job_aihr_intro_function_click", mAiHrBasicActionListInfo.getId());
            });


        }

        private void initData() {
            mTvIntroduce.setText(mAiHrBasicActionListInfo.getIntroduce());

            // The icon is loaded only when getNewIcon is an http or https URL; otherwise the view
            // keeps the image from its layout.
            if (StringUtils.isHttpOrHttpsUrl(mAiHrBasicActionListInfo.getNewIcon())) {
                mSimpleDraweeView.setImageURI(Uri.parse(mAiHrBasicActionListInfo.getNewIcon()));
            }

            mTvTip.setText(mAiHrBasicActionListInfo.getButtonTip());
            mBtnTip.setText(mAiHrBasicActionListInfo.getButtonName());

            // Tip color depends only on type: 0 gets one fixed color, every other value gets the
            // other.
            if (mAiHrBasicActionListInfo.getType() == 0) {
                mTvTip.setTextColor(Color.parseColor("#96A4B5"));
            } else {
                mTvTip.setTextColor(Color.parseColor("#303740"));
            }
        }


    }


}
