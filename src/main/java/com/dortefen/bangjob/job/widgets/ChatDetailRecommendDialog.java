/*
 * Shows a bottom-sheet dialog that pages through recommended resumes for one resume and job ID and
 * lets the user open a resume or send an invite. Each page comes from JobBRecResumeTask with the
 * current page number and the pid from the latest response. InviteOrderDataObserver handles the
 * result and first downloads the response's font; only after that does it append items and advance
 * the page counter. Load-more from the refresh layout and taps on the empty view ask again for the
 * current page. Items scrolled out of view are handed to the exposure collection manager.
 */
package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dortefen.bangbang.uicomponents.refresh.ZcmCustomFooter;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.adapter.JobTalentRecommendAdapter;
import com.dortefen.bangjob.job.font.FontManager;
import com.dortefen.bangjob.job.jobaction.action.InviteAction;
import com.dortefen.bangjob.job.model.vo.JobRequestInviteResultVo;
import com.dortefen.bangjob.job.task.JobBRecResumeTask;
import com.dortefen.bangjob.job.utils.TextViewUtil;
import com.dortefen.bangjob.job.vo.TalentRecommendVo;
import com.dortefen.bangjob.common.rx.fun.subscriber.NonNullSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxBottomSheetDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.exposure.JobInfoCollectionManager;
import com.dortefen.client.framework.utils.exposure.calculator.SingleListViewItemActiveCalculator;
import com.dortefen.client.framework.utils.exposure.scroll.RecyclerViewItemPositionGetter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class ChatDetailRecommendDialog extends RxBottomSheetDialog implements OnRefreshListener, OnLoadMoreListener, JobTalentRecommendAdapter.OnTalentItemClickListener {
    private ImageView ivClose;
    private TextView tvTitle;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView rvContent;
    private RelativeLayout commContainer;
    private LinearLayout llNoResume;

    private ZcmCustomFooter zcmCustomFooter;

    private JobTalentRecommendAdapter mJobTalentRecommendAdapter;

    /**
     * Backing list shared with the adapter; pages are appended in place, so the adapter sees the
     * changes after a notify.
     */
    private List<TalentRecommendVo.ResumeListDTO> mTalentRecommendVos = new ArrayList<>();
    /**
     * Empty until a response carries a pid; later requests send the latest non-empty one.
     */
    private String mPId;
    /**
     * Page to request next; starts at 1 and is advanced only by a page that loads successfully.
     */
    private int mCurrentPage = 1;
    private String mResumeId;
    private long mInfoId;
    LinearLayoutManager linearLayoutManager;
    private SingleListViewItemActiveCalculator mCalculator;
    /**
     * Latest RecyclerView scroll state, passed to the exposure calculator on every scroll.
     */
    private int mScrollState;


    public ChatDetailRecommendDialog(@NonNull Context context, String resumeId, long infoId) {
        super(context,R.style.Theme_Design_BottomSheetDialog);
        this.mResumeId = resumeId;
        this.mInfoId = infoId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = View.inflate(context, R.layout.dialog_chat_detail_recommend, null);
        // The content view must be set before initView, because initView and initData look up its
        // children.
        setContentView(dialogView);
        initView();
        initData();
    }




    private void initView() {
        commContainer = (RelativeLayout) findViewById(R.id.resume_container);
        tvTitle = findViewById(R.id.tv_title);
        ivClose = findViewById(R.id.iv_close);
        rvContent = findViewById(R.id.rv_content);
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        llNoResume = findViewById(R.id.ll_no_resume);

        zcmCustomFooter = new ZcmCustomFooter(context);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnLoadMoreListener(this);
            // Pull-to-refresh is turned off; the layout is used only for load-more with the custom
            // footer.
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setRefreshFooter(zcmCustomFooter);
        }
        setRadiusBg();
    }

    public void setRadiusBg() {
        // The bottom-sheet container belongs to the dialog, not to the inflated layout, so it is
        // looked up through the delegate.
        View view = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            // The container is cleared to transparent so only the content layout's own background
            // shows, and setHideable(false) keeps a drag from hiding the sheet.
            view.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<View> from = BottomSheetBehavior.from(view);
            from.setHideable(false);
        }
    }


    private void initData() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                ZCMTrace.trace(pageInfo(), "zp_b_jianlituijian_weiliaotanchuang_close_click");
                dismiss();
            }
        });
        // Tapping the empty view retries the page that has not loaded yet.
        llNoResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadList(mCurrentPage);
            }
        });
        mJobTalentRecommendAdapter = new JobTalentRecommendAdapter(pageInfo(), context, mTalentRecommendVos, this);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setAdapter(mJobTalentRecommendAdapter);
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10 dp gap under every item.
                outRect.bottom = ScreenUtils.dp2px(10);
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
            }
        });

        mCalculator = new SingleListViewItemActiveCalculator(new SingleListViewItemActiveCalculator.OnScrollStatusListener() {
            @Override
            public void onSelectEnterPosition(ExposureBaseItem pageInfoItem, int position) {

            }

            // Only leaving the visible area records an exposure; entering does nothing.
            @Override
            public void onSelectExitPosition(ExposureBaseItem pageInfoItem, int position) {
                JobInfoCollectionManager.getInstance().put(pageInfoItem);
            }
        }, mJobTalentRecommendAdapter, new RecyclerViewItemPositionGetter(linearLayoutManager,rvContent));

        rvContent.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                mScrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (mCalculator != null) {
                    mCalculator.onScrolled(mScrollState);
                }
            }
        });
        // The calculator is started before the first load, so items from the first page can be
        // tracked.
        if(mCalculator !=null){
            mCalculator.onResume();
        }
        loadList(mCurrentPage);
        ZCMTrace.trace(pageInfo(), "zp_b_jianlituijian_weiliaotanchuang_expo");
    }

    public void loadList(int page) {
        // The subscription is registered with addSubscription, and results go to
        // InviteOrderDataObserver.
        addSubscription(submitForObservable(new JobBRecResumeTask(page, mPId, mResumeId, mInfoId)).subscribe(new InviteOrderDataObserver()));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // the page counter advances once a page has loaded successfully
        loadList(mCurrentPage);
    }

    @Override
    public void onItemClick(TalentRecommendVo.ResumeListDTO talentRecommendVo) {
        // The item's actionUrl is opened through the router only when the dialog still has a
        // context.
        if (context != null) {
            ZCMTrace.trace(pageInfo(), "zp_b_jianlituijian_weiliaotanchuang_jianli_click");
            ZPRouter.jump(context, talentRecommendVo.actionUrl);
        }
    }

    @Override
    public void onBtnClick(TalentRecommendVo.ResumeListDTO talentRecommendVo, int position) {
        ZCMTrace.trace(pageInfo(), "zp_b_jianlituijian_weiliaotanchuang_kailiao_click");
        JobInviteOrderVo mJobInviteOrderVo = new JobInviteOrderVo();
        // Source type 136 is passed both in the order and to InviteAction.
        mJobInviteOrderVo.sourceType = String.valueOf(136);
        mJobInviteOrderVo.setResumeId(talentRecommendVo.resumeId);
        mJobInviteOrderVo.setUserId(talentRecommendVo.confuseUserId);
        mJobInviteOrderVo.setAppJobId(mInfoId);
        // The context is cast to RxActivity, so the dialog must be created from one for the invite
        // button to work.
        InviteAction action = new InviteAction((RxActivity) context, ((RxActivity) context).getProxyCallbackHandler(), mJobInviteOrderVo, String.valueOf(136));
        action.setOnInviteResult(new InviteAction.OnInviteResult() {
            @Override
            public void inviteSucceed(JobRequestInviteResultVo data) {
                if (!CollectionUtils.isEmpty(mTalentRecommendVos)) {
                    // The list may have changed while the invite ran, so the row at the old
                    // position is updated only if it still holds the same item.
                    TalentRecommendVo.ResumeListDTO resumeListDTO = mTalentRecommendVos.get(position);
                    if (null != resumeListDTO && resumeListDTO.equals(talentRecommendVo)) {
                        resumeListDTO.isInvite = true;
                        mJobTalentRecommendAdapter.notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void inviteFailed() {

            }
        });
        action.exec();
    }

    @Override
    public void show() {
        // The sheet view exists only after super.show(), so its height is set afterwards.
        super.show();
        View background = findViewById(R.id.design_bottom_sheet);
        if (null != background) {
            ViewGroup.LayoutParams layoutParams = background.getLayoutParams();
            // Height is 85% of the screen minus the navigation bar: a 2000 px screen with a 100 px
            // bar gives 1615 px.
            layoutParams.height = (int) ((ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getNavBarHeight(getContext())) * 0.85f);
            background.setLayoutParams(layoutParams);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(background);
            //设置显示高度
            behavior.setPeekHeight((int) ((ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getNavBarHeight(getContext())) * 0.85f));
            //设置状态
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public static void show(Context context, String resumeId, long infoId) {
        // Nothing is shown for an empty resume ID or a null context.
        if (TextUtils.isEmpty(resumeId) || context == null) {
            return;
        }
        ChatDetailRecommendDialog recommendDialog = new ChatDetailRecommendDialog(context,resumeId,infoId);
        recommendDialog.setCurrentBottomState(recommendDialog);
        recommendDialog.setCancelable(false);
        recommendDialog.setCanceledOnTouchOutside(true);
        recommendDialog.show();
    }

    class InviteOrderDataObserver extends NonNullSubscriber<TalentRecommendVo> {

        @Override
        public void nonNullNext(TalentRecommendVo vo) {
            // The page is handled only after the response's font has finished downloading, because
            // the items use its key.
            FontManager.getInstance().downloadFont(vo.fontData, new FontManager.FontLoadCall() {
                @Override
                public void fontLoadComplete(boolean isSuccess) {
                    // The load-more footer is stopped every time, whether or not the font loaded.
                    smartRefreshLayout.finishLoadMore();
                    // A failed font on the first page shows the empty view; on a later page it
                    // hides that view and keeps the page counter.
                    if (!isSuccess && mCurrentPage == 1) {
                        llNoResume.setVisibility(View.VISIBLE);
                    } else {
                        llNoResume.setVisibility(View.GONE);
                        if (!isSuccess) {
                            return;
                        }
                        JobInfoCollectionManager.getInstance().setup(vo.traceLog);
                        TextViewUtil.setTextVisible(tvTitle, vo.title);
                        if(!StringUtils.isEmpty(vo.pid)){
                            mPId = vo.pid;
                        }
                        if (!CollectionUtils.isEmpty(vo.resumeList)) {
                            for (TalentRecommendVo.ResumeListDTO resumeListDTO : vo.resumeList) {
                                // Every resume gets the response's font key.
                                resumeListDTO.fontKey = vo.fontData.getFontKey();
                            }
                        }
                        // An empty first page shows the empty view and keeps the counter; on
                        // later pages the counter advances even when no resumes are returned.
                        if (mCurrentPage == 1 && CollectionUtils.isEmpty(vo.resumeList)) {
                            llNoResume.setVisibility(View.VISIBLE);
                            return;
                        }
                        mCurrentPage++;
                        if (!CollectionUtils.isEmpty(vo.resumeList)) {
                            mTalentRecommendVos.addAll(vo.resumeList);
                        }
                        mJobTalentRecommendAdapter.notifyDataSetChanged();
                        // Once the server reports no next page, the footer shows no-more-data and
                        // load-more stops.
                        if (!vo.hasNext) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            });
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // A failed request on the first page shows the empty view, which can be tapped to
            // retry; later failures only stop the footer.
            if (mCurrentPage == 1) {
                llNoResume.setVisibility(View.VISIBLE);
            }
            smartRefreshLayout.finishLoadMore();
        }
    }
}
