package com.dortefen.client.module.number.publish.bean.address;

import java.util.Comparator;

/**
 * 按首字母排序，sidebar中的顺序是 "A-Z#"
 */
public class CityComparator implements Comparator<City> {

    public int compare(City o1, City o2) {
        if ("#".equals(o2.getLetter())) {
            return "#".equals(o1.getLetter()) ? 0 : -1;
        } else if ("#".equals(o1.getLetter())) {
            return 1;
        } else {
            return o1.getLetter().compareTo(o2.getLetter());
        }
    }
}
