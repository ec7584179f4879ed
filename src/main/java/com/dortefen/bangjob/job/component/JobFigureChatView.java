/*
 * Shows a pager of talent cards for nearby "figure chat" job seekers, fetched through
 * JobTalentProxy with the device's coordinates. Construction inflates the layout, wires listeners
 * and sends the first request at once. The proxy posts its ProxyEntity to proxyCallbackHandler,
 * which hands it to onResponse. A success rebuilds the pager with one JobTanlentCadView per item,
 * while a failure or an empty list shows the no-data view. Pulling left, tapping the no-data view
 * and a card's onRefresh all resend the same request, and isRefresh tells closeLoad which refresh
 * animation to finish.
 */
package com.dortefen.bangjob.job.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMProgressBar;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.dialog.SimpleFloatingLayerDialog;
import com.dortefen.bangjob.job.fragment.JobTalentFragment;
import com.dortefen.bangjob.job.interfaces.OnViewListener;
import com.dortefen.bangjob.job.model.vo.JobTalentFigureChatVO;
import com.dortefen.bangjob.job.proxy.JobTalentProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements RefreshListener so that each card it builds can ask for the whole list to be reloaded
 * through onRefresh.
 */
public class JobFigureChatView extends IMRelativeLayout implements JobTanlentCadView.RefreshListener {
    public static final int TOTAL_COUNT = 2;

    private int totalnum = 0;
    private Context mContext;
    private JobMyViewPager viewPager;
    private IMProgressBar loadingView;
    private JobListNoDataView mNoDataLayout;
    private JobTanlentCadView currentCadView;
    /**
     * True for requests from construction or a left pull and false for a tap on the no-data view;
     * closeLoad uses it to choose between finishLeftRefresh and finishRightRefresh.
     */
    private boolean isRefresh = true;
    private boolean isRunning = false;
    private boolean isbacking = false;
    private float mdx;
    private int pagenum = 1;
    private int pagesize = 20;
    /**
     * Set once in initData and reused by every later request, so the location is not read again on
     * refresh.
     */
    private String latitude;
    private String longitude;

    private JobTalentProxy mTalentProxy;
    /**
     * Results from the proxy arrive here; messages whose obj is not a ProxyEntity are dropped, as
     * is everything when init got a null context.
     */
    private Handler proxyCallbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mContext == null) {
                return;
            }
            if (null == msg || null == msg.obj || !(msg.obj instanceof ProxyEntity)) {
                return;
            }
            ProxyEntity entity = (ProxyEntity) msg.obj;
            onResponse(entity);
        }
    };
    /**
     * The first load comes from initData rather than a left pull, so there is no left animation to
     * finish; closeLoad only clears this flag that first time.
     */
    private boolean isFirstRefresh = true;

    /**
     * Picks which empty-list tips and button resetNoDataView shows.
     */
    private boolean hasPlqData = true;

    private OnViewListener onViewListener;

    public JobFigureChatView(Context context) {
        super(context);
        init(context);
    }

    public JobFigureChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JobFigureChatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The order matters: initView finds the child views that initListener and the response path
     * use, and initData sends the request. With a null context nothing is set up.
     */
    private void init(Context context) {
        if (context != null) {
            mContext = context;
            this.initView();
            this.initListener();
            this.initData();
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.talent_fragment_figure_chat_view_layout, this);
        initViewPager();
    }

    private JobTalentFragment jobTalentFragment;
    private IMRelativeLayout job_figure_radar_device_view_layout;

    private void initListener() {
        mNoDataLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Marks this as a non-refresh load, so closeLoad finishes the right refresh. It
                // also shows the radar layer, which showWave hides again once the response
                // arrives.
                isRefresh = false;
                job_figure_radar_device_view_layout.setVisibility(VISIBLE);
                mTalentProxy.getNewFigureChatList(longitude, latitude);
            }
        });
    }

    private void initData() {
        mTalentProxy = new JobTalentProxy(proxyCallbackHandler, mContext);
        pagenum = 0;

        double longitude_tmp = IMLocaltionService.getInstance()
                .getmLongtitude();
        double latitude_tmp = IMLocaltionService.getInstance()
                .getmLatitude();
        // Double.MIN_VALUE is treated as "no location" and becomes 0.0, so the request is sent
        // with "0.0" for that coordinate.
        if (longitude_tmp == Double.MIN_VALUE) {
            longitude_tmp = 0.0;
        }
        if (latitude_tmp == Double.MIN_VALUE) {
            latitude_tmp = 0.0;
        }
        longitude = Double.toString(longitude_tmp);
        latitude = Double.toString(latitude_tmp);
        mTalentProxy.getNewFigureChatList(longitude, latitude);
        isRefresh = true;
    }

    public final void onResponse(ProxyEntity entity) {
        String action = entity.getAction();
        int code = entity.getErrorCode();
        // Only this action is handled. showWave runs on both success and failure, hiding the radar
        // layer 500 ms after the response.
        if (action.equals("action_get_new_figure_chat")) {
            showWave(500);
            if (code == 0) {
                // Expects data to be a map holding "figureList". A null list becomes empty, so
                // initPagerData shows the no-data view.
                HashMap<String, Object> result = (HashMap<String, Object>) entity.getData();
                ArrayList<JobTalentFigureChatVO> mFigureList = (ArrayList<JobTalentFigureChatVO>) result
                        .get("figureList");
                if (mFigureList == null) {
                    mFigureList = new ArrayList<>();
                }

                // The one-time guide layer is shown only when at least one item came back.
                if (mFigureList.size() > 0) {
                    showTalentsLayer();
                }
                this.initPagerData(mFigureList);
            } else {
                this.closeLoad();
                mNoDataLayout.setVisibility(VISIBLE);
                // On failure the tips are always the refresh variant with the button hidden,
                // whatever hasPlqData is.
                mNoDataLayout.setTips("暂无看图聊求职者，点击刷新试试~");
                mNoDataLayout.hideBtn();
                // The error text is data's toString. mContext must be an Activity, or this cast
                // throws ClassCastException.
                Crouton.makeText((Activity) mContext, entity.getData().toString(), Style.ALERT).show();
            }
        }
    }

    public void setOnViewListener(OnViewListener listener) {
        onViewListener = listener;
    }

    private void setOnBusy(boolean onbusy) {
        if (onViewListener != null) {
            onViewListener.showLoading(onbusy);
        }
    }

    /**
     * Both branches clear the pager and toggle the no-data view the same way. Each item then
     * becomes one card in list order: three items give three pages, added in one addPages call.
     */
    private void initPagerData(ArrayList<JobTalentFigureChatVO> mFigureList) {
        if (isRefresh) {
            viewPager.clear();

            if (mFigureList != null && mFigureList.size() > 0) {
                hideNodataView();
            } else {
                showNoDataView();
            }
        } else {
            viewPager.clear();

            if (mFigureList != null && mFigureList.size() > 0) {
                hideNodataView();
            } else {
                showNoDataView();
            }
        }
        if (mFigureList != null && mFigureList.size() > 0) {
            List<View> cadViews = new ArrayList<View>();
            for (int i = 0; i < mFigureList.size(); i++) {
                // The listener is created before its card, so its back-reference is filled in
                // right after. The card receives whatever currentCadView holds at this moment,
                // which may be null.
                CadViewListener cadViewListener = new CadViewListener();
                JobTanlentCadView cadView = new JobTanlentCadView(mContext, currentCadView, cadViewListener);
                cadViewListener.cadView = cadView;
                JobTalentFigureChatVO figureChatVO = mFigureList.get(i);
                cadView.setData(figureChatVO);
                cadViews.add(cadView);
                cadView.setRefreshListener(this);
            }
            viewPager.addPages(cadViews);
        }
        this.closeLoad();
    }

    /**
     * Forwards to the card that CadViewListener last marked when it opened the purchase page. Does
     * nothing if no card has been marked.
     */
    public void catpayClickCallBack() {
        if (currentCadView != null) {
            currentCadView.catpayClickCallBack();
        }
    }

    /**
     * Passes a card's requests on to onViewListener and marks the card that opens the purchase
     * page as currentCadView, so catpayClickCallBack resends that card's invite.
     */
    private class CadViewListener implements OnViewListener {
        private JobTanlentCadView cadView;

        @Override
        public void showLoading(boolean b) {
            if (onViewListener != null) {
                onViewListener.showLoading(b);
            }
        }

        @Override
        public void viewStartActivityForResult(Intent intent, String action) {
            if (JobTanlentCadView.ACTION_CATPAY.equals(action)) {
                currentCadView = cadView;
            }
            if (onViewListener != null) {
                onViewListener.viewStartActivityForResult(intent, action);
            }
        }
    }

    /**
     * Trace: the first load has isRefresh and isFirstRefresh both true, so it only clears the
     * flag. A later left pull calls finishLeftRefresh. A tap on the no-data view calls
     * finishRightRefresh.
     */
    private void closeLoad() {
        if (isRefresh) {
            if (!isFirstRefresh) {
                viewPager.finishLeftRefresh();
            } else {
                isFirstRefresh = false;
            }
        } else {
            viewPager.finishRightRefresh();
        }
    }

    /**
     * Updates the tips and button at once, even while the no-data view is hidden.
     */
    public void setHasPlqData(boolean hasPlqData) {
        this.hasPlqData = hasPlqData;
        resetNoDataView();
    }

    private void showNoDataView() {
        // Resets the view before showing it, so its tips always match the current hasPlqData.
        resetNoDataView();
        mNoDataLayout.setVisibility(VISIBLE);
    }

    private void hideNodataView() {
        mNoDataLayout.setVisibility(GONE);
    }

    private void resetNoDataView() {
        if (hasPlqData) {
            mNoDataLayout.setTips("暂无看图聊求职者，去看看“批量抢”吧~");
            mNoDataLayout.showBtn();
            // The button switches the fragment through performTalentClick when one is set, and
            // logs the trace event either way.
            mNoDataLayout.setBtnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != jobTalentFragment) {
                        jobTalentFragment.performTalentClick();
                    }
                    Logger.trace("bjob_fjqzz_ktl_nullqkk");
                }
            });
        } else {
            mNoDataLayout.setTips("暂无看图聊求职者，点击刷新试试~");
            mNoDataLayout.hideBtn();
        }
    }

    /**
     * Runs from initView after inflate, because every findViewById here needs the inflated layout.
     * The progress bar becomes the pager's left-pull animation.
     */
    protected void initViewPager() {
        viewPager = (JobMyViewPager) this
                .findViewById(R.id.figure_chat_view_layout_pager);
        loadingView = (IMProgressBar) this
                .findViewById(R.id.figure_chat_view_layout_loading);
        mNoDataLayout = (JobListNoDataView) this
                .findViewById(R.id.list_nodata_view);
        job_figure_radar_device_view_layout = (IMRelativeLayout) this
                .findViewById(R.id.job_figure_radar_device_view_layout);
        viewPager.setLeftAnimationView(loadingView);

        viewPager.setOnPullListener(new JobMyViewPager.OnPullListener() {

            @Override
            public void onStartLeftLoading() {
                Logger.d("JobFigureChatView", "[onStartLeftLoading]");
                Logger.trace("bjob_fjqzz_ktl_sx_click");
                // Starts a full reload and marks it as a refresh, so closeLoad ends the left
                // animation when the response arrives.
                pagenum = 0;
                mTalentProxy.getNewFigureChatList(longitude, latitude);
                isRefresh = true;
            }

            @Override
            public void onStartRightLoading() {
                Logger.d("JobFigureChatView", "[onStartRightLoading]");
            }
        });
        viewPager.setOnDataChangeListener(new JobMyViewPager.OnDataChangeListener() {

            @Override
            public void onChange(int childCount, List<View> views) {
                // Keeps the no-data view in step with the pager as pages are added or removed, not
                // only after a fetch.
                if (childCount == 0) {
                    showNoDataView();
                } else {
                    hideNodataView();
                }
            }
        });
    }

    /**
     * Resends the request with the stored coordinates without touching isRefresh, so closeLoad
     * follows the mode the previous request left behind.
     */
    @Override
    public void onRefresh() {
        mTalentProxy.getNewFigureChatList(longitude, latitude);
    }

    /**
     * Shows the guide dialog once per user. The key is the prefix plus the uid. The first time,
     * the value is empty, so "1" is stored and the dialog opens; later calls find "1" and skip it.
     * Tapping the layout dismisses the dialog.
     */
    private void showTalentsLayer() {
        SharedPreferencesUtil spUtil = SharedPreferencesUtil
                .getInstance(mContext);
        String value = spUtil.getString(
                "figure_chat_view_layer_layer" + User.getInstance().getUid());

        if (StringUtils.isNullOrEmpty(value)) {
            spUtil.setString(
                    "figure_chat_view_layer_layer" + User.getInstance().getUid(),
                    "1");
            final SimpleFloatingLayerDialog dialog = new SimpleFloatingLayerDialog(
                    mContext, R.layout.figure_chat_view_review);
            dialog.show();
            View layoutView = dialog
                    .findViewById(R.id.job_figure_chat_review_layout);
            layoutView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    public void setJobTalentFragment(JobTalentFragment jobTalentFragment) {
        this.jobTalentFragment = jobTalentFragment;
    }

    private Handler mWaveHandler;

    /**
     * Creates a fresh Handler on each call and hides the radar layer after duration milliseconds;
     * 500 hides it half a second after the response.
     */
    private void showWave(int duration) {
        mWaveHandler = new Handler();
        mWaveHandler.postDelayed(new Runnable() {
            public void run() {
                job_figure_radar_device_view_layout.setVisibility(INVISIBLE);
            }
        }, duration);
    }

}
