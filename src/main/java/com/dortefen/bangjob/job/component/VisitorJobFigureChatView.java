/*
 * A guest-mode view that pages through figure-chat job seeker cards under a login prompt strip.
 * The constructors call init, which inflates the layout, wires the close button and asks
 * VisitorProxy for page 1 of 20 items at the coordinates held in TalentTabFragment's static
 * fields. Replies come back through FigureChatHandler into handleResponse, which passes the list
 * to appendData to rebuild the pager and switch the no-data view. finishRefresh then closes the
 * pager's pull-to-refresh or load-more state, choosing by firstPage and firstLoad. The first
 * non-empty reply for each user id also broadcasts "show_layer" once.
 */
package com.dortefen.bangjob.job.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMProgressBar;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.job.model.vo.JobTalentFigureChatVO;
import com.dortefen.bangjob.proguard.CommonDialog;
import com.dortefen.bangjob.proguard.AlertDialogBuilder;
import com.dortefen.bangjob.proguard.TipToast;
import com.dortefen.bangjob.proguard.TipType;
import com.dortefen.bangjob.proguard.TalentTabFragment;
import com.dortefen.bangjob.proguard.UserManager;
import com.dortefen.bangjob.proguard.ErrorMessages;
import com.dortefen.bangjob.proguard.VisitorProxy;
import com.dortefen.bangjob.proguard.ClickReporter;
import com.dortefen.bangjob.proguard.StringUtil;
import com.dortefen.bangjob.proguard.Logger;
import com.dortefen.bangjob.proguard.LoginCloseClickListener;
import com.dortefen.bangjob.proguard.LoginLinkSpan;
import com.dortefen.bangjob.proguard.FigureChatHandler;
import com.dortefen.bangjob.proguard.NoDataButtonClickListener;
import com.dortefen.bangjob.proguard.FigureChatPullListener;
import com.dortefen.bangjob.proguard.FigureChatDataChangeListener;
import com.dortefen.bangjob.proguard.LoginConfirmListener;
import com.dortefen.bangjob.proguard.LoginCancelListener;
import com.dortefen.bangjob.proguard.LoginDialogKeyListener;
import com.dortefen.bangjob.proguard.JobTalentFigureChatView;
import com.dortefen.bangjob.proguard.FigureChatViewListener;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.List;

public class VisitorJobFigureChatView extends IMRelativeLayout {

    private JobListNoDataView noDataView;

    private Context context;
    /**
     * Decides in appendData whether the pager is cleared and the no-data view switched, and in
     * finishRefresh whether refreshComplete or loadMoreComplete runs.
     */
    private boolean firstPage = true;
    /**
     * Page number and size sent to getFigureChatList; loadData resets the page to 1.
     */
    private int page = 1;
    private int pageSize = 20;
    private VisitorProxy jobDataLoader;
    private TalentTabFragment jobTalentFragment;

    private IMLinearLayout loginLayout;
    private TextView loginText;
    private IMImageView closeButton;

    private FigureChatViewListener listener;

    private JobMyViewPager pager;
    private IMProgressBar loadingView;

    private ClickReporter layerStore;

    private String latitude; // 纬度
    private String longitude; // 经度
    /**
     * Stays true until the first first-page finishRefresh, which only clears it; every later
     * first-page finish calls pager.refreshComplete.
     */
    private boolean firstLoad = true;

    public VisitorJobFigureChatView(Context context) {
        super(context);
        init(context);
        // Never runs, because Boolean.FALSE unboxes to false; it only names the Hack class.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public VisitorJobFigureChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public VisitorJobFigureChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private void init(Context context) {
        // With a null context nothing is inflated or requested, and the view stays empty.
        if (context == null) {
            return;
        }
        this.context = context;
        initViews();
        setListeners();
        loadData();
    }

    private void initViews() {
        // Passing this as the root attaches the layout's children here, so the findViewById calls
        // below and in initPager can find them; this must come before them.
        View.inflate(this.getContext(), R.layout.visitor_talent_fragment_figure_chat_view_layout, this);
        loginLayout = (IMLinearLayout) findViewById(R.id.recommend_login_layout);
        loginText = (TextView) findViewById(R.id.recommend_login);
        closeButton = (IMImageView) findViewById(R.id.recommend_login_layout_close);
        // Makes characters from index 1 up to, but not including, 3 of the string clickable, which
        // is two characters.
        setLinkText(loginText, R.string.visitor_recommend_login, 1, 3);
        Logger.trace("bjob_fjqzz_ktl_fcts1_show");

        this.initPager();
    }

    private void setListeners() {
        closeButton.setOnClickListener(new LoginCloseClickListener(this));
    }

    /**
     * Lays a LoginLinkSpan and an opaque ARGB colour span over the same [start, end) range, so the
     * linked text is both tappable and coloured.
     */
    private void setLinkText(TextView textView, int res, int start, int end) {
        CharSequence temp = this.context.getText(res);
        SpannableString spannableString = new SpannableString(temp);
        spannableString.setSpan(new LoginLinkSpan(this), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(0xFFFF7700), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the TextView would not pass touches to the LoginLinkSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void loadData() {
        // Reads the coordinates once, at construction; for example, a latitude of 39.9 is sent as
        // "39.9".
        latitude = Double.toString(TalentTabFragment.latitude);
        longitude = Double.toString(TalentTabFragment.longitude);
        // Field initialisers run after super() and before init(), so handler is already set when
        // it is handed to the proxy here.
        jobDataLoader = new VisitorProxy(handler, this.context);

        page = 1;
        jobDataLoader.getFigureChatList(page, pageSize, latitude, longitude);

        firstPage = true;

    }

    /**
     * Only "action_get_figure_chat" is handled; other actions are ignored. A null data list is
     * treated as empty, so a first page then shows the no-data view. Public, as FigureChatHandler
     * hands the replies in from its own package.
     */
    public void handleResponse(ProxyEntity entity) {
        String action = entity.getAction();
        int erroCode = entity.getErrorCode();

        if (action.equals("action_get_figure_chat")) {
            if (erroCode == 0) {
                // Unchecked cast: the proxy's data for this action is taken to be an ArrayList of
                // JobTalentFigureChatVO.
                ArrayList<JobTalentFigureChatVO> data = (ArrayList<JobTalentFigureChatVO>) entity
                        .getData();
                if (data == null) {
                    data = new ArrayList<>();
                }
                if (data.size() > 0) {//有数据之后再显示layer
                    showLayerTip();
                }
                appendData(data);
            } else {
                // On error the pull or load-more state is still closed before the fail toast; the
                // cast needs the view to have been built with an Activity context.
                finishRefresh();
                TipToast.makeText((Activity) this.context, ErrorMessages.get(800002), TipType.FAIL).show();
            }
        }
    }

    /**
     * 设置回调接口
     */
    public void setOnViewListener(FigureChatViewListener listener) {
        this.listener = listener;
    }

    /**
     * 处理数据
     */
    private void appendData(ArrayList<JobTalentFigureChatVO> data) {
        // For example, a first page of 5 items clears the pager, hides the no-data view and adds 5
        // cards. An empty first page clears the pager and shows the no-data view. A later page is
        // appended without clearing.
        if (firstPage) {
            pager.clearViews();
            if (data != null && data.size() > 0) {
                hideNoData();
            } else {
                showNoData();
            }
        }
        if (data != null && data.size() > 0) {
            List plaqViews = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Each card is given this view as well as the context.
                JobTalentFigureChatView fig = new JobTalentFigureChatView(this, context);
                fig.setData(data.get(i));
                plaqViews.add(fig);
            }
            pager.addViews(plaqViews);
        }

        // Runs whether or not items arrived, so the pager's loading state always ends.
        finishRefresh();
    }

    private final void finishRefresh() {
        if (firstPage) {
            if (!firstLoad) {
                pager.refreshComplete();
            } else {
                firstLoad = false;
            }
        } else {
            pager.loadMoreComplete();
        }
    }

    /**
     * Receives the proxy replies and hands them to handleResponse.
     */
    private Handler handler = new FigureChatHandler(this);


    /**
     * Chooses which no-data message and button updateNoDataTips shows; it starts true.
     */
    private boolean hasPlqData = true;

    public void setHasPlqData(boolean hasPlqData) {
        this.hasPlqData = hasPlqData;
        // Updates the tips at once, so noDataView must already be set by initPager.
        updateNoDataTips();
    }

    private void showNoData() {
        updateNoDataTips();
        noDataView.setVisibility(View.VISIBLE);
    }

    private void hideNoData() {
        noDataView.setVisibility(View.GONE);
    }

    private void updateNoDataTips() {
        if (hasPlqData) {
            // When batch data exists, the tip points the user to it and the button gets a click
            // listener; otherwise the button is hidden and only a wait message is shown.
            noDataView.setTips("暂无看图聊求职者，去看看“批量抢”吧~");
            noDataView.showButton();
            noDataView.setBtnClickListener(new NoDataButtonClickListener(this));
        } else {
            noDataView.setTips("暂无看图聊求职者，稍后再看看~");
            noDataView.hideButton();
        }
    }

    /**
     * 页面初始化
     */
    protected void initPager() {
        pager = (JobMyViewPager) this.findViewById(R.id.figure_chat_view_layout_pager);
        loadingView = (IMProgressBar) this.findViewById(R.id.figure_chat_view_layout_loading);
        noDataView = (JobListNoDataView) this.findViewById(R.id.list_nodata_view);

        // The loading progress bar serves as the pager's left-edge animation view.
        pager.setLeftAnimationView(loadingView);

        pager.setOnPullListener(new FigureChatPullListener(this));

        pager.setOnDataChangeListener(new FigureChatDataChangeListener(this));

    }

    // 每个用户只广播一次 show_layer
    private void showLayerTip() {
        // The key joins a fixed prefix with the current uid; for uid 42 it is
        // "figure_chat_view_layer_layer42". The first call finds it empty, stores "1" and
        // broadcasts, and later calls find "1" and skip.
        layerStore = ClickReporter.getInstance(context);
        if (StringUtil.isEmpty(layerStore.getString("figure_chat_view_layer_layer" + UserManager.getInstance().getUid()))) {
            layerStore.putString("figure_chat_view_layer_layer" + UserManager.getInstance().getUid(), "1");
            Intent intent = new Intent("show_layer");
            context.sendBroadcast(intent);
        }
    }

    public void setJobTalentFragment(TalentTabFragment jobTalentFragment) {
        this.jobTalentFragment = jobTalentFragment;
    }

    public void showLoginDialog() {
        Logger.trace("bjob_fjqzz_yddl_show");

        AlertDialogBuilder builder = new AlertDialogBuilder(this.context);
        builder.setMessage("您需要登录，才能使用该功能哦！");
        // The dialog cannot be cancelled by touching outside it; key presses go to
        // LoginDialogKeyListener.
        builder.setCancelable(false);
        builder.setPositiveButton("立即登录", new LoginConfirmListener(this));
        builder.setNegativeButton("取消", new LoginCancelListener(this));
        CommonDialog commonDialog = builder.create();
        commonDialog.setOnKeyListener(new LoginDialogKeyListener(this));
        commonDialog.show();
    }
}
