/*
 * Receives selection events from the two-level filter lists: first-row clicks and completed
 * selections.
 */
package com.dortefen.zpb.resume.search.view.filter;

public interface IZpbFilterDoubleListerListener<T> {

    void callback(ZpbDoubleListSelectedData<T> data);

    void firstListOnclick(ZpbDoubleListSelectedData<T> data, int postion);
}
