package com.dortefen.bangjob.job.mainmsg.intentpage;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.dortefen.bangjob.R;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.bangjob.job.helper.GetRecommendHelper;
import com.dortefen.bangjob.job.mainmsg.IMsgPageOpen;
import com.dortefen.bangjob.job.mainmsg.IPageUserVisible;
import com.dortefen.bangjob.job.mainmsg.unread.MainMsgUpdateManger;
import com.dortefen.bangjob.job.mainmsg.vo.MsgTopTitleBeen;
import com.dortefen.bangjob.job.widgets.CustomViewPager;
import com.dortefen.bangjob.job.widgets.MainMsgTabBarView;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.framework.base.BaseFragment;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.bangjob.MsgPageCodeHelper;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.resume.call.CallResumeFragment;
import com.dortefen.zpb.resume.call.task.CallTabShowBean;
import com.dortefen.zpb.resume.call.task.FetchCallTabShowTask;
import com.dortefen.zpb.resume.deliver.view.DeliverResumeFragment;
import com.dortefen.zpb.resume.deliver.view.DeliverResumeShareVM;
import com.dortefen.zpb.resume.download.DownloadResumeFragment;
import com.dortefen.zpb.resume.download.DownloadResumeShareVM;
import com.dortefen.zpb.resume.visitor.VisitorResumeFragment;
import com.dortefen.zpb.resume.visitor.VisitorResumeShareVM;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgIntentContainerFragment extends RxFragment implements IMsgPageOpen {
    private final TabPageData tabData = new TabPageData();
    private CustomViewPager mPageContainer;
    private IntentPageAdapter mAdapter;
    private MainMsgTabBarView mTitleTab;
    private View viewLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_msg_intent_container, container, false);
        initViews(view);

        return view;
    }

    private void initViews(View view) {
        // This must run before the adapter and offscreen limit are set, because both read the tab
        // lists.
        tabData.initTabs();

        mPageContainer = view.findViewById(R.id.msg_intent_container_vp);
        viewLine = view.findViewById(R.id.view_line);
        mPageContainer.setScanScroll(false);
        // The limit equals the tab count, so all five pages stay alive and none is destroyed on
        // swipe. initTabs must already have run, or size() would be 0.
        mPageContainer.setOffscreenPageLimit(tabData.size());
        mAdapter = new IntentPageAdapter();
        mPageContainer.setAdapter(mAdapter);
        mPageContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This keeps the reselect check in the tab listener in step with swipes as well as
                // taps.
                lastPageIndex = position;
                if (viewLine != null) {
                    MsgTopTitleBeen selectSource = mTitleTab.getSelectSource();
                    // The divider line is shown only while the tab with code 210 is selected.
                    int visibility = selectSource != null && selectSource.getCode() == 210 ? View.VISIBLE : View.GONE;
                    if (viewLine.getVisibility() != visibility) {
                        viewLine.setVisibility(visibility);
                    }
                }
                if (mAdapter != null) {
                    List<Fragment> pages = mAdapter.getPages();
                    if (pages != null && !pages.isEmpty() && position < pages.size()) {
                        // Every recommend page other than the newly selected one is told the tab
                        // changed.
                        for (int i = 0; i < pages.size(); i++) {
                            if (position != i) {
                                Fragment fragment = pages.get(i);
                                if (fragment instanceof IntentRecommendPageFragment) {
                                    ((IntentRecommendPageFragment) fragment).onTabChanged();
                                }
                            }
                        }
                    }
                }
                notifyPageVisible(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTitleTab = view.findViewById(R.id.tbv_tab_view);
        mTitleTab.bindData(tabData.tabTitles);
        mTitleTab.setSelectListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // Clicks reported for the tab bar view itself are ignored.
                if (view == mTitleTab) {
                    return;
                }
                if (item instanceof MsgTopTitleBeen) {
                    int code = ((MsgTopTitleBeen) item).getCode();
                    int index = tabData.getPageIndexByCode(code);
                    if (index < 0) {
                        return;
                    }
                    // 如果当前页面再次点击则刷新当前页面
                    if (index == lastPageIndex) {
                        reqRefreshCurrentZpbList(code);
                        return;
                    }
                    // 210 and 250 send the same trace event. 220 and 230 use traceFire.
                    if (code == 210) {
                        ZCMTrace.trace(pageInfo(), "zcm_msg_intention_resume_tab_click");
                    } else if (code == 220) {
                        ZCMTrace.traceFire(pageInfo(), "zcm_msg_intention_interest_tab_click");
                    } else if (code == 230) {
                        ZCMTrace.traceFire(pageInfo(), "zcm_msg_intention_talent_tab_click");
                    }  else if (code == 240) {
                        ZCMTrace.trace(pageInfo(), "b_intention_list_applicantlist_tab_click");
                    } else if (code == 250) {
                        ZCMTrace.trace(pageInfo(), "zcm_msg_intention_resume_tab_click");
                    }
                    if (mPageContainer != null) {
                        mPageContainer.setCurrentItem(index);
                    }
                }
            }
        });
    }

    /**
     * Only 210, 220 and 250 have a refresh. 230 and 240 do nothing here.
     */
    private void reqRefreshCurrentZpbList(int code) {
        if (code == 210) {
            DeliverResumeShareVM.get(this).reqRefreshResumeList();
        }
        if (code == 220) {
            VisitorResumeShareVM.get(this).reqRefreshResumeList();
        }
        if (code == 250) {
            DownloadResumeShareVM.get(this).reqRefreshResumeList();
        }
    }

    /**
     * 检查新版Zpb电话列表tab是否现实接口调用
     */
    private void checkCallPhoneTab() {
        // The result is not used. The tab update happens inside checkInitPhoneTab's map, and
        // errors are only logged.
        addDisposable(checkInitPhoneTab().subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean visibility) throws Exception {

                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(throwable);
                    }
                }));
    }

    /**
     * The map runs on the main thread because it rebinds the tab bar. It only rebinds when the 240
     * visibility actually changes. It always returns canShow, whether or not anything changed.
     */
    private Observable<Boolean> checkInitPhoneTab() {
        return new FetchCallTabShowTask().exec1()
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<CallTabShowBean, Boolean>() {
                    @Override
                    public Boolean apply(CallTabShowBean callTabShowBean) throws Exception {
                        // getMsgTopTitleIndexByCode falls back to the first title when no code
                        // matches. Null only comes back for an empty list.
                        MsgTopTitleBeen topTitleTarget = tabData.getMsgTopTitleIndexByCode(240);
                        if (topTitleTarget != null && topTitleTarget.isVisibility() !=callTabShowBean.canShow()) {
                            topTitleTarget.setVisibility(callTabShowBean.canShow());
                            topTitleTarget.setValue(callTabShowBean.getTabName());
                            mTitleTab.bindData(tabData.tabTitles);
                            // When the call tab becomes hidden, the view moves to page 0 after 300
                            // ms. If page 0 is already current, jumpPageByIndex refreshes that
                            // list instead.
                            if (!callTabShowBean.canShow()) {
                                mTitleTab.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        jumpPageByIndex(0, null);
                                    }
                                }, 300L);
                            }
                        }

                        return callTabShowBean.canShow();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        handleVM();
    }

    /**
     * -1 means no page has been selected yet.
     */
    private int lastPageIndex = -1;

    /**
     * Removing each observer before observing again keeps repeated onStart calls from registering
     * it twice. The observers are tied to the view lifecycle.
     */
    private void handleVM() {
        DeliverResumeShareVM.get(this).onPageUserVisibleEvents().removeObserver(onPageVisibleEvents);
        DeliverResumeShareVM.get(this).onPageUserVisibleEvents().observe(getViewLifecycleOwner(), onPageVisibleEvents);
        DeliverResumeShareVM.get(this).getResumeListFirstDataTimeChanged().removeObserver(onResumeListFirstDataTimeChanged);
        DeliverResumeShareVM.get(this).getResumeListFirstDataTimeChanged().observe(getViewLifecycleOwner(), onResumeListFirstDataTimeChanged);
        VisitorResumeShareVM.get(this).onPageUserVisibleEvents().removeObserver(onVisitorPageVisibleEvents);
        VisitorResumeShareVM.get(this).onPageUserVisibleEvents().observe(getViewLifecycleOwner(), onVisitorPageVisibleEvents);
        DownloadResumeShareVM.get(this).onPageUserVisibleEvents().removeObserver(onDownloadPageVisibleEvents);
        DownloadResumeShareVM.get(this).onPageUserVisibleEvents().observe(getViewLifecycleOwner(), onDownloadPageVisibleEvents);
    }

    /**
     * 收到的简历Fragment可见的监听：准备刷新未读数；设置最后一次进入的pageCode
     */
    private final Observer<DeliverResumeShareVM.Event<Boolean>> onPageVisibleEvents = new Observer<DeliverResumeShareVM.Event<Boolean>>() {
        @Override
        public void onChanged(DeliverResumeShareVM.Event<Boolean> event) {
            // A null event, or a null from getIfNotHandled, is ignored.
            if (event == null || event.getIfNotHandled() == null) {
                return;
            }
            // The page code is recorded before the unread check, so it is set even when there is
            // nothing to refresh.
            MainMsgUpdateManger.getInstance().setMsgPageCode(210);
            if (!MainMsgUpdateManger.getInstance().hasRecdCount(210)) {
                return;
            }
            DeliverResumeShareVM.get(MsgIntentContainerFragment.this)
                    .reqRefreshResumeList();
            if (mPageContainer != null) {
                // The red dot count is cleared 300 ms after the refresh request, and only while
                // the pager exists.
                mPageContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延迟清理红点数
                        MainMsgUpdateManger.getInstance().cleanRecdCountIfExist(210);
                    }
                }, 300L);
            }
        }
    };

    /**
     * 列表首条数据时间变化时，更新记录的时间
     */
    private final Observer<Long> onResumeListFirstDataTimeChanged = new Observer<Long>() {
        @Override
        public void onChanged(Long lastRefreshTime) {
            if (lastRefreshTime == null) {
                return;
            }
            MainMsgUpdateManger.updateRecordTime(210, lastRefreshTime);
        }
    };

    /**
     * 看过我简历Fragment可见时：准备刷新未读数；设置最后一次进入的pageCode
     */
    private final Observer<VisitorResumeShareVM.Event<Boolean>> onVisitorPageVisibleEvents = new Observer<VisitorResumeShareVM.Event<Boolean>>() {
        @Override
        public void onChanged(VisitorResumeShareVM.Event<Boolean> event) {
            if (event == null || event.getIfNotHandled() == null) {
                return;
            }
            MainMsgUpdateManger.getInstance().setMsgPageCode(220);
            if (!MainMsgUpdateManger.getInstance().hasRecdCount(220)) {
                return;
            }
            VisitorResumeShareVM.get(MsgIntentContainerFragment.this)
                    .reqRefreshResumeList();
            if (mPageContainer != null) {
                mPageContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延迟清理红点数
                        MainMsgUpdateManger.getInstance().cleanRecdCountIfExist(220);
                    }
                }, 300L);
            }
        }
    };

    /**
     * 已下载的简历Fragment可见：设置最后一次进入的pageCode
     */
    private final Observer<DownloadResumeShareVM.Event<Boolean>> onDownloadPageVisibleEvents = new Observer<DownloadResumeShareVM.Event<Boolean>>() {
        @Override
        public void onChanged(DownloadResumeShareVM.Event<Boolean> event) {
            if (event == null || event.getIfNotHandled() == null) {
                return;
            }
            MainMsgUpdateManger.getInstance().setMsgPageCode(250);
        }
    };

    @Override
    public void onPageOpen(int code, @Nullable Bundle arguments) {
        if (MsgPageCodeHelper.isIntentPage(code)) {
            // 200 reopens the last page, or page 0 while lastPageIndex is still -1. For 240, the
            // jump waits for the server check and happens only if the tab is shown.
            if (code == 200) {
                checkCallPhoneTab();
                jumpPageByIndex(lastPageIndex, arguments);
                return;
            } else if (code == 240) {
                // 校验拨打电话tab是否显示
                checkJumpCallPhoneTab(arguments);
                return;
            }
            // 刷新拨打电话tab状态，并跳转到对应页面
            checkCallPhoneTab();
            // An unknown code gives -1, which jumpPageByIndex clamps to page 0.
            int index = tabData.getPageIndexByCode(code);
            jumpPageByIndex(index, arguments);
        }
    }

    private void checkJumpCallPhoneTab(final Bundle arguments) {
        addDisposable(checkInitPhoneTab()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean visibility) throws Exception {
                                if (visibility) {
                                    int page = tabData.getPageIndexByCode(240);
                                    jumpPageByIndex(page, arguments);
                                }
                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Logger.e(throwable);
                            }
                        }));
    }

    private void jumpPageByIndex(int index, final Bundle arguments) {
        if (index < 0) {
            index = 0;
        }
        final int pageCode = tabData.getCodeByPageIndex(index);
        // Reselecting the current page with no arguments only refreshes the 210, 220 or 250 list.
        // When arguments are given, the jump still proceeds so route params reach the page.
        boolean callFunction = index == lastPageIndex && arguments == null;
        if (callFunction) {
            if (pageCode == 220
                    || pageCode == 250
                    || pageCode == 210) {
                reqRefreshCurrentZpbList(pageCode);
            }
            return;
        }
        // lastPageIndex is updated at once, although the page switch and the tab highlight are
        // posted 200 ms later.
        lastPageIndex = index;
        final int tmpIndex = index;
        // pageCode is -1 when the index is out of range. The highlight is then skipped, but the
        // delayed setCurrentItem is still posted.
        if (mTitleTab != null && pageCode != -1) {
            mTitleTab.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTitleTab.changeSelectByCode(pageCode);
                }
            }, 200L);
        }
        if (mPageContainer != null) {
            mPageContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPageContainer.setCurrentItem(tmpIndex);
                }
            }, 200L);
        }

        // Route params are handed over synchronously, before the delayed page switch runs. They
        // are null when the key is absent.
        Fragment pageTarget = tabData.getPageByIndex(tmpIndex);
        if (pageTarget != null && arguments != null && pageTarget instanceof CallResumeFragment) {
            String params = arguments.getString("router_params", null);
            ((CallResumeFragment) pageTarget).setRouteParams(params);
        }
    }

    /**
     * The selected page gets a visible callback through either interface. The hidden callback with
     * false goes only to the resume module's interface. Each call is wrapped so that one failing
     * page does not stop the loop.
     */
    private void notifyPageVisible(int pageIndex) {
        for (int position = 0; position < tabData.tabPages.size(); position++) {
            Fragment fragment = tabData.tabPages.get(position);
            if (position == pageIndex) {
                // 显示fragment可见回调
                if (fragment instanceof IPageUserVisible) {
                    try {
                        ((IPageUserVisible) fragment).onPageUserVisible();
                    } catch (Exception e) {
                        Logger.e(e);
                    }
                } else if (fragment instanceof com.dortefen.zpb.resume.common.view.fragment.interfaces.IPageUserVisible) {
                    try {
                        ((com.dortefen.zpb.resume.common.view.fragment.interfaces.IPageUserVisible) fragment).onPageUserVisible(true);
                    } catch (Exception e) {
                        Logger.e(e);
                    }
                }
            } else {
                // 其他的隐藏
                if (fragment instanceof com.dortefen.zpb.resume.common.view.fragment.interfaces.IPageUserVisible) {
                    try {
                        ((com.dortefen.zpb.resume.common.view.fragment.interfaces.IPageUserVisible) fragment).onPageUserVisible(false);
                    } catch (Exception e) {
                        Logger.e(e);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This re-subscribes on every resume. The title text matches the one chosen in initTabs.
        addSubscription(RxBus.getInstance().toObservableOnMain("recommend_switch")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        String title = GetRecommendHelper.sRecommendSwitch ? "人才推荐" : "优质人才";
                        mTitleTab.updateItemTextByCode(230, title);
                    }
                }));
    }

    private class IntentPageAdapter extends FragmentPagerAdapter {

        public IntentPageAdapter() {
            // Child fragment manager, so the pages belong to this fragment.
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Out-of-range positions get the first page instead of null.
            return tabData.getPageByIndexNotNull(position);
        }

        @Override
        public int getCount() {
            return tabData.size();
        }

        public List<Fragment> getPages() {
            return tabData.tabPages;
        }
    }

    /**
     * 保存的tab数据，维护页面code与index的对应
     */
    private static class TabPageData {
        private final List<MsgTopTitleBeen> tabTitles = new ArrayList<>();
        private final List<Fragment> tabPages = new ArrayList<>();
        /**
         * Keyed by tab code. The pair's Fragment is the same instance as in tabPages, which the
         * lookups rely on.
         */
        private final Map<Integer, Pair<MsgTopTitleBeen, Fragment>> indexMap = new HashMap<>();

        /**
         * Tab order is fixed here: 210, 220, 250, 240, 230 map to pages 0 to 4. Every
         * code-to-index lookup depends on this order, and the hidden 240 tab still occupies index
         * 3.
         */
        private void initTabs() {

            MsgTopTitleBeen delivery = new MsgTopTitleBeen("收到的简历", 210);
            DeliverResumeFragment deliverResume = new DeliverResumeFragment();
            tabTitles.add(delivery);
            tabPages.add(deliverResume);
            indexMap.put(210, Pair.create(delivery, deliverResume));

            MsgTopTitleBeen visitor = new MsgTopTitleBeen("看过我", 220);
            VisitorResumeFragment visitorResume = new VisitorResumeFragment();
            tabTitles.add(visitor);
            tabPages.add(visitorResume);
            indexMap.put(220, Pair.create(visitor, visitorResume));

            MsgTopTitleBeen download = new MsgTopTitleBeen("下载的简历", 250);
            DownloadResumeFragment downloadResume = new DownloadResumeFragment();
            tabTitles.add(download);
            tabPages.add(downloadResume);
            indexMap.put(250, Pair.create(download, downloadResume));

            MsgTopTitleBeen callPhone = new MsgTopTitleBeen("拨打电话", 240);
            // The call tab starts hidden until the server check reports canShow.
            callPhone.setVisibility(false);
            CallResumeFragment callResume = new CallResumeFragment();
            tabTitles.add(callPhone);
            tabPages.add(callResume);
            indexMap.put(240, Pair.create(callPhone, callResume));

            MsgTopTitleBeen recommend = new MsgTopTitleBeen(
                    GetRecommendHelper.sRecommendSwitch ? "人才推荐" : "优质人才",
                    230);
            IntentRecommendPageFragment recommendPage = new IntentRecommendPageFragment();
            tabTitles.add(recommend);
            tabPages.add(recommendPage);
            indexMap.put(230, Pair.create(recommend, recommendPage));
        }

        int size() {
            return tabTitles.size();
        }

        /**
         * 根据Code获取显示tabIndex
         */
        int getPageIndexByCode(int code) {
            try {
                Pair<MsgTopTitleBeen, Fragment> pair = indexMap.get(code);
                if (pair == null) {
                    return -1;
                }
                // Example: code 240 returns 3. A code missing from the map returns -1.
                return tabPages.indexOf(pair.second);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }

        /**
         * 根据 tabIndex 获取 Code
         */
        int getCodeByPageIndex(int index) {
            try {
                // An out-of-range index throws here and is caught, giving -1. Example: index 1
                // returns 220.
                Fragment fragment = tabPages.get(index);
                if (fragment == null) {
                    return -1;
                }
                for (Map.Entry<Integer, Pair<MsgTopTitleBeen, Fragment>> entry : indexMap.entrySet()) {
                    if (entry.getValue().second == fragment) {
                        return entry.getKey();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }

        Fragment getPageByIndex(int index) {
            if (index >= 0 && index < tabPages.size()) {
                return tabPages.get(index);
            }

            return null;
        }

        /**
         * 非空，越界时返回第一个Fragment
         */
        Fragment getPageByIndexNotNull(int index) {
            Fragment fragment = getPageByIndex(index);
            if (fragment == null) {
                // This throws if tabPages is empty, so initTabs must have run.
                fragment = tabPages.get(0);
            }
            return fragment;
        }

        MsgTopTitleBeen getMsgTopTitleIndexByCode(int code) {
            if (ArrayUtils.isEmpty(tabTitles)) {
                return null;
            }
            MsgTopTitleBeen defaultBeen = ArrayUtils.getItem(tabTitles, 0);
            for (MsgTopTitleBeen item : tabTitles) {
                if (item != null && item.getCode() == code) {
                    return item;
                }
            }
            // When no title has the given code, the first title is returned.
            return defaultBeen;
        }
    }

    @Override
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        if (null != mAdapter && null != mAdapter.getPages()) {
            // The current pager index is used directly as an index into the page list.
            Fragment item = mAdapter.getPages().get(mPageContainer.getCurrentItem());
            if (item instanceof BaseFragment && item != this) {
                return ((BaseFragment) item).getWhiteScreenMonitor();
            }
        }
        return null;
    }
}
