/*
 * Orders City entries by letter with "#" placed after every other letter, matching a sidebar
 * ordered A-Z then #.
 */
package com.dortefen.zpb.settle.in.util;

import com.dortefen.zpb.settle.in.userguide.selectcity.bean.City;

import java.util.Comparator;

public class CityComparator implements Comparator<City> {

    /**
     *
     * sidebar中的顺序是 "A-Z#"
     */
    public int compare(City o1, City o2) {
        if ("#".equals(o2.getLetter())) {
            return "#".equals(o1.getLetter()) ? 0 : -1;
        } else if ("#".equals(o1.getLetter())) {
            return 1;
        } else {
            // When neither letter is "#", plain String order applies, so "A" comes before "B".
            return o1.getLetter().compareTo(o2.getLetter());
        }
    }

}
