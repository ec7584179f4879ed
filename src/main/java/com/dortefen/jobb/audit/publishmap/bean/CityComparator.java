/*
 * Orders cities by letter and places every city whose letter is "#" after all others, with such
 * cities comparing equal.
 */
package com.dortefen.jobb.audit.publishmap.bean;

import java.util.Comparator;

public class CityComparator implements Comparator<City> {

    public int compare(City o1, City o2) {
        if ("#".equals(o2.getLetter())) {
            return "#".equals(o1.getLetter()) ? 0 : -1;
        } else if ("#".equals(o1.getLetter())) {
            return 1;
        }
        // A null letter on either city throws here.
        return o1.getLetter().compareTo(o2.getLetter());
    }

}
