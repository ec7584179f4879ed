/*
 * Runs a talent search screen whose keyword box feeds either a live suggestion fragment while
 * typing or a filter fragment that shows results after a search is submitted. All search criteria
 * live in one shared filter object, which is filled from the launch intent, the full-time or
 * part-time category popup, the stored city, the chosen position and the typed keyword, then
 * handed to whichever fragment is showing. On creation a pre-search request fetches the city list
 * and a grey-mode flag; in grey mode a position list is also loaded, a position picker is shown,
 * and typed text no longer opens suggestions. A small state machine switches the two fragment
 * containers and runs screen-anomaly checks on the filter fragment when it is left or the activity
 * stops.
 */
package com.dortefen.zpb.resume.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyActionDispatch;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;
import com.dortefen.hrg.utils.CollectionUtil;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.view.activity.base.RxActivity;
import com.dortefen.zpb.resume.common.whitescreen.SAMonitorHelper;
import com.dortefen.zpb.resume.search.bean.ZpbResumeCity;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTalentSearchFilterVo;
import com.dortefen.zpb.resume.search.bean.ZpbSearchPreBean;
import com.dortefen.zpb.resume.search.bean.ZpbSearchPreZipBean;
import com.dortefen.zpb.resume.search.fragment.ZpbSearchFilterFragment;
import com.dortefen.zpb.resume.search.fragment.ZpbTalentImagenationFragment;
import com.dortefen.zpb.resume.search.task.ZpbSearchPreTask;
import com.dortefen.zpb.resume.search.utils.ZpbResumeSearchFileHelper;
import com.dortefen.zpb.resume.search.utils.ZpbResumeStatusBarUtil;
import com.dortefen.zpb.resume.search.view.ITalentsFilter;
import com.dortefen.zpb.resume.search.view.TalentsCateFilterView;
import com.dortefen.zpb.resume.search.view.ZpbSearchInfoPopWindow;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.talent.bean.Info;
import com.dortefen.zpb.resume.talent.task.GetFilterJobTask;
import com.dortefen.zpb.resume.util.ArrayUtils;
import com.dortefen.zpb.resume.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 全站人才搜索
 */
public class ZpbTalentSearchActivity extends RxActivity implements View.OnClickListener, IViewScreenAnomalyMonitor, IScreenAnomalyActionDispatch {

    /**
     * Logging tag, taken from the simple class name.
     */
    public static final String TAG = ZpbTalentSearchActivity.class.getSimpleName();

    /**
     * 人才搜索选择城识页
     *
     * @see ZpbSelectCityActivity
     */
    public static final int REQUEST_CODE_TALENT_SEARCH_SELECT_CITY = 20301;

    /**
     * Fragment-manager tags; ensureImagenationFragment looks up the suggestion fragment by its tag
     * so an existing instance is reused rather than added twice.
     */
    public static final String TAG_FITLER_FRAGMENT = "tag_fitler_fragment";
    public static final String TAG_IMAGENATION_FRAGMENT = "tag_imagenation_fragment";
    public static final String TAG_LABEL_FRAGMENT = "tag_label_fragment";

    /**
     * View states held in the state field; changeState switches containers only for the filter and
     * suggestion states, and the label state changes nothing.
     */
    public static final int STATE_LABEL_VIEW = 0;

    public static final int STATE_FITLER_VIEW = 1;

    public static final int STATE_IMAGENATION_VIEW = 2;

    private View rootLayout;

    private View mBackView;

    /**
     * City list and single-city message from the pre-search request, read by changeSearchCity and
     * checkSearchCity; null until that request succeeds.
     */
    public ZpbSearchPreBean mSearchPreBean;

    /**
     * 搜索关键字输入框
     */
    public EditText mSearchText;
    private TextView mSearchBt;

    private FragmentManager mFragmentManager;

    /**
     * 过滤器数据搜索
     */
    private ZpbSearchFilterFragment mFilterFragment;

    /**
     * 用于联想过程中使用的界面
     */
    private ZpbTalentImagenationFragment mImagenationFragment;

    /**
     * 联想或者标签页中的新职位切换入口
     */
    private View mTopSearchBar;
    private FrameLayout filterContainer;
    private FrameLayout imagenationContainer;
    private boolean filterContainerShowed = false;
    /**
     * Current view state; it starts as the filter state, so typing the first character moves to
     * suggestions and clearing the box returns here.
     */
    private int state = STATE_FITLER_VIEW;

    private TextView mCategoryTv;

    /**
     * Holds the pre-search flag copied in loadInfoListIfNeeded; isGreyMode compares it with
     * ZpbSearchPreTask.SEARCH_GREY.
     */
    public int searchGrey = 0;

    private View searchHintView;

    private Drawable mCategorySelectedDrawable;
    private Drawable mCategoryUnSelectedDrawable;

    private ZpbSearchInfoPopWindow mPositionListPopupWindow;
    /**
     * Positions loaded in grey mode, also used as the position popup's data; currentSelectInfo is
     * the chosen entry among them.
     */
    private List<Info> mInfoList;
    private ShapeTextView stvSelectPosition;
    private Info currentSelectInfo;

    private TalentsCateFilterView mCateFilterView;

    /**
     * 当前正在搜索的vo信息
     */
    private final ZpbResumeTalentSearchFilterVo mCurrentTopFilterVo = new ZpbResumeTalentSearchFilterVo();

    /**
     * Views must exist before initIntent writes the launch keyword, and the text watcher is added
     * in initListener after that, so the preset keyword does not open the suggestion view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_resume_activity_job_talent_search);
        mFragmentManager = getSupportFragmentManager();
        initView();
        initIntent();
        initListener();
        initData();
    }

    /**
     * When a filter object is passed in, its fields are copied into the shared criteria; a city is
     * stored only if both its id and name are present, and the keyword is shown in the box without
     * searching.
     */
    private void initIntent() {
        Intent intent = getIntent();
        ZpbResumeTalentSearchFilterVo vo = (ZpbResumeTalentSearchFilterVo) intent.getSerializableExtra("start_filter_data");
        if (vo != null) {
            ZpbResumeTalentSearchFilterVo.copyVo(mCurrentTopFilterVo, vo);
            if (!TextUtils.isEmpty(mCurrentTopFilterVo.cityName) && !TextUtils.isEmpty(mCurrentTopFilterVo.cityId)) {
                ZpbResumeCity tempCity = new ZpbResumeCity(mCurrentTopFilterVo.cityId, mCurrentTopFilterVo.cityName);
                ZpbResumeSearchFileHelper.setSPCity(tempCity);
            }
            setSearch(mCurrentTopFilterVo.keyword);
        }
    }

    /**
     * Binds the layout views; initCateFilterView must run here because it also reads the stored
     * work type into the criteria.
     */
    private void initView() {
        ZpbResumeStatusBarUtil.initFullWindowLightMode(this);
        rootLayout = findViewById(R.id.search_root_layout);
        mBackView = findViewById(R.id.search_back);
        mSearchText = (EditText) findViewById(R.id.search_edit);
        mSearchBt = (TextView) findViewById(R.id.search_btn);
        mTopSearchBar = findViewById(R.id.topSearchBar);
        filterContainer = findViewById(R.id.search_resume_filter_continer);
        imagenationContainer = findViewById(R.id.search_resume_imagenation_continer);
        searchHintView = findViewById(R.id.search_hint_view);
        stvSelectPosition = findViewById(R.id.stv_select_position);
        initCateFilterView();
    }

    /**
     * Builds the category popup anchored under the top bar, preselects the stored work type and
     * wires selection so that a change reruns the current suggestion query or search.
     */
    private void initCateFilterView() {
        mCateFilterView = new TalentsCateFilterView(this, mTopSearchBar);
        mCateFilterView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setCategoryTvSelected(false);
            }
        });
        List<TalentsCateFilterView.CateFilterVo> cateList = createCateFilterList();
        // The work type is written into the criteria before any request runs, so the first search
        // already carries the restored category.
        String lastSelectWorkType = determineWorkType();
        mCurrentTopFilterVo.workType = lastSelectWorkType;
        setSelectedCateFilter(cateList, lastSelectWorkType);
        mCateFilterView.setCateList(cateList);
        mCateFilterView.setListener(new ITalentsFilter() {
            @Override
            public void show() {
                ZpTrace.build(ZpbTalentSearchActivity.this,
                        "b_mid_talents_search_full_part_time_show", "zp_b_mid_talents_search").trace();
            }

            @Override
            public void selected(TalentsCateFilterView.CateFilterVo cateVo, boolean needAutomateSearch) {
                String selectName = "";
                if (cateVo != null) {
                    mCurrentTopFilterVo.workType = cateVo.getWorkType();
                    ZpbResumeSearchFileHelper.saveFilterCate(cateVo.getWorkType());
                    mCategoryTv.setText(cateVo.getShortName());
                    selectName = cateVo.getName();
                }
                Map<String, String> map = new HashMap<>();
                map.put("workTypeText", selectName == null ? "" : selectName);
                ZpTrace.build(ZpbTalentSearchActivity.this,
                        "b_mid_talents_search_full_part_time_click", "zp_b_mid_talents_search").
                        withEx1(JsonUtils.toJson(map))
                        .trace();

                // 切换后进行关键词搜索
                if (state == STATE_IMAGENATION_VIEW) {
                    startSearchImagenation(mSearchText.getText().toString());
                } else if (state == STATE_FITLER_VIEW) {
                    String key = mSearchText.getText().toString();
                    ZpbResumeSearchFileHelper.setSPSuggest(mCurrentTopFilterVo.workType, key, "");
                    startSearch(key, "");
                }
            }

            @Override
            public void dismiss() {
                setCategoryTvSelected(false);
            }
        });

        mCategoryTv = (TextView) findViewById(R.id.talent_search_category);
        // Without part-time support there is only one category, so the selector and its hint are
        // hidden.
        if (!ResumeApiFactory.getResumeApi().supportPartTime()) {
            mCategoryTv.setVisibility(View.GONE);
            searchHintView.setVisibility(View.GONE);
        } else {
            mCategoryTv.setVisibility(View.VISIBLE);
            searchHintView.setVisibility(View.VISIBLE);
        }
        stvSelectPosition.setOnClickListener(this::showOrHideJobWindow);
        updateCategoryDisplay(cateList);
    }

    /**
     * Shows the short name of the first selected entry; if none is selected, the text stays as in
     * the layout.
     */
    private void updateCategoryDisplay(List<TalentsCateFilterView.CateFilterVo> cateList) {
        for (TalentsCateFilterView.CateFilterVo vo : cateList) {
            if (vo.isSelect()) {
                mCategoryTv.setText(vo.getShortName());
                break;
            }
        }
    }

    /**
     * Full-time uses work type "0" and part-time uses "1"; the part-time entry is added only when
     * part-time is supported, so the list has one or two items.
     */
    private List<TalentsCateFilterView.CateFilterVo> createCateFilterList() {
        List<TalentsCateFilterView.CateFilterVo> result = new ArrayList<>();
        result.add(new TalentsCateFilterView.CateFilterVo("全职简历", "全职", "0", false));
        if (ResumeApiFactory.getResumeApi().supportPartTime()) {
            result.add(new TalentsCateFilterView.CateFilterVo("兼职简历", "兼职", "1", false));
        }
        return result;
    }

    /**
     * Returns "0" when part-time is off or nothing was saved; for example, a saved "1" with
     * support on returns "1", and with support off returns "0".
     */
    private String determineWorkType() {
        // 兜底逻辑：支持兼职则使用上次选择，否则使用全职（0）
        String lastSelectWorkType = ResumeApiFactory.getResumeApi().supportPartTime()
                ? ZpbResumeSearchFileHelper.getLastSelectedFilterCate()
                : "";
        return TextUtils.isEmpty(lastSelectWorkType) ? "0" : lastSelectWorkType;
    }

    /**
     * Creates the position popup on first use, then toggles it; the list and selected id are set
     * again before each show so it reflects the latest mInfoList and selection.
     */
    private void showOrHideJobWindow(View view) {
        if (mPositionListPopupWindow == null) {
            mPositionListPopupWindow = new ZpbSearchInfoPopWindow(this, pageInfo());
            mPositionListPopupWindow.setOnPopupItemClickListener(info -> {
                // Choosing the position already selected does nothing; a new choice clears the
                // keyword and searches, and startSearch then takes infoId and city from this
                // position in grey mode.
                if (info.equals(currentSelectInfo)) {
                    return;
                }
                currentSelectInfo = info;
                stvSelectPosition.setText(info.getInfoName());
                startSearch("", "");
            });
            mPositionListPopupWindow.setJobPositionBeans(mInfoList, currentSelectInfo != null ? currentSelectInfo.getInfoId() : "");
        }
        if (mPositionListPopupWindow.isShowing()) {
            mPositionListPopupWindow.dismiss();
        } else {
            mPositionListPopupWindow.setJobPositionBeans(mInfoList, currentSelectInfo != null ? currentSelectInfo.getInfoId() : "");
            mPositionListPopupWindow.show(view);
        }
    }

    /**
     * Only work type "1" with part-time support selects part-time; anything else selects
     * full-time. For example, "1" with support off leaves the list as just the "0" entry, and that
     * entry is selected.
     */
    private void setSelectedCateFilter(List<TalentsCateFilterView.CateFilterVo> data, String workType) {
        boolean supportPartTime = "1".equals(workType) && ResumeApiFactory.getResumeApi().supportPartTime();
        for (TalentsCateFilterView.CateFilterVo vo : data) {
            if ("0".equals(vo.getWorkType())) {
                vo.setSelect(!supportPartTime);
            } else if ("1".equals(vo.getWorkType())) {
                vo.setSelect(supportPartTime);
            }
        }
    }

    /**
     * Pushes the shared criteria into the filter fragment; it does nothing before initData has
     * created that fragment.
     */
    private void setSearchFilterRequestFilterVo() {
        if (mFilterFragment != null) {
            mFilterFragment.setRequestFilterVo(mCurrentTopFilterVo);
        }
    }

    /**
     * In grey mode the suggestion view is never used, so the criteria are not pushed to it.
     */
    private void setImagenationRequestFilterVo() {
        if (isGreyMode()) {
            return;
        }
        if (mImagenationFragment != null) {
            mImagenationFragment.setRequestFilterVo(mCurrentTopFilterVo);
        }
    }

    /**
     * Shows the busy state, parses the pre-search response, loads positions only in grey mode,
     * then applies the result on the main thread; doFinally clears the busy state on both success
     * and error.
     */
    private void getSearchPreTask() {
        setOnBusy(true);

        Disposable disposable = new ZpbSearchPreTask()
                .exec()
                .map(this::parseSearchPreResult)
                .flatMap(this::loadInfoListIfNeeded)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        setOnBusy(false);
                    }
                })
                .subscribe(new Consumer<ZpbSearchPreZipBean.SearchAllResult>() {
                               @Override
                               public void accept(ZpbSearchPreZipBean.SearchAllResult result) {
                                   // Returns early when result is null; the busy state is still
                                   // cleared by doFinally.
                                   if (result == null) {
                                       Logger.d(TAG, "result is null !!!");
                                       return;
                                   }

                                   mSearchPreBean = result.searchPreBean;
                                   Logger.d(TAG, "current gery is:" + isGreyMode() + ": infoList is empty:" + CollectionUtil.isEmpty(result.infoList));
                                   // With positions, the selected position decides city and
                                   // infoId; without them (normal mode, failed job request, or an
                                   // empty list), the picker is hidden and the stored city is
                                   // checked against the allowed cities.
                                   if (!CollectionUtils.isEmpty(result.infoList)) {
                                       mInfoList = result.infoList;
                                       applyInfoSelectState(mInfoList);
                                       // 更新城市和职位选择
                                       if (currentSelectInfo != null) {
                                           mCurrentTopFilterVo.cityName = currentSelectInfo.getCityName();
                                           mCurrentTopFilterVo.cityId = currentSelectInfo.getCityId();
                                           stvSelectPosition.setText(currentSelectInfo.getInfoName());
                                       }
                                       stvSelectPosition.setVisibility(View.VISIBLE);
                                   } else {
                                       stvSelectPosition.setVisibility(View.GONE);
                                       checkSearchCity(mSearchPreBean);
                                   }

                                   // Both fragments are updated after the city and position are
                                   // settled, so they receive the final criteria.
                                   setSearchFilterRequestFilterVo();
                                   setImagenationRequestFilterVo();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                // On failure only the position picker is hidden; mSearchPreBean
                                // stays null, so changeSearchCity opens the picker with no preset
                                // list.
                                Logger.d(TAG, e.getMessage());
                                stvSelectPosition.setVisibility(View.GONE);
                            }
                        });

        addDisposable(disposable);
    }

    /**
     * A missing or empty body, or any parse exception, gives the empty result, which has flag 0
     * and no cities.
     */
    private ZpbSearchPreZipBean.SearchPreResult parseSearchPreResult(IBaseResponse<String> response) {
        if (response == null || TextUtils.isEmpty(response.getData())) {
            return createEmptyResult();
        }

        try {
            JSONObject data = new JSONObject(response.getData());
            int searchWithInfo = data.optInt("searchWithInfo");
            String cityMsg = data.optString("cityMsg", "");
            List<ZpbResumeCity> cities = new ArrayList<>();

            JSONArray jsonArray = data.optJSONArray("cities");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject cityObj = jsonArray.optJSONObject(i);
                    if (cityObj == null) continue;

                    String py = cityObj.optString("py");
                    // The index key is the first letter of py, uppercased; for py "abc" it is "A",
                    // and an empty py gives an empty key.
                    String pyKey = TextUtils.isEmpty(py) ? "" : py.substring(0, 1).toUpperCase(Locale.CHINA);
                    // cityid is read as an int, so a missing value becomes "0" instead of null.
                    String cityId = String.valueOf(cityObj.optInt("cityid"));
                    String cityName = cityObj.optString("cityname");
                    String pyjx = cityObj.optString("pyjx");

                    // The longer constructor is used only when pyjx is present.
                    ZpbResumeCity city = TextUtils.isEmpty(pyjx) ?
                            new ZpbResumeCity(cityId, cityName, pyKey, py) :
                            new ZpbResumeCity(cityId, cityName, pyKey, py, pyjx);
                    cities.add(city);
                }
            }

            ZpbSearchPreBean searchPreBean = new ZpbSearchPreBean(cityMsg, cities);
            return new ZpbSearchPreZipBean.SearchPreResult(searchWithInfo, searchPreBean);
        } catch (Exception e) {
            Logger.e("parseSearchPreResult error", e);
            return createEmptyResult();
        }
    }

    private ZpbSearchPreZipBean.SearchPreResult createEmptyResult() {
        return new ZpbSearchPreZipBean.SearchPreResult(0, new ZpbSearchPreBean("", new ArrayList<>()));
    }

    /**
     * May run off the main thread, since it follows the network emission before observeOn, so all
     * view changes are posted with runOnUiThread.
     */
    private Observable<ZpbSearchPreZipBean.SearchAllResult> loadInfoListIfNeeded(ZpbSearchPreZipBean.SearchPreResult searchPreResult) {
        searchGrey = searchPreResult.searchWithInfo;
        if (isGreyMode()) {
            runOnUiThread(() -> {
                mSearchText.setHint("请输入对该职位的要求");
                stvSelectPosition.setVisibility(View.VISIBLE);
                mCategoryTv.setVisibility(View.GONE);
                searchHintView.setVisibility(View.GONE);
            });
            // A failed position request is turned into a result with no positions, so the
            // subscriber still stores the city data instead of going to the error path.
            return new GetFilterJobTask("1")
                    .exec1()
                    .map(filterJobBean -> {
                        List<Info> infos = filterJobBean != null ? filterJobBean.getInfoList() : null;
                        return new ZpbSearchPreZipBean.SearchAllResult(searchPreResult.searchPreBean, infos);
                    }).onErrorReturn(throwable -> new ZpbSearchPreZipBean.SearchAllResult(searchPreResult.searchPreBean, null));
        }

        // In normal mode the position picker is hidden and the category selector follows part-time
        // support, as in initCateFilterView.
        runOnUiThread(() -> {
            stvSelectPosition.setVisibility(View.GONE);
            if (ResumeApiFactory.getResumeApi().supportPartTime()) {
                mCategoryTv.setVisibility(View.VISIBLE);
                searchHintView.setVisibility(View.VISIBLE);
            } else {
                mCategoryTv.setVisibility(View.GONE);
                searchHintView.setVisibility(View.GONE);
            }
        });
        return Observable.just(new ZpbSearchPreZipBean.SearchAllResult(searchPreResult.searchPreBean, null));
    }

    /**
     * Clears every flag, then selects the entry whose id matches the criteria's infoId, or the
     * first entry if none matches. For example, with ids [5, 7], infoId "7" selects 7, and infoId
     * "9" selects 5 and rewrites infoId to "5".
     */
    private void applyInfoSelectState(List<Info> infos) {
        if (CollectionUtils.isEmpty(infos)) return;

        // 重置所有选中状态
        for (Info info : infos) {
            info.setSelect(false);
        }

        boolean foundSelect = false;
        if (!TextUtils.isEmpty(mCurrentTopFilterVo.infoId)) {
            for (Info info : infos) {
                if (mCurrentTopFilterVo.infoId.equals(info.getInfoId())) {
                    info.setSelect(true);
                    currentSelectInfo = info;
                    foundSelect = true;
                    break;
                }
            }
        }

        if (!foundSelect) {
            infos.get(0).setSelect(true);
            currentSelectInfo = infos.get(0);
        }

        mCurrentTopFilterVo.infoId = currentSelectInfo.getInfoId();
        // The chosen position's city is stored so later normal-mode reads of the stored city agree
        // with it.
        ZpbResumeCity tempCity = new ZpbResumeCity(currentSelectInfo.getCityId(), currentSelectInfo.getCityName());
        ZpbResumeSearchFileHelper.setSPCity(tempCity);
    }

    /**
     * Keeps the stored city if its id appears in the allowed list; otherwise the first allowed
     * city is stored and copied into the criteria. For example, stored "3" with cities [1, 2]
     * becomes city 1.
     */
    private void checkSearchCity(ZpbSearchPreBean searchPreBean) {
        if (searchPreBean == null || ArrayUtils.isEmpty(searchPreBean.getCities()))
            return;
        boolean selectCity = false;
        for (ZpbResumeCity zpbResumeCity : searchPreBean.getCities()) {
            if (zpbResumeCity != null && !TextUtils.isEmpty(zpbResumeCity.getId()) && zpbResumeCity.getId().equals(ZpbResumeSearchFileHelper.getCityId())) {
                selectCity = true;
                break;
            }
        }
        // 当前没有选中城市的时候，用取第一个城市
        if (!selectCity) {
            ZpbResumeCity city = ArrayUtils.getItem(searchPreBean.getCities(), 0);
            if (city != null) {
                ZpbResumeSearchFileHelper.setSPCity(city);
                mCurrentTopFilterVo.cityId = city.getId();
                mCurrentTopFilterVo.cityName = city.getName();
            }
        }
    }

    /**
     * True only when the pre-search flag equals SEARCH_GREY; before that request returns,
     * searchGrey is 0.
     */
    public boolean isGreyMode() {
        return searchGrey == ZpbSearchPreTask.SEARCH_GREY;
    }

    /**
     * Adds the filter fragment without its immediate white-screen check, then starts the
     * pre-search request that fills cities and positions.
     */
    public void initData() {
        mFilterFragment = new ZpbSearchFilterFragment();
        mFilterFragment.setImmediatelyCheckWhite(false);
        mFragmentManager.beginTransaction().replace(R.id.search_resume_filter_continer, mFilterFragment,
                TAG_FITLER_FRAGMENT).commitAllowingStateLoss();
        getSearchPreTask();
    }

    /**
     * Wires back, search and category clicks, keyboard search, focus and text changes; needs the
     * views bound by initView.
     */
    private void initListener() {
        mBackView.setOnClickListener(this);
        mSearchBt.setOnClickListener(this);
        mCategoryTv.setOnClickListener(this);
        // 设置焦点可用
        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key when no IME action is sent. Returning true
                // consumes the event. Only the key-down of Enter runs the search.
                if (actionId == EditorInfo.IME_NULL && event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Keyboard search and the Enter key follow the same path as the search button:
                // save the keyword as a suggestion, search, report and trace.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String key = mSearchText.getText().toString();
                    ZpbResumeSearchFileHelper.setSPSuggest(mCurrentTopFilterVo.workType, key, "");
                    startSearch(key);
                    ResumeApiFactory.getResumeApi().checkAndReport(ZpbTalentSearchActivity.this, 10021);
                    ZpTrace.build(ZpbTalentSearchActivity.this, "b_mid_talents_search_button_click", "zp_b_city_selection").trace();
                    return true;
                }
                return false;
            }

        });

        mSearchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the box closes any open filter panel in the filter fragment.
                if (hasFocus) {
                    mSearchText.setFocusable(true);
                    closeFragmentFilter();
                }
            }
        });
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.d(TAG, "afterTextChanged: " + s.toString());
                // Clearing the text returns to the filter container without pushing criteria
                // again, so the shown results stay as they are.
                if (TextUtils.isEmpty(s.toString())) {
                    if (state != STATE_FITLER_VIEW) {
                        switchToFilterViewWithoutRefresh();
                    }
                } else {
                    // In grey mode typing never opens suggestions; the text only becomes the
                    // keyword when a search is submitted.
                    if (isGreyMode()) {
                        return;
                    }
                    changeState(STATE_IMAGENATION_VIEW, false);
                    startSearchImagenation(s);
                }
            }

        };
        mSearchText.addTextChangedListener(mTextWatcher);
        mSearchText.setOnClickListener(this);

    }

    /**
     * Sends the current criteria and the text to the suggestion fragment; does nothing until that
     * fragment exists.
     */
    private void startSearchImagenation(CharSequence s) {
        if (mImagenationFragment != null) {
            mImagenationFragment.setRequestFilterVo(mCurrentTopFilterVo);
            mImagenationFragment.setSearchKeyword(s.toString());
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.search_back) {
            finish();


        } else if (id == R.id.search_btn) {
            ZpbResumeSearchFileHelper.setSPSuggest(mCurrentTopFilterVo.workType, mSearchText.getText().toString(), "");
            startSearch(mSearchText.getText().toString());
            ResumeApiFactory.getResumeApi().checkAndReport(ZpbTalentSearchActivity.this, 10021);
            ZpTrace.build(this, "b_mid_talents_search_button_click", "zp_b_city_selection").trace();


        } else if (id == R.id.talent_search_category) {
            // Clicks on the category text are ignored when part-time is unsupported, even though
            // the view is hidden then.
            if (!ResumeApiFactory.getResumeApi().supportPartTime()) {
                return;
            }
            onSelectCategoryClick();

        } else if (id == R.id.search_edit) {
            mSearchText.setCursorVisible(true);

            ZpTrace.build(this, "b_mid_talents_search_Input_click", "zp_b_city_selection").trace();

        }

    }

    private void onSelectCategoryClick() {
        mCateFilterView.clickSwitch();
        // Flips the arrow and color to match the popup toggle; the popup's dismiss callbacks reset
        // it to unselected.
        setCategoryTvSelected(!mCategoryTv.isSelected());
        ZpTrace.build(this, "b_mid_talents_search_full_part_time_entry_click", "zp_b_city_selection").trace();

    }

    /**
     * 切换城市
     */
    public void changeSearchCity() {


        // With exactly one allowed city the picker is not opened; its message is shown instead, if
        // there is one.
        if (mSearchPreBean != null
                && ArrayUtils.getSize(mSearchPreBean.getCities()) == 1) {   // 只支持一个城市时给出提示
            if (!TextUtils.isEmpty(mSearchPreBean.getCityMsg())) {
                ZPToast.showToast(mSearchPreBean.getCityMsg());
            }
            return;
        }
        Intent intent = new Intent(this, ZpbSelectCityActivity.class);
        // The city list is passed only when it is non-empty, so with no list the picker gets no
        // preset cities.
        if (mSearchPreBean != null && ArrayUtils.notEmpty(mSearchPreBean.getCities())) {
            intent.putExtra("other_city_list_key", mSearchPreBean);
        }
        startActivityForResult(intent, REQUEST_CODE_TALENT_SEARCH_SELECT_CITY);
    }

    /**
     * Grey mode blocks the suggestion state; the same state is skipped unless fourceChange is set.
     * The filter fragment check runs on the state being left before switching.
     */
    void changeState(int newState, boolean fourceChange) {
        Logger.d(TAG, "changeState: " + newState);
        if (shouldBlockStateChange(newState)) return;
        if (state == newState && !fourceChange) {
            return;
        }

        hideFilterFragCheck(state);
        switch (newState) {
            case STATE_FITLER_VIEW:
                switchToFilterView();
                break;
            case STATE_LABEL_VIEW:
                break;
            case STATE_IMAGENATION_VIEW:
                switchToImagenationView();
                break;
            default:
                break;
        }
    }

    /**
     * Marks the filter container as shown, which lets getMonitorAction return a monitor, starts
     * the fragment's countdown check, drops the box focus and pushes the criteria so the fragment
     * uses the latest search.
     */
    private void switchToFilterView() {
        filterContainerShowed = true;
        SAMonitorHelper.fragmentCountDownCheck(mFilterFragment);

        if (mSearchText != null && mSearchText.hasFocus()) {
            mSearchText.clearFocus();
        }
        imagenationContainer.setVisibility(View.GONE);
        filterContainer.setVisibility(View.VISIBLE);
        setSearchFilterRequestFilterVo();
        state = STATE_FITLER_VIEW;
    }

    public void clearEditFocus() {
        if (mSearchText != null && mSearchText.hasFocus()) {
            mSearchText.clearFocus();
        }
    }

    /**
     * Same switch as switchToFilterView but without pushing criteria, used when the text is
     * cleared and no new search is wanted.
     */
    private void switchToFilterViewWithoutRefresh() {
        filterContainerShowed = true;

        SAMonitorHelper.fragmentCountDownCheck(mFilterFragment);
        if (mSearchText != null && mSearchText.hasFocus()) {
            mSearchText.clearFocus();
        }
        imagenationContainer.setVisibility(View.GONE);
        filterContainer.setVisibility(View.VISIBLE);
        state = STATE_FITLER_VIEW;
    }

    /**
     * The suggestion fragment is created or reused first, and any open filter panel is closed
     * before the containers swap.
     */
    private void switchToImagenationView() {
        ensureImagenationFragment();
        closeFragmentFilter();
        filterContainer.setVisibility(View.GONE);
        imagenationContainer.setVisibility(View.VISIBLE);
        state = STATE_IMAGENATION_VIEW;
    }

    /**
     * Reuses a fragment already registered under the tag, such as one restored by the fragment
     * manager; otherwise it creates and adds a new one. The criteria are set in both cases.
     */
    private void ensureImagenationFragment() {
        if (mImagenationFragment != null) {
            return;
        }
        Fragment imagenationFragment = mFragmentManager.findFragmentByTag(TAG_IMAGENATION_FRAGMENT);
        if (imagenationFragment instanceof ZpbTalentImagenationFragment) {
            mImagenationFragment = (ZpbTalentImagenationFragment) imagenationFragment;
            setImagenationRequestFilterVo();
        } else {
            mImagenationFragment = new ZpbTalentImagenationFragment();
            setImagenationRequestFilterVo();
            mFragmentManager.beginTransaction()
                    .replace(R.id.search_resume_imagenation_continer, mImagenationFragment, TAG_IMAGENATION_FRAGMENT)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Suggestions are disabled in grey mode, so changeState refuses that state.
     */
    private boolean shouldBlockStateChange(int newState) {
        return searchGrey == ZpbSearchPreTask.SEARCH_GREY && newState == STATE_IMAGENATION_VIEW;
    }

    /**
     * Runs the white-screen check only when the state being left is the filter state.
     */
    private void hideFilterFragCheck(int state) {
        if (state == STATE_FITLER_VIEW) {
            SAMonitorHelper.fragmentCheck(mFilterFragment);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the page while results are showing runs the same filter fragment check as
        // leaving that state.
        if (state == STATE_FITLER_VIEW) {
            SAMonitorHelper.fragmentCheck(mFilterFragment);
        }
    }

    private void closeFragmentFilter() {
        if (mFilterFragment != null) {
            mFilterFragment.filterClose();
        }
    }

    /**
     * Moving focus to the root takes it off the box. setText below fires the text watcher, which
     * may briefly switch to suggestions for a non-empty key or back to filter for an empty one;
     * the forced changeState at the end always lands on the filter view and pushes the criteria.
     */
    public void startSearch(String key, String cateId) {
        rootLayout.requestFocus();
        //  更新EditText的配置
        if (!TextUtils.isEmpty(key)) {
            mSearchText.setText(key);
            mSearchText.setCursorVisible(false);
        } else {
            mSearchText.setText("");
        }
        // 重置page 然后将查询条件设置完整, 开始第一页查询
        mCurrentTopFilterVo.resetPageIndex();
        mCurrentTopFilterVo.keyword = key;
        mCurrentTopFilterVo.cateId = cateId;
        // In grey mode the selected position supplies infoId and city; otherwise the stored city
        // is used, including one just chosen in the city picker.
        if (isGreyMode() && currentSelectInfo != null) {
            mCurrentTopFilterVo.infoId = currentSelectInfo.getInfoId();
            mCurrentTopFilterVo.cityId = currentSelectInfo.getCityId();
            mCurrentTopFilterVo.cityName = currentSelectInfo.getCityName();
        } else {
            mCurrentTopFilterVo.cityId = ZpbResumeSearchFileHelper.getCityId();
            mCurrentTopFilterVo.cityName = ZpbResumeSearchFileHelper.getCityName();

        }
        changeState(STATE_FITLER_VIEW, true);
    }

    /**
     * Only puts the keyword into the box with the cursor hidden; it does not change the criteria
     * or start a search.
     */
    public void startSearch(ZpbResumeTalentSearchFilterVo vo) {
        if (!TextUtils.isEmpty(vo.keyword)) {
            mSearchText.setText(vo.keyword);
            mSearchText.setCursorVisible(false);
        }

    }

    public void startSearch(String key) {
        startSearch(key, "");
    }

    /**
     * Shows a keyword without searching; an empty key leaves the box as it is.
     */
    public void setSearch(String key) {
        if (!TextUtils.isEmpty(key)) {
            mSearchText.setText(key);
            mSearchText.setCursorVisible(false);
        }
    }

    /**
     * Reruns the last search with its keyword and category id, picking up a newly stored city
     * through startSearch.
     */
    public void fileStartSearch() {
        if (mCurrentTopFilterVo != null) {
            startSearch(mCurrentTopFilterVo.keyword, mCurrentTopFilterVo.cateId);
        }
    }

    /**
     * Arrow drawables are loaded once and given 10dp square bounds, because setCompoundDrawables
     * draws with the bounds already set on the drawable.
     */
    private void setCategoryTvSelected(boolean isSelected) {
        mCategoryTv.setSelected(isSelected);
        if (isSelected) {
            mCategoryTv.setTextColor(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
            if (mCategorySelectedDrawable == null) {
                mCategorySelectedDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.zpb_resume_arrow_red_up, null);
                int targetWidth = ScreenUtils.dp2px(10);
                mCategorySelectedDrawable.setBounds(0, 0, targetWidth, targetWidth);
            }
            mCategoryTv.setCompoundDrawables(null, null, mCategorySelectedDrawable, null);
        } else {
            mCategoryTv.setTextColor(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
            if (mCategoryUnSelectedDrawable == null) {
                mCategoryUnSelectedDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.zpb_resume_arrow_grey_down, null);
                int targetWidth = ScreenUtils.dp2px(10);
                mCategoryUnSelectedDrawable.setBounds(0, 0, targetWidth, targetWidth);
            }
            mCategoryTv.setCompoundDrawables(null, null, mCategoryUnSelectedDrawable, null);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen city is stored and, if results are showing, the search reruns; in the
        // suggestion state it is only stored for the next search.
        if (requestCode == REQUEST_CODE_TALENT_SEARCH_SELECT_CITY && resultCode == Activity.RESULT_OK) {
            ZpbResumeCity city = (ZpbResumeCity) data.getSerializableExtra("city_out");
            if (city == null) {
                return;
            }
            ZpbResumeSearchFileHelper.setSPCity(city);
            if (STATE_FITLER_VIEW == state) {
                fileStartSearch();
            }
        }
    }

    @Nullable
    @Override
    public IScreenAnomalyAction dispatchMarkAction() {
        return getMonitorAction();
    }

    @Nullable
    @Override
    public IScreenAnomalyAction dispatchCheckAction() {
        return getMonitorAction();
    }

    /**
     * Returns the filter fragment's monitor only after the filter container has been shown by a
     * state switch; both dispatch methods return this value.
     */
    @Nullable
    @Override
    public IScreenAnomalyAction getMonitorAction() {
        if (!filterContainerShowed) {
            return null;
        }
        if (mFilterFragment != null) {
            return mFilterFragment.getWhiteScreenMonitor();
        }
        return null;
    }

    @Nullable
    @Override
    public View getScreenScanView() {
        // Scans the activity's content view, the root of the layout set in onCreate.
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public static void startSearchActivity(Context context) {
        context.startActivity(new Intent(context, ZpbTalentSearchActivity.class));
    }

    /**
     * The filter object goes under "start_filter_data", the key initIntent reads to preset
     * criteria and keyword.
     */
    public static void startSearchActivity(Context context, ZpbResumeTalentSearchFilterVo vo) {
        Intent intent = new Intent(context, ZpbTalentSearchActivity.class);
        intent.putExtra("start_filter_data", vo);
        context.startActivity(intent);
    }
}
