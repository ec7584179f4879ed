package com.dortefen.bangjob.common.model.vo;

import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;

import java.util.Comparator;

/**
 * 城市按首字母排序，"#" 排在最后
 */
public class CityComparator implements Comparator<City> {

    @Override
    public int compare(City o1, City o2) {
        if ("#".equals(o2.getLetter())) {
            return "#".equals(o1.getLetter()) ? 0 : -1;
        } else if ("#".equals(o1.getLetter())) {
            return 1;
        }
        return o1.getLetter().compareTo(o2.getLetter());
    }
}
