/*
 * Minimal adapter contract: replace the items, redraw with a highlighted position, and choose
 * which field is displayed.
 */
package com.dortefen.zpb.resume.search.view.filter;

import java.util.List;

public interface IZpbFilterDoubuleListAdapter<T> {

    void setData(List<T> data);

    void notifyDataSetChanged(int selectedPosition);

    void setDisplayField(String dispalyField);

}
