/*
 * Orders cities by letter, putting "#" entries after all others and the rest in String order;
 * letters "B", "#", "A" sort as A, B, #.
 */
package com.dortefen.zpb.resume.search.utils;

import com.dortefen.zpb.resume.search.bean.ZpbResumeCity;

import java.util.Comparator;

public class ZpbCityComparator implements Comparator<ZpbResumeCity> {
    public int compare(ZpbResumeCity left, ZpbResumeCity right) {
        if ("#".equals(right.getLetter()))
            return "#".equals(left.getLetter()) ? 0 : -1;
        else if ("#".equals(left.getLetter()))
            return 1;
        else
            return left.getLetter().compareTo(right.getLetter());
    }
}
