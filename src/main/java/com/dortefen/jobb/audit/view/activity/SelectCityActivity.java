/*
 * Lets the user choose a city from a letter-indexed list or by typing a search, then returns it to
 * the caller. onCreate builds the views, then starts the city list request, shows the stored
 * located city and wires the search list, then subscribes to text changes. Focusing or clicking
 * the search field switches from the indexed list to the search list. The clear button and back
 * press switch back. Every selection path ends in setSelectedResult, which puts the City in the
 * result intent and finishes.
 */
package com.dortefen.jobb.audit.view.activity;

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
import android.widget.ListView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.audit.task.GetCityListTask;
import com.dortefen.jobb.audit.utils.AddressParse;
import com.dortefen.jobb.audit.utils.ErrorResultHelper;
import com.dortefen.jobb.audit.utils.PinyinUtils;
import com.dortefen.jobb.audit.utils.SPManager;
import com.dortefen.jobb.audit.utils.StringUtils;
import com.dortefen.jobb.audit.view.widgets.IMHeadBar;
import com.dortefen.jobb.audit.view.widgets.lettersortlist.IMLetterSortView;
import com.dortefen.jobb.audit.view.widgets.lettersortlist.LetterSortEntity;
import com.dortefen.jobb.audit.view.widgets.lettersortlist.NoneSort;
import com.dortefen.jobb.audit.vo.City;
import com.dortefen.jobb.audit.vo.CityComparator;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectCityActivity extends RxActivity implements View.OnClickListener, IMHeadBar.IOnBackClickListener {

    public static final String EXTRA_KEY_IN = "city_in";
    /**
     * Result key for the chosen City. setSelectedResult sets it for every city it accepts.
     */
    public static final String EXTRA_KEY_OUT = "city_out";

    public static final int REQUEST_CODE = 1;  //选择城市界面

    private EditText localNameET;
    private IMLetterSortView mCityListView;
    private View localNameClean;
    private ViewGroup listLayoutVG;//listview父布局
    private ListView searchLV;
    private SearchCityAdapter searchCityAdapter;


    /**
     * All cities from the list response, sorted by CityComparator. While it is null or empty,
     * searches return nothing and getCityByName returns null.
     */
    private List<City> mCityListData;

    /**
     * City returned by the located-city button. It is set from SharedPreferences in getLocateCity,
     * with a fallback when no id is stored.
     */
    private City mLocatedCity = null;
    private TextView mSelectBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before intializeData, which sets the adapter on searchLV and the text
        // of mSelectBtn.
        intializeView();
        intializeData();//初始化数据
        // Subscribed last because its subscriber writes into searchCityAdapter, which
        // intializeData creates.
        initTextChangedEvent();
        ZpTrace.build(this, "zpb_audit_company_workplace_choosecity_page_create", "zp_b_enterprise_audit").trace();


    }

    private void intializeData() {
        //获取所有的城市列表
        setOnBusy(true);
        getCityList();
        getLocateCity();
        // Created before any search result can arrive. The city list callback never touches this
        // adapter.
        searchCityAdapter = new SearchCityAdapter(this);
        searchLV.setAdapter(searchCityAdapter);
        searchLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                WmdaAgent.onItemClick(parent, view, position, id);
                // The adapter returns City objects, so the clicked row's City goes straight to the
                // result.
                City city = (City) parent.getAdapter().getItem(position);
                setSelectedResult(city);

            }
        });
    }
    /**
     * Window used by sample(): filtering runs at most once per 500 ms, on the latest text typed in
     * that window.
     */
    private static final int TIME_INTERVAL = 500;  //搜索输入的采样间隔（毫秒）

    private void intializeView() {

        setContentView(R.layout.zpb_audit_common_select_city_activity);


        listLayoutVG = (ViewGroup) findViewById(R.id.bottom_layout);


        IMHeadBar headBar = (IMHeadBar) findViewById(R.id.common_select_city_activity_header);
        headBar.setOnBackClickListener(this);

        localNameET = (EditText) findViewById(R.id.job_local_name_txt);
        localNameET.setOnClickListener(this);
        // Only gaining focus switches to search mode. Losing focus changes nothing; the clear
        // button does the switch back.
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

        searchLV = (ListView) findViewById(R.id.search_locaion_list);
        mCityListView = (IMLetterSortView) findViewById(R.id.common_select_city_activity_lv);
        mCityListView.setSelector(android.R.color.transparent);
        mCityListView.setDivider(null);


        mSelectBtn = (TextView) findViewById(R.id.common_select_city_activity_locate_city);
        mCityListView.setIMLetterSortListener(new IMLetterSortView.IMLetterSortListener() {
            @Override
            public void onItemSelect(Object firstLevelSection, Object secondLevelItem, View view) {

                // The letter view gives back the display name only, so the City is looked up by
                // that name.
                if(secondLevelItem!=null){
                    mCityListView.setSelected((String) secondLevelItem);
                    City city = getCityByName((String) secondLevelItem);
                    onCitySelected(city);
                }

            }
        });
    }

    private void initTextChangedEvent() {
        // sample() passes only the last text seen in each 500 ms window. Typing "b", "be", "bei"
        // inside one window filters once, for "bei". Filtering and updating both run on the main
        // thread, and errors are shown through ErrorResultHelper.
        addDisposable(RxTextView.textChanges(localNameET)
                .sample(TIME_INTERVAL, TimeUnit.MILLISECONDS)
                .map(new Function<CharSequence, ArrayList<City>>() {
                    @Override
                    public ArrayList<City> apply( CharSequence charSequence) throws Exception {

                        String str = charSequence.toString().trim();
                        ArrayList<City> cities = transformFromCharSequenceToList(str);
                        return cities;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<City>>() {
                    @Override
                    public void accept(  ArrayList<City> cityArrayList) throws Exception {

                        // transformFromCharSequenceToList never returns null, so every sampled
                        // text replaces the search list, even with an empty one.
                        if(cityArrayList!=null) {

                            searchCityAdapter.setmData(cityArrayList);
                            searchCityAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept( Throwable throwable) throws Exception {
                        ErrorResultHelper.showErrorMsg(throwable);
                    }
                })
        );
    }


    private ArrayList<City> transformFromCharSequenceToList(String str) {

        // An empty query, or a list not yet loaded, gives an empty result, which clears the search
        // list.
        if(mCityListData==null || mCityListData.size()==0 ||TextUtils.isEmpty(str)){ return new ArrayList<City>();}

        ArrayList<City> cityArrayList = new ArrayList<City>();

        for(City city:mCityListData){
            // A city matches when its name or its pinyin name contains the query as typed.
            if(city.getName().contains(str)||city.getPinyinName().contains(str)){
                cityArrayList.add(city);
            }else {
                // Otherwise the query is converted by PinyinUtils.toLowerLetter and matched
                // against the city's short name. An empty conversion result skips this check.
                String lowerLetter = PinyinUtils.toLowerLetter(str);
                if(!TextUtils.isEmpty(lowerLetter) && city.getShortName().contains(lowerLetter)){
                    cityArrayList.add(city);
                }
            }
        }

        // Matches are re-sorted with the same comparator as the full list, so search results keep
        // that order.
        Collections.sort(cityArrayList, new CityComparator());

        return cityArrayList;
    }


    private void getCityList() { //获取所有的城市列表

        addDisposable(new GetCityListTask().method("POST").exec().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IBaseResponse<String>>() {
            @Override
            public void accept(IBaseResponse<String> response) throws Exception {

                setOnBusy(false);
                // The response data is parsed into City objects and sorted before they are turned
                // into letter-index entries.
                mCityListData = AddressParse.getCityListAnalyzer(response.getData());

                Collections.sort(mCityListData, new CityComparator());


                if(mCityListData!=null) {

                    List<LetterSortEntity> mAllList = new ArrayList<LetterSortEntity>();
                    for (City city : mCityListData) {

                        // Each entry carries the city name as content and the city's letter as its
                        // section, so the indexed view only knows names.
                        LetterSortEntity sortEntity = new LetterSortEntity();
                        sortEntity.setContent(city.getName());
                        sortEntity.setFirstLetter(city.getLetter());
                        mAllList.add(sortEntity);
                    }
                    // The entries are already ordered by CityComparator when they are handed over
                    // with a NoneSort.
                    mCityListView.loadData(SelectCityActivity.this, mAllList, new NoneSort());

                }


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                setOnBusy(false);
                ErrorResultHelper.showErrorMsg(throwable);
            }
        }));

    }

    /**
     * Linear search for an exact name match. With duplicate names the first city in sorted order
     * wins, and a null name or unloaded list gives null.
     */
    private City getCityByName(String name) {

        if(name!=null && mCityListData!=null){
            for (City city: mCityListData){
                if(name.equals(city.getName())){
                    return city;
                }
            }
        }

        return null;
    }

    /**
     * 处理城市选择，返回选择的城市
     *
     * @param city 新选择的城市
     */
    private void onCitySelected(City city) {

        if (city != null) {
            setSelectedResult(city);
        } else {
            Logger.e(getTag(), "用户选择的城市为空");
        }
    }


    private void getLocateCity() {

        // Both values come from SharedPreferences keys written elsewhere. A blank id means no
        // stored location.
        String locatedCity = SPManager.getSP(SelectCityActivity.this).getString("zpb_audit_locate_city");
        String locatedCityId = SPManager.getSP(SelectCityActivity.this).getString("zpb_audit_locate_city_id");
        // With no stored id, the fixed name and id pair below is used, so the button always has a
        // city with a non-empty id.
        if (StringUtils.isBlank(locatedCityId) || StringUtils.isEmpty(locatedCityId)) {
            locatedCity = "北京";
            locatedCityId = "1";
            mLocatedCity = new City(locatedCityId, locatedCity, "");
        } else {
            mLocatedCity = new City(locatedCityId, locatedCity, "");
        }
        mSelectBtn.setText(locatedCity);
        mSelectBtn.setOnClickListener(this);
    }

    /*
	 * 处理定位响应
	 */
    private void handleLocationServiceResp(String city, String cityId) {

        mLocatedCity = new City(cityId, city, "");
        mSelectBtn.setText(city);

    }

    @Override
    public void onClick(View v) {

        WmdaAgent.onViewClick(v);
        int viewId = v.getId();
        // The located-city button returns mLocatedCity without checking it against the loaded
        // list.
        if (viewId == R.id.common_select_city_activity_locate_city) {
            setSelectedResult(mLocatedCity);
        } else if (viewId == R.id.job_local_name_txt) {
            localNameClean.setVisibility(View.VISIBLE);
            searchLV.setVisibility(View.VISIBLE);
            listLayoutVG.setVisibility(View.GONE);
        } else if (viewId == R.id.job_local_name_clean) {
            // Resets search mode: hides the clear button and search list, empties the text and the
            // search results, shows the indexed list and hides the keyboard.
            localNameClean.setVisibility(View.GONE);
            localNameET.setText("");
            localNameET.setFocusable(true);
            localNameET.clearFocus();
            searchLV.setVisibility(View.GONE);
            listLayoutVG.setVisibility(View.VISIBLE);

            searchCityAdapter.setmData(new ArrayList<City>());
            searchCityAdapter.notifyDataSetChanged();

            hideKeyboard();
        }


    }

    class SearchCityAdapter extends BaseAdapter {
        ArrayList<City> mData;
        private LayoutInflater layoutInflater;
        private Context context;

        public SearchCityAdapter(Context context) {
            this.context = context;
            this.layoutInflater = LayoutInflater.from(context);
            this.mData = new ArrayList<City>();
        }

        public ArrayList<City> getmData() {
            return mData;
        }

        /**
         * A null list is ignored and the previous data stays. Otherwise the given list is stored
         * as is, without a copy.
         */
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
            // Rows have no stable id, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Holder holder;
            // Rows are recycled: a new row is inflated only when no convertView is given, and the
            // Holder tag avoids repeated findViewById calls.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.zpb_audit_activity_select_city_list_item, null);
                holder = new Holder();
                holder.nameTV = (TextView) convertView.findViewById(R.id.name);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    protected void setSelectedResult(City city) {
        // A null city or one with an empty id is ignored, and the activity stays open.
        if ((city == null) || (TextUtils.isEmpty(city.getId()))) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(SelectCityActivity.EXTRA_KEY_OUT, city);

        // When the caller passed "sessionId", the city is also put under "resultVo" and the
        // sessionId is echoed back.
        if (getIntent().hasExtra("sessionId"))
        {
            intent.putExtra("resultVo", city);
            intent.putExtra("sessionId", getIntent().getStringExtra("sessionId"));
        }
        setResult(RESULT_OK, intent);
        Finish();
    }

    @Override
    public void onBackClick(View headBar) {
        // A hidden clear button means the indexed list is showing, so back leaves. Otherwise back
        // only clears the search and returns to the indexed list.
        if(localNameClean.getVisibility()==View.GONE ) {
            Finish();
        }else {

            localNameClean.performClick();
        }
    }


    @Override
    public void onBackPressed() {

        // Hardware back takes the same path as the header back button.
        onBackClick(null);

    }


    private void Finish(){

        SelectCityActivity.this.finish();
    }
}
