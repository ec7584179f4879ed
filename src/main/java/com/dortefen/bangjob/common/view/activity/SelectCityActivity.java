/*
 * Lets the user pick a city and hands it back to the caller as a RESULT_OK result under
 * EXTRA_KEY_OUT. The full list comes from JobCache's vipCities when the USE_CACHE extra is true
 * and that list is non-empty. Otherwise it comes from GetCityListTask, and a stored located city
 * is also offered as a one-tap button. setCitiesData sorts the list, keeps it in mCityListData for
 * the search filter and loads it into the letter-sorted view. Typing in the search field swaps the
 * letter list for a filtered result list fed by sampled text changes, and the clean button and
 * back key swap it back. Every pick, from either list or the located-city button, ends in
 * setSelectedResult.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.custom.lettersortlist.IMLetterSortView;
import com.dortefen.bangbang.uicomponents.custom.lettersortlist.LetterSortEntity;
import com.dortefen.bangbang.uicomponents.custom.lettersortlist.NoneSort;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.InputTools;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.vo.CityComparator;
import com.dortefen.bangjob.common.task.GetCityListTask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.PinyinUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.hrg.utils.CollectionUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class SelectCityActivity extends RxActivity implements View.OnClickListener, IMHeadBar.IOnBackClickListener {

    private static final String TAG = "SelectCityActivity";
    public static final String EXTRA_KEY_IN = "city_in";
    public static final String EXTRA_KEY_OUT = "city_out";
    /**
     * Boolean extra; the network fetch is skipped only when it is true and JobCache's vipCities is
     * non-empty.
     */
    public static final String USE_CACHE = "USE_CACHE";
    public static final int REQUEST_CODE = 1;
    /**
     * Sampling period in milliseconds for search text: the filter runs at most once per 500 ms
     * window, on the latest text seen in it.
     */
    private static final int TIME_INTERVAL = 500;

    private boolean userCache;

    private IMTextView mSelectBtn;
    /**
     * Stays null on the cached VIP path, because getLocateCity is only called when the list is
     * fetched.
     */
    private City mLocatedCity = null;
    /**
     * Written by setCitiesData and read by the search filter, which runs on the scheduler used by
     * sample rather than the main thread; volatile makes the new list visible there.
     */
    private volatile List<City> mCityListData;

    private ViewGroup listLayoutVG;
    private IMListView searchLV;
    private EditText localNameET;
    private View localNameClean;
    private SearchCityAdapter searchCityAdapter;

    private CFLocationBaseService locationService;
    private CFLocationBaseService.OnLocationResponse locationResp;
    private IMLetterSortView mCityListView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are built first because the data steps write to mCityListView and mSelectBtn, and
        // the search subscription needs localNameET.
        intializeView();
        intializeData();
        initTextChangedEvent();
        ZCMTrace.trace(pageInfo(), "position_workplace_choosecity_page_create");
    }

    private void intializeData() {
        // userCache stays false when the extra is absent.
        if (getIntent() != null && getIntent().hasExtra(USE_CACHE)) {
            userCache = getIntent().getBooleanExtra(USE_CACHE, false);
        }

        //如果使用VIP开通的城市数据则在此处拼装数据
        if (userCache
                && !CollectionUtil.isEmpty(JobCache.getInstance().vipCities)) {
            Logger.d(TAG, "使用vip开通的城市数据");
            // On this path the located-city button gets neither text nor a click listener.
            setCitiesData(JobCache.getInstance().vipCities);
        } else {
            Logger.d(TAG, "缓存不存在或VIP城市数据为空，拉取接口数据");
            // The fetch is asynchronous, while the located city is read from preferences right
            // away, whether or not the fetch succeeds.
            getCityList();
            getLocateCity();
        }
    }

    private void intializeView() {
        setContentView(R.layout.common_select_city_activity);
        listLayoutVG = findViewById(R.id.bottom_layout);
        IMHeadBar ihdHeader = (IMHeadBar) findViewById(R.id.common_select_city_activity_header);
        ihdHeader.setOnBackClickListener(this);

        localNameET = (EditText) findViewById(R.id.job_local_name_txt);
        localNameET.setOnClickListener(this);
        // Gaining focus enters search mode: the clean button and result list are shown and the
        // letter list is hidden. Losing focus changes nothing, so only the clean button leaves
        // search mode.
        localNameET.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    localNameClean.setVisibility(View.VISIBLE);
                    searchLV.setVisibility(View.VISIBLE);
                    listLayoutVG.setVisibility(View.GONE);
                }
            }
        });
        localNameClean = findViewById(R.id.job_local_name_clean);
        localNameClean.setOnClickListener(this);
        searchLV = findViewById(R.id.search_locaion_list);
        mCityListView = (IMLetterSortView) findViewById(R.id.common_select_city_activity_lv);
        mCityListView.setSelector(android.R.color.transparent);
        mCityListView.setDivider(null);
        mSelectBtn = (IMTextView) findViewById(R.id.common_select_city_activity_locate_city);
        mCityListView.setIMLetterSortListener(new IMLetterSortView.IMLetterSortListener() {
            @Override
            public void onItemSelect(Object item, Object groupValue, View anchorView) {
                // groupValue is used as a city name and looked up in mCityListData. A null value
                // is ignored, and a name with no match only logs through onCitySelected.
                if (groupValue != null) {
                    mCityListView.setSelected((String) groupValue);
                    City obj = getCityByName((String) groupValue);
                    onCitySelected(obj);
                    ZCMTrace.trace(pageInfo(), "bjob_select_city_list_item_click");
                }
            }
        });

        searchCityAdapter = new SearchCityAdapter(this);
        searchLV.setAdapter(searchCityAdapter);
        searchLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                // Items are City objects from the current search result; one without an id is
                // ignored by setSelectedResult and the page stays open.
                City cityItem = (City) parent.getAdapter().getItem(position);
                setSelectedResult(cityItem);
                ZCMTrace.trace(pageInfo(), "bjob_select_city_inputlist_item_click");
            }
        });
    }

    private void initTextChangedEvent() {
        // textChanges emits the current text at once on subscription and then each change. sample
        // passes on only the latest text per window, so the final keystroke surfaces at the next
        // tick.
        addSubscription(RxTextView.textChanges(localNameET)
                .sample(TIME_INTERVAL, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, ArrayList<City>>() {
                    @Override
                    public ArrayList<City> call(CharSequence charSequence) {
                        String key = charSequence.toString().trim();
                        return transformFromCharSequenceToList(key);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<City>>() {
                    @Override
                    public void onNext(ArrayList<City> data) {
                        if (data != null) {
                            searchCityAdapter.setmData(data);
                            searchCityAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * Returns the cities whose name or pinyin name contains the key, or else whose short name
     * contains the key after PinyinUtils.toLowerLetter, sorted with CityComparator. An empty key
     * or an empty city list gives an empty list, which clears old matches from the result list.
     */
    private ArrayList<City> transformFromCharSequenceToList(String key) {
        // 搜索词为空或城市数据为空的的时候返回
        if (mCityListData == null
                || mCityListData.size() == 0
                || StringUtils.isNullOrEmpty(key)) {
            return new ArrayList<>();
        }

        List<City> cityList = new ArrayList<City>();
        for (City info : mCityListData) {
            // contains is case-sensitive; only the short-name check uses the converted key.
            if (info.getName().contains(key) || info.getPinyinName().contains(key)) {
                cityList.add(info);
            } else {
                String lowerKey = PinyinUtils.toLowerLetter(key);
                // If the conversion yields nothing, the short-name check is skipped for this city.
                if (TextUtils.isEmpty(lowerKey)) {
                    continue;
                }
                if (info.getShortName().contains(lowerKey)) {
                    cityList.add(info);
                }
            }
        }
        Collections.sort(cityList, new CityComparator());
        // The cast holds because cityList was created as an ArrayList.
        return (ArrayList<City>) cityList;
    }

    /**
     * Adapter for the search result list. setmData replaces the backing list by reference and
     * ignores null, keeping the previous results, so callers follow it with notifyDataSetChanged.
     */
    class SearchCityAdapter extends BaseAdapter {

        private Context context;
        ArrayList<City> mData;
        private LayoutInflater layoutInflater;

        public SearchCityAdapter(Context context) {
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
            mData = new ArrayList<City>();
        }

        public ArrayList<City> getmData() {
            return mData;
        }

        public void setmData(ArrayList<City> mData) {
            if (mData != null) {
                this.mData = mData;
            }
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id only stays valid until the next setmData.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused through the Holder kept as the view tag, so findViewById runs only
            // when a row is inflated.
            Holder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.activity_select_city_list_item, null);
                holder = new Holder();
                holder.nameTV = (IMTextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.nameTV.setText(mData.get(position).getName());
            return convertView;
        }

        class Holder {
            IMTextView nameTV;
        }
    }

    /**
     * Only a city with a non-empty id is returned; null or id-less input does nothing and the page
     * stays open. If the launching intent carries a sessionId, the city is also put under resultVo
     * and the sessionId is echoed back.
     */
    protected void setSelectedResult(City vo) {

        if (vo != null && !TextUtils.isEmpty(vo.getId())) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_KEY_OUT, vo);
            if (getIntent().hasExtra("sessionId")) {
                intent.putExtra("resultVo", vo);
                intent.putExtra("sessionId", getIntent().getStringExtra("sessionId"));
            }
            setResult(RESULT_OK, intent);
            Finish();
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.common_select_city_activity_locate_city:
                ZCMTrace.trace(pageInfo(), "position_workplace_choosearea_location_btn_clk");
                setSelectedResult(mLocatedCity);
                break;
            case R.id.job_local_name_clean:
                localNameClean.setVisibility(View.GONE);
                // Clearing the text also sends an empty string through the search pipeline, which
                // answers with an empty list.
                localNameET.setText("");
                localNameET.setFocusable(true);
                // Dropping focus lets the focus listener fire again on the next tap into the
                // field.
                localNameET.clearFocus();
                searchLV.setVisibility(View.GONE);
                listLayoutVG.setVisibility(View.VISIBLE);
                // The results are cleared here directly rather than waiting for the sampled
                // pipeline.
                searchCityAdapter.setmData(new ArrayList<City>());
                searchCityAdapter.notifyDataSetChanged();
                InputTools.hideKeyboard(localNameET);
                break;

            case R.id.job_local_name_txt:
                localNameClean.setVisibility(View.VISIBLE);
                searchLV.setVisibility(View.VISIBLE);
                listLayoutVG.setVisibility(View.GONE);
                ZCMTrace.trace(pageInfo(), "bjob_select_city_input_click");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getCityList() {
        addSubscription(submitForObservableWithBusy(new GetCityListTask()).subscribe(new Subscriber<List<City>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An ErrorResult shows its own message; any other failure shows the generic error.
                if (e instanceof ErrorResult) {
                    IMCustomToast.makeText(SelectCityActivity.this, ((ErrorResult) e).getMsg(), IMCustomToast.TYPE_FAIL).show();
                } else {
                    showErrormsg();
                }
            }

            @Override
            public void onNext(List<City> data) {
                setCitiesData(data);
            }

        }));
    }

    private void setCitiesData(List<City> data) {
        // Sorting is in place, so the list passed in is reordered too; NoneSort below keeps this
        // order in the letter view.
        Collections.sort(data, new CityComparator());
        mCityListData = data;

        if (mCityListData != null) {
            // Each entity keeps the city's name and letter, in sorted order.
            List<LetterSortEntity> LetterList = new ArrayList<>();
            for (City city : mCityListData) {
                LetterSortEntity letterEntity = new LetterSortEntity();
                letterEntity.setContent(city.getName());
                letterEntity.setFirstLetter(city.getLetter());
                LetterList.add(letterEntity);
            }
            mCityListView.loadData(this, LetterList, new NoneSort());
        }
    }

    /**
     * A linear scan that returns the first city with an equal name, so when two cities share a
     * name only the first in sorted order can be picked. Returns null when nothing matches or no
     * data is loaded.
     */
    private City getCityByName(String cityName) {
        if (cityName != null && mCityListData != null) {
            for (City vo : mCityListData) {
                if (cityName.equals(vo.getName())) {
                    return vo;
                }
            }
        }
        return null;
    }

    private void onCitySelected(City vo) {
        if (vo != null) {
            setSelectedResult(vo);
        } else {
            Logger.te(getTag(), "用户选择的城市为空");
        }
    }

    /**
     * Builds the located city from the stored locate_city and locate_city_id preferences. A blank
     * or empty id replaces both the name and the id with fixed defaults, and the pinyin name is
     * always empty.
     */
    private void getLocateCity() {
        String cityName = SpManager.getSP().getString("locate_city");
        String cityID = SpManager.getSP().getString("locate_city_id");
        String cityPinyin = "";
        if (StringUtils.isBlank(cityID) || StringUtils.isEmpty(cityID)) {
            cityName = "北京";
            cityID = "1";
            cityPinyin = "";
        }
        mLocatedCity = new City(cityID, cityName, cityPinyin);
        mSelectBtn.setText(cityName);
        mSelectBtn.setOnClickListener(this);
    }

    @Override
    public void onBackClick(View v) {
        // While the clean button is visible, back leaves search mode by clicking it; otherwise
        // back closes the page.
        if (localNameClean.getVisibility() == View.GONE) {
            Finish();
        } else {
            localNameClean.performClick();
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key follows the same path as the header's back button.
        onBackClick(null);
    }

    /**
     * Clears and drops the location service callback, if one is held, before finishing.
     */
    private void Finish() {
        if (locationService != null) {
            locationService.clearCallBack();
            locationService = null;
        }
        locationResp = null;
        finish();
    }
}
