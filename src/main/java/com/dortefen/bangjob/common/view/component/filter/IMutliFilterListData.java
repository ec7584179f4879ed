/*
 * Read-only access, by position or as a whole list, to filter items of type T.
 */
package com.dortefen.bangjob.common.view.component.filter;

import java.util.List;

public interface IMutliFilterListData<T> {
    public int getSize();

    public T getData(int position);

    public List<T> getAllData();
}
