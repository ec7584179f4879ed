/*
 * Lets the user pick a city and returns it to the caller as the activity result under
 * EXTRA_KEY_OUT. The city list comes either from a ZpbSearchPreBean passed in the intent or, when
 * that is absent or empty, from ZpbCityListTask, whose JSON is parsed into ZpbResumeCity objects.
 * initCityList inserts a letter header row before the first city of each pinyin initial and feeds
 * both the adapter and the side letter index, which scrolls the list to that header. A sampled
 * text stream filters the same shared mCityListData for the search list, and taps on either list,
 * or on the located current city, end in setSelectedResult.
 */
package com.dortefen.zpb.resume.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.loading.RequestLoadingWeb;
import com.dortefen.zpb.resume.common.rx.RxLife;
import com.dortefen.zpb.resume.common.view.activity.base.RxActivity;
import com.dortefen.zpb.resume.search.adapter.ZpbJobBCityListAdapter;
import com.dortefen.zpb.resume.search.adapter.ZpbSearchCityAdapter;
import com.dortefen.zpb.resume.search.bean.ZpbResumeCity;
import com.dortefen.zpb.resume.search.bean.ZpbSearchPreBean;
import com.dortefen.zpb.resume.search.task.ZpbCityListTask;
import com.dortefen.zpb.resume.search.utils.ZpbCityComparator;
import com.dortefen.zpb.resume.search.utils.ZpbResumeInputTools;
import com.dortefen.zpb.resume.search.utils.ZpbResumeStatusBarUtil;
import com.dortefen.zpb.resume.search.view.JobBLetterSelectView;
import com.dortefen.zpb.resume.search.view.LetterItem;
import com.dortefen.zpb.resume.search.view.ZpbLocationView;
import com.dortefen.zpb.resume.search.view.ZpbSingleProgressEditText;
import com.dortefen.zpb.resume.util.ArrayUtils;
import com.dortefen.zpb.resume.util.ZpbResumePinyinUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Setup order in onCreate matters: views must exist before the intent is read, and the intent must
 * be read before the city source is chosen.
 */
public class ZpbSelectCityActivity extends RxActivity {

    /**
     * Tag used for debug logging in scrollToLetterSection.
     */
    public static final String TAG = "JobBSelectCityActivity";
    //selected city
    public final static String EXTRA_KEY_OUT = "city_out";

    /**
     * Intent extra key holding a ZpbSearchPreBean whose cities, when non-empty, replace the
     * network request.
     */
    public final static String OTHER_CITY_LIST_KEY = "other_city_list_key";

    private RecyclerView mSearchLocalRecyclerView;

    private RecyclerView mCityAllRecyclerView;

    private ZpbJobBCityListAdapter mJobBCityListAdapter;
    /**
     * Shared by the full list, the scroll listener, the letter jump and the search filter; after
     * initCityList it also contains header rows of type 1.
     */
    private List<ZpbResumeCity> mCityListData = new ArrayList<>();  //全部城市列表
    private List<ZpbResumeCity> mOtherCityList = null;   //额外传进来的城市列表

    //定位
    private ZpbLocationView mJobBLocationView;
    //滑动索引
    private JobBLetterSelectView mLetterSelectView;
    //右上方关闭按钮
    private TextView mRightClose, mSelectIndexView, mLetterSectionTv;
    //搜索框
    private ZpbSingleProgressEditText mEditText;
    //清空搜索栏
    private ImageView mInputClear;

    /**
     * Sampling period in milliseconds for the search box text stream.
     */
    public static final int TIME_INTERVAL = 500;


    //获取搜索的城市列表
    private ZpbSearchCityAdapter mJobBSearchCityAdapter;

    private RequestLoadingWeb mRequestLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar style is applied after the content view is set.
        setContentView(R.layout.zpb_resume_activity_job_b_select_city);
        ZpbResumeStatusBarUtil.initFullWindowLightMode(this);
        initView();
        getIntentData();
        getCityListData();
        initListener();

        ZpTrace.build(this,"b_city_selection_view","zp_b_city_selection").trace();
    }

    private void initView() {

        mRightClose = findViewById(R.id.tvRightClose);
        mEditText = findViewById(R.id.etInput);
        mInputClear = findViewById(R.id.ivClear);

        mJobBLocationView = findViewById(R.id.location_city_view);
        mSearchLocalRecyclerView = findViewById(R.id.search_location_list);
        mCityAllRecyclerView = findViewById(R.id.city_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mCityAllRecyclerView.setLayoutManager(linearLayoutManager);

        mJobBCityListAdapter = new ZpbJobBCityListAdapter(this);
        mJobBCityListAdapter.setItems(new ArrayList<ZpbResumeCity>());
        mCityAllRecyclerView.setAdapter(mJobBCityListAdapter);

        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        mSearchLocalRecyclerView.setLayoutManager(linearLayoutManager1);
        mJobBSearchCityAdapter = new ZpbSearchCityAdapter();
        mSearchLocalRecyclerView.setAdapter(mJobBSearchCityAdapter);


        mSelectIndexView = findViewById(R.id.city_index_text_view);
        mLetterSectionTv = findViewById(R.id.section_tv_title);
        mLetterSelectView = findViewById(R.id.letter_view);

        mRequestLoadingView = new RequestLoadingWeb(findViewById(R.id.rr_root_view));
    }

    private void getIntentData() {
        if (getIntent() == null) {
            return;
        }
        // A missing extra or an empty city list leaves mOtherCityList null, so getCityListData
        // falls back to the network.
        ZpbSearchPreBean otherList = (ZpbSearchPreBean) getIntent().getSerializableExtra(OTHER_CITY_LIST_KEY);
        if (otherList != null && ArrayUtils.notEmpty(otherList.getCities())) {
            mOtherCityList = otherList.getCities();
        }
    }

    private void getCityListData() {
        // Cities passed in take precedence; the location row is hidden for them, and no request or
        // loading state is involved.
        if (ArrayUtils.notEmpty(mOtherCityList)) {
            // The passed list itself becomes mCityListData, so the header rows added by
            // initCityList go into that same list object.
            mCityListData = mOtherCityList;
            initCityList();
            mJobBLocationView.setVisibility(View.GONE);
            return;
        }
        // Busy stays on until the success branch or one of the two failure paths turns it off.
        setOnBusy(true);
        mJobBLocationView.setVisibility(View.VISIBLE);

        // Results are observed on the main thread because every branch below updates views.
        addDisposable(new ZpbCityListTask().exec().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> stringIBaseResponse) throws Exception {
                        try {
                            String dataJson = stringIBaseResponse.getData();
                            List<ZpbResumeCity> cityList = new ArrayList<>();
                            ZpbResumeCity cityData = null;
                            JSONObject data = new JSONObject(dataJson);
                            JSONArray cityTagList = data.optJSONArray("cityList");
                            if (cityTagList != null) {
                                int len = cityTagList.length();
                                JSONObject itemCity;
                                for (int i = 0; i < len; i++) {
                                    itemCity = cityTagList.getJSONObject(i);
                                    if (itemCity != null) {
                                        // The index letter is the upper-cased first character of
                                        // the pinyin, so py "beijing" gives "B"; an empty py makes
                                        // substring throw and the catch below shows the error
                                        // state.
                                        String letter = itemCity.getString("py").substring(0, 1).toUpperCase(new Locale("cn"));
                                        String id = String.valueOf(itemCity.getInt("cityid"));
                                        String cityName = itemCity.getString("cityname");
                                        String pinYin = itemCity.getString("py");
                                        String pinJianXie = itemCity.optString("pyjx", "");
                                        // The short pinyin form is optional, and without it the
                                        // four-argument constructor is used.
                                        if (TextUtils.isEmpty(pinJianXie)) {
                                            cityData = new ZpbResumeCity(id, cityName, letter, pinYin);
                                        } else {
                                            cityData = new ZpbResumeCity(id, cityName, letter, pinYin, pinJianXie);
                                        }
                                    }
                                    cityList.add(cityData);
                                }
                            }
                            // The parsed list replaces the previous data wholesale; the location
                            // view is only initialised on this network path.
                            mCityListData = cityList;
                            setOnBusy(false);
                            mRequestLoadingView.statuesToNormal();
                            mJobBLocationView.initLocationView(ZpbSelectCityActivity.this);
                            initCityList();
                        } catch (Exception e) {
                            e.printStackTrace();
                            setOnBusy(false);
                            mRequestLoadingView.statuesToError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request ends in the same error state as a parse failure.
                        setOnBusy(false);
                        mRequestLoadingView.statuesToError();
                    }
                }));
    }

    /**
     * The first letter is shown as the initial section title before any scrolling has updated it.
     */
    private void initLetterList(List<LetterItem> data) {
        if (data != null && !data.isEmpty() && !data.isEmpty() && data.size() > 0) {
            if (!TextUtils.isEmpty(data.get(0).getLetter())) {
                mLetterSectionTv.setText(data.get(0).getLetter());
            }
            mLetterSelectView.setData(data);
        }
    }

    /**
     * 初始化数据
     */
    private void initCityList() {
        // Nothing is rendered for an empty list, so the adapter keeps its initial empty items.
        if (mCityListData == null || mCityListData.isEmpty()) {
            return;
        }
        // Tracks the letters already given a header row; a letter gets a header only before its
        // first city.
        List<String> mTempLetterList = new ArrayList<String>();    //拼音首字母列表 用于去重
        List<LetterItem> letterPinyinList = new ArrayList<LetterItem>();
        // The size is re-read each pass because headers are inserted in place. For Anqing(A),
        // Beijing(B), Baoding(B): i=0 inserts header A giving A, Anqing, Beijing, Baoding; i=1
        // sees A again; i=2 inserts B before Beijing; i=3 and i=4 are skipped as B is known. The
        // inserted header lands at i and the city moves to i+1, where it is then skipped because
        // its letter is known. Headers form contiguous sections only if the input is grouped by
        // letter.
        for (int i = 0; i < mCityListData.size(); i++) {
            //分组标记 拼音组
            ZpbResumeCity zpbResumeCity = mCityListData.get(i);
            if (zpbResumeCity == null || TextUtils.isEmpty(zpbResumeCity.getLetter())) {
                continue;
            }
            if (!mTempLetterList.contains(zpbResumeCity.getLetter())) {
                mTempLetterList.add(zpbResumeCity.getLetter());
                //组名列表
                letterPinyinList.add(new LetterItem(zpbResumeCity.getLetter()));
                //加一个组名在上面
                ZpbResumeCity sectionCity = new ZpbResumeCity("", "", zpbResumeCity.getLetter());
                //分组标记
                sectionCity.setType(1);
                mCityListData.add(i, sectionCity);
            }
        }
        initLetterList(letterPinyinList);
        mJobBCityListAdapter.setItems(mCityListData);
        mJobBCityListAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        initTextChangedEvent();
        //重试
        mRequestLoadingView.setAgainListener(view -> getCityListData());

        mRightClose.setOnClickListener(view -> finish());
        // Clearing also hides the keyboard and the search results list, returning to the full
        // list.
        mInputClear.setOnClickListener(view -> {
            mEditText.setText("");
            ZpbResumeInputTools.hideKeyboard(mEditText);
            mSearchLocalRecyclerView.setVisibility(View.GONE);
        });

        mJobBLocationView.setOnCurrentCityClickListener(new ZpbLocationView.OnCurrentCityClickListener() {
            @Override
            public void onCityViewClick(View v, String cityName, int cityId) {
                // An empty name is ignored; the city id arrives as an int and is turned into the
                // string id that setSelectedResult requires.
                if (!TextUtils.isEmpty(cityName)) {
                    setSelectedResult(new ZpbResumeCity(String.valueOf(cityId), cityName));
                }
            }

            @Override
            public void noPermissionClick(View view) {
                ZpTrace.build(ZpbSelectCityActivity.this,"b_mid_talents_search_relocation_click","zp_b_city_selection").trace();
            }
        });


        mLetterSelectView.setOnLetterChanged(new Function2<LetterItem, Float, Unit>() {
            @Override
            public Unit invoke(LetterItem letterItem, Float posi) {
                if (letterItem != null) {
                    mSelectIndexView.setVisibility(View.VISIBLE);
                    mSelectIndexView.setText(letterItem.getLetter());
                    // The index bubble is moved so that its centre sits on the touched y position:
                    // posi 300 with a bubble height of 60 gives a top margin of 270.
                    ConstraintLayout.LayoutParams layoutMa = (ConstraintLayout.LayoutParams) mSelectIndexView.getLayoutParams();
                    int height = layoutMa.height;
                    layoutMa.topMargin = posi.intValue() - height / 2;
                    mSelectIndexView.setLayoutParams(layoutMa);
                    // Besides moving the bubble, each letter change also jumps the list to that
                    // letter's header.
                    scrollToLetterSection(letterItem.getLetter());
                }
                return null;
            }
        });

        mLetterSelectView.setOnLetterChangeEnd(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The bubble stays visible only while the letter bar is being touched.
                mSelectIndexView.setVisibility(View.GONE);
                return null;
            }
        });

        // Gaining focus shows the clear button and the search list; losing focus hides nothing,
        // only the clear button hides the list again.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mInputClear.setVisibility(View.VISIBLE);
                mSearchLocalRecyclerView.setVisibility(View.VISIBLE);
            }
        });

        mCityAllRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (recyclerView == null || layoutManager == null) {
                    return;
                }
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Header rows also carry a letter, so the title follows whichever row, header
                    // or city, is the first fully visible one.
                    int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // The bounds check guards against a position of -1 when no item is fully
                    // visible.
                    if (mCityListData != null && firstVisibleItemPosition >= 0 && firstVisibleItemPosition < mCityListData.size()
                            && !TextUtils.isEmpty(mCityListData.get(firstVisibleItemPosition).getLetter())) {
                        mLetterSectionTv.setText(mCityListData.get(firstVisibleItemPosition).getLetter());
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mJobBSearchCityAdapter.setOnCityClickListener((v, data, position) -> {
            // Tapping a search result returns the city at once; the trace event below is only sent
            // for a city with a name.
            setSelectedResult(data);
            if (data != null && !TextUtils.isEmpty(data.getName())) {
                HashMap<String, String> params = new HashMap<>();
                params.put("city_name", data.getName());
                ZpTrace.build(this, "b_city_selection_citytype_click", "zp_b_city_selection").trace();
            }
        });

        mJobBCityListAdapter.setOnCityClickListener((v, data, position) -> {
            // List taps go through the same result path; a header row has an empty id, so
            // setSelectedResult ignores it.
            setSelectedResult(data);
            if (data != null && !TextUtils.isEmpty(data.getName())) {
                HashMap<String, String> params = new HashMap<>();
                params.put("city_name", data.getName());
                ZpTrace.build(this, "b_city_selection_list_click", "zp_b_city_selection").trace();
            }
        });
        mLetterSectionTv.setOnClickListener(null);
    }

    /**
     * 列表滑动到指定的索引
     *
     * @param letter 对应的索引
     */
    private void scrollToLetterSection(String letter) {
        if (mCityListData == null || mCityListData.isEmpty() || TextUtils.isEmpty(letter)) {
            return;
        }
        int position = -1;
        // The first row with the letter is its header, because initCityList inserts headers before
        // the first city of each letter.
        for (int i = 0; i < mCityListData.size(); i++) {
            if (mCityListData.get(i) != null) {
                if (letter.equals(mCityListData.get(i).getLetter())) {
                    position = i;
                    Logger.d(TAG, "需要滑动到的位置:" + position);
                    break;
                }
            }
        }
        // Offset 0 puts the header at the very top of the list; an unknown letter leaves the
        // position at -1 and nothing scrolls.
        if (mCityAllRecyclerView.getLayoutManager() != null && position >= 0) {
            ((LinearLayoutManager) mCityAllRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    private void initTextChangedEvent() {
        // sample emits only the latest text once per TIME_INTERVAL, so fast typing filters once
        // per period, and skip(1) drops the first sampled value.
        RxTextView.textChanges(mEditText).sample(TIME_INTERVAL, TimeUnit.MILLISECONDS)
                .skip(1)
                .map(charSequence -> transformFromCharSequenceToList(charSequence.toString().trim()))
                .subscribeOn(AndroidSchedulers.mainThread())
                .as(RxLife.<ArrayList<ZpbResumeCity>>asOnMain(this)).subscribe(new Consumer<ArrayList<ZpbResumeCity>>() {
            @Override
            public void accept(ArrayList<ZpbResumeCity> zpbResumeCities) throws Exception {
                // An empty keyword yields an empty list rather than null, so the search list is
                // cleared.
                if (zpbResumeCities != null) {
                    mJobBSearchCityAdapter.setItems(zpbResumeCities);
                    mJobBSearchCityAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 获取搜索符合的城市列表
     *
     * @param keyword 关键字
     * @return 搜索到的城市
     */
    private ArrayList<ZpbResumeCity> transformFromCharSequenceToList(String keyword) {
        // Empty data or an empty keyword returns an empty list, which the subscriber uses to clear
        // the search results.
        if (mCityListData == null || mCityListData.size() == 0 || TextUtils.isEmpty(keyword)) {
            return new ArrayList<>();
        }
        ArrayList<ZpbResumeCity> itemList = new ArrayList<>();
        for (ZpbResumeCity data : mCityListData) {
            if (data == null) {
                continue;
            }
            // A match on the Chinese name or the full pinyin adds the city; only otherwise is the
            // lower-cased keyword tried against the short pinyin form.
            if (data.getName().contains(keyword) || data.getPinyinName().contains(keyword)) {
                itemList.add(data);
            } else {
                String smallKey = ZpbResumePinyinUtils.toLowerLetter(keyword);
                if (!TextUtils.isEmpty(smallKey)) {
                    if (data.getShortName().contains(smallKey)) {
                        itemList.add(data);
                    }
                }
            }
        }
        // Matches are reordered with ZpbCityComparator, so the result order can differ from the
        // list order.
        Collections.sort(itemList, new ZpbCityComparator());
        return itemList;
    }


    private void setSelectedResult(ZpbResumeCity data) {
        // Only a city with a non-empty id is returned; otherwise the activity stays open and no
        // result is set.
        if (data != null && !TextUtils.isEmpty(data.getId())) {
            final Intent intent = new Intent();
            intent.putExtra(EXTRA_KEY_OUT, data);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
