/*
 * Loads a list of up to 50 interview videos and shows one content fragment per entry in a pager,
 * where the user marks the current video as suitable (1) or not suitable (2). Loading goes from
 * loadData to getAIVideoListResult, which waits for a font download and then calls updateView to
 * store the result, rebuild the adapter and set the bottom controls from the current entry's mark
 * status. A tap on either button calls setSuitableVideo, which submits the mark task and, on
 * success, updates the page's content fragment and moves to the next page after one second. The
 * index curPage is shared by the page listener, the click handler, the network receiver and the
 * sound toggle, and each of them reads the matching content fragment through the adapter. A
 * connectivity receiver is registered in onCreateView and unregistered in onDestroy, and a small
 * cat hint slides in and out, hiding itself once after five seconds.
 */
package com.dortefen.bangjob.common.im.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.view.task.IMQuickHandleVideoListTask;
import com.dortefen.bangjob.common.im.vo.IMQuickHandleVideoList;
import com.dortefen.bangjob.job.widgets.CustomViewPager;
import com.dortefen.cf.utils.DensityUtil;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.module.video.task.AIVideoSetSuitableTask;
import com.dortefen.client.module.video.utils.NetWorkStatusReceiver;
import com.dortefen.client.module.video.vo.AIVideoPlayerVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速处理页 - video
 */
public class IMQuickHandlerVideoFragment extends RxFragment implements View.OnClickListener {

    /**
     * Paging of this pager is turned on or off through setScanScroll by expandVideoViewPager.
     */
    CustomViewPager vpQuickHandleVideo;

    /**
     * Its fragment list is what every curPage lookup in this class reads, so it must be rebuilt
     * whenever the list result changes.
     */
    QuickHandleVideoAdapter adapter;

    /**
     * Set only by onPageSelected and not reset when the list is reloaded, so every reader checks
     * it against adapter.getCount() first.
     */
    int curPage = 0;

    /**
     * Starts false, so the first alertVideoPlayerSound call mutes and the next one unmutes.
     */
    boolean isVideoSilence = false;

    /**
     * Time of the last accepted tap on the cat, used for the 500 ms debounce in onClick.
     */
    long lastClickTime = 0;

    /**
     * Keeps the five second auto-hide from being scheduled more than once; it goes back to false
     * only when the delayed task finds the fragment detached.
     */
    boolean isSmallCatAnimStarted = false;

    private IMLinearLayout llSmallCat;

    private IMImageView ivSmallCat;

    private IMTextView tvSmallCatShow;

    private IMLinearLayout llQuickHandleVideoContent;

    private IMLinearLayout llQuickHandle;

    private IMTextView tvQuickHandleIn;

    private IMTextView tvQuickHandleOut;

    private IMTextView tvQuickHandleTip;

    private IMImageView ivQuickHandleState;

    private IMTextView tvQuickHandleState;

    private IMTextView tvNoQuickHandleVideo;

    private IMQuickHandleVideoListTask mTask1;

    /**
     * Stays null until updateView runs, and getQuickHandleVideoNum reports 0 until then.
     */
    private IMQuickHandleVideoList aiVideoListResultVo = null;

    private NetWorkStatusReceiver netWorkStatusReceiver;

    public IMQuickHandlerVideoFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initTasks must run before loadData, because getAIVideoListResult returns at once while
        // mTask1 is null.
        View view = inflater.inflate(R.layout.fragment_quick_handler_video, container, false);
        initViews(view);
        initTasks();
        initReceiver();
        // The list is loaded here only when the launching intent sets isShowVideoFragment;
        // otherwise loading waits until onHiddenChanged shows this fragment while the adapter is
        // still empty.
        boolean isShowVideo = getIMActivity() != null && getIMActivity().getIntent().getBooleanExtra("isShowVideoFragment", false);
        if (isShowVideo) {
            loadData();
        }
        return view;
    }

    public void initViews(View view){
        llQuickHandleVideoContent = view.findViewById(R.id.ll_quick_handle_video_content);
        llSmallCat = view.findViewById(R.id.ll_small_cat);
        ivSmallCat = view.findViewById(R.id.iv_small_cat);
        tvSmallCatShow = view.findViewById(R.id.tv_small_cat_show);

        vpQuickHandleVideo = view.findViewById(R.id.vp_quick_handle_video);
        // The activity must already be attached here, because the result of getIMActivity is cast
        // and used with no null check.
        adapter = new QuickHandleVideoAdapter(((FragmentActivity) getIMActivity()).getSupportFragmentManager());
        vpQuickHandleVideo.setAdapter(adapter);
        vpQuickHandleVideo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                curPage = position;
                if(getIMActivity() != null){
                    ((IMQuickHandlerActivity)getIMActivity()).setHeadBarTitle();
                }
                // The bounds check covers a curPage left over from a longer list before a reload.
                if(adapter.getCount() > 0 && curPage < adapter.getCount()){
                    // The mark status of the newly selected entry decides whether the buttons or
                    // the marked label are shown.
                    String state = ((IMQuickHandlerVideoContentFragment) adapter.getItem(curPage)).getData().getMarkStatus();
                    updateQuickHandleState(state);
                }
                ZCMTrace.trace("fast_interview_card_show");
            }
        });
        llQuickHandle = view.findViewById(R.id.ll_quick_handle);
        tvQuickHandleIn = view.findViewById(R.id.tv_quick_handle_in);
        tvQuickHandleIn.setOnClickListener(this);
        tvQuickHandleOut = view.findViewById(R.id.tv_quick_handle_out);
        tvQuickHandleOut.setOnClickListener(this);
        ivQuickHandleState = view.findViewById(R.id.iv_quick_handle_state);
        tvQuickHandleState = view.findViewById(R.id.tv_quick_handle_state);
        tvQuickHandleTip = view.findViewById(R.id.tv_quick_handle_tip);
        tvNoQuickHandleVideo = view.findViewById(R.id.tv_no_quick_handle_video);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        switch (view.getId()) {
            case R.id.iv_small_cat:
                long now = System.currentTimeMillis();
                // Taps less than 500 ms after the last accepted one are dropped without moving
                // lastClickTime: with taps at 1000, 1300 and 1600 ms, the second is ignored and
                // the third is accepted, because 600 ms have passed.
                if(now - lastClickTime < 500){
                    return;
                }
                lastClickTime = now;
                // The visibility of the tip text serves as the show or hide state: INVISIBLE means
                // the hint is hidden, so the tap shows it.
                if(tvSmallCatShow.getVisibility() == View.INVISIBLE){
                    showSmallCat();
                } else {
                    hideSmallCat();
                }
                break;
            case R.id.tv_quick_handle_in:
                // 合适；调接口，打标
                if(adapter.getCount() > 0 && curPage < adapter.getCount()){
                    // Sends code 1 with an empty label list; curPage is passed by value so the
                    // callback updates the page that was tapped, even if the user swipes before
                    // the reply arrives.
                    setSuitableVideo(((IMQuickHandlerVideoContentFragment) adapter.getItem(curPage)).getVideoVo(), 1, new ArrayList<>(), curPage);
                    ZCMTrace.trace("fast_interview_click_suitable");
                }
                break;
            case R.id.tv_quick_handle_out:
                // 不合适；调接口，打标
                if(adapter.getCount() > 0 && curPage < adapter.getCount()){
                    // Same as the suitable case but with code 2.
                    setSuitableVideo(((IMQuickHandlerVideoContentFragment) adapter.getItem(curPage)).getVideoVo(), 2, new ArrayList<>(), curPage);
                    ZCMTrace.trace("fast_interview_click_not_suitable");
                }
                break;
        }
    }

    /**
     * Moves the cat and its text 28 dp to the right and rotates the cat 25 degrees
     * counterclockwise, all together over 300 ms, and makes the text visible only when the motion
     * ends. Each change is relative to the current value, so a show followed by a hide returns
     * both views to where they started.
     */
    private void showSmallCat() {
        float smallCatStartX = ivSmallCat.getTranslationX();
        float smallCatEndX = smallCatStartX + DensityUtil.dip2px(App.getApp().getApplicationContext(), 28);
        ObjectAnimator catAnim = ObjectAnimator.ofFloat(ivSmallCat, "translationX", smallCatStartX, smallCatEndX);

        float textStartX = tvSmallCatShow.getTranslationX();
        float textEndX = textStartX + DensityUtil.dip2px(App.getApp().getApplicationContext(), 28);
        ObjectAnimator textAnim = ObjectAnimator.ofFloat(tvSmallCatShow, "translationX", textStartX, textEndX);

        float startRotation = ivSmallCat.getRotation();
        float endRotation = ivSmallCat.getRotation() - 25f;
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(ivSmallCat, "rotation", startRotation, endRotation);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(catAnim).with(textAnim).with(rotationAnim);
        animatorSet.setDuration(300);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tvSmallCatShow.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The mirror of showSmallCat: it moves both views 28 dp left and rotates the cat back by 25
     * degrees, then hides the text. The null check matters because this also runs from a delayed
     * task.
     */
    private void hideSmallCat() {
        if (ivSmallCat == null || tvSmallCatShow == null) {
            return;
        }
        float smallCatStartX = ivSmallCat.getTranslationX();
        float smallCatEndX = smallCatStartX - DensityUtil.dip2px(App.getApp().getApplicationContext(), 28);
        ObjectAnimator catAnim = ObjectAnimator.ofFloat(ivSmallCat, "translationX", smallCatStartX, smallCatEndX);

        float textStartX = tvSmallCatShow.getTranslationX();
        float textEndX = textStartX - DensityUtil.dip2px(App.getApp().getApplicationContext(), 28);
        ObjectAnimator textAnim = ObjectAnimator.ofFloat(tvSmallCatShow, "translationX", textStartX, textEndX);

        float startRotation = ivSmallCat.getRotation();
        float endRotation = ivSmallCat.getRotation() + 25f;
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(ivSmallCat, "rotation", startRotation, endRotation);

        ZCMTrace.trace("dev_tinker_IMQuick_handle_video_null");
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(catAnim).with(textAnim).with(rotationAnim);
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tvSmallCatShow.setVisibility(View.INVISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Codes "0", "1" and "2" pick the buttons, the suitable label or the not suitable label, and
     * any other value leaves the controls as they are. The state must not be null, because a
     * switch on a String dereferences it.
     */
    public void updateQuickHandleState(String state){
        switch (state) {
            case "0":
                showQuickHandleAction();
                break;
            case "1":
                showQuickHandleInState();
                break;
            case "2":
                showQuickHandleOutState();
                break;
        }
    }

    private void showQuickHandleInState() {
        tvQuickHandleIn.setVisibility(View.GONE);
        tvQuickHandleOut.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when a
        // mark is shown.
        tvQuickHandleTip.setVisibility(View.INVISIBLE);

        ivQuickHandleState.setImageDrawable(getResources().getDrawable(R.drawable.icon_quick_handle_in));
        tvQuickHandleState.setText("已标记为\"合适\"");
        ivQuickHandleState.setVisibility(View.VISIBLE);
        tvQuickHandleState.setVisibility(View.VISIBLE);
    }

    private void showQuickHandleOutState() {
        tvQuickHandleIn.setVisibility(View.GONE);
        tvQuickHandleOut.setVisibility(View.GONE);
        tvQuickHandleTip.setVisibility(View.INVISIBLE);

        ivQuickHandleState.setImageDrawable(getResources().getDrawable(R.drawable.icon_quick_handle_out));
        tvQuickHandleState.setText("已标记为\"不合适\"");
        ivQuickHandleState.setVisibility(View.VISIBLE);
        tvQuickHandleState.setVisibility(View.VISIBLE);
    }

    private void showQuickHandleAction() {
        ivQuickHandleState.setVisibility(View.GONE);
        tvQuickHandleState.setVisibility(View.GONE);

        // Clearing the icon and text keeps a previous page's mark from showing if these views are
        // made visible again.
        ivQuickHandleState.setImageDrawable(null);
        tvQuickHandleState.setText("");

        tvQuickHandleIn.setVisibility(View.VISIBLE);
        tvQuickHandleOut.setVisibility(View.VISIBLE);
        tvQuickHandleTip.setVisibility(View.VISIBLE);
    }

    public void initTasks(){
        mTask1 = new IMQuickHandleVideoListTask();
        // Only page 1 is ever requested, so at most 50 entries are shown.
        mTask1.setPageIndex(1);
        mTask1.setPageSize(50);
    }

    private void initReceiver() {
        // Each connectivity change is passed on to the content fragment of the current page, and
        // only while the adapter has pages.
        netWorkStatusReceiver = new NetWorkStatusReceiver((s, aBoolean) -> {
            if (adapter != null && adapter.getCount() > 0 && curPage < adapter.getCount()) {
                ((IMQuickHandlerVideoContentFragment) adapter.getItem(curPage)).dealNetWorkStateAlert(s, aBoolean);
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (getIMActivity() != null) {
            getIMActivity().registerReceiver(netWorkStatusReceiver, filter);
        }
    }

    public void loadData(){
        // 请求获取列表
        getAIVideoListResult();
    }

    /**
     * While no pages exist, showing the fragment starts the load and the cat auto-hide. Once pages
     * exist, each change pauses or resumes the current page through alertVideoPlay(!hidden), and
     * showing it also refreshes the header title. In both branches the first trace value is "0"
     * when the launch flag is set and "1" when it is not, and the last value is "1" on WIFI. The
     * third value is "0" on the empty branch and "1" on the loaded branch.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if(adapter != null) {
            if (adapter.getCount() <= 0) {
                if (!hidden) {
                    if(getIMActivity() != null) {
                        // 发起网络请求
                        loadData();
                        // 小猫提示动画
                        startSmallCatAutoHide();

                        ZCMTrace.trace("fast_interview_page_show", getIMActivity().getIntent().getBooleanExtra("isShowVideoFragment", false) ? "0" : "1", "0", "WIFI".equals(NetworkDetection.getNetworkType(Docker.getGlobalContext())) ? "1" : "0");
                    }
                }
            } else {
                if(adapter != null && adapter.getCount() > 0 && curPage < adapter.getCount()) {
                    ((IMQuickHandlerVideoContentFragment) adapter.getItem(curPage)).alertVideoPlay(!hidden);
                }
                if(!hidden) {
                    if(getIMActivity() != null) {
                        ((IMQuickHandlerActivity) getIMActivity()).setHeadBarTitle();
                        startSmallCatAutoHide();
                        ZCMTrace.trace("fast_interview_page_show", getIMActivity().getIntent().getBooleanExtra("isShowVideoFragment", false) ? "0" : "1", "1", "WIFI".equals(NetworkDetection.getNetworkType(Docker.getGlobalContext())) ? "1" : "0");
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getIMActivity() != null) {
            // The receiver is unregistered only while the activity is still reachable, which
            // mirrors the condition under which it was registered.
            getIMActivity().unregisterReceiver(netWorkStatusReceiver);
        }
    }

    /**
     * Submits the list task and adds the subscription through addSubscription; a null result is
     * ignored and leaves the view as it was.
     */
    public void getAIVideoListResult() {
        if(mTask1 == null)  return;
        addSubscription(this.submitForObservable(mTask1).subscribe(new SimpleSubscriber<IMQuickHandleVideoList>() {
            @Override
            public void onNext(final IMQuickHandleVideoList aiVideoListResultVo) {
                super.onNext(aiVideoListResultVo);
                if (aiVideoListResultVo == null) {
                    return;
                }
                // updateView runs from the font callback whatever isSuccess is, so the list always
                // appears after the font attempt finishes, whether or not the download worked.
                Docker.getGlobalVisitor().getFontManager().downloadFont(new FontBean(aiVideoListResultVo.getFontKey(), aiVideoListResultVo.getFontUrl()), new IFontManager.IFontDownloadCallback() {
                    @Override
                    public void onFontDownloadCompleted(boolean isSuccess) {
                        updateView(aiVideoListResultVo);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // On failure the busy state is cleared and the error is shown, with no retry, so
                // the page stays empty until the fragment is shown again.
                setOnBusy(false);
                showErrormsg(throwable);
            }
        }));
    }

    public void updateView(IMQuickHandleVideoList aiVideoListResultVo) {
        // The result is stored first, so getQuickHandleVideoNum reflects the new list before the
        // pages are rebuilt.
        this.aiVideoListResultVo = aiVideoListResultVo;
        setOnBusy(false);
        if(getIMActivity() != null){
            ((IMQuickHandlerActivity)getIMActivity()).setHeadBarTitle();
        }

        if(tvSmallCatShow != null) {
            tvSmallCatShow.setText(aiVideoListResultVo.getInterviewTips());
        }

        // Either the pager content or the empty message is shown, never both, depending on whether
        // the interview list has any entries.
        setVideoContentVisible(aiVideoListResultVo != null && aiVideoListResultVo.getInterviewList() != null && aiVideoListResultVo.getInterviewList().size() > 0);

        // Every page is replaced, and getItemPosition returning POSITION_NONE makes the pager
        // rebuild all of them.
        adapter.updateFragments(aiVideoListResultVo.getInterviewList());
        // curPage is kept across reloads, and its entry sets the controls only if it is still in
        // range: for example, curPage 3 with a new list of 3 entries skips the update.
        if(aiVideoListResultVo != null && aiVideoListResultVo.getInterviewList() != null && aiVideoListResultVo.getInterviewList().size() > 0 && curPage <= aiVideoListResultVo.getInterviewList().size() - 1) {
            String state = aiVideoListResultVo.getInterviewList().get(curPage).getMarkStatus();
            updateQuickHandleState(state);
        }
    }

    /**
     * A video whose suitablestate is already 1 or 2 gets a repeat-mark toast and no request, so
     * each video can be marked only once from here.
     */
    private void setSuitableVideo(final AIVideoPlayerVo aiVideoPlayerVo, final int suitable, final List<String> label, final int page) {
        if (aiVideoPlayerVo == null) {
            return;
        }
        if (2 == aiVideoPlayerVo.suitablestate || 1 == aiVideoPlayerVo.suitablestate) {
            if (getIMActivity() != null) {
                IMCustomToast.showAlert(getIMActivity(), "不可重复标记");
            }
            return;
        }
        addSubscription(this.submitForObservable(new AIVideoSetSuitableTask(aiVideoPlayerVo.deliverid, suitable, label)).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                if (aBoolean) {
                    // suitable + "" turns 1 or 2 into the "1" or "2" code that
                    // updateQuickHandleState expects.
                    updateQuickHandleState(suitable + "");
                    // Updating the status, the video state and the expanded view of the tapped
                    // page keeps a later swipe back to it, or a second tap, consistent with the
                    // mark just sent.
                    if(adapter != null && adapter.getCount() > 0 && page < adapter.getCount()) {
                        ((IMQuickHandlerVideoContentFragment) adapter.getItem(page)).getData().setMarkStatus(suitable + "");
                        ((IMQuickHandlerVideoContentFragment) adapter.getItem(page)).getVideoVo().suitablestate = suitable;
                        ((IMQuickHandlerVideoContentFragment) adapter.getItem(page)).updateVideoExpandSuitState(suitable);
                        ((IMQuickHandlerVideoContentFragment) adapter.getItem(page)).setAIVideoUnread(((IMQuickHandlerVideoContentFragment) adapter.getItem(page)).getData().getDeliverid());
                        ZCMTrace.trace("dev_tinker_IMQuick_handle_video_index");
                    }
                    // After one second the pager moves to curPage + 1 as curPage stands at that
                    // moment, not to page + 1; on the last page ViewPager clamps the index, so it
                    // stays put.
                    vpQuickHandleVideo.postDelayed(() -> {
                        vpQuickHandleVideo.setCurrentItem(curPage+1,true);
                    }, 1000);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                showErrormsg(throwable);
            }
        }));
    }

    /**
     * The content block and the empty message are always set to opposite visibility.
     */
    private void setVideoContentVisible(boolean visible){
        if(llQuickHandleVideoContent != null){
            llQuickHandleVideoContent.setVisibility(visible?View.VISIBLE:View.GONE);
        }
        if(tvNoQuickHandleVideo != null){
            tvNoQuickHandleVideo.setVisibility(visible?View.GONE:View.VISIBLE);
        }
    }

    public class QuickHandleVideoAdapter extends FragmentStatePagerAdapter {

        /**
         * These fragments are made by updateFragments and kept here, and the pager shows them
         * through getItem.
         */
        List<IMQuickHandlerVideoContentFragment> fragments = new ArrayList<>();

        public QuickHandleVideoAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // This returns the stored instance rather than a new one, so the outer class reaches
            // the same fragment that holds the page's data.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE marks every page as changed, so notifyDataSetChanged after a
            // reload drops the old fragments instead of reusing them.
            return POSITION_NONE;
        }

        /**
         * Builds one content fragment per entry in list order. A null or empty list leaves the
         * adapter with no pages, which the curPage checks elsewhere rely on.
         */
        public void updateFragments(List<IMQuickHandleVideoList.InterviewListBean> data){
            fragments.clear();
            if(data != null && data.size() > 0){
                for(int i = 0; i < data.size(); i++){
                    IMQuickHandlerVideoContentFragment fragment = new IMQuickHandlerVideoContentFragment();
                    fragment.setData(data.get(i));
                    fragments.add(fragment);
                }
            }
            notifyDataSetChanged();
        }
    }

    public int getCurPage(){
        return curPage;
    }

    public int getQuickHandleVideoNum(){
        // This counts entries in the stored result and not pages in the adapter, giving 0 before
        // the first load.
        return aiVideoListResultVo != null && aiVideoListResultVo.getInterviewList() != null ? aiVideoListResultVo.getInterviewList().size() : 0;
    }

    /**
     * Expanding hides the cat hint and the mark controls and passes false to setScanScroll;
     * collapsing reverses all three.
     */
    public void expandVideoViewPager(boolean isExpand){
        llSmallCat.setVisibility(isExpand ? View.GONE : View.VISIBLE);
        llQuickHandle.setVisibility(isExpand ? View.GONE : View.VISIBLE);
        vpQuickHandleVideo.setScanScroll(!isExpand);
    }

    public void alertVideoPlayerSound(){
        // The flag flips first and then goes to the current page, so a later page can read
        // getIsVideoSilence to match it.
        isVideoSilence = !isVideoSilence;
        if(adapter != null && adapter.getCount() > 0 && curPage < adapter.getCount()) {
            ((IMQuickHandlerVideoContentFragment) adapter.getItem(curPage)).alertVideoPlayerSound(isVideoSilence);
        }
        if(getIMActivity() != null){
            IMCustomToast.show(getIMActivity(), isVideoSilence ? "声音已关闭" : "声音已打开");
        }
    }

    public boolean getIsVideoSilence(){
        return isVideoSilence;
    }

    /**
     * Schedules hideSmallCat once, 5000 ms after the first call, and makes the cat tappable only
     * after that first hide. If the activity is gone, finishing or the fragment is not added when
     * the task runs, the flag is cleared so a later show can schedule it again.
     */
    public void startSmallCatAutoHide() {
        if (isSmallCatAnimStarted) {
            return;
        }
        if (ivSmallCat != null) {
            isSmallCatAnimStarted = true;
            ivSmallCat.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getIMActivity() == null || getIMActivity().isFinishing()
                            || !isAdded()) {
                        isSmallCatAnimStarted = false;
                        return;
                    }
                    hideSmallCat();
                    // The flag stays true after a successful hide, so later calls from
                    // onHiddenChanged do not hide the cat again.
                    isSmallCatAnimStarted = true;
                    if (null != ivSmallCat) {
                        ivSmallCat.setOnClickListener(IMQuickHandlerVideoFragment.this::onClick);
                    }
                }
            }, 5000);
        }
    }
}
