/*
 * A city picker view made of a search field, a search-result list and a letter-indexed city list
 * whose header holds a hot-city grid. The constructor inflates and wires the views and posts the
 * text-change subscription. The owner must then call intializeData, which builds the search
 * adapter and posts the network load. The load sorts the cities, stores them in mCityListData,
 * fills the hot-city grid and feeds the letter-sort list. The search field switches the view
 * between search mode and the normal list. Every way of picking a city ends in onCitySelected,
 * which hides the keyboard and hands the City to SelectCityDialog.
 */
package com.dortefen.zpb.settle.in.userguide.selectcity.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.common.log.PageInfo;
import com.dortefen.zpb.settle.in.common.view.widgets.lettersortlist.LetterSortEntity;
import com.dortefen.zpb.settle.in.common.view.widgets.lettersortlist.NoneSort;
import com.dortefen.zpb.settle.in.common.view.widgets.recycler.AbsItemDelegationAdapter;
import com.dortefen.zpb.settle.in.common.view.widgets.recycler.DefaultAdapterItemDelegate;
import com.dortefen.zpb.settle.in.userguide.selectcity.bean.City;
import com.dortefen.zpb.settle.in.userguide.selectcity.task.GetCityListTask;
import com.dortefen.zpb.settle.in.util.CityComparator;
import com.dortefen.zpb.settle.in.util.GridSpacingItemDecoration;
import com.dortefen.zpb.settle.in.util.InputTools;
import com.dortefen.zpb.settle.in.util.JobLogger;
import com.dortefen.zpb.settle.in.util.NetUtils;
import com.dortefen.zpb.settle.in.util.PinyinUtils;
import com.dortefen.zpb.settle.in.util.ScreenUtils;
import com.dortefen.zpb.settle.in.util.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectCityView extends LinearLayout implements View.OnClickListener, ITracePage {
    public static final String TAG = "SelectCityView";
    /**
     * Names for the hot-city grid. addHotCity keeps a loaded city only when its name equals one of
     * these exactly, and the grid follows the order of the loaded list, not the order here.
     */
    private static final List<String> hotCitys = Arrays.asList("北京", "上海", "广州", "深圳", "杭州",
            "南京", "成都", "武汉", "重庆");

    /**
     * Sampling window in milliseconds for search-field text. With 500, several keystrokes inside
     * half a second yield only the latest text of that window.
     */
    private static final int TIME_INTERVAL = 500;
    // 当前已定位城市
    private City mLocatedCity = null;
    private Activity mContext;

    private LayoutInflater inflater;
    private SelectCityDialog selectCityDialog;

    private View headerView;
    private View layoutHotCity;
    private RecyclerView recycleView;

    private EditText localNameET;
    private View localNameClean;
    private View layoutLocateCity;
    private View locateCity;
    private CityLetterSortView mCityListView;
    /**
     * Sorted full city list, null until the first successful load. It is written on the main
     * thread in getCityList and read from background threads by the search mapping and by
     * addHotCity. While it is null, search and name lookups find nothing.
     */
    private volatile List<City> mCityListData;

    private ViewGroup listLayoutVG;
    private RecyclerView searchLV;

    private AbsItemDelegationAdapter<List<City>, City> hotAdapter;
    private AbsItemDelegationAdapter<List<City>, City> searchCityAdapter;

    public SelectCityView(Activity context, SelectCityDialog selectCityDialog) {
        super(context);
        this.mContext = context;
        this.selectCityDialog = selectCityDialog;
        initView();
        // Posted, so the text-change subscription starts after construction has finished and all
        // views are bound.
        post(new Runnable() {
            @Override
            public void run() {
                initTextChangedEvent();
            }
        });
    }

    private void initView() {
        inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.zpb_settle_in_common_select_city_view, this);
        listLayoutVG = (ViewGroup) findViewById(R.id.bottom_layout);
        localNameET = (EditText) findViewById(R.id.job_local_name_txt);
        localNameET.setOnClickListener(this);

        // Gaining focus enters search mode just as a click on the field does, but without sending
        // the trace event.
        localNameET.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                localNameClean.setVisibility(View.VISIBLE);
                searchLV.setVisibility(View.VISIBLE);
                listLayoutVG.setVisibility(View.GONE);
            }
        });
        localNameClean = findViewById(R.id.job_local_name_clean);
        localNameClean.setOnClickListener(this);
        searchLV = (RecyclerView) findViewById(R.id.search_locaion_list);
        searchLV.setLayoutManager(new LinearLayoutManager(mContext, VERTICAL, false));
        mCityListView = (CityLetterSortView) findViewById(R.id.city_sortview);
        mCityListView.setSelector(android.R.color.transparent);
        mCityListView.setDivider(null);
        mCityListView
                .setIMLetterSortListener((v, s, position) -> {
                    if (null != s) {
                        mCityListView.setSelected((String) s);
                        City city = SelectCityView.this.getCityByName((String) s);
                        SelectCityView.this.onCitySelected(city);
                    }
                });

        // The header is inflated against the letter-sort list's inner list with attachToRoot
        // false, then added as its header, so the hot-city grid scrolls together with the city
        // rows.
        headerView = LayoutInflater.from(getContext()).inflate(
                R.layout.zpb_settle_in_common_select_city_dialog_location,
                mCityListView.getLetterSortListView(), false);
        layoutLocateCity = headerView.findViewById(R.id.layout_locate_city);
        locateCity = headerView.findViewById(R.id.locate_city);
        layoutLocateCity.setVisibility(View.GONE);

        layoutHotCity = headerView.findViewById(R.id.layout_hot_city);
        recycleView = headerView.findViewById(R.id.recycle_view);
        mCityListView.addHeaderView(headerView);

        locateCity.setOnClickListener(this);

        // The adapter has one delegate that binds only the city name. Its items stay empty until
        // addHotCity supplies them.
        hotAdapter = new AbsItemDelegationAdapter<List<City>, City>() {
        };
        //设置热门城市的适配器
        hotAdapter.getAdapterDelegatesManager().addDelegate(new DefaultAdapterItemDelegate<List<City>, City>() {
            @Override
            protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                View itemView = inflater.inflate(
                        R.layout.zpb_settle_in_common_select_city_grid_item, parent, false);
                return new HotHolder(itemView);
            }

            @Override
            protected void onBindItemViewHolder(City item, List<City> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
                if (holder instanceof HotHolder && item != null) {
                    HotHolder holderData = (HotHolder) holder;
                    holderData.nameTV.setText(item.getName());
                }
            }
        });
        hotAdapter.setOnItemClickListener((view, city, position) -> onCitySelected(city));

        // Four columns with scrolling turned off in both directions, so the grid does not scroll
        // on its own inside the list header.
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The 6 dp gap is converted to pixels for the current screen density.
        recycleView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(mContext, 6), false));
        recycleView.setAdapter(hotAdapter);
    }

    /**
     * Must run before the search field delivers any results, because searchCityAdapter is created
     * only here and is used by the text subscription and by showNormalList. Calling it again
     * builds a new adapter and starts another load.
     */
    public void intializeData() {
        post(new Runnable() {
            @Override
            public void run() {
                getCityList();
            }
        });

        searchCityAdapter = new AbsItemDelegationAdapter<List<City>, City>() {
        };

        searchCityAdapter.getAdapterDelegatesManager().addDelegate(new DefaultAdapterItemDelegate<List<City>, City>() {
            @Override
            protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                View itemView = inflater.inflate(
                        R.layout.zpb_settle_in_dialog_select_city_list_item, parent, false);
                return new CityHolder(itemView);
            }

            @Override
            protected void onBindItemViewHolder(City item, List<City> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
                if (holder instanceof CityHolder && item != null) {
                    CityHolder holderData = (CityHolder) holder;
                    holderData.nameTV.setText(item.getName());
                }
            }
        });
        searchCityAdapter.setOnItemClickListener((view, city, position) -> onCitySelected(city));
        searchLV.setLayoutManager(new LinearLayoutManager(mContext));
        searchLV.setAdapter(searchCityAdapter);
    }

    private void initTextChangedEvent() {


        // sample(long, TimeUnit) runs on RxJava's computation scheduler, so the map below and its
        // read of mCityListData happen off the main thread. subscribeOn(mainThread) does not move
        // that work back to the main thread.
        RxTextView.textChanges(localNameET)

                // 设置采样频率，保证每 TIME_INTERVAL 毫秒内只发送一次
                .sample(TIME_INTERVAL, TimeUnit.MILLISECONDS)
                // 忽略第一次触发
                .skip(1)
                .map(charSequence -> {
                    // The text is trimmed first, so a query of only spaces counts as empty and
                    // gives an empty list.
                    return transformFromCharSequenceToList(charSequence.toString().trim());
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<ArrayList<City>>() {
                    @Override
                    public void accept(ArrayList<City> cities) throws Exception {
                        if (cities != null) {
                            // An empty result replaces the previous one, so clearing the field
                            // also clears the search list.
                            searchCityAdapter.setItems(cities);
                            searchCityAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetUtils.INSTANCE.netErrorTip(throwable);
                    }
                });
    }

    /**
     * Returns a new list of the cities matching the query, sorted by CityComparator. It never
     * returns null: an empty or missing city list and a blank query each give an empty list.
     */
    private ArrayList<City> transformFromCharSequenceToList(String charSequence) {
        if (mCityListData == null || mCityListData.size() == 0) {
            return new ArrayList<City>();
        }
        if (!TextUtils.isEmpty(charSequence)) {
            ArrayList<City> resList = new ArrayList<City>();
            for (City city : mCityListData) {
                if (city == null) {
                    continue;
                }
                // A city matches when the query is a substring of its name or of its pinyin name.
                // For example, "jing" matches a city with pinyin "beijing". Both checks are
                // case-sensitive.
                if (city.getName().contains(charSequence)
                        || city.getPinyinName().contains(charSequence)) {
                    resList.add(city);
                } else {
                    // Only for cities that did not match directly, the query is converted with
                    // PinyinUtils.toLowerLetter and checked as a substring of the short name. A
                    // conversion that gives empty text adds nothing.
                    String lowerCaseStr = PinyinUtils.toLowerLetter(charSequence);
                    if (!TextUtils.isEmpty(lowerCaseStr) && city.getShortName().contains(lowerCaseStr)) {
                        resList.add(city);
                    }
                }
            }
            // Re-sorting gives search results the same order as the full list.
            Collections.sort(resList, new CityComparator());
            return resList;
        }

        return new ArrayList<City>();
    }


    /**
     * 获取城市列表信息
     */
    private void getCityList() {
        // exec1 already switches to the main thread inside GetCityListTask. The observeOn here
        // also keeps this subscriber on the main thread.
        new GetCityListTask()
                .exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<List<City>>() {
                    @Override
                    public void accept(List<City> cities) throws Exception {
                        // The list is sorted before it is stored, so the hot-city grid, the letter
                        // list and later searches all follow CityComparator order.
                        Collections.sort(cities, new CityComparator());
                        mCityListData = cities;
                        if (null != mCityListData) {
                            // addHotCity reads mCityListData, so the field has to be assigned
                            // before this call.
                            addHotCity();
                            List<LetterSortEntity> cityLists = new ArrayList<LetterSortEntity>();
                            for (City city : mCityListData) {
                                // Each row's first letter is the letter GetCityListTask took from
                                // the pinyin name. A city with an empty pinyin name keeps whatever
                                // letter it came with.
                                LetterSortEntity entity = new LetterSortEntity();
                                entity.setContent(city.getName());
                                entity.setFirstLetter(city.getLetter());
                                cityLists.add(entity);
                            }
                            // The entities are already in CityComparator order when they are
                            // handed to loadData together with a NoneSort.
                            mCityListView.loadData(getContext(), cityLists, new NoneSort());
                        } else {
                            layoutHotCity.setVisibility(GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetUtils.INSTANCE.netErrorTip(throwable);
                    }
                });

    }

    /**
     * Selects the hot cities on an io thread and emits that single list. The grid section is shown
     * only when at least one city matched.
     */
    private void addHotCity() {
        //选择热门城市
        Observable.create(new ObservableOnSubscribe<List<City>>() {
            @Override
            public void subscribe(ObservableEmitter<List<City>> subscriber) throws Exception {
                List<City> hotCityList = new ArrayList<>();
                for (City city : mCityListData) {
                    if (hotCitys.contains(city.getName())) {
                        hotCityList.add(city);
                    }
                }
                subscriber.onNext(hotCityList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<List<City>>() {
                    @Override
                    public void accept(List<City> cities) throws Exception {
                        // With no match, for example when none of the loaded names equals a
                        // hot-city name, the whole hot-city block is hidden.
                        if (cities != null && cities.size() > 0) {
                            hotAdapter.setItems(cities);
                            hotAdapter.notifyDataSetChanged();
                            layoutHotCity.setVisibility(VISIBLE);
                        } else {
                            layoutHotCity.setVisibility(GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors while building the hot-city list are ignored, and the grid keeps its
                    // previous state.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });


    }

    /**
     * Linear scan by exact name that returns the first match. It returns null when the name is
     * null, when the data is not loaded yet, or when no city has that name.
     */
    private City getCityByName(final String cityStr) {
        if (cityStr != null && mCityListData != null) {
            for (City city : mCityListData) {
                String name = city.getName();
                if (cityStr.equals(name)) {
                    return city;
                }
            }
        }
        return null;
    }

    /**
     * The keyboard is hidden on every selection, even when select is null and nothing is forwarded
     * to the dialog.
     */
    private void onCitySelected(City select) {
        InputTools.hideKeyboard(localNameET);
        if (select != null) {
            selectCityDialog.onCitySelected(select);
        } else {
            JobLogger.INSTANCE.d(TAG, "用户选择的城市为空");
        }
    }

    private static class HotHolder extends RecyclerView.ViewHolder {

        TextView nameTV;

        public HotHolder(View itemView) {
            super(itemView);
            nameTV = (TextView) itemView.findViewById(R.id.name);
        }
    }

    private static class CityHolder extends RecyclerView.ViewHolder {

        TextView nameTV;

        public CityHolder(View itemView) {
            super(itemView);
            nameTV = (TextView) itemView.findViewById(R.id.name);
        }
    }

    /**
     * Leaves search mode and shows the normal list again. setText("") also fires a text change,
     * and after sampling that change maps to an empty result list.
     */
    public void showNormalList() {
        localNameClean.setVisibility(View.GONE);
        localNameET.setText("");
        // The field stays focusable but loses focus, so the next tap or focus change enters search
        // mode again.
        localNameET.setFocusable(true);
        localNameET.clearFocus();
        searchLV.setVisibility(View.GONE);
        listLayoutVG.setVisibility(View.VISIBLE);
        searchCityAdapter.setItems(new ArrayList<>());
        searchCityAdapter.notifyDataSetChanged();

        InputTools.hideKeyboard(localNameET);
    }

    /**
     * Every click is reported to WmdaAgent first and then dispatched by view id. The locate row
     * forwards mLocatedCity, which onCitySelected only logs when it is null.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.locate_city) {
            onCitySelected(mLocatedCity);
        } else if (id == R.id.job_local_name_txt) {
            localNameClean.setVisibility(View.VISIBLE);
            searchLV.setVisibility(View.VISIBLE);
            listLayoutVG.setVisibility(View.GONE);
            // A trace event is sent only when the field is clicked, not when it gains focus.
            ZpTrace.build(this, "zp_b_city_search_click", "zp_b_enter_position")
                    .trace();
        } else if (id == R.id.job_local_name_clean) {
            showNormalList();
        }
    }

    @Override
    public String getTracePageName() {
        // The trace page name is built from the context and this view's class name through
        // PageInfo.
        return new PageInfo(getContext(), PageInfo.getClassName(this)).toPageInfoName();
    }

}
