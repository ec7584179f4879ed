/*
 * Runs a multi-step job-publishing flow in which each page from the intent's page list is shown as
 * a fragment in one container, with the page key used as both the fragment tag and the back-stack
 * name. Going forward goes through switchNextFragment, which asks PageManager for the next page;
 * past the last page it runs an LBS check and then saveData, which submits the parameters
 * collected in PageDataManager. Going back goes through onBack, which pops to the previous page,
 * or on the first page starts the questionnaire or retain dialog that can end the activity.
 * currentPageDetail tracks the visible page and is updated together with the back stack and the
 * progress bar. The NRSameStyleManager and PageDataManager singletons are filled at start and
 * cleared in onDestroy. The cross-category flag and the LBS results are held on the activity
 * between the check and the save request.
 */
package com.dortefen.client.module.number.NRPublish.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.bean.cate.SpecialCateVo;
import com.dortefen.client.module.number.NRPublish.bean.pageList.PageDetailsVo;
import com.dortefen.client.module.number.NRPublish.bean.pageList.PublishPageListVo;
import com.dortefen.client.module.number.NRPublish.bean.samestyle.NRSameStyleContextVo;
import com.dortefen.client.module.number.NRPublish.manager.NRManager;
import com.dortefen.client.module.number.NRPublish.manager.NRSameStyleManager;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager;
import com.dortefen.client.module.number.NRPublish.manager.PageManager;
import com.dortefen.client.module.number.NRPublish.task.NRDetentionConfigTask;
import com.dortefen.client.module.number.NRPublish.view.base.ZPBNRBaseFragment;
import com.dortefen.client.module.number.NRPublish.view.fragment.NRSpecialCateFragment;
import com.dortefen.client.module.number.NRPublish.view.fragment.PublishCateFragment;
import com.dortefen.client.module.number.NRPublish.view.widgets.ColorAwareProgressBar;
import com.dortefen.client.module.number.publish.Interface.IPublishCallBack;
import com.dortefen.client.module.number.publish.Interface.IPublishRequestSource;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.DetentionInfo;
import com.dortefen.client.module.number.publish.bean.PublishSurvey;
import com.dortefen.client.module.number.publish.bean.category.CategoryVo;
import com.dortefen.client.module.number.publish.net.task.ZpGetQuestionnaireTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.AndroidUtil;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.client.module.number.publish.utils.StringUtils;
import com.dortefen.client.module.number.publish.utils.TimeUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.dialog.ButtonType;
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo;
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew;
import com.dortefen.client.module.number.publish.view.dialog.PublishQuestionnaireDialog;
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar;
import com.dortefen.hrg.lbscheck.LBSChecker;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.common.business.timing.TimingTool;
import com.dortefen.zpb.platform.api.storage.ZPStorager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 全职发布页面
 */
public class NRPublishActivity extends BaseActivity implements ITracePage {

    /**
     * Log tag used by every Logger call in this class.
     */
    public static final String TAG = NRPublishActivity.class.getSimpleName();

    /** bundle key */
    public static final String PARAM_PAGE_LIST = "param_page_list";

    /**
     * Optional intent extra. When it is absent, initSameStyleContext still initialises
     * NRSameStyleManager, passing null.
     */
    public static final String PARAM_SAME_STYLE_CONTEXT = "param_same_style_context";

    /**
     * Placeholder whose height initView sets to the status bar height, so the content starts below
     * the transparent status bar set up in onCreate.
     */
    public View mTopStatusView;
    public PublishHeadBar headBar;
    /**
     * Progress is set from PageManager.getProgressPercentage whenever the current page changes: in
     * switchFragment, switchToFirstAddedFragment and the back branch of onBack.
     */
    public ColorAwareProgressBar mProgressBar;

    /** 当前页对象 */
    public PageDetailsVo currentPageDetail;

    /**
     * Holds the page list and decides the next page, the previous page, the progress and the
     * button text. intentData must fill it before onCreate adds the first page.
     */
    public PageManager mPageManager = new PageManager();

    /** 特殊类目Vo */
    private SpecialCateVo mSpecialCateVo;

    /** 是否检测跨行业 */
    private int checkCrossCategory = 1;

    /** LBS校验结果临时存储字段 */
    private String lbsToken = null;
    /**
     * Coordinates from the last finished LBS check. They keep their 0.0 defaults until one
     * finishes, and saveData sends them only when lbsToken is non-empty.
     */
    private double lbsLongitude = 0.0D;
    private double lbsLatitude = 0.0D;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置沉浸式状态栏透明
        setStatus(true);
        setContentView(R.layout.cm_number_publish_new_main_activity);
        // intentData may call finish(), but onCreate keeps running. With no page list, the
        // first-page switch below is skipped because the list is empty.
        intentData();
        initView();
        initListeners();
        // The first page is added only on a fresh start. After recreation the FragmentManager
        // restores the stacked fragments itself, so adding the page again would put a second copy
        // in the container.
        if (savedInstanceState == null &&
                ArrayUtils.notEmpty(mPageManager.getCurrentPageList())) {
            switchFragment(ArrayUtils.getItem(mPageManager.getCurrentPageList(), 0));
        }
        // Registers the whole-page duration trace once per creation.
        expoTime();
    }

    /**
     * A missing extra, a null payload or an empty page list each end the activity. A valid list
     * goes both to PageManager for navigation and to the PageDataManager singleton, which later
     * builds the publish parameters.
     */
    private void intentData() {
        Intent intent = getIntent();
        // The same-style context is set up before the page list is checked, so it runs even when
        // the activity is about to finish.
        initSameStyleContext(intent);
        // 普通发布模式
        if (intent.hasExtra(PARAM_PAGE_LIST)) {
            PublishPageListVo publishPageListVo = (PublishPageListVo) intent.getSerializableExtra(PARAM_PAGE_LIST);
            if (publishPageListVo == null || ArrayUtils.isEmpty(publishPageListVo.getPageList())) {
                finish();
            } else {
                //保存当前的PageList用于页面跳转
                mPageManager.setPageList(publishPageListVo.getPageList());
                PageDataManager.INSTANCE.setPageDataList(publishPageListVo.getPageList());

            }
        } else {
            finish();
        }
    }


    private void initSameStyleContext(Intent intent) {

        NRSameStyleContextVo vo = null;

        if (intent != null && intent.hasExtra(PARAM_SAME_STYLE_CONTEXT)) {

            vo = (NRSameStyleContextVo) intent.getSerializableExtra(PARAM_SAME_STYLE_CONTEXT);
        }
        // init is called on every start, with null when the extra is absent.
        NRSameStyleManager.INSTANCE.init(vo);

    }

    private void initView() {
        headBar = findViewById(R.id.nr_publish_head_bar);
        headBar.setTitle("发布全职");
        mTopStatusView = findViewById(R.id.nr_publish_status_bar_placeholder);
        ViewGroup.LayoutParams params = mTopStatusView.getLayoutParams();
        // The height is changed only when the placeholder already has layout params. Without them
        // it keeps its layout-defined size.
        if (params != null) {
            params.height = StatusBarUtil.getStatusBarHeight(this);
        }
        mProgressBar = findViewById(R.id.nr_publish_process_bar);
    }


    private void initListeners() {
        headBar.setOnBackClickListener(view -> {
            // Rapid repeated taps on the header back button are dropped. The system back key
            // reaches onBack through onBackPressed without this check.
            if (AndroidUtil.isFastClick()) {
                return;
            }
            onBack();
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system never pops the fragment back stack on its own. onBack
        // moves the stack, currentPageDetail and the progress together, and on the first page it
        // only exits through the dialogs.
        onBack();
    }

    /**
     * 切换Fragment
     */
    public void switchFragment(PageDetailsVo mPageDetailsVo) {
        // Both the fragment name and the page key are required, because the key becomes the
        // fragment tag and the back-stack name that onBack and switchToFirstAddedFragment later
        // look up.
        if (mPageDetailsVo == null || StringUtils.isEmpty(mPageDetailsVo.getFragmentName()) || StringUtils.isEmpty(mPageDetailsVo.getPageKey())) {
            return;
        }
        //创建fragment
        ZPBNRBaseFragment fragment = mPageManager.createFragment(this, mPageDetailsVo);
        if (fragment == null) {
            return;
        }
        // currentPageDetail changes only after the fragment was created, so a failed creation
        // leaves the previous page current.
        currentPageDetail = mPageDetailsVo;
        // 设置 PageDetailsVo
        fragment.setPageDetailsVo(mPageDetailsVo);

        // 处理页面可见性
        onPageUserVisible(fragment, mPageDetailsVo);

        // 处理特殊参数
        if (fragment instanceof NRSpecialCateFragment && mSpecialCateVo != null) {
            // Arguments are attached only to the special-category fragment, and only when
            // switchSpecialFragment stored a SpecialCateVo before navigating.
            Bundle bundle = new Bundle();
            bundle.putSerializable(NRSpecialCateFragment.PARAM_SPECIAL_CATE_VO, mSpecialCateVo);
            fragment.setArguments(bundle);
        }

        mProgressBar.setProgress(mPageManager.getProgressPercentage(mPageDetailsVo));

        // The fragment is added, not replaced, so earlier pages stay in the container underneath.
        // The back-stack entry named with the page key lets onBack pop exactly this page and
        // anything above it.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.nr_publish_fragment_container, fragment, mPageDetailsVo.getPageKey())
                .addToBackStack(mPageDetailsVo.getPageKey())
                .commit();
    }

    /**
     * 切换到第一步FirstAddedFragment
     */
    public void switchToFirstAddedFragment() {
        // Returns to the first page without re-adding it: the pages above it are popped off the
        // back stack.
        FragmentManager mFragmentManager = getSupportFragmentManager();
        PageDetailsVo firstPageDetailVo = ArrayUtils.getItem(mPageManager.getCurrentPageList(), 0);
        if (firstPageDetailVo == null || TextUtils.isEmpty(firstPageDetailVo.getPageKey())) {
            return;
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(firstPageDetailVo.getPageKey());
        // If the first page is the category page, it is told to fall back to normal publishing.
        // Otherwise the same-style context is cleared directly.
        if (fragment instanceof PublishCateFragment) {
            PublishCateFragment cateFragment = (PublishCateFragment) fragment;
            cateFragment.fallbackToNormalPublishAfterCateChange();
        } else {
            NRSameStyleManager.INSTANCE.clear();
        }
        currentPageDetail = firstPageDetailVo;

        mProgressBar.setProgress(mPageManager.getProgressPercentage(firstPageDetailVo));

        // Pops from the top until the entry named with the first page key is on top, keeping that
        // entry. For example, stack [cate, salary, content] pops content, then salary, and stops
        // at cate. popBackStackImmediate pops synchronously, so the count is current on each pass.
        // If no entry has that name, the loop empties the stack.
        while (mFragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry backStackEntry = mFragmentManager.getBackStackEntryAt(mFragmentManager.getBackStackEntryCount() - 1);
            boolean b = TextUtils.equals(backStackEntry.getName(), firstPageDetailVo.getPageKey());
            if (b) {
                break;
            }
            mFragmentManager.popBackStackImmediate();
        }
    }

    public void refreshCate(String cateId, String cateName) {
        if (!TextUtils.isEmpty(cateId) && !TextUtils.isEmpty(cateName)) {
            // The lookup uses the fixed tag "catePage", so it finds the category page only when
            // that page's key is this string.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("catePage");
            if (fragment instanceof PublishCateFragment) {
                PublishCateFragment cateFragment = (PublishCateFragment) fragment;
                cateFragment.refreshCate(cateId, cateName);
            }
        }
    }

    public void switchNextFragment(PageDetailsVo pageDetailsVo) {
        // The page being left is told it is gone before any move, even when the guard below then
        // returns without navigating.
        onPageUserGone(pageDetailsVo);
        PageDetailsVo nextPageDetailsVo = mPageManager.getNextPageDetailsVo(pageDetailsVo);
        if (nextPageDetailsVo != null && !TextUtils.isEmpty(nextPageDetailsVo.getPageKey())) {
            // Stops when there is no current page or when the next page is the one already shown,
            // so the same fragment is not added twice.
            if (currentPageDetail == null
                    || TextUtils.isEmpty(currentPageDetail.getPageKey())
                    || TextUtils.equals(nextPageDetailsVo.getPageKey(), currentPageDetail.getPageKey())) {
                return;
            }
            switchFragment(nextPageDetailsVo);
        } else {
            // No next page means the user published from the last page: the click is traced and
            // the LBS check starts, and that check calls saveData only when it finishes.
            Logger.d(TAG, "已经是最后一页,请点击发布按钮");
            NRTrace.build(this, "zp_b_publish_publish_click", "zp_b_step_publish").trace();
            Logger.d(TAG, "正在调用Lbs服务()");
            lbsCheck();
        }
    }

    public void onPageUserGone(PageDetailsVo pageDetailsVo) {
        if (pageDetailsVo == null || StringUtils.isEmpty(pageDetailsVo.getPageKey())) {
            return;
        }
        String tag = pageDetailsVo.getPageKey();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // Only ZPBNRBaseFragment subclasses receive the gone callback. Any other fragment found
        // under the tag is skipped.
        if (fragment instanceof ZPBNRBaseFragment) {
            ((ZPBNRBaseFragment) fragment).onPageUserGone(tag);
        }
    }

    public void onPageUserVisible(Fragment fragment, PageDetailsVo pageDetailsVo) {
        if (fragment == null || pageDetailsVo == null || StringUtils.isEmpty(pageDetailsVo.getPageKey())) {
            return;
        }
        String tag = pageDetailsVo.getPageKey();
        if (fragment instanceof ZPBNRBaseFragment) {
            ((ZPBNRBaseFragment) fragment).onPageUserVisible(tag);
        }
        // The header's right button is hidden for every page except the one keyed "contentPage".
        // For that page its visibility is left unchanged here.
        if (!"contentPage".equals(tag)) {
            setRightButtonVisibility(View.GONE);
        }
    }

    /**
     * 保存特殊类目信息并切换到下一个fragment
     *
     * @param specialCateVo 特殊类目vo
     */
    public void switchSpecialFragment(SpecialCateVo specialCateVo, boolean specialCityLevel3, PageDetailsVo pageDetailsVo) {
        // The stored vo is attached as arguments when switchFragment later creates the
        // special-category fragment. The page list is refreshed before switchNextFragment asks for
        // the next page, so that page reflects specialCityLevel3.
        mSpecialCateVo = specialCateVo;
        //根据实际情况刷新当前PageList
        mPageManager.refreshCurrentPageList(specialCityLevel3);
        switchNextFragment(pageDetailsVo);
    }

    public void refreshPageDetailVo(String pageKey, Boolean required) {
        // Delegates to PageManager, which changes the required flag of the page with this key.
        mPageManager.refreshPageDetailVo(pageKey, required);
    }


    /**
     * 刷新Page
     */
    public void refreshCurrentPageList(List<PublishPageListVo.PageDataVo> pageList) {
        // Passes currentPageDetail so PageManager refreshes the list relative to the page now
        // shown.
        mPageManager.refreshCurrentPageList(currentPageDetail, pageList);
    }

    public String getBtnTitle(PageDetailsVo pageDetailsVo) {
        // Button text for a page, taken from PageManager.
        return mPageManager.getBtnText(pageDetailsVo);
    }


    public void onBack() {
        // Without a keyed current page nothing can be popped, so back is only logged.
        if (currentPageDetail == null || TextUtils.isEmpty(currentPageDetail.getPageKey())) {
            Logger.d(TAG, "返回失败");
            return;
        }
        // The gone callback and the back trace fire before the direction is decided. They also
        // fire when the category page then only closes its input panel.
        onPageUserGone(currentPageDetail);
        tracePublishBackClick(currentPageDetail.getPageKey());
        PageDetailsVo backPageDetailsVo = mPageManager.getBackPageDetailsVo(currentPageDetail);

        // A previous page without a fragment name or key counts as being on the first page. The
        // category page may first close its open input panel; otherwise the exit flow in
        // onFirstBack starts.
        if (backPageDetailsVo == null
                || StringUtils.isEmpty(backPageDetailsVo.getFragmentName())
                || StringUtils.isEmpty(backPageDetailsVo.getPageKey())) {

            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(currentPageDetail.getPageKey());
            if (currentFragment instanceof PublishCateFragment) {
                PublishCateFragment cateFragment = (PublishCateFragment) currentFragment;
                if (cateFragment.getInputShow()) {
                    cateFragment.inputShowBack();
                    return;
                }
            }

            onFirstBack();

        } else {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            Fragment backFragment = getSupportFragmentManager().findFragmentByTag(backPageDetailsVo.getPageKey());
            // The previous fragment is shown as visible first, then the stack is popped
            // inclusively through the current page's entry, removing it and any entries above it.
            // If the fragment is missing, only a log is written, but currentPageDetail and the
            // progress still move back.
            if (backFragment != null) {
                onPageUserVisible(backFragment, backPageDetailsVo);
                mFragmentManager.popBackStack(currentPageDetail.getPageKey(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                Logger.d(TAG, "移除Fragment成功，backFragment：" + backFragment.getClass().getSimpleName());
            } else {
                Logger.d(TAG, "找不到Fragment:" + currentPageDetail.getPageKey());
            }
            currentPageDetail = backPageDetailsVo;

            mProgressBar.setProgress(mPageManager.getProgressPercentage(backPageDetailsVo));
        }
    }

    private void tracePublishBackClick(String currentPageKey) {
        // LinkedHashMap keeps the insertion order of the trace params.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pageKey", currentPageKey);
        NRTrace.build(this, "zp_b_publish_back_click", "zp_b_step_publish", params).trace();
    }

    public void onFirstBack() {
        // The time stored for the questionnaire dialog defaults to 0 when never stored. When
        // TimeUtils.isMoreThan7Days accepts it, the questionnaire is fetched; otherwise the
        // retain-dialog config is fetched.
        long lastTime = ZPStorager.getUserStorage().getLong("questionnaire_dialog_show_time", 0L);
        if (TimeUtils.isMoreThan7Days(lastTime)) {
            setOnBusy(true);
            NRPublishActivity activity = this;
            // The busy state is cleared on both the success path and the error path. A null data
            // payload is turned into an error, so a network failure, empty data or a dialog error
            // all fall back to the default retain dialog. Dialog events go to handleDialogEvent.
            addDisposable(new ZpGetQuestionnaireTask().exec()
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap((IBaseResponse<PublishSurvey> response) -> {
                        setOnBusy(false);
                        PublishSurvey responseData = response.getData();
                        if (responseData != null) {
                            return PublishQuestionnaireDialog.create(NRPublishActivity.this, responseData, "zp_b_step_publish").toObservable();
                        } else {
                            return Observable.error(new Throwable("responseData is null"));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> activity.handleDialogEvent(event),
                            throwable -> {
                                setOnBusy(false);
                                Logger.e(TAG, "Questionnaire flow error", throwable);
                                showRetainDialog();
                            }));
        } else {
            // The config request may take two seconds at most. A timeout, an error, a null
            // response or null data each show the retain dialog with its built-in texts.
            addDisposable(new NRDetentionConfigTask().exec()
                    .timeout(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                if (response != null && response.getData() != null) {
                                    DetentionInfo data = response.getData();
                                    showRetainDialog(data.getTitle(), data.getContent(), data.getPositiveText(), data.getNegativeText());
                                } else {
                                    showRetainDialog();
                                }
                            },
                            e -> showRetainDialog()
                    ));
        }
    }

    private void showRetainDialog() {
        showRetainDialog(null, null, null, null);
    }

    /**
     * Each empty argument is replaced by a built-in text, so the no-argument overload shows the
     * fully default dialog. Cancel text is passed before confirm text, which matches the handling
     * below, where LEFT exits and RIGHT stays.
     */
    private void showRetainDialog(String title, String content, String positiveText, String negativeText) {
        NRTrace.build(this, "zp_b_publish_homepage_confirmwidow_show", "zp_b_step_publish").trace();

        String dialogTitle = TextUtils.isEmpty(title) ? "只需一分钟完成职位发布" : title;
        String dialogMessage = TextUtils.isEmpty(content) ? "退出后已选择的内容将无法保存" : content;
        String confirmText = TextUtils.isEmpty(positiveText) ? "继续填写" : positiveText;
        String cancelText = TextUtils.isEmpty(negativeText) ? "坚持退出" : negativeText;

        DataLRVo dataLRVo = new DataLRVo(
                dialogTitle, dialogMessage,
                cancelText, confirmText,
                false);
        PublishCommonDialogNew.show(this, dataLRVo, (type, view, dialog) -> {
            dialog.dismiss();
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            // Only the left button finishes the activity. The right button just dismisses, leaving
            // the user on the first page. Any other button type is traced with no button_type.
            if (type == ButtonType.LEFT) {
                // 坚持退出
                params.put("button_type", "exist");
                finish();
            } else if (type == ButtonType.RIGHT) {
                // 继续发布
                params.put("button_type", "stay");
            }
            NRTrace.build(this, "zp_b_publish_homepage_confirmwidow_click", "zp_b_step_publish", params).trace();
            return null;
        });
    }

    private void handleDialogEvent(PublishQuestionnaireDialog.DialogEvent event) {
        // Any action other than submit ends the activity. A submit is only logged and leaves the
        // activity open.
        if (event.action.equals(PublishQuestionnaireDialog.DialogAction.ACTION_SUBMIT)) {
            Logger.d(TAG, "ACTION_SUBMIT");
        } else {
            finish();
        }
    }

    /**
     * 请求发布接口时是否检测跨行业
     *
     * @param state 1、检测跨行业，2、不检测 默认 1
     */
    public void setCheckCrossCategory(int state) {
        // saveData sends this value as checkcrosscategory, and its callback sets it back to 1 or 2
        // depending on the user's choice in the category dialog.
        checkCrossCategory = state;
    }

    private void lbsCheck() {
        // The category and city ids collected by PageDataManager travel with the check. Only a
        // finished result stores the token and coordinates and calls saveData; unfinished results
        // and errors only log, so nothing is published.
        Map<String, Object> extParams = new HashMap<String, Object>();
        extParams.put("cateId", PageDataManager.INSTANCE.getCateId());
        extParams.put("cityId", PageDataManager.INSTANCE.getCityId());
        addDisposable(LBSChecker.checkAndReport(this, 156, extParams).subscribe(lbsResultData -> {
            if (lbsResultData.isFinish()) {
                Logger.d(TAG, "Lbs服务校验通过，开始保存数据...  ");
                lbsToken = lbsResultData.getLbsToken();
                lbsLongitude = lbsResultData.getLon();
                lbsLatitude = lbsResultData.getLat();
                saveData();
            }
        }, throwable -> {
            Logger.d(TAG, "Lbs服务服务异常");
            Logger.e(TAG, throwable);
        }));


    }


    public void saveData() {
        // Starts from PageDataManager's collected parameters, then adds the unique id, the request
        // source, the cross-category flag and, when an LBS token exists, the token and
        // coordinates.
        Map<String, Object> params = PageDataManager.INSTANCE.getPublishParams();
        params.put("newpublish", PageDataManager.INSTANCE.getOnlyId());
        params.put("yijianduofa", IPublishRequestSource.RequestSource.NEW_NORMAL_PUBLISH.getValue());
        params.put("checkcrosscategory", checkCrossCategory);
        if (!TextUtils.isEmpty(lbsToken)) {
            params.put("lbsToken", lbsToken);
            params.put("lbslongitude", lbsLongitude);
            params.put("lbslatitude", lbsLatitude);
        }
        NRManager.savePublishData(this, params, new IPublishCallBack() {
            @Override
            public void callback(String tag, Object o) {
                if (tag != null) {
                    // If the user picks another category in the cross-category dialog, the flag
                    // goes back to 1. When the returned CategoryVo has both an id and a name, the
                    // category page is refreshed and the flow returns to the first page, so
                    // nothing is resubmitted here.
                    if ("publish_category_dialog_change".equals(tag)) {
                        checkCrossCategory = 1;
                        if (o instanceof CategoryVo) {
                            CategoryVo categoryVo = (CategoryVo) o;
                            if (!TextUtils.isEmpty(categoryVo.cateId) && !TextUtils.isEmpty(categoryVo.cateName)) {
                                NRPublishActivity.this.refreshCate(categoryVo.cateId, categoryVo.cateName);
                                NRPublishActivity.this.switchToFirstAddedFragment();
                            }
                            return;
                        }

                    } else if (" publish_category_dialog_no_change".equals(tag)) {
                        // If the user keeps the category, the request is sent again with flag 2,
                        // so the second request skips the cross-category check instead of raising
                        // the same dialog again.
                        checkCrossCategory = 2;
                        NRPublishActivity.this.saveData();
                    } else if (" edit_category_dialog_no_change".equals(tag)) {
                        checkCrossCategory = 2;
                        NRPublishActivity.this.saveData();
                    }
                }
            }

            @Override
            public void gokuCallback(String tag, boolean isSuccess, Map<String, Object> params) {

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results of the special-category screen's category or store requests are forwarded only
        // on RESULT_OK, and only to the fragment tagged "catePage2".
        if (requestCode == NRSpecialCateFragment.PARAM_CATE_REQUEST_CODE
                || requestCode == NRSpecialCateFragment.PARAM_STORE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("catePage2");
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Both singletons filled in intentData are cleared when this activity is destroyed.
        super.onDestroy();
        NRSameStyleManager.INSTANCE.clear();
        PageDataManager.INSTANCE.clear();
    }

    @Override
    public String getTracePageName() {
        // The trace page name is built from PageInfo for this activity.
        PageInfo pageInfo = new PageInfo(this);
        return pageInfo.toPageInfoName();
    }


    /**
     * 更新右侧按钮的可见性
     *
     * @param visibility 可见性
     */
    public void setRightButtonVisibility(int visibility) {
        // This and the three setters below pass straight through to the header bar, which lets
        // pages control its right button.
        headBar.setRightButtonVisibility(visibility);
    }
    public void setRightButtonEnable(boolean state) {
        headBar.setRightButtonEnable(state);
    }


    public void setRightButtonText(String title) {
        headBar.setRightButtonText(title);
    }

    public void setOnRightBtnClickListener(PublishHeadBar.IOnRightBtnClickListener mIOnRightBtnClickListener) {
        headBar.setOnRightBtnClickListener(mIOnRightBtnClickListener);
    }

    private void expoTime() {
        // Registers a callback with the timing tool. When the tool delivers its time map, the map
        // is traced as pageTime in the total-duration event.
        TimingTool.Companion.insA(this).init(timeMap -> {
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("pageTime", timeMap);
            NRTrace.build(NRPublishActivity.this, "zp_b_publish_all_duration", "zp_b_step_publish", params).trace();
        });
    }
}
