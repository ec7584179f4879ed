package com.dortefen.bangbang.uicomponents.custom.lettersortlist;

import java.util.Comparator;

/**
 * 不排序：数据已按需要的顺序给出，稳定排序下保持原顺序。
 */
public class NoneSort implements Comparator<LetterSortEntity> {
    @Override
    public int compare(LetterSortEntity o1, LetterSortEntity o2) {
        return 0;
    }
}
