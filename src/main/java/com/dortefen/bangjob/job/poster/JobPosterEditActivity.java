/*
 * Screen where the user picks a poster template and up to two jobs, previews the composed poster
 * and shares it as an image. Route parameters and a template list popped from WeakCache feed a
 * horizontal template picker. A paged job list below lets the user toggle jobs, which are kept in
 * a SparseArray keyed by list position and rendered into two fixed poster job slots. Sharing
 * requests QR code links for the chosen job ids and downloads each image into the matching slot.
 * Once every download succeeds, the poster view is rendered to a JPEG and the share screen opens.
 * A separate award request shows or hides an award entry button.
 */
package com.dortefen.bangjob.job.poster;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.poster.holder.PosterJobListViewHolder;
import com.dortefen.bangjob.job.poster.holder.PosterJobViewHolder;
import com.dortefen.bangjob.job.poster.holder.PosterTemplateViewHolder;
import com.dortefen.bangjob.job.poster.task.GetPosterAwardTask;
import com.dortefen.bangjob.job.poster.task.GetPosterJobListTask;
import com.dortefen.bangjob.job.poster.task.GetPosterQRTaskV2;
import com.dortefen.bangjob.job.poster.vo.AwardVo;
import com.dortefen.client.module.boss.community.vo.ListResponse;
import com.dortefen.bangjob.job.poster.vo.PosterJobVo;
import com.dortefen.bangjob.job.poster.vo.PosterTemplateVo;
import com.dortefen.bangjob.job.poster.vo.QRVo;
import com.dortefen.bangjob.permission.PrintStreamProxy;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.base.loadrecyclerview.ILoadMore;
import com.dortefen.client.framework.base.loadrecyclerview.RecyclerLoadMoreHelper;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.utils.ImageUtils;
import com.dortefen.client.framework.utils.WeakCache;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 功    能：职位海报编辑
 */
public class JobPosterEditActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    /**
     * Read in onCreate to pop the template list from WeakCache; a null or empty key skips the
     * lookup and leaves list null.
     */
    String listKey;//弹窗页模板数据列表key

    /**
     * Passed to the GetPosterJobListTask constructor in onCreate.
     */
    String infoId;//编辑时传入的职位id

    /**
     * 0 means no preferred template. Until a template is chosen, this is also the id the template
     * list highlights.
     */
    int templateId;//模板id

    private NestedScrollView scrollView;
    private View layoutPoster;
    private View layoutPosterImg;
    private SimpleDraweeView imgPoster;
    private PosterJobViewHolder jobHolder0;
    private PosterJobViewHolder jobHolder1;
    private View layoutPosterJobs;

    private RecyclerView templateRecyclerView;
    private BaseRecyclerAdapter<PosterTemplateVo> templateAdapter;

    private View layoutJobList;
    private LoadingHelper loadingHelper;
    private RecyclerView jobRecyclerView;//选择职位列表
    private HeaderAndFooterRecyclerAdapter<PosterJobVo> jobAdapter;//职位列表适配器
    private RecyclerLoadMoreHelper<PosterJobVo> loadMoreHelper;

    private View btnRecevitAward;//领奖按钮

    private List<PosterTemplateVo> list;

    private PosterTemplateVo selectedTemplate;
    /**
     * Chosen jobs keyed by data position in the job list, holding at most two entries. Key order
     * decides which poster slot each job fills.
     */
    private final SparseArray<PosterJobVo> selectedJob = new SparseArray<>();
    private AwardVo awardVo;
    private GetPosterAwardTask getPosterAwardTask;
    private GetPosterJobListTask getPosterJobListTask;

    /**
     * Scroll distance before the job list reaches the top. It starts at 489dp in pixels and is
     * replaced by the measured value once the scroll view has been laid out.
     */
    private int headerHeight = ScreenUtils.dp2px(Docker.getApplication(), 489);
    /**
     * Height of the head area at the top of the poster image, set in initView as 1000/1125 of the
     * image width.
     */
    private int imgHeadHeight;

    @Override
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: injection must run before listKey and infoId are read. The cached
        // list must be present before initView hands it to the adapter. selectDefTemplate needs
        // the views and adapters that initView creates.
        super.onCreate(savedInstanceState);
        //注入路由参数
        ARouter.getInstance().inject(JobPosterEditActivity.this);
        //获取缓存列表数据
        if (!TextUtils.isEmpty(listKey)) list = (List<PosterTemplateVo>) WeakCache.pop(listKey);
        setContentView(R.layout.activity_job_poster_edit);
        //初始化布局
        initView();
        //初始化网络请求类
        getPosterAwardTask = new GetPosterAwardTask();
        // Created after injection because the job list request is built from the route's infoId.
        getPosterJobListTask = new GetPosterJobListTask(infoId);
        //加载奖励
        loadAwardData();
        //加载职位数据
        loadJobListData();
        //默认选中模板
        selectDefTemplate();
        ZCMTrace.trace(pageInfo(), "zcm_make_post_page_create");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Award status is requested again each time the activity returns from the stopped state,
        // not only on first creation.
        loadAwardData();
    }

    /**
     * 获取奖励数据
     */
    private void loadAwardData() {
        // The result is stored in awardVo so the award click can read its award id later.
        getPosterAwardTask.exec(getCompositeSubscription(), new SimpleSubscriber<AwardVo>() {
            @Override
            public void onNext(AwardVo vo) {
                awardVo = vo;
                // The receive button is shown only for a non-null result that reports an award.
                // Errors also hide it.
                if (vo != null && vo.hasAward())
                    btnRecevitAward.setVisibility(View.VISIBLE);
                else
                    btnRecevitAward.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                //加载失败，隐藏入口
                btnRecevitAward.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        final IMHeadBar headBar = findViewById(R.id.head_bar);
        headBar.setOnBackClickListener(this);
        scrollView = findViewById(R.id.scroll_view);
        layoutPoster = findViewById(R.id.layout_poster);
        layoutPosterImg = findViewById(R.id.layout_poster_img);
        imgPoster = findViewById(R.id.img_poster);
        // The poster has two fixed job slots. Holder 0 shows the selected job with the lower list
        // position and holder 1 shows the other.
        View item0 = findViewById(R.id.layout_job_poster_job_0);
        jobHolder0 = new PosterJobViewHolder(item0);
        View item1 = findViewById(R.id.layout_job_poster_job_1);
        jobHolder1 = new PosterJobViewHolder(item1);
        layoutPosterJobs = findViewById(R.id.layout_poster_jobs);

        //选择模板列表
        templateRecyclerView = findViewById(R.id.template_recycler_view);
        templateRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Each item binds its highlight from getSelectedTemplateId, so a full notifyDataSetChanged
        // after a template click refreshes every highlight.
        templateAdapter = new BaseRecyclerAdapter<PosterTemplateVo>(pageInfo(), this) {

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.item_job_poster_template_small, parent, false);
                PosterTemplateViewHolder holder = new PosterTemplateViewHolder(view);
                holder.setOnItemClickListener(JobPosterEditActivity.this::onTemplateItemClick);
                return holder;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                PosterTemplateViewHolder helper = (PosterTemplateViewHolder) holder;
                helper.setSelected(isSelected(helper));
            }

            private boolean isSelected(PosterTemplateViewHolder holder) {
                PosterTemplateVo data = holder.getData();
                // While no template has been chosen, this compares against the route's templateId.
                return data.id == getSelectedTemplateId();
            }
        };
        // list may be null here when no cache key was passed or the cache held nothing.
        templateAdapter.setData(list);
        templateRecyclerView.setAdapter(templateAdapter);

        //加载职位数据
        layoutJobList = findViewById(R.id.layout_job_list);
        // Drives the full-page loading, failure and empty states for the first page of jobs. Retry
        // resets paging so the list reloads from page one.
        loadingHelper = new LoadingHelper(this
                , findViewById(R.id.loading_container)
                , new LoadingHelper.DefaultInflateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                getPosterJobListTask.resetPageIndex();
                loadJobListData();
            }
        }) {
            @Override
            protected void onNoneDataLayoutInflate(LoadingHelper helper, View noneDataView, int tapHeight) {
                super.onNoneDataLayoutInflate(helper, noneDataView, tapHeight);
                TextView txtNoneData = noneDataView.findViewById(R.id.txt_none_data);
                txtNoneData.setText("您没有可选择的职位！");
            }
        });
        //禁止内容区域的滑动
        jobRecyclerView = findViewById(R.id.job_recycler_view);
        // Nested scrolling starts disabled so the outer NestedScrollView scrolls first. The scroll
        // listener turns it on once the header is out of view.
        jobRecyclerView.setNestedScrollingEnabled(false);
        jobRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        jobAdapter = new HeaderAndFooterRecyclerAdapter<PosterJobVo>(pageInfo(), this) {
            @Override
            public BaseViewHolder doCreateViewHolder(ViewGroup group, int viewType) {
                View view = mInflater.inflate(R.layout.item_job_poster_list_job, group, false);
                PosterJobListViewHolder holder = new PosterJobListViewHolder(JobPosterEditActivity.this, view);
                holder.setOnItemClickListener((view1, position, vo) -> JobPosterEditActivity.this.onJobItemClick(view1, position, vo));
                return holder;
            }

            @Override
            protected void onBindNormalViewHolder(BaseViewHolder viewHolder, int viewType, int position) {
                super.onBindNormalViewHolder(viewHolder, viewType, position);
                PosterJobListViewHolder helper = (PosterJobListViewHolder) viewHolder;
                // The highlight is looked up by this data position, which must match the key
                // onJobItemClick stores in selectedJob.
                helper.setSelected(isJobSelected(position));
            }
        };
        // Asks for the next page when the list reaches its end. The page index itself is advanced
        // in loadJobListData's success handler.
        loadMoreHelper = new RecyclerLoadMoreHelper<>(jobRecyclerView, jobAdapter, new ILoadMore() {
            @Override
            public void loadMore() {
                loadJobListData();
            }
        });
        loadMoreHelper.moreViewHolder.setTextNoneMore("没有更多职位了");
        jobRecyclerView.setAdapter(jobAdapter);

        btnRecevitAward = findViewById(R.id.txt_receive_award);
        // Stays hidden until the award request reports an award.
        btnRecevitAward.setVisibility(View.GONE);

        btnRecevitAward.setOnClickListener(this::onReceiveAwardClick);
        //分享按钮
        findViewById(R.id.txt_share).setOnClickListener(this::onShareClick);
        //预览按钮
        findViewById(R.id.txt_preview).setOnClickListener(this::onPreviewClick);

        //海报图片铺满屏幕，按比例缩放
        int wPixels = ScreenUtils.getWidthPixels(this);
        int maxWidth = wPixels - ScreenUtils.dp2px(this, 30);//预留两边15dp，模拟图片拉伸铺满屏幕
        // Example: on a 1080px screen at density 3, 30dp is 90px, so maxWidth is 990. maxHeight is
        // then 990*2733/1125 = 2405 after integer division, and imgHeadHeight is 990*1000/1125 =
        // 880.
        int maxHeight = maxWidth * 2733 / 1125;//最大高度
        imgHeadHeight = maxWidth * 1000 / 1125;//顶部头像区域高度
        ViewGroup.LayoutParams imgLayoutParams = imgPoster.getLayoutParams();
        imgLayoutParams.width = maxWidth;
        imgLayoutParams.height = maxHeight;
        //职位视图的坐标不能按比例缩放，需整体下移一段距离与头像区对齐
        ViewGroup.MarginLayoutParams jobsLayoutParams = (ViewGroup.MarginLayoutParams) layoutPosterJobs.getLayoutParams();
        // The job views are pushed down by the head height so they start below the head area of
        // the scaled image.
        jobsLayoutParams.topMargin = imgHeadHeight;

        //计算职位列表上方区域的高度，并让职位列表占满滚动视图的高度
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                View child = scrollView.getChildAt(0);
                // headerHeight equals the total content height minus the job list's height, which
                // is how far the outer view scrolls before the list reaches the top.
                headerHeight = child.getBottom() - child.getTop() - (layoutJobList.getBottom() - layoutJobList.getTop());
                int realHeight = Math.abs(scrollView.getBottom() - scrollView.getTop());
                // The job list is made as tall as the visible scroll view, so it fills the screen
                // once the header is scrolled away.
                layoutJobList.getLayoutParams().height = realHeight;
                layoutJobList.requestLayout();
            }
        });
        //根据滚动高度，动态禁止或启用
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int summaryHeight = Math.abs(scrollView.getScrollY());
                // Example: with headerHeight 1400px, scrollY 1399 keeps the inner list locked, and
                // 1400 hands scrolling to it.
                boolean nestedScrollingEnabled = summaryHeight >= headerHeight;
                jobRecyclerView.setNestedScrollingEnabled(nestedScrollingEnabled);
                // Scroll events are forwarded so load-more can trigger from the outer scroll view.
                loadMoreHelper.onNestedScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });
    }

    private void onPreviewClick(View view) {
        ZCMTrace.trace(pageInfo(), "zcm_make_post_preview_btn_clk");
        // Preview is refused until at least one job is selected.
        if (selectedJob.size() == 0) {
            IMCustomToast.showFail(this, "请选择职位");
            return;
        }
        JobPosterPreviewActivity.start(this, selectedTemplate, jobHolder0.getData(), jobHolder1.getData());
    }

    //通过索引判断，选中的数组是否指定下标不为空
    private boolean isJobSelected(int position) {
        return selectedJob.get(position) != null;
    }

    /**
     * 获取职位列表
     */
    private void loadJobListData() {
        // Only the first page uses the full-page loading state. Later pages report through the
        // load-more footer, as in onError below.
        if (getPosterJobListTask.isFirstPage()) loadingHelper.onLoading();
        getPosterJobListTask.exec(getCompositeSubscription(), new SimpleSubscriber<ListResponse<PosterJobVo>>() {
            @Override
            public void onError(Throwable e) {
                if (getPosterJobListTask.isFirstPage()) loadingHelper.onFailed();
                else loadMoreHelper.onFailed();
                ErrorResultHelper.showErrorMsg(e);
            }

            @Override
            public void onNext(ListResponse<PosterJobVo> listVo) {
                boolean isFirst = getPosterJobListTask.isFirstPage();
                boolean isEmpty = isEmpty(listVo);
                // The third argument tells the helper that more data may follow. An empty page
                // marks the end of the list.
                loadMoreHelper.onSucceed(listVo.list, isFirst, !isEmpty);
                jobAdapter.notifyDataSetChanged();
                if (isFirst) {
                    if (isEmpty) {
                        loadingHelper.onNoneData();
                    } else {
                        loadingHelper.onSucceed();
                        //默认选中第一条与职位列表第一条一致
                        PosterJobVo vo = listVo.list.get(0);
                        // When the server flags the first job as selected, it goes through the
                        // normal click path so both the poster and the list highlight update.
                        if (vo.isSelected()) onJobItemClick(null, 0, vo);
                    }
                }
                // The page index advances only after a non-empty page, so an empty reply leaves it
                // unchanged.
                if (!isEmpty) getPosterJobListTask.nextPageIndex();
            }

            private boolean isEmpty(ListResponse<PosterJobVo> jobVoListResponse) {
                return jobVoListResponse == null || jobVoListResponse.list == null || jobVoListResponse.list.isEmpty();
            }
        });
    }

    /**
     * 选择职位点击事件
     */
    private void onJobItemClick(View view, int position, PosterJobVo vo) {
        // A selected job is removed on click; otherwise it is added unless two are already chosen.
        // Example: with positions 2 and 5 selected, clicking 7 shows the toast and changes
        // nothing.
        if (isJobSelected(position)) {
            selectedJob.remove(position);
            // Adapter rows include headers, so the header count is added to reach the row for this
            // data position.
            jobAdapter.notifyItemChanged(position + jobAdapter.getHeadersCount());
            updatePosterJob();
        } else {
            if (selectedJob.size() > 1) {
                IMCustomToast.showFail(mContext, "只能添加两条");
                return;
            }
            selectedJob.put(position, vo);
            jobAdapter.notifyItemChanged(position + jobAdapter.getHeadersCount());
            updatePosterJob();
        }
    }

    private PosterJobVo getSelectedJob(int index) {
        // valueAt follows ascending key order, so index 0 returns the job with the lower list
        // position.
        if (selectedJob.size() > index) return selectedJob.valueAt(index);
        return null;
    }

    private int getSelectedTemplateId() {
        return selectedTemplate == null ? templateId : selectedTemplate.id;
    }

    /**
     * 默认选择模板数据
     */
    private void selectDefTemplate() {
        // With no cached templates nothing is selected, and selectedTemplate stays null.
        if (list == null || list.isEmpty()) return;
        // A non-zero templateId is looked up by id. If it is zero or not in the list, the first
        // template is used.
        if (templateId != 0) {
            final int count = list.size();
            for (int i = 0; i < count; i++) {
                PosterTemplateVo vo = list.get(i);
                if (vo.id == templateId) {
                    onTemplateItemClick(null, i, vo);
                    return;
                }
            }
        }
        onTemplateItemClick(null, 0, list.get(0));
    }

    /**
     * 查看奖励
     */
    private void onReceiveAwardClick(View view) {
        ZCMTrace.trace(pageInfo(), "zcm_make_post_award_btn_clk");
        // Opens the address screen only when the last award response carried a non-empty award id.
        if (awardVo != null && !TextUtils.isEmpty(awardVo.awardid))
            JobPosterAddrActivity.start(this, awardVo.awardid);
    }

    /**
     * 分享点击事件
     */
    private void onShareClick(View view) {
        if (selectedJob.size() == 0) {
            IMCustomToast.showFail(this, "请选择职位");
            return;
        }
        // Without a selected template there is no poster to share, and the tap is ignored
        // silently.
        if (selectedTemplate == null) return;
        // Rapid repeat taps are dropped before the screen is marked busy.
        if (AndroidUtil.isFastClick()) return;
        setOnBusy(true);
        // The ids are captured now, so the share screen receives the same ids the QR codes were
        // requested for.
        final String infoIds = getInfoIds();
        //只获取二维码链接，稍后在下载资源绑定图片
        getCompositeSubscription().add(new GetPosterQRTaskV2(infoIds).exeForObservable().subscribe(new SimpleSubscriber<QRVo>() {
            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                ErrorResultHelper.showErrorMsg(e);
            }

            @Override
            public void onNext(QRVo qrVo) {
                // With no QR data, the busy state is cleared and nothing is shared.
                if (qrVo == null || qrVo.qrcodeResult == null) {
                    setOnBusy(false);
                    return;
                }
                final int size = qrVo.qrcodeResult.size();
                // Counts finished downloads across all download callbacks. When the count equals
                // the number of QR results, the poster is complete.
                final AtomicInteger hasDownled = new AtomicInteger();
                //设置是否显示赶集图标
                for (QRVo.QRData data : qrVo.qrcodeResult) {
                    // A non-empty icon marks the job whose slot should show the extra icon. Slots
                    // are matched by comparing the job's infoid, as a string, with the entry's
                    // infoId.
                    if (!TextUtils.isEmpty(data.icon)) {
                        if (jobHolder0.getData() != null) {
                            String s = jobHolder0.getData().getInfoid() + "";
                            if (TextUtils.equals(s, data.infoId)) {
                                jobHolder0.setGjIcon();
                            }
                        }
                        if (jobHolder1.getData() != null) {
                            String s = jobHolder1.getData().getInfoid() + "";
                            if (TextUtils.equals(s, data.infoId)) {
                                jobHolder1.setGjIcon();
                            }
                        }
                    }
                    //通过链接下载
                    final QRVo.QRData qrData = data;
                    FrescoUtils.download(data.url, new FrescoUtils.DownloadListener() {
                        @Override
                        public void onFail(String msg) {
                            // A failed download clears the busy state. The counter then never
                            // reaches size, so the poster is neither saved nor shared.
                            IMCustomToast.showFail(mContext, "获取二维码失败");
                            setOnBusy(false);
                        }

                        @Override
                        public void onSuccess(String url, Bitmap bitmap) {
                            PosterJobVo vo0 = jobHolder0.getData();
                            PosterJobVo vo1 = jobHolder1.getData();
                            String map_info_id = qrData.infoId;
                            if (vo0 != null && TextUtils.equals(vo0.getInfoid() + "", map_info_id)) {
                                //替换本地二维码
                                jobHolder0.bindQrCode(bitmap);
                            }
                            if (vo1 != null && TextUtils.equals(vo1.getInfoid() + "", map_info_id)) {
                                //替换本地二维码
                                jobHolder1.bindQrCode(bitmap);
                            }
                            // Example: with two jobs, size is 2. The first success makes the count
                            // 1, and the second makes it 2, which triggers saving and sharing.
                            if (hasDownled.addAndGet(1) == size) {
                                qrCodeDownled(infoIds);
                            }
                        }
                    });
                }
            }
        }));
        // Logged with the template id as soon as the request starts, before its result is known.
        ZCMTrace.trace(pageInfo(), "bjob_job_poster_share_click", String.valueOf(selectedTemplate.id));
    }

    /**
     * 二维码下载完成，保存海报图片，跳转到分享页
     */
    public void qrCodeDownled(String infoIds) {
        //海报保存到相册
        File dir = new File(getExternalCacheDir(), "JobPoster");
        // Earlier contents of the JobPoster directory are deleted, or the directory is created,
        // before the new file is written.
        cleanDir(dir);//清除之前保存数据
        // The timestamp gives each saved poster a distinct file name.
        File imgPoster = new File(dir, "job_poster_" + System.currentTimeMillis() + ".jpg");
        savePosterToImage(imgPoster);
        setOnBusy(false);
        // selectedTemplate is non-null here because onShareClick returns early without one.
        JobPosterShareActivity.start(mContext, selectedTemplate.id, infoIds, imgPoster);
    }

    private File savePosterToImage(File file) {
        // Renders the poster layout as currently drawn, including the bound QR codes, into a
        // bitmap. The bitmap is recycled once it has been written to the file.
        Bitmap bitmap = ImageUtils.createBitmap(layoutPoster);
        ImageUtils.saveBitmap(bitmap, file);
        bitmap.recycle();
        try {
            // Also adds a copy to the device's MediaStore images. A FileNotFoundException is only
            // printed, and the file is still returned.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getPath(), file.getName(), "");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 模板点击事件
     */
    public void onTemplateItemClick(View view, int position, PosterTemplateVo vo) {
        selectedTemplate = vo;
        // The whole template list is rebound so both the old and the new highlight refresh.
        templateAdapter.notifyDataSetChanged();
        imgPoster.setImageURI(vo.imageurl);
        updatePosterJob();
    }

    /**
     * Rebinds both poster slots with the current template's setting and selected jobs, so
     * selectedTemplate must already be set. The height update is posted so it reads sizes after
     * this rebind has been laid out.
     */
    private void updatePosterJob() {
        //绑定数据
        jobHolder0.setSetting(selectedTemplate.setting);
        jobHolder0.onBind(getSelectedJob(0), 0);
        jobHolder0.clearData();
        jobHolder1.setSetting(selectedTemplate.setting);
        jobHolder1.onBind(getSelectedJob(1), 1);
        jobHolder1.clearData();
        //动态更新高度
        layoutPoster.post(new Runnable() {
            @Override
            public void run() {
                updateLayoutPosterHeight();
            }
        });
    }

    /**
     * 给图片设置高度
     */
    private void updateLayoutPosterHeight() {
        int bottom0 = layoutPoster.getBottom();
        int top0 = layoutPoster.getTop();
        int height0 = bottom0 - top0;
        int bottom = layoutPosterJobs.getBottom();
        int top = layoutPosterJobs.getTop();
        // The image container height is the job block's height plus the head area above it.
        // Example: jobs 900px tall with imgHeadHeight 880 give 1780px.
        int height = bottom - top + imgHeadHeight;
        ViewGroup.LayoutParams params = layoutPosterImg.getLayoutParams();
        params.height = height;
        layoutPosterImg.requestLayout();

        bottom = imgPoster.getBottom();
        top = imgPoster.getTop();
        int height1 = bottom - top;
        PrintStreamProxy.println(System.out, "layoutPoster height1:" + height0);
        PrintStreamProxy.println(System.out, "imgPoster height:" + height1);
    }

    /**
     * 拼接好的InfoIds
     */
    private String getInfoIds() {
        // Two ids are joined as "a,b" with the lower key first. A single id is returned alone, and
        // no selection gives an empty string.
        if (selectedJob.size() > 1) {
            int keyAt0 = selectedJob.keyAt(0);
            int keyAt1 = selectedJob.keyAt(1);
            PosterJobVo valueAt0 = selectedJob.valueAt(0);
            PosterJobVo valueAt1 = selectedJob.valueAt(1);
            if (keyAt0 > keyAt1) {
                return String.format("%d,%d", valueAt1.getInfoid(), valueAt0.getInfoid());
            } else {
                return String.format("%d,%d", valueAt0.getInfoid(), valueAt1.getInfoid());
            }
        } else if (selectedJob.size() > 0)
            return String.valueOf(selectedJob.valueAt(0).getInfoid());
        return "";
    }

    private void cleanDir(File dir) {
        if (dir == null) return;
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            if (dir.isDirectory()) {
                final File[] files = dir.listFiles();
                // Subdirectories are emptied recursively first, because File.delete removes a
                // directory only when it is empty.
                for (File file : files) {
                    if (!file.isFile())
                        cleanDir(file);
                    file.delete();
                }
            }
        }
    }
}
