/*
 * Fetches the full city list from a fixed endpoint and gives each city an index letter before the
 * list reaches the UI. After the base task's exec1 emits, every non-null city with a non-empty
 * pinyin name gets the upper-cased first character of that name as its letter. For example,
 * "beijing" becomes "B". Null entries and cities with an empty pinyin name are left as they are.
 * The list is then delivered on the Android main thread.
 */
package com.dortefen.zpb.settle.in.userguide.selectcity.task;

import android.text.TextUtils;

import com.dortefen.zpb.settle.in.common.net.SettleInBaseTask;
import com.dortefen.zpb.settle.in.userguide.selectcity.bean.City;
import com.dortefen.zpb.settle.in.util.ArrayUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Locale;

public class GetCityListTask extends SettleInBaseTask<List<City>> {

    public GetCityListTask() {
        setUrl("https://api.settlein.example/address/city/list");
    }

    @Override
    public Observable<List<City>> exec1() {
        return super.exec1()
                .map(new Function<List<City>, List<City>>() {
                    @Override
                    public List<City> apply(List<City> cities) throws Exception {
                        // An empty or null list passes through unchanged, so callers still receive
                        // whatever the base task emitted.
                        if (!ArrayUtils.isEmpty(cities)) {
                            for (City city : cities) {
                                if (city == null) {
                                    continue;
                                }
                                // Each city has its own try block, so an exception on one entry is
                                // printed and the loop goes on with the next city instead of
                                // failing the whole list.
                                try {
                                    String pinyin = city.getPinyinName();
                                    if (!TextUtils.isEmpty(pinyin)) {
                                        city.setLetter(pinyin.substring(0, 1).toUpperCase(new Locale("cn")));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        return cities;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
