/*
 * Hosts the interview message tabs: a tab bar over a pager of list fragments, with an optional AI
 * interview tab as the third page. The page list is built on the first onPageOpen after the view
 * is created. A later open rebuilds it only when the AI tab's visibility, read from
 * AiTabShowManager, differs from the stored isAiTabShow. onPageOpen maps a page code to a tab, and
 * showCurrentPage moves the pager, tells the page it is visible and sends a trace event. The tab
 * bar's select listener also calls showCurrentPage, and the search button uses mCurrentPosition to
 * choose which list it opens.
 */
package com.dortefen.bangjob.job.mainmsg.interviewpage;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.JobSelectInterListActivity;
import com.dortefen.bangjob.job.mainmsg.IMsgPageOpen;
import com.dortefen.bangjob.job.mainmsg.interviewpage.grey.AiTabShowManager;
import com.dortefen.bangjob.job.mainmsg.unread.MainMsgUpdateManger;
import com.dortefen.bangjob.job.mainmsg.vo.MsgTopTitleBeen;
import com.dortefen.bangjob.job.widgets.CustomViewPager;
import com.dortefen.bangjob.job.widgets.MainMsgTabBarView;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.bangjob.MsgPageCodeHelper;
import com.dortefen.jobb.information.interfaces.IPageInterviewUserVisible;
import com.dortefen.jobb.information.interview.view.fragment.JobResumeAiVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class MsgInterviewContainerFragment extends RxFragment  implements IMsgPageOpen {

    private CustomViewPager mPageContainer;
    private MainMsgTabBarView mTitleTab;
    /**
     * Index of the shown tab. It is reset to 0 whenever the page list is built or rebuilt.
     */
    private int mCurrentPosition = 0;
    private List<MsgTopTitleBeen> data = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private InterViewPageAdapter mInterViewPageAdapter;
    private boolean isAiTabShow = false;
    /**
     * True until the page list has been built for the current view. onDestroyView sets it again so
     * a new view gets fresh pages.
     */
    private boolean isFirstShow = true;

    private IMTextView mInterviewSearchTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loading the AI tab setting early, tied to this fragment's disposables. The result
        // is only read when pages are built.
        AiTabShowManager.getInstance().fetchAiTabShow(getCompositeDisposable());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_msg_interview_container, container, false);
        initViews(view);
        initListener();
        return view;
    }

    private void initViews(View view) {
        mPageContainer = view.findViewById(R.id.msg_interview_container_vp);
        mPageContainer.setScanScroll(false);
        mTitleTab = view.findViewById(R.id.msg_interview_tab_view);
        // With a limit of 2, all three pages stay alive while any one of them is shown.
        mPageContainer.setOffscreenPageLimit(2);
        mInterviewSearchTv = view.findViewById(R.id.msg_interview_search_tv);
        // Grows the search button's touch area by 30 pixels on each side (pixels, not dp).
        expandTouchArea(mInterviewSearchTv, 30);
    }

    public void expandTouchArea(final View view, final int touchAreaSize) {
        // Posted to the parent so the hit rectangle is read after layout. The parent holds a
        // single TouchDelegate, so a later call on the same parent replaces this one.
        final View parentView = (View)view.getParent();
        //为父布局加上触摸代理
        parentView.post(new Runnable() {
            @Override
            public void run() {
                //得到view矩形区域
                final Rect rect = new Rect();
                view.getHitRect(rect);
                //加上触摸区域
                rect.top -= touchAreaSize;
                rect.bottom += touchAreaSize;
                rect.left -= touchAreaSize;
                rect.right += touchAreaSize;
                final TouchDelegate touchDelegate = new TouchDelegate(rect, view);
                parentView.setTouchDelegate(touchDelegate);
            }
        });
    }

    private void initListener() {
        mInterviewSearchTv.setOnClickListener(v -> {
            if (getActivity() != null) {
                // Tab 0 opens the select list with false and tab 1 with true. On tab 2 the button
                // is hidden, so a click does nothing there.
                if (mCurrentPosition == 0) {
                    ZCMTrace.trace(pageInfo(),"zcm_interview_select_page_click","1");
                    JobSelectInterListActivity.startSelectInterListActivity(getActivity(), false);
                } else if (mCurrentPosition == 1){
                    ZCMTrace.trace(pageInfo(),"zcm_interview_select_page_click","2");
                    JobSelectInterListActivity.startSelectInterListActivity(getActivity(), true);
                }
            }
        });
        mTitleTab.setSelectListener((itemView, position, item) -> {
            showCurrentPage(position);
            // The search button is hidden only on the AI tab at index 2.
            if (position == 2) {
                mInterviewSearchTv.setVisibility(View.GONE);
            } else {
                mInterviewSearchTv.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onPageOpen(int pageId, Bundle bundle) {

        if (!MsgPageCodeHelper.isInterviewPage(pageId)) {
            return;
        }
        // Before onCreateView has run there is no pager, so the open request is dropped.
        if (mPageContainer == null)  return;

        // Runs before the switch, so a tab index chosen below refers to the current page list.
        setOrResetPageList();

        // 300 reopens the last shown tab. 310 and 320 open tabs 0 and 1, and 330 opens tab 2 when it is shown,
        // else acts as 300.
        switch (pageId){
            case 300:
                showCurrentPage(mCurrentPosition);
                mTitleTab.changeSelect(mCurrentPosition);
                break;
            case 310:
                showCurrentPage(0);
                mTitleTab.changeSelect(0);
                break;
            case 320:
                showCurrentPage(1);
                mTitleTab.changeSelect(1);
                break;
            case 330:
                if (!isAiTabShow) {
                    // Without the AI tab, the last shown tab is reopened as for 300.
                    showCurrentPage(mCurrentPosition);
                    mTitleTab.changeSelect(mCurrentPosition);
                    break;
                }
                showCurrentPage(2);
                mTitleTab.changeSelect(2);
                // Passes the router_params string to the AI page, but only when that page is a
                // JobResumeAiVideoFragment and the string is non-empty.
                IPageInterviewUserVisible page = mInterViewPageAdapter.safeGetPage(2);
                if (page instanceof JobResumeAiVideoFragment && bundle != null) {
                    String key = bundle.getString("router_params");
                    if (!TextUtils.isEmpty(key)) {
                        ((JobResumeAiVideoFragment) page).getAiVideoIntent(key);
                    }

                }
                break;


        }
    }

    /**
     * The position is stored even if the view is gone, so a later 300 open returns to it.
     */
    public void showCurrentPage(int position){
        mCurrentPosition = position;
        if (mPageContainer == null)  return;
        if (mInterViewPageAdapter != null) {
            // safeGetPage gives null for an out-of-range position or a page that does not
            // implement the visibility interface, and then no call is made.
            IPageInterviewUserVisible userVisible = mInterViewPageAdapter.safeGetPage(position);
            if (userVisible != null) {
                userVisible.onPageUserVisible(true);
            }

        }
        mPageContainer.setCurrentItem(position);
        switch (position) {
            case 0:
                ZCMTrace.trace(pageInfo(),"zcm_interview_agree_list_show");
                // Opening the first tab reports a count of 0 for page code 310.
                MainMsgUpdateManger.getInstance().updateRedCount(310,0);
                break;
            case 1:
                ZCMTrace.trace(pageInfo(),"zcm_interview_complete_list_show");
                break;
            case 2:
                ZCMTrace.trace(pageInfo(),"zcm_interview_ai_inter_room_list_show");
                break;
        }
    }

    private void setOrResetPageList(){
        if (isFirstShow) {
            initializePageList();
            isFirstShow = false;
            mCurrentPosition = 0;
        } else if (AiTabShowManager.getInstance().isAiTabShowVisible() != isAiTabShow){
            isAiTabShow = AiTabShowManager.getInstance().isAiTabShowVisible();
            updatePageList();
            mCurrentPosition = 0;
        }
    }

    /**
     * Titles and fragments are added in the same order, so tab index i matches pager page i. The
     * AI entry is added to both lists or to neither.
     */
    private void initializePageList(){
        data.clear();
        data.add(new MsgTopTitleBeen("已约面", 310));
        data.add(new MsgTopTitleBeen("已结束", 320));
        // The stored flag is refreshed here, so setOrResetPageList can compare against it on later
        // opens.
        isAiTabShow = AiTabShowManager.getInstance().isAiTabShowVisible();
        if (isAiTabShow) {
            data.add(new MsgTopTitleBeen("神奇面试间", 330));
        }
        mTitleTab.bindData(data);

        mFragments.clear();
        mFragments.add(new InterviewAgreeListFragment());
        mFragments.add(new InterviewCompleteListFragment());
        if (isAiTabShow) {
            mFragments.add(new JobResumeAiVideoFragment());
        }

        // The adapter keeps a reference to mFragments itself, not a copy, so clearing mFragments
        // also empties this adapter's page list.
        mInterViewPageAdapter = new InterViewPageAdapter(mFragments);
        mPageContainer.setAdapter(mInterViewPageAdapter);
    }

    /**
     * Expects isAiTabShow to be updated already by the caller.
     */
    private void updatePageList(){
        mFragments.clear();
        // Removing the adapter first makes the pager drop the old pages before the shared fragment
        // list is cleared and refilled.
        mPageContainer.setAdapter(null);
        data.clear();
        data.add(new MsgTopTitleBeen("已约面", 310));
        data.add(new MsgTopTitleBeen("已结束", 320));
        if (isAiTabShow) {
            data.add(new MsgTopTitleBeen("神奇面试间", 330));
        }

        mTitleTab.bindData(data);

        mFragments.clear();
        mFragments.add(new InterviewAgreeListFragment());
        mFragments.add(new InterviewCompleteListFragment());
        if (isAiTabShow) {
            mFragments.add(new JobResumeAiVideoFragment());
        }

        mInterViewPageAdapter = new InterViewPageAdapter(mFragments);
        mPageContainer.setAdapter(mInterViewPageAdapter);

        mInterViewPageAdapter.notifyDataSetChanged();
    }


    private class InterViewPageAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> pages;

        public InterViewPageAdapter(List<Fragment> fragments) {
            // Uses the child fragment manager, and only the shown page is resumed. Other pages go
            // no further than started.
            super(getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            pages = fragments;
        }
        /**
         * Gives null for an out-of-range position, for a page not implementing
         * IPageInterviewUserVisible, or when looking up the page throws.
         */
        public IPageInterviewUserVisible safeGetPage(int position) {
            try {
                if (position < 0 || position >= pages.size()) {
                    return null;
                }
                Fragment fragment = getItem(position);
                if (fragment instanceof IPageInterviewUserVisible) {
                    return (IPageInterviewUserVisible)fragment;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is torn down, so the next onPageOpen after a new view rebuilds the pages
        // against the new pager.
        isFirstShow = true;
    }
}
