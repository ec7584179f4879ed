/*
 * Drives a search screen that switches between three fragments, each in its own container: a label
 * page while the search box is empty, a suggestion page while text is typed, and a filter page
 * that runs and shows the search. changeState finds or creates the target fragment and passes it
 * to startAnim, which sets container visibility, commits the fragment on first use, animates the
 * back arrow and label container, and records the mode in the state field. On creation an async
 * city task resolves the current city from its result and per-user shared preferences. Only after
 * that task reports does initIntent choose the first page. The fragments reach the keyword, the
 * city and the search actions through the IJobSearchInfoInterface methods.
 */
package com.dortefen.bangjob.job.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.task.GetVipCityListTask;
import com.dortefen.bangjob.common.view.activity.SelectCityActivity;
import com.dortefen.bangjob.job.fragment.JobResumeFilterFragment;
import com.dortefen.bangjob.job.fragment.JobResumeImagenationFragment;
import com.dortefen.bangjob.job.fragment.JobResumeSearchFragment;
import com.dortefen.bangjob.job.interfaces.IJobSearchInfoInterface;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.bangjob.job.model.vo.JobSearchResumeConditionVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.VipCitiesVo;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.hrg.clickcheck.ClickEventType;
import com.dortefen.hrg.clickcheck.view.ClickEventCaptureView;
import com.dortefen.hrg.envcheck.EnvReport;
import com.dortefen.hrg.utils.CollectionUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.Subscriber;

public class JobResumeSearchActivity extends RxActivity implements IJobSearchInfoInterface<JobSearchResumeConditionVo> {

    public static final String TAG = "JobResumeSearchActivity";
    /**
     * Per-user preference key, made by appending the user id. setVipCity and onActivityResult
     * store the city name under this key, and setVipCity and setLoacateCity read it back with that
     * same pairing.
     */
    private final String SEARCH_CITY_ID_KEY = "search_city_id_key";
    /**
     * Per-user preference key that holds the city id, the reverse of the pairing its name
     * suggests; every read and write here uses it that way.
     */
    private final String SEARCH_CITY_NAME_KEY = "search_city_name_key";
    public EditText mSearchText;
    public static final String TAG_LABEL_FRAGMENT = "tag_label_fragment";
    public static final String TAG_FITLER_FRAGMENT = "tag_fitler_fragment";
    public static final String TAG_IMAGENATION_FRAGMENT = "tag_imagenation_fragment";
    private FragmentManager mFragmentManager;
    /**
     * Current page: one of the three STATE_ constants. The start value of -1 matches none of them,
     * so the first changeState call never returns early.
     */
    private int state = -1;
    private ImageView mBackView;
    private ImageView mDeleteView;
    private LinearLayout headBar;
    private Button mSearchBt;
    private FrameLayout filterContainer;
    private FrameLayout labelContainer;
    private FrameLayout imagenationContainer;
    /**
     * Holds the city currently in effect. updateCity fills it, and getSelectCityId and
     * getSelectCityName read from it for the fragments.
     */
    private JobFilterJobVo mCityVo = new JobFilterJobVo();
    private JobResumeSearchFragment mSearchFragment;//搜索页面
    private JobResumeFilterFragment mFilterFragment;//筛选页面
    private JobResumeImagenationFragment mImagenationFragment;//联想页面
    private ValueAnimator expandClose;
    private ValueAnimator expandOpen;
    private View mViewStatusBar;
    private TextView mCityText;
    public static final int STATE_LABEL_VIEW = 0;
    public static final int STATE_FITLER_VIEW = 1;
    public static final int STATE_IMAGENATION_VIEW = 2;
    public static int REQUEST_CODE_TALENT_SEARCH_SELECT_CITY = 20301;
    private String keyWord;
    /**
     * Search box text at the time of the last startSearch. The search button restores it when the
     * user cancels back to the filter page.
     */
    private String lastSearchContent = "";
    private TextWatcher textWatcher;
    public static String START_SHOW_SOFTINPUT = "request_show_label";//为true则显示标签页面，否则直接进入筛选页面
    public static String START_FILTER_DATA = "start_filter_data";
    /**
     * Stays null until the city task delivers a result. cityTextCLick reads it to decide whether
     * to open the picker or show a message.
     */
    private VipCitiesVo currentVipCitiesVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initData sets the fragment manager that changeState needs, and
        // initView finds the views that initAnim and initListener use. setVipCity runs last
        // because its callbacks call initIntent, which needs all of these.
        super.onCreate(savedInstanceState);
        initData();
        initView();
        initAnim();
        initListener();
        setVipCity();
        ZCMTrace.trace(pageInfo(), "bjob_jlmy_jianllby_show");
    }

    /**
     * Runs only from the city task callbacks, so the first page is chosen after a city is known. A
     * missing extra defaults to the label page.
     */
    private void initIntent() {
        Intent intent = getIntent();
        boolean show_label = intent.getBooleanExtra(START_SHOW_SOFTINPUT, true);
        JobSearchResumeConditionVo mFilterDataVo = (JobSearchResumeConditionVo) intent.getSerializableExtra(START_FILTER_DATA);
        // Clears the box. When the text is set, the text watcher also switches to the label page.
        // In the filter path, startSearch then moves on to the filter page.
        setKeyWord("");
        if (show_label) {
            changeState(JobResumeSearchActivity.STATE_LABEL_VIEW);
            showKeyBoard(mSearchText);
        } else {
            startSearch(mFilterDataVo);
        }
    }

    private void initData() {
        mFragmentManager = getSupportFragmentManager();
    }

    private void initAnim() {
        // The wrapper measures the back arrow's natural width once. Both animators take their
        // width range from it.
        final ViewWrapper backWrapper = new ViewWrapper(mBackView);
        // The opening animation grows the back arrow from 0 to its natural width while fading the
        // label container from 1 to 0. The arrow is made visible at the start and the label
        // container is hidden at the end.
        expandOpen = ValueAnimator.ofPropertyValuesHolder
                (PropertyValuesHolder.ofInt("width", 0, backWrapper.getOrginWidth()), PropertyValuesHolder.ofFloat("alpha", 1, 0));
        expandOpen.setTarget(backWrapper);
        expandOpen.setDuration(200);
        expandOpen.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                labelContainer.setAlpha((Float) animation.getAnimatedValue("alpha"));
                backWrapper.setWidth((int) animation.getAnimatedValue("width"));

            }
        });
        expandOpen.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBackView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                labelContainer.setVisibility(View.GONE);
            }
        });


        // The closing animation is the reverse: the arrow shrinks to 0 while the label container
        // fades back in. At the end it hides the filter container and the arrow.
        expandClose = ValueAnimator.ofPropertyValuesHolder
                (PropertyValuesHolder.ofInt("width", backWrapper.getOrginWidth(), 0), PropertyValuesHolder.ofFloat("alpha", 0, 1));
        expandClose.setTarget(backWrapper);
        expandClose.setDuration(200);
        expandClose.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                labelContainer.setAlpha((Float) animation.getAnimatedValue("alpha"));
                backWrapper.setWidth((int) animation.getAnimatedValue("width"));
            }
        });
        expandClose.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                filterContainer.setVisibility(View.GONE);
                mBackView.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        // The inflated layout is wrapped in a click-capture view tagged with the search page type.
        // findViewById still finds the inner views through the wrapper.
        setContentView(ClickEventCaptureView.Companion.generateWrapperView(this,
                getLayoutInflater().inflate(R.layout.activity_job_resume_search_layout, null),
                ClickEventType.SEARCH_PAGE.getType(), ""));
        mBackView = (ImageView) findViewById(R.id.search_resume_headbar_back);
        headBar = (LinearLayout) findViewById(R.id.search_resume_headbar);
        mSearchText = (EditText) findViewById(R.id.search_resume_headbar_et);
        mSearchBt = (Button) findViewById(R.id.search_resume_headbar_search);
        filterContainer = (FrameLayout) findViewById(R.id.search_resume_filter_continer);
        labelContainer = (FrameLayout) findViewById(R.id.search_resume_label_continer);
        imagenationContainer = (FrameLayout) findViewById(R.id.search_resume_imagenation_continer);
        mCityText = (TextView) findViewById(R.id.search_resume_headbar_city);
        mDeleteView = (ImageView) findViewById(R.id.search_resume_edit_remove);

        mViewStatusBar = findViewById(R.id.view_statusbar);
        // Sizes the spacer view to the status bar height so the head bar starts below the status
        // bar.
        ViewGroup.LayoutParams layoutParams = mViewStatusBar.getLayoutParams();
        layoutParams.height = StatusBarHelper.getStatusBarHeight(mContext);
        mViewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.td(TAG, "onResume: " + getWindow().getDecorView().findFocus());
    }

    private void initListener() {
        mBackView.setOnClickListener(this);
        mSearchBt.setOnClickListener(this);
        mCityText.setOnClickListener(this);
        // The clear button starts hidden. The text watcher shows it once there is text.
        mDeleteView.setVisibility(View.GONE);
        mDeleteView.setOnClickListener(this);
        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL also covers Enter from a hardware keyboard. Either one searches with no
                // preset condition. Only the key-down of Enter runs the search.
                if (actionId == EditorInfo.IME_NULL && event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    ZCMTrace.trace(pageInfo(), "bjob_search_resume_soft_click");
                    startSearch(null);
                    return true;
                }
                return false;
            }
        });
        mSearchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.d(TAG, "onFocusChange: " + v + ":" + hasFocus);
                // Gaining focus reopens the page that fits the current text: labels for an empty
                // box, suggestions otherwise, with the text passed on as the keyword.
                if (v.getId() == mSearchText.getId() && hasFocus) {
                    if (TextUtils.isEmpty(mSearchText.getText().toString())) {
                        changeState(STATE_LABEL_VIEW);
                    } else {
                        changeState(STATE_IMAGENATION_VIEW);
                        if (mImagenationFragment != null) {
                            mImagenationFragment.setSearchKeyword(mSearchText.getText().toString());
                        }
                    }
                    ZCMTrace.trace(pageInfo(), "bjob_search_resume_view_search_click", "1");
                }
            }
        });
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The visibility is only changed when it actually differs. For example, typing the
                // first character shows the button, and deleting the last one hides it.
                if (s.toString().length() == 0 && mDeleteView.getVisibility() == View.VISIBLE) {
                    mDeleteView.setVisibility(View.GONE);
                } else if (s.toString().length() != 0 && mDeleteView.getVisibility() == View.GONE) {
                    mDeleteView.setVisibility(View.VISIBLE);
                }
                // Every edit moves between the label and suggestion pages. changeState returns
                // early when the page is unchanged, so typing more characters only refreshes the
                // keyword.
                if (TextUtils.isEmpty(s.toString())) {
                    changeState(STATE_LABEL_VIEW);
                } else {
                    changeState(STATE_IMAGENATION_VIEW);
                    if (mImagenationFragment != null) {
                        mImagenationFragment.setSearchKeyword(s.toString());
                    }
                }

            }
        };
        mSearchText.addTextChangedListener(textWatcher);
        mSearchText.setOnClickListener(this);
    }

    /**
     * Carries out a page switch that changeState has prepared. Each case returns without changing
     * state if its fragment is still null. changeState always sets that fragment first, so this
     * only happens when startAnim is called some other way.
     */
    private void startAnim(int newState, boolean anim) {
        // Closes the filter fragment's own inner view without animation before any switch,
        // including a switch to the filter page itself.
        if (mFilterFragment != null) {
            mFilterFragment.onPressBackNoAnim();
        }
        switch (newState) {
            case STATE_LABEL_VIEW: {
                if (mSearchFragment == null) {
                    return;
                }
                labelContainer.setVisibility(View.VISIBLE);
                imagenationContainer.setVisibility(View.GONE);
                Fragment mFragment = mFragmentManager.findFragmentByTag(TAG_LABEL_FRAGMENT);
                // The first time, the fragment is committed and the other views are hidden at
                // once. Only later switches play the closing animation, because by then the
                // wrapper has a width to animate. commitAllowingStateLoss lets the commit go
                // through even after state has been saved.
                if (mFragment == null) {
                    mFragmentManager.beginTransaction()
                            .replace(R.id.search_resume_label_continer, mSearchFragment, TAG_LABEL_FRAGMENT)
                            .commitAllowingStateLoss();
                    filterContainer.setVisibility(View.GONE);
                    mBackView.setVisibility(View.GONE);
                } else {
                    if (anim) {
                        expandClose.start();
                    } else {
                        filterContainer.setVisibility(View.GONE);
                        mBackView.setVisibility(View.GONE);
                    }
                }
                // On the label and suggestion pages the button acts as cancel; on the filter page
                // it reads search.
                mSearchBt.setText("取消");
                state = STATE_LABEL_VIEW;
                // Puts focus back in the search box so the user can keep typing.
                mSearchText.requestFocusFromTouch();
                break;
            }
            case STATE_FITLER_VIEW: {
                if (mFilterFragment == null) {
                    return;
                }
                // Entering the filter page hides the keyboard and drops focus. The box must not
                // hold focus, or its focus listener would switch straight back to labels or
                // suggestions.
                hideIMSoftKeyboard();
                mSearchText.clearFocus();
                mSearchBt.setText("搜索");
                filterContainer.setVisibility(View.VISIBLE);
                imagenationContainer.setVisibility(View.GONE);

                Fragment mFragment = mFragmentManager.findFragmentByTag(TAG_FITLER_FRAGMENT);
                if (mFragment == null) {
                    // On first display the filter fragment slides in with the custom fragment
                    // animations, and the back arrow appears at full width without the width
                    // animation.
                    mFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out)
                            .replace(R.id.search_resume_filter_continer, mFilterFragment, TAG_FITLER_FRAGMENT)
                            .commitAllowingStateLoss();
                    labelContainer.setVisibility(View.GONE);
                    mBackView.setVisibility(View.VISIBLE);
                } else {
                    if (anim) {
                        expandOpen.start();
                    } else {
                        labelContainer.setVisibility(View.GONE);
                        mBackView.setVisibility(View.VISIBLE);
                    }
                }
                state = STATE_FITLER_VIEW;
                break;
            }
            case STATE_IMAGENATION_VIEW: {
                if (mImagenationFragment == null) {
                    return;
                }
                // The suggestion page covers both other containers. The back arrow is only hidden
                // when the suggestion fragment is first added.
                filterContainer.setVisibility(View.GONE);
                labelContainer.setVisibility(View.GONE);
                imagenationContainer.setVisibility(View.VISIBLE);
                Fragment mFragment = mFragmentManager.findFragmentByTag(TAG_IMAGENATION_FRAGMENT);
                if (mFragment == null) {
                    mFragmentManager.beginTransaction()
                            .replace(R.id.search_resume_imagenation_continer, mImagenationFragment, TAG_IMAGENATION_FRAGMENT)
                            .commitAllowingStateLoss();
                    mBackView.setVisibility(View.GONE);
                }
                mSearchBt.setText("取消");
                state = STATE_IMAGENATION_VIEW;
                mSearchText.requestFocusFromTouch();
                break;
            }
        }
    }

    /**
     * Skips the call when the page is unchanged. Otherwise it takes the fragment the manager
     * already holds under that page's tag, as happens after the activity is recreated, or creates
     * a new one. The tag check is combined with a type check so a fragment of another type is
     * never cast. Then it calls startAnim with animation on.
     */
    void changeState(int newState) {
        Logger.d(TAG, "changeState: " + newState);
        if (state == newState) {
            return;
        }

        switch (newState) {
            case STATE_LABEL_VIEW: {
                if (mSearchFragment == null) {
                    Fragment mFragment = mFragmentManager.findFragmentByTag(TAG_LABEL_FRAGMENT);
                    if (mFragment != null && mFragment instanceof JobResumeSearchFragment) {
                        mSearchFragment = (JobResumeSearchFragment) mFragment;
                    } else {
                        mSearchFragment = new JobResumeSearchFragment();
                    }
                }
                // Leaving for the label page also closes the filter fragment's own filter panel.
                if (mFilterFragment != null) {
                    mFilterFragment.filterClose();
                }
                startAnim(newState, true);
                break;
            }
            case STATE_FITLER_VIEW: {
                if (mFilterFragment == null) {
                    Fragment mFragment = mFragmentManager.findFragmentByTag(TAG_FITLER_FRAGMENT);
                    if (mFragment != null && mFragment instanceof JobResumeFilterFragment) {
                        mFilterFragment = (JobResumeFilterFragment) mFragment;
                    } else {
                        mFilterFragment = new JobResumeFilterFragment();
                    }
                }
                startAnim(newState, true);
                break;
            }
            case STATE_IMAGENATION_VIEW: {
                if (mImagenationFragment == null) {
                    Fragment mFragment = mFragmentManager.findFragmentByTag(TAG_IMAGENATION_FRAGMENT);
                    if (mFragment != null && mFragment instanceof JobResumeImagenationFragment) {
                        mImagenationFragment = (JobResumeImagenationFragment) mFragment;
                    } else {
                        mImagenationFragment = new JobResumeImagenationFragment();
                    }
                }
                startAnim(newState, true);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // From the label or suggestion page, back returns to the filter page if a search has been
        // shown before, and closes the screen if not. On the filter page, or before any page is
        // set, the default back handling runs.
        if (state == STATE_LABEL_VIEW || state == STATE_IMAGENATION_VIEW) {
            if (mFilterFragment == null) {
                finish();
            } else {
                changeState(STATE_FITLER_VIEW);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_resume_headbar_search:
                // The event is fired with the current page number, so for example 1 means the
                // button was pressed on the filter page.
                ZCMTrace.traceFire(pageInfo(), "bjob_search_resume_btn_search_click", String.valueOf(state));
                EnvReport.checkAndReport(this, 10011);
                // On the filter page the button runs a search with the current text. On the other
                // pages it cancels.
                if (state == STATE_FITLER_VIEW) { //开始搜索
                    startSearch(null);
                } else {
                    if (mFilterFragment == null) {
                        finish();
                    } else {
                        // Restores the text of the last search before switching pages. Setting the
                        // text goes through the text watcher, which may move to the suggestion
                        // page, so switching to the filter page afterwards makes the filter page
                        // the final state.
                        mSearchText.setText(lastSearchContent);
                        changeState(STATE_FITLER_VIEW);
                    }
                }
                break;
            case R.id.search_resume_headbar_back:
                onBackPressed();
                break;
            case R.id.search_resume_headbar_et:
                mSearchText.setCursorVisible(true);
                ZCMTrace.trace(pageInfo(), "bjob_search_resume_view_search_click", "0");
                break;
            case R.id.search_resume_headbar_city:
                cityTextCLick();
                break;
            case R.id.search_resume_edit_remove:
                // Emptying the box lets the text watcher hide this button and go back to the label
                // page.
                mSearchText.setText("");
                ZCMTrace.trace(pageInfo(), "zcm_keyword_association_page_clean_btn_clk");
                break;
        }
    }

    /**
     * The local state string shadows the field. It holds the current page number as text for the
     * trace event.
     */
    private void cityTextCLick() {
        String state = String.valueOf(this.state);
        ZCMTrace.trace(pageInfo(), "bjob_search_resume_city_click", state);
        // With no city list, the picker opens without the cache flag. With exactly one city, no
        // picker opens and the server's message is shown instead. With two or more, the picker
        // opens with the cache flag.
        if (currentVipCitiesVo == null || CollectionUtil.isEmpty(currentVipCitiesVo.cities)) {
            startSelectCityActivity(false);
        } else if (currentVipCitiesVo.cities.size() == 1) {
            IMCustomToast.show(this, currentVipCitiesVo.cityMsg);
        } else {
            startSelectCityActivity(true);
        }
    }

    private void startSelectCityActivity(boolean hasCache) {
        // The result comes back to onActivityResult under REQUEST_CODE_TALENT_SEARCH_SELECT_CITY.
        Intent intent = new Intent(mContext, SelectCityActivity.class);
        if (hasCache) {
            intent.putExtra("USE_CACHE", true);
        }
        mContext.startActivityForResult(intent, REQUEST_CODE_TALENT_SEARCH_SELECT_CITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TALENT_SEARCH_SELECT_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked city is saved for this user using the same key pairing as
                // updateVipCity. It updates the head bar and mCityVo, and is then passed to the
                // filter fragment so an open search can use it.
                City city = (City) data.getSerializableExtra("city_out");
                if (city != null) {
                    SpManager.getSP().setString(SEARCH_CITY_NAME_KEY + "_" + UserHelper.getUid(), city.getId());
                    SpManager.getSP().setString(SEARCH_CITY_ID_KEY + "_" + UserHelper.getUid(), city.getName());
                    updateCity(city.getId(), city.getName());
                    onCityChange(city.getId(), city.getName());
                }
            }
        }
    }

    private void setVipCity() {
        // The task's result decides the starting city. Both onNext and onError end in initIntent;
        // onCompleted does nothing, so the first page is only chosen from those two callbacks.
        addSubscription(submitForObservableWithBusy(new GetVipCityListTask()).subscribe(new Subscriber<VipCitiesVo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                setLoacateCity();
                initIntent();
            }

            @Override
            public void onNext(VipCitiesVo vipCitiesVo) {
                currentVipCitiesVo = vipCitiesVo;
                // An empty or missing city list falls back to the saved or located city. A
                // non-empty list is also placed in JobCache, which onDestroy clears again.
                if (vipCitiesVo == null || CollectionUtil.isEmpty(vipCitiesVo.cities)) {
                    setLoacateCity();
                } else {
                    JobCache.getInstance().vipCities = vipCitiesVo.cities;
                    // With a single city the choice is fixed. With several, the saved pair is
                    // matched against the list, and the first city is used when nothing matches.
                    if (vipCitiesVo.cities.size() == 1) {
                        updateVipCity(vipCitiesVo.cities.get(0));
                    } else {
                        City city = null;
                        String id = SpManager.getSP().getString(SEARCH_CITY_ID_KEY + "_" + UserHelper.getUid());
                        String name = SpManager.getSP().getString(SEARCH_CITY_NAME_KEY + "_" + UserHelper.getUid());
                        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
                            for (City c :
                                    vipCitiesVo.cities) {
                                // Compares the value read under the ID key with getName and the
                                // one under the NAME key with getId, matching how the pair was
                                // stored.
                                if (id.equals(c.getName()) && name.equals(c.getId())) {
                                    city = c;
                                    break;
                                }
                            }
                        }

                        if (city == null) {
                            city = vipCitiesVo.cities.get(0);
                        }
                        updateVipCity(city);
                    }
                }
                initIntent();
            }
        }));
    }

    /**
     * Prefers this user's saved pair, then the located-city preferences, then a fixed default
     * pair. A source is used only if both of its values are non-empty.
     */
    private void setLoacateCity() {
        String id = SpManager.getSP().getString(SEARCH_CITY_ID_KEY + "_" + UserHelper.getUid());
        String name = SpManager.getSP().getString(SEARCH_CITY_NAME_KEY + "_" + UserHelper.getUid());

        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
            id = SpManager.getSP().getString("locate_city");
            name = SpManager.getSP().getString("locate_city_id");
        }

        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
            // The arguments are passed as (name, id) because each variable holds the other's
            // value. For example, the saved pair reads the name into id, and updateCity takes the
            // id first.
            updateCity(name, id);
        } else {
            updateCity("1", "北京");
        }
    }

    private void updateVipCity(City city) {
        // A city with no name or no id is not used; setLoacateCity is used instead. A valid city
        // is saved for this user and then shown.
        if (city == null || TextUtils.isEmpty(city.getName()) || TextUtils.isEmpty(city.getId())) {
            setLoacateCity();
        } else {
            SpManager.getSP().setString(SEARCH_CITY_NAME_KEY + "_" + UserHelper.getUid(), city.getId());
            SpManager.getSP().setString(SEARCH_CITY_ID_KEY + "_" + UserHelper.getUid(), city.getName());

            updateCity(city.getId(), city.getName());
        }
    }

    private void updateCity(String cityId, String cityName) {
        // Names longer than three characters are cut to two characters plus "..". For example
        // "ABCD" shows as "AB..", while "ABC" is shown whole. Only the label is shortened; mCityVo
        // keeps the full name.
        if (cityName.length() > 3) {
            mCityText.setText(cityName.substring(0, 2) + "..");
        } else {
            mCityText.setText(cityName);
        }
        //设置筛选的城市信息

        mCityVo.setmId(cityId);
        mCityVo.setmName(cityName);

    }

    @Override
    public String getSelectCityId() {
        return mCityVo.getmId();
    }

    @Override
    public String getSelectCityName() {
        return mCityVo.getmName();
    }

    @Override
    public String getKeyWord() {
        // Keeps the cached keyword in sync with the box and always returns the current text.
        if (keyWord == null || !keyWord.equals(mSearchText.getText().toString())) {
            keyWord = mSearchText.getText().toString();
        }
        return keyWord;
    }

    @Override
    public void setKeyWord(String keyword) {
        keyWord = keyword;
        // Null and empty both clear the box. Either way the text watcher runs and picks the label
        // or suggestion page.
        if (!TextUtils.isEmpty(keyWord)) {
            mSearchText.setText(keyWord);
        } else {
            mSearchText.setText("");
        }
    }

    @Override
    public void startSearch(JobSearchResumeConditionVo jobSearchResumeConditionVo) {
        // A condition's city replaces the current one only if its id is not negative and it has a
        // name. For example, id 12 becomes the string "12".
        if (jobSearchResumeConditionVo != null && jobSearchResumeConditionVo.getCityId() >= 0 && !TextUtils.isEmpty(jobSearchResumeConditionVo.getCityName())) {
            updateCity(jobSearchResumeConditionVo.getCityId() + "", jobSearchResumeConditionVo.getCityName());
        }
        // Switching first makes sure the filter fragment exists before the condition is passed to
        // it. A null condition searches with the current keyword and city.
        changeState(STATE_FITLER_VIEW);
        if (mFilterFragment != null) {
            mFilterFragment.startSearch(jobSearchResumeConditionVo);
        }
        // Saved so that cancelling from the label or suggestion page can restore this text.
        lastSearchContent = mSearchText.getText().toString();
    }

    @Override
    public void onCityChange(String id, String cityName) {
        // Before any filter page exists there is nothing to update. The new city is still held in
        // mCityVo for the next search.
        if (mFilterFragment != null) {
            mFilterFragment.onCityChange(id, cityName);
        }
    }

    /**
     * With show_label true the screen opens on the label page with the keyboard. With false it
     * searches at once using vo, which may be null.
     */
    public static void startSearchActivity(Context context, boolean show_label, JobSearchResumeConditionVo vo) {
        Intent intent = new Intent(context, JobResumeSearchActivity.class);
        intent.putExtra(START_SHOW_SOFTINPUT, show_label);
        if (vo != null) {
            intent.putExtra(START_FILTER_DATA, vo);
        }
        context.startActivity(intent);
    }

    public static void startSearchActivity(Context context) {
        startSearchActivity(context, true, null);
    }

    public static void startSearchActivity(Context context, JobSearchResumeConditionVo vo) {
        startSearchActivity(context, false, vo);
    }

    /**
     * Exposes a width property for the animators. Writing the width sets the layout width and
     * requests a new layout.
     */
    public static class ViewWrapper {
        private View mTarget;
        private int orginWidth;

        public ViewWrapper(View target) {
            mTarget = target;
        }

        public int getWidth() {
            // A negative layout width is a size rule such as MATCH_PARENT or WRAP_CONTENT rather
            // than pixels, so the measured natural width is returned in its place.
            if (mTarget.getLayoutParams().width < 0) {
                return getOrginWidth();
            } else {
                return mTarget.getLayoutParams().width;
            }
        }

        public void setWidth(int width) {
            Logger.d(TAG, "setWidth: " + width);
            mTarget.getLayoutParams().width = width;
            mTarget.requestLayout();
        }

        public int getOrginWidth() {
            // Measures with unspecified specs to get the natural width, even before the first
            // layout pass. The result is cached only when it is non-zero; a width of 0 is measured
            // again on the next call.
            if (orginWidth == 0) {
                mTarget.measure(0, 0);
                orginWidth = mTarget.getMeasuredWidth();
            }
            Logger.d(TAG, "getOrginWidth: " + orginWidth);
            return orginWidth;
        }
    }

    private void showKeyBoard(final EditText editText) {
        // Tries to show the keyboard on every layout pass until the input method accepts, then
        // removes the listener. A request made before the box is laid out and focused may return
        // false.
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean result = ((InputMethodManager) App.getApp().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                Logger.td(TAG, "showKeyBoard: " + result);
                if (result) {
                    editText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the animators so their end listeners do not change views after the activity is
        // gone.
        if (expandClose != null) {
            expandClose.cancel();
        }
        if (expandOpen != null) {
            expandOpen.cancel();
        }
        if (mSearchText != null) {
            mSearchText.removeTextChangedListener(textWatcher);
        }
        // Clears the city list that setVipCity placed in JobCache.
        JobCache.getInstance().vipCities = null;
    }
}
