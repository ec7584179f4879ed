/*
 * Resolves the second-level items belonging to a chosen first-level item from the shared list
 * data.
 */
package com.dortefen.zpb.resume.search.view.filter;

import java.util.List;

public interface IZpbFilterDoubleListDataHandler<T> {

    void setListsData(ZpbFilterDoubleListViewData listsData);

    void setFilterField(String filterField);

    List<T> getSecondListData(T firstListSelectedData);
}
