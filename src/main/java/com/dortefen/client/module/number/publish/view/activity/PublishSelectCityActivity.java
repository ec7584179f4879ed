/*
 * City picker screen. On create it shows the located city read from stored preferences, then
 * requests the city list, sorts it and loads it into a letter-indexed list. Typing in the search
 * box filters the loaded cities by name, pinyin or initials into a second list that replaces the
 * letter list on screen. A tap on the located-city button, a letter-list row or a search row goes
 * through setSelectedResult, which returns the City with RESULT_OK and closes the screen. Search
 * and name lookup find nothing until loadData has filled mCityListData.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.address.AddressParse;
import com.dortefen.client.module.number.publish.bean.address.City;
import com.dortefen.client.module.number.publish.bean.address.CityComparator;
import com.dortefen.bangbang.uicomponents.custom.lettersortlist.NoneSort;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishCityStrTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.jobb.audit.utils.SPManager;
import com.dortefen.client.core.utils.PinyinUtils;
import com.dortefen.client.module.number.publish.utils.StringUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.widgets.HeadBar;
import com.dortefen.bangbang.uicomponents.custom.lettersortlist.IMLetterSortView;
import com.dortefen.bangbang.uicomponents.custom.lettersortlist.LetterSortEntity;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description:发布城市选择
 *
 * @deprecated
 */
@Deprecated
public class PublishSelectCityActivity extends BaseActivity implements View.OnClickListener, HeadBar.IOnBackClickListener, ITracePage {

    public static final String TAG = "PublishSelectCityActivity";

    public static final String EXTRA_KEY_IN = "city_in"; // intent中传递的参数key，

    /**
     * Built by getLocateCity and returned as the result when the located-city button is tapped.
     */
    private City mLocatedCity = null;
    /**
     * Full city list sorted by CityComparator; it stays null until a response with data arrives,
     * so search and name lookup return nothing before then.
     */
    private List<City> mCityListData;
    private boolean isVisitor;
    private IMLetterSortView mCityListView;
    private TextView mSelectBtn;
    /**
     * 搜索
     **/
    private EditText localNameET;
    private View localNameClean;
    private ListView searchLV;
    /**
     * Holds the letter-sorted list; it is hidden while search mode is shown.
     */
    private ViewGroup listLayoutVG;
    private SearchCityAdapter searchCityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: intializeData and initTextChangedEvent use the views that
        // intializeView looks up.
        intializeView();
        intializeData();
        initTextChangedEvent();
        ZpTrace.build(this, "zp_publish_select_city_page_show", "zp_b_publish_address_add").trace();
    }


    private void intializeData() {
        // The busy state is cleared by loadData.
        setOnBusy(true);
        if (getIntent().hasExtra("visitor")) {
            isVisitor = getIntent().getBooleanExtra("visitor", false);
        }
        // Needs mSelectBtn, which intializeView has already found.
        getLocateCity();
        //搜索列表
        searchCityAdapter = new SearchCityAdapter(this);
        searchLV.setAdapter(searchCityAdapter);
        searchLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                // The adapter returns the City at this position in its current filtered list.
                City city = (City) parent.getAdapter().getItem(position);
                setSelectedResult(city);
                ZpTrace.build(PublishSelectCityActivity.this, "zp_publish_select_city_page_click", "zp_b_publish_address_add").trace();
            }
        });
        // Runs last; its callbacks clear the busy state set at the start of this method.
        loadData();
    }

    /**
     * 初始化Layout
     */
    private void intializeView() {
        setContentView(R.layout.cm_number_publish_select_city_activity);

        listLayoutVG = findViewById(R.id.bottom_layout);
        HeadBar mHeadBar = findViewById(R.id.common_select_city_activity_header);
        mHeadBar.setOnBackClickListener(this);
        mHeadBar.setTitle("选择城市");

        localNameET = findViewById(R.id.job_local_name_txt);
        localNameET.setOnClickListener(this);
        // Getting focus enters search mode, the same as tapping the box in onClick.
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
        // localNameClean and searchLV are assigned after the focus listener is registered, which
        // works because the listener reads them only once focus actually arrives.
        localNameClean = findViewById(R.id.job_local_name_clean);
        localNameClean.setOnClickListener(this);
        searchLV = findViewById(R.id.search_locaion_list);

        mCityListView = findViewById(R.id.common_select_city_activity_lv);
        mCityListView.setSelector(android.R.color.transparent);
        mCityListView.setDivider(null);

        mSelectBtn = findViewById(R.id.common_select_city_activity_locate_city);

        // The letter list reports the chosen row's name as a String, and the City is found by
        // exact name match.
        mCityListView.setIMLetterSortListener(new IMLetterSortView.IMLetterSortListener() {
            @Override
            public void onItemSelect(Object sender, Object selected, View view) {
                if (selected != null) {
                    mCityListView.setSelected((String) selected);
                    // Null if the name is not in the list or the list is not loaded;
                    // onCitySelected then only logs it.
                    City city = getCityByName((String) selected);
                    onCitySelected(city);
                }
            }
        });
    }

    private void initTextChangedEvent() {
        localNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String key = s.toString().trim();
                // An empty key returns early; otherwise the adapter shows this key's matches,
                // which may be none.
                if (TextUtils.isEmpty(key)) return;

                ArrayList<City> arrayList = transformFromCharSequenceToList(key);
                if (null != arrayList) {
                    // The adapter's list is replaced on each change of a non-empty key, so an
                    // empty result shows an empty list.
                    searchCityAdapter.setmData(arrayList);
                    searchCityAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 搜索列表的数据源
     */
    private ArrayList<City> transformFromCharSequenceToList(String key) {
        // With no loaded cities or a blank key, the result is an empty list, never null.
        if (mCityListData == null || mCityListData.size() == 0 || StringUtils.isNullOrEmpty(key)) {
            return new ArrayList<>();
        }
        ArrayList<City> cityArrayList = new ArrayList<City>();

        for (City city : mCityListData) {
            // A city matches if its name or pinyin name contains the key (case-sensitive).
            // Otherwise the key is converted by PinyinUtils.toLowerLetter and compared against the
            // city's short name.
            if (city.getName().contains(key) || city.getPinyinName().contains(key)) {
                cityArrayList.add(city);
            } else {
                String keyLetter = PinyinUtils.toLowerLetter(key);
                if (!TextUtils.isEmpty(keyLetter) && city.getShortName().contains(keyLetter)) {
                    cityArrayList.add(city);
                }
            }
        }

        // Matches are sorted with the same comparator as the full list.
        Collections.sort(cityArrayList, new CityComparator());
        return cityArrayList;
    }

    /**
     * Returns the first city whose name equals cityName, or null when cityName is null, the list
     * is unloaded or no name matches.
     */
    private City getCityByName(String cityName) {
        if (cityName != null && mCityListData != null) {
            for (City city : mCityListData) {
                if (cityName.equals(city.getName())) {
                    return city;
                }
            }
        }
        return null;
    }

    private void onCitySelected(City city) {
        if (city != null) {
            setSelectedResult(city);
        } else {
            Logger.e(TAG, "用户选择的城市为空");
        }
    }

    private void getLocateCity() {
        String cityName = SPManager.getSP(this).getString("locate_city");
        String cityId = SPManager.getSP(this).getString("locate_city_id");
        // Without a stored id, both values fall back to "北京" and "1", and any stored name is
        // discarded.
        if (StringUtils.isBlank(cityId) || StringUtils.isEmpty(cityId)) {
            cityName = "北京";
            cityId = "1";
        }
        mLocatedCity = new City(cityId, cityName, "");
        // The button shows the located name; tapping it selects mLocatedCity through onClick.
        mSelectBtn.setText(cityName);
        mSelectBtn.setOnClickListener(this);
    }

    public void loadData() {

        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(11);
        // Without a request config no request is sent, so busy is cleared here and the list stays
        // empty.
        if (reqCmd == null) {
            setOnBusy(false);
            return;
        }
        ZpPublishCityStrTask cityStrTask = new ZpPublishCityStrTask(reqCmd.reqUrl, reqCmd.reqParam);
        cityStrTask.method(reqCmd.reqMethod);
        addDisposable(cityStrTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> response) throws Exception {
                        // Busy is cleared before any check, so empty and null responses also end
                        // the loading state.
                        setOnBusy(false);
                        if (null == response || TextUtils.isEmpty(response.getData())) {
                            return;
                        }
                        mCityListData = AddressParse.getCityListAnalyzer(response.getData());
                        Collections.sort(mCityListData, new CityComparator());
                        if (mCityListData != null) {
                            // Each city becomes an entry with its name as content and its letter
                            // as index letter, in the CityComparator order computed above.
                            ArrayList<LetterSortEntity> contentList = new ArrayList<LetterSortEntity>();
                            LetterSortEntity sortEntity;
                            for (City city : mCityListData) {
                                sortEntity = new LetterSortEntity();
                                sortEntity.setContent(city.getName());
                                sortEntity.setFirstLetter(city.getLetter());
                                contentList.add(sortEntity);
                            }
                            mCityListView.loadData(PublishSelectCityActivity.this, contentList, new NoneSort());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // On failure only the busy state is cleared; no list is shown and search
                        // finds nothing.
                        setOnBusy(false);

                    }
                }));
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);

        int id = v.getId();
        if (id == R.id.common_select_city_activity_locate_city) {
            setSelectedResult(mLocatedCity);
        } else if (id == R.id.job_local_name_txt) {
            localNameClean.setVisibility(View.VISIBLE);
            searchLV.setVisibility(View.VISIBLE);
            listLayoutVG.setVisibility(View.GONE);
        } else if (id == R.id.job_local_name_clean) {
            // Leaves search mode. The text watcher returns early on empty text, so the search
            // adapter is emptied explicitly below. Clearing focus lets the next tap or focus
            // re-enter search mode.
            localNameClean.setVisibility(View.GONE);
            localNameET.setText("");
            localNameET.setFocusable(true);
            localNameET.clearFocus();
            searchLV.setVisibility(View.GONE);
            listLayoutVG.setVisibility(View.VISIBLE);
            searchCityAdapter.setmData(new ArrayList<City>());
            searchCityAdapter.notifyDataSetChanged();
            hideKeyboard(localNameET);
        }
    }

    /**
     * 隐藏view的键盘
     */
    public void hideKeyboard(View viewContainText) {
        if (viewContainText == null)
            return;
        InputMethodManager imm = (InputMethodManager) viewContainText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(viewContainText.getApplicationWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 选择城市
     */
    protected void setSelectedResult(City city) {
        // A city without an id is ignored and the screen stays open.
        if (city != null && !TextUtils.isEmpty(city.getId())) {
            Intent intent = new Intent();
            intent.putExtra("city_out", city);
            // When the caller passed a sessionId, the city is also stored as "resultVo" and the
            // sessionId is sent back with it.
            if (getIntent().hasExtra("sessionId")) {
                intent.putExtra("resultVo", city);
                intent.putExtra("sessionId", getIntent().getStringExtra("sessionId"));
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackClick(View v) {
        // A hidden clear button means search mode is off, so back closes the screen. Otherwise the
        // click on the clear button runs the exit-search branch of onClick.
        if (localNameClean.getVisibility() == View.GONE) {
            finish();
        } else {
            localNameClean.performClick();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the header's back logic; the view argument is not read
        // there.
        onBackClick(null);
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(this).toPageInfoName();
    }


    /**
     * Lists the filtered search results, one city name per row.
     */
    class SearchCityAdapter extends BaseAdapter {

        private Context context;
        ArrayList<City> mData;
        private LayoutInflater layoutInflater;

        public SearchCityAdapter(Context context) {
            this.context = context;
            this.layoutInflater = LayoutInflater.from(context);
            this.mData = new ArrayList<City>();
        }

        public ArrayList<City> getmData() {
            return mData;
        }

        /**
         * A null list is ignored and the previous list is kept.
         */
        public void setmData(ArrayList<City> mData) {
            if (null != mData) {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // New rows are inflated with a Holder stored as the tag, and recycled rows reuse that
            // Holder, so each row is looked up only once.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.cm_number_publish_select_city_list_item, null);
                holder = new Holder();
                holder.nameTV = convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.nameTV.setText(mData.get(position).getName());
            return convertView;
        }

        class Holder {
            TextView nameTV;
        }
    }
}
