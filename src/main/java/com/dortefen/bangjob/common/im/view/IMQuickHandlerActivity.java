/*
 * Runs a swipeable quick-handle screen: interview video pages come first, then one chat page per
 * conversation token, with a shared reply bar at the bottom. A view model feeds the pages through
 * LiveData, and MyAdapter keeps them in mPagerBeans. Video pages are prepended and message pages
 * appended, and the page count of the video list marks where one kind ends and the other begins. A
 * bus event for a sent message removes the current page, or finishes the screen on the last one.
 * The left/right arrows are shown and hidden through delayed Handler messages. Connectivity
 * changes are passed on to the current video page.
 */
package com.dortefen.bangjob.common.im.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.OnChatPageEvent;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.msg.suitable.SuitableGen;
import com.dortefen.bangjob.common.im.msg.superJobInvite.SuperJobInviteViewGen;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoBean;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoPool;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.common.im.vo.IMQuickHandleVideoList;
import com.dortefen.bangjob.common.view.ZCMViewPager;
import com.dortefen.bangjob.job.activity.JobChatResumeVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.base.ViewModelHelper;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.PermissionsManager;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.video.utils.NetWorkStatusReceiver;
import com.dortefen.hrg.minicard.XMINICard;
import com.dortefen.hrg.minicard.render.IMINICardRenderEngine;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@Deprecated
public class IMQuickHandlerActivity extends RxActivity implements ChatPage, IMHeadBar.IOnBackClickListener {

    /**
     * These two values serve both as viewType and as PagerBean.type, and getItem uses the type to
     * choose the fragment class.
     */
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_MSG = 1;
    //当前页面的类型
    private int viewType = TYPE_VIDEO;

    private IMHeadBar mHeadBar;
    private ZCMViewPager mViewPager;
    private IndicatorBtn mIndicatorBtns;
    private InputOptBarQuickHandler mInputOptBar;
    private LinearLayout mBottomLayout, mShadow;

    /**
     * Only stored here, for pages to read and change through isVideoSilence and setVideoSilence.
     */
    private boolean isVideoSilence = false;

    /**
     * Rebuilt from scratch on every chat bean emission; getFriendInfo reads it for the refer value
     * and for the name and icon fallback.
     */
    private Map<IMUserToken, IMChatBean> mBeanMap = new HashMap<>();
    /**
     * Set in onPageSelected; the title, the arrows, page removal and getFriendInfo all read it as
     * the selected position.
     */
    private int curPage = 0;
    //埋点展现的数量
    private int traceCount = 0;
    //埋点当前页面
    private int traceIndex = -1;

    /**
     * Stays null until the video LiveData emits a non-null list; getQuickHandleVideoNum derives
     * the video page count from it.
     */
    private IMQuickHandleVideoList aiVideoListResultVo = null;

    //视频模块展开标志位
    private boolean isVideoExpand = false;
    /**
     * Static, so the traffic toast appears at most once while the process lives, even across new
     * instances of this screen.
     */
    private static boolean hasNetTipShowed = false;

    private NetWorkStatusReceiver netWorkStatusReceiver;
    /**
     * Created lazily by getMINICardRenderEngine and released in onDestroy.
     */
    private IMINICardRenderEngine engine;

    /**
     * Registered with the permission from PermissionsManager.getSignaturePermission(), so only
     * broadcasts whose sender holds it arrive; onDestroy unregisters it.
     */
    private void initReceiver() {
        netWorkStatusReceiver = new NetWorkStatusReceiver((networkAvailable, networkType) -> {
            // getCurrentFragment is null until setPrimaryItem has run, and instanceof is false for
            // null, so nothing is forwarded before a page is primary.
            QuickFragment item = mAdapter.getCurrentFragment();
            if (item instanceof IMQuickHandlerVideoContentFragment) {
                ((IMQuickHandlerVideoContentFragment) item).dealNetWorkStateAlert(networkAvailable, networkType);
            }
        });

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStatusReceiver, intentFilter, PermissionsManager.getSignaturePermission(), null);
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, IMQuickHandlerActivity.class));
    }

    public static void start(Activity context, boolean showVideoFragment) {
        Intent intent = new Intent(context, IMQuickHandlerActivity.class);
        intent.putExtra("isShowVideoFragment", showVideoFragment);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_quick_handler);

        mHeadBar = findViewById(R.id.quick_headbar);
        mHeadBar.setOnBackClickListener(this);
        mHeadBar.setTitleClickListener(titleClickListener);
        mViewPager = findViewById(R.id.quick_vp);
        mIndicatorBtns = new IndicatorBtn(findViewById(R.id.quick_left_btn), findViewById(R.id.quick_right_btn));
        mBottomLayout = findViewById(R.id.im_bottom_layout);
        mShadow = findViewById(R.id.quick_shadow);

        // The pager must come first because the receiver callback and the LiveData observers in
        // initData use mAdapter, and the view model must exist before initData.
        initViewPager();
        initReceiver();

        quickHandlerViewModel = ViewModelHelper.getVM(this, QuickHandlerViewModel.class);
        initData();

        setBottomToDefaultView();

        // 发送消息后 移除当前消息
        initSendMsgRxEvent();
        ZCMTrace.trace(pageInfo(), "fasthandle_page_create");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The engine is non-null only if some page asked for it.
        if (null != engine) {
            engine.release();
        }

        // The main-list refresh event is posted only when video pages were loaded in this session.
        if (getQuickHandleVideoNum() > 0) {
            //更新主消息列表中，该会话的红点状态
            SimpleEvent event = new SimpleEvent<String>("main_msg_uid_update_events", null);
            RxBus.getInstance().postEvent(event);
        }

        unregisterReceiver(netWorkStatusReceiver);
    }

    /**
     * Reset to 0 after a double tap, so a third quick tap starts a new pair instead of firing
     * again.
     */
    private long lastClickTime = 0;
    View.OnClickListener titleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            long nowTime = System.currentTimeMillis();
            // 双击标题回到顶部
            if (nowTime - lastClickTime < 200L) {
                lastClickTime = 0;
                mDefWebScheduler.goTop();
            } else {
                lastClickTime = nowTime;
            }
        }
    };

    /**
     * Sends goTop to every registered scheduler.
     */
    private WebScheduler mDefWebScheduler = new WebScheduler() {
        @Override
        public void goTop() {
            for (WebScheduler item : mWebSchedulers) {
                item.goTop();
            }
        }
    };

    private Set<WebScheduler> mWebSchedulers = new HashSet<>();

    interface WebScheduler {
        void goTop();
    }

    /**
     * Removing first means an equal scheduler already in the set is replaced by this instance,
     * because HashSet.add keeps the old element when an equal one is present.
     */
    public void registerWebScheduler(WebScheduler scheduler) {
        mWebSchedulers.remove(scheduler);
        mWebSchedulers.add(scheduler);
    }

    public void unRegisterWebScheduler(WebScheduler scheduler) {
        mWebSchedulers.remove(scheduler);
    }

    private MyAdapter mAdapter;

    private QuickHandlerViewModel quickHandlerViewModel;

    /**
     * The chat observer appends message pages to the adapter rather than replacing them, while
     * mBeanMap and traceCount are reset on each list.
     */
    public void initData() {
        quickHandlerViewModel.getChatBeanLiveData().observe(this, chatBeans -> {
            traceCount = chatBeans.size();
            mBeanMap.clear();
            List<IMUserToken> newTokens = new ArrayList<>();
            for (IMChatBean bean : chatBeans) {
                mBeanMap.put(bean.getToken(), bean);
                newTokens.add(bean.getToken());
            }
            mAdapter.addTokens(newTokens);
            mAdapter.notifyDataSetChanged();
            setHeadBarTitle();
        });
        // Without user info, or when registering again, only chat data is loaded; otherwise the
        // videos load first and chat loading starts inside the video observer, so message pages
        // follow the videos.
        if (JobUserInfo.getInstance() == null || JobUserInfo.getInstance().isRegistAgain()) {
            quickHandlerViewModel.loadQuickData();
        } else {
            quickHandlerViewModel.getVideoListLiveData().observe(this, listResultVo -> {
                if (listResultVo != null) {
                    aiVideoListResultVo = listResultVo;
                    // addVideos inserts at index 0 and does not notify by itself, so the notify
                    // call here is needed.
                    mAdapter.addVideos(aiVideoListResultVo);
                    mAdapter.notifyDataSetChanged();
                }
                setHeadBarTitle();
                // Runs on every video emission, including a null one, so chat data still loads
                // when there are no videos.
                quickHandlerViewModel.loadQuickData();
            });
            quickHandlerViewModel.loadVideos();
        }
    }

    private void initViewPager() {
        mAdapter = new MyAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: with 2 videos, position 1 is a video page and position 2 is the first
                // message page; with no videos, every page is a message page.
                curPage = position;
                int quickHandleVideoNum = getQuickHandleVideoNum();
                if (quickHandleVideoNum > 0 && curPage < quickHandleVideoNum) {
                    viewType = TYPE_VIDEO;
                } else {
                    viewType = TYPE_MSG;
                }
                setHeadBarTitle();
                if (viewType == TYPE_MSG) {
                    // viewType is TYPE_MSG here, so the position is at or past the video count and
                    // getIMToken returns the conversation token.
                    IMChatMgr.INSTANCE.clearUnreadIdent(mAdapter.getIMToken(position));
                    if (mInputOptBar != null) {
                        mInputOptBar.hideSoftKeyboard();
                    }
                    //  埋点
                    if (position > traceIndex) {
                        traceIndex = position;
                        quickHandlerViewModel.reportDataInfo(mAdapter.getIMToken(position), pageInfo());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The arrows come back only once the pager is idle and the video is not expanded;
                // dragging or settling hides them.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (!isVideoExpand) mIndicatorBtns.setVisibility(true);
                } else {
                    mIndicatorBtns.setVisibility(false);
                }
            }
        });
    }

    /**
     * Returns 0 when the list or its interview list is absent.
     */
    public int getQuickHandleVideoNum() {
        return aiVideoListResultVo != null && aiVideoListResultVo.getInterviewList() != null ? aiVideoListResultVo.getInterviewList().size() : 0;
    }

    /**
     * Example: curPage 2 with 5 pages gives the suffix "(3/5)"; with no pages, only the base title
     * is shown.
     */
    public void setHeadBarTitle() {
        String title;
        if (0 >= mAdapter.getCount()) {
            title = "快速处理";
        } else {
            final Locale local = Locale.getDefault();
            title = String.format(local, "快速处理(%d/%d)", curPage + 1, mAdapter.getCount());
        }
        mHeadBar.setTitle(title);
    }

    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden and progress traced after super.onBackPressed, so both still run
        // while the activity finishes.
        super.onBackPressed();
        if (mInputOptBar != null) {
            mInputOptBar.hideSoftKeyboard();
        }

        traceProgress();
    }

    /**
     * Turns the highest reported 0-based index into a count. Example: traceIndex 2 with traceCount
     * 5 reports "3" and "5". If nothing was reported, -1 becomes 0 and is clamped to 1.
     */
    private void traceProgress() {
        if (traceCount <= 0) return;
        //  埋点
        ++traceIndex;
        if (traceIndex <= 0) {
            traceIndex = 1;
        }
        ZCMTrace.trace(pageInfo(), "zcm_im_fasthandle_progress",
                String.valueOf(traceIndex), String.valueOf(traceCount));
    }

    /**
     * True when the current page is the only one left, so sending from it handles the last
     * message.
     */
    public boolean isShowAllMsgTip() {
        return mAdapter.getCount() <= 1;
    }

    /**
     * After mAdapter.remove(curPage), the same index holds the page that followed, so the pager
     * moves on to the next item without changing curPage.
     */
    public void removeCurPage() {
        boolean needFinish = mAdapter.getCount() <= 1;
        if (needFinish) {
            ZCMTrace.trace(pageInfo(), "zcm_quick_all_msg_reply_toast_show");
            traceProgress();
            finish();
        } else {
            mAdapter.remove(curPage);
            setHeadBarTitle();
            mIndicatorBtns.quickSetBtn();
        }
    }

    public void setScanScroll(boolean scanScroll) {
        mViewPager.setScrollable(scanScroll);
    }

    public void setCurrentItem(final int item, final boolean smoothScroll) {
        // The 1000 ms delay lets pending page changes settle before the jump.
        mViewPager.postDelayed(() -> mViewPager.setCurrentItem(item, smoothScroll), 1000L);
    }

    public void moveToNextPagerItem(final boolean smoothScroll) {
        // The lambda reads curPage when it runs, not when it is posted, so a page change within
        // the 500 ms shifts the target.
        mViewPager.postDelayed(() -> mViewPager.setCurrentItem(curPage + 1, smoothScroll), 500L);
    }

    public void showNetTipIfNeed() {
        if (hasNetTipShowed)
            return;
        int state = NetworkDetection.getNetworkState(App.getApp());
        // The toast appears only when the detected state equals 4, and the static flag is set only
        // in that case.
        if (4 == state) {
            hasNetTipShowed = true;
            IMCustomToast.makeText(App.getApp(), "当前为非wifi环境，注意消耗流量", 3).show();
        }
    }

    @Override
    public void retractInputOptBar() {
        if (mInputOptBar != null) {
            mInputOptBar.retractInputOptBar();
        }
    }

    /**
     * Uses the token of the selected page. Name and icon come from the user info pool first and
     * the chat bean second, and refer comes only from a non-empty last message. Video pages have a
     * null token and get an empty FriendInfo.
     */
    @Override
    public FriendInfo getFriendInfo() {
        if (null != mAdapter) {
            IMUserToken token = mAdapter.getIMToken(curPage);
            if (null != token) {
                IMUserInfoBean userInfoBean = IMUserInfoPool.INSTANCE.getUserInfo(token);
                FriendInfo friendInfo = new FriendInfo();

                friendInfo.setFriendMB(token.getMb());
                friendInfo.setSource(token.getSource());
                IMChatBean bean = mBeanMap.get(token);
                if (null != bean && null != bean.getLastMsg() && !TextUtils.isEmpty(bean.getLastMsg().getRefer())) {
                    friendInfo.setRefer(bean.getLastMsg().getRefer());
                }
                if (null != userInfoBean) {
                    friendInfo.setFriendName(userInfoBean.getName());
                    friendInfo.setFriendIcon(userInfoBean.getIcon());
                } else {
                    if (null != bean) {
                        friendInfo.setFriendName(bean.getName());
                        friendInfo.setFriendIcon(bean.getImAvatar());
                    }
                }

                return friendInfo;
            }
        }

        return new FriendInfo();
    }

    @Override
    public void setBottomToDefaultView() {

        // The reply bar is still a child of mBottomLayout from an earlier call, and a view can
        // have only one parent, so the layout is emptied before the bar is added again.
        mBottomLayout.removeAllViewsInLayout();

        // The bar is built once: the quick-reply strip is inflated into its float container, its
        // close button hides the keyboard, and the bar starts out GONE.
        if (null == mInputOptBar) {
            mInputOptBar = new InputOptBarQuickHandler(IMQuickHandlerActivity.this);
            ViewGroup container = mInputOptBar.findViewById(R.id.common_chat_input_top_float);
            View at = LayoutInflater.from(IMQuickHandlerActivity.this)
                    .inflate(R.layout.im_input_opt_quick_handler_bar, container, false);
            container.addView(at);
            at.findViewById(R.id.im_input_pot_quick_handler_bar_btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (mInputOptBar != null) {
                        mInputOptBar.hideSoftKeyboard();
                    }

                    ZCMTrace.trace(pageInfo(), "zcm_im_fastHandle_cancel_quick_reply_click");
                }
            });

            mInputOptBar.showQuickReplyLayout(true);
            mInputOptBar.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mBottomLayout.addView(mInputOptBar, params);
    }

    @Override
    public void showMsg(String userName, int msgCount) {

    }

    @Override
    public void exchangeWX() {

    }

    @Override
    public ChatViewModel getCurrentViewModel() {
        return null;
    }

    @Override
    public void sendResumeInfo(JobChatResumeVo resumeInfo) {

    }

    @Override
    public void setUnfit(boolean isSend) {

    }

    @Override
    public void showErrormsg() {

    }

    @Override
    public void showMoreLayout() {

    }

    @Override
    public void setHeadPortraitJobResumeListener() {

    }

    @Override
    public void setTopPromptView(int visible) {

    }

    @Override
    public void hideSendMessage() {

    }

    @Override
    public void requestDynamicSuitAction(String mb, SuitableGen.DisAgreeCallBack disAgreeCallBack) {

    }

    @Override
    public PageInfo getPageInfo() {
        return pageInfo();
    }

    @Override
    public void reEditMsg(String originPhoneNum) {
    }

    @Override
    public void registerOnChatPageEvent(OnChatPageEvent onChatPageEvent) {
    }

    @Override
    public void requestActionParam(String mb, SuperJobInviteViewGen.NoNeedOrInterestCB callBack) {

    }

    @Override
    public List<UIMessage> getMessageList() {
        return null;
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void moveToLastItem() {

    }

    @Override
    public void add(UIMessage message) {
    }

    @Override
    public void add(List<? extends UIMessage> messages) {

    }

    @Override
    public void reDrawPage() {
    }

    /**
     * Pages come from mPagerBeans in order, videos first; fragments are created on demand by type.
     */
    private class MyAdapter extends FragmentStatePagerAdapter {

        private QuickFragment mCurrentFragment;

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            PagerBean bean = mPagerBeans.get(position);
            if (bean.type == TYPE_VIDEO) {
                return IMQuickHandlerVideoContentFragment.newInstance(bean.bean);
            } else {
                return IMQuickHandlerContentFragment.createInstance(bean.token);
            }
        }

        @Override
        public int getCount() {
            return mPagerBeans.size();
        }

        private List<PagerBean> mPagerBeans = new ArrayList<>();

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Each object it receives is cast to QuickFragment, so every page fragment must extend
            // that class.
            mCurrentFragment = (QuickFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base class detaches the fragment, onDestroy is also called on it directly.
            super.destroyItem(container, position, object);
            ((Fragment) object).onDestroy();
        }

        QuickFragment getCurrentFragment() {
            return mCurrentFragment;
        }

        /**
         * Adds one message page per token at the end and calls notifyDataSetChanged even when the
         * list is null or empty.
         */
        void addTokens(List<IMUserToken> tokens) {
            if (null != tokens && !tokens.isEmpty()) {
                List<PagerBean> temp = new ArrayList<>();
                for (IMUserToken token : tokens) {
                    mPagerBeans.add(new PagerBean(token, TYPE_MSG));
                }
                mPagerBeans.addAll(temp);
            }

            notifyDataSetChanged();
        }

        /**
         * Keeps the server order of the videos and puts them all before any message pages already
         * present.
         */
        void addVideos(IMQuickHandleVideoList aiVideoListResultVo) {
            if (aiVideoListResultVo == null || aiVideoListResultVo.getInterviewList() == null || aiVideoListResultVo.getInterviewList().isEmpty()) {
                return;
            }
            List<PagerBean> videoBean = new ArrayList<>();
            for (IMQuickHandleVideoList.InterviewListBean bean : aiVideoListResultVo.getInterviewList()) {
                videoBean.add(new PagerBean(bean, TYPE_VIDEO));
            }
            mPagerBeans.addAll(0, videoBean);
        }

        /**
         * For a message position the stored bean is null, so this returns null there as well.
         */
        IMQuickHandleVideoList.InterviewListBean getVideo(int position) {
            if ((getQuickHandleVideoNum() > 0) && (position < getCount()))
                return mPagerBeans.get(position).bean;
            return null;
        }

        /**
         * Example: with 2 videos and 5 pages, positions 0, 1 and 5 give null and positions 2 to 4
         * give tokens.
         */
        IMUserToken getIMToken(int position) {
            if ((position < getQuickHandleVideoNum()) || (position >= getCount()))
                return null;
            return mPagerBeans.get(position).token;
        }

        /**
         * Re-selecting curPage without animation shows the page that now sits at the removed
         * index.
         */
        void remove(int position) {
            mPagerBeans.remove(position);
            removeFragment();
            mViewPager.setCurrentItem(curPage, false);
        }

        /**
         * Number of upcoming getItemPosition calls that will answer POSITION_NONE, so the pager
         * rebuilds those pages.
         */
        private int mChildCount = 0;

        /**
         * Every message content fragment is dropped from the fragment manager and video fragments
         * are kept. Then every page is marked for rebuild and the pager is notified. Exceptions
         * from either step are printed and the method goes on.
         */
        public void removeFragment(){
            try {
                if (mViewPager.getAdapter() != null) {
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    final List<Fragment> fragmentList = fm.getFragments();

                    if (null != fragmentList && fragmentList.size() > 0) {
                        for (int i = 0; i < fragmentList.size(); i++) {
                            Fragment fragment = fragmentList.get(i);
                            // 只移除消息内容页
                            if (fragment instanceof IMQuickHandlerContentFragment){
                                ft.remove(fragment);
                            }
                        }
                    }
                    ft.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mChildCount = getCount();
            try {
                super.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Example: after a removal that leaves 3 pages, the next three calls return
            // POSITION_NONE and later calls fall back to the base class, which answers
            // POSITION_UNCHANGED.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }

    /**
     * The adapter casts every page to this type, so new page fragments must extend it.
     */
    public static abstract class QuickFragment extends RxFragment {
        public abstract void onSelected(int position);
    }

    /**
     * Only one of token and bean is set, depending on the constructor; type says which one.
     */
    private class PagerBean {
        public PagerBean(IMUserToken token, int type) {
            this.token = token;
            this.type = type;
        }

        public PagerBean(IMQuickHandleVideoList.InterviewListBean bean, int type) {
            this.bean = bean;
            this.type = type;
        }

        IMUserToken token;
        IMQuickHandleVideoList.InterviewListBean bean;
        int type = TYPE_VIDEO; //0: 视频邀约；1：快速处理
    }

    private class IndicatorBtn implements View.OnClickListener {
        /**
         * Message codes for the handler below: show the arrows, hide them, or re-check after a
         * hide.
         */
        private static final int CODE_CHECK = 0x120;
        private static final int CODE_SHOW = 0x110;
        private static final int CODE_HIDE = 0x250;

        View mLeft;
        View mRight;

        private final Handler mH;

        public IndicatorBtn(View left, View right) {
            mLeft = left;
            mRight = right;
            mLeft.setOnClickListener(this);
            mRight.setOnClickListener(this);
            mLeft.setVisibility(View.INVISIBLE);
            mRight.setVisibility(View.INVISIBLE);
            // The no-argument Handler binds to the looper of the creating thread, which is the
            // main thread since this is built in onCreate.
            mH = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case CODE_SHOW:
                            quickSetBtn();
                            break;
                        // After hiding both arrows, a re-show check is queued 400 ms later unless
                        // the video is expanded. Example: a hide request at 0 ms hides at 100 ms,
                        // checks at 500 ms and shows at 600 ms, unless another hide request
                        // cancels the check.
                        case CODE_HIDE:
                            mLeft.setVisibility(View.INVISIBLE);
                            mRight.setVisibility(View.INVISIBLE);
                            if (!isVideoExpand && !IndicatorBtn.this.mH.hasMessages(CODE_CHECK)) {
                                IndicatorBtn.this.mH.sendEmptyMessageDelayed(CODE_CHECK, 400);
                            }
                            break;
                        case CODE_CHECK:
                            setVisibility(true);
                            break;
                    }
                }
            };
        }

        /**
         * Each request cancels pending messages of the opposite kind and posts its own 100 ms
         * message only if none is waiting, so repeated calls within that window merge into one.
         */
        void setVisibility(boolean show) {
            if (show) {
                if (mH.hasMessages(CODE_HIDE)) {
                    mH.removeMessages(CODE_HIDE);
                }
                if (mH.hasMessages(CODE_CHECK)) {
                    mH.removeMessages(CODE_CHECK);
                }
                if (!mH.hasMessages(CODE_SHOW)) {
                    mH.sendEmptyMessageDelayed(CODE_SHOW, 100);
                }
            } else {
                if (mH.hasMessages(CODE_SHOW)) {
                    mH.removeMessages(CODE_SHOW);
                }
                if (mH.hasMessages(CODE_CHECK)) {
                    mH.removeMessages(CODE_CHECK);
                }
                if (!mH.hasMessages(CODE_HIDE)) {
                    mH.sendEmptyMessageDelayed(CODE_HIDE, 100);
                }
            }
        }

        boolean isShowLeft() {
            return curPage > 0;
        }

        boolean isShowRight() {
            return curPage + 1 < mAdapter.getCount();
        }

        /**
         * Only makes arrows visible and never hides them; hiding happens through CODE_HIDE.
         * Example: curPage 0 of 3 pages shows only the right arrow.
         */
        void quickSetBtn() {
            if (isShowLeft()) {
                mLeft.setVisibility(View.VISIBLE);
            }
            if (isShowRight()) {
                mRight.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            switch (v.getId()) {
                case R.id.quick_left_btn: {
                    ZCMTrace.trace(pageInfo(), "fasthandle_page_left_btn_clk");
                    mViewPager.setCurrentItem(curPage - 1, true);
                    break;
                }
                case R.id.quick_right_btn: {
                    ZCMTrace.trace(pageInfo(), "fasthandle_page_right_btn_clk");
                    mViewPager.setCurrentItem(curPage + 1, true);
                    break;
                }
            }
        }
    }

    public void callIndicatorBtnVisibility(boolean show) {
        mIndicatorBtns.setVisibility(show);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result reaches the reply bar only when the bar exists.
        if (mInputOptBar == null || !mInputOptBar.onActivityResult(IMQuickHandlerActivity.this, requestCode, resultCode, data))
            ;
    }

    public InputOptBarQuickHandler getInputOptBar() {
        return mInputOptBar;
    }

    public LinearLayout getShadow() {
        return mShadow;
    }

    //发送消息完成后，移除当前会话
    private void initSendMsgRxEvent() {
        // Delivered on the main thread and held through addSubscription. isShowAllMsgTip is
        // checked before removeCurPage because removal changes the page count, and on the last
        // page removeCurPage finishes the screen.
        addSubscription(RxBus.getInstance().toObservableOnMain("im_send_message")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        ZCMTrace.trace(pageInfo(), "zcm_quick_reply_success_toast_show");
                        if (isShowAllMsgTip()) {
                            IMCustomToast.showSuccess(App.getApp(), "所有消息已处理完毕～");
                        } else {
                            IMCustomToast.makeText(IMQuickHandlerActivity.this, "回复成功,可在消息列表继续沟通，自动滑动至下一封简历", Toast.LENGTH_LONG).show();
                        }
                        removeCurPage();
                        if (mInputOptBar != null) {
                            mInputOptBar.hideSoftKeyboard();
                        }
                    }
                }));
    }

    /**
     * While expanded, the header is hidden and the arrows stay hidden, because isVideoExpand also
     * blocks the re-show on idle and the CODE_HIDE re-check.
     */
    public void expandVideoContent(boolean isShow) {
        isVideoExpand = isShow;
        mHeadBar.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mIndicatorBtns.setVisibility(!isShow);
    }

    public boolean isVideoSilence() {
        return isVideoSilence;
    }

    public void setVideoSilence(boolean videoSilence) {
        isVideoSilence = videoSilence;
    }

    @Override
    public IMINICardRenderEngine getMINICardRenderEngine() {
        // Created on first request with the "scene_job_im" scene, then reused until onDestroy
        // releases it.
        if (null == engine) {
            engine = XMINICard.createMINICardRenderEngine("scene_job_im");
        }

        return engine;
    }
}
